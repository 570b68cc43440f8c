/*
 * Wraps a native renderer that holds one symbol plus description and label text. Strings go down
 * as Java Strings but come back as UTF-8 byte arrays that the getters decode. The symbol travels
 * as a handle, which getSymbol rewraps through CoreSymbol.createFromHandle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;

public class CoreSimpleRenderer extends CoreRenderer {

	/**
	 * Returns null for a 0 handle. Otherwise it discards the native renderer made by the no-arg
	 * constructor and takes ownership of nativeHandle.
	 */
	public static CoreSimpleRenderer createCoreSimpleRendererFromHandle(long nativeHandle) {
		CoreSimpleRenderer object = null;
		if (nativeHandle != 0) {
			object = new CoreSimpleRenderer();
			if (object.mHandle != 0) {
				nativeDestroy(object.mHandle);
			}
			object.setHandle(nativeHandle);
		}
		return object;
	}

	public CoreSimpleRenderer() {
		super();
		this.setHandle(nativeCreate());

	}

	public CoreSimpleRenderer(CoreSymbol symbol) {
		super();
		this.setHandle(nativeCreateWithSymbol((symbol != null ? symbol.getHandle() : 0)));

	}

	public String getDescription() {
		String result = null;
		byte[] nativeByteArray = nativeGetDescription(this.getHandle());
		// A null array from native code is returned as null rather than as an empty string.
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

	public void setDescription(String description) {
		nativeSetDescription(this.getHandle(), description);
	}

	public String getLabel() {
		String result = null;
		byte[] nativeByteArray = nativeGetLabel(this.getHandle());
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

	public void setLabel(String label) {
		nativeSetLabel(this.getHandle(), label);
	}

	public CoreSymbol getSymbol() {
		return CoreSymbol.createFromHandle(nativeGetSymbol(this.getHandle()));
	}

	/**
	 * A null symbol is passed down as handle 0.
	 */
	public void setSymbol(CoreSymbol symbol) {
		nativeSetSymbol(this.getHandle(), (symbol != null ? symbol.getHandle() : 0));
	}

	private native static long nativeCreate();

	private native static long nativeCreateWithSymbol(long symbol);

	private native static byte[] nativeGetDescription(long pointer);

	private native static void nativeSetDescription(long handle, String description);

	private native static byte[] nativeGetLabel(long pointer);

	private native static void nativeSetLabel(long handle, String label);

	private native static long nativeGetSymbol(long pointer);

	private native static void nativeSetSymbol(long handle, long symbol);

}
