/*
 * Wraps a native definition of how a popup treats related features: a show flag and a sort order
 * list. Each is read and written through static native methods keyed by the wrapper's handle. The
 * sort order crosses the boundary as a CoreVector handle, and null is sent as 0. The native object
 * is created in the constructor or adopted by the factory, and is released at most once by dispose
 * or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopupRelatedFeaturesDefinition
{
  /**
   * Native pointer; 0 after disposal.
   */
  protected long mHandle;
  /**
   * Set by the first disposeInner call so that nativeDestroy never runs twice.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  
  /**
   * Returns null for handle 0. Otherwise it discards the native object the constructor allocated
   * and adopts the given handle, which this wrapper then releases.
   */
  public static CorePopupRelatedFeaturesDefinition createCorePopupRelatedFeaturesDefinitionFromHandle(long handle) {
    CorePopupRelatedFeaturesDefinition instance = null;
    if(handle != 0) {
      instance = new CorePopupRelatedFeaturesDefinition();
      if(instance != null && instance.getHandle() != 0) {
        nativeDestroy(instance.getHandle());
      }
      instance.setHandle(handle);
    }
    return instance;
  }
  
  public CorePopupRelatedFeaturesDefinition() {
    long handle = nativeCreate();
    setHandle(handle);
  }
  
  public long getHandle() {
    return mHandle;
  }
  
  public boolean getShowRelatedFeatures() {
    return nativeGetShowRelatedFeatures(getHandle());
  }
  
  public void setShowRelatedFeatures(boolean showRelatedFeatures) {
    nativeSetShowRelatedFeatures(getHandle(), showRelatedFeatures);
  }
  
  public CoreVector getSortOrder() {
    long handle = nativeGetSortOrder(getHandle());
    // The native handle is wrapped through CoreVector's factory.
    return CoreVector.createCoreVectorFromHandle(handle);
  }
  
  public void setSortOrder(CoreVector value) {
    // Null is passed as handle 0 rather than being dereferenced.
    nativeSetSortOrder(getHandle(), (value != null) ? value.getHandle() : 0);
  }
  
  @Override
  protected void finalize() throws Throwable {
    try {
      // Release errors are printed instead of propagating, and super.finalize always runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CorePopupRelatedFeaturesDefinition.\n"+e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
  
  protected void setHandle(long handle) {
    mHandle = handle;
  }
  
  public void dispose() {
    this.disposeInner();
  }
  
  private void disposeInner() {
    // compareAndSet makes every dispose or finalize call after the first a no-op.
    if(mDisposed.compareAndSet(false, true)) {
      if(getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      this.setHandle(0);
    }
  }
  
  private static native long nativeCreate();
  
  protected static native void nativeDestroy(long handle);
  
  private static native boolean nativeGetShowRelatedFeatures(long handle);
  
  private static native long nativeGetSortOrder(long handle);
  
  private static native void nativeSetShowRelatedFeatures(long handle, boolean relatedFields);
  
  private static native void nativeSetSortOrder(long handle, long value);
}
