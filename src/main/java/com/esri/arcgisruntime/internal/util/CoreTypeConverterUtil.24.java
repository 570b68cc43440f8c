package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.ExtensionLicense;
import com.esri.arcgisruntime.arcgisservices.FeatureServiceCapabilities;
import com.esri.arcgisruntime.arcgisservices.FeatureServiceLayerIdInfo;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureCollection;
import com.esri.arcgisruntime.data.FeatureCollectionTable;
import com.esri.arcgisruntime.data.FeatureEditResult;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.FeatureSubtype;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.FeatureTableEditResult;
import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.data.FeatureType;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.data.FieldDescription;
import com.esri.arcgisruntime.data.FieldGroup;
import com.esri.arcgisruntime.data.GeoPackageFeatureTable;
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable;
import com.esri.arcgisruntime.data.OgcFeatureCollectionTable;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.data.ShapefileFeatureTable;
import com.esri.arcgisruntime.geoanalysis.GeoElementLineOfSight;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.EnvelopeBuilder;
import com.esri.arcgisruntime.geotriggers.FeatureFenceParameters;
import com.esri.arcgisruntime.geotriggers.FenceGeotrigger;
import com.esri.arcgisruntime.geotriggers.FenceGeotriggerNotificationInfo;
import com.esri.arcgisruntime.geotriggers.FenceParameters;
import com.esri.arcgisruntime.geotriggers.GraphicFenceParameters;
import com.esri.arcgisruntime.geotriggers.GraphicsOverlayFenceParameters;
import com.esri.arcgisruntime.hydrography.EncEnvironmentSettings;
import com.esri.arcgisruntime.hydrography.EncExchangeSet;
import com.esri.arcgisruntime.hydrography.EncFeature;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeature;
import com.esri.arcgisruntime.internal.jni.CoreClusteringFeatureReduction;
import com.esri.arcgisruntime.internal.jni.CoreENCExchangeSet;
import com.esri.arcgisruntime.internal.jni.CoreENCFeature;
import com.esri.arcgisruntime.internal.jni.CoreENCLayer;
import com.esri.arcgisruntime.internal.jni.CoreENCTextGroupVisibilitySettings;
import com.esri.arcgisruntime.internal.jni.CoreENCViewingGroupSettings;
import com.esri.arcgisruntime.internal.jni.CoreEnvelope;
import com.esri.arcgisruntime.internal.jni.CoreEnvelopeBuilder;
import com.esri.arcgisruntime.internal.jni.CoreEstimateTileCacheSizeJob;
import com.esri.arcgisruntime.internal.jni.CoreEstimateTileCacheSizeResult;
import com.esri.arcgisruntime.internal.jni.CoreExpiration;
import com.esri.arcgisruntime.internal.jni.CoreExportTileCacheJob;
import com.esri.arcgisruntime.internal.jni.CoreExportTileCacheParameters;
import com.esri.arcgisruntime.internal.jni.CoreExportTileCacheTask;
import com.esri.arcgisruntime.internal.jni.CoreExportVectorTilesJob;
import com.esri.arcgisruntime.internal.jni.CoreExportVectorTilesParameters;
import com.esri.arcgisruntime.internal.jni.CoreExportVectorTilesResult;
import com.esri.arcgisruntime.internal.jni.CoreExportVectorTilesTask;
import com.esri.arcgisruntime.internal.jni.CoreExpressionPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreExtensionLicense;
import com.esri.arcgisruntime.internal.jni.CoreFacility;
import com.esri.arcgisruntime.internal.jni.CoreFacilityLayerDefinition;
import com.esri.arcgisruntime.internal.jni.CoreFeature;
import com.esri.arcgisruntime.internal.jni.CoreFeatureCollection;
import com.esri.arcgisruntime.internal.jni.CoreFeatureCollectionLayer;
import com.esri.arcgisruntime.internal.jni.CoreFeatureCollectionTable;
import com.esri.arcgisruntime.internal.jni.CoreFeatureEditResult;
import com.esri.arcgisruntime.internal.jni.CoreFeatureFenceParameters;
import com.esri.arcgisruntime.internal.jni.CoreFeatureQueryResult;
import com.esri.arcgisruntime.internal.jni.CoreFeatureReduction;
import com.esri.arcgisruntime.internal.jni.CoreFeatureServiceCapabilities;
import com.esri.arcgisruntime.internal.jni.CoreFeatureServiceLayerIdInfo;
import com.esri.arcgisruntime.internal.jni.CoreFeatureSubtype;
import com.esri.arcgisruntime.internal.jni.CoreFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreFeatureTableEditResult;
import com.esri.arcgisruntime.internal.jni.CoreFeatureTemplate;
import com.esri.arcgisruntime.internal.jni.CoreFeatureType;
import com.esri.arcgisruntime.internal.jni.CoreFenceGeotrigger;
import com.esri.arcgisruntime.internal.jni.CoreFenceGeotriggerNotificationInfo;
import com.esri.arcgisruntime.internal.jni.CoreFenceParameters;
import com.esri.arcgisruntime.internal.jni.CoreField;
import com.esri.arcgisruntime.internal.jni.CoreFieldDescription;
import com.esri.arcgisruntime.internal.jni.CoreFieldGroup;
import com.esri.arcgisruntime.internal.jni.CoreFieldsPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreFloorFacility;
import com.esri.arcgisruntime.internal.jni.CoreFloorLevel;
import com.esri.arcgisruntime.internal.jni.CoreFloorManager;
import com.esri.arcgisruntime.internal.jni.CoreFloorSite;
import com.esri.arcgisruntime.internal.jni.CoreFrameCameraAddRastersParameters;
import com.esri.arcgisruntime.internal.jni.CoreFreehandTool;
import com.esri.arcgisruntime.internal.jni.CoreGenerateGeodatabaseJob;
import com.esri.arcgisruntime.internal.jni.CoreGenerateGeodatabaseParameters;
import com.esri.arcgisruntime.internal.jni.CoreGenerateLayerOption;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapJob;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapParameterOverrides;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapParameters;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapResult;
import com.esri.arcgisruntime.internal.jni.CoreGeoElementLineOfSight;
import com.esri.arcgisruntime.internal.jni.CoreGeoPackageFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreGeodatabaseFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreGraphicFenceParameters;
import com.esri.arcgisruntime.internal.jni.CoreGraphicsOverlayFenceParameters;
import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureCollectionTable;
import com.esri.arcgisruntime.internal.jni.CoreServiceFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreShapefileFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreWFSFeatureTable;
import com.esri.arcgisruntime.layers.EncLayer;
import com.esri.arcgisruntime.layers.FeatureCollectionLayer;
import com.esri.arcgisruntime.mapping.Expiration;
import com.esri.arcgisruntime.mapping.floor.FacilityLayerDefinition;
import com.esri.arcgisruntime.mapping.floor.FloorFacility;
import com.esri.arcgisruntime.mapping.floor.FloorLevel;
import com.esri.arcgisruntime.mapping.floor.FloorManager;
import com.esri.arcgisruntime.mapping.floor.FloorSite;
import com.esri.arcgisruntime.mapping.popup.ExpressionPopupElement;
import com.esri.arcgisruntime.mapping.popup.FieldsPopupElement;
import com.esri.arcgisruntime.mapping.reduction.ClusteringFeatureReduction;
import com.esri.arcgisruntime.mapping.reduction.FeatureReduction;
import com.esri.arcgisruntime.mapping.view.geometryeditor.FreehandTool;
import com.esri.arcgisruntime.ogc.wfs.WfsFeatureTable;
import com.esri.arcgisruntime.raster.FrameCameraAddRastersParameters;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseJob;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateLayerOption;
import com.esri.arcgisruntime.tasks.networkanalysis.Facility;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapJob;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameterOverrides;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapResult;
import com.esri.arcgisruntime.tasks.tilecache.EstimateTileCacheSizeJob;
import com.esri.arcgisruntime.tasks.tilecache.EstimateTileCacheSizeResult;
import com.esri.arcgisruntime.tasks.tilecache.ExportTileCacheJob;
import com.esri.arcgisruntime.tasks.tilecache.ExportTileCacheParameters;
import com.esri.arcgisruntime.tasks.tilecache.ExportTileCacheTask;
import com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesJob;
import com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesParameters;
import com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesResult;
import com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesTask;

/**
 * Overloaded static converters from native wrapper types to the public API types. Most overloads
 * pass the argument straight to the public class's createFromInternal, so null handling and
 * instance reuse are up to that factory. The overloads for Feature, FeatureReduction, FeatureTable
 * and FenceParameters differ: they handle null themselves and switch on the runtime object type to
 * pick a subclass. Because Java selects the overload from the declared type of the argument, the
 * same native object can take either path.
 */
public final class CoreTypeConverterUtil {

    /**
     * The returned settings type is nested inside EncEnvironmentSettings.DisplaySettings, so the
     * full qualified path is needed to reach its factory.
     */
    public static EncEnvironmentSettings.DisplaySettings.TextGroupVisibilitySettings convertToPublic(
            CoreENCTextGroupVisibilitySettings internal) {
      return  EncEnvironmentSettings.DisplaySettings.TextGroupVisibilitySettings
            .createFromInternal(internal);
    }

    /**
     * Like the text group overload, this resolves a nested settings class through
     * EncEnvironmentSettings.DisplaySettings.
     */
    public static EncEnvironmentSettings.DisplaySettings.ViewingGroupSettings convertToPublic(
            CoreENCViewingGroupSettings internal) {
      return  EncEnvironmentSettings.DisplaySettings.ViewingGroupSettings.createFromInternal(internal);
    }

    public static EncExchangeSet convertToPublic(CoreENCExchangeSet internal) {
      return  EncExchangeSet.createFromInternal(internal);
    }

    public static EncFeature convertToPublic(CoreENCFeature internal) {
      return  EncFeature.createFromInternal(internal);
    }

    public static EncLayer convertToPublic(CoreENCLayer internal) {
      return  EncLayer.createFromInternal(internal);
    }

    /**
     * Converting to Envelope here does not check for other geometry kinds. The argument's static
     * type already limits it to a CoreEnvelope.
     */
    public static Envelope convertToPublic(CoreEnvelope internal) {
      return  Envelope.createFromInternal(internal);
    }

    public static EnvelopeBuilder convertToPublic(CoreEnvelopeBuilder internal) {
      return  EnvelopeBuilder.createFromInternal(internal);
    }

    public static EstimateTileCacheSizeJob convertToPublic(CoreEstimateTileCacheSizeJob internal) {
      return  EstimateTileCacheSizeJob.createFromInternal(internal);
    }

    public static EstimateTileCacheSizeResult convertToPublic(CoreEstimateTileCacheSizeResult internal) {
      return  EstimateTileCacheSizeResult.createFromInternal(internal);
    }

    public static Expiration convertToPublic(CoreExpiration internal) {
      return  Expiration.createFromInternal(internal);
    }

    public static ExportTileCacheJob convertToPublic(CoreExportTileCacheJob internal) {
      return  ExportTileCacheJob.createFromInternal(internal);
    }

    public static ExportTileCacheParameters convertToPublic(CoreExportTileCacheParameters internal) {
      return  ExportTileCacheParameters.createFromInternal(internal);
    }

    public static ExportTileCacheTask convertToPublic(CoreExportTileCacheTask internal) {
      return  ExportTileCacheTask.createFromInternal(internal);
    }

    public static ExportVectorTilesJob convertToPublic(CoreExportVectorTilesJob internal) {
      return  ExportVectorTilesJob.createFromInternal(internal);
    }

    public static ExportVectorTilesParameters convertToPublic(
            CoreExportVectorTilesParameters internal) {
      return  ExportVectorTilesParameters.createFromInternal(internal);
    }

    public static ExportVectorTilesResult convertToPublic(CoreExportVectorTilesResult internal) {
      return  ExportVectorTilesResult.createFromInternal(internal);
    }

    public static ExportVectorTilesTask convertToPublic(CoreExportVectorTilesTask internal) {
      return  ExportVectorTilesTask.createFromInternal(internal);
    }

    public static ExpressionPopupElement convertToPublic(CoreExpressionPopupElement internal) {
      return  ExpressionPopupElement.createFromInternal(internal);
    }

    public static ExtensionLicense convertToPublic(CoreExtensionLicense internal) {
      return  ExtensionLicense.createFromInternal(internal);
    }

    /**
     * This Facility is the network analysis type from the tasks package, not the floor-aware
     * FloorFacility converted further down. The two are selected by their separate native argument
     * types.
     */
    public static Facility convertToPublic(CoreFacility internal) {
      return  Facility.createFromInternal(internal);
    }

    public static FacilityLayerDefinition convertToPublic(
            CoreFacilityLayerDefinition internal) {
      return  FacilityLayerDefinition.createFromInternal(internal);
    }

    /**
     * Separates plain features from ArcGIS features by object type, so callers holding only a
     * CoreFeature still get the most specific public class. Null in gives null out, and
     * getObjectType is never called on it.
     */
    public static Feature convertToPublic(CoreFeature internal) {
      Feature result = null;
      if (internal != null) {
          switch (internal.getObjectType()) {
              // A base-type feature converts to the base public Feature. Unlike the table
              // converter, this is a valid case and does not throw.
              case FEATURE:
                  result = Feature.createFromInternal(internal);
                  break;
              case ARCGISFEATURE:
                  // The cast depends on the ARCGISFEATURE object type always being backed by a
                  // CoreArcGISFeature.
                  result = ArcGISFeature.createFromInternal((CoreArcGISFeature) internal);
                  break;
              // Any other object type throws UnsupportedOperationException instead of falling back
              // to a base Feature.
              default:
                  throw new UnsupportedOperationException("Conversion from CoreFeature " +
                          internal +
                          " to Feature is not supported.");

          }
      }
      return result;
    }

    public static FeatureCollection convertToPublic(CoreFeatureCollection internal) {
      return  FeatureCollection.createFromInternal(internal);
    }

    public static FeatureCollectionLayer convertToPublic(CoreFeatureCollectionLayer internal) {
      return  FeatureCollectionLayer.createFromInternal(internal);
    }

    /**
     * Reached only when the compile-time type is CoreFeatureCollectionTable. The CoreFeatureTable
     * overload handles the same object when it is held as its base type.
     */
    public static FeatureCollectionTable convertToPublic(CoreFeatureCollectionTable internal) {
      return  FeatureCollectionTable.createFromInternal(internal);
    }

    public static FeatureEditResult convertToPublic(CoreFeatureEditResult internal) {
      return  FeatureEditResult.createFromInternal(internal);
    }

    /**
     * Called only when the argument's static type is CoreFeatureFenceParameters. A value held as
     * CoreFenceParameters goes through the dispatching overload instead.
     */
    public static FeatureFenceParameters convertToPublic(CoreFeatureFenceParameters internal) {
      return  FeatureFenceParameters.createFromInternal(internal);
    }

    public static FeatureQueryResult convertToPublic(CoreFeatureQueryResult internal) {
      return  FeatureQueryResult.createFromInternal(internal);
    }

    /**
     * Clustering is the only reduction with a case. Any other object type throws, and null returns
     * null. A new reduction kind must be added here before it can reach public code.
     */
    public static FeatureReduction convertToPublic(CoreFeatureReduction internal) {
      FeatureReduction result = null;
      if (internal != null) {
          switch (internal.getObjectType()) {
              case CLUSTERINGFEATUREREDUCTION:
                  result = ClusteringFeatureReduction.createFromInternal((CoreClusteringFeatureReduction) internal);
                  break;
              default:
                  throw new UnsupportedOperationException("Conversion from CoreFeatureReduction " +
                          internal +
                          " to FeatureReduction is not supported.");

          }
      }
      return result;
    }

    public static FeatureServiceCapabilities convertToPublic(
            CoreFeatureServiceCapabilities internal) {
      return  FeatureServiceCapabilities.createFromInternal(internal);
    }

    public static FeatureServiceLayerIdInfo convertToPublic(
            CoreFeatureServiceLayerIdInfo internal) {
      return  FeatureServiceLayerIdInfo.createFromInternal(internal);
    }

    public static FeatureSubtype convertToPublic(CoreFeatureSubtype internal) {
      return  FeatureSubtype.createFromInternal(internal);
    }

    /**
     * Picks the public table class from the object type reported by the native side, not from the
     * Java class of the argument. A null argument returns null before getObjectType is called. Any
     * object type without a case here throws UnsupportedOperationException, so a new table subtype
     * needs its own case.
     */
    public static FeatureTable convertToPublic(CoreFeatureTable internal) {
      FeatureTable result = null;
      if (internal != null) {
        switch (internal.getObjectType()) {
          // A table whose object type is the plain base type has no public counterpart and always
          // throws. Only the concrete subtypes below convert.
          case FEATURETABLE:
            throw new UnsupportedOperationException("Conversion from CoreFeatureTable to FeatureTable is not supported.");
          // Each cast assumes the Java wrapper class matches the reported object type. If the two
          // disagree, the cast throws ClassCastException instead of returning a wrong public type.
          case SERVICEFEATURETABLE:
            result = ServiceFeatureTable.createFromInternal((CoreServiceFeatureTable)internal);
            break;
          case GEODATABASEFEATURETABLE:
            result = GeodatabaseFeatureTable.createFromInternal((CoreGeodatabaseFeatureTable)internal);
            break;
          // This is the same factory the CoreFeatureCollectionTable overload calls. The overload
          // is chosen from the static type at compile time, so a collection table held as
          // CoreFeatureTable arrives here and gets the same result.
          case FEATURECOLLECTIONTABLE:
            result = FeatureCollectionTable.createFromInternal((CoreFeatureCollectionTable)internal);
            break;
          case SHAPEFILEFEATURETABLE:
            result = ShapefileFeatureTable.createFromInternal((CoreShapefileFeatureTable)internal);
            break;
          case GEOPACKAGEFEATURETABLE:
            result = GeoPackageFeatureTable.createFromInternal((CoreGeoPackageFeatureTable)internal);
            break;
          case WFSFEATURETABLE:
            result = WfsFeatureTable.createFromInternal((CoreWFSFeatureTable) internal);
            break;
          case OGCFEATURECOLLECTIONTABLE:
            result = OgcFeatureCollectionTable.createFromInternal((CoreOGCFeatureCollectionTable) internal);
            break;
          // The message includes the native object through string concatenation, which calls its
          // toString.
          default:
            throw new UnsupportedOperationException("Conversion from CoreFeatureTable " +
                    internal +
                    " to FeatureTable is not supported.");

        }
      }
      return result;
    }

    public static FeatureTableEditResult convertToPublic(CoreFeatureTableEditResult internal) {
      return  FeatureTableEditResult.createFromInternal(internal);
    }

    public static FeatureTemplate convertToPublic(CoreFeatureTemplate internal) {
      return  FeatureTemplate.createFromInternal(internal);
    }

    public static FeatureType convertToPublic(CoreFeatureType internal) {
      return  FeatureType.createFromInternal(internal);
    }

    public static FenceGeotrigger convertToPublic(CoreFenceGeotrigger internal) {
      return  FenceGeotrigger.createFromInternal(internal);
    }

    public static FenceGeotriggerNotificationInfo convertToPublic(
            CoreFenceGeotriggerNotificationInfo internal) {
      return  FenceGeotriggerNotificationInfo.createFromInternal(internal);
    }

    /**
     * Dispatches to one of three fence parameter classes by object type. Null returns null, and
     * any other type throws UnsupportedOperationException.
     */
    public static FenceParameters convertToPublic(CoreFenceParameters internal) {
      FenceParameters result = null;
      if (internal != null) {
          switch (internal.getObjectType()) {
              case GRAPHICFENCEPARAMETERS:
                  result = GraphicFenceParameters.createFromInternal((CoreGraphicFenceParameters) internal);
                  break;
              // Uses the same factory as the CoreFeatureFenceParameters overload, so both paths
              // build the same public type for a feature fence.
              case FEATUREFENCEPARAMETERS:
                  result = FeatureFenceParameters.createFromInternal((CoreFeatureFenceParameters) internal);
                  break;
              case GRAPHICSOVERLAYFENCEPARAMETERS:
                  result = GraphicsOverlayFenceParameters.createFromInternal((CoreGraphicsOverlayFenceParameters) internal);
                  break;
              default:
                  throw new UnsupportedOperationException("Conversion from CoreFenceParameters " +
                          internal +
                          " to FenceParameters is not supported.");

          }
      }
      return result;
    }

    public static Field convertToPublic(CoreField internal) {
      return  Field.createFromInternal(internal);
    }

    public static FieldDescription convertToPublic(CoreFieldDescription internal) {
      return  FieldDescription.createFromInternal(internal);
    }

    public static FieldGroup convertToPublic(CoreFieldGroup internal) {
      return  FieldGroup.createFromInternal(internal);
    }

    public static FieldsPopupElement convertToPublic(CoreFieldsPopupElement internal) {
      return  FieldsPopupElement.createFromInternal(internal);
    }

    /**
     * Returns the floor-aware facility. It is unrelated to the network analysis Facility overload,
     * despite the similar name.
     */
    public static FloorFacility convertToPublic(CoreFloorFacility internal) {
      return  FloorFacility.createFromInternal(internal);
    }

    public static FloorLevel convertToPublic(CoreFloorLevel internal) {
      return  FloorLevel.createFromInternal(internal);
    }

    public static FloorManager convertToPublic(CoreFloorManager internal) {
      return  FloorManager.createFromInternal(internal);
    }

    public static FloorSite convertToPublic(CoreFloorSite internal) {
      return  FloorSite.createFromInternal(internal);
    }

    public static FrameCameraAddRastersParameters convertToPublic(
            CoreFrameCameraAddRastersParameters internal) {
      return  FrameCameraAddRastersParameters.createFromInternal(internal);
    }

    /**
     * Returns the geometry editor's freehand tool wrapper. No object type check is made here,
     * because CoreFreehandTool is taken as one concrete type.
     */
    public static FreehandTool convertToPublic(CoreFreehandTool internal) {
      return  FreehandTool.createFromInternal(internal);
    }

    public static GenerateGeodatabaseJob convertToPublic(CoreGenerateGeodatabaseJob internal) {
      return  GenerateGeodatabaseJob.createFromInternal(internal);
    }

    public static GenerateGeodatabaseParameters convertToPublic(
            CoreGenerateGeodatabaseParameters internal) {
      return  GenerateGeodatabaseParameters.createFromInternal(internal);
    }

    public static GenerateLayerOption convertToPublic(CoreGenerateLayerOption internal) {
      return  GenerateLayerOption.createFromInternal(internal);
    }

    public static GenerateOfflineMapJob convertToPublic(CoreGenerateOfflineMapJob internal) {
      return  GenerateOfflineMapJob.createFromInternal(internal);
    }

    public static GenerateOfflineMapParameterOverrides convertToPublic(
            CoreGenerateOfflineMapParameterOverrides internal) {
      return  GenerateOfflineMapParameterOverrides.createFromInternal(internal);
    }

    public static GenerateOfflineMapParameters convertToPublic(
            CoreGenerateOfflineMapParameters internal) {
      return  GenerateOfflineMapParameters.createFromInternal(internal);
    }

    public static GenerateOfflineMapResult convertToPublic(CoreGenerateOfflineMapResult internal) {
      return  GenerateOfflineMapResult.createFromInternal(internal);
    }

    public static GeoElementLineOfSight convertToPublic(CoreGeoElementLineOfSight internal) {
      return  GeoElementLineOfSight.createFromInternal(internal);
    }

}
