package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.geotriggers.FenceEnterExitSpatialRelationship;
import com.esri.arcgisruntime.geotriggers.FenceGeotriggerFeedAccuracyMode;
import com.esri.arcgisruntime.geotriggers.FenceNotificationType;
import com.esri.arcgisruntime.geotriggers.FenceRuleType;
import com.esri.arcgisruntime.internal.jni.CoreErrorDomainType;
import com.esri.arcgisruntime.internal.jni.CoreEsriVectorTilesDownloadOption;
import com.esri.arcgisruntime.internal.jni.CoreExpirationType;
import com.esri.arcgisruntime.internal.jni.CoreExtrusionMode;
import com.esri.arcgisruntime.internal.jni.CoreFeatureRenderingMode;
import com.esri.arcgisruntime.internal.jni.CoreFeatureRequestMode;
import com.esri.arcgisruntime.internal.jni.CoreFeatureServiceSessionType;
import com.esri.arcgisruntime.internal.jni.CoreFeatureTilingMode;
import com.esri.arcgisruntime.internal.jni.CoreFenceEnterExitSpatialRelationship;
import com.esri.arcgisruntime.internal.jni.CoreFenceGeotriggerFeedAccuracyMode;
import com.esri.arcgisruntime.internal.jni.CoreFenceNotificationType;
import com.esri.arcgisruntime.internal.jni.CoreFenceRuleType;
import com.esri.arcgisruntime.internal.jni.CoreFieldType;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.FeatureTilingMode;
import com.esri.arcgisruntime.mapping.ExpirationType;
import com.esri.arcgisruntime.symbology.Renderer;
import com.esri.arcgisruntime.tasks.vectortilecache.EsriVectorTilesDownloadOption;

/**
 * Static methods that convert between the public API enum types and their internal core counterparts,
 * in both directions.
 */
public final class CoreTypeConverterUtil {

	/**
	 * Converts {@code ArcGISRuntimeException.ErrorDomain} to an appropriate
	 * {@code CoreErrorDomainType}.
	 *
	 * @param errorDomain the error domain to be converted
	 * @return the converted core error domain type
	 */
	public static CoreErrorDomainType convertToInternal(
			ArcGISRuntimeException.ErrorDomain errorDomain) {
		// Java throws NullPointerException when it switches on a null enum, before any case is
		// tested, so a null domain never reaches the default branch. This class converts
		// ErrorDomain in one direction only; no method here turns a CoreErrorDomainType back into
		// an ErrorDomain.
		switch (errorDomain) {
			case UNKNOWN:
				return CoreErrorDomainType.UNKNOWN;
			case ARCGIS_RUNTIME:
				return CoreErrorDomainType.ARCGISRUNTIME;
			case ARCGIS_SERVER:
				return CoreErrorDomainType.ARCGISSERVER;
			// Reached only by an ErrorDomain constant with no case above. The message includes the
			// value so that the unmatched constant can be identified.
			// UnsupportedOperationException is unchecked, so callers are not forced to handle it.
			default:
				throw new UnsupportedOperationException("Conversion from ArcGISRuntimeException.ErrorDomain "
						+ errorDomain + " to CoreErrorDomainType not supported.");
		}
	}

	/**
	 * Converts {@code CoreEsriVectorTilesDownloadOption} to an appropriate
	 * {@code EsriVectorTilesDownloadOption}.
	 *
	 * @param downloadOption the download option to be converted
	 * @return the converted public esri vector tiles download option
	 */
	public static EsriVectorTilesDownloadOption convertToPublic(
			CoreEsriVectorTilesDownloadOption downloadOption) {
		// Every method in this class follows the same pattern. Cases match enum constants rather
		// than names, so renaming a constant on either side breaks compilation here instead of
		// failing at run time. The method is chosen by the argument's static type, so the
		// convertToPublic and convertToInternal overloads never conflict.
		switch (downloadOption) {
			case USEORIGINALSERVICE:
				return EsriVectorTilesDownloadOption.USE_ORIGINAL_SERVICE;
			case USEREDUCEDFONTSSERVICE:
				return EsriVectorTilesDownloadOption.USE_REDUCED_FONTS_SERVICE;
			// Reached only when the core enum has a constant with no case above. Adding such a
			// constant needs a new case here and in
			// convertToInternal(EsriVectorTilesDownloadOption).
			default:
				throw new UnsupportedOperationException("Conversion from CoreEsriVectorTilesDownloadOption "
						+ downloadOption + " to EsriVectorTilesDownloadOption not supported.");
		}
	}

	/**
	 * Converts {@code EsriVectorTilesDownloadOption} to an appropriate
	 * {@code CoreEsriVectorTilesDownloadOption}.
	 *
	 * @param downloadOption the download option to be converted
	 * @return the converted core esri vector tiles download option
	 */
	public static CoreEsriVectorTilesDownloadOption convertToInternal(
			EsriVectorTilesDownloadOption downloadOption) {
		switch (downloadOption) {
			case USE_ORIGINAL_SERVICE:
				return CoreEsriVectorTilesDownloadOption.USEORIGINALSERVICE;
			case USE_REDUCED_FONTS_SERVICE:
				return CoreEsriVectorTilesDownloadOption.USEREDUCEDFONTSSERVICE;
			default:
				throw new UnsupportedOperationException("Conversion from EsriVectorTilesDownloadOption "
						+ downloadOption + " to CoreEsriVectorTilesDownloadOption not supported.");
		}
	}

	/**
	 * Converts {@code CoreExpirationType} to an appropriate
	 * {@code ExpirationType}.
	 *
	 * @param expirationType the expiration type to be converted
	 * @return the converted public expiration type
	 */
	public static ExpirationType convertToPublic(CoreExpirationType expirationType) {
		// A null expiration type throws NullPointerException from the switch itself, not the
		// UnsupportedOperationException below.
		switch (expirationType) {
			case ALLOWEXPIREDACCESS:
				return ExpirationType.ALLOW_EXPIRED_ACCESS;
			case PREVENTEXPIREDACCESS:
				return ExpirationType.PREVENT_EXPIRED_ACCESS;
			default:
				throw new UnsupportedOperationException("Conversion from CoreExpirationType "
						+ expirationType + " to ExpirationType not supported.");
		}
	}

	/**
	 * Converts {@code ExpirationType} to an appropriate
	 * {@code CoreExpirationType}.
	 *
	 * @param expirationType the expiration type to be converted
	 * @return the converted core expiration type
	 */
	public static CoreExpirationType convertToInternal(ExpirationType expirationType) {
		switch (expirationType) {
			case ALLOW_EXPIRED_ACCESS:
				return CoreExpirationType.ALLOWEXPIREDACCESS;
			case PREVENT_EXPIRED_ACCESS:
				return CoreExpirationType.PREVENTEXPIREDACCESS;
			default:
				throw new UnsupportedOperationException("Conversion from ExpirationType "
						+ expirationType + " to CoreExpirationType not supported.");
		}
	}

	/**
	 * Converts {@code CoreExtrusionMode} to an appropriate
	 * {@code Renderer.SceneProperties.ExtrusionMode}.
	 *
	 * @param extrusionMode the extrusion mode to be converted
	 * @return the converted public extrusion mode
	 */
	public static Renderer.SceneProperties.ExtrusionMode convertToPublic(CoreExtrusionMode extrusionMode) {
		// All five modes map one to one. The public names only add underscores, as in
		// ABSOLUTEHEIGHT and ABSOLUTE_HEIGHT, so the reverse method needs the same five pairs.
		switch (extrusionMode) {
			case NONE:
				return Renderer.SceneProperties.ExtrusionMode.NONE;
			case MINIMUM:
				return Renderer.SceneProperties.ExtrusionMode.MINIMUM;
			case MAXIMUM:
				return Renderer.SceneProperties.ExtrusionMode.MAXIMUM;
			case ABSOLUTEHEIGHT:
				return Renderer.SceneProperties.ExtrusionMode.ABSOLUTE_HEIGHT;
			case BASEHEIGHT:
				return Renderer.SceneProperties.ExtrusionMode.BASE_HEIGHT;
			default:
				throw new UnsupportedOperationException("Conversion from CoreExtrusionMode "
						+ extrusionMode + " to Renderer.SceneProperties.ExtrusionMode not supported.");
		}
	}

	/**
	 * Converts {@code Renderer.SceneProperties.ExtrusionMode} to an appropriate
	 * {@code CoreExtrusionMode}.
	 *
	 * @param extrusionMode the extrusion mode to be converted
	 * @return the converted core extrusion mode
	 */
	public static CoreExtrusionMode convertToInternal(Renderer.SceneProperties.ExtrusionMode extrusionMode) {
		switch (extrusionMode) {
			case NONE:
				return CoreExtrusionMode.NONE;
			case MINIMUM:
				return CoreExtrusionMode.MINIMUM;
			case MAXIMUM:
				return CoreExtrusionMode.MAXIMUM;
			case ABSOLUTE_HEIGHT:
				return CoreExtrusionMode.ABSOLUTEHEIGHT;
			case BASE_HEIGHT:
				return CoreExtrusionMode.BASEHEIGHT;
			default:
				throw new UnsupportedOperationException("Conversion from Renderer.SceneProperties.ExtrusionMode "
						+ extrusionMode + " to CoreExtrusionMode not supported.");
		}
	}

	/**
	 * Converts {@code CoreFeatureRenderingMode} to an appropriate
	 * {@code FeatureLayer.RenderingMode}.
	 *
	 * @param renderingMode the rendering mode to be converted
	 * @return the converted public rendering mode
	 */
	public static FeatureLayer.RenderingMode convertToPublic(CoreFeatureRenderingMode renderingMode) {
		// STATIC, DYNAMIC and AUTOMATIC keep identical names on both sides. The mapping still goes
		// through explicit cases so that neither enum's declaration order matters.
		switch (renderingMode) {
			case AUTOMATIC:
				return FeatureLayer.RenderingMode.AUTOMATIC;
			case STATIC:
				return FeatureLayer.RenderingMode.STATIC;
			case DYNAMIC:
				return FeatureLayer.RenderingMode.DYNAMIC;
			default:
				throw new UnsupportedOperationException("Conversion from CoreFeatureRenderingMode "
						+ renderingMode + " to FeatureLayer.RenderingMode not supported.");
		}
	}

	/**
	 * Converts {@code FeatureLayer.RenderingMode} to an appropriate
	 * {@code CoreFeatureRenderingMode}.
	 *
	 * @param renderingMode the rendering mode to be converted
	 * @return the converted core feature rendering mode
	 */
	public static CoreFeatureRenderingMode convertToInternal(FeatureLayer.RenderingMode renderingMode) {
		switch (renderingMode) {
			case AUTOMATIC:
				return CoreFeatureRenderingMode.AUTOMATIC;
			case STATIC:
				return CoreFeatureRenderingMode.STATIC;
			case DYNAMIC:
				return CoreFeatureRenderingMode.DYNAMIC;
			default:
				throw new UnsupportedOperationException("Conversion from FeatureLayer.RenderingMode "
						+ renderingMode + " to CoreFeatureRenderingMode not supported.");
		}
	}

	/**
	 * Converts {@code CoreFeatureRequestMode} to an appropriate
	 * {@code ServiceFeatureTable.FeatureRequestMode}.
	 *
	 * @param mode the mode to be converted
	 * @return the converted public feature request mode
	 */
	public static ServiceFeatureTable.FeatureRequestMode convertToPublic(CoreFeatureRequestMode mode) {
		switch (mode) {
			// UNDEFINED is converted like any other value rather than treated as an error. Only a
			// constant with no case reaches the exception.
			case UNDEFINED:
				return ServiceFeatureTable.FeatureRequestMode.UNDEFINED;
			case ONINTERACTIONCACHE:
				return ServiceFeatureTable.FeatureRequestMode.ON_INTERACTION_CACHE;
			case ONINTERACTIONNOCACHE:
				return ServiceFeatureTable.FeatureRequestMode.ON_INTERACTION_NO_CACHE;
			case MANUALCACHE:
				return ServiceFeatureTable.FeatureRequestMode.MANUAL_CACHE;
			default:
				throw new UnsupportedOperationException("Conversion from CoreFeatureRequestMode "
						+ mode + " to ServiceFeatureTable.FeatureRequestMode not supported.");
		}
	}

	/**
	 * Converts {@code ServiceFeatureTable.FeatureRequestMode} to an appropriate
	 * {@code CoreFeatureRequestMode}.
	 *
	 * @param mode the mode to be converted
	 * @return the converted core feature request mode
	 */
	public static CoreFeatureRequestMode convertToInternal(
			ServiceFeatureTable.FeatureRequestMode mode) {
		// Must mirror convertToPublic(CoreFeatureRequestMode) exactly. For example,
		// ON_INTERACTION_NO_CACHE must come back from ONINTERACTIONNOCACHE and not from
		// ONINTERACTIONCACHE.
		switch (mode) {
			case UNDEFINED:
				return CoreFeatureRequestMode.UNDEFINED;
			case ON_INTERACTION_CACHE:
				return CoreFeatureRequestMode.ONINTERACTIONCACHE;
			case ON_INTERACTION_NO_CACHE:
				return CoreFeatureRequestMode.ONINTERACTIONNOCACHE;
			case MANUAL_CACHE:
				return CoreFeatureRequestMode.MANUALCACHE;
			default:
				throw new UnsupportedOperationException("Conversion from ServiceFeatureTable.FeatureRequestMode "
						+ mode + " to CoreFeatureRequestMode not supported.");
		}
	}

	/**
	 * Converts {@code CoreFeatureServiceSessionType} to an appropriate
	 * {@code FeatureServiceSessionType}.
	 *
	 * @param type the type to be converted
	 * @return the converted public feature service session type
	 */
	public static FeatureServiceSessionType convertToPublic(CoreFeatureServiceSessionType type) {
		// Only TRANSIENT and PERSISTENT are handled, so any other core session type throws.
		switch (type) {
			case TRANSIENT:
				return FeatureServiceSessionType.TRANSIENT;
			case PERSISTENT:
				return FeatureServiceSessionType.PERSISTENT;
			default:
				throw new UnsupportedOperationException("Conversion from CoreFeatureServiceSessionType "
						+ type + " to FeatureServiceSessionType not supported.");
		}
	}

	/**
	 * Converts {@code FeatureServiceSessionType} to an appropriate
	 * {@code CoreFeatureServiceSessionType}.
	 *
	 * @param type the type to be converted
	 * @return the converted core feature service session type
	 */
	public static CoreFeatureServiceSessionType convertToInternal(FeatureServiceSessionType type) {
		switch (type) {
			case TRANSIENT:
				return CoreFeatureServiceSessionType.TRANSIENT;
			case PERSISTENT:
				return CoreFeatureServiceSessionType.PERSISTENT;
			default:
				throw new UnsupportedOperationException("Conversion from FeatureServiceSessionType "
						+ type + " to CoreFeatureServiceSessionType not supported.");
		}
	}

	/**
	 * Converts {@code CoreFeatureTilingMode} to an appropriate
	 * {@code FeatureTilingMode}.
	 *
	 * @param mode the mode to be converted
	 * @return the converted public feature tiling mode
	 */
	public static FeatureTilingMode convertToPublic(CoreFeatureTilingMode mode) {
		// ENABLEDWHENSUPPORTED and ENABLEDWITHFULLRESOLUTIONWHENSUPPORTED differ only in the
		// middle of the name, and each needs its own case. Mixing them up would compile without
		// complaint and silently change the tiling mode.
		switch (mode) {
			case ENABLEDWHENSUPPORTED:
				return FeatureTilingMode.ENABLED_WHEN_SUPPORTED;
			case DISABLED:
				return FeatureTilingMode.DISABLED;
			case ENABLEDWITHFULLRESOLUTIONWHENSUPPORTED:
				return FeatureTilingMode.ENABLED_WITH_FULL_RESOLUTION_WHEN_SUPPORTED;
			default:
				throw new UnsupportedOperationException("Conversion from CoreFeatureTilingMode "
						+ mode + " to FeatureTilingMode not supported.");
		}
	}

	/**
	 * Converts {@code FeatureTilingMode} to an appropriate
	 * {@code CoreFeatureTilingMode}.
	 *
	 * @param mode the mode to be converted
	 * @return the converted core feature tiling mode
	 */
	public static CoreFeatureTilingMode convertToInternal(FeatureTilingMode mode) {
		switch (mode) {
			case ENABLED_WHEN_SUPPORTED:
				return CoreFeatureTilingMode.ENABLEDWHENSUPPORTED;
			case DISABLED:
				return CoreFeatureTilingMode.DISABLED;
			case ENABLED_WITH_FULL_RESOLUTION_WHEN_SUPPORTED:
				return CoreFeatureTilingMode.ENABLEDWITHFULLRESOLUTIONWHENSUPPORTED;
			default:
				throw new UnsupportedOperationException("Conversion from FeatureTilingMode "
						+ mode + " to CoreFeatureTilingMode not supported.");
		}
	}

	/**
	 * Converts {@code CoreFenceEnterExitSpatialRelationship} to an appropriate
	 * {@code FenceEnterExitSpatialRelationship}.
	 *
	 * @param spatialRelationship the spatial relationship to be converted
	 * @return the converted public fence enter exit spatial relationship
	 */
	public static FenceEnterExitSpatialRelationship convertToPublic(
			CoreFenceEnterExitSpatialRelationship spatialRelationship) {
		// The three relationships differ only in their enter or exit test.
		// ENTER_CONTAINS_AND_EXIT_DOES_NOT_CONTAIN and ENTER_CONTAINS_AND_EXIT_DOES_NOT_INTERSECT
		// share a prefix, so swapping two return values would still compile but would change which
		// fence crossings are reported. Keep this method and
		// convertToInternal(FenceEnterExitSpatialRelationship) in step.
		switch (spatialRelationship) {
			case ENTERINTERSECTSANDEXITDOESNOTINTERSECT:
				return FenceEnterExitSpatialRelationship.ENTER_INTERSECTS_AND_EXIT_DOES_NOT_INTERSECT;
			case ENTERCONTAINSANDEXITDOESNOTCONTAIN:
				return FenceEnterExitSpatialRelationship.ENTER_CONTAINS_AND_EXIT_DOES_NOT_CONTAIN;
			case ENTERCONTAINSANDEXITDOESNOTINTERSECT:
				return FenceEnterExitSpatialRelationship.ENTER_CONTAINS_AND_EXIT_DOES_NOT_INTERSECT;
			default:
				throw new UnsupportedOperationException("Conversion from CoreFenceEnterExitSpatialRelationship "
						+ spatialRelationship + " to FenceEnterExitSpatialRelationship not supported.");
		}
	}

	/**
	 * Converts {@code FenceEnterExitSpatialRelationship} to an appropriate
	 * {@code CoreFenceEnterExitSpatialRelationship}.
	 *
	 * @param spatialRelationship the spatial relationship to be converted
	 * @return the converted core fence enter exit spatial relationship
	 */
	public static CoreFenceEnterExitSpatialRelationship convertToInternal(
			FenceEnterExitSpatialRelationship spatialRelationship) {
		switch (spatialRelationship) {
			case ENTER_INTERSECTS_AND_EXIT_DOES_NOT_INTERSECT:
				return CoreFenceEnterExitSpatialRelationship.ENTERINTERSECTSANDEXITDOESNOTINTERSECT;
			case ENTER_CONTAINS_AND_EXIT_DOES_NOT_CONTAIN:
				return CoreFenceEnterExitSpatialRelationship.ENTERCONTAINSANDEXITDOESNOTCONTAIN;
			case ENTER_CONTAINS_AND_EXIT_DOES_NOT_INTERSECT:
				return CoreFenceEnterExitSpatialRelationship.ENTERCONTAINSANDEXITDOESNOTINTERSECT;
			default:
				throw new UnsupportedOperationException("Conversion from FenceEnterExitSpatialRelationship "
						+ spatialRelationship + " to CoreFenceEnterExitSpatialRelationship not supported.");
		}
	}

	/**
	 * Converts {@code CoreFenceGeotriggerFeedAccuracyMode} to an appropriate
	 * {@code FenceGeotriggerFeedAccuracyMode}.
	 *
	 * @param accuracyMode the accuracy mode to be converted
	 * @return the converted public geotrigger feed accuracy mode
	 */
	public static FenceGeotriggerFeedAccuracyMode convertToPublic(
			CoreFenceGeotriggerFeedAccuracyMode accuracyMode) {
		// The two accuracy modes differ only by the WITHACCURACY suffix. Keep each pairing exact
		// in both directions.
		switch (accuracyMode) {
			case USEGEOMETRY:
				return FenceGeotriggerFeedAccuracyMode.USE_GEOMETRY;
			case USEGEOMETRYWITHACCURACY:
				return FenceGeotriggerFeedAccuracyMode.USE_GEOMETRY_WITH_ACCURACY;
			default:
				throw new UnsupportedOperationException("Conversion from CoreFenceGeotriggerFeedAccuracyMode "
						+ accuracyMode + " to FenceGeotriggerFeedAccuracyMode not supported.");
		}
	}

	/**
	 * Converts {@code FenceGeotriggerFeedAccuracyMode} to an appropriate
	 * {@code CoreFenceGeotriggerFeedAccuracyMode}.
	 *
	 * @param accuracyMode the accuracy mode to be converted
	 * @return the converted core geotrigger feed accuracy mode
	 */
	public static CoreFenceGeotriggerFeedAccuracyMode convertToInternal(
			FenceGeotriggerFeedAccuracyMode accuracyMode) {
		switch (accuracyMode) {
			case USE_GEOMETRY:
				return CoreFenceGeotriggerFeedAccuracyMode.USEGEOMETRY;
			case USE_GEOMETRY_WITH_ACCURACY:
				return CoreFenceGeotriggerFeedAccuracyMode.USEGEOMETRYWITHACCURACY;
			default:
				throw new UnsupportedOperationException("Conversion from FenceGeotriggerFeedAccuracyMode "
						+ accuracyMode + " to CoreFenceGeotriggerFeedAccuracyMode not supported.");
		}
	}

	/**
	 * Converts {@code CoreFenceNotificationType} to an appropriate
	 * {@code FenceNotificationType}.
	 *
	 * @param type the type to be converted
	 * @return the converted public fence notification type
	 */
	public static FenceNotificationType convertToPublic(CoreFenceNotificationType type) {
		switch (type) {
			case ENTERED:
				return FenceNotificationType.ENTERED;
			case EXITED:
				return FenceNotificationType.EXITED;
			default:
				throw new UnsupportedOperationException("Conversion from CoreFenceNotificationType "
						+ type + " to FenceNotificationType not supported.");
		}
	}

	/**
	 * Converts {@code FenceNotificationType} to an appropriate
	 * {@code CoreFenceNotificationType}.
	 *
	 * @param type the type to be converted
	 * @return the converted core fence notification type
	 */
	public static CoreFenceNotificationType convertToInternal(FenceNotificationType type) {
		// Only ENTERED and EXITED are accepted, so FenceNotificationType has no combined value to
		// convert.
		switch (type) {
			case ENTERED:
				return CoreFenceNotificationType.ENTERED;
			case EXITED:
				return CoreFenceNotificationType.EXITED;
			default:
				throw new UnsupportedOperationException("Conversion from FenceNotificationType "
						+ type + " to CoreFenceNotificationType not supported.");
		}
	}

	/**
	 * Converts {@code CoreFenceRuleType} to an appropriate
	 * {@code FenceRuleType}.
	 *
	 * @param type the type to be converted
	 * @return the converted public fence rule type
	 */
	public static FenceRuleType convertToPublic(CoreFenceRuleType type) {
		// Unlike FenceNotificationType, whose converters handle only ENTERED and EXITED, the rule
		// type has a combined ENTER_OR_EXIT value. These two enums cannot stand in for each other:
		// a combined value passed to the notification converters would reach their exception.
		switch (type) {
			case ENTER:
				return FenceRuleType.ENTER;
			case EXIT:
				return FenceRuleType.EXIT;
			case ENTEROREXIT:
				return FenceRuleType.ENTER_OR_EXIT;
			default:
				throw new UnsupportedOperationException("Conversion from CoreFenceRuleType "
						+ type + " to FenceRuleType not supported.");
		}
	}

	/**
	 * Converts {@code FenceRuleType} to an appropriate
	 * {@code CoreFenceRuleType}.
	 *
	 * @param type the type to be converted
	 * @return the converted core fence rule type
	 */
	public static CoreFenceRuleType convertToInternal(FenceRuleType type) {
		// ENTER_OR_EXIT must stay a single core value, ENTEROREXIT, rather than being split into
		// ENTER and EXIT.
		switch (type) {
			case ENTER:
				return CoreFenceRuleType.ENTER;
			case EXIT:
				return CoreFenceRuleType.EXIT;
			case ENTER_OR_EXIT:
				return CoreFenceRuleType.ENTEROREXIT;
			default:
				throw new UnsupportedOperationException("Conversion from FenceRuleType "
						+ type + " to CoreFenceRuleType not supported.");
		}
	}

	/**
	 * Converts {@code CoreFieldType} to an appropriate
	 * {@code Field.Type}.
	 *
	 * @param type the type to be converted
	 * @return the converted public field type
	 */
	public static Field.Type convertToPublic(CoreFieldType type) {
		// Core names give bit widths while public names follow Java's primitive types, so INT16
		// becomes SHORT (16-bit), INT32 becomes INTEGER (32-bit), INT64 becomes LONG (64-bit),
		// FLOAT32 becomes FLOAT and FLOAT64 becomes DOUBLE. convertToInternal(Field.Type) must
		// pair them the same way so that a field type survives a round trip.
		switch (type) {
			// UNKNOWN maps to UNKNOWN rather than throwing. The exception below is kept for core
			// constants that have no case at all.
			case UNKNOWN:
				return Field.Type.UNKNOWN;
			case INT16:
				return Field.Type.SHORT;
			case INT32:
				return Field.Type.INTEGER;
			case INT64:
				return Field.Type.LONG;
			case GUID:
				return Field.Type.GUID;
			case FLOAT32:
				return Field.Type.FLOAT;
			case FLOAT64:
				return Field.Type.DOUBLE;
			case DATE:
				return Field.Type.DATE;
			case TEXT:
				return Field.Type.TEXT;
			case OID:
				return Field.Type.OID;
			case GLOBALID:
				return Field.Type.GLOBALID;
			case BLOB:
				return Field.Type.BLOB;
			case GEOMETRY:
				return Field.Type.GEOMETRY;
			case RASTER:
				return Field.Type.RASTER;
			case XML:
				return Field.Type.XML;
			// The date-related core types DATE, DATEONLY, TIMEONLY and TIMESTAMPOFFSET each map to
			// their own public type and are never merged, so a DATE_ONLY field stays distinct from
			// DATE.
			case DATEONLY:
				return Field.Type.DATE_ONLY;
			case TIMEONLY:
				return Field.Type.TIME_ONLY;
			case TIMESTAMPOFFSET:
				return Field.Type.TIMESTAMP_OFFSET;
			default:
				throw new UnsupportedOperationException("Conversion from CoreFieldType "
						+ type + " to Field.Type not supported.");
		}
	}

	/**
	 * Converts {@code Field.Type} to an appropriate
	 * {@code CoreFieldType}.
	 *
	 * @param type the type to be converted
	 * @return the converted core field type
	 */
	public static CoreFieldType convertToInternal(Field.Type type) {
		// Each case here must stay the exact inverse of the matching case in
		// convertToPublic(CoreFieldType). If one pairing changes without the other, a field type
		// changes on a round trip, for example a SHORT coming back as INTEGER.
		switch (type) {
			// UNKNOWN is passed through to core rather than rejected. A null type throws
			// NullPointerException from the switch.
			case UNKNOWN:
				return CoreFieldType.UNKNOWN;
			case SHORT:
				return CoreFieldType.INT16;
			case INTEGER:
				return CoreFieldType.INT32;
			case LONG:
				return CoreFieldType.INT64;
			case GUID:
				return CoreFieldType.GUID;
			case FLOAT:
				return CoreFieldType.FLOAT32;
			case DOUBLE:
				return CoreFieldType.FLOAT64;
			case DATE:
				return CoreFieldType.DATE;
			case TEXT:
				return CoreFieldType.TEXT;
			case OID:
				return CoreFieldType.OID;
			case GLOBALID:
				return CoreFieldType.GLOBALID;
			case BLOB:
				return CoreFieldType.BLOB;
			case GEOMETRY:
				return CoreFieldType.GEOMETRY;
			case RASTER:
				return CoreFieldType.RASTER;
			case XML:
				return CoreFieldType.XML;
			case DATE_ONLY:
				return CoreFieldType.DATEONLY;
			case TIME_ONLY:
				return CoreFieldType.TIMEONLY;
			case TIMESTAMP_OFFSET:
				return CoreFieldType.TIMESTAMPOFFSET;
			// Reached only by a Field.Type constant with no case above. A new public field type
			// needs a case here and a matching one in convertToPublic(CoreFieldType).
			default:
				throw new UnsupportedOperationException("Conversion from Field.Type "
						+ type + " to CoreFieldType not supported.");
		}
	}

}
