package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreKMLViewpoint;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.mapping.Viewpoint;

/**
 * Represents a viewpoint.
 */
public final class KmlViewpoint {

    private final CoreKMLViewpoint mCoreKMLViewpoint;

    /**
     * Shared by both public factories; rollOrRange is read as roll for CAMERA and as range
     * otherwise, so its meaning depends on viewpointType.
     */
    private KmlViewpoint(Type viewpointType, Point location, double heading, double pitch, double rollOrRange,
            KmlAltitudeMode kmlAltitudeMode) {
        // Null checks run before any core object is built, so bad input throws
        // IllegalArgumentException instead of reaching native code.
        Check.throwIfNull(viewpointType, "viewpointType");
        Check.throwIfNull(location, "point");
        Check.throwIfNull(kmlAltitudeMode, "altitudeMode");

        // Only CAMERA builds a camera viewpoint; any other type, including UNKNOWN, goes down the
        // look-at path.
        if (viewpointType == Type.CAMERA) {
            mCoreKMLViewpoint = CoreKMLViewpoint
                .createCameraViewpoint(location.getInternal(), heading, pitch, rollOrRange,
                    CoreTypeConverterUtil.convertToInternal(kmlAltitudeMode));
        } else {
            // Only range must be non-negative; a camera roll may be any value, including negative.
            // For example, range -5 throws while roll -5 is accepted.
            Check.throwIfNegative(rollOrRange, "rollOrRange");
            mCoreKMLViewpoint = CoreKMLViewpoint
                .createLookAtViewpoint(location.getInternal(), heading, pitch, rollOrRange,
                    CoreTypeConverterUtil.convertToInternal(kmlAltitudeMode));
        }
    }

    /**
     * Creates a viewpoint from a specified location, heading, pitch, roll, and altitude mode.
     *
     * @param point the location of the viewpoint
     * @param heading the heading of the viewpoint
     * @param pitch the pitch of the viewpoint
     * @param roll the roll of the viewpoint
     * @param altitudeMode the {@link KmlAltitudeMode altitude mode} of the viewpoint
     * @return {@link KmlViewpoint} created from following parameters
     * @throws IllegalArgumentException if your point, altitudeMode is null
     *
     */
    public static KmlViewpoint createCameraViewpoint(Point point, double heading, double pitch, double roll,
            KmlAltitudeMode altitudeMode) {
        return new KmlViewpoint(Type.CAMERA, point, heading, pitch, roll, altitudeMode);
    }

    /**
     * Creates a viewpoint from a specified location, heading, pitch, range, and altitude mode.
     *
     * @param point the location of the viewpoint
     * @param heading the heading of the viewpoint
     * @param pitch the pitch of the viewpoint
     * @param range the distance in meters from the eye of the viewpoint to the point being looked at. This parameter must be non-negative.
     * @param altitudeMode the {@link KmlAltitudeMode altitude mode} of the viewpoint
     * @return {@link KmlViewpoint} created from following parameters
     * @throws IllegalArgumentException if your point, altitudeMode is null or range is negative.
     *
     */
    public static KmlViewpoint createLookAtViewpoint(Point point, double heading, double pitch, double range,
            KmlAltitudeMode altitudeMode) {
        return new KmlViewpoint(Type.LOOK_AT, point, heading, pitch, range, altitudeMode);
    }

    /**
     * Creates a viewpoint from a given Viewpoint object.
     *
     * @param viewpoint viewpoint used to create the KmlViewpoint
     * @return KmlViewpoint object created from given viewpoint
     * @throws IllegalArgumentException if your viewpoint argument is null
     */
    public static KmlViewpoint createWithViewpoint(Viewpoint viewpoint) {
        Check.throwIfNull(viewpoint, "viewpoint");
        // The core builds the KML viewpoint from the general viewpoint, so type, range and roll
        // come from that conversion and not from this class.
        return new KmlViewpoint(CoreKMLViewpoint.createWithViewpoint(viewpoint.getInternal()));
    }

    /**
     * Constructs a KMLViewpoint from an internal KMLViewpoint. This method will be called from an internal wrapper
     * method, but does not create the core KMLViewpoint, which is passed in as an argument.
     *
     * @param coreKMLViewpoint managed under the hood by Core layer
     */
    private KmlViewpoint(CoreKMLViewpoint coreKMLViewpoint) {
        mCoreKMLViewpoint = coreKMLViewpoint;
    }

    /**
     * Wraps a core object in a public instance. This method is called internal wrapper method.
     *
     * @param coreKMLViewpoint to wrap
     * @return KmlViewpoint created from core KMLViewpoint, or null if coreKMLViewpoint is null
     */
    public static KmlViewpoint createFromInternal(CoreKMLViewpoint coreKMLViewpoint) {
        // A null core object maps to a null result instead of a wrapper around null.
        if (coreKMLViewpoint != null) {
            return new KmlViewpoint(coreKMLViewpoint);
        }
        return null;
    }

    /**
     * Gets the altitudeMode of the KML viewpoint.
     *
     * @return the altitudeMode
     */
    public KmlAltitudeMode getAltitudeMode() {
        return CoreTypeConverterUtil.convertToPublic(mCoreKMLViewpoint.getAltitudeMode());
    }

    /**
     * Returns the heading of the KML viewpoint.
     *
     * @return heading
     */
    public double getHeading() {
        return mCoreKMLViewpoint.getHeading();
    }

    /**
     * Gets the location geometry of the KML viewpoint.
     *
     * @return location
     */
    public Point getLocation() {
        // A new Point wrapper is created on every call; nothing is cached here.
        return Point.createFromInternal(mCoreKMLViewpoint.getLocation());
    }

    /**
     * Gets the range of the KML viewpoint.
     *
     * @return range
     */
    public double getRange() {
        return mCoreKMLViewpoint.getRange();
    }

    /**
     * Gets the roll of the KML viewpoint.
     *
     * @return roll
     */
    public double getRoll() {
        return mCoreKMLViewpoint.getRoll();
    }

    /**
     * Gets the pitch of the KML viewpoint.
     *
     * @return pitch
     */
    public double getPitch() {
        return mCoreKMLViewpoint.getPitch();
    }

    /**
     * Gets the type of the KML viewpoint.
     *
     * @return type
     */
    public Type getType() {
        return CoreTypeConverterUtil.convertToPublic(mCoreKMLViewpoint.getType());
    }

    /**
     * Gets the internal CoreKMLViewpoint.
     *
     * @return KMLViewpoint
     */
    public CoreKMLViewpoint getInternal() {
        return mCoreKMLViewpoint;
    }

    /**
     * Represents a group of properties that determine a viewpoint
     */
    public enum Type {

        /**
         * Defines a position in the terrain that is oriented in the direction specified by the heading, pitch, and roll.
         */
        CAMERA,

        /**
         * Defines a position above or below the terrain that is oriented in the direction specified by the heading and
         * pitch, and offset by range.
         */
        LOOK_AT,

        /**
         * Defines an unknown type of viewpoint.
         */
        UNKNOWN

    }

}
