/*
 * Describes a geodatabase table to be created, as a thin wrapper whose state lives in a
 * CoreTableDescription. Public constructors check their arguments and build that core object
 * through static createCore helpers, then hand it to the private constructor. Most getters and
 * setters read and write the core object directly. Field descriptions and spatial reference are
 * wrapped lazily and cached, so repeated calls return the same Java object. createFromInternal
 * wraps an existing core object, or returns null for null input.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreTableDescription;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * Description of a table. Used for creating geodatabase tables.
 */

public final class TableDescription {

    /**
     * Holds every property of the table; it is set once per instance and also exposed through
     * getInternal.
     */
    private final CoreTableDescription mCoreTableDescription;

    /**
     * Created on the first getFieldDescriptions call and reused afterwards.
     */
    private List<FieldDescription> mFieldDescriptions;

    /**
     * Cache for getSpatialReference; null means it is read from the core object on the next get.
     */
    private SpatialReference mSpatialReference;

    /**
     * Creates an instance.
     *
     * @param tableName the table name
     */

    public TableDescription(String tableName) {
        // The checks run in a static helper because this(...) must be the first statement, so they
        // finish before any core object exists.
        this(createCore(tableName));
    }

    private static CoreTableDescription createCore(String tableName) {
        Check.throwIfNull(tableName, "name");
        return new CoreTableDescription(tableName);
    }

    /**
     * Creates an instance
     *
     * @param tableName        the table name
     * @param spatialReference the spatial reference
     * @param geometryType     the geometry type
     */
    public TableDescription(String tableName, SpatialReference spatialReference, GeometryType geometryType) {
        // Same pattern as the one-argument constructor, with all three arguments checked before
        // the core object is built.
        this(createCore(tableName, spatialReference, geometryType));

        // Caching the argument makes getSpatialReference return the very instance the caller
        // passed, without wrapping a fresh one.
        mSpatialReference = spatialReference;
    }

    private static CoreTableDescription createCore(String tableName, SpatialReference spatialReference, GeometryType geometryType) {
        Check.throwIfNull(tableName, "name");
        Check.throwIfNull(spatialReference, "spatialReference");
        Check.throwIfNull(geometryType, "geometryType");

        return new CoreTableDescription(tableName, spatialReference.getInternal(),
                CoreTypeConverterUtil.convertToInternal(geometryType));
    }

    /**
     * Gets the field description list.
     */
    public final List<FieldDescription> getFieldDescriptions() {
        // Lazy creation means the core list is wrapped only if a caller asks for it.
        if (mFieldDescriptions == null) {
            mFieldDescriptions = new ListImpl<>(mCoreTableDescription.getFieldDescriptions());
        }

        return mFieldDescriptions;
    }

    /**
     * Type of geometry associated with the table.
     */
    public final GeometryType getGeometryType() {
        return CoreTypeConverterUtil.convertToPublic(mCoreTableDescription.getGeometryType());
    }

    public final void setGeometryType(GeometryType geometryType) {
        Check.throwIfNull(geometryType, "geometryType");

        mCoreTableDescription.setGeometryType(CoreTypeConverterUtil.convertToInternal(geometryType));
    }

    /**
     * Indicates if attachments are enabled for the table.
     */
    public final boolean hasAttachments() {
        return mCoreTableDescription.getHasAttachments();
    }

    public final void setHasAttachments(boolean hasAttachments) {
        mCoreTableDescription.setHasAttachments(hasAttachments);
    }

    /**
     * Indicates if M values are enabled in the table geometry.
     */

    public final boolean hasM() {
        return mCoreTableDescription.getHasM();
    }

    public final void setHasM(boolean hasM) {
        mCoreTableDescription.setHasM(hasM);
    }

    /**
     * Indicates if Z values are enabled in the table geometry.
     */
    public final boolean hasZ() {
        return mCoreTableDescription.getHasZ();
    }

    public final void setHasZ(boolean hasZ) {
        mCoreTableDescription.setHasZ(hasZ);
    }

    /**
     * Spatial reference of the table geometry.
     */
    public final SpatialReference getSpatialReference() {
        // Reached when nothing was passed in or the cache was cleared; createFromInternal is
        // handed whatever the core object holds.
        if (mSpatialReference == null) {
            mSpatialReference = SpatialReference.createFromInternal(mCoreTableDescription.getSpatialReference());
        }

        return mSpatialReference;
    }

    public final void setSpatialReference(SpatialReference spatialReference) {
        // Updating the cache together with the core object keeps getSpatialReference consistent;
        // passing null clears both.
        mSpatialReference = spatialReference;
        mCoreTableDescription.setSpatialReference(spatialReference == null ? null : spatialReference.getInternal());
    }

    /**
     * Name of the table.
     */
    public final String getTableName() {
        return mCoreTableDescription.getTableName();
    }

    public final void setTableName(String tableName) {
        Check.throwIfNull(tableName, "tableName");

        mCoreTableDescription.setTableName(tableName);
    }

    public final CoreTableDescription getInternal() {
        return mCoreTableDescription;
    }

    private TableDescription(CoreTableDescription coreTableDescription) {
        mCoreTableDescription = coreTableDescription;
    }

    /**
     * Null input gives null rather than a wrapper around nothing, so callers must check the
     * result.
     */
    public static TableDescription createFromInternal(CoreTableDescription coreTableDescription) {
        return coreTableDescription == null ? null : new TableDescription(coreTableDescription);
    }
}
