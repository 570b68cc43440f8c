package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreSpatialReference;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Defines the spatial reference system of measurement for a geometry.
 * <p>
 * A <em>spatial reference</em> system, also referred to as a  <em>coordinate system</em>, defines three pieces of
 * critical information about the coordinate values of a geometry:
 * <ul>
 *   <li>what your coordinate values measure — for example, coordinate values might measure horizontal distance or
 *   angular direction</li>
 *   <li>how to translate your coordinate values into real-world locations on the Earth — to do this, your spatial
 *   reference might use a geographic or projected coordinate system (or both)</li>
 *   <li>the precision of your coordinates and any allowable offsets from your coordinates</li>
 * </ul>
 * <p>
 * A geographic spatial reference system is the most common spatial reference and works well with global
 * datasets or datasets whose extent is too large to define appropriate projection parameters.
 * <p>
 * A projected spatial reference system allows for easy map measurement, meaning distance on the map in both
 * the x and y directions is the same. Projected systems are, however, limited based on where they can be applied
 * effectively on a map.
 * <p>
 * Most systems offer transformations that can be used to convert a geometry from one spatial reference to another. In
 * order for transformations to be valid, it's important to know the spatial reference of your data. Most datasets
 * explicitly define the spatial reference of their coordinates. In cases where a spatial reference is not explicitly
 * defined, it is common to assume that the data is in WGS84. However, if it is not, you may encounter visually
 * obvious positional errors of many decimal degrees if the wrong transformation is applied.
 */
public final class SpatialReference implements JsonSerializable {

    /**
     * The underlying internal object this class wraps.
     */
    private final CoreSpatialReference mCoreSpatialReference;

    /**
     * Shared across all callers and never cleared, so each distinct WKID key keeps its instance
     * for the life of the process. HashMap is not synchronized, so access is guarded by the class
     * lock held by the create methods.
     */
    private static final Map<Long, SpatialReference> sWkidCache = new HashMap<>();

    /**
     * Set lazily by the getters below, which always produce empty maps.
     */
    private Map<String, Object> mUnknownJson;
    private Map<String, Object> mUnsupportedJson;

    /**
     * The vertical unit associated with this spatial reference.
     */
    private LinearUnit mVerticalUnit = null;

    /**
     * Constructs an SpatialReference based on an EPSG spatial reference identifier. If the WKID represents a
     * geographic, vertical, or projected coordinate system and if the underlying spatial reference exists, a spatial
     * reference with that definition is constructed. Otherwise, an "Unknown" spatial reference is constructed.
     *
     * @param wkid the EPSG spatial reference identifier
     * @return the spatial reference that was created
     */
    public static synchronized SpatialReference create(int wkid) {
        SpatialReference spatialReference;
        // The int is widened to long so that single WKIDs share a key space with the compound keys
        // built in the two-argument create.
        if ((spatialReference = sWkidCache.get((long) wkid)) == null) {
            spatialReference = new SpatialReference(wkid);
            // The first instance for a WKID is reused on later calls, so callers receive the same
            // object each time.
            sWkidCache.put((long) wkid, spatialReference);
        }

        return spatialReference;
    }

    /**
     * Constructs an SpatialReference based on the well-known text (WKT) definition of a coordinate system. The WKT must
     * have a root object of either the PROJCS, GEOGCS, LOCAL_DATUM, LOCAL_CS, or COMPD_CS data types.
     *
     * @param wkText the wkt defining the coordinate system
     * @return the spatial reference that was created
     */
    public static SpatialReference create(String wkText) {
        // WKT strings are not cached; each call builds a new instance.
        return new SpatialReference(wkText);
    }

    /**
     * Constructs an SpatialReference as a Compound Coordinate System based on an EPSG WKID for a horizontal and a
     * vertical coordinate system. If either the WKIDs represents a geographic, vertical, or projected coordinate system
     * and if the underlying spatial reference exists, a spatial reference for the Compound Coordinate System is
     * constructed. Otherwise, an "Unknown" spatial reference is constructed.
     *
     * @param horizontalWkid the EPSG spatial reference identifier for a horizontal coordinate system
     * @param verticalWkid   the EPSG spatial reference identifier for a vertical coordinate system
     * @return the spatial reference that was created
     */
    public static synchronized SpatialReference create(int horizontalWkid, int verticalWkid) {
        // The horizontal WKID goes in the high 32 bits and the vertical WKID in the low 32, e.g.
        // 4326 and 5773 give (4326 << 32) | 5773. The vertical int is sign-extended before the OR,
        // so a negative vertical WKID would fill the high bits as well.
        long key = ((long) horizontalWkid << 32) | verticalWkid;
        SpatialReference spatialReference;
        // A pair reuses its cached instance in the same way a single WKID does.
        if ((spatialReference = sWkidCache.get(key)) == null) {
            spatialReference = new SpatialReference(horizontalWkid, verticalWkid);
            sWkidCache.put(key, spatialReference);
        }

        return spatialReference;
    }

    /**
     * Creates a new object from internal core types.
     *
     * @param coreSpatialReference the internal object
     * @return new public type instance or null if internal object is null
     */
    public static SpatialReference createFromInternal(CoreSpatialReference coreSpatialReference) {
        // Null in gives null out, so callers can pass core results through directly.
        if(coreSpatialReference != null) {
            return new SpatialReference(coreSpatialReference);
        }
        else {
            return null;
        }
    }

    /**
     * Constructs a Spatial Reference native core type.
     */
    private SpatialReference(CoreSpatialReference coreSpatialReference) {
        mCoreSpatialReference = coreSpatialReference;
    }

    /*
    * Constructs an SpatialReference based on an EPSG spatial reference identifier.
    */
    private SpatialReference(int spatialReferenceId) {
        mCoreSpatialReference = new CoreSpatialReference(spatialReferenceId);
    }

    /*
    * Constructs an SpatialReference based on the well-known (WKT) definition of a coordinate system.
    */
    private SpatialReference(String wkText) {
        mCoreSpatialReference = new CoreSpatialReference(wkText);
    }

    /*
    * Constructs an SpatialReference as a Compound Coordinate System based on an EPSG spatial reference identifier.
    */
    private SpatialReference(int horizontalSpatialReferenceId, int verticalSpatialReferenceId) {
        mCoreSpatialReference = new CoreSpatialReference(horizontalSpatialReferenceId, verticalSpatialReferenceId);
    }

    /**
     * Constructs a SpatialReference based on a previous toJson() definition.
     *
     * @param json the previous definition
     * @return the SpatialReference that was created
     */
    public static SpatialReference fromJson(String json) {
        // Null or empty JSON is rejected before any core parsing takes place.
        Check.throwIfNullOrEmpty(json, "json");
        // If parsing yields a null core object, createFromInternal turns it into a null return
        // instead of a wrapper.
        return createFromInternal(CoreSpatialReference.fromJSON(json));
    }

    /**
     * Returns a JSON definition of this SpatialReference.
     *
     * @return the json
     */
    @Override
    public final String toJson() {
        return mCoreSpatialReference.toJSON();
    }

    @Override
    public final Map<String, Object> getUnknownJson() {
        if (mUnknownJson == null) {
            // Always an empty read-only map; the copy is created once and then reused.
            mUnknownJson = Collections.unmodifiableMap(new HashMap<>(0));
        }
        return mUnknownJson;
    }

    @Override
    public final Map<String, Object> getUnsupportedJson() {
        if (mUnsupportedJson == null) {
            // Always an empty read-only map, created once per instance.
            mUnsupportedJson = Collections.unmodifiableMap(new HashMap<>(0));
        }
        return mUnsupportedJson;
    }

    /**
     * Returns the EPSG spatial reference identifier for the horizontal coordinate system of a spatial reference. If the
     * spatial reference wasn't constructed with a WKID, this property returns -1.
     *
     * @return the horizontal WKID
     */
    public final int getWkid() {
        // Returns -1 when no core object is wrapped, which matches the documented "no WKID" value.
        if(mCoreSpatialReference != null) {
            return mCoreSpatialReference.getWKID();
        }
        else {
            return -1;
        }
    }

    /**
     * Returns the vertical unit associated with this spatial reference. If this isn't a compound coordinate system
     * then, like Geographic or Projected units, it returns null except when the Unit enumeration is Unknown.
     *
     * @return the vertical unit
     */
    public final LinearUnit getVerticalUnit() {
        // Cached after the first non-null result; a null unit causes a fresh core lookup on each
        // call.
        if (mVerticalUnit == null) {
            mVerticalUnit = LinearUnit.createFromInternal(mCoreSpatialReference.getVerticalUnit());
        }
        return mVerticalUnit;
    }

    /**
     * Returns the EPSG spatial reference identifier of the vertical coordinate system of the spatial reference. If the
     * spatial reference wasn't constructed with a WKID, this property returns -1. If the spatial reference doesn't have
     * a vertical coordinate system, this property returns 0.
     *
     * @return the vertical WKID
     */
    public final int getVerticalWkid() {
        if(mCoreSpatialReference != null) {
            return mCoreSpatialReference.getVerticalWKID();
        }
        else {
            return -1;
        }
    }

    /**
     * If spatialReference is a projected coordinate system, returns the underlying geographic coordinate system
     * otherwise returns a copy of spatialReference.
     *
     * @return the base geographic coordinate system
     */
    public final SpatialReference getBaseGeographic() {
        if(mCoreSpatialReference != null) {
            // Wraps the core result directly, without the null check that createFromInternal would
            // apply.
            return new SpatialReference(mCoreSpatialReference.getBaseGeographic());
        }
        else {
            return null;
        }
    }

    /**
     * Returns true if this spatial reference contains a vertical coordinate system.
     *
     * @return whether or not the spatial reference is vertical
     */
    public final boolean hasVertical() {
        // Unlike the neighboring getters, this one has no null guard on the core object.
        return mCoreSpatialReference.getHasVertical();
    }

    /**
     * Returns true if the specified EPSG WKID is a geographic coordinate system. Returns false otherwise.
     *
     * @return whether the spatial reference is geographic or not
     */
    public final boolean isGeographic() {
        if (mCoreSpatialReference != null) {
            return mCoreSpatialReference.getIsGeographic();
        } else {
            return false;
        }
    }

    /**
     * Returns true if this spatial reference is a projected coordinate system. Conversion is programmatically possible
     * only between coordinate systems which participate in panning. For example, to convert coordinates from NAD 1983
     * to NAD 1927 programmatically, both of these coordinate systems must be projected, and both of them must participate
     * in panning.
     *
     * @return whether the spatial reference is projected or not
     */
    public final boolean isProjected() {
        if (mCoreSpatialReference != null) {
            return mCoreSpatialReference.getIsProjected();
        } else {
            return false;
        }
    }

    /**
     * Returns true if the specified EPSG  WKID can be used for panning operations otherwise false. Conversion is
     * programmatically possible only between coordinate systems which participate in panning. For example, to convert
     * coordinates from NAD 1983 to NAD 1927 programmatically, both of these coordinate systems must participate in
     * panning, and both of them must be projected coordinate systems.
     *
     * @return whether the spatial reference is pannable or not
     */
    public final boolean isPannable() {
        if (mCoreSpatialReference != null) {
            return mCoreSpatialReference.getIsPannable();
        } else {
            return false;
        }
    }

    /**
     * Returns the well-known text (WKT) definition of a spatial reference represented in OGC WKT format.
     *
     * @return the well-known text (WKT) definition of the spatial reference
     */
    public final String getWKText() {
        if(mCoreSpatialReference != null) {
            return mCoreSpatialReference.getWKText();
        }
        else {
            // The empty string stands in for "no definition" when nothing is wrapped.
            return "";
        }
    }

    /**
     * Returns the individually named angular, linear, or area unit associated
     * with a GeographicCoordinateSystem or projected coordinate system, or
     * returns the single unit returned by this.VerticalUnit. If the projected coordinate system
     * has a different angular and linear unit, use AngularUnit or LinearUnit
     * (respectively) to get the angular or linear components. For unknown spatial
     * references the unit returned by this property defaults to the horizontal unit.
     */
    public final Unit getUnit() {
        Unit unit = null;
        if (mCoreSpatialReference != null) {
            // The public Unit subtype is decided by the converter; the result stays null when no
            // core object is wrapped.
            unit = CoreTypeConverterUtil.convertToPublic(mCoreSpatialReference.getUnit());
        }
        return unit;
    }

    /**
     * Computes the grid convergence angle at a specified point on this spatial reference.
     *
     * @param pointOfInterest the point of interest
     * @return the angle in degrees
     * @throws NullPointerException if {@code pointOfInterest} is null
     */
    public final double getConvergenceAngle(Point pointOfInterest) {
        // Rejects null up front, before reaching the native call.
        Check.throwIfNull(pointOfInterest, "point");
        return mCoreSpatialReference.getConvergenceAngle(pointOfInterest.getInternal());
    }

    @Override
    public final int hashCode() {
        if(mCoreSpatialReference != null) {
            // The core hash is narrowed to int, so its high bits are dropped; equal objects still
            // share a hash because equals also defers to the core object.
            return (int)mCoreSpatialReference.getHash();
        }
        else {
            return -1;
        }
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = false;
        // Equality is delegated to the core objects, so two distinct wrappers around equal
        // definitions compare equal, which keeps the WKID cache consistent.
        if (mCoreSpatialReference != null && other instanceof SpatialReference) {
            CoreSpatialReference otherSpatialReference = ((SpatialReference) other).mCoreSpatialReference;
            equal = mCoreSpatialReference.equals(otherSpatialReference);
        }
        return equal;
    }

    /**
     * Returns the underlying internal core that this SpatialReference uses.
     *
     * @return the internal spatial reference
     */
    public final CoreSpatialReference getInternal() {
        return mCoreSpatialReference;
    }
}
