/*
 * Read-only wrapper over a native multipart geometry handle. getParts asks native code for the
 * part collection and wraps the returned handle as an immutable part collection.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMultipart extends CoreGeometry
{
	public static CoreMultipart createCoreMultipartFromHandle(long handle) {
		CoreMultipart object = null;
		if (handle != 0)
		{
			object = new CoreMultipart();
			//dispose of the current handle
			if (object.mHandle != 0)
				nativeDestroy(object.mHandle);
			//set new handle
			object.setHandle(handle);
		}
		return object;
	}

	protected CoreMultipart (){}

	public CoreImmutablePartCollection getParts ()
	{
		return CoreImmutablePartCollection.createCoreImmutablePartCollectionFromHandle(nativeGetParts(getHandle()));
	}

	private static native long nativeGetParts(long handle);
}
