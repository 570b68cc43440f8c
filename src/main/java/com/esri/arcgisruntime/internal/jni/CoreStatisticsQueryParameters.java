package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.util.concurrent.atomic.AtomicBoolean;

/** Contains the definition of the statistics one wants to calculate, along with the query
  * parameters such as a filter geometry or where clause.
 */
public class CoreStatisticsQueryParameters {
  static {
    // Ensures the runtime is initialized before any native call made by this class.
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
  public static CoreStatisticsQueryParameters createCoreStatisticsQueryParametersFromHandle(long handle) {
    CoreStatisticsQueryParameters retVal = null;
    // Zero stands for no native object and yields null.
    if (handle != 0) {
      retVal = new CoreStatisticsQueryParameters();
      // Frees any handle a subclass constructor might have created before the given handle is
      // adopted.
      if (retVal.mHandle != 0) {
        nativeDestroy(retVal.mHandle);
      }
      // From here this wrapper owns the handle and will destroy it when disposed or finalized.
      retVal.setHandle(handle);
    }
    return retVal;
  }
  /** Default constructor for a {@link CoreStatisticsQueryParameters} object.
   */
  protected CoreStatisticsQueryParameters() {
  }
  /** Create an instance with the specified statistic definitions.
    * @param vector The vector defining collection of statistic definition objects.
   */
  public CoreStatisticsQueryParameters(CoreVector vector) {
    // A null vector is passed as handle 0, leaving it to the native side to decide what an empty
    // definition list means.
    setHandle(nativeCreateWith(vector != null ? vector.getHandle() : 0));
  }
  /** Geometry to use as a spatial filter while executing the query.
   * @return The core Geometry object representing the geometry to use.
   */
  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }
  /** Set geometry to use as a spatial filter while executing the query.
    * @param geometry The core Geometry object representing the geometry to use.
   */
  public void setGeometry(CoreGeometry geometry) {
    // A null geometry becomes handle 0, which the native side receives as no geometry.
    nativeSetGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0);
  }
  /** Collection of field names for grouping (or dicing) the data. Each record in the result contains statistics
    * for every combination of values in the grouping field names.
   * @return The vector containing one or more field names.
   */
  public CoreVector getGroupByFieldNames() {
    return CoreVector.createCoreVectorFromHandle(nativeGetGroupByFieldNames(getHandle()));
  }
  /** Collection of field names for grouping the data. Each record in the result contains statistics for every
    * combination of values in the grouping field names.
    * @param vector The vector containing one or more field names.
   */
  public void setGroupByFieldNames(CoreVector vector) {
    // Null maps to handle 0 here as in the other vector setters.
    nativeSetGroupByFieldNames(getHandle(), vector != null ? vector.getHandle() : 0);
  }
  /** An optional list of fields and their order for number-based sorting: A-Z numeric and non-numeric strings;
    * Ex. 1,10,2,a,b,c. One or more fields can define the sort.
   * @return The vector containing the order by field parameters.
   */
  public CoreVector getOrderByFields() {
    return CoreVector.createCoreVectorFromHandle(nativeGetOrderByFields(getHandle()));
  }
  /** Set an optional list of fields and their order for number-based sorting: A-Z numeric and non-numeric
    * strings; Ex. 1,10,2,a,b,c. One or more fields can define the sort.
    * @param vector The vector containing the order by field parameters.
   */
  public void setOrderByFields(CoreVector vector) {
    nativeSetOrderByFields(getHandle(), vector != null ? vector.getHandle() : 0);
  }
  /** The spatial relationship to be applied on the input geometry while performing the query
   * @return The spatial relationship enumeration.
   */
  public CoreSpatialRelationship getSpatialRelationship() {
    // fromValue throws if the native side returns a code the enum does not define.
    return CoreSpatialRelationship.fromValue(nativeGetSpatialRelationship(getHandle()));
  }
  /** Set the spatial relationship to be applied on the input geometry while performing the query.
    * @param spatialRel The spatial relationship enumeration.
   */
  public void setSpatialRelationship(CoreSpatialRelationship spatialRel) {
    // Unlike the object setters, this has no null check, so passing null throws
    // NullPointerException.
    nativeSetSpatialRelationship(getHandle(), spatialRel.getValue());
  }
  /** Collection of statistics definitions to apply on the input data.
   * @return The vector containing the statistics definitions.
   */
  public CoreVector getStatisticDefinitions() {
    return CoreVector.createCoreVectorFromHandle(nativeGetStatisticDefinitions(getHandle()));
  }
  /** Set the collection of statistics definitions to apply on the input data.
    * @param vector The vector containing the statistics definitions.
   */
  public void setStatisticDefinitions(CoreVector vector) {
    // Null is passed as handle 0.
    nativeSetStatisticDefinitions(getHandle(), vector != null ? vector.getHandle() : 0);
  }
  /** The time extent to apply while performing the query.
   * @return The core time extent object.
   */
  public CoreTimeExtent getTimeExtent() {
    return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetTimeExtent(getHandle()));
  }
  /** Set the time extent to apply while performing the query.
    * @param timeExt The core time extent object.
   */
  public void setTimeExtent(CoreTimeExtent timeExt) {
    // Null is passed as handle 0.
    nativeSetTimeExtent(getHandle(), timeExt != null ? timeExt.getHandle() : 0);
  }
  /** A Structured Query Language (SQL) statement that specifies which rows or records to include in the
    * statistics calculations.
   * @return The string containing the where clause if any. Null otherwise.
   */
  public String getWhereClause() {
    String retVal = null;
    // Native code returns UTF-8 bytes, and null when there is no where clause; that null is passed
    // straight through.
    byte[] rawStr = nativeGetWhereClause(getHandle());
    if (rawStr != null) {
      try {
        retVal = new String(rawStr, "UTF-8");
      }
      catch (java.io.UnsupportedEncodingException ex) {
        // UTF-8 is always supported by the Java platform, so this only wraps a checked exception
        // that does not occur in practice.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }
    return retVal;
  }
  /** Set the where clause.
    * @param where The Structured Query Language (SQL) statement.
   */
  public void setWhereClause(String where) {
    // The String is handed to native code as is; null is not converted here.
    nativeSetWhereClause(getHandle(), where);
  }
  /** System finalizer */
  protected void finalize() throws Throwable {
    try {
      // Shares the guarded disposal with dispose, so finalizing an object already disposed does
      // nothing.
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
      System.err.println("Error - exception thrown in finalizer of CoreStatisticsQueryParameters.\n" + ex.getMessage());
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
    // Only the first caller to flip the flag destroys the native object, which prevents a double
    // free across threads.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // The handle is cleared even when it was already zero, so later calls see a consistent
      // state.
      setHandle(0);
    }
  }
  /** Destroy the provided native instance */
  protected static native void nativeDestroy(long handle);
  /** Wrapped native handle for the managed type */
  protected long mHandle;
  /** Thread safe flag */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private static native long nativeCreateWith(long vectorHandle);
  private static native long nativeGetGeometry(long handle);
  private static native void nativeSetGeometry(long handle, long geometryHandle);
  private static native long nativeGetGroupByFieldNames(long handle);
  private static native void nativeSetGroupByFieldNames(long handle, long vectorHandle);
  private static native long nativeGetOrderByFields(long handle);
  private static native void nativeSetOrderByFields(long handle, long vectorHandle);
  private static native int nativeGetSpatialRelationship(long handle);
  private static native void nativeSetSpatialRelationship(long handle, int spatialRel);
  private static native long nativeGetStatisticDefinitions(long handle);
  private static native void nativeSetStatisticDefinitions(long handle, long vectorHandle);
  private static native long nativeGetTimeExtent(long handle);
  private static native void nativeSetTimeExtent(long handle, long timeExtHandle);
  private static native byte[] nativeGetWhereClause(long handle);
  private static native void nativeSetWhereClause(long handle, String where);
}
