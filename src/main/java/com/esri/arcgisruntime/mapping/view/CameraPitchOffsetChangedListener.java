package com.esri.arcgisruntime.mapping.view;

/**
 * Interface to be notified about camera pitch events.
 *
 */
public interface CameraPitchOffsetChangedListener<S extends CameraController> {
    /**
     * The event's source is the controller whose pitch offset changed, typed as S.
     */
    void cameraPitchOffsetChanged(CameraPitchOffsetChangedEvent<S> event);
}
