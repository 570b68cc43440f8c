package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.arcgisservices.ServiceDocumentInfo;
import com.esri.arcgisruntime.arcgisservices.ServiceTimeInfo;
import com.esri.arcgisruntime.arcgisservices.ServiceVersionInfo;
import com.esri.arcgisruntime.arcgisservices.ServiceVersionParameters;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.data.ServiceGeodatabase;
import com.esri.arcgisruntime.data.ShapefileFeatureTable;
import com.esri.arcgisruntime.data.ShapefileInfo;
import com.esri.arcgisruntime.data.StatisticDefinition;
import com.esri.arcgisruntime.data.StatisticRecord;
import com.esri.arcgisruntime.data.StatisticsQueryParameters;
import com.esri.arcgisruntime.data.StatisticsQueryResult;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreCompositeSymbol;
import com.esri.arcgisruntime.internal.jni.CoreDistanceCompositeSceneSymbol;
import com.esri.arcgisruntime.internal.jni.CoreHistogramEqualizationStretchParameters;
import com.esri.arcgisruntime.internal.jni.CoreMapSublayerSource;
import com.esri.arcgisruntime.internal.jni.CoreMinMaxStretchParameters;
import com.esri.arcgisruntime.internal.jni.CoreModelSceneSymbol;
import com.esri.arcgisruntime.internal.jni.CoreMultilayerPointSymbol;
import com.esri.arcgisruntime.internal.jni.CoreMultilayerPolygonSymbol;
import com.esri.arcgisruntime.internal.jni.CoreMultilayerPolylineSymbol;
import com.esri.arcgisruntime.internal.jni.CorePercentClipStretchParameters;
import com.esri.arcgisruntime.internal.jni.CorePictureFillSymbol;
import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbol;
import com.esri.arcgisruntime.internal.jni.CoreRasterSublayerSource;
import com.esri.arcgisruntime.internal.jni.CoreSelectionProperties;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaFacility;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaParameters;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaPolygon;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaPolyline;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaResult;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaTaskInfo;
import com.esri.arcgisruntime.internal.jni.CoreServiceDocumentInfo;
import com.esri.arcgisruntime.internal.jni.CoreServiceFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreServiceGeodatabase;
import com.esri.arcgisruntime.internal.jni.CoreServiceTimeInfo;
import com.esri.arcgisruntime.internal.jni.CoreServiceVersionInfo;
import com.esri.arcgisruntime.internal.jni.CoreServiceVersionParameters;
import com.esri.arcgisruntime.internal.jni.CoreShapeTool;
import com.esri.arcgisruntime.internal.jni.CoreShapefileFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreShapefileInfo;
import com.esri.arcgisruntime.internal.jni.CoreSimpleFillSymbol;
import com.esri.arcgisruntime.internal.jni.CoreSimpleLabelExpression;
import com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbol;
import com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSceneSymbol;
import com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSymbol;
import com.esri.arcgisruntime.internal.jni.CoreSimpleRenderer;
import com.esri.arcgisruntime.internal.jni.CoreSimulatedLocationDataSource;
import com.esri.arcgisruntime.internal.jni.CoreSimulationParameters;
import com.esri.arcgisruntime.internal.jni.CoreSiteLayerDefinition;
import com.esri.arcgisruntime.internal.jni.CoreSnapSettings;
import com.esri.arcgisruntime.internal.jni.CoreSnapSourceSettings;
import com.esri.arcgisruntime.internal.jni.CoreSolidFillSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreSolidStrokeSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreSourceObjectPosition;
import com.esri.arcgisruntime.internal.jni.CoreSpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreStandardDeviationStretchParameters;
import com.esri.arcgisruntime.internal.jni.CoreStatisticDefinition;
import com.esri.arcgisruntime.internal.jni.CoreStatisticRecord;
import com.esri.arcgisruntime.internal.jni.CoreStatisticsQueryParameters;
import com.esri.arcgisruntime.internal.jni.CoreStatisticsQueryResult;
import com.esri.arcgisruntime.internal.jni.CoreStop;
import com.esri.arcgisruntime.internal.jni.CoreStretchParameters;
import com.esri.arcgisruntime.internal.jni.CoreSublayerSource;
import com.esri.arcgisruntime.internal.jni.CoreSubtypeFeatureLayer;
import com.esri.arcgisruntime.internal.jni.CoreSubtypeSublayer;
import com.esri.arcgisruntime.internal.jni.CoreSuggestParameters;
import com.esri.arcgisruntime.internal.jni.CoreSuggestResult;
import com.esri.arcgisruntime.internal.jni.CoreSurface;
import com.esri.arcgisruntime.internal.jni.CoreSymbol;
import com.esri.arcgisruntime.internal.jni.CoreSymbolAnchor;
import com.esri.arcgisruntime.internal.jni.CoreTableJoinSublayerSource;
import com.esri.arcgisruntime.internal.jni.CoreTableQuerySublayerSource;
import com.esri.arcgisruntime.internal.jni.CoreTableSublayerSource;
import com.esri.arcgisruntime.internal.jni.CoreTextSymbol;
import com.esri.arcgisruntime.layers.MapSublayerSource;
import com.esri.arcgisruntime.layers.RasterSublayerSource;
import com.esri.arcgisruntime.layers.SublayerSource;
import com.esri.arcgisruntime.layers.SubtypeFeatureLayer;
import com.esri.arcgisruntime.layers.SubtypeSublayer;
import com.esri.arcgisruntime.layers.TableJoinSublayerSource;
import com.esri.arcgisruntime.layers.TableQuerySublayerSource;
import com.esri.arcgisruntime.layers.TableSublayerSource;
import com.esri.arcgisruntime.location.SimulatedLocationDataSource;
import com.esri.arcgisruntime.location.SimulationParameters;
import com.esri.arcgisruntime.mapping.SelectionProperties;
import com.esri.arcgisruntime.mapping.Surface;
import com.esri.arcgisruntime.mapping.floor.SiteLayerDefinition;
import com.esri.arcgisruntime.mapping.labeling.SimpleLabelExpression;
import com.esri.arcgisruntime.mapping.view.geometryeditor.ShapeTool;
import com.esri.arcgisruntime.mapping.view.geometryeditor.SnapSettings;
import com.esri.arcgisruntime.mapping.view.geometryeditor.SnapSourceSettings;
import com.esri.arcgisruntime.raster.HistogramEqualizationStretchParameters;
import com.esri.arcgisruntime.raster.MinMaxStretchParameters;
import com.esri.arcgisruntime.raster.PercentClipStretchParameters;
import com.esri.arcgisruntime.raster.StandardDeviationStretchParameters;
import com.esri.arcgisruntime.raster.StretchParameters;
import com.esri.arcgisruntime.symbology.CompositeSymbol;
import com.esri.arcgisruntime.symbology.DistanceCompositeSceneSymbol;
import com.esri.arcgisruntime.symbology.ModelSceneSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPointSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPolygonSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPolylineSymbol;
import com.esri.arcgisruntime.symbology.PictureFillSymbol;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.esri.arcgisruntime.symbology.SimpleFillSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSceneSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;
import com.esri.arcgisruntime.symbology.SimpleRenderer;
import com.esri.arcgisruntime.symbology.SolidFillSymbolLayer;
import com.esri.arcgisruntime.symbology.SolidStrokeSymbolLayer;
import com.esri.arcgisruntime.symbology.Symbol;
import com.esri.arcgisruntime.symbology.SymbolAnchor;
import com.esri.arcgisruntime.symbology.TextSymbol;
import com.esri.arcgisruntime.tasks.geocode.SuggestParameters;
import com.esri.arcgisruntime.tasks.geocode.SuggestResult;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaFacility;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygon;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolyline;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaResult;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaTaskInfo;
import com.esri.arcgisruntime.tasks.networkanalysis.SourceObjectPosition;
import com.esri.arcgisruntime.tasks.networkanalysis.Stop;

// Static overloads of convertToPublic that turn internal core objects into their public counterparts.
public final class CoreTypeConverterUtil {

  /**
   * Each single-type overload below passes the core object straight to the matching public type's
   * createFromInternal without any check. Null input and reuse of wrappers therefore behave
   * however that factory behaves. Only the StretchParameters, SublayerSource and Symbol overloads
   * inspect the object and pick a subtype.
   */
  public static SelectionProperties convertToPublic(CoreSelectionProperties coreSelectionProperties) {
    return SelectionProperties.createFromInternal(coreSelectionProperties);
  }

  public static ServiceAreaFacility convertToPublic(CoreServiceAreaFacility from) {
    return ServiceAreaFacility.createFromInternal(from);
  }

  public static ServiceAreaParameters convertToPublic(CoreServiceAreaParameters coreServiceAreaParameters) {
    return ServiceAreaParameters.createFromInternal(coreServiceAreaParameters);
  }

  public static ServiceAreaPolygon convertToPublic(CoreServiceAreaPolygon coreServiceAreaPolygon) {
    return ServiceAreaPolygon.createFromInternal(coreServiceAreaPolygon);
  }

  public static ServiceAreaPolyline convertToPublic(CoreServiceAreaPolyline coreServiceAreaPolyline) {
    return ServiceAreaPolyline.createFromInternal(coreServiceAreaPolyline);
  }

  public static ServiceAreaResult convertToPublic(CoreServiceAreaResult coreServiceAreaResult) {
    return ServiceAreaResult.createFromInternal(coreServiceAreaResult);
  }

  public static ServiceAreaTaskInfo convertToPublic(CoreServiceAreaTaskInfo coreServiceAreaTaskInfo) {
    return ServiceAreaTaskInfo.createFromInternal(coreServiceAreaTaskInfo);
  }

  public static ServiceDocumentInfo convertToPublic(CoreServiceDocumentInfo coreServiceDocumentInfo) {
    return ServiceDocumentInfo.createFromInternal(coreServiceDocumentInfo);
  }

  public static ServiceFeatureTable convertToPublic(CoreServiceFeatureTable coreServiceFeatureTable) {
    return ServiceFeatureTable.createFromInternal(coreServiceFeatureTable);
  }

  public static ServiceGeodatabase convertToPublic(CoreServiceGeodatabase coreServiceGeodatabase) {
    return ServiceGeodatabase.createFromInternal(coreServiceGeodatabase);
  }

  public static ServiceTimeInfo convertToPublic(CoreServiceTimeInfo coreServiceTimeInfo) {
    return ServiceTimeInfo.createFromInternal(coreServiceTimeInfo);
  }

  public static ServiceVersionInfo convertToPublic(CoreServiceVersionInfo coreServiceVersionInfo) {
    return ServiceVersionInfo.createFromInternal(coreServiceVersionInfo);
  }

  public static ServiceVersionParameters convertToPublic(CoreServiceVersionParameters coreServiceVersionParameters) {
    return ServiceVersionParameters.createFromInternal(coreServiceVersionParameters);
  }

  public static ShapeTool convertToPublic(CoreShapeTool coreShapeTool) {
    return ShapeTool.createFromInternal(coreShapeTool);
  }

  public static ShapefileFeatureTable convertToPublic(CoreShapefileFeatureTable coreShapefileFeatureTable) {
    return ShapefileFeatureTable.createFromInternal(coreShapefileFeatureTable);
  }

  public static ShapefileInfo convertToPublic(CoreShapefileInfo from) {
    return ShapefileInfo.createFromInternal(from);
  }

  /**
   * Java picks this overload only when the argument's static type is CoreSimpleFillSymbol. A
   * reference typed as CoreSymbol goes through the Symbol dispatcher instead, which ends in the
   * same SimpleFillSymbol factory call. The simple line, marker and marker scene symbol overloads
   * follow the same rule.
   */
  public static SimpleFillSymbol convertToPublic(CoreSimpleFillSymbol coreSimpleFillSymbol) {
    return SimpleFillSymbol.createFromInternal(coreSimpleFillSymbol);
  }

  public static SimpleLabelExpression convertToPublic(CoreSimpleLabelExpression coreSimpleLabelExpression) {
    return SimpleLabelExpression.createFromInternal(coreSimpleLabelExpression);
  }

  public static SimpleLineSymbol convertToPublic(CoreSimpleLineSymbol coreSimpleLineSymbol) {
    return SimpleLineSymbol.createFromInternal(coreSimpleLineSymbol);
  }

  public static SimpleMarkerSceneSymbol convertToPublic(CoreSimpleMarkerSceneSymbol coreSimpleMarkerSceneSymbol) {
    return SimpleMarkerSceneSymbol.createFromInternal(coreSimpleMarkerSceneSymbol);
  }

  public static SimpleMarkerSymbol convertToPublic(CoreSimpleMarkerSymbol coreSimpleMarkerSymbol) {
    return SimpleMarkerSymbol.createFromInternal(coreSimpleMarkerSymbol);
  }

  public static SimpleRenderer convertToPublic(CoreSimpleRenderer coreSimpleRenderer) {
    return SimpleRenderer.createFromInternal(coreSimpleRenderer);
  }

  public static SimulatedLocationDataSource convertToPublic(CoreSimulatedLocationDataSource coreSimulatedLocationDataSource) {
    return SimulatedLocationDataSource.createFromInternal(coreSimulatedLocationDataSource);
  }

  public static SimulationParameters convertToPublic(CoreSimulationParameters coreSimulationParameters) {
    return SimulationParameters.createFromInternal(coreSimulationParameters);
  }

  public static SiteLayerDefinition convertToPublic(CoreSiteLayerDefinition coreSiteLayerDefinition) {
    return SiteLayerDefinition.createFromInternal(coreSiteLayerDefinition);
  }

  public static SnapSettings convertToPublic(CoreSnapSettings coreSnapSettings) {
    return SnapSettings.createFromInternal(coreSnapSettings);
  }

  public static SnapSourceSettings convertToPublic(CoreSnapSourceSettings coreSnapSourceSettings) {
    return SnapSourceSettings.createFromInternal(coreSnapSourceSettings);
  }

  public static SolidFillSymbolLayer convertToPublic(CoreSolidFillSymbolLayer coreSolidFillSymbolLayer) {
    return SolidFillSymbolLayer.createFromInternal(coreSolidFillSymbolLayer);
  }

  public static SolidStrokeSymbolLayer convertToPublic(CoreSolidStrokeSymbolLayer coreSolidStrokeSymbolLayer) {
    return SolidStrokeSymbolLayer.createFromInternal(coreSolidStrokeSymbolLayer);
  }

  public static SourceObjectPosition convertToPublic(CoreSourceObjectPosition from) {
    return SourceObjectPosition.createFromInternal(from);
  }

  public static SpatialReference convertToPublic(CoreSpatialReference coreSpatialReference) {
    return SpatialReference.createFromInternal(coreSpatialReference);
  }

  /**
   * Chosen only when the argument's static type is CoreStandardDeviationStretchParameters. A
   * CoreStretchParameters reference reaches the same factory through the dispatching overload
   * further down.
   */
  public static StandardDeviationStretchParameters convertToPublic(CoreStandardDeviationStretchParameters from) {
    return StandardDeviationStretchParameters.createFromInternal(from);
  }

  public static StatisticDefinition convertToPublic(CoreStatisticDefinition from) {
    return StatisticDefinition.createFromInternal(from);
  }

  public static StatisticRecord convertToPublic(CoreStatisticRecord from) {
    return StatisticRecord.createFromInternal(from);
  }

  public static StatisticsQueryParameters convertToPublic(CoreStatisticsQueryParameters coreStatisticsQueryParameters) {
    return StatisticsQueryParameters.createFromInternal(coreStatisticsQueryParameters);
  }

  public static StatisticsQueryResult convertToPublic(CoreStatisticsQueryResult from) {
    return StatisticsQueryResult.createFromInternal(from);
  }

  public static Stop convertToPublic(CoreStop coreStop) {
    return Stop.createFromInternal(coreStop);
  }

  /**
   * Builds the public subtype that matches the type the core object reports, so a caller holding
   * only a CoreStretchParameters gets a concrete subtype rather than the base type. A null
   * argument returns null.
   */
  public static StretchParameters convertToPublic(CoreStretchParameters coreStretchParameters) {
    StretchParameters convertedStretchParameters = null;
    // The guard is needed because getObjectType is called on the argument; without it a null
    // argument would throw NullPointerException.
    if (coreStretchParameters != null) {
      // Each cast assumes getObjectType agrees with the runtime class. If the two disagree, the
      // cast throws ClassCastException before any factory runs.
      switch (coreStretchParameters.getObjectType()) {
        // MinMax, HistogramEqualization and PercentClip have no single-type overload in this
        // class, so this switch is the only path here to those public types.
        case MINMAXSTRETCHPARAMETERS:
          convertedStretchParameters = MinMaxStretchParameters.createFromInternal(
              (CoreMinMaxStretchParameters) coreStretchParameters);
          break;
        case STANDARDDEVIATIONSTRETCHPARAMETERS:
          convertedStretchParameters = StandardDeviationStretchParameters.createFromInternal(
              (CoreStandardDeviationStretchParameters) coreStretchParameters);
          break;
        case HISTOGRAMEQUALIZATIONSTRETCHPARAMETERS:
          convertedStretchParameters = HistogramEqualizationStretchParameters.createFromInternal(
              (CoreHistogramEqualizationStretchParameters) coreStretchParameters);
          break;
        case PERCENTCLIPSTRETCHPARAMETERS:
          convertedStretchParameters = PercentClipStretchParameters.createFromInternal(
              (CorePercentClipStretchParameters) coreStretchParameters);
          break;
        // Any other reported type is rejected rather than wrapped as a base StretchParameters, so
        // a new core stretch kind needs its own case here. The message includes the object's
        // toString.
        default:
          throw new UnsupportedOperationException(
              "Conversion from CoreStretchParameters " + coreStretchParameters + " to StretchParameters is not supported.");
      }
    }
    return convertedStretchParameters;
  }

  /**
   * Same pattern as the stretch overload: null in gives null out, five known source kinds map to
   * their public types, and anything else throws.
   */
  public static SublayerSource convertToPublic(CoreSublayerSource coreSublayerSource) {
    SublayerSource convertedSublayerSource = null;
    if (coreSublayerSource != null) {
      // None of these five source kinds has a single-type overload in this class, so every
      // sublayer source conversion here goes through this switch. Each cast relies on
      // getObjectType matching the runtime class.
      switch (coreSublayerSource.getObjectType()) {
        case MAPSUBLAYERSOURCE:
          convertedSublayerSource = MapSublayerSource.createFromInternal((CoreMapSublayerSource) coreSublayerSource);
          break;
        case TABLEQUERYSUBLAYERSOURCE:
          convertedSublayerSource = TableQuerySublayerSource.createFromInternal((CoreTableQuerySublayerSource) coreSublayerSource);
          break;
        case TABLEJOINSUBLAYERSOURCE:
          convertedSublayerSource = TableJoinSublayerSource.createFromInternal((CoreTableJoinSublayerSource) coreSublayerSource);
          break;
        case TABLESUBLAYERSOURCE:
          convertedSublayerSource = TableSublayerSource.createFromInternal((CoreTableSublayerSource) coreSublayerSource);
          break;
        case RASTERSUBLAYERSOURCE:
          convertedSublayerSource = RasterSublayerSource.createFromInternal((CoreRasterSublayerSource) coreSublayerSource);
          break;
        // There is no generic SublayerSource fallback, so an unlisted kind fails here instead of
        // producing a partial wrapper.
        default:
          throw new UnsupportedOperationException("Conversion from CoreSublayerSource " + coreSublayerSource + " to SublayerSource is not supported.");
      }
    }
    return convertedSublayerSource;
  }

  public static SubtypeFeatureLayer convertToPublic(CoreSubtypeFeatureLayer coreSubtypeFeatureLayer) {
    return SubtypeFeatureLayer.createFromInternal(coreSubtypeFeatureLayer);
  }

  public static SubtypeSublayer convertToPublic(CoreSubtypeSublayer coreSubtypeSublayer) {
    return SubtypeSublayer.createFromInternal(coreSubtypeSublayer);
  }

  public static SuggestParameters convertToPublic(CoreSuggestParameters from) {
    return SuggestParameters.createFromInternal(from);
  }

  public static SuggestResult convertToPublic(CoreSuggestResult from) {
    return SuggestResult.createFromInternal(from);
  }

  public static Surface convertToPublic(CoreSurface coreSurface) {
    return Surface.createFromInternal(coreSurface);
  }

  /**
   * Dispatch for symbols. Unlike the stretch and sublayer source dispatchers, this one has a
   * fallback: UNSUPPORTEDSYMBOL and UNKNOWN are wrapped as a plain Symbol, so callers still get an
   * object for kinds the public API does not model. A null argument returns null.
   */
  public static Symbol convertToPublic(CoreSymbol coreSymbol) {
    Symbol convertedSymbol = null;
    if (coreSymbol != null) {
      // Each cast relies on getObjectType agreeing with the runtime class of the core object; a
      // mismatch throws ClassCastException.
      switch (coreSymbol.getObjectType()) {
        case SIMPLEFILLSYMBOL:
          convertedSymbol = SimpleFillSymbol.createFromInternal((CoreSimpleFillSymbol) coreSymbol);
          break;
        case SIMPLELINESYMBOL:
          convertedSymbol = SimpleLineSymbol.createFromInternal((CoreSimpleLineSymbol) coreSymbol);
          break;
        case SIMPLEMARKERSYMBOL:
          convertedSymbol = SimpleMarkerSymbol.createFromInternal((CoreSimpleMarkerSymbol) coreSymbol);
          break;
        // Picture marker, text, model scene, distance composite, composite, picture fill and the
        // three multilayer symbols have no single-type overload in this class, so this switch is
        // the only path here to them.
        case PICTUREMARKERSYMBOL:
          convertedSymbol = PictureMarkerSymbol.createFromInternal((CorePictureMarkerSymbol) coreSymbol);
          break;
        case TEXTSYMBOL:
          convertedSymbol = TextSymbol.createFromInternal((CoreTextSymbol) coreSymbol);
          break;
        case SIMPLEMARKERSCENESYMBOL:
          convertedSymbol = SimpleMarkerSceneSymbol.createFromInternal((CoreSimpleMarkerSceneSymbol) coreSymbol);
          break;
        case MODELSCENESYMBOL:
          convertedSymbol = ModelSceneSymbol.createFromInternal((CoreModelSceneSymbol) coreSymbol);
          break;
        case DISTANCECOMPOSITESCENESYMBOL:
          convertedSymbol = DistanceCompositeSceneSymbol.createFromInternal((CoreDistanceCompositeSceneSymbol) coreSymbol);
          break;
        case COMPOSITESYMBOL:
          convertedSymbol = CompositeSymbol.createFromInternal((CoreCompositeSymbol) coreSymbol);
          break;
        case PICTUREFILLSYMBOL:
          convertedSymbol = PictureFillSymbol.createFromInternal((CorePictureFillSymbol) coreSymbol);
          break;
        case MULTILAYERPOINTSYMBOL:
          convertedSymbol = MultilayerPointSymbol.createFromInternal((CoreMultilayerPointSymbol) coreSymbol);
          break;
        case MULTILAYERPOLYLINESYMBOL:
          convertedSymbol = MultilayerPolylineSymbol.createFromInternal((CoreMultilayerPolylineSymbol) coreSymbol);
          break;
        case MULTILAYERPOLYGONSYMBOL:
          convertedSymbol = MultilayerPolygonSymbol.createFromInternal((CoreMultilayerPolygonSymbol) coreSymbol);
          break;
        // The uncast CoreSymbol goes to the base factory. These two constants are the only cases
        // that yield a plain Symbol instead of a subtype.
        case UNSUPPORTEDSYMBOL:
        case UNKNOWN:
          convertedSymbol = Symbol.createFromInternal(coreSymbol);
          break;
        // Reached only by a reported type not listed above, so UNKNOWN never lands here. A newly
        // added core symbol kind throws until it gets its own case or joins the fallback.
        default:
          throw new UnsupportedOperationException(
              "Conversion from CoreSymbol " + coreSymbol + " to Symbol is not supported.");
      }
    }
    return convertedSymbol;
  }

  public static SymbolAnchor convertToPublic(CoreSymbolAnchor from) {
    return SymbolAnchor.createFromInternal(from);
  }
}
