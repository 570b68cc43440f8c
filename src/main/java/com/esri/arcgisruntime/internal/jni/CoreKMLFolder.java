/*
 * Wraps a native KML folder, a container that adds only creation of its own.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreKMLFolder extends com.esri.arcgisruntime.internal.jni.CoreKMLContainer {

	/**
	 * The native folder made by the public constructor is destroyed before the given handle is
	 * adopted; handle 0 gives null.
	 */
	public static CoreKMLFolder createCoreKMLFolderFromHandle(long handle) {

		CoreKMLFolder ret = null;
		if (handle != 0L) {
			ret = new CoreKMLFolder();
			if(ret.mHandle != 0L) {
				CoreKMLFolder.nativeDestroy(ret.mHandle);
			}
			ret.setHandle(handle);
		}

		return ret;
	}

	public CoreKMLFolder() {

		super();
		setHandle(CoreKMLFolder.nativeCreate());

	}

	private static native long nativeCreate();

}
