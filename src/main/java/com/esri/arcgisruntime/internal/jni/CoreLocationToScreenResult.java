package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Owns one native result object through mHandle; the handle is released once, by dispose or by the
 * finalizer, whichever runs first.
 */
public class CoreLocationToScreenResult {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	protected long mHandle;
	
	/**
	 * Creates a new instance of this object using the specified handle. 
	 * 
	 * @param  handle, a handle (pointer) to an object in its native format
	 */
	public static CoreLocationToScreenResult createCoreLocationToScreenResultFromHandle(long handle) {
		CoreLocationToScreenResult returnObj = null;
		// A zero handle means no native object, so the factory returns null instead of an object
		// wrapping nothing.
		if (handle != 0) {
			returnObj = new CoreLocationToScreenResult();
			// The protected constructor never sets a handle, so this branch does not run for a
			// freshly built instance.
			if (returnObj.mHandle != 0) {
				nativeDestroy(returnObj.mHandle);
			}
			returnObj.setHandle(handle);
		}
		return returnObj;
	}
	
	/**
	 * Constructs and returns a new instance of this class
	 * 
	 */
	protected CoreLocationToScreenResult(){
	}

	/**
	 * Return the long representation of a handle (pointer) to the corresponding native object.
	 * 
	 * @return handle, as a long
	 */
	public long getHandle() {
		return this.mHandle;
	}

	/**
	 * Screen co-ordinates of the location associated with this operation.
	 * 
	 * @return screenPoint, as a double[]
	 */	
	public double[] getScreenPoint(){
		
		// Calling this after dispose passes handle 0 to native code.
		return nativeGetScreenPoint(getHandle());

	}

	/**
	 * Visibility of the location associated with this operation.
	 * 
	 * @return visibility, as a CoreSceneLocationVisibility
	 */	
	public CoreSceneLocationVisibility getVisibility(){
		
		return CoreSceneLocationVisibility.fromValue(nativeGetVisibility(getHandle()));

	}


	@Override
	protected void finalize() throws Throwable {
		// Exceptions are caught and printed so that a failing release cannot stop super.finalize
		// from running.
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreLocationToScreenResult.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}
	
	/**
	 * Sets the handle to the object.
	 * 
	 * @param handle the handle to set
	 */
	protected void setHandle(long handle) {
		this.mHandle = handle;
	}

	/**
	 * Dispose the object.
	 */
	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// compareAndSet lets only the first caller among dispose and the finalizer reach
		// nativeDestroy, so the native object is never freed twice.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			// Zeroing the handle makes later getters pass 0 instead of a pointer to freed memory.
			setHandle(0);
		}
	}


	protected static native void nativeDestroy(long pointer);
	private static native double[] nativeGetScreenPoint(long handle);
	private static native int nativeGetVisibility(long handle);


}
