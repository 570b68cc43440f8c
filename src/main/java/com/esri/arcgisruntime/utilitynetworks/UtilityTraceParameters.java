package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceConfiguration;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * Encapsulates the start points, barriers, result types and trace configuration for a utility network trace.
 */
public final class UtilityTraceParameters {

  //  holds information describing a trace to calculate for utility network
  private final CoreUtilityTraceParameters mCoreUtilityTraceParameters;

  /**
   * The list wrappers and configuration are built lazily; the constructors only create the
   * internal parameters.
   */
  private List<UtilityElement> mFilterBarriers;
  private List<UtilityElement> mBarriers;
  private List<UtilityTraceResult.Type> mResultTypes;
  private List<UtilityElement> mStartingLocations;
  private UtilityTraceConfiguration mUtilityTraceConfiguration;

  /**
   * Gets a new instance wrapping the given internal instance, or null if that is null.
   */
  public static UtilityTraceParameters createFromInternal(CoreUtilityTraceParameters coreUtilityTraceParameters) {
    return coreUtilityTraceParameters != null ? new UtilityTraceParameters(coreUtilityTraceParameters) : null;
  }

  /**
   * Returns the internal object
   *
   * @return the internal object
   */
  public final CoreUtilityTraceParameters getInternal() {
    return mCoreUtilityTraceParameters;
  }

  /*
   * Wraps an existing internal instance.
   */
  private UtilityTraceParameters(CoreUtilityTraceParameters coreUtilityTraceParameters) {
    mCoreUtilityTraceParameters = coreUtilityTraceParameters;
  }

  /**
   * Constructs a {@code UtilityTraceParameters} given a {@code UtilityTraceType} and a list of {@code
   * startingLocations}.
   *
   * @throws IllegalArgumentException if {@code utilityTraceType} or {@code startingLocations} are null
   */
  public UtilityTraceParameters(UtilityTraceType utilityTraceType, Iterable<UtilityElement> startingLocations) {
    Check.throwIfNull(utilityTraceType, "utilityTraceType");
    // Both arguments are checked before any conversion, so a null shows up as an
    // IllegalArgumentException.
    Check.throwIfNull(startingLocations, "startingLocations");
    // create the internal object
    mCoreUtilityTraceParameters = new CoreUtilityTraceParameters(
        CoreTypeConverterUtil.convertToInternal(utilityTraceType),
        CoreCollectionTypeConverterUtil.convertToInternal(startingLocations, UtilityElement.class));
  }

  /**
   * Constructs a {@code UtilityTraceParameters} given a {@code UtilityNamedTraceConfiguration} and a list of {@code
   * startingLocations}.
   *
   * @throws IllegalArgumentException if {@code namedTraceConfiguration} or {@code startingLocations} are null
   */
  public UtilityTraceParameters(UtilityNamedTraceConfiguration namedTraceConfiguration,
      Iterable<UtilityElement> startingLocations) {
    // Delegating through createCore lets the null checks run before the this(...) call.
    this(createCore(namedTraceConfiguration, startingLocations));
  }

  /**
   * Creates {@link CoreUtilityTraceParameters} used for JNI constructor call
   */
  private static CoreUtilityTraceParameters createCore(UtilityNamedTraceConfiguration namedTraceConfiguration,
      Iterable<UtilityElement> startingLocations) {
    Check.throwIfNull(namedTraceConfiguration, "namedTraceConfiguration");
    Check.throwIfNull(startingLocations, "startingLocations");
    // This path converts the starting locations with convertToInternalArray, while the trace-type
    // constructor uses convertToInternal.
    return new CoreUtilityTraceParameters(
        namedTraceConfiguration.getInternal(),
        CoreCollectionTypeConverterUtil.convertToInternalArray(startingLocations, UtilityElement.class)
    );
  }

  /**
   * Specifies utility elements to be filtered and excluded from trace results. {@code FilterBarriers} is only
   * applicable for a {@code Connected} trace type.
   *
   * @return the filter barriers
   */
  public final List<UtilityElement> getFilterBarriers() {
    if (mFilterBarriers == null) {
      // The wrapper is created once and then reused, so every caller gets the same list object
      // over the internal filter barriers.
      mFilterBarriers = new ListImpl<>(mCoreUtilityTraceParameters.getFilterBarriers());
    }
    return mFilterBarriers;
  }

  /**
   * Identifies objects in the network that represent trace barriers. Barriers are considered to be inoperable. Some
   * trace types (isolation, connected and shortest path) consider and may utilize alternate paths around barriers while
   * others (upstream and downstream) do not.
   *
   * @return the barriers
   */
  public final List<UtilityElement> getBarriers() {
    if (mBarriers == null) {
      mBarriers = new ListImpl<>(mCoreUtilityTraceParameters.getBarriers());
    }
    return mBarriers;
  }

  /**
   * Describes the trace results desired. This can be {@code Elements} {@code FunctionOutputs} and {@code Geometry}.
   *
   * @return the result types
   */
  public final List<UtilityTraceResult.Type> getResultTypes() {
    if (mResultTypes == null) {
      // A single cached wrapper over the internal result-type collection.
      mResultTypes = new ListImpl<>(mCoreUtilityTraceParameters.getResultTypes());
    }
    return mResultTypes;
  }

  /**
   * Lists the starting locations where the trace will be initiated.
   *
   * @return the starting locations
   */
  public final List<UtilityElement> getStartingLocations() {
    if (mStartingLocations == null) {
      mStartingLocations = new ListImpl<>(mCoreUtilityTraceParameters.getStartingLocations());
    }
    return mStartingLocations;
  }

  /**
   * Defines how to apply the specified trace parameters and behaviors on the utility network.
   *
   * @return the trace type
   */
  public final UtilityTraceType getTraceType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreUtilityTraceParameters.getTraceType());
  }

  /**
   * Controls how the trace is performed--trace type (connectivity policy, for example), current values for
   * attributes (pertinent to conditional barriers), which tier is traversed, and traversability, etc.
   *
   * @return the trace configuration
   */
  public final UtilityTraceConfiguration getTraceConfiguration() {
    // The configuration is wrapped once and cached; after setTraceConfiguration the cache holds
    // the caller's object.
    if (mUtilityTraceConfiguration == null) {
      mUtilityTraceConfiguration = UtilityTraceConfiguration
          .createFromInternal(mCoreUtilityTraceParameters.getTraceConfiguration());
    }
    return mUtilityTraceConfiguration;
  }

  /**
   * Sets a {@link UtilityTraceConfiguration} on the {@code UtilityTraceParameters} to define how the trace is performed.
   * This configuration contains everything required to characterize how the trace will behave.
   *
   * @param traceConfiguration the trace configuration
   */
  public final void setTraceConfiguration(UtilityTraceConfiguration traceConfiguration) {
    // The cache is updated together with the internal object, so a null argument clears both and
    // the getter then reads the internal value again.
    mUtilityTraceConfiguration = traceConfiguration;
    CoreUtilityTraceConfiguration coreTraceConfiguration =
        traceConfiguration == null ? null : traceConfiguration.getInternal();
    mCoreUtilityTraceParameters.setTraceConfiguration(coreTraceConfiguration);
  }
}
