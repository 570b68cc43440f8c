package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * Event indicating that the viewpoint is currently changing as a result of user interaction.
 *
 * @deprecated since 200.0.0
 */
@Deprecated(forRemoval = true, since = "200.0.0")
public final class NavigationChangedEvent extends EventObject {

  private static final long serialVersionUID = 1L;
  /**
   * Kept with its own type so getSource can return a GeoView without a cast from EventObject's
   * Object source.
   */
  private final GeoView mGeoView;
  private final boolean mIsNavigating;

  /**
   * Creates a NavigationChangedEvent.
   *
   * @param source     the GeoView that caused this event
   * @param navigating whether the viewpoint is currently in the middle of a change due to user interaction
   */
  public NavigationChangedEvent(GeoView source, boolean navigating) {
    super(source);
    mGeoView = source;
    // Fixed at construction, so the event reports the state at the moment it was created.
    mIsNavigating = navigating;
  }

  /**
   * Returns the GeoView that triggered this event.
   *
   * @return geo view
   */
  @Override
  public final GeoView getSource() {
    return mGeoView;
  }

  /**
   * Returns whether the viewpoint is currently changing as a result of user interaction.
   *
   * @return true if the map is in the process of user interaction
   */
  public final boolean isNavigating() {
    return mIsNavigating;
  }

}
