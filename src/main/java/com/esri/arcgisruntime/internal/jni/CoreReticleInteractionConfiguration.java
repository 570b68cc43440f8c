/*
 * Wraps a native configuration object holding six boolean switches, each with a getter and setter
 * that forward to a pair of static native methods keyed by mHandle. No value is cached in Java, so
 * every getter reads the current native state and every setter writes to it directly. Instances
 * are created fresh by the public constructor or adopted by the factory, and are destroyed once
 * through dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreReticleInteractionConfiguration {

	/**
	 * Pointer to the native instance of Object.
	 */
	protected long mHandle;
	
	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	
	
	/**
	 * Returns null for handle 0; otherwise it adopts the existing native object without calling
	 * nativeCreate.
	 */
	public static CoreReticleInteractionConfiguration createCoreReticleInteractionConfigurationFromHandle(long handle) {
		CoreReticleInteractionConfiguration value = null;
		if(handle != 0){
			value = new CoreReticleInteractionConfiguration();
			if (value.mHandle != 0) {
				CoreReticleInteractionConfiguration.nativeDestroy(value.mHandle);
			} 
 		value.setHandle(handle);
		}

		return value;
	}
	
	   public CoreReticleInteractionConfiguration() {
	      super();
	      // Creates a new native object and takes ownership of its handle.
	      this.setHandle(CoreReticleInteractionConfiguration.nativeCreate());
	   }


		/**
		 * Gets the instances pointer to the native handle.
		 * @return
		 */
		public long getHandle() {
			return mHandle;
		}
	   

	 
	   public boolean getAllowDeletingSelectedElement(){
		   // Reads the flag from native state on every call; nothing is stored on the Java side.
		   return nativeGetAllowDeletingSelectedElement(getHandle());
	   }

	 
	   public void setAllowDeletingSelectedElement(boolean value){
		   // Writes straight to the native object, so the change is seen by any later getter on
		   // the same handle.
		   nativeSetAllowDeletingSelectedElement(getHandle(),value);
	   }

	 
	   public boolean getAllowMidVertexSelection(){
		   // Like the other getters, this forwards the handle and returns the native value
		   // unchanged.
		   return nativeGetAllowMidVertexSelection(getHandle());
	   }

	 
	   
	   public void setAllowMidVertexSelection(boolean value){
		   nativeSetAllowMidVertexSelection(getHandle(),value);
	   }

	 
	   
	   
	   public boolean getAllowMovingSelectedElement(){
		   // The getter and setter for moving a selected element forward to their own pair of
		   // native methods.
		   return nativeGetAllowMovingSelectedElement(getHandle());
	   }

	 
	   public void setAllowMovingSelectedElement(boolean value){
		   nativeSetAllowMovingSelectedElement(getHandle(),value);
	   }

	 
	   public boolean getAllowPartCreation(){
		   // Reads the part-creation switch from the native object.
		   return nativeGetAllowPartCreation(getHandle());
	   }

	 
	   public void setAllowPartCreation(boolean value){
		   nativeSetAllowPartCreation(getHandle(),value);
	   }

	 
	   
	   
	   public boolean getAllowVertexCreation(){
		   // Reads the vertex-creation switch from the native object.
		   return nativeGetAllowVertexCreation(getHandle());
	   }

	 
	   
	   
	   public void setAllowVertexCreation(boolean value){
		   nativeSetAllowVertexCreation(getHandle(),value);
	   }

	 
	   
	   
	   public boolean getAllowVertexSelection(){
		   // Reads the vertex-selection switch; mid-vertex selection is a separate switch with its
		   // own pair of methods.
		   return nativeGetAllowVertexSelection(getHandle());
	   }

	 
	   
	   
	   public void setAllowVertexSelection(boolean value){
		   nativeSetAllowVertexSelection(getHandle(),value);
	   }

	 

	   @Override
		protected void finalize() throws Throwable {
			try {
				// Exceptions from disposal are printed rather than thrown, so super.finalize still
				// runs.
				disposeInner();
				
			} catch (Exception e) {
				System.err.println("Error - exception thrown in finalizer of CoreReticleInteractionConfiguration.\n" + e.getMessage());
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
		
		// The atomic flag lets only the first dispose or finalize call destroy the native object.
		if (mDisposed.compareAndSet(false, true)) {
			// nothing to dispose, yet.
			
			if (getHandle() != 0){       
				CoreReticleInteractionConfiguration.nativeDestroy(getHandle()); 
			}
	        // The handle is set to 0 after destruction, so later getters and setters pass 0 to
	        // native code.
	        setHandle(0);
	    }
	} 
	
	
	
	/**
	 * Returns the handle of a newly created native object; used only by the public constructor.
	 */
	private static native long nativeCreate();

	/**
	 * Call the native destroy function on the object this class is holding.
	 * @param hObject
	 */
	protected static native void nativeDestroy(long hObject);   
    

	   private static native boolean nativeGetAllowDeletingSelectedElement(long handle);

	 
	   
	   
	   private static native void nativeSetAllowDeletingSelectedElement(long handle, boolean value);

	 
	   
	   
	   private static native boolean nativeGetAllowMidVertexSelection(long handle);

	 
	   
	   private static native void nativeSetAllowMidVertexSelection(long handle, boolean value);

	 
	   
	   private static native boolean nativeGetAllowMovingSelectedElement(long handle);

	 
	   
	   
	   private static native void nativeSetAllowMovingSelectedElement(long handle, boolean value);

	 
	   
	   private static native boolean nativeGetAllowPartCreation(long handle);

	 
	   
	   
	   private static native void nativeSetAllowPartCreation(long handle, boolean value);

	 
	   
	   private static native boolean nativeGetAllowVertexCreation(long handle);

	 
	   
	   private static native void nativeSetAllowVertexCreation(long handle, boolean value);

	 
	   private static native boolean nativeGetAllowVertexSelection(long handle);

	 
	   
	   private static native void nativeSetAllowVertexSelection(long handle, boolean value);

	
	
	

}
