package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreAutoPanModeChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreLocationDisplay;
import com.esri.arcgisruntime.internal.jni.CoreLocationDisplayLocationChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreLocationDisplayStatusChangedCallbackListener;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.location.LocationDataSource.Location;
import com.esri.arcgisruntime.mapping.view.LocationDisplay.AutoPanMode;
import com.esri.arcgisruntime.symbology.Symbol;

/**
 * Internal Implementation of the LocationDisplay.
 */
public final class LocationDisplayImpl {

  /**
   * Every property call on this class is forwarded to this core object; it is set once in the
   * constructor and never null afterwards.
   */
  private final CoreLocationDisplay mCoreLocationDisplay;

  /*
     * Cache the LocationDataSource to provide a faster getter. Only a single LocationDataSource is stored.
     */
  private LocationDataSource mLocationDataSource;

  // cache symbols in anticipation of expected calls for the same symbol
  private Symbol mDefaultSymbol;
  /**
   * Each symbol field starts null and is filled either by its setter or lazily by its getter on
   * first read, after which the getter returns the cached instance instead of converting the core
   * value again.
   */
  private Symbol mAcquiringSymbol;
  private Symbol mCourseSymbol;
  private Symbol mHeadingSymbol;
  private Symbol mPingAnimationSymbol;
  private Symbol mAccuracySymbol;

  /**
   * Constructor of internal LocationDisplay.
   *
   * @param coreLocationDisplay the core implementation instance of the internal location display class
   */
  public LocationDisplayImpl(CoreLocationDisplay coreLocationDisplay) {
    // Fails fast here, because every later method dereferences the core object without checking
    // it.
    Check.throwIfNull(coreLocationDisplay, "coreLocationDisplay");

    // The core object must be assigned before the next call, since setUseCourseSymbolOnMovement
    // forwards to it.
    mCoreLocationDisplay = coreLocationDisplay;

    // the public API default is true
    setUseCourseSymbolOnMovement(true);
  }

  /**
   * Sets the location data source to provide the location to display.  The LocationDataSource property cannot be null.
   *
   * @param locationDataSource the LocationDataSource to set to this display
   */
  public void setLocationDataSource(LocationDataSource locationDataSource) {
    // Null is rejected before the cache or core is touched, so neither holds a partial update.
    Check.throwIfNull(locationDataSource, "locationDataSource");
    mLocationDataSource = locationDataSource;
    // The cache is updated before the core call; if getInternal or setDataSource throws, the
    // getter still returns the new source even though the core kept the old one.
    mCoreLocationDisplay.setDataSource(mLocationDataSource.getInternal());
  }

  /**
   * Returns the location data source used in this location display.
   *
   * @return the location data source used in this location display
   */
  public LocationDataSource getLocationDataSource() {
    // Returns null until setLocationDataSource has been called, because the field is only written
    // there and the core is never queried for its source.
    return mLocationDataSource;
  }

  /**
   * Returns the location last reported by the location data source.
   *
   * @return the location last reported by the location data source
   */
  public Location getLocation() {
    // Unlike the symbol getters this is not cached, since the location changes with every update
    // from the data source.
    return CoreTypeConverterUtil.convertToPublic(mCoreLocationDisplay.getLocation());
  }

  /**
   * Sets the current auto-pan mode of this location display.
   *
   * @param autoPanMode the new autoPan mode
   */
  public void setAutoPanMode(AutoPanMode autoPanMode) {
    Check.throwIfNull(autoPanMode, "autoPanMode");

    mCoreLocationDisplay.setAutoPanMode(CoreTypeConverterUtil.convertToInternal(autoPanMode));
  }

  /**
   * Gets the current auto-pan mode of this location display.
   *
   * @return the current autoPan mode
   */
  public AutoPanMode getAutoPanMode() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLocationDisplay.getAutoPanMode());
  }

  /**
   * Sets the initial zoom scale of the location display.  As the user zooms or pans their own zoom level and center
   * point take precedence.
   *
   * @param zoomScale the new initial zoom scale of the location display
   */
  public void setInitialZoomScale(double zoomScale) {
    // Zero is accepted; only negative scales are rejected before reaching the core.
    Check.throwIfNegative(zoomScale, "initialZoomScale");

    mCoreLocationDisplay.setInitialZoomScale(zoomScale);
  }

  /**
   * Gets the initial zoom scale of the location display.
   *
   * @return initial zoom scale of the location display
   */
  public double getInitialZoomScale() {
    return mCoreLocationDisplay.getInitialZoomScale();
  }

  /**
   * Gets the factor used to place the location point symbol above the center of the screen.
   *
   * @return the navigation point height factor
   */
  public float getNavigationPointHeightFactor() {
    return mCoreLocationDisplay.getNavigationPointHeightFactor();
  }

  /**
   * Sets a factor used to place the location point symbol above the center of the screen when the auto-pan mode is
   * set to {@link AutoPanMode#NAVIGATION}.
   * <p>
   * The factor is a value between 0.0 and 1.0, where 0.0 positions the symbol at the center of the
   * screen and 1.0 positions the symbol at the top of the screen.
   *
   * @param navigationPointHeightFactor the factor used to place the location symbol in a navigation scenario,
   *                                    by verticaly shifting the map
   * @throws IllegalArgumentException if the height factor is not between 0 and 1
   */
  public void setNavigationPointHeightFactor(float navigationPointHeightFactor) {
    // Both ends are inclusive in the documented range, so 0.0 and 1.0 are valid; for example 0.5
    // places the symbol halfway between the screen centre and the top.
    Check.throwIfNotInRange(navigationPointHeightFactor, "navigationPointHeightFactor", 0.0, 1.0);
    mCoreLocationDisplay.setNavigationPointHeightFactor(navigationPointHeightFactor);
  }

  /**
   * Sets the how much {@link LocationDisplay#autoPanModeProperty() auto-pan} can move
   * the location point to the edge of the visible screen before map is panned.
   * <ul>
   * <li>Setting this value closer to 1.0 will keep the location dot within the visible display, zoom factor is
   * dependent on maximum extent of the visible screen.</li>
   * <li>Setting this value to 0.0 will attempt to keep the location dot in the center of the visible area.</li>
   * <li>Setting this to a value greater than 0 and less than 1.0 will become a ratio between the two behaviors.</li>
   * </ul>
   * expressed as a ratio of the maximum extent.
   * @param wanderExtentFactor the factor of how far the location point can move in all directions from the center
   *                           before the map pans, in screen width
   * @throws IllegalArgumentException if the wander factor is not between 0 and 1
   */
  public void setWanderExtentFactor(float wanderExtentFactor) {
    // A value of 0.0 keeps the location centred, 1.0 lets it reach the edge of the visible extent,
    // and 0.5 is halfway between these behaviours.
    Check.throwIfNotInRange(wanderExtentFactor, "wanderExtentFactor", 0.0, 1.0);
    mCoreLocationDisplay.setWanderExtentFactor(wanderExtentFactor);
  }

  /**
   * Gets the how much {@link LocationDisplay#autoPanModeProperty() auto-pan} can move the location point to the edge
   * of the visible screen before map is panned, as a ratio of the geographical extent visible on screen.
   * <p>Setting this value closer to
   * 1.0 will keep the location dot within the visible display, zoom factor is dependent on maximum extent of the
   * visible screen.
   * Setting this to a value greater than 0 and less than 1.0 will become a ratio between the two behaviors.
   * @return the ratio of area of the visible screen, defined by the wander extent factor
   */
  public float getWanderExtentFactor() {
    return mCoreLocationDisplay.getWanderExtentFactor();
  }

  /**
   * Gets the current LocationDisplay location point in map coordinates.
   *
   * @return the point containing the map coordinates of the LocationDisplay
   */
  public Point getMapLocation() {
    // A new Point is built from the core value on every call rather than cached, because the map
    // location moves.
    return Point.createFromInternal(mCoreLocationDisplay.getMapLocation());
  }

  /**
   * Gets the current direction the device is pointing.
   *
   * @return the direction, in degrees
   */
  public double getHeading() {
    return mCoreLocationDisplay.getHeading();
  }

  /**
   * Sets whether a different symbol should be used when a location update reports it is moving (has non-zero speed).
   * <p/>
   * Default value is true.
   *
   * @param useCourseSymbolOnMovement whether a different symbol should be used when a location update reports
   *                                  it is moving (has non-zero speed)
   */
  public void setUseCourseSymbolOnMovement(boolean useCourseSymbolOnMovement) {
    mCoreLocationDisplay.setUseCourseSymbolOnMovement(useCourseSymbolOnMovement);
  }

  /**
   * Returns whether a different symbol should be used when a location update reports it is moving (has non-zero speed).
   *
   * @return true if in case of moving a different symbol should be used
   */
  public boolean isUseCourseSymbolOnMovement() {
    return mCoreLocationDisplay.getUseCourseSymbolOnMovement();
  }

  /**
   * Sets the opacity of the symbols and accuracy overlay.
   *
   * @param opacity the opacity to set, a value between 0.0 and 1.0
   * @throws IllegalArgumentException if the opacity is not between 0 and 1
   */
  public void setOpacity(float opacity) {
    // Checked here so an out-of-range opacity never reaches the core display.
    Check.throwIfNotInRange(opacity, "opacity", 0.0, 1.0);
    mCoreLocationDisplay.setOpacity(opacity);
  }

  /**
   * Returns the opacity of the symbols and accuracy overlay.
   *
   * @return the opacity, a value between 0.0 and 1.0
   */
  public float getOpacity() {
    return mCoreLocationDisplay.getOpacity();
  }

  /**
   * Sets whether the accuracy ring for this location should be displayed.
   *
   * @param showAccuracy true to show the accuracy ring, false otherwise
   */
  public void setShowAccuracy(boolean showAccuracy) {
    mCoreLocationDisplay.setShowAccuracy(showAccuracy);
  }

  /**
   * Returns whether the accuracy ring for this location should be displayed.
   *
   * @return true if the accuracy ring should be shown, false otherwise
   */
  public boolean isShowAccuracy() {
    return mCoreLocationDisplay.getShowAccuracy();
  }

  /**
   * Sets whether the ping animation for this location should be displayed.
   *
   * @param showAnimation true to show the ping animation, false otherwise
   */
  public void setShowPingAnimation(boolean showAnimation) {
    mCoreLocationDisplay.setShowPingAnimationSymbol(showAnimation);
  }

  /**
   * Returns whether the ping animation for this location should be displayed.
   *
   * @return true if the ping animation should be shown, false otherwise
   */
  public boolean isShowPingAnimation() {
    return mCoreLocationDisplay.getShowPingAnimationSymbol();
  }

  /**
   * Sets the Symbol to use for displaying the accuracy of this location. This symbol can be any symbol type
   * however in general, a polygon is used.
   *
   * @param accuracySymbol the accuracy symbol
   */
  public void setAccuracySymbol(Symbol accuracySymbol) {
    Check.throwIfNull(accuracySymbol, "accuracySymbol");

    // The core is updated before the cache, so if getInternal or the core call throws, the cached
    // symbol stays unchanged and getter and core still agree.
    mCoreLocationDisplay.setAccuracySymbol(accuracySymbol.getInternal());
    mAccuracySymbol = accuracySymbol;
  }

  /**
   * Returns the Symbol to use for displaying the accuracy of this location.
   *
   * @return the accuracy symbol
   */
  public Symbol getAccuracySymbol() {
    // The cache is only filled from the core when no symbol has been set or read yet; later
    // changes made directly on the core are not seen by this getter.
    if (mAccuracySymbol == null) {
      mAccuracySymbol = CoreTypeConverterUtil.convertToPublic(mCoreLocationDisplay.getAccuracySymbol());
    }
    return mAccuracySymbol;
  }

  /**
   * Sets the Symbol to use for displaying this location when the location data source provides null.
   *
   * @param acquiringSymbol the acquiring symbol
   */
  public void setAcquiringSymbol(Symbol acquiringSymbol) {
    Check.throwIfNull(acquiringSymbol, "acquiringSymbol");

    // Pushed to the core first so the cache is only replaced once the core has accepted the
    // symbol.
    mCoreLocationDisplay.setAcquiringSymbol(acquiringSymbol.getInternal());
    mAcquiringSymbol = acquiringSymbol;
  }

  /**
   * Returns the Symbol to use for displaying this location when the location data source provides null.
   *
   * @return the acquiring symbol
   */
  public Symbol getAcquiringSymbol() {
    // Lazily converts the core's symbol once; subsequent calls return the same public instance.
    if (mAcquiringSymbol == null) {
      mAcquiringSymbol = CoreTypeConverterUtil.convertToPublic(mCoreLocationDisplay.getAcquiringSymbol());
    }
    return mAcquiringSymbol;
  }

  /**
   * Sets the Symbol to use for displaying this location under the default or OFF recentering modes.
   *
   * @param symbol the default symbol
   */
  public void setDefaultSymbol(Symbol symbol) {
    Check.throwIfNull(symbol, "defaultSymbol");

    // Core first, then cache, keeping the getter consistent with what the core actually holds.
    mCoreLocationDisplay.setDefaultSymbol(symbol.getInternal());
    mDefaultSymbol = symbol;
  }

  /**
   * Returns the Symbol to use for displaying this location under the default or OFF recentering modes.
   *
   * @return the default symbol
   */
  public Symbol getDefaultSymbol() {
    // Null means neither set nor read yet, so the core's current default symbol is converted and
    // kept.
    if (mDefaultSymbol == null) {
      mDefaultSymbol = CoreTypeConverterUtil.convertToPublic(mCoreLocationDisplay.getDefaultSymbol());
    }

    return mDefaultSymbol;
  }

  /**
   * Sets the Symbol to use for displaying this location during the ping animation.
   *
   * @param symbol the ping animation symbol
   */
  public void setPingAnimationSymbol(Symbol symbol) {
    Check.throwIfNull(symbol, "pingAnimationSymbol");

    // The core must accept the symbol before the cached reference is replaced.
    mCoreLocationDisplay.setPingAnimationSymbol(symbol.getInternal());
    mPingAnimationSymbol = symbol;
  }

  /**
   * Returns the Symbol to use for displaying this location during the ping animation.
   *
   * @return the ping animation symbol
   */
  public Symbol getPingAnimationSymbol() {
    // Converted from the core only on first read when no symbol was set through this class.
    if (mPingAnimationSymbol == null) {
      mPingAnimationSymbol = CoreTypeConverterUtil.convertToPublic(mCoreLocationDisplay.getPingAnimationSymbol());
    }
    return mPingAnimationSymbol;
  }

  /**
   * Sets the Symbol to use for displaying this location when the course is available (location has speed > 0).
   *
   * @param symbol the course symbol
   */
  public void setCourseSymbol(Symbol symbol) {
    Check.throwIfNull(symbol, "courseSymbol");

    // Core update precedes caching so a failed core call leaves the previous cached symbol in
    // place.
    mCoreLocationDisplay.setCourseSymbol(symbol.getInternal());
    mCourseSymbol = symbol;
  }

  /**
   * Returns the Symbol to use for displaying this location when the course is available (location has speed > 0).
   *
   * @return the course symbol
   */
  public Symbol getCourseSymbol() {
    // Filled lazily from the core and reused on later calls until setCourseSymbol replaces it.
    if (mCourseSymbol == null) {
      mCourseSymbol = CoreTypeConverterUtil.convertToPublic(mCoreLocationDisplay.getCourseSymbol());
    }
    return mCourseSymbol;
  }

  /**
   * Sets the Symbol to use for displaying this location when the course is unavailable (location has no speed) and
   * the heading is available.
   *
   * @param symbol the heading symbol
   */
  public void setHeadingSymbol(Symbol symbol) {
    Check.throwIfNull(symbol, "headingSymbol");

    // The cache is written only after the core call returns normally.
    mCoreLocationDisplay.setHeadingSymbol(symbol.getInternal());
    mHeadingSymbol = symbol;
  }

  /**
   * Returns the Symbol to use for displaying this location when the course is unavailable (location has no speed)
   * and the heading is available.
   *
   * @return the heading symbol
   */
  public Symbol getHeadingSymbol() {
    // First read converts the core's heading symbol; the result is reused afterwards.
    if (mHeadingSymbol == null) {
      mHeadingSymbol = CoreTypeConverterUtil.convertToPublic(mCoreLocationDisplay.getHeadingSymbol());
    }
    return mHeadingSymbol;
  }

  /**
   * Sets whether the location symbol should show on the screen.  This is independent of whether the location display
   * has been started.
   * <p>
   * Regardless of this setting, if the location display is started, it will monitor the location data source's
   * location changes, set the map location, and optionally pan the map automatically. Use
   * {@link LocationDisplay#isStarted() isStarted()} to determine if monitoring and panning is occurring.
   * Set {@link LocationDisplay#autoPanModeProperty() autoPanMode} to {@link AutoPanMode#OFF} to disable
   * panning.
   * </p>
   *
   * @param showLocation true to show the location symbol, false otherwise
   */
  public void setShowLocation(boolean showLocation) {
    mCoreLocationDisplay.setShowLocation(showLocation);
  }

  /**
   * Returns whether the location symbol should display on the screen.
   *
   * @return true if the location symbol should be displayed, false otherwise
   */
  public boolean isShowLocation() {
    return mCoreLocationDisplay.getShowLocation();
  }

  /**
   * Starts displaying the location information from the location data source, by setting the map location and
   * panning the map as required. Call {@link LocationDisplay#isStarted() isStarted()} to see whether the async task
   * has completed.
   */
  public void startAsync() {
    // Returns without waiting; isStarted reports when starting has completed.
    mCoreLocationDisplay.start();
  }

  /**
   * Stops displaying the location information from the location data source.
   */
  public void stop() {
    mCoreLocationDisplay.stop();
  }

  /**
   * Returns true if the location display has been started, false otherwise.
   *
   * @return true if the location display is started, false otherwise
   */
  public boolean isStarted() {
    return mCoreLocationDisplay.getStarted();
  }

  /**
   * Listener which will listen for changes to the status property of {@link LocationDisplay}.
   */
  public void setStatusChangedCallback(CoreLocationDisplayStatusChangedCallbackListener coreLocationDisplayStatusChangedCallbackListener) {
    // Only one status callback is passed to the core per call; null is rejected rather than being
    // used to clear it.
    Check.throwIfNull(coreLocationDisplayStatusChangedCallbackListener, "coreLocationDisplayStatusChangedCallbackListener");
    mCoreLocationDisplay.setStatusChangedCallback(coreLocationDisplayStatusChangedCallbackListener);
  }

  /**
   * Listener which will listen for changes to the location property of {@link LocationDisplay}.
   */
  public void setLocationChangedCallback(CoreLocationDisplayLocationChangedCallbackListener coreLocationInternalChangedCallbackListener) {
    // The name in the error message differs from the parameter name, so exceptions report
    // coreLocationChangedCallbackListener.
    Check.throwIfNull(coreLocationInternalChangedCallbackListener, "coreLocationChangedCallbackListener");
    mCoreLocationDisplay.setLocationChangedCallback(coreLocationInternalChangedCallbackListener);
  }

  /**
   * Listener which will listen for changes to the autoPanMode property of {@link LocationDisplay}.
   */
  public void setAutoPanModeChangedCallback(CoreAutoPanModeChangedCallbackListener coreAutoPanModeChangedCallbackListener) {
    // Null is rejected, so this method cannot be used to remove a registered callback.
    Check.throwIfNull(coreAutoPanModeChangedCallbackListener, "coreAutoPanModeChangedCallbackListener");
    mCoreLocationDisplay.setAutoPanModeChangedCallback(coreAutoPanModeChangedCallbackListener);
  }
}
