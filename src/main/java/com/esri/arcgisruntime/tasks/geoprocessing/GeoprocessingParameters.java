package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;

import java.util.Map;

/**
 * Represents the container for the parameters exchanged between a Geoprocessing task and the caller.
 */
public final class GeoprocessingParameters {

  private final CoreGeoprocessingParameters mCoreGeoprocessingParameters;
  /**
   * These caches are filled on first get and are not cleared by the matching setter, so a get
   * before a set keeps returning the earlier value.
   */
  private SpatialReference mOutputSpatialReference = null;
  private SpatialReference mProcessSpatialReference = null;
  /**
   * Created on first use and then reused, so every caller shares one map over the core inputs.
   */
  private Map<String, GeoprocessingParameter> mInputs;

  /**
   * Defines how the task is executed.
   */
  public enum ExecutionType {
    ASYNCHRONOUS_SUBMIT,
    SYNCHRONOUS_EXECUTE
  }

  /**
   * Initializes a new instance of the Geoprocessing Parameters.
   */
  public GeoprocessingParameters(ExecutionType executionType) {

    // The execution type is fixed when the object is built; there is no setter.
    this(create(executionType));
  }

  private GeoprocessingParameters(CoreGeoprocessingParameters coreGeoprocessingParameters) {
    mCoreGeoprocessingParameters = coreGeoprocessingParameters;
  }

  private static CoreGeoprocessingParameters create(ExecutionType executionType) {
    // Fails fast on null before the core conversion runs.
    Check.throwIfNull(executionType, "executionType");

    return new CoreGeoprocessingParameters(CoreTypeConverterUtil.convertToInternal(executionType));
  }

  /**
   * Gets a dictionary containing parameters that serve as input to the Geoprocessing task.
   * <p>
   * Task input parameters are inserted into the dictionary returned from here.
   *
   * @return A dictionary containing parameters that serve as input to the Geoprocessing task.
   */
  public final Map<String, GeoprocessingParameter> getInputs() {
    if (mInputs == null) {
      // DictionaryImpl wraps the core inputs, so entries put into this map become task inputs.
      mInputs = new DictionaryImpl<>(mCoreGeoprocessingParameters.getInputs());
    }
    return mInputs;
  }

  /**
   * Sets the desired spatial reference of the result.
   *
   * @param spatialReference The desired spatial reference of the result.
   */
  public final void setOutputSpatialReference(SpatialReference spatialReference) {
    Check.throwIfNull(spatialReference, "spatialReference");

    // the cache is replaced too, so a value read before this call is not returned afterwards
    mOutputSpatialReference = spatialReference;
    mCoreGeoprocessingParameters.setOutputSpatialReference(spatialReference.getInternal());
  }

  /**
   * Gets the spatial reference of the result.
   *
   * @return The spatial reference of the return features.
   */
  public final SpatialReference getOutputSpatialReference() {
    if (mOutputSpatialReference == null) {
      // When the core value is null, the cache stays null and the conversion runs again on the
      // next call.
      mOutputSpatialReference = SpatialReference
          .createFromInternal(mCoreGeoprocessingParameters.getOutputSpatialReference());
    }

    return mOutputSpatialReference;
  }

  /**
   * Sets the desired spatial reference of the geometry for processing.
   *
   * @param spatialReference The desired spatial reference of the results.
   */
  public final void setProcessSpatialReference(SpatialReference spatialReference) {
    Check.throwIfNull(spatialReference, "spatialReference");

    // same caching rule as the output reference
    mProcessSpatialReference = spatialReference;
    mCoreGeoprocessingParameters
        .setProcessSpatialReference(spatialReference.getInternal());
  }

  /**
   * Gets the spatial reference of the geometry for processing.
   *
   * @return The spatial reference of the processing features.
   */
  public final SpatialReference getProcessSpatialReference() {
    if (mProcessSpatialReference == null) {
      mProcessSpatialReference = SpatialReference
          .createFromInternal(mCoreGeoprocessingParameters.getProcessSpatialReference());
    }

    return mProcessSpatialReference;
  }

  /**
   * Sets a value that indicates whether the returning features should include M values if defined.
   *
   * @param returnM if M values in the feature should be included.
   */
  public final void setReturnM(boolean returnM) {
    mCoreGeoprocessingParameters.setReturnM(returnM);
  }

  /**
   * Gets a value that indicates whether the returning features should include M values if defined.
   *
   * @return value of the returnM parameter.
   */
  public final boolean getReturnM() {
    return mCoreGeoprocessingParameters.getReturnM();
  }

  /**
   * Value that indicates whether the returned features should include Z values if defined.
   *
   * @param returnZ if Z values in the feature should be included.
   */
  public final void setReturnZ(boolean returnZ) {
    mCoreGeoprocessingParameters.setReturnZ(returnZ);
  }

  /**
   * Gets a value that indicates whether the returned features should include Z values if defined.
   *
   * @return value of the returnZ parameter.
   */
  public final boolean getReturnZ() {
    return mCoreGeoprocessingParameters.getReturnZ();
  }

  /**
   * A value that indicates how the task executes
   *
   * @return ExecutionType of the task
   */
  public final ExecutionType getExecutionType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreGeoprocessingParameters.getExecutionType());
  }

  /**
   * Null input gives null; otherwise the object wraps the given core object without copying it.
   */
  public static GeoprocessingParameters createFromInternal(CoreGeoprocessingParameters coreGeoprocessingParameters) {
    if (coreGeoprocessingParameters != null) {
      return new GeoprocessingParameters(coreGeoprocessingParameters);
    }
    return null;
  }

  public final CoreGeoprocessingParameters getInternal() {
    return mCoreGeoprocessingParameters;
  }
}
