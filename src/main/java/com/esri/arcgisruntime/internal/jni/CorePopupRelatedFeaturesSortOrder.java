/*
 * Wraps a native sort rule for related features: a relationship id paired with a CoreOrderBy
 * field, both stored on the native side and reached through a long handle. The order-by field is
 * passed and returned as another wrapper's handle, while the relationship id is a plain long. The
 * lifecycle matches the other handle wrappers: obtain an instance through the constructor or the
 * factory, and release it at most once through dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopupRelatedFeaturesSortOrder
{
  /**
   * Native pointer; 0 after disposal.
   */
  protected long mHandle;
  /**
   * Ensures nativeDestroy runs at most once across dispose and finalize.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  
  /**
   * Handle 0 gives null. Any other handle replaces the object the constructor just created and
   * destroyed, and this wrapper then owns that handle.
   */
  public static CorePopupRelatedFeaturesSortOrder createCorePopupRelatedFeaturesSortOrderFromHandle(long handle) {
    CorePopupRelatedFeaturesSortOrder instance = null;
    if(handle != 0) {
      instance = new CorePopupRelatedFeaturesSortOrder();
      if(instance != null && instance.getHandle() != 0) {
        nativeDestroy(instance.getHandle());
      }
      instance.setHandle(handle);
    }
    return instance;
  }
  
  public CorePopupRelatedFeaturesSortOrder() {
    long handle = nativeCreate();
    setHandle(handle);
  }
  
  public long getHandle() {
    return mHandle;
  }
  
  public CoreOrderBy getOrderByField() {
    long handle = nativeGetOrderByField(getHandle());
    // The returned handle is handed to CoreOrderBy's factory for wrapping.
    return CoreOrderBy.createCoreOrderByFromHandle(handle);
  }
  
  public void setOrderByField(CoreOrderBy value) {
    // Null is sent as handle 0.
    nativeSetOrderByField(getHandle(), (value != null) ? value.getHandle() : 0);
  }
  
  public long getRelationshipId() {
    return nativeGetRelationshipId(getHandle());
  }
  
  public void setRelationshipId(long value) {
    nativeSetRelationshipId(getHandle(), value);
  }
  
  @Override
  protected void finalize() throws Throwable {
    try {
      // Errors are printed rather than thrown, and super.finalize runs regardless.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CorePopupRelatedFeaturesSortOrder.\n"+e.getMessage());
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
    // Only the first caller reaches nativeDestroy; the handle is then zeroed.
    if(mDisposed.compareAndSet(false, true)) {
      if(getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      this.setHandle(0);
    }
  }
  
  private static native long nativeCreate();
  
  protected static native void nativeDestroy(long handle);
  
  private static native long nativeGetOrderByField(long handle);
  
  private static native long nativeGetRelationshipId(long handle);
  
  private static native void nativeSetOrderByField(long handle, long value);
  
  private static native void nativeSetRelationshipId(long handle, long value);
}
