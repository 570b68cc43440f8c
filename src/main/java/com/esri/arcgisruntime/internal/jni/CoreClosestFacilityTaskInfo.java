/*
 * Wraps a native description of a closest-facility solve, held as a long handle, and exposes only
 * getters for it. Instances come from createCoreClosestFacilityTaskInfoFromHandle, for example
 * through CoreClosestFacilityTask.getClosestFacilityTaskInfo. Each getter passes the handle to a
 * static native method and converts the result. Enum-like ints go through the matching fromValue,
 * plain numbers pass straight through, byte arrays are decoded as UTF-8, and other handles become
 * CoreArray, CoreDictionary, CoreSpatialReference or CoreDateTime wrappers. dispose or finalize
 * releases the handle once through nativeDestroy.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A single definition that contains all information needed to solve for 
 * one or more closest facilities.
 */
public class CoreClosestFacilityTaskInfo {

	static {
		// Initializes the runtime environment before any native method of this class is used.
		ArcGISRuntimeEnvironment.initialize();
	}
	
	/**
	 * Creates an instance of CoreClosestFacilityTaskInfo from a native handle.
	 * 
	 * This method can only be used internally to the SDK, since the native handle
	 * will have been created internally.
	 */
	public static CoreClosestFacilityTaskInfo createCoreClosestFacilityTaskInfoFromHandle(long handle) {
		CoreClosestFacilityTaskInfo result = null;
		// Returns null for a zero handle, so callers must check for null before use.
		if(handle != 0) {
			result = new CoreClosestFacilityTaskInfo();
			if(result.mHandle != 0) {
				CoreClosestFacilityTaskInfo.nativeDestroy(result.mHandle);
			}
			
			// The new wrapper takes ownership of the handle and destroys it in disposeInner.
			result.setHandle(handle);
		}
		
		return result;
	}
	
	/**
	 * Leaves mHandle at 0 until the factory assigns one.
	 */
	protected CoreClosestFacilityTaskInfo() { }

	/**
	 * Zero means no native object or an already disposed one.
	 */
	protected long mHandle;

	public long getHandle() {
		return this.mHandle;
	}

	protected void setHandle(long handle) {
		this.mHandle = handle;
	}

	public void dispose() {
		disposeInner();
	}
	
	/**
	 * The AtomicBoolean guard keeps nativeDestroy from running twice for the same handle, even if
	 * dispose and finalize both reach this point.
	 */
	private void disposeInner() {
		if(mDisposed.compareAndSet(false, true))
		{
			if(getHandle() != 0) {
				nativeDestroy(getHandle());
			}
      
			setHandle(0);
		}
	}
	
	/**
	 * Releases the handle when dispose was never called, printing rather than rethrowing any
	 * exception so super.finalize still runs.
	 */
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		}
		catch(Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreClosestFacilityTaskInfo.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally {
			super.finalize();
		}
	}
	
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Each call returns a new CoreArray wrapper around the returned handle.
	 */
	public CoreArray getAccumulateAttributeNames() {
		long handle = CoreClosestFacilityTaskInfo.nativeGetAccumulateAttributeNames(this.getHandle());
		return CoreArray.createFromHandle(handle);
	}

	/**
	 * Wraps the returned handle as a CoreDictionary; a zero handle gives null from that factory.
	 */
	public CoreDictionary getCostAttributes() {
		long handle = CoreClosestFacilityTaskInfo.nativeGetCostAttributes(this.getHandle());
		return CoreDictionary.createCoreDictionaryFromHandle(handle);
	}

	/**
	 * Returned straight from native code without conversion.
	 */
	public double getDefaultImpedanceCutoff() {
		return CoreClosestFacilityTaskInfo.nativeGetDefaultImpedanceCutoff(this.getHandle());
	}

	public int getDefaultTargetFacilityCount() {
		return CoreClosestFacilityTaskInfo.nativeGetDefaultTargetFacilityCount(this.getHandle());
	}

	/**
	 * Decodes the native UTF-8 bytes; a null array yields a null name.
	 */
	public String getDefaultTravelModeName() {
		String result = null;
		byte[] resultBuffer = CoreClosestFacilityTaskInfo.nativeGetDefaultTravelModeName(this.getHandle());
		if(resultBuffer != null) {
			try {
				result = new String(resultBuffer, "UTF-8");
			}
			catch (java.io.UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, /*additionInfo=*/null, /*userInfo=*/null, e);
			}
		}

		return result;
	}

	/**
	 * Maps the native int to a CoreUnitSystem constant by fromValue.
	 */
	public CoreUnitSystem getDirectionsDistanceUnits() {
		int distanceUnits = CoreClosestFacilityTaskInfo.nativeGetDirectionsDistanceUnits(this.getHandle());
		return CoreUnitSystem.fromValue(distanceUnits);
	}

	public String getDirectionsLanguage() {
		String result = null;
		byte[] resultBuffer = CoreClosestFacilityTaskInfo.nativeGetDirectionsLanguage(this.getHandle());
		if(resultBuffer != null) {
			try {
				result = new String(resultBuffer, "UTF-8");
			}
			catch (java.io.UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, /*additionInfo=*/null, /*userInfo=*/null, e);
			}
		}

		return result;
	}

	public CoreDirectionsStyle getDirectionsStyle() {
		int directionsStyle = CoreClosestFacilityTaskInfo.nativeGetDirectionsStyle(this.getHandle());
		return CoreDirectionsStyle.fromValue(directionsStyle);
	}

	public CoreNetworkDirectionsSupport getDirectionsSupport() {
		int directionsSupport = CoreClosestFacilityTaskInfo.nativeGetDirectionsSupport(this.getHandle());
		return CoreNetworkDirectionsSupport.fromValue(directionsSupport);
	}

	/**
	 * A raw double from native code; no unit conversion is done here.
	 */
	public double getMaxLocatingDistance() {
		return CoreClosestFacilityTaskInfo.nativeGetMaxLocatingDistance(this.getHandle());
	}

	public String getNetworkName() {
		String result = null;
		byte[] resultBuffer = CoreClosestFacilityTaskInfo.nativeGetNetworkName(this.getHandle());
		if(resultBuffer != null) {
			try {
				result = new String(resultBuffer, "UTF-8");
			}
			catch (java.io.UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, /*additionInfo=*/null, /*userInfo=*/null, e);
			}
		}

		return result;
	}

	/**
	 * Wraps the returned handle as a CoreSpatialReference through its factory.
	 */
	public CoreSpatialReference getOutputSpatialReference() {
		long handle = CoreClosestFacilityTaskInfo.nativeGetOutputSpatialReference(this.getHandle());
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(handle);
	}

	public CoreDictionary getRestrictionAttributes() {
		long handle = CoreClosestFacilityTaskInfo.nativeGetRestrictionAttributes(this.getHandle());
		return CoreDictionary.createCoreDictionaryFromHandle(handle);
	}

	public CoreRouteShapeType getRouteShapeType() {
		int shapeType = CoreClosestFacilityTaskInfo.nativeGetRouteShapeType(this.getHandle());
		return CoreRouteShapeType.fromValue(shapeType);
	}

	/**
	 * Wraps the returned handle as a CoreDateTime through its factory.
	 */
	public CoreDateTime getStartTime() {
		long handle = CoreClosestFacilityTaskInfo.nativeGetStartTime(this.getHandle());
		return CoreDateTime.createCoreDateTimeFromHandle(handle);
	}

	public CoreStartTimeUsage getStartTimeUsage() {
		int timeUsage = CoreClosestFacilityTaskInfo.nativeGetStartTimeUsage(this.getHandle());
		return CoreStartTimeUsage.fromValue(timeUsage);
	}

	/**
	 * Returns the languages as a CoreArray wrapper built from the returned handle.
	 */
	public CoreArray getSupportedLanguages() {
		long handle = CoreClosestFacilityTaskInfo.nativeGetSupportedLanguages(this.getHandle());
		return CoreArray.createFromHandle(handle);
	}

	public CoreArray getSupportedRestrictionUsageParameterValues() {
		long handle = CoreClosestFacilityTaskInfo.nativeGetSupportedRestrictionUsageParameterValues(this.getHandle());
		return CoreArray.createFromHandle(handle);
	}

	public CoreTravelDirection getTravelDirection() {
		int direction = CoreClosestFacilityTaskInfo.nativeGetTravelDirection(this.getHandle());
		return CoreTravelDirection.fromValue(direction);
	}

	/**
	 * Returns the travel modes as a CoreArray wrapper; each call builds a new wrapper.
	 */
	public CoreArray getTravelModes() {
		long handle = CoreClosestFacilityTaskInfo.nativeGetTravelModes(this.getHandle());
		return CoreArray.createFromHandle(handle);
	}

	private static native long nativeGetAccumulateAttributeNames(long handle);
	private static native long nativeGetCostAttributes(long handle);
	private static native double nativeGetDefaultImpedanceCutoff(long handle);
	private static native int nativeGetDefaultTargetFacilityCount(long handle);
	private static native byte[] nativeGetDefaultTravelModeName(long handle);
	private static native int nativeGetDirectionsDistanceUnits(long handle);
	private static native byte[] nativeGetDirectionsLanguage(long handle);
	private static native int nativeGetDirectionsStyle(long handle);
	private static native int nativeGetDirectionsSupport(long handle);
	private static native double nativeGetMaxLocatingDistance(long handle);
	private static native byte[] nativeGetNetworkName(long handle);
	private static native long nativeGetOutputSpatialReference(long handle);
	private static native long nativeGetRestrictionAttributes(long handle);
	private static native int nativeGetRouteShapeType(long handle);
	private static native long nativeGetStartTime(long handle);
	private static native int nativeGetStartTimeUsage(long handle);
	private static native long nativeGetSupportedLanguages(long handle);
	private static native long nativeGetSupportedRestrictionUsageParameterValues(long handle);
	private static native int nativeGetTravelDirection(long handle);
	private static native long nativeGetTravelModes(long handle);

	protected static native void nativeDestroy(long handle); 

}
