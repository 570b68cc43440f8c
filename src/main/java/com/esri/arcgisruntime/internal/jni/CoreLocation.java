/*
 * Wraps a native location record behind a long handle and reads back its course, accuracies,
 * velocity, last-known flag, position, time stamp and extra source properties. Object-valued
 * getters build new wrappers from the handles the native side returns, and the constructors send
 * null arguments as handle 0. createFromHandle asks the native side for the object's type, so a
 * handle to an NMEA location is wrapped as CoreNMEALocation rather than as the base class.
 * Disposal runs once, through disposeInner, which dispose() and the finalizer share.
 */
package com.esri.arcgisruntime.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper around a native location: position, course, speed, accuracies, time stamp and
 * the source's extra properties.
 */
public class CoreLocation {

  /**
   * The handle of the native object; 0 once disposed.
   */
  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Wraps the handle in the Java class of its native object type; a 0 handle gives null.
   */
  public static CoreLocation createFromHandle(long handle) {
    CoreLocation ret = null;
    if (handle != 0) {
      // The type is read from the bare handle before any wrapper exists, which is why
      // nativeGetObjectType is static; a type with no case here throws
      // UnsupportedOperationException instead of returning a wrapper of the wrong class.
      CoreLocationType type = CoreLocationType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        case LOCATION:
          ret = CoreLocation.createCoreLocationFromHandle(handle);
          break;
        case NMEALOCATION:
          ret = CoreNMEALocation.createCoreNMEALocationFromHandle(handle);
          break;
        default:
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
      }
    }
    return ret;
  }

  /**
   * Creates an instance of {@code CoreLocation} from a handle to a native Location object; a 0 handle
   * gives null.
   */
  public static CoreLocation createCoreLocationFromHandle(long handle) {
    CoreLocation ret = null;
    if (handle != 0) {
      ret = new CoreLocation();
      // The protected constructor used here leaves mHandle at 0, so for this class this destroy
      // does not run.
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.setHandle(handle);
    }
    return ret;
  }

  /**
   * Creates no native object; it is used by the factory, which then adopts an existing handle, and
   * it is open to subclasses.
   */
  protected CoreLocation() {
  }

  public CoreLocation(CoreDateTime timestamp, CorePoint position, double course, double horizontalAccuracy,
      double verticalAccuracy, double velocity, boolean lastKnown) {
    // A null timestamp or position is sent as handle 0.
    setHandle(nativeCreate(timestamp != null ? timestamp.getHandle() : 0L, position != null ? position.getHandle() : 0L,
        course, horizontalAccuracy, verticalAccuracy, velocity, lastKnown));
  }

  public CoreLocation(CoreDateTime timestamp, CorePoint position, double course, double horizontalAccuracy,
      double verticalAccuracy, double velocity, boolean lastKnown, CoreDictionary additionalSourceProperties) {
    // Same as the constructor above, plus a dictionary of extra source properties, where null is
    // likewise sent as 0.
    setHandle(nativeCreateWithAdditionalSourceProperties(timestamp != null ? timestamp.getHandle() : 0L,
        position != null ? position.getHandle() : 0L, course, horizontalAccuracy, verticalAccuracy, velocity, lastKnown,
        additionalSourceProperties != null ? additionalSourceProperties.getHandle() : 0L));
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreLocationType getObjectType() {
    return CoreLocationType.fromValue(nativeGetObjectType(getHandle()));
  }

  /**
   * Each call builds a new wrapper around the returned handle; getPosition and getTimestamp work
   * the same way.
   */
  public CoreDictionary getAdditionalSourceProperties() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAdditionalSourceProperties(getHandle()));
  }

  public double getCourse() {
    return nativeGetCourse(getHandle());
  }

  public double getHorizontalAccuracy() {
    return nativeGetHorizontalAccuracy(getHandle());
  }

  public boolean getLastKnown() {
    return nativeGetLastKnown(getHandle());
  }

  public CorePoint getPosition() {
    return CorePoint.createCorePointFromHandle(nativeGetPosition(getHandle()));
  }

  public CoreDateTime getTimestamp() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetTimestamp(getHandle()));
  }

  public double getVelocity() {
    return nativeGetVelocity(getHandle());
  }

  public double getVerticalAccuracy() {
    return nativeGetVerticalAccuracy(getHandle());
  }

  @Override
  protected void finalize() throws Throwable {
    // Failures during disposal are printed to standard error so the finalizer does not throw, and
    // super.finalize() runs regardless.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLocation.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Stores the handle without releasing the previous one.
   */
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first of dispose() and the finalizer releases the native object.
    if (mDisposed.compareAndSet(false, true)) {
      // A 0 handle means there is no native object; zeroing afterwards makes later getters pass 0
      // rather than a destroyed handle.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  private static native int nativeGetObjectType(long handle);
  private static native long nativeGetAdditionalSourceProperties(long handle);
  private static native double nativeGetCourse(long handle);
  private static native double nativeGetHorizontalAccuracy(long handle);
  private static native boolean nativeGetLastKnown(long handle);
  private static native long nativeGetPosition(long handle);
  private static native long nativeGetTimestamp(long handle);
  private static native double nativeGetVelocity(long handle);
  private static native double nativeGetVerticalAccuracy(long handle);
  private static native long nativeCreate(long timestamp, long position, double course, double horizontalAccuracy,
      double verticalAccuracy, double velocity, boolean lastKnown);
  private static native long nativeCreateWithAdditionalSourceProperties(long timestamp, long position, double course,
      double horizontalAccuracy, double verticalAccuracy, double velocity, boolean lastKnown, long additionalSourceProperties);
  protected static native void nativeDestroy(long handle);
}
