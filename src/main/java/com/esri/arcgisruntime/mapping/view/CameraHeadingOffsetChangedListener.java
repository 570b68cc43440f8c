package com.esri.arcgisruntime.mapping.view;

/**
 * Interface to be notified about camera heading offset changes.
 *
 */
public interface CameraHeadingOffsetChangedListener<S extends CameraController> {
    /**
     * The event's source is the controller whose heading offset changed, typed as S.
     */
    void cameraHeadingOffsetChanged(CameraHeadingOffsetChangedEvent<S> event);
}
