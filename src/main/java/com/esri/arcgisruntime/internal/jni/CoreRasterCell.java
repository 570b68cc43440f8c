/*
 * Wraps one native raster cell as a geo element, giving access to its attribute dictionary, its
 * geometry and a computed callout location through static native calls on its handle. Objects are
 * made only by the factory from an existing handle. dispose or finalize destroys the native cell
 * once, guarded by an atomic flag.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRasterCell implements CoreGeoElement
{
  protected long mHandle;
  
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  
  /**
   * Returns null for a zero handle; otherwise the wrapper adopts the handle and destroys it on
   * disposal.
   */
  public static CoreRasterCell createCoreRasterCellFromHandle(long handle) {
    CoreRasterCell result = null;
    if (handle != 0L) {
      result = new CoreRasterCell();
      if (result.mHandle != 0L) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }
  
  protected CoreRasterCell() {
  }
  
  public long getHandle() {
    return this.mHandle;
  }
  
  public CoreDictionary getAttributes() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
  }
  
  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }
  
  public void setGeometry(CoreGeometry geometry) {
    // A null geometry is sent to native code as a zero handle.
    nativeSetGeometry(getHandle(), ((geometry == null) ? 0 : geometry.getHandle()));
  }
  
  /**
   * A null anchor or map view is passed to native code as a zero handle.
   */
  public CorePoint computeCalloutLocation(CorePoint calloutAnchor, CoreMapView mapView) {
    return CorePoint.createCorePointFromHandle(
      nativeComputeCalloutLocation(getHandle(), 
        ((calloutAnchor == null) ? 0 : calloutAnchor.getHandle()), ((mapView == null) ? 0 : mapView.getHandle())));
  }
  
  @Override
  protected void finalize() throws Throwable {
    try
    {
      disposeInner();
    }
    catch (Exception unhandled) {
      // Teardown failures are logged to standard error so they do not escape the finalizer.
      System.err.println("Error - exception thrown in finalizer of CoreRasterCell.\n" + unhandled.getMessage());
      unhandled.printStackTrace();
    } finally {
      super.finalize();
    }
  }
  
  protected void setHandle(long handle) {
    this.mHandle = handle;
  }
  
  public void dispose() {
    disposeInner();
  }
  
  /**
   * compareAndSet lets only the first caller, whether dispose or the finalizer, destroy the native
   * cell; later calls do nothing.
   */
  private void disposeInner() {
    if (this.mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }
      setHandle(0L);
    }
  }
  
  private static native long nativeComputeCalloutLocation(long handle, long calloutAnchorHandle, long mapViewHandle);
  
  private static native long nativeGetAttributes(long handle);
  
  private static native long nativeGetGeometry(long handle);
  
  private static native void nativeSetGeometry(long handle, long geometryHandle);
  
  protected static native void nativeDestroy(long handle);
}
