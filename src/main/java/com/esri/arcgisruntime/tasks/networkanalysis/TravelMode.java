package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreTravelMode;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * Represents a travel mode of the transportation network along with its details. 
 */
public final class TravelMode {

  /**
   * Gives null for a null core travel mode instead of wrapping it.
   */
  public static TravelMode createFromInternal(CoreTravelMode coreTravelMode) {
    if (coreTravelMode != null) {
      return new TravelMode(coreTravelMode);
    } else {
      return null;
    }
  }

  /**
   * Starts from a new, empty core travel mode, which callers fill in with the setters.
   */
  public TravelMode() {
    this(new CoreTravelMode());
  }

  private TravelMode(CoreTravelMode coreTravelMode) {
    mCoreTravelMode = coreTravelMode;
  }

  private final CoreTravelMode mCoreTravelMode;

  private List<String> mRestrictionAttributeNames;
  private List<AttributeParameterValue> mAttributeParameterValues;

  /**
   * Gets or sets the name of the travel mode.
   */
  public final String getName() {
    return mCoreTravelMode.getName();
  }

  /**
   * The name and the other scalar setters write straight to the core object. No Java-side copy is
   * kept, so the getters always read the current core value.
   */
  public final void setName(String name) {
    mCoreTravelMode.setName(name);
  }

  /**
   * Gets the description of the travel mode.
   */
  public final String getDescription() {
    return mCoreTravelMode.getDescription();
  }

  public final void setDescription(String description) {
    mCoreTravelMode.setDescription(description);
  }

  /**
   * Gets the travel mode type.
   */
  public final String getType() {
    return mCoreTravelMode.getType();
  }

  public final void setType(String type) {
    mCoreTravelMode.setType(type);
  }

  /**
   * Gets the impedance attribute that will be optimized when performing the analysis.
   */
  public final String getImpedanceAttributeName() {
    return mCoreTravelMode.getImpedanceAttributeName();
  }

  public final void setImpedanceAttributeName(String impedanceAttributeName) {
    mCoreTravelMode.setImpedanceAttributeName(impedanceAttributeName);
  }

  /**
   * Gets the attribute to use to calculate travel time.
   */
  public final String getTimeAttributeName() {
    return mCoreTravelMode.getTimeAttributeName();
  }

  public final void setTimeAttributeName(String timeAttributeName) {
    mCoreTravelMode.setTimeAttributeName(timeAttributeName);
  }

  /**
   * Gets the attribute to use to calculate travel distance.
   */
  public final String getDistanceAttributeName() {
    return mCoreTravelMode.getDistanceAttributeName();
  }

  public final void setDistanceAttributeName(String distanceAttributeName) {
    mCoreTravelMode.setDistanceAttributeName(distanceAttributeName);
  }

  /**
   * Gets the names of attributes that represent restrictions on the network, for example height restrictions or
   * weight restrictions.
   */
  public final List<String> getRestrictionAttributeNames() {
    // Built on the first call and then reused, so callers get the same list instance each time.
    // Unlike ServiceAreaTaskInfo, this uses ListImpl instead of an unmodifiable wrapper.
    if (mRestrictionAttributeNames == null) {
      mRestrictionAttributeNames = new ListImpl<>(mCoreTravelMode.getRestrictionAttributeNames());
    }
    return mRestrictionAttributeNames;
  }

  /**
   * Gets the attribute parameter values of the travel mode.
   */
  public final List<AttributeParameterValue> getAttributeParameterValues() {
    // Same first-call caching as the restriction attribute names.
    if (mAttributeParameterValues == null) {
      mAttributeParameterValues = new ListImpl<>(mCoreTravelMode.getAttributeParameterValues());
    }
    return mAttributeParameterValues;
  }

  /**
   * Gets or sets the u-turn policy, which controls when u-turns are allowed.
   */
  public final UTurnPolicy getUTurnPolicy() {
    // Converted from the core value on every call; this value is not cached.
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreTravelMode.getUTurnPolicy());
  }

  public final void setUTurnPolicy(UTurnPolicy uturnPolicy) {
    mCoreTravelMode.setUTurnPolicy(RoutingCoreTypeConverterUtil.convertToInternal(uturnPolicy));
  }

  /**
   * Gets a value indicating whether artificial hierarchy is considered in routing.
   */
  public final boolean isUseHierarchy() {
    return mCoreTravelMode.getUseHierarchy();
  }

  public final void setUseHierarchy(boolean useHierarchy) {
    mCoreTravelMode.setUseHierarchy(useHierarchy);
  }

  /**
   * Gets the resolution at which generalized geometries should be output.
   */
  public final double getOutputGeometryPrecision() {
    return mCoreTravelMode.getOutputGeometryPrecision();
  }

  public final void setOutputGeometryPrecision(double precision) {
    mCoreTravelMode.setOutputGeometryPrecision(precision);
  }

  /**
   * Gets the internal CoreTravelMode object corresponding to this TravelMode.
   */
  public final CoreTravelMode getInternal() {
    // Returns the held core object itself, not a copy.
    return mCoreTravelMode;
  }
}
