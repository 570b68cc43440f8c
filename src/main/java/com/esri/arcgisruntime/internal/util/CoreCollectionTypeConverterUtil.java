/*
 * Translates values in both directions between public API objects and the core layer's
 * CoreElement, CoreDictionary, CoreVector and CoreArray containers. convertToPublic reads an
 * element's object type and builds the matching public object. The one-argument convertToInternal
 * picks a branch by the value's runtime class, and the two-argument form picks one by a requested
 * CoreElementType; both then call a per-type overload that wraps the object's internal handle or a
 * freshly built core value. APICollectionTypeConverterUtil is asked first in all three
 * dispatchers, and its non-null answer wins. The class holds no state, so calls may come in any
 * order.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ExtensionLicense;
import com.esri.arcgisruntime.LicenseInfo;
import com.esri.arcgisruntime.arcade.ArcadeEvaluationResult;
import com.esri.arcgisruntime.arcgisservices.IdInfo;
import com.esri.arcgisruntime.arcgisservices.LabelDefinition;
import com.esri.arcgisruntime.arcgisservices.LabelingInfo;
import com.esri.arcgisruntime.arcgisservices.LevelOfDetail;
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.arcgisservices.RenderingRuleInfo;
import com.esri.arcgisruntime.arcgisservices.ServiceVersionInfo;
import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.Attachment;
import com.esri.arcgisruntime.data.CodedValue;
import com.esri.arcgisruntime.data.CodedValueDescription;
import com.esri.arcgisruntime.data.Contingency;
import com.esri.arcgisruntime.data.ContingencyConstraintViolation;
import com.esri.arcgisruntime.data.ContingentValue;
import com.esri.arcgisruntime.data.Domain;
import com.esri.arcgisruntime.data.EditResult;
import com.esri.arcgisruntime.data.Feature;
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
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable;
import com.esri.arcgisruntime.data.LocalFeatureEdit;
import com.esri.arcgisruntime.data.LocalFeatureEditsResult;
import com.esri.arcgisruntime.data.OgcFeatureCollectionTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.data.RelatedFeatureQueryResult;
import com.esri.arcgisruntime.data.RelationshipConstraintViolation;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.data.ServiceGeodatabase;
import com.esri.arcgisruntime.data.StatisticDefinition;
import com.esri.arcgisruntime.data.StatisticRecord;
import com.esri.arcgisruntime.data.StatisticsQueryParameters;
import com.esri.arcgisruntime.data.StatisticsQueryResult;
import com.esri.arcgisruntime.data.TileCache;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.data.VectorTileCache;
import com.esri.arcgisruntime.geoanalysis.Analysis;
import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.arcgisruntime.geometry.GeographicTransformationStep;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.HorizontalVerticalTransformationStep;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geotriggers.Geotrigger;
import com.esri.arcgisruntime.hydrography.EncDataset;
import com.esri.arcgisruntime.hydrography.EncFeature;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreArrayBuilder;
import com.esri.arcgisruntime.internal.jni.CoreDateOnly;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.internal.jni.CoreGUID;
import com.esri.arcgisruntime.internal.jni.CoreTimeOnly;
import com.esri.arcgisruntime.internal.jni.CoreTimestampOffset;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.layers.AnnotationSublayer;
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer;
import com.esri.arcgisruntime.layers.ArcGISSublayer;
import com.esri.arcgisruntime.layers.DisplayFilter;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.layers.LegendInfo;
import com.esri.arcgisruntime.layers.OgcFeatureCollectionInfo;
import com.esri.arcgisruntime.layers.ScaleRangeDisplayFilter;
import com.esri.arcgisruntime.layers.SubtypeSublayer;
import com.esri.arcgisruntime.layers.WmsSublayer;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.location.NmeaSatelliteInfo;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.ArcGISScene;
import com.esri.arcgisruntime.mapping.Bookmark;
import com.esri.arcgisruntime.mapping.ElevationSource;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.ItemResourceCache;
import com.esri.arcgisruntime.mapping.floor.FloorFacility;
import com.esri.arcgisruntime.mapping.floor.FloorLevel;
import com.esri.arcgisruntime.mapping.floor.FloorSite;
import com.esri.arcgisruntime.mapping.labeling.LabelStackSeparator;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.popup.PopupAttachment;
import com.esri.arcgisruntime.mapping.popup.PopupElement;
import com.esri.arcgisruntime.mapping.popup.PopupExpression;
import com.esri.arcgisruntime.mapping.popup.PopupExpressionEvaluation;
import com.esri.arcgisruntime.mapping.popup.PopupField;
import com.esri.arcgisruntime.mapping.popup.PopupMedia;
import com.esri.arcgisruntime.mapping.popup.PopupRelatedFeaturesSortOrder;
import com.esri.arcgisruntime.mapping.reduction.AggregateField;
import com.esri.arcgisruntime.mapping.reduction.AggregateGeoElement;
import com.esri.arcgisruntime.mapping.reduction.AggregationFeatureReduction;
import com.esri.arcgisruntime.mapping.view.AnalysisOverlay;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult;
import com.esri.arcgisruntime.mapping.view.ImageFrame;
import com.esri.arcgisruntime.mapping.view.ImageOverlay;
import com.esri.arcgisruntime.mapping.view.geometryeditor.SnapSourceSettings;
import com.esri.arcgisruntime.ogc.kml.KmlGeometry;
import com.esri.arcgisruntime.ogc.kml.KmlNode;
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
import com.esri.arcgisruntime.symbology.DictionarySymbolStyleConfiguration;
import com.esri.arcgisruntime.symbology.DistanceCompositeSceneSymbol;
import com.esri.arcgisruntime.symbology.GeometricEffect;
import com.esri.arcgisruntime.symbology.Symbol;
import com.esri.arcgisruntime.symbology.SymbolLayer;
import com.esri.arcgisruntime.symbology.SymbolStyle;
import com.esri.arcgisruntime.symbology.SymbolStyleSearchParameters;
import com.esri.arcgisruntime.symbology.SymbolStyleSearchResult;
import com.esri.arcgisruntime.symbology.UniqueValueRenderer;
import com.esri.arcgisruntime.symbology.VectorMarkerSymbolElement;
import com.esri.arcgisruntime.tasks.geocode.GeocodeResult;
import com.esri.arcgisruntime.tasks.geocode.LocatorAttribute;
import com.esri.arcgisruntime.tasks.geocode.SuggestResult;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateLayerOption;
import com.esri.arcgisruntime.tasks.geodatabase.GeodatabaseDeltaInfo;
import com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.geodatabase.SyncLayerOption;
import com.esri.arcgisruntime.tasks.geodatabase.SyncLayerResult;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingFeatureSet;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameterInfo;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameters;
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
import com.esri.arcgisruntime.tasks.offlinemap.DownloadPreplannedOfflineMapParameters;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameterOverrides;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineCapability;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapCapabilities;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapParametersKey;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncLayerResult;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncParameters;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapUpdatesInfo;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedMapArea;
import com.esri.arcgisruntime.tasks.tilecache.EstimateTileCacheSizeResult;
import com.esri.arcgisruntime.tasks.tilecache.ExportTileCacheParameters;
import com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesParameters;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssetGroup;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssetType;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociation;
import com.esri.arcgisruntime.utilitynetworks.UtilityCategory;
import com.esri.arcgisruntime.utilitynetworks.UtilityDomainNetwork;
import com.esri.arcgisruntime.utilitynetworks.UtilityElement;
import com.esri.arcgisruntime.utilitynetworks.UtilityFunctionTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityGeometryTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityNamedTraceConfiguration;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetwork;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkAttribute;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkSource;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkState;
import com.esri.arcgisruntime.utilitynetworks.UtilityPropagator;
import com.esri.arcgisruntime.utilitynetworks.UtilityRule;
import com.esri.arcgisruntime.utilitynetworks.UtilityTerminal;
import com.esri.arcgisruntime.utilitynetworks.UtilityTerminalConfiguration;
import com.esri.arcgisruntime.utilitynetworks.UtilityTerminalConfigurationPath;
import com.esri.arcgisruntime.utilitynetworks.UtilityTerminalPath;
import com.esri.arcgisruntime.utilitynetworks.UtilityTier;
import com.esri.arcgisruntime.utilitynetworks.UtilityTierGroup;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunction;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionBarrier;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionOutput;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceResult;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import javafx.scene.paint.Color;

/**
 * A utility class containing methods for converting to and from a {@link CoreElement} instance and collection types.
 */
public final class CoreCollectionTypeConverterUtil {

  /**
   * Builds the public counterpart of a core element. Null input gives null.
   * APICollectionTypeConverterUtil gets the first chance, and only when it returns null does the
   * switch on getObjectType pick a reader. Each case calls the getValueAs accessor that matches
   * the tag and passes the result either to the public type's createFromInternal factory or to
   * CoreTypeConverterUtil. The cast to E is unchecked, so a caller expecting the wrong type gets a
   * ClassCastException where it uses the result, not here. A NONE element yields null, and an
   * unhandled tag throws UnsupportedOperationException.
   */
  public static <E> E convertToPublic(CoreElement value) {

    // Stays null only in the NONE case; every other case either assigns it or reaches the throwing
    // default.
    Object convertedValue = null;

    // Checked before any accessor call, because calling getObjectType on a null reference would
    // throw NullPointerException.
    if (value == null) {
      return null;
    }

    // A non-null result returns at once and skips the switch, so for a tag that is handled both
    // there and below, APICollectionTypeConverterUtil decides.
    Object inputValue = APICollectionTypeConverterUtil.convertToPublic(value);
    if (inputValue != null) {
      return (E) inputValue;
    }

    // Case order carries no meaning here, because each enum constant can match only one label. The
    // instanceof chain in convertToInternal(E) is different: there, order decides which branch
    // runs.
    switch (value.getObjectType()) {
      // An ARRAY element becomes a list built by UnmodifiableListImpl.createFromInternal from the
      // core array; this line does not convert the array's items itself.
      case ARRAY:
        convertedValue = UnmodifiableListImpl.createFromInternal(value.getValueAsArray());
        break;
      // The four temporal tags (date-time, date-only, time-only and timestamp-with-offset) each
      // reach a different CoreTypeConverterUtil overload, chosen by the static type the accessor
      // returns.
      case DATETIME:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsDateTime());
        break;
      case DATEONLY:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsDateOnly());
        break;
      case TIMEONLY:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsTimeOnly());
        break;
      case TIMESTAMPOFFSET:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsTimestampOffset());
        break;
      // A dictionary element goes to CoreTypeConverterUtil's dictionary overload. That is a
      // separate method from the String-to-String convertToPublic(CoreDictionary) at the end of
      // this class.
      case DICTIONARY:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsDictionary());
        break;
      // An ERROR element becomes an ArcGISRuntimeException object that is returned as the value,
      // not thrown, so the caller receives it like any other result and must check its type to
      // notice it.
      case ERROR:
        convertedValue = ArcGISRuntimeException.createFromInternal(value.getValueAsError());
        break;
      // GUID goes through CoreTypeConverterUtil. This mirrors convertToInternal(UUID), which
      // builds a CoreGUID from UUID.toString().
      case GUID:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsGUID());
        break;
      // From here, most tags pair one-to-one with a public class whose createFromInternal factory
      // wraps the core object. The cases that route through CoreTypeConverterUtil instead (layer,
      // symbol, geometry, feature table and others) leave the choice of public class to that
      // utility.
      case AGGREGATEFIELD:
        convertedValue = AggregateField.createFromInternal(value.getValueAsAggregateField());
        break;
      case AGGREGATEGEOELEMENT:
        convertedValue = AggregateGeoElement.createFromInternal(value.getValueAsAggregateGeoElement());
        break;
      case ANALYSISOVERLAY:
        convertedValue = AnalysisOverlay.createFromInternal(value.getValueAsAnalysisOverlay());
        break;
      // Annotation and subtype sublayers have their own tags and factories. Any other sublayer
      // arrives as ARCGISSUBLAYER and is handed to CoreTypeConverterUtil.
      case ANNOTATIONSUBLAYER:
        convertedValue = AnnotationSublayer.createFromInternal(value.getValueAsAnnotationSublayer());
        break;
      case SUBTYPESUBLAYER:
        convertedValue = SubtypeSublayer.createFromInternal(value.getValueAsSubtypeSublayer());
        break;
      case ARCGISSUBLAYER:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsArcGISSublayer());
        break;
      case ARCADEEVALUATIONRESULT:
        convertedValue = ArcadeEvaluationResult.createFromInternal(value.getValueAsArcadeEvaluationResult());
        break;
      case ATTACHMENT:
        convertedValue = Attachment.createFromInternal(value.getValueAsAttachment());
        break;
      case ATTRIBUTEPARAMETERVALUE:
        convertedValue = AttributeParameterValue.createFromInternal(value.getValueAsAttributeParameterValue());
        break;
      case BOOKMARK:
        convertedValue = Bookmark.createFromInternal(value.getValueAsBookmark());
        break;
      // Nested public types such as ClassBreaksRenderer.ClassBreak are rebuilt through the static
      // factory on the nested class, not on the enclosing renderer.
      case CLASSBREAK:
        convertedValue = ClassBreaksRenderer.ClassBreak.createFromInternal(value.getValueAsClassBreak());
        break;
      case CLOSESTFACILITYPARAMETERS:
        convertedValue = ClosestFacilityParameters.createFromInternal(value.getValueAsClosestFacilityParameters());
        break;
      case CLOSESTFACILITYRESULT:
        convertedValue = ClosestFacilityResult.createFromInternal(value.getValueAsClosestFacilityResult());
        break;
      case CLOSESTFACILITYROUTE:
        convertedValue = ClosestFacilityRoute.createFromInternal(value.getValueAsClosestFacilityRoute());
        break;
      case CODEDVALUE:
        convertedValue = CodedValue.createFromInternal(value.getValueAsCodedValue());
        break;
      case CODEDVALUEDESCRIPTION:
        convertedValue = CodedValueDescription.createFromInternal(value.getValueAsCodedValueDescription());
        break;
      case CONTINGENCY:
        convertedValue = Contingency.createFromInternal(value.getValueAsContingency());
        break;
      case CONTINGENCYCONSTRAINTVIOLATION:
        convertedValue =
            ContingencyConstraintViolation.createFromInternal(value.getValueAsContingencyConstraintViolation());
        break;
      // Contingent values go through CoreTypeConverterUtil rather than a factory on
      // ContingentValue. Domains, edit results and display filters below take the same route.
      case CONTINGENTVALUE:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsContingentValue());
        break;
      case COSTATTRIBUTE:
        convertedValue = CostAttribute.createFromInternal(value.getValueAsCostAttribute());
        break;
      // Datum transformations are resolved by CoreTypeConverterUtil. Geographic and
      // horizontal-vertical transformation steps further down use their own factories.
      case DATUMTRANSFORMATION:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsDatumTransformation());
        break;
      case DICTIONARYSYMBOLSTYLECONFIGURATION:
        convertedValue =
            DictionarySymbolStyleConfiguration.createFromInternal(value.getValueAsDictionarySymbolStyleConfiguration());
        break;
      case DIRECTIONEVENT:
        convertedValue = DirectionEvent.createFromInternal(value.getValueAsDirectionEvent());
        break;
      case DIRECTIONMANEUVER:
        convertedValue = DirectionManeuver.createFromInternal(value.getValueAsDirectionManeuver());
        break;
      case DIRECTIONMESSAGE:
        convertedValue = DirectionMessage.createFromInternal(value.getValueAsDirectionMessage());
        break;
      // SCALERANGEDISPLAYFILTER has its own factory, while the general DISPLAYFILTER tag leaves
      // the choice of class to CoreTypeConverterUtil. The reverse direction tests
      // ScaleRangeDisplayFilter first to keep the same split.
      case SCALERANGEDISPLAYFILTER:
        convertedValue = ScaleRangeDisplayFilter.createFromInternal(value.getValueAsScaleRangeDisplayFilter());
        break;
      case DISPLAYFILTER:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsDisplayFilter());
        break;
      // The DISTANCESYMBOLRANGE tag maps to the nested DistanceCompositeSceneSymbol.Range class,
      // even though the tag name does not follow the class name.
      case DISTANCESYMBOLRANGE:
        convertedValue = DistanceCompositeSceneSymbol.Range.createFromInternal(value.getValueAsDistanceSymbolRange());
        break;
      // Domains come back through CoreTypeConverterUtil, the inverse of convertToInternal(Domain),
      // which wraps the domain's internal handle.
      case DOMAIN:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsDomain());
        break;
      case DOWNLOADPREPLANNEDOFFLINEMAPPARAMETERS:
        convertedValue =
            DownloadPreplannedOfflineMapParameters
                .createFromInternal(value.getValueAsDownloadPreplannedOfflineMapParameters());
        break;
      case DYNAMICENTITY:
        convertedValue = DynamicEntity.createFromInternal(value.getValueAsDynamicEntity());
        break;
      case DYNAMICENTITYOBSERVATION:
        convertedValue = DynamicEntityObservation.createFromInternal(value.getValueAsDynamicEntityObservation());
        break;
      // FEATUREEDITRESULT builds a FeatureEditResult directly, while the plain EDITRESULT tag goes
      // through CoreTypeConverterUtil.
      case FEATUREEDITRESULT:
        convertedValue = FeatureEditResult.createFromInternal(value.getValueAsFeatureEditResult());
        break;
      case EDITRESULT:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsEditResult());
        break;
      // Elevation sources are resolved by CoreTypeConverterUtil; the ENC dataset and feature tags
      // after it use plain factories.
      case ELEVATIONSOURCE:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsElevationSource());
        break;
      case ENCDATASET:
        convertedValue = EncDataset.createFromInternal(value.getValueAsENCDataset());
        break;
      case ENCFEATURE:
        convertedValue = EncFeature.createFromInternal(value.getValueAsENCFeature());
        break;
      case ESTIMATETILECACHESIZERESULT:
        convertedValue = EstimateTileCacheSizeResult.createFromInternal(value.getValueAsEstimateTileCacheSizeResult());
        break;
      case EXPORTTILECACHEPARAMETERS:
        convertedValue = ExportTileCacheParameters.createFromInternal(value.getValueAsExportTileCacheParameters());
        break;
      case EXPORTVECTORTILESPARAMETERS:
        convertedValue =
            ExportVectorTilesParameters.createFromInternal(value.getValueAsExportVectorTilesParameters());
        break;
      case EXTENSIONLICENSE:
        convertedValue = ExtensionLicense.createFromInternal(value.getValueAsExtensionLicense());
        break;
      case FACILITY:
        convertedValue = Facility.createFromInternal(value.getValueAsFacility());
        break;
      // ARCGISFEATURE goes straight to ArcGISFeature.createFromInternal, whereas FEATURE defers to
      // CoreTypeConverterUtil to pick the public class.
      case ARCGISFEATURE:
        convertedValue = ArcGISFeature.createFromInternal(value.getValueAsArcGISFeature());
        break;
      case FEATURE:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsFeature());
        break;
      case FEATUREQUERYRESULT:
        convertedValue = FeatureQueryResult.createFromInternal(value.getValueAsFeatureQueryResult());
        break;
      case AGGREGATIONFEATUREREDUCTION:
        convertedValue =
            AggregationFeatureReduction.createFromInternal(value.getValueAsAggregationFeatureReduction());
        break;
      case FEATURESUBTYPE:
        convertedValue = FeatureSubtype.createFromInternal(value.getValueAsFeatureSubtype());
        break;
      // Six concrete table tags each have a factory. ARCGISFEATURETABLE and FEATURETABLE are the
      // two table tags that defer to CoreTypeConverterUtil instead.
      case GEODATABASEFEATURETABLE:
        convertedValue = GeodatabaseFeatureTable.createFromInternal(value.getValueAsGeodatabaseFeatureTable());
        break;
      case SERVICEFEATURETABLE:
        convertedValue = ServiceFeatureTable.createFromInternal(value.getValueAsServiceFeatureTable());
        break;
      case ARCGISFEATURETABLE:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsArcGISFeatureTable());
        break;
      case FEATURECOLLECTIONTABLE:
        convertedValue = FeatureCollectionTable.createFromInternal(value.getValueAsFeatureCollectionTable());
        break;
      case GEOPACKAGEFEATURETABLE:
        convertedValue = GeoPackageFeatureTable.createFromInternal(value.getValueAsGeoPackageFeatureTable());
        break;
      case OGCFEATURECOLLECTIONTABLE:
        convertedValue = OgcFeatureCollectionTable.createFromInternal(value.getValueAsOGCFeatureCollectionTable());
        break;
      case WFSFEATURETABLE:
        convertedValue = WfsFeatureTable.createFromInternal(value.getValueAsWFSFeatureTable());
        break;
      case FEATURETABLE:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsFeatureTable());
        break;
      case FEATURETABLEEDITRESULT:
        convertedValue = FeatureTableEditResult.createFromInternal(value.getValueAsFeatureTableEditResult());
        break;
      case FEATURETEMPLATE:
        convertedValue = FeatureTemplate.createFromInternal(value.getValueAsFeatureTemplate());
        break;
      case FEATURETYPE:
        convertedValue = FeatureType.createFromInternal(value.getValueAsFeatureType());
        break;
      case FIELD:
        convertedValue = Field.createFromInternal(value.getValueAsField());
        break;
      case FIELDDESCRIPTION:
        convertedValue = FieldDescription.createFromInternal(value.getValueAsFieldDescription());
        break;
      case FIELDGROUP:
        convertedValue = FieldGroup.createFromInternal(value.getValueAsFieldGroup());
        break;
      case FLOORFACILITY:
        convertedValue = FloorFacility.createFromInternal(value.getValueAsFloorFacility());
        break;
      case FLOORLEVEL:
        convertedValue = FloorLevel.createFromInternal(value.getValueAsFloorLevel());
        break;
      case FLOORSITE:
        convertedValue = FloorSite.createFromInternal(value.getValueAsFloorSite());
        break;
      case GENERATEGEODATABASEPARAMETERS:
        convertedValue = GenerateGeodatabaseParameters.createFromInternal(value.getValueAsGenerateGeodatabaseParameters());
        break;
      case GENERATELAYEROPTION:
        convertedValue = GenerateLayerOption.createFromInternal(value.getValueAsGenerateLayerOption());
        break;
      case GENERATEOFFLINEMAPPARAMETEROVERRIDES:
        convertedValue =
            GenerateOfflineMapParameterOverrides.createFromInternal(value.getValueAsGenerateOfflineMapParameterOverrides());
        break;
      case GENERATEOFFLINEMAPPARAMETERS:
        convertedValue = GenerateOfflineMapParameters.createFromInternal(value.getValueAsGenerateOfflineMapParameters());
        break;
      // The core MAP and SCENE tags map to ArcGISMap and ArcGISScene; the tag names omit the
      // ArcGIS prefix that the class names carry.
      case MAP:
        convertedValue = ArcGISMap.createFromInternal(value.getValueAsMap());
        break;
      case SCENE:
        convertedValue = ArcGISScene.createFromInternal(value.getValueAsScene());
        break;
      case GEOCODERESULT:
        convertedValue = GeocodeResult.createFromInternal(value.getValueAsGeocodeResult());
        break;
      case GEODATABASE:
        convertedValue = Geodatabase.createFromInternal(value.getValueAsGeodatabase());
        break;
      case GEODATABASEDELTAINFO:
        convertedValue = GeodatabaseDeltaInfo.createFromInternal(value.getValueAsGeodatabaseDeltaInfo());
        break;
      case GEOGRAPHICTRANSFORMATIONSTEP:
        convertedValue =
            GeographicTransformationStep.createFromInternal(value.getValueAsGeographicTransformationStep());
        break;
      // Geometric effects and geometries are both rebuilt by CoreTypeConverterUtil from the core
      // object, so the public subclass is chosen there, not here.
      case GEOMETRICEFFECT:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsGeometricEffect());
        break;
      case GEOMETRY:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsGeometry());
        break;
      case GEOPROCESSINGFEATURESET:
        convertedValue = GeoprocessingFeatureSet.createFromInternal(value.getValueAsGeoprocessingFeatureSet());
        break;
      // A single geoprocessing parameter goes through CoreTypeConverterUtil, while parameter infos
      // and parameter collections use their own factories just below.
      case GEOPROCESSINGPARAMETER:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsGeoprocessingParameter());
        break;
      case GEOPROCESSINGPARAMETERINFO:
        convertedValue = GeoprocessingParameterInfo.createFromInternal(value.getValueAsGeoprocessingParameterInfo());
        break;
      case GEOPROCESSINGPARAMETERS:
        convertedValue = GeoprocessingParameters.createFromInternal(value.getValueAsGeoprocessingParameters());
        break;
      // Geotriggers are resolved by CoreTypeConverterUtil, like the other tags in this switch that
      // have no factory call.
      case GEOTRIGGER:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsGeotrigger());
        break;
      case GRAPHIC:
        convertedValue = Graphic.createFromInternal(value.getValueAsGraphic());
        break;
      case GRAPHICSOVERLAY:
        convertedValue = GraphicsOverlay.createFromInternal(value.getValueAsGraphicsOverlay());
        break;
      case HORIZONTALVERTICALTRANSFORMATIONSTEP:
        convertedValue =
            HorizontalVerticalTransformationStep.createFromInternal(value.getValueAsHorizontalVerticalTransformationStep());
        break;
      // IdInfo is converted by CoreTypeConverterUtil rather than by an IdInfo factory.
      case IDINFO:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsIdInfo());
        break;
      case IDENTIFYGRAPHICSOVERLAYRESULT:
        convertedValue =
            IdentifyGraphicsOverlayResult.createFromInternal(value.getValueAsIdentifyGraphicsOverlayResult());
        break;
      case IDENTIFYLAYERRESULT:
        convertedValue = IdentifyLayerResult.createFromInternal(value.getValueAsIdentifyLayerResult());
        break;
      case IMAGEFRAME:
        convertedValue = ImageFrame.createFromInternal(value.getValueAsImageFrame());
        break;
      case IMAGEOVERLAY:
        convertedValue = ImageOverlay.createFromInternal(value.getValueAsImageOverlay());
        break;
      case INCIDENT:
        convertedValue = Incident.createFromInternal(value.getValueAsIncident());
        break;
      case PORTALITEM:
        convertedValue = PortalItem.createFromInternal(value.getValueAsPortalItem());
        break;
      case ITEMRESOURCECACHE:
        convertedValue = ItemResourceCache.createFromInternal(value.getValueAsItemResourceCache());
        break;
      // A JOB element goes through CoreTypeConverterUtil, while JOBMESSAGE uses the factory on the
      // nested Job.Message class.
      case JOB:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsJob());
        break;
      case JOBMESSAGE:
        convertedValue = Job.Message.createFromInternal(value.getValueAsJobMessage());
        break;
      case KMLGEOMETRY:
        convertedValue = KmlGeometry.createFromInternal(value.getValueAsKMLGeometry());
        break;
      // KML geometry has a factory, but a KMLNODE element is resolved by CoreTypeConverterUtil.
      case KMLNODE:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsKMLNode());
        break;
      case LABELDEFINITION:
        convertedValue = LabelDefinition.createFromInternal(value.getValueAsLabelDefinition());
        break;
      case LABELSTACKSEPARATOR:
        convertedValue = LabelStackSeparator.createFromInternal(value.getValueAsLabelStackSeparator());
        break;
      case LABELINGINFO:
        convertedValue = LabelingInfo.createFromInternal(value.getValueAsLabelingInfo());
        break;
      // Every LAYER element goes through CoreTypeConverterUtil; only the sublayer tags above have
      // dedicated handling.
      case LAYER:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsLayer());
        break;
      case LEGENDINFO:
        convertedValue = LegendInfo.createFromInternal(value.getValueAsLegendInfo());
        break;
      case LEVELOFDETAIL:
        convertedValue = LevelOfDetail.createFromInternal(value.getValueAsLevelOfDetail());
        break;
      case LICENSEINFO:
        convertedValue = LicenseInfo.createFromInternal(value.getValueAsLicenseInfo());
        break;
      case LOCALFEATUREEDIT:
        convertedValue = LocalFeatureEdit.createFromInternal(value.getValueAsLocalFeatureEdit());
        break;
      case LOCALFEATUREEDITSRESULT:
        convertedValue = LocalFeatureEditsResult.createFromInternal(value.getValueAsLocalFeatureEditsResult());
        break;
      // LOCATION elements are converted by CoreTypeConverterUtil. The reverse direction uses the
      // LocationDataSource.Location overload.
      case LOCATION:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsLocation());
        break;
      case LOCATORATTRIBUTE:
        convertedValue = LocatorAttribute.createFromInternal(value.getValueAsLocatorAttribute());
        break;
      case NMEASATELLITEINFO:
        convertedValue = NmeaSatelliteInfo.createFromInternal(value.getValueAsNMEASatelliteInfo());
        break;
      case OFFLINECAPABILITY:
        convertedValue = OfflineCapability.createFromInternal(value.getValueAsOfflineCapability());
        break;
      case OFFLINEMAPCAPABILITIES:
        convertedValue = OfflineMapCapabilities.createFromInternal(value.getValueAsOfflineMapCapabilities());
        break;
      case OFFLINEMAPPARAMETERSKEY:
        convertedValue = OfflineMapParametersKey.createFromInternal(value.getValueAsOfflineMapParametersKey());
        break;
      case OFFLINEMAPSYNCLAYERRESULT:
        convertedValue = OfflineMapSyncLayerResult.createFromInternal(value.getValueAsOfflineMapSyncLayerResult());
        break;
      case OFFLINEMAPSYNCPARAMETERS:
        convertedValue = OfflineMapSyncParameters.createFromInternal(value.getValueAsOfflineMapSyncParameters());
        break;
      case OFFLINEMAPUPDATESINFO:
        convertedValue = OfflineMapUpdatesInfo.createFromInternal(value.getValueAsOfflineMapUpdatesInfo());
        break;
      case OGCFEATURECOLLECTIONINFO:
        convertedValue = OgcFeatureCollectionInfo.createFromInternal(value.getValueAsOGCFeatureCollectionInfo());
        break;
      case POINTBARRIER:
        convertedValue = PointBarrier.createFromInternal(value.getValueAsPointBarrier());
        break;
      case POLYGONBARRIER:
        convertedValue = PolygonBarrier.createFromInternal(value.getValueAsPolygonBarrier());
        break;
      case POLYLINEBARRIER:
        convertedValue = PolylineBarrier.createFromInternal(value.getValueAsPolylineBarrier());
        break;
      case POPUP:
        convertedValue = Popup.createFromInternal(value.getValueAsPopup());
        break;
      case POPUPATTACHMENT:
        convertedValue = PopupAttachment.createFromInternal(value.getValueAsPopupAttachment());
        break;
      // Popup elements are resolved by CoreTypeConverterUtil; the other popup tags around it use
      // their own factories.
      case POPUPELEMENT:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsPopupElement());
        break;
      case POPUPEXPRESSION:
        convertedValue = PopupExpression.createFromInternal(value.getValueAsPopupExpression());
        break;
      case POPUPEXPRESSIONEVALUATION:
        convertedValue = PopupExpressionEvaluation.createFromInternal(value.getValueAsPopupExpressionEvaluation());
        break;
      case POPUPFIELD:
        convertedValue = PopupField.createFromInternal(value.getValueAsPopupField());
        break;
      case POPUPMEDIA:
        convertedValue = PopupMedia.createFromInternal(value.getValueAsPopupMedia());
        break;
      case POPUPRELATEDFEATURESSORTORDER:
        convertedValue =
            PopupRelatedFeaturesSortOrder.createFromInternal(value.getValueAsPopupRelatedFeaturesSortOrder());
        break;
      case PORTAL:
        convertedValue = Portal.createFromInternal(value.getValueAsPortal());
        break;
      case PREPLANNEDMAPAREA:
        convertedValue = PreplannedMapArea.createFromInternal(value.getValueAsPreplannedMapArea());
        break;
      case QUERYPARAMETERS:
        convertedValue = QueryParameters.createFromInternal(value.getValueAsQueryParameters());
        break;
      // ORDERBY maps to the nested QueryParameters.OrderBy class and its own factory.
      case ORDERBY:
        convertedValue = QueryParameters.OrderBy.createFromInternal(value.getValueAsOrderBy());
        break;
      case GEOPACKAGERASTER:
        convertedValue = GeoPackageRaster.createFromInternal(value.getValueAsGeoPackageRaster());
        break;
      case RASTERCELL:
        convertedValue = RasterCell.createFromInternal(value.getValueAsRasterCell());
        break;
      case RELATEDFEATUREQUERYRESULT:
        convertedValue = RelatedFeatureQueryResult.createFromInternal(value.getValueAsRelatedFeatureQueryResult());
        break;
      case RELATIONSHIPINFO:
        convertedValue = RelationshipInfo.createFromInternal(value.getValueAsRelationshipInfo());
        break;
      case RENDERINGRULEINFO:
        convertedValue = RenderingRuleInfo.createFromInternal(value.getValueAsRenderingRuleInfo());
        break;
      case RESTRICTIONATTRIBUTE:
        convertedValue = RestrictionAttribute.createFromInternal(value.getValueAsRestrictionAttribute());
        break;
      case ROUTE:
        convertedValue = Route.createFromInternal(value.getValueAsRoute());
        break;
      case ROUTEPARAMETERS:
        convertedValue = RouteParameters.createFromInternal(value.getValueAsRouteParameters());
        break;
      case ROUTERESULT:
        convertedValue = RouteResult.createFromInternal(value.getValueAsRouteResult());
        break;
      case SERVICEAREAFACILITY:
        convertedValue = ServiceAreaFacility.createFromInternal(value.getValueAsServiceAreaFacility());
        break;
      case SERVICEAREAPARAMETERS:
        convertedValue = ServiceAreaParameters.createFromInternal(value.getValueAsServiceAreaParameters());
        break;
      case SERVICEAREAPOLYGON:
        convertedValue = ServiceAreaPolygon.createFromInternal(value.getValueAsServiceAreaPolygon());
        break;
      case SERVICEAREAPOLYLINE:
        convertedValue = ServiceAreaPolyline.createFromInternal(value.getValueAsServiceAreaPolyline());
        break;
      case SERVICEAREARESULT:
        convertedValue = ServiceAreaResult.createFromInternal(value.getValueAsServiceAreaResult());
        break;
      case SERVICEVERSIONINFO:
        convertedValue = ServiceVersionInfo.createFromInternal(value.getValueAsServiceVersionInfo());
        break;
      case SNAPSOURCESETTINGS:
        convertedValue = SnapSourceSettings.createFromInternal(value.getValueAsSnapSourceSettings());
        break;
      case SPATIALREFERENCE:
        convertedValue = SpatialReference.createFromInternal(value.getValueAsSpatialReference());
        break;
      case STATISTICDEFINITION:
        convertedValue = StatisticDefinition.createFromInternal(value.getValueAsStatisticDefinition());
        break;
      case STATISTICRECORD:
        convertedValue = StatisticRecord.createFromInternal(value.getValueAsStatisticRecord());
        break;
      case STATISTICSQUERYPARAMETERS:
        convertedValue = StatisticsQueryParameters.createFromInternal(value.getValueAsStatisticsQueryParameters());
        break;
      case STATISTICSQUERYRESULT:
        convertedValue = StatisticsQueryResult.createFromInternal(value.getValueAsStatisticsQueryResult());
        break;
      case STOP:
        convertedValue = Stop.createFromInternal(value.getValueAsStop());
        break;
      case SUGGESTRESULT:
        convertedValue = SuggestResult.createFromInternal(value.getValueAsSuggestResult());
        break;
      // Symbols, symbol layers and symbol styles all go through CoreTypeConverterUtil. The symbol
      // style search tags that follow use factories.
      case SYMBOL:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsSymbol());
        break;
      case SYMBOLLAYER:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsSymbolLayer());
        break;
      case SYMBOLSTYLE:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsSymbolStyle());
        break;
      case SYMBOLSTYLESEARCHPARAMETERS:
        convertedValue = SymbolStyleSearchParameters.createFromInternal(value.getValueAsSymbolStyleSearchParameters());
        break;
      case SYMBOLSTYLESEARCHRESULT:
        convertedValue = SymbolStyleSearchResult.createFromInternal(value.getValueAsSymbolStyleSearchResult());
        break;
      case SYNCGEODATABASEPARAMETERS:
        convertedValue = SyncGeodatabaseParameters.createFromInternal(value.getValueAsSyncGeodatabaseParameters());
        break;
      case SYNCLAYEROPTION:
        convertedValue = SyncLayerOption.createFromInternal(value.getValueAsSyncLayerOption());
        break;
      case SYNCLAYERRESULT:
        convertedValue = SyncLayerResult.createFromInternal(value.getValueAsSyncLayerResult());
        break;
      case TILECACHE:
        convertedValue = TileCache.createFromInternal(value.getValueAsTileCache());
        break;
      case TRANSPORTATIONNETWORKDATASET:
        convertedValue = TransportationNetworkDataset.createFromInternal(value.getValueAsTransportationNetworkDataset());
        break;
      case TRAVELMODE:
        convertedValue = TravelMode.createFromInternal(value.getValueAsTravelMode());
        break;
      // UNIQUEVALUE maps to the nested UniqueValueRenderer.UniqueValue class.
      case UNIQUEVALUE:
        convertedValue = UniqueValueRenderer.UniqueValue.createFromInternal(value.getValueAsUniqueValue());
        break;
      case UTILITYASSETGROUP:
        convertedValue = UtilityAssetGroup.createFromInternal(value.getValueAsUtilityAssetGroup());
        break;
      case UTILITYASSETTYPE:
        convertedValue = UtilityAssetType.createFromInternal(value.getValueAsUtilityAssetType());
        break;
      case UTILITYASSOCIATION:
        convertedValue = UtilityAssociation.createFromInternal(value.getValueAsUtilityAssociation());
        break;
      case UTILITYCATEGORY:
        convertedValue = UtilityCategory.createFromInternal(value.getValueAsUtilityCategory());
        break;
      case UTILITYDOMAINNETWORK:
        convertedValue = UtilityDomainNetwork.createFromInternal(value.getValueAsUtilityDomainNetwork());
        break;
      case UTILITYELEMENT:
        convertedValue = UtilityElement.createFromInternal(value.getValueAsUtilityElement());
        break;
      case UTILITYNAMEDTRACECONFIGURATION:
        convertedValue =
            UtilityNamedTraceConfiguration.createFromInternal(value.getValueAsUtilityNamedTraceConfiguration());
        break;
      case UTILITYNETWORK:
        convertedValue = UtilityNetwork.createFromInternal(value.getValueAsUtilityNetwork());
        break;
      case UTILITYNETWORKATTRIBUTE:
        convertedValue = UtilityNetworkAttribute.createFromInternal(value.getValueAsUtilityNetworkAttribute());
        break;
      case UTILITYNETWORKSOURCE:
        convertedValue = UtilityNetworkSource.createFromInternal(value.getValueAsUtilityNetworkSource());
        break;
      case UTILITYNETWORKSTATE:
        convertedValue = UtilityNetworkState.createFromInternal(value.getValueAsUtilityNetworkState());
        break;
      case UTILITYPROPAGATOR:
        convertedValue = UtilityPropagator.createFromInternal(value.getValueAsUtilityPropagator());
        break;
      case UTILITYRULE:
        convertedValue = UtilityRule.createFromInternal(value.getValueAsUtilityRule());
        break;
      case UTILITYTERMINAL:
        convertedValue = UtilityTerminal.createFromInternal(value.getValueAsUtilityTerminal());
        break;
      case UTILITYTERMINALCONFIGURATION:
        convertedValue =
            UtilityTerminalConfiguration.createFromInternal(value.getValueAsUtilityTerminalConfiguration());
        break;
      case UTILITYTERMINALCONFIGURATIONPATH:
        convertedValue =
            UtilityTerminalConfigurationPath.createFromInternal(value.getValueAsUtilityTerminalConfigurationPath());
        break;
      case UTILITYTERMINALPATH:
        convertedValue = UtilityTerminalPath.createFromInternal(value.getValueAsUtilityTerminalPath());
        break;
      case UTILITYTIER:
        convertedValue = UtilityTier.createFromInternal(value.getValueAsUtilityTier());
        break;
      case UTILITYTIERGROUP:
        convertedValue = UtilityTierGroup.createFromInternal(value.getValueAsUtilityTierGroup());
        break;
      case UTILITYTRACEFUNCTION:
        convertedValue = UtilityTraceFunction.createFromInternal(value.getValueAsUtilityTraceFunction());
        break;
      case UTILITYTRACEFUNCTIONBARRIER:
        convertedValue =
            UtilityTraceFunctionBarrier.createFromInternal(value.getValueAsUtilityTraceFunctionBarrier());
        break;
      case UTILITYTRACEFUNCTIONOUTPUT:
        convertedValue =
            UtilityTraceFunctionOutput.createFromInternal(value.getValueAsUtilityTraceFunctionOutput());
        break;
      // Function and geometry trace results have factories, while the general UTILITYTRACERESULT
      // tag is resolved by CoreTypeConverterUtil.
      case UTILITYFUNCTIONTRACERESULT:
        convertedValue = UtilityFunctionTraceResult.createFromInternal(value.getValueAsUtilityFunctionTraceResult());
        break;
      case UTILITYGEOMETRYTRACERESULT:
        convertedValue = UtilityGeometryTraceResult.createFromInternal(value.getValueAsUtilityGeometryTraceResult());
        break;
      case UTILITYTRACERESULT:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsUtilityTraceResult());
        break;
      case VECTORMARKERSYMBOLELEMENT:
        convertedValue = VectorMarkerSymbolElement.createFromInternal(value.getValueAsVectorMarkerSymbolElement());
        break;
      case VECTORTILECACHE:
        convertedValue = VectorTileCache.createFromInternal(value.getValueAsVectorTileCache());
        break;
      case WFSLAYERINFO:
        convertedValue = WfsLayerInfo.createFromInternal(value.getValueAsWFSLayerInfo());
        break;
      case WMSFEATURE:
        convertedValue = WmsFeature.createFromInternal(value.getValueAsWMSFeature());
        break;
      case WMSLAYERINFO:
        convertedValue = WmsLayerInfo.createFromInternal(value.getValueAsWMSLayerInfo());
        break;
      case WMSSUBLAYER:
        convertedValue = WmsSublayer.createFromInternal(value.getValueAsWMSSublayer());
        break;
      case WMTSLAYERINFO:
        convertedValue = WmtsLayerInfo.createFromInternal(value.getValueAsWMTSLayerInfo());
        break;
      case WMTSTILEMATRIXSET:
        convertedValue = WmtsTileMatrixSet.createFromInternal(value.getValueAsWMTSTileMatrixSet());
        break;
      // WMTSTILEMATRIX maps to the nested WmtsTileMatrixSet.TileMatrix class.
      case WMTSTILEMATRIX:
        convertedValue = WmtsTileMatrixSet.TileMatrix.createFromInternal(value.getValueAsWMTSTileMatrix());
        break;
      // CoreTypeConverterUtil translates the values held by these five tags. The reverse overloads
      // for the image formats, the relationship constraint violation and the trace result type
      // also call CoreTypeConverterUtil.convertToInternal.
      case LICENSESTATUS:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsLicenseStatus());
        break;
      case MAPSERVICEIMAGEFORMAT:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsMapServiceImageFormat());
        break;
      case RELATIONSHIPCONSTRAINTVIOLATION:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsRelationshipConstraintViolation());
        break;
      case TILEIMAGEFORMAT:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsTileImageFormat());
        break;
      case UTILITYTRACERESULTTYPE:
        convertedValue = CoreTypeConverterUtil.convertToPublic(value.getValueAsUtilityTraceResultType());
        break;
      // Scalar tags store the accessor's result directly. Because convertedValue is declared
      // Object, a primitive result is boxed before the unchecked cast to E.
      case BOOL:
        convertedValue = value.getValueAsBool();
        break;
      case FLOAT32:
        convertedValue = value.getValueAsFloat32();
        break;
      case FLOAT64:
        convertedValue = value.getValueAsFloat64();
        break;
      case INT8:
        convertedValue = value.getValueAsInt8();
        break;
      case UINT8:
        convertedValue = value.getValueAsUInt8();
        break;
      case INT16:
        convertedValue = value.getValueAsInt16();
        break;
      case UINT16:
        convertedValue = value.getValueAsUInt16();
        break;
      case INT32:
        convertedValue = value.getValueAsInt32();
        break;
      case UINT32:
        convertedValue = value.getValueAsUInt32();
        break;
      case INT64:
        convertedValue = value.getValueAsInt64();
        break;
      case UINT64:
        convertedValue = value.getValueAsUInt64();
        break;
      case STRING:
        // String.valueOf is given the accessor's String; if that String were null, the caller
        // would receive the four-letter text null instead of a null reference.
        convertedValue = String.valueOf(value.getValueAsString());
        break;
      // NONE is the one tag that deliberately yields a null result rather than an object.
      case NONE:
        convertedValue = null;
        break;
      default:
        // Any tag not listed above ends here, and the message includes the object type so the
        // unhandled kind can be seen.
        throw new UnsupportedOperationException("Not implemented " + value.getObjectType());
    }
    // The cast is unchecked because E is erased, so no type check happens at this point.
    return (E) convertedValue;
  }

  /**
   * Picks the core element for a value by its runtime class. APICollectionTypeConverterUtil is
   * tried first, then an instanceof chain whose first matching branch calls the typed overload.
   * The casts select that overload at compile time; without them, the call would bind back to this
   * generic method and recurse until the stack overflows. Because the first match wins, a specific
   * type must stay above any more general type it extends. Null falls through every instanceof
   * test into the empty-element branch, and unknown classes throw.
   */
  public static <E> CoreElement convertToInternal(E value) {

    // A non-null answer from the helper ends the dispatch here; otherwise the instanceof chain
    // below decides.
    CoreElement convertedValue = APICollectionTypeConverterUtil.convertToInternal(value);
    if (convertedValue != null) {
      return convertedValue;
    }

    // Boxed scalars come first, and the boxed class decides the element width. For example, 5
    // autoboxed from an int goes to fromInt32, while (short) 5 goes to fromInt16.
    if (value instanceof Boolean) {
      convertedValue = convertToInternal((Boolean) value);
    } else if (value instanceof Calendar) {
      convertedValue = convertToInternal((Calendar) value);
    } else if (value instanceof Float) {
      convertedValue = convertToInternal((Float) value);
    } else if (value instanceof Double) {
      convertedValue = convertToInternal((Double) value);
    } else if (value instanceof Short) {
      convertedValue = convertToInternal((Short) value);
    } else if (value instanceof Integer) {
      convertedValue = convertToInternal((Integer) value);
    } else if (value instanceof Long) {
      convertedValue = convertToInternal((Long) value);
    } else if (value instanceof Map) {
      convertedValue = CoreElement.fromDictionary(convertToInternal((Map<String, Object>) value, String.class,
          Object.class));
    } else if (value instanceof String) {
      convertedValue = convertToInternal((String) value);
    } else if (value instanceof UUID) {
      convertedValue = convertToInternal((UUID) value);
    } else if (value instanceof LocalDate) {
      // The java.time types map onto separate date-only, time-only and timestamp-with-offset
      // elements, unlike Calendar, which goes to a date-time element.
      convertedValue = convertToInternal((LocalDate) value);
    } else if (value instanceof LocalTime) {
      convertedValue = convertToInternal((LocalTime) value);
    } else if (value instanceof OffsetDateTime) {
      convertedValue = convertToInternal((OffsetDateTime) value);
    } else if (value instanceof AggregateField) {
      // Public API objects follow. Most of their overloads wrap getInternal, so order only matters
      // where one tested class can also be an instance of another.
      convertedValue = convertToInternal((AggregateField) value);
    } else if (value instanceof AggregateGeoElement) {
      convertedValue = convertToInternal((AggregateGeoElement) value);
    } else if (value instanceof Analysis) {
      convertedValue = convertToInternal((Analysis) value);
    } else if (value instanceof AnalysisOverlay) {
      convertedValue = convertToInternal((AnalysisOverlay) value);
    } else if (value instanceof AnnotationSublayer) {
      // AnnotationSublayer and SubtypeSublayer are tested before ArcGISSublayer so that, if they
      // extend it, each keeps its own element kind instead of the generic sublayer one.
      convertedValue = convertToInternal((AnnotationSublayer) value);
    } else if (value instanceof SubtypeSublayer) {
      convertedValue = convertToInternal((SubtypeSublayer) value);
    } else if (value instanceof ArcGISSublayer) {
      convertedValue = convertToInternal((ArcGISSublayer) value);
    } else if (value instanceof ArcadeEvaluationResult) {
      convertedValue = convertToInternal((ArcadeEvaluationResult) value);
    } else if (value instanceof Attachment) {
      convertedValue = convertToInternal((Attachment) value);
    } else if (value instanceof AttributeParameterValue) {
      convertedValue = convertToInternal((AttributeParameterValue) value);
    } else if (value instanceof Bookmark) {
      convertedValue = convertToInternal((Bookmark) value);
    } else if (value instanceof ClassBreaksRenderer.ClassBreak) {
      convertedValue = convertToInternal((ClassBreaksRenderer.ClassBreak) value);
    } else if (value instanceof ClosestFacilityParameters) {
      convertedValue = convertToInternal((ClosestFacilityParameters) value);
    } else if (value instanceof ClosestFacilityResult) {
      convertedValue = convertToInternal((ClosestFacilityResult) value);
    } else if (value instanceof ClosestFacilityRoute) {
      convertedValue = convertToInternal((ClosestFacilityRoute) value);
    } else if (value instanceof CodedValue) {
      convertedValue = convertToInternal((CodedValue) value);
    } else if (value instanceof CodedValueDescription) {
      convertedValue = convertToInternal((CodedValueDescription) value);
    } else if (value instanceof Color) {
      // A JavaFX Color is accepted here. Its overload converts the colour with
      // CoreTypeConverterUtil instead of reading an internal handle.
      convertedValue = convertToInternal((Color) value);
    } else if (value instanceof Contingency) {
      convertedValue = convertToInternal((Contingency) value);
    } else if (value instanceof ContingencyConstraintViolation) {
      convertedValue = convertToInternal((ContingencyConstraintViolation) value);
    } else if (value instanceof ContingentValue) {
      convertedValue = convertToInternal((ContingentValue) value);
    } else if (value instanceof CostAttribute) {
      convertedValue = convertToInternal((CostAttribute) value);
    } else if (value instanceof DatumTransformation) {
      convertedValue = convertToInternal((DatumTransformation) value);
    } else if (value instanceof DictionarySymbolStyleConfiguration) {
      convertedValue = convertToInternal((DictionarySymbolStyleConfiguration) value);
    } else if (value instanceof DirectionEvent) {
      convertedValue = convertToInternal((DirectionEvent) value);
    } else if (value instanceof DirectionManeuver) {
      convertedValue = convertToInternal((DirectionManeuver) value);
    } else if (value instanceof DirectionMessage) {
      convertedValue = convertToInternal((DirectionMessage) value);
    } else if (value instanceof ScaleRangeDisplayFilter) {
      // ScaleRangeDisplayFilter is tested before DisplayFilter; if it extends DisplayFilter,
      // swapping the two would send it to the general filter element.
      convertedValue = convertToInternal((ScaleRangeDisplayFilter) value);
    } else if (value instanceof DisplayFilter) {
      convertedValue = convertToInternal((DisplayFilter) value);
    } else if (value instanceof DistanceCompositeSceneSymbol.Range) {
      convertedValue = convertToInternal((DistanceCompositeSceneSymbol.Range) value);
    } else if (value instanceof Domain) {
      convertedValue = convertToInternal((Domain) value);
    } else if (value instanceof DownloadPreplannedOfflineMapParameters) {
      convertedValue = convertToInternal((DownloadPreplannedOfflineMapParameters) value);
    } else if (value instanceof DynamicEntity) {
      convertedValue = convertToInternal((DynamicEntity) value);
    } else if (value instanceof DynamicEntityObservation) {
      convertedValue = convertToInternal((DynamicEntityObservation) value);
    } else if (value instanceof FeatureEditResult) {
      // FeatureEditResult is placed above EditResult for the same reason: the narrower result type
      // must be tested first.
      convertedValue = convertToInternal((FeatureEditResult) value);
    } else if (value instanceof EditResult) {
      convertedValue = convertToInternal((EditResult) value);
    } else if (value instanceof ElevationSource) {
      convertedValue = convertToInternal((ElevationSource) value);
    } else if (value instanceof EncDataset) {
      convertedValue = convertToInternal((EncDataset) value);
    } else if (value instanceof EncFeature) {
      convertedValue = convertToInternal((EncFeature) value);
    } else if (value instanceof EstimateTileCacheSizeResult) {
      convertedValue = convertToInternal((EstimateTileCacheSizeResult) value);
    } else if (value instanceof ExportTileCacheParameters) {
      convertedValue = convertToInternal((ExportTileCacheParameters) value);
    } else if (value instanceof ExportVectorTilesParameters) {
      convertedValue = convertToInternal((ExportVectorTilesParameters) value);
    } else if (value instanceof ExtensionLicense) {
      convertedValue = convertToInternal((ExtensionLicense) value);
    } else if (value instanceof Facility) {
      convertedValue = convertToInternal((Facility) value);
    } else if (value instanceof Feature) {
      convertedValue = convertToInternal((Feature) value);
    } else if (value instanceof FeatureQueryResult) {
      convertedValue = convertToInternal((FeatureQueryResult) value);
    } else if (value instanceof AggregationFeatureReduction) {
      convertedValue = convertToInternal((AggregationFeatureReduction) value);
    } else if (value instanceof FeatureSubtype) {
      convertedValue = convertToInternal((FeatureSubtype) value);
    } else if (value instanceof GeodatabaseFeatureTable) {
      // The table branches run from the concrete tables to ArcGISFeatureTable and finally
      // FeatureTable. Where these classes extend one another, a value thus gets its most specific
      // element kind, and moving FeatureTable higher would capture the others.
      convertedValue = convertToInternal((GeodatabaseFeatureTable) value);
    } else if (value instanceof ServiceFeatureTable) {
      convertedValue = convertToInternal((ServiceFeatureTable) value);
    } else if (value instanceof ArcGISFeatureTable) {
      convertedValue = convertToInternal((ArcGISFeatureTable) value);
    } else if (value instanceof FeatureCollectionTable) {
      convertedValue = convertToInternal((FeatureCollectionTable) value);
    } else if (value instanceof GeoPackageFeatureTable) {
      convertedValue = convertToInternal((GeoPackageFeatureTable) value);
    } else if (value instanceof OgcFeatureCollectionTable) {
      convertedValue = convertToInternal((OgcFeatureCollectionTable) value);
    } else if (value instanceof WfsFeatureTable) {
      convertedValue = convertToInternal((WfsFeatureTable) value);
    } else if (value instanceof FeatureTable) {
      convertedValue = convertToInternal((FeatureTable) value);
    } else if (value instanceof FeatureTemplate) {
      convertedValue = convertToInternal((FeatureTemplate) value);
    } else if (value instanceof FeatureType) {
      convertedValue = convertToInternal((FeatureType) value);
    } else if (value instanceof Field) {
      convertedValue = convertToInternal((Field) value);
    } else if (value instanceof FieldDescription) {
      convertedValue = convertToInternal((FieldDescription) value);
    } else if (value instanceof FieldGroup) {
      convertedValue = convertToInternal((FieldGroup) value);
    } else if (value instanceof FloorFacility) {
      convertedValue = convertToInternal((FloorFacility) value);
    } else if (value instanceof FloorLevel) {
      convertedValue = convertToInternal((FloorLevel) value);
    } else if (value instanceof FloorSite) {
      convertedValue = convertToInternal((FloorSite) value);
    } else if (value instanceof GenerateGeodatabaseParameters) {
      convertedValue = convertToInternal((GenerateGeodatabaseParameters) value);
    } else if (value instanceof GenerateLayerOption) {
      convertedValue = convertToInternal((GenerateLayerOption) value);
    } else if (value instanceof GenerateOfflineMapParameterOverrides) {
      convertedValue = convertToInternal((GenerateOfflineMapParameterOverrides) value);
    } else if (value instanceof GenerateOfflineMapParameters) {
      convertedValue = convertToInternal((GenerateOfflineMapParameters) value);
    } else if (value instanceof ArcGISMap) {
      // ArcGISMap and ArcGISScene go to the map and scene factories, named without the ArcGIS
      // prefix.
      convertedValue = convertToInternal((ArcGISMap) value);
    } else if (value instanceof ArcGISScene) {
      convertedValue = convertToInternal((ArcGISScene) value);
    } else if (value instanceof GeocodeResult) {
      convertedValue = convertToInternal((GeocodeResult) value);
    } else if (value instanceof Geodatabase) {
      convertedValue = convertToInternal((Geodatabase) value);
    } else if (value instanceof GeodatabaseDeltaInfo) {
      convertedValue = convertToInternal((GeodatabaseDeltaInfo) value);
    } else if (value instanceof GeographicTransformationStep) {
      convertedValue = convertToInternal((GeographicTransformationStep) value);
    } else if (value instanceof GeometricEffect) {
      convertedValue = convertToInternal((GeometricEffect) value);
    } else if (value instanceof Geometry) {
      convertedValue = convertToInternal((Geometry) value);
    } else if (value instanceof GeoprocessingFeatureSet) {
      convertedValue = convertToInternal((GeoprocessingFeatureSet) value);
    } else if (value instanceof GeoprocessingParameter) {
      convertedValue = convertToInternal((GeoprocessingParameter) value);
    } else if (value instanceof GeoprocessingParameterInfo) {
      convertedValue = convertToInternal((GeoprocessingParameterInfo) value);
    } else if (value instanceof GeoprocessingParameters) {
      convertedValue = convertToInternal((GeoprocessingParameters) value);
    } else if (value instanceof Geotrigger) {
      convertedValue = convertToInternal((Geotrigger) value);
    } else if (value instanceof Graphic) {
      convertedValue = convertToInternal((Graphic) value);
    } else if (value instanceof GraphicsOverlay) {
      convertedValue = convertToInternal((GraphicsOverlay) value);
    } else if (value instanceof HorizontalVerticalTransformationStep) {
      convertedValue = convertToInternal((HorizontalVerticalTransformationStep) value);
    } else if (value instanceof IdInfo) {
      convertedValue = convertToInternal((IdInfo) value);
    } else if (value instanceof IdentifyGraphicsOverlayResult) {
      convertedValue = convertToInternal((IdentifyGraphicsOverlayResult) value);
    } else if (value instanceof IdentifyLayerResult) {
      convertedValue = convertToInternal((IdentifyLayerResult) value);
    } else if (value instanceof ImageFrame) {
      convertedValue = convertToInternal((ImageFrame) value);
    } else if (value instanceof ImageOverlay) {
      convertedValue = convertToInternal((ImageOverlay) value);
    } else if (value instanceof Incident) {
      convertedValue = convertToInternal((Incident) value);
    } else if (value instanceof PortalItem) {
      convertedValue = convertToInternal((PortalItem) value);
    } else if (value instanceof ItemResourceCache) {
      convertedValue = convertToInternal((ItemResourceCache) value);
    } else if (value instanceof Job) {
      convertedValue = convertToInternal((Job) value);
    } else if (value instanceof Job.Message) {
      convertedValue = convertToInternal((Job.Message) value);
    } else if (value instanceof KmlGeometry) {
      convertedValue = convertToInternal((KmlGeometry) value);
    } else if (value instanceof KmlNode) {
      convertedValue = convertToInternal((KmlNode) value);
    } else if (value instanceof LabelDefinition) {
      convertedValue = convertToInternal((LabelDefinition) value);
    } else if (value instanceof LabelStackSeparator) {
      convertedValue = convertToInternal((LabelStackSeparator) value);
    } else if (value instanceof LabelingInfo) {
      convertedValue = convertToInternal((LabelingInfo) value);
    } else if (value instanceof Layer) {
      // Layer sits below the sublayer and table branches, so any layer with no earlier branch is
      // wrapped through the general layer factory.
      convertedValue = convertToInternal((Layer) value);
    } else if (value instanceof LegendInfo) {
      convertedValue = convertToInternal((LegendInfo) value);
    } else if (value instanceof LevelOfDetail) {
      convertedValue = convertToInternal((LevelOfDetail) value);
    } else if (value instanceof LicenseInfo) {
      convertedValue = convertToInternal((LicenseInfo) value);
    } else if (value instanceof LocalFeatureEdit) {
      convertedValue = convertToInternal((LocalFeatureEdit) value);
    } else if (value instanceof LocationDataSource.Location) {
      // The nested LocationDataSource.Location class is the public type for location elements.
      convertedValue = convertToInternal((LocationDataSource.Location) value);
    } else if (value instanceof LocatorAttribute) {
      convertedValue = convertToInternal((LocatorAttribute) value);
    } else if (value instanceof NmeaSatelliteInfo) {
      convertedValue = convertToInternal((NmeaSatelliteInfo) value);
    } else if (value instanceof OfflineCapability) {
      convertedValue = convertToInternal((OfflineCapability) value);
    } else if (value instanceof OfflineMapCapabilities) {
      convertedValue = convertToInternal((OfflineMapCapabilities) value);
    } else if (value instanceof OfflineMapParametersKey) {
      convertedValue = convertToInternal((OfflineMapParametersKey) value);
    } else if (value instanceof OfflineMapSyncLayerResult) {
      convertedValue = convertToInternal((OfflineMapSyncLayerResult) value);
    } else if (value instanceof OfflineMapSyncParameters) {
      convertedValue = convertToInternal((OfflineMapSyncParameters) value);
    } else if (value instanceof OfflineMapUpdatesInfo) {
      convertedValue = convertToInternal((OfflineMapUpdatesInfo) value);
    } else if (value instanceof OgcFeatureCollectionInfo) {
      convertedValue = convertToInternal((OgcFeatureCollectionInfo) value);
    } else if (value instanceof PointBarrier) {
      convertedValue = convertToInternal((PointBarrier) value);
    } else if (value instanceof PolygonBarrier) {
      convertedValue = convertToInternal((PolygonBarrier) value);
    } else if (value instanceof PolylineBarrier) {
      convertedValue = convertToInternal((PolylineBarrier) value);
    } else if (value instanceof Popup) {
      convertedValue = convertToInternal((Popup) value);
    } else if (value instanceof PopupAttachment) {
      convertedValue = convertToInternal((PopupAttachment) value);
    } else if (value instanceof PopupElement) {
      convertedValue = convertToInternal((PopupElement) value);
    } else if (value instanceof PopupExpression) {
      convertedValue = convertToInternal((PopupExpression) value);
    } else if (value instanceof PopupExpressionEvaluation) {
      convertedValue = convertToInternal((PopupExpressionEvaluation) value);
    } else if (value instanceof PopupField) {
      convertedValue = convertToInternal((PopupField) value);
    } else if (value instanceof PopupMedia) {
      convertedValue = convertToInternal((PopupMedia) value);
    } else if (value instanceof PopupRelatedFeaturesSortOrder) {
      convertedValue = convertToInternal((PopupRelatedFeaturesSortOrder) value);
    } else if (value instanceof Portal) {
      convertedValue = convertToInternal((Portal) value);
    } else if (value instanceof PreplannedMapArea) {
      convertedValue = convertToInternal((PreplannedMapArea) value);
    } else if (value instanceof QueryParameters) {
      // QueryParameters and its nested OrderBy are separate classes, each with its own overload.
      convertedValue = convertToInternal((QueryParameters) value);
    } else if (value instanceof QueryParameters.OrderBy) {
      convertedValue = convertToInternal((QueryParameters.OrderBy) value);
    } else if (value instanceof GeoPackageRaster) {
      convertedValue = convertToInternal((GeoPackageRaster) value);
    } else if (value instanceof RasterCell) {
      convertedValue = convertToInternal((RasterCell) value);
    } else if (value instanceof RelatedFeatureQueryResult) {
      convertedValue = convertToInternal((RelatedFeatureQueryResult) value);
    } else if (value instanceof RelationshipInfo) {
      convertedValue = convertToInternal((RelationshipInfo) value);
    } else if (value instanceof RenderingRuleInfo) {
      convertedValue = convertToInternal((RenderingRuleInfo) value);
    } else if (value instanceof RestrictionAttribute) {
      convertedValue = convertToInternal((RestrictionAttribute) value);
    } else if (value instanceof Route) {
      convertedValue = convertToInternal((Route) value);
    } else if (value instanceof RouteParameters) {
      convertedValue = convertToInternal((RouteParameters) value);
    } else if (value instanceof RouteResult) {
      convertedValue = convertToInternal((RouteResult) value);
    } else if (value instanceof ServiceAreaFacility) {
      convertedValue = convertToInternal((ServiceAreaFacility) value);
    } else if (value instanceof ServiceAreaParameters) {
      convertedValue = convertToInternal((ServiceAreaParameters) value);
    } else if (value instanceof ServiceAreaPolygon) {
      convertedValue = convertToInternal((ServiceAreaPolygon) value);
    } else if (value instanceof ServiceAreaPolyline) {
      convertedValue = convertToInternal((ServiceAreaPolyline) value);
    } else if (value instanceof ServiceAreaResult) {
      convertedValue = convertToInternal((ServiceAreaResult) value);
    } else if (value instanceof ServiceGeodatabase) {
      convertedValue = convertToInternal((ServiceGeodatabase) value);
    } else if (value instanceof SnapSourceSettings) {
      convertedValue = convertToInternal((SnapSourceSettings) value);
    } else if (value instanceof SpatialReference) {
      convertedValue = convertToInternal((SpatialReference) value);
    } else if (value instanceof StatisticDefinition) {
      convertedValue = convertToInternal((StatisticDefinition) value);
    } else if (value instanceof StatisticRecord) {
      convertedValue = convertToInternal((StatisticRecord) value);
    } else if (value instanceof StatisticsQueryParameters) {
      convertedValue = convertToInternal((StatisticsQueryParameters) value);
    } else if (value instanceof StatisticsQueryResult) {
      convertedValue = convertToInternal((StatisticsQueryResult) value);
    } else if (value instanceof Stop) {
      convertedValue = convertToInternal((Stop) value);
    } else if (value instanceof SuggestResult) {
      convertedValue = convertToInternal((SuggestResult) value);
    } else if (value instanceof Symbol) {
      convertedValue = convertToInternal((Symbol) value);
    } else if (value instanceof SymbolLayer) {
      convertedValue = convertToInternal((SymbolLayer) value);
    } else if (value instanceof SymbolStyle) {
      convertedValue = convertToInternal((SymbolStyle) value);
    } else if (value instanceof SymbolStyleSearchParameters) {
      convertedValue = convertToInternal((SymbolStyleSearchParameters) value);
    } else if (value instanceof SymbolStyleSearchResult) {
      convertedValue = convertToInternal((SymbolStyleSearchResult) value);
    } else if (value instanceof SyncGeodatabaseParameters) {
      convertedValue = convertToInternal((SyncGeodatabaseParameters) value);
    } else if (value instanceof SyncLayerOption) {
      convertedValue = convertToInternal((SyncLayerOption) value);
    } else if (value instanceof SyncLayerResult) {
      convertedValue = convertToInternal((SyncLayerResult) value);
    } else if (value instanceof TileCache) {
      convertedValue = convertToInternal((TileCache) value);
    } else if (value instanceof TransportationNetworkDataset) {
      convertedValue = convertToInternal((TransportationNetworkDataset) value);
    } else if (value instanceof TravelMode) {
      convertedValue = convertToInternal((TravelMode) value);
    } else if (value instanceof UniqueValueRenderer.UniqueValue) {
      convertedValue = convertToInternal((UniqueValueRenderer.UniqueValue) value);
    } else if (value instanceof UtilityAssetType) {
      convertedValue = convertToInternal((UtilityAssetType) value);
    } else if (value instanceof UtilityAssociation) {
      convertedValue = convertToInternal((UtilityAssociation) value);
    } else if (value instanceof UtilityCategory) {
      convertedValue = convertToInternal((UtilityCategory) value);
    } else if (value instanceof UtilityElement) {
      convertedValue = convertToInternal((UtilityElement) value);
    } else if (value instanceof UtilityNetwork) {
      convertedValue = convertToInternal((UtilityNetwork) value);
    } else if (value instanceof UtilityPropagator) {
      convertedValue = convertToInternal((UtilityPropagator) value);
    } else if (value instanceof UtilityTraceFunction) {
      convertedValue = convertToInternal((UtilityTraceFunction) value);
    } else if (value instanceof UtilityTraceFunctionBarrier) {
      convertedValue = convertToInternal((UtilityTraceFunctionBarrier) value);
    } else if (value instanceof VectorMarkerSymbolElement) {
      convertedValue = convertToInternal((VectorMarkerSymbolElement) value);
    } else if (value instanceof VectorTileCache) {
      convertedValue = convertToInternal((VectorTileCache) value);
    } else if (value instanceof WfsLayerInfo) {
      convertedValue = convertToInternal((WfsLayerInfo) value);
    } else if (value instanceof WmsFeature) {
      convertedValue = convertToInternal((WmsFeature) value);
    } else if (value instanceof WmsLayerInfo) {
      convertedValue = convertToInternal((WmsLayerInfo) value);
    } else if (value instanceof WmsSublayer) {
      convertedValue = convertToInternal((WmsSublayer) value);
    } else if (value instanceof WmtsLayerInfo) {
      convertedValue = convertToInternal((WmtsLayerInfo) value);
    } else if (value instanceof WmtsTileMatrixSet) {
      convertedValue = convertToInternal((WmtsTileMatrixSet) value);
    } else if (value instanceof WmtsTileMatrixSet.TileMatrix) {
      convertedValue = convertToInternal((WmtsTileMatrixSet.TileMatrix) value);
    } else if (value instanceof ArcGISMapImageLayer.ImageFormat) {
      // These four types are converted through CoreTypeConverterUtil before wrapping, rather than
      // through getInternal.
      convertedValue = convertToInternal((ArcGISMapImageLayer.ImageFormat) value);
    } else if (value instanceof RelationshipConstraintViolation) {
      convertedValue = convertToInternal((RelationshipConstraintViolation) value);
    } else if (value instanceof TileInfo.ImageFormat) {
      convertedValue = convertToInternal((TileInfo.ImageFormat) value);
    } else if (value instanceof UtilityTraceResult.Type) {
      convertedValue = convertToInternal((UtilityTraceResult.Type) value);
    } else if (value == null) {
      convertedValue = new CoreElement();
    } else {
      // Reached only by a non-null value of an unlisted class; the message carries that runtime
      // class.
      throw new UnsupportedOperationException("Conversion to CoreElement not implemented: " + value.getClass());
    }
    return convertedValue;
  }

  /**
   * Converts by the element type the caller asks for, not by the value's class, so the requested
   * type chooses the overload. A null value gives an empty element before the type is looked at,
   * and VARIANT falls back to runtime-class dispatch. Every other branch casts to the class it
   * expects, so a value of the wrong class fails with ClassCastException. A type with no branch
   * throws UnsupportedOperationException naming that type. convertToInternalArray relies on this
   * form for each item.
   */
  public static <E> CoreElement convertToInternal(E value, CoreElementType elementType) {

    // The helper is asked first with the same element type, and its non-null answer ends the
    // dispatch.
    CoreElement convertedValue = APICollectionTypeConverterUtil.convertToInternal(value, elementType);
    if (convertedValue != null) {
      return convertedValue;
    }

    // Null is tested first here, unlike in convertToInternal(E). The casts below would let null
    // through, and the typed overloads would then return a null reference instead of an empty
    // element.
    if (value == null) {
      convertedValue = new CoreElement();
    } else if (elementType == CoreElementType.VARIANT) {
      convertedValue = convertToInternal(value);
    } else if (elementType == CoreElementType.AGGREGATEFIELD) {
      convertedValue = convertToInternal((AggregateField) value);
    } else if (elementType == CoreElementType.AGGREGATEGEOELEMENT) {
      convertedValue = convertToInternal((AggregateGeoElement) value);
    } else if (elementType == CoreElementType.ANALYSIS) {
      convertedValue = convertToInternal((Analysis) value);
    } else if (elementType == CoreElementType.ANALYSISOVERLAY) {
      convertedValue = convertToInternal((AnalysisOverlay) value);
    } else if (elementType == CoreElementType.ANNOTATIONSUBLAYER) {
      convertedValue = convertToInternal((AnnotationSublayer) value);
    } else if (elementType == CoreElementType.SUBTYPESUBLAYER) {
      convertedValue = convertToInternal((SubtypeSublayer) value);
    } else if (elementType == CoreElementType.ARCGISSUBLAYER) {
      convertedValue = convertToInternal((ArcGISSublayer) value);
    } else if (elementType == CoreElementType.ARCADEEVALUATIONRESULT) {
      convertedValue = convertToInternal((ArcadeEvaluationResult) value);
    } else if (elementType == CoreElementType.ATTACHMENT) {
      convertedValue = convertToInternal((Attachment) value);
    } else if (elementType == CoreElementType.ATTRIBUTEPARAMETERVALUE) {
      convertedValue = convertToInternal((AttributeParameterValue) value);
    } else if (elementType == CoreElementType.BOOKMARK) {
      convertedValue = convertToInternal((Bookmark) value);
    } else if (elementType == CoreElementType.CLASSBREAK) {
      convertedValue = convertToInternal((ClassBreaksRenderer.ClassBreak) value);
    } else if (elementType == CoreElementType.CLOSESTFACILITYPARAMETERS) {
      convertedValue = convertToInternal((ClosestFacilityParameters) value);
    } else if (elementType == CoreElementType.CLOSESTFACILITYRESULT) {
      convertedValue = convertToInternal((ClosestFacilityResult) value);
    } else if (elementType == CoreElementType.CLOSESTFACILITYROUTE) {
      convertedValue = convertToInternal((ClosestFacilityRoute) value);
    } else if (elementType == CoreElementType.CODEDVALUE) {
      convertedValue = convertToInternal((CodedValue) value);
    } else if (elementType == CoreElementType.CODEDVALUEDESCRIPTION) {
      convertedValue = convertToInternal((CodedValueDescription) value);
    } else if (elementType == CoreElementType.COLOR) {
      convertedValue = convertToInternal((Color) value);
    } else if (elementType == CoreElementType.CONTINGENCY) {
      convertedValue = convertToInternal((Contingency) value);
    } else if (elementType == CoreElementType.CONTINGENCYCONSTRAINTVIOLATION) {
      convertedValue = convertToInternal((ContingencyConstraintViolation) value);
    } else if (elementType == CoreElementType.CONTINGENTVALUE) {
      convertedValue = convertToInternal((ContingentValue) value);
    } else if (elementType == CoreElementType.COSTATTRIBUTE) {
      convertedValue = convertToInternal((CostAttribute) value);
    } else if (elementType == CoreElementType.DATUMTRANSFORMATION) {
      convertedValue = convertToInternal((DatumTransformation) value);
    } else if (elementType == CoreElementType.DICTIONARYSYMBOLSTYLECONFIGURATION) {
      convertedValue = convertToInternal((DictionarySymbolStyleConfiguration) value);
    } else if (elementType == CoreElementType.DIRECTIONEVENT) {
      convertedValue = convertToInternal((DirectionEvent) value);
    } else if (elementType == CoreElementType.DIRECTIONMANEUVER) {
      convertedValue = convertToInternal((DirectionManeuver) value);
    } else if (elementType == CoreElementType.DIRECTIONMESSAGE) {
      convertedValue = convertToInternal((DirectionMessage) value);
    } else if (elementType == CoreElementType.SCALERANGEDISPLAYFILTER) {
      convertedValue = convertToInternal((ScaleRangeDisplayFilter) value);
    } else if (elementType == CoreElementType.DISPLAYFILTER) {
      convertedValue = convertToInternal((DisplayFilter) value);
    } else if (elementType == CoreElementType.DISTANCESYMBOLRANGE) {
      convertedValue = convertToInternal((DistanceCompositeSceneSymbol.Range) value);
    } else if (elementType == CoreElementType.DOMAIN) {
      convertedValue = convertToInternal((Domain) value);
    } else if (elementType == CoreElementType.DOWNLOADPREPLANNEDOFFLINEMAPPARAMETERS) {
      convertedValue = convertToInternal((DownloadPreplannedOfflineMapParameters) value);
    } else if (elementType == CoreElementType.DYNAMICENTITY) {
      convertedValue = convertToInternal((DynamicEntity) value);
    } else if (elementType == CoreElementType.DYNAMICENTITYOBSERVATION) {
      convertedValue = convertToInternal((DynamicEntityObservation) value);
    } else if (elementType == CoreElementType.FEATUREEDITRESULT) {
      convertedValue = convertToInternal((FeatureEditResult) value);
    } else if (elementType == CoreElementType.EDITRESULT) {
      convertedValue = convertToInternal((EditResult) value);
    } else if (elementType == CoreElementType.ELEVATIONSOURCE) {
      convertedValue = convertToInternal((ElevationSource) value);
    } else if (elementType == CoreElementType.ENCDATASET) {
      convertedValue = convertToInternal((EncDataset) value);
    } else if (elementType == CoreElementType.ENCFEATURE) {
      convertedValue = convertToInternal((EncFeature) value);
    } else if (elementType == CoreElementType.ESTIMATETILECACHESIZERESULT) {
      convertedValue = convertToInternal((EstimateTileCacheSizeResult) value);
    } else if (elementType == CoreElementType.EXPORTTILECACHEPARAMETERS) {
      convertedValue = convertToInternal((ExportTileCacheParameters) value);
    } else if (elementType == CoreElementType.EXPORTVECTORTILESPARAMETERS) {
      convertedValue = convertToInternal((ExportVectorTilesParameters) value);
    } else if (elementType == CoreElementType.EXTENSIONLICENSE) {
      convertedValue = convertToInternal((ExtensionLicense) value);
    } else if (elementType == CoreElementType.FACILITY) {
      convertedValue = convertToInternal((Facility) value);
    } else if (elementType == CoreElementType.FEATURE) {
      convertedValue = convertToInternal((Feature) value);
    } else if (elementType == CoreElementType.FEATUREQUERYRESULT) {
      convertedValue = convertToInternal((FeatureQueryResult) value);
    } else if (elementType == CoreElementType.AGGREGATIONFEATUREREDUCTION) {
      convertedValue = convertToInternal((AggregationFeatureReduction) value);
    } else if (elementType == CoreElementType.FEATURESUBTYPE) {
      convertedValue = convertToInternal((FeatureSubtype) value);
    } else if (elementType == CoreElementType.GEODATABASEFEATURETABLE) {
      convertedValue = convertToInternal((GeodatabaseFeatureTable) value);
    } else if (elementType == CoreElementType.SERVICEFEATURETABLE) {
      convertedValue = convertToInternal((ServiceFeatureTable) value);
    } else if (elementType == CoreElementType.ARCGISFEATURETABLE) {
      convertedValue = convertToInternal((ArcGISFeatureTable) value);
    } else if (elementType == CoreElementType.FEATURECOLLECTIONTABLE) {
      convertedValue = convertToInternal((FeatureCollectionTable) value);
    } else if (elementType == CoreElementType.GEOPACKAGEFEATURETABLE) {
      convertedValue = convertToInternal((GeoPackageFeatureTable) value);
    } else if (elementType == CoreElementType.OGCFEATURECOLLECTIONTABLE) {
      convertedValue = convertToInternal((OgcFeatureCollectionTable) value);
    } else if (elementType == CoreElementType.WFSFEATURETABLE) {
      convertedValue = convertToInternal((WfsFeatureTable) value);
    } else if (elementType == CoreElementType.FEATURETABLE) {
      convertedValue = convertToInternal((FeatureTable) value);
    } else if (elementType == CoreElementType.FEATURETEMPLATE) {
      convertedValue = convertToInternal((FeatureTemplate) value);
    } else if (elementType == CoreElementType.FEATURETYPE) {
      convertedValue = convertToInternal((FeatureType) value);
    } else if (elementType == CoreElementType.FIELD) {
      convertedValue = convertToInternal((Field) value);
    } else if (elementType == CoreElementType.FIELDDESCRIPTION) {
      convertedValue = convertToInternal((FieldDescription) value);
    } else if (elementType == CoreElementType.FIELDGROUP) {
      convertedValue = convertToInternal((FieldGroup) value);
    } else if (elementType == CoreElementType.FLOORFACILITY) {
      convertedValue = convertToInternal((FloorFacility) value);
    } else if (elementType == CoreElementType.FLOORLEVEL) {
      convertedValue = convertToInternal((FloorLevel) value);
    } else if (elementType == CoreElementType.FLOORSITE) {
      convertedValue = convertToInternal((FloorSite) value);
    } else if (elementType == CoreElementType.GENERATEGEODATABASEPARAMETERS) {
      convertedValue = convertToInternal((GenerateGeodatabaseParameters) value);
    } else if (elementType == CoreElementType.GENERATELAYEROPTION) {
      convertedValue = convertToInternal((GenerateLayerOption) value);
    } else if (elementType == CoreElementType.GENERATEOFFLINEMAPPARAMETEROVERRIDES) {
      convertedValue = convertToInternal((GenerateOfflineMapParameterOverrides) value);
    } else if (elementType == CoreElementType.GENERATEOFFLINEMAPPARAMETERS) {
      convertedValue = convertToInternal((GenerateOfflineMapParameters) value);
    } else if (elementType == CoreElementType.MAP) {
      convertedValue = convertToInternal((ArcGISMap) value);
    } else if (elementType == CoreElementType.SCENE) {
      convertedValue = convertToInternal((ArcGISScene) value);
    } else if (elementType == CoreElementType.GEOCODERESULT) {
      convertedValue = convertToInternal((GeocodeResult) value);
    } else if (elementType == CoreElementType.GEODATABASE) {
      convertedValue = convertToInternal((Geodatabase) value);
    } else if (elementType == CoreElementType.GEODATABASEDELTAINFO) {
      convertedValue = convertToInternal((GeodatabaseDeltaInfo) value);
    } else if (elementType == CoreElementType.GEOGRAPHICTRANSFORMATIONSTEP) {
      convertedValue = convertToInternal((GeographicTransformationStep) value);
    } else if (elementType == CoreElementType.GEOMETRICEFFECT) {
      convertedValue = convertToInternal((GeometricEffect) value);
    } else if (elementType == CoreElementType.GEOMETRY) {
      convertedValue = convertToInternal((Geometry) value);
    } else if (elementType == CoreElementType.GEOPROCESSINGFEATURESET) {
      convertedValue = convertToInternal((GeoprocessingFeatureSet) value);
    } else if (elementType == CoreElementType.GEOPROCESSINGPARAMETER) {
      convertedValue = convertToInternal((GeoprocessingParameter) value);
    } else if (elementType == CoreElementType.GEOPROCESSINGPARAMETERINFO) {
      convertedValue = convertToInternal((GeoprocessingParameterInfo) value);
    } else if (elementType == CoreElementType.GEOPROCESSINGPARAMETERS) {
      convertedValue = convertToInternal((GeoprocessingParameters) value);
    } else if (elementType == CoreElementType.GEOTRIGGER) {
      convertedValue = convertToInternal((Geotrigger) value);
    } else if (elementType == CoreElementType.GRAPHIC) {
      convertedValue = convertToInternal((Graphic) value);
    } else if (elementType == CoreElementType.GRAPHICSOVERLAY) {
      convertedValue = convertToInternal((GraphicsOverlay) value);
    } else if (elementType == CoreElementType.HORIZONTALVERTICALTRANSFORMATIONSTEP) {
      convertedValue = convertToInternal((HorizontalVerticalTransformationStep) value);
    } else if (elementType == CoreElementType.IDINFO) {
      convertedValue = convertToInternal((IdInfo) value);
    } else if (elementType == CoreElementType.IDENTIFYGRAPHICSOVERLAYRESULT) {
      convertedValue = convertToInternal((IdentifyGraphicsOverlayResult) value);
    } else if (elementType == CoreElementType.IDENTIFYLAYERRESULT) {
      convertedValue = convertToInternal((IdentifyLayerResult) value);
    } else if (elementType == CoreElementType.IMAGEFRAME) {
      convertedValue = convertToInternal((ImageFrame) value);
    } else if (elementType == CoreElementType.IMAGEOVERLAY) {
      convertedValue = convertToInternal((ImageOverlay) value);
    } else if (elementType == CoreElementType.INCIDENT) {
      convertedValue = convertToInternal((Incident) value);
    } else if (elementType == CoreElementType.PORTALITEM) {
      convertedValue = convertToInternal((PortalItem) value);
    } else if (elementType == CoreElementType.ITEMRESOURCECACHE) {
      convertedValue = convertToInternal((ItemResourceCache) value);
    } else if (elementType == CoreElementType.JOB) {
      convertedValue = convertToInternal((Job) value);
    } else if (elementType == CoreElementType.JOBMESSAGE) {
      convertedValue = convertToInternal((Job.Message) value);
    } else if (elementType == CoreElementType.KMLGEOMETRY) {
      convertedValue = convertToInternal((KmlGeometry) value);
    } else if (elementType == CoreElementType.KMLNODE) {
      convertedValue = convertToInternal((KmlNode) value);
    } else if (elementType == CoreElementType.LABELDEFINITION) {
      convertedValue = convertToInternal((LabelDefinition) value);
    } else if (elementType == CoreElementType.LABELSTACKSEPARATOR) {
      convertedValue = convertToInternal((LabelStackSeparator) value);
    } else if (elementType == CoreElementType.LABELINGINFO) {
      convertedValue = convertToInternal((LabelingInfo) value);
    } else if (elementType == CoreElementType.LAYER) {
      convertedValue = convertToInternal((Layer) value);
    } else if (elementType == CoreElementType.LEGENDINFO) {
      convertedValue = convertToInternal((LegendInfo) value);
    } else if (elementType == CoreElementType.LEVELOFDETAIL) {
      convertedValue = convertToInternal((LevelOfDetail) value);
    } else if (elementType == CoreElementType.LICENSEINFO) {
      convertedValue = convertToInternal((LicenseInfo) value);
    } else if (elementType == CoreElementType.LOCALFEATUREEDIT) {
      convertedValue = convertToInternal((LocalFeatureEdit) value);
    } else if (elementType == CoreElementType.LOCATION) {
      convertedValue = convertToInternal((LocationDataSource.Location) value);
    } else if (elementType == CoreElementType.LOCATORATTRIBUTE) {
      convertedValue = convertToInternal((LocatorAttribute) value);
    } else if (elementType == CoreElementType.NMEASATELLITEINFO) {
      convertedValue = convertToInternal((NmeaSatelliteInfo) value);
    } else if (elementType == CoreElementType.OFFLINECAPABILITY) {
      convertedValue = convertToInternal((OfflineCapability) value);
    } else if (elementType == CoreElementType.OFFLINEMAPCAPABILITIES) {
      convertedValue = convertToInternal((OfflineMapCapabilities) value);
    } else if (elementType == CoreElementType.OFFLINEMAPPARAMETERSKEY) {
      convertedValue = convertToInternal((OfflineMapParametersKey) value);
    } else if (elementType == CoreElementType.OFFLINEMAPSYNCLAYERRESULT) {
      convertedValue = convertToInternal((OfflineMapSyncLayerResult) value);
    } else if (elementType == CoreElementType.OFFLINEMAPSYNCPARAMETERS) {
      convertedValue = convertToInternal((OfflineMapSyncParameters) value);
    } else if (elementType == CoreElementType.OFFLINEMAPUPDATESINFO) {
      convertedValue = convertToInternal((OfflineMapUpdatesInfo) value);
    } else if (elementType == CoreElementType.OGCFEATURECOLLECTIONINFO) {
      convertedValue = convertToInternal((OgcFeatureCollectionInfo) value);
    } else if (elementType == CoreElementType.POINTBARRIER) {
      convertedValue = convertToInternal((PointBarrier) value);
    } else if (elementType == CoreElementType.POLYGONBARRIER) {
      convertedValue = convertToInternal((PolygonBarrier) value);
    } else if (elementType == CoreElementType.POLYLINEBARRIER) {
      convertedValue = convertToInternal((PolylineBarrier) value);
    } else if (elementType == CoreElementType.POPUP) {
      convertedValue = convertToInternal((Popup) value);
    } else if (elementType == CoreElementType.POPUPATTACHMENT) {
      convertedValue = convertToInternal((PopupAttachment) value);
    } else if (elementType == CoreElementType.POPUPELEMENT) {
      convertedValue = convertToInternal((PopupElement) value);
    } else if (elementType == CoreElementType.POPUPEXPRESSION) {
      convertedValue = convertToInternal((PopupExpression) value);
    } else if (elementType == CoreElementType.POPUPEXPRESSIONEVALUATION) {
      convertedValue = convertToInternal((PopupExpressionEvaluation) value);
    } else if (elementType == CoreElementType.POPUPFIELD) {
      convertedValue = convertToInternal((PopupField) value);
    } else if (elementType == CoreElementType.POPUPMEDIA) {
      convertedValue = convertToInternal((PopupMedia) value);
    } else if (elementType == CoreElementType.POPUPRELATEDFEATURESSORTORDER) {
      convertedValue = convertToInternal((PopupRelatedFeaturesSortOrder) value);
    } else if (elementType == CoreElementType.PORTAL) {
      convertedValue = convertToInternal((Portal) value);
    } else if (elementType == CoreElementType.PREPLANNEDMAPAREA) {
      convertedValue = convertToInternal((PreplannedMapArea) value);
    } else if (elementType == CoreElementType.QUERYPARAMETERS) {
      convertedValue = convertToInternal((QueryParameters) value);
    } else if (elementType == CoreElementType.ORDERBY) {
      convertedValue = convertToInternal((QueryParameters.OrderBy) value);
    } else if (elementType == CoreElementType.GEOPACKAGERASTER) {
      convertedValue = convertToInternal((GeoPackageRaster) value);
    } else if (elementType == CoreElementType.RASTERCELL) {
      convertedValue = convertToInternal((RasterCell) value);
    } else if (elementType == CoreElementType.RELATEDFEATUREQUERYRESULT) {
      convertedValue = convertToInternal((RelatedFeatureQueryResult) value);
    } else if (elementType == CoreElementType.RELATIONSHIPINFO) {
      convertedValue = convertToInternal((RelationshipInfo) value);
    } else if (elementType == CoreElementType.RENDERINGRULEINFO) {
      convertedValue = convertToInternal((RenderingRuleInfo) value);
    } else if (elementType == CoreElementType.RESTRICTIONATTRIBUTE) {
      convertedValue = convertToInternal((RestrictionAttribute) value);
    } else if (elementType == CoreElementType.ROUTE) {
      convertedValue = convertToInternal((Route) value);
    } else if (elementType == CoreElementType.ROUTEPARAMETERS) {
      convertedValue = convertToInternal((RouteParameters) value);
    } else if (elementType == CoreElementType.ROUTERESULT) {
      convertedValue = convertToInternal((RouteResult) value);
    } else if (elementType == CoreElementType.SERVICEAREAFACILITY) {
      convertedValue = convertToInternal((ServiceAreaFacility) value);
    } else if (elementType == CoreElementType.SERVICEAREAPARAMETERS) {
      convertedValue = convertToInternal((ServiceAreaParameters) value);
    } else if (elementType == CoreElementType.SERVICEAREAPOLYGON) {
      convertedValue = convertToInternal((ServiceAreaPolygon) value);
    } else if (elementType == CoreElementType.SERVICEAREAPOLYLINE) {
      convertedValue = convertToInternal((ServiceAreaPolyline) value);
    } else if (elementType == CoreElementType.SERVICEAREARESULT) {
      convertedValue = convertToInternal((ServiceAreaResult) value);
    } else if (elementType == CoreElementType.SERVICEGEODATABASE) {
      convertedValue = convertToInternal((ServiceGeodatabase) value);
    } else if (elementType == CoreElementType.SNAPSOURCESETTINGS) {
      convertedValue = convertToInternal((SnapSourceSettings) value);
    } else if (elementType == CoreElementType.SPATIALREFERENCE) {
      convertedValue = convertToInternal((SpatialReference) value);
    } else if (elementType == CoreElementType.STATISTICDEFINITION) {
      convertedValue = convertToInternal((StatisticDefinition) value);
    } else if (elementType == CoreElementType.STATISTICRECORD) {
      convertedValue = convertToInternal((StatisticRecord) value);
    } else if (elementType == CoreElementType.STATISTICSQUERYPARAMETERS) {
      convertedValue = convertToInternal((StatisticsQueryParameters) value);
    } else if (elementType == CoreElementType.STATISTICSQUERYRESULT) {
      convertedValue = convertToInternal((StatisticsQueryResult) value);
    } else if (elementType == CoreElementType.STOP) {
      convertedValue = convertToInternal((Stop) value);
    } else if (elementType == CoreElementType.SUGGESTRESULT) {
      convertedValue = convertToInternal((SuggestResult) value);
    } else if (elementType == CoreElementType.SYMBOL) {
      convertedValue = convertToInternal((Symbol) value);
    } else if (elementType == CoreElementType.SYMBOLLAYER) {
      convertedValue = convertToInternal((SymbolLayer) value);
    } else if (elementType == CoreElementType.SYMBOLSTYLE) {
      convertedValue = convertToInternal((SymbolStyle) value);
    } else if (elementType == CoreElementType.SYMBOLSTYLESEARCHPARAMETERS) {
      convertedValue = convertToInternal((SymbolStyleSearchParameters) value);
    } else if (elementType == CoreElementType.SYMBOLSTYLESEARCHRESULT) {
      convertedValue = convertToInternal((SymbolStyleSearchResult) value);
    } else if (elementType == CoreElementType.SYNCGEODATABASEPARAMETERS) {
      convertedValue = convertToInternal((SyncGeodatabaseParameters) value);
    } else if (elementType == CoreElementType.SYNCLAYEROPTION) {
      convertedValue = convertToInternal((SyncLayerOption) value);
    } else if (elementType == CoreElementType.SYNCLAYERRESULT) {
      convertedValue = convertToInternal((SyncLayerResult) value);
    } else if (elementType == CoreElementType.TILECACHE) {
      convertedValue = convertToInternal((TileCache) value);
    } else if (elementType == CoreElementType.TRANSPORTATIONNETWORKDATASET) {
      convertedValue = convertToInternal((TransportationNetworkDataset) value);
    } else if (elementType == CoreElementType.TRAVELMODE) {
      convertedValue = convertToInternal((TravelMode) value);
    } else if (elementType == CoreElementType.UNIQUEVALUE) {
      convertedValue = convertToInternal((UniqueValueRenderer.UniqueValue) value);
    } else if (elementType == CoreElementType.UTILITYASSETTYPE) {
      convertedValue = convertToInternal((UtilityAssetType) value);
    } else if (elementType == CoreElementType.UTILITYASSOCIATION) {
      convertedValue = convertToInternal((UtilityAssociation) value);
    } else if (elementType == CoreElementType.UTILITYCATEGORY) {
      convertedValue = convertToInternal((UtilityCategory) value);
    } else if (elementType == CoreElementType.UTILITYELEMENT) {
      convertedValue = convertToInternal((UtilityElement) value);
    } else if (elementType == CoreElementType.UTILITYNETWORK) {
      convertedValue = convertToInternal((UtilityNetwork) value);
    } else if (elementType == CoreElementType.UTILITYPROPAGATOR) {
      convertedValue = convertToInternal((UtilityPropagator) value);
    } else if (elementType == CoreElementType.UTILITYTRACEFUNCTION) {
      convertedValue = convertToInternal((UtilityTraceFunction) value);
    } else if (elementType == CoreElementType.UTILITYTRACEFUNCTIONBARRIER) {
      convertedValue = convertToInternal((UtilityTraceFunctionBarrier) value);
    } else if (elementType == CoreElementType.VECTORMARKERSYMBOLELEMENT) {
      convertedValue = convertToInternal((VectorMarkerSymbolElement) value);
    } else if (elementType == CoreElementType.VECTORTILECACHE) {
      convertedValue = convertToInternal((VectorTileCache) value);
    } else if (elementType == CoreElementType.WFSLAYERINFO) {
      convertedValue = convertToInternal((WfsLayerInfo) value);
    } else if (elementType == CoreElementType.WMSFEATURE) {
      convertedValue = convertToInternal((WmsFeature) value);
    } else if (elementType == CoreElementType.WMSLAYERINFO) {
      convertedValue = convertToInternal((WmsLayerInfo) value);
    } else if (elementType == CoreElementType.WMSSUBLAYER) {
      convertedValue = convertToInternal((WmsSublayer) value);
    } else if (elementType == CoreElementType.WMTSLAYERINFO) {
      convertedValue = convertToInternal((WmtsLayerInfo) value);
    } else if (elementType == CoreElementType.WMTSTILEMATRIXSET) {
      convertedValue = convertToInternal((WmtsTileMatrixSet) value);
    } else if (elementType == CoreElementType.WMTSTILEMATRIX) {
      convertedValue = convertToInternal((WmtsTileMatrixSet.TileMatrix) value);
    } else if (elementType == CoreElementType.MAPSERVICEIMAGEFORMAT) {
      convertedValue = convertToInternal((ArcGISMapImageLayer.ImageFormat) value);
    } else if (elementType == CoreElementType.RELATIONSHIPCONSTRAINTVIOLATION) {
      convertedValue = convertToInternal((RelationshipConstraintViolation) value);
    } else if (elementType == CoreElementType.TILEIMAGEFORMAT) {
      convertedValue = convertToInternal((TileInfo.ImageFormat) value);
    } else if (elementType == CoreElementType.UTILITYTRACERESULTTYPE) {
      convertedValue = convertToInternal((UtilityTraceResult.Type) value);
    } else if (elementType == CoreElementType.BOOL) {
      convertedValue = convertToInternal((Boolean) value);
    } else if (elementType == CoreElementType.DATETIME) {
      convertedValue = convertToInternal((Calendar) value);
    } else if (elementType == CoreElementType.FLOAT32) {
      convertedValue = convertToInternal((Float) value);
    } else if (elementType == CoreElementType.FLOAT64) {
      convertedValue = convertToInternal((Double) value);
    } else if (elementType == CoreElementType.INT16) {
      convertedValue = convertToInternal((Short) value);
    } else if (elementType == CoreElementType.INT32) {
      convertedValue = convertToInternal((Integer) value);
    } else if (elementType == CoreElementType.INT64) {
      convertedValue = convertToInternal((Long) value);
    } else if (elementType == CoreElementType.DICTIONARY) {
      convertedValue = CoreElement.fromDictionary(convertToInternal((Map<String, Object>) value, String.class,
          Object.class));
    } else if (elementType == CoreElementType.STRING) {
      convertedValue = convertToInternal((String) value);
    } else if (elementType == CoreElementType.GUID) {
      convertedValue = convertToInternal((UUID) value);
    } else if (elementType == CoreElementType.DATEONLY) {
      convertedValue = convertToInternal((LocalDate) value);
    } else if (elementType == CoreElementType.TIMEONLY) {
      convertedValue = convertToInternal((LocalTime) value);
    } else if (elementType == CoreElementType.TIMESTAMPOFFSET) {
      convertedValue = convertToInternal((OffsetDateTime) value);
    } else {
      throw new UnsupportedOperationException("Conversion to CoreElement not implemented: " + elementType);
    }
    return convertedValue;
  }

  /**
   * Wraps a Boolean with fromBool. The null check serves direct callers only, since neither
   * dispatcher in this class passes null to a typed overload.
   */
  public static CoreElement convertToInternal(Boolean value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromBool(value);
    }
    return convertedValue;
  }

  /**
   * A Float goes to a 32-bit floating element, which the FLOAT32 case of convertToPublic reads
   * back. A Double must use the next overload, and nothing here converts between the two.
   */
  public static CoreElement convertToInternal(Float value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromFloat32(value);
    }
    return convertedValue;
  }

  /**
   * A Double keeps its full precision through fromFloat64. A plain decimal literal such as 0.1 is
   * a Double, so convertToInternal(E) sends it here.
   */
  public static CoreElement convertToInternal(Double value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromFloat64(value);
    }
    return convertedValue;
  }

  /**
   * Short is the only boxed type routed to a 16-bit element. The INT16 branch of the typed
   * dispatcher casts to Short, so an Integer requested as INT16 fails that cast.
   */
  public static CoreElement convertToInternal(Short value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromInt16(value);
    }
    return convertedValue;
  }

  /**
   * Integer maps to fromInt32. For example, Integer 42 gives an element that the INT32 case of
   * convertToPublic reads back with getValueAsInt32.
   */
  public static CoreElement convertToInternal(Integer value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromInt32(value);
    }
    return convertedValue;
  }

  /**
   * Long maps to fromInt64, covering the signed 64-bit range; the INT64 case of convertToPublic is
   * its counterpart.
   */
  public static CoreElement convertToInternal(Long value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromInt64(value);
    }
    return convertedValue;
  }

  /**
   * A non-null String goes to fromString; the STRING case of convertToPublic reads it back through
   * getValueAsString.
   */
  public static CoreElement convertToInternal(String value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromString(value);
    }
    return convertedValue;
  }

  /**
   * Like most overloads below, this passes the object's getInternal handle to the matching
   * CoreElement factory and returns null for null. The AGGREGATEFIELD case of convertToPublic
   * rebuilds it with AggregateField.createFromInternal.
   */
  public static CoreElement convertToInternal(AggregateField value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromAggregateField(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the aggregate geoelement's handle. The AGGREGATEGEOELEMENT case reverses this through
   * AggregateGeoElement.createFromInternal.
   */
  public static CoreElement convertToInternal(AggregateGeoElement value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromAggregateGeoElement(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Reached from the Analysis branch of convertToInternal(E) and from the ANALYSIS element type;
   * the handle goes to fromAnalysis unchanged.
   */
  public static CoreElement convertToInternal(Analysis value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromAnalysis(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * The overlay's handle becomes the element's payload; the ANALYSISOVERLAY case turns it back
   * into an AnalysisOverlay.
   */
  public static CoreElement convertToInternal(AnalysisOverlay value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromAnalysisOverlay(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Gives annotation sublayers their own element kind. convertToInternal(E) reaches this overload
   * only because its branch comes before ArcGISSublayer.
   */
  public static CoreElement convertToInternal(AnnotationSublayer value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromAnnotationSublayer(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Gives subtype sublayers a dedicated element kind, reached in convertToInternal(E) ahead of the
   * general sublayer branch.
   */
  public static CoreElement convertToInternal(SubtypeSublayer value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromSubtypeSublayer(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * General sublayer path for any ArcGISSublayer not caught by the two branches above it.
   * convertToPublic sends ARCGISSUBLAYER elements back through CoreTypeConverterUtil.
   */
  public static CoreElement convertToInternal(ArcGISSublayer value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromArcGISSublayer(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the evaluation result's handle; the ARCADEEVALUATIONRESULT case rebuilds it through its
   * factory.
   */
  public static CoreElement convertToInternal(ArcadeEvaluationResult value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromArcadeEvaluationResult(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Attachments travel by handle through fromAttachment; ATTACHMENT is the reverse case.
   */
  public static CoreElement convertToInternal(Attachment value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromAttachment(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the attribute parameter value's handle; the ATTRIBUTEPARAMETERVALUE case is the inverse
   * step.
   */
  public static CoreElement convertToInternal(AttributeParameterValue value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromAttributeParameterValue(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * A bookmark is passed by its handle; the BOOKMARK case restores it through
   * Bookmark.createFromInternal.
   */
  public static CoreElement convertToInternal(Bookmark value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromBookmark(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Handles the nested ClassBreaksRenderer.ClassBreak type; CLASSBREAK elements come back through
   * that nested class's factory.
   */
  public static CoreElement convertToInternal(ClassBreaksRenderer.ClassBreak value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromClassBreak(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the parameters object's handle; the CLOSESTFACILITYPARAMETERS case reverses it.
   */
  public static CoreElement convertToInternal(ClosestFacilityParameters value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromClosestFacilityParameters(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Closest-facility results go out by handle, like the parameters; CLOSESTFACILITYRESULT is the
   * matching read.
   */
  public static CoreElement convertToInternal(ClosestFacilityResult value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromClosestFacilityResult(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps one closest-facility route by its handle. It is a separate element kind from the plain
   * Route handled further down.
   */
  public static CoreElement convertToInternal(ClosestFacilityRoute value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromClosestFacilityRoute(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Coded values pass their handle to fromCodedValue; the CODEDVALUE case pairs with it.
   */
  public static CoreElement convertToInternal(CodedValue value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromCodedValue(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Coded value descriptions use a separate factory and element kind from coded values;
   * CODEDVALUEDESCRIPTION is the reverse case.
   */
  public static CoreElement convertToInternal(CodedValueDescription value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromCodedValueDescription(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * The only overload for a JavaFX type. It does not call getInternal; it converts the Color
   * through CoreTypeConverterUtil first and then wraps the result with fromColor.
   */
  public static CoreElement convertToInternal(Color value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromColor(CoreTypeConverterUtil.convertToInternal(value));
    }
    return convertedValue;
  }

  /**
   * Wraps the contingency's handle; the CONTINGENCY case uses Contingency.createFromInternal to
   * undo it.
   */
  public static CoreElement convertToInternal(Contingency value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromContingency(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the violation's handle; the matching case reads it back with
   * getValueAsContingencyConstraintViolation.
   */
  public static CoreElement convertToInternal(ContingencyConstraintViolation value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromContingencyConstraintViolation(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * On the way out, a contingent value uses its own handle. On the way in, CONTINGENTVALUE goes
   * through CoreTypeConverterUtil, which picks the public class.
   */
  public static CoreElement convertToInternal(ContingentValue value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromContingentValue(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Cost attributes leave by handle; the COSTATTRIBUTE case brings them back through
   * CostAttribute.createFromInternal.
   */
  public static CoreElement convertToInternal(CostAttribute value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromCostAttribute(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Any DatumTransformation leaves through fromDatumTransformation. On the way back,
   * CoreTypeConverterUtil chooses the public class.
   */
  public static CoreElement convertToInternal(DatumTransformation value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromDatumTransformation(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the style configuration's handle; the DICTIONARYSYMBOLSTYLECONFIGURATION case reads it
   * back.
   */
  public static CoreElement convertToInternal(DictionarySymbolStyleConfiguration value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromDictionarySymbolStyleConfiguration(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Direction events, maneuvers and messages each have their own factory and element kind; this
   * overload uses fromDirectionEvent.
   */
  public static CoreElement convertToInternal(DirectionEvent value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromDirectionEvent(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a maneuver by its handle; DIRECTIONMANEUVER is the reverse case.
   */
  public static CoreElement convertToInternal(DirectionManeuver value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromDirectionManeuver(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a direction message by its handle; DIRECTIONMESSAGE is the reverse case.
   */
  public static CoreElement convertToInternal(DirectionMessage value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromDirectionMessage(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Gives scale-range filters their own element kind. convertToInternal(E) reaches this only
   * because its branch comes before DisplayFilter.
   */
  public static CoreElement convertToInternal(ScaleRangeDisplayFilter value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromScaleRangeDisplayFilter(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * General display-filter path; incoming DISPLAYFILTER elements are resolved by
   * CoreTypeConverterUtil.
   */
  public static CoreElement convertToInternal(DisplayFilter value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromDisplayFilter(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Handles the nested DistanceCompositeSceneSymbol.Range. Its factory and tag use the name
   * DistanceSymbolRange rather than the class name.
   */
  public static CoreElement convertToInternal(DistanceCompositeSceneSymbol.Range value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromDistanceSymbolRange(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Any Domain leaves by its handle; DOMAIN elements come back through CoreTypeConverterUtil.
   */
  public static CoreElement convertToInternal(Domain value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromDomain(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the download parameters' handle; the DOWNLOADPREPLANNEDOFFLINEMAPPARAMETERS case reads
   * it back.
   */
  public static CoreElement convertToInternal(DownloadPreplannedOfflineMapParameters value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromDownloadPreplannedOfflineMapParameters(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Dynamic entities travel by handle; the DYNAMICENTITY case rebuilds them with
   * DynamicEntity.createFromInternal.
   */
  public static CoreElement convertToInternal(DynamicEntity value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromDynamicEntity(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Observations have their own element kind, distinct from entities; the DYNAMICENTITYOBSERVATION
   * case reads them back.
   */
  public static CoreElement convertToInternal(DynamicEntityObservation value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromDynamicEntityObservation(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Feature edit results get a dedicated element. The runtime-class dispatcher tests this class
   * before EditResult so that it lands here first.
   */
  public static CoreElement convertToInternal(FeatureEditResult value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromFeatureEditResult(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * General edit-result path; incoming EDITRESULT elements are resolved through
   * CoreTypeConverterUtil.
   */
  public static CoreElement convertToInternal(EditResult value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromEditResult(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Any elevation source leaves by its handle; ELEVATIONSOURCE elements return through
   * CoreTypeConverterUtil.
   */
  public static CoreElement convertToInternal(ElevationSource value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromElevationSource(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the dataset's handle with fromENCDataset; the ENCDATASET case reads it through
   * getValueAsENCDataset.
   */
  public static CoreElement convertToInternal(EncDataset value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromENCDataset(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the feature's handle with fromENCFeature. In convertToInternal(E), its branch comes
   * before the Feature branch, so EncFeature values are sent here.
   */
  public static CoreElement convertToInternal(EncFeature value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromENCFeature(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the size estimate's handle; the ESTIMATETILECACHESIZERESULT case is the reverse.
   */
  public static CoreElement convertToInternal(EstimateTileCacheSizeResult value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromEstimateTileCacheSizeResult(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the tile cache export parameters by handle; EXPORTTILECACHEPARAMETERS is the reverse
   * case.
   */
  public static CoreElement convertToInternal(ExportTileCacheParameters value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromExportTileCacheParameters(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Vector tile export parameters use a separate factory from tile cache export parameters;
   * EXPORTVECTORTILESPARAMETERS reads them back.
   */
  public static CoreElement convertToInternal(ExportVectorTilesParameters value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromExportVectorTilesParameters(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the extension license's handle; the EXTENSIONLICENSE case pairs with it.
   */
  public static CoreElement convertToInternal(ExtensionLicense value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromExtensionLicense(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Closest-facility facilities use fromFacility. Service-area facilities have their own overload
   * further down and must not share it.
   */
  public static CoreElement convertToInternal(Facility value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromFacility(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Used for any Feature that reaches the Feature branch or the FEATURE element type; incoming
   * FEATURE elements are resolved by CoreTypeConverterUtil.
   */
  public static CoreElement convertToInternal(Feature value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromFeature(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the query result's handle; the FEATUREQUERYRESULT case restores it through its factory.
   */
  public static CoreElement convertToInternal(FeatureQueryResult value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromFeatureQueryResult(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the aggregation reduction's handle; AGGREGATIONFEATUREREDUCTION is the reverse case.
   */
  public static CoreElement convertToInternal(AggregationFeatureReduction value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromAggregationFeatureReduction(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the feature subtype's handle; FEATURESUBTYPE is the reverse case.
   */
  public static CoreElement convertToInternal(FeatureSubtype value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromFeatureSubtype(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Geodatabase tables get their own element kind. The runtime-class dispatcher reaches this
   * before the ArcGISFeatureTable and FeatureTable branches.
   */
  public static CoreElement convertToInternal(GeodatabaseFeatureTable value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromGeodatabaseFeatureTable(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Service tables get their own element kind, reached in the runtime-class dispatcher ahead of
   * the general table branches.
   */
  public static CoreElement convertToInternal(ServiceFeatureTable value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromServiceFeatureTable(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * The middle level of the table branches; incoming ARCGISFEATURETABLE elements go through
   * CoreTypeConverterUtil.
   */
  public static CoreElement convertToInternal(ArcGISFeatureTable value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromArcGISFeatureTable(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Feature-collection tables use fromFeatureCollectionTable; the FEATURECOLLECTIONTABLE case
   * reads them back.
   */
  public static CoreElement convertToInternal(FeatureCollectionTable value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromFeatureCollectionTable(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * GeoPackage tables use their own factory; GEOPACKAGEFEATURETABLE is the reverse case.
   */
  public static CoreElement convertToInternal(GeoPackageFeatureTable value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromGeoPackageFeatureTable(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * OGC feature-collection tables are wrapped with fromOGCFeatureCollectionTable; the reverse case
   * is OGCFEATURECOLLECTIONTABLE.
   */
  public static CoreElement convertToInternal(OgcFeatureCollectionTable value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromOGCFeatureCollectionTable(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * WFS tables are wrapped with fromWFSFeatureTable and read back through the WFSFEATURETABLE
   * case.
   */
  public static CoreElement convertToInternal(WfsFeatureTable value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromWFSFeatureTable(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Last-resort table path for any FeatureTable not caught by a more specific branch; FEATURETABLE
   * elements return through CoreTypeConverterUtil.
   */
  public static CoreElement convertToInternal(FeatureTable value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromFeatureTable(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the template's handle; FEATURETEMPLATE is the reverse case.
   */
  public static CoreElement convertToInternal(FeatureTemplate value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromFeatureTemplate(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the feature type's handle; FEATURETYPE is the reverse case.
   */
  public static CoreElement convertToInternal(FeatureType value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromFeatureType(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the field's handle with fromField; the FIELD case of convertToPublic restores it.
   */
  public static CoreElement convertToInternal(Field value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromField(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Field descriptions are a separate class with their own element kind; FIELDDESCRIPTION reads
   * them back.
   */
  public static CoreElement convertToInternal(FieldDescription value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromFieldDescription(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the field group's handle; FIELDGROUP is the reverse case.
   */
  public static CoreElement convertToInternal(FieldGroup value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromFieldGroup(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Floor facilities, levels and sites each have a separate factory; this overload uses
   * fromFloorFacility.
   */
  public static CoreElement convertToInternal(FloorFacility value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromFloorFacility(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a floor level by its handle; FLOORLEVEL reads it back.
   */
  public static CoreElement convertToInternal(FloorLevel value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromFloorLevel(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a floor site by its handle; FLOORSITE reads it back.
   */
  public static CoreElement convertToInternal(FloorSite value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromFloorSite(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the geodatabase generation parameters by handle; GENERATEGEODATABASEPARAMETERS is the
   * reverse case.
   */
  public static CoreElement convertToInternal(GenerateGeodatabaseParameters value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromGenerateGeodatabaseParameters(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps one generate-layer option by its handle; GENERATELAYEROPTION is the reverse case.
   */
  public static CoreElement convertToInternal(GenerateLayerOption value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromGenerateLayerOption(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the overrides object by its handle; GENERATEOFFLINEMAPPARAMETEROVERRIDES reads it back.
   */
  public static CoreElement convertToInternal(GenerateOfflineMapParameterOverrides value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromGenerateOfflineMapParameterOverrides(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the offline map parameters by handle; GENERATEOFFLINEMAPPARAMETERS reads them back.
   */
  public static CoreElement convertToInternal(GenerateOfflineMapParameters value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromGenerateOfflineMapParameters(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * An ArcGISMap is wrapped with fromMap. Its inbound counterpart is the MAP case, whose tag omits
   * the ArcGIS prefix.
   */
  public static CoreElement convertToInternal(ArcGISMap value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromMap(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * An ArcGISScene is wrapped with fromScene; the SCENE case is its counterpart.
   */
  public static CoreElement convertToInternal(ArcGISScene value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromScene(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the geocode result's handle; GEOCODERESULT is the reverse case.
   */
  public static CoreElement convertToInternal(GeocodeResult value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromGeocodeResult(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the geodatabase's handle. The ServiceGeodatabase overload further down is a separate
   * path.
   */
  public static CoreElement convertToInternal(Geodatabase value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromGeodatabase(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the delta info's handle; GEODATABASEDELTAINFO is the reverse case.
   */
  public static CoreElement convertToInternal(GeodatabaseDeltaInfo value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromGeodatabaseDeltaInfo(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a geographic transformation step by its handle; GEOGRAPHICTRANSFORMATIONSTEP reads it
   * back.
   */
  public static CoreElement convertToInternal(GeographicTransformationStep value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromGeographicTransformationStep(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Any geometric effect leaves by its handle; incoming GEOMETRICEFFECT elements go through
   * CoreTypeConverterUtil.
   */
  public static CoreElement convertToInternal(GeometricEffect value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromGeometricEffect(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Any Geometry leaves through fromGeometry, whatever its shape; incoming GEOMETRY elements are
   * rebuilt by CoreTypeConverterUtil.
   */
  public static CoreElement convertToInternal(Geometry value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromGeometry(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the geoprocessing feature set's handle; GEOPROCESSINGFEATURESET is the reverse case.
   */
  public static CoreElement convertToInternal(GeoprocessingFeatureSet value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromGeoprocessingFeatureSet(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Any geoprocessing parameter leaves by its handle; the GEOPROCESSINGPARAMETER case lets
   * CoreTypeConverterUtil pick the public class.
   */
  public static CoreElement convertToInternal(GeoprocessingParameter value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromGeoprocessingParameter(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the parameter info's handle; GEOPROCESSINGPARAMETERINFO is the reverse case.
   */
  public static CoreElement convertToInternal(GeoprocessingParameterInfo value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromGeoprocessingParameterInfo(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the parameters collection's handle; GEOPROCESSINGPARAMETERS is the reverse case.
   */
  public static CoreElement convertToInternal(GeoprocessingParameters value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromGeoprocessingParameters(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Any Geotrigger leaves by its handle; incoming GEOTRIGGER elements go through
   * CoreTypeConverterUtil.
   */
  public static CoreElement convertToInternal(Geotrigger value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromGeotrigger(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a graphic by its handle; the GRAPHIC case rebuilds it through
   * Graphic.createFromInternal.
   */
  public static CoreElement convertToInternal(Graphic value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromGraphic(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a graphics overlay by its handle; GRAPHICSOVERLAY is the reverse case.
   */
  public static CoreElement convertToInternal(GraphicsOverlay value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromGraphicsOverlay(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a horizontal-vertical transformation step; HORIZONTALVERTICALTRANSFORMATIONSTEP is the
   * reverse case.
   */
  public static CoreElement convertToInternal(HorizontalVerticalTransformationStep value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromHorizontalVerticalTransformationStep(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * IdInfo leaves by its handle; incoming IDINFO elements go through CoreTypeConverterUtil.
   */
  public static CoreElement convertToInternal(IdInfo value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromIdInfo(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the graphics-overlay identify result; IDENTIFYGRAPHICSOVERLAYRESULT is the reverse case.
   */
  public static CoreElement convertToInternal(IdentifyGraphicsOverlayResult value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromIdentifyGraphicsOverlayResult(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the layer identify result; IDENTIFYLAYERRESULT is the reverse case.
   */
  public static CoreElement convertToInternal(IdentifyLayerResult value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromIdentifyLayerResult(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps an image frame by its handle; IMAGEFRAME reads it back.
   */
  public static CoreElement convertToInternal(ImageFrame value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromImageFrame(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps an image overlay by its handle; IMAGEOVERLAY reads it back.
   */
  public static CoreElement convertToInternal(ImageOverlay value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromImageOverlay(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps an incident by its handle; INCIDENT is the reverse case.
   */
  public static CoreElement convertToInternal(Incident value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromIncident(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a portal item by its handle; the PORTALITEM case rebuilds it.
   */
  public static CoreElement convertToInternal(PortalItem value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromPortalItem(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the item resource cache's handle; ITEMRESOURCECACHE is the reverse case.
   */
  public static CoreElement convertToInternal(ItemResourceCache value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromItemResourceCache(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Any Job leaves by its handle; incoming JOB elements go through CoreTypeConverterUtil.
   */
  public static CoreElement convertToInternal(Job value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromJob(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Handles the nested Job.Message type, which has a separate element kind from the job itself.
   */
  public static CoreElement convertToInternal(Job.Message value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromJobMessage(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps KML geometry with fromKMLGeometry; the KMLGEOMETRY case reads it back.
   */
  public static CoreElement convertToInternal(KmlGeometry value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromKMLGeometry(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Any KmlNode leaves by its handle; incoming KMLNODE elements go through CoreTypeConverterUtil.
   */
  public static CoreElement convertToInternal(KmlNode value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromKMLNode(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a label definition by its handle; LABELDEFINITION is the reverse case.
   */
  public static CoreElement convertToInternal(LabelDefinition value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromLabelDefinition(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a label stack separator; LABELSTACKSEPARATOR is the reverse case.
   */
  public static CoreElement convertToInternal(LabelStackSeparator value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromLabelStackSeparator(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps labeling info by its handle; LABELINGINFO is the reverse case.
   */
  public static CoreElement convertToInternal(LabelingInfo value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromLabelingInfo(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * General layer path for any Layer without an earlier branch; incoming LAYER elements go through
   * CoreTypeConverterUtil.
   */
  public static CoreElement convertToInternal(Layer value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromLayer(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps legend info by its handle; LEGENDINFO is the reverse case.
   */
  public static CoreElement convertToInternal(LegendInfo value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromLegendInfo(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a level of detail; LEVELOFDETAIL is the reverse case.
   */
  public static CoreElement convertToInternal(LevelOfDetail value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromLevelOfDetail(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps license info by its handle; LICENSEINFO is the reverse case.
   */
  public static CoreElement convertToInternal(LicenseInfo value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromLicenseInfo(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps one local feature edit; LOCALFEATUREEDIT is the reverse case.
   */
  public static CoreElement convertToInternal(LocalFeatureEdit value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromLocalFeatureEdit(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the nested LocationDataSource.Location; incoming LOCATION elements go through
   * CoreTypeConverterUtil.
   */
  public static CoreElement convertToInternal(LocationDataSource.Location value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromLocation(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a locator attribute; LOCATORATTRIBUTE is the reverse case.
   */
  public static CoreElement convertToInternal(LocatorAttribute value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromLocatorAttribute(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps NMEA satellite info with fromNMEASatelliteInfo; NMEASATELLITEINFO reads it back.
   */
  public static CoreElement convertToInternal(NmeaSatelliteInfo value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromNMEASatelliteInfo(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps one offline capability; OFFLINECAPABILITY is the reverse case.
   */
  public static CoreElement convertToInternal(OfflineCapability value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromOfflineCapability(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps the offline map capabilities collection; OFFLINEMAPCAPABILITIES is the reverse case.
   */
  public static CoreElement convertToInternal(OfflineMapCapabilities value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromOfflineMapCapabilities(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps an offline map parameters key; OFFLINEMAPPARAMETERSKEY is the reverse case.
   */
  public static CoreElement convertToInternal(OfflineMapParametersKey value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromOfflineMapParametersKey(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a per-layer sync result; OFFLINEMAPSYNCLAYERRESULT is the reverse case.
   */
  public static CoreElement convertToInternal(OfflineMapSyncLayerResult value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromOfflineMapSyncLayerResult(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps offline map sync parameters; OFFLINEMAPSYNCPARAMETERS is the reverse case.
   */
  public static CoreElement convertToInternal(OfflineMapSyncParameters value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromOfflineMapSyncParameters(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps offline map updates info; OFFLINEMAPUPDATESINFO is the reverse case.
   */
  public static CoreElement convertToInternal(OfflineMapUpdatesInfo value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromOfflineMapUpdatesInfo(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps OGC feature-collection info with fromOGCFeatureCollectionInfo; OGCFEATURECOLLECTIONINFO
   * reads it back.
   */
  public static CoreElement convertToInternal(OgcFeatureCollectionInfo value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromOGCFeatureCollectionInfo(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Point, polygon and polyline barriers each have their own factory; this overload uses
   * fromPointBarrier.
   */
  public static CoreElement convertToInternal(PointBarrier value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromPointBarrier(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a polygon barrier by its handle; POLYGONBARRIER is the reverse case.
   */
  public static CoreElement convertToInternal(PolygonBarrier value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromPolygonBarrier(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a polyline barrier by its handle; POLYLINEBARRIER is the reverse case.
   */
  public static CoreElement convertToInternal(PolylineBarrier value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromPolylineBarrier(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a popup by its handle; the POPUP case rebuilds it.
   */
  public static CoreElement convertToInternal(Popup value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromPopup(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a popup attachment; POPUPATTACHMENT is the reverse case.
   */
  public static CoreElement convertToInternal(PopupAttachment value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromPopupAttachment(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Any popup element leaves by its handle; incoming POPUPELEMENT elements go through
   * CoreTypeConverterUtil.
   */
  public static CoreElement convertToInternal(PopupElement value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromPopupElement(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a popup expression; POPUPEXPRESSION is the reverse case.
   */
  public static CoreElement convertToInternal(PopupExpression value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromPopupExpression(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a popup expression evaluation; POPUPEXPRESSIONEVALUATION is the reverse case.
   */
  public static CoreElement convertToInternal(PopupExpressionEvaluation value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromPopupExpressionEvaluation(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a popup field; POPUPFIELD is the reverse case.
   */
  public static CoreElement convertToInternal(PopupField value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromPopupField(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps popup media; POPUPMEDIA is the reverse case.
   */
  public static CoreElement convertToInternal(PopupMedia value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromPopupMedia(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a related-features sort order; POPUPRELATEDFEATURESSORTORDER is the reverse case.
   */
  public static CoreElement convertToInternal(PopupRelatedFeaturesSortOrder value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromPopupRelatedFeaturesSortOrder(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a portal by its handle; the PORTAL case rebuilds it.
   */
  public static CoreElement convertToInternal(Portal value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromPortal(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a preplanned map area; PREPLANNEDMAPAREA is the reverse case.
   */
  public static CoreElement convertToInternal(PreplannedMapArea value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromPreplannedMapArea(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps query parameters by their handle; the QUERYPARAMETERS case rebuilds them.
   */
  public static CoreElement convertToInternal(QueryParameters value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromQueryParameters(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Handles the nested QueryParameters.OrderBy, which uses the ORDERBY element kind.
   */
  public static CoreElement convertToInternal(QueryParameters.OrderBy value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromOrderBy(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a GeoPackage raster; GEOPACKAGERASTER is the reverse case.
   */
  public static CoreElement convertToInternal(GeoPackageRaster value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromGeoPackageRaster(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a raster cell; RASTERCELL is the reverse case.
   */
  public static CoreElement convertToInternal(RasterCell value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromRasterCell(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a related-feature query result; RELATEDFEATUREQUERYRESULT is the reverse case.
   */
  public static CoreElement convertToInternal(RelatedFeatureQueryResult value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromRelatedFeatureQueryResult(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps relationship info; RELATIONSHIPINFO is the reverse case.
   */
  public static CoreElement convertToInternal(RelationshipInfo value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromRelationshipInfo(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps rendering rule info; RENDERINGRULEINFO is the reverse case.
   */
  public static CoreElement convertToInternal(RenderingRuleInfo value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromRenderingRuleInfo(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a restriction attribute; RESTRICTIONATTRIBUTE is the reverse case.
   */
  public static CoreElement convertToInternal(RestrictionAttribute value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromRestrictionAttribute(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a route by its handle. It is separate from the closest-facility route overload earlier.
   */
  public static CoreElement convertToInternal(Route value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromRoute(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps route parameters; ROUTEPARAMETERS is the reverse case.
   */
  public static CoreElement convertToInternal(RouteParameters value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromRouteParameters(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a route result; ROUTERESULT is the reverse case.
   */
  public static CoreElement convertToInternal(RouteResult value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromRouteResult(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Service-area facilities use their own factory, distinct from the closest-facility Facility
   * overload.
   */
  public static CoreElement convertToInternal(ServiceAreaFacility value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromServiceAreaFacility(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps service-area parameters; SERVICEAREAPARAMETERS is the reverse case.
   */
  public static CoreElement convertToInternal(ServiceAreaParameters value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromServiceAreaParameters(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a service-area polygon; SERVICEAREAPOLYGON is the reverse case.
   */
  public static CoreElement convertToInternal(ServiceAreaPolygon value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromServiceAreaPolygon(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a service-area polyline; SERVICEAREAPOLYLINE is the reverse case.
   */
  public static CoreElement convertToInternal(ServiceAreaPolyline value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromServiceAreaPolyline(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a service-area result; SERVICEAREARESULT is the reverse case.
   */
  public static CoreElement convertToInternal(ServiceAreaResult value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromServiceAreaResult(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a service geodatabase by its handle; it is reached from the ServiceGeodatabase branch
   * and the SERVICEGEODATABASE element type.
   */
  public static CoreElement convertToInternal(ServiceGeodatabase value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromServiceGeodatabase(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps snap source settings; SNAPSOURCESETTINGS is the reverse case.
   */
  public static CoreElement convertToInternal(SnapSourceSettings value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromSnapSourceSettings(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a spatial reference by its handle; the SPATIALREFERENCE case rebuilds it.
   */
  public static CoreElement convertToInternal(SpatialReference value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromSpatialReference(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a statistic definition; STATISTICDEFINITION is the reverse case.
   */
  public static CoreElement convertToInternal(StatisticDefinition value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromStatisticDefinition(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a statistic record; STATISTICRECORD is the reverse case.
   */
  public static CoreElement convertToInternal(StatisticRecord value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromStatisticRecord(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps statistics query parameters; STATISTICSQUERYPARAMETERS is the reverse case.
   */
  public static CoreElement convertToInternal(StatisticsQueryParameters value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromStatisticsQueryParameters(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a statistics query result; STATISTICSQUERYRESULT is the reverse case.
   */
  public static CoreElement convertToInternal(StatisticsQueryResult value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromStatisticsQueryResult(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a route stop by its handle; STOP is the reverse case.
   */
  public static CoreElement convertToInternal(Stop value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromStop(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a suggest result; SUGGESTRESULT is the reverse case.
   */
  public static CoreElement convertToInternal(SuggestResult value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromSuggestResult(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Any Symbol leaves by its handle; incoming SYMBOL elements go through CoreTypeConverterUtil.
   */
  public static CoreElement convertToInternal(Symbol value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromSymbol(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Any symbol layer leaves by its handle; incoming SYMBOLLAYER elements go through
   * CoreTypeConverterUtil.
   */
  public static CoreElement convertToInternal(SymbolLayer value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromSymbolLayer(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Any symbol style leaves by its handle; incoming SYMBOLSTYLE elements go through
   * CoreTypeConverterUtil.
   */
  public static CoreElement convertToInternal(SymbolStyle value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromSymbolStyle(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps symbol style search parameters; SYMBOLSTYLESEARCHPARAMETERS is the reverse case.
   */
  public static CoreElement convertToInternal(SymbolStyleSearchParameters value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromSymbolStyleSearchParameters(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a symbol style search result; SYMBOLSTYLESEARCHRESULT is the reverse case.
   */
  public static CoreElement convertToInternal(SymbolStyleSearchResult value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromSymbolStyleSearchResult(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps geodatabase sync parameters; SYNCGEODATABASEPARAMETERS is the reverse case.
   */
  public static CoreElement convertToInternal(SyncGeodatabaseParameters value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromSyncGeodatabaseParameters(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps one sync layer option; SYNCLAYEROPTION is the reverse case.
   */
  public static CoreElement convertToInternal(SyncLayerOption value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromSyncLayerOption(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps one sync layer result; SYNCLAYERRESULT is the reverse case.
   */
  public static CoreElement convertToInternal(SyncLayerResult value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromSyncLayerResult(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a tile cache by its handle; TILECACHE is the reverse case.
   */
  public static CoreElement convertToInternal(TileCache value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromTileCache(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a transportation network dataset; TRANSPORTATIONNETWORKDATASET is the reverse case.
   */
  public static CoreElement convertToInternal(TransportationNetworkDataset value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromTransportationNetworkDataset(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a travel mode; TRAVELMODE is the reverse case.
   */
  public static CoreElement convertToInternal(TravelMode value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromTravelMode(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Handles the nested UniqueValueRenderer.UniqueValue, read back by the UNIQUEVALUE case.
   */
  public static CoreElement convertToInternal(UniqueValueRenderer.UniqueValue value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromUniqueValue(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a utility asset type; UTILITYASSETTYPE is the reverse case.
   */
  public static CoreElement convertToInternal(UtilityAssetType value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromUtilityAssetType(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a utility association; UTILITYASSOCIATION is the reverse case.
   */
  public static CoreElement convertToInternal(UtilityAssociation value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromUtilityAssociation(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a utility category; UTILITYCATEGORY is the reverse case.
   */
  public static CoreElement convertToInternal(UtilityCategory value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromUtilityCategory(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a utility element; UTILITYELEMENT is the reverse case.
   */
  public static CoreElement convertToInternal(UtilityElement value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromUtilityElement(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a utility network by its handle; UTILITYNETWORK is the reverse case.
   */
  public static CoreElement convertToInternal(UtilityNetwork value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromUtilityNetwork(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a utility propagator; UTILITYPROPAGATOR is the reverse case.
   */
  public static CoreElement convertToInternal(UtilityPropagator value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromUtilityPropagator(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a utility trace function; UTILITYTRACEFUNCTION is the reverse case.
   */
  public static CoreElement convertToInternal(UtilityTraceFunction value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromUtilityTraceFunction(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a trace function barrier; UTILITYTRACEFUNCTIONBARRIER is the reverse case.
   */
  public static CoreElement convertToInternal(UtilityTraceFunctionBarrier value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromUtilityTraceFunctionBarrier(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a vector marker symbol element; VECTORMARKERSYMBOLELEMENT is the reverse case.
   */
  public static CoreElement convertToInternal(VectorMarkerSymbolElement value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromVectorMarkerSymbolElement(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a vector tile cache; VECTORTILECACHE is the reverse case.
   */
  public static CoreElement convertToInternal(VectorTileCache value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromVectorTileCache(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps WFS layer info with fromWFSLayerInfo; WFSLAYERINFO reads it back.
   */
  public static CoreElement convertToInternal(WfsLayerInfo value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromWFSLayerInfo(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a WMS feature with fromWMSFeature; WMSFEATURE reads it back.
   */
  public static CoreElement convertToInternal(WmsFeature value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromWMSFeature(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps WMS layer info; WMSLAYERINFO is the reverse case.
   */
  public static CoreElement convertToInternal(WmsLayerInfo value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromWMSLayerInfo(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a WMS sublayer; WMSSUBLAYER is the reverse case.
   */
  public static CoreElement convertToInternal(WmsSublayer value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromWMSSublayer(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps WMTS layer info; WMTSLAYERINFO is the reverse case.
   */
  public static CoreElement convertToInternal(WmtsLayerInfo value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromWMTSLayerInfo(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Wraps a WMTS tile matrix set; WMTSTILEMATRIXSET is the reverse case.
   */
  public static CoreElement convertToInternal(WmtsTileMatrixSet value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromWMTSTileMatrixSet(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * Handles the nested WmtsTileMatrixSet.TileMatrix, read back by the WMTSTILEMATRIX case.
   */
  public static CoreElement convertToInternal(WmtsTileMatrixSet.TileMatrix value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromWMTSTileMatrix(value.getInternal());
    }
    return convertedValue;
  }

  /**
   * The image format carries no internal handle here. CoreTypeConverterUtil maps it to the core
   * value that fromMapServiceImageFormat takes, and the MAPSERVICEIMAGEFORMAT case maps it back.
   */
  public static CoreElement convertToInternal(ArcGISMapImageLayer.ImageFormat value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromMapServiceImageFormat(CoreTypeConverterUtil.convertToInternal(value));
    }
    return convertedValue;
  }

  /**
   * Converted through CoreTypeConverterUtil, like the image formats; the
   * RELATIONSHIPCONSTRAINTVIOLATION case is the counterpart.
   */
  public static CoreElement convertToInternal(RelationshipConstraintViolation value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromRelationshipConstraintViolation(CoreTypeConverterUtil.convertToInternal(value));
    }
    return convertedValue;
  }

  /**
   * The tile image format is mapped by CoreTypeConverterUtil before wrapping; TILEIMAGEFORMAT is
   * the reverse case.
   */
  public static CoreElement convertToInternal(TileInfo.ImageFormat value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromTileImageFormat(CoreTypeConverterUtil.convertToInternal(value));
    }
    return convertedValue;
  }

  /**
   * The trace result type is mapped by CoreTypeConverterUtil before wrapping;
   * UTILITYTRACERESULTTYPE is the reverse case.
   */
  public static CoreElement convertToInternal(UtilityTraceResult.Type value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromUtilityTraceResultType(CoreTypeConverterUtil.convertToInternal(value));
    }
    return convertedValue;
  }

  /**
   * Only the instant survives: getTimeInMillis gives milliseconds since the Unix epoch, so the
   * Calendar's time zone and locale are not carried over. For example, a Calendar one second after
   * the epoch yields 1000 milliseconds.
   */
  public static CoreElement convertToInternal(Calendar value) {
    CoreElement convertedValue = null;
    if (value != null) {
      convertedValue = CoreElement.fromDateTime(CoreDateTime.fromUnixMilliseconds(value.getTimeInMillis()));
    }
    return convertedValue;
  }

  /**
   * Builds a date-only element. The year stays an int, while month and day are narrowed to short,
   * which holds their 1 to 12 and 1 to 31 ranges; month 12 and day 31 pass through as 12 and 31.
   */
  public static CoreElement convertToInternal(LocalDate value) {
    CoreElement convertedValue = null;
    if (value != null) {
      CoreDateOnly dateOnly = new CoreDateOnly(value.getYear(), (short) value.getMonthValue(),
          (short) value.getDayOfMonth());
      convertedValue = CoreElement.fromDateOnly(dateOnly);
      // The temporary CoreDateOnly is disposed only after fromDateOnly has built the element from
      // it; disposing it first would pass a released object to the factory.
      dateOnly.dispose();
    }
    return convertedValue;
  }

  /**
   * Keeps hour, minute and second only, so sub-second parts are dropped. For example, 10:15:30.5
   * becomes 10, 15 and 30, losing the half second.
   */
  public static CoreElement convertToInternal(LocalTime value) {
    CoreElement convertedValue = null;
    if (value != null) {
      CoreTimeOnly timeOnly = new CoreTimeOnly((short) value.getHour(), (short) value.getMinute(),
          (short) value.getSecond());
      convertedValue = CoreElement.fromTimeOnly(timeOnly);
      // Disposed after the element is built, following the same order as in the date-only
      // overload.
      timeOnly.dispose();
    }
    return convertedValue;
  }

  /**
   * Builds a timestamp-with-offset element from a formatted string, not from epoch milliseconds,
   * so the local clock reading and the offset travel separately instead of being reduced to one
   * instant.
   */
  public static CoreElement convertToInternal(OffsetDateTime value) {
    CoreElement convertedValue = null;
    if (value != null) {
      // Convert OffsetDateTime to a format the core SDK understands
      String dateTimeString = value.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxxx"));
      // The time part of the string looks like 09:05:07.123+05:30 for a value with nanoseconds
      // 123456789 and offset +05:30. SSS truncates to milliseconds, and xxx writes a zero offset
      // as +00:00, never as Z.
      CoreTimestampOffset timestampOffset = new CoreTimestampOffset(dateTimeString);
      convertedValue = CoreElement.fromTimestampOffset(timestampOffset);
      // The CoreTimestampOffset is released only after fromTimestampOffset has used it.
      timestampOffset.dispose();
    }
    return convertedValue;
  }

  /**
   * UUID.toString gives the canonical 36-character hyphenated form of five hex groups
   * (8-4-4-4-12), which is what the CoreGUID constructor receives.
   */
  public static CoreElement convertToInternal(UUID value) {
    CoreElement convertedValue = null;
    if (value != null) {
      CoreGUID coreGUID = new CoreGUID(value.toString());
      convertedValue = CoreElement.fromGUID(coreGUID);
      // The CoreGUID is disposed once fromGUID has produced the element, following the same order
      // as the other temporary core objects here.
      coreGUID.dispose();
    }
    return convertedValue;
  }

  /**
   * Builds a CoreDictionary whose key and value element types come from CoreTypeConverterUtil's
   * mapping of the two classes, then fills it through a DictionaryImpl wrapper instead of
   * converting entries here. Any null argument throws IllegalArgumentException, and an empty map
   * yields an empty dictionary. Both dispatchers call this with String.class and Object.class for
   * Map values.
   */
  public static <K, V> CoreDictionary convertToInternal(Map<K, V> map, Class<K> keyType, Class<V> valueType) {
    if (map != null && keyType != null && valueType != null) {
      CoreDictionary dictionary = new CoreDictionary(CoreTypeConverterUtil.convertToInternal(keyType),
          CoreTypeConverterUtil.convertToInternal(valueType));
      // The wrapper and its entry-set view exist only for insertion; the method returns the
      // underlying dictionary, not the wrapper.
      DictionaryImpl<K, V> dict = new DictionaryImpl<K, V>(dictionary);
      Set<Map.Entry<K, V>> theDict = dict.entrySet();
      // Entries are added in the source map's iteration order; a Map has unique keys, so no key is
      // offered twice.
      for (Map.Entry<K, V> entry : map.entrySet())
        theDict.add(entry);

      return dictionary;
    }
    // String.format fills the one placeholder, so the message always reads "Parameter map, key, or
    // value must not be null", whichever argument was null.
    throw new IllegalArgumentException(String.format("Parameter %s must not be null", "map, key, or value"));
  }

  /**
   * Reads a core dictionary into a new HashMap of strings, returning an empty map rather than null
   * when the dictionary is null. Keys and values are both read with getValueAsString, so this
   * suits dictionaries whose entries are strings; the resulting HashMap keeps no order.
   */
  public static Map<String, String> convertToPublic(CoreDictionary dictionary) {
    Map<String, String> map = new HashMap<>();
    if (dictionary == null)
      return map;

    // If getKeys returns null, the loop is skipped and the empty map is returned.
    CoreArray coreArray = dictionary.getKeys();
    if (coreArray != null) {
      for (int i = 0; i < coreArray.getSize(); i++) {
        CoreElement key = coreArray.at(i);
        // Each key is used to look up its value before either element is disposed; disposing the
        // key first would pass a released element to at().
        CoreElement value = dictionary.at(key);
        map.put(key.getValueAsString(), value.getValueAsString());
        // Both elements are released on every pass, and the key array after the loop, so the
        // native objects do not build up across iterations.
        key.dispose();
        value.dispose();
      }
      coreArray.dispose();
    }

    return map;
  }

  /**
   * Builds a typed CoreVector and adds the items through a ListImpl wrapper. A null iterable
   * returns null rather than an empty vector, whereas a null elementType throws
   * IllegalArgumentException; an empty iterable gives an empty vector. The vector's element type
   * is fixed once from elementType via CoreTypeConverterUtil.
   */
  public static <T> CoreVector convertToInternal(Iterable<T> iterable, Class<T> elementType) {
    if (iterable == null)
      return null;
    if (elementType == null)
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "elementType"));
    CoreVector vector = new CoreVector(CoreTypeConverterUtil.convertToInternal(elementType));
    // The ListImpl is dropped after the loop; only the vector it wraps is returned.
    ListImpl<T> list = new ListImpl<>(vector);
    for (T t : iterable)
      list.add(t);

    return vector;
  }

  /**
   * Builds a CoreArray through a CoreArrayBuilder, converting each item here with the typed
   * dispatcher. Unlike the vector overload, a null iterable is accepted and gives an empty array,
   * while a null elementType fails at once with NullPointerException from Objects.requireNonNull.
   * A null item becomes an empty element, so positions are kept: [a, null, b] yields three
   * entries.
   */
  public static <T> CoreArray convertToInternalArray(Iterable<T> iterable, Class<T> elementType) {
    Objects.requireNonNull(elementType, Check.nullMessage("elementType"));
    CoreArray output;
    CoreElementType coreElementType = CoreTypeConverterUtil.convertToInternal(elementType);
    CoreArrayBuilder res = CoreArray.createBuilder(coreElementType);
    if (iterable != null) {
      for (T t : iterable) {
        // The requested element type, not each item's class, picks the overload, so an item of
        // another class fails the cast in the typed dispatcher.
        CoreElement elem = convertToInternal(t, coreElementType);
        res.add(elem);
        // The builder's add has already taken the element before this dispose; calling dispose
        // first would add a released element.
        elem.dispose();
      }
    }
    // The array is taken from the builder before the builder is disposed; reversing the two steps
    // would leave nothing to take.
    output = res.moveToArray();
    res.dispose();
    return output;
  }

  /**
   * Builds a CoreVector for GeoElements, choosing its element type from the first item alone.
   * ArcGISFeature is tested before Feature and Graphic, and any other first item throws
   * UnsupportedOperationException. Null or empty input returns null, not an empty vector.
   * iterator() is called separately for the emptiness test, the peek and the loop, so the iterable
   * must give a fresh iteration each time.
   */
  public static CoreVector convertToInternal(Iterable<GeoElement> iterable) {
    if (iterable == null)
      return null;

    if (iterable.iterator().hasNext()) {
      CoreVector vector;
      // A second iterator is taken only to read the first item; the hasNext check above means
      // next() has an item to return here.
      GeoElement geoElement = iterable.iterator().next();
      // ArcGISFeature is tested before Feature so that, if it is also a Feature, it gets the
      // narrower ARCGISFEATURE vector type.
      if (geoElement instanceof ArcGISFeature) {
        vector = new CoreVector(CoreElementType.ARCGISFEATURE);
      } else if (geoElement instanceof Feature) {
        vector = new CoreVector(CoreElementType.FEATURE);
      } else if (geoElement instanceof Graphic) {
        vector = new CoreVector(CoreElementType.GRAPHIC);
      } else {
        throw new UnsupportedOperationException("Conversion from Iterable<GeoElement> to CoreVector not supported.");
      }

      // Every item, including the first, is added through the ListImpl view; the vector's type was
      // fixed by the first item only.
      ListImpl<GeoElement> list = new ListImpl<>(vector);
      for (GeoElement t : iterable)
        list.add(t);

      return vector;
    }
    // An empty iterable returns null here, the same as a null one.
    return null;
  }

  /**
   * Copies an int array into an INT32 vector, one fromInt32 element per entry in array order. Null
   * gives null and an empty array gives an empty vector; {3, 7} yields a two-element vector
   * holding 3 then 7.
   */
  public static CoreVector convertToInternal(int[] array) {
    if (array == null)
      return null;

    CoreVector vector = new CoreVector(CoreElementType.INT32);
    for (int i : array)
      vector.add(CoreElement.fromInt32(i));

    return vector;
  }

  /**
   * Works like the int version but with FLOAT64 elements from fromFloat64; {0.5, 2.0} yields two
   * elements in that order.
   */
  public static CoreVector convertToInternal(double[] array) {
    if (array == null)
      return null;

    CoreVector vector = new CoreVector(CoreElementType.FLOAT64);
    for (double i : array)
      vector.add(CoreElement.fromFloat64(i));

    return vector;
  }
}
