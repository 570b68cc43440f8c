/*
 * Element subclass for one part, exposing it as a CoreImmutablePart wrapper along with its part
 * index. As with the other element subclasses, the factory returns null for handle 0 and otherwise
 * adopts the handle, and disposal comes from the base class.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGeometryEditorPart extends CoreGeometryEditorElement
{
  private static native long nativeGetPart(long handle);

  private static native long nativeGetPartIndex(long handle);

  public static CoreGeometryEditorPart createCoreGeometryEditorPartFromHandle(long handle)
  {
    CoreGeometryEditorPart part = null;
    if (handle != 0L)
    {
      part = new CoreGeometryEditorPart();
      if (part.mHandle != 0L) {
        nativeDestroy(part.mHandle);
      }
      part.setHandle(handle);
    }
    return part;
  }

  private CoreGeometryEditorPart() {}

  public CoreImmutablePart getPart()
  {
    return CoreImmutablePart.createCoreImmutablePartFromHandle(nativeGetPart(getHandle()));
  }

  public long getPartIndex()
  {
    return nativeGetPartIndex(getHandle());
  }
}
