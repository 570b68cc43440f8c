package com.esri.arcgisruntime.geoanalysis;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.Distance;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreDistance;
import com.esri.arcgisruntime.internal.jni.CoreLocationDistanceMeasurement;
import com.esri.arcgisruntime.internal.jni.CoreMeasurementChangedCallbackListener;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.EventObject;
import java.util.EventListener;

/**
 * Measures the distance between any two arbitrary points - which may be located on or away from the scene surface -
 * specified by the client.
 */
public final class LocationDistanceMeasurement extends Analysis {

  private final CoreLocationDistanceMeasurement mCoreLocationDistanceMeasurement;
  /**
   * Forwards native measurement changes to the registered Java listeners; one callback instance is
   * attached to the core object in the private constructor.
   */
  private final CoreMeasurementChangedCallbackListener mCoreMeasurementChangedCallback = new CoreMeasurementChangedCallbackListener() {
    @Override
    public void measurementChanged(CoreDistance directDistance, CoreDistance horizontalDistance, CoreDistance verticalDistance) {
      // Skips building the event and its three Distance wrappers when nobody is listening.
      if (!mMeasurementChangedRunners.isEmpty()) {
        // A single event instance is shared by every listener for this change.
        final LocationDistanceMeasurement.MeasurementChangedEvent event = new LocationDistanceMeasurement.MeasurementChangedEvent(LocationDistanceMeasurement.this,
            Distance.createFromInternal(directDistance), Distance.createFromInternal(horizontalDistance), Distance.createFromInternal(verticalDistance));
        
        // Iterating a CopyOnWriteArrayList walks a snapshot, so a listener may add or remove
        // listeners during dispatch without a ConcurrentModificationException; the change applies
        // from the next event.
        for (ListenerRunner<LocationDistanceMeasurement.MeasurementChangedListener, LocationDistanceMeasurement.MeasurementChangedEvent> runner : mMeasurementChangedRunners) {
          runner.run(event);
        }

      }
    }
  };
  /**
   * Copy-on-write because additions and removals may race with native callbacks iterating the
   * list; reads are cheap and writes are rare.
   */
  final List<ListenerRunner<LocationDistanceMeasurement.MeasurementChangedListener, LocationDistanceMeasurement.MeasurementChangedEvent>> mMeasurementChangedRunners = new CopyOnWriteArrayList<>();

  // backing member variables for stored locations so that public getStart/End etc. method will always return
  // whatever the most recent number was set by the user instead of the previous requested number
  private Point mStartLocation;
  /**
   * These cache the points last passed in, so the getters hand back the caller's own objects;
   * after createFromInternal both stay null until the getters read them back from core.
   */
  private Point mEndLocation;

  /**
   * Constructs a new location distance measurement object using the input start and end {@link Point}s.
   *
   * @param startLocation the start {@link Point} of the measurement line and must not be null
   * @param endLocation   the end {@link Point} of the measurement line and must not be null
   * @throws NullPointerException if either start or end location is null
   */
  public LocationDistanceMeasurement(Point startLocation, Point endLocation) {
    // Null checks run inside createCore so they happen before the delegating constructor call,
    // which Java requires to come first.
    this(createCore(startLocation, endLocation));
    // Assigned after the private constructor, which cannot know the public points.
    mStartLocation = startLocation;
    mEndLocation = endLocation;
  }

  /**
   * Validates both points and builds the native object; throws NullPointerException before any
   * native object exists.
   */
  private static CoreLocationDistanceMeasurement createCore(Point startLocation, Point endLocation) {
    Check.throwIfNull(startLocation, "startLocation");
    Check.throwIfNull(endLocation, "endLocation");

    return new CoreLocationDistanceMeasurement(startLocation.getInternal(), endLocation.getInternal());
  }

  /**
   * Internal constructor with CoreLocationDistanceMeasurement.
   */
  private LocationDistanceMeasurement(CoreLocationDistanceMeasurement coreLocationDistanceMeasurement) {
    super(coreLocationDistanceMeasurement);
    mCoreLocationDistanceMeasurement = coreLocationDistanceMeasurement;

    // attach the callback for measurement changed events
    mCoreLocationDistanceMeasurement.setMeasurementChangedCallback(mCoreMeasurementChangedCallback);
  }

  /**
   * Returns the start {@link Point} of the measurement.
   *
   * @return {@link Point}
   */
  public final Point getStartLocation() {
    // Instances wrapped through createFromInternal have no cached point yet; it is read from core.
    if (mStartLocation == null) {
      mStartLocation = Point.createFromInternal(mCoreLocationDistanceMeasurement.getStartLocation());
    }
    return mStartLocation;
  }

  /**
   * Sets the start {@link Point} of the measurement.
   *
   * @param location the start {@link Point} of the measurement
   * @throws NullPointerException if the location is null
   */
  public final void setStartLocation(Point location) {
    Check.throwIfNull(location, "startLocation");
    // The cache is updated before the native call, so if that call throws, the getter already
    // reports the new point.
    mStartLocation = location;
    mCoreLocationDistanceMeasurement.setStartLocation(location.getInternal());
  }

  /**
   * Returns the end {@link Point} of the measurement.
   *
   * @return {@link Point}
   */
  public final Point getEndLocation() {
    if (mEndLocation == null) {
      mEndLocation = Point.createFromInternal(mCoreLocationDistanceMeasurement.getEndLocation());
    }
    return mEndLocation;
  }

  /**
   * Sets the end {@link Point} of the measurement.
   *
   * @param location the end {@link Point} of the measurement
   * @throws NullPointerException if the location is null
   */
  public final void setEndLocation(Point location) {
    Check.throwIfNull(location, "endLocation");
    mEndLocation = location;
    mCoreLocationDistanceMeasurement.setEndLocation(location.getInternal());
  }

  /**
   * Returns the direct (in a 3D sense) distance of the measurement.
   *
   * @return {@link Distance}
   */
  public final Distance getDirectDistance() {
    // A new Distance wrapper is built on every call; nothing is cached, so values always reflect
    // the current native state.
    return Distance.createFromInternal(mCoreLocationDistanceMeasurement.getDirectDistance());
  }

  /**
   * Returns the horizontal distance of the measurement.
   *
   * @return {@link Distance}
   */
  public final Distance getHorizontalDistance() {
    return Distance.createFromInternal(mCoreLocationDistanceMeasurement.getHorizontalDistance());
  }

  /**
   * Returns the vertical distance of the measurement.
   *
   * @return {@link Distance}
   */
  public final Distance getVerticalDistance() {
    return Distance.createFromInternal(mCoreLocationDistanceMeasurement.getVerticalDistance());
  }

  /**
   * Sets the measurement unit system. Direct, horizontal and vertical distances will use displayUnit for this type.
   *
   * @param unitSystem the new type of the display unit used for the measurement
   * @throws NullPointerException if the unit system is null
   */
  public final void setUnitSystem(UnitSystem unitSystem) {
    Check.throwIfNull(unitSystem, "unitSystem");
    // No Java-side copy is kept; getUnitSystem always asks the core object.
    mCoreLocationDistanceMeasurement.setUnitSystem(CoreTypeConverterUtil.convertToInternal(unitSystem));
  }

  /**
   * Returns the unit system of choice used for the measurement.
   */
  public final UnitSystem getUnitSystem() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLocationDistanceMeasurement.getUnitSystem());
  }


  /**
   * Adds a listener to handle events when the measurement changes.
   *
   * @param listener a listener for {@link LocationDistanceMeasurement.MeasurementChangedEvent} events
   * @throws NullPointerException if the listener is null
   */
  public final void addMeasurementChangedListener(LocationDistanceMeasurement.MeasurementChangedListener listener) {
    Check.throwIfNull(listener, "listener");
    // Each listener is wrapped in its own runner, so adding the same listener twice gives two
    // runners and two calls per event.
    mMeasurementChangedRunners.add(new ListenerRunner<LocationDistanceMeasurement.MeasurementChangedListener, LocationDistanceMeasurement.MeasurementChangedEvent>(listener) {
      @Override
      protected void onRun(LocationDistanceMeasurement.MeasurementChangedEvent event) {
        listener.measurementChanged(event);
      }
    });
  }

  /**
   * Removes a {@link LocationDistanceMeasurement.MeasurementChangedListener} from the measurement.
   *
   * @param listener to remove
   * @return true if listener removed
   */
  public final boolean removeMeasurementChangedListener(LocationDistanceMeasurement.MeasurementChangedListener listener) {
    // Removal is matched through the runner's wrapped listener rather than the runner itself.
    return ListenerRunner.removeListener(mMeasurementChangedRunners, listener);
  }

  /**
   * Returns the core type instance.
   */
  @Override
  public final CoreLocationDistanceMeasurement getInternal() {
    return mCoreLocationDistanceMeasurement;
  }

  /**
   * Creates a public type wrapper for core type.
   */
  public static LocationDistanceMeasurement createFromInternal(CoreLocationDistanceMeasurement coreLocationDistanceMeasurement) {
    // Null in gives null out; a non-null core object gets a new wrapper each time, with the
    // measurement callback attached to it again.
    return coreLocationDistanceMeasurement != null ? new LocationDistanceMeasurement(coreLocationDistanceMeasurement) : null;
  }

  /**
   * A class for representing the information change event, contains information about the measured distances.
   */
  public static final class MeasurementChangedEvent extends EventObject {

    /**
     * Needed because EventObject is Serializable; the source field itself is transient in
     * EventObject.
     */
    private static final long serialVersionUID = 1L;

    private final Distance mDirectDistance;
    private final Distance mHorizontalDistance;
    private final Distance mVerticalDistance;

    /**
     * Constructs a new MeasurementChangedEvent object with the specified location measurement and updated distances.
     *
     * @param locationDistanceMeasurement location measurement for event notifications
     * @param directDistance {@link Distance} new direct distance
     * @param horizontalDistance {@link Distance} new horizontal distance
     * @param verticalDistance {@link Distance} new vertical distance
     */
    MeasurementChangedEvent(LocationDistanceMeasurement locationDistanceMeasurement,
        Distance directDistance, Distance horizontalDistance, Distance verticalDistance) {
      super(locationDistanceMeasurement);

      // The distances are fixed at construction and reflect the values passed by the native
      // callback, not later state.
      mDirectDistance = directDistance;
      mHorizontalDistance = horizontalDistance;
      mVerticalDistance = verticalDistance;
    }

    /**
     * Returns the new direct distance.
     *
     * @return direct distance
     */
    public final Distance getDirectDistance() {
      return mDirectDistance;
    }

    /**
     * Returns the new horizontal distance.
     *
     * @return horizontal distance
     */
    public final Distance getHorizontalDistance() {
      return mHorizontalDistance;
    }

    /**
     * Returns the new vertical distance.
     *
     * @return vertical distance
     */
    public final Distance getVerticalDistance() {
      return mVerticalDistance;
    }

    /**
     * Narrows the return type so listeners need no cast; the cast holds because the only constructor
     * takes a LocationDistanceMeasurement.
     */
    @Override
    public final LocationDistanceMeasurement getSource() {
      return (LocationDistanceMeasurement) super.getSource();
    }
  }

  /**
   * Interface for distance measurement information change event listeners.
   */
  public interface MeasurementChangedListener extends EventListener {

    /**
     * Called when a direct, horizontal and vertical distances are updated. The information is provided in the {@link
     * LocationDistanceMeasurement.MeasurementChangedEvent} object.
     *
     * @param event object with measurement information for the event.
     */
    void measurementChanged(LocationDistanceMeasurement.MeasurementChangedEvent event);
  }
}
