/*
 * Wraps a native handle for service-level metadata: description, title and an array of feature
 * collection infos. Strings arrive as UTF-8 bytes and are decoded, and the collection list comes
 * back as a handle wrapped in a CoreArray. Native memory is freed once, through dispose or the
 * finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Owns one native handle; the static block initializes the environment before native calls.
 */
public class CoreOGCFeatureServiceInfo {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Makes destruction happen once even if dispose and finalize both run.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	protected long mHandle;
	protected void setHandle(long handle) {
		mHandle = handle;
	}			
	public long getHandle() {
		return mHandle;
	}
	public static CoreOGCFeatureServiceInfo createCoreOGCFeatureServiceInfoFromHandle(long handle) {
		CoreOGCFeatureServiceInfo result = null;
		// A zero handle returns null.
		if (handle != 0) {
			result = new CoreOGCFeatureServiceInfo();
			if( result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}
	protected CoreOGCFeatureServiceInfo() {
	}

	public String getDescription() {
		String s;
		byte []bytes;

		s = null;			
		// Null bytes give a null description.
		if ((bytes = nativeGetDescription(getHandle())) != null) {
			try {
				s =  new String(bytes,"UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME,null,null,e);
			}
		}
		return (s);

	}

	private static native byte [] nativeGetDescription(long nativeHandle);
	public CoreArray getFeatureCollectionInfos() {
		CoreArray result;

		// The array wrapper owns the returned handle, and the caller should dispose it.
		result = CoreArray.createFromHandle(nativeGetFeatureCollectionInfos(getHandle()));
	
		return (result);

	}

	private static native long nativeGetFeatureCollectionInfos(long nativeHandle);
	public String getTitle() {
		String s;
		byte []bytes;

		s = null;			
		// Null bytes give a null title.
		if ((bytes = nativeGetTitle(getHandle())) != null) {
			try {
				s =  new String(bytes,"UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME,null,null,e);
			}
		}
		return (s);

	}

	private static native byte [] nativeGetTitle(long nativeHandle);

	/**
		Handle destruction of native resources for the managed areas of this CoreOGCFeatureServiceInfo.
	}*/
	@Override
	protected void finalize() throws Throwable {
		try {
			// Releases native memory if dispose was never called; exceptions are logged, not
			// propagated.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreOGCFeatureServiceInfo.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}
	/**
		Initiates destruction of the native resources owned by this CoreOGCFeatureServiceInfo.
	}*/
	public void dispose() {
		disposeInner();
	}			
	/**
		Inner method to handle disposal of this CoreOGCFeatureServiceInfo.
	}*/
	private void disposeInner() {

		// check if this has already been disposed
		if (mDisposed.compareAndSet(false, true)) {
			// destroy the native resources
			if (getHandle() != 0) {
				// NOTE: don't reset mHandle since we use it in nativeDestroy,
				//		 as well as all getters/properties
				nativeDestroy(getHandle());
			}
			// Leaves the handle at zero, so later getters pass 0 to native code.
			setHandle(0);
		}
	}
	protected static native void nativeDestroy(long nativeHandle);

}
