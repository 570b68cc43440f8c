/*
 * Wraps a native site layer definition built from three strings or parsed from JSON, and exposes
 * its layer id, name field and site id field along with JSON round-tripping. Every string getter
 * reads a UTF-8 byte array from native code and decodes it, returning null when the array is null.
 * mHandle holds the native object, and dispose or finalization destroys it at most once through an
 * AtomicBoolean guard.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSiteLayerDefinition implements CoreJSONSerializable {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Returns null for 0. The protected no-arg constructor allocates nothing, so mHandle is still
	 * 0 here and the destroy branch is skipped; the object simply adopts nativeHandle.
	 */
	public static CoreSiteLayerDefinition createCoreSiteLayerDefinitionFromHandle(long nativeHandle) {
		CoreSiteLayerDefinition object = null;
		if (nativeHandle != 0) {
			object = new CoreSiteLayerDefinition();
			if (object.mHandle != 0) {
				nativeDestroy(object.mHandle);
			}
			object.setHandle(nativeHandle);
		}
		return object;
	}

	/**
	 * Leaves mHandle at 0, and in this class only the factory calls it. Until a handle is set, the
	 * getters would pass 0 to native code.
	 */
	protected CoreSiteLayerDefinition() {
		super();

	}

	/**
	 * The strings are passed to native code as Java Strings, while the getters return them decoded
	 * from UTF-8 bytes.
	 */
	public CoreSiteLayerDefinition(String layerId, String name, String siteId) {
		super();
		this.setHandle(nativeCreateWithProperties(layerId, name, siteId));

	}

	public long getHandle() {
		return mHandle;
	}

	public String getLayerId() {
		String result = null;
		byte[] nativeByteArray = nativeGetLayerId(this.getHandle());
		if (nativeByteArray != null) {
			try {
				result = new String(nativeByteArray, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return result;
	}

	public String getNameField() {
		String result = null;
		byte[] nativeByteArray = nativeGetNameField(this.getHandle());
		if (nativeByteArray != null) {
			try {
				result = new String(nativeByteArray, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return result;
	}

	public String getSiteIdField() {
		String result = null;
		byte[] nativeByteArray = nativeGetSiteIdField(this.getHandle());
		if (nativeByteArray != null) {
			try {
				result = new String(nativeByteArray, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return result;
	}

	@Override
	public CoreDictionary getUnknownJSON() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(this.getHandle()));
	}

	@Override
	public CoreDictionary getUnsupportedJSON() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(this.getHandle()));
	}

	/**
	 * A 0 handle from native code becomes null through the factory rather than an exception.
	 */
	public static CoreSiteLayerDefinition fromJSON(String string) {
		return createCoreSiteLayerDefinitionFromHandle(nativeFromJSON(string));
	}

	@Override
	public String toJSON() {
		// Mirrors fromJSON: the native side serializes the object and returns UTF-8 bytes, and a
		// null array gives a null string.
		String result = null;
		byte[] nativeByteArray = nativeToJSON(this.getHandle());
		if (nativeByteArray != null) {
			try {
				result = new String(nativeByteArray, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return result;
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			this.disposeInner();
		}
		catch (Exception e) {
			String exceptionString;
			exceptionString = "Error - exception thrown in finalizer of " + CoreSiteLayerDefinition.class.getSimpleName() + ".\n";
			exceptionString += e.getMessage();
			System.err.println(exceptionString);
			e.printStackTrace();
		}
		finally {
			super.finalize();
		}
	}

	protected void setHandle(long nativeHandle) {
		mHandle = nativeHandle;
	}

	public void dispose() {
		this.disposeInner();
	}

	private void disposeInner() {
		// compareAndSet flips the flag only once, so a second dispose or a later finalize does
		// nothing and the handle is never destroyed twice. setHandle(0) then marks the object as
		// released.
		if (mDisposed.compareAndSet(false, true)) {
			if (this.getHandle() != 0) {
				nativeDestroy(this.getHandle());
			}
			this.setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);

	private native static byte[] nativeGetLayerId(long pointer);

	private native static byte[] nativeGetNameField(long pointer);

	private native static byte[] nativeGetSiteIdField(long pointer);

	private native static long nativeGetUnknownJSON(long pointer);

	private native static long nativeGetUnsupportedJSON(long pointer);

	private native static long nativeCreateWithProperties(String layerId, String name, String siteId);

	private native static long nativeFromJSON(String string);

	private native static byte[] nativeToJSON(long handle);

}
