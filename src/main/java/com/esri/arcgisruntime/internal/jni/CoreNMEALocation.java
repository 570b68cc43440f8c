package com.esri.arcgisruntime.internal.jni;

/**
 * Java wrapper over a native NMEA location object, reached through the handle inherited from
 * CoreLocation. Every getter reads directly from native code on each call.
 */
public class CoreNMEALocation extends CoreLocation {

  /**
   * Wraps an existing native handle. A zero handle yields null rather than an empty wrapper.
   */
  public static CoreNMEALocation createCoreNMEALocationFromHandle(long handle) {
    CoreNMEALocation instance = null;
    if (handle != 0) {
      instance = new CoreNMEALocation();
      // The private constructor may already hold a handle of its own. That handle is destroyed
      // first so it is not leaked when the given handle replaces it.
      if (instance.mHandle != 0) {
        nativeDestroy(instance.mHandle);
      }
      instance.setHandle(handle);
    }
    return instance;
  }

  private CoreNMEALocation() {
    super();
  }

  /**
   * Gets the age in seconds of the most recently received differential
   * correction of data,<br>
   * or -1 if differential correction was not used in the most recent NMEA
   * message containing a valid position.
   *
   * @return double value of the result
   */
  public double getDGPSAge() {
    // Per the contract above, -1 means no differential correction was used. Treat it as a marker,
    // not as an age.
    double getDGPSAgeResult;
    getDGPSAgeResult = nativeGetDGPSAge(getHandle());
    return getDGPSAgeResult;
  }

  /**
   * Gets the Horizontal Dilution of Precision.
   *
   * @return double value of the result
   */
  public double getHDOP() {
    double getHDOPResult;
    getHDOPResult = nativeGetHDOP(getHandle());
    return getHDOPResult;
  }

  /**
   * Gets Position Dilution of Precision.
   *
   * @return double value of the result
   */
  public double getPDOP() {
    double getPDOPResult;
    getPDOPResult = nativeGetPDOP(getHandle());
    return getPDOPResult;
  }

  /**
   * Gets Vertical Dilution of Precision.
   *
   * @return double value of the result
   */
  public double getVDOP() {
    double getVDOPResult;
    getVDOPResult = nativeGetVDOP(getHandle());
    return getVDOPResult;
  }

  /**
   * Gets the type of error that DOP values were computed for.
   *
   * @return CoreNMEAAccuracyType value of the result
   */
  public CoreNMEAAccuracyType getAccuracyType() {
    // The native int is mapped through CoreNMEAAccuracyType.fromValue. A value that enum does not
    // know will throw instead of returning.
    CoreNMEAAccuracyType getAccuracyTypeResult;
    int getAccuracyTypeInput;
    getAccuracyTypeInput = nativeGetAccuracyType(getHandle());
    getAccuracyTypeResult = CoreNMEAAccuracyType.fromValue(getAccuracyTypeInput);
    return getAccuracyTypeResult;
  }

  /**
   * Gets the type of GPS fix from the most recent NMEA message containing a
   * valid position.
   *
   * @return CoreNMEAFixType value of the result
   */
  public CoreNMEAFixType getFixType() {
    // fromValue throws UnsupportedOperationException if native code reports a fix code with no
    // CoreNMEAFixType constant.
    CoreNMEAFixType getFixTypeResult;
    int getFixTypeInput;
    getFixTypeInput = nativeGetFixType(getHandle());
    getFixTypeResult = CoreNMEAFixType.fromValue(getFixTypeInput);
    return getFixTypeResult;
  }

  /**
   * Gets the difference between the mean sea level (geoid) and the WGS84
   * ellipsoid.<br>
   * Only supported by GPGGA, so will be NaN if other NMEA messages are used.
   * <br>
   * Also note that since there is the separation, <br>
   * ellipsoid height + geoidal separation = equal to orthometric height
   * (heightAboveMSL())
   *
   * @return double value of the result
   */
  public double getGeoidalSeparation() {
    // NaN when the source message carried no separation. Compare with Double.isNaN, not ==.
    double getGeoidalSeparationResult;
    getGeoidalSeparationResult = nativeGetGeoidalSeparation(getHandle());
    return getGeoidalSeparationResult;
  }

  public double getHeightAboveGeoid() {
    double getHeightAboveGeoidResult;
    getHeightAboveGeoidResult = nativeGetHeightAboveGeoid(getHandle());
    return getHeightAboveGeoidResult;
  }

  /**
   * Gets the true received position for this NMEA message.<br>
   * This is needed for knowing the true position of the GPS antenna when the
   * designated<br>
   * input sensor position is offset. When the returned value is not nullptr
   * then this is the<br>
   * position given in the NMEA message that generated this location. When no
   * offset is<br>
   * used this is the same as the location position.
   *
   * @return CorePoint object with the result
   */
  public CorePoint getReceivedPosition() {
    // A zero native handle makes createCorePointFromHandle return null, so callers must handle a
    // null point.
    CorePoint getReceivedPositionResult = null;
    long getReceivedPositionInput;
    getReceivedPositionInput = nativeGetReceivedPosition(getHandle());
    getReceivedPositionResult = CorePoint.createCorePointFromHandle(getReceivedPositionInput);
    return getReceivedPositionResult;
  }

  /**
   * Gets the reference ("base") station ID number.<br>
   * Only supported by GPGGA and so will be -1 if other NMEA messages are
   * used.<br>
   * <br>
   * WARNING: could be -1 also depending on an error condition on the
   * receiver.
   *
   * @return int value of the result
   */
  public int getReferenceStationId() {
    // -1 is ambiguous. It is returned both for non-GPGGA input and for receiver error conditions.
    int getReferenceStationIdResult;
    getReferenceStationIdResult = nativeGetReferenceStationId(getHandle());
    return getReferenceStationIdResult;
  }

  /**
   * Gets the list of satellites in view for the most recent NMEA message
   * containing valid DOP information.<br>
   * Will be empty when no valid NMEA messages containing DOP values have been
   * received, <br>
   * no reference system (i.e. a local coordinate system) is being used, or
   * no messages<br>
   * containing valid DOP values have been received and no satellites in view
   * information<br>
   * is currently available.
   *
   * @return CoreArray object with the result
   */
  public CoreArray getSatellites() {
    // May be an empty array rather than null when no DOP messages have been received. A zero
    // handle is still passed through to createFromHandle.
    CoreArray getSatellitesResult = null;
    long getSatellitesInput;
    getSatellitesInput = nativeGetSatellites(getHandle());
    getSatellitesResult = CoreArray.createFromHandle(getSatellitesInput);
    return getSatellitesResult;
  }

  /**
   * Tells you the type of error that DOP values were computed for.
   *
   * @param handle Core handle on which to execute method
   * @return int value of the result
   */
  private static native int nativeGetAccuracyType(long handle);

  /**
   * Reports the age in seconds of the most recently received differential
   * correction of data.<br>
   * Will be -1 if differential correction was not used in the most recent NMEA
   * message<br>
   * containing a valid position.
   *
   * @param handle Core handle on which to execute method
   * @return double value of the result
   */
  private static native double nativeGetDGPSAge(long handle);

  /**
   * Reports the type of GPS fix from the most recent NMEA message containing a
   * valid position.
   *
   * @param handle Core handle on which to execute method
   * @return int value of the result
   */
  private static native int nativeGetFixType(long handle);

  /**
   * Reports the difference between the mean sea level (geoid) and the WGS84
   * ellipsoid.<br>
   * Only supported by GPGGA, so will be NaN if other NMEA messages are used.
   * <br>
   * Also note that since there is the separation, <br>
   * ellipsoid height + geoidal separation = equal to orthometric height
   * (heightAboveMSL())
   *
   * @param handle Core handle on which to execute method
   * @return double value of the result
   */
  private static native double nativeGetGeoidalSeparation(long handle);

  /**
   * Get Horizontal Dilution of Precision.
   *
   * @param handle Core handle on which to execute method
   * @return double value of the result
   */
  private static native double nativeGetHDOP(long handle);

  private static native double nativeGetHeightAboveGeoid(long handle);

  /**
   * Get Position Dilution of Precision.
   *
   * @param handle Core handle on which to execute method
   * @return double value of the result
   */
  private static native double nativeGetPDOP(long handle);

  /**
   * The true received position of the NMEA message that generated this
   * location.<br>
   * This is needed for knowing the true position of the GPS antenna when the
   * designated<br>
   * input sensor position is offset. When the returned value is not nullptr
   * then this is the<br>
   * position given in the NMEA message that generated this location. When no
   * offset is<br>
   * used this is the same as the location position.
   *
   * @param handle Core handle on which to execute method
   * @return long value of the result
   */
  private static native long nativeGetReceivedPosition(long handle);

  /**
   * The reference ("base") station ID number.<br>
   * Only supported by GPGGA, so will be -1 if other NMEA messages are used.
   * <br>
   *
   * @param handle Core handle on which to execute method
   * @return int value of the result
   */
  private static native int nativeGetReferenceStationId(long handle);

  /**
   * The list of satellites in view for the most recent NMEA message
   * containing valid DOP information. Will be empty when no messages<br>
   * containing valid DOP values have been received and no satellites in view
   * information<br>
   * is currently available.
   *
   * @param handle Core handle on which to execute method
   * @return long value of the result
   */
  private static native long nativeGetSatellites(long handle);

  /**
   * Vertical Dilution of Precision.
   *
   * @param handle Core handle on which to execute method
   * @return double value of the result
   */
  private static native double nativeGetVDOP(long handle);
}
