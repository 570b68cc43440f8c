/*
 * Builds paired lookup tables that turn enum constants into small shared case numbers. One table
 * of each pair serves the public network-analysis enums, the other the matching Core enums from
 * the internal jni package. Each table is an int array sized to its enum's values().length and
 * indexed by ordinal(), so a constant's slot holds its case number and any slot that is never
 * written keeps the default 0. Within each pair the corresponding constants on both sides get the
 * same number, e.g. RouteShapeType.STRAIGHT_LINE and CoreRouteShapeType.STRAIGHTLINE both get 2.
 * All tables are filled once, during class initialization, by the single static block below.
 */
package com.esri.arcgisruntime.internal.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreAttributeUnit;
import com.esri.arcgisruntime.internal.jni.CoreBarrierType;
import com.esri.arcgisruntime.internal.jni.CoreCurbApproach;
import com.esri.arcgisruntime.internal.jni.CoreDirectionManeuverType;
import com.esri.arcgisruntime.internal.jni.CoreDirectionMessageType;
import com.esri.arcgisruntime.internal.jni.CoreDirectionsStyle;
import com.esri.arcgisruntime.internal.jni.CoreLocationStatus;
import com.esri.arcgisruntime.internal.jni.CoreRouteShapeType;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaOverlapGeometry;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaPolygonCutoffGeometry;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaPolygonDetail;
import com.esri.arcgisruntime.internal.jni.CoreStartTimeUsage;
import com.esri.arcgisruntime.internal.jni.CoreStopType;
import com.esri.arcgisruntime.internal.jni.CoreTravelDirection;
import com.esri.arcgisruntime.internal.jni.CoreUTurnPolicy;
import com.esri.arcgisruntime.tasks.networkanalysis.AttributeUnit;
import com.esri.arcgisruntime.tasks.networkanalysis.BarrierType;
import com.esri.arcgisruntime.tasks.networkanalysis.CurbApproach;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessageType;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionsStyle;
import com.esri.arcgisruntime.tasks.networkanalysis.LocationStatus;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteShapeType;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaOverlapGeometry;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonCutoffGeometry;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonDetail;
import com.esri.arcgisruntime.tasks.networkanalysis.StartTimeUsage;
import com.esri.arcgisruntime.tasks.networkanalysis.Stop;
import com.esri.arcgisruntime.tasks.networkanalysis.TravelDirection;
import com.esri.arcgisruntime.tasks.networkanalysis.UTurnPolicy;

/**
 * This class holds indirect maps to reference the selected types.
 * Each map is indexed by an enum constant's ordinal and yields the case number used by the converters.
 */
class RoutingCoreTypeConverterUtilSwitchMaps {
    /**
     * Keyed by RouteShapeType.ordinal(); NONE, STRAIGHT_LINE and TRUE_SHAPE_WITH_MEASURES read 1,
     * 2 and 3, the same numbers CORE_ROUTE_SHAPE_TYPE holds for the Core constants. Like every
     * field here except the last, it is final with no initializer, so the static block must assign
     * it exactly once before class initialization finishes.
     */
    static final int[] ROUTE_SHAPE_TYPE;
    static final int[] CORE_ROUTE_SHAPE_TYPE;
    /**
     * The public and Core location-status tables both number NOT_LOCATED through NOT_REACHED as 1
     * to 4, so a number read from one table picks out the same status in the other.
     */
    static final int[] LOCATION_STATUS;
    static final int[] CORE_LOCATION_STATUS;
    static final int[] DIRECTION_MESSAGE_TYPE;
    static final int[] CORE_DIRECTION_MESSAGE_TYPE;
    static final int[] BARRIER_TYPE;
    static final int[] CORE_BARRIER_TYPE;
    /**
     * The U-turn policy tables hold four numbers, 1 to 4, identical on both sides; a slot reading
     * 0 means the constant at that ordinal was not given a number.
     */
    static final int[] U_TURN_POLICY;
    static final int[] CORE_U_TURN_POLICY;
    static final int[] DIRECTIONS_STYLE;
    static final int[] CORE_DIRECTIONS_STYLE;
    static final int[] CURB_APPROACH;
    static final int[] CORE_CURB_APPROACH;
    static final int[] ATTRIBUTE_UNIT;
    static final int[] CORE_ATTRIBUTE_UNIT;
    /**
     * The maneuver tables are the largest pair, each with 32 numbered constants; fields are
     * declared in a different order from the one in which the static block assigns them, which is
     * harmless because no table reads another.
     */
    static final int[] DIRECTION_MANEUVER_TYPE;
    static final int[] CORE_DIRECTION_MANEUVER_TYPE;
    static final int[] START_TIME_USAGE;
    static final int[] CORE_START_TIME_USAGE;
    static final int[] TRAVEL_DIRECTION;
    static final int[] CORE_TRAVEL_DIRECTION;
    /**
     * STOP_TYPE is keyed by the nested enum Stop.Type rather than a top-level enum; its Core
     * partner is keyed by CoreStopType.
     */
    static final int[] STOP_TYPE;
    static final int[] CORE_STOP_TYPE;
    static final int[] CORE_SERVICE_AREA_POLYGON_DETAIL;
    static final int[] SERVICE_AREA_POLYGON_DETAIL;
    static final int[] CORE_SERVICE_AREA_OVERLAP_GEOMETRY;
    static final int[] SERVICE_AREA_OVERLAP_GEOMETRY;
    static final int[] CORE_SERVICE_AREA_POLYGON_CUTOFF_GEOMETRY;
    /**
     * The only table allocated at its declaration; Java runs this initializer before the static
     * block because it comes earlier in the text, so the block can write into it at once, while
     * every other table is allocated inside the block just before its first write.
     */
    static final int[] SERVICE_AREA_POLYGON_CUTOFF_GEOMETRY = new int[ServiceAreaPolygonCutoffGeometry.values().length];

    static {
        // Each write sits in its own try, so a NoSuchFieldError raised while resolving one
        // constant skips only that entry; the empty catch lets initialization carry on with the
        // next constant, and the skipped slot stays 0.
        try {
            // RINGS gets 1 and DISKS gets 2; numbering starts at 1 so that 0 stays free to mean
            // that a constant was not mapped.
            SERVICE_AREA_POLYGON_CUTOFF_GEOMETRY[ServiceAreaPolygonCutoffGeometry.RINGS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SERVICE_AREA_POLYGON_CUTOFF_GEOMETRY[ServiceAreaPolygonCutoffGeometry.DISKS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Core side of the cutoff-geometry pair: RINGS and DISKS again get 1 and 2, so a 1 read
        // from either table names the rings choice on both sides, whatever position RINGS has in
        // each enum's ordinal order.
        CORE_SERVICE_AREA_POLYGON_CUTOFF_GEOMETRY = new int[CoreServiceAreaPolygonCutoffGeometry.values().length];
        try {
            CORE_SERVICE_AREA_POLYGON_CUTOFF_GEOMETRY[CoreServiceAreaPolygonCutoffGeometry.RINGS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_SERVICE_AREA_POLYGON_CUTOFF_GEOMETRY[CoreServiceAreaPolygonCutoffGeometry.DISKS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Three overlap choices are numbered 1 to 3 in the order OVERLAP, DISSOLVE, SPLIT. If
        // ServiceAreaOverlapGeometry has constants beyond these, their slots stay 0, because the
        // array length follows values().length and not the number of writes.
        SERVICE_AREA_OVERLAP_GEOMETRY = new int[ServiceAreaOverlapGeometry.values().length];
        try {
            SERVICE_AREA_OVERLAP_GEOMETRY[ServiceAreaOverlapGeometry.OVERLAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SERVICE_AREA_OVERLAP_GEOMETRY[ServiceAreaOverlapGeometry.DISSOLVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SERVICE_AREA_OVERLAP_GEOMETRY[ServiceAreaOverlapGeometry.SPLIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Repeats the numbers of SERVICE_AREA_OVERLAP_GEOMETRY for the Core enum, so DISSOLVE
        // yields 2 on both sides; changing a number here without changing the public table breaks
        // that pairing.
        CORE_SERVICE_AREA_OVERLAP_GEOMETRY = new int[CoreServiceAreaOverlapGeometry.values().length];
        try {
            CORE_SERVICE_AREA_OVERLAP_GEOMETRY[CoreServiceAreaOverlapGeometry.OVERLAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_SERVICE_AREA_OVERLAP_GEOMETRY[CoreServiceAreaOverlapGeometry.DISSOLVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_SERVICE_AREA_OVERLAP_GEOMETRY[CoreServiceAreaOverlapGeometry.SPLIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Detail levels GENERALIZED, STANDARD and HIGH get 1, 2 and 3. The numbers only need to be
        // distinct and nonzero within this table and equal, constant for constant, to those in
        // CORE_SERVICE_AREA_POLYGON_DETAIL.
        SERVICE_AREA_POLYGON_DETAIL = new int[ServiceAreaPolygonDetail.values().length];
        try {
            SERVICE_AREA_POLYGON_DETAIL[ServiceAreaPolygonDetail.GENERALIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SERVICE_AREA_POLYGON_DETAIL[ServiceAreaPolygonDetail.STANDARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SERVICE_AREA_POLYGON_DETAIL[ServiceAreaPolygonDetail.HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Core detail levels receive the same 1, 2 and 3 as the public table, so the Core enum can
        // list its constants in another order without changing the numbers.
        CORE_SERVICE_AREA_POLYGON_DETAIL = new int[CoreServiceAreaPolygonDetail.values().length];
        try {
            CORE_SERVICE_AREA_POLYGON_DETAIL[CoreServiceAreaPolygonDetail.GENERALIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_SERVICE_AREA_POLYGON_DETAIL[CoreServiceAreaPolygonDetail.STANDARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_SERVICE_AREA_POLYGON_DETAIL[CoreServiceAreaPolygonDetail.HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Unlike the service-area pairs, the Core table is filled first here; the order between
        // tables has no effect, since each group of writes touches only its own array.
        CORE_STOP_TYPE = new int[CoreStopType.values().length];
        try {
            CORE_STOP_TYPE[CoreStopType.STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_STOP_TYPE[CoreStopType.WAYPOINT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // CoreStopType.RESTBREAK gets 3 to line up with Stop.Type.REST_BREAK below; the
            // pairing goes by number, not by the differently spelled constant names.
            CORE_STOP_TYPE[CoreStopType.RESTBREAK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Stop.Type.STOP, WAYPOINT and REST_BREAK get 1, 2 and 3, matching CORE_STOP_TYPE entry
        // for entry.
        STOP_TYPE = new int[Stop.Type.values().length];
        try {
            STOP_TYPE[Stop.Type.STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            STOP_TYPE[Stop.Type.WAYPOINT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            STOP_TYPE[Stop.Type.REST_BREAK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Two Core travel directions: FROMFACILITY gets 1 and TOFACILITY gets 2.
        CORE_TRAVEL_DIRECTION = new int[CoreTravelDirection.values().length];
        try {
            CORE_TRAVEL_DIRECTION[CoreTravelDirection.FROMFACILITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_TRAVEL_DIRECTION[CoreTravelDirection.TOFACILITY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Public travel directions follow the Core numbering, so FROM_FACILITY reads 1 and
        // TO_FACILITY reads 2 in both tables.
        TRAVEL_DIRECTION = new int[TravelDirection.values().length];
        try {
            TRAVEL_DIRECTION[TravelDirection.FROM_FACILITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TRAVEL_DIRECTION[TravelDirection.TO_FACILITY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // DEPARTURETIME gets 1 and ARRIVALTIME gets 2; any other CoreStartTimeUsage constant would
        // read 0.
        CORE_START_TIME_USAGE = new int[CoreStartTimeUsage.values().length];
        try {
            CORE_START_TIME_USAGE[CoreStartTimeUsage.DEPARTURETIME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_START_TIME_USAGE[CoreStartTimeUsage.ARRIVALTIME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Matches the Core start-time numbers, with DEPARTURE_TIME at 1 and ARRIVAL_TIME at 2.
        START_TIME_USAGE = new int[StartTimeUsage.values().length];
        try {
            START_TIME_USAGE[StartTimeUsage.DEPARTURE_TIME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            START_TIME_USAGE[StartTimeUsage.ARRIVAL_TIME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // All 32 Core maneuver constants are numbered 1 to 32 in the listed order, STOP first and
        // UNKNOWN last. For example, TURNLEFT gets 5 and HIGHWAYEXIT gets 13, whatever their
        // ordinals are.
        CORE_DIRECTION_MANEUVER_TYPE = new int[CoreDirectionManeuverType.values().length];
        try {
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.STRAIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.BEARLEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.BEARRIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.TURNLEFT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.TURNRIGHT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.SHARPLEFT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.SHARPRIGHT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.UTURN.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.FERRY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.ROUNDABOUT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.HIGHWAYMERGE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.HIGHWAYEXIT.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.HIGHWAYCHANGE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.FORKCENTER.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.FORKLEFT.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.FORKRIGHT.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            // DEPART is given 18 even though a trip begins with it; the numbers follow the listing
            // order here, not the order of maneuvers along a route.
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.DEPART.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.TRIPITEM.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.ENDOFFERRY.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.RAMPRIGHT.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.RAMPLEFT.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.TURNLEFTRIGHT.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.TURNRIGHTLEFT.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.TURNRIGHTRIGHT.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.TURNLEFTLEFT.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.PEDESTRIANRAMP.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.ELEVATOR.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.ESCALATOR.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.STAIRS.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.DOORPASSAGE.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            // UNKNOWN is numbered last here at 32, whereas the attribute-unit tables put their
            // UNKNOWN first at 1; each table numbers its constants on its own.
            CORE_DIRECTION_MANEUVER_TYPE[CoreDirectionManeuverType.UNKNOWN.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        // Same 32 numbers as the Core maneuver table, entry for entry: BEAR_LEFT at 3 pairs with
        // BEARLEFT at 3, and DOOR_PASSAGE at 31 pairs with DOORPASSAGE at 31. A
        // DirectionManeuverType constant missing from this list would read 0, a value no listed
        // constant uses.
        DIRECTION_MANEUVER_TYPE = new int[DirectionManeuverType.values().length];
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.STRAIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.BEAR_LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.BEAR_RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.TURN_LEFT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.TURN_RIGHT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.SHARP_LEFT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.SHARP_RIGHT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.U_TURN.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.FERRY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.ROUNDABOUT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.HIGHWAY_MERGE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.HIGHWAY_EXIT.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.HIGHWAY_CHANGE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.FORK_CENTER.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.FORK_LEFT.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.FORK_RIGHT.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.DEPART.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.TRIP_ITEM.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.END_OF_FERRY.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.RAMP_RIGHT.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.RAMP_LEFT.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.TURN_LEFT_RIGHT.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.TURN_RIGHT_LEFT.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.TURN_RIGHT_RIGHT.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.TURN_LEFT_LEFT.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.PEDESTRIAN_RAMP.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.ELEVATOR.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.ESCALATOR.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.STAIRS.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.DOOR_PASSAGE.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            // The public UNKNOWN also takes 32, so an unknown maneuver maps to an unknown maneuver
            // in both directions.
            DIRECTION_MANEUVER_TYPE[DirectionManeuverType.UNKNOWN.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        // Sixteen Core units are numbered 1 to 16: UNKNOWN first, then the length units from
        // INCHES to NAUTICALMILES, then DECIMALDEGREES, then the time units from SECONDS to DAYS.
        CORE_ATTRIBUTE_UNIT = new int[CoreAttributeUnit.values().length];
        try {
            CORE_ATTRIBUTE_UNIT[CoreAttributeUnit.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_ATTRIBUTE_UNIT[CoreAttributeUnit.INCHES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_ATTRIBUTE_UNIT[CoreAttributeUnit.FEET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_ATTRIBUTE_UNIT[CoreAttributeUnit.YARDS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_ATTRIBUTE_UNIT[CoreAttributeUnit.MILES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_ATTRIBUTE_UNIT[CoreAttributeUnit.MILLIMETERS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_ATTRIBUTE_UNIT[CoreAttributeUnit.CENTIMETERS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_ATTRIBUTE_UNIT[CoreAttributeUnit.DECIMETERS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_ATTRIBUTE_UNIT[CoreAttributeUnit.METERS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_ATTRIBUTE_UNIT[CoreAttributeUnit.KILOMETERS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_ATTRIBUTE_UNIT[CoreAttributeUnit.NAUTICALMILES.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_ATTRIBUTE_UNIT[CoreAttributeUnit.DECIMALDEGREES.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_ATTRIBUTE_UNIT[CoreAttributeUnit.SECONDS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_ATTRIBUTE_UNIT[CoreAttributeUnit.MINUTES.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_ATTRIBUTE_UNIT[CoreAttributeUnit.HOURS.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_ATTRIBUTE_UNIT[CoreAttributeUnit.DAYS.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        // Gives each AttributeUnit the number its Core namesake received; for example, METERS is 9
        // in both tables, so its slot in ATTRIBUTE_UNIT and CoreAttributeUnit.METERS's slot in
        // CORE_ATTRIBUTE_UNIT both hold 9, even if the two enums place METERS at different
        // ordinals.
        ATTRIBUTE_UNIT = new int[AttributeUnit.values().length];
        try {
            ATTRIBUTE_UNIT[AttributeUnit.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ATTRIBUTE_UNIT[AttributeUnit.INCHES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ATTRIBUTE_UNIT[AttributeUnit.FEET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ATTRIBUTE_UNIT[AttributeUnit.YARDS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ATTRIBUTE_UNIT[AttributeUnit.MILES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ATTRIBUTE_UNIT[AttributeUnit.MILLIMETERS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ATTRIBUTE_UNIT[AttributeUnit.CENTIMETERS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ATTRIBUTE_UNIT[AttributeUnit.DECIMETERS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ATTRIBUTE_UNIT[AttributeUnit.METERS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ATTRIBUTE_UNIT[AttributeUnit.KILOMETERS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            // NAUTICAL_MILES and DECIMAL_DEGREES take 11 and 12 to match the Core constants
            // NAUTICALMILES and DECIMALDEGREES, whose names lack the underscores.
            ATTRIBUTE_UNIT[AttributeUnit.NAUTICAL_MILES.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ATTRIBUTE_UNIT[AttributeUnit.DECIMAL_DEGREES.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            ATTRIBUTE_UNIT[AttributeUnit.SECONDS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            ATTRIBUTE_UNIT[AttributeUnit.MINUTES.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            ATTRIBUTE_UNIT[AttributeUnit.HOURS.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            ATTRIBUTE_UNIT[AttributeUnit.DAYS.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        // Five Core curb approaches are numbered 1 to 5, with UNKNOWN last at 5.
        CORE_CURB_APPROACH = new int[CoreCurbApproach.values().length];
        try {
            CORE_CURB_APPROACH[CoreCurbApproach.EITHERSIDE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_CURB_APPROACH[CoreCurbApproach.LEFTSIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_CURB_APPROACH[CoreCurbApproach.RIGHTSIDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_CURB_APPROACH[CoreCurbApproach.NOUTURN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_CURB_APPROACH[CoreCurbApproach.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Public curb approaches reuse the Core numbers: EITHER_SIDE 1, LEFT_SIDE 2, RIGHT_SIDE 3,
        // NO_UTURN 4 and UNKNOWN 5.
        CURB_APPROACH = new int[CurbApproach.values().length];
        try {
            CURB_APPROACH[CurbApproach.EITHER_SIDE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CURB_APPROACH[CurbApproach.LEFT_SIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CURB_APPROACH[CurbApproach.RIGHT_SIDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CURB_APPROACH[CurbApproach.NO_UTURN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CURB_APPROACH[CurbApproach.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Three Core directions styles are numbered 1 to 3 in the order DESKTOP, NAVIGATION,
        // CAMPUS.
        CORE_DIRECTIONS_STYLE = new int[CoreDirectionsStyle.values().length];
        try {
            CORE_DIRECTIONS_STYLE[CoreDirectionsStyle.DESKTOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTIONS_STYLE[CoreDirectionsStyle.NAVIGATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTIONS_STYLE[CoreDirectionsStyle.CAMPUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Public directions styles carry identical names and numbers to the Core ones, so DESKTOP
        // is 1 on both sides.
        DIRECTIONS_STYLE = new int[DirectionsStyle.values().length];
        try {
            DIRECTIONS_STYLE[DirectionsStyle.DESKTOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTIONS_STYLE[DirectionsStyle.NAVIGATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTIONS_STYLE[DirectionsStyle.CAMPUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Four Core U-turn policies are numbered 1 to 4, from NOTALLOWED to
        // ALLOWEDATDEADENDSANDINTERSECTIONS.
        CORE_U_TURN_POLICY = new int[CoreUTurnPolicy.values().length];
        try {
            CORE_U_TURN_POLICY[CoreUTurnPolicy.NOTALLOWED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_U_TURN_POLICY[CoreUTurnPolicy.ALLOWEDATDEADENDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_U_TURN_POLICY[CoreUTurnPolicy.ALLOWEDATINTERSECTIONS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_U_TURN_POLICY[CoreUTurnPolicy.ALLOWEDATDEADENDSANDINTERSECTIONS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Public U-turn policies match the Core numbers; ALLOWED_AT_DEAD_ENDS_AND_INTERSECTIONS,
        // for instance, reads 4 just like its Core counterpart.
        U_TURN_POLICY = new int[UTurnPolicy.values().length];
        try {
            U_TURN_POLICY[UTurnPolicy.NOT_ALLOWED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            U_TURN_POLICY[UTurnPolicy.ALLOWED_AT_DEAD_ENDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            U_TURN_POLICY[UTurnPolicy.ALLOWED_AT_INTERSECTIONS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            U_TURN_POLICY[UTurnPolicy.ALLOWED_AT_DEAD_ENDS_AND_INTERSECTIONS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Only two Core barrier types are numbered: RESTRICTION at 1 and COSTADJUSTMENT at 2.
        CORE_BARRIER_TYPE = new int[CoreBarrierType.values().length];
        try {
            CORE_BARRIER_TYPE[CoreBarrierType.RESTRICTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_BARRIER_TYPE[CoreBarrierType.COSTADJUSTMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // RESTRICTION and COST_ADJUSTMENT take 1 and 2, keeping the pairing with
        // CORE_BARRIER_TYPE.
        BARRIER_TYPE = new int[BarrierType.values().length];
        try {
            BARRIER_TYPE[BarrierType.RESTRICTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BARRIER_TYPE[BarrierType.COST_ADJUSTMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Six Core direction message types are numbered 1 to 6, STREETNAME first and EXIT last.
        CORE_DIRECTION_MESSAGE_TYPE = new int[CoreDirectionMessageType.values().length];
        try {
            CORE_DIRECTION_MESSAGE_TYPE[CoreDirectionMessageType.STREETNAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MESSAGE_TYPE[CoreDirectionMessageType.ALTERNATIVENAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MESSAGE_TYPE[CoreDirectionMessageType.BRANCH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MESSAGE_TYPE[CoreDirectionMessageType.TOWARD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MESSAGE_TYPE[CoreDirectionMessageType.CROSSSTREET.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_DIRECTION_MESSAGE_TYPE[CoreDirectionMessageType.EXIT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // Public message types mirror the Core numbers, so CROSS_STREET reads 5 just as
        // CROSSSTREET does.
        DIRECTION_MESSAGE_TYPE = new int[DirectionMessageType.values().length];
        try {
            DIRECTION_MESSAGE_TYPE[DirectionMessageType.STREET_NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MESSAGE_TYPE[DirectionMessageType.ALTERNATIVE_NAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MESSAGE_TYPE[DirectionMessageType.BRANCH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MESSAGE_TYPE[DirectionMessageType.TOWARD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MESSAGE_TYPE[DirectionMessageType.CROSS_STREET.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            DIRECTION_MESSAGE_TYPE[DirectionMessageType.EXIT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // Four Core location statuses are numbered 1 to 4, NOTLOCATED first and NOTREACHED last.
        CORE_LOCATION_STATUS = new int[CoreLocationStatus.values().length];
        try {
            CORE_LOCATION_STATUS[CoreLocationStatus.NOTLOCATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_LOCATION_STATUS[CoreLocationStatus.ONCLOSEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_LOCATION_STATUS[CoreLocationStatus.ONCLOSESTNOTRESTRICTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_LOCATION_STATUS[CoreLocationStatus.NOTREACHED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Public location statuses use the same 1 to 4, so ON_CLOSEST_NOT_RESTRICTED and
        // ONCLOSESTNOTRESTRICTED both read 3.
        LOCATION_STATUS = new int[LocationStatus.values().length];
        try {
            LOCATION_STATUS[LocationStatus.NOT_LOCATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LOCATION_STATUS[LocationStatus.ON_CLOSEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LOCATION_STATUS[LocationStatus.ON_CLOSEST_NOT_RESTRICTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            LOCATION_STATUS[LocationStatus.NOT_REACHED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Three Core route shape types are numbered 1 to 3; NONE gets 1, so a slot reading 0 still
        // means unmapped rather than the NONE shape.
        CORE_ROUTE_SHAPE_TYPE = new int[CoreRouteShapeType.values().length];
        try {
            CORE_ROUTE_SHAPE_TYPE[CoreRouteShapeType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_ROUTE_SHAPE_TYPE[CoreRouteShapeType.STRAIGHTLINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CORE_ROUTE_SHAPE_TYPE[CoreRouteShapeType.TRUESHAPEWITHMEASURES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Last table filled: the public route shape types take the same 1, 2 and 3 as
        // CORE_ROUTE_SHAPE_TYPE, which completes class initialization with every final field
        // assigned.
        ROUTE_SHAPE_TYPE = new int[RouteShapeType.values().length];
        try {
            ROUTE_SHAPE_TYPE[RouteShapeType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ROUTE_SHAPE_TYPE[RouteShapeType.STRAIGHT_LINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ROUTE_SHAPE_TYPE[RouteShapeType.TRUE_SHAPE_WITH_MEASURES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
