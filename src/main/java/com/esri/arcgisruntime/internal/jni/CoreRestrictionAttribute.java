/*
 * Read-only wrapper over a native restriction-attribute object. Because the constructor is
 * protected, instances come only from the static factory, which adopts an existing handle. It
 * exposes a dictionary of parameter values and a parameter name that arrives from native code as
 * UTF-8 bytes. Disposal destroys the native object at most once, guarded by an atomic flag.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRestrictionAttribute {

	/**
	 * Pointer to the native instance of Object.
	 */
	protected long mHandle;
	
	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	
	
	/**
	 * Returns null for handle 0; otherwise wraps the handle in an instance whose own mHandle
	 * starts at 0.
	 */
	public static CoreRestrictionAttribute createCoreRestrictionAttributeFromHandle(long handle) {
		CoreRestrictionAttribute value = null;
		if(handle != 0){
			value = new CoreRestrictionAttribute();
			if (value.mHandle != 0) {
				CoreRestrictionAttribute.nativeDestroy(value.mHandle);
			} 
 		value.setHandle(handle);
		}

		return value;
	}
	
	/**
	 * protected constructor to force static creator usage.
	 */
	protected CoreRestrictionAttribute() {
	}
	   
	      
	   /**
	    * Gets the instances pointer to the native handle.
	    * @return
	    */
	   public long getHandle() {
		   return mHandle;
	   }

	 
	   public CoreDictionary getParameterValues(){
		   return CoreDictionary.createCoreDictionaryFromHandle(nativeGetParameterValues(getHandle()));
	   }

	 
	   
	   
	   public String getRestrictionUsageParameterName(){
		   // A null byte array from native code yields null, not an empty string.
		   byte[] arrayResult = nativeGetRestrictionUsageParameterName(getHandle());
	   	   String returnResult = null;
	   	   if (arrayResult != null) {
	   	  	  try {
	   	  		   // UTF-8 is always supported by the Java platform, so the catch below is not
	   	  		   // expected to run.
	   	  		   returnResult = new String(arrayResult, "UTF-8");
	   	         } catch (UnsupportedEncodingException e) {
	   		          throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
	   	         }
	   	  
	   	   	}
	   	   return returnResult;
	   }

	   @Override
		protected void finalize() throws Throwable {
			try {
				// Disposal is shared with dispose(), so finalizing an already disposed object does
				// nothing.
				disposeInner();
				
			} catch (Exception e) {
				System.err.println("Error - exception thrown in finalizer of CoreRestrictionAttribute.\n" + e.getMessage());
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
	
	public void dispose() {
		disposeInner();
	}
	
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	
	private void disposeInner() {
		
		// Only the first caller gets past compareAndSet, so nativeDestroy runs at most once for
		// this wrapper.
		if (mDisposed.compareAndSet(false, true)) {
			// nothing to dispose, yet.
			
			if (getHandle() != 0){       
				CoreRestrictionAttribute.nativeDestroy(getHandle()); 
			}
	        // The handle is zeroed so that later calls pass 0 instead of a pointer that has been
	        // freed.
	        setHandle(0);
	    }
	} 
	
	

	
	   private static native long nativeGetParameterValues(long handle);

	 
	   
	   
	   private static native byte[] nativeGetRestrictionUsageParameterName(long handle);

	
	
	/**
	 * Call the native destroy function on the object this class is holding.
	 * @param hObject
	 */
	protected static native void nativeDestroy(long hObject);   
    

}
