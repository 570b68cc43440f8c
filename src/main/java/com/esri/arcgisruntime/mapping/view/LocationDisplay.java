package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreAutoPanModeChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreLocationDisplay;
import com.esri.arcgisruntime.internal.jni.CoreLocationDisplayLocationChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreLocationDisplayStatusChangedCallbackListener;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.mapping.view.LocationDisplayImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.esri.arcgisruntime.symbology.Symbol;

import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.scene.image.Image;

/**
 * A graphic for displaying a location on the map.
 * <p>
 * The LocationDisplay uses a LocationDataSource that controls where and how the device's location is displayed on the
 * map. You can supply your own data source by passing it into LocationDisplay.setLocationDataSource().
 */
public final class LocationDisplay {

	/**
	 * Every public accessor and mutator forwards to this wrapper, and it is final, so one
	 * LocationDisplay stays bound to one implementation for its whole life.
	 */
	private final LocationDisplayImpl mLocationDisplayImpl;

	/**
	 * Copy-on-write lists let the core callbacks iterate a snapshot while listeners are added or
	 * removed on other threads, or from inside a listener, without a
	 * ConcurrentModificationException.
	 */
	private final List<ListenerRunner<AutoPanModeChangedListener, AutoPanModeChangedEvent>> mAutoPanModeChangedListenerRunners = new CopyOnWriteArrayList<>();
	private final List<ListenerRunner<DataSourceStatusChangedListener, DataSourceStatusChangedEvent>> mDataSourceStatusChangedListenerRunners = new CopyOnWriteArrayList<>();
	private final List<ListenerRunner<LocationChangedListener, LocationChangedEvent>> mLocationChangedListenerRunners = new CopyOnWriteArrayList<>();

	/**
	 * Callback for when autoPanMode of location display changes.
	 */
	private CoreAutoPanModeChangedCallbackListener mCoreAutoPanModeChangedCallbackListener = autoPanMode -> {
		// The emptiness check skips building an event and converting the core mode when nobody is
		// listening; events are never created for an empty list.
		if (!mAutoPanModeChangedListenerRunners.isEmpty()) {
			// One event object is shared by every listener for this change, so each listener sees
			// the same converted mode.
			final AutoPanModeChangedEvent event = new AutoPanModeChangedEvent(this, CoreTypeConverterUtil.convertToPublic(autoPanMode));
			for (final ListenerRunner<AutoPanModeChangedListener, AutoPanModeChangedEvent> autoPanModeChangedListenerRunner : mAutoPanModeChangedListenerRunners) {
				// Each runner decides how and where its wrapped listener is invoked; this loop
				// only hands out the event in registration order.
				autoPanModeChangedListenerRunner.run(event);
			}
		}
	};

	/**
	 * Callback for when status of location display changes.
	 */
	private CoreLocationDisplayStatusChangedCallbackListener mCoreLocationDisplayStatusChangedCallbackListener = started -> {
		// Without listeners no DataSourceStatusChangedEvent is made; the started flag from the
		// core is passed through as is.
		if (!mDataSourceStatusChangedListenerRunners.isEmpty()) {
			DataSourceStatusChangedEvent event = new DataSourceStatusChangedEvent(this, started);
			for (ListenerRunner<DataSourceStatusChangedListener, DataSourceStatusChangedEvent> dataSourceStatusChangedListenerRunner : mDataSourceStatusChangedListenerRunners) {
				dataSourceStatusChangedListenerRunner.run(event);
			}
		}
	};

	/**
	 * Callback for when location changes.
	 */
	private CoreLocationDisplayLocationChangedCallbackListener mCoreLocationChangedCallbackListener = locationInternal -> {
		// The conversion to a public Location happens only when at least one listener exists, so
		// changes with no listeners cost no conversion.
		if (!mLocationChangedListenerRunners.isEmpty()) {
			final LocationDataSource.Location location = com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil.convertToPublic(locationInternal);
			final LocationChangedEvent event = new LocationChangedEvent(this, location);
			for (final ListenerRunner<LocationChangedListener, LocationChangedEvent> locationChangedListenerRunner : mLocationChangedListenerRunners) {
				locationChangedListenerRunner.run(event);
			}
		}
	};

	/**
	 * Creates public LocationDisplay instance from internal core instance.
	 *
	 * @param coreLocationDisplay internal core instance
	 * @return public instance implementing LocationDisplay functionality
	 */
	public static LocationDisplay createFromInternal(CoreLocationDisplay coreLocationDisplay) {
		// A null core instance yields null rather than an exception, so callers must check the
		// result.
		return coreLocationDisplay != null ? new LocationDisplay(coreLocationDisplay) : null;
	}

	/**
	 * Constructs a public LocationDisplay instance with the specified impl LocationDisplayImpl instance.
	 *
	 * @param impl implementation of LocationDisplayImpl
	 */
	private LocationDisplay(final LocationDisplayImpl impl) {

		// A null impl is rejected before any field is set or callback is registered.
		Check.throwIfNull(impl, "locationDisplayImpl");

		mLocationDisplayImpl = impl;

		// Initialize the default picture marker symbols.
		initDefaultPictureMarkerSymbols();

		// set the listeners
		mLocationDisplayImpl.setAutoPanModeChangedCallback(mCoreAutoPanModeChangedCallbackListener);
		// Callbacks are registered after the default symbols are set, so the symbol setup in the
		// constructor runs before any core event can reach the listener lists.
		mLocationDisplayImpl.setStatusChangedCallback(mCoreLocationDisplayStatusChangedCallbackListener);
		mLocationDisplayImpl.setLocationChangedCallback(mCoreLocationChangedCallbackListener);
	}

	/**
	 * Constructs internal implementation LocationDisplayImpl
	 *
	 * @param coreInstance internal core instance
	 */
	LocationDisplay(CoreLocationDisplay coreInstance) {
		// Each public instance creates its own LocationDisplayImpl, so two wrappers over the same
		// core instance do not share listener lists.
		this(new LocationDisplayImpl(coreInstance));
	}

	/**
	 * Sets the LocationDataSource that controls where and how the device's location is displayed on the map.
	 *
	 * @param locationDataSource to set on location display
	 */
	public final void setLocationDataSource(LocationDataSource locationDataSource) {
		mLocationDisplayImpl.setLocationDataSource(locationDataSource);
	}

	/**
	 * The LocationDataSource that controls where and how the device's location is displayed on the map.
	 * <p>
	 * It can be changed by passing a LocationDataSource to {@link #setLocationDataSource(LocationDataSource)}.
	 *
	 * @return location data source by calling getter method
	 */
	public final LocationDataSource getLocationDataSource() {
		return mLocationDisplayImpl.getLocationDataSource();
	}

	/**
	 * Gets the current location.
	 *
	 * @return current location
	 */
	public final LocationDataSource.Location getLocation() {
		return mLocationDisplayImpl.getLocation();
	}

	/**
	 * Gets the current map location.
	 *
	 * @return map location
	 */
	public final Point getMapLocation() {
		return mLocationDisplayImpl.getMapLocation();
	}

	/**
	 * Gets the heading from north at the current location.
	 *
	 * @return heading
	 */
	public final double getHeading() {
		return mLocationDisplayImpl.getHeading();
	}

	/**
	 * Sets the default symbol used to display the current location.
	 *
	 * @param defaultSymbol to set on location display
	 */
	public final void setDefaultSymbol(Symbol defaultSymbol) {
		mLocationDisplayImpl.setDefaultSymbol(defaultSymbol);
	}

	/**
	 * Gets the default symbol used to display the current location.
	 *
	 * @return default symbol
	 */
	public final Symbol getDefaultSymbol() {
		return mLocationDisplayImpl.getDefaultSymbol();
	}

	/**
	 * Sets the ping animation symbol used to indicate the current location.
	 *
	 * @param symbol to set on location display
	 */
	public final void setPingAnimationSymbol(Symbol symbol) {
		mLocationDisplayImpl.setPingAnimationSymbol(symbol);
	}

	/**
	 * Gets the ping animation symbol used to indicate the current location.
	 *
	 * @return ping animation symbol
	 */
	public final Symbol getPingAnimationSymbol() {
		return mLocationDisplayImpl.getPingAnimationSymbol();
	}

	/**
	 * Sets the opacity of the location graphic: default (marker) symbol, accuracy ring graphic and indicate GPS fix
	 * graphic.
	 *
	 * @param opacity to set on location display
	 */
	public final void setOpacity(float opacity) {
		mLocationDisplayImpl.setOpacity(opacity);
	}

	/**
	 * Gets the opacity of the location graphic: default (marker) symbol, accuracy ring graphic and indicate GPS fix
	 * graphic.
	 *
	 * @return opacity
	 */
	public final float getOpacity() {
		return mLocationDisplayImpl.getOpacity();
	}

	/**
	 * Sets the visibility of the accuracy circle around the current location.
	 *
	 * @param showAccuracy to set on or off
	 */
	public final void setShowAccuracy(boolean showAccuracy) {
		mLocationDisplayImpl.setShowAccuracy(showAccuracy);
	}

	/**
	 * Indicates whether the accuracy circle around the current location is visible.
	 *
	 * @return <code>true</code> if accuracy circle visible else <code>false</code>
	 */
	public final boolean isShowAccuracy() {
		return mLocationDisplayImpl.isShowAccuracy();
	}

	/**
	 * Sets whether the position indicator does a ping animation to emphasize the position change indicated on the map.
	 *
	 * @param showPingAnimation to set on or off
	 */
	public final void setShowPingAnimation(boolean showPingAnimation) {
		mLocationDisplayImpl.setShowPingAnimation(showPingAnimation);
	}

	/**
	 * Indicates whether the pulsing of the position indicator is set to occur.
	 *
	 * @return <code>true</code> if pulsing is occur on position indicator else <code>false</code>
	 */
	public final boolean isShowPingAnimation() {
		return mLocationDisplayImpl.isShowPingAnimation();
	}

	/**
	 * Sets the symbol used to display the accuracy of the current location.
	 *
	 * @param symbol to set on location display
	 */
	public final void setAccuracySymbol(Symbol symbol) {
		mLocationDisplayImpl.setAccuracySymbol(symbol);
	}

	/**
	 * Gets the symbol used to display the accuracy of the current location.
	 *
	 * @return accuracy symbol
	 */
	public final Symbol getAccuracySymbol() {
		return mLocationDisplayImpl.getAccuracySymbol();
	}

	/**
	 * Sets the symbol used when the location is acquiring the current position.
	 *
	 * @param symbol to set on location display
	 */
	public final void setAcquiringSymbol(Symbol symbol) {
		mLocationDisplayImpl.setAcquiringSymbol(symbol);
	}

	/**
	 * Gets the symbol used when the location is acquiring the current position.
	 *
	 * @return acquiring symbol
	 */
	public final Symbol getAcquiringSymbol() {
		return mLocationDisplayImpl.getAcquiringSymbol();
	}

	/**
	 * Sets the mode used to automatically pan the map to keep the current location in view based on the given mode.
	 *
	 * @param autoPanMode to set on location display
	 */
	public final void setAutoPanMode(AutoPanMode autoPanMode) {
		mLocationDisplayImpl.setAutoPanMode(autoPanMode);
	}

	/**
	 * Gets the mode used to automatically pan the map to keep the current location in view based on the given mode.
	 *
	 * @return auto pan mode currently set
	 */
	public final AutoPanMode getAutoPanMode() {
		return mLocationDisplayImpl.getAutoPanMode();
	}

	/**
	 * Sets the initial zoom scale of the map when navigating to the initial location for the first time.
	 *
	 * @param zoomScale to set on location display
	 */
	public final void setInitialZoomScale(double zoomScale) {
		mLocationDisplayImpl.setInitialZoomScale(zoomScale);
	}

	/**
	 * Gets the initial zoom scale of the map when navigating to the initial location for the first time.
	 *
	 * @return initial zoom scale
	 */
	public final double getInitialZoomScale() {
		return mLocationDisplayImpl.getInitialZoomScale();
	}

	/**
	 * Gets the height factor of the navigation point. The height factor is used to alter the position at which the
	 * location is displayed compared to the actual location, relative to the center of the view and the view's height.
	 * The navigation point is the point at which the location is displayed so that it appears static even in
	 * navigation.
	 *
	 * @return navigation point height factor
	 */
	public final float getNavigationPointHeightFactor() {
		return mLocationDisplayImpl.getNavigationPointHeightFactor();
	}

	/**
	 * <p>
	 * Sets the height factor of the navigation point. The height factor is used to alter the position at which the
	 * location is displayed compared to the actual location, relative to the center of the view and the view's height.
	 * </p>
	 * <p>
	 * The navigation point is the point at which the location is displayed so that it appears static even in navigation,
	 * during AutoPanMode.NAVIGATION or AutoPanMode.COMPASS_NAVIGATION.
	 * </p>
	 *
	 * @param navigationPointHeightFactor to set on location display
	 */
	public final void setNavigationPointHeightFactor(float navigationPointHeightFactor) {
		mLocationDisplayImpl.setNavigationPointHeightFactor(navigationPointHeightFactor);
	}

	/**
	 * <p>
	 * Sets the factor at which the map will be allowed to wander before automatically recentering.
	 * </p>
	 * <p>
	 * During an automatic pan mode of RECENTER, NAVIGATION or COMPASS_NAVIGATION the user can wander the data to
	 * see more of the map. After a certain amount of wandering, the map automatically returns to the default position.
	 * This property sets that factor, based on the percent of the MapView extent.
	 * </p>
	 *
	 * @param wanderExtentFactor to set on location display
	 */
	public final void setWanderExtentFactor(float wanderExtentFactor) {
		mLocationDisplayImpl.setWanderExtentFactor(wanderExtentFactor);
	}

	/**
	 * Gets the factor at which the map will be allowed to wander before automatically recentering.
	 *
	 * @return wander extent factor
	 */
	public final float getWanderExtentFactor() {
		return mLocationDisplayImpl.getWanderExtentFactor();
	}

	/**
	 * Sets whether the course symbol is used when the location display is moving.
	 *
	 * @param useCourseSymbolOnMovement enable to use or disable to suppress
	 */
	public final void setUseCourseSymbolOnMovement(boolean useCourseSymbolOnMovement) {
		mLocationDisplayImpl.setUseCourseSymbolOnMovement(useCourseSymbolOnMovement);
	}

	/**
	 * Indicates whether the course symbol is used when the location display is moving.
	 *
	 * @return <code>true</code> if location display course symbol is used else <code>false</code>
	 */
	public final boolean isUseCourseSymbolOnMovement() {
		return mLocationDisplayImpl.isUseCourseSymbolOnMovement();
	}

	/**
	 * Sets the symbol used as the location symbol when the device is moving.
	 *
	 * @param symbol to set on location display
	 */
	public final void setCourseSymbol(Symbol symbol) {
		mLocationDisplayImpl.setCourseSymbol(symbol);
	}

	/**
	 * Gets the symbol used as the location symbol when the device is moving.
	 *
	 * @return course symbol
	 */
	public final Symbol getCourseSymbol() {
		return mLocationDisplayImpl.getCourseSymbol();
	}

	/**
	 * Sets the symbol used as the location symbol when the location display heading is changing.
	 *
	 * @param symbol to set on location display
	 */
	public final void setHeadingSymbol(Symbol symbol) {
		mLocationDisplayImpl.setHeadingSymbol(symbol);
	}

	/**
	 * Gets the symbol used as the location symbol when the location display heading is changing.
	 *
	 * @return heading symbol
	 */
	public final Symbol getHeadingSymbol() {
		return mLocationDisplayImpl.getHeadingSymbol();
	}

	/**
	 * <p>
	 * Sets whether the location symbol is visible.
	 * </p>
	 * <p>
	 * This property controls the visibility of the location symbol indicating the user's location.
	 * </p>
	 *
	 * @param showLocation to set location display
	 */
	public final void setShowLocation(boolean showLocation) {
		mLocationDisplayImpl.setShowLocation(showLocation);
	}

	/**
	 * <p>
	 * Indicates whether the location symbol is visible.
	 * </p>
	 * <p>
	 * This property controls the visibility of the location symbol indicating the user's location.
	 * </p>
	 *
	 * @return <code>true</code> if location is showing else <code>false</code>
	 */
	public final boolean isShowLocation() {
		return mLocationDisplayImpl.isShowLocation();
	}

	/**
	 * Adds a listener that is called when the value of the AutoPanMode property changes.
	 *
	 * @param autoPanModeChangedListener to add
	 */
	public final void addAutoPanModeChangedListener(final AutoPanModeChangedListener autoPanModeChangedListener) {

		// Null listeners are refused here so the dispatch loop never has to guard against a null
		// target.
		Check.throwIfNull(autoPanModeChangedListener, "autoPanModeChangedListener");

		// Adding the same listener twice adds two runners, so it would be notified twice per
		// change.
		mAutoPanModeChangedListenerRunners.add(new ListenerRunner<AutoPanModeChangedListener, AutoPanModeChangedEvent>(autoPanModeChangedListener) {
			@Override
			protected void onRun(AutoPanModeChangedEvent event) {
				autoPanModeChangedListener.onAutoPanModeChanged(event);
			}
		});
	}

	/**
	 * Removes an existing AutoPanModeChangedListener that was registered with this object through
	 * {@link #addAutoPanModeChangedListener(AutoPanModeChangedListener)}.
	 *
	 * @param autoPanModeChangedListener to remove
	 * @return <code>true</code> if the AutoPanModeChangedListener is successfully removed else <code>false</code>
	 */
	public final boolean removeAutoPanModeChangedListener(final AutoPanModeChangedListener autoPanModeChangedListener) {
		Check.throwIfNull(autoPanModeChangedListener, "autoPanModeChangedListener");
		// Removal matches on the wrapped listener inside each runner, not on the runner, since
		// callers never see the runner objects.
		return ListenerRunner.removeListener(mAutoPanModeChangedListenerRunners, autoPanModeChangedListener);
	}

	/**
	 * Adds a listener that is called each time the location changes.
	 *
	 * @param locationChangedListener to add
	 */
	public final void addLocationChangedListener(final LocationChangedListener locationChangedListener) {

		// Same null rule as the other add methods; a null listener throws instead of being stored.
		Check.throwIfNull(locationChangedListener, "locationChangedListener");

		mLocationChangedListenerRunners.add(new ListenerRunner<LocationChangedListener, LocationChangedEvent>(locationChangedListener) {
			@Override
			protected void onRun(LocationChangedEvent event) {
				locationChangedListener.onLocationChanged(event);
			}
		});
	}

	/**
	 * Removes an existing LocationChangedListener that was registered with this object through
	 * {@link #addLocationChangedListener(LocationChangedListener)}.
	 *
	 * @param locationChangedListener to remove
	 * @return <code>true</code> if the LocationChangedListener is successfully removed else <code>false</code>
	 */
	public final boolean removeLocationChangedListener(final LocationChangedListener locationChangedListener) {
		Check.throwIfNull(locationChangedListener, "locationChangedListener");
		return ListenerRunner.removeListener(mLocationChangedListenerRunners, locationChangedListener);
	}

	/**
	 * Adds a listener that is called each time the location data source's status changes.
	 *
	 * @param dataSourceStatusChangedListener to add
	 */
	public final void addDataSourceStatusChangedListener(final DataSourceStatusChangedListener dataSourceStatusChangedListener) {
		Check.throwIfNull(dataSourceStatusChangedListener, "dataSourceStatusChangedListener");

		// The runner captures the listener so removeDataSourceStatusChangedListener can later find
		// it by that reference.
		mDataSourceStatusChangedListenerRunners.add(new ListenerRunner<DataSourceStatusChangedListener, DataSourceStatusChangedEvent>(dataSourceStatusChangedListener) {
			@Override
			protected void onRun(DataSourceStatusChangedEvent event) {
				dataSourceStatusChangedListener.onStatusChanged(event);
			}
		});

	}

	/**
	 * Removes an existing DataSourceStatusChangedListener that was registered with this object through
	 * {@link #addDataSourceStatusChangedListener(DataSourceStatusChangedListener)}.
	 *
	 * @param dataSourceStatusChangedListener to remove
	 * @return <code>true</code> if the DataSourceStatusChangedListener is successfully removed else <code>false</code>
	 */
	public final boolean removeDataSourceStatusChangedListener(final DataSourceStatusChangedListener dataSourceStatusChangedListener) {
		Check.throwIfNull(dataSourceStatusChangedListener, "dataSourceStatusChangedListener");
		return ListenerRunner.removeListener(mDataSourceStatusChangedListenerRunners, dataSourceStatusChangedListener);
	}

	/**
	 * Starts gathering position updates.
	 */
	public final void startAsync() {
		mLocationDisplayImpl.startAsync();
	}

	/**
	 * Stops gathering position updates.
	 */
	public final void stop() {
		mLocationDisplayImpl.stop();
	}

	/**
	 * Indicates whether the LocationDisplay is gathering position updates.
	 *
	 * @return <code>true</code> if location display started else <code>false</code>
	 */
	public final boolean isStarted() {
		return mLocationDisplayImpl.isStarted();
	}

	/**
	 * Event object for the AutoPanModeChanged event of an {@link AutoPanModeChangedListener}.
	 */
	public static final class AutoPanModeChangedEvent extends EventObject {

		private static final long serialVersionUID = 1L;

		/**
		 * Despite its name, this field holds the public LocationDisplay that raised the event, the
		 * same object given to the superclass.
		 */
		private final LocationDisplay mLocationDisplayImpl;
		private final AutoPanMode mAutoPanMode;

		/**
		 * Constructs an AutoPanModeChangedEvent object.
		 *
		 * @param source   LocationDisplay
		 * @param autoPanMode last auto pan mode
		 */
		public AutoPanModeChangedEvent(LocationDisplay source, AutoPanMode autoPanMode) {
			super(source);
			mLocationDisplayImpl = source;
			mAutoPanMode = autoPanMode;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public final LocationDisplay getSource() {
			// Returns the typed source so callers need no cast from the Object returned by
			// EventObject.
			return mLocationDisplayImpl;
		}

		/**
		 * Gets the auto pan mode.
		 *
		 * @return auto pan mode
		 */
		public final AutoPanMode getAutoPanMode() {
			return mAutoPanMode;
		}
	}

	/**
	 * AutoPanModeChangedListener will be called when the auto pan mode changes.
	 */
	public interface AutoPanModeChangedListener {

		/**
		 * Listener function that will be called when the auto pan mode changes.
		 *
		 * @param autoPanModeChangedEvent fired by the event
		 */
		void onAutoPanModeChanged(AutoPanModeChangedEvent autoPanModeChangedEvent);
	}

	/**
	 * Event object for the DataSourceStatusChanged event of a {@link DataSourceStatusChangedListener}.
	 */
	public static final class DataSourceStatusChangedEvent extends EventObject {

		private static final long serialVersionUID = 1L;

		private final LocationDisplay mLocationDisplay;
		private final boolean mStarted;

		/**
		 * Constructs a DataSourceStatusChangedEvent object.
		 *
		 * @param source  LocationDisplay
		 * @param started true if started, else false
		 */
		public DataSourceStatusChangedEvent(LocationDisplay source, boolean started) {
			super(source);
			mLocationDisplay = source;
			mStarted = started;
		}

		@Override
		public final LocationDisplay getSource() {
			return mLocationDisplay;
		}

		/**
		 * Indicates whether the location display is started.
		 *
		 * @return true if it is started else false
		 */
		public final boolean isStarted() {
			return mStarted;
		}

		/**
		 * Gets the error of the location data source.
		 *
		 * @return error throwable object
		 */
		public final Throwable getError() {
			// The error is read live from the current data source when asked, not captured when
			// the event was made; it can differ if the source was replaced, and throws if the data
			// source is null.
			return getSource().getLocationDataSource().getError();
		}
	}

	/**
	 * DataSourceStatusChangedListener will be called when the data source status changes.
	 */
	public interface DataSourceStatusChangedListener {

		/**
		 * Listener function that will be called when the data source status changes.
		 *
		 * @param dataSourceStatusChangedEvent fired by the event
		 */
		void onStatusChanged(DataSourceStatusChangedEvent dataSourceStatusChangedEvent);
	}

	/**
	 * Event object for the LocationChanged event of a {@link LocationChangedListener}.
	 */
	public static final class LocationChangedEvent extends EventObject {

		private static final long serialVersionUID = 1L;

		private final LocationDisplay mLocationDisplay;
		private final LocationDataSource.Location mLocation;

		/**
		 * Constructs a LocationChangedEvent.
		 *
		 * @param source   LocationDisplay
		 * @param location last location
		 */
		public LocationChangedEvent(LocationDisplay source, LocationDataSource.Location location) {
			super(source);
			mLocationDisplay = source;
			mLocation = location;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public final LocationDisplay getSource() {
			return mLocationDisplay;
		}

		/**
		 * Gets the location.
		 *
		 * @return current location
		 */
		public final LocationDataSource.Location getLocation() {
			return mLocation;
		}
	}

	/**
	 * LocationChangedListener will be called when the location changes.
	 */
	public interface LocationChangedListener {

		/**
		 * Listener function that will be called when the location changes.
		 *
		 * @param locationChangedEvent location changed event fired
		 */
		void onLocationChanged(LocationChangedEvent locationChangedEvent);
	}

	/**
	 * Specifies the way the location display automatically pans the map to display the current location.
	 */
	public enum AutoPanMode {

		/**
		 * The location display does not automatically pan the map and instead the current location follows the device
		 * on the screen and the center of the map is whatever the user pans or zooms the map to
		 */
		OFF,

		/**
		 * The map pans to center at the current location
		 */
		RECENTER,

		/**
		 * The map automatically pans so that the current location stays pinned at a configurable place while rotation
		 * stays fixed
		 */
		NAVIGATION,

		/**
		 * The same as {@link #NAVIGATION} except rotation follows the compass direction instead of the device course
		 */
		COMPASS_NAVIGATION
	}

	/**
	 * Sets the default PictureMarkerSymbols for the acquiring, default, course and heading symbols.
	 */
	private void initDefaultPictureMarkerSymbols() {

		// The four defaults below follow one pattern: resolve a resource next to this class, load
		// it as an image and wrap it in a PictureMarkerSymbol.
		Image img;
		String imageLocation;
		PictureMarkerSymbol pms;

		// Load the default symbol images from the resources beside this class
		imageLocation = getClass().getResource("arcgisruntime_location_display_acquiring_symbol.png").toExternalForm();
		// getResource returns null for a missing file, so a missing image makes the constructor
		// fail with a NullPointerException on the line above.
		img = new Image(imageLocation);
		pms = new PictureMarkerSymbol(img);
		// The setters go straight to the impl, so callers can later replace any of these defaults
		// through the public setters.
		mLocationDisplayImpl.setAcquiringSymbol(pms);

		imageLocation = getClass().getResource("arcgisruntime_location_display_default_symbol.png").toExternalForm();
		img = new Image(imageLocation);
		pms = new PictureMarkerSymbol(img);
		mLocationDisplayImpl.setDefaultSymbol(pms);

		imageLocation = getClass().getResource("arcgisruntime_location_display_course_symbol.png").toExternalForm();
		img = new Image(imageLocation);
		pms = new PictureMarkerSymbol(img);
		mLocationDisplayImpl.setCourseSymbol(pms);

		// The compass image becomes the heading symbol, not a separately named compass symbol.
		imageLocation = getClass().getResource("arcgisruntime_location_display_compass_symbol.png").toExternalForm();
		img = new Image(imageLocation);
		pms = new PictureMarkerSymbol(img);
		mLocationDisplayImpl.setHeadingSymbol(pms);
	}

}
