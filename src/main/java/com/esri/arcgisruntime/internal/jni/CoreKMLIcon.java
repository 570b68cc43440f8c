/*
 * Wraps a native KML icon, identified by its URI and carrying its refresh settings, behind a long
 * handle. Instances come either from the URI constructor or from createCoreKMLIconFromHandle, and
 * they own the native object until dispose or the finalizer releases it. Both of those paths go
 * through disposeInner, whose atomic flag makes the release happen once; after it the handle reads
 * 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLIcon {
	/**
	 * Native handle; 0 means no native object is held, either never set or already released.
	 */
	protected long mHandle;

	// flag to indicate that this instance has already been disposed
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		// Initializes the runtime environment when the class is first loaded, before any native
		// method here can run.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns null for handle 0; otherwise returns a wrapper that takes over the handle and
	 * destroys it on dispose or finalization.
	 */
	public static CoreKMLIcon createCoreKMLIconFromHandle(long handle) {

		CoreKMLIcon coreKMLIcon = null;
		if (handle != 0) {
			coreKMLIcon = new CoreKMLIcon();
			if (coreKMLIcon.mHandle != 0) {
				CoreKMLIcon.nativeDestroy(coreKMLIcon.mHandle);
			}
			coreKMLIcon.setHandle(handle);
		}
		return coreKMLIcon;

	}

	protected CoreKMLIcon() {
        //Default constructor is not public to make sure that only the above create methods can be used.
	}

	public CoreKMLIcon(String url) {
		setHandle(nativeCreateWithURI(url));
	}

	private static native long nativeCreateWithURI(String href);

	public long getHandle() {
		return this.mHandle;
	}
	
	/**
	 * Native code returns the URI as raw bytes, which are decoded here as UTF-8; a null array
	 * yields a null URI. Every Java platform supports UTF-8, so the catch branch only rewraps the
	 * checked exception into the runtime's exception type.
	 */
	public String getURI() {
		String uri = null;
		byte[] bytes = nativeGetURI(getHandle());
		if (bytes != null) {
			try {
				uri = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException uex) {
				// should never happen
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME,
						null, null, uex);
			}
		}
		return uri;
	}
	
	private static native byte[] nativeGetURI(long handle);


	public long getRefreshInterval() {
		return nativeGetRefreshInterval(getHandle());
	}
	
	private static native long nativeGetRefreshInterval(long handle);

	public void setRefreshInterval(long refreshInterval) {
		nativeSetRefreshInterval(getHandle(), refreshInterval);
	}
	
	private static native void nativeSetRefreshInterval(long handle, long refreshInterval);


	public CoreKMLRefreshMode getRefreshMode() {
		return CoreKMLRefreshMode.fromValue(nativeGetRefreshMode(getHandle()));
	}
	
	private static native int nativeGetRefreshMode(long handle);

	/**
	 * refreshMode must not be null, since getValue is called on it; setViewRefreshMode has the
	 * same precondition.
	 */
	public void setRefreshMode(CoreKMLRefreshMode refreshMode) {
		nativeSetRefreshMode(getHandle(), refreshMode.getValue());
	}
	
	private static native void nativeSetRefreshMode(long handle, int refreshMode);


	public CoreKMLViewRefreshMode getViewRefreshMode() {
		return CoreKMLViewRefreshMode.fromValue(nativeGetViewRefreshMode(getHandle()));
	}
	
	private static native int nativeGetViewRefreshMode(long handle);

	public void setViewRefreshMode(CoreKMLViewRefreshMode viewRefreshMode) {
		nativeSetViewRefreshMode(getHandle(), viewRefreshMode.getValue());
	}
	
	private static native void nativeSetViewRefreshMode(long handle, int viewRefreshMode);


	public long getViewRefreshTime() {
		return nativeGetViewRefreshTime(getHandle());
	}
	
	private static native long nativeGetViewRefreshTime(long handle);

	public void setViewRefreshTime(long viewRefreshTime) {
		nativeSetViewRefreshTime(getHandle(), viewRefreshTime);
	}
	
	private static native void nativeSetViewRefreshTime(long handle, long viewRefreshTime);


	@Override
	protected void finalize() throws Throwable {
		// Releases the native icon if dispose was never called. Exceptions are printed rather than
		// thrown, so the superclass finalizer still runs.
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreKMLIcon.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		this.mHandle = handle;
	}

	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// compareAndSet lets only the first caller through, so dispose and the finalizer, even on
		// different threads, destroy the handle at most once.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Zeroing the handle means later getters pass 0 to native code instead of the
			// destroyed handle.
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);
}
