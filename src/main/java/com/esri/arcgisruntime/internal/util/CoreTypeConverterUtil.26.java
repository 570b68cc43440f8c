package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.arcgisservices.FeatureServiceLayerIdInfo;
import com.esri.arcgisruntime.arcgisservices.IdInfo;
import com.esri.arcgisruntime.arcgisservices.MapServiceLayerIdInfo;
import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.data.InheritedDomain;
import com.esri.arcgisruntime.geometry.HorizontalVerticalTransformation;
import com.esri.arcgisruntime.geometry.HorizontalVerticalTransformationStep;
import com.esri.arcgisruntime.geometry.ImmutablePart;
import com.esri.arcgisruntime.geometry.ImmutablePartCollection;
import com.esri.arcgisruntime.geometry.ImmutablePointCollection;
import com.esri.arcgisruntime.geotriggers.FenceGeotrigger;
import com.esri.arcgisruntime.geotriggers.FenceGeotriggerNotificationInfo;
import com.esri.arcgisruntime.geotriggers.Geotrigger;
import com.esri.arcgisruntime.geotriggers.GeotriggerFeed;
import com.esri.arcgisruntime.geotriggers.GeotriggerMonitor;
import com.esri.arcgisruntime.geotriggers.GeotriggerNotificationInfo;
import com.esri.arcgisruntime.geotriggers.GeotriggersInfo;
import com.esri.arcgisruntime.geotriggers.GraphicFenceParameters;
import com.esri.arcgisruntime.geotriggers.GraphicsOverlayFenceParameters;
import com.esri.arcgisruntime.geotriggers.LocationGeotriggerFeed;
import com.esri.arcgisruntime.internal.jni.CoreDownloadPreplannedOfflineMapJob;
import com.esri.arcgisruntime.internal.jni.CoreEstimateTileCacheSizeJob;
import com.esri.arcgisruntime.internal.jni.CoreExportTileCacheJob;
import com.esri.arcgisruntime.internal.jni.CoreExportVectorTilesJob;
import com.esri.arcgisruntime.internal.jni.CoreFeatureServiceLayerIdInfo;
import com.esri.arcgisruntime.internal.jni.CoreFenceGeotrigger;
import com.esri.arcgisruntime.internal.jni.CoreFenceGeotriggerNotificationInfo;
import com.esri.arcgisruntime.internal.jni.CoreGenerateGeodatabaseJob;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapJob;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingJob;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingTask;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingTaskInfo;
import com.esri.arcgisruntime.internal.jni.CoreGeotrigger;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggerFeed;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggerMonitor;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggerNotificationInfo;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggersInfo;
import com.esri.arcgisruntime.internal.jni.CoreGlobeCameraController;
import com.esri.arcgisruntime.internal.jni.CoreGraphic;
import com.esri.arcgisruntime.internal.jni.CoreGraphicFenceParameters;
import com.esri.arcgisruntime.internal.jni.CoreGraphicsOverlay;
import com.esri.arcgisruntime.internal.jni.CoreGraphicsOverlayFenceParameters;
import com.esri.arcgisruntime.internal.jni.CoreGrid;
import com.esri.arcgisruntime.internal.jni.CoreGroupLayer;
import com.esri.arcgisruntime.internal.jni.CoreHatchFillSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreHeatmapRenderer;
import com.esri.arcgisruntime.internal.jni.CoreHistogramEqualizationStretchParameters;
import com.esri.arcgisruntime.internal.jni.CoreHorizontalVerticalTransformation;
import com.esri.arcgisruntime.internal.jni.CoreHorizontalVerticalTransformationStep;
import com.esri.arcgisruntime.internal.jni.CoreIdInfo;
import com.esri.arcgisruntime.internal.jni.CoreIdentifyGraphicsOverlayResult;
import com.esri.arcgisruntime.internal.jni.CoreIdentifyLayerResult;
import com.esri.arcgisruntime.internal.jni.CoreImageFrame;
import com.esri.arcgisruntime.internal.jni.CoreImageOverlay;
import com.esri.arcgisruntime.internal.jni.CoreImageServiceRaster;
import com.esri.arcgisruntime.internal.jni.CoreImmutablePart;
import com.esri.arcgisruntime.internal.jni.CoreImmutablePartCollection;
import com.esri.arcgisruntime.internal.jni.CoreImmutablePointCollection;
import com.esri.arcgisruntime.internal.jni.CoreIncident;
import com.esri.arcgisruntime.internal.jni.CoreInheritedDomain;
import com.esri.arcgisruntime.internal.jni.CoreIntegratedMeshLayer;
import com.esri.arcgisruntime.internal.jni.CoreInteractionConfiguration;
import com.esri.arcgisruntime.internal.jni.CoreItem;
import com.esri.arcgisruntime.internal.jni.CoreItemResourceCache;
import com.esri.arcgisruntime.internal.jni.CoreJob;
import com.esri.arcgisruntime.internal.jni.CoreJobMessage;
import com.esri.arcgisruntime.internal.jni.CoreKMLColorStyle;
import com.esri.arcgisruntime.internal.jni.CoreKMLDataset;
import com.esri.arcgisruntime.internal.jni.CoreKMLDocument;
import com.esri.arcgisruntime.internal.jni.CoreKMLFolder;
import com.esri.arcgisruntime.internal.jni.CoreKMLGeometry;
import com.esri.arcgisruntime.internal.jni.CoreKMLGroundOverlay;
import com.esri.arcgisruntime.internal.jni.CoreKMLIconStyle;
import com.esri.arcgisruntime.internal.jni.CoreKMLLabelStyle;
import com.esri.arcgisruntime.internal.jni.CoreKMLLineStyle;
import com.esri.arcgisruntime.internal.jni.CoreKMLPolygonStyle;
import com.esri.arcgisruntime.internal.jni.CoreLatitudeLongitudeGrid;
import com.esri.arcgisruntime.internal.jni.CoreLocalItem;
import com.esri.arcgisruntime.internal.jni.CoreLocationGeotriggerFeed;
import com.esri.arcgisruntime.internal.jni.CoreMGRSGrid;
import com.esri.arcgisruntime.internal.jni.CoreMapServiceLayerIdInfo;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncJob;
import com.esri.arcgisruntime.internal.jni.CorePortalItem;
import com.esri.arcgisruntime.internal.jni.CoreSyncGeodatabaseJob;
import com.esri.arcgisruntime.internal.jni.CoreUSNGGrid;
import com.esri.arcgisruntime.internal.jni.CoreUTMGrid;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkValidationJob;
import com.esri.arcgisruntime.layers.GroupLayer;
import com.esri.arcgisruntime.layers.IntegratedMeshLayer;
import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.mapping.ItemResourceCache;
import com.esri.arcgisruntime.mapping.LocalItem;
import com.esri.arcgisruntime.mapping.view.GlobeCameraController;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.Grid;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult;
import com.esri.arcgisruntime.mapping.view.ImageFrame;
import com.esri.arcgisruntime.mapping.view.ImageOverlay;
import com.esri.arcgisruntime.mapping.view.LatitudeLongitudeGrid;
import com.esri.arcgisruntime.mapping.view.MgrsGrid;
import com.esri.arcgisruntime.mapping.view.UsngGrid;
import com.esri.arcgisruntime.mapping.view.UtmGrid;
import com.esri.arcgisruntime.mapping.view.geometryeditor.InteractionConfiguration;
import com.esri.arcgisruntime.ogc.kml.KmlColorStyle;
import com.esri.arcgisruntime.ogc.kml.KmlDataset;
import com.esri.arcgisruntime.ogc.kml.KmlDocument;
import com.esri.arcgisruntime.ogc.kml.KmlFolder;
import com.esri.arcgisruntime.ogc.kml.KmlGeometry;
import com.esri.arcgisruntime.ogc.kml.KmlGroundOverlay;
import com.esri.arcgisruntime.ogc.kml.KmlIconStyle;
import com.esri.arcgisruntime.ogc.kml.KmlLabelStyle;
import com.esri.arcgisruntime.ogc.kml.KmlLineStyle;
import com.esri.arcgisruntime.ogc.kml.KmlPolygonStyle;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.raster.HistogramEqualizationStretchParameters;
import com.esri.arcgisruntime.raster.ImageServiceRaster;
import com.esri.arcgisruntime.symbology.HatchFillSymbolLayer;
import com.esri.arcgisruntime.symbology.HeatmapRenderer;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseJob;
import com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseJob;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingJob;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingTask;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingTaskInfo;
import com.esri.arcgisruntime.tasks.networkanalysis.Incident;
import com.esri.arcgisruntime.tasks.offlinemap.DownloadPreplannedOfflineMapJob;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapJob;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncJob;
import com.esri.arcgisruntime.tasks.tilecache.EstimateTileCacheSizeJob;
import com.esri.arcgisruntime.tasks.tilecache.ExportTileCacheJob;
import com.esri.arcgisruntime.tasks.utilitynetworks.UtilityNetworkValidationJob;
import com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesJob;

/**
 * Converts core (native) objects into their public API counterparts.
 */
public final class CoreTypeConverterUtil {

  /**
   * Converts native {@link CoreGeoprocessingTask} to {@link GeoprocessingTask}.
   *
   * @param coreGeoprocessingTask the native GeoprocessingTask
   * @return public GeoprocessingTask
   */
  public static GeoprocessingTask convertToPublic(CoreGeoprocessingTask coreGeoprocessingTask) {
    // Plain delegation with no null check or type dispatch in this class. Whatever happens on null
    // is decided by createFromInternal.
    return GeoprocessingTask.createFromInternal(coreGeoprocessingTask);
  }

  /**
   * Converts native {@link CoreGeoprocessingTaskInfo} to {@link GeoprocessingTaskInfo}.
   *
   * @param coreGeoprocessingTaskInfo the native GeoprocessingTaskInfo
   * @return public GeoprocessingTaskInfo
   */
  public static GeoprocessingTaskInfo convertToPublic(CoreGeoprocessingTaskInfo coreGeoprocessingTaskInfo) {
    return GeoprocessingTaskInfo.createFromInternal(coreGeoprocessingTaskInfo);
  }

  /**
   * Converts native {@link CoreGeotrigger} to {@link Geotrigger}.
   *
   * @param coreGeotrigger the native Geotrigger
   * @return public Geotrigger
   */
  public static Geotrigger convertToPublic(CoreGeotrigger coreGeotrigger) {
    // Stays null only when the argument is null. Every non-null input either matches a case below
    // or throws, so a real native object never converts to null.
    Geotrigger geotrigger = null;
    if (coreGeotrigger != null) {
      // The native object type picks the public wrapper. Each cast below relies on getObjectType
      // agreeing with the concrete native class; a mismatch would fail the cast with a
      // ClassCastException.
      switch (coreGeotrigger.getObjectType()) {
        case FENCEGEOTRIGGER:
          // This is the only geotrigger kind with a public wrapper in this method.
          geotrigger = FenceGeotrigger.createFromInternal((CoreFenceGeotrigger) coreGeotrigger);
          break;
        default:
          // Unknown object types throw instead of falling back to null. A new native geotrigger
          // kind needs its own case here before it can reach the public API. Concatenating the
          // native object into the message calls its toString.
          throw new UnsupportedOperationException(
              "Conversion from CoreGeotrigger " + coreGeotrigger + " to Geotrigger is not supported.");
      }
    }
    return geotrigger;
  }

  /**
   * Converts native {@link CoreGeotriggerFeed} to {@link GeotriggerFeed}.
   *
   * @param coreGeotriggerFeed the native geotrigger feed
   * @return public geotrigger feed
   */
  public static GeotriggerFeed convertToPublic(CoreGeotriggerFeed coreGeotriggerFeed) {
    // Null stays null; any non-null feed either converts or throws below.
    GeotriggerFeed geotriggerFeed = null;
    if (coreGeotriggerFeed != null) {
      // Only location feeds are handled. The cast is valid only because the object type is checked
      // first.
      switch (coreGeotriggerFeed.getObjectType()) {
        case LOCATIONGEOTRIGGERFEED:
          geotriggerFeed = LocationGeotriggerFeed.createFromInternal((CoreLocationGeotriggerFeed) coreGeotriggerFeed);
          break;
        default:
          // Any other feed type throws rather than returning a partial or null result, so new feed
          // kinds must be added as cases.
          throw new UnsupportedOperationException("Conversion from CoreGeotriggerFeed " + coreGeotriggerFeed
              + " to GeotriggerFeed is not supported.");
      }
    }
    return geotriggerFeed;
  }

  /**
   * Converts native {@link CoreGeotriggerMonitor} to {@link GeotriggerMonitor}.
   *
   * @param coreGeotriggerMonitor the native geotriggerMonitor
   * @return public geotriggerMonitor
   */
  public static GeotriggerMonitor convertToPublic(CoreGeotriggerMonitor coreGeotriggerMonitor) {
    // Delegates directly; the monitor has no subtype dispatch here.
    return GeotriggerMonitor.createFromInternal(coreGeotriggerMonitor);
  }

  /**
   * Converts native {@link CoreGeotriggerNotificationInfo} to {@link GeotriggerNotificationInfo}.
   *
   * @param coreNotificationInfo the native GeotriggerNotificationInfo
   * @return public GeotriggerNotificationInfo
   */
  public static GeotriggerNotificationInfo convertToPublic(CoreGeotriggerNotificationInfo coreNotificationInfo) {
    // Null in gives null out; non-null input never yields null.
    GeotriggerNotificationInfo geotriggerNotificationInfo = null;
    if (coreNotificationInfo != null) {
      // Dispatch on the native object type before casting. Only fence notification infos have a
      // public form here.
      switch (coreNotificationInfo.getObjectType()) {
        case FENCEGEOTRIGGERNOTIFICATIONINFO:
          geotriggerNotificationInfo = FenceGeotriggerNotificationInfo.createFromInternal(
              (CoreFenceGeotriggerNotificationInfo) coreNotificationInfo);
          break;
        default:
          // Unhandled notification kinds throw, so callers see an exception rather than a silently
          // dropped notification.
          throw new UnsupportedOperationException("Conversion from CoreGeotriggerNotificationInfo "
              + coreNotificationInfo + " to GeotriggerNotificationInfo is not supported.");
      }
    }
    return geotriggerNotificationInfo;
  }

  /**
   * Converts native {@link CoreGeotriggersInfo} to {@link GeotriggersInfo}.
   *
   * @param coreGeotriggersInfo the native GeotriggersInfo
   * @return public GeotriggersInfo
   */
  public static GeotriggersInfo convertToPublic(CoreGeotriggersInfo coreGeotriggersInfo) {
    // Delegates directly with no null check in this class.
    return GeotriggersInfo.createFromInternal(coreGeotriggersInfo);
  }

  /**
   * Handles the conversion of a {@link CoreGlobeCameraController} object to a {@link GlobeCameraController} one.
   *
   * @param coreGlobeCameraController The core globe camera controller object to convert.
   * @return the converted object
   */
  public static GlobeCameraController convertToPublic(CoreGlobeCameraController coreGlobeCameraController) {
    return GlobeCameraController.createFromInternal(coreGlobeCameraController);
  }

  /**
   * Unlike the switch-based converters, this one neither checks for null nor dispatches on object
   * type here; it always hands the argument to Graphic.createFromInternal.
   */
  public static Graphic convertToPublic(CoreGraphic coreGraphic) {
    return Graphic.createFromInternal(coreGraphic);
  }

  /**
   * Converts native {@link CoreGraphicFenceParameters} to {@link GraphicFenceParameters}.
   *
   * @param coreGraphicFenceParameters the native GraphicFenceParameters
   * @return public GraphicFenceParameters
   */
  public static GraphicFenceParameters convertToPublic(CoreGraphicFenceParameters coreGraphicFenceParameters) {
    return GraphicFenceParameters.createFromInternal(coreGraphicFenceParameters);
  }

  /**
   * Handles conversion for a core GraphicsOverlay.
   *
   * @param coreGraphicsOverlay Core graphics overlay to convert.
   * @return public converted graphics overlay
   */
  public static GraphicsOverlay convertToPublic(CoreGraphicsOverlay coreGraphicsOverlay) {
    return GraphicsOverlay.createFromInternal(coreGraphicsOverlay);
  }

  /**
   * Converts native {@link CoreGraphicsOverlayFenceParameters} to {@link GraphicsOverlayFenceParameters}.
   *
   * @param coreGraphicsOverlayFenceParameters the native GraphicsOverlayFenceParameters
   * @return public GraphicsOverlayFenceParameters
   */
  public static GraphicsOverlayFenceParameters convertToPublic(
      CoreGraphicsOverlayFenceParameters coreGraphicsOverlayFenceParameters) {
    // Direct delegation; fence parameters of this kind have no subtype switch here, unlike
    // geotriggers and notification infos.
    return GraphicsOverlayFenceParameters.createFromInternal(coreGraphicsOverlayFenceParameters);
  }

  /**
   * Converts native {@link CoreGrid} to the matching {@link Grid} subtype.
   *
   * @param coreGrid the native Grid
   * @return public Grid
   */
  public static Grid convertToPublic(CoreGrid coreGrid) {
    // Java picks this overload from the declared type of the argument at compile time. A value
    // declared as CoreGrid comes here even when it is a CoreUTMGrid, and the switch below chooses
    // the concrete wrapper.
    Grid grid = null;
    if (coreGrid != null) {
      // Four grid kinds are supported. Each case casts to the native class named by its object
      // type, so the object type and the class must agree.
      switch (coreGrid.getObjectType()) {
        case LATITUDELONGITUDEGRID:
          grid = LatitudeLongitudeGrid.createFromInternal((CoreLatitudeLongitudeGrid) coreGrid);
          break;
        case UTMGRID:
          grid = UtmGrid.createFromInternal((CoreUTMGrid) coreGrid);
          break;
        case MGRSGRID:
          grid = MgrsGrid.createFromInternal((CoreMGRSGrid) coreGrid);
          break;
        case USNGGRID:
          grid = UsngGrid.createFromInternal((CoreUSNGGrid) coreGrid);
          break;
        default:
          // A grid type without a case throws, so a new native grid kind must be added here before
          // it can be returned.
          throw new UnsupportedOperationException("Conversion from CoreGrid " + coreGrid + " to Grid is not supported.");
      }
    }
    return grid;
  }

  /**
   * Handles conversion for core GroupLayer.
   *
   * @param coreGroupLayer Core group layer to convert.
   * @return public converted group layer
   */
  public static GroupLayer convertToPublic(CoreGroupLayer coreGroupLayer) {
    // Returns the GroupLayer wrapper directly. Any layer-kind dispatch is not done in this class.
    return GroupLayer.createFromInternal(coreGroupLayer);
  }

  /**
   * Handles conversion for core HatchFillSymbolLayer.
   *
   * @param internalObject A {@link CoreHatchFillSymbolLayer} object.
   * @return The {@link HatchFillSymbolLayer} equivalent.
   */
  public static HatchFillSymbolLayer convertToPublic(CoreHatchFillSymbolLayer internalObject) {
    return HatchFillSymbolLayer.createFromInternal(internalObject);
  }

  /**
   * Handles the conversion of a core HeatmapRenderer object to a {@link HeatmapRenderer} one.
   *
   * @param coreHeatmapRenderer The core HeatmapRenderer object to convert.
   * @return the converted object
   */
  public static HeatmapRenderer convertToPublic(CoreHeatmapRenderer coreHeatmapRenderer) {
    return HeatmapRenderer.createFromInternal(coreHeatmapRenderer);
  }

  /**
   * Converts native {@link CoreHistogramEqualizationStretchParameters} to {@link HistogramEqualizationStretchParameters}.
   *
   * @param coreHistogramEqualizationStretchParameters the native HistogramEqualizationStretchParameters
   * @return public HistogramEqualizationStretchParameters
   */
  public static HistogramEqualizationStretchParameters convertToPublic(
      CoreHistogramEqualizationStretchParameters coreHistogramEqualizationStretchParameters) {
    // Straight delegation; this class does no null handling for it.
    return HistogramEqualizationStretchParameters.createFromInternal(coreHistogramEqualizationStretchParameters);
  }

  /**
   * Converts native {@link CoreHorizontalVerticalTransformation} to {@link HorizontalVerticalTransformation}.
   *
   * @param coreHorizontalVerticalTransformation the native HorizontalVerticalTransformation
   * @return public HorizontalVerticalTransformation
   */
  public static HorizontalVerticalTransformation convertToPublic(
      CoreHorizontalVerticalTransformation coreHorizontalVerticalTransformation) {
    // Delegates directly with no type dispatch or null check here.
    return HorizontalVerticalTransformation.createFromInternal(coreHorizontalVerticalTransformation);
  }

  /**
   * Converts native {@link CoreHorizontalVerticalTransformationStep} to {@link HorizontalVerticalTransformationStep}.
   *
   * @param coreHorizontalVerticalTransformationStep the native HorizontalVerticalTransformationStep
   * @return public HorizontalVerticalTransformationStep
   */
  public static HorizontalVerticalTransformationStep convertToPublic(
      CoreHorizontalVerticalTransformationStep coreHorizontalVerticalTransformationStep) {
    return HorizontalVerticalTransformationStep.createFromInternal(coreHorizontalVerticalTransformationStep);
  }

  /**
   * Converts native {@link CoreIdInfo} to {@link IdInfo}.
   *
   * @param coreIdInfo the native IdInfo
   * @return public IdInfo
   */
  public static IdInfo convertToPublic(CoreIdInfo coreIdInfo) {
    // Null is the result only for a null argument.
    IdInfo idInfo = null;
    if (coreIdInfo != null) {
      // The base type and its two service-specific kinds each map to their own wrapper. A subtype
      // without a case does not fall back to the base IdInfo; it reaches the default and throws.
      switch (coreIdInfo.getObjectType()) {
        case IDINFO:
          // The base type passes the native object uncast, since no subtype is involved.
          idInfo = IdInfo.createFromInternal(coreIdInfo);
          break;
        case MAPSERVICELAYERIDINFO:
          idInfo = MapServiceLayerIdInfo.createFromInternal((CoreMapServiceLayerIdInfo) coreIdInfo);
          break;
        case FEATURESERVICELAYERIDINFO:
          idInfo = FeatureServiceLayerIdInfo.createFromInternal((CoreFeatureServiceLayerIdInfo) coreIdInfo);
          break;
        default:
          // Any other id info type throws rather than being wrapped as a plain IdInfo.
          throw new UnsupportedOperationException("Conversion from CoreIdInfo " + coreIdInfo +
              " to IdInfo is not supported.");
      }
    }
    return idInfo;
  }

  /**
   * Handles conversion for a core IdentifyGraphicsOverlayResult.
   *
   * @param coreIdentifyGraphicsOverlayResult Core identification graphics overlay result to convert.
   * @return public converted identify graphics overlay result
   */
  public static IdentifyGraphicsOverlayResult convertToPublic(
      CoreIdentifyGraphicsOverlayResult coreIdentifyGraphicsOverlayResult) {
    // Direct delegation; the result type is fixed by the overload, not by a runtime object type.
    return IdentifyGraphicsOverlayResult.createFromInternal(coreIdentifyGraphicsOverlayResult);
  }

  /**
   * Handles conversion for core IdentifyLayerResult.
   *
   * @param coreResult Core identification result
   * @return public IdentifyLayerResult
   */
  public static IdentifyLayerResult convertToPublic(CoreIdentifyLayerResult coreResult) {
    return IdentifyLayerResult.createFromInternal(coreResult);
  }

  /**
   * Converts native {@link CoreImageFrame} to {@link ImageFrame}.
   *
   * @param coreImageFrame the native ImageFrame
   * @return public ImageFrame
   */
  public static ImageFrame convertToPublic(CoreImageFrame coreImageFrame) {
    return ImageFrame.createFromInternal(coreImageFrame);
  }

  /**
   * Handles the conversion of a core image overlay object to a public image overlay object.
   *
   * @param coreImageOverlay The core image overlay object to convert.
   * @return the converted object
   */
  public static ImageOverlay convertToPublic(CoreImageOverlay coreImageOverlay) {
    return ImageOverlay.createFromInternal(coreImageOverlay);
  }

  /**
   * Converts native {@link CoreImageServiceRaster} to {@link ImageServiceRaster}.
   *
   * @param coreImageServiceRaster the native ImageServiceRaster
   * @return public ImageServiceRaster
   */
  public static ImageServiceRaster convertToPublic(CoreImageServiceRaster coreImageServiceRaster) {
    return ImageServiceRaster.createFromInternal(coreImageServiceRaster);
  }

  /**
   * Handles conversion for core ImmutablePart to public.
   *
   * @param coreImmutablePart Core immutable part to convert.
   * @return public converted part
   */
  public static ImmutablePart convertToPublic(CoreImmutablePart coreImmutablePart) {
    // Delegation only. Parts, part collections and point collections each have their own overload
    // chosen from the argument's declared type.
    return ImmutablePart.createFromInternal(coreImmutablePart);
  }

  /**
   * Handles conversion for core ImmutablePartCollection to public.
   *
   * @param coreImmutablePartCollection Core immutable part collection to convert.
   * @return public converted part collection
   */
  public static ImmutablePartCollection convertToPublic(CoreImmutablePartCollection coreImmutablePartCollection) {
    return ImmutablePartCollection.createFromInternal(coreImmutablePartCollection);
  }

  /**
   * Handles conversion for core ImmutablePointCollection to public.
   *
   * @param coreImmutablePointCollection Core immutable point collection to convert.
   * @return public converted point collection
   */
  public static ImmutablePointCollection convertToPublic(CoreImmutablePointCollection coreImmutablePointCollection) {
    return ImmutablePointCollection.createFromInternal(coreImmutablePointCollection);
  }

  /**
   * Handles conversion for core Incident to public.
   *
   * @param coreIncident Core incident to convert.
   * @return public converted incident
   */
  public static Incident convertToPublic(CoreIncident coreIncident) {
    return Incident.createFromInternal(coreIncident);
  }

  /**
   * Converts native {@link CoreInheritedDomain} to {@link InheritedDomain}.
   *
   * @param coreInheritedDomain the native InheritedDomain
   * @return public InheritedDomain
   */
  public static InheritedDomain convertToPublic(CoreInheritedDomain coreInheritedDomain) {
    return InheritedDomain.createFromInternal(coreInheritedDomain);
  }

  /**
   * Converts native {@link CoreIntegratedMeshLayer} to {@link IntegratedMeshLayer}.
   *
   * @param coreIntegratedMeshLayer the native IntegratedMeshLayer
   * @return public IntegratedMeshLayer
   */
  public static IntegratedMeshLayer convertToPublic(CoreIntegratedMeshLayer coreIntegratedMeshLayer) {
    // Delegates directly; the overload is fixed by the argument's declared type.
    return IntegratedMeshLayer.createFromInternal(coreIntegratedMeshLayer);
  }

  /**
   * Converts native {@link CoreInteractionConfiguration} to {@link InteractionConfiguration}.
   *
   * @param coreInteractionConfiguration the native InteractionConfiguration object
   * @return InteractionConfiguration object
   */
  public static InteractionConfiguration convertToPublic(CoreInteractionConfiguration coreInteractionConfiguration) {
    return InteractionConfiguration.createFromInternal(coreInteractionConfiguration);
  }

  /**
   * Converts {@link CoreItem} to an {@link Item}.
   *
   * @param coreItem core item
   * @return item
   */
  public static Item convertToPublic(CoreItem coreItem) {
    // Stays null only when coreItem is null.
    Item item = null;
    if (coreItem != null) {
      // Portal and local items are the only supported kinds. The cast in each case depends on the
      // object type matching the native class.
      switch (coreItem.getObjectType()) {
        case PORTALITEM:
          item = PortalItem.createFromInternal((CorePortalItem) coreItem);
          break;
        case LOCALITEM:
          item = LocalItem.createFromInternal((CoreLocalItem) coreItem);
          break;
        default:
          // Other item kinds throw, so every non-null result is either a PortalItem or a
          // LocalItem.
          throw new UnsupportedOperationException("Conversion from CoreItem " + coreItem + " to Item is not supported.");
      }
    }
    return item;
  }

  /**
   * Handles conversion for core ItemResourceCache.
   *
   * @param coreResourceCache Core resource cache to convert.
   * @return public converted resource cache
   */
  public static ItemResourceCache convertToPublic(CoreItemResourceCache coreResourceCache) {
    // Straight delegation with no null check in this class.
    return ItemResourceCache.createFromInternal(coreResourceCache);
  }

  /**
   * Converts native {@link CoreJob} to the matching {@link Job} subtype.
   *
   * @param coreJob the native Job
   * @return public Job
   */
  public static Job convertToPublic(CoreJob coreJob) {
    // Null in gives null out; every non-null job either matches a case or throws.
    Job job = null;
    if (coreJob != null) {
      // One case per concrete job kind. Each cast is valid only because the object type names that
      // native job class. A job kind added natively but missing here cannot be surfaced and throws
      // below.
      switch (coreJob.getObjectType()) {
        case GENERATEGEODATABASEJOB:
          job = GenerateGeodatabaseJob.createFromInternal((CoreGenerateGeodatabaseJob) coreJob);
          break;
        case SYNCGEODATABASEJOB:
          job = SyncGeodatabaseJob.createFromInternal((CoreSyncGeodatabaseJob) coreJob);
          break;
        case EXPORTTILECACHEJOB:
          job = ExportTileCacheJob.createFromInternal((CoreExportTileCacheJob) coreJob);
          break;
        case ESTIMATETILECACHESIZEJOB:
          job = EstimateTileCacheSizeJob.createFromInternal((CoreEstimateTileCacheSizeJob) coreJob);
          break;
        case GEOPROCESSINGJOB:
          job = GeoprocessingJob.createFromInternal((CoreGeoprocessingJob) coreJob);
          break;
        case GENERATEOFFLINEMAPJOB:
          job = GenerateOfflineMapJob.createFromInternal((CoreGenerateOfflineMapJob) coreJob);
          break;
        case EXPORTVECTORTILESJOB:
          job = ExportVectorTilesJob.createFromInternal((CoreExportVectorTilesJob) coreJob);
          break;
        case OFFLINEMAPSYNCJOB:
          job = OfflineMapSyncJob.createFromInternal((CoreOfflineMapSyncJob) coreJob);
          break;
        case DOWNLOADPREPLANNEDOFFLINEMAPJOB:
          job = DownloadPreplannedOfflineMapJob.createFromInternal((CoreDownloadPreplannedOfflineMapJob) coreJob);
          break;
        case UTILITYNETWORKVALIDATIONJOB:
          job = UtilityNetworkValidationJob.createFromInternal((CoreUtilityNetworkValidationJob) coreJob);
          break;
        default:
          // Concatenating the native job into the message calls its toString.
          throw new UnsupportedOperationException("Conversion from CoreJob " + coreJob +
              " to Job is not supported.");
      }
    }
    return job;
  }

  /**
   * Messages convert straight through without object-type dispatch, unlike
   * convertToPublic(CoreJob). There is no null check in this class.
   */
  public static Job.Message convertToPublic(CoreJobMessage coreJobMessage) {
    return Job.Message.createFromInternal(coreJobMessage);
  }

  /**
   * Converts native {@link CoreKMLColorStyle} to {@link KmlColorStyle}.
   *
   * @param coreKmlColorStyle the native KmlColorStyle
   * @return public KmlColorStyle
   */
  public static KmlColorStyle convertToPublic(CoreKMLColorStyle coreKmlColorStyle) {
    // Null stays null; a non-null style either converts to one of four subtypes or throws.
    KmlColorStyle kmlColorStyle = null;
    if (coreKmlColorStyle != null) {
      // Only line, icon, polygon and label styles are handled. Each cast relies on the object type
      // matching the native class.
      switch (coreKmlColorStyle.getObjectType()) {
        case KMLLINESTYLE:
          kmlColorStyle = KmlLineStyle.createFromInternal((CoreKMLLineStyle) coreKmlColorStyle);
          break;
        case KMLICONSTYLE:
          kmlColorStyle = KmlIconStyle.createFromInternal((CoreKMLIconStyle) coreKmlColorStyle);
          break;
        case KMLPOLYGONSTYLE:
          kmlColorStyle = KmlPolygonStyle.createFromInternal((CoreKMLPolygonStyle) coreKmlColorStyle);
          break;
        case KMLLABELSTYLE:
          kmlColorStyle = KmlLabelStyle.createFromInternal((CoreKMLLabelStyle) coreKmlColorStyle);
          break;
        default:
          // Any other color style kind throws instead of returning null.
          throw new UnsupportedOperationException("Conversion from CoreKMLColorStyle " + coreKmlColorStyle +
              " to KmlColorStyle is not supported.");
      }
    }
    return kmlColorStyle;
  }

  /**
   * Converts native {@link CoreKMLDataset} to {@link KmlDataset}.
   *
   * @param coreKmlDataset the native KmlDataset
   * @return public KmlDataset
   */
  public static KmlDataset convertToPublic(CoreKMLDataset coreKmlDataset) {
    // The KML dataset, document, folder, geometry and ground overlay converters below all delegate
    // directly. Only color styles dispatch on object type.
    return KmlDataset.createFromInternal(coreKmlDataset);
  }

  /**
   * Converts native {@link CoreKMLDocument} to {@link KmlDocument}.
   *
   * @param coreKmlDocument the native KmlDocument
   * @return public KmlDocument
   */
  public static KmlDocument convertToPublic(CoreKMLDocument coreKmlDocument) {
    return KmlDocument.createFromInternal(coreKmlDocument);
  }

  /**
   * Converts native {@link CoreKMLFolder} to {@link KmlFolder}.
   *
   * @param coreKmlFolder the native KmlFolder
   * @return public KmlFolder
   */
  public static KmlFolder convertToPublic(CoreKMLFolder coreKmlFolder) {
    return KmlFolder.createFromInternal(coreKmlFolder);
  }

  /**
   * Converts native {@link CoreKMLGeometry} to {@link KmlGeometry}.
   *
   * @param coreKmlGeometry the native KmlGeometry
   * @return public KmlGeometry
   */
  public static KmlGeometry convertToPublic(CoreKMLGeometry coreKmlGeometry) {
    return KmlGeometry.createFromInternal(coreKmlGeometry);
  }

  /**
   * Converts native {@link CoreKMLGroundOverlay} to {@link KmlGroundOverlay}.
   *
   * @param coreKmlGroundOverlay the native KmlGroundOverlay
   * @return public KmlGroundOverlay
   */
  public static KmlGroundOverlay convertToPublic(CoreKMLGroundOverlay coreKmlGroundOverlay) {
    return KmlGroundOverlay.createFromInternal(coreKmlGroundOverlay);
  }

}
