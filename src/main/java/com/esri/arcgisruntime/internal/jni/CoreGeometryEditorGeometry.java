/*
 * Element subclass for the whole edited geometry; its factory adopts a non-zero handle into a
 * wrapper whose private constructor allocates nothing, and getGeometry wraps the geometry handle
 * read from that element.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGeometryEditorGeometry extends CoreGeometryEditorElement
{
  private static native long nativeGetGeometry(long handle);

  public static CoreGeometryEditorGeometry createCoreGeometryEditorGeometryFromHandle(long handle)
  {
    CoreGeometryEditorGeometry geometry = null;
    if (handle != 0L)
    {
      geometry = new CoreGeometryEditorGeometry();
      if (geometry.mHandle != 0L) {
        nativeDestroy(geometry.mHandle);
      }
      geometry.setHandle(handle);
    }
    return geometry;
  }

  private CoreGeometryEditorGeometry() {}

  public CoreGeometry getGeometry()
  {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }
}
