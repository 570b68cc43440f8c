/*
 * Wraps a native reverse-geocode parameters object through mHandle. Each property, whether a
 * vector of feature types, a flag, a maximum distance, a maximum result count, an output language
 * code, an output spatial reference or result attribute names, is read and written by static
 * native methods keyed by the handle, with nothing cached in Java. Object-valued setters send the
 * handle of the argument, or 0 for null, and getters wrap returned handles with the factory of
 * their type. The language code comes back as UTF-8 bytes but is sent as a Java String. Disposal
 * destroys the native object once, guarded by an atomic flag.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreReverseGeocodeParameters {

	/**
	 * Pointer to the native instance of Object.
	 */
	protected long mHandle;
	
	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	
	
	/**
	 * Returns null for handle 0; otherwise it adopts the handle without calling nativeCreate.
	 */
	public static CoreReverseGeocodeParameters createCoreReverseGeocodeParametersFromHandle(long handle) {
		CoreReverseGeocodeParameters value = null;
		if(handle != 0){
			value = new CoreReverseGeocodeParameters();
			if (value.mHandle != 0) {
				CoreReverseGeocodeParameters.nativeDestroy(value.mHandle);
			} 
 		value.setHandle(handle);
		}

		return value;
	}
	
	   public CoreReverseGeocodeParameters() {
	      super();
	      // Creates a new native parameters object owned by this wrapper.
	      this.setHandle(CoreReverseGeocodeParameters.nativeCreate());
	   }

		
		/**
		 * Gets the instances pointer to the native handle.
		 * @return
		 */
		public long getHandle() {
			return mHandle;
		}
	   
	   
	   
		   public CoreVector getFeatureTypes(){
			   // The vector is wrapped from whatever handle native code returns.
			   return CoreVector.createCoreVectorFromHandle(nativeGetFeatureTypes(getHandle()));
		   }

		 
		   
		   
		   public void setFeatureTypes(CoreVector value){
			   // null sends handle 0 to the native setter.
			   nativeSetFeatureTypes(getHandle(), (value != null) ? value.getHandle():0);
		   }

		 
		   
		   public boolean getForStorage(){
			   return nativeGetForStorage(getHandle());
		   }

		 
		   
		   public void setForStorage(boolean value){
			   nativeSetForStorage(getHandle(),value);
		   }

		 
		   public double getMaxDistance(){
			   // The distance is returned exactly as native code holds it; no unit conversion
			   // happens here.
			   return nativeGetMaxDistance(getHandle());
		   }

		 
		   
		   
		   public void setMaxDistance(double value){
			   nativeSetMaxDistance(getHandle(),value);
		   }

		 
		   
		   public int getMaxResults(){
			   return nativeGetMaxResults(getHandle());
		   }

		 
		   public void setMaxResults(int value){
			   // The int is forwarded unchanged; this class does no range check.
			   nativeSetMaxResults(getHandle(), value);
		   }

		 
		   public String getOutputLanguageCode(){
			   // Native code returns UTF-8 bytes; null bytes give a null string rather than an
			   // empty one.
			   byte[] arrayResult = nativeGetOutputLanguageCode(getHandle());
		   	   String returnResult = null;
		   	   if (arrayResult != null) {
		   	  	  try {
		   	  		   // UTF-8 is a required charset on every Java platform, so the catch below is
		   	  		   // not expected to run.
		   	  		   returnResult = new String(arrayResult, "UTF-8");
		   	         } catch (UnsupportedEncodingException e) {
		   		          throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
		   	         }
		   	  
		   	   	}
		   	   return returnResult;
		   }

		 
		   public void setOutputLanguageCode(String value){
			   // Unlike the getter, the setter passes the Java String directly and leaves any
			   // conversion to native code.
			   nativeSetOutputLanguageCode(getHandle(),value);
		   }

		 
		 
		   
		   public CoreSpatialReference getOutputSpatialReference(){
			   return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle()));
		   }

		 
		   
		   
		   public void setOutputSpatialReference(CoreSpatialReference value){
			   long valueHandle = 0;
			   // A null spatial reference is sent as handle 0.
			   if(value != null){
				   valueHandle = value.getHandle();
			   }
			   nativeSetOutputSpatialReference(getHandle(),valueHandle);
		   }

		 
		 
		   
		   public CoreVector getResultAttributeNames(){
			   return CoreVector.createCoreVectorFromHandle(nativeGetResultAttributeNames(getHandle()));
		   }

		 
		   
		   
		   public void setResultAttributeNames(CoreVector value){
			   // null sends handle 0, the same convention as setFeatureTypes.
			   nativeSetResultAttributeNames(getHandle(), (value != null) ? value.getHandle():0);
		   }

		   
		   @Override
			protected void finalize() throws Throwable {
				try {
					// Shares disposeInner with dispose(), so an object already disposed does
					// nothing here. Exceptions are printed, and super.finalize still runs.
					disposeInner();
					
				} catch (Exception e) {
					System.err.println("Error - exception thrown in finalizer of CoreReverseGeocodeParameters.\n" + e.getMessage());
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
			
			// compareAndSet lets exactly one caller destroy the native object, even if dispose and
			// finalize race.
			if (mDisposed.compareAndSet(false, true)) {
				// nothing to dispose, yet.
				
				if (getHandle() != 0){       
					CoreReverseGeocodeParameters.nativeDestroy(getHandle()); 
				}
		        // The handle is zeroed after destruction, so later calls pass 0 instead of a
		        // pointer that has been freed.
		        setHandle(0);
		    }
		} 
		
		
		
		private static native long nativeCreate();

		/**
		 * Call the native destroy function on the object this class is holding.
		 * @param hObject
		 */
		protected static native void nativeDestroy(long hObject);   

		
		  private static native long nativeGetFeatureTypes(long handle);

		 
		   
		   
		   private static native void nativeSetFeatureTypes(long handle, long value);

		 
		   
		   private static native boolean nativeGetForStorage(long handle);

		 
		   
		   
		   private static native void nativeSetForStorage(long handle, boolean value);

		 
		   private static native double nativeGetMaxDistance(long handle);

		 
		   
		   
		   private static native void nativeSetMaxDistance(long handle, double value);

		 
		   
		   private static native int nativeGetMaxResults(long handle);

		 
		   
		   
		   private static native void nativeSetMaxResults(long handle, int value);

		 
		   
		   private static native byte[] nativeGetOutputLanguageCode(long handle);

		 
		   
		   
		   /**
		    * The value is received as a String, while nativeGetOutputLanguageCode returns bytes.
		    */
		   private static native void nativeSetOutputLanguageCode(long handle, String value);

		 
		 
		   
		   
		   private static native long nativeGetOutputSpatialReference(long handle);

		 
		   
		   
		   private static native void nativeSetOutputSpatialReference(long handle, long value);

		 
		 
		   
		   
		   
		   private static native long nativeGetResultAttributeNames(long handle);

		 
		   
		   
		   
		   private static native void nativeSetResultAttributeNames(long handle, long value);

}
