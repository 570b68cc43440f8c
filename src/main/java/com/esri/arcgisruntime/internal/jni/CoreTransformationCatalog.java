package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
* Class defining transformation catalog methods.
*/
public class CoreTransformationCatalog {
	static {
		// Loads native support before any static native call in this class.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Null from native code yields null, not an empty string.
	 */
	public static String getProjectionEngineDirectory() {
		String javaString = null;
		byte[] barray = nativeGetProjectionEngineDirectory();
		if (barray != null) {
			try{
				javaString = new String(barray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// Not expected, since UTF-8 is always supported by Java.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return javaString;
	}

	public static void setProjectionEngineDirectory(String path) {
		// The path is handed to native code unchecked; any error is raised there.
		nativeSetProjectionEngineDirectory(path);
	}

	/**
	* Returns a transformation between two spatial references or null if no transformation applies.
	*/
	public static CoreDatumTransformation getTransformation(CoreSpatialReference source, CoreSpatialReference target) {
		// Null spatial references are passed as handle 0; a null result means no transformation
		// applies.
		return CoreDatumTransformation.createFromHandle(nativeGetTransformation(source != null ? source.getHandle() : 0, target != null ? target.getHandle() : 0));
	}

	/**
	* Return a transformation between two spatial references within the given extent or null if no
	* transformation applies.
	*/
	public static CoreDatumTransformation getTransformationWithAreaOfInterest(CoreSpatialReference source, CoreSpatialReference target, CoreEnvelope areaOfInterest) {
		// A null area of interest is sent as 0; the effect of that is decided natively.
		return CoreDatumTransformation.createFromHandle(nativeGetTransformationWithAreaOfInterest(source != null ? source.getHandle() : 0, target != null ? target.getHandle() : 0, areaOfInterest != null ? areaOfInterest.getHandle() : 0));
	}

	/**
	* Return a transformation between two spatial references within the given extent or null if no
	* transformation applies.
	*/
	public static CoreDatumTransformation getTransformationWithAreaOfInterestAndIgnoreVertical(CoreSpatialReference source, CoreSpatialReference target, CoreEnvelope areaOfInterest, boolean ignoreVertical) {
		// ignoreVertical is passed straight through; other arguments follow the null-to-0 rule.
		return CoreDatumTransformation.createFromHandle(nativeGetTransformationWithAreaOfInterestAndIgnoreVertical(source != null ? source.getHandle() : 0, target != null ? target.getHandle() : 0, areaOfInterest != null ? areaOfInterest.getHandle() : 0, ignoreVertical));
	}

	/**
	* Returns all transformations connecting the two spatial references, sorted by their suitability.
	*/
	public static CoreArray getTransformationsBySuitability(CoreSpatialReference source, CoreSpatialReference target) {
		// The array is ordered by suitability, most suitable first as ranked natively; the caller
		// owns the returned wrapper.
		return CoreArray.createFromHandle(nativeGetTransformationsBySuitability(source != null ? source.getHandle() : 0, target != null ? target.getHandle() : 0));
	}

	/**
	* Returns all transformations connecting the two spatial references within the given area of
	* interest, sorted by their suitability.
	*/
	public static CoreArray getTransformationsBySuitabilityWithAreaOfInterest(CoreSpatialReference source, CoreSpatialReference target, CoreEnvelope areaOfInterest) {
		// Same ordering as the overload without an area, limited to the given extent.
		return CoreArray.createFromHandle(nativeGetTransformationsBySuitabilityWithAreaOfInterest(source != null ? source.getHandle() : 0, target != null ? target.getHandle() : 0, areaOfInterest != null ? areaOfInterest.getHandle() : 0));
	}

	/**
	* Returns all transformations connecting the two spatial references within the given area of
	* interest, sorted by their suitability.
	*/
	public static CoreArray getTransformationsBySuitabilityWithAreaOfInterestAndIgnoreVertical(CoreSpatialReference source, CoreSpatialReference target, CoreEnvelope areaOfInterest, boolean ignoreVertical) {
		// Same as above, with ignoreVertical passed to native code unchanged.
		return CoreArray.createFromHandle(nativeGetTransformationsBySuitabilityWithAreaOfInterestAndIgnoreVertical(source != null ? source.getHandle() : 0, target != null ? target.getHandle() : 0, areaOfInterest != null ? areaOfInterest.getHandle() : 0, ignoreVertical));
	}

	// Native c++ pointer methods
	private static native byte[] nativeGetProjectionEngineDirectory();
	private static native void nativeSetProjectionEngineDirectory(String path);
	private static native long nativeGetTransformation(long source, long target);
	private static native long nativeGetTransformationWithAreaOfInterest(long source, long target, long areaOfInterest);
	private static native long nativeGetTransformationWithAreaOfInterestAndIgnoreVertical(long source, long target, long areaOfInterest, boolean ignoreVertical);
	private static native long nativeGetTransformationsBySuitability(long source, long target);
	private static native long nativeGetTransformationsBySuitabilityWithAreaOfInterest(long source, long target, long areaOfInterest);
	private static native long nativeGetTransformationsBySuitabilityWithAreaOfInterestAndIgnoreVertical(long source, long target, long areaOfInterest, boolean ignoreVertical);
}
