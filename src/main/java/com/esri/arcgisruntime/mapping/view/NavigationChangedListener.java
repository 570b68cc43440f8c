package com.esri.arcgisruntime.mapping.view;

/**
 * Defines the contract for receiving events ({@link NavigationChangedEvent}) about navigation changes
 * caused by user interaction with the map.
 *
 * @deprecated since 200.0.0
 */
@Deprecated(forRemoval = true, since = "200.0.0")
public interface NavigationChangedListener {

  /**
   * Called when the navigation state changes due to user interaction.
   *
   * @param navigationChangedEvent navigation-changed event
   */
  void navigationChanged(NavigationChangedEvent navigationChangedEvent);

}
