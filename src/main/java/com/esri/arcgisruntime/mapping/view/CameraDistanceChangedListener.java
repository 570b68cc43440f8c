package com.esri.arcgisruntime.mapping.view;

/**
 * Interface to be notified about camera distance changed events.
 */
public interface CameraDistanceChangedListener<S extends CameraController> {

    /**
     * Receives an event whose source is the controller whose camera distance changed.
     */
    void cameraDistanceChanged(CameraDistanceChangedEvent<S> event);
}
