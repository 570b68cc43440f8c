package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.util.concurrent.atomic.AtomicBoolean;

/** Class defining a stop on a route and attributes for that stop, such as the name, status, and arrival time.
 */
public class CoreStop {
  static {
    // Loads and initializes the runtime before any native method of this class can be resolved.
    ArcGISRuntimeEnvironment.initialize();
  }
  /** Get the underlying handle of the managed native core type */
  public long getHandle() {
    return mHandle;
  }
  /** Method to create a managed core type instance from a native handle
    * @param handle The native handle for the underlying core type
    * @return The managed core type instance that represents the specified native handle
   */
  public static CoreStop createCoreStopFromHandle(long handle) {
    CoreStop retVal = null;
    // Zero yields null instead of a wrapper with no native object.
    if (handle != 0) {
      retVal = new CoreStop();
      // Releases a handle a subclass constructor may have allocated, since it is about to be
      // overwritten.
      if (retVal.mHandle != 0) {
        nativeDestroy(retVal.mHandle);
      }
      // This wrapper now owns the handle and destroys it on dispose or finalization.
      retVal.setHandle(handle);
    }
    return retVal;
  }
  /** Default constructor for a {@link CoreStop} object.
   */
  protected CoreStop() {
  }
  /** Constructor for the stops class.
    * @param geometry The point geometry defining the stop.
   */
  public CoreStop(CorePoint geometry) {
    // A null point is sent as handle 0; whether the native side accepts that is decided there.
    setHandle(nativeCreateWithPoint(geometry != null ? geometry.getHandle() : 0));
  }
  /** Defines from which side of the vehicle the stop is on upon arrival at the stop.
   * @return The enum curb approach.
   */
  public CoreCurbApproach getArrivalCurbApproach() {
    // fromValue throws for a code CoreCurbApproach does not define.
    return CoreCurbApproach.fromValue(nativeGetArrivalCurbApproach(getHandle()));
  }
  /** The time a vehicle arrives at this stop.
   * @return The time object.
   */
  public CoreDateTime getArrivalTime() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetArrivalTime(getHandle()));
  }
  /** The number of minutes after the stop's TimeWindowStart that a vehicle actually arrives at this stop,
    * prior to setting the value it is equal to -1. A zero value indicates a vehicle arrived at this stop on time.
    * A positive value indicates the number of minutes that a vehicle arrived at this stop late, i.e. after the
    * time window end. A negative value indicates the number of minutes that a vehicle arrived at this stop early,
    * i.e. before the time window start.
   * @return The number of minutes.
   */
  public double getArrivalTimeShift() {
    // Returns -1 until the value is set, so -1 cannot be read as arriving one minute early.
    return nativeGetArrivalTimeShift(getHandle());
  }
  /** Section for real-time locating related parameters.
    *
    * Defines from which side of the vehicle the stop can be approached.
   * @return The enum curb approach.
   */
  public CoreCurbApproach getCurbApproach() {
    return CoreCurbApproach.fromValue(nativeGetCurbApproach(getHandle()));
  }
  /** Set the curb approach.
    * @param approach The curb approach.
   */
  public void setCurbApproach(CoreCurbApproach approach) {
    // No null check: a null approach throws NullPointerException before the native call.
    nativeSetCurbApproach(getHandle(), approach.getValue());
  }
  /** The current bearing angle of the vehicle moving along a route (measured in degrees from 0 to 360).
   * @return The value specifying the angle.
   */
  public double getCurrentBearing() {
    return nativeGetCurrentBearing(getHandle());
  }
  /** Set the current bearing angle of the vehicle (measured in degrees from 0 to 360).
    * @param bearing The value specifying the angle.
   */
  public void setCurrentBearing(double bearing) {
    nativeSetCurrentBearing(getHandle(), bearing);
  }
  /** The value specifying the accuracy or tolerance of the bearing measurement.
    * This property is expressed as a positive standard deviation of the bearing measurement.
    * A zero value indicates an absolutely accurate (exact bearing) measurement.
   * @return The value specifying the tolerance.
   */
  public double getCurrentBearingTolerance() {
    return nativeGetCurrentBearingTolerance(getHandle());
  }
  /** Set the current bearing tolerance as an angle value.
    * @param tolerance The value specifying the tolerance.
   */
  public void setCurrentBearingTolerance(double tolerance) {
    nativeSetCurrentBearingTolerance(getHandle(), tolerance);
  }
  /** Defines from which side of the vehicle the stop is on upon departure from the stop.
   * @return The enum curb approach.
   */
  public CoreCurbApproach getDepartureCurbApproach() {
    return CoreCurbApproach.fromValue(nativeGetDepartureCurbApproach(getHandle()));
  }
  /** The time that a vehicle leaves this stop.
   * @return The time object.
   */
  public CoreDateTime getDepartureTime() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetDepartureTime(getHandle()));
  }
  /** The number of minutes after the stop's TimeWindowEnd that a vehicle actually leaves this stop,
    * prior to setting the value it is equal to -1. A zero value indicates a vehicle departed from this stop on
    * time. A positive value indicates the number of minutes that a vehicle departed from this stop late,
    * i.e. after the time window end. A negative value indicates the number of minutes that a vehicle departed
    * from this stop early, i.e. before the time window start.
   * @return The number of minutes.
   */
  public double getDepartureTimeShift() {
    // As with arrival, -1 means not set rather than one minute early.
    return nativeGetDepartureTimeShift(getHandle());
  }
  /** The distance between the input geometry and the measured network location, defined in meters. If the location
    * status of network location was conflated, it is a snapping tolerance.
   * @return The number of meters.
   */
  public double getDistanceToNetworkLocation() {
    return nativeGetDistanceToNetworkLocation(getHandle());
  }
  /** Section for stop related properties.
    *
    * The point location of the stop.
   * @return The point geomery.
   */
  public CorePoint getGeometry() {
    return CorePoint.createCorePointFromHandle(nativeGetGeometry(getHandle()));
  }
  /** Set the point geometry for the stop.
    * @param geometry The point geometry.
   */
  public void setGeometry(CorePoint geometry) {
    // Null is passed as handle 0.
    nativeSetGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0);
  }
  /** The location status of network location.
   * @return The enum location status.
   */
  public CoreLocationStatus getLocationStatus() {
    return CoreLocationStatus.fromValue(nativeGetLocationStatus(getHandle()));
  }
  /** The name attribute for the stop.
   * @return The string containing the name of the stop.
   */
  public String getName() {
    String retVal = null;
    // Native code returns UTF-8 bytes, or null when there is no name; that null is returned
    // unchanged.
    byte[] rawStr = nativeGetName(getHandle());
    if (rawStr != null) {
      try {
        retVal = new String(rawStr, "UTF-8");
      }
      catch (java.io.UnsupportedEncodingException ex) {
        // UTF-8 support is required of every Java platform, so this path wraps a checked exception
        // that is not expected to occur.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }
    return retVal;
  }
  /** Set the name of a stop.
    * @param name the string containing the name of the stop.
   */
  public void setName(String name) {
    nativeSetName(getHandle(), name);
  }
  /** The time the service I/O takes to respond after calculating a result before sending the route result
    * back to the client, expressed in seconds. Prior to setting a NavigationLatencyTime value has the value
    * of -1.
   * @return The critical time.
   */
  public double getNavigationLatency() {
    // -1 means the latency has not been set.
    return nativeGetNavigationLatency(getHandle());
  }
  /** Set the time to account for computational latency.
    * @param time The critical time.
   */
  public void setNavigationLatency(double time) {
    nativeSetNavigationLatency(getHandle(), time);
  }
  /** The speed at which the vehicle is moving along the route, defined in meters per second. Prior to setting
    * a Speed value has the value of -1.
   * @return The speed in meters per second.
   */
  public double getNavigationSpeed() {
    // -1 means the speed has not been set.
    return nativeGetNavigationSpeed(getHandle());
  }
  /** Set the current speed of the vehicle in meters per second.
    * @param speed The speed in meters per second.
   */
  public void setNavigationSpeed(double speed) {
    nativeSetNavigationSpeed(getHandle(), speed);
  }
  /** The network location object of the stop, i.e. location referenced to a linear element in the network data set.
    * The network location stores an object describing exact location of stop in the form of a network junction
    * or edge.
    *
    * See {@link CoreNetworkLocation} for more information.
   * @return The network location object.
   */
  public CoreNetworkLocation getNetworkLocation() {
    return CoreNetworkLocation.createCoreNetworkLocationFromHandle(nativeGetNetworkLocation(getHandle()));
  }
  /** Set the network location of the stop.
    * @param camera The network location object.
   */
  public void setNetworkLocation(CoreNetworkLocation camera) {
    // The parameter is named camera but holds the network location; null is passed as handle 0.
    nativeSetNetworkLocation(getHandle(), camera != null ? camera.getHandle() : 0);
  }
  /** The string containing the route name of the stop.
   * @return The string contianing the name of the route.
   */
  public String getRouteName() {
    String retVal = null;
    // Decoded the same way as getName; null stays null.
    byte[] rawStr = nativeGetRouteName(getHandle());
    if (rawStr != null) {
      try {
        retVal = new String(rawStr, "UTF-8");
      }
      catch (java.io.UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }
    return retVal;
  }
  /** Set the name of a route.
    * @param name the string containing the name of the route.
   */
  public void setRouteName(String name) {
    nativeSetRouteName(getHandle(), name);
  }
  /** The unique integer identifier for this stop in the input collection of stops.
    * The identifier increases by 1 for each subsequent stop. Prior to setting the sequence number value has
    * the value of -1.
   * @return The sequence identifier.
   */
  public int getSequence() {
    // -1 means no sequence has been assigned yet.
    return nativeGetSequence(getHandle());
  }
  /** The integer ID value that uniquely identifies a stop within a network.
   * @return The ID value.
   */
  public int getStopId() {
    return nativeGetStopId(getHandle());
  }
  /** Set the IDl value that uniquely identifies a stop within a network.
    * @param id The ID value.
   */
  public void setStopId(int id) {
    nativeSetStopId(getHandle(), id);
  }
  /** The stop type defines how the stop is processed by the solver. The possible stop types are as follows:
  STOP (0): A regular stop that is inserted at the shortest distance in the route.
  WAYPOINT (1): This stop type means that the order of the stop does not change. WAYPOINT data remain where
  they are in the order originally set by the user.
  RESTBREAK (2): The type of a RESTBREAK stop is set to 2. Special rules apply to this stop type.
  * @return The stop type.
   */
  public CoreStopType getStopType() {
    return CoreStopType.fromValue(nativeGetStopType(getHandle()));
  }
  /** Set the stop type.
    * STOP (0): A regular stop that is inserted at the shortest distance in the route.
  WAYPOINT (1): This stop type means that the order of the stop does not change. WAYPOINT data remain where
  they are in the order originally set by the user.
  RESTBREAK (2): The type of a RESTBREAK stop is set to 2. Special rules apply to this stop type.
    * @param type The stop type.
   */
  public void setStopType(CoreStopType type) {
    // No null check, so a null type throws NullPointerException.
    nativeSetStopType(getHandle(), type.getValue());
  }
  /** The latest time a stop can be visited.
   * @return The time object.
   */
  public CoreDateTime getTimeWindowEnd() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetTimeWindowEnd(getHandle()));
  }
  /** Set the end time.
    * @param time The time object.
   */
  public void setTimeWindowEnd(CoreDateTime time) {
    // Null clears the time window end by passing handle 0.
    nativeSetTimeWindowEnd(getHandle(), time != null ? time.getHandle() : 0);
  }
  /** The earliest time a stop can be visited.
   * @return The time object.
   */
  public CoreDateTime getTimeWindowStart() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetTimeWindowStart(getHandle()));
  }
  /** Set the start time.
    * @param time The time object.
   */
  public void setTimeWindowStart(CoreDateTime time) {
    // Null clears the time window start by passing handle 0.
    nativeSetTimeWindowStart(getHandle(), time != null ? time.getHandle() : 0);
  }
  /** The number of minutes that the stop is late compared to the date and time window specified in the input data.
    * The Violation Minutes must be non-negative, and it must be equal to either ArrivalTimeWindowViolationMinutes
    * or DepartureTimeWindowViolationMinutes. After setting a Violation Minutes value has the value of -1.
   * @return The number of minutes that the stop is late.
   */
  public double getViolationTime() {
    // A value of -1 is a sentinel rather than a real number of minutes.
    return nativeGetViolationTime(getHandle());
  }
  /** The number of minutes between the TimeAtRouteStart and Arrival Time values is subtracted from
    * the Violation Minutes. The Wait Minutes value represents the time which a vehicle has to wait at
    * the stop before visiting it. The Wait Minutes must be non-negative, and it must be equal to either
    * ArrivalTimeWindowViolationMinutes or DepartureTimeWindowViolationMinutes. Prior to setting the
    * Wait Minutes value has the value of -1.
   * @return The wait time.
   */
  public double getWaitTime() {
    // -1 means the wait time has not been set.
    return nativeGetWaitTime(getHandle());
  }
  /**
   * Overrides Object.clone without calling super.clone: the copy is made natively and gets its own
   * handle, so each instance must be disposed on its own.
   */
  @Override
  public CoreStop clone() {
    // A zero handle from nativeClone makes the clone null rather than throwing.
    return createCoreStopFromHandle(nativeClone(getHandle()));
  }
  /** The added cost of a matching impedance attribute. This determines the added cost of each feature with
    * a matching attribute   that is in the effect vehicle travel time.
    * @param name The name of the attribute.
   * @return The added cost.
   */
  public double getAddedCost(String name) {
    // The attribute name is passed to native code unchanged; the native side decides how an
    // unknown name is handled.
    return nativeGetAddedCost(getHandle(), name);
  }
  /** The original cumulative cost of the matching impedance attribute.
    * @param name The name of the attribute.
   * @return The original cumulative cost
   */
  public double getCumulativeCost(String name) {
    return nativeGetCumulativeCost(getHandle(), name);
  }
  /** The added cost of a matching attribute.
    *  This determines the added cost of each feature that has a matching attribute and is in the affected
    * vehicle's route.
    * @param name The name of the attribute.
    * @param cost The attribute cost.
   */
  public void setAddedCost(String name, double cost) {
    nativeSetAddedCost(getHandle(), name, cost);
  }
  /** System finalizer */
  protected void finalize() throws Throwable {
    try {
      // Errors are logged below and not rethrown, because the finalizer may run during shutdown.
      disposeInner();
    }
    catch (Exception ex) {
      // Swallow exceptions and merely log them in a finalizer as we can't control when this is called 
      // which could occur at product shut-down and therefore resources may already have been freed etc.
      //
      // In any case it isn't critical to explicitly call this method (although preferred). As no 
      // pending native resources are leaked. However if it is pending managed resources which needed
      // to be freed then this occurrence will now have to wait until the GC occurs and as the GC
      // cannot account for the native memory, it won't get called as regularly as it should be.
      //
      System.err.println("Error - exception thrown in finalizer of CoreStop.\n" + ex.getMessage());
      ex.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }
  /** Set the native type handle
    * @param handle The native handle to set for this instance. Should be type cast to host type.
   */
  protected void setHandle(long handle) {
    mHandle = handle;
  }
  /** Dispose the class and release any unmanaged resources(No type members) */
  public void dispose() {
    disposeInner();
  }
  /** Release resources (No type members) */
  private void disposeInner()
  {
    // Only the first of dispose and finalize destroys the native stop.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Later getters will then pass 0 to native code instead of a freed handle.
      setHandle(0);
    }
  }
  /** Destroy the provided native instance */
  protected static native void nativeDestroy(long handle);
  /** Wrapped native handle for the managed type */
  protected long mHandle;
  /** Thread safe flag */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private static native int nativeGetArrivalCurbApproach(long handle);
  private static native long nativeGetArrivalTime(long handle);
  private static native double nativeGetArrivalTimeShift(long handle);
  private static native int nativeGetCurbApproach(long handle);
  private static native void nativeSetCurbApproach(long handle, int curbApproach);
  private static native double nativeGetCurrentBearing(long handle);
  private static native void nativeSetCurrentBearing(long handle, double currentBearing);
  private static native double nativeGetCurrentBearingTolerance(long handle);
  private static native void nativeSetCurrentBearingTolerance(long handle, double currentBearingTolerance);
  private static native int nativeGetDepartureCurbApproach(long handle);
  private static native long nativeGetDepartureTime(long handle);
  private static native double nativeGetDepartureTimeShift(long handle);
  private static native double nativeGetDistanceToNetworkLocation(long handle);
  private static native long nativeGetGeometry(long handle);
  private static native void nativeSetGeometry(long handle, long geometryHandle);
  private static native int nativeGetLocationStatus(long handle);
  private static native byte[] nativeGetName(long handle);
  private static native void nativeSetName(long handle, String name);
  private static native double nativeGetNavigationLatency(long handle);
  private static native void nativeSetNavigationLatency(long handle, double navigationLatency);
  private static native double nativeGetNavigationSpeed(long handle);
  private static native void nativeSetNavigationSpeed(long handle, double navigationSpeed);
  private static native long nativeGetNetworkLocation(long handle);
  private static native void nativeSetNetworkLocation(long handle, long networkLocationHandle);
  private static native byte[] nativeGetRouteName(long handle);
  private static native void nativeSetRouteName(long handle, String routeName);
  private static native int nativeGetSequence(long handle);
  private static native int nativeGetStopId(long handle);
  private static native void nativeSetStopId(long handle, int stopId);
  private static native int nativeGetStopType(long handle);
  private static native void nativeSetStopType(long handle, int stopType);
  private static native long nativeGetTimeWindowEnd(long handle);
  private static native void nativeSetTimeWindowEnd(long handle, long dateTimeHandle);
  private static native long nativeGetTimeWindowStart(long handle);
  private static native void nativeSetTimeWindowStart(long handle, long dateTimeHandle);
  private static native double nativeGetViolationTime(long handle);
  private static native double nativeGetWaitTime(long handle);
  private static native long nativeClone(long handle);
  private static native double nativeGetAddedCost(long handle, String index);
  private static native double nativeGetCumulativeCost(long handle, String index);
  private static native void nativeSetAddedCost(long handle, String index, double cost);
  private static native long nativeCreateWithPoint(long geometryHandle);
}
