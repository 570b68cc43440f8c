/*
 * Wraps a native KML image coordinate: an x and a y value, each with its own unit type. Values are
 * fixed at construction and read-only from Java. The class shares its handle lifecycle with
 * CoreKMLIcon: factory adoption, then dispose or finalize, both of which lead to one guarded
 * release.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLImageCoordinate {
	protected long mHandle;

	// flag to indicate that this instance has already been disposed
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	public static CoreKMLImageCoordinate createCoreKMLImageCoordinateFromHandle(long handle) {

		CoreKMLImageCoordinate coreKMLImageCoordinate = null;
		if (handle != 0) {
			coreKMLImageCoordinate = new CoreKMLImageCoordinate();
			if (coreKMLImageCoordinate.mHandle != 0) {
				CoreKMLImageCoordinate.nativeDestroy(coreKMLImageCoordinate.mHandle);
			}
			coreKMLImageCoordinate.setHandle(handle);
		}
		return coreKMLImageCoordinate;

	}

	protected CoreKMLImageCoordinate() {
        //Default constructor is not public to make sure that only the above create methods can be used.
	}

	/**
	 * Both unit arguments must be non-null, since their int codes are read with getValue; x and y
	 * are passed through unchanged.
	 */
	public CoreKMLImageCoordinate(double x, double y, CoreKMLUnitsType xUnits, CoreKMLUnitsType yUnits) {
		setHandle(nativeCreateWithValues(x, y, xUnits.getValue(), yUnits.getValue()));
	}
	
	private static native long nativeCreateWithValues(double x, double y, int xUnits, int yUnits);
	

	public long getHandle() {
		return this.mHandle;
	}
	
	public double getX() {
		return nativeGetX(getHandle());
	}
	
	private static native double nativeGetX(long handle);
	
	/**
	 * The native int code is turned back into a CoreKMLUnitsType by fromValue; getYUnits works the
	 * same way.
	 */
	public CoreKMLUnitsType getXUnits() {
		return CoreKMLUnitsType.fromValue(nativeGetXUnits(getHandle()));
	}
	
	private static native int nativeGetXUnits(long handle);
	
	public double getY() {
		return nativeGetY(getHandle());
	}
	
	private static native double nativeGetY(long handle);
	
	public CoreKMLUnitsType getYUnits() {
		return CoreKMLUnitsType.fromValue(nativeGetYUnits(getHandle()));
	}
	
	private static native int nativeGetYUnits(long handle);
	
	@Override
	protected void finalize() throws Throwable {
		// Exceptions from the release are printed, not propagated, so super.finalize always runs.
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreKMLImageCoordinate.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		this.mHandle = handle;
	}

	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// Only the first call passes the atomic check, so the native object is destroyed at most
		// once and the handle then reads 0.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);
}
