package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreGeometry;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A Geometry is an immutable abstract base class for the ArcGIS Geometry objects:
 * Point, MultiPoint, Polyline, Polygon, and Envelope.
 * <p>
 * A Geometry has an extent and spatial reference. Geometry objects implement hashCode()
 * and equals() so they can be stored in collections.
 * <p>
 * In general, Geometry objects are created using their default constructors. See the
 * documentation for each Geometry for details. Alternatively, Geometry objects may be
 * created from Json using the static fromJson() methods.
 */
public abstract class Geometry implements JsonSerializable {

  /**
   * A null core geometry is a supported state: the getters below fall back to UNKNOWN, false,
   * empty or "{}" instead of failing.
   */
  protected CoreGeometry mCoreGeometry;
  protected SpatialReference mSpatialReference;

  /**
   * Nothing in this class assigns these maps except the lazy getters below.
   */
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;
  private Envelope mEnvelope;

  /**
   * Creates a new Geometry object from a JSON string.
   *
   * @param json the JSON to use to create the Geometry
   * @return a new Geometry if json is a valid JSON representation of a Geometry
   * @throws IllegalArgumentException if json is null or empty
   */
  public static Geometry fromJson(String json) {
    Check.throwIfNullOrEmpty(json, "json");
    // The converter picks the public subclass from the type of the parsed core geometry.
    return CoreTypeConverterUtil.convertToPublic(CoreGeometry.fromJSON(json));
  }

  /**
   * Creates a new Geometry object from a JSON string and a spatial reference.
   *
   * @param json             the JSON to use to create the Geometry
   * @param spatialReference the spatial reference to use for the returned Geometry
   * @return a new Geometry if json is a valid JSON representation of a Geometry
   * @throws IllegalArgumentException if json is null or empty
   */
  public static Geometry fromJson(String json, SpatialReference spatialReference) {
    Check.throwIfNullOrEmpty(json, "json");
    // A null spatial reference is passed to the core as null rather than rejected.
    return CoreTypeConverterUtil.convertToPublic(CoreGeometry.fromJSONWithSpatialReference(json,
        spatialReference != null ? spatialReference.getInternal() : null));
  }

  /**
   * Gets the spatial reference of the geometry.
   *
   * @return the spatial reference of the geometry or null if undefined.
   */
  public SpatialReference getSpatialReference() {
    // Cached once resolved. If the result is null it is not kept, and the lookup repeats on the
    // next call.
    if (mSpatialReference == null && mCoreGeometry != null) {
      mSpatialReference = SpatialReference.createFromInternal(mCoreGeometry.getSpatialReference());
    }
    return mSpatialReference;
  }

  /**
   * Gets the dimension of the Geometry. The default return will be UNKNOWN,
   * derived classes should specialize this implementation.
   *
   * @return the dimension of the Geometry
   */
  public GeometryDimension getDimension() {
    CoreGeometry internal;
    // Without a core geometry the dimension is UNKNOWN.
    return (internal = this.getInternal()) != null ? CoreTypeConverterUtil.convertToPublic(internal.getDimension())
        : GeometryDimension.UNKNOWN;
  }

  /**
   * Gets the full extent of the geometry.
   *
   * @return {@link Envelope} envelope of the geometry
   */
  public Envelope getExtent() {
    if (mEnvelope == null) {
      // Called for its effect, not its value. getInternal is overridable, so a subclass that
      // creates mCoreGeometry on demand can do so before the field is read.
      this.getInternal();
      if (mCoreGeometry != null) {
        mEnvelope = new Envelope(mCoreGeometry.getExtent());
      }
    }

    return mEnvelope;
  }

  /**
   * Gets the geometry type.
   *
   * @return the geometry type
   */
  public GeometryType getGeometryType() {
    CoreGeometry internal;
    // Without a core geometry the type is UNKNOWN.
    return (internal = this.getInternal()) != null ? CoreTypeConverterUtil.convertToPublic(internal.getObjectType()) :
        GeometryType.UNKNOWN;
  }

  /**
   * Gets a value indicating whether the geometry contains m-values.
   *
   * @return true if the geometry contains m-values, false otherwise
   */
  public boolean hasM() {
    CoreGeometry internal;
    return (internal = this.getInternal()) != null && internal.getHasM();
  }

  /**
   * Gets a value indicating whether the geometry contains z-values.
   *
   * @return true if the geometry contains z-values, false otherwise
   */
  public boolean hasZ() {
    CoreGeometry internal;
    return (internal = this.getInternal()) != null && internal.getHasZ();
  }

  /**
   * Returns true if the geometry contains curve segments.
   *
   * @return true if the geometry contains curve segments, false otherwise
   */
  public boolean hasCurves() {
    CoreGeometry internal;
    return (internal = this.getInternal()) != null && internal.getHasCurves();
  }

  /**
   * Returns true if the geometry is empty.
   *
   * @return true if the geometry is empty, false otherwise
   */
  public boolean isEmpty() {
    CoreGeometry internal;
    // A missing core geometry counts as empty.
    return (internal = this.getInternal()) == null || internal.getIsEmpty();
  }

  /**
   * Get a json string representation of the Geometry.
   *
   * @return string containing the json representation
   */
  @Override
  public String toJson() {
    CoreGeometry internal;
    // Without a core geometry the result is an empty JSON object.
    return (internal = this.getInternal()) != null ? internal.toJSON() : "{}";
  }

  /**
   * Gets any unknown fields encountered while parsing the json string.
   *
   * @return unknown fields
   * @hide
   */
  @Override
  public Map<String, Object> getUnknownJson() {
    if (mUnknownJson == null) {
      // Always an empty, read-only map; callers cannot add to it.
      mUnknownJson = Collections.unmodifiableMap(new HashMap<String, Object>(0));
    }
    return mUnknownJson;
  }

  /**
   * Gets any unsupported or unknown fields defined in the json string.
   */
  @Override
  public Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      // Always an empty, read-only map, like getUnknownJson.
      mUnsupportedJson = Collections.unmodifiableMap(new HashMap<String, Object>(0));
    }
    return mUnsupportedJson;
  }

  /**
   * Get the hash code of the Geometry using the core hash.
   *
   * @return the hash code of the Geometry using the core hash
   */
  @Override
  public int hashCode() {
    // Without a core geometry the hash falls back to the spatial reference's hash, or 0 if that is
    // null too.
    if (mCoreGeometry == null) {
      return mSpatialReference != null ? mSpatialReference.hashCode() : 0;
    }
    // The core hash is a long; the cast keeps only its low 32 bits.
    return (int) mCoreGeometry.getHash();
  }

  /**
   * Check if this is equal to another geometry using core equals.
   *
   * @param other the other geometry
   * @return true if the geometries are equal
   */
  @Override
  public boolean equals(Object other) {
    if (other instanceof Geometry) {
      // The core decides equality; the cached envelope and JSON maps play no part.
      Geometry geometry = (Geometry) other;
      if (mCoreGeometry == null) {
        // Without a core geometry, equality follows the same fallback as hashCode.
        return geometry.mCoreGeometry == null && (mSpatialReference == null ? geometry.mSpatialReference == null
            : mSpatialReference.equals(geometry.mSpatialReference));
      }
      return mCoreGeometry.equals(geometry.mCoreGeometry);
    } else {
      return false;
    }
  }

  /**
   * Check if this is equal to another geometry using core equality with
   * the tolerance to consider equality of doubles.
   *
   * @param other     the other geometry
   * @param tolerance tolerance for equality of doubles
   * @return true if the geometries are equal
   * @hide
   */
  public boolean equals(Geometry other, double tolerance) {
    // A null other is never equal. The tolerance applies to comparisons of coordinate doubles.
    if (other != null) {
      return mCoreGeometry == null ? equals((Object) other)
          : mCoreGeometry.equalsWithTolerance(other.mCoreGeometry, tolerance);
    }
    return false;
  }

  /**
   * Gets {@link CoreGeometry} that belongs to this geometry.
   *
   * @return core geometry that belongs to this geometry.
   * @hide
   */
  public CoreGeometry getInternal() {
    return mCoreGeometry;
  }
}
