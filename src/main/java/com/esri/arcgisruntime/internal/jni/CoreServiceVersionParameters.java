/*
 * Mutable parameter object backed by a native handle that the public constructor creates and this
 * wrapper owns. Setters push access, name and description to native code, and getters read them
 * back, decoding strings from UTF-8 bytes. Dispose or finalization destroys the handle once and
 * resets it to 0, after which calls pass handle 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceVersionParameters {
	
	static {
	    ArcGISRuntimeEnvironment.initialize();
	}

	public static CoreServiceVersionParameters createCoreServiceVersionParametersFromHandle( long handle ) {
		CoreServiceVersionParameters ptr = null;
		if ( handle != 0 ) {
			ptr = new CoreServiceVersionParameters();
			if ( ptr.mHandle != 0 ) {
				nativeDestroy( ptr.mHandle );
			}
			ptr.setHandle( handle );
		}
		return ptr;
	}

	/**
	 * Creates a fresh native object; this wrapper is responsible for destroying it.
	 */
	public CoreServiceVersionParameters() {
		setHandle( nativeCreate() );
	}

	private static native long nativeCreate();

	protected long mHandle;

	public long getHandle() {
		return mHandle;
	}

	private static native int nativeGetAccess( long handle );

	public CoreVersionAccess getAccess() {
		return CoreVersionAccess.fromValue( nativeGetAccess( getHandle() ) );
	}

	private static native void nativeSetAccess( long handle, int access );

	public void setAccess( CoreVersionAccess access ) {
		// access must be non-null, because calling getValue on null throws NullPointerException.
		nativeSetAccess( getHandle(), access.getValue() );
	}

	private static native byte[] nativeGetDescription( long handle );

	public String getDescription() {
		byte[] data = nativeGetDescription( getHandle() );
		String result = null;
		if ( data != null ) {
			try {
				result = new String( data, "UTF-8" );
			} catch ( UnsupportedEncodingException e ) {
				throw new ArcGISRuntimeException( CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e );
			}
		}
		return result;
	}

	private static native void nativeSetDescription( long handle, String value );

	public void setDescription( String value ) {
		// The String goes to native code directly, while the getters receive raw bytes and decode
		// them.
		nativeSetDescription( getHandle(), value );
	}

	private static native byte[] nativeGetName( long handle );

	/**
	 * Null bytes give null; other bytes are decoded as UTF-8, and an encoding failure becomes an
	 * ArcGISRuntimeException.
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

	private static native void nativeSetName( long handle, String value );

	public void setName( String value ) {
		nativeSetName( getHandle(), value );
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch ( Exception e ) {
			System.err.println( "Error - exception thrown in finalizer of CoreServiceVersionParameters.\n" + e.getMessage() );
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected static native void nativeDestroy( long handle );

	protected void setHandle( long handle ) {
		mHandle = handle;
	}

	public void dispose(){
		disposeInner();
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean( false );

	private void disposeInner() {
		// Runs at most once, and clearing the handle afterward stops later getters from reaching a
		// destroyed object.
		if ( mDisposed.compareAndSet( false, true ) ) {
			if ( getHandle() != 0 ) {
				nativeDestroy( getHandle() );
			}
			setHandle( 0 );
		}
	}
}
