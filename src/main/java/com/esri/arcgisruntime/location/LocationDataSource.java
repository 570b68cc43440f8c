package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.RunnableExecutionList;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.CoreErrorChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreLocation;
import com.esri.arcgisruntime.internal.jni.CoreLocationDataSource;
import com.esri.arcgisruntime.internal.jni.CoreLocationDataSourceHeadingChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreLocationDataSourceLocationChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreLocationDataSourceStatusChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreLocationSourcePropertiesKeys;
import com.esri.arcgisruntime.internal.jni.CoreStartCallbackCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreStopCallbackCallbackListener;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;

import java.util.Calendar;
import java.util.Collections;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A base class for implementing location providers.
 */

public abstract class LocationDataSource {

  // All listeners for callbacks provided by LocationDataSource
  private final List<ListenerRunner<LocationChangedListener, LocationChangedEvent>> mLocationChangedRunners = new CopyOnWriteArrayList<>();
  private final List<ListenerRunner<HeadingChangedListener, HeadingChangedEvent>> mHeadingChangedRunners = new CopyOnWriteArrayList<>();
  private final List<ListenerRunner<StatusChangedListener, StatusChangedEvent>> mStatusChangedRunners = new CopyOnWriteArrayList<>();
  private final List<ListenerRunner<ErrorChangedListener, ErrorChangedEvent>> mErrorChangedRunners = new CopyOnWriteArrayList<>();

  // Executes any runnables to perform when LocationDataSource transitions to STARTED or FAILED_TO_START state
  private final RunnableExecutionList mRunnableDoneListeners;

  // Callbacks from Core
  private final CoreStopCallbackCallbackListener mCoreStopCallbackListener;
  private final CoreStartCallbackCallbackListener mCoreStartCallbackListener;
  private final CoreLocationDataSourceLocationChangedCallbackListener mCoreLocationChangedCallbackListener;
  private final CoreLocationDataSourceHeadingChangedCallbackListener mCoreHeadingChangedCallbackListener;
  private final CoreLocationDataSourceStatusChangedCallbackListener mCoreStatusChangedCallbackListener;
  private final CoreErrorChangedCallbackListener mCoreErrorChangedCallbackListener;

  // Underlying dispatcher implementation
  private final CoreLocationDataSource mCoreLocationDataSource;

  // The last location that was reported to location change listeners
  private Location mLastKnownLocation;

  /**
   * Instantiates a new location provider.
   */
  public LocationDataSource() {
    this(new CoreLocationDataSource());
  }

  /**
   * Every Core callback is registered here, before the object is published. Each listener is kept
   * in a final field so it stays reachable for as long as this source lives, since Core holds the
   * callback across the JNI boundary.
   */
  protected LocationDataSource(final CoreLocationDataSource coreLocationDataSource) {
    mCoreLocationDataSource = coreLocationDataSource;

    mRunnableDoneListeners = new RunnableExecutionList();

    mCoreStartCallbackListener = new StartCallbackListenerRunner();
    mCoreLocationDataSource.setLocationDataSourceStartCallback(mCoreStartCallbackListener);

    // Core calls this when a stop is requested. handleStop must eventually be called, or Core
    // stays in STOPPING.
    mCoreStopCallbackListener = () -> onCoreDataSourceStopped();
    mCoreLocationDataSource.setLocationDataSourceStopCallback(mCoreStopCallbackListener);

    // Core hands back its own location type, and it is wrapped in a public Location before
    // listeners see it.
    mCoreLocationChangedCallbackListener =
        location -> notifyLocationChangedListeners(
            CoreTypeConverterUtil.convertToPublic(location)
        );
    mCoreLocationDataSource.setLocationChangedCallback(mCoreLocationChangedCallbackListener);

    mCoreHeadingChangedCallbackListener = heading -> notifyHeadingChangedListeners(heading);
    mCoreLocationDataSource.setHeadingChangedCallback(mCoreHeadingChangedCallbackListener);

    mCoreStatusChangedCallbackListener =
        status -> {
          // Converted once so that notification, done execution and reset all act on the same
          // public status value.
          Status publicStatus = CoreTypeConverterUtil.convertToPublic(status);
          notifyStatusChangedListeners(publicStatus);
          // Done runnables fire only for STARTED and FAILED_TO_START. They run after status
          // listeners, so those listeners observe the new status before anything waiting on start
          // completion resumes.
          executeDoneListeners(publicStatus);
          // Reset runs last, after listeners and done runnables have seen the new status, so a
          // status listener reacting to STOPPED or FAILED_TO_START still finds the done list
          // unreset. It clears the cached last known location, so a later start only replays a
          // location set after this point.
          reset(publicStatus);
        };
    mCoreLocationDataSource.setStatusChangedCallback(mCoreStatusChangedCallbackListener);

    mCoreErrorChangedCallbackListener = e -> notifyErrorChangedListeners(convertToThrowable(e));
    mCoreLocationDataSource.setErrorChangedCallback(mCoreErrorChangedCallbackListener);
  }

  /**
   * Called when the location data source receives a request to start.
   */
  protected abstract void onStart();

  /**
   * Starts the location data source asynchronously.
   *
   * @return Future task
   */
  public final ListenableFuture<Void> startAsync() {

    // Core completes the start task. The element it yields carries nothing useful, so the future
    // resolves to null.
    return new CoreTaskListenableFuture<Void>(mCoreLocationDataSource.startAsync()) {
      @Override
      protected Void convertElement(CoreElement element) {
        return null;
      }
    };
  }

  /**
   * Adds a new listener for location change events.
   *
   * @param listener listener to add
   */
  public final void addLocationChangedListener(LocationChangedListener listener) {

    // Null is rejected up front, because a null listener would otherwise fail only when an event
    // is dispatched. Adding the same listener twice registers it twice, and it is then called
    // twice per event.
    Check.throwIfNull(listener, "listener");
    mLocationChangedRunners.add(new ListenerRunner<LocationChangedListener, LocationChangedEvent>(listener) {
      @Override
      protected void onRun(LocationChangedEvent event) {
        listener.locationChanged(event);
      }
    });
  }

  /**
   * Removes a listener for location change events.
   *
   * @param listener listener to remove
   */
  public final boolean removeLocationChangedListener(LocationChangedListener listener) {

    // Returns false when the listener was never registered.
    return ListenerRunner.removeListener(mLocationChangedRunners, listener);
  }

  /**
   * Adds a new listener for heading change events.
   *
   * @param listener listener to add
   */
  public final void addHeadingChangedListener(HeadingChangedListener listener) {

    Check.throwIfNull(listener, "listener");
    mHeadingChangedRunners.add(new ListenerRunner<HeadingChangedListener, HeadingChangedEvent>(listener) {
      @Override
      protected void onRun(HeadingChangedEvent event) {
        listener.headingChanged(event);
      }
    });
  }

  /**
   * Removes a listener for heading change events.
   *
   * @param listener listener to remove
   */
  public final boolean removeHeadingChangedListener(HeadingChangedListener listener) {

    return ListenerRunner.removeListener(mHeadingChangedRunners, listener);
  }

  /**
   * Adds a new listener for status change events.
   *
   * @param listener listener to add
   */
  public final void addStatusChangedListener(StatusChangedListener listener) {

    Check.throwIfNull(listener, "listener");
    mStatusChangedRunners.add(new ListenerRunner<StatusChangedListener, StatusChangedEvent>(listener) {
      @Override
      protected void onRun(StatusChangedEvent event) {
        listener.statusChanged(event);
      }
    });
  }

  /**
   * Removes a listener for status change events.
   *
   * @param listener listener to remove
   */
  public final boolean removeStatusChangedListener(StatusChangedListener listener) {

    return ListenerRunner.removeListener(mStatusChangedRunners, listener);
  }

  /**
   * Adds a new listener for error change events.
   *
   * @param listener listener to add
   */
  public final void addErrorChangedListener(ErrorChangedListener listener) {

    Check.throwIfNull(listener, "listener");
    mErrorChangedRunners.add(new ListenerRunner<ErrorChangedListener, ErrorChangedEvent>(listener) {
      @Override
      protected void onRun(ErrorChangedEvent event) {
        listener.errorChanged(event);
      }
    });
  }

  /**
   * Removes a listener for error change events.
   *
   * @param listener listener to remove
   */
  public final boolean removeErrorChangedListener(ErrorChangedListener listener) {

    return ListenerRunner.removeListener(mErrorChangedRunners, listener);
  }

  /**
   * Gets the error associated with the current status.
   *
   * @return error
   */
  public final Throwable getError() {

    return convertToThrowable(mCoreLocationDataSource.getError());
  }

  /**
   * Gets the current status of the location data source.
   *
   * @return current status
   */
  public final Status getStatus() {

    return CoreTypeConverterUtil.convertToPublic(mCoreLocationDataSource.getStatus());
  }

  /**
   * Notifies the provider that it has successfully started, or failed to start.
   *
   * @param error error that occurred when starting (<code>null</code> for success)
   */
  protected final void onStartCompleted(Throwable error) {

    // Core is told of the outcome first. The cached location is replayed only on success, and only
    // after handleStart, because updateLocation drops anything sent while Core does not report
    // itself as started.
    mCoreLocationDataSource.handleStart(error);

    // A failed start keeps the cached location here. It is cleared by the FAILED_TO_START status
    // callback through reset.
    if (error == null && mLastKnownLocation != null) {
      updateLocation(mLastKnownLocation);
    }
  }

  /**
   * Sets the most recent location emitted by the location data source.  Upon successful completion of the startAsync
   * method, the location data source will update any registered {@link LocationChangedListener}s with the provided
   * location information.
   *
   * @param location the most recent location received
   */
  protected final void setLastKnownLocation(Location location) {

    // This only caches the location. Nothing is sent to listeners until onStartCompleted succeeds,
    // and the cache is cleared on STOPPED or FAILED_TO_START.
    mLastKnownLocation = location;
  }

  /**
   * Stops the location data source asynchronously.
   *
   * @return Future object
   */
  public final ListenableFuture<Void> stopAsync() {

    return new CoreTaskListenableFuture<Void>(mCoreLocationDataSource.stopAsync()) {
      @Override
      protected Void convertElement(CoreElement element) {
        return null;
      }
    };
  }

  /**
   * Called when the location data source receives a request to stop.
   */
  protected abstract void onStop();

  /**
   * Updates the heading.
   *
   * @param heading heading
   */
  protected final void updateHeading(double heading) {

    // Headings sent while the source is not started are silently dropped rather than queued. NaN
    // is replaced with 0, so a sensor with no heading reports north instead of an undefined value.
    if (mCoreLocationDataSource.getStarted()) {
      mCoreLocationDataSource
          .updateHeading(Double.isNaN(heading) ? 0 : heading);
    }
  }

  /**
   * Updates the location.
   *
   * @param location location
   */
  protected final void updateLocation(Location location) {

    // A null location is ignored without error. This also makes the replay in onStartCompleted a
    // no-op when no location was cached.
    if (location == null) {
      return;
    }

    // As with headings, locations pushed before start completes or after stop are discarded. Use
    // setLastKnownLocation to have one delivered once the start succeeds.
    if (mCoreLocationDataSource.getStarted()) {
      mCoreLocationDataSource
          .updateLocation(location.getInternal());
    }
  }

  // Notifies all listeners of a location change event
  private void notifyLocationChangedListeners(Location location) {

    // The event object is built only when at least one listener is registered. The copy-on-write
    // list lets listeners be added or removed while a notification is iterating, without affecting
    // the snapshot being iterated.
    if (!mLocationChangedRunners.isEmpty()) {
      LocationChangedEvent event = new LocationChangedEvent(this, location);
      for (ListenerRunner runner : mLocationChangedRunners) {
        runner.run(event);
      }
    }
  }

  // Notifies all listeners of a heading change event
  private void notifyHeadingChangedListeners(double heading) {

    if (!mHeadingChangedRunners.isEmpty()) {
      HeadingChangedEvent event = new HeadingChangedEvent(this, heading);
      for (ListenerRunner runner : mHeadingChangedRunners) {
        runner.run(event);
      }
    }
  }

  // Notifies all listeners of a status change event
  private void notifyStatusChangedListeners(Status status) {

    if (!mStatusChangedRunners.isEmpty()) {
      StatusChangedEvent event = new StatusChangedEvent(this, status);
      for (ListenerRunner runner : mStatusChangedRunners) {
        runner.run(event);
      }
    }
  }

  // Executes all listeners of an error occurring
  private void notifyErrorChangedListeners(Throwable error) {

    if (!mErrorChangedRunners.isEmpty()) {
      ErrorChangedEvent event = new ErrorChangedEvent(this, error);
      for (ListenerRunner runner : mErrorChangedRunners) {
        runner.run(event);
      }
    }
  }

  // Executes any runnables for when the location data source transitions to STARTED or FAILED_TO_START state
  private void executeDoneListeners(Status newStatus) {

    switch (newStatus) {
    case STARTED:
    case FAILED_TO_START:
      // Falling into default is harmless because default only breaks. Every other status leaves
      // the done list untouched.
      mRunnableDoneListeners.execute();
    default:
      break;
    }
  }

  // Resets the LocationDataSource when the underlying source transitions into STOPPED or FAILED_TO_START state
  private void reset(Status newStatus) {

    if (newStatus == Status.STOPPED || newStatus == Status.FAILED_TO_START) {
      // Reset the last location and reset the internal runnable execution list.
      // Note the status listeners are *NOT* cleared.
      mLastKnownLocation = null;
      // Resetting the done list lets runnables registered for a later start run again on the next
      // STARTED or FAILED_TO_START.
      mRunnableDoneListeners.reset();
    }
  }

  // Converts a core error to a throwable object
  private Throwable convertToThrowable(CoreError error) {

    Throwable result = null;
    if (error != null) {
      Object userDefinedFailure;
      // A Throwable the subclass passed to onStartCompleted comes back from Core as the user
      // defined failure and is returned as the same object. Only errors raised inside Core are
      // wrapped in a new ArcGISRuntimeException. A null Core error maps to null, meaning no error.
      if ((userDefinedFailure = error.getUserDefinedFailure()) != null) {
        result = (Throwable) userDefinedFailure;
      } else {
        result = ArcGISRuntimeException.createFromInternal(error);
      }
    }
    return result;
  }

  private void onCoreDataSourceStopped() {

    // Core's stop request is handed to the default executor, so the subclass onStop never runs on
    // the calling Core thread. handleStop is called only after onStop returns, so the STOPPED
    // state is not reached until the subclass has finished its own shutdown.
    ThreadPools.getDefaultExecutorService().execute(
        () -> {
          onStop();
          // Signal that we are in the STOPPED state
          mCoreLocationDataSource.handleStop();
        }
    );
  }

  /**
   * Gets the internal JNI layer that should be only used in implementing classes
   * 
   * @return the internal JNI layer
   */
  public final CoreLocationDataSource getInternal() {

    return mCoreLocationDataSource;
  }

  // Runs onStart on the default executor when Core requests a start
  private class StartCallbackListenerRunner implements CoreStartCallbackCallbackListener {

    @Override
    public void startCallback() {
      // onStart is moved onto the default executor for the same reason as onStop. The subclass
      // must later call onStartCompleted, from any thread, to let Core leave the STARTING state.
      ThreadPools.getDefaultExecutorService().execute(
          () -> onStart()
      );
    }
  }

  /**
   * Possible states of the location data source.
   */
  public enum Status {
    /**
     * The location data source is stopped.
     */
    STOPPED,
    /**
     * The location data source is starting.
     */
    STARTING,
    /**
     * The location data source has started.
     */
    STARTED,
    /**
     * The location data source is stopping.
     */
    STOPPING,
    /**
     * The location data source failed to start.
     */
    FAILED_TO_START
  }

  /**
   * Bundle of system immutable properties reported from a location data source.
   */
  public static class Location {

    /**
     * These constants are plain strings. Compare them with the value stored under
     * KEY_POSITION_SOURCE.
     */
    public static final String POSITION_SOURCE_GNSS = "GNSS";
    public static final String POSITION_SOURCE_WIFI = "WIFI";
    public static final String POSITION_SOURCE_CELL = "CELL";
    public static final String POSITION_SOURCE_BLUETOOTH = "BLE";

    /**
     * The key to retrieve the location provider name stored in the
     * {@link Location#getAdditionalSourceProperties()} dictionary.
     */
    public static final String KEY_POSITION_SOURCE =
        CoreLocationSourcePropertiesKeys.getPositionSource();

    /**
     * The key to retrieve the satellite count stored in the {@link Location#getAdditionalSourceProperties()}
     * dictionary.
     */
    public static final String KEY_SATELLITE_COUNT =
        CoreLocationSourcePropertiesKeys.getSatelliteCount();

    /**
     * The key to retrieve the floor stored in the {@link Location#getAdditionalSourceProperties()} dictionary.
     */
    public static final String KEY_FLOOR =
        CoreLocationSourcePropertiesKeys.getFloor();

    /**
     * The key to retrieve the transmitter count stored in the {@link Location#getAdditionalSourceProperties()}
     * dictionary.
     */
    public static final String KEY_TRANSMITTER_COUNT =
        CoreLocationSourcePropertiesKeys.getTransmitterCount();

    private final CoreLocation mCoreLocation;
    private Point mPosition;
    private Calendar mTimeStamp;
    private Map<String, Object> mAdditionalSourceProperties;

    /**
     * This wraps an existing Core location. Position, timestamp and properties are left null and
     * filled in lazily by their getters.
     */
    protected Location(CoreLocation loc) {

      if (loc == null) {
        throw new IllegalArgumentException(
            String.format("Parameter %s must not be null", "coreLocation")
        );
      }

      mCoreLocation = loc;
    }

    /**
     * Constructs a simple location.
     *
     * @param position Point at which this location was produced
     */
    public Location(Point position) {

      // The defaults follow the seven-argument constructor. NaN horizontal accuracy is stored as
      // 0, so new Location(p) has course 0, horizontal accuracy 0, vertical accuracy 0, speed 0,
      // is not last known, and has no timestamp.
      this(position, 0.0, Double.NaN, 0.0, 0.0, false, null);
    }

    /**
     * Constructs a simple location.
     *
     * @param position Point at which this Location was produced
     * @param direction Direction of travel in degrees
     * @param accuracy Radius of uncertainty for the location, measured in meters
     * @param isLastKnown Flag for whether the location is a last known location or not
     * @param speed Speed of the entity that produced the location in meters per second
     */
    public Location(Point position, double direction, double accuracy, double speed, boolean isLastKnown) {

      // The single accuracy value becomes the horizontal accuracy, and vertical accuracy is set to
      // NaN. For example, accuracy 5.0 gives horizontal accuracy 5.0 and vertical accuracy NaN.
      this(position, direction, accuracy, Double.NaN, speed, isLastKnown, null);
    }

    /**
     * Constructs a location provider specifying all properties, except for the additional source properties dictionary
     * which is set to null.
     *
     * @param position Point at which this Location was produced
     * @param direction Direction of travel in degrees
     * @param horizontalAccuracy Radius of uncertainty for the location, measured in meters
     * @param verticalAccuracy Uncertainty of the altitude value in the position parameter, measured in meters
     * @param speed Speed of the entity that produced the location in meters per second
     * @param isLastKnown Flag for whether the location is a last known location or not
     * @param timeStamp The time when the Location reported by the LocationProvider was generated
     */
    public Location(
        Point position,
        double direction,
        double horizontalAccuracy,
        double verticalAccuracy,
        double speed,
        boolean isLastKnown,
        Calendar timeStamp) {

      // A position without a spatial reference is rejected as well as a null one, before anything
      // is handed to Core.
      Check.throwIfNull(position, "position");
      Check.throwIfNull(position.getSpatialReference(), "spatialReference");

      // Create reference to avoid re-creating when access position
      mPosition = position;
      mTimeStamp = timeStamp;
      // NaN direction, horizontal accuracy and speed are stored as 0. Vertical accuracy keeps NaN,
      // so "unknown altitude accuracy" stays distinguishable.
      mCoreLocation =
          new CoreLocation(
              CoreTypeConverterUtil.convertToInternal(timeStamp),
              position.getInternal(),
              Double.isNaN(direction) ? 0.0 : direction, // NaN is replaced with 0
              Double.isNaN(horizontalAccuracy) ? 0.0 : horizontalAccuracy, // Similar changes for horizontal accuracy
              verticalAccuracy,
              Double.isNaN(speed) ? 0.0 : speed, // Similar changes for speed
              isLastKnown
          );
    }

    /**
     * Constructs a location provider.
     *
     * @param position Point at which this location was produced
     * @param direction Direction of travel in degrees
     * @param horizontalAccuracy Radius of uncertainty for the location, measured in meters
     * @param verticalAccuracy Uncertainty of the altitude value in the position parameter, measured in meters
     * @param speed Speed of the entity that produced the location in meters per second
     * @param isLastKnown Flag for whether the location is a last known location or not
     * @param timeStamp The time when the Location reported by the LocationProvider was produced
     * @param additionalSourceProperties Location source's extra information
     */
    public Location(
        Point position,
        double direction,
        double horizontalAccuracy,
        double verticalAccuracy,
        double speed,
        boolean isLastKnown,
        Calendar timeStamp,
        Map<String, Object> additionalSourceProperties) {
      Check.throwIfNull(position, "position");
      Check.throwIfNull(position.getSpatialReference(), "spatialReference");

      // Create reference to avoid re-creating when accessing position
      mPosition = position;
      mTimeStamp = timeStamp;

      // A null map becomes an empty one, so Core always receives a dictionary. Unlike the
      // seven-argument constructor, numeric values here are passed to Core unchanged, including
      // NaN.
      if (additionalSourceProperties == null) {
        additionalSourceProperties = new HashMap<>();
      }

      mCoreLocation =
          new CoreLocation(
              CoreTypeConverterUtil.convertToInternal(timeStamp),
              position.getInternal(),
              direction,
              horizontalAccuracy,
              verticalAccuracy,
              speed,
              isLastKnown,
              CoreCollectionTypeConverterUtil.convertToInternal(
                  additionalSourceProperties, String.class, Object.class)
          );
    }

    /**
     * Gets the location source's extra information.
     *
     * @return an unmodifiable copy of the additional source properties
     */
    public Map<String, Object> getAdditionalSourceProperties() {
      // The dictionary is wrapped once on first access and then cached. Later calls return the
      // same unmodifiable view.
      if (mAdditionalSourceProperties == null) {
        mAdditionalSourceProperties =
            Collections.unmodifiableMap(
                new DictionaryImpl<String, Object>(mCoreLocation.getAdditionalSourceProperties())
            );
      }
      return mAdditionalSourceProperties;
    }

    /**
     * Gets the time when the Location reported by the LocationProvider was produced.
     *
     * @return the time when the Location reported by the LocationProvider was produced
     */
    public Calendar getTimeStamp() {
      // Built lazily from Core when not supplied at construction. A location created with a null
      // timestamp will take whatever Core reports for it here.
      if (mTimeStamp == null) {
        mTimeStamp = CoreTypeConverterUtil.convertToPublic(mCoreLocation.getTimestamp());
      }
      return mTimeStamp;
    }

    /**
     * Gets the direction of travel of the entity.
     *
     * @return the direction of travel in degrees
     */
    public double getCourse() {

      return mCoreLocation.getCourse();
    }

    /**
     * Gets uncertainty of the location as a distance value in meters.
     *
     * @return the radius of uncertainty for the location, measured in meters
     */
    public double getHorizontalAccuracy() {

      return mCoreLocation.getHorizontalAccuracy();
    }

    /**
     * Gets the uncertainty of the altitude value in the location as a distance value in meters.
     *
     * @return the uncertainty of the altitude value in the location, measured in meters
     */
    public double getVerticalAccuracy() {

      return mCoreLocation.getVerticalAccuracy();
    }

    /**
     * Gets the rate of change of the geographic location with respect to time.
     *
     * @return the speed of the entity that produced the location in meters per second
     */
    public double getVelocity() {

      return mCoreLocation.getVelocity();
    }

    /**
     * Gets the location coordinate.
     *
     * @return the Point at which this Location was produced
     */
    public Point getPosition() {
      // Converted from Core on first access only. Positions supplied to a constructor are returned
      // as the same object.
      if (mPosition == null) {
        mPosition = CoreTypeConverterUtil.convertToPublic(mCoreLocation.getPosition());
      }
      return mPosition;
    }

    /**
     * Gets whether the location is a last known location (as opposed to a current one).
     *
     * @return whether the location is a last known location or not
     */
    public boolean isLastKnown() {

      return mCoreLocation.getLastKnown();
    }

    /**
     * Gets the internal JNI layer that should be only used in implementing classes
     * 
     * @return the internal JNI layer
     */
    public CoreLocation getInternal() {

      return mCoreLocation;
    }

    /**
     * Creates an object from the internal JNI layer that is only to be used in implementing classes.
     *
     * @param internal the internal JNI layer
     * @return the created object
     */
    public static Location createFromInternal(CoreLocation internal) {

      // Null input yields null instead of throwing, unlike the protected constructor.
      if (internal != null) {
        return new Location(internal);
      }

      return null;
    }
  }

  /**
   * Status change event object - indicates the current status of the {@link LocationDataSource}.
   */
  public final class StatusChangedEvent extends EventObject {

    private final LocationDataSource mSource;
    private final Status mStatus;

    /**
     * Initializes a new instance of a {@link StatusChangedEvent}.
     *
     * @param locationDataSource object that ended running or failed to start
     * @param newStatus new status of location data source
     */
    public StatusChangedEvent(LocationDataSource locationDataSource, Status newStatus) {

      // The source is stored both in EventObject and in a typed field, so getSource can return
      // LocationDataSource without a cast.
      super(locationDataSource);
      mSource = locationDataSource;
      mStatus = newStatus;
    }

    @Override
    public final LocationDataSource getSource() {

      return mSource;
    }

    /**
     * Gets the new status of the location data source.
     *
     * @return new status
     */
    public final Status getStatus() {

      return mStatus;
    }
  }

  /**
   * Error change event object - indicates there was an error in the {@link LocationDataSource}.
   */
  public final class ErrorChangedEvent extends EventObject {

    private final LocationDataSource mSource;
    private final Throwable mThrowable;

    /**
     * Initializes a new instance of a {@link ErrorChangedEvent}.
     *
     * @param locationDataSource object that ended running or failed to start
     * @param error error
     */
    public ErrorChangedEvent(LocationDataSource locationDataSource, Throwable error) {

      super(locationDataSource);
      mSource = locationDataSource;
      mThrowable = error;
    }

    @Override
    public final LocationDataSource getSource() {

      return mSource;
    }

    /**
     * Gets the error that caused the location data source to stop running or fail to start.
     *
     * @return error or <code>null</code> if no error
     */
    public final Throwable getError() {

      return mThrowable;
    }
  }

  /**
   * Heading changed event object - indicates heading changed.
   */
  public final class HeadingChangedEvent extends EventObject {

    private final LocationDataSource mSource;
    private final double mHeading;

    /**
     * Initializes a new instance of a {@link HeadingChangedEvent}.
     *
     * @param locationDataSource object whose heading has changed
     * @param heading new heading
     */
    public HeadingChangedEvent(LocationDataSource locationDataSource, double heading) {

      super(locationDataSource);
      mSource = locationDataSource;
      mHeading = heading;
    }

    @Override
    public final LocationDataSource getSource() {

      return mSource;
    }

    /**
     * Gets the new heading.
     *
     * @return new heading heading
     */
    public final double getHeading() {

      return mHeading;
    }
  }

  /**
   * Location changed event object - indicates location changed.
   */
  public final class LocationChangedEvent extends EventObject {

    private final LocationDataSource mSource;
    private final Location mLocation;

    /**
     * Initializes a new instance of a {@link LocationChangedEvent}.
     *
     * @param locationDataSource object whose location has changed
     * @param location new location
     */
    public LocationChangedEvent(LocationDataSource locationDataSource, Location location) {

      super(locationDataSource);
      mSource = locationDataSource;
      mLocation = location;
    }

    @Override
    public final LocationDataSource getSource() {

      return mSource;
    }

    /**
     * Gets the new location.
     *
     * @return new location
     */
    public final Location getLocation() {

      return mLocation;
    }
  }

  /**
   * Listener for status change events raised by a {@link LocationDataSource}.
   */
  public static interface StatusChangedListener {

    /**
     * Callback for status change events.
     *
     * @param event containing new status
     */
    void statusChanged(StatusChangedEvent event);
  }

  /**
   * Listener for error change events raised by a {@link LocationDataSource}.
   */
  public static interface ErrorChangedListener {

    /**
     * Callback for error change events.
     *
     * @param event containing new error
     */
    void errorChanged(ErrorChangedEvent event);
  }

  /**
   * Listener for heading change events raised by a {@link LocationDataSource}.
   */
  public static interface HeadingChangedListener {

    /**
     * Callback for heading change events.
     *
     * @param event containing new heading
     */
    void headingChanged(HeadingChangedEvent event);
  }

  /**
   * Listener for location change events raised by a {@link LocationDataSource}.
   */
  public static interface LocationChangedListener {

    /**
     * Callback for location change events.
     *
     * @param event containing new location
     */
    void locationChanged(LocationChangedEvent event);
  }

}
