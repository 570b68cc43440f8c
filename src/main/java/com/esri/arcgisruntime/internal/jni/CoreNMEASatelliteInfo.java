package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Owns a native satellite-info handle. The handle is released once, by dispose or by the
 * finalizer, whichever comes first.
 */
public class CoreNMEASatelliteInfo {
  private final AtomicBoolean mDisposed;
  protected long mHandle;
  static {
    // Runs runtime initialization before any native method of this class can be called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * A zero handle returns null. Otherwise the new wrapper takes ownership of the given handle.
   */
  public static CoreNMEASatelliteInfo createCoreNMEASatelliteInfoFromHandle(long handle) {
    CoreNMEASatelliteInfo instance = null;
    if (handle != 0) {
      instance = new CoreNMEASatelliteInfo();
      if (instance.mHandle != 0) {
        nativeDestroy(instance.mHandle);
      }
      instance.setHandle(handle);
    }
    return instance;
  }

  /**
   * Creates no native object, so mHandle stays 0 until setHandle is called.
   */
  protected CoreNMEASatelliteInfo() {
    mDisposed = new AtomicBoolean(false);
  }

  /**
   * The native handle of this object.
   * 
   *
   * @return long value of the result
   */
  public long getHandle() {
    return mHandle;
  }

  /**
   * Signal-to-Noise ratio of observed satellite. Range 0 - 99, based on
   * NMEA 0183 specification. 0 == no signal.
   * 
   *
   * @return int value of the result
   */
  public int getSNR() {
    // Per the documented range, 0 means no signal rather than a weak one.
    int getSNRResult;
    getSNRResult = nativeGetSNR(getHandle());
    return getSNRResult;
  }

  /**
   * Azimuth in degrees from true north of satellite (0 to 359).
   * 
   *
   * @return double value of the result
   */
  public double getAzimuth() {
    double getAzimuthResult;
    getAzimuthResult = nativeGetAzimuth(getHandle());
    return getAzimuthResult;
  }

  /**
   * Elevation in degrees of the satellite (0 to 90).
   * 
   *
   * @return double value of the result
   */
  public double getElevation() {
    double getElevationResult;
    getElevationResult = nativeGetElevation(getHandle());
    return getElevationResult;
  }

  /**
   * The GPS pseudorandom number ID of the satellite. Range is 1 to 32.
   * Listed number are recommended by <br>
   * NAVSTAR Joint Program Office based on status of the space vehicles in
   * different slots.
   * 
   *
   * @return int value of the result
   */
  public int getId() {
    int getIdResult;
    getIdResult = nativeGetId(getHandle());
    return getIdResult;
  }

  /**
   * Whether the satellite is used in the current solution(m_used equal to
   * true) or not.
   * 
   *
   * @return boolean value of the result
   */
  public boolean getInUse() {
    boolean getInUseResult;
    getInUseResult = nativeGetInUse(getHandle());
    return getInUseResult;
  }

  /**
   * GNSS system of satellite
   * 
   *
   * @return CoreNMEAGNSSSystem value of the result
   */
  public CoreNMEAGNSSSystem getSystem() {
    CoreNMEAGNSSSystem getSystemResult;
    int getSystemInput;
    // Throws UnsupportedOperationException for a native system code outside CoreNMEAGNSSSystem.
    getSystemInput = nativeGetSystem(getHandle());
    getSystemResult = CoreNMEAGNSSSystem.fromValue(getSystemInput);
    return getSystemResult;
  }

  /**
   * Destroys the coreObject in core.
   * 
   * @param handle represents the native pointer
   */
  protected static native void nativeDestroy(long handle);

  /**
   * Azimuth in degrees from true north of satellite (0 to 359).
   * 
   * @param handle Core handle on which to execute method
   * @return double value of the result
   */
  private static native double nativeGetAzimuth(long handle);

  /**
   * Elevation in degrees of the satellite (0 to 90).
   * 
   * @param handle Core handle on which to execute method
   * @return double value of the result
   */
  private static native double nativeGetElevation(long handle);

  /**
   * The GPS pseudorandom number ID of the satellite. Range is 1 to 32.
   * Listed number are recommended by <br>
   * NAVSTAR Joint Program Office based on status of the space vehicles in
   * different slots.
   * 
   * @param handle Core handle on which to execute method
   * @return int value of the result
   */
  private static native int nativeGetId(long handle);

  /**
   * Whether the satellite is used in the current solution(m_used equal to
   * true) or not.
   * 
   * @param handle Core handle on which to execute method
   * @return boolean value of the result
   */
  private static native boolean nativeGetInUse(long handle);

  /**
   * Signal-to-Noise ratio of observed satellite. Range 0 - 99, based on
   * NMEA 0183 specification. 0 == no signal.
   * 
   * @param handle Core handle on which to execute method
   * @return int value of the result
   */
  private static native int nativeGetSNR(long handle);

  /**
   * GNSS system of satellite
   * 
   * @param handle Core handle on which to execute method
   * @return int value of the result
   */
  private static native int nativeGetSystem(long handle);

  /**
   * Frees the native handle if dispose was never called. The error is printed so that
   * super.finalize still runs.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreNMEASatelliteInfo.\n" + ex.getMessage());
      ex.printStackTrace();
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
    // The atomic flag ensures the native object is destroyed exactly once. The handle is reset to
    // 0 afterwards, and getters then pass 0 to native code.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
}
