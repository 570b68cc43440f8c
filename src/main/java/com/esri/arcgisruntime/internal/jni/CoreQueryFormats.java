/*
 * Wraps a native handle describing supported query formats, exposing three boolean flags, each
 * read from native code on every call. The factory adopts an existing handle, and there is no
 * public constructor. dispose and finalize share disposeInner, which destroys the native object
 * once and leaves the handle at zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreQueryFormats {
	
	protected long mHandle;
		
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	
	protected static native void nativeDestroy(long handle);
	private static native boolean nativeGetSupportsAMF(long handle );
	private static native boolean nativeGetSupportsJSON(long handle );
	private static native boolean nativeGetSupportsPBF(long handle );

			
	static { ArcGISRuntimeEnvironment.initialize(); }
	
	/**
	 * Returns null when given a zero handle; otherwise the wrapper owns the handle from then on.
	 */
	public static CoreQueryFormats createCoreQueryFormatsFromHandle(long handle) {		
		CoreQueryFormats result = null;
		if (handle != 0) {
			result = new CoreQueryFormats();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}
	
	protected CoreQueryFormats() { }

	public long getHandle() {
		return this.mHandle;
	}
	
	/**
	 * Not cached; each call queries native code with the current handle, which is 0 after
	 * disposal.
	 */
	public boolean getSupportsAMF() {
		return nativeGetSupportsAMF(getHandle());
	}
	
	public boolean getSupportsJSON() {
		return nativeGetSupportsJSON(getHandle());
	}
	
	public boolean getSupportsPBF() {
		return nativeGetSupportsPBF(getHandle());
	}
	
	
	/**
	 * Exceptions from disposal are printed and swallowed so that super.finalize still runs.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreQueryFormats.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}
	
	protected void setHandle(long handle)
	{
		this.mHandle = handle;
	}
	
	public void dispose() {
		disposeInner();
	}
	
	/**
	 * The compare-and-set makes this run once even if dispose and the finalizer both call it.
	 */
	private void disposeInner()
	{
		if (this.mDisposed.compareAndSet(false, true)) {
			if (this.getHandle() != 0) {
				nativeDestroy(this.getHandle());
			}
			this.setHandle(0L);
		}
	}
	
}
