/*
 * Wraps one native service-area polyline and exposes its geometry, the network locations at its
 * two ends, and cumulative cost values at each end. Every getter forwards the stored handle to a
 * static native method, and object results are wrapped through their classes' factories. The
 * wrapper owns the native object, which dispose or finalization frees at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceAreaPolyline {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	
	public static CoreServiceAreaPolyline createCoreServiceAreaPolylineFromHandle(long handle) {
        CoreServiceAreaPolyline object = null;
        if (handle != 0) {
            object = new CoreServiceAreaPolyline();
            if (object.mHandle != 0)
                nativeDestroy(object.mHandle);
            object.setHandle(handle);
        }
        return object;
    }

	protected CoreServiceAreaPolyline() {
		// uninitialized
	}
	
	
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	protected long mHandle;

	public long getHandle(){
		return mHandle;
	}

	public CoreNetworkLocation getFromNetworkLocation() {
		// The from and to locations are fetched separately, and each call passes a new native
		// handle to CoreNetworkLocation's factory.
		return CoreNetworkLocation.createCoreNetworkLocationFromHandle(nativeGetFromNetworkLocation(this.getHandle()));
	}

	private static native long nativeGetFromNetworkLocation(long handle);
	public CorePolyline getGeometry() {
		return CorePolyline.createCorePolylineFromHandle(nativeGetGeometry(this.getHandle()));
	}

	private static native long nativeGetGeometry(long handle);
	public CoreNetworkLocation getToNetworkLocation() {
		return CoreNetworkLocation.createCoreNetworkLocationFromHandle(nativeGetToNetworkLocation(this.getHandle()));
	}

	private static native long nativeGetToNetworkLocation(long handle);
	public double getFromCumulativeCost(String cost) {
		// The cost string selects which value native code returns; getToCumulativeCost takes the
		// same argument for the other end.
		return nativeGetFromCumulativeCost(this.getHandle(), cost);
	}

	private static native double nativeGetFromCumulativeCost(long handle, String cost);
	public double getToCumulativeCost(String cost) {
		return nativeGetToCumulativeCost(this.getHandle(), cost);
	}

	private static native double nativeGetToCumulativeCost(long handle, String cost);

	protected static native void nativeDestroy(long handle);

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of " + "CoreServiceAreaPolyline" + ".\n" + e.getMessage());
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
		// The flag ensures nativeDestroy runs at most once, and the handle is zeroed afterwards so
		// later getters pass 0.
		if (mDisposed.compareAndSet(false, true)) {
			if(getHandle() !=0){
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}
}
