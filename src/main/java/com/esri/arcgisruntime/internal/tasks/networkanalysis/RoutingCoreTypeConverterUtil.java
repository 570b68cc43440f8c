/*
 * Converts values between the public network analysis types and their counterparts in the internal
 * jni package, in both directions. Each enum pair has a convertToInternal and a convertToPublic
 * overload, and Java picks the overload from the static type of the argument. Each conversion is a
 * switch that maps one constant to one constant, usually the same words with the underscores
 * dropped, such as TRUE_SHAPE_WITH_MEASURES and TRUESHAPEWITHMEASURES. The earlier converters call
 * Check.throwIfNull first and throw UnsupportedOperationException from their default branch. The
 * later ones return straight from each case and pass unmatched values to the Exceptions helpers.
 * The last group wraps stops, facilities, incidents and barriers as CoreElement and passes null
 * through.
 */
package com.esri.arcgisruntime.internal.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreAttributeUnit;
import com.esri.arcgisruntime.internal.jni.CoreBarrierType;
import com.esri.arcgisruntime.internal.jni.CoreCurbApproach;
import com.esri.arcgisruntime.internal.jni.CoreDirectionManeuverType;
import com.esri.arcgisruntime.internal.jni.CoreDirectionMessageType;
import com.esri.arcgisruntime.internal.jni.CoreDirectionsStyle;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreLocationStatus;
import com.esri.arcgisruntime.internal.jni.CoreRouteShapeType;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaOverlapGeometry;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaPolygonCutoffGeometry;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaPolygonDetail;
import com.esri.arcgisruntime.internal.jni.CoreStartTimeUsage;
import com.esri.arcgisruntime.internal.jni.CoreStopType;
import com.esri.arcgisruntime.internal.jni.CoreTravelDirection;
import com.esri.arcgisruntime.internal.jni.CoreUTurnPolicy;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.Exceptions;
import com.esri.arcgisruntime.tasks.networkanalysis.AttributeUnit;
import com.esri.arcgisruntime.tasks.networkanalysis.BarrierType;
import com.esri.arcgisruntime.tasks.networkanalysis.CurbApproach;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessageType;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionsStyle;
import com.esri.arcgisruntime.tasks.networkanalysis.Facility;
import com.esri.arcgisruntime.tasks.networkanalysis.Incident;
import com.esri.arcgisruntime.tasks.networkanalysis.LocationStatus;
import com.esri.arcgisruntime.tasks.networkanalysis.PointBarrier;
import com.esri.arcgisruntime.tasks.networkanalysis.PolygonBarrier;
import com.esri.arcgisruntime.tasks.networkanalysis.PolylineBarrier;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteShapeType;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaFacility;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaOverlapGeometry;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonCutoffGeometry;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonDetail;
import com.esri.arcgisruntime.tasks.networkanalysis.StartTimeUsage;
import com.esri.arcgisruntime.tasks.networkanalysis.Stop;
import com.esri.arcgisruntime.tasks.networkanalysis.TravelDirection;
import com.esri.arcgisruntime.tasks.networkanalysis.UTurnPolicy;

/**
 * Has only static methods and no fields, so each result depends on nothing but the argument. Many
 * methods share the names convertToInternal and convertToPublic, so a bare null literal as the
 * argument is ambiguous and does not compile. A null can only arrive through a typed variable, and
 * the variable's declared type then picks the overload. The mapping is written out case by case
 * rather than built from name(), so the public and core spellings do not need to match.
 */
public final class RoutingCoreTypeConverterUtil {
  /**
   * Maps each of the three route shape constants to its core constant, for example STRAIGHT_LINE
   * to STRAIGHTLINE. For every constant named here, passing the result to the CoreRouteShapeType
   * overload of convertToPublic gives back the original value.
   */
  public static CoreRouteShapeType convertToInternal(RouteShapeType routeShapeType) {
    // Runs before the switch. A null that reached the switch would make Java throw
    // NullPointerException there with no parameter name, so this call passes the name to Check
    // first.
    Check.throwIfNull(routeShapeType, "routeShapeType");
    CoreRouteShapeType coreRouteShapeType;
    switch (routeShapeType) {
    case NONE:
      coreRouteShapeType = CoreRouteShapeType.NONE;
      break;
    case STRAIGHT_LINE:
      coreRouteShapeType = CoreRouteShapeType.STRAIGHTLINE;
      break;
    case TRUE_SHAPE_WITH_MEASURES:
      coreRouteShapeType = CoreRouteShapeType.TRUESHAPEWITHMEASURES;
      break;
    // Any constant that no case above names ends up here. Because this branch throws, the local
    // variable is assigned on every path that reaches the return.
    default:
      throw new UnsupportedOperationException("Conversion from RouteShapeType" + routeShapeType + " to " +
          "CoreRouteShapeType is not supported.");
    }
    return coreRouteShapeType;
  }

  /**
   * Inverse of the RouteShapeType overload of convertToInternal, for example TRUESHAPEWITHMEASURES
   * to TRUE_SHAPE_WITH_MEASURES. A core constant with no case here fails instead of falling back
   * to a default shape.
   */
  public static RouteShapeType convertToPublic(CoreRouteShapeType coreRouteShapeType) {
    Check.throwIfNull(coreRouteShapeType, "coreRouteShapeType");
    RouteShapeType routeShapeType;
    switch (coreRouteShapeType) {
    case NONE:
      routeShapeType = RouteShapeType.NONE;
      break;
    case STRAIGHTLINE:
      routeShapeType = RouteShapeType.STRAIGHT_LINE;
      break;
    case TRUESHAPEWITHMEASURES:
      routeShapeType = RouteShapeType.TRUE_SHAPE_WITH_MEASURES;
      break;
    // Reached by any core constant not listed above. The exception message names both enum types
    // and the value that failed.
    default:
      throw new UnsupportedOperationException("Conversion from CoreRouteShapeType" + coreRouteShapeType + " to " +
          "RouteShapeType is not supported.");
    }
    return routeShapeType;
  }

  /**
   * Maps the four location status constants, for example ON_CLOSEST_NOT_RESTRICTED to
   * ONCLOSESTNOTRESTRICTED. NOT_LOCATED and NOT_REACHED are separate constants on both sides and
   * must stay mapped to their own counterparts.
   */
  public static CoreLocationStatus convertToInternal(LocationStatus locationStatus) {
    Check.throwIfNull(locationStatus, "locationStatus");
    CoreLocationStatus coreLocationStatus;
    switch (locationStatus) {
    case NOT_LOCATED:
      coreLocationStatus = CoreLocationStatus.NOTLOCATED;
      break;
    case ON_CLOSEST:
      coreLocationStatus = CoreLocationStatus.ONCLOSEST;
      break;
    case ON_CLOSEST_NOT_RESTRICTED:
      coreLocationStatus = CoreLocationStatus.ONCLOSESTNOTRESTRICTED;
      break;
    case NOT_REACHED:
      coreLocationStatus = CoreLocationStatus.NOTREACHED;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from LocationStatus" + locationStatus + " to " +
          "CoreLocationStatus is not supported.");
    }
    return coreLocationStatus;
  }

  /**
   * Inverse of the LocationStatus overload of convertToInternal. Each of the four core constants
   * maps back to the public constant it came from, so a round trip is the identity for these
   * values.
   */
  public static LocationStatus convertToPublic(CoreLocationStatus coreLocationStatus) {
    Check.throwIfNull(coreLocationStatus, "coreLocationStatus");
    LocationStatus locationStatus;
    switch (coreLocationStatus) {
    case NOTLOCATED:
      locationStatus = LocationStatus.NOT_LOCATED;
      break;
    case ONCLOSEST:
      locationStatus = LocationStatus.ON_CLOSEST;
      break;
    case ONCLOSESTNOTRESTRICTED:
      locationStatus = LocationStatus.ON_CLOSEST_NOT_RESTRICTED;
      break;
    case NOTREACHED:
      locationStatus = LocationStatus.NOT_REACHED;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreLocationStatus" + coreLocationStatus + " to " +
          "LocationStatus is not supported.");
    }
    return locationStatus;
  }

  /**
   * Maps the six direction message constants. BRANCH, TOWARD and EXIT have the same spelling on
   * both sides, while STREET_NAME, ALTERNATIVE_NAME and CROSS_STREET lose their underscores.
   */
  public static CoreDirectionMessageType convertToInternal(DirectionMessageType directionMessageType) {
    Check.throwIfNull(directionMessageType, "directionStringType");
    CoreDirectionMessageType coreDirectionMessageType;
    switch (directionMessageType) {
    case STREET_NAME:
      coreDirectionMessageType = CoreDirectionMessageType.STREETNAME;
      break;
    case ALTERNATIVE_NAME:
      coreDirectionMessageType = CoreDirectionMessageType.ALTERNATIVENAME;
      break;
    case BRANCH:
      coreDirectionMessageType = CoreDirectionMessageType.BRANCH;
      break;
    case TOWARD:
      coreDirectionMessageType = CoreDirectionMessageType.TOWARD;
      break;
    case CROSS_STREET:
      coreDirectionMessageType = CoreDirectionMessageType.CROSSSTREET;
      break;
    case EXIT:
      coreDirectionMessageType = CoreDirectionMessageType.EXIT;
      break;
    // Any message type without a case here throws, so a public constant with no core mapping fails
    // at the first conversion rather than being sent on as some other type.
    default:
      throw new UnsupportedOperationException("Conversion from DirectionStringType" + directionMessageType + " to " +
          "CoreDirectionMessageType is not supported.");
    }
    return coreDirectionMessageType;
  }

  /**
   * Inverse of the DirectionMessageType overload of convertToInternal, for example CROSSSTREET to
   * CROSS_STREET. The null check runs before the switch, as in the other converters that use
   * Check.
   */
  public static DirectionMessageType convertToPublic(CoreDirectionMessageType coreDirectionMessageType) {
    Check.throwIfNull(coreDirectionMessageType, "CoreDirectionMessageType");
    DirectionMessageType directionMessageType;
    switch (coreDirectionMessageType) {
    case STREETNAME:
      directionMessageType = DirectionMessageType.STREET_NAME;
      break;
    case ALTERNATIVENAME:
      directionMessageType = DirectionMessageType.ALTERNATIVE_NAME;
      break;
    case BRANCH:
      directionMessageType = DirectionMessageType.BRANCH;
      break;
    case TOWARD:
      directionMessageType = DirectionMessageType.TOWARD;
      break;
    case CROSSSTREET:
      directionMessageType = DirectionMessageType.CROSS_STREET;
      break;
    case EXIT:
      directionMessageType = DirectionMessageType.EXIT;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreDirectionMessageType" + coreDirectionMessageType +
          " to DirectionStringType is not supported.");
    }
    return directionMessageType;
  }

  /**
   * Maps the two barrier kinds: RESTRICTION keeps its name and COST_ADJUSTMENT becomes
   * COSTADJUSTMENT.
   */
  public static CoreBarrierType convertToInternal(BarrierType barrierType) {
    Check.throwIfNull(barrierType, "barrierType");
    CoreBarrierType coreBarrierType;
    switch (barrierType) {
    case RESTRICTION:
      coreBarrierType = CoreBarrierType.RESTRICTION;
      break;
    case COST_ADJUSTMENT:
      coreBarrierType = CoreBarrierType.COSTADJUSTMENT;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from BarrierType" + barrierType + " to " +
          "CoreBarrierType is not supported.");
    }
    return coreBarrierType;
  }

  /**
   * Inverse of the BarrierType overload of convertToInternal. Only RESTRICTION and COSTADJUSTMENT
   * are accepted, and any other core constant reaches the throwing default.
   */
  public static BarrierType convertToPublic(CoreBarrierType coreBarrierType) {
    Check.throwIfNull(coreBarrierType, "coreBarrierType");
    BarrierType barrierType;
    switch (coreBarrierType) {
    case RESTRICTION:
      barrierType = BarrierType.RESTRICTION;
      break;
    case COSTADJUSTMENT:
      barrierType = BarrierType.COST_ADJUSTMENT;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreBarrierType" + coreBarrierType + " to " +
          "BarrierType is not supported.");
    }
    return barrierType;
  }

  /**
   * Maps the four U-turn policies. The longest, ALLOWED_AT_DEAD_ENDS_AND_INTERSECTIONS, becomes
   * ALLOWEDATDEADENDSANDINTERSECTIONS. It is a constant of its own and is not built by combining
   * the dead-end and intersection cases.
   */
  public static CoreUTurnPolicy convertToInternal(UTurnPolicy uTurnPolicy) {
    Check.throwIfNull(uTurnPolicy, "uturnPolicy");
    CoreUTurnPolicy coreUTurnPolicy;
    switch (uTurnPolicy) {
    case NOT_ALLOWED:
      coreUTurnPolicy = CoreUTurnPolicy.NOTALLOWED;
      break;
    case ALLOWED_AT_DEAD_ENDS:
      coreUTurnPolicy = CoreUTurnPolicy.ALLOWEDATDEADENDS;
      break;
    case ALLOWED_AT_INTERSECTIONS:
      coreUTurnPolicy = CoreUTurnPolicy.ALLOWEDATINTERSECTIONS;
      break;
    case ALLOWED_AT_DEAD_ENDS_AND_INTERSECTIONS:
      coreUTurnPolicy = CoreUTurnPolicy.ALLOWEDATDEADENDSANDINTERSECTIONS;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from UturnPolicy" + uTurnPolicy + " to " +
          "CoreUTurnPolicy is not supported.");
    }
    return coreUTurnPolicy;
  }

  /**
   * Inverse of the UTurnPolicy overload of convertToInternal. The null check runs before the
   * switch, which reads the argument.
   */
  public static UTurnPolicy convertToPublic(CoreUTurnPolicy coreUTurnPolicy) {
    Check.throwIfNull(coreUTurnPolicy, "CoreUTurnPolicy");
    UTurnPolicy uTurnPolicy;
    switch (coreUTurnPolicy) {
    case NOTALLOWED:
      uTurnPolicy = UTurnPolicy.NOT_ALLOWED;
      break;
    case ALLOWEDATDEADENDS:
      uTurnPolicy = UTurnPolicy.ALLOWED_AT_DEAD_ENDS;
      break;
    case ALLOWEDATINTERSECTIONS:
      uTurnPolicy = UTurnPolicy.ALLOWED_AT_INTERSECTIONS;
      break;
    case ALLOWEDATDEADENDSANDINTERSECTIONS:
      uTurnPolicy = UTurnPolicy.ALLOWED_AT_DEAD_ENDS_AND_INTERSECTIONS;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreUTurnPolicy" + coreUTurnPolicy + " to " +
          "UturnPolicy is not supported.");
    }
    return uTurnPolicy;
  }

  /**
   * The three style constants have identical names on both sides. The explicit cases still mean
   * that renaming one of them on either side stops this from compiling, rather than changing the
   * mapping silently.
   */
  public static CoreDirectionsStyle convertToInternal(DirectionsStyle directionsStyle) {
    Check.throwIfNull(directionsStyle, "directionsStyle");
    CoreDirectionsStyle coreDirectionsStyle;
    switch (directionsStyle) {
    case DESKTOP:
      coreDirectionsStyle = CoreDirectionsStyle.DESKTOP;
      break;
    case NAVIGATION:
      coreDirectionsStyle = CoreDirectionsStyle.NAVIGATION;
      break;
    case CAMPUS:
      coreDirectionsStyle = CoreDirectionsStyle.CAMPUS;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from DirectionsStyle" + directionsStyle + " to " +
          "CoreDirectionsStyle is not supported.");
    }
    return coreDirectionsStyle;
  }

  /**
   * Inverse of the DirectionsStyle overload of convertToInternal. DESKTOP, NAVIGATION and CAMPUS
   * map to the constants of the same name.
   */
  public static DirectionsStyle convertToPublic(CoreDirectionsStyle coreDirectionsStyle) {
    Check.throwIfNull(coreDirectionsStyle, "coreDirectionsStyle");
    DirectionsStyle directionsStyle;
    switch (coreDirectionsStyle) {
    case DESKTOP:
      directionsStyle = DirectionsStyle.DESKTOP;
      break;
    case NAVIGATION:
      directionsStyle = DirectionsStyle.NAVIGATION;
      break;
    case CAMPUS:
      directionsStyle = DirectionsStyle.CAMPUS;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreDirectionsStyle" + coreDirectionsStyle + " to " +
          "DirectionsStyle is not supported.");
    }
    return directionsStyle;
  }

  /**
   * Maps the five curb approach constants, for example NO_UTURN to NOUTURN. UNKNOWN has its own
   * case, so an unknown approach converts normally instead of reaching the throwing default.
   */
  public static CoreCurbApproach convertToInternal(CurbApproach curbApproach) {
    Check.throwIfNull(curbApproach, "curbApproach");
    CoreCurbApproach coreCurbApproach;
    switch (curbApproach) {
    case EITHER_SIDE:
      coreCurbApproach = CoreCurbApproach.EITHERSIDE;
      break;
    case LEFT_SIDE:
      coreCurbApproach = CoreCurbApproach.LEFTSIDE;
      break;
    case RIGHT_SIDE:
      coreCurbApproach = CoreCurbApproach.RIGHTSIDE;
      break;
    case NO_UTURN:
      coreCurbApproach = CoreCurbApproach.NOUTURN;
      break;
    case UNKNOWN:
      coreCurbApproach = CoreCurbApproach.UNKNOWN;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CurbApproach" + curbApproach + " to " +
          "CoreCurbApproach is not supported.");
    }
    return coreCurbApproach;
  }

  /**
   * Inverse of the CurbApproach overload of convertToInternal. A core UNKNOWN comes back as the
   * public UNKNOWN and is not treated as an error.
   */
  public static CurbApproach convertToPublic(CoreCurbApproach coreCurbApproach) {
    Check.throwIfNull(coreCurbApproach, "coreCurbApproach");
    CurbApproach curbApproach;
    switch (coreCurbApproach) {
    case EITHERSIDE:
      curbApproach = CurbApproach.EITHER_SIDE;
      break;
    case LEFTSIDE:
      curbApproach = CurbApproach.LEFT_SIDE;
      break;
    case RIGHTSIDE:
      curbApproach = CurbApproach.RIGHT_SIDE;
      break;
    case NOUTURN:
      curbApproach = CurbApproach.NO_UTURN;
      break;
    case UNKNOWN:
      curbApproach = CurbApproach.UNKNOWN;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreCurbApproach" + coreCurbApproach + " to " +
          "CurbApproach is not supported.");
    }
    return curbApproach;
  }

  /**
   * Maps the sixteen length, angle and time units one to one. Only NAUTICAL_MILES and
   * DECIMAL_DEGREES change spelling (to NAUTICALMILES and DECIMALDEGREES), and no scaling or unit
   * conversion takes place.
   */
  public static CoreAttributeUnit convertToInternal(AttributeUnit attributeUnit) {
    Check.throwIfNull(attributeUnit, "attributeUnit");
    CoreAttributeUnit coreAttributeUnit;
    switch (attributeUnit) {
    case UNKNOWN:
      coreAttributeUnit = CoreAttributeUnit.UNKNOWN;
      break;
    case INCHES:
      coreAttributeUnit = CoreAttributeUnit.INCHES;
      break;
    case FEET:
      coreAttributeUnit = CoreAttributeUnit.FEET;
      break;
    case YARDS:
      coreAttributeUnit = CoreAttributeUnit.YARDS;
      break;
    case MILES:
      coreAttributeUnit = CoreAttributeUnit.MILES;
      break;
    case MILLIMETERS:
      coreAttributeUnit = CoreAttributeUnit.MILLIMETERS;
      break;
    case CENTIMETERS:
      coreAttributeUnit = CoreAttributeUnit.CENTIMETERS;
      break;
    case DECIMETERS:
      coreAttributeUnit = CoreAttributeUnit.DECIMETERS;
      break;
    case METERS:
      coreAttributeUnit = CoreAttributeUnit.METERS;
      break;
    case KILOMETERS:
      coreAttributeUnit = CoreAttributeUnit.KILOMETERS;
      break;
    case NAUTICAL_MILES:
      coreAttributeUnit = CoreAttributeUnit.NAUTICALMILES;
      break;
    case DECIMAL_DEGREES:
      coreAttributeUnit = CoreAttributeUnit.DECIMALDEGREES;
      break;
    case SECONDS:
      coreAttributeUnit = CoreAttributeUnit.SECONDS;
      break;
    case MINUTES:
      coreAttributeUnit = CoreAttributeUnit.MINUTES;
      break;
    case HOURS:
      coreAttributeUnit = CoreAttributeUnit.HOURS;
      break;
    case DAYS:
      coreAttributeUnit = CoreAttributeUnit.DAYS;
      break;
    // Any unit without a case above throws here. UNKNOWN has a case, so it is not sent to this
    // branch.
    default:
      throw new UnsupportedOperationException("Conversion from AttributeUnit " + attributeUnit + " to " +
          "CoreAttributeUnit is not supported.");
    }
    return coreAttributeUnit;
  }

  /**
   * Inverse of the AttributeUnit overload of convertToInternal, for example DECIMALDEGREES to
   * DECIMAL_DEGREES.
   */
  public static AttributeUnit convertToPublic(CoreAttributeUnit coreAttributeUnit) {
    Check.throwIfNull(coreAttributeUnit, "coreAttributeUnit");
    // Starts as null, but every case assigns it and the default throws. The method therefore never
    // returns null for a non-null argument.
    AttributeUnit attributeUnit = null;
    switch (coreAttributeUnit) {
    case UNKNOWN:
      attributeUnit = AttributeUnit.UNKNOWN;
      break;
    case INCHES:
      attributeUnit = AttributeUnit.INCHES;
      break;
    case FEET:
      attributeUnit = AttributeUnit.FEET;
      break;
    case YARDS:
      attributeUnit = AttributeUnit.YARDS;
      break;
    case MILES:
      attributeUnit = AttributeUnit.MILES;
      break;
    case MILLIMETERS:
      attributeUnit = AttributeUnit.MILLIMETERS;
      break;
    case CENTIMETERS:
      attributeUnit = AttributeUnit.CENTIMETERS;
      break;
    case DECIMETERS:
      attributeUnit = AttributeUnit.DECIMETERS;
      break;
    case METERS:
      attributeUnit = AttributeUnit.METERS;
      break;
    case KILOMETERS:
      attributeUnit = AttributeUnit.KILOMETERS;
      break;
    case NAUTICALMILES:
      attributeUnit = AttributeUnit.NAUTICAL_MILES;
      break;
    case DECIMALDEGREES:
      attributeUnit = AttributeUnit.DECIMAL_DEGREES;
      break;
    case SECONDS:
      attributeUnit = AttributeUnit.SECONDS;
      break;
    case MINUTES:
      attributeUnit = AttributeUnit.MINUTES;
      break;
    case HOURS:
      attributeUnit = AttributeUnit.HOURS;
      break;
    case DAYS:
      attributeUnit = AttributeUnit.DAYS;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreAttributeUnit " + coreAttributeUnit + " to " +
          "AttributeUnit is not supported.");
    }
    return attributeUnit;
  }

  /**
   * Maps the thirty-two maneuver constants. The compound turns are easy to confuse:
   * TURN_LEFT_RIGHT goes to TURNLEFTRIGHT and TURN_RIGHT_LEFT goes to TURNRIGHTLEFT, so a swapped
   * pair would still compile. U_TURN becomes UTURN, and UNKNOWN maps to UNKNOWN rather than
   * failing.
   */
  public static CoreDirectionManeuverType convertToInternal(DirectionManeuverType directionManeuverType) {
    Check.throwIfNull(directionManeuverType, "directionManeuverType");
    CoreDirectionManeuverType coreDirectionManeuverType;
    switch (directionManeuverType) {
    case STOP:
      coreDirectionManeuverType = CoreDirectionManeuverType.STOP;
      break;
    case STRAIGHT:
      coreDirectionManeuverType = CoreDirectionManeuverType.STRAIGHT;
      break;
    case BEAR_LEFT:
      coreDirectionManeuverType = CoreDirectionManeuverType.BEARLEFT;
      break;
    case BEAR_RIGHT:
      coreDirectionManeuverType = CoreDirectionManeuverType.BEARRIGHT;
      break;
    case TURN_LEFT:
      coreDirectionManeuverType = CoreDirectionManeuverType.TURNLEFT;
      break;
    case TURN_RIGHT:
      coreDirectionManeuverType = CoreDirectionManeuverType.TURNRIGHT;
      break;
    case SHARP_LEFT:
      coreDirectionManeuverType = CoreDirectionManeuverType.SHARPLEFT;
      break;
    case SHARP_RIGHT:
      coreDirectionManeuverType = CoreDirectionManeuverType.SHARPRIGHT;
      break;
    case U_TURN:
      coreDirectionManeuverType = CoreDirectionManeuverType.UTURN;
      break;
    case FERRY:
      coreDirectionManeuverType = CoreDirectionManeuverType.FERRY;
      break;
    case ROUNDABOUT:
      coreDirectionManeuverType = CoreDirectionManeuverType.ROUNDABOUT;
      break;
    case HIGHWAY_MERGE:
      coreDirectionManeuverType = CoreDirectionManeuverType.HIGHWAYMERGE;
      break;
    case HIGHWAY_EXIT:
      coreDirectionManeuverType = CoreDirectionManeuverType.HIGHWAYEXIT;
      break;
    case HIGHWAY_CHANGE:
      coreDirectionManeuverType = CoreDirectionManeuverType.HIGHWAYCHANGE;
      break;
    case FORK_CENTER:
      coreDirectionManeuverType = CoreDirectionManeuverType.FORKCENTER;
      break;
    case FORK_LEFT:
      coreDirectionManeuverType = CoreDirectionManeuverType.FORKLEFT;
      break;
    case FORK_RIGHT:
      coreDirectionManeuverType = CoreDirectionManeuverType.FORKRIGHT;
      break;
    case DEPART:
      coreDirectionManeuverType = CoreDirectionManeuverType.DEPART;
      break;
    case TRIP_ITEM:
      coreDirectionManeuverType = CoreDirectionManeuverType.TRIPITEM;
      break;
    case END_OF_FERRY:
      coreDirectionManeuverType = CoreDirectionManeuverType.ENDOFFERRY;
      break;
    case RAMP_RIGHT:
      coreDirectionManeuverType = CoreDirectionManeuverType.RAMPRIGHT;
      break;
    case RAMP_LEFT:
      coreDirectionManeuverType = CoreDirectionManeuverType.RAMPLEFT;
      break;
    case TURN_LEFT_RIGHT:
      coreDirectionManeuverType = CoreDirectionManeuverType.TURNLEFTRIGHT;
      break;
    case TURN_RIGHT_LEFT:
      coreDirectionManeuverType = CoreDirectionManeuverType.TURNRIGHTLEFT;
      break;
    case TURN_RIGHT_RIGHT:
      coreDirectionManeuverType = CoreDirectionManeuverType.TURNRIGHTRIGHT;
      break;
    case TURN_LEFT_LEFT:
      coreDirectionManeuverType = CoreDirectionManeuverType.TURNLEFTLEFT;
      break;
    case PEDESTRIAN_RAMP:
      coreDirectionManeuverType = CoreDirectionManeuverType.PEDESTRIANRAMP;
      break;
    case ELEVATOR:
      coreDirectionManeuverType = CoreDirectionManeuverType.ELEVATOR;
      break;
    case ESCALATOR:
      coreDirectionManeuverType = CoreDirectionManeuverType.ESCALATOR;
      break;
    case STAIRS:
      coreDirectionManeuverType = CoreDirectionManeuverType.STAIRS;
      break;
    case DOOR_PASSAGE:
      coreDirectionManeuverType = CoreDirectionManeuverType.DOORPASSAGE;
      break;
    case UNKNOWN:
      coreDirectionManeuverType = CoreDirectionManeuverType.UNKNOWN;
      break;
    // Reached only by a maneuver that none of the cases names. Any maneuver added on the public
    // side needs a case here and in the reverse converter.
    default:
      throw new UnsupportedOperationException("Conversion from DirectionManeuverType" + directionManeuverType + " to " +
          "CoreDirectionManeuverType is not supported.");
    }
    return coreDirectionManeuverType;
  }

  /**
   * Inverse of the DirectionManeuverType overload of convertToInternal. For every case in both
   * switches, converting to core and back returns the same constant; for example, ENDOFFERRY gives
   * END_OF_FERRY.
   */
  public static DirectionManeuverType convertToPublic(CoreDirectionManeuverType coreDirectionManeuverType) {
    Check.throwIfNull(coreDirectionManeuverType, "coreDirectionManeuverType");
    DirectionManeuverType directionManeuverType;
    switch (coreDirectionManeuverType) {
    case STOP:
      directionManeuverType = DirectionManeuverType.STOP;
      break;
    case STRAIGHT:
      directionManeuverType = DirectionManeuverType.STRAIGHT;
      break;
    case BEARLEFT:
      directionManeuverType = DirectionManeuverType.BEAR_LEFT;
      break;
    case BEARRIGHT:
      directionManeuverType = DirectionManeuverType.BEAR_RIGHT;
      break;
    case TURNLEFT:
      directionManeuverType = DirectionManeuverType.TURN_LEFT;
      break;
    case TURNRIGHT:
      directionManeuverType = DirectionManeuverType.TURN_RIGHT;
      break;
    case SHARPLEFT:
      directionManeuverType = DirectionManeuverType.SHARP_LEFT;
      break;
    case SHARPRIGHT:
      directionManeuverType = DirectionManeuverType.SHARP_RIGHT;
      break;
    case UTURN:
      directionManeuverType = DirectionManeuverType.U_TURN;
      break;
    case FERRY:
      directionManeuverType = DirectionManeuverType.FERRY;
      break;
    case ROUNDABOUT:
      directionManeuverType = DirectionManeuverType.ROUNDABOUT;
      break;
    case HIGHWAYMERGE:
      directionManeuverType = DirectionManeuverType.HIGHWAY_MERGE;
      break;
    case HIGHWAYEXIT:
      directionManeuverType = DirectionManeuverType.HIGHWAY_EXIT;
      break;
    case HIGHWAYCHANGE:
      directionManeuverType = DirectionManeuverType.HIGHWAY_CHANGE;
      break;
    case FORKCENTER:
      directionManeuverType = DirectionManeuverType.FORK_CENTER;
      break;
    case FORKLEFT:
      directionManeuverType = DirectionManeuverType.FORK_LEFT;
      break;
    case FORKRIGHT:
      directionManeuverType = DirectionManeuverType.FORK_RIGHT;
      break;
    case DEPART:
      directionManeuverType = DirectionManeuverType.DEPART;
      break;
    case TRIPITEM:
      directionManeuverType = DirectionManeuverType.TRIP_ITEM;
      break;
    case ENDOFFERRY:
      directionManeuverType = DirectionManeuverType.END_OF_FERRY;
      break;
    case RAMPRIGHT:
      directionManeuverType = DirectionManeuverType.RAMP_RIGHT;
      break;
    case RAMPLEFT:
      directionManeuverType = DirectionManeuverType.RAMP_LEFT;
      break;
    case TURNLEFTRIGHT:
      directionManeuverType = DirectionManeuverType.TURN_LEFT_RIGHT;
      break;
    case TURNRIGHTLEFT:
      directionManeuverType = DirectionManeuverType.TURN_RIGHT_LEFT;
      break;
    case TURNRIGHTRIGHT:
      directionManeuverType = DirectionManeuverType.TURN_RIGHT_RIGHT;
      break;
    case TURNLEFTLEFT:
      directionManeuverType = DirectionManeuverType.TURN_LEFT_LEFT;
      break;
    case PEDESTRIANRAMP:
      directionManeuverType = DirectionManeuverType.PEDESTRIAN_RAMP;
      break;
    case ELEVATOR:
      directionManeuverType = DirectionManeuverType.ELEVATOR;
      break;
    case ESCALATOR:
      directionManeuverType = DirectionManeuverType.ESCALATOR;
      break;
    case STAIRS:
      directionManeuverType = DirectionManeuverType.STAIRS;
      break;
    case DOORPASSAGE:
      directionManeuverType = DirectionManeuverType.DOOR_PASSAGE;
      break;
    case UNKNOWN:
      directionManeuverType = DirectionManeuverType.UNKNOWN;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreDirectionManeuverType" + coreDirectionManeuverType
          + " to " + "DirectionManeuverType is not supported.");
    }
    return directionManeuverType;
  }

  /**
   * Uses the second style: each case returns directly and there is no null check, so a null
   * argument makes the switch throw NullPointerException. DEPARTURE_TIME maps to DEPARTURETIME and
   * ARRIVAL_TIME to ARRIVALTIME.
   */
  public static CoreStartTimeUsage convertToInternal(StartTimeUsage startTimeUsage) {
    switch (startTimeUsage) {
    case DEPARTURE_TIME:
      return CoreStartTimeUsage.DEPARTURETIME;
    case ARRIVAL_TIME:
      return CoreStartTimeUsage.ARRIVALTIME;
    default:
      // Hands the public enum class and the failing value to the Exceptions helper for the
      // direction toward internal.
      Exceptions.throwUnsupportedConversionToInternal(StartTimeUsage.class, startTimeUsage);
      // Java needs every path to return or throw, and the compiler cannot see that the helper
      // throws. This null is returned only if the helper returns normally.
      return null;
    }
  }

  /**
   * Inverse of the StartTimeUsage overload of convertToInternal. The parameter is the core type
   * even though it has the public type's name.
   */
  public static StartTimeUsage convertToPublic(CoreStartTimeUsage startTimeUsage) {
    switch (startTimeUsage) {
    case DEPARTURETIME:
      return StartTimeUsage.DEPARTURE_TIME;
    case ARRIVALTIME:
      return StartTimeUsage.ARRIVAL_TIME;
    default:
      // Passes the public class even here, where the value being converted is a core constant.
      // Which helper is called tells the two directions apart.
      Exceptions.throwUnsupportedConversionToPublic(StartTimeUsage.class, startTimeUsage);
      return null;
    }
  }

  /**
   * Maps FROM_FACILITY and TO_FACILITY to their core forms. There is no null check, so a null
   * fails in the switch with NullPointerException.
   */
  public static CoreTravelDirection convertToInternal(TravelDirection travelDirection) {
    switch (travelDirection) {
    case FROM_FACILITY:
      return CoreTravelDirection.FROMFACILITY;
    case TO_FACILITY:
      return CoreTravelDirection.TOFACILITY;
    default:
      Exceptions.throwUnsupportedConversionToInternal(TravelDirection.class, travelDirection);
      return null;
    }
  }

  /**
   * Inverse of the TravelDirection overload of convertToInternal. An unmatched core value goes to
   * the Exceptions helper, and null is returned only if that helper does not throw.
   */
  public static TravelDirection convertToPublic(CoreTravelDirection coreTravelDirection) {
    switch (coreTravelDirection) {
    case FROMFACILITY:
      return TravelDirection.FROM_FACILITY;
    case TOFACILITY:
      return TravelDirection.TO_FACILITY;
    default:
      Exceptions.throwUnsupportedConversionToPublic(TravelDirection.class, coreTravelDirection);
      return null;
    }
  }

  /**
   * Takes the nested Stop.Type enum. STOP and WAYPOINT keep their names, while REST_BREAK becomes
   * RESTBREAK.
   */
  public static CoreStopType convertToInternal(Stop.Type type) {
    switch (type) {
    case STOP:
      return CoreStopType.STOP;
    case WAYPOINT:
      return CoreStopType.WAYPOINT;
    case REST_BREAK:
      return CoreStopType.RESTBREAK;
    default:
      Exceptions.throwUnsupportedConversionToInternal(Stop.Type.class, type);
      return null;
    }
  }

  /**
   * Inverse of the Stop.Type overload of convertToInternal. The declared return type is the nested
   * Stop.Type, so a call site needs nothing more than the Stop import to use the result.
   */
  public static Stop.Type convertToPublic(CoreStopType coreStopType) {
    switch (coreStopType) {
    case STOP:
      return Stop.Type.STOP;
    case WAYPOINT:
      return Stop.Type.WAYPOINT;
    case RESTBREAK:
      return Stop.Type.REST_BREAK;
    default:
      Exceptions.throwUnsupportedConversionToPublic(Stop.Type.class, coreStopType);
      return null;
    }
  }

  /**
   * In this and the next two pairs, the public-direction method comes before the internal one.
   * GENERALIZED, STANDARD and HIGH are spelled the same on both sides.
   */
  public static ServiceAreaPolygonDetail convertToPublic(CoreServiceAreaPolygonDetail coreServiceAreaPolygonDetail) {
    switch (coreServiceAreaPolygonDetail) {
    case GENERALIZED:
      return ServiceAreaPolygonDetail.GENERALIZED;
    case STANDARD:
      return ServiceAreaPolygonDetail.STANDARD;
    case HIGH:
      return ServiceAreaPolygonDetail.HIGH;
    default:
      Exceptions.throwUnsupportedConversionToPublic(ServiceAreaPolygonDetail.class, coreServiceAreaPolygonDetail);
      return null;
    }
  }

  /**
   * Inverse of the CoreServiceAreaPolygonDetail overload of convertToPublic. A null argument
   * throws from the switch, as there is no Check call.
   */
  public static CoreServiceAreaPolygonDetail convertToInternal(ServiceAreaPolygonDetail serviceAreaPolygonDetail) {
    switch (serviceAreaPolygonDetail) {
    case GENERALIZED:
      return CoreServiceAreaPolygonDetail.GENERALIZED;
    case STANDARD:
      return CoreServiceAreaPolygonDetail.STANDARD;
    case HIGH:
      return CoreServiceAreaPolygonDetail.HIGH;
    default:
      Exceptions.throwUnsupportedConversionToInternal(ServiceAreaPolygonDetail.class, serviceAreaPolygonDetail);
      return null;
    }
  }

  /**
   * Maps OVERLAP, DISSOLVE and SPLIT to the public constants of the same names. Any other core
   * value goes to the helper for the public direction.
   */
  public static ServiceAreaOverlapGeometry convertToPublic(CoreServiceAreaOverlapGeometry coreServiceAreaOverlapGeometry) {
    switch (coreServiceAreaOverlapGeometry) {
    case OVERLAP:
      return ServiceAreaOverlapGeometry.OVERLAP;
    case DISSOLVE:
      return ServiceAreaOverlapGeometry.DISSOLVE;
    case SPLIT:
      return ServiceAreaOverlapGeometry.SPLIT;
    default:
      Exceptions.throwUnsupportedConversionToPublic(ServiceAreaOverlapGeometry.class, coreServiceAreaOverlapGeometry);
      return null;
    }
  }

  /**
   * Inverse of the CoreServiceAreaOverlapGeometry overload of convertToPublic. It passes the
   * public class and the value to the helper for the internal direction.
   */
  public static CoreServiceAreaOverlapGeometry convertToInternal(ServiceAreaOverlapGeometry serviceAreaOverlapGeometry) {
    switch (serviceAreaOverlapGeometry) {
    case OVERLAP:
      return CoreServiceAreaOverlapGeometry.OVERLAP;
    case DISSOLVE:
      return CoreServiceAreaOverlapGeometry.DISSOLVE;
    case SPLIT:
      return CoreServiceAreaOverlapGeometry.SPLIT;
    default:
      Exceptions.throwUnsupportedConversionToInternal(ServiceAreaOverlapGeometry.class, serviceAreaOverlapGeometry);
      return null;
    }
  }

  /**
   * Maps the two cutoff shapes, RINGS and DISKS, to the public constants of the same names.
   */
  public static ServiceAreaPolygonCutoffGeometry convertToPublic(CoreServiceAreaPolygonCutoffGeometry coreServiceAreaPolygonCutoffGeometry) {
    switch (coreServiceAreaPolygonCutoffGeometry) {
    case RINGS:
      return ServiceAreaPolygonCutoffGeometry.RINGS;
    case DISKS:
      return ServiceAreaPolygonCutoffGeometry.DISKS;
    default:
      Exceptions.throwUnsupportedConversionToPublic(ServiceAreaPolygonCutoffGeometry.class, coreServiceAreaPolygonCutoffGeometry);
      return null;
    }
  }

  /**
   * Inverse of the CoreServiceAreaPolygonCutoffGeometry overload of convertToPublic. The default
   * returns null only if the Exceptions helper returns instead of throwing.
   */
  public static CoreServiceAreaPolygonCutoffGeometry convertToInternal(ServiceAreaPolygonCutoffGeometry serviceAreaPolygonCutoffGeometry) {
    switch (serviceAreaPolygonCutoffGeometry) {
    case RINGS:
      return CoreServiceAreaPolygonCutoffGeometry.RINGS;
    case DISKS:
      return CoreServiceAreaPolygonCutoffGeometry.DISKS;
    default:
      Exceptions.throwUnsupportedConversionToInternal(ServiceAreaPolygonCutoffGeometry.class, serviceAreaPolygonCutoffGeometry);
      return null;
    }
  }

  /**
   * Unlike the enum converters, this passes null through: convertToInternal((Stop) null) returns
   * null and never calls getInternal. Otherwise the result is built by CoreElement.fromStop from
   * the object that getInternal returns.
   */
  public static CoreElement convertToInternal(Stop stop) {
    return stop != null ? CoreElement.fromStop(stop.getInternal()) : null;
  }

  /**
   * Same pattern for a Facility: a null argument returns null, and otherwise its internal object
   * goes to CoreElement.fromFacility.
   */
  public static CoreElement convertToInternal(Facility facility) {
    return facility != null ? CoreElement.fromFacility(facility.getInternal()) : null;
  }

  /**
   * Same pattern for an Incident: null returns null, and otherwise CoreElement.fromIncident builds
   * the element from the incident's internal object.
   */
  public static CoreElement convertToInternal(Incident incident) {
    return incident != null ? CoreElement.fromIncident(incident.getInternal()) : null;
  }

  /**
   * Kept apart from the Facility overload by its parameter type. A ServiceAreaFacility reference
   * lands here and uses CoreElement.fromServiceAreaFacility.
   */
  public static CoreElement convertToInternal(ServiceAreaFacility serviceAreaFacility) {
    return serviceAreaFacility != null ? CoreElement.fromServiceAreaFacility(serviceAreaFacility.getInternal()) :
        null;
  }

  /**
   * The three barrier overloads share a parameter name and differ only in type. A variable
   * declared as PointBarrier selects this one, and so fromPointBarrier.
   */
  public static CoreElement convertToInternal(PointBarrier barrier) {
    return barrier != null ? CoreElement.fromPointBarrier(barrier.getInternal()) : null;
  }

  /**
   * Selected for a PolylineBarrier reference. A null argument returns null, and otherwise
   * CoreElement.fromPolylineBarrier builds the element.
   */
  public static CoreElement convertToInternal(PolylineBarrier barrier) {
    return barrier != null ? CoreElement.fromPolylineBarrier(barrier.getInternal()) : null;
  }

  /**
   * Selected for a PolygonBarrier reference. A null argument returns null, and otherwise
   * CoreElement.fromPolygonBarrier wraps the barrier's internal object.
   */
  public static CoreElement convertToInternal(PolygonBarrier barrier) {
    return barrier != null ? CoreElement.fromPolygonBarrier(barrier.getInternal()) : null;
  }
}
