/*
 * Wraps a native KML geometry, which combines a geometry with an altitude mode and extrude and
 * tessellate flags. Its getters convert native ints through the enum fromValue methods. The three
 * public constructors differ only in how many of these flags they pass to native code. The handle
 * is released once, by dispose() or by the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLGeometry {

	/**
	 * Adopts an existing handle, and handle 0 gives null. The protected constructor leaves mHandle
	 * at 0, so the wrapper ends up holding only the handle passed in.
	 */
	public static CoreKMLGeometry createCoreKMLGeometryFromHandle(long handle) {

		CoreKMLGeometry ret = null;
		if (handle != 0L) {
			ret = new CoreKMLGeometry();
			if(ret.mHandle != 0L) {
				CoreKMLGeometry.nativeDestroy(ret.mHandle);
			}
			ret.setHandle(handle);
		}

		return ret;
	}

	public long getHandle() {
		return mHandle;
	}
	
	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	protected long mHandle;

	protected CoreKMLGeometry() {
	}

	/**
	 * A null geometry is sent as handle 0. altitudeMode must not be null, because getValue() is
	 * called on it directly.
	 */
	public CoreKMLGeometry(CoreGeometry geometry,
			CoreKMLAltitudeMode altitudeMode) {

		long tmpGeometry = 0L;
		if (geometry != null) {
			tmpGeometry = geometry.getHandle();
		}

		setHandle(CoreKMLGeometry.nativeCreateWithGeometryAndAltitudeMode(
				tmpGeometry, altitudeMode.getValue()));

	}

	/**
	 * Same null rules as the two-argument constructor, plus the extrude flag.
	 */
	public CoreKMLGeometry(CoreGeometry geometry,
			CoreKMLAltitudeMode altitudeMode, boolean isExtruded) {

		long tmpGeometry = 0L;
		if (geometry != null) {
			tmpGeometry = geometry.getHandle();
		}

		setHandle(CoreKMLGeometry.nativeCreateWithIsExtruded(tmpGeometry,
				altitudeMode.getValue(), isExtruded));

	}

	/**
	 * Same null rules again, passing both the extrude and tessellate flags.
	 */
	public CoreKMLGeometry(CoreGeometry geometry,
			CoreKMLAltitudeMode altitudeMode, boolean isExtruded,
			boolean isTessellated) {

		long tmpGeometry = 0L;
		if (geometry != null) {
			tmpGeometry = geometry.getHandle();
		}

		setHandle(CoreKMLGeometry.nativeCreateWithIsExtrudedAndIsTessellated(
				tmpGeometry, altitudeMode.getValue(), isExtruded, isTessellated));

	}

	public CoreKMLAltitudeMode getAltitudeMode() {
		return CoreKMLAltitudeMode.fromValue(CoreKMLGeometry.nativeGetAltitudeMode(getHandle()));
	}

	/**
	 * Wraps the geometry handle that native code returns, using CoreGeometry.createFromHandle.
	 */
	public CoreGeometry getGeometry() {
		return CoreGeometry.createFromHandle(CoreKMLGeometry.nativeGetGeometry(getHandle()));
	}

	public boolean getIsExtruded() {
		return CoreKMLGeometry.nativeGetIsExtruded(getHandle());
	}

	public boolean getIsTessellated() {
		return CoreKMLGeometry.nativeGetIsTessellated(getHandle());
	}

	/**
	 * fromValue throws UnsupportedOperationException if native code returns a type id not listed
	 * in CoreKMLGeometryType.
	 */
	public CoreKMLGeometryType getType() {
		return CoreKMLGeometryType.fromValue(CoreKMLGeometry.nativeGetType(getHandle()));
	}

	/**
	 * Exceptions from disposal are printed so that super.finalize() still runs.
	 */
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreKMLGeometry.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	public void dispose() {
		disposeInner();
	}

	/**
	 * compareAndSet lets only the first of dispose() and finalize() destroy the handle. Later
	 * calls find mDisposed already true and do nothing.
	 */
	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0L) {
				CoreKMLGeometry.nativeDestroy(getHandle());
			}
			setHandle(0L);
		}
	}

	private static native long nativeCreateWithGeometryAndAltitudeMode( long geometry, int altitudeMode ) ;

	private static native long nativeCreateWithIsExtruded( long geometry, int altitudeMode, boolean isExtruded ) ;

	private static native long nativeCreateWithIsExtrudedAndIsTessellated( long geometry, int altitudeMode, boolean isExtruded, boolean isTessellated ) ;

	protected static native void nativeDestroy(long handle);

	private static native int nativeGetAltitudeMode( long handle ) ;

	private static native long nativeGetGeometry( long handle ) ;

	private static native boolean nativeGetIsExtruded( long handle ) ;

	private static native boolean nativeGetIsTessellated( long handle ) ;

	private static native int nativeGetType( long handle ) ;

}
