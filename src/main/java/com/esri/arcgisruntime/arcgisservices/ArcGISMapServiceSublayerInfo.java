package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.data.FeatureSubtype;
import com.esri.arcgisruntime.data.FeatureType;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapServiceSublayerInfo;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * An ArcGISMapServiceSublayerInfo object contains metadata about a map service sublayer. It includes the basics such
 * as extent and geometry type, along with additional cartographic details such as scale restrictions and drawing
 * information.
 * 
 * <p>
 * Gets the map service sublayer metadata as an {@link ArcGISMapServiceSublayerInfo} object.
 */
public final class ArcGISMapServiceSublayerInfo implements JsonSerializable {

	// Internal object, not API visible
	private final CoreArcGISMapServiceSublayerInfo mCoreArcGISMapServiceSublayerInfo;

	// Lazily loaded values
	private Map<String, Object> mUnknownJson;
	/**
	 * Null means "not loaded yet" for all of these fields. If a conversion yields null, the field
	 * stays null and the core is asked again on every later call.
	 */
	private Map<String, Object> mUnsupportedJson;
	private Envelope mExtent;
	private List<FeatureType> mFeatureTypes;
	private List<Field> mFields;
	private List<IdInfo> mSublayerInfos;
	private List<RelationshipInfo> mRelationshipInfos;
	private List<FeatureSubtype> mFeatureSubtypes;
	private OwnershipBasedAccessControlInfo mOwnershipBasedAccessControlInfo;
	private LayerTimeInfo mLayerTimeInfo;
	private DrawingInfo mDrawingInfo;
	private MapServiceCapabilities mMapServiceCapabilities;
	private IdInfo mParentLayerInfo;

	/**
	 * The service type of a sub-layer.
	 */
	public enum ServiceType {

		/**
		 * Feature Layer type sub-layers.
		 */
		FEATURE_LAYER,

		/**
		 * Table type sub-layers.
		 */
		TABLE,

		/**
		 * Group Layer type sub-layers.
		 */
		GROUP_LAYER,

		/**
		 * Raster Layer type sub-layers.
		 */
		RASTER_LAYER,

		/**
		 * Network Analysis Layer type sub-layers.
		 */
		NETWORK_ANALYSIS_LAYER,

		/**
		 * Unknown or unsupported type sub-layers.
		 */
		UNKNOWN
	}

	/**
	 * Creates a public instance of this ArcGISMapServiceSublayerInfo from an internal instance.
	 * 
	 * @param coreArcGISMapServiceSublayerInfo - internal ArcGISMapServiceSublayerInfo instance
	 * @return a new public ArcGISMapServiceSublayerInfo instance.
	 */
	public static ArcGISMapServiceSublayerInfo createFromInternal(
			CoreArcGISMapServiceSublayerInfo coreArcGISMapServiceSublayerInfo) {
		// A null core gives a null result instead of a wrapper. This is the only path to the
		// private constructor, so the core is never null afterwards.
		if (coreArcGISMapServiceSublayerInfo != null) {
			return new ArcGISMapServiceSublayerInfo(coreArcGISMapServiceSublayerInfo);
		}
		return null;
	}

	private ArcGISMapServiceSublayerInfo(CoreArcGISMapServiceSublayerInfo coreArcGISMapServiceSublayerInfo) {
		// Stored without copying. getInternal returns this exact reference.
		mCoreArcGISMapServiceSublayerInfo = coreArcGISMapServiceSublayerInfo;
	}

	/**
	 * Creates an instance of this class from a json string.
	 *
	 * @param json representation of ArcGISMapServiceSublayerInfo.
	 * @return a new instance.
	 * @throws IllegalArgumentException if json is null or empty.
	 */
	public static ArcGISMapServiceSublayerInfo fromJson(String json) {
		// Null or empty input is rejected with IllegalArgumentException before the native parse
		// runs.
		Check.throwIfNullOrEmpty(json, "json");
		// A null parse result from the core becomes a null return, not an exception.
		return createFromInternal(CoreArcGISMapServiceSublayerInfo.fromJSON(json));
	}

	@Override
	public final String toJson() {
		// Always serialized from the core. Cached wrappers play no part in the output.
		return mCoreArcGISMapServiceSublayerInfo.toJSON();
	}

	@Override
	public final Map<String, Object> getUnknownJson() {
		// Wrapped once as a read-only map and shared across calls. Mutating it throws
		// UnsupportedOperationException.
		if (mUnknownJson == null) {
			mUnknownJson = Collections
					.unmodifiableMap(new DictionaryImpl<>(mCoreArcGISMapServiceSublayerInfo.getUnknownJSON()));
		}

		return mUnknownJson;
	}

	@Override
	public final Map<String, Object> getUnsupportedJson() {
		// Same rule as the unknown-JSON map: built once, read-only, shared.
		if (mUnsupportedJson == null) {
			mUnsupportedJson = Collections
					.unmodifiableMap(new DictionaryImpl<>(mCoreArcGISMapServiceSublayerInfo.getUnsupportedJSON()));
		}

		return mUnsupportedJson;
	}

	/**
	 * Returns the serviceInfo layer's attribution.
	 * 
	 * @return attribution
	 */
	public final String getAttribution() {
		return mCoreArcGISMapServiceSublayerInfo.getAttribution();
	}

	/**
	 * Gets the map service's capabilities.
	 *
	 * @return the capabilities
	 */
	public final MapServiceCapabilities getCapabilities() {
		if (mMapServiceCapabilities == null) {
			// Cached after the first non-null result, so repeated calls return one instance.
			mMapServiceCapabilities = MapServiceCapabilities
					.createFromInternal(mCoreArcGISMapServiceSublayerInfo.getCapabilities());
		}

		return mMapServiceCapabilities;
	}

	/**
	 * Gets the map service layer definition expression.
	 * 
	 * @return definition expression
	 */
	public final String getDefinitionExpression() {
		return mCoreArcGISMapServiceSublayerInfo.getDefinitionExpression();
	}

	/**
	 * Gets the description.
	 * 
	 * @return the description
	 */
	public final String getDescription() {
		return mCoreArcGISMapServiceSublayerInfo.getDescription();
	}

	/**
	 * Gets the display field name.
	 * 
	 * @return the display field name
	 */
	public final String getDisplayFieldName() {
		return mCoreArcGISMapServiceSublayerInfo.getDisplayFieldName();
	}

	/**
	 * Returns the drawing information.
	 * 
	 * @return drawing information
	 */
	public final DrawingInfo getDrawingInfo() {
		if (mDrawingInfo == null) {
			// DrawingInfo.createFromInternal returns null for a null core, and null leaves this
			// cache empty. A sublayer without drawing info therefore re-queries the core on every
			// call.
			mDrawingInfo = DrawingInfo.createFromInternal(mCoreArcGISMapServiceSublayerInfo.getDrawingInfo());
		}

		return mDrawingInfo;
	}

	/**
	 * Gets the effective maximum scale at which this layer is visible. The effective maximum scale is determined by
	 * examining this layer's maximum scale and the maximum scale of this layer's parents (if it has any).
	 * 
	 * @return effective maximum scale
	 */
	public final double getEffectiveMaxScale() {
		// The core combines this layer's scale with its parents' scales. Nothing is cached here,
		// so each call reads the current core value.
		return mCoreArcGISMapServiceSublayerInfo.getEffectiveMaxScale();
	}

	/**
	 * Gets the effective minimum scale at which this layer is visible. The effective minimum scale is determined by
	 * examining this layer's minimum scale and the minimum scale of this layer's parents (if it has any).
	 * 
	 * @return effective minimum scale
	 */
	public final double getEffectiveMinScale() {
		return mCoreArcGISMapServiceSublayerInfo.getEffectiveMinScale();
	}

	/**
	 * Gets the extent.
	 * 
	 * @return the extent
	 */
	public final Envelope getExtent() {
		if (mExtent == null) {
			// The extent wrapper is built once and reused by later calls.
			mExtent = Envelope.createFromInternal(mCoreArcGISMapServiceSublayerInfo.getExtent());
		}

		return mExtent;
	}

	/**
	 * Returns a list of {@link FeatureType} for this map service layer.
	 * 
	 * @return a list of the feature type info
	 */
	public final List<FeatureType> getFeatureTypes() {
		if (mFeatureTypes == null) {
			mFeatureTypes = UnmodifiableListImpl
					.createFromInternal(mCoreArcGISMapServiceSublayerInfo.getFeatureTypes());
		}

		return mFeatureTypes;
	}

	/**
	 * Gets the {@link Field} for a fields, stored by either the name or alias.
	 * 
	 * @param fieldNameOrAlias name or alias of the field
	 * @return the field
	 * @throws IllegalArgumentException if fieldNameOrAlias is null or empty.
	 */
	public final Field getField(String fieldNameOrAlias) {
		// The argument is checked before the core lookup, so null or empty fails fast. The result
		// is not cached, and each call looks the field up in the core again.
		Check.throwIfNullOrEmpty(fieldNameOrAlias, "fieldNameOrAlias");
		return Field.createFromInternal(mCoreArcGISMapServiceSublayerInfo.getField(fieldNameOrAlias));
	}

	/**
	 * Gets an <code>UnmodifiableList</code> of the fields.
	 * 
	 * @return the fields
	 */
	public final List<Field> getFields() {
		if (mFields == null) {
			// Built once as an unmodifiable list. getField above does not use this cache.
			mFields = UnmodifiableListImpl.createFromInternal(mCoreArcGISMapServiceSublayerInfo.getFields());
		}

		return mFields;
	}

	/**
	 * Gets the geometry type.
	 * 
	 * @return the geometry type
	 */
	public final GeometryType getGeometryType() {
		// Converted on every call and not cached.
		return CoreTypeConverterUtil.convertToPublic(mCoreArcGISMapServiceSublayerInfo.getGeometryType());
	}

	/**
	 * Returns the maximum number of records that can be queried at one time.
	 * 
	 * @return the maximum record count
	 */
	public final long getMaxRecordCount() {
		// Returned as a long here, unlike the int from the service-level getter.
		return mCoreArcGISMapServiceSublayerInfo.getMaxRecordCount();
	}

	/**
	 * Gets the maximum scale at which this layer is visible.
	 * 
	 * @return the maximum scale
	 */
	public final double getMaxScale() {
		return mCoreArcGISMapServiceSublayerInfo.getMaxScale();
	}

	/**
	 * Gets the minimum scale at which this layer is visible.
	 * 
	 * @return the minimum scale
	 */
	public final double getMinScale() {
		return mCoreArcGISMapServiceSublayerInfo.getMinScale();
	}

	/**
	 * Gets the ownership based access control info.
	 * 
	 * @return the OwnershipBasedAccessControlInfo
	 */
	public final OwnershipBasedAccessControlInfo getOwnershipBasedAccessControl() {
		if (mOwnershipBasedAccessControlInfo == null) {
			// Cached after the first non-null result. A null result is re-queried on every later
			// call.
			mOwnershipBasedAccessControlInfo = OwnershipBasedAccessControlInfo
					.createFromInternal(mCoreArcGISMapServiceSublayerInfo.getOwnershipBasedAccessControl());
		}

		return mOwnershipBasedAccessControlInfo;
	}

	/**
	 * Gets the parent layer information.
	 * 
	 * @return parent layer information
	 */
	public final IdInfo getParentLayerInfo() {
		if (mParentLayerInfo == null) {
			// Same caching rule as the other lazy fields: a null result is not remembered, so the
			// core is asked again next time.
			mParentLayerInfo = CoreTypeConverterUtil.convertToPublic(mCoreArcGISMapServiceSublayerInfo.getParentLayerInfo());
		}

		return mParentLayerInfo;
	}

	/**
	 * Gets the service layer id.
	 * 
	 * @return service layer id
	 */
	public final long getServiceLayerId() {
		return mCoreArcGISMapServiceSublayerInfo.getServiceLayerId();
	}

	/**
	 * Gets the service layer name.
	 * 
	 * @return service layer name
	 */
	public final String getServiceLayerName() {
		return mCoreArcGISMapServiceSublayerInfo.getServiceLayerName();
	}

	/**
	 * Gets the service type of the sub-layer.
	 * 
	 * @return the service type
	 */
	public final ServiceType getServiceType() {
		// The core exposes this as the sublayer type. It is converted on every call and never
		// cached.
		return CoreTypeConverterUtil.convertToPublic(mCoreArcGISMapServiceSublayerInfo.getSublayerType());
	}

	/**
	 * Gets a list of sub layer information.
	 * 
	 * @return a list of sub layer information
	 */
	public final List<IdInfo> getSublayerInfos() {
		if (mSublayerInfos == null) {
			// Built on first use. Later calls return the same unmodifiable list.
			mSublayerInfos = UnmodifiableListImpl
					.createFromInternal(mCoreArcGISMapServiceSublayerInfo.getSublayerInfos());
		}

		return mSublayerInfos;
	}

	/**
	 * Gets a list of relationship information.
	 * 
	 * @return a list of relationship information
	 */
	public final List<RelationshipInfo> getRelationshipInfos() {
		if (mRelationshipInfos == null) {
			// Built on first use. Later calls return the same unmodifiable list.
			mRelationshipInfos = UnmodifiableListImpl
					.createFromInternal(mCoreArcGISMapServiceSublayerInfo.getRelationshipInfos());
		}

		return mRelationshipInfos;
	}

	/**
	 * Gets the layer time information.
	 * 
	 * @return the LayerTimeInfo
	 */
	public final LayerTimeInfo getTimeInfo() {
		if (mLayerTimeInfo == null) {
			// Cached after the first non-null result.
			mLayerTimeInfo = LayerTimeInfo.createFromInternal(mCoreArcGISMapServiceSublayerInfo.getTimeInfo());
		}

		return mLayerTimeInfo;
	}

	/**
	 * Gets the type id field name.
	 * 
	 * @return the type id field name
	 */
	public final String getTypeIdFieldName() {
		return mCoreArcGISMapServiceSublayerInfo.getTypeIdFieldName();
	}

	/**
	 * Returns the map service's url.
	 * 
	 * @return url
	 */
	public final String getUrl() {
		return mCoreArcGISMapServiceSublayerInfo.getURL();
	}

	/**
	 * Returns the map service's version.
	 * 
	 * @return version
	 */
	public final String getVersion() {
		return mCoreArcGISMapServiceSublayerInfo.getVersion();
	}

	/**
	 * Indicates if the service layers associated geodatabase can be modified.
	 * 
	 * @return if the layer can be modified
	 */
	public final boolean canModifyLayer() {
		// These flags read the core directly on every call and hold no cached state.
		return mCoreArcGISMapServiceSublayerInfo.getCanModifyLayer();
	}

	/**
	 * Indicates if symbols can be scaled with the map.
	 * 
	 * @return true if symbols can be scaled with the map otherwise; false
	 */
	public final boolean canScaleSymbols() {
		return mCoreArcGISMapServiceSublayerInfo.getCanScaleSymbols();
	}

	/**
	 * Returns true if the this layer supports with attachments extension.
	 * 
	 * @return indicates if this layer supports attachments
	 */
	public final boolean hasAttachments() {
		return mCoreArcGISMapServiceSublayerInfo.getHasAttachments();
	}

	/**
	 * Returns if the layer is by default visible.
	 * 
	 * @return true if the layer is by default visible otherwise; false
	 */
	public final boolean hasDefaultVisibility() {
		return mCoreArcGISMapServiceSublayerInfo.getDefaultVisibility();
	}

	/**
	 * Indicates if the layer has labels enabled.
	 * 
	 * @return true if the layer has labels enabled otherwise; false
	 */
	public final boolean hasLabels() {
		return mCoreArcGISMapServiceSublayerInfo.getHasLabels();
	}

	/**
	 * Returns whether features in the layer have m-values.
	 * 
	 * @return if layer has features that contain m
	 */
	public final boolean hasM() {
		return mCoreArcGISMapServiceSublayerInfo.getHasM();
	}

	/**
	 * Returns whether features in the layer have z-values.
	 * 
	 * @return if layer has features that contain z
	 */
	public final boolean hasZ() {
		return mCoreArcGISMapServiceSublayerInfo.getHasZ();
	}

	/**
	 * Returns whether the geodatabase for the given layer is version enabled.
	 * 
	 * @return true if the geodatabase of the layer is version enabled
	 */
	public final boolean isDataVersioned() {
		return mCoreArcGISMapServiceSublayerInfo.getIsDataVersioned();
	}

	/**
	 * Indicates if the Where clause supports advanced queries.
	 * 
	 * @return true if the service can use advanced queries otherwise; false
	 */
	public final boolean isSupportsAdvancedQueries() {
		return mCoreArcGISMapServiceSublayerInfo.getSupportsAdvancedQueries();
	}

	/**
	 * Indicates if the service supports statistical queries.
	 * 
	 * @return true if the service supports statistical queries otherwise; false
	 */
	public final boolean isSupportsStatistics() {
		return mCoreArcGISMapServiceSublayerInfo.getSupportsStatistics();
	}

	/**
	 * Returns if the service can use standardized queries.
	 *
	 * @return true if the service layer uses standardized queries
	 */
	public final boolean isUseStandardizedQueries() {
		return mCoreArcGISMapServiceSublayerInfo.getUseStandardizedQueries();
	}

	/**
	 * Gets the name of the field that contains the subtype code.
	 *
	 * @return the subtype field
	 */
	public final String getSubtypeField() {
		return mCoreArcGISMapServiceSublayerInfo.getSubtypeField();
	}

	/**
	 * Gets the default subtype code.
	 *
	 * @return the default subtype
	 */
	public final Object getDefaultSubtypeCode() {
		// The value is converted on each call and returned as Object. Callers must check its
		// runtime type.
		return CoreCollectionTypeConverterUtil.convertToPublic(mCoreArcGISMapServiceSublayerInfo.getDefaultSubtypeCode());
	}

	/**
	 * Gets a list of feature subtype information.
	 *
	 * @return a list of feature subtypes
	 */
	public final List<FeatureSubtype> getFeatureSubtypes() {
		if (mFeatureSubtypes == null) {
			// Built once as an unmodifiable list and shared across calls.
			mFeatureSubtypes = UnmodifiableListImpl.createFromInternal(mCoreArcGISMapServiceSublayerInfo.getFeatureSubtypes());
		}

		return mFeatureSubtypes;
	}

	/**
	 * Gets the internal core ArcGISMapServiceSublayerInfo.
	 *
	 * @return the core ArcGISMapServiceSublayerInfo.
	 */
	public final CoreArcGISMapServiceSublayerInfo getInternal() {
		// Returns the held core reference itself, not a copy.
		return mCoreArcGISMapServiceSublayerInfo;
	}

}
