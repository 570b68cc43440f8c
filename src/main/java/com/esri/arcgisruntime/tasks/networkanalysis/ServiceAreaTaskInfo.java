package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaTaskInfo;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Represents detailed information about a ServiceAreaTask, including attributes for each travel mode.
 */
public final class ServiceAreaTaskInfo {

  /**
   * Gives null for a null core object, so a missing native value reaches callers as null rather
   * than as a wrapper around nothing.
   */
  public static ServiceAreaTaskInfo createFromInternal(CoreServiceAreaTaskInfo coreServiceAreaTaskInfo) {
    if (coreServiceAreaTaskInfo != null) {
      return new ServiceAreaTaskInfo(coreServiceAreaTaskInfo);
    } else {
      return null;
    }
  }

  /**
   * Every getter reads through this core object. Only the list, map, time and spatial reference
   * results are cached on the Java side.
   */
  private ServiceAreaTaskInfo(CoreServiceAreaTaskInfo coreServiceAreaTaskInfo) {
    mCoreServiceAreaTaskInfo = coreServiceAreaTaskInfo;
  }

  private final CoreServiceAreaTaskInfo mCoreServiceAreaTaskInfo;
  private List<String> mAccumulateAttributeNames;
  private List<Double> mDefaultImpedanceCutoffs;

  private SpatialReference mOutputSpatialReference;
  private List<String> mSupportedRestrictionUsageParameterValues;
  private Map<String, RestrictionAttribute> mRestrictionAttributes;
  private Map<String, CostAttribute> mCostAttributes;
  private List<TravelMode> mTravelModes;
  private Calendar mStartTime;

  /**
   * Gets the name of the network to which the server service belongs.
   */
  public final String getNetworkName() {
    return mCoreServiceAreaTaskInfo.getNetworkName();
  }

  /**
   * Gets the cost attributes of the network that can be used for service area analysis.
   */
  public final Map<String, CostAttribute> getCostAttributes() {
    // Built on the first call and stored, so later calls return the same map instance without
    // going back to the core object.
    if (mCostAttributes == null) {
      // The unmodifiable view means callers cannot put or remove entries through the returned map.
      mCostAttributes = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreServiceAreaTaskInfo.getCostAttributes()));
    }
    return mCostAttributes;
  }

  /**
   * Gets the restriction attributes of the network that can be used for service area analysis.
   */
  public final Map<String, RestrictionAttribute> getRestrictionAttributes() {
    if (mRestrictionAttributes == null) {
      mRestrictionAttributes = Collections
          .unmodifiableMap(new DictionaryImpl<>(mCoreServiceAreaTaskInfo.getRestrictionAttributes()));
    }
    return mRestrictionAttributes;
  }

  /**
   * Gets the values supported by the restriction usage parameter.
   */
  public final List<String> getSupportedRestrictionUsageParameterValues() {
    // Same first-call caching as the other collections; the list is created once and then reused.
    if (mSupportedRestrictionUsageParameterValues == null) {
      mSupportedRestrictionUsageParameterValues = UnmodifiableListImpl
          .createFromInternal(mCoreServiceAreaTaskInfo.getSupportedRestrictionUsageParameterValues());
    }
    return mSupportedRestrictionUsageParameterValues;
  }

  /**
   * Gets the names of the accumulate attributes that can be calculated along the generated service area.
   */
  public final List<String> getAccumulateAttributeNames() {
    if (mAccumulateAttributeNames == null) {
      mAccumulateAttributeNames = UnmodifiableListImpl
          .createFromInternal(mCoreServiceAreaTaskInfo.getAccumulateAttributeNames());
    }
    return mAccumulateAttributeNames;
  }

  /**
   * Gets the travel modes that are supported in the network layer.
   */
  public final List<TravelMode> getTravelModes() {
    if (mTravelModes == null) {
      mTravelModes = UnmodifiableListImpl.createFromInternal(mCoreServiceAreaTaskInfo.getTravelModes());
    }
    return mTravelModes;
  }

  /**
   * The default travel mode name.
   */
  public final String getDefaultTravelModeName() {
    return mCoreServiceAreaTaskInfo.getDefaultTravelModeName();
  }

  /**
   * Gets the default start time for the analysis.
   */
  public final Calendar getStartTime() {
    // While the core object reports no start time, nothing is cached and every call asks again.
    // Once a value is converted, it is kept.
    if (mStartTime == null) {
      CoreDateTime coreDateTime = mCoreServiceAreaTaskInfo.getStartTime();
      if (coreDateTime != null) {
        // The converted Calendar is built before the native date-time is released. The finally
        // block frees it even if the conversion throws.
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
   * Gets the default output spatial reference for the service area.
   */
  public final SpatialReference getOutputSpatialReference() {
    // Cached only once the wrapper result is non-null; a null result is looked up again on the
    // next call.
    if (mOutputSpatialReference == null) {
      mOutputSpatialReference = SpatialReference
          .createFromInternal(mCoreServiceAreaTaskInfo.getOutputSpatialReference());
    }
    return mOutputSpatialReference;
  }

  /**
   * Gets the default impedance cut-offs used to generate polygons around the starting point.
   */
  public final List<Double> getDefaultImpedanceCutoffs() {
    if (mDefaultImpedanceCutoffs == null) {
      mDefaultImpedanceCutoffs = UnmodifiableListImpl
          .createFromInternal(mCoreServiceAreaTaskInfo.getDefaultImpedanceCutoffs());
    }
    return mDefaultImpedanceCutoffs;
  }

  /**
   * Gets the travel direction
   */
  public final TravelDirection getTravelDirection() {
    // Enum values are converted from the core on every call and are not cached.
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreServiceAreaTaskInfo.getTravelDirection());
  }

  /**
   * Gets the default distance to buffer the generated service area lines to create the polygons
   * that represent the service area.
   */
  public final double getPolygonBufferDistance() {
    return mCoreServiceAreaTaskInfo.getPolygonBufferDistance();
  }

  /**
   * Gets the granularity level of the service area polygons.
   */
  public final ServiceAreaPolygonDetail getPolygonDetail() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreServiceAreaTaskInfo.getPolygonDetail());
  }

  /**
   * Gets the geometry produced where service areas overlap.
   */
  public final ServiceAreaOverlapGeometry getGeometryAtOverlap() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreServiceAreaTaskInfo.getGeometryAtOverlap());
  }

  /**
   * Gets the maximum tolerance used to snap input locations to the closest network element, for example a network edge.
   */
  public final double getMaxLocatingDistance() {
    return mCoreServiceAreaTaskInfo.getMaxLocatingDistance();
  }

  /**
   * Gets the geometry produced at cutoffs.
   */
  public final ServiceAreaPolygonCutoffGeometry getGeometryAtCutoff() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreServiceAreaTaskInfo.getGeometryAtCutoff());
  }

  /**
   * Determines whether polylines representing the service area will be generated in the analysis.
   */
  public final boolean isReturnPolylines() {
    return mCoreServiceAreaTaskInfo.getReturnPolylines();
  }

  /**
   * Determines whether the polygons representing the service area will be generated in the analysis.
   */
  public final boolean isReturnPolygons() {
    return mCoreServiceAreaTaskInfo.getReturnPolygons();
  }
}
