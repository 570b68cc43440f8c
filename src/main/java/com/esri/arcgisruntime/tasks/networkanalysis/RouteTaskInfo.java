package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreRouteTaskInfo;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * RouteTaskInfo contains information about a service from a {@linkplain RouteTask}.
 * <p>
 * For creating route parameters, cost attributes, restriction attributes, and information about a network's
 * travel modes may be required. This information is exposed through this class and may be accessed using
 * {@linkplain RouteTask#getRouteTaskInfo()}.
 * </p>
 * <p>
 * Each network has its own properties. For example, one network may have different travel modes, including different
 * {@linkplain CostAttribute cost attributes} than another network.
 * </p>
 */
public final class RouteTaskInfo {

  /**
   * Creates an instance of RouteTaskInfo from an internal CoreRouteTaskInfo.
   */
  public static RouteTaskInfo createFromInternal(CoreRouteTaskInfo coreRouteTaskInfo) {
    // A null native object maps to a null result rather than a wrapper around null, so callers
    // must check for null.
    return coreRouteTaskInfo != null ? new RouteTaskInfo(coreRouteTaskInfo) : null;
  }

  /**
   * Every getter reads from this native object; the fields below only cache converted values.
   */
  private final CoreRouteTaskInfo mCoreRouteTaskInfo;

  /**
   * These caches start as null and are filled on first access; each getter keeps reading the
   * native object until its value is non-null.
   */
  private List<String> mAccumulateAttributeNames;
  private Calendar mStartTime;
  private Map<String, CostAttribute> mCostAttributes;
  private List<TravelMode> mTravelModes;
  private SpatialReference mOutputSpatialReference;
  private Map<String, RestrictionAttribute> mRestrictionAttributes;
  private List<String> mSupportedLanguages;
  private List<String> mSupportedRestrictionUsageParameterValues;

  /**
   * Private so instances come only from createFromInternal, which ensures the native object is
   * never null.
   */
  private RouteTaskInfo(CoreRouteTaskInfo coreRouteTaskInfo) {
    mCoreRouteTaskInfo = coreRouteTaskInfo;
  }

  /**
   * Gets the list of attributes for which the direction user interface or response should indicate a running total as
   * you get to a specific directional event.
   */
  public final List<String> getAccumulateAttributeNames() {
    if (mAccumulateAttributeNames == null) {
      // The wrapped list is unmodifiable, so callers cannot change the cached names.
      mAccumulateAttributeNames = UnmodifiableListImpl.createFromInternal(mCoreRouteTaskInfo.getAccumulateAttributeNames());
    }
    return mAccumulateAttributeNames;
  }

  /**
   * Gets the set of attributes that can be used as impedance in the
   * {@linkplain RouteParameters#getImpedanceAttributeName()} and
   * {@linkplain RouteParameters#getAccumulateAttributeNames()} parameters.
   *
   * @return the map of available cost attributes
   */
  public final Map<String, CostAttribute> getCostAttributes() {
    if (mCostAttributes == null) {
      // The map is built once and wrapped read-only; later changes in the native object are not
      // reflected after the first call.
      mCostAttributes = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreRouteTaskInfo.getCostAttributes()));
    }
    return mCostAttributes;
  }

  /**
   * Indicates whether input points can be automatically reordered in the most efficient sequence.
   */
  public final boolean isFindBestSequence() {
    // Not cached: booleans and scalars are read from the native object on every call.
    return mCoreRouteTaskInfo.getFindBestSequence();
  }

  /**
   * The location search distance indicates how far a barrier or non-network stop is allowed to snap to a
   * network element to be considered as part of a route calculation.
   *
   * @return The maximum search distance allowed for the calculation.
   */
  public final double getMaxLocatingDistance() {
    return mCoreRouteTaskInfo.getMaxLocatingDistance();
  }

  /**
   * Gets the name of the default network travel mode used by the server when a travel mode is not specified.
   *
   * @return the default travel mode name
   * @see #getTravelModes()
   */
  public final String getDefaultTravelModeName() {
    return mCoreRouteTaskInfo.getDefaultTravelModeName();
  }

  /**
   * Gets the units used to return the directions driving distance cost attribute.
   */
  public final UnitSystem getDirectionsDistanceUnits() {
    return CoreTypeConverterUtil.convertToPublic(mCoreRouteTaskInfo.getDirectionsDistanceUnits());
  }

  /**
   * The driving directions text language.
   */
  public final String getDirectionsLanguage() {
    return mCoreRouteTaskInfo.getDirectionsLanguage();
  }

  /**
   * Gets the directions style type indicating the preference of output directions.
   */
  public final DirectionsStyle getDirectionsStyle() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreRouteTaskInfo.getDirectionsStyle());
  }

  /**
   * Gets the default start time of the route. The value is cached after the first call.
   */
  public final Calendar getStartTime() {
    if (mStartTime == null) {
      // The native date is converted and then freed in finally, so it is disposed even if
      // conversion throws.
      CoreDateTime coreDateTime = mCoreRouteTaskInfo.getStartTime();
      // When the native start time is null nothing is cached, so every later call queries the
      // native object again and returns null.
      if (coreDateTime != null) {
        try {
          mStartTime = CoreTypeConverterUtil.convertToPublic(coreDateTime);
        } finally {
          coreDateTime.dispose();
        }
      }
    }

    return mStartTime;
  }

  /**
   * Gets the name of the network dataset that the <code>RouteTask</code> points to.
   */
  public final String getNetworkName() {
    return mCoreRouteTaskInfo.getNetworkName();
  }

  /**
   * Gets the default output spatial reference.
   */
  public final SpatialReference getOutputSpatialReference() {
    if (mOutputSpatialReference == null) {
      // Cached on first call; if createFromInternal yields null, the next call tries again.
      mOutputSpatialReference = SpatialReference.createFromInternal(mCoreRouteTaskInfo.getOutputSpatialReference());
    }
    return mOutputSpatialReference;
  }

  /**
   * Indicates whether an input point designated as the first stop in a route always remains the beginning of the
   * route regardless of the Find Best Sequence setting.
   */
  public final boolean isPreserveFirstStop() {
    return mCoreRouteTaskInfo.getPreserveFirstStop();
  }

  /**
   * Indicates whether any input point designated as the last stop in a route always remains the end of the route
   * regardless of the Find Best Sequence setting.
   */
  public final boolean isPreserveLastStop() {
    return mCoreRouteTaskInfo.getPreserveLastStop();
  }

  /**
   * Gets the collection of restriction attributes, indexed by name.
   */
  public final Map<String, RestrictionAttribute> getRestrictionAttributes() {
    if (mRestrictionAttributes == null) {
      // Built the same way as getCostAttributes: read-only and cached after the first call.
      mRestrictionAttributes = Collections.unmodifiableMap(
          new DictionaryImpl<>(mCoreRouteTaskInfo.getRestrictionAttributes()));
    }

    return mRestrictionAttributes;
  }

  /**
   * Gets the output geometry shape type.
   */
  public final RouteShapeType getRouteShapeType() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreRouteTaskInfo.getRouteShapeType());
  }

  /**
   * Gets the list of languages supported for directions.
   */
  public final List<String> getSupportedLanguages() {
    if (mSupportedLanguages == null) {
      mSupportedLanguages = UnmodifiableListImpl.createFromInternal(mCoreRouteTaskInfo.getSupportedLanguages());
    }

    return mSupportedLanguages;
  }

  /**
   * Gets the supported restriction usage parameter values.
   */
  public final List<String> getSupportedRestrictionUsageParameterValues() {
    if (mSupportedRestrictionUsageParameterValues == null) {
      mSupportedRestrictionUsageParameterValues = UnmodifiableListImpl.createFromInternal(
          mCoreRouteTaskInfo.getSupportedRestrictionUsageParameterValues());
    }

    return mSupportedRestrictionUsageParameterValues;
  }

  /**
   * Indicates whether rerouting is supported.
   *
   * @return true if supported; false otherwise
   */
  public final boolean isSupportsRerouting() {
    return mCoreRouteTaskInfo.getSupportsRerouting();
  }

  /**
   * Gets a list of {@linkplain TravelMode} supported by the network service, if any.
   */
  public final List<TravelMode> getTravelModes() {
    if (mTravelModes == null) {
      // An unmodifiable, cached list; it is empty rather than null only if the native list is
      // empty.
      mTravelModes = UnmodifiableListImpl.createFromInternal(mCoreRouteTaskInfo.getTravelModes());
    }
    return mTravelModes;
  }

  /**
   * Indicates the types of directions that are supported.
   */
  public final NetworkDirectionsSupport getDirectionsSupport() {
    return CoreTypeConverterUtil.convertToPublic(mCoreRouteTaskInfo.getDirectionsSupport());
  }

  /**
   * Returns the native object directly with no copy.
   */
  public final CoreRouteTaskInfo getInternal() {
    return mCoreRouteTaskInfo;
  }
}
