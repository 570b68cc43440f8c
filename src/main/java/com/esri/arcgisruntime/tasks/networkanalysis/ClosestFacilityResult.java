package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreClosestFacilityResult;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Provides all details of a closest facility solution.
 */
public final class ClosestFacilityResult {

    /**
     * Every public getter reads through this wrapped core result, so it is set once in the
     * constructor and never reassigned.
     */
    private final CoreClosestFacilityResult mCoreClosestFacilityResult;
    /**
     * The list fields start null and are filled on first access, so each getter builds its wrapper
     * at most once per instance and then returns that same list.
     */
    private List<Facility> mFacilities;
    private List<Incident> mIncidents;
    private List<PointBarrier> mPointBarriers;
    private List<PolylineBarrier> mPolylineBarriers;
    private List<PolygonBarrier> mPolygonBarriers;
    private List<String> mMessages;

    /**
     * Returns null for a null core result instead of throwing, so callers can pass a missing core
     * object straight through and must check the result for null.
     */
    public static ClosestFacilityResult createFromInternal(CoreClosestFacilityResult coreClosestFacilityResult) {
        return coreClosestFacilityResult != null ? new ClosestFacilityResult(coreClosestFacilityResult) : null;
    }

    /**
     * Initializes a new instance of the ClosestFacilityResult class with the specified core, internal instance.
     */
    private ClosestFacilityResult(CoreClosestFacilityResult coreClosestFacilityResult) {
        mCoreClosestFacilityResult = coreClosestFacilityResult;
    }

    /**
     * Gets the list of facilities in the result.
     * If `ClosestFacilityParameters.returnFacilities` is false, this property is not populated.
     *
     * @return the list of facilities
     */
    public final List<Facility> getFacilities() {
        // Lazy initialization keyed on null means that if the wrapper call ever returned null, the
        // core would be queried again on every call; this check is not synchronized, so concurrent
        // first calls may each build a wrapper.
        if (mFacilities == null) {
            // The returned list is unmodifiable, so callers cannot add or remove facilities
            // through it.
            mFacilities = UnmodifiableListImpl.createFromInternal(mCoreClosestFacilityResult.getFacilities());
        }
        return mFacilities;
    }

    /**
     * Gets the list of incidents in the result.
     * If `ClosestFacilityParameters.returnIncidents` is false, this property is not populated.
     *
     * @return the list of incidents
     */
    public final List<Incident> getIncidents() {
        // Same lazy, unsynchronized caching as the facilities list; the wrapper is built from the
        // core incidents once and reused.
        if (mIncidents == null) {
            mIncidents = UnmodifiableListImpl.createFromInternal(mCoreClosestFacilityResult.getIncidents());
        }
        return mIncidents;
    }

    /**
     * Gets the list of input point barriers in the result.
     * If `ClosestFacilityParameters.returnBarriers` is false, this property is not populated.
     *
     * @return the list of input point barriers
     */
    public final List<PointBarrier> getPointBarriers() {
        // Same lazy caching; point, polyline and polygon barriers are each cached separately, so
        // reading one never builds the others.
        if (mPointBarriers == null) {
            mPointBarriers = UnmodifiableListImpl.createFromInternal(mCoreClosestFacilityResult.getPointBarriers());
        }
        return mPointBarriers;
    }

    /**
     * Gets the list of input polyline barriers in the result.
     * If `ClosestFacilityParameters.returnBarriers` is false, this property is not populated.
     *
     * @return the list of input polyline barriers
     */
    public final List<PolylineBarrier> getPolylineBarriers() {
        if (mPolylineBarriers == null) {
            mPolylineBarriers = UnmodifiableListImpl.createFromInternal(mCoreClosestFacilityResult
                    .getPolylineBarriers());
        }
        return mPolylineBarriers;
    }

    /**
     * Gets the list of input polygon barriers in the result.
     * If `ClosestFacilityParameters.returnBarriers` is false, this property is not populated.
     *
     * @return the list of input polygon barriers
     */
    public final List<PolygonBarrier> getPolygonBarriers() {
        if (mPolygonBarriers == null) {
            mPolygonBarriers = UnmodifiableListImpl.createFromInternal(mCoreClosestFacilityResult
                    .getPolygonBarriers());
        }
        return mPolygonBarriers;
    }

    /**
     * Gets messages from the closest facility solution process.
     *
     * @return the list of closest facility result messages
     */
    public final List<String> getMessages() {
        // Messages are cached like the other lists, so later calls return the same unmodifiable
        // list object.
        if (mMessages == null) {
            mMessages = UnmodifiableListImpl.createFromInternal(mCoreClosestFacilityResult.getMessages());
        }
        return mMessages;
    }

    /**
     * Gets the Language Code for the language of the directions returned in this result.
     *
     * @return the direction language
     */
    public final String getDirectionsLanguage() {
        // Not cached: each call asks the core result directly.
        return mCoreClosestFacilityResult.getDirectionsLanguage();
    }

    /**
     * Gets a `ClosestFacilityRoute` object that represents the route for a given facility and incident pair.
     *
     * @param facilityIndex the index of a facility as defined before solve and in the `ClosestFacilityResult`
     *                      `getFacilities()`
     * @param incidentIndex the index of an incident as defined before solve and in the `ClosestFacilityResult`
     *                      `getIncidents()`
     * @return the `ClosestFacilityRoute` between the specified incident and facility pair
     */
    public final ClosestFacilityRoute getRoute(int facilityIndex, int incidentIndex) {
        // The indexes are passed to the core without local checks, unlike the other index-taking
        // methods below; a null core route comes back as a null public route through
        // createFromInternal.
        return ClosestFacilityRoute.createFromInternal(mCoreClosestFacilityResult.getRoute(facilityIndex,
                incidentIndex));
    }

    /**
     * Gets the cost of routing from a facility to all incidents.
     *
     * @param attributeName the attribute name for the cost
     * @param facilityIndex the index of a facility as defined before solve and in the `ClosestFacilityResult`
     *                      `getFacilities()`
     * @return a list containing the cost for each incident
     * @throws IllegalArgumentException if `attributeName` is null or empty, or `facilityIndex` is negative
     */
    public final List<Double> getFacilityCosts(String attributeName, int facilityIndex) {
        // Validation happens before the core call, so a null or empty name, or a negative index,
        // fails here with IllegalArgumentException and never reaches the core.
        Check.throwIfNullOrEmpty(attributeName, "attributeName");
        // Only the lower bound is checked here; an index past the end of the facilities list is
        // left to the core.
        Check.throwIfNegative(facilityIndex, "facilityIndex");
        // A new unmodifiable list is built on every call; costs are not cached because they depend
        // on the arguments.
        return UnmodifiableListImpl.createFromInternal(
                mCoreClosestFacilityResult.getFacilityCosts(attributeName, facilityIndex));
    }

    /**
     * Gets the ranked facility indexes for a given incident index.
     * This ordered list of facility indexes is ordered from the closest facility to the farthest facility.
     *
     * @param incidentIndex index of an incident as defined before solve and in the `ClosestFacilityResult`
     *                      `getIncidents()`
     * @return ranked facility indexes for a given incident index
     * @throws IllegalArgumentException if `incidentIndex` is negative
     */
    public final List<Integer> getRankedFacilityIndexes(int incidentIndex) {
        // Only negative indexes are rejected here; the upper bound is left to the core.
        Check.throwIfNegative(incidentIndex, "incidentIndex");
        return UnmodifiableListImpl.createFromInternal(
                mCoreClosestFacilityResult.getRankedFacilityIndexes(incidentIndex));
    }

    /**
     * Exposes the wrapped core object so other layers can hand it back to the core.
     */
    public final CoreClosestFacilityResult getInternal() {
        return mCoreClosestFacilityResult;
    }
}
