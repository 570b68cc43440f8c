/*
 * Holds the settings for a routing request in a native object reached through a long handle. The
 * settings cover stops and barriers (given either as vectors or as feature tables with queries),
 * travel mode, start time, output spatial reference, directions options, return flags and
 * per-layer search where clauses. Each getter and setter passes the handle to a static native
 * method and converts values on the way: enums become their integer codes, wrapper objects become
 * their handles (null becomes 0), and returned text is decoded as UTF-8. Unlike the route and
 * result wrappers, the public constructor creates a native object itself, and clone asks the
 * native side for a copy. dispose and the finalizer share disposeInner, which destroys the native
 * object once and zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRouteParameters {
	static {
		// Class initialization runs this before the constructor's nativeCreate or any other native
		// call of this class.
		com.esri.arcgisruntime.ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Guards disposeInner, so the native object is destroyed at most once across dispose and
	 * finalize.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	/**
	 * Zero means no native object is held. The value is set by the constructor or the factory, and
	 * zeroed on disposal.
	 */
	protected long mHandle;

	/**
	 * Adopts an existing native handle. Because the public constructor has already called
	 * nativeCreate, the new wrapper may own a fresh native object; that object is destroyed first
	 * so it is not lost when setHandle overwrites the field. A handle of 0 returns null without
	 * constructing anything, so clone, for example, returns null when nativeClone yields 0.
	 */
	public static
			CoreRouteParameters
			createCoreRouteParametersFromHandle(long handle) {
		CoreRouteParameters cls = null;

		if (handle != 0) {
			cls = new CoreRouteParameters();

			if (cls.mHandle != 0) {
				nativeDestroy(cls.mHandle);
			}

			cls.setHandle(handle);
		}
		return cls;
	}

	/**
	 * Allocates a new native parameters object. The result is stored even if it is 0, and in that
	 * case disposal skips nativeDestroy.
	 */
	public CoreRouteParameters() {
		long nativeHandle = nativeCreate();
		setHandle(nativeHandle);
	}

	public long getHandle() {
		return mHandle;
	}

	public CoreVector getAccumulateAttributeNames() {
		// The attribute names come back as a vector handle, which is wrapped by CoreVector's
		// factory.
		long result = nativeGetAccumulateAttributeNames(getHandle());
		return CoreVector.createCoreVectorFromHandle(result);
	}

	// <param>attributeNames, Vector~String**.</param>
	public void setAccumulateAttributeNames(CoreVector attributeNames) {
		// A null vector is sent as handle 0. The Java wrapper is neither stored nor disposed here,
		// so the caller keeps responsibility for it.
		nativeSetAccumulateAttributeNames(getHandle(),
				attributeNames != null ? attributeNames.getHandle() : 0);
	}

	public CoreUnitSystem getDirectionsDistanceUnits() {
		// The native int code is mapped through CoreUnitSystem.fromValue.
		int result = nativeGetDirectionsDistanceUnits(getHandle());
		return CoreUnitSystem.fromValue(result);
	}

	// <param>unitSystem, UnitSystem.</param>
	public void setDirectionsDistanceUnits(CoreUnitSystem unitSystem) {
		// unitSystem must be non-null; calling getValue on null throws NullPointerException before
		// any native call.
		nativeSetDirectionsDistanceUnits(getHandle(), unitSystem.getValue());
	}

	public String getDirectionsLanguage() {
		// Decoded as UTF-8, and a null array gives null. An encoding failure is rethrown as
		// ArcGISRuntimeException with the COMMONUSERDEFINEDFAILURE code.
		byte[] byteArray = nativeGetDirectionsLanguage(getHandle());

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

	// <param>language, String.</param>
	public void setDirectionsLanguage(String language) {
		// Unlike the getter, no byte conversion happens here; the String is handed to native as
		// is.
		nativeSetDirectionsLanguage(getHandle(), language);
	}

	public CoreDirectionsStyle getDirectionsStyle() {
		int result = nativeGetDirectionsStyle(getHandle());
		return CoreDirectionsStyle.fromValue(result);
	}

	public void setDirectionsStyle(CoreDirectionsStyle style) {
		// style must be non-null, for the same reason as the units setter.
		nativeSetDirectionsStyle(getHandle(), style.getValue());
	}

	/**
	 * This flag and the boolean options that follow (preserve first and last stop, and return
	 * directions, barriers, routes and stops) live only in the native object. Nothing is cached in
	 * Java, so each read calls the native side.
	 */
	public boolean getFindBestSequence() {
		return nativeGetFindBestSequence(getHandle());
	}

	// <param>findBestSequence, Boolean.</param>
	public void setFindBestSequence(boolean findBestSequence) {
		nativeSetFindBestSequence(getHandle(), findBestSequence);
	}

	public CoreSpatialReference getOutputSpatialReference() {
		// The handle is wrapped through CoreSpatialReference's factory.
		long result = nativeGetOutputSpatialReference(getHandle());
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(result);
	}

	public
			void
			setOutputSpatialReference(CoreSpatialReference outputSpatialReference) {
		// A null spatial reference is sent as handle 0.
		nativeSetOutputSpatialReference(
				getHandle(),
				outputSpatialReference != null ? outputSpatialReference
						.getHandle() : 0);
	}

	public boolean getPreserveFirstStop() {
		return nativeGetPreserveFirstStop(getHandle());
	}

	// <param>preserveFirstStop, Boolean.</param>
	public void setPreserveFirstStop(boolean preserveFirstStop) {
		nativeSetPreserveFirstStop(getHandle(), preserveFirstStop);
	}

	public boolean getPreserveLastStop() {
		return nativeGetPreserveLastStop(getHandle());
	}

	// <param>preserveLastStop, Boolean.</param>
	public void setPreserveLastStop(boolean preserveLastStop) {
		nativeSetPreserveLastStop(getHandle(), preserveLastStop);
	}

	public boolean getReturnDirections() {
		return nativeGetReturnDirections(getHandle());
	}

	// <param>returnDirections, Boolean.</param>
	public void setReturnDirections(boolean returnDirections) {
		nativeSetReturnDirections(getHandle(), returnDirections);
	}

	public boolean getReturnPointBarriers() {
		return nativeGetReturnPointBarriers(getHandle());
	}

	// <param>returnPointBarriers, Boolean.</param>
	public void setReturnPointBarriers(boolean returnPointBarriers) {
		nativeSetReturnPointBarriers(getHandle(), returnPointBarriers);
	}

	public boolean getReturnPolygonBarriers() {
		return nativeGetReturnPolygonBarriers(getHandle());
	}

	// <param>returnPolygonBarriers, Boolean.</param>
	public void setReturnPolygonBarriers(boolean returnPolygonBarriers) {
		nativeSetReturnPolygonBarriers(getHandle(), returnPolygonBarriers);
	}

	public boolean getReturnPolylineBarriers() {
		return nativeGetReturnPolylineBarriers(getHandle());
	}

	// <param>returnPolylineBarriers, Boolean.</param>
	public void setReturnPolylineBarriers(boolean returnPolylineBarriers) {
		nativeSetReturnPolylineBarriers(getHandle(), returnPolylineBarriers);
	}

	public boolean getReturnRoutes() {
		return nativeGetReturnRoutes(getHandle());
	}

	// <param>returnRoutes, Boolean.</param>
	public void setReturnRoutes(boolean returnRoutes) {
		nativeSetReturnRoutes(getHandle(), returnRoutes);
	}

	public boolean getReturnStops() {
		return nativeGetReturnStops(getHandle());
	}

	// <param>returnStops, Boolean.</param>
	public void setReturnStops(boolean returnStops) {
		nativeSetReturnStops(getHandle(), returnStops);
	}

	public CoreRouteShapeType getRouteShapeType() {
		// The native code is mapped through CoreRouteShapeType.fromValue: 0, 1 or 2 give NONE,
		// STRAIGHTLINE or TRUESHAPEWITHMEASURES, and any other code throws
		// UnsupportedOperationException.
		int result = nativeGetRouteShapeType(getHandle());
		return CoreRouteShapeType.fromValue(result);
	}

	public void setRouteShapeType(CoreRouteShapeType type) {
		// type must be non-null; for example, STRAIGHTLINE sends 1.
		nativeSetRouteShapeType(getHandle(), type.getValue());
	}

	public CoreDateTime getStartTime() {
		// The handle is wrapped through CoreDateTime's factory.
		long result = nativeGetStartTime(getHandle());
		return CoreDateTime.createCoreDateTimeFromHandle(result);
	}

	// <param>startTime, ::DateTime~std::shared_ptr<DateTime>*.</param>
	public void setStartTime(CoreDateTime startTime) {
		// A null start time is sent as handle 0.
		nativeSetStartTime(getHandle(), startTime != null ? startTime
				.getHandle() : 0);
	}

	public CoreTravelMode getTravelMode() {
		// The handle is wrapped through CoreTravelMode's factory.
		long result = nativeGetTravelMode(getHandle());
		return CoreTravelMode.createCoreTravelModeFromHandle(result);
	}

	// <param>travelMode, TravelMode~TravelModeBase*.</param>
	public void setTravelMode(CoreTravelMode travelMode) {
		// A null travel mode is sent as handle 0.
		nativeSetTravelMode(getHandle(), travelMode != null ? travelMode
				.getHandle() : 0);
	}

	/**
	 * Stops and each of the three barrier kinds are cleared through separate native calls, and
	 * each call takes only the handle.
	 */
	public void clearPointBarriers() {
		nativeClearPointBarriers(getHandle());
	}

	public void clearPolygonBarriers() {
		nativeClearPolygonBarriers(getHandle());
	}

	public void clearPolylineBarriers() {
		nativeClearPolylineBarriers(getHandle());
	}

	public void clearStops() {
		nativeClearStops(getHandle());
	}

	/**
	 * Overrides Object.clone with a covariant return type, without calling super.clone and without
	 * throwing CloneNotSupportedException. The copy is made natively and adopted through the
	 * factory, which first runs the public constructor: that nativeCreate object is destroyed
	 * before the cloned handle is stored. The clone is disposed independently of this object.
	 */
	public
			CoreRouteParameters
			clone() {
		long result = nativeClone(getHandle());
		return CoreRouteParameters.createCoreRouteParametersFromHandle(result);
	}

	// <param>layerName, String.</param>
	public String getSearchWhereClause(String layerName) {
		// layerName selects which layer's clause is read. The bytes are decoded like the other
		// strings, and a null array gives null.
		byte[] byteArray = nativeGetSearchWhereClause(getHandle(), layerName);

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

	// <param>pointBarriers, PointBarrierVector**.</param>
	public void setPointBarriers(CoreVector pointBarriers) {
		// A null vector is sent as handle 0.
		nativeSetPointBarriers(getHandle(), pointBarriers != null ? pointBarriers
				.getHandle() : 0);
	}

	// <param>pointBarrierFeatures, ArcGISFeatureTable.</param>
	// <param>pointBarriersQuery, QueryParameters*.</param>
	public
			void
			setPointBarriersWithFeatureTable(
					CoreArcGISFeatureTable pointBarrierFeatures,
					CoreQueryParameters pointBarriersQuery) {
		// Stops and barriers can also come from a feature table plus a query. Each argument is
		// checked for null on its own and sent as 0 if absent, so a table may be passed without a
		// query.
		nativeSetPointBarriersWithFeatureTable(getHandle(),
				pointBarrierFeatures != null ? pointBarrierFeatures.getHandle()
						: 0, pointBarriersQuery != null ? pointBarriersQuery
						.getHandle() : 0);
	}

	// <param>polygonBarriers, PolygonBarrierVector**.</param>
	public void setPolygonBarriers(CoreVector polygonBarriers) {
		// A null vector is sent as handle 0.
		nativeSetPolygonBarriers(getHandle(), polygonBarriers != null ? polygonBarriers
				.getHandle() : 0);
	}

	// <param>polygonBarrierFeatures, ArcGISFeatureTable.</param>
	// <param>polygonBarriersQuery, QueryParameters*.</param>
	public
			void
			setPolygonBarriersWithFeatureTable(
					CoreArcGISFeatureTable polygonBarrierFeatures,
					CoreQueryParameters polygonBarriersQuery) {
		// Same pattern as the point barrier version: each null argument becomes 0 independently.
		nativeSetPolygonBarriersWithFeatureTable(getHandle(),
				polygonBarrierFeatures != null ? polygonBarrierFeatures
						.getHandle() : 0,
				polygonBarriersQuery != null ? polygonBarriersQuery.getHandle()
						: 0);
	}

	// <param>polylineBarriers, PolylineBarrierVector**.</param>
	public void setPolylineBarriers(CoreVector polylineBarriers) {
		// A null vector is sent as handle 0.
		nativeSetPolylineBarriers(getHandle(), polylineBarriers != null ? polylineBarriers
				.getHandle() : 0);
	}

	// <param>polylineBarrierFeatures, ArcGISFeatureTable.</param>
	// <param>polylineBarriersQuery, QueryParameters*.</param>
	public
			void
			setPolylineBarriersWithFeatureTable(
					CoreArcGISFeatureTable polylineBarrierFeatures,
					CoreQueryParameters polylineBarriersQuery) {
		// Same pattern: the table and query handles are each 0 when null.
		nativeSetPolylineBarriersWithFeatureTable(getHandle(),
				polylineBarrierFeatures != null ? polylineBarrierFeatures
						.getHandle() : 0,
				polylineBarriersQuery != null ? polylineBarriersQuery
						.getHandle() : 0);
	}

	// <param>layerName, String.</param>
	// <param>whereClause, String&.</param>
	public
			void
			setSearchWhereClause(String layerName, String whereClause) {
		// Both strings go to native unchanged. The clause is keyed by layer name and read back
		// with getSearchWhereClause.
		nativeSetSearchWhereClause(getHandle(), layerName, whereClause);
	}

	// <param>stops, StopVector**.</param>
	public void setStops(CoreVector stops) {
		// A null stop vector is sent as handle 0.
		nativeSetStops(getHandle(), stops != null ? stops.getHandle() : 0);
	}

	// <param>stopFeatures, ArcGISFeatureTable.</param>
	// <param>stopsQuery, QueryParameters*.</param>
	public void setStopsWithFeatureTable(
			CoreArcGISFeatureTable stopFeatures, CoreQueryParameters stopsQuery) {
		// The stop table and query are each sent as 0 when null.
		nativeSetStopsWithFeatureTable(getHandle(), stopFeatures != null ? stopFeatures
				.getHandle() : 0, stopsQuery != null ? stopsQuery.getHandle()
				: 0);
	}

	/**
	 * Errors from disposal are printed to standard error instead of thrown, and super.finalize
	 * runs in the finally block either way.
	 */
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		}
		catch (Exception e) {
			System.err
					.println("Error - exception thrown in finalizer of CoreRouteParameters.\n"
							+ e.getMessage());
			e.printStackTrace();
		}
		finally {
			super.finalize();
		}
	}

	/**
	 * Only stores the value and does not destroy a handle held before, which is why the factory
	 * destroys first.
	 */
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	public void dispose() {
		disposeInner();
	}

	/**
	 * compareAndSet admits only the first caller, so dispose and the finalizer never both reach
	 * nativeDestroy.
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
	 * Each native method takes the raw handle as cPtr. Object arguments arrive as handles, with 0
	 * for null.
	 */
	private static native void nativeClearPointBarriers(long cPtr);

	private static native void nativeClearPolygonBarriers(long cPtr);

	private static native void nativeClearPolylineBarriers(long cPtr);

	private static native void nativeClearStops(long cPtr);

	/**
	 * Called only by clone; the returned handle is adopted through the factory.
	 */
	private static native long nativeClone(long cPtr);

	/**
	 * Takes no handle and is called only by the public constructor.
	 */
	private static native long nativeCreate();

	private static native long nativeGetAccumulateAttributeNames(long cPtr);

	private static native int nativeGetDirectionsDistanceUnits(long cPtr);

	private static native byte[] nativeGetDirectionsLanguage(long cPtr);

	private static native int nativeGetDirectionsStyle(long cPtr);

	private static native boolean nativeGetFindBestSequence(long cPtr);

	private static native long nativeGetOutputSpatialReference(long cPtr);

	private static native boolean nativeGetPreserveFirstStop(long cPtr);

	private static native boolean nativeGetPreserveLastStop(long cPtr);

	private static native boolean nativeGetReturnDirections(long cPtr);

	private static native boolean nativeGetReturnPointBarriers(long cPtr);

	private static native boolean nativeGetReturnPolygonBarriers(long cPtr);

	private static native boolean nativeGetReturnPolylineBarriers(long cPtr);

	private static native boolean nativeGetReturnRoutes(long cPtr);

	private static native boolean nativeGetReturnStops(long cPtr);

	private static native int nativeGetRouteShapeType(long cPtr);

	// <param>layerName, String (native method argument).</param>
	private static native byte[] nativeGetSearchWhereClause(long cPtr,
			String layerName);

	private static native long nativeGetStartTime(long cPtr);

	private static native long nativeGetTravelMode(long cPtr);

	// <param>attributeNames, Vector~String** (native method argument).</param>
	private static native
			void
			nativeSetAccumulateAttributeNames(long cPtr, long attributeNames);

	// <param>unitSystem, UnitSystem (native method argument).</param>
	private static native void nativeSetDirectionsDistanceUnits(long cPtr,
			int unitSystem);

	// <param>language, String (native method argument).</param>
	private static native void nativeSetDirectionsLanguage(long cPtr,
			String language);

	private static native void nativeSetDirectionsStyle(long cPtr, int style);

	// <param>findBestSequence, Boolean (native method argument).</param>
	private static native void nativeSetFindBestSequence(long cPtr,
			boolean findBestSequence);

	private static native void nativeSetOutputSpatialReference(long cPtr,
			long outputSpatialReference);

	// <param>pointBarriers, PointBarrierVector** (native method argument).</param>
	private static native void nativeSetPointBarriers(long cPtr,
			long pointBarriers);

	// <param>pointBarrierFeatures, ArcGISFeatureTable (native method argument).</param>
	// <param>pointBarriersQuery, QueryParameters* (native method argument).</param>
	private static native
			void
			nativeSetPointBarriersWithFeatureTable(long cPtr,
					long pointBarrierFeatures, long pointBarriersQuery);

	// <param>polygonBarriers, PolygonBarrierVector** (native method argument).</param>
	private static native void nativeSetPolygonBarriers(long cPtr,
			long polygonBarriers);

	// <param>polygonBarrierFeatures, ArcGISFeatureTable (native method argument).</param>
	// <param>polygonBarriersQuery, QueryParameters* (native method argument).</param>
	private static native
			void
			nativeSetPolygonBarriersWithFeatureTable(long cPtr,
					long polygonBarrierFeatures, long polygonBarriersQuery);

	// <param>polylineBarriers, PolylineBarrierVector** (native method argument).</param>
	private static native void nativeSetPolylineBarriers(long cPtr,
			long polylineBarriers);

	// <param>polylineBarrierFeatures, ArcGISFeatureTable (native method argument).</param>
	// <param>polylineBarriersQuery, QueryParameters* (native method argument).</param>
	private static native
			void
			nativeSetPolylineBarriersWithFeatureTable(long cPtr,
					long polylineBarrierFeatures, long polylineBarriersQuery);

	// <param>preserveFirstStop, Boolean (native method argument).</param>
	private static native void nativeSetPreserveFirstStop(long cPtr,
			boolean preserveFirstStop);

	// <param>preserveLastStop, Boolean (native method argument).</param>
	private static native void nativeSetPreserveLastStop(long cPtr,
			boolean preserveLastStop);

	// <param>returnDirections, Boolean (native method argument).</param>
	private static native void nativeSetReturnDirections(long cPtr,
			boolean returnDirections);

	// <param>returnPointBarriers, Boolean (native method argument).</param>
	private static native void nativeSetReturnPointBarriers(long cPtr,
			boolean returnPointBarriers);

	// <param>returnPolygonBarriers, Boolean (native method argument).</param>
	private static native void nativeSetReturnPolygonBarriers(long cPtr,
			boolean returnPolygonBarriers);

	// <param>returnPolylineBarriers, Boolean (native method argument).</param>
	private static native void nativeSetReturnPolylineBarriers(long cPtr,
			boolean returnPolylineBarriers);

	// <param>returnRoutes, Boolean (native method argument).</param>
	private static native void nativeSetReturnRoutes(long cPtr,
			boolean returnRoutes);

	// <param>returnStops, Boolean (native method argument).</param>
	private static native void nativeSetReturnStops(long cPtr,
			boolean returnStops);

	private static native void nativeSetRouteShapeType(long cPtr, int type);

	// <param>layerName, String (native method argument).</param>
	// <param>whereClause, String& (native method argument).</param>
	private static native void nativeSetSearchWhereClause(long cPtr,
			String layerName, String whereClause);

	// <param>startTime, ::DateTime~std::shared_ptr<DateTime>* (native method argument).</param>
	private static native void nativeSetStartTime(long cPtr, long startTime);

	// <param>stops, StopVector** (native method argument).</param>
	private static native void nativeSetStops(long cPtr, long stops);

	// <param>stopFeatures, ArcGISFeatureTable (native method argument).</param>
	// <param>stopsQuery, QueryParameters* (native method argument).</param>
	private static native void nativeSetStopsWithFeatureTable(long cPtr,
			long stopFeatures, long stopsQuery);

	// <param>travelMode, TravelMode~TravelModeBase* (native method argument).</param>
	private static native void nativeSetTravelMode(long cPtr, long travelMode);

	/**
	 * Shared by the factory and disposeInner; protected so subclasses can also call it.
	 */
	protected static native void nativeDestroy(long cPtr);
}
