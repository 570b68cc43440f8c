/*
 * Globe camera controller that wraps a native core globe controller. It hands that controller to
 * the base class and keeps its own typed reference, so getInternal returns the narrower core type.
 * The public constructor creates a fresh core instance, while createFromInternal wraps an existing
 * one.
 */
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreGlobeCameraController;

/**
 * A globe camera controller.
 *
 */
public final class GlobeCameraController extends CameraController {

    private final CoreGlobeCameraController mCoreGlobeCameraController;

    /**
     * Constructs a globe camera controller.
     */
    public GlobeCameraController() {
        this(new CoreGlobeCameraController());
    }

    private GlobeCameraController(CoreGlobeCameraController coreGlobeCameraController) {
        super(coreGlobeCameraController);
        // Same object as the base field, held with its specific type.
        mCoreGlobeCameraController = coreGlobeCameraController;
    }

    /**
     * @return the underlying CoreGlobeCameraController object.
     */
    @Override
    public final CoreGlobeCameraController getInternal() {
        return mCoreGlobeCameraController;
    }

    /**
     * Creates GlobeCameraController from a core instance.
     */
    public static GlobeCameraController createFromInternal(CoreGlobeCameraController internal) {
        if (internal != null) {
            return new GlobeCameraController(internal);
        }
        // A null core instance yields null instead of a wrapper.
        return null;
    }
}
