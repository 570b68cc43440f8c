/*
 * Holds a native traversability object behind a handle and exposes its barrier condition, function
 * barriers vector and scope. Its getters and setters forward to static native calls. The public
 * constructor allocates a new native object, while the static factory adopts an existing handle.
 * Setters pass 0 when the wrapper argument is null. The static block initializes the runtime
 * environment at class load, and dispose and the finalizer share one guarded release.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTraversability {
	
	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	
	protected long mHandle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * The no-argument constructor used here itself calls nativeCreate. The native object it just
	 * allocated is therefore destroyed before the given handle is adopted. A zero handle skips all
	 * of this and returns null.
	 */
	public static CoreUtilityTraversability createCoreUtilityTraversabilityFromHandle(long handle) {
		CoreUtilityTraversability coreUtilityTraversability = null;
		if (handle != 0) {
			coreUtilityTraversability = new CoreUtilityTraversability();
			if (coreUtilityTraversability.mHandle != 0) {
				nativeDestroy(coreUtilityTraversability.mHandle);
			}
			coreUtilityTraversability.setHandle(handle);
		}
		return coreUtilityTraversability;
	}

	public CoreUtilityTraversability() {
		setHandle(nativeCreate());
	}

	public long getHandle() {
		return mHandle;
	}

	public CoreUtilityTraceCondition getBarriers() {
		return CoreUtilityTraceCondition.createFromHandle(nativeGetBarriers(getHandle()));
	}

	public void setBarriers(CoreUtilityTraceCondition coreUtilityTraceCondition) {
		nativeSetBarriers(getHandle(), coreUtilityTraceCondition != null ? coreUtilityTraceCondition.getHandle() : 0);
	}

	public CoreVector getFunctionBarriers() {
		return CoreVector.createCoreVectorFromHandle(nativeGetFunctionBarriers(getHandle()));
	}

	public void setFunctionBarriers(CoreVector vector) {
		nativeSetFunctionBarriers(getHandle(), vector != null ? vector.getHandle() : 0);
	}

	public CoreUtilityTraversabilityScope getScope() {
		return CoreUtilityTraversabilityScope.fromValue(nativeGetScope(getHandle()));
	}

	/**
	 * A null scope throws NullPointerException from getValue before any native call is made.
	 */
	public void setScope(CoreUtilityTraversabilityScope coreUtilityTraversabilityScope) {
		nativeSetScope(getHandle(), coreUtilityTraversabilityScope.getValue());
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch(Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreUtilityTraversability.\n" + e.getMessage());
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
	 * Only the first caller wins the compareAndSet, so the native object is destroyed at most once
	 * even if dispose runs on one thread while finalize runs on another.
	 */
	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	private static native long nativeCreate();

	protected static native void nativeDestroy(long arcgisRuntimeUtilityTraversability);

	private static native long nativeGetBarriers(long arcgisRuntimeUtilityTraversability);

	private static native long nativeGetFunctionBarriers(long arcgisRuntimeUtilityTraversability);

	private static native int nativeGetScope(long arcgisRuntimeUtilityTraversability);

	private static native void nativeSetBarriers(long arcgisRuntimeUtilityTraversability, long barriers);

	private static native void nativeSetFunctionBarriers(long arcgisRuntimeUtilityTraversability, long functionBarriers);

	private static native void nativeSetScope(long arcgisRuntimeUtilityTraversability, int scope);

}
