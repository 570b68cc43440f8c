/*
 * Exposes a finished native closest-facility result through its handle. Each getter calls a static
 * native method with that handle and converts the answer into a CoreArray, a
 * CoreClosestFacilityRoute or a string decoded from UTF-8. Per-incident lookups take an incident
 * index, and getRoute takes both a facility index and an incident index. The factory adopts a
 * handle, and disposeInner releases it at most once, guarded by mDisposed.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreClosestFacilityResult {

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * A 0 handle returns null instead of a wrapper, so callers must check the result.
   */
  public static CoreClosestFacilityResult createCoreClosestFacilityResultFromHandle(long handle) {
    CoreClosestFacilityResult result = null;
    if (0L != handle) {
      result = new CoreClosestFacilityResult();
      if (result.mHandle != 0L) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }

    return result;
  }

  protected CoreClosestFacilityResult() {
  }

  public long getHandle() {
    return this.mHandle;
  }

  /**
   * Null bytes from native code give a null string. A decoding failure is rethrown wrapped in an
   * ArcGISRuntimeException.
   */
  public String getDirectionsLanguage() {
    byte[] bytes = nativeGetDirectionsLanguage(this.getHandle());
    String language = null;
    if (bytes != null) {
      try {
        language = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return language;
  }

  public CoreArray getFacilities() {
    long arrayHandle = nativeGetFacilities(this.getHandle());
    return CoreArray.createFromHandle(arrayHandle);
  }

  public CoreArray getIncidents() {
    long arrayHandle = nativeGetIncidents(this.getHandle());
    return CoreArray.createFromHandle(arrayHandle);
  }

  public CoreArray getMessages() {
    long arrayHandle = nativeGetMessages(this.getHandle());
    return CoreArray.createFromHandle(arrayHandle);
  }

  public CoreArray getPointBarriers() {
    long arrayHandle = nativeGetPointBarriers(this.getHandle());
    return CoreArray.createFromHandle(arrayHandle);
  }

  public CoreArray getPolygonBarriers() {
    long arrayHandle = nativeGetPolygonBarriers(this.getHandle());
    return CoreArray.createFromHandle(arrayHandle);
  }

  public CoreArray getPolylineBarriers() {
    long arrayHandle = nativeGetPolylineBarriers(this.getHandle());
    return CoreArray.createFromHandle(arrayHandle);
  }

  /**
   * Costs are selected by attribute name and by incident index. Neither value is checked on the
   * Java side before it reaches native code.
   */
  public CoreArray getFacilityCosts(String attributeName, int incidentIndex) {
    long arrayHandle = nativeGetFacilityCosts(this.getHandle(), attributeName, incidentIndex);
    return CoreArray.createFromHandle(arrayHandle);
  }

  /**
   * Takes only an incident index, and the order of the returned indexes is set by native code.
   */
  public CoreArray getRankedFacilityIndexes(int incidentIndex) {
    long arrayHandle = nativeGetRankedFacilityIndexes(this.getHandle(), incidentIndex);
    return CoreArray.createFromHandle(arrayHandle);
  }

  /**
   * The arguments go facility first, then incident. If native code returns 0, the route factory
   * returns null, so check the result before use.
   */
  public CoreClosestFacilityRoute getRoute(int facilityIndex, int incidentIndex) {
    long routeHandle = nativeGetRoute(this.getHandle(), facilityIndex, incidentIndex);
    return CoreClosestFacilityRoute.createCoreClosestFacilityRouteFromHandle(routeHandle);
  }

  /**
   * An Exception thrown while releasing the handle is printed rather than propagated, and
   * super.finalize still runs.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      this.disposeInner();
    } catch (Exception e) {
      String message = "Error - exception thrown in finalizer of CoreClosestFacilityResult.\n" + e.getMessage();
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
   * Only the first call, whether from dispose or the finalizer, destroys a nonzero handle. The
   * handle is then reset to 0.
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

  private static native byte[] nativeGetDirectionsLanguage(long handle);

  private static native long nativeGetFacilities(long handle);

  private static native long nativeGetFacilityCosts(long handle, String attributeName, int incidentIndex);

  private static native long nativeGetIncidents(long handle);

  private static native long nativeGetMessages(long handle);

  private static native long nativeGetPointBarriers(long handle);

  private static native long nativeGetPolygonBarriers(long handle);

  private static native long nativeGetPolylineBarriers(long handle);

  private static native long nativeGetRankedFacilityIndexes(long handle, int incidentIndex);

  private static native long nativeGetRoute(long handle, int facilityIndex, int incidentIndex);
}
