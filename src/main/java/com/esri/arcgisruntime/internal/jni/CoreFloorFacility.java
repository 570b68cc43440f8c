/*
 * Wraps a native floor facility, reading its id, name, geometry, levels and parent site through
 * static native calls keyed by the stored handle. The wrapper owns that handle: dispose or the
 * finalizer destroys it exactly once and then zeroes it. Strings are decoded from UTF-8 bytes, and
 * the instance id is fetched once and cached.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFloorFacility implements CoreInstanceId {
	
	public static CoreFloorFacility createCoreFloorFacilityFromHandle(long cHandle) {
		if (cHandle != 0l) {
			CoreFloorFacility coreFloorFacility = new CoreFloorFacility();
			if (coreFloorFacility.mHandle != 0) {
				nativeDestroy(coreFloorFacility.mHandle);
			}
			coreFloorFacility.setHandle(cHandle);
			return coreFloorFacility;
		}
		return null;
	}

	/**
	 * Native object address; 0 means no handle was adopted or it has already been destroyed.
	 */
	protected long mHandle;
	
	public long getHandle() {
		return mHandle;
	}
	
	public String getFacilityId() {
		String returnValue = null;
		// A null array yields a null id rather than an empty string.
		byte[] byteArray = nativeGetFacilityId(getHandle());
		if (byteArray != null) {
			try {
				returnValue = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				ArcGISRuntimeException arcgisException = new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
				throw arcgisException;
			}
		}
		return returnValue;
	}

	public CoreGeometry getGeometry() {
		return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
	}

	@Override
	public Long getInstanceId() {
		// Filled lazily on the first call. Two threads racing may each query native code; after
		// that the cached boxed value is returned without a native call.
		if (this.mInstanceId == null) {
			this.mInstanceId = nativeGetInstanceId(getHandle());
		}
		return this.mInstanceId;
	}

	public CoreArray getLevels() {
		return CoreArray.createFromHandle(nativeGetLevels(getHandle()));
	}

	public String getName() {
		String returnValue = null;
		byte[] byteArray = nativeGetName(getHandle());
		if (byteArray != null) {
			try {
				returnValue = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				ArcGISRuntimeException arcgisException = new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
				throw arcgisException;
			}
		}
		return returnValue;
	}

	public CoreFloorSite getSite() {
		return CoreFloorSite.createCoreFloorSiteFromHandle(nativeGetSite(getHandle()));
	}


	protected void setHandle(long cHandle) {
		this.mHandle = cHandle;
	}

	public void dispose() {
		disposeInner();
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreFloorFacility.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}
	
	private void disposeInner() {
		// The atomic flag stops a second dispose, or the finalizer, from destroying the handle
		// twice.
		if (mDisposed.compareAndSet(false, true)) {
			// Destroy runs only for a nonzero handle. Zeroing afterwards means later getters pass
			// 0 to native code.
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0l);
		}
	}
	
	protected CoreFloorFacility() {
			super();
	}
	
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	private volatile Long mInstanceId;
	
	protected static native void nativeDestroy(long cHandle);

	private static native byte[] nativeGetFacilityId(long thiz);

	private static native long nativeGetGeometry(long thiz);

	private static native long nativeGetInstanceId(long thiz);

	private static native long nativeGetLevels(long thiz);

	private static native byte[] nativeGetName(long thiz);

	private static native long nativeGetSite(long thiz);

	static {
		// Runs on class load, so the runtime is initialized before any native method here is first
		// invoked.
		ArcGISRuntimeEnvironment.initialize();
	}

}
