package com.esri.arcgisruntime.mapping.view;

/**
 * Interface to be notified about rendering process changes.
 * @deprecated As of 200.0.0
 */
@Deprecated(since = "200.0.0", forRemoval = true)
public interface DrawStatusChangedListener {
    /**
     * Called with the new draw status of the view that is the event's source.
     */
    void drawStatusChanged(DrawStatusChangedEvent event);
}
