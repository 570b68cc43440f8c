/*
 * Holds a Java-side reference to a native service-area parameter object, and each parameter
 * getter, setter and clear call forwards to a static native method keyed by that object's handle.
 * Instances come from createCoreServiceAreaParametersFromHandle or clone rather than a public
 * constructor, so each wrapper starts out holding a native handle. Object values cross the
 * boundary as handles, with null sent as 0, while enumerations cross as their int backend values
 * and are mapped back through fromValue. The handle stays usable until dispose or finalization
 * frees it at most once and zeroes the field, after which calls pass handle 0 to native code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceAreaParameters {

	static {
		// Runs once when the class is first loaded, so the runtime environment is initialized
		// before any of the native methods below can be invoked.
		ArcGISRuntimeEnvironment.initialize();
	}
	
	/**
	 * Wraps a native handle in a new Java object; a handle of 0 yields null rather than a wrapper,
	 * so callers must check the result. The returned object takes ownership: disposing it, or
	 * letting it be finalized, destroys that native object.
	 */
	public static CoreServiceAreaParameters createCoreServiceAreaParametersFromHandle(long handle) {
        CoreServiceAreaParameters object = null;
        if (handle != 0) {
            object = new CoreServiceAreaParameters();
            if (object.mHandle != 0)
                nativeDestroy(object.mHandle);
            object.setHandle(handle);
        }
        return object;
    }

	/**
	 * Protected so instances come only from the factory or subclasses; the handle stays 0 until
	 * setHandle assigns one.
	 */
	protected CoreServiceAreaParameters() {
		// uninitialized
	}
	
	
	/**
	 * Guards disposeInner so the native destroy runs at most once, even when dispose and the
	 * finalizer both run or dispose is called repeatedly from several threads.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	/**
	 * Native pointer for this object; 0 means there is no native object, either before setHandle
	 * or after disposal.
	 */
	protected long mHandle;

	public long getHandle(){
		return mHandle;
	}

	/**
	 * The handle from the native getter is passed to CoreVector's factory, which gives the caller
	 * its own wrapper around the returned vector.
	 */
	public CoreVector getAccumulateAttributeNames() {
		return CoreVector.createCoreVectorFromHandle(nativeGetAccumulateAttributeNames(this.getHandle()));
	}

	private static native long nativeGetAccumulateAttributeNames(long handle);
	/**
	 * A null vector is sent as handle 0; how native code treats 0 is decided on that side.
	 */
	public void setAccumulateAttributeNames(CoreVector accumulateAttributeNames) {
		nativeSetAccumulateAttributeNames(this.getHandle(), (accumulateAttributeNames != null) ? accumulateAttributeNames.getHandle(): 0);
	}

	private static native void nativeSetAccumulateAttributeNames(long handle, long accumulateAttributeNames);
	public CoreVector getDefaultImpedanceCutoffs() {
		return CoreVector.createCoreVectorFromHandle(nativeGetDefaultImpedanceCutoffs(this.getHandle()));
	}

	private static native long nativeGetDefaultImpedanceCutoffs(long handle);
	public void setDefaultImpedanceCutoffs(CoreVector defaultImpedanceCutoffs) {
		nativeSetDefaultImpedanceCutoffs(this.getHandle(), (defaultImpedanceCutoffs != null) ? defaultImpedanceCutoffs.getHandle(): 0);
	}

	private static native void nativeSetDefaultImpedanceCutoffs(long handle, long defaultImpedanceCutoffs);
	/**
	 * Maps the stored int back to the enum, so 1 becomes DISKS, and any int with no matching
	 * constant makes fromValue throw UnsupportedOperationException.
	 */
	public CoreServiceAreaPolygonCutoffGeometry getGeometryAtCutoff() {
		return CoreServiceAreaPolygonCutoffGeometry.fromValue(nativeGetGeometryAtCutoff(this.getHandle()));
	}

	private static native int nativeGetGeometryAtCutoff(long handle);
	/**
	 * The argument must be non-null because getValue is called on it; RINGS is sent as 0 and DISKS
	 * as 1.
	 */
	public void setGeometryAtCutoff(CoreServiceAreaPolygonCutoffGeometry geometryAtCutoff) {
		nativeSetGeometryAtCutoff(this.getHandle(), geometryAtCutoff.getValue());
	}

	private static native void nativeSetGeometryAtCutoff(long handle, int geometryAtCutoff);
	public CoreServiceAreaOverlapGeometry getGeometryAtOverlap() {
		return CoreServiceAreaOverlapGeometry.fromValue(nativeGetGeometryAtOverlap(this.getHandle()));
	}

	private static native int nativeGetGeometryAtOverlap(long handle);
	/**
	 * As with the other enum setters, a null argument fails on getValue before anything reaches
	 * native code.
	 */
	public void setGeometryAtOverlap(CoreServiceAreaOverlapGeometry geometryAtOverlap) {
		nativeSetGeometryAtOverlap(this.getHandle(), geometryAtOverlap.getValue());
	}

	private static native void nativeSetGeometryAtOverlap(long handle, int geometryAtOverlap);
	public CoreSpatialReference getOutputSpatialReference() {
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(this.getHandle()));
	}

	private static native long nativeGetOutputSpatialReference(long handle);
	/**
	 * Passing null sends handle 0 in place of a spatial reference.
	 */
	public void setOutputSpatialReference(CoreSpatialReference sr) {
		nativeSetOutputSpatialReference(this.getHandle(), (sr != null) ? sr.getHandle(): 0);
	}

	private static native void nativeSetOutputSpatialReference(long handle, long sr);
	public double getPolygonBufferDistance() {
		return nativeGetPolygonBufferDistance(this.getHandle());
	}

	private static native double nativeGetPolygonBufferDistance(long handle);
	public void setPolygonBufferDistance(double polygonBufferDistance) {
		nativeSetPolygonBufferDistance(this.getHandle(), polygonBufferDistance);
	}

	private static native void nativeSetPolygonBufferDistance(long handle, double polygonBufferDistance);
	/**
	 * Converts the native int through fromValue: 0, 1 and 2 map to GENERALIZED, STANDARD and HIGH,
	 * and any other value throws.
	 */
	public CoreServiceAreaPolygonDetail getPolygonDetail() {
		return CoreServiceAreaPolygonDetail.fromValue(nativeGetPolygonDetail(this.getHandle()));
	}

	private static native int nativeGetPolygonDetail(long handle);
	/**
	 * Must be non-null; HIGH, for example, is sent to native code as 2.
	 */
	public void setPolygonDetail(CoreServiceAreaPolygonDetail polygonDetail) {
		nativeSetPolygonDetail(this.getHandle(), polygonDetail.getValue());
	}

	private static native void nativeSetPolygonDetail(long handle, int polygonDetail);
	/**
	 * This and the other boolean flags below read and write native state directly, with no
	 * conversion and no Java-side copy.
	 */
	public boolean getReturnPointBarriers() {
		return nativeGetReturnPointBarriers(this.getHandle());
	}

	private static native boolean nativeGetReturnPointBarriers(long handle);
	public void setReturnPointBarriers(boolean returnPointBarriers) {
		nativeSetReturnPointBarriers(this.getHandle(), returnPointBarriers);
	}

	private static native void nativeSetReturnPointBarriers(long handle, boolean returnPointBarriers);
	public boolean getReturnPolygonBarriers() {
		return nativeGetReturnPolygonBarriers(this.getHandle());
	}

	private static native boolean nativeGetReturnPolygonBarriers(long handle);
	public void setReturnPolygonBarriers(boolean returnPolygonBarriers) {
		nativeSetReturnPolygonBarriers(this.getHandle(), returnPolygonBarriers);
	}

	private static native void nativeSetReturnPolygonBarriers(long handle, boolean returnPolygonBarriers);
	public boolean getReturnPolygons() {
		return nativeGetReturnPolygons(this.getHandle());
	}

	private static native boolean nativeGetReturnPolygons(long handle);
	public void setReturnPolygons(boolean returnPolygons) {
		nativeSetReturnPolygons(this.getHandle(), returnPolygons);
	}

	private static native void nativeSetReturnPolygons(long handle, boolean returnPolygons);
	public boolean getReturnPolylineBarriers() {
		return nativeGetReturnPolylineBarriers(this.getHandle());
	}

	private static native boolean nativeGetReturnPolylineBarriers(long handle);
	public void setReturnPolylineBarriers(boolean returnPolylineBarriers) {
		nativeSetReturnPolylineBarriers(this.getHandle(), returnPolylineBarriers);
	}

	private static native void nativeSetReturnPolylineBarriers(long handle, boolean returnPolylineBarriers);
	public boolean getReturnPolylines() {
		return nativeGetReturnPolylines(this.getHandle());
	}

	private static native boolean nativeGetReturnPolylines(long handle);
	public void setReturnPolylines(boolean returnPolylines) {
		nativeSetReturnPolylines(this.getHandle(), returnPolylines);
	}

	private static native void nativeSetReturnPolylines(long handle, boolean returnPolylines);
	/**
	 * The native time handle goes through CoreDateTime's factory; this class keeps no field for
	 * it, so the value lives only in the native object.
	 */
	public CoreDateTime getStartTime() {
		return CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(this.getHandle()));
	}

	private static native long nativeGetStartTime(long handle);
	public void setStartTime(CoreDateTime startTime) {
		nativeSetStartTime(this.getHandle(), (startTime != null) ? startTime.getHandle(): 0);
	}

	private static native void nativeSetStartTime(long handle, long startTime);
	public CoreTravelDirection getTravelDirection() {
		return CoreTravelDirection.fromValue(nativeGetTravelDirection(this.getHandle()));
	}

	private static native int nativeGetTravelDirection(long handle);
	/**
	 * Must be non-null, since getValue is called on the argument before the native call.
	 */
	public void setTravelDirection(CoreTravelDirection travelDirection) {
		nativeSetTravelDirection(this.getHandle(), travelDirection.getValue());
	}

	private static native void nativeSetTravelDirection(long handle, int travelDirection);
	public CoreTravelMode getTravelMode() {
		return CoreTravelMode.createCoreTravelModeFromHandle(nativeGetTravelMode(this.getHandle()));
	}

	private static native long nativeGetTravelMode(long handle);
	public void setTravelMode(CoreTravelMode travelMode) {
		nativeSetTravelMode(this.getHandle(), (travelMode != null) ? travelMode.getHandle(): 0);
	}

	private static native void nativeSetTravelMode(long handle, long travelMode);
	/**
	 * The four clear methods act only on the native object; nothing on the Java side needs
	 * resetting.
	 */
	public void clearFacilities() {
		nativeClearFacilities(this.getHandle());
	}

	private static native void nativeClearFacilities(long handle);
	public void clearPointBarriers() {
		nativeClearPointBarriers(this.getHandle());
	}

	private static native void nativeClearPointBarriers(long handle);
	public void clearPolygonBarriers() {
		nativeClearPolygonBarriers(this.getHandle());
	}

	private static native void nativeClearPolygonBarriers(long handle);
	public void clearPolylineBarriers() {
		nativeClearPolylineBarriers(this.getHandle());
	}

	private static native void nativeClearPolylineBarriers(long handle);
	@Override
	public CoreServiceAreaParameters clone() {
		// Duplicates the native object and wraps the new handle, so the clone owns a separate
		// native object and must be disposed on its own; a 0 handle from native code yields null.
		return CoreServiceAreaParameters.createCoreServiceAreaParametersFromHandle(nativeClone(this.getHandle()));
	}

	private static native long nativeClone(long handle);
	public String getSearchWhereClause(String networkDataset) {
		// Native code returns the clause as UTF-8 bytes, which are decoded here; a null byte array
		// is passed through as a null string.
		byte[] nativeRetVal = nativeGetSearchWhereClause(this.getHandle(), networkDataset);
		String unmarshalledReturnVal = null;
		if (nativeRetVal != null) {
			try {
				unmarshalledReturnVal = new String(nativeRetVal, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// Every Java platform must support UTF-8, so this path only turns the checked
				// exception into the runtime's unchecked exception type.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return unmarshalledReturnVal;
	}

	private static native byte[] nativeGetSearchWhereClause(long handle, String networkDataset);
	public void setFacilities(CoreVector facilities) {
		// A null vector is sent as handle 0.
		nativeSetFacilities(this.getHandle(), (facilities != null) ? facilities.getHandle(): 0);
	}

	private static native void nativeSetFacilities(long handle, long facilities);
	public void setFacilitiesWithFeatureTable(CoreArcGISFeatureTable facilityPoints, CoreQueryParameters parameters) {
		// The table and the query parameters are each sent as handles, and each is replaced by 0
		// when null.
		nativeSetFacilitiesWithFeatureTable(this.getHandle(), (facilityPoints != null) ? facilityPoints.getHandle(): 0, (parameters != null) ? parameters.getHandle(): 0);
	}

	private static native void nativeSetFacilitiesWithFeatureTable(long handle, long facilityPoints, long parameters);
	public void setPointBarriers(CoreVector pointBarriers) {
		nativeSetPointBarriers(this.getHandle(), (pointBarriers != null) ? pointBarriers.getHandle(): 0);
	}

	private static native void nativeSetPointBarriers(long handle, long pointBarriers);
	public void setPointBarriersWithFeatureTable(CoreArcGISFeatureTable pointBarrierFeatures, CoreQueryParameters parameters) {
		nativeSetPointBarriersWithFeatureTable(this.getHandle(), (pointBarrierFeatures != null) ? pointBarrierFeatures.getHandle(): 0, (parameters != null) ? parameters.getHandle(): 0);
	}

	private static native void nativeSetPointBarriersWithFeatureTable(long handle, long pointBarrierFeatures, long parameters);
	public void setPolygonBarriers(CoreVector polygonBarriers) {
		nativeSetPolygonBarriers(this.getHandle(), (polygonBarriers != null) ? polygonBarriers.getHandle(): 0);
	}

	private static native void nativeSetPolygonBarriers(long handle, long polygonBarriers);
	public void setPolygonBarriersWithFeatureTable(CoreArcGISFeatureTable polygonBarrierFeatures, CoreQueryParameters parameters) {
		nativeSetPolygonBarriersWithFeatureTable(this.getHandle(), (polygonBarrierFeatures != null) ? polygonBarrierFeatures.getHandle(): 0, (parameters != null) ? parameters.getHandle(): 0);
	}

	private static native void nativeSetPolygonBarriersWithFeatureTable(long handle, long polygonBarrierFeatures, long parameters);
	public void setPolylineBarriers(CoreVector polylineBarriers) {
		nativeSetPolylineBarriers(this.getHandle(), (polylineBarriers != null) ? polylineBarriers.getHandle(): 0);
	}

	private static native void nativeSetPolylineBarriers(long handle, long polylineBarriers);
	public void setPolylineBarriersWithFeatureTable(CoreArcGISFeatureTable polylineBarrierFeatures, CoreQueryParameters parameters) {
		nativeSetPolylineBarriersWithFeatureTable(this.getHandle(), (polylineBarrierFeatures != null) ? polylineBarrierFeatures.getHandle(): 0, (parameters != null) ? parameters.getHandle(): 0);
	}

	private static native void nativeSetPolylineBarriersWithFeatureTable(long handle, long polylineBarrierFeatures, long parameters);
	public void setSearchWhereClause(String networkDataset, String whereClause) {
		// Pairs with getSearchWhereClause, which takes the same networkDataset argument.
		nativeSetSearchWhereClause(this.getHandle(), networkDataset, whereClause);
	}

	private static native void nativeSetSearchWhereClause(long handle, String networkDataset, String whereClause);

	/**
	 * Frees the native object behind a handle; it is called from disposeInner and from the
	 * factory's guard.
	 */
	protected static native void nativeDestroy(long handle);

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of " + "CoreServiceAreaParameters" + ".\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Only overwrites the field and does not destroy a handle already held.
	 */
	protected void setHandle(long handle){
		mHandle = handle;
	}

	/**
	 * Frees the native object now instead of waiting for the finalizer; any later calls do
	 * nothing.
	 */
	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// compareAndSet lets exactly one caller through, which destroys a nonzero handle and then
		// zeroes the field, so getHandle afterwards returns 0.
		if (mDisposed.compareAndSet(false, true)) {
			if(getHandle() !=0){
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}
}
