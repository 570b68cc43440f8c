package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.ExtensionLicense;
import com.esri.arcgisruntime.LicenseInfo;
import com.esri.arcgisruntime.arcade.ArcadeEvaluationResult;
import com.esri.arcgisruntime.arcgisservices.FeatureServiceLayerIdInfo;
import com.esri.arcgisruntime.arcgisservices.IdInfo;
import com.esri.arcgisruntime.arcgisservices.LabelDefinition;
import com.esri.arcgisruntime.arcgisservices.LabelingInfo;
import com.esri.arcgisruntime.arcgisservices.LevelOfDetail;
import com.esri.arcgisruntime.arcgisservices.MapServiceLayerIdInfo;
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.arcgisservices.RenderingRuleInfo;
import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.Attachment;
import com.esri.arcgisruntime.data.CodedValue;
import com.esri.arcgisruntime.data.CodedValueDescription;
import com.esri.arcgisruntime.data.CodedValueDomain;
import com.esri.arcgisruntime.data.Contingency;
import com.esri.arcgisruntime.data.ContingencyConstraintViolation;
import com.esri.arcgisruntime.data.ContingentAnyValue;
import com.esri.arcgisruntime.data.ContingentCodedValue;
import com.esri.arcgisruntime.data.ContingentNullValue;
import com.esri.arcgisruntime.data.ContingentRangeValue;
import com.esri.arcgisruntime.data.ContingentValue;
import com.esri.arcgisruntime.data.Domain;
import com.esri.arcgisruntime.data.EditResult;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureCollectionTable;
import com.esri.arcgisruntime.data.FeatureEditResult;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.FeatureSubtype;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.data.FeatureType;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.data.FieldDescription;
import com.esri.arcgisruntime.data.FieldGroup;
import com.esri.arcgisruntime.data.GeoPackageFeatureTable;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable;
import com.esri.arcgisruntime.data.InheritedDomain;
import com.esri.arcgisruntime.data.LocalFeatureEdit;
import com.esri.arcgisruntime.data.OgcFeatureCollectionTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.data.RangeDomain;
import com.esri.arcgisruntime.data.RelatedFeatureQueryResult;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.data.ServiceGeodatabase;
import com.esri.arcgisruntime.data.ShapefileFeatureTable;
import com.esri.arcgisruntime.data.StatisticDefinition;
import com.esri.arcgisruntime.data.StatisticRecord;
import com.esri.arcgisruntime.data.StatisticsQueryParameters;
import com.esri.arcgisruntime.data.StatisticsQueryResult;
import com.esri.arcgisruntime.data.TileCache;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.data.VectorTileCache;
import com.esri.arcgisruntime.geoanalysis.Analysis;
import com.esri.arcgisruntime.geoanalysis.GeoElementLineOfSight;
import com.esri.arcgisruntime.geoanalysis.GeoElementViewshed;
import com.esri.arcgisruntime.geoanalysis.LineOfSight;
import com.esri.arcgisruntime.geoanalysis.LocationDistanceMeasurement;
import com.esri.arcgisruntime.geoanalysis.LocationLineOfSight;
import com.esri.arcgisruntime.geoanalysis.LocationViewshed;
import com.esri.arcgisruntime.geoanalysis.Viewshed;
import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeographicTransformation;
import com.esri.arcgisruntime.geometry.GeographicTransformationStep;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.HorizontalVerticalTransformation;
import com.esri.arcgisruntime.geometry.HorizontalVerticalTransformationStep;
import com.esri.arcgisruntime.geometry.Multipart;
import com.esri.arcgisruntime.geometry.Multipoint;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geotriggers.FenceGeotrigger;
import com.esri.arcgisruntime.geotriggers.Geotrigger;
import com.esri.arcgisruntime.hydrography.EncDataset;
import com.esri.arcgisruntime.hydrography.EncFeature;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.layers.AnnotationLayer;
import com.esri.arcgisruntime.layers.AnnotationSublayer;
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer;
import com.esri.arcgisruntime.layers.ArcGISMapImageSublayer;
import com.esri.arcgisruntime.layers.ArcGISSceneLayer;
import com.esri.arcgisruntime.layers.ArcGISSublayer;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.layers.ArcGISTiledSublayer;
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer;
import com.esri.arcgisruntime.layers.BingMapsLayer;
import com.esri.arcgisruntime.layers.DimensionLayer;
import com.esri.arcgisruntime.layers.DisplayFilter;
import com.esri.arcgisruntime.layers.DynamicEntityLayer;
import com.esri.arcgisruntime.layers.EncLayer;
import com.esri.arcgisruntime.layers.FeatureCollectionLayer;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.GroupLayer;
import com.esri.arcgisruntime.layers.ImageAdjustmentLayer;
import com.esri.arcgisruntime.layers.ImageTiledLayer;
import com.esri.arcgisruntime.layers.IntegratedMeshLayer;
import com.esri.arcgisruntime.layers.KmlLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.layers.LegendInfo;
import com.esri.arcgisruntime.layers.MobileBasemapLayer;
import com.esri.arcgisruntime.layers.Ogc3DTilesLayer;
import com.esri.arcgisruntime.layers.OgcFeatureCollectionInfo;
import com.esri.arcgisruntime.layers.OpenStreetMapLayer;
import com.esri.arcgisruntime.layers.PointCloudLayer;
import com.esri.arcgisruntime.layers.RasterLayer;
import com.esri.arcgisruntime.layers.ScaleRangeDisplayFilter;
import com.esri.arcgisruntime.layers.ServiceImageTiledLayer;
import com.esri.arcgisruntime.layers.SubtypeFeatureLayer;
import com.esri.arcgisruntime.layers.SubtypeSublayer;
import com.esri.arcgisruntime.layers.UnknownLayer;
import com.esri.arcgisruntime.layers.UnsupportedLayer;
import com.esri.arcgisruntime.layers.WebTiledLayer;
import com.esri.arcgisruntime.layers.WmsLayer;
import com.esri.arcgisruntime.layers.WmsSublayer;
import com.esri.arcgisruntime.layers.WmtsLayer;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.location.NmeaLocationDataSource;
import com.esri.arcgisruntime.location.NmeaSatelliteInfo;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.ArcGISScene;
import com.esri.arcgisruntime.mapping.ArcGISTiledElevationSource;
import com.esri.arcgisruntime.mapping.Bookmark;
import com.esri.arcgisruntime.mapping.ElevationSource;
import com.esri.arcgisruntime.mapping.ItemResourceCache;
import com.esri.arcgisruntime.mapping.RasterElevationSource;
import com.esri.arcgisruntime.mapping.floor.FloorFacility;
import com.esri.arcgisruntime.mapping.floor.FloorLevel;
import com.esri.arcgisruntime.mapping.floor.FloorSite;
import com.esri.arcgisruntime.mapping.labeling.LabelStackSeparator;
import com.esri.arcgisruntime.mapping.popup.AttachmentsPopupElement;
import com.esri.arcgisruntime.mapping.popup.ExpressionPopupElement;
import com.esri.arcgisruntime.mapping.popup.FieldsPopupElement;
import com.esri.arcgisruntime.mapping.popup.MediaPopupElement;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.popup.PopupAttachment;
import com.esri.arcgisruntime.mapping.popup.PopupElement;
import com.esri.arcgisruntime.mapping.popup.PopupExpression;
import com.esri.arcgisruntime.mapping.popup.PopupExpressionEvaluation;
import com.esri.arcgisruntime.mapping.popup.PopupField;
import com.esri.arcgisruntime.mapping.popup.PopupMedia;
import com.esri.arcgisruntime.mapping.popup.PopupRelatedFeaturesSortOrder;
import com.esri.arcgisruntime.mapping.popup.RelationshipPopupElement;
import com.esri.arcgisruntime.mapping.popup.TextPopupElement;
import com.esri.arcgisruntime.mapping.popup.UnsupportedPopupElement;
import com.esri.arcgisruntime.mapping.reduction.AggregateField;
import com.esri.arcgisruntime.mapping.reduction.AggregateGeoElement;
import com.esri.arcgisruntime.mapping.reduction.AggregationFeatureReduction;
import com.esri.arcgisruntime.mapping.reduction.ClusteringFeatureReduction;
import com.esri.arcgisruntime.mapping.view.AnalysisOverlay;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult;
import com.esri.arcgisruntime.mapping.view.ImageFrame;
import com.esri.arcgisruntime.mapping.view.ImageOverlay;
import com.esri.arcgisruntime.mapping.view.geometryeditor.SnapSourceSettings;
import com.esri.arcgisruntime.ogc.kml.KmlContainer;
import com.esri.arcgisruntime.ogc.kml.KmlDocument;
import com.esri.arcgisruntime.ogc.kml.KmlFolder;
import com.esri.arcgisruntime.ogc.kml.KmlGeometry;
import com.esri.arcgisruntime.ogc.kml.KmlGroundOverlay;
import com.esri.arcgisruntime.ogc.kml.KmlNetworkLink;
import com.esri.arcgisruntime.ogc.kml.KmlNode;
import com.esri.arcgisruntime.ogc.kml.KmlPhotoOverlay;
import com.esri.arcgisruntime.ogc.kml.KmlPlacemark;
import com.esri.arcgisruntime.ogc.kml.KmlScreenOverlay;
import com.esri.arcgisruntime.ogc.kml.KmlTour;
import com.esri.arcgisruntime.ogc.wfs.WfsFeatureTable;
import com.esri.arcgisruntime.ogc.wfs.WfsLayerInfo;
import com.esri.arcgisruntime.ogc.wms.WmsFeature;
import com.esri.arcgisruntime.ogc.wms.WmsLayerInfo;
import com.esri.arcgisruntime.ogc.wmts.WmtsLayerInfo;
import com.esri.arcgisruntime.ogc.wmts.WmtsTileMatrixSet;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.raster.GeoPackageRaster;
import com.esri.arcgisruntime.raster.RasterCell;
import com.esri.arcgisruntime.realtime.DynamicEntity;
import com.esri.arcgisruntime.realtime.DynamicEntityObservation;
import com.esri.arcgisruntime.symbology.ClassBreaksRenderer;
import com.esri.arcgisruntime.symbology.CompositeSymbol;
import com.esri.arcgisruntime.symbology.DashGeometricEffect;
import com.esri.arcgisruntime.symbology.DictionarySymbolStyle;
import com.esri.arcgisruntime.symbology.DictionarySymbolStyleConfiguration;
import com.esri.arcgisruntime.symbology.DistanceCompositeSceneSymbol;
import com.esri.arcgisruntime.symbology.FillSymbol;
import com.esri.arcgisruntime.symbology.FillSymbolLayer;
import com.esri.arcgisruntime.symbology.GeometricEffect;
import com.esri.arcgisruntime.symbology.HatchFillSymbolLayer;
import com.esri.arcgisruntime.symbology.LineSymbol;
import com.esri.arcgisruntime.symbology.MarkerSceneSymbol;
import com.esri.arcgisruntime.symbology.MarkerSymbol;
import com.esri.arcgisruntime.symbology.MarkerSymbolLayer;
import com.esri.arcgisruntime.symbology.ModelSceneSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPointSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPolygonSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPolylineSymbol;
import com.esri.arcgisruntime.symbology.MultilayerSymbol;
import com.esri.arcgisruntime.symbology.PictureFillSymbol;
import com.esri.arcgisruntime.symbology.PictureFillSymbolLayer;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbolLayer;
import com.esri.arcgisruntime.symbology.SimpleFillSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSceneSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;
import com.esri.arcgisruntime.symbology.SolidFillSymbolLayer;
import com.esri.arcgisruntime.symbology.SolidStrokeSymbolLayer;
import com.esri.arcgisruntime.symbology.StrokeSymbolLayer;
import com.esri.arcgisruntime.symbology.Symbol;
import com.esri.arcgisruntime.symbology.SymbolLayer;
import com.esri.arcgisruntime.symbology.SymbolStyle;
import com.esri.arcgisruntime.symbology.SymbolStyleSearchParameters;
import com.esri.arcgisruntime.symbology.SymbolStyleSearchResult;
import com.esri.arcgisruntime.symbology.TextSymbol;
import com.esri.arcgisruntime.symbology.UniqueValueRenderer;
import com.esri.arcgisruntime.symbology.VectorMarkerSymbolElement;
import com.esri.arcgisruntime.symbology.VectorMarkerSymbolLayer;
import com.esri.arcgisruntime.tasks.geocode.GeocodeResult;
import com.esri.arcgisruntime.tasks.geocode.LocatorAttribute;
import com.esri.arcgisruntime.tasks.geocode.SuggestResult;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseJob;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateLayerOption;
import com.esri.arcgisruntime.tasks.geodatabase.GeodatabaseDeltaInfo;
import com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseJob;
import com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.geodatabase.SyncLayerOption;
import com.esri.arcgisruntime.tasks.geodatabase.SyncLayerResult;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingBoolean;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingDataFile;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingDate;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingDouble;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingFeatureSet;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingFeatures;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingJob;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLong;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingMultiValue;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameterInfo;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameters;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingRaster;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingString;
import com.esri.arcgisruntime.tasks.networkanalysis.AttributeParameterValue;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityResult;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityRoute;
import com.esri.arcgisruntime.tasks.networkanalysis.CostAttribute;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionEvent;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuver;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessage;
import com.esri.arcgisruntime.tasks.networkanalysis.Facility;
import com.esri.arcgisruntime.tasks.networkanalysis.Incident;
import com.esri.arcgisruntime.tasks.networkanalysis.PointBarrier;
import com.esri.arcgisruntime.tasks.networkanalysis.PolygonBarrier;
import com.esri.arcgisruntime.tasks.networkanalysis.PolylineBarrier;
import com.esri.arcgisruntime.tasks.networkanalysis.RestrictionAttribute;
import com.esri.arcgisruntime.tasks.networkanalysis.Route;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteResult;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaFacility;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygon;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolyline;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaResult;
import com.esri.arcgisruntime.tasks.networkanalysis.Stop;
import com.esri.arcgisruntime.tasks.networkanalysis.TravelMode;
import com.esri.arcgisruntime.tasks.offlinemap.DownloadPreplannedOfflineMapJob;
import com.esri.arcgisruntime.tasks.offlinemap.DownloadPreplannedOfflineMapParameters;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapJob;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameterOverrides;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineCapability;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapCapabilities;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapParametersKey;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncJob;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncLayerResult;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncParameters;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapUpdatesInfo;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedMapArea;
import com.esri.arcgisruntime.tasks.tilecache.EstimateTileCacheSizeJob;
import com.esri.arcgisruntime.tasks.tilecache.EstimateTileCacheSizeResult;
import com.esri.arcgisruntime.tasks.tilecache.ExportTileCacheJob;
import com.esri.arcgisruntime.tasks.tilecache.ExportTileCacheParameters;
import com.esri.arcgisruntime.tasks.utilitynetworks.UtilityNetworkValidationJob;
import com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesJob;
import com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesParameters;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssetType;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociation;
import com.esri.arcgisruntime.utilitynetworks.UtilityCategory;
import com.esri.arcgisruntime.utilitynetworks.UtilityElement;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetwork;
import com.esri.arcgisruntime.utilitynetworks.UtilityPropagator;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunction;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionBarrier;
import java.util.Objects;
import javafx.scene.paint.Color;

/**
 * Static conversion from public Java types to internal element types. The mapping is many-to-one:
 * each family of classes, such as layers, symbols, geometries, jobs, KML nodes, popup elements,
 * analyses, domains and geoprocessing parameters, shares one element type. The result therefore
 * cannot be used to recover the original class.
 */
public final class CoreTypeConverterUtil {

    // Maps a Java class to its matching internal element type; unknown classes are rejected.
    public static <T> CoreElementType convertToInternal(Class<T> clazz) {
        // Set in exactly one branch, or never set when the method throws. Java's
        // definite-assignment rule is what keeps any path from reaching the return without a
        // value.
        CoreElementType result;

        // A null clazz fails here with a NullPointerException before any comparison, so the chain
        // below never has to guard against null. The message text comes from Check.nullMessage
        // with the parameter name.
        Objects.requireNonNull(clazz, Check.nullMessage("clazz"));

        // Every branch compares with equals, so only the exact class named in a branch matches. A
        // subclass, an anonymous subclass or an implementation not named here skips every branch
        // and reaches the exception at the end, even when its parent class is listed. Each class
        // is tested once and equality is exact, so the branch order never changes a result. The
        // order only sets how many comparisons run before a match, up to roughly three hundred for
        // the classes near the end.
        if (clazz.equals(AnnotationLayer.class)) {
            // AnnotationLayer sits first, ahead of the otherwise alphabetical order. Because
            // matching is exact, its position has no effect on the result. Like every other
            // concrete layer class below, it maps to the shared LAYER type rather than to a type
            // of its own.
            result = CoreElementType.LAYER;
        } else if (clazz.equals(AggregateField.class)) {
            result = CoreElementType.AGGREGATEFIELD;
        } else if (clazz.equals(AggregateGeoElement.class)) {
            result = CoreElementType.AGGREGATEGEOELEMENT;
        } else if (clazz.equals(AggregationFeatureReduction.class)) {
            result = CoreElementType.AGGREGATIONFEATUREREDUCTION;
        } else if (clazz.equals(Analysis.class)) {
            // The Analysis base class, the line of sight and viewshed classes, and
            // LocationDistanceMeasurement all share ANALYSIS.
            result = CoreElementType.ANALYSIS;
        } else if (clazz.equals(AnalysisOverlay.class)) {
            result = CoreElementType.ANALYSISOVERLAY;
        } else if (clazz.equals(AnnotationSublayer.class)) {
            result = CoreElementType.ANNOTATIONSUBLAYER;
        } else if (clazz.equals(ArcGISFeature.class)) {
            // ArcGISFeature shares FEATURE with its base Feature class. Feature tables are
            // different: ArcGISFeatureTable, GeoPackageFeatureTable and several others each get a
            // distinct type.
            result = CoreElementType.FEATURE;
        } else if (clazz.equals(ArcGISFeatureTable.class)) {
            result = CoreElementType.ARCGISFEATURETABLE;
        } else if (clazz.equals(ArcGISMap.class)) {
            result = CoreElementType.MAP;
        } else if (clazz.equals(ArcGISMapImageLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(ArcGISMapImageSublayer.class)) {
            result = CoreElementType.ARCGISSUBLAYER;
        } else if (clazz.equals(ArcGISScene.class)) {
            result = CoreElementType.SCENE;
        } else if (clazz.equals(ArcGISSceneLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(ArcGISSublayer.class)) {
            result = CoreElementType.ARCGISSUBLAYER;
        } else if (clazz.equals(ArcGISTiledElevationSource.class)) {
            // The tiled and raster elevation sources share ELEVATIONSOURCE with the
            // ElevationSource base class.
            result = CoreElementType.ELEVATIONSOURCE;
        } else if (clazz.equals(ArcGISTiledLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(ArcGISTiledSublayer.class)) {
            result = CoreElementType.ARCGISSUBLAYER;
        } else if (clazz.equals(ArcGISVectorTiledLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(ArcadeEvaluationResult.class)) {
            result = CoreElementType.ARCADEEVALUATIONRESULT;
        } else if (clazz.equals(Attachment.class)) {
            result = CoreElementType.ATTACHMENT;
        } else if (clazz.equals(AttachmentsPopupElement.class)) {
            // All popup element classes share POPUPELEMENT. Popup, PopupField, PopupMedia,
            // PopupExpression and the other popup helpers each keep a distinct type.
            result = CoreElementType.POPUPELEMENT;
        } else if (clazz.equals(AttributeParameterValue.class)) {
            result = CoreElementType.ATTRIBUTEPARAMETERVALUE;
        } else if (clazz.equals(Bookmark.class)) {
            result = CoreElementType.BOOKMARK;
        } else if (clazz.equals(BingMapsLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(ClassBreaksRenderer.ClassBreak.class)) {
            result = CoreElementType.CLASSBREAK;
        } else if (clazz.equals(ClosestFacilityParameters.class)) {
            result = CoreElementType.CLOSESTFACILITYPARAMETERS;
        } else if (clazz.equals(ClosestFacilityResult.class)) {
            result = CoreElementType.CLOSESTFACILITYRESULT;
        } else if (clazz.equals(ClosestFacilityRoute.class)) {
            result = CoreElementType.CLOSESTFACILITYROUTE;
        } else if (clazz.equals(ClusteringFeatureReduction.class)) {
            // ClusteringFeatureReduction maps to the same AGGREGATIONFEATUREREDUCTION value as
            // AggregationFeatureReduction. No separate clustering element type exists in this
            // mapping.
            result = CoreElementType.AGGREGATIONFEATUREREDUCTION;
        } else if (clazz.equals(CodedValue.class)) {
            result = CoreElementType.CODEDVALUE;
        } else if (clazz.equals(CodedValueDescription.class)) {
            result = CoreElementType.CODEDVALUEDESCRIPTION;
        } else if (clazz.equals(CodedValueDomain.class)) {
            // CodedValueDomain, RangeDomain, InheritedDomain and Domain all map to DOMAIN.
            // CodedValue and CodedValueDescription keep types of their own.
            result = CoreElementType.DOMAIN;
        } else if (clazz.equals(Color.class)) {
            // This is the JavaFX Color class from the imports, so only javafx.scene.paint.Color
            // maps to COLOR. A color class from any other toolkit is rejected by the final branch.
            result = CoreElementType.COLOR;
        } else if (clazz.equals(CompositeSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(Contingency.class)) {
            result = CoreElementType.CONTINGENCY;
        } else if (clazz.equals(ContingencyConstraintViolation.class)) {
            result = CoreElementType.CONTINGENCYCONSTRAINTVIOLATION;
        } else if (clazz.equals(ContingentAnyValue.class)) {
            // All contingent value variants, including the ContingentValue base class, collapse to
            // CONTINGENTVALUE. The concrete variant is not carried in the element type.
            result = CoreElementType.CONTINGENTVALUE;
        } else if (clazz.equals(ContingentCodedValue.class)) {
            result = CoreElementType.CONTINGENTVALUE;
        } else if (clazz.equals(ContingentNullValue.class)) {
            result = CoreElementType.CONTINGENTVALUE;
        } else if (clazz.equals(ContingentRangeValue.class)) {
            result = CoreElementType.CONTINGENTVALUE;
        } else if (clazz.equals(ContingentValue.class)) {
            result = CoreElementType.CONTINGENTVALUE;
        } else if (clazz.equals(CostAttribute.class)) {
            result = CoreElementType.COSTATTRIBUTE;
        } else if (clazz.equals(DashGeometricEffect.class)) {
            result = CoreElementType.GEOMETRICEFFECT;
        } else if (clazz.equals(DatumTransformation.class)) {
            result = CoreElementType.DATUMTRANSFORMATION;
        } else if (clazz.equals(DictionarySymbolStyle.class)) {
            result = CoreElementType.SYMBOLSTYLE;
        } else if (clazz.equals(DictionarySymbolStyleConfiguration.class)) {
            result = CoreElementType.DICTIONARYSYMBOLSTYLECONFIGURATION;
        } else if (clazz.equals(DimensionLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(DirectionEvent.class)) {
            result = CoreElementType.DIRECTIONEVENT;
        } else if (clazz.equals(DirectionManeuver.class)) {
            result = CoreElementType.DIRECTIONMANEUVER;
        } else if (clazz.equals(DirectionMessage.class)) {
            result = CoreElementType.DIRECTIONMESSAGE;
        } else if (clazz.equals(DisplayFilter.class)) {
            result = CoreElementType.DISPLAYFILTER;
        } else if (clazz.equals(DistanceCompositeSceneSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(DistanceCompositeSceneSymbol.Range.class)) {
            // The nested Range class has its own element type, separate from the SYMBOL type of
            // its enclosing DistanceCompositeSceneSymbol. The same split between an outer class
            // and a nested class applies to ClassBreak, UniqueValue, OrderBy, Job.Message and
            // TileMatrix below.
            result = CoreElementType.DISTANCESYMBOLRANGE;
        } else if (clazz.equals(Domain.class)) {
            result = CoreElementType.DOMAIN;
        } else if (clazz.equals(DownloadPreplannedOfflineMapJob.class)) {
            // Every job class listed maps to the single JOB type, so the kind of job is not
            // carried in the element type.
            result = CoreElementType.JOB;
        } else if (clazz.equals(DownloadPreplannedOfflineMapParameters.class)) {
            result = CoreElementType.DOWNLOADPREPLANNEDOFFLINEMAPPARAMETERS;
        } else if (clazz.equals(DynamicEntity.class)) {
            result = CoreElementType.DYNAMICENTITY;
        } else if (clazz.equals(DynamicEntityLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(DynamicEntityObservation.class)) {
            result = CoreElementType.DYNAMICENTITYOBSERVATION;
        } else if (clazz.equals(EditResult.class)) {
            result = CoreElementType.EDITRESULT;
        } else if (clazz.equals(ElevationSource.class)) {
            result = CoreElementType.ELEVATIONSOURCE;
        } else if (clazz.equals(EncDataset.class)) {
            result = CoreElementType.ENCDATASET;
        } else if (clazz.equals(EncFeature.class)) {
            result = CoreElementType.ENCFEATURE;
        } else if (clazz.equals(EncLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(Envelope.class)) {
            // Envelope maps to GEOMETRY, as do Point, Multipoint, Multipart, Polygon, Polyline and
            // Geometry itself.
            result = CoreElementType.GEOMETRY;
        } else if (clazz.equals(EstimateTileCacheSizeJob.class)) {
            result = CoreElementType.JOB;
        } else if (clazz.equals(EstimateTileCacheSizeResult.class)) {
            result = CoreElementType.ESTIMATETILECACHESIZERESULT;
        } else if (clazz.equals(ExportTileCacheJob.class)) {
            result = CoreElementType.JOB;
        } else if (clazz.equals(ExportTileCacheParameters.class)) {
            result = CoreElementType.EXPORTTILECACHEPARAMETERS;
        } else if (clazz.equals(ExportVectorTilesJob.class)) {
            result = CoreElementType.JOB;
        } else if (clazz.equals(ExportVectorTilesParameters.class)) {
            result = CoreElementType.EXPORTVECTORTILESPARAMETERS;
        } else if (clazz.equals(ExpressionPopupElement.class)) {
            result = CoreElementType.POPUPELEMENT;
        } else if (clazz.equals(ExtensionLicense.class)) {
            result = CoreElementType.EXTENSIONLICENSE;
        } else if (clazz.equals(Facility.class)) {
            result = CoreElementType.FACILITY;
        } else if (clazz.equals(Feature.class)) {
            result = CoreElementType.FEATURE;
        } else if (clazz.equals(FeatureCollectionLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(FeatureCollectionTable.class)) {
            result = CoreElementType.FEATURECOLLECTIONTABLE;
        } else if (clazz.equals(FeatureEditResult.class)) {
            result = CoreElementType.FEATUREEDITRESULT;
        } else if (clazz.equals(FeatureLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(FeatureQueryResult.class)) {
            result = CoreElementType.FEATUREQUERYRESULT;
        } else if (clazz.equals(FeatureServiceLayerIdInfo.class)) {
            // FeatureServiceLayerIdInfo shares IDINFO with MapServiceLayerIdInfo and IdInfo.
            result = CoreElementType.IDINFO;
        } else if (clazz.equals(FeatureSubtype.class)) {
            result = CoreElementType.FEATURESUBTYPE;
        } else if (clazz.equals(FeatureTable.class)) {
            result = CoreElementType.FEATURETABLE;
        } else if (clazz.equals(FeatureTemplate.class)) {
            result = CoreElementType.FEATURETEMPLATE;
        } else if (clazz.equals(FeatureType.class)) {
            result = CoreElementType.FEATURETYPE;
        } else if (clazz.equals(FenceGeotrigger.class)) {
            // FenceGeotrigger shares GEOTRIGGER with its base Geotrigger class.
            result = CoreElementType.GEOTRIGGER;
        } else if (clazz.equals(Field.class)) {
            result = CoreElementType.FIELD;
        } else if (clazz.equals(FieldDescription.class)) {
            result = CoreElementType.FIELDDESCRIPTION;
        } else if (clazz.equals(FieldGroup.class)) {
            result = CoreElementType.FIELDGROUP;
        } else if (clazz.equals(FieldsPopupElement.class)) {
            result = CoreElementType.POPUPELEMENT;
        } else if (clazz.equals(FillSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(FillSymbolLayer.class)) {
            // FillSymbolLayer and the other symbol layer classes share SYMBOLLAYER: hatch, picture
            // fill, picture marker, solid fill, solid stroke, stroke, marker and vector marker.
            // This keeps them apart from the SYMBOL type used for whole symbols.
            result = CoreElementType.SYMBOLLAYER;
        } else if (clazz.equals(FloorFacility.class)) {
            result = CoreElementType.FLOORFACILITY;
        } else if (clazz.equals(FloorLevel.class)) {
            result = CoreElementType.FLOORLEVEL;
        } else if (clazz.equals(FloorSite.class)) {
            result = CoreElementType.FLOORSITE;
        } else if (clazz.equals(GenerateGeodatabaseJob.class)) {
            result = CoreElementType.JOB;
        } else if (clazz.equals(GenerateGeodatabaseParameters.class)) {
            result = CoreElementType.GENERATEGEODATABASEPARAMETERS;
        } else if (clazz.equals(GenerateLayerOption.class)) {
            result = CoreElementType.GENERATELAYEROPTION;
        } else if (clazz.equals(GenerateOfflineMapJob.class)) {
            result = CoreElementType.JOB;
        } else if (clazz.equals(GenerateOfflineMapParameterOverrides.class)) {
            result = CoreElementType.GENERATEOFFLINEMAPPARAMETEROVERRIDES;
        } else if (clazz.equals(GenerateOfflineMapParameters.class)) {
            result = CoreElementType.GENERATEOFFLINEMAPPARAMETERS;
        } else if (clazz.equals(GeoElementLineOfSight.class)) {
            result = CoreElementType.ANALYSIS;
        } else if (clazz.equals(GeoElementViewshed.class)) {
            result = CoreElementType.ANALYSIS;
        } else if (clazz.equals(GeoPackageFeatureTable.class)) {
            result = CoreElementType.GEOPACKAGEFEATURETABLE;
        } else if (clazz.equals(GeoPackageRaster.class)) {
            result = CoreElementType.GEOPACKAGERASTER;
        } else if (clazz.equals(GeocodeResult.class)) {
            result = CoreElementType.GEOCODERESULT;
        } else if (clazz.equals(Geodatabase.class)) {
            result = CoreElementType.GEODATABASE;
        } else if (clazz.equals(GeodatabaseDeltaInfo.class)) {
            result = CoreElementType.GEODATABASEDELTAINFO;
        } else if (clazz.equals(GeodatabaseFeatureTable.class)) {
            result = CoreElementType.GEODATABASEFEATURETABLE;
        } else if (clazz.equals(GeographicTransformation.class)) {
            // GeographicTransformation and HorizontalVerticalTransformation both map to
            // DATUMTRANSFORMATION. Their step classes each keep a distinct step type.
            result = CoreElementType.DATUMTRANSFORMATION;
        } else if (clazz.equals(GeographicTransformationStep.class)) {
            result = CoreElementType.GEOGRAPHICTRANSFORMATIONSTEP;
        } else if (clazz.equals(GeometricEffect.class)) {
            result = CoreElementType.GEOMETRICEFFECT;
        } else if (clazz.equals(Geometry.class)) {
            result = CoreElementType.GEOMETRY;
        } else if (clazz.equals(GeoprocessingBoolean.class)) {
            result = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(GeoprocessingDataFile.class)) {
            result = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(GeoprocessingDate.class)) {
            result = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(GeoprocessingDouble.class)) {
            result = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(GeoprocessingFeatureSet.class)) {
            // Unlike GeoprocessingBoolean, GeoprocessingFeatures, GeoprocessingString and the
            // other classes mapped to GEOPROCESSINGPARAMETER, this class gets an element type of
            // its own.
            result = CoreElementType.GEOPROCESSINGFEATURESET;
        } else if (clazz.equals(GeoprocessingFeatures.class)) {
            result = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(GeoprocessingJob.class)) {
            result = CoreElementType.JOB;
        } else if (clazz.equals(GeoprocessingLinearUnit.class)) {
            result = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(GeoprocessingLong.class)) {
            result = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(GeoprocessingMultiValue.class)) {
            result = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(GeoprocessingParameter.class)) {
            result = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(GeoprocessingParameterInfo.class)) {
            result = CoreElementType.GEOPROCESSINGPARAMETERINFO;
        } else if (clazz.equals(GeoprocessingParameters.class)) {
            result = CoreElementType.GEOPROCESSINGPARAMETERS;
        } else if (clazz.equals(GeoprocessingRaster.class)) {
            result = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(GeoprocessingString.class)) {
            result = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(Geotrigger.class)) {
            result = CoreElementType.GEOTRIGGER;
        } else if (clazz.equals(Graphic.class)) {
            result = CoreElementType.GRAPHIC;
        } else if (clazz.equals(GraphicsOverlay.class)) {
            result = CoreElementType.GRAPHICSOVERLAY;
        } else if (clazz.equals(GroupLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(HatchFillSymbolLayer.class)) {
            result = CoreElementType.SYMBOLLAYER;
        } else if (clazz.equals(HorizontalVerticalTransformation.class)) {
            result = CoreElementType.DATUMTRANSFORMATION;
        } else if (clazz.equals(HorizontalVerticalTransformationStep.class)) {
            result = CoreElementType.HORIZONTALVERTICALTRANSFORMATIONSTEP;
        } else if (clazz.equals(IdInfo.class)) {
            result = CoreElementType.IDINFO;
        } else if (clazz.equals(IdentifyGraphicsOverlayResult.class)) {
            result = CoreElementType.IDENTIFYGRAPHICSOVERLAYRESULT;
        } else if (clazz.equals(IdentifyLayerResult.class)) {
            result = CoreElementType.IDENTIFYLAYERRESULT;
        } else if (clazz.equals(ImageAdjustmentLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(ImageFrame.class)) {
            result = CoreElementType.IMAGEFRAME;
        } else if (clazz.equals(ImageOverlay.class)) {
            result = CoreElementType.IMAGEOVERLAY;
        } else if (clazz.equals(ImageTiledLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(Incident.class)) {
            result = CoreElementType.INCIDENT;
        } else if (clazz.equals(InheritedDomain.class)) {
            result = CoreElementType.DOMAIN;
        } else if (clazz.equals(IntegratedMeshLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(ItemResourceCache.class)) {
            result = CoreElementType.ITEMRESOURCECACHE;
        } else if (clazz.equals(Job.class)) {
            result = CoreElementType.JOB;
        } else if (clazz.equals(Job.Message.class)) {
            // Job.Message is separate from JOB, so messages and the jobs that hold them convert to
            // different element types.
            result = CoreElementType.JOBMESSAGE;
        } else if (clazz.equals(KmlContainer.class)) {
            result = CoreElementType.KMLNODE;
        } else if (clazz.equals(KmlDocument.class)) {
            result = CoreElementType.KMLNODE;
        } else if (clazz.equals(KmlFolder.class)) {
            result = CoreElementType.KMLNODE;
        } else if (clazz.equals(KmlGeometry.class)) {
            // KmlGeometry is the one Kml class here outside KMLNODE. The container, document,
            // folder, overlay, placemark, network link and tour classes all share KMLNODE.
            result = CoreElementType.KMLGEOMETRY;
        } else if (clazz.equals(KmlGroundOverlay.class)) {
            result = CoreElementType.KMLNODE;
        } else if (clazz.equals(KmlLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(KmlNetworkLink.class)) {
            result = CoreElementType.KMLNODE;
        } else if (clazz.equals(KmlNode.class)) {
            result = CoreElementType.KMLNODE;
        } else if (clazz.equals(KmlPhotoOverlay.class)) {
            result = CoreElementType.KMLNODE;
        } else if (clazz.equals(KmlPlacemark.class)) {
            result = CoreElementType.KMLNODE;
        } else if (clazz.equals(KmlScreenOverlay.class)) {
            result = CoreElementType.KMLNODE;
        } else if (clazz.equals(KmlTour.class)) {
            result = CoreElementType.KMLNODE;
        } else if (clazz.equals(LabelDefinition.class)) {
            result = CoreElementType.LABELDEFINITION;
        } else if (clazz.equals(LabelStackSeparator.class)) {
            result = CoreElementType.LABELSTACKSEPARATOR;
        } else if (clazz.equals(LabelingInfo.class)) {
            result = CoreElementType.LABELINGINFO;
        } else if (clazz.equals(Layer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(LegendInfo.class)) {
            result = CoreElementType.LEGENDINFO;
        } else if (clazz.equals(LevelOfDetail.class)) {
            result = CoreElementType.LEVELOFDETAIL;
        } else if (clazz.equals(LicenseInfo.class)) {
            result = CoreElementType.LICENSEINFO;
        } else if (clazz.equals(LineOfSight.class)) {
            result = CoreElementType.ANALYSIS;
        } else if (clazz.equals(LineSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(LocalFeatureEdit.class)) {
            result = CoreElementType.LOCALFEATUREEDIT;
        } else if (clazz.equals(LocationDataSource.Location.class)) {
            result = CoreElementType.LOCATION;
        } else if (clazz.equals(LocationDistanceMeasurement.class)) {
            result = CoreElementType.ANALYSIS;
        } else if (clazz.equals(LocationLineOfSight.class)) {
            result = CoreElementType.ANALYSIS;
        } else if (clazz.equals(LocationViewshed.class)) {
            result = CoreElementType.ANALYSIS;
        } else if (clazz.equals(LocatorAttribute.class)) {
            result = CoreElementType.LOCATORATTRIBUTE;
        } else if (clazz.equals(MapServiceLayerIdInfo.class)) {
            result = CoreElementType.IDINFO;
        } else if (clazz.equals(MarkerSceneSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(MarkerSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(MarkerSymbolLayer.class)) {
            result = CoreElementType.SYMBOLLAYER;
        } else if (clazz.equals(MediaPopupElement.class)) {
            result = CoreElementType.POPUPELEMENT;
        } else if (clazz.equals(MobileBasemapLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(ModelSceneSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(MultilayerPointSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(MultilayerPolygonSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(MultilayerPolylineSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(MultilayerSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(Multipart.class)) {
            result = CoreElementType.GEOMETRY;
        } else if (clazz.equals(Multipoint.class)) {
            result = CoreElementType.GEOMETRY;
        } else if (clazz.equals(NmeaLocationDataSource.NmeaLocation.class)) {
            // NmeaLocation shares LOCATION with LocationDataSource.Location, so the element type
            // does not tell NMEA locations apart from other locations.
            result = CoreElementType.LOCATION;
        } else if (clazz.equals(NmeaSatelliteInfo.class)) {
            result = CoreElementType.NMEASATELLITEINFO;
        } else if (clazz.equals(OfflineCapability.class)) {
            result = CoreElementType.OFFLINECAPABILITY;
        } else if (clazz.equals(OfflineMapCapabilities.class)) {
            result = CoreElementType.OFFLINEMAPCAPABILITIES;
        } else if (clazz.equals(OfflineMapParametersKey.class)) {
            result = CoreElementType.OFFLINEMAPPARAMETERSKEY;
        } else if (clazz.equals(OfflineMapSyncJob.class)) {
            result = CoreElementType.JOB;
        } else if (clazz.equals(OfflineMapSyncLayerResult.class)) {
            result = CoreElementType.OFFLINEMAPSYNCLAYERRESULT;
        } else if (clazz.equals(OfflineMapSyncParameters.class)) {
            result = CoreElementType.OFFLINEMAPSYNCPARAMETERS;
        } else if (clazz.equals(OfflineMapUpdatesInfo.class)) {
            result = CoreElementType.OFFLINEMAPUPDATESINFO;
        } else if (clazz.equals(Ogc3DTilesLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(OgcFeatureCollectionInfo.class)) {
            result = CoreElementType.OGCFEATURECOLLECTIONINFO;
        } else if (clazz.equals(OgcFeatureCollectionTable.class)) {
            result = CoreElementType.OGCFEATURECOLLECTIONTABLE;
        } else if (clazz.equals(OpenStreetMapLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(PictureFillSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(PictureFillSymbolLayer.class)) {
            result = CoreElementType.SYMBOLLAYER;
        } else if (clazz.equals(PictureMarkerSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(PictureMarkerSymbolLayer.class)) {
            result = CoreElementType.SYMBOLLAYER;
        } else if (clazz.equals(PointBarrier.class)) {
            result = CoreElementType.POINTBARRIER;
        } else if (clazz.equals(Point.class)) {
            result = CoreElementType.GEOMETRY;
        } else if (clazz.equals(PointCloudLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(Polygon.class)) {
            result = CoreElementType.GEOMETRY;
        } else if (clazz.equals(PolygonBarrier.class)) {
            result = CoreElementType.POLYGONBARRIER;
        } else if (clazz.equals(Polyline.class)) {
            result = CoreElementType.GEOMETRY;
        } else if (clazz.equals(PolylineBarrier.class)) {
            result = CoreElementType.POLYLINEBARRIER;
        } else if (clazz.equals(Popup.class)) {
            result = CoreElementType.POPUP;
        } else if (clazz.equals(PopupAttachment.class)) {
            result = CoreElementType.POPUPATTACHMENT;
        } else if (clazz.equals(PopupElement.class)) {
            result = CoreElementType.POPUPELEMENT;
        } else if (clazz.equals(PopupExpression.class)) {
            result = CoreElementType.POPUPEXPRESSION;
        } else if (clazz.equals(PopupExpressionEvaluation.class)) {
            result = CoreElementType.POPUPEXPRESSIONEVALUATION;
        } else if (clazz.equals(PopupField.class)) {
            result = CoreElementType.POPUPFIELD;
        } else if (clazz.equals(PopupMedia.class)) {
            result = CoreElementType.POPUPMEDIA;
        } else if (clazz.equals(PopupRelatedFeaturesSortOrder.class)) {
            result = CoreElementType.POPUPRELATEDFEATURESSORTORDER;
        } else if (clazz.equals(Portal.class)) {
            result = CoreElementType.PORTAL;
        } else if (clazz.equals(PortalItem.class)) {
            result = CoreElementType.PORTALITEM;
        } else if (clazz.equals(PreplannedMapArea.class)) {
            result = CoreElementType.PREPLANNEDMAPAREA;
        } else if (clazz.equals(QueryParameters.class)) {
            result = CoreElementType.QUERYPARAMETERS;
        } else if (clazz.equals(QueryParameters.OrderBy.class)) {
            result = CoreElementType.ORDERBY;
        } else if (clazz.equals(RangeDomain.class)) {
            result = CoreElementType.DOMAIN;
        } else if (clazz.equals(RasterCell.class)) {
            result = CoreElementType.RASTERCELL;
        } else if (clazz.equals(RasterElevationSource.class)) {
            result = CoreElementType.ELEVATIONSOURCE;
        } else if (clazz.equals(RasterLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(RelatedFeatureQueryResult.class)) {
            result = CoreElementType.RELATEDFEATUREQUERYRESULT;
        } else if (clazz.equals(RelationshipInfo.class)) {
            result = CoreElementType.RELATIONSHIPINFO;
        } else if (clazz.equals(RelationshipPopupElement.class)) {
            result = CoreElementType.POPUPELEMENT;
        } else if (clazz.equals(RenderingRuleInfo.class)) {
            result = CoreElementType.RENDERINGRULEINFO;
        } else if (clazz.equals(RestrictionAttribute.class)) {
            result = CoreElementType.RESTRICTIONATTRIBUTE;
        } else if (clazz.equals(Route.class)) {
            result = CoreElementType.ROUTE;
        } else if (clazz.equals(RouteParameters.class)) {
            result = CoreElementType.ROUTEPARAMETERS;
        } else if (clazz.equals(RouteResult.class)) {
            result = CoreElementType.ROUTERESULT;
        } else if (clazz.equals(ScaleRangeDisplayFilter.class)) {
            // ScaleRangeDisplayFilter gets its own type, distinct from the DISPLAYFILTER type used
            // for DisplayFilter.
            result = CoreElementType.SCALERANGEDISPLAYFILTER;
        } else if (clazz.equals(ServiceAreaFacility.class)) {
            result = CoreElementType.SERVICEAREAFACILITY;
        } else if (clazz.equals(ServiceAreaParameters.class)) {
            result = CoreElementType.SERVICEAREAPARAMETERS;
        } else if (clazz.equals(ServiceAreaPolygon.class)) {
            result = CoreElementType.SERVICEAREAPOLYGON;
        } else if (clazz.equals(ServiceAreaPolyline.class)) {
            result = CoreElementType.SERVICEAREAPOLYLINE;
        } else if (clazz.equals(ServiceAreaResult.class)) {
            result = CoreElementType.SERVICEAREARESULT;
        } else if (clazz.equals(ServiceFeatureTable.class)) {
            result = CoreElementType.SERVICEFEATURETABLE;
        } else if (clazz.equals(ServiceGeodatabase.class)) {
            result = CoreElementType.SERVICEGEODATABASE;
        } else if (clazz.equals(ServiceImageTiledLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(ShapefileFeatureTable.class)) {
            // ShapefileFeatureTable maps to the generic FEATURETABLE. By contrast,
            // GeoPackageFeatureTable, GeodatabaseFeatureTable, ServiceFeatureTable,
            // WfsFeatureTable and OgcFeatureCollectionTable each have a dedicated type.
            result = CoreElementType.FEATURETABLE;
        } else if (clazz.equals(SimpleFillSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(SimpleLineSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(SimpleMarkerSceneSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(SimpleMarkerSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(SnapSourceSettings.class)) {
            result = CoreElementType.SNAPSOURCESETTINGS;
        } else if (clazz.equals(SolidFillSymbolLayer.class)) {
            result = CoreElementType.SYMBOLLAYER;
        } else if (clazz.equals(SolidStrokeSymbolLayer.class)) {
            result = CoreElementType.SYMBOLLAYER;
        } else if (clazz.equals(SpatialReference.class)) {
            result = CoreElementType.SPATIALREFERENCE;
        } else if (clazz.equals(StatisticDefinition.class)) {
            result = CoreElementType.STATISTICDEFINITION;
        } else if (clazz.equals(StatisticRecord.class)) {
            result = CoreElementType.STATISTICRECORD;
        } else if (clazz.equals(StatisticsQueryParameters.class)) {
            result = CoreElementType.STATISTICSQUERYPARAMETERS;
        } else if (clazz.equals(StatisticsQueryResult.class)) {
            result = CoreElementType.STATISTICSQUERYRESULT;
        } else if (clazz.equals(Stop.class)) {
            result = CoreElementType.STOP;
        } else if (clazz.equals(StrokeSymbolLayer.class)) {
            result = CoreElementType.SYMBOLLAYER;
        } else if (clazz.equals(SubtypeFeatureLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(SubtypeSublayer.class)) {
            // SubtypeSublayer has its own type, while SubtypeFeatureLayer above shares LAYER.
            // Sublayer classes here never map to LAYER; they use ARCGISSUBLAYER,
            // ANNOTATIONSUBLAYER, WMSSUBLAYER or this type.
            result = CoreElementType.SUBTYPESUBLAYER;
        } else if (clazz.equals(SuggestResult.class)) {
            result = CoreElementType.SUGGESTRESULT;
        } else if (clazz.equals(SyncGeodatabaseJob.class)) {
            result = CoreElementType.JOB;
        } else if (clazz.equals(SyncGeodatabaseParameters.class)) {
            result = CoreElementType.SYNCGEODATABASEPARAMETERS;
        } else if (clazz.equals(SyncLayerOption.class)) {
            result = CoreElementType.SYNCLAYEROPTION;
        } else if (clazz.equals(SyncLayerResult.class)) {
            result = CoreElementType.SYNCLAYERRESULT;
        } else if (clazz.equals(Symbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(SymbolLayer.class)) {
            result = CoreElementType.SYMBOLLAYER;
        } else if (clazz.equals(SymbolStyle.class)) {
            result = CoreElementType.SYMBOLSTYLE;
        } else if (clazz.equals(SymbolStyleSearchParameters.class)) {
            result = CoreElementType.SYMBOLSTYLESEARCHPARAMETERS;
        } else if (clazz.equals(SymbolStyleSearchResult.class)) {
            result = CoreElementType.SYMBOLSTYLESEARCHRESULT;
        } else if (clazz.equals(TextPopupElement.class)) {
            result = CoreElementType.POPUPELEMENT;
        } else if (clazz.equals(TextSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(TileCache.class)) {
            result = CoreElementType.TILECACHE;
        } else if (clazz.equals(TransportationNetworkDataset.class)) {
            result = CoreElementType.TRANSPORTATIONNETWORKDATASET;
        } else if (clazz.equals(TravelMode.class)) {
            result = CoreElementType.TRAVELMODE;
        } else if (clazz.equals(UniqueValueRenderer.UniqueValue.class)) {
            result = CoreElementType.UNIQUEVALUE;
        } else if (clazz.equals(UnknownLayer.class)) {
            // UnknownLayer and UnsupportedLayer still map to LAYER. They convert like any other
            // layer instead of reaching the exception.
            result = CoreElementType.LAYER;
        } else if (clazz.equals(UnsupportedLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(UnsupportedPopupElement.class)) {
            // UnsupportedPopupElement likewise maps to POPUPELEMENT rather than being rejected.
            result = CoreElementType.POPUPELEMENT;
        } else if (clazz.equals(UtilityAssetType.class)) {
            result = CoreElementType.UTILITYASSETTYPE;
        } else if (clazz.equals(UtilityAssociation.class)) {
            result = CoreElementType.UTILITYASSOCIATION;
        } else if (clazz.equals(UtilityCategory.class)) {
            result = CoreElementType.UTILITYCATEGORY;
        } else if (clazz.equals(UtilityElement.class)) {
            result = CoreElementType.UTILITYELEMENT;
        } else if (clazz.equals(UtilityNetwork.class)) {
            result = CoreElementType.UTILITYNETWORK;
        } else if (clazz.equals(UtilityNetworkValidationJob.class)) {
            result = CoreElementType.JOB;
        } else if (clazz.equals(UtilityPropagator.class)) {
            result = CoreElementType.UTILITYPROPAGATOR;
        } else if (clazz.equals(UtilityTraceFunction.class)) {
            result = CoreElementType.UTILITYTRACEFUNCTION;
        } else if (clazz.equals(UtilityTraceFunctionBarrier.class)) {
            result = CoreElementType.UTILITYTRACEFUNCTIONBARRIER;
        } else if (clazz.equals(VectorMarkerSymbolElement.class)) {
            // VectorMarkerSymbolElement gets its own type, distinct from the SYMBOLLAYER type of
            // VectorMarkerSymbolLayer.
            result = CoreElementType.VECTORMARKERSYMBOLELEMENT;
        } else if (clazz.equals(VectorMarkerSymbolLayer.class)) {
            result = CoreElementType.SYMBOLLAYER;
        } else if (clazz.equals(VectorTileCache.class)) {
            result = CoreElementType.VECTORTILECACHE;
        } else if (clazz.equals(Viewshed.class)) {
            result = CoreElementType.ANALYSIS;
        } else if (clazz.equals(WebTiledLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(WfsFeatureTable.class)) {
            result = CoreElementType.WFSFEATURETABLE;
        } else if (clazz.equals(WfsLayerInfo.class)) {
            result = CoreElementType.WFSLAYERINFO;
        } else if (clazz.equals(WmsFeature.class)) {
            result = CoreElementType.WMSFEATURE;
        } else if (clazz.equals(WmsLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(WmsLayerInfo.class)) {
            result = CoreElementType.WMSLAYERINFO;
        } else if (clazz.equals(WmsSublayer.class)) {
            result = CoreElementType.WMSSUBLAYER;
        } else if (clazz.equals(WmtsLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(WmtsLayerInfo.class)) {
            result = CoreElementType.WMTSLAYERINFO;
        } else if (clazz.equals(WmtsTileMatrixSet.class)) {
            result = CoreElementType.WMTSTILEMATRIXSET;
        } else if (clazz.equals(WmtsTileMatrixSet.TileMatrix.class)) {
            result = CoreElementType.WMTSTILEMATRIX;
        } else if (clazz.equals(Boolean.class)) {
            // Only wrapper classes match here. boolean.class, which is Boolean.TYPE, is a
            // different Class object and falls through to the exception.
            result = CoreElementType.BOOL;
        } else if (clazz.equals(Byte.class)) {
            // Byte is Java's signed 8-bit type, holding -128 to 127, which matches INT8.
            result = CoreElementType.INT8;
        } else if (clazz.equals(Float.class)) {
            // Float and Double are IEEE 754 values of 32 and 64 bits, matching FLOAT32 and
            // FLOAT64.
            result = CoreElementType.FLOAT32;
        } else if (clazz.equals(Double.class)) {
            result = CoreElementType.FLOAT64;
        } else if (clazz.equals(Integer.class)) {
            // Integer is 32 bits and Long is 64 bits in Java, so each maps to the integer type of
            // the same width. There is no branch for Short, so 16-bit values have no mapping.
            result = CoreElementType.INT32;
        } else if (clazz.equals(Long.class)) {
            result = CoreElementType.INT64;
        } else if (clazz.equals(Object.class)) {
            // Only Object.class itself maps to VARIANT. A broader supertype such as Number.class
            // or Comparable.class is not matched and throws. Object is checked after all the
            // specific classes, but since equals never matches a subclass, moving this branch
            // earlier would change nothing.
            result = CoreElementType.VARIANT;
        } else if (clazz.equals(String.class)) {
            result = CoreElementType.STRING;
        } else {
            // Any class without its own branch ends here. This includes wrapper types such as
            // Short and Character, and primitive class literals such as int.class, which is a
            // different Class object from Integer.class. The message carries the fully qualified
            // class name so the rejected type can be identified. There is no lookup table or
            // fallback, so mapping a new class means adding an equals branch above.
            throw new UnsupportedOperationException("Not implemented " + clazz.getName());
        }

        // Reached only after some branch has assigned an enum constant. A null or unmapped class
        // leaves by exception instead, so the returned value is never null.
        return result;
    }
}
