/*
 * Wraps a native camera controller through a long handle. createFromHandle asks the native side
 * for the object type and hands the handle to the factory of the matching subclass.
 * createCoreCameraControllerFromHandle instead wraps any handle as this base type without checking
 * its type. The handle is owned until dispose or the finalizer releases it once through
 * disposeInner.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 *
 * Base class describing the mechanism for animating/controlling the camera. The "target" is defined by the specific implementing class. For the 'GlobeCameraController', the target is the point defined by the camera's latitude-longitude. The "distance" is the distance from the target point to the camera's eyepoint.
 **/
public class CoreCameraController {
    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    public static CoreCameraController createFromHandle(long handle) {
        CoreCameraController controller = null;
        if (handle != 0L) {
            // The type is read from the native object itself, so the wrapper class follows what
            // the handle really is rather than what the caller expects.
            int typeValue = nativeGetObjectType(handle);
            CoreCameraControllerType type = CoreCameraControllerType.fromValue(typeValue);
            // UNKNOWN, value -1, reaches default and throws; a type code missing from the enum,
            // such as 0, already throws inside fromValue.
            switch(type) {
                case GLOBECAMERACONTROLLER:
                    controller = CoreGlobeCameraController.createCoreGlobeCameraControllerFromHandle(handle);
                    break;
                case ORBITGEOELEMENTCAMERACONTROLLER:
                    controller = CoreOrbitGeoElementCameraController.createCoreOrbitGeoElementCameraControllerFromHandle(handle);
                    break;
                case ORBITLOCATIONCAMERACONTROLLER:
                    controller = CoreOrbitLocationCameraController.createCoreOrbitLocationCameraControllerFromHandle(handle);
                    break;
                case TRANSFORMATIONMATRIXCAMERACONTROLLER:
                    controller = CoreTransformationMatrixCameraController.createCoreTransformationMatrixCameraControllerFromHandle(handle);
                    break;
                default:
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
            }
        }
        return controller;
    }

    private static native int nativeGetObjectType(long handle);

    public static CoreCameraController createCoreCameraControllerFromHandle(long handle) {
        CoreCameraController controller = null;
        if (handle != 0L) {
            controller = new CoreCameraController();
            // Destroys any handle that construction created before the given one is adopted.
            if (controller.mHandle != 0L) {
                nativeDestroy(controller.mHandle);
            }

            controller.setHandle(handle);
        }

        return controller;
    }

    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    protected CoreCameraController() {
    }

    public long getHandle() {
        return this.mHandle;
    }

    public CoreCameraControllerType getObjectType() {
        // Queries the native object on every call rather than caching the type.
        int typeValue = nativeGetObjectType(this.getHandle());
        return CoreCameraControllerType.fromValue(typeValue);
    }

    protected static native void nativeDestroy(long handle);

    @Override
    protected void finalize() throws Throwable {
        try {
            this.disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreCameraController.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        this.mHandle = handle;
    }

    public void dispose() {
        this.disposeInner();
    }

    private void disposeInner() {
        // compareAndSet ensures the native controller is destroyed at most once across dispose and
        // finalize, and zeroing the handle afterwards means later native calls receive 0L.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (this.getHandle() != 0L) {
                nativeDestroy(this.getHandle());
            }
            this.setHandle(0L);
        }
    }
}
