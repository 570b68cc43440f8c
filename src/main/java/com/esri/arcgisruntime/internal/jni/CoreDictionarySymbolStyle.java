/*
 * Adds dictionary-specific access to the symbol style wrapper. It can be created from a portal
 * item, a file path or a URL. It reads the dictionary name, its configurations and its field name
 * lists, and it requests a symbol for a set of attribute values. Each call passes the stored
 * handle to a native function and wraps any returned handle in its Java type.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreDictionarySymbolStyle extends CoreSymbolStyle {

	public static CoreDictionarySymbolStyle createCoreDictionarySymbolStyleFromHandle(long handle) {

		CoreDictionarySymbolStyle result = null;

		// When createFromFile or createDictionarySymbolStyleFromURL gets 0 from native code, that
		// value arrives here and the factory returns null.
		if (handle != 0) {

			result = new CoreDictionarySymbolStyle();
			if (result.mHandle != 0) {

				nativeDestroy(result.mHandle);
			}

			result.setHandle(handle);
		}

		return result;
	}

	private CoreDictionarySymbolStyle() {

		super();
	}

	public CoreDictionarySymbolStyle(CorePortalItem portalItem) {

		// A null portal item is passed to native creation as handle 0.
		long _portalItem = (portalItem != null ? portalItem.getHandle() : (long)0);
		long _handle = nativeCreateWithPortalItem(_portalItem);
		setHandle(_handle);
	}

	/**
	 * The configurations for this dictionary symbol style.
	 */
	public CoreArray getConfigurations() {

		long _handle = nativeGetConfigurations(getHandle());
		return CoreArray.createFromHandle(_handle);
	}

	/**
	 * The name of the dictionary.
	 */
	public String getDictionaryName() {

		byte[] _arr1 = nativeGetDictionaryName(getHandle());
		String arr1 = null;

		// A null byte array gives a null name. Otherwise the bytes are decoded as UTF-8, which
		// every Java platform must support, so a standard runtime does not reach the catch branch.
		if (_arr1 != null) {

			try {
				arr1 = new String(_arr1, "UTF-8");
			} catch (UnsupportedEncodingException uee) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, uee) ;
			}
		}

		return arr1;
	}

	/**
	 * The symbology fields present in the dictionary.
	 */
	public CoreArray getSymbologyFieldNames() {

		long _handle = nativeGetSymbologyFieldNames(getHandle());
		return CoreArray.createFromHandle(_handle);
	}

	/**
	 * The text fields present in the dictionary.
	 */
	public CoreArray getTextFieldNames() {

		long _handle = nativeGetTextFieldNames(getHandle());
		return CoreArray.createFromHandle(_handle);
	}

	public static CoreDictionarySymbolStyle createDictionarySymbolStyleFromURL(String url) {

		long _handle = nativeCreateDictionarySymbolStyleFromURL(url);
		return createCoreDictionarySymbolStyleFromHandle(_handle);
	}

	public static CoreDictionarySymbolStyle createFromFile(String path) {

		long _handle = nativeCreateFromFile(path);
		return createCoreDictionarySymbolStyleFromHandle(_handle);
	}

	/**
	 * Create the described symbol using the dictionary definition for the type of symbol and the values of the given
	 * fields.
	 */
	public CoreTask getSymbolAsync(CoreDictionary attributes) {

		// The attributes are passed as a dictionary handle. The symbol arrives through the
		// returned task, not as a direct result.
		long _attributes = (attributes != null ? attributes.getHandle() : (long)0);
		long _handle = nativeGetSymbolAsync(getHandle(), _attributes);
		return CoreTask.createCoreTaskFromHandle(_handle);
	}

	private static native long nativeCreateDictionarySymbolStyleFromURL(String url);

	private static native long nativeCreateFromFile(String path);

	private static native long nativeCreateWithPortalItem(long portalItem);

	private static native long nativeGetConfigurations(long handle);

	private static native byte[] nativeGetDictionaryName(long handle);

	private static native long nativeGetSymbolAsync(long handle, long attributes);

	private static native long nativeGetSymbologyFieldNames(long handle);

	private static native long nativeGetTextFieldNames(long handle);
}
