/*
 * Wraps a native utility trace result behind a long handle and reads its nearest-neighbor result,
 * object type and warnings through static native calls. createFromHandle asks the native side for
 * the object type and passes the handle to the matching subclass factory.
 * createCoreUtilityTraceResultFromHandle instead wraps the handle as this base type. The static
 * block runs the runtime environment initialization when the class loads, before any native method
 * here can be called. dispose and the finalizer share disposeInner, so the native object is
 * destroyed at most once and the handle is zero afterwards.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTraceResult {
	
	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	
	protected long mHandle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * A zero handle yields null. For a nonzero handle, the native type code goes through
	 * CoreUtilityTraceResultObjectType.fromValue, which throws for an unknown code before the
	 * switch is reached. Code 1, for example, selects the function trace result factory.
	 */
	public static CoreUtilityTraceResult createFromHandle(long handle) {

		CoreUtilityTraceResult coreUtilityTraceResult = null;
		if (handle != 0) {
			CoreUtilityTraceResultObjectType objectType = CoreUtilityTraceResultObjectType.fromValue(nativeGetObjectType(handle));
			switch (objectType) {
			case UTILITYELEMENTTRACERESULT:
				coreUtilityTraceResult = com.esri.arcgisruntime.internal.jni.CoreUtilityElementTraceResult.createCoreUtilityElementTraceResultFromHandle(handle);
				break;
			case UTILITYFUNCTIONTRACERESULT:
				coreUtilityTraceResult = com.esri.arcgisruntime.internal.jni.CoreUtilityFunctionTraceResult.createCoreUtilityFunctionTraceResultFromHandle(handle);
				break;
			case UTILITYGEOMETRYTRACERESULT:
				coreUtilityTraceResult = com.esri.arcgisruntime.internal.jni.CoreUtilityGeometryTraceResult.createCoreUtilityGeometryTraceResultFromHandle(handle);
				break;
            default:
                throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType.toString());
			}
		}
		return coreUtilityTraceResult;
	}

	public static CoreUtilityTraceResult createCoreUtilityTraceResultFromHandle(long handle) {
		CoreUtilityTraceResult coreUtilityTraceResult = null;
		if (handle != 0) {
			coreUtilityTraceResult = new CoreUtilityTraceResult();
			if (coreUtilityTraceResult.mHandle != 0) {
				nativeDestroy(coreUtilityTraceResult.mHandle);
			}
			coreUtilityTraceResult.setHandle(handle);
		}
		return coreUtilityTraceResult;
	}

	protected CoreUtilityTraceResult() { }

	public long getHandle() {
		return mHandle;
	}

	public CoreUtilityNearestNeighborResult getNearestNeighborResult() {
		return CoreUtilityNearestNeighborResult.fromValue(nativeGetNearestNeighborResult(getHandle()));
	}

	public CoreUtilityTraceResultObjectType getObjectType() {
		return CoreUtilityTraceResultObjectType.fromValue(nativeGetObjectType(getHandle()));
	}

	public CoreArray getWarnings() {
		return CoreArray.createFromHandle(nativeGetWarnings(getHandle()));
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch(Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceResult.\n" + e.getMessage());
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
	 * compareAndSet lets only the first of dispose and finalize destroy the native object, and
	 * later calls do nothing. Afterwards getHandle returns 0, which the getters pass straight to
	 * native code.
	 */
	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long arcgisRuntimeUtilityTraceResult);

	private static native int nativeGetNearestNeighborResult(long arcgisRuntimeUtilityTraceResult);

	private static native int nativeGetObjectType(long arcgisRuntimeUtilityTraceResult);

	private static native long nativeGetWarnings(long arcgisRuntimeUtilityTraceResult);

}
