package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreCameraController;

/**
 * Defines a camera controller.
 *
 */
public abstract class CameraController {

    /**
     * The base class keeps the core controller, and subclasses may also store a more specific
     * typed reference to the same object.
     */
    private final CoreCameraController mCameraController;

    protected CameraController(CoreCameraController cameraController) {
        mCameraController = cameraController;
    }
    
    /**
     * Returns the underlying {@link CoreCameraController} object.
     *
     * @return {@link CoreCameraController} object
     */
    public CoreCameraController getInternal() {
        return mCameraController;
    }
}
