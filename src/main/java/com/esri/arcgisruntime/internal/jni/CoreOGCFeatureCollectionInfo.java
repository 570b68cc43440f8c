/*
 * Wraps a native handle describing one feature collection and exposes its collection id,
 * description, title, extent and instance id through static native getters. Every getter passes
 * the stored handle to native code: text comes back as UTF-8 bytes and becomes a Java string, and
 * the extent comes back as a handle wrapped in an envelope object. The native object is released
 * once, through either dispose or the finalizer. After that the handle is zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wrapper that owns one native handle; the static block runs environment initialization before any
 * native method can be called.
 */
public class CoreOGCFeatureCollectionInfo  implements CoreInstanceId {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Guards disposal so that explicit dispose and the finalizer destroy the native object at most
	 * once between them.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	protected long mHandle;
	protected void setHandle(long handle) {
		mHandle = handle;
	}			
	public long getHandle() {
		return mHandle;
	}
	/**
	 * Caches the native instance id; volatile so a value set on one thread is seen by others.
	 */
	private volatile Long mInstanceId;					
	public static CoreOGCFeatureCollectionInfo createCoreOGCFeatureCollectionInfoFromHandle(long handle) {
		CoreOGCFeatureCollectionInfo result = null;
		// A zero handle yields null rather than a wrapper around nothing.
		if (handle != 0) {
			result = new CoreOGCFeatureCollectionInfo();
			if( result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}
	protected CoreOGCFeatureCollectionInfo() {
	}

	public String getCollectionId() {
		String s;
		byte []bytes;

		s = null;			
		// A null byte array from native code gives a null string, not an empty one.
		if ((bytes = nativeGetCollectionId(getHandle())) != null) {
			try {
				// UTF-8 is a charset every Java platform must support, so the catch below is not
				// expected to run.
				s =  new String(bytes,"UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME,null,null,e);
			}
		}
		return (s);

	}

	private static native byte [] nativeGetCollectionId(long nativeHandle);
	public String getDescription() {
		String s;
		byte []bytes;

		s = null;			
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
	public CoreEnvelope getExtent() {
		CoreEnvelope result;

		// The envelope is wrapped from whatever handle native code returns for the stored handle.
		result = CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
	
		return (result);

	}

	private static native long nativeGetExtent(long nativeHandle);
	@Override
	public Long getInstanceId() {
		// Lazily fetched on first call; two threads racing here may both call native code, but
		// they store the same value.
		if (mInstanceId == null) {
			mInstanceId = nativeGetInstanceId(getHandle());
		}
		return mInstanceId;
	}
	private static native long nativeGetInstanceId(long nativeHandle);
	public String getTitle() {
		String s;
		byte []bytes;

		s = null;			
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
		Handle destruction of native resources for the managed areas of this CoreOGCFeatureCollectionInfo.
	}*/
	@Override
	protected void finalize() throws Throwable {
		try {
			// Frees native memory when the wrapper is collected without dispose; exceptions are
			// printed and not rethrown, so finalization continues.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreOGCFeatureCollectionInfo.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}
	/**
		Initiates destruction of the native resources owned by this CoreOGCFeatureCollectionInfo.
	}*/
	public void dispose() {
		disposeInner();
	}			
	/**
		Inner method to handle disposal of this CoreOGCFeatureCollectionInfo.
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
			// Zeroing the handle makes later getters pass 0 to native code; the compareAndSet
			// above keeps this block to one run.
			setHandle(0);
		}
	}
	protected static native void nativeDestroy(long nativeHandle);

}
