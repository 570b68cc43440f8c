/*
 * Wraps a native rerouting-parameters object behind the long handle in mHandle. An instance is
 * either built from a route task and route parameters, which creates a new native object, or
 * adopted from an existing handle through the static factory. Every getter and setter passes that
 * handle to a matching static native method and wraps any returned handle in a Java object.
 * dispose and the finalizer both go through disposeInner, which destroys the native object at most
 * once and then leaves the handle at 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreReroutingParameters {

	/**
	 * Pointer to the native instance of Object.
	 */
	protected long mHandle;
	
	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	
	
	/**
	 * Returns null for a handle of 0. Otherwise it wraps the given handle without creating a
	 * native object: the protected constructor leaves mHandle at 0, so the nativeDestroy branch
	 * does not run on this path.
	 */
	public static CoreReroutingParameters createCoreReroutingParametersFromHandle(long handle) {
		CoreReroutingParameters value = null;
		if(handle != 0){
			value = new CoreReroutingParameters();
			if (value.mHandle != 0) {
				CoreReroutingParameters.nativeDestroy(value.mHandle);
			} 
 		value.setHandle(handle);
		}

		return value;
	}
	
	/**
	 * protected constructor to force static creator usage.
	 */
	protected CoreReroutingParameters() {
	}
	   
	

	/**
	 * A null task or null parameters object is passed to native creation as handle 0.
	 */
	public CoreReroutingParameters(CoreRouteTask routeTask, CoreRouteParameters routeParameters) {
		super();
		long routeTaskNativeHandle = 0;
		if (routeTask != null) {
		  routeTaskNativeHandle = routeTask.getHandle();
		}
		long routeParametersNativeHandle = 0;
		if (routeParameters != null) {
		  routeParametersNativeHandle = routeParameters.getHandle();
		}
		this.setHandle(CoreReroutingParameters.nativeCreateWithTask(routeTaskNativeHandle, routeParametersNativeHandle));
	}

	
	/**
	 * Gets the instances pointer to the native handle.
	 * @return
	 */
	public long getHandle() {
		return mHandle;
	}
	
	
	   public CoreArcGISFeatureTable getNetworkEdgeGeometries(){
		   // The result of createFromHandle is cast, so it must be a CoreArcGISFeatureTable for
		   // this call to succeed.
		   return (CoreArcGISFeatureTable) CoreArcGISFeatureTable.createFromHandle(nativeGetNetworkEdgeGeometries(getHandle()));
	   }

	 
	   
	   public void setNetworkEdgeGeometries(CoreArcGISFeatureTable value){
		   // Passing null sends handle 0 to the native setter.
		   nativeSetNetworkEdgeGeometries(getHandle(),(value != null) ? value.getHandle():0);
	   }

	 
	   public CoreRouteParameters getRouteParameters(){
		   return CoreRouteParameters.createCoreRouteParametersFromHandle(nativeGetRouteParameters(getHandle()));
	   }

	 
	   
	   
	   public CoreRouteTask getRouteTask(){
		   return CoreRouteTask.createCoreRouteTaskFromHandle(nativeGetRouteTask(getHandle()));
	   }

	 
	   public CoreReroutingStrategy getStrategy(){
		   // fromValue throws UnsupportedOperationException if the native int matches none of the
		   // strategy constants.
		   return CoreReroutingStrategy.fromValue(nativeGetStrategy(getHandle()));
	   }

	 
	   public void setStrategy(CoreReroutingStrategy value){
		   // A null strategy throws NullPointerException at getValue() before the native call is
		   // made.
		   nativeSetStrategy(getHandle(), value.getValue());
	   }

	 
	   public boolean getVisitFirstStopOnStart(){
		   return nativeGetVisitFirstStopOnStart(getHandle());
	   }

	 
	   
	   public void setVisitFirstStopOnStart(boolean value){
		   nativeSetVisitFirstStopOnStart(getHandle(),value);
	   }

	   @Override
		protected void finalize() throws Throwable {
			try {
				// Sharing disposeInner with dispose means an object already disposed by hand does
				// nothing here. Any exception is printed, and super.finalize still runs.
				disposeInner();
				
			} catch (Exception e) {
				System.err.println("Error - exception thrown in finalizer of CoreReroutingParameters.\n" + e.getMessage());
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
	
	/**
	 * Guards disposeInner so that dispose and the finalizer together destroy the native object no
	 * more than once.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	
	public void dispose() {
		disposeInner();
	}
	
	private void disposeInner() {
		
		// compareAndSet lets only the first caller through, even under concurrent calls.
		if (mDisposed.compareAndSet(false, true)) {
			// nothing to dispose, yet.
			
			if (getHandle() != 0){       
				CoreReroutingParameters.nativeDestroy(getHandle()); 
			}
	        // The handle is zeroed, so any later call passes 0 to native code instead of a pointer
	        // that has already been freed.
	        setHandle(0);
	    }
	} 
	
	
	
	private static native long nativeCreateWithTask(long taskHandle, long parametersHandle);
	
	   private static native long nativeGetNetworkEdgeGeometries(long handle);

	 
	   
	   private static native void nativeSetNetworkEdgeGeometries(long handle, long value);

	 
	   
	   private static native long nativeGetRouteParameters(long handle);

	 
	   
	   
	   private static native long nativeGetRouteTask(long handle);

	 
	   
	   
	   private static native int nativeGetStrategy(long handle);

	 
	   
	   
	   private static native void nativeSetStrategy(long handle, int value);

	 
	   
	   
	   private static native boolean nativeGetVisitFirstStopOnStart(long handle);

	 
	   
	   
	   private static native void nativeSetVisitFirstStopOnStart(long handle, boolean value);

	
	
	/**
	 * Call the native destroy function on the object this class is holding.
	 * @param hObject
	 */
	protected static native void nativeDestroy(long hObject);   
    

}
