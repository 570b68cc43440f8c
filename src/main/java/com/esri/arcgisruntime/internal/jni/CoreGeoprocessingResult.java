package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/** The results from geoprocessing task execution

 */
public class CoreGeoprocessingResult {
	/**
	 * Wraps an existing native handle. A zero handle gives null instead of an empty wrapper, so
	 * callers must check for null.
	 */
	public static CoreGeoprocessingResult createCoreGeoprocessingResultFromHandle(long handle) {
		CoreGeoprocessingResult object = null;
		if (handle != 0)
		{
			object = new CoreGeoprocessingResult();
			// The constructor is empty, so mHandle is zero here. The check only releases a handle
			// that a constructor allocated, before the given one takes its place.
			if (object.mHandle != 0)
				nativeDestroy(object.mHandle);
			object.setHandle(handle);
		}
		return object;
	}
	protected CoreGeoprocessingResult()
	{
	}

	protected long mHandle;

	public long getHandle() {
		return mHandle;
	}
    
	/**
	 Map image layer generated after successful task execution
	 */    
	public CoreArcGISMapImageLayer getMapImageLayer() {
		return CoreArcGISMapImageLayer.createCoreArcGISMapImageLayerFromHandle(nativeGetMapImageLayer(getHandle()));
	}
    
    
	/**
	 Dictionary of output results -- that is, the output parameters
	 */    
	public CoreDictionary getOutputs() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetOutputs(getHandle()));
	}
    
    /** Set once the native handle has been released **/
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	@Override
    protected void finalize() throws Throwable {
        try {

			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingResult.\n" + e.getMessage());
			e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
	
	private static native long nativeGetMapImageLayer(long handle);

	private static native long nativeGetOutputs(long handle);

	protected static native void nativeDestroy(long handle);
    
	/** Sets the handle to the native object **/
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**  Clean up the handles explicitly **/
	public void dispose() {
		disposeInner();
	}


	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**  Clean up the handles **/
	private void disposeInner() {

		// compareAndSet lets only one caller through. dispose() and the finalizer can race, yet
		// nativeDestroy still runs at most once.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {

				nativeDestroy(getHandle());
			}
			// The handle is zeroed so that later getters pass 0 and not a released handle.
			setHandle(0);
		}
	}
}
