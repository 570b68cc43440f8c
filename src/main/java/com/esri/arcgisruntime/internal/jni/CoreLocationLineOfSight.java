/*
 * Wraps a native line-of-sight analysis defined by an observer point and a target point, which are
 * read and written as CorePoint handles. The public constructor creates the native object from the
 * two points, and the factory adopts an existing handle through the private constructor.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreLocationLineOfSight extends CoreLineOfSight {
	/**
	 * Returns null for handle 0; otherwise the new wrapper adopts h, and any handle it already
	 * held is first passed to nativeDestroy.
	 */
	public static CoreLocationLineOfSight createCoreLocationLineOfSightFromHandle(
			long h) {

		CoreLocationLineOfSight result = null;
		if (h != 0) {
			result = new CoreLocationLineOfSight();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(h);
		}

		return result;
	}

	private CoreLocationLineOfSight() {
		super();
	}

	public CoreLocationLineOfSight(CorePoint observerPoint, CorePoint targetPoint) {
		super();
		// Null points are passed as handle 0, and the returned handle becomes this object's
		// handle.
		setHandle(nativeCreateWithLocations(
				observerPoint != null ? observerPoint.getHandle() : 0,
				targetPoint != null ? targetPoint.getHandle() : 0));
	}

	public CorePoint getObserverLocation() {
		return CorePoint.createCorePointFromHandle(nativeGetObserverLocation(getHandle()));
	}

	public void setObserverLocation(CorePoint value) {
		nativeSetObserverLocation(getHandle(), value != null ? value.getHandle() : 0);
	}

	public CorePoint getTargetLocation() {
		return CorePoint.createCorePointFromHandle(nativeGetTargetLocation(getHandle()));
	}

	public void setTargetLocation(CorePoint value) {
		nativeSetTargetLocation(getHandle(), value != null ? value.getHandle() : 0);
	}

	private native static long nativeCreateWithLocations(long observerHandle,
			long targetHandle);

	private native static long nativeGetObserverLocation(long h);

	private native static void nativeSetObserverLocation(long h, long value);

	private native static long nativeGetTargetLocation(long h);

	private native static void nativeSetTargetLocation(long h, long value);
}
