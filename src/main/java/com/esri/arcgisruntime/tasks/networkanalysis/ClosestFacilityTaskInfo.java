package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreClosestFacilityTaskInfo;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Provides information about the closest facility network analysis service, including travel modes,
 * attribute parameter values, and default parameters for the task.
 *
 * @see [ClosestFacilityTask](ClosestFacilityTask.html)
 * @see [ClosestFacilityParameters](ClosestFacilityParameters.html)
 * @see [ClosestFacilityResult](ClosestFacilityResult.html)
 */
public final class ClosestFacilityTaskInfo {

    /**
     * Wrapped core info that every getter reads; the collection and date fields are filled lazily.
     */
    private final CoreClosestFacilityTaskInfo mCoreClosestFacilityTaskInfo;
    private Map<String, CostAttribute> mCostAttributes;
    private Map<String, RestrictionAttribute> mRestrictionAttributes;
    private List<String> mSupportedRestrictionUsageParameterValues;
    private List<TravelMode> mTravelModes;
    private List<String> mAccumulateAttributeNames;
    private Calendar mStartTime;
    private SpatialReference mOutputSpatialReference;
    private List<String> mSupportedLanguages;

    /**
     * A null core info maps to null rather than a wrapper.
     */
    public static ClosestFacilityTaskInfo createFromInternal(
            CoreClosestFacilityTaskInfo coreClosestFacilityTaskInfo) {
        return coreClosestFacilityTaskInfo != null ? new ClosestFacilityTaskInfo(
                coreClosestFacilityTaskInfo) : null;
    }

    /**
     * Initializes a new instance of the ClosestFacilityTaskInfo class with the specified core, internal instance.
     */
    private ClosestFacilityTaskInfo(CoreClosestFacilityTaskInfo coreClosestFacilityTaskInfo) {
        mCoreClosestFacilityTaskInfo = coreClosestFacilityTaskInfo;
    }

    /**
     * Gets the name of the network dataset used by the closest facility service.
     *
     * @return the name of the network dataset
     */
    public final String getNetworkName() {
        return mCoreClosestFacilityTaskInfo.getNetworkName();
    }

    /**
     * Gets a map of cost attributes that can be used to measure travel for the closest facility service.
     *
     * @return a map of CostAttribute where the key is the unique name for the cost attribute and the value is a
     * CostAttribute
     */
    public final Map<String, CostAttribute> getCostAttributes() {
        // Built once per instance; the map is wrapped as unmodifiable so callers cannot change the
        // cached entries.
        if (mCostAttributes == null) {
            // DictionaryImpl adapts the core dictionary, and unmodifiableMap blocks writes from
            // callers.
            mCostAttributes = Collections.unmodifiableMap(
                    new DictionaryImpl<>(mCoreClosestFacilityTaskInfo.getCostAttributes()));
        }
        return mCostAttributes;
    }

    /**
     * Gets a map of restriction attributes that can be used to restrict travel for the closest facility service.
     *
     * @return a map of RestrictionAttribute where the key is the unique name for the restriction attribute and the
     * value is a RestrictionAttribute
     */
    public final Map<String, RestrictionAttribute> getRestrictionAttributes() {
        // Same lazy, read-only map as the cost attributes, keyed by restriction attribute name.
        if (mRestrictionAttributes == null) {
            mRestrictionAttributes = Collections.unmodifiableMap(
                    new DictionaryImpl<>(mCoreClosestFacilityTaskInfo.getRestrictionAttributes()));
        }
        return mRestrictionAttributes;
    }

    /**
     * Gets the supported restriction usage parameter values for the closest facility service.
     *
     * @return the list of supported restrictions
     */
    public final List<String> getSupportedRestrictionUsageParameterValues() {
        if (mSupportedRestrictionUsageParameterValues == null) {
            // Cached on first call like the other lists; not synchronized, so concurrent first
            // calls may each build a wrapper.
            mSupportedRestrictionUsageParameterValues =
                    UnmodifiableListImpl.createFromInternal(mCoreClosestFacilityTaskInfo
                            .getSupportedRestrictionUsageParameterValues());
        }
        return mSupportedRestrictionUsageParameterValues;
    }

    /**
     * Gets a collection of travel modes available for the network service.
     *
     * @return the list of travel modes
     */
    public final List<TravelMode> getTravelModes() {
        if (mTravelModes == null) {
            mTravelModes = UnmodifiableListImpl.createFromInternal(mCoreClosestFacilityTaskInfo.getTravelModes());
        }
        return mTravelModes;
    }

    /**
     * Gets the travel mode name assigned to this network analysis service when a travel mode is not explicitly set.
     *
     * @return the default travel mode name
     */
    public final String getDefaultTravelModeName() {
        return mCoreClosestFacilityTaskInfo.getDefaultTravelModeName();
    }

    /**
     * Gets the collection of the supported accumulate attribute names.
     * An accumulate attribute is one that dynamically aggregates along a route as the route travels across edges
     * and junctions.
     *
     * @return the list of accumulate attributes
     */
    public final List<String> getAccumulateAttributeNames() {
        if (mAccumulateAttributeNames == null) {
            mAccumulateAttributeNames = UnmodifiableListImpl.createFromInternal(
                    mCoreClosestFacilityTaskInfo.getAccumulateAttributeNames());
        }
        return mAccumulateAttributeNames;
    }

    /**
     * Gets the start time of the analysis.
     *
     * @return the start time
     */
    public final Calendar getStartTime() {
        // A null start time from the core is not cached, so each call with no start time queries
        // the core again.
        if (mStartTime == null) {
            CoreDateTime coreDateTime = mCoreClosestFacilityTaskInfo.getStartTime();
            if (coreDateTime != null) {
                try {
                    mStartTime = CoreTypeConverterUtil.convertToPublic(coreDateTime);
                } finally {
                    // The native date is disposed in finally whether or not conversion succeeds;
                    // only the converted Calendar is kept.
                    coreDateTime.dispose();
                }
            }
        }

        return mStartTime;
    }

    /**
     * Gets the start time usage for the closest facility service.
     *
     * @return the StartTimeUsage of the start time used by the closest facility service
     */
    public final StartTimeUsage getStartTimeUsage() {
        // Enum-style values are converted on every call rather than cached.
        return RoutingCoreTypeConverterUtil.convertToPublic(
                mCoreClosestFacilityTaskInfo.getStartTimeUsage());
    }

    /**
     * Gets the default value for the number of target facilities.
     *
     * @return the default target facility count
     */
    public final int getDefaultTargetFacilityCount() {
        return mCoreClosestFacilityTaskInfo.getDefaultTargetFacilityCount();
    }

    /**
     * Gets the default value of the impedance cutoff.
     *
     * @return the default impedance cutoff
     */
    public final double getDefaultImpedanceCutoff() {
        return mCoreClosestFacilityTaskInfo.getDefaultImpedanceCutoff();
    }

    /**
     * Gets the default travel direction for the closest facility service with respect to the facilities and
     * incidents of the input parameters.
     *
     * @return the default TravelDirection
     */
    public final TravelDirection getTravelDirection() {
        return RoutingCoreTypeConverterUtil.convertToPublic(mCoreClosestFacilityTaskInfo.getTravelDirection());
    }

    /**
     * Gets the default route shape type.
     *
     * @return the default RouteShapeType
     */
    public final RouteShapeType getRouteShapeType() {
        return RoutingCoreTypeConverterUtil.convertToPublic(mCoreClosestFacilityTaskInfo.getRouteShapeType());
    }

    /**
     * Gets the default output spatial reference.
     *
     * @return the default output spatial reference
     */
    public final SpatialReference getOutputSpatialReference() {
        if (mOutputSpatialReference == null) {
            // Cached after the first conversion; if the core has no spatial reference,
            // createFromInternal presumably leaves this null and the lookup repeats.
            mOutputSpatialReference = SpatialReference.createFromInternal(
                    mCoreClosestFacilityTaskInfo.getOutputSpatialReference());
        }
        return mOutputSpatialReference;
    }

    /**
     * Gets a list of the supported languages.
     *
     * @return the list of supported language codes
     */
    public final List<String> getSupportedLanguages() {
        if (mSupportedLanguages == null) {
            mSupportedLanguages = UnmodifiableListImpl.createFromInternal(
                    mCoreClosestFacilityTaskInfo.getSupportedLanguages());
        }
        return mSupportedLanguages;
    }

    /**
     * Gets the supported directions distance units.
     *
     * @return the system of units to be used in the directions
     */
    public final UnitSystem getDirectionsDistanceUnits() {
        return CoreTypeConverterUtil.convertToPublic(
                mCoreClosestFacilityTaskInfo.getDirectionsDistanceUnits());
    }

    /**
     * Gets the Language Code for the language of the direction strings.
     *
     * @return the language code of the direction strings
     */
    public final String getDirectionsLanguage() {
        return mCoreClosestFacilityTaskInfo.getDirectionsLanguage();
    }

    /**
     * Gets the directions style used to return directions content.
     *
     * @return the directions style
     */
    public final DirectionsStyle getDirectionsStyle() {
        return RoutingCoreTypeConverterUtil.convertToPublic(
                mCoreClosestFacilityTaskInfo.getDirectionsStyle());
    }

    /**
     * Gets the maximum distance that input features can be from the network dataset when searching for the closest
     * location on the closest facility network analysis service.
     *
     * @return the maximum search tolerance
     */
    public final double getMaxLocatingDistance() {
        return mCoreClosestFacilityTaskInfo.getMaxLocatingDistance();
    }

    /**
     * Gets the type of directions support this network has.
     *
     * @return the type of directions support
     */
    public final NetworkDirectionsSupport getDirectionsSupport() {
        return CoreTypeConverterUtil.convertToPublic(
                mCoreClosestFacilityTaskInfo.getDirectionsSupport());
    }

    public final CoreClosestFacilityTaskInfo getInternal() {
        return mCoreClosestFacilityTaskInfo;
    }
}
