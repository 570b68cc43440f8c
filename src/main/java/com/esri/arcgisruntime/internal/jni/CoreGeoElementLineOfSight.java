/*
 * Line-of-sight analysis between an observer element and a target element, held as a native handle
 * inherited from CoreLineOfSight. Construction passes both element handles to native code in one
 * call. Every getter and setter then forwards the stored handle, plus one value for setters, to a
 * static native method, so no analysis state lives on the Java side beyond the handle. The
 * observer and target each carry separate X, Y and Z offset values that are read and written
 * natively.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGeoElementLineOfSight extends CoreLineOfSight {

  /**
   * Returns null for a zero handle. Otherwise it wraps the handle in a new instance built with the
   * private constructor, so no new native analysis is created.
   */
  public static CoreGeoElementLineOfSight createCoreGeoElementLineOfSightFromHandle(long handle) {
    CoreGeoElementLineOfSight object = null;
    if (handle != 0) {
      object = new CoreGeoElementLineOfSight();

      if (object.mHandle != 0) {
        CoreGeoElementLineOfSight.nativeDestroy(object.mHandle);
      }
      object.setHandle(handle);
    }
    return object;
  }

  /**
   * Used only by the factory, which assigns the handle right after construction.
   */
  private CoreGeoElementLineOfSight() {
  }

  public CoreGeoElementLineOfSight(CoreElement observer, CoreElement target) {
    // A null observer or target is sent as handle 0, and native code decides how to treat the
    // missing element.
    setHandle(nativeCreateWithGeoElements(observer != null ? observer.getHandle() : 0, target != null ? target.getHandle() : 0));
  }

  public CoreElement getObserverGeoElement() {
    // Builds a new CoreElement wrapper from the native handle on each call instead of returning a
    // stored Java object.
    return CoreElement.createCoreElementFromHandle(CoreGeoElementLineOfSight.nativeGetObserverGeoElement(getHandle()));
  }

  public double getObserverOffsetX() {
    return CoreGeoElementLineOfSight.nativeGetObserverOffsetX(getHandle());
  }

  public void setObserverOffsetX(double value) {
    // Writes the value straight through to native code and keeps nothing in Java, so
    // getObserverOffsetX reads it back from the native side.
    CoreGeoElementLineOfSight.nativeSetObserverOffsetX(getHandle(), value);
  }

  public double getObserverOffsetY() {
    return CoreGeoElementLineOfSight.nativeGetObserverOffsetY(getHandle());
  }

  public void setObserverOffsetY(double value) {
    CoreGeoElementLineOfSight.nativeSetObserverOffsetY(getHandle(), value);
  }

  public double getObserverOffsetZ() {
    return CoreGeoElementLineOfSight.nativeGetObserverOffsetZ(getHandle());
  }

  public void setObserverOffsetZ(double value) {
    CoreGeoElementLineOfSight.nativeSetObserverOffsetZ(getHandle(), value);
  }

  public CoreElement getTargetGeoElement() {
    // Like the observer getter, this returns a freshly built wrapper on every call.
    return CoreElement.createCoreElementFromHandle(CoreGeoElementLineOfSight.nativeGetTargetGeoElement(getHandle()));
  }

  public double getTargetOffsetX() {
    return CoreGeoElementLineOfSight.nativeGetTargetOffsetX(getHandle());
  }

  public void setTargetOffsetX(double value) {
    // As with the observer offsets, the value takes effect natively at once and is not held in
    // Java.
    CoreGeoElementLineOfSight.nativeSetTargetOffsetX(getHandle(), value);
  }

  public double getTargetOffsetY() {
    return CoreGeoElementLineOfSight.nativeGetTargetOffsetY(getHandle());
  }

  public void setTargetOffsetY(double value) {
    CoreGeoElementLineOfSight.nativeSetTargetOffsetY(getHandle(), value);
  }

  public double getTargetOffsetZ() {
    return CoreGeoElementLineOfSight.nativeGetTargetOffsetZ(getHandle());
  }

  public void setTargetOffsetZ(double value) {
    CoreGeoElementLineOfSight.nativeSetTargetOffsetZ(getHandle(), value);
  }

  private static native long nativeCreateWithGeoElements(long observerHandle, long targetHandle);
  private static native long nativeGetObserverGeoElement(long handle);
  private static native double nativeGetObserverOffsetX(long handle);
  private static native double nativeGetObserverOffsetY(long handle);
  private static native double nativeGetObserverOffsetZ(long handle);
  private static native long nativeGetTargetGeoElement(long handle);
  private static native double nativeGetTargetOffsetX(long handle);
  private static native double nativeGetTargetOffsetY(long handle);
  private static native double nativeGetTargetOffsetZ(long handle);
  private static native void nativeSetObserverOffsetX(long handle, double offsetX);
  private static native void nativeSetObserverOffsetY(long handle, double offsetY);
  private static native void nativeSetObserverOffsetZ(long handle, double offsetZ);
  private static native void nativeSetTargetOffsetX(long handle, double offsetX);
  private static native void nativeSetTargetOffsetY(long handle, double offsetY);
  private static native void nativeSetTargetOffsetZ(long handle, double offsetZ);
}
