package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreDirectionManeuver;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Calendar;
import java.util.List;

/**
 * Describes a single driving direction maneuver.
 */
public final class DirectionManeuver {

  /**
   * Every getter reads through this wrapped object; the other fields only cache converted values
   * built from it on first access.
   */
  private final CoreDirectionManeuver mCoreDirectionManeuver;
  private Geometry mGeometry;
  private List<DirectionEvent> mDirectionEvents;
  private List<DirectionMessage> mManeuverStrings;
  private Calendar mEstimatedArrivalTime;

  /**
   * Returns null for a null input so callers can pass through an absent internal maneuver without
   * a separate check.
   */
  public static DirectionManeuver createFromInternal(CoreDirectionManeuver coreDirectionManeuver) {
    if (coreDirectionManeuver != null) {
      return new DirectionManeuver(coreDirectionManeuver);
    }
    return null;
  }

  private DirectionManeuver(CoreDirectionManeuver directionManeuver) {
    mCoreDirectionManeuver = directionManeuver;
  }

  /**
   * Gets the text that describes the maneuver.
   *
   * <p>For example: "Turn right onto Fifteenth Street."
   *
   * @return the text describing the maneuver.
   */
  public final String getDirectionText() {
    return mCoreDirectionManeuver.getDirectionText();
  }

  /**
   * Gets an unmodifiable list of Events for this direction maneuver.
   *
   * @return an unmodifiable list of direction events.
   */
  public final List<DirectionEvent> getDirectionEvents() {
    // Built once on first call and then reused, so later calls return the same list instance.
    if (mDirectionEvents == null) {
      mDirectionEvents = UnmodifiableListImpl.createFromInternal(mCoreDirectionManeuver.getDirectionEvents());
    }
    return mDirectionEvents;
  }

  /**
   * Gets the estimated arrival time of the maneuver.
   *
   * @return estimated arrival time, or null if there is none
   */
  public final Calendar getEstimatedArrivalTime() {
    // A null internal time leaves the cache null, so each later call asks the wrapped object again
    // until a time is present.
    if (mEstimatedArrivalTime == null) {
      CoreDateTime coreDateTime = mCoreDirectionManeuver.getEstimatedArrivalTime();
      if (coreDateTime != null) {
        // The internal date-time is disposed even when conversion throws, since it is only needed
        // to build the Calendar.
        try {
          mEstimatedArrivalTime = CoreTypeConverterUtil.convertToPublic(coreDateTime);
        } finally {
          coreDateTime.dispose();
        }
      }
    }
    return mEstimatedArrivalTime;
  }

  /**
   * Gets the shift of the estimated arrival time.
   *
   * @return estimated arrival time shift
   */
  public final double getEstimatedArrivalTimeShift() {
    return mCoreDirectionManeuver.getEstimatedArrivalTimeShift();
  }

  /**
   * Gets a geometry that can be used by a UI for highlighting the corresponding portion of the route.
   *
   * @return the maneuver geometry
   */
  public final Geometry getGeometry() {
    // Converted once and cached; later calls return the same Geometry instance.
    if (mGeometry == null) {
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreDirectionManeuver.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Gets the messages associated with this maneuver.
   *
   * @return an unmodifiable list of messages
   */
  public final List<DirectionMessage> getManeuverMessages() {
    // Cached like the direction events; the field name differs from the getter, but it holds
    // DirectionMessage items.
    if (mManeuverStrings == null) {
      mManeuverStrings = UnmodifiableListImpl.createFromInternal(mCoreDirectionManeuver.getManeuverMessages());
    }
    return mManeuverStrings;
  }

  /**
   * Gets the maneuver type.
   *
   * @return the maneuver type, see {@link DirectionManeuverType}.
   */
  public final DirectionManeuverType getManeuverType() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreDirectionManeuver.getManeuverType());
  }

  /**
   * Gets level number at which the direction maneuver starts.
   *
   * @return a level number
   */
  public final int getFromLevel() {
    return mCoreDirectionManeuver.getFromLevel();
  }

  /**
   * Gets level number at which the direction maneuver ends.
   *
   * @return a level number
   */
  public final int getToLevel() {
    return mCoreDirectionManeuver.getToLevel();
  }

  /**
   * Gets the length of the maneuver.
   *
   * @return length
   */
  public final double getLength() {
    return mCoreDirectionManeuver.getLength();
  }

  /**
   * Gets the duration of the maneuver.
   *
   * @return duration
   */
  public final double getDuration() {
    return mCoreDirectionManeuver.getDuration();
  }

  /**
   * Exposes the wrapped object itself, so changes made through it are seen by this wrapper's
   * uncached getters.
   */
  public final CoreDirectionManeuver getInternal() {
    return mCoreDirectionManeuver;
  }
}
