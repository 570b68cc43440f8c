/*
 * Runs the CoreLoadable load lifecycle in Java as a state machine over CoreLoadStatus. load moves
 * NOTLOADED to LOADING, and LOADING ends in LOADED or FAILEDTOLOAD through handleResponse or
 * cancelLoad. Status and error change together under mLock, while the registered callbacks run
 * after the lock is released. Subclasses supply startLoading and must later report the outcome
 * through handleResponse. The request created by invokeRequestRequired is the one cancelLoad
 * cancels.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.internal.jni.CoreDoneLoadingCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.CoreErrorDomainType;
import com.esri.arcgisruntime.internal.jni.CoreErrorType;
import com.esri.arcgisruntime.internal.jni.CoreLoadStatus;
import com.esri.arcgisruntime.internal.jni.CoreLoadStatusChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreLoadable;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.util.CreatableCoreError;

/**
 * Java implementation of CoreLoadable used by the portal classes.
 */
public abstract class JavaCoreLoadable implements CoreLoadable {
  
  private volatile CoreLoadStatus mCoreLoadStatus = CoreLoadStatus.NOTLOADED;
  
  private volatile CreatableCoreError mCoreError = null;
  
  /**
   * Throwable passed to handleResponse. It is cleared by a retry reset and is null after a
   * successful response.
   */
  private volatile Throwable mLoadUserDefinedFailure;
  
  private CoreRequestRequiredCallbackListener mCoreRequestRequiredCallbackListener;
  
  private CoreDoneLoadingCallbackListener mCoreDoneLoadingCallbackListener;
  
  private CoreLoadStatusChangedCallbackListener mCoreLoadStatusChangedCallbackListener;
  
  /**
   * Latest request from invokeRequestRequired. cancelLoad reads it without the lock, hence
   * volatile.
   */
  private volatile JavaCoreRequest mPendingRequest;
  
  /**
   * Guards each check-and-set of the status, so two concurrent load calls cannot both start
   * loading.
   */
  private final Object mLock = new Object();
  
  @Override
  public void load() {
    
    loadOrRetryLoad(false);
  }
  
  private void loadOrRetryLoad(boolean isRetry) {
    
    // Decisions are made under the lock but acted on after it, so startLoading and the callbacks
    // never run while mLock is held.
    boolean invokeDoneLoading = false;
    boolean startLoading = false;
    
    synchronized (mLock) {
      
      switch (mCoreLoadStatus) {
        case NOTLOADED:
          mCoreLoadStatus = CoreLoadStatus.LOADING;
          startLoading = true;
          break;
        
        case LOADING:
          // No-op, loading in progress.
          break;
        
        // For LOADED or FAILEDTOLOAD nothing restarts. The caller just gets done-loading again
        // with the current error, which is null after success.
        default:
          invokeDoneLoading = true;
          break;
      }
    }
    
    if (startLoading) {
      
      startLoading(isRetry);
    } else if (invokeDoneLoading) {
      
      invokeDoneLoading();
    }
  }
  
  @Override
  public void retryLoad() {
    
    synchronized (mLock) {
      
      // Only a failure is reset. On a LOADED or LOADING object, retryLoad behaves like load: it
      // re-notifies or does nothing.
      if (mCoreLoadStatus == CoreLoadStatus.FAILEDTOLOAD) {
        
        mCoreLoadStatus = CoreLoadStatus.NOTLOADED;
        mCoreError = null;
        mLoadUserDefinedFailure = null;
      }
    }
    
    loadOrRetryLoad(true);
  }
  
  public void handleResponse(Throwable error) {
    
    synchronized (mLock) {
      
      // A response that arrives after the load was cancelled is ignored.
      if (mCoreLoadStatus != CoreLoadStatus.LOADING) {
        return;
      }
      
      mLoadUserDefinedFailure = error;
      
      // A null error means success.
      if (mLoadUserDefinedFailure != null) {
        
        // Set failure.
        mCoreError = new CreatableCoreError(mLoadUserDefinedFailure);
        mCoreLoadStatus = CoreLoadStatus.FAILEDTOLOAD;
      } else {
        
        // Set success.
        mCoreError = null;
        mCoreLoadStatus = CoreLoadStatus.LOADED;
      }
    }
    
    invokeLoadStatusChanged();
    invokeDoneLoading();
  }
  
  @Override
  public void cancelLoad() {
    
    boolean set = false;
    
    synchronized (mLock) {
      
      if (mCoreLoadStatus == CoreLoadStatus.LOADING) {
        
        mCoreLoadStatus = CoreLoadStatus.FAILEDTOLOAD;
        // A cancel is recorded as a failure. A later retryLoad can therefore restart the load, and
        // a late handleResponse is dropped by its LOADING check.
        mCoreError = new CreatableCoreError(CoreErrorType.COMMONUSERCANCELED.getValue(), CoreErrorDomainType.ARCGISRUNTIME, "User canceled.");
        set = true;
      }
    }
    
    if (set) {
      
      // Read once into a local because the volatile field may be replaced concurrently. It is null
      // when no request has been issued yet.
      JavaCoreRequest pendingRequest = mPendingRequest;
      if (pendingRequest != null) {
        
        pendingRequest.onCancelRequest();
      }
      
      invokeLoadStatusChanged();
      invokeDoneLoading();
    }
  }
  
  @Override
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener callback) {
    
    // The three callback setters must be called before load, because the invoke methods call the
    // listeners without a null check.
    mCoreRequestRequiredCallbackListener = callback;
  }
  
  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener callback) {
    
    mCoreDoneLoadingCallbackListener = callback;
  }
  
  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback) {
    
    mCoreLoadStatusChangedCallbackListener = callback;
  }
  
  @Override
  public CoreLoadStatus getLoadStatus() {
    
    return mCoreLoadStatus;
  }
  
  @Override
  public CoreError getLoadError() {
    
    return mCoreError;
  }
  
  /**
   * Forces the load state to LOADED.
   */
  public void setLoadStateLoaded() {
    
    // Written without mLock and without firing the status-changed or done-loading callbacks.
    mCoreLoadStatus = CoreLoadStatus.LOADED;
  }
  
  /**
   * Called from load and retryLoad when the load operation is starting.
   * @param isRetry True when retryLoad was invoked and false when load was invoked.
   */
  protected abstract void startLoading(boolean isRetry);
  
  protected final void invokeLoadStatusChanged() {
    
    mCoreLoadStatusChangedCallbackListener.loadStatusChanged(mCoreLoadStatus);
  }
  
  protected void invokeDoneLoading() {
    
    mCoreDoneLoadingCallbackListener.doneLoading(mCoreError);
  }
  
  protected final void invokeRequestRequired() {
    
    // Each call replaces the previous request object, so cancelLoad reaches only the most recent
    // one.
    mPendingRequest = new JavaCoreRequest();
    mCoreRequestRequiredCallbackListener.requestRequired(mPendingRequest);
  }
}
