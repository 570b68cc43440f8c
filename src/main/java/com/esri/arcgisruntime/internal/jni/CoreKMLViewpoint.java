/*
 * Wraps a native KML viewpoint handle so Java code can build camera or look-at viewpoints and read
 * back their heading, pitch, roll, range, location, altitude mode and type. Every static factory
 * calls into native code and passes the returned handle through createCoreKMLViewpointFromHandle,
 * which yields null for a zero handle. Getters pass the stored handle to native code, then map
 * returned ints to enums through fromValue or wrap returned handles as CorePoint objects. The
 * handle is released once, by dispose or by the finalizer, after which mHandle is 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLViewpoint {

  /**
   * Native pointer this wrapper owns; 0 means none was given or the object has been disposed.
   */
  protected long mHandle;

  /**
   * Guards disposeInner so nativeDestroy runs at most once, even when dispose and the finalizer
   * both run or race each other.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Takes ownership of handle: the returned wrapper destroys it on dispose or finalization, so
   * callers must not destroy it themselves. A handle of 0 gives null rather than an empty wrapper.
   */
  public static CoreKMLViewpoint createCoreKMLViewpointFromHandle(long handle) {

    CoreKMLViewpoint kMLViewpoint;
    if (0 != handle) {
      kMLViewpoint = new CoreKMLViewpoint();

      if (0 != kMLViewpoint.mHandle) {
        nativeDestroy(kMLViewpoint.mHandle);
      }

      kMLViewpoint.setHandle(handle);

    } else {
      kMLViewpoint = null;
    }

    return kMLViewpoint;
    
  }


  protected CoreKMLViewpoint() {
    
  }


  public long getHandle() {
    return mHandle;
  }

  /**
   * The native int is mapped through CoreKMLAltitudeMode.fromValue, which decides what happens for
   * a code it does not know.
   */
  public CoreKMLAltitudeMode getAltitudeMode() {
    int enumValue;

    enumValue = nativeGetAltitudeMode(getHandle());

    return CoreKMLAltitudeMode.fromValue(enumValue);
    
  }

  public double getHeading() {
    double primitiveResult;

    primitiveResult = nativeGetHeading(getHandle());

    return primitiveResult;
    
  }

  /**
   * Each call wraps the native result in a new CorePoint, or gives null when native code returns
   * handle 0.
   */
  public CorePoint getLocation() {
    long nativeResult;
    CorePoint result;

    nativeResult = nativeGetLocation(getHandle());

    result = CorePoint.createCorePointFromHandle(nativeResult);

    return result;
    
  }

  public double getPitch() {
    double primitiveResult;

    primitiveResult = nativeGetPitch(getHandle());

    return primitiveResult;
    
  }

  public double getRange() {
    double primitiveResult;

    primitiveResult = nativeGetRange(getHandle());

    return primitiveResult;
    
  }

  public double getRoll() {
    double primitiveResult;

    primitiveResult = nativeGetRoll(getHandle());

    return primitiveResult;
    
  }

  /**
   * A code with no matching constant, such as 2, makes fromValue throw
   * UnsupportedOperationException.
   */
  public CoreKMLViewpointType getType() {
    int enumValue;

    enumValue = nativeGetType(getHandle());

    return CoreKMLViewpointType.fromValue(enumValue);
    
  }

  /**
   * A null corePoint is sent to native code as handle 0; coreKMLAltitudeMode must not be null,
   * since its getValue is called unconditionally. Returns null if native code yields handle 0.
   */
  public static CoreKMLViewpoint createCameraViewpoint(CorePoint corePoint, double heading,
      double pitch, double roll, CoreKMLAltitudeMode coreKMLAltitudeMode) {
    long locationHandle;
    int altitudeModeEnumValue;
    long nativeResult;
    CoreKMLViewpoint result;

    if (corePoint != null) {
      locationHandle = corePoint.getHandle();
    } else {
      locationHandle = 0;
    }

    altitudeModeEnumValue = coreKMLAltitudeMode.getValue();

    nativeResult = nativeCreateCameraViewpoint(locationHandle, heading, pitch, roll,
        altitudeModeEnumValue);

    result = CoreKMLViewpoint.createCoreKMLViewpointFromHandle(nativeResult);

    return result;
    
  }

  /**
   * Same handling as createCameraViewpoint, with range in place of roll.
   */
  public static CoreKMLViewpoint createLookAtViewpoint(CorePoint corePoint, double heading,
      double pitch, double range, CoreKMLAltitudeMode coreKMLAltitudeMode) {
    long locationHandle;
    int altitudeModeEnumValue;
    long nativeResult;
    CoreKMLViewpoint result;

    if (corePoint != null) {
      locationHandle = corePoint.getHandle();
    } else {
      locationHandle = 0;
    }

    altitudeModeEnumValue = coreKMLAltitudeMode.getValue();

    nativeResult = nativeCreateLookAtViewpoint(locationHandle, heading, pitch, range,
        altitudeModeEnumValue);

    result = CoreKMLViewpoint.createCoreKMLViewpointFromHandle(nativeResult);

    return result;
    
  }

  /**
   * Converts a general CoreViewpoint; null is passed on as handle 0, and a zero result gives null.
   */
  public static CoreKMLViewpoint createWithViewpoint(CoreViewpoint coreViewpoint) {
    long viewpointHandle;
    long nativeResult;
    CoreKMLViewpoint result;

    if (coreViewpoint != null) {
      viewpointHandle = coreViewpoint.getHandle();
    } else {
      viewpointHandle = 0;
    }

    nativeResult = nativeCreateWithViewpoint(viewpointHandle);

    result = CoreKMLViewpoint.createCoreKMLViewpointFromHandle(nativeResult);

    return result;
    
  }

  static {
    // Runs when the class loads, so the runtime is set up before any native method of this class
    // is called.
    ArcGISRuntimeEnvironment.initialize();
    
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Releases the native handle if dispose was never called; exceptions are printed rather than
      // thrown so super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreKMLViewpoint.\n"
          + e.getMessage());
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

  private void disposeInner() {
    // compareAndSet flips the flag from false to true for exactly one caller; every later call
    // does nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (0 != getHandle()) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle means later getters pass 0 to native code rather than a pointer that
      // was already destroyed.
      setHandle(0);
    }

    
  }
  protected static native void nativeDestroy(long handle);

  private static native long nativeCreateCameraViewpoint(long locationHandle, double heading, double pitch,
      double roll, int altitudeMode);

  private static native long nativeCreateLookAtViewpoint(long locationHandle, double heading, double pitch,
      double range, int altitudeMode);

  private static native long nativeCreateWithViewpoint(long viewpointHandle);

  private static native int nativeGetAltitudeMode(long handle);

  private static native double nativeGetHeading(long handle);

  private static native long nativeGetLocation(long handle);

  private static native double nativeGetPitch(long handle);

  private static native double nativeGetRange(long handle);

  private static native double nativeGetRoll(long handle);

  private static native int nativeGetType(long handle);
}
