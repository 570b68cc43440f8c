package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Defines how the site, facility, and level layers are
 * formed in a model.
 * @Internal This is an internal class and should not be used or exposed in API.
 */
public class CoreGeoModelFloorDefinition implements CoreJSONSerializable {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	/**
	 * Factory method to create a CoreGeoModelFloorDefinition object from the given handle.
	 * For internal use only.
	 * @param nativeHandle The native handle to the C++ object.
	 * @return A newly constructed CoreGeoModelFloorDefinition object, or null if nativeHandle is 0.
	 * @Internal For internal use only.
	 */
	public static CoreGeoModelFloorDefinition createCoreGeoModelFloorDefinitionFromHandle(long nativeHandle) {
		CoreGeoModelFloorDefinition result = null;
		if (nativeHandle != 0) {
			// The protected constructor creates no native object, so the check below never
			// destroys anything here.
			result = new CoreGeoModelFloorDefinition();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			// The wrapper now owns the handle and frees it on dispose or finalize.
			result.setHandle(nativeHandle);
		}
		return result;
	}
	/**
	 * Constructor
	 * For internal use by subclasses only.
	 * @Internal
	 */
	protected CoreGeoModelFloorDefinition() {
		// no op - wrappers should be constructed via factory methods.
	}
	/**
	 * Constructs a GeoModelFloorDefinition object with facility, level, and site layer definitions.
	 */
	public CoreGeoModelFloorDefinition(CoreFacilityLayerDefinition facilityLayerDefinition, CoreLevelLayerDefinition levelLayerDefinition, CoreSiteLayerDefinition siteLayerDefinition) {
			// Null definitions are passed as handle 0; what the native side does with a missing
			// definition is decided there.
			setHandle(nativeCreateWithProperties(facilityLayerDefinition != null ? facilityLayerDefinition.getHandle() : 0, levelLayerDefinition != null ? levelLayerDefinition.getHandle() : 0, siteLayerDefinition != null ? siteLayerDefinition.getHandle() : 0));
	}
	/**
	 * Returns the native handle that this object wraps.
	 * For internal use only.
	 * @return The C++ handle to this object.
	 * @Internal
	 */
	public long getHandle() {
		return mHandle;
	}
	/**
	 * The facility layer definition.
	 */
	public CoreFacilityLayerDefinition getFacilityLayerDefinition() {
		return CoreFacilityLayerDefinition.createCoreFacilityLayerDefinitionFromHandle(nativeGetFacilityLayerDefinition(getHandle()));
	}
	/**
	 * The level layer definition.
	 */
	public CoreLevelLayerDefinition getLevelLayerDefinition() {
		return CoreLevelLayerDefinition.createCoreLevelLayerDefinitionFromHandle(nativeGetLevelLayerDefinition(getHandle()));
	}
	/**
	 * The site layer definition.
	 */
	public CoreSiteLayerDefinition getSiteLayerDefinition() {
		return CoreSiteLayerDefinition.createCoreSiteLayerDefinitionFromHandle(nativeGetSiteLayerDefinition(getHandle()));
	}
	/**
	 * The JSON which was unknown to the mobile runtime.
	 * @return The Dictionary
	 */
	public CoreDictionary getUnknownJSON() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
	}
	/**
	 * The JSON received from the service that wasn't supported by the mobile runtime.
	 * @return The Dictionary
	 * @Internal not currently available in public API
	 */
	public CoreDictionary getUnsupportedJSON() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
	}
	/**
	 * Creates and deserializes the JSON into a floor definition object.
	 * @param inGeoModelFloorDefinitionJSON JSON representation of the floor definition.
	 */
	public static CoreGeoModelFloorDefinition fromJSON(String inGeoModelFloorDefinitionJSON) {
		// A zero handle from the native parser gives a null result rather than an exception here.
		return CoreGeoModelFloorDefinition.createCoreGeoModelFloorDefinitionFromHandle(nativeFromJSON(inGeoModelFloorDefinitionJSON));
	}
	/**
	 * Serializes the floor definition to JSON
	 * @return A valid JSON representation of the object.
	 */
	public String toJSON() {
		String result = null;
		// Serialized JSON comes back as UTF-8 bytes; a null array returns null.
		byte[] data = nativeToJSON(getHandle());
		if (data != null) {
			try {
				result = new String(data, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return result;
	}
	/**
	 * The finalize method is used for disposing of the C++ object.
	 * @throws Throwable
	 */
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception exc) {
			System.err.println("Error - exception thrown in finalizer of CoreGeoModelFloorDefinition.\n" + exc.getMessage());
			exc.printStackTrace();
		} finally {
			super.finalize();
		}
	}
	/**
	 * Sets the handle of the C++ object that this object wraps.
	 * For internal use only.
	 * @param newHandle The new C++ handle to set.
	 * @Internal
	 */
	protected void setHandle(long newHandle) {
		mHandle = newHandle;
	}
	/**
	 * Disposes of the CoreGeoModelFloorDefinition instance by freeing the C++ object
	 * for which this class is the Java wrapper.
	 * For internal use only.
	 * @Internal
	 */
	public void dispose() {
		disposeInner();
	}
	/**
	 * Disposes of the CoreGeoModelFloorDefinition instance by freeing the C++ object
	 * for which this class is the Java wrapper.
	 * For internal use only.
	 * @Internal
	 */
	private void disposeInner() {
		// Dispose runs once, whether from dispose() or the finalizer. This class registers no
		// callbacks, so only the native object is freed.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Later calls then pass handle 0 instead of a freed pointer.
			setHandle(0);
		}
	}
	private static native long nativeCreateWithProperties(long facilityLayerDefinitionHandle, long levelLayerDefinitionHandle, long siteLayerDefinitionHandle);
	protected static native void nativeDestroy(long handle);
	private static native long nativeFromJSON(String inGeoModelFloorDefinitionJSON);
	private static native long nativeGetFacilityLayerDefinition(long handle);
	private static native long nativeGetLevelLayerDefinition(long handle);
	private static native long nativeGetSiteLayerDefinition(long handle);
	private static native long nativeGetUnknownJSON(long handle);
	private static native long nativeGetUnsupportedJSON(long handle);
	private static native byte[] nativeToJSON(long handle);
	/**
	 * Stores the C++ handle this object wraps.
	 * @Internal for internal use only
	 */
	protected long mHandle;
	/**
	 * An AtomicBoolean value to mark the object as disposed.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
}
