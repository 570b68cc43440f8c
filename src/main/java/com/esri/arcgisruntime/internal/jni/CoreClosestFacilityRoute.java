/*
 * Gives read-only access to one native closest-facility route. Each getter passes the handle to a
 * static native method and converts the answer: curb approach codes through
 * CoreCurbApproach.fromValue, handles through the CoreArray, CoreDateTime and CorePolyline
 * factories, and doubles as returned. The class has no setters. It only adopts a handle in its
 * factory and releases it once in disposeInner.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreClosestFacilityRoute {

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * A 0 handle yields null, so a route lookup that finds nothing reaches the caller as null.
   */
  public static CoreClosestFacilityRoute createCoreClosestFacilityRouteFromHandle(long handle) {
    CoreClosestFacilityRoute route = null;
    if (0L != handle) {
      route = new CoreClosestFacilityRoute();
      if (route.mHandle != 0L) {
        nativeDestroy(route.mHandle);
      }
      route.setHandle(handle);
    }

    return route;
  }

  protected CoreClosestFacilityRoute() {
  }

  public long getHandle() {
    return this.mHandle;
  }

  public CoreCurbApproach getArrivalCurbApproach() {
    int value = nativeGetArrivalCurbApproach(this.getHandle());
    return CoreCurbApproach.fromValue(value);
  }

  public CoreCurbApproach getDepartureCurbApproach() {
    int value = nativeGetDepartureCurbApproach(this.getHandle());
    return CoreCurbApproach.fromValue(value);
  }

  public CoreArray getDirectionManeuvers() {
    long arrayHandle = nativeGetDirectionManeuvers(this.getHandle());
    return CoreArray.createFromHandle(arrayHandle);
  }

  public CoreDateTime getEndTime() {
    long timeHandle = nativeGetEndTime(this.getHandle());
    return CoreDateTime.createCoreDateTimeFromHandle(timeHandle);
  }

  /**
   * The shift is returned as a raw double, and no unit conversion happens on the Java side.
   */
  public double getEndTimeShift() {
    return nativeGetEndTimeShift(this.getHandle());
  }

  public CorePolyline getRouteGeometry() {
    long geometryHandle = nativeGetRouteGeometry(this.getHandle());
    return CorePolyline.createCorePolylineFromHandle(geometryHandle);
  }

  public CoreDateTime getStartTime() {
    long timeHandle = nativeGetStartTime(this.getHandle());
    return CoreDateTime.createCoreDateTimeFromHandle(timeHandle);
  }

  public double getStartTimeShift() {
    return nativeGetStartTimeShift(this.getHandle());
  }

  public double getTotalLength() {
    return nativeGetTotalLength(this.getHandle());
  }

  public double getTotalTime() {
    return nativeGetTotalTime(this.getHandle());
  }

  public double getTravelTime() {
    return nativeGetTravelTime(this.getHandle());
  }

  /**
   * The cost is looked up by attribute name, which is passed to native code as a Java String
   * without any check.
   */
  public double getCost(String attributeName) {
    return nativeGetCost(this.getHandle(), attributeName);
  }

  /**
   * An Exception from disposeInner is printed to standard error, and super.finalize runs
   * regardless.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      this.disposeInner();
    } catch (Exception e) {
      String message = "Error - exception thrown in finalizer of CoreClosestFacilityRoute.\n" + e.getMessage();
      System.err.println(message);
      e.printStackTrace();
    } finally {
      super.finalize();
    }

  }

  protected void setHandle(long handle) {
    this.mHandle = handle;
  }

  public void dispose() {
    this.disposeInner();
  }

  /**
   * The compareAndSet on mDisposed ensures nativeDestroy runs at most once. The handle is then
   * zeroed.
   */
  private void disposeInner() {
    if (this.mDisposed.compareAndSet(false, true)) {
      if (this.getHandle() != 0L) {
        nativeDestroy(this.getHandle());
      }

      this.setHandle(0L);
    }

  }

  protected static native void nativeDestroy(long handle);

  private static native int nativeGetArrivalCurbApproach(long handle);

  private static native double nativeGetCost(long handle, String attributeName);

  private static native int nativeGetDepartureCurbApproach(long handle);

  private static native long nativeGetDirectionManeuvers(long handle);

  private static native long nativeGetEndTime(long handle);

  private static native double nativeGetEndTimeShift(long handle);

  private static native long nativeGetRouteGeometry(long handle);

  private static native long nativeGetStartTime(long handle);

  private static native double nativeGetStartTimeShift(long handle);

  private static native double nativeGetTotalLength(long handle);

  private static native double nativeGetTotalTime(long handle);

  private static native double nativeGetTravelTime(long handle);
}
