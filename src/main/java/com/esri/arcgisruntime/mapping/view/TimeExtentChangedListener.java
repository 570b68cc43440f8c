package com.esri.arcgisruntime.mapping.view;

/**
 * Base for time extent changed listeners, listeners added to a {@link GeoView}.
 *
 * @deprecated This interface will be removed from the API in a future release.
 */
@Deprecated(since = "200.1.0", forRemoval = true)
public interface TimeExtentChangedListener {
  /**
   * Will be called on a {@code TimeExtentChangedListener} when the {@code TimeExtent} changes.
   *
   * @param event contains the source GeoView associated with this TimeExtentChangedEvent.
   */
  void timeExtentChanged(TimeExtentChangedEvent event);
}
