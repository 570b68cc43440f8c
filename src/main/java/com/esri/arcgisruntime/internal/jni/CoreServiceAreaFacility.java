package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents a facility for service area analysis.
 * <p>
 * This is the Java variant of the CoreServiceAreaFacility native type.
 */
public class CoreServiceAreaFacility {
	// A set signifying whether this object has been disposed.
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	// The pointer to the native object this class wraps.
	protected long mHandle;

	static {
		// Runs once on class load, so environment initialization precedes every native call made
		// through this class, including nativeCreateWithPoint.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
     * Creates a CoreServiceAreaFacility object from the specified handle.
     * 
     * @param handle The handle.
     * 
     * @returns the newly created object created from the specified handle.
     */
	public static CoreServiceAreaFacility createCoreServiceAreaFacilityFromHandle(final long handle) {
		CoreServiceAreaFacility instance = null;
		// A handle of 0 gives null. clone() returns that null unchanged if nativeClone yields 0.
		if (handle != 0) {
			instance = new CoreServiceAreaFacility();

			if (instance.mHandle != 0) {
				nativeDestroy(instance.mHandle);
			}

			// The new wrapper takes ownership of the handle and destroys it on dispose or
			// finalization. The caller must not destroy it again.
			instance.setHandle(handle);
		}

		return instance;
	}

	/**
     * Initializes a new instance.
     */
	protected CoreServiceAreaFacility() {

	}

	/**
     * Initializes a new instance with a provided point geometry.
     * 
     * @param geometry The geometry.
     */
	public CoreServiceAreaFacility(final CorePoint geometry) {
		// A null geometry is sent to native code as handle 0.
		this.setHandle(nativeCreateWithPoint(geometry != null ? geometry.getHandle() : 0));
	}

	/**
     * Gets the native handle.
     * 
     * @returns 	The native handle.
     */
	public long getHandle() {
		return mHandle;
	}

	/**
     * Gets the curb approach determining the side of the road features will be picked up.
     * 
     * @returns 	The curb approach.
     */
	public CoreCurbApproach getCurbApproach() {
		// The native code is mapped back through fromValue. A code with no CoreCurbApproach
		// constant throws UnsupportedOperationException.
		return CoreCurbApproach.fromValue(nativeGetCurbApproach(this.getHandle()));
	}

	/**
     * Sets the curb approach.
     * 
     * @param type the curb approach type.
     */
	public void setCurbApproach(final CoreCurbApproach type) {
		// type must be non-null. Calling getValue on null throws NullPointerException before
		// native code is reached.
		nativeSetCurbApproach(this.getHandle(), type.getValue());
	}

	/**
     * Gets current bearing.
     * 
     * @returns 	The current bearing.
     */
	public double getCurrentBearing() {
		return nativeGetCurrentBearing(this.getHandle());
	}

	/**
     * Sets the current bearing.
     * 
     * @param value The current bearing.
     */
	public void setCurrentBearing(final double value) {
		// The bearing is passed through unchanged. No range or unit check is made on the Java
		// side.
		nativeSetCurrentBearing(this.getHandle(), value);
	}

	/**
     * Gets the current bearing tolerance.
     * 
     * @returns 	The current bearing tolerance.
     */
	public double getCurrentBearingTolerance() {
		return nativeGetCurrentBearingTolerance(this.getHandle());
	}

	/**
     * Sets the current bearing tolerance.
     * 
     * @param value The current bearing tolerance.
     */
	public void setCurrentBearingTolerance(final double value) {
		// The tolerance is passed through unchanged, with no range check here.
		nativeSetCurrentBearingTolerance(this.getHandle(), value);
	}

	/**
     * Gets distance between a point and a network location.
     * 
     * @returns 	The distance between a point and a network location.
     */
	public double getDistanceToNetworkLocation() {
		return nativeGetDistanceToNetworkLocation(this.getHandle());
	}

	/**
     * Gets the facility identifier.
     * 
     * @returns 	The facility identifier.
     */
	public int getFacilityId() {
		return nativeGetFacilityId(this.getHandle());
	}

	/**
     * Sets the facility identifier.
     * 
     * @param id the facility identifier.
     */
	public void setFacilityId(final int id) {
		// The identifier is passed as given. Uniqueness among facilities is not checked on the
		// Java side.
		nativeSetFacilityId(this.getHandle(), id);
	}

	/**
     * Gets the geometry.
     * 
     * @returns 	The geometry.
     */
	public CorePoint getGeometry() {
		return CorePoint.createCorePointFromHandle(nativeGetGeometry(this.getHandle()));
	}

	/**
     * Gets the impedance cutoffs.
     * 
     * @returns 	The impedance cutoffs.
     */
	public CoreVector getImpedanceCutoffs() {
		return CoreVector.createCoreVectorFromHandle(nativeGetImpedanceCutoffs(this.getHandle()));
	}

	/**
     * Sets the impedance cutoffs.
     * 
     * @param value the impedance cutoffs.
     */
	public void setImpedanceCutoffs(final CoreVector value) {
		// Passing null sends handle 0 to native code.
		nativeSetImpedanceCutoffs(this.getHandle(), value != null ? value.getHandle() : 0);
	}

	/**
     * Gets the location status.
     * 
     * @returns 	The location status.
     */
	public CoreLocationStatus getLocationStatus() {
		// A status code with no CoreLocationStatus constant throws UnsupportedOperationException
		// rather than returning null.
		return CoreLocationStatus.fromValue(nativeGetLocationStatus(this.getHandle()));
	}

	/**
     * Gets the name of the facility.
     * 
     * @returns the name of the facility.
     */
	public String getName() {
		String name = null;
		// The name arrives as raw bytes and is decoded as UTF-8 here. A null array yields a null
		// name, and an empty array yields "".
		byte[] nameArray = nativeGetName(this.getHandle());
		if (nameArray != null) {
			try {
				name = new String(nameArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// The decoding failure is rethrown as an unchecked ArcGISRuntimeException with the
				// COMMONUSERDEFINEDFAILURE code and the original exception as its cause.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return name;
	}

	/**
     * Sets the name of the facility.
     * 
     * @param name the name of the facility.
     */
	public void setName(final String name) {
		// The name goes out as a Java String but is read back by getName as UTF-8 bytes. Null is
		// passed through unchanged.
		nativeSetName(this.getHandle(), name);
	}

	/**
     * Gets the navigation latency.
     * 
     * @returns 	The navigation latency.
     */
	public double getNavigationLatency() {
		return nativeGetNavigationLatency(this.getHandle());
	}

	/**
     * Sets the navigation latency.
     * 
     * @param latency The latency.
     */
	public void setNavigationLatency(final double latency) {
		// Latency is passed through unchanged, with no range check here.
		nativeSetNavigationLatency(this.getHandle(), latency);
	}

	/**
     * Gets the navigation speed.
     * 
     * @returns 	The navigation speed.
     */
	public double getNavigationSpeed() {
		return nativeGetNavigationSpeed(this.getHandle());
	}

	/**
     * Sets the navigation speed.
     * 
     * @param speed The navigation speed.
     */
	public void setNavigationSpeed(final double speed) {
		// Speed is passed through unchanged. Zero or negative values are not rejected on the Java
		// side.
		nativeSetNavigationSpeed(this.getHandle(), speed);
	}

	/**
     * Gets the network location.
     * 
     * @returns 	The network location.
     */
	public CoreNetworkLocation getNetworkLocation() {
		return CoreNetworkLocation.createCoreNetworkLocationFromHandle(nativeGetNetworkLocation(this.getHandle()));
	}

	/**
     * Sets the network location.
     * 
     * @param location The network location.
     */
	public void setNetworkLocation(final CoreNetworkLocation location) {
		// Passing null sends handle 0 to native code.
		nativeSetNetworkLocation(this.getHandle(), location != null ? location.getHandle() : 0);
	}

	/**
     * Gets a clone of CoreServiceAreaFacility.
     * 
     * @returns 	a clone of CoreServiceAreaFacility.
     */
	@Override
	public CoreServiceAreaFacility clone() {
		// This public override never calls super.clone, so the class does not need Cloneable. The
		// cloned handle is adopted by a new wrapper and is disposed independently of this one.
		return createCoreServiceAreaFacilityFromHandle(nativeClone(this.getHandle()));
	}

	/**
     * Gets the cost added at this facility for the specified cost type.
     * 
     * @param name the name of the cost type.
     * 
     * @returns the cost added at this facility for the specified cost type.
     */
	public double getAddedCost(final String name) {
		// The name selects the cost type and is passed unchanged, including null.
		return nativeGetAddedCost(getHandle(), name);
	}

	/**
     * Sets the cost added at this facility for the specified cost type.
     * 
     * @param name the name of the cost type.
     * @param value the cost to associate with given cost type.
     */
	public void setAddedCost(final String name, final double value) {
		// The cost is stored under the given name and is passed unchanged, including null.
		nativeSetAddedCost(getHandle(), name, value);
	}

	/**
     * Finalizes an instance of the CoreServiceAreaFacility class.
     */
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			// Disposal errors are printed rather than rethrown, so finalization continues.
			// super.finalize still runs in the finally block.
			System.err
					.println("Error - exception thrown in finalizer of CoreServiceAreaFacility.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/**
     * Sets the handle.
     * 
     * @param handle The handle.
     */
	protected void setHandle(final long handle) {
		this.mHandle = handle;
	}

	/**
     * Disposes this object and frees any native resources owned.
     * <p>
     * The caller is responsible for calling Dispose when it is finished with the object and before all references to the object go out of scope. This is done to free
     * any native resources currently owned. If Dispose is not called the native resources will not be deallocated until the finalizer is run (e.g. during a
     * garbage collection). If the finalizer runs it will delete the C++ represented by this object. If a reference to this object is still held by another class this
     * object may become invalid and attempting to access it will result in a ArcGISRuntimeException being thrown.
     */
	public void dispose() {
		disposeInner();
	}

	/**
     * Disposes this object and frees any native resources owned.
     */
	private void disposeInner() {
		// Clean up the native resources owned by this object.
		if (mDisposed.compareAndSet(false, true)) {
			// compareAndSet lets only the first of dispose or the finalizer destroy the native
			// object. The zero check skips wrappers never bound to a handle.
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}

			// Zeroing the handle makes later calls pass 0 instead of the destroyed pointer.
			this.setHandle(0);
		}
	}

	/**
     * Native backing for CoreServiceAreaFacility_clone.
     * 
     * Returns a clone of CoreServiceAreaFacility.
     * 
     * @param handle 	The handle.
     * 
     * @return 	The result of this operation.
     * @see CoreServiceAreaFacility#clone()
     */
	private static native long nativeClone(long handle);

	/**
     * Native backing for createWithPoint.
     * 
     * Constructs CoreServiceAreaFacility object with a CorePoint geometry.
     * 
     * @param handle The handle.
     * 
     * @return 	The result of this operation.
     * @see CoreServiceAreaFacility#CoreServiceAreaFacility(CorePoint)
     */
	private static native long nativeCreateWithPoint(long handle);

	/**
     * Releases any native resources associated with this object.
     * 
     * This is called from 'Dispose' and from 'finalize'.
     * 
     * @param handle   handle the handle to delete.
     */
	protected static native void nativeDestroy(long handle);

	/**
     * Native backing for getAddedCost.
     * 
     * @param handle The handle.
     * @param costType the name of the cost type.
     * 
     * @return       the cost value for given cost type 
     * @see CoreServiceAreaFacility#getAddedCost(String)
     */
	private static native double nativeGetAddedCost(long handle, String costType);

	/**
     * Native backing for getCurbApproach.
     * 
     * @param handle The handle.
     * 
     * @return 	The result of this operation.
     * @see CoreServiceAreaFacility#getCurbApproach()
     */
	private static native int nativeGetCurbApproach(long handle);

	/**
     * Native backing for getCurrentBearing.
     * 
     * @param handle The handle.
     * 
     * @return 	The result of this operation.
     * @see CoreServiceAreaFacility#getCurrentBearing()
     */
	private static native double nativeGetCurrentBearing(long handle);

	/**
     * Native backing for getCurrentBearingTolerance.
     * 
     * @param handle The handle.
     * 
     * @return 	The result of this operation.
     * @see CoreServiceAreaFacility#getCurrentBearingTolerance()
     */
	private static native double nativeGetCurrentBearingTolerance(long handle);

	/**
     * Native backing for getDistanceToNetworkLocation.
     * 
     * @param handle The handle.
     * 
     * @return 	The result of this operation.
     * @see CoreServiceAreaFacility#getDistanceToNetworkLocation()
     */
	private static native double nativeGetDistanceToNetworkLocation(long handle);

	/**
     * Native backing for getFacilityId.
     * 
     * @param handle The handle.
     * 
     * @return 	The result of this operation.
     * @see CoreServiceAreaFacility#getFacilityId()
     */
	private static native int nativeGetFacilityId(long handle);

	/**
     * Native backing for getGeometry.
     * 
     * @param handle The handle.
     * 
     * @return 	The result of this operation.
     * @see CoreServiceAreaFacility#getGeometry()
     */
	private static native long nativeGetGeometry(long handle);

	/**
     * Native backing for getImpedanceCutoffs.
     * 
     * @param handle The handle.
     * 
     * @return 	The result of this operation.
     * @see CoreServiceAreaFacility#getImpedanceCutoffs()
     */
	private static native long nativeGetImpedanceCutoffs(long handle);

	/**
     * Native backing for getLocationStatus.
     * 
     * @param handle The handle.
     * 
     * @return 	The result of this operation.
     * @see CoreServiceAreaFacility#getLocationStatus()
     */
	private static native int nativeGetLocationStatus(long handle);

	/**
     * Native backing for getName.
     * 
     * @param handle The handle.
     * 
     * @return 	The result of this operation.
     * @see CoreServiceAreaFacility#getName()
     */
	private static native byte[] nativeGetName(long handle);

	/**
     * Native backing for getNavigationLatency.
     * 
     * @param handle The handle.
     * 
     * @return 	The result of this operation.
     * @see CoreServiceAreaFacility#getNavigationLatency()
     */
	private static native double nativeGetNavigationLatency(long handle);

	/**
     * Native backing for getNavigationSpeed.
     * 
     * @param handle The handle.
     * 
     * @return 	The result of this operation.
     * @see CoreServiceAreaFacility#getNavigationSpeed()
     */
	private static native double nativeGetNavigationSpeed(long handle);

	/**
     * Native backing for getNetworkLocation.
     * 
     * @param handle The handle.
     * 
     * @return 	The result of this operation.
     * @see CoreServiceAreaFacility#getNetworkLocation()
     */
	private static native long nativeGetNetworkLocation(long handle);

	/**
     * Native backing for setAddedCost.
     * 
     * @param handle The handle.
     * @param costType the name of the cost type.
     * @param cost the cost to associate with given cost type.
     * 
     * @see CoreServiceAreaFacility#setAddedCost(String, double)
     */
	private static native void nativeSetAddedCost(long handle, String costType, double cost);

	/**
     * Native backing for setCurbApproach.
     * 
     * @param handle   the handle.
     * @param type     the curb approach type.
     */
	private static native void nativeSetCurbApproach(long handle, int type);

	/**
     * Native backing for setCurrentBearing.
     * 
     * @param handle   the handle.
     * @param bearing  the current bearing.
     */
	private static native void nativeSetCurrentBearing(long handle, double bearing);

	/**
     * Native backing for setCurrentBearingTolerance.
     * 
     * @param handle   the handle.
     * @param tolerance the current bearing tolerance.
     */
	private static native void nativeSetCurrentBearingTolerance(long handle, double tolerance);

	/**
     * Native backing for setFacilityId.
     * 
     * @param handle the handle.
     * @param id the facility identifier.
     */
	private static native void nativeSetFacilityId(long handle, int id);

	/**
     * Native backing for setImpedanceCutoffs.
     * 
     * @param handle the handle.
     * @param cutoffs the impedance cutoffs.
     */
	private static native void nativeSetImpedanceCutoffs(long handle, long cutoffs);

	/**
     * Native backing for setName.
     * 
     * @param handle the handle.
     * @param name the name.
     */
	private static native void nativeSetName(long handle, String name);

	/**
     * Native backing for setNavigationLatency.
     * 
     * @param handle the handle.
     * @param latency the navigation latency.
     */
	private static native void nativeSetNavigationLatency(long handle, double latency);

	/**
     * Native backing for setNavigationSpeed.
     * 
     * @param handle the handle.
     * @param speed the speed.
     */
	private static native void nativeSetNavigationSpeed(long handle, double speed);

	/**
     * Native backing for setNetworkLocation.
     * 
     * @param handle the handle.
     * @param location the network location.
     */
	private static native void nativeSetNetworkLocation(long handle, long location);
}
