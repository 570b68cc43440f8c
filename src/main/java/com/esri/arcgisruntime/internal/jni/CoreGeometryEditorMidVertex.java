/*
 * Element subclass exposing the part index, segment index and point of a mid-vertex. The factory
 * returns null for handle 0 and otherwise adopts the handle without allocating, and each getter
 * queries the native element on every call rather than caching.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGeometryEditorMidVertex extends CoreGeometryEditorElement
{
  private static native long nativeGetPartIndex(long handle);

  private static native long nativeGetPoint(long handle);

  private static native long nativeGetSegmentIndex(long handle);

  public static CoreGeometryEditorMidVertex createCoreGeometryEditorMidVertexFromHandle(long handle)
  {
    CoreGeometryEditorMidVertex vertex = null;
    if (handle != 0L)
    {
      vertex = new CoreGeometryEditorMidVertex();
      if (vertex.mHandle != 0L) {
        nativeDestroy(vertex.mHandle);
      }
      vertex.setHandle(handle);
    }
    return vertex;
  }

  private CoreGeometryEditorMidVertex() {}

  public long getPartIndex()
  {
    return nativeGetPartIndex(getHandle());
  }

  public CorePoint getPoint()
  {
    return CorePoint.createCorePointFromHandle(nativeGetPoint(getHandle()));
  }

  public long getSegmentIndex()
  {
    return nativeGetSegmentIndex(getHandle());
  }
}
