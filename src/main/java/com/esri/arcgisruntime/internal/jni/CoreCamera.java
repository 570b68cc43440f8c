package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 *
 * An immutable object describing the position, elevation, direction and rotation (roll) of a camera.  Pitch is the angle between the horizon (looking straight forward) and the camera's direction of travel.  For example, when pitch is 0 the camera points towards the horizon, when pitch is 90 the camera points towards the surface directly under the camera position, and when pitch is -90 the camera points to the sky in a direction directly away from where the surface is located.   When roll is 0, the camera direction is exactly horizontal to the ellipsoid surface.  If pitch is 0, then the amount of roll in degrees determines how the camera direction deviates left or right of this horizontal direction.  For example, if pitch is 0 and roll is 90 the camera is pointed in a direction that is parallel to the surface of the ellipsoid and 90 degrees to the right of the direction the camera is moving.  If pitch is 90 (looking down), then this determines how the camera rotates beneath its current XY position.
 **/
public class CoreCamera {
    static {
        // Runs once when the class loads, so the runtime is initialized before any native method
        // here is called.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Adopts and owns the handle, and 0 gives null. The camera operations below return through
     * this, so they yield null whenever the native call returns 0.
     */
    public static CoreCamera createCoreCameraFromHandle(long handle) {
        CoreCamera camera = null;
        if (handle != 0L) {
            camera = new CoreCamera();
            if (camera.mHandle != 0L) {
                nativeDestroy(camera.mHandle);
            }

            camera.setHandle(handle);
        }

        return camera;
    }

    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Allocates nothing. The factory uses it to wrap an existing handle.
     */
    protected CoreCamera() {
    }

    /**
     * Creates a camera from a latitude, longitude, altitude, heading, pitch, and roll
     **/
    public CoreCamera(double latitude, double longitude, double altitude, double heading, double pitch, double roll) {
        // Latitude comes before longitude here, the reverse of x/y order.
        this.setHandle(nativeCreateWithLatLongAltitudeHeadingPitchRoll(latitude, longitude, altitude, heading, pitch, roll));
    }

    private static native long nativeCreateWithLatLongAltitudeHeadingPitchRoll(double latitude, double longitude, double altitude, double heading, double pitch, double roll);

    /**
     * Creates a camera from a location, heading, pitch and roll
     **/
    public CoreCamera(CorePoint location, double heading, double pitch, double roll) {
        // A null location is passed to native code as handle 0.
        this.setHandle(nativeCreateWithLocationHeadingPitchRoll(location != null ? location.getHandle() : 0L, heading, pitch, roll));
    }

    private static native long nativeCreateWithLocationHeadingPitchRoll(long locationHandle, double heading, double pitch, double roll);

    /**
     * Creates a camera from a center point on a point, distance from the target, heading, pitch, and roll
     **/
    public CoreCamera(CorePoint lookAtPoint, double distance, double heading, double pitch, double roll) {
        // Here the point is what the camera looks at, and distance is measured from it. In the
        // location constructor the point is the camera position itself.
        this.setHandle(nativeCreateWithLookAtPointDistanceHeadingPitchRoll(lookAtPoint != null ? lookAtPoint.getHandle() : 0L, distance, heading, pitch, roll));
    }

    private static native long nativeCreateWithLookAtPointDistanceHeadingPitchRoll(long lookAtPointHandle, double distance, double heading, double pitch, double roll);

    /**
     * Creates a camera using the basis vectors from a transformation matrix
     **/
    public CoreCamera(CoreTransformationMatrix matrix) {
        // A null matrix is passed to native code as handle 0.
        this.setHandle(nativeCreateWithTransformationMatrix(matrix != null ? matrix.getHandle() : 0L));
    }

    private static native long nativeCreateWithTransformationMatrix(long matrixHandle);

    public long getHandle() {
        return this.mHandle;
    }

    public double getHeading() {
        return nativeGetHeading(this.getHandle());
    }

    private static native double nativeGetHeading(long handle);

    public CorePoint getLocation() {
        return CorePoint.createCorePointFromHandle(nativeGetLocation(this.getHandle()));
    }

    private static native long nativeGetLocation(long handle);

    public double getPitch() {
        return nativeGetPitch(this.getHandle());
    }

    private static native double nativeGetPitch(long handle);

    public double getRoll() {
        return nativeGetRoll(this.getHandle());
    }

    private static native double nativeGetRoll(long handle);

    public CoreTransformationMatrix getTransformationMatrix() {
        return CoreTransformationMatrix.createCoreTransformationMatrixFromHandle(nativeGetTransformationMatrix(this.getHandle()));
    }

    private static native long nativeGetTransformationMatrix(long handle);

    /**
     * Gets an elevation adjusted camera using the specified value of z, and the current camera parameters
     **/
    public CoreCamera elevate(double z) {
        // Returns a separate camera and leaves this instance and its handle unchanged, in keeping
        // with the class being immutable.
        return createCoreCameraFromHandle(nativeElevate(this.getHandle(), z));
    }

    private static native long nativeElevate(long handle, double z);

    /**
     * Compares the current camera object with an object of same type
     **/
    public boolean equals(CoreCamera other) {
        // Overloads rather than overrides Object.equals. Collections and equals(Object) callers
        // therefore still compare by identity. A null argument is passed as handle 0.
        return nativeEquals(this.getHandle(), other != null ? other.getHandle() : 0L);
    }

    private static native boolean nativeEquals(long handle, long otherHandle);

    /**
     * Gets a camera moved forward a distance while the rotation and elevation remains unchanged.  This moves in the direction of what appears to be "up" while looking at the camera view. Pitch has no effect on being parallel with the ground or not.
     **/
    public CoreCamera moveForward(double distance) {
        // The result is a new wrapper owning its own handle and must be disposed independently of
        // this camera.
        return createCoreCameraFromHandle(nativeMoveForward(this.getHandle(), distance));
    }

    private static native long nativeMoveForward(long handle, double distance);

    /**
     * Gets a camera moved to the provided point while all other parameters remain the same
     **/
    public CoreCamera moveTo(CorePoint point) {
        // A null point is passed to native code as handle 0, and a new camera is returned.
        return createCoreCameraFromHandle(nativeMoveTo(this.getHandle(), point != null ? point.getHandle() : 0L));
    }

    private static native long nativeMoveTo(long handle, long pointHandle);

    /**
     * Gets a camera moved by a distance towards a target while all other parameters are unchanged
     **/
    public CoreCamera moveToward(CorePoint target, double distance) {
        return createCoreCameraFromHandle(nativeMoveToward(this.getHandle(), target != null ? target.getHandle() : 0L, distance));
    }

    private static native long nativeMoveToward(long handle, long targetHandle, double distance);

    public CoreCamera rotateAround(CorePoint target, double heading, double pitch, double roll) {
        // A null target is passed as handle 0. The result is a new camera, and this one is
        // unchanged.
        return createCoreCameraFromHandle(nativeRotateAround(this.getHandle(), target != null ? target.getHandle() : 0L, heading, pitch, roll));
    }

    private static native long nativeRotateAround(long handle, long targetHandle, double heading, double pitch, double roll);

    public CoreCamera rotateTo(double heading, double pitch, double roll) {
        // Returns a new camera and leaves this one unchanged.
        return createCoreCameraFromHandle(nativeRotateTo(this.getHandle(), heading, pitch, roll));
    }

    private static native long nativeRotateTo(long handle, double heading, double pitch, double roll);

    /**
     * Gets a camera positioned toward to a target by a distance while all other parameters remain the same
     **/
    public CoreCamera zoomToward(CorePoint target, double distance) {
        // A null target is passed as handle 0. The result is a new wrapper owning its own handle.
        return createCoreCameraFromHandle(nativeZoomToward(this.getHandle(), target != null ? target.getHandle() : 0L, distance));
    }

    private static native long nativeZoomToward(long handle, long targetHandle, double distance);

    protected static native void nativeDestroy(long handle);

    @Override
    protected void finalize() throws Throwable {
        try {
            // Exceptions are logged rather than rethrown, so super.finalize still runs.
            this.disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreCamera.\n" + e.getMessage());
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
        // Only the first of dispose and finalize destroys the handle. It is then zeroed so later
        // calls pass 0.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (this.getHandle() != 0L) {
                nativeDestroy(this.getHandle());
            }
            this.setHandle(0L);
        }
    }
}
