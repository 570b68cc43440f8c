/*
 * Wraps a native KML document, a container subclass that adds checks for whether its hierarchy
 * holds schema or non-schema data, and a getter for its schemas array. The public constructor
 * creates a new native document, while the factory adopts an existing handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreKMLDocument extends com.esri.arcgisruntime.internal.jni.CoreKMLContainer {

	/**
	 * Calling new CoreKMLDocument() already creates a native document, so that fresh object is
	 * destroyed before the given handle replaces it. A handle of 0 gives null.
	 */
	public static CoreKMLDocument createCoreKMLDocumentFromHandle(long handle) {

		CoreKMLDocument ret = null;
		if (handle != 0L) {
			ret = new CoreKMLDocument();
			if(ret.mHandle != 0L) {
				CoreKMLDocument.nativeDestroy(ret.mHandle);
			}
			ret.setHandle(handle);
		}

		return ret;
	}

	public CoreKMLDocument() {

		super();
		setHandle(CoreKMLDocument.nativeCreate());

	}

	public boolean getContainsNonSchemaDataInHierarchy() {
		return CoreKMLDocument.nativeGetContainsNonSchemaDataInHierarchy(getHandle());
	}

	public boolean getContainsSchemaDataInHierarchy() {
		return CoreKMLDocument.nativeGetContainsSchemaDataInHierarchy(getHandle());
	}

	public CoreArray getSchemas() {
		return CoreArray.createFromHandle(nativeGetSchemas(getHandle()));
	}

	private static native long nativeCreate();

	private static native boolean nativeGetContainsNonSchemaDataInHierarchy(
			long value);

	private static native boolean nativeGetContainsSchemaDataInHierarchy(long value);

	private static native long nativeGetSchemas(long value);

}
