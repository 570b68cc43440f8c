package com.esri.arcgisruntime.internal.jni;

/**
 * Wrapper for a native vertex. It can only be obtained from a handle, and disposal is inherited
 * from CoreGeometryEditorElement.
 */
public class CoreGeometryEditorVertex extends CoreGeometryEditorElement
{

  /**
   * Allows to wrap a CoreGeometryEditorVertex
   *
   * @param handle
   */
  public static CoreGeometryEditorVertex createCoreGeometryEditorVertexFromHandle(long handle) 
  {
    CoreGeometryEditorVertex result = null;

    if (handle != 0) 
    {
      // The private constructor creates no native object, so the check below is defensive only.
      result = new CoreGeometryEditorVertex();

      if (result.mHandle != 0) 
        nativeDestroy(result.mHandle);

      result.setHandle(handle);
    }

    return result;
  }

  /**
   * Cannot create a CoreGeometryEditorVertex because the constructor is private
   */
  private CoreGeometryEditorVertex() 
  {
    // Hide the constructor
  }

  /**
   * The index of the part (ring or path) containing the vertex.
   */
  public long getPartIndex() 
  {
    // Zero-based index of the ring or path, as returned by native code.
    return nativeGetPartIndex(getHandle());
  }

  /**
   * The vertex's coordinates.
   */
  public CorePoint getPoint() 
  {
    // Returns a new point wrapper on each call, or null when the native side returns 0.
    return CorePoint.createCorePointFromHandle(nativeGetPoint(getHandle()));
  }

  /**
   * The index of the vertex in the part.
   */
  public long getVertexIndex() 
  {
    // Position of this vertex within its part, not within the whole geometry.
    return nativeGetVertexIndex(getHandle());
  }

  private static native long nativeGetPartIndex(long handle);

  private static native long nativeGetPoint(long handle);

  private static native long nativeGetVertexIndex(long handle);
}
