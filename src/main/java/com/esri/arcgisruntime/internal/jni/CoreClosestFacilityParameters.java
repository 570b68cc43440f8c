/*
 * Wraps a native closest-facility parameter object that is held as a long handle, and passes each
 * property read, write and clear to a static native method that takes that handle first. Object
 * values cross into native code as their handles, with null sent as 0. Enum values cross as their
 * int codes. Strings come back as UTF-8 bytes that are decoded here. Instances are made by
 * createCoreClosestFacilityParametersFromHandle, which clone also uses. dispose or finalization
 * releases the handle once through nativeDestroy and resets it to 0, and any later call still
 * reaches native code but passes 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreClosestFacilityParameters {

  /**
   * The native handle this object owns. It is 0 when no handle has been set, or after disposeInner
   * has released it.
   */
  protected long mHandle;

  /**
   * disposeInner flips this flag once, so nativeDestroy runs at most once even if dispose is
   * called twice or races with the finalizer.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    // Runs when the class is initialized, and Java guarantees that happens before the first
    // constructor call or static native call on this class.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Adopts an existing native handle, and the returned object owns it from then on, destroying it
   * on dispose or finalization. A handle of 0 yields null rather than an empty wrapper, so results
   * built on this factory, such as clone, must be null-checked.
   */
  public static CoreClosestFacilityParameters createCoreClosestFacilityParametersFromHandle(long handle) {
    CoreClosestFacilityParameters parameters = null;
    if (0L != handle) {
      parameters = new CoreClosestFacilityParameters();
      if (parameters.mHandle != 0L) {
        nativeDestroy(parameters.mHandle);
      }
      parameters.setHandle(handle);
    }

    return parameters;
  }

  /**
   * A fresh object holds handle 0 until the factory calls setHandle right after construction.
   */
  protected CoreClosestFacilityParameters() {
  }

  public long getHandle() {
    return this.mHandle;
  }

  public CoreVector getAccumulateAttributeNames() {
    long vectorHandle = nativeGetAccumulateAttributeNames(this.getHandle());
    return CoreVector.createCoreVectorFromHandle(vectorHandle);
  }

  /**
   * A null vector is sent as handle 0. The caller's CoreVector keeps its own handle: this object
   * neither keeps a reference to it nor disposes it.
   */
  public void setAccumulateAttributeNames(CoreVector vector) {
    long vectorHandle;
    if (vector != null) {
      vectorHandle = vector.getHandle();
    } else {
      vectorHandle = 0L;
    }

    nativeSetAccumulateAttributeNames(this.getHandle(), vectorHandle);
  }

  public double getDefaultImpedanceCutoff() {
    return nativeGetDefaultImpedanceCutoff(this.getHandle());
  }

  /**
   * The cutoff goes to native code unchanged, with no range check on the Java side.
   */
  public void setDefaultImpedanceCutoff(double cutoff) {
    nativeSetDefaultImpedanceCutoff(this.getHandle(), cutoff);
  }

  public int getDefaultTargetFacilityCount() {
    return nativeGetDefaultTargetFacilityCount(this.getHandle());
  }

  /**
   * The count goes to native code unchanged, so zero or negative values are not rejected here.
   */
  public void setDefaultTargetFacilityCount(int count) {
    nativeSetDefaultTargetFacilityCount(this.getHandle(), count);
  }

  public CoreUnitSystem getDirectionsDistanceUnits() {
    int value = nativeGetDirectionsDistanceUnits(this.getHandle());
    return CoreUnitSystem.fromValue(value);
  }

  public void setDirectionsDistanceUnits(CoreUnitSystem unitSystem) {
    // unitSystem.getValue() is called directly, so a null argument throws NullPointerException
    // before anything reaches native code. The other enum setters behave the same way.
    nativeSetDirectionsDistanceUnits(this.getHandle(), unitSystem.getValue());
  }

  /**
   * Native code returns the language as raw bytes, which are decoded here as UTF-8. A null byte
   * array gives a null result, not an empty string.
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

  public void setDirectionsLanguage(String language) {
    // The Java String is passed straight to native code, unlike the getter, which receives bytes
    // and decodes them.
    nativeSetDirectionsLanguage(this.getHandle(), language);
  }

  public CoreDirectionsStyle getDirectionsStyle() {
    int value = nativeGetDirectionsStyle(this.getHandle());
    return CoreDirectionsStyle.fromValue(value);
  }

  public void setDirectionsStyle(CoreDirectionsStyle style) {
    nativeSetDirectionsStyle(this.getHandle(), style.getValue());
  }

  public CoreSpatialReference getOutputSpatialReference() {
    long referenceHandle = nativeGetOutputSpatialReference(this.getHandle());
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(referenceHandle);
  }

  /**
   * Uses the same null-to-0 mapping as setAccumulateAttributeNames, and likewise leaves ownership
   * of the reference's handle with the caller.
   */
  public void setOutputSpatialReference(CoreSpatialReference reference) {
    long referenceHandle;
    if (reference != null) {
      referenceHandle = reference.getHandle();
    } else {
      referenceHandle = 0L;
    }

    nativeSetOutputSpatialReference(this.getHandle(), referenceHandle);
  }

  public boolean getReturnDirections() {
    return nativeGetReturnDirections(this.getHandle());
  }

  public void setReturnDirections(boolean returnDirections) {
    nativeSetReturnDirections(this.getHandle(), returnDirections);
  }

  public boolean getReturnPointBarriers() {
    return nativeGetReturnPointBarriers(this.getHandle());
  }

  public void setReturnPointBarriers(boolean returnPointBarriers) {
    nativeSetReturnPointBarriers(this.getHandle(), returnPointBarriers);
  }

  public boolean getReturnPolygonBarriers() {
    return nativeGetReturnPolygonBarriers(this.getHandle());
  }

  public void setReturnPolygonBarriers(boolean returnPolygonBarriers) {
    nativeSetReturnPolygonBarriers(this.getHandle(), returnPolygonBarriers);
  }

  public boolean getReturnPolylineBarriers() {
    return nativeGetReturnPolylineBarriers(this.getHandle());
  }

  public void setReturnPolylineBarriers(boolean returnPolylineBarriers) {
    nativeSetReturnPolylineBarriers(this.getHandle(), returnPolylineBarriers);
  }

  public boolean getReturnRoutes() {
    return nativeGetReturnRoutes(this.getHandle());
  }

  public void setReturnRoutes(boolean returnRoutes) {
    nativeSetReturnRoutes(this.getHandle(), returnRoutes);
  }

  public CoreRouteShapeType getRouteShapeType() {
    int value = nativeGetRouteShapeType(this.getHandle());
    return CoreRouteShapeType.fromValue(value);
  }

  public void setRouteShapeType(CoreRouteShapeType shapeType) {
    nativeSetRouteShapeType(this.getHandle(), shapeType.getValue());
  }

  public CoreDateTime getStartTime() {
    long timeHandle = nativeGetStartTime(this.getHandle());
    return CoreDateTime.createCoreDateTimeFromHandle(timeHandle);
  }

  /**
   * A null time clears nothing on the Java side: it is simply sent as handle 0.
   */
  public void setStartTime(CoreDateTime time) {
    long timeHandle;
    if (time != null) {
      timeHandle = time.getHandle();
    } else {
      timeHandle = 0L;
    }

    nativeSetStartTime(this.getHandle(), timeHandle);
  }

  public CoreStartTimeUsage getStartTimeUsage() {
    int value = nativeGetStartTimeUsage(this.getHandle());
    return CoreStartTimeUsage.fromValue(value);
  }

  public void setStartTimeUsage(CoreStartTimeUsage usage) {
    nativeSetStartTimeUsage(this.getHandle(), usage.getValue());
  }

  public CoreTravelDirection getTravelDirection() {
    int value = nativeGetTravelDirection(this.getHandle());
    return CoreTravelDirection.fromValue(value);
  }

  public void setTravelDirection(CoreTravelDirection direction) {
    nativeSetTravelDirection(this.getHandle(), direction.getValue());
  }

  public CoreTravelMode getTravelMode() {
    long modeHandle = nativeGetTravelMode(this.getHandle());
    return CoreTravelMode.createCoreTravelModeFromHandle(modeHandle);
  }

  /**
   * A null mode is sent as handle 0. The passed wrapper stays the caller's to dispose.
   */
  public void setTravelMode(CoreTravelMode mode) {
    long modeHandle;
    if (mode != null) {
      modeHandle = mode.getHandle();
    } else {
      modeHandle = 0L;
    }

    nativeSetTravelMode(this.getHandle(), modeHandle);
  }

  /**
   * Each clear method passes only this object's handle, so no Java-side state changes.
   */
  public void clearFacilities() {
    nativeClearFacilities(this.getHandle());
  }

  public void clearIncidents() {
    nativeClearIncidents(this.getHandle());
  }

  public void clearPointBarriers() {
    nativeClearPointBarriers(this.getHandle());
  }

  public void clearPolygonBarriers() {
    nativeClearPolygonBarriers(this.getHandle());
  }

  public void clearPolylineBarriers() {
    nativeClearPolylineBarriers(this.getHandle());
  }

  /**
   * The handle from nativeClone is adopted through the factory. The clone therefore has its own
   * disposed flag and must be disposed separately from this object. A 0 handle gives null.
   */
  @Override
  public CoreClosestFacilityParameters clone() {
    long cloneHandle = nativeClone(this.getHandle());
    return createCoreClosestFacilityParametersFromHandle(cloneHandle);
  }

  /**
   * The clause is looked up by layer name and decoded from UTF-8 the same way as
   * getDirectionsLanguage. Null bytes give null.
   */
  public String getSearchWhereClause(String layerName) {
    byte[] bytes = nativeGetSearchWhereClause(this.getHandle(), layerName);
    String whereClause = null;
    if (bytes != null) {
      try {
        whereClause = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return whereClause;
  }

  /**
   * A null vector is sent as 0. As with the other vector setters, the caller keeps ownership of
   * its CoreVector.
   */
  public void setFacilities(CoreVector facilities) {
    long facilitiesHandle;
    if (facilities != null) {
      facilitiesHandle = facilities.getHandle();
    } else {
      facilitiesHandle = 0L;
    }

    nativeSetFacilities(this.getHandle(), facilitiesHandle);
  }

  /**
   * The table and the query parameters are each mapped to 0 independently when null. Native code
   * can therefore receive a table with no query, a query with no table, or neither.
   */
  public void setFacilitiesWithFeatureTable(CoreArcGISFeatureTable featureTable, CoreQueryParameters queryParameters) {
    long tableHandle;
    if (featureTable != null) {
      tableHandle = featureTable.getHandle();
    } else {
      tableHandle = 0L;
    }

    long queryHandle;
    if (queryParameters != null) {
      queryHandle = queryParameters.getHandle();
    } else {
      queryHandle = 0L;
    }

    nativeSetFacilitiesWithFeatureTable(this.getHandle(), tableHandle, queryHandle);
  }

  public void setIncidents(CoreVector incidents) {
    long incidentsHandle;
    if (incidents != null) {
      incidentsHandle = incidents.getHandle();
    } else {
      incidentsHandle = 0L;
    }

    nativeSetIncidents(this.getHandle(), incidentsHandle);
  }

  /**
   * Follows the same independent null-to-0 mapping as setFacilitiesWithFeatureTable, here for
   * incidents.
   */
  public void setIncidentsWithFeatureTable(CoreArcGISFeatureTable featureTable, CoreQueryParameters queryParameters) {
    long tableHandle;
    if (featureTable != null) {
      tableHandle = featureTable.getHandle();
    } else {
      tableHandle = 0L;
    }

    long queryHandle;
    if (queryParameters != null) {
      queryHandle = queryParameters.getHandle();
    } else {
      queryHandle = 0L;
    }

    nativeSetIncidentsWithFeatureTable(this.getHandle(), tableHandle, queryHandle);
  }

  public void setPointBarriers(CoreVector barriers) {
    long barriersHandle;
    if (barriers != null) {
      barriersHandle = barriers.getHandle();
    } else {
      barriersHandle = 0L;
    }

    nativeSetPointBarriers(this.getHandle(), barriersHandle);
  }

  /**
   * Follows the same table-and-query mapping as setFacilitiesWithFeatureTable, here for point
   * barriers.
   */
  public void setPointBarriersWithFeatureTable(CoreArcGISFeatureTable featureTable, CoreQueryParameters queryParameters) {
    long tableHandle;
    if (featureTable != null) {
      tableHandle = featureTable.getHandle();
    } else {
      tableHandle = 0L;
    }

    long queryHandle;
    if (queryParameters != null) {
      queryHandle = queryParameters.getHandle();
    } else {
      queryHandle = 0L;
    }

    nativeSetPointBarriersWithFeatureTable(this.getHandle(), tableHandle, queryHandle);
  }

  public void setPolygonBarriers(CoreVector barriers) {
    long barriersHandle;
    if (barriers != null) {
      barriersHandle = barriers.getHandle();
    } else {
      barriersHandle = 0L;
    }

    nativeSetPolygonBarriers(this.getHandle(), barriersHandle);
  }

  /**
   * Follows the same table-and-query mapping as setFacilitiesWithFeatureTable, here for polygon
   * barriers.
   */
  public void setPolygonBarriersWithFeatureTable(CoreArcGISFeatureTable featureTable, CoreQueryParameters queryParameters) {
    long tableHandle;
    if (featureTable != null) {
      tableHandle = featureTable.getHandle();
    } else {
      tableHandle = 0L;
    }

    long queryHandle;
    if (queryParameters != null) {
      queryHandle = queryParameters.getHandle();
    } else {
      queryHandle = 0L;
    }

    nativeSetPolygonBarriersWithFeatureTable(this.getHandle(), tableHandle, queryHandle);
  }

  public void setPolylineBarriers(CoreVector barriers) {
    long barriersHandle;
    if (barriers != null) {
      barriersHandle = barriers.getHandle();
    } else {
      barriersHandle = 0L;
    }

    nativeSetPolylineBarriers(this.getHandle(), barriersHandle);
  }

  /**
   * Follows the same table-and-query mapping as setFacilitiesWithFeatureTable, here for polyline
   * barriers.
   */
  public void setPolylineBarriersWithFeatureTable(CoreArcGISFeatureTable featureTable, CoreQueryParameters queryParameters) {
    long tableHandle;
    if (featureTable != null) {
      tableHandle = featureTable.getHandle();
    } else {
      tableHandle = 0L;
    }

    long queryHandle;
    if (queryParameters != null) {
      queryHandle = queryParameters.getHandle();
    } else {
      queryHandle = 0L;
    }

    nativeSetPolylineBarriersWithFeatureTable(this.getHandle(), tableHandle, queryHandle);
  }

  /**
   * Both strings go to native code as Java Strings. The layer name is the same key that
   * getSearchWhereClause reads back.
   */
  public void setSearchWhereClause(String layerName, String whereClause) {
    nativeSetSearchWhereClause(this.getHandle(), layerName, whereClause);
  }

  /**
   * Acts as a fallback release for objects that were never disposed. An Exception from
   * disposeInner is printed to standard error instead of propagating, and super.finalize runs in
   * every case.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      this.disposeInner();
    } catch (Exception e) {
      String message = "Error - exception thrown in finalizer of CoreClosestFacilityParameters.\n" + e.getMessage();
      System.err.println(message);
      e.printStackTrace();
    } finally {
      super.finalize();
    }

  }

  /**
   * Only overwrites the Java field. It neither destroys a previous handle nor marks the object
   * disposed.
   */
  protected void setHandle(long handle) {
    this.mHandle = handle;
  }

  /**
   * Calling this again, or letting the finalizer run afterwards, does nothing further, because
   * disposeInner checks mDisposed.
   */
  public void dispose() {
    this.disposeInner();
  }

  /**
   * compareAndSet lets exactly one caller through. That caller destroys a nonzero handle and then
   * resets the handle to 0, so later calls pass 0 to native code rather than a released handle.
   */
  private void disposeInner() {
    if (this.mDisposed.compareAndSet(false, true)) {
      if (this.getHandle() != 0L) {
        nativeDestroy(this.getHandle());
      }

      this.setHandle(0L);
    }

  }

  /**
   * The native entry points are static and take the handle as an argument, so each wrapper method
   * passes getHandle() explicitly.
   */
  private static native void nativeClearFacilities(long handle);

  private static native void nativeClearIncidents(long handle);

  private static native void nativeClearPointBarriers(long handle);

  private static native void nativeClearPolygonBarriers(long handle);

  private static native void nativeClearPolylineBarriers(long handle);

  private static native long nativeClone(long handle);

  protected static native void nativeDestroy(long handle);

  private static native long nativeGetAccumulateAttributeNames(long handle);

  private static native double nativeGetDefaultImpedanceCutoff(long handle);

  private static native int nativeGetDefaultTargetFacilityCount(long handle);

  private static native int nativeGetDirectionsDistanceUnits(long handle);

  private static native byte[] nativeGetDirectionsLanguage(long handle);

  private static native int nativeGetDirectionsStyle(long handle);

  private static native long nativeGetOutputSpatialReference(long handle);

  private static native boolean nativeGetReturnDirections(long handle);

  private static native boolean nativeGetReturnPointBarriers(long handle);

  private static native boolean nativeGetReturnPolygonBarriers(long handle);

  private static native boolean nativeGetReturnPolylineBarriers(long handle);

  private static native boolean nativeGetReturnRoutes(long handle);

  private static native int nativeGetRouteShapeType(long handle);

  private static native byte[] nativeGetSearchWhereClause(long handle, String layerName);

  private static native long nativeGetStartTime(long handle);

  private static native int nativeGetStartTimeUsage(long handle);

  private static native int nativeGetTravelDirection(long handle);

  private static native long nativeGetTravelMode(long handle);

  private static native void nativeSetAccumulateAttributeNames(long handle, long vectorHandle);

  private static native void nativeSetDefaultImpedanceCutoff(long handle, double cutoff);

  private static native void nativeSetDefaultTargetFacilityCount(long handle, int count);

  private static native void nativeSetDirectionsDistanceUnits(long handle, int unitSystem);

  private static native void nativeSetDirectionsLanguage(long handle, String language);

  private static native void nativeSetDirectionsStyle(long handle, int style);

  private static native void nativeSetFacilities(long handle, long facilitiesHandle);

  private static native void nativeSetFacilitiesWithFeatureTable(long handle, long tableHandle, long queryHandle);

  private static native void nativeSetIncidents(long handle, long incidentsHandle);

  private static native void nativeSetIncidentsWithFeatureTable(long handle, long tableHandle, long queryHandle);

  private static native void nativeSetOutputSpatialReference(long handle, long referenceHandle);

  private static native void nativeSetPointBarriers(long handle, long barriersHandle);

  private static native void nativeSetPointBarriersWithFeatureTable(long handle, long tableHandle, long queryHandle);

  private static native void nativeSetPolygonBarriers(long handle, long barriersHandle);

  private static native void nativeSetPolygonBarriersWithFeatureTable(long handle, long tableHandle, long queryHandle);

  private static native void nativeSetPolylineBarriers(long handle, long barriersHandle);

  private static native void nativeSetPolylineBarriersWithFeatureTable(long handle, long tableHandle, long queryHandle);

  private static native void nativeSetReturnDirections(long handle, boolean returnDirections);

  private static native void nativeSetReturnPointBarriers(long handle, boolean returnPointBarriers);

  private static native void nativeSetReturnPolygonBarriers(long handle, boolean returnPolygonBarriers);

  private static native void nativeSetReturnPolylineBarriers(long handle, boolean returnPolylineBarriers);

  private static native void nativeSetReturnRoutes(long handle, boolean returnRoutes);

  private static native void nativeSetRouteShapeType(long handle, int shapeType);

  private static native void nativeSetSearchWhereClause(long handle, String layerName, String whereClause);

  private static native void nativeSetStartTime(long handle, long timeHandle);

  private static native void nativeSetStartTimeUsage(long handle, int usage);

  private static native void nativeSetTravelDirection(long handle, int direction);

  private static native void nativeSetTravelMode(long handle, long modeHandle);
}
