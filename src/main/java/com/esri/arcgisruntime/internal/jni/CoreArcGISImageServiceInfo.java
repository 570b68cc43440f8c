package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Properties for an ArcGIS image service.
 * 
 */
public class CoreArcGISImageServiceInfo {
	
	static {
		// Loads the native runtime before any native method of this class can be bound or called;
		// removing it would make the first native call fail to link.
		ArcGISRuntimeEnvironment.initialize();
	}
	
	/**
	 * Guards disposal so the native object is destroyed at most once, even when dispose and the
	 * finalizer race on different threads.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	
	/**
	 * Zero means no native object is attached; every getter passes this value straight to native
	 * code, so calls after dispose send zero.
	 */
	protected long mHandle;

	/**
	 * Creates a CoreArcGISImageServiceInfo object from the provided handle.
	 * 
	 * @param handle
	 *            to use to create the CoreArcGISImageServiceInfo object
	 * 
	 * @return new CoreArcGISImageServiceInfo object, or null if the handle is zero
	 */
	public static CoreArcGISImageServiceInfo createCoreArcGISImageServiceInfoFromHandle(long handle) {
		CoreArcGISImageServiceInfo newCoreArcGISImageServiceInfo = null;
		if (handle != 0) {
			newCoreArcGISImageServiceInfo = new CoreArcGISImageServiceInfo();
			// The protected constructor leaves the handle at zero, so this branch does not run
			// today; it would release a handle a future constructor might allocate, before it is
			// overwritten.
			if (newCoreArcGISImageServiceInfo.getHandle() != 0) {
				nativeDestroy(newCoreArcGISImageServiceInfo.getHandle());
			}
			// The wrapper takes ownership of the passed handle and destroys it on dispose or
			// finalization, so callers must not destroy it themselves.
			newCoreArcGISImageServiceInfo.setHandle(handle);
		}
		return newCoreArcGISImageServiceInfo;
	}

	/**
	 * Creates an empty CoreArcGISImageServiceInfo object. This constructor is protected to prohibit instantiation of
	 * this class outside of the package.
	 */
	protected CoreArcGISImageServiceInfo() {
	}

	/**
	 * Gets the native handle associated with this image service info object.
	 * 
	 * @return native handle to the managed image service info object, zero once disposed.
	 */
	public long getHandle() {
		return mHandle;
	}

    private static native byte[] nativeGetURL(long handle);
	/**
	 * Gets the URL of the image service.
	 * 
	 * @return The URL.
	 */
	public String getURL() {
		String stringResult = null;
		// A null array from native code yields a null string rather than an empty one.
		byte bytesResult[] = nativeGetURL(getHandle());
		if (bytesResult != null) {
			try {
				stringResult = new String(bytesResult, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is a charset every Java platform must support, so this branch only wraps
				// the checked exception.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return stringResult;
	}

    private static native byte[] nativeGetAttribution(long handle);
	/**
	 * Gets the attribution text.
	 * 
	 * @return The attribution text.
	 */
	public String getAttribution() {
		String stringResult = null;
		byte bytesResult[] = nativeGetAttribution(getHandle());
		if (bytesResult != null) {
			try {
				stringResult = new String(bytesResult, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return stringResult;
	}

    private static native byte[] nativeGetCurrentVersion(long handle);
	/**
	 * Gets the version of the REST API.
	 * 
	 * @return The version.
	 */
	public String getCurrentVersion() {
		String stringResult = null;
		byte bytesResult[] = nativeGetCurrentVersion(getHandle());
		if (bytesResult != null) {
			try {
				stringResult = new String(bytesResult, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return stringResult;
	}

    private static native long nativeGetFields(long handle);
	/**
	 * Gets a collection of CoreArcGISImageServiceField typed fields.
	 * 
	 * @return a collection of CoreArcGISImageServiceField typed fields
	 */
	public CoreArray getFields() {
		return CoreArray.createFromHandle(nativeGetFields(getHandle()));
	}

    private static native long nativeGetFullExtent(long handle);
	/**
	 * Gets the full extent of the image service.
	 * 
	 * @return The full extent.
	 */
	public CoreEnvelope getFullExtent() {
		return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetFullExtent(getHandle()));
	}

    private static native double nativeGetMaxScale(long handle);
	/**
	 * Gets the maximum scale for displaying the image service.
	 * 
	 * @return The maximum scale.
	 */
	public double getMaxScale() {
		return nativeGetMaxScale(getHandle());
	}

    private static native double nativeGetMinScale(long handle);
	/**
	 * Gets the minimum scale for displaying the image service.
	 * 
	 * @return The minimum scale.
	 */
	public double getMinScale() {
		return nativeGetMinScale(getHandle());
	}

    private static native byte[] nativeGetName(long handle);
	/**
	 * Gets the name of the image service.
	 * 
	 * @return The name of the image service.
	 */
	public String getName() {
		String stringResult = null;
		byte bytesResult[] = nativeGetName(getHandle());
		if (bytesResult != null) {
			try {
				stringResult = new String(bytesResult, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return stringResult;
	}

    private static native int nativeGetPixelType(long handle);
	/**
	 * Gets the pixel type.
	 * 
	 * @return The pixel type.
	 */
	public CorePixelType getPixelType() {
		// The native int is mapped through the enum lookup; what happens for a value outside the
		// enum depends on fromValue.
		return CorePixelType.fromValue(nativeGetPixelType(getHandle()));
	}

    private static native long nativeGetRenderingRuleInfos(long handle);
	/**
	 * Gets a collection of CoreArcGISRenderingRuleInfo objects. 
	 * 
	 * @return a collection of CoreArcGISRenderingRuleInfo objects
	 */
	public CoreArray getRenderingRuleInfos() {
		return CoreArray.createFromHandle(nativeGetRenderingRuleInfos(getHandle()));
	}

    private static native long nativeGetSpatialReference(long handle);
	/**
	 * Gets the spatial reference.
	 * 
	 * @return The spatial reference.
	 */
	public CoreSpatialReference getSpatialReference() {
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
	}

    private static native long nativeGetTimeInfo(long handle);
	/**
	 * Gets the temporal properties of the image service.
	 * 
	 * @return The temporal properties.
	 */
	public CoreLayerTimeInfo getTimeInfo() {
		return CoreLayerTimeInfo.createCoreLayerTimeInfoFromHandle(nativeGetTimeInfo(getHandle()));
	}

	/**
	 * Finalize this CoreArcGISImageServiceInfo, to ensure native object is destroyed.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			// Exceptions are caught and printed so a failure here cannot stop super.finalize from
			// running.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreArcGISImageServiceInfo.\n"
					+ e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Protected access for mHandle field.
	 * 
	 * @param handle
	 *            native handle of the CoreArcGISImageServiceInfo object, zero to clear it
	 */
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**
	 * Dispose of this CoreArcGISImageServiceInfo, ensuring native object is destroyed.
	 */
	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// compareAndSet lets only the first caller through; later calls from dispose or the
		// finalizer do nothing.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// The handle is cleared even when it was already zero, so getHandle reports zero after
			// disposal.
			setHandle(0);
		}
	}

	/**
	 * Static nativeDestroy method, uses handle of native object to destroy on c++ side.
	 * 
	 * @param handle
	 *            to use to identify CoreArcGISImageServiceInfo object to destroy
	 */
	protected static native void nativeDestroy(long handle);
}
