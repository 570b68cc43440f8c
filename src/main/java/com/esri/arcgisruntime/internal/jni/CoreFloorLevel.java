/*
 * Wraps a native floor level, exposing its ids, names, level number, vertical order, geometry,
 * visibility and owning facility. Each accessor forwards the stored handle to a static native
 * method. Strings come back as UTF-8 bytes and are decoded, and the instance id is cached after
 * its first lookup. The wrapper owns the native handle, which dispose or the finalizer destroys
 * once and then sets to 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFloorLevel implements CoreInstanceId {
	
	/**
	 * Returns null for handle 0. Otherwise any constructor-made handle is destroyed before the
	 * given one is adopted.
	 */
	public static CoreFloorLevel createCoreFloorLevelFromHandle(long cHandle) {
		if (cHandle != 0l) {
			CoreFloorLevel coreFloorLevel = new CoreFloorLevel();
			if (coreFloorLevel.mHandle != 0) {
				nativeDestroy(coreFloorLevel.mHandle);
			}
			coreFloorLevel.setHandle(cHandle);
			return coreFloorLevel;
		}
		return null;
	}

	protected long mHandle;
	
	public long getHandle() {
		return mHandle;
	}
	
	public CoreFloorFacility getFacility() {
		// Goes back up to the owning facility. A nonzero result is wrapped in a new
		// CoreFloorFacility that destroys that handle when disposed.
		return CoreFloorFacility.createCoreFloorFacilityFromHandle(nativeGetFacility(getHandle()));
	}

	public CoreGeometry getGeometry() {
		return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
	}

	@Override
	public Long getInstanceId() {
		// Cached in a volatile field. Concurrent first calls may both query native code; later
		// calls skip it.
		if (this.mInstanceId == null) {
			this.mInstanceId = nativeGetInstanceId(getHandle());
		}
		return this.mInstanceId;
	}

	public boolean getIsVisible() {
		return nativeGetIsVisible(getHandle());
	}

	/**
	 * Unlike the other level properties, visibility can be written, and the value goes straight to
	 * the native level.
	 */
	public void setIsVisible(boolean isVisible) {
		nativeSetIsVisible(getHandle(), isVisible);
	}

	public String getLevelId() {
		String returnValue = null;
		byte[] byteArray = nativeGetLevelId(getHandle());
		// Null bytes give a null id. A decoding failure is rethrown as ArcGISRuntimeException with
		// the cause kept.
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

	/**
	 * Returned as-is from native code, with no range check.
	 */
	public int getLevelNumber() {
		return nativeGetLevelNumber(getHandle());
	}

	public String getLongName() {
		String returnValue = null;
		byte[] byteArray = nativeGetLongName(getHandle());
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

	public String getShortName() {
		String returnValue = null;
		byte[] byteArray = nativeGetShortName(getHandle());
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

	public int getVerticalOrder() {
		return nativeGetVerticalOrder(getHandle());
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
			// Exceptions are logged to standard error rather than thrown, and super.finalize still
			// runs.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreFloorLevel.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}
	
	private void disposeInner() {
		// Only the first caller of dispose or the finalizer gets past this flag, so the handle is
		// destroyed once.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0l);
		}
	}
	
	protected CoreFloorLevel() {
			super();
	}
	
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	private volatile Long mInstanceId;
	
	protected static native void nativeDestroy(long cHandle);

	private static native long nativeGetFacility(long thiz);

	private static native long nativeGetGeometry(long thiz);

	private static native long nativeGetInstanceId(long thiz);

	private static native boolean nativeGetIsVisible(long thiz);

	private static native byte[] nativeGetLevelId(long thiz);

	private static native int nativeGetLevelNumber(long thiz);

	private static native byte[] nativeGetLongName(long thiz);

	private static native byte[] nativeGetShortName(long thiz);

	private static native int nativeGetVerticalOrder(long thiz);

	private static native void nativeSetIsVisible(long thiz, boolean isVisible);

	static {
		// Ensures the runtime is initialized on class load, before any native call of this class.
		ArcGISRuntimeEnvironment.initialize();
	}

}
