/*
 * Wraps one native service-area polygon and reads its geometry and its two impedance cutoffs
 * through native getters keyed by the stored handle. Instances come from the handle factory, which
 * returns null for handle 0. The native object is freed at most once, by dispose or by the
 * finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceAreaPolygon {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	
	public static CoreServiceAreaPolygon createCoreServiceAreaPolygonFromHandle(long handle) {
        CoreServiceAreaPolygon object = null;
        if (handle != 0) {
            object = new CoreServiceAreaPolygon();
            if (object.mHandle != 0)
                nativeDestroy(object.mHandle);
            object.setHandle(handle);
        }
        return object;
    }

	protected CoreServiceAreaPolygon() {
		// uninitialized
	}
	
	
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	protected long mHandle;

	public long getHandle(){
		return mHandle;
	}

	/**
	 * Both cutoffs come straight from native code as doubles, with no range check on the Java
	 * side.
	 */
	public double getFromImpedanceCutoff() {
		return nativeGetFromImpedanceCutoff(this.getHandle());
	}

	private static native double nativeGetFromImpedanceCutoff(long handle);
	public CorePolygon getGeometry() {
		// The geometry is returned through CorePolygon's factory as a separate wrapper.
		return CorePolygon.createCorePolygonFromHandle(nativeGetGeometry(this.getHandle()));
	}

	private static native long nativeGetGeometry(long handle);
	public double getToImpedanceCutoff() {
		return nativeGetToImpedanceCutoff(this.getHandle());
	}

	private static native double nativeGetToImpedanceCutoff(long handle);

	protected static native void nativeDestroy(long handle);

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of " + "CoreServiceAreaPolygon" + ".\n" + e.getMessage());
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
		// The atomic flag limits destruction to one call, after which the handle is zeroed.
		if (mDisposed.compareAndSet(false, true)) {
			if(getHandle() !=0){
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}
}
