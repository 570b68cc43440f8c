/*
 * Wraps a native sublayer-information object behind a single long handle and exposes its
 * properties as read-only getters. Each getter passes the handle to a static native method and
 * converts the reply into Java form: text arrives as UTF-8 byte arrays decoded into Strings, enum
 * codes go through fromValue, and nested objects come back as handles given to the matching
 * wrapper's factory. Instances come from createCoreArcGISMapServiceSublayerInfoFromHandle or
 * fromJSON, and toJSON turns one back into text. The native object is released through dispose or
 * the finalizer, guarded so that it happens at most once, after which the handle is zero and any
 * further getter call passes zero to native code.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreArcGISMapServiceSublayerInfo implements com.esri.arcgisruntime.internal.jni.CoreJSONSerializable {

	static {
		// Runs when the class is first initialized, so the runtime environment's initialize call
		// happens before any native method declared here can be reached through this class.
		com.esri.arcgisruntime.ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Adopts an existing native handle as a new wrapper. A handle of 0 yields null rather than an
	 * object, which is also what fromJSON returns when the native parse gives 0. The returned
	 * wrapper takes over releasing the handle through dispose or finalize, so the caller must not
	 * destroy it separately.
	 */
	public static com.esri.arcgisruntime.internal.jni.CoreArcGISMapServiceSublayerInfo createCoreArcGISMapServiceSublayerInfoFromHandle(
			long handle) {
		com.esri.arcgisruntime.internal.jni.CoreArcGISMapServiceSublayerInfo result = null;
		// Zero means there is no native object to wrap, so result stays null and no instance is
		// built.
		if (handle != 0) {
			result = new com.esri.arcgisruntime.internal.jni.CoreArcGISMapServiceSublayerInfo();
			// Releases any handle the fresh instance already holds before it is overwritten, so
			// that object is not lost without being destroyed.
			if (result.getHandle() != 0) {
				nativeDestroy(result.getHandle());
			}
			// From here the wrapper owns the handle, and disposeInner will pass it to
			// nativeDestroy.
			result.setHandle(handle);
		}
		return result;
	}

	/**
	 * Address of the native object. A value of 0 means no object, either because none was adopted
	 * or because disposeInner has released it. setHandle writes it without releasing anything, so
	 * code that replaces a live handle must destroy the old one first, as the factory does.
	 */
	protected long mHandle;
	protected void setHandle(long handle) {mHandle = handle;}

	/**
	 * Guards release. disposeInner flips it from false to true with compareAndSet, so only the
	 * first of several dispose calls, or the first of a dispose racing the finalizer, reaches
	 * nativeDestroy.
	 */
	private final java.util.concurrent.atomic.AtomicBoolean mDisposed = new java.util.concurrent.atomic.AtomicBoolean(
			false);

	/**
	 * Protected so that instances come from the static factories, which supply the native handle;
	 * a bare instance holds handle 0.
	 */
	protected CoreArcGISMapServiceSublayerInfo() {

	}

	public long getHandle() {
		return mHandle;
	}

	/**
	 * Native code returns the text as UTF-8 bytes. A null array is passed through as a null
	 * String, while an empty array gives an empty String. The UnsupportedEncodingException branch
	 * is rethrown as an ArcGISRuntimeException carrying the user-defined-failure code, although
	 * UTF-8 is a charset every Java platform must support. Every other String getter here, and
	 * toJSON, follows the same steps.
	 */
	public java.lang.String getURL() {
		java.lang.String result = null;
		byte[] resultArray = null;
		resultArray = nativeGetURL(getHandle());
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

	public java.lang.String getAttribution() {
		java.lang.String result = null;
		byte[] resultArray = null;
		resultArray = nativeGetAttribution(getHandle());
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

	public boolean getCanModifyLayer() {
		return nativeGetCanModifyLayer(getHandle());
	}

	public boolean getCanScaleSymbols() {
		return nativeGetCanScaleSymbols(getHandle());
	}

	public com.esri.arcgisruntime.internal.jni.CoreMapServiceCapabilities getCapabilities() {
		com.esri.arcgisruntime.internal.jni.CoreMapServiceCapabilities result = null;
		// Object getters here share one pattern: the native call yields a handle for the nested
		// object, and the target type's factory turns it into a Java wrapper. This object's own
		// handle is left unchanged.
		long handle = nativeGetCapabilities(getHandle());
		result = com.esri.arcgisruntime.internal.jni.CoreMapServiceCapabilities.createCoreMapServiceCapabilitiesFromHandle(handle);
		return result;
	}

	public com.esri.arcgisruntime.internal.jni.CoreElement getDefaultSubtypeCode() {
		com.esri.arcgisruntime.internal.jni.CoreElement result = null;
		long handle = nativeGetDefaultSubtypeCode(getHandle());
		result = com.esri.arcgisruntime.internal.jni.CoreElement.createCoreElementFromHandle(handle);
		return result;
	}

	public boolean getDefaultVisibility() {
		return nativeGetDefaultVisibility(getHandle());
	}

	public java.lang.String getDefinitionExpression() {
		java.lang.String result = null;
		byte[] resultArray = null;
		resultArray = nativeGetDefinitionExpression(getHandle());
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

	public java.lang.String getDescription() {
		java.lang.String result = null;
		byte[] resultArray = null;
		resultArray = nativeGetDescription(getHandle());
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

	public java.lang.String getDisplayFieldName() {
		java.lang.String result = null;
		byte[] resultArray = null;
		resultArray = nativeGetDisplayFieldName(getHandle());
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

	public com.esri.arcgisruntime.internal.jni.CoreDrawingInfo getDrawingInfo() {
		com.esri.arcgisruntime.internal.jni.CoreDrawingInfo result = null;
		long handle = nativeGetDrawingInfo(getHandle());
		result = com.esri.arcgisruntime.internal.jni.CoreDrawingInfo.createCoreDrawingInfoFromHandle(handle);
		return result;
	}

	public double getEffectiveMaxScale() {
		return nativeGetEffectiveMaxScale(getHandle());
	}

	public double getEffectiveMinScale() {
		return nativeGetEffectiveMinScale(getHandle());
	}

	public com.esri.arcgisruntime.internal.jni.CoreEnvelope getExtent() {
		com.esri.arcgisruntime.internal.jni.CoreEnvelope result = null;
		long handle = nativeGetExtent(getHandle());
		result = com.esri.arcgisruntime.internal.jni.CoreEnvelope.createCoreEnvelopeFromHandle(handle);
		return result;
	}

	/**
	 * Collections come back as a CoreArray built with the generic createFromHandle, so the element
	 * type is not expressed in the Java signature and callers must know what the array holds.
	 */
	public com.esri.arcgisruntime.internal.jni.CoreArray getFeatureSubtypes() {
		com.esri.arcgisruntime.internal.jni.CoreArray result = null;
		long handle = nativeGetFeatureSubtypes(getHandle());
		result = com.esri.arcgisruntime.internal.jni.CoreArray.createFromHandle(handle);
		return result;
	}

	public com.esri.arcgisruntime.internal.jni.CoreArray getFeatureTypes() {
		com.esri.arcgisruntime.internal.jni.CoreArray result = null;
		long handle = nativeGetFeatureTypes(getHandle());
		result = com.esri.arcgisruntime.internal.jni.CoreArray.createFromHandle(handle);
		return result;
	}

	/**
	 * The name is passed as a Java String straight to native code, whereas results come back as
	 * byte arrays. The returned handle is wrapped by CoreField's factory.
	 */
	public com.esri.arcgisruntime.internal.jni.CoreField getField(
			java.lang.String auName) {
		com.esri.arcgisruntime.internal.jni.CoreField result = null;
		long handle = nativeGetField(getHandle(), auName);
		result = com.esri.arcgisruntime.internal.jni.CoreField.createCoreFieldFromHandle(handle);
		return result;
	}

	public com.esri.arcgisruntime.internal.jni.CoreArray getFields() {
		com.esri.arcgisruntime.internal.jni.CoreArray result = null;
		long handle = nativeGetFields(getHandle());
		result = com.esri.arcgisruntime.internal.jni.CoreArray.createFromHandle(handle);
		return result;
	}

	/**
	 * The native int is mapped through CoreGeometryType.fromValue, so the Java enum has to define
	 * every code the native side can return.
	 */
	public com.esri.arcgisruntime.internal.jni.CoreGeometryType getGeometryType() {
		return com.esri.arcgisruntime.internal.jni.CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
	}

	public boolean getHasAttachments() {
		return nativeGetHasAttachments(getHandle());
	}

	public boolean getHasLabels() {
		return nativeGetHasLabels(getHandle());
	}

	public boolean getHasM() {
		return nativeGetHasM(getHandle());
	}

	public boolean getHasZ() {
		return nativeGetHasZ(getHandle());
	}

	public boolean getIsDataVersioned() {
		return nativeGetIsDataVersioned(getHandle());
	}

	public long getMaxRecordCount() {
		return nativeGetMaxRecordCount(getHandle());
	}

	public double getMaxScale() {
		return nativeGetMaxScale(getHandle());
	}

	public double getMinScale() {
		return nativeGetMinScale(getHandle());
	}

	public com.esri.arcgisruntime.internal.jni.CoreOwnershipBasedAccessControlInfo getOwnershipBasedAccessControl() {
		com.esri.arcgisruntime.internal.jni.CoreOwnershipBasedAccessControlInfo result = null;
		long handle = nativeGetOwnershipBasedAccessControl(getHandle());
		result = com.esri.arcgisruntime.internal.jni.CoreOwnershipBasedAccessControlInfo.createCoreOwnershipBasedAccessControlInfoFromHandle(handle);
		return result;
	}

	/**
	 * Uses CoreIdInfo.createFromHandle, the generic factory name, where most object getters here
	 * call a type-specific create...FromHandle.
	 */
	public com.esri.arcgisruntime.internal.jni.CoreIdInfo getParentLayerInfo() {
		com.esri.arcgisruntime.internal.jni.CoreIdInfo result = null;
		long handle = nativeGetParentLayerInfo(getHandle());
		result = com.esri.arcgisruntime.internal.jni.CoreIdInfo.createFromHandle(handle);
		return result;
	}

	public com.esri.arcgisruntime.internal.jni.CoreArray getRelationshipInfos() {
		com.esri.arcgisruntime.internal.jni.CoreArray result = null;
		long handle = nativeGetRelationshipInfos(getHandle());
		result = com.esri.arcgisruntime.internal.jni.CoreArray.createFromHandle(handle);
		return result;
	}

	public long getServiceLayerId() {
		return nativeGetServiceLayerId(getHandle());
	}

	public java.lang.String getServiceLayerName() {
		java.lang.String result = null;
		byte[] resultArray = null;
		resultArray = nativeGetServiceLayerName(getHandle());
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

	public com.esri.arcgisruntime.internal.jni.CoreArray getSublayerInfos() {
		com.esri.arcgisruntime.internal.jni.CoreArray result = null;
		long handle = nativeGetSublayerInfos(getHandle());
		result = com.esri.arcgisruntime.internal.jni.CoreArray.createFromHandle(handle);
		return result;
	}

	/**
	 * fromValue scans the enum constants for a matching code and throws
	 * UnsupportedOperationException when none matches. For example, a native 4 gives
	 * NETWORKANALYSISLAYER and -1 gives UNKNOWN, while 5 would throw.
	 */
	public com.esri.arcgisruntime.internal.jni.CoreArcGISMapServiceSublayerType getSublayerType() {
		return com.esri.arcgisruntime.internal.jni.CoreArcGISMapServiceSublayerType.fromValue(nativeGetSublayerType(getHandle()));
	}

	public java.lang.String getSubtypeField() {
		java.lang.String result = null;
		byte[] resultArray = null;
		resultArray = nativeGetSubtypeField(getHandle());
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

	public boolean getSupportsAdvancedQueries() {
		return nativeGetSupportsAdvancedQueries(getHandle());
	}

	public boolean getSupportsStatistics() {
		return nativeGetSupportsStatistics(getHandle());
	}

	public com.esri.arcgisruntime.internal.jni.CoreLayerTimeInfo getTimeInfo() {
		com.esri.arcgisruntime.internal.jni.CoreLayerTimeInfo result = null;
		long handle = nativeGetTimeInfo(getHandle());
		result = com.esri.arcgisruntime.internal.jni.CoreLayerTimeInfo.createCoreLayerTimeInfoFromHandle(handle);
		return result;
	}

	public java.lang.String getTypeIdFieldName() {
		java.lang.String result = null;
		byte[] resultArray = null;
		resultArray = nativeGetTypeIdFieldName(getHandle());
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
	 * Implements the CoreJSONSerializable accessor by wrapping the dictionary handle that the
	 * native object returns; getUnsupportedJSON below does the same for its own dictionary.
	 */
	@Override
	public com.esri.arcgisruntime.internal.jni.CoreDictionary getUnknownJSON() {
		com.esri.arcgisruntime.internal.jni.CoreDictionary result = null;
		long handle = nativeGetUnknownJSON(getHandle());
		result = com.esri.arcgisruntime.internal.jni.CoreDictionary.createCoreDictionaryFromHandle(handle);
		return result;
	}

	@Override
	public com.esri.arcgisruntime.internal.jni.CoreDictionary getUnsupportedJSON() {
		com.esri.arcgisruntime.internal.jni.CoreDictionary result = null;
		long handle = nativeGetUnsupportedJSON(getHandle());
		result = com.esri.arcgisruntime.internal.jni.CoreDictionary.createCoreDictionaryFromHandle(handle);
		return result;
	}

	public boolean getUseStandardizedQueries() {
		return nativeGetUseStandardizedQueries(getHandle());
	}

	public java.lang.String getVersion() {
		java.lang.String result = null;
		byte[] resultArray = null;
		resultArray = nativeGetVersion(getHandle());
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
	 * Serializes in native code and decodes the UTF-8 result like the String getters, so a null
	 * byte array gives null rather than an empty document. fromJSON reads text of this form back.
	 */
	@Override
	public java.lang.String toJSON() {
		java.lang.String result = null;
		byte[] resultArray = null;
		resultArray = nativeToJSON(getHandle());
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
	 * Parses the JSON in native code and adopts the resulting handle through the factory, so a
	 * native result of 0 makes this method return null instead of throwing. The Java String is
	 * passed on unchanged, with no encoding done here.
	 */
	public static com.esri.arcgisruntime.internal.jni.CoreArcGISMapServiceSublayerInfo fromJSON(
			java.lang.String asJson) {
		return createCoreArcGISMapServiceSublayerInfoFromHandle(nativeFromJSON(asJson));
	}

	/**
	 * Releases the native object for wrappers that were never disposed. Any Exception from
	 * disposeInner is printed to standard error instead of propagating, and super.finalize runs in
	 * the finally block on every path. Because of the guard in disposeInner, a wrapper that is
	 * already disposed does nothing more here.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (java.lang.Exception e) {
			java.lang.System.err.println(
					"Error - exception thrown in finalizer of CoreArcGISMapServiceSublayerInfo.\n" +
							e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Public release point. Calling it more than once has no further effect, because disposeInner
	 * acts only on the first call.
	 */
	public void dispose() {
		disposeInner();
	}

	/**
	 * Order matters: the flag is claimed first, then the native object is destroyed if present,
	 * then the handle is zeroed so that later getters pass 0 rather than a freed address. A
	 * wrapper already holding 0 skips nativeDestroy but is still marked disposed.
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
	 * Native entry points are static and take the handle explicitly, and the wrappers above supply
	 * getHandle() for each call. The byte[] returns carry UTF-8 text, the long returns carry
	 * handles or numeric values, and the int returns are enum codes passed to fromValue.
	 */
	private static native byte[] nativeGetURL(long nativeHandle);

	private static native byte[] nativeGetAttribution(long nativeHandle);

	private static native boolean nativeGetCanModifyLayer(long nativeHandle);

	private static native boolean nativeGetCanScaleSymbols(long nativeHandle);

	private static native long nativeGetCapabilities(long nativeHandle);

	private static native long nativeGetDefaultSubtypeCode(long nativeHandle);

	private static native boolean nativeGetDefaultVisibility(long nativeHandle);

	private static native byte[] nativeGetDefinitionExpression(
			long nativeHandle);

	private static native byte[] nativeGetDescription(long nativeHandle);

	private static native byte[] nativeGetDisplayFieldName(long nativeHandle);

	private static native long nativeGetDrawingInfo(long nativeHandle);

	private static native double nativeGetEffectiveMaxScale(long nativeHandle);

	private static native double nativeGetEffectiveMinScale(long nativeHandle);

	private static native long nativeGetExtent(long nativeHandle);

	private static native long nativeGetFeatureSubtypes(long nativeHandle);

	private static native long nativeGetFeatureTypes(long nativeHandle);

	private static native long nativeGetField(long nativeHandle, java.lang.String auName);

	private static native long nativeGetFields(long nativeHandle);

	private static native int nativeGetGeometryType(long nativeHandle);

	private static native boolean nativeGetHasAttachments(long nativeHandle);

	private static native boolean nativeGetHasLabels(long nativeHandle);

	private static native boolean nativeGetHasM(long nativeHandle);

	private static native boolean nativeGetHasZ(long nativeHandle);

	private static native boolean nativeGetIsDataVersioned(long nativeHandle);

	private static native long nativeGetMaxRecordCount(long nativeHandle);

	private static native double nativeGetMaxScale(long nativeHandle);

	private static native double nativeGetMinScale(long nativeHandle);

	private static native long nativeGetOwnershipBasedAccessControl(
			long nativeHandle);

	private static native long nativeGetParentLayerInfo(long nativeHandle);

	private static native long nativeGetRelationshipInfos(long nativeHandle);

	private static native long nativeGetServiceLayerId(long nativeHandle);

	private static native byte[] nativeGetServiceLayerName(long nativeHandle);

	private static native long nativeGetSublayerInfos(long nativeHandle);

	private static native int nativeGetSublayerType(long nativeHandle);

	private static native byte[] nativeGetSubtypeField(long nativeHandle);

	private static native boolean nativeGetSupportsAdvancedQueries(
			long nativeHandle);

	private static native boolean nativeGetSupportsStatistics(long nativeHandle);

	private static native long nativeGetTimeInfo(long nativeHandle);

	private static native byte[] nativeGetTypeIdFieldName(long nativeHandle);

	private static native long nativeGetUnknownJSON(long nativeHandle);

	private static native long nativeGetUnsupportedJSON(long nativeHandle);

	private static native boolean nativeGetUseStandardizedQueries(
			long nativeHandle);

	private static native byte[] nativeGetVersion(long nativeHandle);

	private static native byte[] nativeToJSON(long nativeHandle);

	/**
	 * Takes the JSON as a Java String and returns a handle for the new native object, which
	 * fromJSON gives to the factory.
	 */
	private static native long nativeFromJSON(java.lang.String asJson);

	/**
	 * Protected rather than private. Here it is called by the factory and by disposeInner, and it
	 * must receive each live handle only once.
	 */
	protected static native void nativeDestroy(long handle);

}
