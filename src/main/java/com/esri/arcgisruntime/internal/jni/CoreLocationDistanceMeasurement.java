/*
 * Wraps a native analysis defined by a start point and an end point, using static native calls on
 * the inherited handle to expose the direct, horizontal and vertical distances and the unit
 * system. A measurement-changed event is bridged through a weakly held listener and a native
 * registration handle, and onMeasurementChanged wraps the three distance handles before passing
 * them on. dispose removes that registration once, guarded by this class's own AtomicBoolean, and
 * then calls the superclass dispose in every case.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLocationDistanceMeasurement extends CoreAnalysis {
  /**
   * Guards only this class's callback teardown and is separate from any disposal state kept by
   * CoreAnalysis.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Held weakly: the caller must keep the listener reachable, or measurement events stop being
   * delivered.
   */
  private WeakReference<CoreMeasurementChangedCallbackListener> mMeasurementChangedCallbackListener;

  /**
   * Non-zero while a native registration exists; disposeMeasurementChangedCallback resets it to 0.
   */
  private long mMeasurementChangedCallbackHandle;

  /**
   * Returns null for handle 0; otherwise the wrapper built by the private constructor adopts h,
   * and any handle it already held is first passed to nativeDestroy.
   */
  public static CoreLocationDistanceMeasurement createCoreLocationDistanceMeasurementFromHandle(
      long h) {

    CoreLocationDistanceMeasurement result = null;
    if (h != 0) {
      result = new CoreLocationDistanceMeasurement();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(h);
    }

    return result;
  }

  private CoreLocationDistanceMeasurement() {
	  super();
  }

  /**
   * Null points are passed as handle 0, and the handle returned by nativeCreateWithLocations
   * becomes this object's handle.
   */
  public CoreLocationDistanceMeasurement(CorePoint startLocation, CorePoint endLocation) {
    super();
    setHandle(nativeCreateWithLocations(
    	startLocation != null ? startLocation.getHandle() : 0,
    	endLocation != null ? endLocation.getHandle() : 0));
  }

  public CoreDistance getDirectDistance() {
    return CoreDistance.createCoreDistanceFromHandle(nativeGetDirectDistance(getHandle()));
  }

  public CorePoint getEndLocation() {
    return CorePoint.createCorePointFromHandle(nativeGetEndLocation(getHandle()));
  }

  public void setEndLocation(CorePoint value) {
    nativeSetEndLocation(getHandle(), value != null ? value.getHandle() : 0);
  }

  public CoreDistance getHorizontalDistance() {
    return CoreDistance.createCoreDistanceFromHandle(nativeGetHorizontalDistance(getHandle()));
  }

  public CorePoint getStartLocation() {
    return CorePoint.createCorePointFromHandle(nativeGetStartLocation(getHandle()));
  }

  public void setStartLocation(CorePoint value) {
    nativeSetStartLocation(getHandle(), value != null ? value.getHandle() : 0);
  }

  public CoreUnitSystem getUnitSystem() {
    return CoreUnitSystem.fromValue(nativeGetUnitSystem(getHandle()));
  }

  public void setUnitSystem(CoreUnitSystem value) {
    // value must not be null, or getValue() throws NullPointerException before the native call.
    nativeSetUnitSystem(getHandle(), value.getValue());
  }

  public CoreDistance getVerticalDistance() {
    return CoreDistance.createCoreDistanceFromHandle(nativeGetVerticalDistance(getHandle()));
  }

  /**
   * All three handles are wrapped before the listener check, so each non-null wrapper is either
   * handed to the listener, which then owns it, or disposed in the else branch.
   */
  protected void onMeasurementChanged(long directDistance,
      long horizontalDistance, long verticalDistance) {
    CoreDistance directDistanceReturn = CoreDistance
        .createCoreDistanceFromHandle(directDistance);

    CoreDistance horizontalDistanceReturn = CoreDistance
        .createCoreDistanceFromHandle(horizontalDistance);

    CoreDistance verticalDistanceReturn = CoreDistance
        .createCoreDistanceFromHandle(verticalDistance);

    CoreMeasurementChangedCallbackListener listener = null;
    listener = (this.mMeasurementChangedCallbackListener != null) ? this.mMeasurementChangedCallbackListener
        .get() : null;
    if (listener != null) {
      listener.measurementChanged(directDistanceReturn,
          horizontalDistanceReturn, verticalDistanceReturn);
    } else {
      if (directDistanceReturn != null) {
        (directDistanceReturn).dispose();
      }
      if (horizontalDistanceReturn != null) {
        (horizontalDistanceReturn).dispose();
      }
      if (verticalDistanceReturn != null) {
        (verticalDistanceReturn).dispose();
      }
    }
  }

  public void setMeasurementChangedCallback(
      CoreMeasurementChangedCallbackListener listener) {
    // Removes any earlier registration first, so replacing the listener, or clearing it with null,
    // never leaves two native registrations.
    disposeMeasurementChangedCallback();

    if (listener != null) {
      mMeasurementChangedCallbackListener = new WeakReference<CoreMeasurementChangedCallbackListener>(
          listener);
      // Native code receives this measurement object, not the listener; the listener is reached
      // through the weak reference in onMeasurementChanged.
      mMeasurementChangedCallbackHandle = nativeSetMeasurementChangedCallback(
          mHandle, this);
    }
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err
          .println("Error - exception thrown in finalizer of CoreLocationDistanceMeasurement.\n"
              + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  @Override
  protected void setHandle(long h) {
    mHandle = h;
  }

  @Override
  public void dispose() {
	// Removes the callback first, while mHandle still holds the value it was registered with; the
	// finally block makes super.dispose run even if that removal throws.
	try {
		disposeInner();
	} finally {
		super.dispose();
	}
  }

  private void disposeInner() {
    // Only the callback registration is released here; mHandle is neither destroyed nor set to 0.
    if (mDisposed.compareAndSet(false, true)) {
      disposeCallbacks();
    }
  }

  private void disposeCallbacks() {
    disposeMeasurementChangedCallback();
  }

  private void disposeMeasurementChangedCallback() {
    // Clearing both the handle and the listener makes repeated calls do nothing.
    if (mMeasurementChangedCallbackHandle != 0) {
      nativeDestroyLocationDistanceMeasurementMeasurementChangedCallback(mHandle,
      		mMeasurementChangedCallbackHandle);
      mMeasurementChangedCallbackHandle = 0;
      mMeasurementChangedCallbackListener = null;
    }
  }

  private native static long nativeCreateWithLocations(long startLocationHandle, long endLocationHandle);

  private native static long nativeGetDirectDistance(long h);

  private native static long nativeGetEndLocation(long h);

  private native static void nativeSetEndLocation(long h, long value);

  private native static long nativeGetHorizontalDistance(long h);

  private native static long nativeGetStartLocation(long h);

  private native static void nativeSetStartLocation(long h, long value);

  private native static int nativeGetUnitSystem(long h);

  private native static void nativeSetUnitSystem(long h, int value);

  private native static long nativeGetVerticalDistance(long h);

  private native static long nativeSetMeasurementChangedCallback(long h,
      Object listener);

  private native static void nativeDestroyLocationDistanceMeasurementMeasurementChangedCallback(long h,
      long handle);
}
