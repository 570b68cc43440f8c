package com.esri.arcgisruntime.realtime;

import com.esri.arcgisruntime.arcgisservices.DrawingInfo;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreArcGISStreamServiceInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

import javafx.beans.property.ReadOnlyDoubleProperty;
import javafx.beans.property.ReadOnlyDoubleWrapper;
import javafx.beans.property.ReadOnlyLongProperty;
import javafx.beans.property.ReadOnlyLongWrapper;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.ReadOnlyStringProperty;
import javafx.beans.property.ReadOnlyStringWrapper;

/**
 * Information regarding an ArcGIS Streaming Service.
 */
@SuppressWarnings("unused")
public final class ArcGISStreamServiceInfo {

    /**
     * Read-only snapshot of the core info; the properties below copy a value once and do not
     * follow later core changes.
     */
    private final CoreArcGISStreamServiceInfo mCoreArcGISStreamServiceInfo;

    // C-tor used only through static "create" methods.
    private ArcGISStreamServiceInfo(CoreArcGISStreamServiceInfo info)
    {
        // Only createFromInternal calls this, and it never passes null.
        mCoreArcGISStreamServiceInfo = info;
    }

    /**
     * The length of time to archive data. When the running total of a feature's time
     records exceeds this value, the record is removed before the feature is passed
     along for consumption.
     *
     * @return ReadOnlyDoubleProperty
     */
    public final ReadOnlyDoubleProperty archiveMaximumFeatureAgeProperty()
    {
        if (mArchiveMaximumFeatureAgeProperty == null)
        {
            // Created lazily with the current core value; after that getArchiveMaximumFeatureAge
            // reads the wrapper.
            mArchiveMaximumFeatureAgeProperty = new ReadOnlyDoubleWrapper(getArchiveMaximumFeatureAge());
        }
        return mArchiveMaximumFeatureAgeProperty.getReadOnlyProperty();
    }

    private ReadOnlyDoubleWrapper mArchiveMaximumFeatureAgeProperty;

    /**
     * The length of time to archive data. When the running total of a feature's time
     records exceeds this value, the record is removed before the feature is passed
     along for consumption.
     *
     * @return double
     */
    public final double getArchiveMaximumFeatureAge()
    {
        // Without a property each call goes to the core; once the property exists the getter and
        // property always agree.
        if (mArchiveMaximumFeatureAgeProperty == null)
        {
            return mCoreArcGISStreamServiceInfo.getArchiveMaximumFeatureAge();
        }
        else
        {
            return mArchiveMaximumFeatureAgeProperty.get();
        }
    }

    /**
     * The REST endpoint for querying the archive. This is an extension of the
     ArcGISFeatureTable functionality.
     *
     * @return ReadOnlyStringProperty
     */
    public final ReadOnlyStringProperty archiveServiceUrlProperty()
    {
        if (mArchiveServiceUrlProperty == null)
        {
            // Same lazy pattern: the wrapper fixes the URL read at creation time.
            mArchiveServiceUrlProperty = new ReadOnlyStringWrapper(getArchiveServiceUrl());
        }
        return mArchiveServiceUrlProperty.getReadOnlyProperty();
    }

    private ReadOnlyStringWrapper mArchiveServiceUrlProperty;

    /**
     * The REST endpoint for querying the archive. This is an extension of the
     ArcGISFeatureTable functionality.
     *
     * @return String
     */
    public final String getArchiveServiceUrl()
    {
        if (mArchiveServiceUrlProperty == null)
        {
            return mCoreArcGISStreamServiceInfo.getArchiveServiceURL();
        }
        else
        {
            return mArchiveServiceUrlProperty.get();
        }
    }

    /**
     * The frequency to poll the stream service for archival purposes.
     *
     * @return ReadOnlyLongProperty
     */
    public final ReadOnlyLongProperty archiveUpdateIntervalProperty()
    {
        if (mArchiveUpdateIntervalProperty == null)
        {
            // The interval is copied once into a long wrapper; its unit is whatever the core
            // reports.
            mArchiveUpdateIntervalProperty = new ReadOnlyLongWrapper(getArchiveUpdateInterval());
        }
        return mArchiveUpdateIntervalProperty.getReadOnlyProperty();
    }

    private ReadOnlyLongWrapper mArchiveUpdateIntervalProperty;

    /**
     * The frequency to poll the stream service for archival purposes.
     *
     * @return long
     */
    public final long getArchiveUpdateInterval()
    {
        if (mArchiveUpdateIntervalProperty == null)
        {
            return mCoreArcGISStreamServiceInfo.getArchiveUpdateInterval();
        }
        else
        {
            return mArchiveUpdateIntervalProperty.get();
        }
    }

    /**
     * The stream service version.
     *
     * @return ReadOnlyStringProperty
     */
    public final ReadOnlyStringProperty currentVersionProperty()
    {
        if (mCurrentVersionProperty == null)
        {
            // The version string is fixed at the moment the property is first asked for.
            mCurrentVersionProperty = new ReadOnlyStringWrapper(getCurrentVersion());
        }
        return mCurrentVersionProperty.getReadOnlyProperty();
    }

    private ReadOnlyStringWrapper mCurrentVersionProperty;

    /**
     * The stream service version.
     *
     * @return String
     */
    public final String getCurrentVersion()
    {
        if (mCurrentVersionProperty == null)
        {
            return mCoreArcGISStreamServiceInfo.getCurrentVersion();
        }
        else
        {
            return mCurrentVersionProperty.get();
        }
    }

    /**
     * A description of the stream service.
     *
     * @return ReadOnlyStringProperty
     */
    public final ReadOnlyStringProperty descriptionProperty()
    {
        if (mDescriptionProperty == null)
        {
            // Same lazy snapshot as the other string properties.
            mDescriptionProperty = new ReadOnlyStringWrapper(getDescription());
        }
        return mDescriptionProperty.getReadOnlyProperty();
    }

    private ReadOnlyStringWrapper mDescriptionProperty;

    /**
     * A description of the stream service.
     *
     * @return String
     */
    public final String getDescription()
    {
        if (mDescriptionProperty == null)
        {
            return mCoreArcGISStreamServiceInfo.getDescription();
        }
        else
        {
            return mDescriptionProperty.get();
        }
    }

    /**
     * The rendering options said by the stream service.
     *
     * @return ReadOnlyObjectProperty
     */
    public final ReadOnlyObjectProperty<DrawingInfo> drawingInfoProperty()
    {
        if (mDrawingInfoProperty == null)
        {
            // Seeded from getDrawingInfo, so the property and the cached field hold the same
            // DrawingInfo instance.
            mDrawingInfoProperty = new ReadOnlyObjectWrapper<>(getDrawingInfo());
        }
        return mDrawingInfoProperty.getReadOnlyProperty();
    }

    private ReadOnlyObjectWrapper<DrawingInfo> mDrawingInfoProperty;

    /**
     * The rendering options said by the stream service.
     *
     * @return DrawingInfo
     */
    public final DrawingInfo getDrawingInfo()
    {
        if (mDrawingInfoProperty == null)
        {
            // The converted DrawingInfo is cached so repeated calls return one instance; a null
            // core value is fetched again.
            if (mDrawingInfo == null)
            {
                mDrawingInfo = DrawingInfo.createFromInternal(mCoreArcGISStreamServiceInfo.getDrawingInfo());
            }
            return mDrawingInfo;
        }
        else
        {
            return mDrawingInfoProperty.get();
        }
    }

    private DrawingInfo mDrawingInfo;

    /**
     * The name of the attribute storing the feature's end time.
     *
     * @return ReadOnlyStringProperty
     */
    public final ReadOnlyStringProperty endTimeFieldProperty()
    {
        if (mEndTimeFieldProperty == null)
        {
            // Snapshot of the end time field name taken when the property is first created.
            mEndTimeFieldProperty = new ReadOnlyStringWrapper(getEndTimeField());
        }
        return mEndTimeFieldProperty.getReadOnlyProperty();
    }

    private ReadOnlyStringWrapper mEndTimeFieldProperty;

    /**
     * The name of the attribute storing the feature's end time.
     *
     * @return String
     */
    public final String getEndTimeField()
    {
        if (mEndTimeFieldProperty == null)
        {
            return mCoreArcGISStreamServiceInfo.getEndTimeField();
        }
        else
        {
            return mEndTimeFieldProperty.get();
        }
    }

    /**
     * A list of Field objects that provide information about the columns of data
     exposed by the stream service.
     *
     * @return List, the list of stream service Fields
     */
    public final List<Field> getFields()
    {
        // Not cached: every call wraps the core's field list in a new unmodifiable list.
        return UnmodifiableListImpl.createFromInternal(mCoreArcGISStreamServiceInfo.getFields());
    }

    /**
     * The stream service primary geometry field.
     *
     * @return ReadOnlyStringProperty
     */
    public final ReadOnlyStringProperty geometryFieldProperty()
    {
        if (mGeometryFieldProperty == null)
        {
            // Snapshot of the geometry field name taken on first use.
            mGeometryFieldProperty = new ReadOnlyStringWrapper(getGeometryField());
        }
        return mGeometryFieldProperty.getReadOnlyProperty();
    }

    private ReadOnlyStringWrapper mGeometryFieldProperty;

    /**
     * The stream service primary geometry field.
     *
     * @return String
     */
    public final String getGeometryField()
    {
        if (mGeometryFieldProperty == null)
        {
            return mCoreArcGISStreamServiceInfo.getGeometryField();
        }
        else
        {
            return mGeometryFieldProperty.get();
        }
    }

    /**
     * The stream service's geometry type.
     *
     * @return ReadOnlyObjectProperty
     */
    public final ReadOnlyObjectProperty<GeometryType> geometryTypeProperty()
    {
        if (mGeometryTypeProperty == null)
        {
            // The core enum is converted once, through getGeometryType, when the property is
            // created.
            mGeometryTypeProperty = new ReadOnlyObjectWrapper<>(getGeometryType());
        }
        return mGeometryTypeProperty.getReadOnlyProperty();
    }

    private ReadOnlyObjectWrapper<GeometryType> mGeometryTypeProperty;

    /**
     * The stream service's geometry type.
     *
     * @return GeometryType
     */
    public final GeometryType getGeometryType()
    {
        if (mGeometryTypeProperty == null)
        {
            // Without a property the core value is converted on every call.
            return CoreTypeConverterUtil.convertToPublic(mCoreArcGISStreamServiceInfo.getGeometryType());
        }
        else
        {
            return mGeometryTypeProperty.get();
        }
    }

    /**
     * The stream service's globally unique identifier (GUID) field.
     *
     * @return ReadOnlyStringProperty
     */
    public final ReadOnlyStringProperty globalIdFieldProperty()
    {
        if (mGlobalIdFieldProperty == null)
        {
            // Snapshot of the global id field name taken on first use.
            mGlobalIdFieldProperty = new ReadOnlyStringWrapper(getGlobalIdField());
        }
        return mGlobalIdFieldProperty.getReadOnlyProperty();
    }

    private ReadOnlyStringWrapper mGlobalIdFieldProperty;

    /**
     * The stream service's globally unique identifier (GUID) field.
     *
     * @return String
     */
    public final String getGlobalIdField()
    {
        if (mGlobalIdFieldProperty == null)
        {
            return mCoreArcGISStreamServiceInfo.getGlobalIdField();
        }
        else
        {
            return mGlobalIdFieldProperty.get();
        }
    }

    /**
     * The stream service's primary feature identifier.
     *
     * @return ReadOnlyStringProperty
     */
    public final ReadOnlyStringProperty objectIdFieldProperty()
    {
        if (mObjectIdFieldProperty == null)
        {
            // Snapshot of the object id field name taken on first use.
            mObjectIdFieldProperty = new ReadOnlyStringWrapper(getObjectIdField());
        }
        return mObjectIdFieldProperty.getReadOnlyProperty();
    }

    private ReadOnlyStringWrapper mObjectIdFieldProperty;

    /**
     * The stream service's primary feature identifier.
     *
     * @return String
     */
    public final String getObjectIdField()
    {
        if (mObjectIdFieldProperty == null)
        {
            return mCoreArcGISStreamServiceInfo.getObjectIdField();
        }
        else
        {
            return mObjectIdFieldProperty.get();
        }
    }

    /**
     * Field used to join relationship records with main feature.
     *
     * @return ReadOnlyStringProperty
     */
    public final ReadOnlyStringProperty relatedFeaturesJoinFieldProperty()
    {
        if (mRelatedFeaturesJoinFieldProperty == null)
        {
            // Snapshot of the join field name taken on first use.
            mRelatedFeaturesJoinFieldProperty = new ReadOnlyStringWrapper(getRelatedFeaturesJoinField());
        }
        return mRelatedFeaturesJoinFieldProperty.getReadOnlyProperty();
    }

    private ReadOnlyStringWrapper mRelatedFeaturesJoinFieldProperty;

    /**
     * Field used to join relationship records with main feature.
     *
     * @return String
     */
    public final String getRelatedFeaturesJoinField()
    {
        if (mRelatedFeaturesJoinFieldProperty == null)
        {
            return mCoreArcGISStreamServiceInfo.getRelatedFeaturesJoinField();
        }
        else
        {
            return mRelatedFeaturesJoinFieldProperty.get();
        }
    }

    /**
     * Provides a featureserver endpoint which exposes feature records related to
     the ones exposed directly by the Stream Service. This is an extension of the
     ArcGISFeatureTable functionality.
     *
     * @return ReadOnlyStringProperty
     */
    public final ReadOnlyStringProperty relatedFeaturesUrlProperty()
    {
        if (mRelatedFeaturesUrlProperty == null)
        {
            // Snapshot of the related features URL taken on first use.
            mRelatedFeaturesUrlProperty = new ReadOnlyStringWrapper(getRelatedFeaturesUrl());
        }
        return mRelatedFeaturesUrlProperty.getReadOnlyProperty();
    }

    private ReadOnlyStringWrapper mRelatedFeaturesUrlProperty;

    /**
     * Provides a featureserver endpoint which exposes feature records related to
     the ones exposed directly by the Stream Service. This is an extension of the
     ArcGISFeatureTable functionality.
     *
     * @return String
     */
    public final String getRelatedFeaturesUrl()
    {
        if (mRelatedFeaturesUrlProperty == null)
        {
            return mCoreArcGISStreamServiceInfo.getRelatedFeaturesURL();
        }
        else
        {
            return mRelatedFeaturesUrlProperty.get();
        }
    }

    /**
     * The SpatialReference of the stream service.
     *
     * @return ReadOnlyObjectProperty
     */
    public final ReadOnlyObjectProperty<SpatialReference> spatialReferenceProperty()
    {
        if (mSpatialReferenceProperty == null)
        {
            // Seeded from getSpatialReference, so the property shares the cached SpatialReference
            // instance.
            mSpatialReferenceProperty = new ReadOnlyObjectWrapper<>(getSpatialReference());
        }
        return mSpatialReferenceProperty.getReadOnlyProperty();
    }

    private ReadOnlyObjectWrapper<SpatialReference> mSpatialReferenceProperty;

    /**
     * The SpatialReference of the stream service.
     *
     * @return SpatialReference
     */
    public final SpatialReference getSpatialReference()
    {
        if (mSpatialReferenceProperty == null)
        {
            // Cached after the first conversion; a null core value is read again on each call.
            if (mSpatialReference == null)
            {
                mSpatialReference = SpatialReference
                    .createFromInternal(mCoreArcGISStreamServiceInfo.getSpatialReference());
            }
            return mSpatialReference;
        }
        else
        {
            return mSpatialReferenceProperty.get();
        }
    }

    private SpatialReference mSpatialReference;

    /**
     * The name of the attribute storing the feature's start time.
     *
     * @return ReadOnlyStringProperty
     */
    public final ReadOnlyStringProperty startTimeFieldProperty()
    {
        if (mStartTimeFieldProperty == null)
        {
            // Snapshot of the start time field name taken on first use.
            mStartTimeFieldProperty = new ReadOnlyStringWrapper(getStartTimeField());
        }
        return mStartTimeFieldProperty.getReadOnlyProperty();
    }

    private ReadOnlyStringWrapper mStartTimeFieldProperty;

    /**
     * The name of the attribute storing the feature's start time.
     *
     * @return String
     */
    public final String getStartTimeField()
    {
        if (mStartTimeFieldProperty == null)
        {
            return mCoreArcGISStreamServiceInfo.getStartTimeField();
        }
        else
        {
            return mStartTimeFieldProperty.get();
        }
    }

    /**
     * The name of the attribute storing the feature's unique track id (in cases
     where the same feature can have multiple update).
     *
     * @return ReadOnlyStringProperty
     */
    public final ReadOnlyStringProperty trackIdFieldProperty()
    {
        if (mTrackIdFieldProperty == null)
        {
            // Snapshot of the track id field name taken on first use.
            mTrackIdFieldProperty = new ReadOnlyStringWrapper(getTrackIdField());
        }
        return mTrackIdFieldProperty.getReadOnlyProperty();
    }

    private ReadOnlyStringWrapper mTrackIdFieldProperty;

    /**
     * The name of the attribute storing the feature's unique track id (in cases
     where the same feature can have multiple update).
     *
     * @return String
     */
    public final String getTrackIdField()
    {
        if (mTrackIdFieldProperty == null)
        {
            return mCoreArcGISStreamServiceInfo.getTrackIdField();
        }
        else
        {
            return mTrackIdFieldProperty.get();
        }
    }

    /**
     * Returns the internal implementation-layer object corresponding to this instance.
     *
     * @return CoreArcGISStreamServiceInfo
     */
    public final CoreArcGISStreamServiceInfo getInternal()
    {
        return mCoreArcGISStreamServiceInfo;
    }

    /**
     * Creates a public ArcGISStreamServiceInfo object wrapping the given implementation-layer type object.
     *
     * @param internalObject the implementation-layer type
     * @return ArcGISStreamServiceInfo
     */
    public static ArcGISStreamServiceInfo createFromInternal(CoreArcGISStreamServiceInfo internalObject)
    {
        if (internalObject == null)
        {
            return null;
        }
        // Every call makes a new wrapper with empty caches, even for the same core object.
        return new ArcGISStreamServiceInfo(internalObject);
    }
}
