/*
 * Wraps a native route object held as a long handle. Its maneuvers, stops, geometry, name, start
 * and end times, lengths, durations and costs are read by passing that handle to static native
 * methods. Outside subclasses, instances come from createCoreRouteFromHandle, because the
 * constructor is protected and sets no handle. dispose and the finalizer share disposeInner, which
 * destroys the native object at most once and then zeroes the handle. Calls made after disposal
 * pass a handle of 0 to the native side.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRoute {
	static {
		// Runs once when the class is initialized, so it comes before the factory or any native
		// method of this class.
		com.esri.arcgisruntime.ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Flipped once by disposeInner, so dispose and finalize together release the handle a single
	 * time.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	/**
	 * Zero means no native object is held. A nonzero value is adopted through the factory.
	 */
	protected long mHandle;

	/**
	 * A handle of 0 returns null instead of an empty wrapper. Any other value is stored as is
	 * through setHandle.
	 */
	public static CoreRoute createCoreRouteFromHandle(long handle) {
		CoreRoute cls = null;

		if (handle != 0) {
			cls = new CoreRoute();

			if (cls.mHandle != 0) {
				nativeDestroy(cls.mHandle);
			}

			cls.setHandle(handle);
		}
		return cls;
	}

	protected CoreRoute() {
	}

	public long getHandle() {
		return mHandle;
	}

	public CoreArray getDirectionManeuvers() {
		long result = nativeGetDirectionManeuvers(getHandle());
		return CoreArray.createFromHandle(result);
	}

	public CoreDateTime getEndTime() {
		long result = nativeGetEndTime(getHandle());
		return CoreDateTime.createCoreDateTimeFromHandle(result);
	}

	public double getEndTimeShift() {
		return nativeGetEndTimeShift(getHandle());
	}

	public CorePolyline getRouteGeometry() {
		long result = nativeGetRouteGeometry(getHandle());
		return CorePolyline.createCorePolylineFromHandle(result);
	}

	/**
	 * The native side returns the name as bytes, which are decoded as UTF-8, and a null array
	 * gives a null name. The checked encoding exception is rethrown as an unchecked
	 * ArcGISRuntimeException carrying the COMMONUSERDEFINEDFAILURE code.
	 */
	public String getRouteName() {
		byte[] byteArray = nativeGetRouteName(getHandle());

		String returnVal = null;

		if (byteArray != null) {
			try {
				returnVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException wrapped) {
				throw new ArcGISRuntimeException(
						CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ErrorDomain.ARCGIS_RUNTIME, null, null, wrapped);
			}
		}

		return returnVal;
	}

	public CoreDateTime getStartTime() {
		long result = nativeGetStartTime(getHandle());
		return CoreDateTime.createCoreDateTimeFromHandle(result);
	}

	public double getStartTimeShift() {
		return nativeGetStartTimeShift(getHandle());
	}

	public CoreArray getStops() {
		long result = nativeGetStops(getHandle());
		return CoreArray.createFromHandle(result);
	}

	public double getTotalLength() {
		return nativeGetTotalLength(getHandle());
	}

	public double getTotalTime() {
		return nativeGetTotalTime(getHandle());
	}

	public double getTravelTime() {
		return nativeGetTravelTime(getHandle());
	}

	public double getViolationTime() {
		return nativeGetViolationTime(getHandle());
	}

	public double getWaitTime() {
		return nativeGetWaitTime(getHandle());
	}

	// <param>units, String.</param>
	public double getCost(String units) {
		// The units string goes to native unchanged.
		return nativeGetCost(getHandle(), units);
	}

	/**
	 * Errors from disposal are printed to standard error instead of thrown. super.finalize runs in
	 * the finally block either way.
	 */
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		}
		catch (Exception e) {
			System.err
					.println("Error - exception thrown in finalizer of CoreRoute.\n"
							+ e.getMessage());
			e.printStackTrace();
		}
		finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	public void dispose() {
		disposeInner();
	}

	/**
	 * compareAndSet lets only the first caller through. A dispose followed by finalization, or two
	 * threads disposing at once, therefore cannot call nativeDestroy twice.
	 */
	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	/**
	 * Each native accessor takes the raw handle as cPtr. Long results are handles handed to
	 * wrapper factories, and byte arrays are UTF-8 text.
	 */
	private static native long nativeGetDirectionManeuvers(long cPtr);

	private static native long nativeGetEndTime(long cPtr);

	private static native double nativeGetEndTimeShift(long cPtr);

	private static native long nativeGetRouteGeometry(long cPtr);

	private static native byte[] nativeGetRouteName(long cPtr);

	private static native long nativeGetStartTime(long cPtr);

	private static native double nativeGetStartTimeShift(long cPtr);

	private static native long nativeGetStops(long cPtr);

	private static native double nativeGetTotalLength(long cPtr);

	private static native double nativeGetTotalTime(long cPtr);

	private static native double nativeGetTravelTime(long cPtr);

	private static native double nativeGetViolationTime(long cPtr);

	private static native double nativeGetWaitTime(long cPtr);

	// <param>units, String (native method argument).</param>
	private static native double nativeGetCost(long cPtr, String units);

	/**
	 * Protected and static, so subclasses can also call it with a handle.
	 */
	protected static native void nativeDestroy(long cPtr);
}
