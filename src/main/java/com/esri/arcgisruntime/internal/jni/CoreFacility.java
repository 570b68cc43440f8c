package com.esri.arcgisruntime.internal.jni;

/**
 * Java wrapper over a native facility object. The wrapper owns the native handle in mHandle and
 * frees it at most once, either through dispose() or through the finalizer. After that, mHandle is
 * 0.
 */
public class CoreFacility {

	static {
		// Runs before any native method of this class can be called, so the runtime environment is
		// set up before the first JNI call.
		com.esri.arcgisruntime.ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Creates a {@code CoreFacility} without a native handle.
	 */
	protected CoreFacility() {
	}

	/**
	 * Natively creates a new {@code CoreFacility} using a
	 * facility point geometry.
	 *
	 * @param geometry The point location of the facility.
	 */
	public CoreFacility(com.esri.arcgisruntime.internal.jni.CorePoint geometry) {
		// A null geometry is passed to native code as handle 0. The Java CorePoint is not kept, so
		// the caller still owns it.
		setHandle(nativeCreateWithPoint(geometry != null ? geometry.getHandle() : 0));
	}

	/**
	 * Natively creates a new {@code CoreFacility}.
	 *
	 * @param geometry The point location of the facility.
	 */
	private static native long nativeCreateWithPoint(long geometry);

	/**
	 * Destroy the object represented by the provided handle.
	 *
	 * @param nativeHandle handle of object to destroy
	 */
	protected static native void nativeDestroy(
		long nativeHandle
		);

	/**
	 * Get the curb approach value for this facility.
	 *
	 * @return int The curb approach value.
	 */
	private static native int nativeGetCurbApproach(
		long handle
		);

	/**
	 * Set the curb approach type for this facility.
	 *
	 * @param curbApproach The curb approach value.
	 */
	private static native void nativeSetCurbApproach(
		long handle,
	int curbApproach
		);

	/**
	 * Get the current bearing (angle incident to a road) used in conjunction with bearingTolerance to filter the
	 * candidates for traversal that are incident to the road segment.
	 *
	 * @return double The value of current bearing.
	 */
	private static native double nativeGetCurrentBearing(
		long handle
		);

	/**
	 * Set the current bearing (angle incident to a road) used in conjunction with bearingTolerance to filter the
	 * candidates for traversal that are incident to the road segment.
	 *
	 * @param currentBearing The current bearing value in degrees.
	 */
	private static native void nativeSetCurrentBearing(
		long handle,
	double currentBearing
		);

	/**
	 * Get the maximum angle difference (in degrees) between the bearing and network edges to search for candidates.
	 *
	 * @return double The value of current bearing tolerance.
	 */
	private static native double nativeGetCurrentBearingTolerance(
		long handle
		);

	/**
	 * Set the maximum angle difference (in degrees) between the bearing and the network edges snap candidates.
	 *
	 * @param currentBearingTolerance The value for current bearing tolerance.
	 */
	private static native void nativeSetCurrentBearingTolerance(
		long handle,
	double currentBearingTolerance
		);

	/**
	 * Gets the distance in meters between the geometry and the nearest point on the edge (result of LocateAlongRoute).
	 *
	 * @return double The network location distance.
	 */
	private static native double nativeGetDistanceToNetworkLocation(
		long handle
		);

	/**
	 * Gets a unique ID for this facility within the set of all facilities used in a particular solve operation.
	 *
	 * @return int The facility ID.
	 */
	private static native int nativeGetFacilityId(
		long handle
		);

	/**
	 * Sets a unique ID for this facility within the set of all facilities used in a particular solve operation.
	 *
	 * @param facilityId the ID.
	 */
	private static native void nativeSetFacilityId(
		long handle,
	int facilityId
		);

	/**
	 * Gets the point location of the facility.
	 *
	 * @return long The handle of the geometry.
	 */
	private static native long nativeGetGeometry(
		long handle
		);

	/**
	 * Gets the impedance cutoff for this facility.
	 *
	 * @return double The value of impedance cutoff.
	 */
	private static native double nativeGetImpedanceCutoff(
		long handle
		);

	/**
	 * Sets the impedance cutoff for this facility.
	 *
	 * @param impedanceCutoff The impedance cutoff value.
	 */
	private static native void nativeSetImpedanceCutoff(
		long handle,
	double impedanceCutoff
		);

	/**
	 * Get the location status of a facility, which describes how the facility has been located with respect to the
	 * road network.
	 *
	 * @return int The location status value.
	 */
	private static native int nativeGetLocationStatus(
		long handle
		);

	/**
	 * Gets the label of the facility.
	 *
	 * @return byte[] The name as UTF-8 bytes.
	 */
	private static native byte[] nativeGetName(
		long handle
		);

	/**
	 * Sets the label of the facility.
	 *
	 * @param name The name.
	 */
	private static native void nativeSetName(
		long handle,
	String name
		);

	/**
	 * Gets the latency in milliseconds of a navigation set.
	 *
	 * @return double The latency.
	 */
	private static native double nativeGetNavigationLatency(
		long handle
		);

	/**
	 * Sets the latency in milliseconds of a navigation set.
	 *
	 * @param navigationLatency The latency.
	 */
	private static native void nativeSetNavigationLatency(
		long handle,
	double navigationLatency
		);

	/**
	 * Gets the speed in meters per second of a navigation set.
	 *
	 * @return double The speed.
	 */
	private static native double nativeGetNavigationSpeed(
		long handle
		);

	/**
	 * Sets the speed in meters per second of a navigation set.
	 *
	 * @param navigationSpeed The speed.
	 */
	private static native void nativeSetNavigationSpeed(
		long handle,
	double navigationSpeed
		);

	/**
	 * Gets the CoreNetworkLocation for this facility.
	 *
	 * @return long The handle of the network location.
	 */
	private static native long nativeGetNetworkLocation(
		long handle
		);

	/**
	 * Sets the CoreNetworkLocation for this facility.
	 *
	 * @param networkLocation The handle of the network location.
	 */
	private static native void nativeSetNetworkLocation(
		long handle,
	long networkLocation
		);

	/**
	 * Clones this Facility.
	 *
	 * @return The handle of the clone.
	 */
	private static native long nativeClone(
		long handle
		);

	/**
	 * Gets an added cost for the given network cost attribute.
	 *
	 * @param costAttribute The network cost attribute.
	 * @return double The added cost.
	 */
	private static native double nativeGetAddedCost(
		long handle,
	String costAttribute
		);

	/**
	 * Sets an added cost for the given network cost attribute.
	 *
	 * @param costAttribute The network cost attribute.
	 * @param addedCost     The added cost.
	 */
	private static native void nativeSetAddedCost(
		long handle,
	String costAttribute,
	double addedCost
		);

	/**
	 * Get the internal, native handle for this object. For internal use only.
	 */
	public long getHandle() {
		return mHandle;
	}
	/**
	 * Creates a {@link CoreFacility} from a native pointer.
	 * <p>
	 * For internal use only. Public due to Java constraints.
	 *
	 * @param nativeHandle internal, native pointer to the native object.
	 * @return an instance of this object wrapping the provided native handle.
	 */
	public static CoreFacility createCoreFacilityFromHandle(long nativeHandle) {
		// A zero handle gives null, not a wrapper around a null pointer. This lets callers pass
		// native results straight through.
		CoreFacility ret = null;
		if (nativeHandle != 0) {
			ret = new CoreFacility();
			// The protected constructor sets no handle, so this branch only matters if a subclass
			// constructor assigns one. Freeing it first stops that native object from leaking when
			// it is overwritten.
			if (ret.mHandle != 0) {
				nativeDestroy(ret.mHandle);
			}
			// From here the wrapper takes ownership of nativeHandle, and disposing or finalizing
			// it will destroy the native object.
			ret.setHandle(nativeHandle);
		}
		return ret;
	}

	/**
	 * Gets the curb approach type for this facility. Used in
	 * conjunction with the (#curbApproachType) of a Stop, it
	 * dictates whether a vehicle will drive past a stop in order
	 * to reach the facility, or drive to the stop and turn around,
	 * in order to reach the facility.
	 *
	 * @return The {@code CoreCurbApproach} enumeration.
	 */
	public com.esri.arcgisruntime.internal.jni.CoreCurbApproach getCurbApproach() {
		// fromValue maps the native int back to the enum. A value with no matching constant makes
		// it throw, not return null.
		return com.esri.arcgisruntime.internal.jni.CoreCurbApproach.fromValue(nativeGetCurbApproach(getHandle()));
	}

	/**
	 * Sets the curb approach type for this facility. Used in
	 * conjunction with the (#curbApproachType) of a Stop, it
	 * dictates whether a vehicle will drive past a stop in order
	 * to reach the facility, or drive to the stop and turn around,
	 * in order to reach the facility.
	 *
	 * @param curbApproach The {@code CoreCurbApproach}.
	 */
	public void setCurbApproach(com.esri.arcgisruntime.internal.jni.CoreCurbApproach curbApproach) {
		// A null curbApproach throws NullPointerException here, before any native call.
		nativeSetCurbApproach(getHandle(), curbApproach.getValue());
	}

	/**
	 * Gets the current bearing (angle incident to a road) used in
	 * conjunction with bearingTolerance to filter the candidates
	 * for traversal that are incident to the road segment.
	 *
	 * @return The value of current bearing.
	 */
	public double getCurrentBearing() {
		return nativeGetCurrentBearing(getHandle());
	}

	/**
	 * Sets the current bearing (angle incident to a road) used in
	 * conjunction with bearingTolerance to filter the candidates
	 * for traversal that are incident to the road segment.
	 *
	 * @param currentBearing The current bearing value in degrees.
	 */
	public void setCurrentBearing(double currentBearing) {
		nativeSetCurrentBearing(getHandle(), currentBearing);
	}

	/**
	 * Gets the maximum angle difference (in degrees) between the
	 * bearing and network edges to search for candidates.
	 *
	 * @return The value of current bearing tolerance.
	 */
	public double getCurrentBearingTolerance() {
		return nativeGetCurrentBearingTolerance(getHandle());
	}

	/**
	 * Sets the maximum angle difference (in degrees) between the
	 * bearing and the network edges snap candidates.
	 *
	 * @param currentBearingTolerance The value for current bearing tolerance.
	 */
	public void setCurrentBearingTolerance(double currentBearingTolerance) {
		nativeSetCurrentBearingTolerance(getHandle(), currentBearingTolerance);
	}

	/**
	 * Gets the distance in meters between the geometry and the
	 * nearest point on the edge (result of LocateAlongRoute).
	 *
	 * @return The network location distance.
	 */
	public double getDistanceToNetworkLocation() {
		return nativeGetDistanceToNetworkLocation(getHandle());
	}

	/**
	 * Gets a unique ID for this facility within the set of all
	 * facilities used in a particular solve operation.
	 *
	 * @return The ID.
	 */
	public int getFacilityId() {
		return nativeGetFacilityId(getHandle());
	}

	/**
	 * Sets a unique ID for this facility within the set of all
	 * facilities used in a particular solve operation.
	 *
	 * @param facilityId The ID.
	 */
	public void setFacilityId(int facilityId) {
		nativeSetFacilityId(getHandle(), facilityId);
	}

	/**
	 * Gets the point location of the facility.
	 *
	 * @return The geometry.
	 */
	public com.esri.arcgisruntime.internal.jni.CorePoint getGeometry() {
		// The returned CorePoint wraps its own handle and must be disposed on its own. It is null
		// when native code reports no geometry.
		return com.esri.arcgisruntime.internal.jni.CorePoint.createCorePointFromHandle(nativeGetGeometry(getHandle()));
	}

	/**
	 * Gets the impedance cutoff for this facility.
	 *
	 * @return The value of impedance cutoff.
	 */
	public double getImpedanceCutoff() {
		return nativeGetImpedanceCutoff(getHandle());
	}

	/**
	 * Sets the impedance cutoff for this facility.
	 *
	 * @param impedanceCutoff The impedance cutoff value.
	 */
	public void setImpedanceCutoff(double impedanceCutoff) {
		nativeSetImpedanceCutoff(getHandle(), impedanceCutoff);
	}

	/**
	 * Gets the location status of a facility, which describes how
	 * the facility has been located with respect to the road
	 * network.
	 *
	 * @return The {@code CoreLocationStatus} enumeration.
	 */
	public com.esri.arcgisruntime.internal.jni.CoreLocationStatus getLocationStatus() {
		return com.esri.arcgisruntime.internal.jni.CoreLocationStatus.fromValue(nativeGetLocationStatus(getHandle()));
	}

	/**
	 * Gets the label of the facility.
	 *
	 * @return The name.
	 */
	public String getName() {
		String ret = null;
		byte[] nativeArray = nativeGetName(getHandle());
		if (nativeArray != null) {
			try {
				// The native getter returns UTF-8 bytes, not a Java string, so they are decoded
				// here. A null array gives a null name.
				ret = new String(nativeArray, "UTF-8");
			} catch (java.io.UnsupportedEncodingException ex) {
				// UTF-8 support is required of every Java platform, so this path is not expected
				// in practice. It turns the checked exception into a runtime error.
				throw new com.esri.arcgisruntime.ArcGISRuntimeException(
					com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
					null,
					null,
					ex);
			}
		}
		return ret;
	}

	/**
	 * Sets the label of the facility.
	 *
	 * @param name The name.
	 */
	public void setName(String name) {
		nativeSetName(getHandle(), name);
	}

	/**
	 * Gets the latency in milliseconds of a navigation set.
	 *
	 * @return The latency.
	 */
	public double getNavigationLatency() {
		return nativeGetNavigationLatency(getHandle());
	}

	/**
	 * Sets the latency in milliseconds of a navigation set.
	 *
	 * @param navigationLatency The latency.
	 */
	public void setNavigationLatency(double navigationLatency) {
		nativeSetNavigationLatency(getHandle(), navigationLatency);
	}

	/**
	 * Gets the speed in meters per second of a navigation set.
	 *
	 * @return The speed.
	 */
	public double getNavigationSpeed() {
		return nativeGetNavigationSpeed(getHandle());
	}

	/**
	 * Sets the speed in meters per second of a navigation set.
	 *
	 * @param navigationSpeed The speed.
	 */
	public void setNavigationSpeed(double navigationSpeed) {
		nativeSetNavigationSpeed(getHandle(), navigationSpeed);
	}

	/**
	 * Gets the CoreNetworkLocation for this facility.
	 *
	 * @return The network location.
	 */
	public com.esri.arcgisruntime.internal.jni.CoreNetworkLocation getNetworkLocation() {
		// A 0 handle gives null. Otherwise the result is a new wrapper that owns its own native
		// reference.
		return com.esri.arcgisruntime.internal.jni.CoreNetworkLocation
			.createCoreNetworkLocationFromHandle(nativeGetNetworkLocation(getHandle()));
	}

	/**
	 * Sets the CoreNetworkLocation for this facility.
	 *
	 * @param networkLocation The network location.
	 */
	public void setNetworkLocation(com.esri.arcgisruntime.internal.jni.CoreNetworkLocation networkLocation) {
		// Null clears the network location by passing handle 0 to native code.
		nativeSetNetworkLocation(getHandle(), networkLocation != null ? networkLocation.getHandle() : 0);
	}

	/**
	 * The handle to the native, underlying object for this object.
	 */
	protected long mHandle;

	/** Object disposed. */
	private final java.util.concurrent.atomic.AtomicBoolean mDisposed = new java.util.concurrent.atomic.AtomicBoolean(
		false);

	/**
	 * Natively create a {@link CoreFacility} from an existing instance.
	 *
	 * @return a new instance that is a clone of {@code this}.
	 */
	@Override
	public com.esri.arcgisruntime.internal.jni.CoreFacility clone() {
		// The clone is a separate native object with its own handle. Disposing one does not affect
		// the other.
		return createCoreFacilityFromHandle(nativeClone(getHandle()));
	}

	/**
	 * Gets an added cost for the given network cost attribute.
	 *
	 * @param costAttribute The network cost attribute.
	 * @return The added cost.
	 */
	public double getAddedCost(String costAttribute) {
		return nativeGetAddedCost(getHandle(), costAttribute);
	}

	/**
	 * Sets an added cost for the given network cost attribute.
	 *
	 * @param costAttribute The network cost attribute.
	 * @param addedCost     The added cost.
	 */
	public void setAddedCost(String costAttribute, double addedCost) {
		nativeSetAddedCost(getHandle(), costAttribute, addedCost);
	}

	/**
	 * Finalizer needed to ensure objects are disposed from native memory through factory's destroy method.
	 */
	@Override
	protected void finalize() throws Throwable {
		// Finalizers must not throw, so failures are logged and super.finalize() still runs.
		try {

			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreFacility.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Sets the {@link CoreFacility}'s native handle.
	 *
	 * @param nativeHandle new native handle.
	 */
	protected void setHandle(long nativeHandle) {
		mHandle = nativeHandle;
	}

	/**
	 * Disposes resources for this object.
	 */
	public void dispose() {

		disposeInner();
	}

	/**
	 * Disposes the native handle, at most once.
	 */
	private void disposeInner() {

		// compareAndSet makes dispose() and finalize() safe to race. Only the first caller
		// destroys the handle.
		if (mDisposed.compareAndSet(false, true)) {

			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Resetting to 0 makes later native calls receive a null handle instead of a freed
			// pointer.
			setHandle(0);
		}
	}
}
