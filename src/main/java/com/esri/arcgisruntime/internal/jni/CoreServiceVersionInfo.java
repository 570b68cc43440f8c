/*
 * Read-only wrapper over a native service version info handle. Getters pass the handle to native
 * functions and wrap the results: dates as CoreDateTime, the ID as CoreGUID, and the access code
 * as CoreVersionAccess. Text fields arrive as byte arrays and are decoded as UTF-8. The wrapper
 * owns the handle, and dispose or finalization destroys it once and then sets it to 0. The static
 * block initializes the runtime environment before native calls.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceVersionInfo {
	
	static {
	    ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns null for handle 0; otherwise wraps and takes ownership of the given handle.
	 */
	public static CoreServiceVersionInfo createCoreServiceVersionInfoFromHandle( long handle ) {
		CoreServiceVersionInfo ptr = null;
		if ( handle != 0 ) {
			ptr = new CoreServiceVersionInfo();
			if ( ptr.mHandle != 0 ) {
				nativeDestroy( ptr.mHandle );
			}
			ptr.setHandle( handle );
		}
		return ptr;
	}

	protected CoreServiceVersionInfo() {}

	protected long mHandle;

	public long getHandle() {
		return mHandle;
	}

	private static native int nativeGetAccess( long handle );

	public CoreVersionAccess getAccess() {
		return CoreVersionAccess.fromValue( nativeGetAccess( getHandle() ) );
	}

	private static native long nativeGetCommonAncestorDate( long handle );

	public CoreDateTime getCommonAncestorDate() {
		return CoreDateTime.createCoreDateTimeFromHandle( nativeGetCommonAncestorDate( getHandle() ) );
	}

	private static native long nativeGetCreationDate( long handle );

	public CoreDateTime getCreationDate() {
		return CoreDateTime.createCoreDateTimeFromHandle( nativeGetCreationDate( getHandle() ) );
	}

	private static native byte[] nativeGetDescription( long handle );

	/**
	 * A null byte array gives a null result rather than an empty string. UTF-8 is a charset every
	 * Java platform must support, so the catch branch does not fire in practice; if it did, the
	 * error would be rethrown as an ArcGISRuntimeException with the user-defined failure code.
	 */
	public String getDescription() {
		byte[] data = nativeGetDescription( getHandle() );
		String result = null;
		if ( data != null ) {
			try {
				result = new String( data, "UTF-8" );
			} catch ( UnsupportedEncodingException e ) {
				throw new ArcGISRuntimeException( CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e );
			}
		}
		return result;
	}

	private static native long nativeGetEvaluationDate( long handle );

	public CoreDateTime getEvaluationDate() {
		return CoreDateTime.createCoreDateTimeFromHandle( nativeGetEvaluationDate( getHandle() ) );
	}

	private static native boolean nativeGetIsOwner( long handle );

	public boolean getIsOwner() {
		return nativeGetIsOwner( getHandle() );
	}

	private static native long nativeGetModifiedDate( long handle );

	public CoreDateTime getModifiedDate() {
		return CoreDateTime.createCoreDateTimeFromHandle( nativeGetModifiedDate( getHandle() ) );
	}

	private static native byte[] nativeGetName( long handle );

	/**
	 * Decodes the same way as getDescription: null bytes give null, and other bytes are read as
	 * UTF-8.
	 */
	public String getName() {
		byte[] data = nativeGetName( getHandle() );
		String result = null;
		if ( data != null ) {
			try {
				result = new String( data, "UTF-8" );
			} catch ( UnsupportedEncodingException e ) {
				throw new ArcGISRuntimeException( CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e );
			}
		}
		return result;
	}

	private static native long nativeGetReconcileDate( long handle );

	public CoreDateTime getReconcileDate() {
		return CoreDateTime.createCoreDateTimeFromHandle( nativeGetReconcileDate( getHandle() ) );
	}

	private static native long nativeGetVersionId( long handle );

	public CoreGUID getVersionId() {
		return CoreGUID.createCoreGUIDFromHandle( nativeGetVersionId( getHandle() ) );
	}

	@Override
	protected void finalize() throws Throwable {
		// Exceptions are caught and printed so they are not lost in the finalizer thread, and
		// super.finalize still runs.
		try {
			disposeInner();
		} catch ( Exception e ) {
			System.err.println( "Error - exception thrown in finalizer of CoreServiceVersionInfo.\n" + e.getMessage() );
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected static native void nativeDestroy( long handle );

	protected void setHandle( long handle ) {
		mHandle = handle;
	}

	/**
	 * Explicit release of the native object; calls after the first do nothing because of the
	 * mDisposed flag.
	 */
	public void dispose(){
		disposeInner();
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean( false );

	private void disposeInner() {
		// compareAndSet guarantees a single nativeDestroy even if dispose races with finalization.
		if ( mDisposed.compareAndSet( false, true ) ) {
			if ( getHandle() != 0 ) {
				nativeDestroy( getHandle() );
			}
			setHandle( 0 );
		}
	}
}
