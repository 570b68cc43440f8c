/*
 * Wraps a native service-area result and reads its facilities, messages, barriers of three
 * geometry kinds, and the result polygons and polylines selected by facetIndex. Each getter passes
 * the stored handle, plus the index where one is taken, to a native method and wraps the returned
 * handle with CoreArray.createFromHandle. As with the other wrappers, the factory maps handle 0 to
 * null, and dispose or finalization destroys the native object at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceAreaResult {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	
	public static CoreServiceAreaResult createCoreServiceAreaResultFromHandle(long handle) {
        CoreServiceAreaResult object = null;
        if (handle != 0) {
            object = new CoreServiceAreaResult();
            if (object.mHandle != 0)
                nativeDestroy(object.mHandle);
            object.setHandle(handle);
        }
        return object;
    }

	protected CoreServiceAreaResult() {
		// uninitialized
	}
	
	
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	protected long mHandle;

	public long getHandle(){
		return mHandle;
	}

	public CoreArray getFacilities() {
		// Each call wraps a newly returned native handle; this object keeps no reference to the
		// arrays it hands out.
		return CoreArray.createFromHandle(nativeGetFacilities(this.getHandle()));
	}

	private static native long nativeGetFacilities(long handle);
	public CoreArray getMessages() {
		return CoreArray.createFromHandle(nativeGetMessages(this.getHandle()));
	}

	private static native long nativeGetMessages(long handle);
	public CoreArray getPointBarriers() {
		return CoreArray.createFromHandle(nativeGetPointBarriers(this.getHandle()));
	}

	private static native long nativeGetPointBarriers(long handle);
	public CoreArray getPolygonBarriers() {
		return CoreArray.createFromHandle(nativeGetPolygonBarriers(this.getHandle()));
	}

	private static native long nativeGetPolygonBarriers(long handle);
	public CoreArray getPolylineBarriers() {
		return CoreArray.createFromHandle(nativeGetPolylineBarriers(this.getHandle()));
	}

	private static native long nativeGetPolylineBarriers(long handle);
	public CoreArray getResultPolygons(int facetIndex) {
		// facetIndex reaches native code unchanged, with no bounds check on the Java side.
		return CoreArray.createFromHandle(nativeGetResultPolygons(this.getHandle(), facetIndex));
	}

	private static native long nativeGetResultPolygons(long handle, int facetIndex);
	public CoreArray getResultPolylines(int facetIndex) {
		return CoreArray.createFromHandle(nativeGetResultPolylines(this.getHandle(), facetIndex));
	}

	private static native long nativeGetResultPolylines(long handle, int facetIndex);

	protected static native void nativeDestroy(long handle);

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of " + "CoreServiceAreaResult" + ".\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle){
		mHandle = handle;
	}

	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// The first caller to flip the flag destroys a nonzero handle and zeroes it, and later
		// calls skip both steps.
		if (mDisposed.compareAndSet(false, true)) {
			if(getHandle() !=0){
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}
}
