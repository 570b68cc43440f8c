/*
 * Extends CoreFeature with native operations for an ArcGIS feature: attachment edits, relating and
 * unrelating other features, object-id refresh and a load lifecycle. Every call passes the
 * inherited handle to a static native method. Asynchronous operations return the native task
 * handle wrapped in a new CoreTask. Three callbacks (done loading, load status changed, request
 * required) are registered with native code by passing this wrapper, while each listener is held
 * weakly and reached through the matching on* method. dispose removes those registrations once and
 * then hands handle cleanup to CoreFeature.dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreArcGISFeature extends CoreFeature implements CoreLoadable
{

	private static native long nativeAddAttachment(long handle, String name, String contentType, byte[] data) ;
	private static native void nativeCancelLoad(long handle) ;
	private static native long nativeDeleteAttachment(long handle, long attachmentId) ;
	private static native long nativeDeleteAttachments(long handle, long attachmentIds) ;
	private static native long nativeFetchAttachments(long handle) ;
	private static native boolean nativeGetCanEditAttachments(long handle) ;
	private static native boolean nativeGetCanUpdateGeometry(long handle) ;
	private static native long nativeGetFeatureSubtype(long handle) ;
	private static native long nativeGetLoadError(long handle) ;
	private static native int nativeGetLoadStatus(long handle) ;
	private static native void nativeLoad(long handle) ;
	private static native boolean nativeRefreshObjectId(long handle) ;
	private static native void nativeRelateFeature(long handle, long featureHandle) ;
	private static native void nativeRelateFeatureWithRelationshipInfo(long handle, long featureHandle, long relationshipInfo) ;
	private static native void nativeRetryLoad(long handle) ;
	private static native long nativeSetDoneLoadingCallback(long handle, Object doneLoadingCallbackListener) ;
	private static native void nativeDestroyArcGISFeatureDoneLoadingCallback(long handle, long callbackHandle) ;
	private static native long nativeSetLoadStatusChangedCallback(long handle, Object loadStatusChangedCallbackListener) ;
	private static native void nativeDestroyArcGISFeatureLoadStatusChangedCallback(long handle, long callbackHandle) ;
	private static native long nativeSetRequestRequiredCallback(long handle, Object requestRequiredCallbackListener) ;
	private static native void nativeDestroyArcGISFeatureRequestRequiredCallback(long handle, long callbackHandle) ;
	private static native void nativeUnrelateFeature(long handle, long featureHandle) ;
	private static native long nativeUpdateAttachment(long handle, long attachmentId, String name, String contentType, byte[] data) ;
	
	/**
	 * Returns null for a zero handle; otherwise the new wrapper adopts the handle through this
	 * class's setHandle.
	 */
	public static CoreArcGISFeature createCoreArcGISFeatureFromHandle(long handle)
	{
		CoreArcGISFeature result = null ;
		
		if(handle != 0L)
		{
			result =new CoreArcGISFeature() ;
			
			// Releases any native object the fresh instance already holds, using the inherited
			// nativeDestroy, before adopting the handle.
			if(result.mHandle !=0L)
			{
				nativeDestroy(result.mHandle) ;
			}
			
			result.setHandle(handle) ;
		}
		
		return result ;
	}
	
	/**
	 * Private, so wrappers are created only through the handle factory.
	 */
	private CoreArcGISFeature()
	{
		super() ;
	}

	
	public boolean getCanEditAttachments() {
	    return nativeGetCanEditAttachments(getHandle());
	  }

	  
	  public boolean getCanUpdateGeometry() {
	    return nativeGetCanUpdateGeometry(getHandle());
	  }

	  
	  /**
	   * Wraps whatever error handle native returns in a new CoreError on each call.
	   */
	  public CoreError getLoadError() {
	    CoreError retVal = null;
	    long handle = nativeGetLoadError(getHandle());
	     retVal = CoreError.createCoreErrorFromHandle(handle);
	    return retVal;
	  }

	  
	  /**
	   * Converts the native integer code through CoreLoadStatus.fromValue.
	   */
	  public CoreLoadStatus getLoadStatus() {
	    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
	  }

	  
	  /**
	   * Strings and the data array go straight to native. The returned task handle is wrapped in a
	   * new CoreTask.
	   */
	  public CoreTask addAttachment(String name, String contentType, byte[] data) {
	    CoreTask retVal = null;
	    long handle = nativeAddAttachment(getHandle(), name, contentType, data);
	     retVal = CoreTask.createCoreTaskFromHandle(handle);
	    return retVal;
	  }

	  
	  public void cancelLoad() 
	  { 
	    
	    nativeCancelLoad(getHandle());
	  }

	  
	  /**
	   * A null attachment is sent to native as handle 0.
	   */
	  public CoreTask deleteAttachment(CoreAttachment attachmentId) {
	    CoreTask retVal = null;
	    long handle = nativeDeleteAttachment(getHandle(), (attachmentId != null) ? attachmentId.getHandle() : 0);
	     retVal = CoreTask.createCoreTaskFromHandle(handle);
	    return retVal;
	  }

	  
	  /**
	   * The attachments to delete travel as one CoreVector handle, and a null vector is sent as 0.
	   */
	  public CoreTask deleteAttachments(CoreVector attachmentIds) {
	    CoreTask retVal = null;
	    long handle = nativeDeleteAttachments(getHandle(), (attachmentIds != null) ? attachmentIds.getHandle() : 0);
	     retVal = CoreTask.createCoreTaskFromHandle(handle);
	    return retVal;
	  }

	  
	  public CoreTask fetchAttachments() {
	    CoreTask retVal = null;
	    long handle = nativeFetchAttachments(getHandle());
	     retVal = CoreTask.createCoreTaskFromHandle(handle);
	    return retVal;
	  }

	  
	  public CoreFeatureSubtype getFeatureSubtype() {
	    CoreFeatureSubtype retVal = null;
	    long handle = nativeGetFeatureSubtype(getHandle());
	     retVal = CoreFeatureSubtype.createCoreFeatureSubtypeFromHandle(handle);
	    return retVal;
	  }

	  
	  public void load() 
	  { 
	    
	    nativeLoad(getHandle());
	  }

	  
	  /**
	   * The error handle is wrapped before the listener lookup. When a live listener exists, the
	   * error goes to it. Otherwise the wrapper is disposed here, so the native error is not left
	   * held.
	   */
	  protected void onDoneLoading(long doneLoadingHandle) {
	    CoreError error = CoreError.createCoreErrorFromHandle(doneLoadingHandle);
	    CoreDoneLoadingCallbackListener listener = (mDoneLoadingCallbackListener != null) ? mDoneLoadingCallbackListener
	        .get() : null;
	    if (listener != null) {
	      listener.doneLoading(error);
	      return;
	    }
	    if (error != null) {
	      error.dispose();
	    }
	  }

	  
	  /**
	   * The raw status code is converted to CoreLoadStatus only when a live listener is present;
	   * otherwise the notice is dropped.
	   */
	  protected void onLoadStatusChanged(int loadStatus) {
	    CoreLoadStatusChangedCallbackListener listener = (mLoadStatusChangedCallbackListener != null) ? mLoadStatusChangedCallbackListener
	        .get() : null;
	    if (listener != null) {
	      listener.loadStatusChanged(CoreLoadStatus.fromValue(loadStatus));
	      return;
	    }
	  }

	  
	  /**
	   * Same hand-off as onDoneLoading: the request goes to a live listener, or is disposed when
	   * the listener is missing or collected.
	   */
	  protected void onRequestRequired(long requestHandle) {
	    CoreRequest request = CoreRequest.createFromHandle(requestHandle);
	    CoreRequestRequiredCallbackListener listener = (mRequestRequiredCallbackListener != null) ? mRequestRequiredCallbackListener
	        .get() : null;
	    if (listener != null) {
	      listener.requestRequired(request);
	      return;
	    }
	    if (request != null) {
	      request.dispose();
	    }
	  }

	  
	  public boolean refreshObjectId() {
	    return nativeRefreshObjectId(getHandle());
	  }

	  
	  /**
	   * A null feature is sent to native as handle 0.
	   */
	  public void relateFeature(CoreArcGISFeature feature) 
	  {
	    
	    nativeRelateFeature(getHandle(), (feature != null) ? feature.getHandle() : 0);
	  }

	  
	  /**
	   * Each null argument is sent as handle 0, independently of the other.
	   */
	  public void relateFeatureWithRelationshipInfo(CoreArcGISFeature feature, CoreRelationshipInfo relationshipInfo) 
	  {
	    
	    nativeRelateFeatureWithRelationshipInfo(getHandle(), (feature != null) ? feature.getHandle() : 0, 
	        (relationshipInfo != null) ? relationshipInfo.getHandle() : 0);
	  }

	  
	  public void retryLoad() 
	  { 
	    
	    nativeRetryLoad(getHandle());
	  }

	  
	  /**
	   * Removes any earlier registration first, so only one native callback handle exists, and a
	   * null listener only unregisters. Native code keeps this wrapper, while the listener is held
	   * weakly, so the caller must keep a strong reference.
	   */
	  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
	    disposeDoneLoadingCallback();
	    if (listener != null) {
	      mDoneLoadingCallbackListener = new WeakReference(listener);
	      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
	      return;
	    }
	  }

	  
	  /**
	   * Same replace-then-register sequence as setDoneLoadingCallback, for load status changes.
	   */
	  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
	    disposeLoadStatusChangedCallback();
	    if (listener != null) {
	      mLoadStatusChangedCallbackListener = new WeakReference(listener);
	      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
	      return;
	    }
	  }

	  
	  /**
	   * Same replace-then-register sequence, for requests that native code needs serviced.
	   */
	  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
	    disposeRequestRequiredCallback();
	    if (listener != null) {
	      mRequestRequiredCallbackListener = new WeakReference(listener);
	      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
	      return;
	    }
	  }

	  
	  public void unrelateFeature(CoreArcGISFeature feature) 
	  {
	    
	    nativeUnrelateFeature(getHandle(), (feature != null) ? feature.getHandle() : 0);
	  }

	  
	  public CoreTask updateAttachment(CoreAttachment attachmentId, String name, String contentType, byte[] data) {
	    CoreTask retVal = null;
	    long handle = nativeUpdateAttachment(getHandle(), (attachmentId != null) ? attachmentId.getHandle() : 0, name, contentType, data);
	     retVal = CoreTask.createCoreTaskFromHandle(handle);
	    return retVal;
	  }

	  
	  /**
	   * Only removes callback registrations; it does not call super.dispose. An exception is
	   * printed, not propagated, and super.finalize always runs through finally.
	   */
	  protected void finalize() throws Throwable {
	    try {
	      disposeInner();
	    }
	    catch (Exception e) {
	      System.err.println("Error - exception thrown in finalizer of CoreArcGISFeature.\n" + e.getMessage());
	      e.printStackTrace();
	      return;
	    } finally {
	      super.finalize();
	    }
	  }

	  
	  

	  /**
	   * Writes the handle field inherited from the superclass.
	   */
	  protected void setHandle(long handle) {
	    mHandle = handle;
	  }

	  /**
	   * compareAndSet flips this once, so callback teardown runs a single time across dispose and
	   * finalize.
	   */
	  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	  private long mDoneLoadingCallbackHandle;
	  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	  private long mLoadStatusChangedCallbackHandle;
	  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
	  private long mRequestRequiredCallbackHandle;
	  
	  /**
	   * Callbacks are removed first, while mHandle still holds the value they were registered
	   * against. The finally block makes super.dispose run even if callback teardown throws.
	   */
	  public void dispose()
	  {
	    try {
	    disposeInner();
	    }
	    finally {
	      super.dispose();
	    }
	  }

	  private void disposeInner() {
	    if (mDisposed.compareAndSet(false, true)) {
	      disposeCallbacks();
	      return;
	    }
	  }

	  /**
	   * Removes all three registrations in turn; each removal is skipped when its handle is 0.
	   */
	  private void disposeCallbacks() {
	    disposeDoneLoadingCallback();
	    disposeLoadStatusChangedCallback();
	    disposeRequestRequiredCallback();
	  }

	  /**
	   * Frees the native registration and clears both fields, so a later registration starts
	   * clean.
	   */
	  private void disposeDoneLoadingCallback() {
	    if (mDoneLoadingCallbackHandle != 0L) {
	      nativeDestroyArcGISFeatureDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
	      mDoneLoadingCallbackHandle = 0L;
	      mDoneLoadingCallbackListener = null;
	      return;
	    }
	  }

	  /**
	   * Same pattern for the load-status callback.
	   */
	  private void disposeLoadStatusChangedCallback() {
	    if (mLoadStatusChangedCallbackHandle != 0L) {
	      nativeDestroyArcGISFeatureLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
	      mLoadStatusChangedCallbackHandle = 0L;
	      mLoadStatusChangedCallbackListener = null;
	      return;
	    }
	  }

	  /**
	   * Same pattern for the request-required callback.
	   */
	  private void disposeRequestRequiredCallback() {
	    if (mRequestRequiredCallbackHandle != 0L) {
	      nativeDestroyArcGISFeatureRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
	      mRequestRequiredCallbackHandle = 0L;
	      mRequestRequiredCallbackListener = null;
	      return;
	    }
	  }
	
}
