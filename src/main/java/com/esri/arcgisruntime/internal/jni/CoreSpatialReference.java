/*
 * Wraps a native spatial reference through a long handle. Constructors build it from a WKID, a
 * WKID plus a vertical WKID, or well-known text. WGS84, webMercator, fromJSON and
 * getBaseGeographic instead adopt handles returned by native code through the handle factory. Each
 * query passes the handle to a static native method, and text results arrive as UTF-8 byte arrays
 * that are decoded into Strings. Disposal follows the same once-only pattern guarded by mDisposed,
 * and class initialization calls ArcGISRuntimeEnvironment.initialize first.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSpatialReference implements CoreJSONSerializable {
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	protected long mHandle;

	/**
	 * Shared by WGS84, webMercator, fromJSON and getBaseGeographic, so each of them returns null
	 * whenever native code yields handle 0. The default constructor allocates nothing, so the
	 * destroy branch is normally skipped.
	 */
	public static CoreSpatialReference createCoreSpatialReferenceFromHandle(long handle) {
		CoreSpatialReference reference = null;
		if (handle != 0L) {
			reference = new CoreSpatialReference();
			if (reference.mHandle != 0L) {
				nativeDestroy(reference.mHandle);
			}
			reference.setHandle(handle);
		}
		return reference;
	}

	protected static native void nativeDestroy(long handle);

	protected CoreSpatialReference() {
	}

	private static native long nativeCreate(int wkid);

	public CoreSpatialReference(int wkid) {
		setHandle(nativeCreate(wkid));
	}

	private static native long nativeCreateFromWKText(String wkText);

	public CoreSpatialReference(String wkText) {
		setHandle(nativeCreateFromWKText(wkText));
	}

	private static native long nativeCreateVerticalWKID(int wkid, int verticalWkid);

	public CoreSpatialReference(int wkid, int verticalWkid) {
		setHandle(nativeCreateVerticalWKID(wkid, verticalWkid));
	}

	public long getHandle() {
		return mHandle;
	}

	private static native int nativeGetWKID(long handle);

	public int getWKID() {
		return nativeGetWKID(getHandle());
	}

	private static native byte[] nativeGetWKText(long handle);

	/**
	 * A null byte array from native code stays null. Otherwise the bytes are decoded as UTF-8, a
	 * charset every Java platform must support. The wrap into ArcGISRuntimeException with the
	 * COMMONUSERDEFINEDFAILURE code only satisfies the checked exception.
	 */
	public String getWKText() {
		String result = null;
		byte[] nativeResult = nativeGetWKText(getHandle());
		if (nativeResult != null) {
			try {
				result = new String(nativeResult, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return result;
	}

	private static native long nativeGetBaseGeographic(long handle);

	/**
	 * Builds a new wrapper on each call, or returns null when the native result is 0.
	 */
	public CoreSpatialReference getBaseGeographic() {
		return createCoreSpatialReferenceFromHandle(nativeGetBaseGeographic(getHandle()));
	}

	private static native boolean nativeGetHasVertical(long handle);

	public boolean getHasVertical() {
		return nativeGetHasVertical(getHandle());
	}

	private static native boolean nativeGetIsGeographic(long handle);

	public boolean getIsGeographic() {
		return nativeGetIsGeographic(getHandle());
	}

	private static native boolean nativeGetIsPannable(long handle);

	public boolean getIsPannable() {
		return nativeGetIsPannable(getHandle());
	}

	private static native boolean nativeGetIsProjected(long handle);

	public boolean getIsProjected() {
		return nativeGetIsProjected(getHandle());
	}

	private static native long nativeGetUnit(long handle);

	public CoreUnit getUnit() {
		// The unit handle goes through CoreUnit's factory, so each call yields a fresh Java
		// object.
		return CoreUnit.createFromHandle(nativeGetUnit(getHandle()));
	}

	private static native long nativeGetUnknownJSON(long handle);

	@Override
	public CoreDictionary getUnknownJSON() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
	}

	private static native long nativeGetUnsupportedJSON(long handle);

	@Override
	public CoreDictionary getUnsupportedJSON() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
	}

	private static native long nativeGetVerticalUnit(long handle);

	public CoreLinearUnit getVerticalUnit() {
		return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetVerticalUnit(getHandle()));
	}

	private static native int nativeGetVerticalWKID(long handle);

	public int getVerticalWKID() {
		return nativeGetVerticalWKID(getHandle());
	}

	private static native long nativeWGS84();

	/**
	 * Each call wraps a fresh handle from native code in a new Java object, so two results are
	 * separate wrappers and each needs its own disposal.
	 */
	public static CoreSpatialReference WGS84() {
		return createCoreSpatialReferenceFromHandle(nativeWGS84());
	}

	private static native boolean nativeEquals(long handle, long otherHandle);

	/**
	 * Comparison happens entirely in native code on the two handles. A null other is sent as
	 * handle 0.
	 */
	public boolean equals(CoreSpatialReference other) {
		long otherHandle = other != null ? other.getHandle() : 0L;
		return nativeEquals(getHandle(), otherHandle);
	}

	private static native long nativeFromJSON(String json);

	/**
	 * The JSON string is parsed natively, and the result is null if native code returns handle 0.
	 */
	public static CoreSpatialReference fromJSON(String json) {
		return createCoreSpatialReferenceFromHandle(nativeFromJSON(json));
	}

	private static native double nativeGetConvergenceAngle(long handle, long pointHandle);

	/**
	 * The point is passed by handle, and a null point becomes 0.
	 */
	public double getConvergenceAngle(CorePoint point) {
		long pointHandle = point != null ? point.getHandle() : 0L;
		return nativeGetConvergenceAngle(getHandle(), pointHandle);
	}

	private static native long nativeGetHash(long handle);

	public long getHash() {
		return nativeGetHash(getHandle());
	}

	private static native byte[] nativeToJSON(long handle);

	@Override
	public String toJSON() {
		String result = null;
		byte[] nativeResult = nativeToJSON(getHandle());
		if (nativeResult != null) {
			try {
				result = new String(nativeResult, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return result;
	}

	private static native long nativeWebMercator();

	public static CoreSpatialReference webMercator() {
		return createCoreSpatialReferenceFromHandle(nativeWebMercator());
	}

	/**
	 * Safety net for a wrapper that was never disposed. Errors are only printed so that
	 * super.finalize always runs.
	 */
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err
					.println("Error - exception thrown in finalizer of CoreSpatialReference.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	public void dispose() {
		disposeInner();
	}

	/**
	 * Only the first call destroys the native object. The handle is zeroed afterwards, so a later
	 * dispose does nothing.
	 */
	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0L) {
				nativeDestroy(getHandle());
			}

			setHandle(0L);
		}

	}

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

}
