/*
 * Read-only view of a native service time info object. Each getter passes the held handle to a
 * native function and converts the result, turning integer codes into enums through fromValue and
 * object handles into wrappers through their factories. The wrapper owns its handle: dispose or
 * finalization destroys it at most once and resets it to 0. The static block initializes the
 * runtime environment before any native method of this class can run.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceTimeInfo {
	
	static {
	    ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns null for handle 0; otherwise adopts the handle. Because the empty constructor leaves
	 * mHandle at 0, the destroy branch does not fire for this class.
	 */
	public static CoreServiceTimeInfo createCoreServiceTimeInfoFromHandle( long handle ) {
		CoreServiceTimeInfo ptr = null;
		if ( handle != 0 ) {
			ptr = new CoreServiceTimeInfo();
			if ( ptr.mHandle != 0 ) {
				nativeDestroy( ptr.mHandle );
			}
			ptr.setHandle( handle );
		}
		return ptr;
	}

	protected CoreServiceTimeInfo() {}

	protected long mHandle;

	public long getHandle() {
		return mHandle;
	}

	private static native int nativeGetDefaultTimeInterval( long handle );

	public int getDefaultTimeInterval() {
		return nativeGetDefaultTimeInterval( getHandle() );
	}

	private static native int nativeGetDefaultTimeIntervalUnit( long handle );

	public CoreTimeUnit getDefaultTimeIntervalUnit() {
		return CoreTimeUnit.fromValue( nativeGetDefaultTimeIntervalUnit( getHandle() ) );
	}

	private static native int nativeGetDefaultTimeWindow( long handle );

	public int getDefaultTimeWindow() {
		return nativeGetDefaultTimeWindow( getHandle() );
	}

	private static native boolean nativeGetHasLiveData( long handle );

	public boolean getHasLiveData() {
		return nativeGetHasLiveData( getHandle() );
	}

	private static native long nativeGetTimeExtent( long handle );

	public CoreTimeExtent getTimeExtent() {
		return CoreTimeExtent.createCoreTimeExtentFromHandle( nativeGetTimeExtent( getHandle() ) );
	}

	private static native long nativeGetTimeReference( long handle );

	public CoreTimeReference getTimeReference() {
		return CoreTimeReference.createCoreTimeReferenceFromHandle( nativeGetTimeReference( getHandle() ) );
	}

	private static native int nativeGetTimeRelation( long handle );

	public CoreTimeRelation getTimeRelation() {
		return CoreTimeRelation.fromValue( nativeGetTimeRelation( getHandle() ) );
	}

	private static native long nativeGetDefaultInterval( long handle );
	
	public CoreTimeValue getDefaultInterval()
	{
		return CoreTimeValue.createCoreTimeValueFromHandle( nativeGetDefaultInterval( getHandle() ) );
	}

	private static native long nativeGetTimeWindow( long handle );
	
	public CoreTimeValue getTimeWindow()
	{
		return CoreTimeValue.createCoreTimeValueFromHandle( nativeGetTimeWindow( getHandle() ) );
	}

	private static native boolean nativeEquals( long handle, long another );

	/**
	 * An overload rather than an override of Object.equals, so collections never call it. A null
	 * argument is passed to native code as handle 0.
	 */
	public boolean equals( CoreServiceTimeInfo another ) {
		return nativeEquals( getHandle(), another != null ? another.getHandle() : 0 );
	}
	
	private static native long nativeHash( long handle );
	
	/**
	 * Not Object.hashCode, so hash-based collections fall back to identity hashing for this class.
	 */
	public long hash() {
		return nativeHash( getHandle() );
	}
	
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch ( Exception e ) {
			System.err.println( "Error - exception thrown in finalizer of CoreServiceTimeInfo.\n" + e.getMessage() );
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
		// Only the first caller, either dispose or the finalizer, destroys the handle. Setting it
		// to 0 means later getters pass 0 to native code.
		if ( mDisposed.compareAndSet( false, true ) ) {
			if ( getHandle() != 0 ) {
				nativeDestroy( getHandle() );
			}
			setHandle( 0 );
		}
	}
}
