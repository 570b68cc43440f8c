/*
 * Wraps a native incident object, held as a long handle, so Java code can read and change its
 * routing settings, such as curb approach, bearing, impedance cutoff, name, network location and
 * per-attribute added costs. Every accessor passes the current handle to a static native method
 * and turns the result into a Java enum, string or wrapper. An instance owns its handle until
 * dispose or finalization destroys it once and sets the handle to zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreIncident
{
  /**
   * Makes sure the native object is destroyed at most once, even if dispose and the finalizer run
   * on different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Address of the native object owned by this wrapper; zero means no object or one already
   * released.
   */
  protected long mHandle;
  
  /**
   * Adopts a handle returned by native code, and the new wrapper destroys it when disposed. A zero
   * handle gives null instead of a wrapper, so callers such as clone can return null.
   */
  public static CoreIncident createCoreIncidentFromHandle(long handle)
  {
    CoreIncident incident = null;
    if (handle != 0L)
    {
      incident = new CoreIncident();
      if (incident.mHandle != 0L) {
        nativeDestroy(incident.mHandle);
      }
      incident.setHandle(handle);
    }
    return incident;
  }
  
  protected CoreIncident() {}
  
  /**
   * Creates the native incident at the given point. A null point is sent as handle zero, and
   * native code decides what an absent point means.
   */
  public CoreIncident(CorePoint point)
  {
    setHandle(nativeCreateWithPoint(point != null ? point.getHandle() : 0L));
  }
  
  public long getHandle()
  {
    return this.mHandle;
  }
  
  public CoreCurbApproach getCurbApproach()
  {
    // The native integer is mapped back to an enum constant through CoreCurbApproach.fromValue.
    return CoreCurbApproach.fromValue(nativeGetCurbApproach(getHandle()));
  }
  
  public void setCurbApproach(CoreCurbApproach approach)
  {
    // A null approach throws NullPointerException from getValue before any native call is made.
    nativeSetCurbApproach(getHandle(), approach.getValue());
  }
  
  public double getCurrentBearing()
  {
    return nativeGetCurrentBearing(getHandle());
  }
  
  public void setCurrentBearing(double bearing)
  {
    nativeSetCurrentBearing(getHandle(), bearing);
  }
  
  public double getCurrentBearingTolerance()
  {
    return nativeGetCurrentBearingTolerance(getHandle());
  }
  
  public void setCurrentBearingTolerance(double tolerance)
  {
    nativeSetCurrentBearingTolerance(getHandle(), tolerance);
  }
  
  public double getDistanceToNetworkLocation()
  {
    return nativeGetDistanceToNetworkLocation(getHandle());
  }
  
  public CorePoint getGeometry()
  {
    // The returned handle is wrapped through the CorePoint factory.
    return CorePoint.createCorePointFromHandle(nativeGetGeometry(getHandle()));
  }
  
  public double getImpedanceCutoff()
  {
    return nativeGetImpedanceCutoff(getHandle());
  }
  
  public void setImpedanceCutoff(double cutoff)
  {
    nativeSetImpedanceCutoff(getHandle(), cutoff);
  }
  
  public int getIncidentId()
  {
    return nativeGetIncidentId(getHandle());
  }
  
  public void setIncidentId(int incidentId)
  {
    nativeSetIncidentId(getHandle(), incidentId);
  }
  
  public CoreLocationStatus getLocationStatus()
  {
    return CoreLocationStatus.fromValue(nativeGetLocationStatus(getHandle()));
  }
  
  /**
   * Native code returns the name as UTF-8 bytes. A null array gives a null name; otherwise the
   * bytes are decoded. The checked UnsupportedEncodingException is rethrown as an
   * ArcGISRuntimeException with the common user-defined failure code, so callers need no throws
   * clause.
   */
  public String getName()
  {
    String name = null;
    
    byte[] bytes = nativeGetName(getHandle());
    if (bytes != null) {
      try
      {
        name = new String(bytes, "UTF-8");
      }
      catch (UnsupportedEncodingException e)
      {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return name;
  }
  
  public void setName(String name)
  {
    nativeSetName(getHandle(), name);
  }
  
  public double getNavigationLatency()
  {
    return nativeGetNavigationLatency(getHandle());
  }
  
  public void setNavigationLatency(double latency)
  {
    nativeSetNavigationLatency(getHandle(), latency);
  }
  
  public double getNavigationSpeed()
  {
    return nativeGetNavigationSpeed(getHandle());
  }
  
  public void setNavigationSpeed(double speed)
  {
    nativeSetNavigationSpeed(getHandle(), speed);
  }
  
  public CoreNetworkLocation getNetworkLocation()
  {
    return CoreNetworkLocation.createCoreNetworkLocationFromHandle(nativeGetNetworkLocation(getHandle()));
  }
  
  public void setNetworkLocation(CoreNetworkLocation location)
  {
    // A null location is sent as handle zero.
    nativeSetNetworkLocation(getHandle(), location != null ? location.getHandle() : 0L);
  }
  
  public int getTargetFacilityCount()
  {
    return nativeGetTargetFacilityCount(getHandle());
  }
  
  public void setTargetFacilityCount(int count)
  {
    nativeSetTargetFacilityCount(getHandle(), count);
  }
  
  @Override
  public CoreIncident clone()
  {
    // Copies the native object and wraps the copy's handle in a new wrapper with its own disposal
    // flag. The result is null if the native copy comes back as zero.
    return createCoreIncidentFromHandle(nativeClone(getHandle()));
  }
  
  /**
   * The added cost is keyed by network attribute name, and the name is passed to native code as
   * given.
   */
  public double getAddedCost(String attributeName)
  {
    return nativeGetAddedCost(getHandle(), attributeName);
  }
  
  public void setAddedCost(String attributeName, double cost)
  {
    nativeSetAddedCost(getHandle(), attributeName, cost);
  }
  
  /**
   * Releases the native object for wrappers that were never disposed explicitly. Exceptions are
   * printed to standard error instead of escaping, and super.finalize runs in every case.
   */
  @Override
  protected void finalize()
    throws Throwable
  {
    try
    {
      disposeInner();
    }
    catch (Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of CoreIncident.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
  
  protected void setHandle(long handle)
  {
    this.mHandle = handle;
  }
  
  /**
   * Only the first call, whether from here or from the finalizer, destroys the handle; later calls
   * do nothing. Accessors called afterwards pass handle zero to native code.
   */
  public void dispose()
  {
    disposeInner();
  }
  
  private void disposeInner()
  {
    // compareAndSet succeeds for exactly one caller. That caller destroys a nonzero handle, then
    // clears it so it is never used again.
    if (this.mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }
      setHandle(0L);
    }
  }
  
  private static native long nativeClone(long handle);
  
  private static native long nativeCreateWithPoint(long pointHandle);
  
  protected static native void nativeDestroy(long handle);
  
  private static native double nativeGetAddedCost(long handle, String attributeName);
  
  private static native int nativeGetCurbApproach(long handle);
  
  private static native double nativeGetCurrentBearing(long handle);
  
  private static native double nativeGetCurrentBearingTolerance(long handle);
  
  private static native double nativeGetDistanceToNetworkLocation(long handle);
  
  private static native long nativeGetGeometry(long handle);
  
  private static native double nativeGetImpedanceCutoff(long handle);
  
  private static native int nativeGetIncidentId(long handle);
  
  private static native int nativeGetLocationStatus(long handle);
  
  private static native byte[] nativeGetName(long handle);
  
  private static native double nativeGetNavigationLatency(long handle);
  
  private static native double nativeGetNavigationSpeed(long handle);
  
  private static native long nativeGetNetworkLocation(long handle);
  
  private static native int nativeGetTargetFacilityCount(long handle);
  
  private static native void nativeSetAddedCost(long handle, String attributeName, double cost);
  
  private static native void nativeSetCurbApproach(long handle, int approach);
  
  private static native void nativeSetCurrentBearing(long handle, double bearing);
  
  private static native void nativeSetCurrentBearingTolerance(long handle, double tolerance);
  
  private static native void nativeSetImpedanceCutoff(long handle, double cutoff);
  
  private static native void nativeSetIncidentId(long handle, int incidentId);
  
  private static native void nativeSetName(long handle, String name);
  
  private static native void nativeSetNavigationLatency(long handle, double latency);
  
  private static native void nativeSetNavigationSpeed(long handle, double speed);
  
  private static native void nativeSetNetworkLocation(long handle, long locationHandle);
  
  private static native void nativeSetTargetFacilityCount(long handle, int count);
  
  /**
   * Runs when the class is initialized, before any of its native methods can be reached, so the
   * runtime environment is set up first.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
}
