package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreCamera;
import com.esri.arcgisruntime.internal.util.Check;

import java.util.Objects;

/**
 * <p>Defines a camera by its location and its pitch, heading and roll angles.
 * </p>
 */
public final class Camera {

    /**
     * Every Camera wraps exactly one core camera; all angle getters read through to it, so the
     * Java object holds no copy of heading, pitch or roll.
     */
    private final CoreCamera mCoreCamera;

    /**
     * Built lazily on the first getLocation call and then reused, so repeated calls return the
     * same Point instance.
     */
    private Point mLocation;

    /**
     * Shared by every public constructor and createFromInternal; the argument is stored without a
     * null check.
     */
    private Camera(CoreCamera coreCamera) {
        mCoreCamera = coreCamera;
    }

    /**
     * Constructs a camera with the given parameters.
     *
     * @param longitude longitude of the camera's eye point
     * @param latitude  latitude of the camera's eye point
     * @param altitude  altitude of the camera's eye point
     * @param heading   heading of the camera
     * @param pitch     pitch of the camera
     * @param roll      roll of the camera
     */
    public Camera(double longitude, double latitude, double altitude, double heading, double pitch, double roll) {
        this(new CoreCamera(latitude, longitude, altitude, heading, pitch, roll));
    }

    /**
     * Constructs a camera with the given parameters.
     * @param location The location of the camera.
     * @param heading  heading of the camera
     * @param pitch    pitch of the camera
     * @param roll     roll of the camera
     *
     * @throws IllegalArgumentException when the location is {@code null}.
     */
    public Camera(Point location, double heading, double pitch, double roll) {
        // The null check runs inside createWithLocation because a this(...) call must be the first
        // statement, so no check can come before it.
        this(createWithLocation(location, heading, pitch, roll));
    }

    /**
     * Constructs a camera looking at a certain point.
     * @param lookAtPoint    the point the camera looks at
     * @param cameraDistance the distance from the look-at point to the camera
     * @param heading        heading of the camera
     * @param pitch          pitch of the camera
     * @param roll           roll of the camera
     *
     * @throws IllegalArgumentException when the look-at point is {@code null}.
     */
    public Camera(Point lookAtPoint, double cameraDistance, double heading, double pitch, double roll) {
        // Takes five arguments, one more than the location constructor, and that is what sets the
        // two overloads apart; the first double is the distance from the look-at point.
        this(createWithLookAt(lookAtPoint, cameraDistance, heading, pitch, roll));
    }

    /**
     * Constructs a camera with the given parameters.
     * @param transformationMatrix The transformation matrix representing the location and direction of this camera.
     */
    public Camera(TransformationMatrix transformationMatrix) {
        this(createCore(transformationMatrix));
    }

    /**
     * Throws NullPointerException rather than IllegalArgumentException for a null matrix, unlike
     * the Point-based constructors.
     */
    private static CoreCamera createCore(TransformationMatrix transformationMatrix) {
        return new CoreCamera(Objects.requireNonNull(transformationMatrix,
                Check.nullMessage("transformationMatrix")).getInternal());
    }

    private static CoreCamera createWithLocation(Point location, double heading, double pitch, double roll) {
        Check.throwIfNull(location, "location");
        return new CoreCamera(location.getInternal(), heading, pitch, roll);
    }

    private static CoreCamera createWithLookAt(Point lookAtPoint, double cameraDistance, double heading, double pitch,
                                               double roll) {
        Check.throwIfNull(lookAtPoint, "lookAtPoint");
        return new CoreCamera(lookAtPoint.getInternal(), cameraDistance, heading, pitch, roll);
    }

    /**
     * Position of the camera.
     *
     * @return the position of the camera.
     */
    public final Point getLocation() {
        // The cache is safe only because the core camera is never replaced; every move or rotate
        // returns a new Camera.
        if (mLocation == null) {
            mLocation = Point.createFromInternal(mCoreCamera.getLocation());
        }
        return mLocation;
    }

    /**
     * Orientation of the camera around its x-axis.
     *
     * @return the pitch of the camera.
     */
    public final double getPitch() {
        return mCoreCamera.getPitch();
    }

    /**
     * Orientation of the camera around its z-axis.
     *
     * @return the heading of the camera.
     */
    public final double getHeading() {
        return mCoreCamera.getHeading();
    }

    /**
     * Orientation of the camera around its y-axis.
     *
     * @return the roll of the camera.
     */
    public final double getRoll() {
        return mCoreCamera.getRoll();
    }

    /**
     * The transformation matrix that describes the location and orientation of this camera.
     *
     * @return a {@link TransformationMatrix} representation of this camera.
     */
    public final TransformationMatrix getTransformationMatrix() {
        return TransformationMatrix.createFromInternal(mCoreCamera.getTransformationMatrix());
    }

    /**
     * Returns a camera elevated by the given amount.
     *
     * @return the elevated camera
     */
    public final Camera elevate(double elevation) {
        // Each transform leaves this camera unchanged and wraps the core result in a new Camera,
        // which is null if the core returns null.
        return createFromInternal(mCoreCamera.elevate(elevation));
    }

    /**
     * Returns a camera moved forward by the given distance.
     *
     * @return the moved camera
     */
    public final Camera moveForward(double distance) {
        return createFromInternal(mCoreCamera.moveForward(distance));
    }

    /**
     * Returns a camera moved toward the given {@code targetPoint} by the given distance.
     *
     * @return the moved camera
     */
    public final Camera moveToward(Point targetPoint, double distance) {
        // Point arguments are checked before being unwrapped, so null gives
        // IllegalArgumentException and never reaches getInternal.
        Check.throwIfNull(targetPoint, "targetPoint");
        return createFromInternal(mCoreCamera.moveToward(targetPoint.getInternal(), distance));
    }

    /**
     * Returns a camera rotated around the given {@code targetPoint} using the given heading, pitch and roll.
     *
     * @return the rotated camera
     */
    public final Camera rotateAround(Point targetPoint, double heading, double pitch, double roll) {
        Check.throwIfNull(targetPoint, "targetPoint");
        return createFromInternal(mCoreCamera.rotateAround(targetPoint.getInternal(), heading, pitch, roll));
    }

    /**
     * Returns a camera rotated to the given heading, pitch and roll.
     *
     * @return the rotated camera
     */
    public final Camera rotateTo(double heading, double pitch, double roll) {
        return createFromInternal(mCoreCamera.rotateTo(heading, pitch, roll));
    }

    /**
     * Returns a camera moved to the given location.
     *
     * @return the moved camera
     */
    public final Camera moveTo(Point location) {
        Check.throwIfNull(location, "location");
        return createFromInternal(mCoreCamera.moveTo(location.getInternal()));
    }

    /**
     * Returns a camera zoomed toward the given {@code targetPoint}.
     *
     * @return the zoomed camera
     */
    public final Camera zoomToward(Point targetPoint, double distance) {
        Check.throwIfNull(targetPoint, "targetPoint");
        return createFromInternal(mCoreCamera.zoomToward(targetPoint.getInternal(), distance));
    }

    public final CoreCamera getInternal() {
        return mCoreCamera;
    }

    /**
     * Returns null for a null core camera, and returns a new wrapper on each call, so two calls
     * for the same core object give different Camera instances.
     */
    public static Camera createFromInternal(CoreCamera internal) {
        if (internal != null) {
            return new Camera(internal);
        }
        return null;
    }
}
