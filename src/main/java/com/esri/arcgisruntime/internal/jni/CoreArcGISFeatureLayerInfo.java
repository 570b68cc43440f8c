/*
 * Wraps one native feature-layer-info object, held as a long handle, behind Java getters. Each
 * getter passes the handle to a static native method and converts the raw result: UTF-8 bytes
 * become a String, a returned handle is wrapped by that type's factory, an int is mapped through
 * an enum's fromValue, and primitives pass straight through. Instances come from
 * createCoreArcGISFeatureLayerInfoFromHandle and own the handle until dispose or the finalizer
 * frees it. The AtomicBoolean lets that release happen once, and afterwards the handle reads as 0.
 * The static block runs the runtime setup once, when the class is initialized.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreArcGISFeatureLayerInfo  {
	/**
	 * Adopts an existing native handle and does not copy it. A handle of 0 yields null instead of
	 * an empty wrapper, so callers of the getters below that return wrapped objects must expect
	 * null. Any nonzero handle gives a new instance that owns it.
	 */
	public static CoreArcGISFeatureLayerInfo createCoreArcGISFeatureLayerInfoFromHandle(long handle){
		CoreArcGISFeatureLayerInfo result = null;
		if (handle != 0) {
			
				result = new CoreArcGISFeatureLayerInfo();
			
			// Frees any handle already on the new instance before the given one is adopted, so the
			// instance ends up holding only the handle it was given.
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}
	static {
		// Runs when the class is initialized, which happens before any of its static native
		// methods can be called.
		ArcGISRuntimeEnvironment.initialize();
	}



	/**
	 * Native handle; 0 means no native object, which is what the constructor leaves and what
	 * disposeInner sets after release.
	 */
	protected long mHandle;
	/**
	 * Becomes true on the first dispose or finalize; later calls do nothing, so nativeDestroy runs
	 * at most once per instance.
	 */
	private final AtomicBoolean mDisposed;
	protected CoreArcGISFeatureLayerInfo() {
		mDisposed = new AtomicBoolean(false);
	
	}
	

	public long getHandle() {
		return mHandle;
	}

	/**
	 * Releases the native object when the garbage collector finalizes a wrapper that was never
	 * disposed. Exceptions from the release are printed to standard error and not rethrown, and
	 * super.finalize still runs in the finally block.
	 */
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception ex) {
			System.err.println("Error - exception thrown in finalizer of CoreArcGISFeatureLayerInfo.\n" + ex.getMessage());
			ex.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Replaces the handle without freeing the old one; the factory and disposeInner call
	 * nativeDestroy themselves before or around this call.
	 */
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**
	 * Explicit release for callers that do not want to wait for finalization. Calling it again, or
	 * letting the finalizer run later, has no further effect.
	 */
	public void dispose() {
		disposeInner();
	}

	
	/**
	 * compareAndSet flips the flag from false to true in one atomic step. When dispose and the
	 * finalizer race, only the caller that wins the flip reaches nativeDestroy, and every other
	 * caller returns at once.
	 */
	private void disposeInner() {	
				// Only allow dispose to be called once
		if (mDisposed.compareAndSet(false, true)) {
			// A handle of 0 has no native object behind it, so nativeDestroy is skipped.
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Clearing the handle makes getHandle return 0 after disposal, so later calls see no
			// native object.
			setHandle(0);
		}
	}
	
	/**
	 * Frees the native object behind the handle. It is static and takes the handle as an argument,
	 * so it needs no Java instance.
	 */
	protected static native void nativeDestroy(long handle);
	
		
	
  
	/**
	 * String getters all follow this pattern. The native side returns raw bytes, which are decoded
	 * as UTF-8. A null byte array gives a null String, so an absent value stays distinct from an
	 * empty one: zero bytes decode to "".
	 */
	public String  getCIMVersion() {
		byte[] bytes = nativeGetCIMVersion(getHandle());
		String hResult = null;
		if (bytes != null) {
			try {
				hResult = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is a charset every Java platform must support, so this branch is not
				// expected to run. If it did, the encoding exception is wrapped as an
				// ArcGISRuntimeException in the runtime error domain and kept as the cause.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return (hResult);
	}
   private static native byte[] nativeGetCIMVersion(long handle);
  
	public String  getURL() {
		byte[] bytes = nativeGetURL(getHandle());
		String hResult = null;
		if (bytes != null) {
			try {
				hResult = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return (hResult);
	}
   private static native byte[] nativeGetURL(long handle);
  
	/**
	 * Boolean, double and long getters return the native value as is, with no conversion or null
	 * case.
	 */
	public boolean  getAllowGeometryUpdates() {
		boolean hResult;
		
			hResult = nativeGetAllowGeometryUpdates(getHandle());
		
		return (hResult);
	}
   private static native boolean nativeGetAllowGeometryUpdates(long handle);
  
	public String  getAttribution() {
		byte[] bytes = nativeGetAttribution(getHandle());
		String hResult = null;
		if (bytes != null) {
			try {
				hResult = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return (hResult);
	}
   private static native byte[] nativeGetAttribution(long handle);
  
	/**
	 * Object getters get a new native handle and wrap it through the target type's factory. A
	 * handle of 0 gives whatever that factory returns for 0, which may be null, and each call
	 * builds a new wrapper rather than reusing one.
	 */
	public CoreFeatureServiceCapabilities  getCapabilities() {
		long handle = nativeGetCapabilities(getHandle());
		
		CoreFeatureServiceCapabilities hResult = CoreFeatureServiceCapabilities.createCoreFeatureServiceCapabilitiesFromHandle(handle);
		
		return (hResult);
	}
   private static native long nativeGetCapabilities(long handle);
  
	public boolean  getDataVersioned() {
		boolean hResult;
		
			hResult = nativeGetDataVersioned(getHandle());
		
		return (hResult);
	}
   private static native boolean nativeGetDataVersioned(long handle);
  
	public CoreElement  getDefaultSubtypeCode() {
		long handle = nativeGetDefaultSubtypeCode(getHandle());
		
		CoreElement hResult = CoreElement.createCoreElementFromHandle(handle);
		
		return (hResult);
	}
   private static native long nativeGetDefaultSubtypeCode(long handle);
  
	public boolean  getDefaultVisibility() {
		boolean hResult;
		
			hResult = nativeGetDefaultVisibility(getHandle());
		
		return (hResult);
	}
   private static native boolean nativeGetDefaultVisibility(long handle);
  
	public String  getDescription() {
		byte[] bytes = nativeGetDescription(getHandle());
		String hResult = null;
		if (bytes != null) {
			try {
				hResult = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return (hResult);
	}
   private static native byte[] nativeGetDescription(long handle);
  
	public String  getDisplayFieldName() {
		byte[] bytes = nativeGetDisplayFieldName(getHandle());
		String hResult = null;
		if (bytes != null) {
			try {
				hResult = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return (hResult);
	}
   private static native byte[] nativeGetDisplayFieldName(long handle);
  
	public CoreDrawingInfo  getDrawingInfo() {
		long handle = nativeGetDrawingInfo(getHandle());
		
		CoreDrawingInfo hResult = CoreDrawingInfo.createCoreDrawingInfoFromHandle(handle);
		
		return (hResult);
	}
   private static native long nativeGetDrawingInfo(long handle);
  
	public CoreEditFieldsInfo  getEditFieldsInfo() {
		long handle = nativeGetEditFieldsInfo(getHandle());
		
		CoreEditFieldsInfo hResult = CoreEditFieldsInfo.createCoreEditFieldsInfoFromHandle(handle);
		
		return (hResult);
	}
   private static native long nativeGetEditFieldsInfo(long handle);
  
	public double  getEffectiveMaxScale() {
		double hResult;
		
			hResult = nativeGetEffectiveMaxScale(getHandle());
		
		return (hResult);
	}
   private static native double nativeGetEffectiveMaxScale(long handle);
  
	public double  getEffectiveMinScale() {
		double hResult;
		
			hResult = nativeGetEffectiveMinScale(getHandle());
		
		return (hResult);
	}
   private static native double nativeGetEffectiveMinScale(long handle);
  
	public CoreEnvelope  getExtent() {
		long handle = nativeGetExtent(getHandle());
		
		CoreEnvelope hResult = CoreEnvelope.createCoreEnvelopeFromHandle(handle);
		
		return (hResult);
	}
   private static native long nativeGetExtent(long handle);
  
	/**
	 * The same wrapping applies to collection getters, which return a CoreArray built from the
	 * returned handle instead of a typed list.
	 */
	public CoreArray  getFeatureSubtypes() {
		long handle = nativeGetFeatureSubtypes(getHandle());
		
		CoreArray hResult = CoreArray.createFromHandle(handle);
		
		return (hResult);
	}
   private static native long nativeGetFeatureSubtypes(long handle);
  
	public CoreArray  getFeatureTemplates() {
		long handle = nativeGetFeatureTemplates(getHandle());
		
		CoreArray hResult = CoreArray.createFromHandle(handle);
		
		return (hResult);
	}
   private static native long nativeGetFeatureTemplates(long handle);
  
	public CoreArray  getFeatureTypes() {
		long handle = nativeGetFeatureTypes(getHandle());
		
		CoreArray hResult = CoreArray.createFromHandle(handle);
		
		return (hResult);
	}
   private static native long nativeGetFeatureTypes(long handle);
  
	public CoreArray  getFields() {
		long handle = nativeGetFields(getHandle());
		
		CoreArray hResult = CoreArray.createFromHandle(handle);
		
		return (hResult);
	}
   private static native long nativeGetFields(long handle);
  
	/**
	 * The native side returns an int code that CoreGeometryType.fromValue turns into an enum
	 * constant; the local variable named handle holds that code, not a handle.
	 */
	public CoreGeometryType  getGeometryType() {
		int handle = nativeGetGeometryType(getHandle());
		
		CoreGeometryType hResult = CoreGeometryType.fromValue(handle);
		
		return (hResult);
	}
   private static native int nativeGetGeometryType(long handle);
  
	public String  getGlobalIdFieldName() {
		byte[] bytes = nativeGetGlobalIdFieldName(getHandle());
		String hResult = null;
		if (bytes != null) {
			try {
				hResult = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return (hResult);
	}
   private static native byte[] nativeGetGlobalIdFieldName(long handle);
  
	public boolean  getHasAttachments() {
		boolean hResult;
		
			hResult = nativeGetHasAttachments(getHandle());
		
		return (hResult);
	}
   private static native boolean nativeGetHasAttachments(long handle);
  
	public boolean  getHasM() {
		boolean hResult;
		
			hResult = nativeGetHasM(getHandle());
		
		return (hResult);
	}
   private static native boolean nativeGetHasM(long handle);
  
	public boolean  getHasZ() {
		boolean hResult;
		
			hResult = nativeGetHasZ(getHandle());
		
		return (hResult);
	}
   private static native boolean nativeGetHasZ(long handle);
  
	/**
	 * Returned as a long exactly as the native side reports it, with no range check.
	 */
	public long  getMaxRecordCount() {
		long hResult;
		
			hResult = nativeGetMaxRecordCount(getHandle());
		
		return (hResult);
	}
   private static native long nativeGetMaxRecordCount(long handle);
  
	public double  getMaxScale() {
		double hResult;
		
			hResult = nativeGetMaxScale(getHandle());
		
		return (hResult);
	}
   private static native double nativeGetMaxScale(long handle);
  
	public double  getMinScale() {
		double hResult;
		
			hResult = nativeGetMinScale(getHandle());
		
		return (hResult);
	}
   private static native double nativeGetMinScale(long handle);
  
	public String  getObjectIdFieldName() {
		byte[] bytes = nativeGetObjectIdFieldName(getHandle());
		String hResult = null;
		if (bytes != null) {
			try {
				hResult = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return (hResult);
	}
   private static native byte[] nativeGetObjectIdFieldName(long handle);
  
	public CoreOwnershipBasedAccessControlInfo  getOwnershipBasedAccessControl() {
		long handle = nativeGetOwnershipBasedAccessControl(getHandle());
		
		CoreOwnershipBasedAccessControlInfo hResult = CoreOwnershipBasedAccessControlInfo.createCoreOwnershipBasedAccessControlInfoFromHandle(handle);
		
		return (hResult);
	}
   private static native long nativeGetOwnershipBasedAccessControl(long handle);
  
	public CoreArray  getRelationshipInfos() {
		long handle = nativeGetRelationshipInfos(getHandle());
		
		CoreArray hResult = CoreArray.createFromHandle(handle);
		
		return (hResult);
	}
   private static native long nativeGetRelationshipInfos(long handle);
  
	public long  getServiceLayerId() {
		long hResult;
		
			hResult = nativeGetServiceLayerId(getHandle());
		
		return (hResult);
	}
   private static native long nativeGetServiceLayerId(long handle);
  
	public String  getServiceLayerName() {
		byte[] bytes = nativeGetServiceLayerName(getHandle());
		String hResult = null;
		if (bytes != null) {
			try {
				hResult = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return (hResult);
	}
   private static native byte[] nativeGetServiceLayerName(long handle);
  
	/**
	 * Like getGeometryType, the int code is turned into a CoreServiceType by its fromValue.
	 */
	public CoreServiceType  getServiceSourceType() {
		int handle = nativeGetServiceSourceType(getHandle());
		
		CoreServiceType hResult = CoreServiceType.fromValue(handle);
		
		return (hResult);
	}
   private static native int nativeGetServiceSourceType(long handle);
  
	/**
	 * Mapped through CoreArcGISFeatureLayerInfoServiceType.fromValue. For example, code 1 gives
	 * TABLE and -1 gives UNKNOWN, while a code with no constant throws
	 * UnsupportedOperationException to the caller instead of returning null.
	 */
	public CoreArcGISFeatureLayerInfoServiceType  getServiceType() {
		int handle = nativeGetServiceType(getHandle());
		
		CoreArcGISFeatureLayerInfoServiceType hResult = CoreArcGISFeatureLayerInfoServiceType.fromValue(handle);
		
		return (hResult);
	}
   private static native int nativeGetServiceType(long handle);
  
	public String  getSubtypeField() {
		byte[] bytes = nativeGetSubtypeField(getHandle());
		String hResult = null;
		if (bytes != null) {
			try {
				hResult = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return (hResult);
	}
   private static native byte[] nativeGetSubtypeField(long handle);
  
	public boolean  getSupportsAdvancedQueries() {
		boolean hResult;
		
			hResult = nativeGetSupportsAdvancedQueries(getHandle());
		
		return (hResult);
	}
   private static native boolean nativeGetSupportsAdvancedQueries(long handle);
  
	public boolean  getSupportsOBACForAnonymousUsers() {
		boolean hResult;
		
			hResult = nativeGetSupportsOBACForAnonymousUsers(getHandle());
		
		return (hResult);
	}
   private static native boolean nativeGetSupportsOBACForAnonymousUsers(long handle);
  
	public boolean  getSupportsPagination() {
		boolean hResult;
		
			hResult = nativeGetSupportsPagination(getHandle());
		
		return (hResult);
	}
   private static native boolean nativeGetSupportsPagination(long handle);
  
	public boolean  getSupportsQueryExtent() {
		boolean hResult;
		
			hResult = nativeGetSupportsQueryExtent(getHandle());
		
		return (hResult);
	}
   private static native boolean nativeGetSupportsQueryExtent(long handle);
  
	public boolean  getSupportsRollbackOnFailureParameter() {
		boolean hResult;
		
			hResult = nativeGetSupportsRollbackOnFailureParameter(getHandle());
		
		return (hResult);
	}
   private static native boolean nativeGetSupportsRollbackOnFailureParameter(long handle);
  
	public boolean  getSupportsStatistics() {
		boolean hResult;
		
			hResult = nativeGetSupportsStatistics(getHandle());
		
		return (hResult);
	}
   private static native boolean nativeGetSupportsStatistics(long handle);
  
	/**
	 * Wrapped the same way as the other object getters, so a native handle of 0 is passed to
	 * CoreLayerTimeInfo's factory.
	 */
	public CoreLayerTimeInfo  getTimeInfo() {
		long handle = nativeGetTimeInfo(getHandle());
		
		CoreLayerTimeInfo hResult = CoreLayerTimeInfo.createCoreLayerTimeInfoFromHandle(handle);
		
		return (hResult);
	}
   private static native long nativeGetTimeInfo(long handle);
  
	public String  getTypeIdFieldName() {
		byte[] bytes = nativeGetTypeIdFieldName(getHandle());
		String hResult = null;
		if (bytes != null) {
			try {
				hResult = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return (hResult);
	}
   private static native byte[] nativeGetTypeIdFieldName(long handle);
  
	public String  getVersion() {
		byte[] bytes = nativeGetVersion(getHandle());
		String hResult = null;
		if (bytes != null) {
			try {
				hResult = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return (hResult);
	}
   private static native byte[] nativeGetVersion(long handle);
  
	/**
	 * Returned unchanged from the native side; this getter reads the value and does not check
	 * getZDefaultsEnabled.
	 */
	public double  getZDefault() {
		double hResult;
		
			hResult = nativeGetZDefault(getHandle());
		
		return (hResult);
	}
   private static native double nativeGetZDefault(long handle);
  
	public boolean  getZDefaultsEnabled() {
		boolean hResult;
		
			hResult = nativeGetZDefaultsEnabled(getHandle());
		
		return (hResult);
	}
   private static native boolean nativeGetZDefaultsEnabled(long handle);
  
	/**
	 * Unlike the getters above, this lookup sends a caller-supplied String to the native side
	 * along with the handle. The resulting handle is wrapped by CoreFeatureType's factory.
	 */
	public CoreFeatureType  getFeatureType(String featureTypeID) {
		long handle = nativeGetFeatureType(getHandle(), featureTypeID);
		
		CoreFeatureType hResult = CoreFeatureType.createCoreFeatureTypeFromHandle(handle);
		
		return (hResult);
	}
   private static native long nativeGetFeatureType(long handle, String featureTypeID);
  
	/**
	 * Looks up one field by name on the native side and wraps the returned handle with CoreField's
	 * factory.
	 */
	public CoreField  getField(String name) {
		long handle = nativeGetField(getHandle(), name);
		
		CoreField hResult = CoreField.createCoreFieldFromHandle(handle);
		
		return (hResult);
	}
   private static native long nativeGetField(long handle, String name);
  
}
