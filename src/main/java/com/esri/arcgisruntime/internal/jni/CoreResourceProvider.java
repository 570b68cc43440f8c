/*
 * Wraps a native resource provider and lets Java code answer its requests for resource strings.
 * setGetResourceStringCallback registers this object with the native side. Native code then calls
 * onGetResourceString with UTF-8 byte arrays for the section and field, plus handles for an array
 * and an element reference. Those are decoded and passed to the listener, which is held only
 * through a WeakReference. The callback registration handle is shared state: it is released when a
 * new listener replaces the old one and during disposal, before the native object is destroyed.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreResourceProvider {

	/**
	 * Pointer to the native instance of Object.
	 */
	protected long mHandle;
	
	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	
	
	/**
	 * Returns null for handle 0; otherwise it adopts the handle without creating a new native
	 * object.
	 */
	public static CoreResourceProvider createCoreResourceProviderFromHandle(long handle) {
		CoreResourceProvider value = null;
		if(handle != 0){
			value = new CoreResourceProvider();
			if (value.mHandle != 0) {
				CoreResourceProvider.nativeDestroy(value.mHandle);
			} 
 		value.setHandle(handle);
		}

		return value;
	}
	
	   public CoreResourceProvider() {
	      super();
	      // Unlike the factory, this constructor creates a fresh native provider.
	      this.setHandle(CoreResourceProvider.nativeCreate());
	   }

		/**
		 * Gets the instances pointer to the native handle.
		 * @return
		 */
		public long getHandle() {
			return mHandle;
		}
	   
	   /** 
	    * Hidden. 
	    */
		// JNI hidden 
	   protected void onGetResourceString(byte[] section, byte[] field, long arrayHandle, long resultHandle) {
		   
		   // Both wrappers are built before the listener check, so they can be disposed on the
		   // no-listener path.
		   CoreArray array = CoreArray.createFromHandle(arrayHandle);
		   CoreElementReference resultant = CoreElementReference.createCoreElementReferenceFromHandle(resultHandle);
	       String sectionString, fieldString;
	       
			// A cleared weak reference is treated the same as having no listener.
			CoreGetResourceStringCallbackListener callbackListener = (mGetResourceStringCallbackListener != null) ? mGetResourceStringCallbackListener.get() : null;
			if (callbackListener != null) {
				
				// convert parameters to Java types
				
				try {
					// UTF-8 is a charset every Java platform must support, so this catch is not
					// expected to run.
					sectionString = new String(section, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
				}  
				
				try {
					fieldString = new String(field, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
				}  
				
				
				// invoke user's listener passing original parameter types
				callbackListener.getResourceString(sectionString, fieldString, array, resultant);
				
		   } else {
			   // With no listener, the wrappers built from the native handles are disposed right
			   // away.
			   if (array != null) {
			      array.dispose();
			   }
			   if (resultant != null) {
			      resultant.dispose();
			   }
		   }
	   }
	
	
	 /**
	  * The old registration is removed first, so at most one native callback is registered per
	  * provider. Passing null just unregisters.
	  */
	 public void setGetResourceStringCallback(CoreGetResourceStringCallbackListener callbackListener) {
		   
	 		// remove old listener         
	 		disposeGetResourceStringCallback();
	 		
	 		// set new listener             
	 		if (callbackListener != null) {      

	 			// The provider holds the listener only weakly, so the caller must keep its own
	 			// reference. Once the listener is collected, callbacks fall through to the dispose
	 			// branch.
	 			mGetResourceStringCallbackListener = new WeakReference<CoreGetResourceStringCallbackListener>(callbackListener);
	 			mGetResourceStringCallbackHandle = CoreResourceProvider.nativeSetGetResourceStringCallback(this.mHandle, this);
	 		}
	 	}
	/**
	 * Native callback registration handle; 0 means no callback is registered.
	 */
	private long mGetResourceStringCallbackHandle;
	private WeakReference<CoreGetResourceStringCallbackListener> mGetResourceStringCallbackListener;
	  

	   @Override
		protected void finalize() throws Throwable {
			try {
				disposeInner();
				
			} catch (Exception e) {
				System.err.println("Error - exception thrown in finalizer of CoreResourceProvider.\n" + e.getMessage());
				e.printStackTrace();
			} finally {
				super.finalize();
			}
		}

	/**
	 * Sets the instances pointer to the native handle.
	 * @param newHandle
	 */
	protected void setHandle(long newHandle) {
		mHandle = newHandle;
	}
	
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	
	public void dispose() {
		disposeInner();
	}
	
	private void disposeInner() {
		
		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks are released before nativeDestroy because the release call still needs a
			// valid mHandle.
			disposeCallbacks();
			
			if (getHandle() != 0){       
				CoreResourceProvider.nativeDestroy(getHandle()); 
			}
	        setHandle(0);
	    }
	} 
	
	private void disposeCallbacks() {
		disposeGetResourceStringCallback();
	}
	
	
   private void disposeGetResourceStringCallback() {
	    // The 0 check makes repeated removal a no-op. The listener is cleared together with the
	    // handle.
	    if (mGetResourceStringCallbackHandle != 0) {
	    	CoreResourceProvider.nativeDestroyResourceProviderGetResourceStringCallback(mHandle, mGetResourceStringCallbackHandle);
	    	mGetResourceStringCallbackHandle = 0;
	    	mGetResourceStringCallbackListener = null;
	    }
	}

	
	private static native long nativeCreate();

	private static native long nativeSetGetResourceStringCallback(long handle, Object callback);
	
	// native method for resource provider
	private static native void nativeDestroyResourceProviderGetResourceStringCallback(long hObject, long cHandle); 
	
	/**
	 * Call the native destroy function on the object this class is holding.
	 * @param hObject
	 */
	protected static native void nativeDestroy(long hObject);   
    

}
