/*
 * Wraps a native platform-helpers object held as a long handle and lets Java supply three
 * callbacks to native code: application locale, date-time conversion and number conversion. Each
 * setter first removes any earlier registration, keeps the listener only through a WeakReference,
 * and registers this object natively, storing the returned callback handle. Native code calls the
 * protected on methods, which wrap the incoming handles as Core objects and pass them to the
 * listener, or dispose them when no listener is reachable. Disposal runs once, guarded by an
 * atomic flag, removing the callback registrations before the native object is destroyed.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePlatformHelpersProvider  {
	
  /**
   * Set by the first call to disposeInner, so later dispose or finalize calls do nothing.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	protected long mHandle;
	
	/**
	 * Returns null for a zero handle. The constructor used here creates its own native object, so
	 * that object is destroyed before the given handle is adopted.
	 */
	public static CorePlatformHelpersProvider createCorePlatformHelpersProviderFromHandle(long handle) {
		CorePlatformHelpersProvider instance = null; 
			
		if (handle != 0) { 
			instance = new CorePlatformHelpersProvider();
			if (instance.mHandle != 0) { nativeDestroy(instance.mHandle); }
			instance.setHandle(handle);
		}
			
		return instance;
    	}
	
	/**
	 * The new native handle belongs to this instance until dispose or finalization destroys it.
	 */
	public CorePlatformHelpersProvider() {
		setHandle(nativeCreate());	
	}
	
	public long getHandle() {
		return mHandle;
	}
	
  private long mApplicationLocaleCallbackHandle;
	/**
	 * A weak reference, so registering does not keep the listener alive; once it is collected, get
	 * returns null and the callback takes the no-listener path.
	 */
	private WeakReference<CoreApplicationLocaleCallbackListener> mApplicationLocaleCallbackListener;
	
	
	/**
	 * Called with a native handle for the result reference; the listener receives the wrapper and
	 * becomes responsible for it.
	 */
	protected void onApplicationLocale(long callbackHandle) {
		CoreElementReference retVal = CoreElementReference.createCoreElementReferenceFromHandle(callbackHandle);
		
		CoreApplicationLocaleCallbackListener listener = (mApplicationLocaleCallbackListener != null) ? mApplicationLocaleCallbackListener.get() : null;
		if (listener != null) {
			listener.applicationLocale(retVal);
		} else {
  		// If there is no listener, dispose the incoming callback data.
  		if (retVal != null) {
  		retVal.dispose();
  		}
		}
	}
	
  private long mConvertDateTimeCallbackHandle;
	private WeakReference<CoreConvertDateTimeCallbackListener> mConvertDateTimeCallbackListener;
	
	
	/**
	 * Both handles are wrapped before the listener check so that either wrapper can be disposed
	 * when nobody receives it. The int format is mapped through CoreDateTimeFormat.fromValue.
	 */
	protected void onConvertDateTime(long datetime,int format,long callbackHandle) {
		CoreDateTime incomingDateTime = CoreDateTime.createCoreDateTimeFromHandle(datetime);
		CoreElementReference retVal = CoreElementReference.createCoreElementReferenceFromHandle(callbackHandle);
		
		CoreConvertDateTimeCallbackListener listener = (mConvertDateTimeCallbackListener != null) ? mConvertDateTimeCallbackListener.get() : null;
		if (listener != null) {
			listener.convertDateTime(incomingDateTime,CoreDateTimeFormat.fromValue(format),retVal);
		} else {
  		// If there is no listener, dispose the incoming callback data.
  		if (incomingDateTime != null) {
  		incomingDateTime.dispose();
  		}
  		if (retVal != null) {
  		retVal.dispose();
  		}
		}
	}
	
  private long mConvertNumberCallbackHandle;
	private WeakReference<CoreConvertNumberCallbackListener> mConvertNumberCallbackListener;
	
	
	/**
	 * The number, type and flags are passed through unchanged; only the result handle is wrapped.
	 */
	protected void onConvertNumber(double number,int type,boolean gdml,boolean indicatemaxsf,long callbackHandle) {
		CoreElementReference retVal = CoreElementReference.createCoreElementReferenceFromHandle(callbackHandle);
		
		CoreConvertNumberCallbackListener listener = (mConvertNumberCallbackListener != null) ? mConvertNumberCallbackListener.get() : null;
		if (listener != null) {
			listener.convertNumber(number,type,gdml,indicatemaxsf,retVal);
		} else {
  		// If there is no listener, dispose the incoming callback data.
  		if (retVal != null) {
  		retVal.dispose();
  		}
		}
	}
	
	/**
	 * Passing null only clears the earlier registration. A non-null listener registers this object
	 * natively, and the returned handle is kept so it can be destroyed later.
	 */
	public void  setApplicationLocaleCallback(CoreApplicationLocaleCallbackListener listener) {
		disposeApplicationLocaleCallback();
		
		if (listener != null) {
			mApplicationLocaleCallbackListener = new WeakReference<CoreApplicationLocaleCallbackListener>(listener);
			mApplicationLocaleCallbackHandle = nativeSetApplicationLocaleCallback(mHandle,this);
		}
	}
	public void  setConvertDateTimeCallback(CoreConvertDateTimeCallbackListener listener) {
		disposeConvertDateTimeCallback();
		
		if (listener != null) {
			mConvertDateTimeCallbackListener = new WeakReference<CoreConvertDateTimeCallbackListener>(listener);
			mConvertDateTimeCallbackHandle = nativeSetConvertDateTimeCallback(mHandle,this);
		}
	}
	public void  setConvertNumberCallback(CoreConvertNumberCallbackListener listener) {
		disposeConvertNumberCallback();
		
		if (listener != null) {
			mConvertNumberCallbackListener = new WeakReference<CoreConvertNumberCallbackListener>(listener);
			mConvertNumberCallbackHandle = nativeSetConvertNumberCallback(mHandle,this);
		}
	}
	
  @Override
	protected void finalize() throws Throwable {
		try {
		    disposeInner();
		} catch (Exception e) {
		    System.err.println("Error - exception thrown in finalizer of CorePlatformHelpersProvider.\n" + e.getMessage());
		    e.printStackTrace();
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
  
  private void disposeInner() {
    // compareAndSet lets only one caller run disposal, even if dispose and the finalizer both
    // reach it or dispose is called twice.
    if (mDisposed.compareAndSet(false, true)) {
        // Callbacks go first because their destroy calls still pass mHandle, which is zeroed a few
        // steps later.
        disposeCallbacks();
        
  	    if (getHandle() != 0) {
  	       CorePlatformHelpersProvider.nativeDestroy(getHandle());
  	    }
  	    
  	    // A zero handle also marks the wrapper as holding no native object.
  	    setHandle(0);
    }
  }
  
  private void disposeCallbacks() {
    	disposeApplicationLocaleCallback();
    	disposeConvertDateTimeCallback();
    	disposeConvertNumberCallback();
    	
  }
  
  private void  disposeApplicationLocaleCallback() {
  	// A zero callback handle means nothing is registered, so the native destroy is skipped.
  	// Clearing both fields lets a later set call register again.
  	if (mApplicationLocaleCallbackHandle != 0) {
  		CorePlatformHelpersProvider.nativeDestroyPlatformHelpersProviderApplicationLocaleCallback(mHandle, mApplicationLocaleCallbackHandle);
  		mApplicationLocaleCallbackHandle = 0;
  		mApplicationLocaleCallbackListener = null;
  	}
  }
  private void  disposeConvertDateTimeCallback() {
  	if (mConvertDateTimeCallbackHandle != 0) {
  		CorePlatformHelpersProvider.nativeDestroyPlatformHelpersProviderConvertDateTimeCallback(mHandle, mConvertDateTimeCallbackHandle);
  		mConvertDateTimeCallbackHandle = 0;
  		mConvertDateTimeCallbackListener = null;
  	}
  }
  private void  disposeConvertNumberCallback() {
  	if (mConvertNumberCallbackHandle != 0) {
  		CorePlatformHelpersProvider.nativeDestroyPlatformHelpersProviderConvertNumberCallback(mHandle, mConvertNumberCallbackHandle);
  		mConvertNumberCallbackHandle = 0;
  		mConvertNumberCallbackListener = null;
  	}
  }
  private static native long nativeCreate();
	
	protected static native void nativeDestroy(long handle);
	                                                    
	private static native long  nativeSetApplicationLocaleCallback(long handle, java.lang.Object listener);
	private static native void  nativeDestroyPlatformHelpersProviderApplicationLocaleCallback(long handle, long listenerHandle);
	private static native long  nativeSetConvertDateTimeCallback(long handle, java.lang.Object listener);
	private static native void  nativeDestroyPlatformHelpersProviderConvertDateTimeCallback(long handle, long listenerHandle);
	private static native long  nativeSetConvertNumberCallback(long handle, java.lang.Object listener);
	private static native void  nativeDestroyPlatformHelpersProviderConvertNumberCallback(long handle, long listenerHandle);
	
	static { ArcGISRuntimeEnvironment.initialize(); }
}
