/*
 * Event carrying the camera controller whose distance changed; the controller is also kept in a
 * field typed S, so listeners get it without casting.
 */
package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * Event describing a camera distance change.
 */
public final class CameraDistanceChangedEvent<S extends CameraController> extends EventObject {

    private static final long serialVersionUID = 1L;

    private final S mCameraController;

    public CameraDistanceChangedEvent(S source) {
        super(source);
        mCameraController = source;
    }

    /**
     * Narrows the return type to S.
     */
    @Override
    public final S getSource() {
        return mCameraController;
    }
}
