package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreCamera;
import com.esri.arcgisruntime.internal.jni.CoreGeometry;
import com.esri.arcgisruntime.internal.jni.CorePoint;
import com.esri.arcgisruntime.internal.jni.CoreViewpoint;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.mapping.view.Camera;

import java.util.Collections;
import java.util.Map;

/**
 * A Viewpoint is a single, static view of a map.
 */
public final class Viewpoint implements JsonSerializable {

  private static final String EXCEPTION_MSG_NULL_CENTER_POINT_ARG = "center argument must not be null";
  private static final String EXCEPTION_MSG_INVALID_SCALE_ARG = "scale argument must not be less than or equal to zero";
  private static final String EXCEPTION_MSG_INVALID_ROTATION_ARG = "rotation argument must not be less than zero";
  private static final String EXCEPTION_MSG_NULL_TARGET_EXTENT_ARG = "targetExtent argument must not be null";

  private final CoreViewpoint mCoreViewpoint;
  private Geometry mTargetGeometry;
  private Camera mCamera;
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;

  /**
   * Create a Viewpoint from a core viewpoint.
   *
   * @param coreViewpoint the core viewpoint
   */
  private Viewpoint(CoreViewpoint coreViewpoint) {
    mCoreViewpoint = coreViewpoint;
  }

  /**
   * Creates a viewpoint from a center {@link Point point} and a {@code scale}. <br/> The scale is the number of device
   * independent pixels per world unit. For example, consider using a Mercator map and assume that the map
   * unit is set to Meters, then a scale of 1128.197 represents one centimeter measured on the screen representing 11.28
   * => meters in the real world (for the equator).
   *
   * @param center {@link Point point} of the center of the viewpoint
   * @param scale  the scale
   */
  public Viewpoint(Point center, double scale) {
    // Argument checks run inside the core constructor call, before any field is set; a null center
    // or a scale of zero or less throws IllegalArgumentException and no core viewpoint is created.
    this(new CoreViewpoint(checkCenter(center), checkScale(scale)));
    // The center is stored as the target geometry so that getTargetGeometry returns this same
    // Point instead of converting it back from the core viewpoint.
    mTargetGeometry = center;
  }

  /**
   * Creates a viewpoint from a center {@link Point point} and a {@code scale}. <br/> The scale is the number of device
   * independent pixels per world unit. For example, consider using a Mercator map and assume that the map
   * unit is set to Meters, then a scale of 1128.197 represents one centimeter measured on the screen representing 11.28
   * => meters in the real world (for the equator).
   *
   * @param center {@link Point point} of the center of the viewpoint
   * @param scale  the scale
   * @param camera the camera
   */
  public Viewpoint(Point center, double scale, Camera camera) {
    // Here the camera is kept and the center is not, so getTargetGeometry converts the target
    // geometry from the core viewpoint on its first call.
    this(new CoreViewpoint(checkCenter(center), checkScale(scale), checkCamera(camera)));
    mCamera = camera;
  }

  /**
   * Creates a viewpoint from a center {@link Point point}, a {@code scale}, and a {@code rotation}. <br/> The scale is
   * the number of device independent pixels per world unit. For example, consider using a Mercator map and assume that
   * the map unit is set to Meters, then a scale of 1128.197 represents one centimeter measured on the
   * screen representing 11.28 => meters in the real world (for the equator).
   *
   * @param center   {@link Point point} of the center of the viewpoint
   * @param scale    the scale
   * @param rotation the rotation
   */
  public Viewpoint(Point center, double scale, double rotation) {
    // Rotation must be zero or more; a negative value such as -10 throws, while values of 360 or
    // more pass this check.
    this(new CoreViewpoint(checkCenter(center), checkScale(scale), checkRotation(rotation)));
    mTargetGeometry = center;
  }

  /**
   * Creates a viewpoint from a center {@link Point point}, a {@code scale}, and a {@code rotation}. <br/> The scale is
   * the number of device independent pixels per world unit. For example, consider using a Mercator map and assume that
   * the map unit is set to Meters, then a scale of 1128.197 represents one centimeter measured on the
   * screen representing 11.28 => meters in the real world (for the equator).
   *
   * @param center   {@link Point point} of the center of the viewpoint
   * @param scale    the scale
   * @param rotation the rotation
   * @param camera   the camera
   */
  public Viewpoint(Point center, double scale, double rotation, Camera camera) {
    // Every argument is checked, left to right, before the core viewpoint exists; a null camera
    // fails in checkCamera, which uses Check.throwIfNull instead of the message constants.
    this(new CoreViewpoint(checkCenter(center), checkScale(scale), checkRotation(rotation), checkCamera(camera)));
    mCamera = camera;
  }

  /**
   * Creates a viewpoint from a map {@link Geometry geometry}. <br/> This constructor creates a Viewpoint with an
   * arbitrary geometry.
   *
   * @param targetGeometry {@link Geometry geometry} of the target viewpoint
   */
  public Viewpoint(Geometry targetGeometry) {
    // Any geometry type is accepted here, not only an envelope; only null is rejected.
    this(new CoreViewpoint(checkExtent(targetGeometry)));
    mTargetGeometry = targetGeometry;
  }

  /**
   * Creates a viewpoint from a map {@link Geometry geometry}. <br/> This constructor creates a Viewpoint with an
   * arbitrary geometry.
   *
   * @param targetGeometry {@link Geometry geometry} of the target viewpoint
   * @param camera         the camera
   */
  public Viewpoint(Geometry targetGeometry, Camera camera) {
    this(new CoreViewpoint(checkExtent(targetGeometry), checkCamera(camera)));
    mTargetGeometry = targetGeometry;
    mCamera = camera;
  }

  /**
   * Creates a viewpoint from a map {@link Geometry geometry} and a rotation. <br/> This constructor creates a Viewpoint
   * with an arbitrary geometry.
   *
   * @param targetGeometry {@link Geometry geometry} of the target viewpoint
   * @param rotation       the rotation
   */
  public Viewpoint(Geometry targetGeometry, double rotation) {
    this(new CoreViewpoint(checkExtent(targetGeometry), checkRotation(rotation)));
    mTargetGeometry = targetGeometry;
  }

  /**
   * Creates a viewpoint from a map {@link Geometry geometry} and a rotation. <br/> This constructor creates a Viewpoint
   * with an arbitrary geometry.
   *
   * @param targetGeometry {@link Geometry geometry} of the target viewpoint
   * @param rotation       the rotation
   * @param camera         the camera
   */
  public Viewpoint(Geometry targetGeometry, double rotation, Camera camera) {
    this(new CoreViewpoint(checkExtent(targetGeometry), checkRotation(rotation), checkCamera(camera)));
    mTargetGeometry = targetGeometry;
    mCamera = camera;
  }

  /**
   * Creates a Viewpoint from world coordinates and scale.
   *
   * @param x     the world x coordinate
   * @param y     the world y coordinate
   * @param scale the scale
   */
  public Viewpoint(double x, double y, double scale) {
    // The x and y coordinates are not checked, only the scale; no Java geometry is kept, so
    // getTargetGeometry and getCamera read from the core viewpoint on first use.
    this(new CoreViewpoint(y, x, checkScale(scale)));
  }

  /**
   * Creates a Viewpoint from world coordinates and scale.
   *
   * @param x      the world x coordinate
   * @param y      the world y coordinate
   * @param scale  the scale
   * @param camera the camera
   */
  public Viewpoint(double x, double y, double scale, Camera camera) {
    this(new CoreViewpoint(y, x, checkScale(scale), checkCamera(camera)));
    mCamera = camera;
  }

  /**
   * Checks the camera argument.
   *
   * @param camera the camera of the viewpoint
   * @return core camera object
   */
  private static CoreCamera checkCamera(Camera camera) {
    // This check must come before getInternal, or a null camera would raise NullPointerException
    // instead of the argument error.
    Check.throwIfNull(camera, "camera");
    return camera.getInternal();
  }

  /**
   * Checks the map extent argument.
   *
   * @param targetExtent the map extent of the viewpoint
   * @return core geometry object
   */
  private static CoreGeometry checkExtent(Geometry targetExtent) {
    // The message names targetExtent although any geometry passes through this check.
    if (targetExtent == null) {
      throw new IllegalArgumentException(EXCEPTION_MSG_NULL_TARGET_EXTENT_ARG);
    }
    return targetExtent.getInternal();
  }

  /**
   * Checks the center argument.
   *
   * @param center the center of the viewpoint
   * @return core point object
   */
  private static CorePoint checkCenter(Point center) {
    if (center == null) {
      throw new IllegalArgumentException(EXCEPTION_MSG_NULL_CENTER_POINT_ARG);
    }
    return center.getInternal();
  }

  /**
   * Checks the scale argument.
   *
   * @param scale the scale of the viewpoint
   * @return double scale value
   */
  private static double checkScale(double scale) {
    // Zero counts as invalid along with negative scales; NaN passes, because every comparison with
    // NaN is false.
    if (scale <= 0) {
      throw new IllegalArgumentException(EXCEPTION_MSG_INVALID_SCALE_ARG);
    }

    return scale;
  }

  /**
   * Checks the rotation argument.
   *
   * @param rotation the rotation of the viewpoint
   * @return double rotation value
   */
  private static double checkRotation(double rotation) {
    // Zero is allowed and means no rotation; only negative values are rejected.
    if (rotation < 0) {
      throw new IllegalArgumentException(EXCEPTION_MSG_INVALID_ROTATION_ARG);
    }
    return rotation;
  }

  /**
   * Gets the Viewpoint's rotation, in degrees.
   *
   * @return Rotation in degrees
   */
  public final double getRotation() {
    return mCoreViewpoint.getRotation();
  }

  /**
   * Gets the target geometry of this Viewpoint.
   * <p>
   * The target geometry is the bounding geometry or the center and scale of the viewpoint.
   *
   * @return Target geometry
   */
  public final Geometry getTargetGeometry() {
    // The converted geometry is created once and reused; this lazy fill is not synchronized, so
    // two threads may each convert once.
    if (mTargetGeometry == null) {
      mTargetGeometry = CoreTypeConverterUtil.convertToPublic(mCoreViewpoint.getTargetGeometry());
    }
    return mTargetGeometry;
  }

  /**
   * Gets the target scale of the Viewpoint.
   *
   * @return Target scale
   */
  public final double getTargetScale() {
    return mCoreViewpoint.getTargetScale();
  }

  /**
   * Gets the camera of the Viewpoint.
   *
   * @return camera
   */
  public final Camera getCamera() {
    // The camera is converted once and cached on first read; a constructor that was given a camera
    // returns that same instance.
    if (mCamera == null) {
      mCamera = CoreTypeConverterUtil.convertToPublic(mCoreViewpoint.getCamera());
    }
    return mCamera;
  }

  /**
   * Gets the type of the Viewpoint.
   *
   * @return Viewpoint type
   */
  public final Viewpoint.Type getType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreViewpoint.getViewpointType());
  }

  /**
   * Creates a new Viewpoint from the provided JSON string.
   * <p>
   * Example:
   * <pre>
   * {"center":{"x":-12314199.5056,"y":4992783.176649999},"scale":6935703.8,"rotation":0}
   * </pre>
   * Throws an error if invalid JSON input string is encountered.
   *
   * @param json viewpoint JSON
   * @return Viewpoint
   */
  public static Viewpoint fromJson(String json) {
    // Null or empty JSON is rejected here, before the core parser runs.
    Check.throwIfNullOrEmpty(json, "json");
    // If the core parser returns null, createFromInternal passes it through, so this method can
    // return null.
    return createFromInternal(com.esri.arcgisruntime.internal.jni.CoreViewpoint.fromJSON(json));
  }

  /**
   * Returns the viewpoint as it would be represented in a JSON string.
   *
   * @return viewpoint as JSON string
   */
  @Override
  public final String toJson() {
    return mCoreViewpoint.toJSON();
  }

  /**
   * Returns the unknown JSON objects, if any, that were read when loading a JSON object from a
   * stream or string.
   *
   * @return object containing unknown JSON object
   */
  @Override
  public final Map<String, Object> getUnknownJson() {
    // The map is built once and wrapped read-only, so callers cannot change it; later calls return
    // that same map.
    if (mUnknownJson == null) {
      mUnknownJson = Collections
          .unmodifiableMap(new DictionaryImpl<>(mCoreViewpoint.getUnknownJSON()));
    }
    return mUnknownJson;
  }

  /**
   * Returns the unsupported JSON objects, if any, that were read when loading a JSON object from a
   * stream or string.
   *
   * @return object containing unsupported JSON object
   */
  @Override
  public final Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      mUnsupportedJson = Collections
          .unmodifiableMap(new DictionaryImpl<>(mCoreViewpoint.getUnsupportedJSON()));
    }
    return mUnsupportedJson;
  }

  /**
   * Returns the internal representation of this Viewpoint.
   *
   * @return internal representation of this Viewpoint.
   */
  public final CoreViewpoint getInternal() {
    return mCoreViewpoint;
  }

  /**
   * Returns a Viewpoint that contains the given instance of CoreViewpoint.
   *
   * @param coreViewpoint the core viewpoint from which we want to create a Viewpoint
   * @return a Viewpoint that contains the given {@link CoreViewpoint} or null if coreViewpoint is null
   */
  public static Viewpoint createFromInternal(CoreViewpoint coreViewpoint) {

    // A null core viewpoint yields null rather than a wrapper; unlike the public constructors,
    // this path runs no argument checks.
    if (null != coreViewpoint) {
      return new Viewpoint(coreViewpoint);
    }
    return null;
  }

  /**
   * The type of viewpoint.
   */
  public enum Type {
    /**
     * The viewpoint has a center and a scale. An example of a {@link Viewpoint viewpoint} with a center
     * and a {@link Viewpoint#getTargetScale scale} is:
     * <pre>
     *    // create a Viewpoint with a center and a scale
     *    double targetScale = 50000d;
     *    Point targetCenter = new Point(456289.742231, 6366095.65728, SpatialReference.create(32632));
     *    Viewpoint targetViewpoint = new Viewpoint(targetCenter, targetScale);
     *
     *    // set the viewpoint on the map view
     *    mapView.setViewpointAsync(targetViewpoint, 3).addDoneListener(() -> statusTextView.setText("Animation Complete"));
     *  </pre>
     */
    CENTER_AND_SCALE,

    /**
     * The viewpoint has a bounding geometry (aka a {@link Viewpoint#getTargetGeometry geometry}). When the
     * viewpoint is created its type will automatically be set to {@code BOUNDING_GEOMETRY }.
     * For example, this Viewpoint zooms to a specific {@code Envelope}:
     * <pre>
     *   // create a Viewpoint with geometry (a point and a scale)
     *   Envelope targetEnv = new Envelope(-14654890, 2093847, -10536574, 8360390, SpatialReferences.getWebMercator());
     *   Viewpoint targetViewpoint = new Viewpoint(targetEnv);
     *
     *   // set the map's viewpoint and animates the operation
     *   mapView.setViewpointAsync(targetViewpoint, 3);
     * </pre>
     */
    BOUNDING_GEOMETRY
  }
}
