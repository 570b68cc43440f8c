package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.internal.jni.CoreClosestFacilityRoute;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Calendar;
import java.util.List;

/**
 * Provides all information about a closest facility route.
 */
public final class ClosestFacilityRoute {

    /**
     * Wrapped core route that every getter delegates to; it is fixed at construction.
     */
    private final CoreClosestFacilityRoute mCoreClosestFacilityRoute;
    private Polyline mRouteGeometry;
    private Calendar mStartTime;
    private Calendar mEndTime;
    private List<DirectionManeuver> mDirectionManeuvers;

    /**
     * A null core route maps to null, which is how getRoute in ClosestFacilityResult can return
     * null.
     */
    public static ClosestFacilityRoute createFromInternal(CoreClosestFacilityRoute coreClosestFacilityRoute) {
        return coreClosestFacilityRoute != null ? new ClosestFacilityRoute(coreClosestFacilityRoute) : null;
    }

    /**
     * Initializes a new instance of the ClosestFacilityRoute class with the specified core, internal instance.
     */
    private ClosestFacilityRoute(CoreClosestFacilityRoute coreClosestFacilityRoute) {
        mCoreClosestFacilityRoute = coreClosestFacilityRoute;
    }

    /**
     * Gets geometry (`Polyline`) for the route.
     *
     * @return the route geometry
     */
    public final Polyline getRouteGeometry() {
        // Geometry is converted once and cached; later calls return the same Polyline instance.
        if (mRouteGeometry == null) {
            mRouteGeometry = Polyline.createFromInternal(mCoreClosestFacilityRoute.getRouteGeometry());
        }
        return mRouteGeometry;
    }

    /**
     * Gets the travel time.
     * This value does not include time that elapses while waiting for transit or other barriers.
     *
     * @return the travel time
     */
    public final double getTravelTime() {
        return mCoreClosestFacilityRoute.getTravelTime();
    }

    /**
     * Gets the total time.
     * This value includes waiting time for transit or other barriers.
     *
     * @return the total time
     */
    public final double getTotalTime() {
        return mCoreClosestFacilityRoute.getTotalTime();
    }

    /**
     * Gets the start time of the route.
     *
     * @return the route start time
     */
    public final Calendar getStartTime() {
        // If the core has no start time, nothing is cached and null is returned, so each later
        // call asks the core again.
        if (mStartTime == null) {
            // The core hands back a native date object that this method must release after
            // conversion.
            CoreDateTime coreDateTime = mCoreClosestFacilityRoute.getStartTime();
            if (coreDateTime != null) {
                try {
                    mStartTime = CoreTypeConverterUtil.convertToPublic(coreDateTime);
                } finally {
                    // Dispose runs in finally so the native date is released even if conversion
                    // throws; the converted Calendar is used after this, so it must not depend on
                    // the disposed object.
                    coreDateTime.dispose();
                }
            }
        }
        return mStartTime;
    }

    /**
     * Gets the time shift for the start time of the route.
     *
     * @return the time shift of the start time
     */
    public final double getStartTimeShift() {
        return mCoreClosestFacilityRoute.getStartTimeShift();
    }

    /**
     * Gets the end time of the route.
     *
     * @return the route end time
     */
    public final Calendar getEndTime() {
        // Same pattern as getStartTime: a null end time is never cached and is fetched again on
        // the next call.
        if (mEndTime == null) {
            CoreDateTime coreDateTime = mCoreClosestFacilityRoute.getEndTime();
            if (coreDateTime != null) {
                try {
                    mEndTime = CoreTypeConverterUtil.convertToPublic(coreDateTime);
                } finally {
                    // Released in finally so a failed conversion does not leave the native date
                    // undisposed.
                    coreDateTime.dispose();
                }
            }
        }
        return mEndTime;
    }

    /**
     * Gets the time shift for the end time of the route.
     *
     * @return time shift of the end time
     */
    public final double getEndTimeShift() {
        return mCoreClosestFacilityRoute.getEndTimeShift();
    }

    /**
     * Gets the line length of the route.
     *
     * @return the route total length
     */
    public final double getTotalLength() {
        return mCoreClosestFacilityRoute.getTotalLength();
    }

    /**
     * Gets the curb approach of the route at departure.
     *
     * @return the departure curb approach
     */
    public final CurbApproach getDepartureCurbApproach() {
        return RoutingCoreTypeConverterUtil.convertToPublic(mCoreClosestFacilityRoute.getDepartureCurbApproach());
    }

    /**
     * Gets the curb approach of the route at arrival.
     *
     * @return the arrival curb approach
     */
    public final CurbApproach getArrivalCurbApproach() {
        return RoutingCoreTypeConverterUtil.convertToPublic(mCoreClosestFacilityRoute.getArrivalCurbApproach());
    }

    /**
     * Gets a list of driving directions.
     *
     * @return the list of direction maneuvers
     */
    public final List<DirectionManeuver> getDirectionManeuvers() {
        if (mDirectionManeuvers == null) {
            mDirectionManeuvers = UnmodifiableListImpl.createFromInternal(
                    mCoreClosestFacilityRoute.getDirectionManeuvers());
        }
        return mDirectionManeuvers;
    }

    /**
     * Gets the cost of the route for the specified cost attribute name.
     *
     * @param costAttributeName the cost attribute name
     * @return the route cost
     * @throws IllegalArgumentException if `costAttributeName` is null or an empty string
     */
    public final double getCost(String costAttributeName) {
        // The error names the argument "attributeName" even though the parameter is
        // costAttributeName; a null or empty value throws IllegalArgumentException before the core
        // is called.
        Check.throwIfNullOrEmpty(costAttributeName, "attributeName");
        return mCoreClosestFacilityRoute.getCost(costAttributeName);
    }

    public final CoreClosestFacilityRoute getInternal() {
        return mCoreClosestFacilityRoute;
    }
}
