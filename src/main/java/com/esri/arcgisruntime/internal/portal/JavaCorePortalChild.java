/*
 * Loads an item that depends on a JavaCorePortal. Its own load first drives the parent's load or
 * retry. On the parent's done-loading, ParentPortalDoneLoadingListener either issues this item's
 * request through loadThis or fails it with the parent's error via handleResponse.
 * mIsParentCorePortalLoadPending marks the wait on the parent, and only the first of cancelLoad or
 * the listener to clear it acts.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.internal.jni.CoreDoneLoadingCallbackListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Class for the JavaCorePortalChild. Loading first waits for the parent JavaCorePortal to finish loading.
 */
public final class JavaCorePortalChild extends JavaCoreLoadable {
  
  private final CoreDoneLoadingCallbackListener mParentPortalDoneLoadingListener;
  
  private JavaCorePortal mParentCorePortal;
  
  final AtomicBoolean mIsParentCorePortalLoadPending = new AtomicBoolean(false);
  
  public JavaCorePortalChild() {
    
    mParentPortalDoneLoadingListener = new ParentPortalDoneLoadingListener(this);
  }
  
  @Override
  public final void load() {
    
    if (mParentCorePortal == null) {
      
      throw new IllegalStateException("Portal must be set");
    }
    
    super.load();
  }
  
  @Override
  public final void retryLoad() {
    
    if (mParentCorePortal == null) {
      
      throw new IllegalStateException("Portal must be set");
    }
    
    super.retryLoad();
  }
  
  @Override
  public final void cancelLoad() {
    
    // Acts only while the wait on the parent is pending. It stops listening and also cancels the
    // parent's load before this item's own cancel.
    if (mIsParentCorePortalLoadPending.getAndSet(false)) {
      
      mParentCorePortal.removeDoneLoadingListenerFromChild(mParentPortalDoneLoadingListener);
      mParentCorePortal.cancelLoad();
    }
    
    super.cancelLoad();
  }
  
  @Override
  protected final void startLoading(boolean isRetry) {
    
    invokeLoadStatusChanged();
    
    mIsParentCorePortalLoadPending.set(true);
    // Registered before the parent's load is called. An already loaded parent reports done-loading
    // synchronously and drains its child listeners, so a later registration would never fire.
    mParentCorePortal.addDoneLoadingListenerFromChild(mParentPortalDoneLoadingListener);
    
    if (isRetry) {
      
      mParentCorePortal.retryLoad();
    } else {
      
      mParentCorePortal.load();
    }
  }
  
  /**
   * Called when the parent JavaCorePortal has finished loading successfully.
   */
  final void loadThis() {
    
    invokeRequestRequired();
  }
  
  public final void setParentCorePortal(JavaCorePortal corePortal) {
    
    mParentCorePortal = corePortal;
  }
}
