/*
 * Owns a native polygon filter for scene layers, holding its handle and sending reads and writes
 * of the polygon list and spatial relationship to native calls. Instances come from the public
 * constructor or by adopting an existing handle. The native object is released once, by dispose or
 * by the finalizer, whichever runs first.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSceneLayerPolygonFilter {
  static {
    // Runs once when the class is initialized, before any of its native methods can be called.
    ArcGISRuntimeEnvironment.initialize();
  }
  /**
   * Returns null for a zero handle; otherwise it wraps the given handle in a new instance.
   */
  public static CoreSceneLayerPolygonFilter createCoreSceneLayerPolygonFilterFromHandle(long handle) {
    CoreSceneLayerPolygonFilter in = null;
    if (handle != 0) {
      in = new CoreSceneLayerPolygonFilter();
      if (in.mHandle != 0) {
        nativeDestroy(in.mHandle);
      }
      in.setHandle(handle);
    }
    return in;
  }
  protected CoreSceneLayerPolygonFilter() {
  }
  public CoreSceneLayerPolygonFilter(CoreVector polygons, CoreSceneLayerPolygonFilterSpatialRelationship spatialRelationship) {
    // A null polygon vector is passed as zero, but the relationship must be non-null because its
    // code is read.
    setHandle(nativeCreateWithPolygonsAndSpatialRelationship(polygons != null ? polygons.getHandle() : 0, spatialRelationship.getValue()));
  }
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected void setHandle(long value) {
    mHandle = value;
  }
  public long getHandle() {
    return mHandle;
  }
  public CoreVector getPolygons() {
    return CoreVector.createCoreVectorFromHandle(nativeGetPolygons(getHandle()));
  }
  public void setPolygons(CoreVector polygons) {
    nativeSetPolygons(getHandle(), polygons != null ? polygons.getHandle() : 0);
  }
  public CoreSceneLayerPolygonFilterSpatialRelationship getSpatialRelationship() {
    return CoreSceneLayerPolygonFilterSpatialRelationship.fromValue(nativeGetSpatialRelationship(getHandle()));
  }
  public void setSpatialRelationship(CoreSceneLayerPolygonFilterSpatialRelationship spatialRelationship) {
    nativeSetSpatialRelationship(getHandle(), spatialRelationship.getValue());
  }
  public void dispose() {
    disposeInner();
  }
  private void disposeInner() {
    // compareAndSet lets only the first caller, either dispose or the finalizer, destroy the
    // native object, and later calls do nothing. The handle is then zeroed, so getHandle returns 0
    // afterwards.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
    @Override
  protected void finalize() throws Throwable {
    // Exceptions from disposal are printed rather than rethrown, and super.finalize runs in every
    // case.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSceneLayerPolygonFilter.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
  private static native long nativeCreateWithPolygonsAndSpatialRelationship(long polygons, int spatialRelationship);
  protected static native void nativeDestroy(long handle);
  private static native long nativeGetPolygons(long handle);
  private static native int nativeGetSpatialRelationship(long handle);
  private static native void nativeSetPolygons(long handle, long polygons);
  private static native void nativeSetSpatialRelationship(long handle, int spatialRelationship);
}
