package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.data.FeatureSubtype;
import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.data.FeatureType;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Contains layer information for a feature layer or table. The information can be used to
 * create and edit elements in the layer. This info object can also be used to
 * lookup the field of an attribute using {@link #getField(String)}.
 */
public final class ArcGISFeatureLayerInfo {

  /**
   * The internal SDK Java object.
   */
  private final CoreArcGISFeatureLayerInfo mCoreArcGISFeatureLayerInfo;
  /**
   * {@link DrawingInfo} of the layer.
   */
  private DrawingInfo mDrawingInfo;
  /**
   * The geographic extent of the layer.
   */
  private Envelope mExtent;
  /**
   * The type of geometry in the layer.
   */
  private GeometryType mGeometryType;
  /**
   * The collection of fields in the layer.
   */
  private List<Field> mFields;
  /**
   * The collection of {@code FeatureTemplate} instances for this
   * {@link ArcGISFeatureLayerInfo}.
   */
  private List<FeatureTemplate> mFeatureTemplates;
  /**
   * The collection of {@code FeatureType} instances for this
   * {@link ArcGISFeatureLayerInfo}.
   */
  private List<FeatureType> mFeatureTypes;
  /**
   * The collection of {@code RelationshipInfo} for this
   * {@link ArcGISFeatureLayerInfo}.
   */
  private List<RelationshipInfo> mRelationshipInfos;
  /**
   * The list of {@link FeatureSubtype} definitions for this layer.
   */
  private List<FeatureSubtype> mFeatureSubtypes;
  /**
   * The {@link OwnershipBasedAccessControlInfo} reference for this feature layer.
   */
  private OwnershipBasedAccessControlInfo mOwnershipBasedAccessControlInfo;
  /**
   * The {@link FeatureServiceCapabilities} for this feature layer.
   */
  private FeatureServiceCapabilities mFeatureServiceCapabilities;
  /**
   * The {@link EditFieldsInfo} for this feature layer.
   */
  private EditFieldsInfo mEditFieldsInfo;
  /**
   * The {@link LayerTimeInfo} for this feature layer.
   */
  private LayerTimeInfo mLayerTimeInfo;

  /**
   * Creates an instance of {@link ArcGISFeatureLayerInfo} from an internal core
   * feature layer info.
   *
   * @param coreArcGISFeatureLayerInfo the internal core feature layer info
   * @return an instance of {@link ArcGISFeatureLayerInfo}, or null if the argument is null
   */
  public static ArcGISFeatureLayerInfo createFromInternal(
      final CoreArcGISFeatureLayerInfo coreArcGISFeatureLayerInfo) {
    // A null core object maps to a null result rather than a wrapper around null, so every
    // instance built here holds a non-null core object.
    if (coreArcGISFeatureLayerInfo != null) {
      return new ArcGISFeatureLayerInfo(coreArcGISFeatureLayerInfo);
    } else {
      return null;
    }
  }

  /**
   * Constructs an instance of {@link ArcGISFeatureLayerInfo} from an internal core
   * feature layer info.
   *
   * @param coreArcGISFeatureLayerInfo an internal core feature layer info
   */
  private ArcGISFeatureLayerInfo(CoreArcGISFeatureLayerInfo coreArcGISFeatureLayerInfo) {
    // The constructor is private and only the factory above calls it, so this field is never null
    // and every getter may dereference it without a check.
    mCoreArcGISFeatureLayerInfo = coreArcGISFeatureLayerInfo;
  }

  /**
   * The source type of the layer.
   *
   * @return the source type
   */
  public final ServiceSourceType getServiceSourceType() {
    // Not cached: each call asks the core object again and converts the result to the public enum.
    return CoreTypeConverterUtil.convertToPublic(mCoreArcGISFeatureLayerInfo.getServiceSourceType());
  }

  /**
   * The copyright text published by the service.
   *
   * @return the attribution
   */
  public final String getAttribution() {
    return mCoreArcGISFeatureLayerInfo.getAttribution();
  }

  /**
   * The description of the layer.
   *
   * @return the description
   */
  public final String getDescription() {
    return mCoreArcGISFeatureLayerInfo.getDescription();
  }

  /**
   * The layer's display field name.
   *
   * @return the layer's display field name
   */
  public final String getDisplayFieldName() {
    return mCoreArcGISFeatureLayerInfo.getDisplayFieldName();
  }

  /**
   * An object which defines the renderer, label, and transparency for the layer.
   *
   * @return a DrawingInfo object
   */
  public final DrawingInfo getDrawingInfo() {
    // Built on first use and kept, so later calls return the same DrawingInfo instance without
    // consulting the core object. If the conversion gives null, the field stays null and the next
    // call converts again.
    if (mDrawingInfo == null) {
      mDrawingInfo = DrawingInfo.createFromInternal(mCoreArcGISFeatureLayerInfo.getDrawingInfo());
    }
    return mDrawingInfo;
  }

  /**
   * The effective maximum scale at which the layer is displayed.
   *
   * @return  the maximum scale
   */
  public final double getEffectiveMaxScale() {
    return mCoreArcGISFeatureLayerInfo.getEffectiveMaxScale();
  }

  /**
   * The effective minimum scale at which the layer is displayed.
   *
   * @return  the minimum scale
   */
  public final double getEffectiveMinScale() {
    return mCoreArcGISFeatureLayerInfo.getEffectiveMinScale();
  }

  /**
   * The geographic bounds of the layer.
   *
   * @return the extent of the layer
   */
  public final Envelope getExtent() {
    // The envelope is converted only on the first call, and repeated calls return that one
    // instance.
    if (mExtent == null) {
      mExtent = Envelope.createFromInternal(mCoreArcGISFeatureLayerInfo.getExtent());
    }
    return mExtent;
  }

  /**
   * Returns a List of FeatureTemplates defined for the layer.
   *
   * @return a list of feature templates
   */
  public final List<FeatureTemplate> getFeatureTemplates() {
    // The list is wrapped once and reused, so callers always receive the same unmodifiable list
    // object and cannot change it through this class.
    if (mFeatureTemplates == null) {
      mFeatureTemplates = UnmodifiableListImpl.createFromInternal(mCoreArcGISFeatureLayerInfo.getFeatureTemplates());
    }
    return mFeatureTemplates;
  }

  /**
   * Returns a {@link FeatureType} with a name matching the specified name.
   *
   * @param name the name of the feature type to be found
   * @return the FeatureType, or null
   */
  public final FeatureType getFeatureType(final String name) {
    // A null or empty name is rejected here before the core object is queried. The check reports
    // the argument as "name".
    Check.throwIfNullOrEmpty(name, "name");
    // Not cached, unlike the list from getFeatureTypes. Each lookup goes to the core object and
    // converts its result, which may be null when no type matches.
    return FeatureType.createFromInternal(mCoreArcGISFeatureLayerInfo.getFeatureType(name));
  }

  /**
   * Returns a List of FeatureTypes defined for the layer.
   *
   * @return a list of feature types
   */
  public final List<FeatureType> getFeatureTypes() {
    // Cached on first call. A single-name lookup through getFeatureType neither uses nor fills
    // this list.
    if (mFeatureTypes == null) {
      mFeatureTypes = UnmodifiableListImpl.createFromInternal(mCoreArcGISFeatureLayerInfo.getFeatureTypes());
    }
    return mFeatureTypes;
  }

  /**
   * The type of geometry for the layer.
   *
   * @return the geometry type
   */
  public final GeometryType getGeometryType() {
    // The enum is converted once and kept. A null conversion result leaves the field null, so the
    // conversion is retried on the next call.
    if (mGeometryType == null) {
      mGeometryType = CoreTypeConverterUtil.convertToPublic(mCoreArcGISFeatureLayerInfo.getGeometryType());
    }
    return mGeometryType;
  }

  /**
   * The kind of layer this ArcGISFeatureLayerInfo represents.
   *
   * @return the service type
   */
  public final ServiceType getServiceType() {
    // Not cached, so each call converts the core service type again. getGeometryType, by contrast,
    // keeps its first result.
    return CoreTypeConverterUtil.convertToPublic(mCoreArcGISFeatureLayerInfo.getServiceType());
  }

  /**
   * The maximum number of records the service will return to a query.
   *
   * @return the max record count
   */
  public final long getMaxRecordCount() {
    return mCoreArcGISFeatureLayerInfo.getMaxRecordCount();
  }

  /**
   * The maximum scale at which the layer is displayed.
   *
   * @return the maximum scale
   */
  public final double getMaxScale() {
    return mCoreArcGISFeatureLayerInfo.getMaxScale();
  }

  /**
   * The minimum scale at which the layer is displayed.
   *
   * @return the minimum scale
   */
  public final double getMinScale() {
    return mCoreArcGISFeatureLayerInfo.getMinScale();
  }

  /**
   * The owner-based access control information of this layer.
   *
   * @return the {@link OwnershipBasedAccessControlInfo} for this layer.
   */
  public final OwnershipBasedAccessControlInfo getOwnershipBasedAccessControl() {
    // Cached after the first call, so the returned object holds what the core object gave at that
    // moment.
    if (mOwnershipBasedAccessControlInfo == null) {
      mOwnershipBasedAccessControlInfo = OwnershipBasedAccessControlInfo
          .createFromInternal(mCoreArcGISFeatureLayerInfo.getOwnershipBasedAccessControl());
    }
    return mOwnershipBasedAccessControlInfo;
  }

  /**
   * Lists the relationships that the layer participates in. The
   * {@link RelationshipInfo} objects show how the data in the layer relates to
   * data in other layers or tables.
   *
   * @return list of related layer/tables
   */
  public final List<RelationshipInfo> getRelationshipInfos() {
    // The relationship list is wrapped once, and later calls hand back the same unmodifiable list.
    if (mRelationshipInfos == null) {
      mRelationshipInfos = UnmodifiableListImpl.createFromInternal(mCoreArcGISFeatureLayerInfo.getRelationshipInfos());
    }
    return mRelationshipInfos;
  }

  /**
   * The layer's id on the server.
   *
   * @return the layer's id on the server
   */
  public final long getServiceLayerId() {
    return mCoreArcGISFeatureLayerInfo.getServiceLayerId();
  }

  /**
   * The name of the layer in the service.
   *
   * @return the name of the layer
   */
  public final String getServiceLayerName() {
    return mCoreArcGISFeatureLayerInfo.getServiceLayerName();
  }

  /**
   * Temporal properties of the layer.
   *
   * @return an instance of {@link LayerTimeInfo}
   */
  public final LayerTimeInfo getTimeInfo() {
    // Converted once and reused. A null conversion result is retried on each later call.
    if (mLayerTimeInfo == null) {
      mLayerTimeInfo = LayerTimeInfo.createFromInternal(mCoreArcGISFeatureLayerInfo.getTimeInfo());
    }
    return mLayerTimeInfo;
  }

  /**
   * The name of the type ID field of the layer.
   *
   * @return the typeIdField
   */
  public final String getTypeIdFieldName() {
    return mCoreArcGISFeatureLayerInfo.getTypeIdFieldName();
  }

  /**
   * The version of the server on which the feature-layer resides.
   *
   * @return the ArcGIS Server version
   */
  public final String getVersion() {
    return mCoreArcGISFeatureLayerInfo.getVersion();
  }

  /**
   * If the layer has M values.
   *
   * @return true if it has M values.
   */
  public final boolean hasM() { return mCoreArcGISFeatureLayerInfo.getHasM(); }

  /**
   * If the layer has Z values.
   *
   * @return true if it has Z values
   */
  public final boolean hasZ() {
    return mCoreArcGISFeatureLayerInfo.getHasZ();
  }

  /**
   * If the layer supports feature attachments.
   *
   * @return if supports attachments
   */
  public final boolean hasAttachments() {
    return mCoreArcGISFeatureLayerInfo.getHasAttachments();
  }

  /**
   * Gets a value indicating whether the data of the layer is versioned.
   *
   * @return true if the data is versioned, otherwise false
   */
  public final boolean isDataVersioned() {
    return mCoreArcGISFeatureLayerInfo.getDataVersioned();
  }

  /**
   * Returns default visibility of layer.
   *
   * @return default visibility
   */
  public final boolean hasDefaultVisibility() {
    return mCoreArcGISFeatureLayerInfo.getDefaultVisibility();
  }

  /**
   * Indicates whether the layer supports advanced queries.
   *
   * @return if supports advanced queries
   */
  public final boolean isSupportsAdvancedQueries() {
    return mCoreArcGISFeatureLayerInfo.getSupportsAdvancedQueries();
  }

  /**
   * Indicates whether owner-based access control requests can be executed
   * by anonymous users.
   *
   * @return a boolean indicating if obac requests can be executed by anonymous users
   */
  public final boolean isSupportsObacForAnonymousUsers() {
    return mCoreArcGISFeatureLayerInfo.getSupportsOBACForAnonymousUsers();
  }

  /**
   * Indicates if edits can set a property to roll back in case
   * some issue is encountered.
   *
   * @return if supports rollbackOnFailure
   */
  public final boolean isSupportsRollbackOnFailureParameter() {
    return mCoreArcGISFeatureLayerInfo.getSupportsRollbackOnFailureParameter();
  }

  /**
   * Indicates whether the layer supports statistics.
   *
   * @return if supports statistics
   */
  public final boolean isSupportsStatistics() {
    return mCoreArcGISFeatureLayerInfo.getSupportsStatistics();
  }

  /**
   * The operations allowed on the layer.
   *
   * @return layer capabilities
   */
  public final FeatureServiceCapabilities getCapabilities() {
    // These capabilities come only from the layer's core info and are cached on first use. They
    // are a separate object from the service-level capabilities.
    if (mFeatureServiceCapabilities == null) {
      mFeatureServiceCapabilities = FeatureServiceCapabilities
          .createFromInternal(mCoreArcGISFeatureLayerInfo.getCapabilities());
    }
    return mFeatureServiceCapabilities;
  }

  /**
   * The edit fields information of the layer.
   *
   * @return field names and alias
   */
  public final EditFieldsInfo getEditFieldsInfo() {
    // Built on first use, so the returned EditFieldsInfo is shared across calls.
    if (mEditFieldsInfo == null) {
      mEditFieldsInfo = EditFieldsInfo.createFromInternal(mCoreArcGISFeatureLayerInfo.getEditFieldsInfo());
    }
     return mEditFieldsInfo;
  }

  /**
   * If the layer has Z values, the Z-coordinate default value.
   *
   * @return default z
   */
  public final double getZDefault() {
    return mCoreArcGISFeatureLayerInfo.getZDefault();
  }

  /**
   * Indicates whether Z-defaults are enabled.
   *
   * @return if enabled
   */
  public final boolean isZDefaultsEnabled() {
    return mCoreArcGISFeatureLayerInfo.getZDefaultsEnabled();
  }

  /**
   * The layer's global ID field name.
   *
   * @return name of global ID field
   */
  public final String getGlobalIdFieldName() {
    return mCoreArcGISFeatureLayerInfo.getGlobalIdFieldName();
  }

  /**
   * The layer's object ID field name.
   *
   * @return name of object ID field
   */
  public final String getObjectIdFieldName() {
    return mCoreArcGISFeatureLayerInfo.getObjectIdFieldName();
  }

  /**
   * If true, geometry updates are allowed.
   *
   * @return if geometry updates are allowed
   */
  public final boolean isAllowGeometryUpdates() {
    return mCoreArcGISFeatureLayerInfo.getAllowGeometryUpdates();
  }

  /**
   * Returns the {@link Field} having an original name or alias equal to the
   * given name.
   *
   * @param name the field name or alias
   * @return the Field with the specified name
   */
  public final Field getField(final String name) {
    // The name may be a field name or an alias, which is why the error label is "fieldNameOrAlias"
    // rather than the parameter name. Null or empty input is rejected before the core lookup.
    Check.throwIfNullOrEmpty(name, "fieldNameOrAlias");
    // Not served from the cached getFields list. Each call queries the core object by name or
    // alias.
    return Field.createFromInternal(mCoreArcGISFeatureLayerInfo.getField(name));
  }

  /**
   * Returns an unmodifiable List of the {@link Field} fields defined in the
   * layer.
   *
   * @return an unmodifiable list of fields
   */
  public final List<Field> getFields() {
    // Wrapped once and returned as the same unmodifiable list on every later call.
    if (mFields == null) {
      mFields = UnmodifiableListImpl.createFromInternal(mCoreArcGISFeatureLayerInfo.getFields());
    }
    return mFields;
  }

  /**
   * Returns the URL to the feature layer from which this
   * {@link ArcGISFeatureLayerInfo} was loaded.
   *
   * @return the Url
   */
  public final String getUrl() {
    return mCoreArcGISFeatureLayerInfo.getURL();
  }

  /**
   * Indicates if the feature layer supports query for extent.
   *
   * @return `true` if the feature layer supports query for extent
   */
  public final boolean isSupportsQueryExtent() {
    return mCoreArcGISFeatureLayerInfo.getSupportsQueryExtent();
  }

  /**
   * Indicates if the feature layer supports pagination.
   *
   * @return `true` if the feature layer supports pagination
   */
  public final boolean isSupportsPagination() {
    return mCoreArcGISFeatureLayerInfo.getSupportsPagination();
  }

  /**
   * Gets the list of {@link FeatureSubtype} defined in the layer.
   *
   * @return a list of subtypes
   */
  public final List<FeatureSubtype> getFeatureSubtypes() {
    // Cached like the other lists, so the subtype definitions are read from the core object only
    // on the first call.
    if (mFeatureSubtypes == null) {
      mFeatureSubtypes = UnmodifiableListImpl.createFromInternal(mCoreArcGISFeatureLayerInfo.getFeatureSubtypes());
    }
    return mFeatureSubtypes;
  }

  /**
   * Return the subtype field or null if it doesn't exist.
   *
   * @return the subtype field name
   */
  public final String getSubtypeField() {
    return mCoreArcGISFeatureLayerInfo.getSubtypeField();
  }

  /**
   * The default subtype code which describes the default type to be used while authoring.
   *
   * @return the default subtype code
   */
  public final Object getDefaultSubtypeCode() {
    // Returned as Object because the code's type comes from whatever the core object holds. It is
    // not cached, so each call converts again.
    return CoreCollectionTypeConverterUtil.convertToPublic(mCoreArcGISFeatureLayerInfo.getDefaultSubtypeCode());
  }

  /**
   * The type of service.
   */
  public enum ServiceType {
    /**A feature layer.*/
    LAYER,
    /**An annotation layer.*/
    ANNOTATION_LAYER,
    /**A dimension layer.*/
    DIMENSION_LAYER,
    /**A table.*/
    TABLE,
    /**A layer group.*/
    GROUP_LAYER,
    /**An unknown service type.*/
    UNKNOWN
  }

  /**
   * Returns the underlying internal SDK object for this
   * {@link ArcGISFeatureLayerInfo}.
   * <p>
   * Note: This method is for internal use only.
   *
   * @return the CoreArcGISFeatureLayerInfo
   */
  public final CoreArcGISFeatureLayerInfo getInternal() {
    // Returns the exact core object held since construction. No copy is made here.
    return mCoreArcGISFeatureLayerInfo;
  }
}
