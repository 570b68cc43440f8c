/*
 * Wraps a native simulated location source whose list of locations can be replaced directly with a
 * CoreVector, or built from a polyline, optionally with CoreSimulationParameters. The current
 * index and the iteration rate are read and written straight through to native state. Every null
 * argument is sent as handle 0.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreSimulatedLocationDataSource extends CoreLocationDataSource {

	/**
	 * Returns null for 0. Otherwise it destroys the native object created by the no-arg
	 * constructor and adopts nativeHandle in its place.
	 */
	public static CoreSimulatedLocationDataSource createCoreSimulatedLocationDataSourceFromHandle(long nativeHandle) {
		CoreSimulatedLocationDataSource object = null;
		if (nativeHandle != 0) {
			object = new CoreSimulatedLocationDataSource();
			if (object.mHandle != 0) {
				nativeDestroy(object.mHandle);
			}
			object.setHandle(nativeHandle);
		}
		return object;
	}

	public CoreSimulatedLocationDataSource() {
		super();
		this.setHandle(nativeCreate());

	}

	public int getCurrentLocationIndex() {
		return nativeGetCurrentLocationIndex(this.getHandle());
	}

	/**
	 * The Java side passes the index through unchecked.
	 */
	public void setCurrentLocationIndex(int currentLocationIndex) {
		nativeSetCurrentLocationIndex(this.getHandle(), currentLocationIndex);
	}

	public double getIterationRate() {
		return nativeGetIterationRate(this.getHandle());
	}

	public void setIterationRate(double iterationRate) {
		nativeSetIterationRate(this.getHandle(), iterationRate);
	}

	public CoreVector getLocations() {
		return CoreVector.createCoreVectorFromHandle(nativeGetLocations(this.getHandle()));
	}

	public void setLocations(CoreVector locations) {
		nativeSetLocations(this.getHandle(), (locations != null ? locations.getHandle() : 0));
	}

	public void setLocationsWithPolyline(CorePolyline polyline) {
		nativeSetLocationsWithPolyline(this.getHandle(), (polyline != null ? polyline.getHandle() : 0));
	}

	/**
	 * Either argument may be null and is then sent as 0. The polyline-only setter differs only in
	 * that it passes no parameters.
	 */
	public void setLocationsWithPolylineAndParameters(CorePolyline polyline, CoreSimulationParameters parameters) {
		nativeSetLocationsWithPolylineAndParameters(this.getHandle(), (polyline != null ? polyline.getHandle() : 0), (parameters != null ? parameters.getHandle() : 0));
	}

	private native static long nativeGetLocations(long pointer);

	private native static long nativeCreate();

	private native static int nativeGetCurrentLocationIndex(long pointer);

	private native static void nativeSetCurrentLocationIndex(long handle, int index);

	private native static double nativeGetIterationRate(long pointer);

	private native static void nativeSetIterationRate(long handle, double iterationRate);

	private native static void nativeSetLocations(long handle, long locations);

	private native static void nativeSetLocationsWithPolyline(long handle, long polyline);

	private native static void nativeSetLocationsWithPolylineAndParameters(long handle, long polyline, long simulationParameters);

}
