/*
 * Exposes process-wide runtime settings held in native code through static methods only, with no
 * instance state. Each method forwards its arguments to a matching static native call: enums go as
 * their int codes, wrapper objects as their handles, and Strings unchanged. Results come back in
 * three forms: UTF-8 byte arrays decoded into Strings, int codes mapped through an enum's
 * fromValue, or handles wrapped by the result type's factory. The license setters report their
 * outcome through a returned CoreLicenseResult object.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreArcGISRuntimeEnvironment {

	static {
		// Triggers the runtime environment's initialize call when this class is first initialized,
		// before any of its native methods can run.
		com.esri.arcgisruntime.ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Decodes the native key bytes as UTF-8; a null array gives a null String. The
	 * encoding-failure branch is rethrown as an ArcGISRuntimeException carrying the
	 * user-defined-failure code. getFeatureToggleDirectory and getInstallDirectory follow the same
	 * steps.
	 */
	public static java.lang.String getAPIKey() {
		java.lang.String result = null;
		byte[] resultArray = null;
		resultArray = nativeGetAPIKey();
		if (resultArray != null) {
			try {
				result = new java.lang.String(resultArray, "UTF-8");
			} catch (java.io.UnsupportedEncodingException e) {
				throw new com.esri.arcgisruntime.ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
						null, null, e);
			}
		}

		return result;
	}

	public static void setAPIKey(java.lang.String auiApiKey) {
		nativeSetAPIKey(auiApiKey);
	}

	/**
	 * The native int is mapped through CoreServiceCurveGeometryMode.fromValue, so the result is
	 * whichever constant carries that code.
	 */
	public static com.esri.arcgisruntime.internal.jni.CoreServiceCurveGeometryMode getServiceCurveGeometryMode() {
		return com.esri.arcgisruntime.internal.jni.CoreServiceCurveGeometryMode.fromValue(nativeGetServiceCurveGeometryMode());
	}

	/**
	 * The enum is converted with getValue before the native call, so passing null throws
	 * NullPointerException in Java and nothing reaches native code. forceServiceCurveGeometryMode,
	 * setGraphicsAPI and setScreenCoordinateType handle their enum arguments the same way.
	 */
	public static void setServiceCurveGeometryMode(
			com.esri.arcgisruntime.internal.jni.CoreServiceCurveGeometryMode anCurveResolutionMode) {
		nativeSetServiceCurveGeometryMode(anCurveResolutionMode.getValue());
	}

	public static void enableBreakOnException(boolean auiBreak) {
		nativeEnableBreakOnException(auiBreak);
	}

	public static void enableLeakDetection(boolean auiDetect) {
		nativeEnableLeakDetection(auiDetect);
	}

	public static void enableRaiseAssertion(boolean auiRaise) {
		nativeEnableRaiseAssertion(auiRaise);
	}

	public static void enableShowAssertDialog(boolean auiShow) {
		nativeEnableShowAssertDialog(auiShow);
	}

	public static void forceServiceCurveGeometryMode(
			com.esri.arcgisruntime.internal.jni.CoreServiceCurveGeometryMode anCurveResolutionMode) {
		// Uses the same int conversion as setServiceCurveGeometryMode but calls a separate native
		// entry point.
		nativeForceServiceCurveGeometryMode(anCurveResolutionMode.getValue());
	}

	public static java.lang.String getFeatureToggleDirectory() {
		java.lang.String result = null;
		byte[] resultArray = null;
		resultArray = nativeGetFeatureToggleDirectory();
		if (resultArray != null) {
			try {
				result = new java.lang.String(resultArray, "UTF-8");
			} catch (java.io.UnsupportedEncodingException e) {
				throw new com.esri.arcgisruntime.ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
						null, null, e);
			}
		}

		return result;
	}

	public static java.lang.String getInstallDirectory() {
		java.lang.String result = null;
		byte[] resultArray = null;
		resultArray = nativeGetInstallDirectory();
		if (resultArray != null) {
			try {
				result = new java.lang.String(resultArray, "UTF-8");
			} catch (java.io.UnsupportedEncodingException e) {
				throw new com.esri.arcgisruntime.ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
						null, null, e);
			}
		}

		return result;
	}

	/**
	 * The license comes back as a handle, which CoreLicense's factory wraps.
	 */
	public static com.esri.arcgisruntime.internal.jni.CoreLicense getLicense() {
		com.esri.arcgisruntime.internal.jni.CoreLicense result = null;
		long handle = nativeGetLicense();
		result = com.esri.arcgisruntime.internal.jni.CoreLicense.createCoreLicenseFromHandle(handle);
		return result;
	}

	public static com.esri.arcgisruntime.internal.jni.CoreScreenCoordinateType getScreenCoordinateType() {
		return com.esri.arcgisruntime.internal.jni.CoreScreenCoordinateType.fromValue(nativeGetScreenCoordinateType());
	}

	public static boolean isFeatureEnabled(java.lang.String auFeatureName) {
		return nativeIsFeatureEnabled(auFeatureName);
	}

	public static void setAndroidAPKPath(java.lang.String auPath) {
		nativeSetAndroidAPKPath(auPath);
	}

	public static void setBetaWatermark(boolean auiBeta) {
		nativeSetBetaWatermark(auiBeta);
	}

	public static void setCustomEglLibFilename(java.lang.String auFilename) {
		nativeSetCustomEglLibFilename(auFilename);
	}

	public static void setCustomOpenglLibFilename(java.lang.String auFilename) {
		nativeSetCustomOpenglLibFilename(auFilename);
	}

	public static void setFeatureToggleDirectory(java.lang.String auDir) {
		nativeSetFeatureToggleDirectory(auDir);
	}

	public static void setGraphicsAPI(
			com.esri.arcgisruntime.internal.jni.CoreGraphicAPIType anEngine) {
		nativeSetGraphicsAPI(anEngine.getValue());
	}

	public static void setInstallDirectory(java.lang.String auPath) {
		nativeSetInstallDirectory(auPath);
	}

	/**
	 * Passes the level string to native code and wraps the returned result handle. The outcome is
	 * therefore reported through the CoreLicenseResult object; this method throws no exception of
	 * its own.
	 */
	public static com.esri.arcgisruntime.internal.jni.CoreLicenseResult setLicense(
			java.lang.String auLevel) {
		com.esri.arcgisruntime.internal.jni.CoreLicenseResult result = null;
		long handle = nativeSetLicense(auLevel);
		result = com.esri.arcgisruntime.internal.jni.CoreLicenseResult.createCoreLicenseResultFromHandle(handle);
		return result;
	}

	public static com.esri.arcgisruntime.internal.jni.CoreLicenseResult setLicenseInfo(
			com.esri.arcgisruntime.internal.jni.CoreLicenseInfo auLicenseInfo) {
		com.esri.arcgisruntime.internal.jni.CoreLicenseResult result = null;
		// A null license info is sent as handle 0, unlike the enum setters, which fail on null.
		// What 0 means is decided on the native side.
		long handle = nativeSetLicenseInfo((auLicenseInfo != null) ? auLicenseInfo.getHandle() : 0);

		result = com.esri.arcgisruntime.internal.jni.CoreLicenseResult.createCoreLicenseResultFromHandle(handle);

		return result;
	}

	public static com.esri.arcgisruntime.internal.jni.CoreLicenseResult setLicenseWithExtensions(
			java.lang.String auProductLevel, com.esri.arcgisruntime.internal.jni.CoreVector auExtensions) {
		com.esri.arcgisruntime.internal.jni.CoreLicenseResult result = null;
		// Both arguments cross as native values: the product level as a String, and the extension
		// vector as its handle, or 0 when the vector is null.
		long handle = nativeSetLicenseWithExtensions(auProductLevel, (auExtensions != null) ? auExtensions.getHandle() : 0);

		result = com.esri.arcgisruntime.internal.jni.CoreLicenseResult.createCoreLicenseResultFromHandle(handle);

		return result;
	}

	public static void setPlatformHelpersProvider(
			com.esri.arcgisruntime.internal.jni.CorePlatformHelpersProvider auProvider) {
		// A null provider is passed as 0, and a non-null one only by its handle, so this class
		// keeps no reference to the Java wrapper.
		nativeSetPlatformHelpersProvider((auProvider != null) ? auProvider.getHandle() : 0);
	}

	public static void setResourcesDirectory(java.lang.String auPath) {
		nativeSetResourcesDirectory(auPath);
	}

	public static void setScreenCoordinateType(
			com.esri.arcgisruntime.internal.jni.CoreScreenCoordinateType anCoordinateType) {
		nativeSetScreenCoordinateType(anCoordinateType.getValue());
	}

	public static void setShaderDirectory(java.lang.String auPath) {
		nativeSetShaderDirectory(auPath);
	}

	public static void setTempDirectory(java.lang.String auPath) {
		nativeSetTempDirectory(auPath);
	}

	/**
	 * These are the private native counterparts of the public methods above. Boolean and String
	 * arguments cross unchanged, enums as int codes and objects as long handles, and the byte[]
	 * returns are the UTF-8 text that the getters decode.
	 */
	private static native void nativeEnableBreakOnException(boolean auiBreak);

	private static native void nativeEnableLeakDetection(boolean auiDetect);

	private static native void nativeEnableRaiseAssertion(boolean auiRaise);

	private static native void nativeEnableShowAssertDialog(boolean auiShow);

	private static native void nativeForceServiceCurveGeometryMode(
			int anCurveResolutionMode);

	private static native byte[] nativeGetAPIKey();

	private static native byte[] nativeGetFeatureToggleDirectory();

	private static native byte[] nativeGetInstallDirectory();

	private static native long nativeGetLicense();

	private static native int nativeGetScreenCoordinateType();

	private static native int nativeGetServiceCurveGeometryMode();

	private static native boolean nativeIsFeatureEnabled(java.lang.String auFeatureName);

	private static native void nativeSetAPIKey(java.lang.String auiApiKey);

	private static native void nativeSetAndroidAPKPath(java.lang.String auPath);

	private static native void nativeSetBetaWatermark(boolean auiBeta);

	private static native void nativeSetCustomEglLibFilename(
			java.lang.String auFilename);

	private static native void nativeSetCustomOpenglLibFilename(
			java.lang.String auFilename);

	private static native void nativeSetFeatureToggleDirectory(
			java.lang.String auDir);

	private static native void nativeSetGraphicsAPI(int anEngine);

	private static native void nativeSetInstallDirectory(java.lang.String auPath);

	/**
	 * Returns a handle for the license result, which setLicense wraps; the info and extension
	 * variants return the same kind of handle.
	 */
	private static native long nativeSetLicense(java.lang.String auLevel);

	private static native long nativeSetLicenseInfo(long auLicenseInfo);

	private static native long nativeSetLicenseWithExtensions(
			java.lang.String auProductLevel, long auExtensions);

	private static native void nativeSetPlatformHelpersProvider(
			long auProvider);

	private static native void nativeSetResourcesDirectory(java.lang.String auPath);

	private static native void nativeSetScreenCoordinateType(
			int anCoordinateType);

	private static native void nativeSetServiceCurveGeometryMode(
			int anCurveResolutionMode);

	private static native void nativeSetShaderDirectory(java.lang.String auPath);

	private static native void nativeSetTempDirectory(java.lang.String auPath);

}
