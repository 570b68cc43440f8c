package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * Describes the supported driving direction maneuver types.
 */
public enum DirectionManeuverType {

  /**
   * An Unknown maneuver type.
   */
  UNKNOWN,

  /**
   * A Stop maneuver type.
   */
  STOP,

  /**
   * A Straight maneuver type.
   */
  STRAIGHT,

  /**
   * A Bear left maneuver type.
   */
  BEAR_LEFT,

  /**
   * A Bear right maneuver type.
   */
  BEAR_RIGHT,

  /**
   * A Turn left maneuver type.
   */
  TURN_LEFT,

  /**
   * A Turn right maneuver type.
   */
  TURN_RIGHT,

  /**
   * A Sharp left maneuver type.
   */
  SHARP_LEFT,

  /**
   * A Sharp right maneuver type.
   */
  SHARP_RIGHT,

  /**
   * A U turn maneuver type.
   */
  U_TURN,

  /**
   * A Ferry maneuver type.
   */
  FERRY,

  /**
   * A Round about maneuver type.
   */
  ROUNDABOUT,

  /**
   * A Highway merge maneuver type.
   */
  HIGHWAY_MERGE,

  /**
   * A Highway exit maneuver type.
   */
  HIGHWAY_EXIT,

  /**
   * A Highway change maneuver type.
   */
  HIGHWAY_CHANGE,

  /**
   * A Fork center maneuver type.
   */
  FORK_CENTER,

  /**
   * A Fork left maneuver type.
   */
  FORK_LEFT,

  /**
   * A Fork right maneuver type.
   */
  FORK_RIGHT,

  /**
   * A Depart maneuver type.
   */
  DEPART,

  /**
   * A trip item maneuver type.
   */
  TRIP_ITEM,

  /**
   * An end of ferry maneuver type.
   */
  END_OF_FERRY,

  /**
   * A right ramp maneuver type.
   */
  RAMP_RIGHT,

  /**
   * A left ramp maneuver type.
   */
  RAMP_LEFT,

  /**
   * A turn left then right maneuver type.
   */
  TURN_LEFT_RIGHT,

  /**
   * A turn right then left maneuver type.
   */
  TURN_RIGHT_LEFT,

  /**
   * A turn right then right maneuver type.
   */
  TURN_RIGHT_RIGHT,

  /**
   * A turn left then left maneuver type.
   */
  TURN_LEFT_LEFT,

  /**
   * A pedestrian ramp maneuver type.
   */
  PEDESTRIAN_RAMP,

  /**
   * An elevator in a pedestrian routing.
   */
  ELEVATOR,

  /**
   * An escalator in a pedestrian routing.
   */
  ESCALATOR,

  /**
   * Stairs in a pedestrian routing.
   */
  STAIRS,

  /**
   * The door passages in a pedestrian routing.
   */
  DOOR_PASSAGE,

}
