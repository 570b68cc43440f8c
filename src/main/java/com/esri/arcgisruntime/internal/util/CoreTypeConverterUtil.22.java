package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.arcade.ArcadeConsoleMessageContext;
import com.esri.arcgisruntime.arcade.ArcadeEvaluationResult;
import com.esri.arcgisruntime.arcade.ArcadeEvaluator;
import com.esri.arcgisruntime.arcade.ArcadeExpression;
import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureServiceInfo;
import com.esri.arcgisruntime.arcgisservices.ArcGISImageServiceInfo;
import com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceInfo;
import com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceSublayerInfo;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.Attachment;
import com.esri.arcgisruntime.data.CodedValue;
import com.esri.arcgisruntime.data.CodedValueDescription;
import com.esri.arcgisruntime.data.CodedValueDomain;
import com.esri.arcgisruntime.data.CodedValueDomainDescription;
import com.esri.arcgisruntime.data.Contingency;
import com.esri.arcgisruntime.data.ContingencyConstraintViolation;
import com.esri.arcgisruntime.data.ContingentAnyValue;
import com.esri.arcgisruntime.geoanalysis.Analysis;
import com.esri.arcgisruntime.geoanalysis.GeoElementLineOfSight;
import com.esri.arcgisruntime.geoanalysis.GeoElementViewshed;
import com.esri.arcgisruntime.geoanalysis.LocationDistanceMeasurement;
import com.esri.arcgisruntime.geoanalysis.LocationLineOfSight;
import com.esri.arcgisruntime.geoanalysis.LocationViewshed;
import com.esri.arcgisruntime.geometry.AngularUnit;
import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.internal.jni.CoreAnalysis;
import com.esri.arcgisruntime.internal.jni.CoreAnalysisOverlay;
import com.esri.arcgisruntime.internal.jni.CoreAngularUnit;
import com.esri.arcgisruntime.internal.jni.CoreAnnotationLayer;
import com.esri.arcgisruntime.internal.jni.CoreAnnotationSublayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeature;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureServiceInfo;
import com.esri.arcgisruntime.internal.jni.CoreArcGISImageServiceInfo;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapImageLayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapImageSublayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapServiceInfo;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapServiceSublayerInfo;
import com.esri.arcgisruntime.internal.jni.CoreArcGISSceneLayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISStreamService;
import com.esri.arcgisruntime.internal.jni.CoreArcGISStreamServiceFilter;
import com.esri.arcgisruntime.internal.jni.CoreArcGISStreamServiceInfo;
import com.esri.arcgisruntime.internal.jni.CoreArcGISSublayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISTiledElevationSource;
import com.esri.arcgisruntime.internal.jni.CoreArcGISTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISTiledSublayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISVectorTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreArcadeConsoleMessageContext;
import com.esri.arcgisruntime.internal.jni.CoreArcadeEvaluationResult;
import com.esri.arcgisruntime.internal.jni.CoreArcadeEvaluator;
import com.esri.arcgisruntime.internal.jni.CoreArcadeExpression;
import com.esri.arcgisruntime.internal.jni.CoreArcadeLabelExpression;
import com.esri.arcgisruntime.internal.jni.CoreAreaUnit;
import com.esri.arcgisruntime.internal.jni.CoreAttachment;
import com.esri.arcgisruntime.internal.jni.CoreAttachmentsPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreAttributeParameterValue;
import com.esri.arcgisruntime.internal.jni.CoreBackgroundGrid;
import com.esri.arcgisruntime.internal.jni.CoreBasemap;
import com.esri.arcgisruntime.internal.jni.CoreBasemapStyleParameters;
import com.esri.arcgisruntime.internal.jni.CoreBingMapsLayer;
import com.esri.arcgisruntime.internal.jni.CoreBlendRenderer;
import com.esri.arcgisruntime.internal.jni.CoreBookmark;
import com.esri.arcgisruntime.internal.jni.CoreCamera;
import com.esri.arcgisruntime.internal.jni.CoreCameraController;
import com.esri.arcgisruntime.internal.jni.CoreClassBreak;
import com.esri.arcgisruntime.internal.jni.CoreClassBreaksRenderer;
import com.esri.arcgisruntime.internal.jni.CoreClosestFacilityParameters;
import com.esri.arcgisruntime.internal.jni.CoreClosestFacilityResult;
import com.esri.arcgisruntime.internal.jni.CoreClosestFacilityRoute;
import com.esri.arcgisruntime.internal.jni.CoreClosestFacilityTaskInfo;
import com.esri.arcgisruntime.internal.jni.CoreClusteringFeatureReduction;
import com.esri.arcgisruntime.internal.jni.CoreCodedValue;
import com.esri.arcgisruntime.internal.jni.CoreCodedValueDescription;
import com.esri.arcgisruntime.internal.jni.CoreCodedValueDomain;
import com.esri.arcgisruntime.internal.jni.CoreCodedValueDomainDescription;
import com.esri.arcgisruntime.internal.jni.CoreColorRamp;
import com.esri.arcgisruntime.internal.jni.CoreColormap;
import com.esri.arcgisruntime.internal.jni.CoreColormapRenderer;
import com.esri.arcgisruntime.internal.jni.CoreCompositeSymbol;
import com.esri.arcgisruntime.internal.jni.CoreContingency;
import com.esri.arcgisruntime.internal.jni.CoreContingencyConstraintViolation;
import com.esri.arcgisruntime.internal.jni.CoreContingentAnyValue;
import com.esri.arcgisruntime.internal.jni.CoreGeoElementLineOfSight;
import com.esri.arcgisruntime.internal.jni.CoreGeoElementViewshed;
import com.esri.arcgisruntime.internal.jni.CoreGlobeCameraController;
import com.esri.arcgisruntime.internal.jni.CoreLocationDistanceMeasurement;
import com.esri.arcgisruntime.internal.jni.CoreLocationLineOfSight;
import com.esri.arcgisruntime.internal.jni.CoreLocationViewshed;
import com.esri.arcgisruntime.internal.jni.CoreMap;
import com.esri.arcgisruntime.internal.jni.CoreOrbitGeoElementCameraController;
import com.esri.arcgisruntime.internal.jni.CoreOrbitLocationCameraController;
import com.esri.arcgisruntime.internal.jni.CoreScene;
import com.esri.arcgisruntime.internal.jni.CoreSubtypeSublayer;
import com.esri.arcgisruntime.internal.jni.CoreTransformationMatrixCameraController;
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
import com.esri.arcgisruntime.layers.SubtypeSublayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.ArcGISScene;
import com.esri.arcgisruntime.mapping.ArcGISTiledElevationSource;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.BasemapStyleParameters;
import com.esri.arcgisruntime.mapping.Bookmark;
import com.esri.arcgisruntime.mapping.labeling.ArcadeLabelExpression;
import com.esri.arcgisruntime.mapping.popup.AttachmentsPopupElement;
import com.esri.arcgisruntime.mapping.reduction.ClusteringFeatureReduction;
import com.esri.arcgisruntime.mapping.view.AnalysisOverlay;
import com.esri.arcgisruntime.mapping.view.BackgroundGrid;
import com.esri.arcgisruntime.mapping.view.Camera;
import com.esri.arcgisruntime.mapping.view.CameraController;
import com.esri.arcgisruntime.mapping.view.GlobeCameraController;
import com.esri.arcgisruntime.mapping.view.OrbitGeoElementCameraController;
import com.esri.arcgisruntime.mapping.view.OrbitLocationCameraController;
import com.esri.arcgisruntime.mapping.view.TransformationMatrixCameraController;
import com.esri.arcgisruntime.raster.BlendRenderer;
import com.esri.arcgisruntime.raster.ColorRamp;
import com.esri.arcgisruntime.raster.Colormap;
import com.esri.arcgisruntime.raster.ColormapRenderer;
import com.esri.arcgisruntime.realtime.ArcGISStreamService;
import com.esri.arcgisruntime.realtime.ArcGISStreamServiceFilter;
import com.esri.arcgisruntime.realtime.ArcGISStreamServiceInfo;
import com.esri.arcgisruntime.symbology.ClassBreaksRenderer;
import com.esri.arcgisruntime.symbology.CompositeSymbol;
import com.esri.arcgisruntime.tasks.networkanalysis.AttributeParameterValue;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityResult;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityRoute;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityTaskInfo;

/**
 * Every method here is a static overload named convertToPublic, and Java picks the overload from
 * the declared type of the argument at compile time, not from the runtime class. A caller holding
 * a CoreArcGISSublayer reference reaches the type switch even when the object is a tiled sublayer.
 * A caller holding a CoreArcGISTiledSublayer reference skips the switch and goes straight to that
 * factory. Changing the declared type of a variable at a call site can therefore change which path
 * runs. The suppressed inspections flag the coupling that comes from pairing an internal and a
 * public type for each conversion in one class.
 */
@SuppressWarnings({"CyclicClassDependency", "OverlyCoupledClass"})
public final class CoreTypeConverterUtil {

  /**
   * Converts an {@link CoreAnalysis} to an {@link Analysis}.
   *
   * @param analysis internal {@link CoreAnalysis} object
   * @return {@link Analysis} or {@code null}
   */
  public static Analysis convertToPublic(CoreAnalysis analysis) {
    // This stays null only for a null argument, because every non-null input either matches a case
    // below or throws.
    Analysis returnObject = null;
    // A null argument returns null without touching the core object, so getObjectType is never
    // called on null.
    if (analysis != null) {
      // The switch relies on the object type reported by the core object. Each cast below holds
      // only if that tag agrees with the Java class of the object. A mismatch would surface as a
      // ClassCastException rather than as the UnsupportedOperationException in the default branch.
      switch (analysis.getObjectType()) {
        case LOCATIONVIEWSHED:
          // Each case hands the narrowed core object to the matching public factory, so the
          // returned Analysis has the concrete subclass for that tag. For example,
          // LOCATIONVIEWSHED yields a LocationViewshed.
          returnObject = LocationViewshed.createFromInternal((CoreLocationViewshed) analysis);
          break;
        case LOCATIONLINEOFSIGHT:
          returnObject = LocationLineOfSight.createFromInternal((CoreLocationLineOfSight) analysis);
          break;
        case GEOELEMENTVIEWSHED:
          returnObject = GeoElementViewshed.createFromInternal((CoreGeoElementViewshed) analysis);
          break;
        case GEOELEMENTLINEOFSIGHT:
          returnObject = GeoElementLineOfSight.createFromInternal((CoreGeoElementLineOfSight) analysis);
          break;
        case LOCATIONDISTANCEMEASUREMENT:
          returnObject = LocationDistanceMeasurement.createFromInternal((CoreLocationDistanceMeasurement) analysis);
          break;
        // Any analysis type without a case lands here. A new analysis kind therefore needs its own
        // case, or converting it fails at run time instead of returning null.
        default:
          // The message uses the string form of the core object, so the text shows whatever
          // toString gives for it.
          throw new UnsupportedOperationException("Conversion from CoreAnalysis " + analysis +
              " to Analysis is not supported.");
      }
    }
    // A non-null argument reaches this line only after one of the factories ran, so null here
    // means either a null argument or a null from that factory.
    return returnObject;
  }

  /**
   * Converts an {@link CoreAnalysisOverlay} to an {@link AnalysisOverlay}.
   *
   * @param overlay internal {@link CoreAnalysisOverlay} object
   * @return {@link AnalysisOverlay} or {@code null}
   */
  public static AnalysisOverlay convertToPublic(CoreAnalysisOverlay overlay) {
    // There is no null check here or in the other single-type overloads. What a null argument
    // yields is decided by the createFromInternal method of the public class, not by this utility.
    return AnalysisOverlay.createFromInternal(overlay);
  }

  /**
   * Converts a {@link CoreAngularUnit} to an {@link AngularUnit}.
   *
   * @param unit internal {@link CoreAngularUnit} object
   * @return {@link AngularUnit} or {@code null}
   */
  public static AngularUnit convertToPublic(CoreAngularUnit unit) {
    return AngularUnit.createFromInternal(unit);
  }

  /**
   * Converts a {@link CoreAnnotationLayer} to an {@link AnnotationLayer}.
   *
   * @param layer internal {@link CoreAnnotationLayer} object
   * @return {@link AnnotationLayer} or {@code null}
   */
  public static AnnotationLayer convertToPublic(CoreAnnotationLayer layer) {
    return AnnotationLayer.createFromInternal(layer);
  }

  /**
   * Converts a {@link CoreAnnotationSublayer} to an {@link AnnotationSublayer}.
   *
   * @param sublayer internal {@link CoreAnnotationSublayer} object
   * @return {@link AnnotationSublayer} or {@code null}
   */
  public static AnnotationSublayer convertToPublic(CoreAnnotationSublayer sublayer) {
    return AnnotationSublayer.createFromInternal(sublayer);
  }

  /**
   * Converts an {@link CoreArcGISFeature} to an {@link ArcGISFeature}.
   *
   * @param feature internal {@link CoreArcGISFeature} object
   * @return {@link ArcGISFeature} or {@code null}
   */
  public static ArcGISFeature convertToPublic(CoreArcGISFeature feature) {
    return ArcGISFeature.createFromInternal(feature);
  }

  /**
   * Converts a {@link CoreArcGISFeatureLayerInfo} to an {@link ArcGISFeatureLayerInfo}.
   *
   * @param info internal {@link CoreArcGISFeatureLayerInfo} object
   * @return {@link ArcGISFeatureLayerInfo} or {@code null}
   */
  public static ArcGISFeatureLayerInfo convertToPublic(CoreArcGISFeatureLayerInfo info) {
    return ArcGISFeatureLayerInfo.createFromInternal(info);
  }

  /**
   * Converts an {@link CoreArcGISFeatureServiceInfo} to an {@link ArcGISFeatureServiceInfo}.
   *
   * @param info internal {@link CoreArcGISFeatureServiceInfo} object
   * @return {@link ArcGISFeatureServiceInfo} or {@code null}
   */
  public static ArcGISFeatureServiceInfo convertToPublic(CoreArcGISFeatureServiceInfo info) {
    return ArcGISFeatureServiceInfo.createFromInternal(info);
  }

  /**
   * Converts an {@link CoreArcGISImageServiceInfo} to an {@link ArcGISImageServiceInfo}.
   *
   * @param info internal {@link CoreArcGISImageServiceInfo} object
   * @return {@link ArcGISImageServiceInfo} or {@code null}
   */
  public static ArcGISImageServiceInfo convertToPublic(CoreArcGISImageServiceInfo info) {
    return ArcGISImageServiceInfo.createFromInternal(info);
  }

  /**
   * Converts a {@link CoreMap} to an {@link ArcGISMap}.
   *
   * @param map internal {@link CoreMap} object
   * @return {@link ArcGISMap} or {@code null}
   */
  public static ArcGISMap convertToPublic(CoreMap map) {
    return ArcGISMap.createFromInternal(map);
  }

  /**
   * Converts a {@link CoreArcGISMapImageLayer} to an {@link ArcGISMapImageLayer}.
   *
   * @param layer internal {@link CoreArcGISMapImageLayer} object
   * @return {@link ArcGISMapImageLayer} or {@code null}
   */
  public static ArcGISMapImageLayer convertToPublic(CoreArcGISMapImageLayer layer) {
    return ArcGISMapImageLayer.createFromInternal(layer);
  }

  /**
   * Converts a {@link CoreArcGISMapImageSublayer} to an {@link ArcGISMapImageSublayer}.
   *
   * @param sublayer internal {@link CoreArcGISMapImageSublayer} object
   * @return {@link ArcGISMapImageSublayer} or {@code null}
   */
  public static ArcGISMapImageSublayer convertToPublic(CoreArcGISMapImageSublayer sublayer) {
    // This overload never goes through the type switch in the CoreArcGISSublayer overload. It
    // always builds an ArcGISMapImageSublayer from the argument as given.
    return ArcGISMapImageSublayer.createFromInternal(sublayer);
  }

  /**
   * Converts an {@link CoreArcGISMapServiceInfo} to an {@link ArcGISMapServiceInfo}.
   *
   * @param info internal {@link CoreArcGISMapServiceInfo} object
   * @return {@link ArcGISMapServiceInfo} or {@code null}
   */
  public static ArcGISMapServiceInfo convertToPublic(CoreArcGISMapServiceInfo info) {
    return ArcGISMapServiceInfo.createFromInternal(info);
  }

  /**
   * Converts an {@link CoreArcGISMapServiceSublayerInfo} to an {@link ArcGISMapServiceSublayerInfo}.
   *
   * @param info internal {@link CoreArcGISMapServiceSublayerInfo} object
   * @return {@link ArcGISMapServiceSublayerInfo} or {@code null}
   */
  public static ArcGISMapServiceSublayerInfo convertToPublic(CoreArcGISMapServiceSublayerInfo info) {
    return ArcGISMapServiceSublayerInfo.createFromInternal(info);
  }

  /**
   * Converts a {@link CoreScene} to an {@link ArcGISScene}.
   *
   * @param scene internal {@link CoreScene} object
   * @return {@link ArcGISScene} or {@code null}
   */
  public static ArcGISScene convertToPublic(CoreScene scene) {
    return ArcGISScene.createFromInternal(scene);
  }

  /**
   * Converts a {@link CoreArcGISSceneLayer} to an {@link ArcGISSceneLayer}.
   *
   * @param layer internal {@link CoreArcGISSceneLayer} object
   * @return {@link ArcGISSceneLayer} or {@code null}
   */
  public static ArcGISSceneLayer convertToPublic(CoreArcGISSceneLayer layer) {
    return ArcGISSceneLayer.createFromInternal(layer);
  }

  /**
   * Converts an {@link CoreArcGISStreamService} to an {@link ArcGISStreamService}.
   *
   * @param service internal {@link CoreArcGISStreamService} object
   * @return {@link ArcGISStreamService} or {@code null}
   */
  public static ArcGISStreamService convertToPublic(CoreArcGISStreamService service) {
    return ArcGISStreamService.createFromInternal(service);
  }

  /**
   * Converts an {@link CoreArcGISStreamServiceFilter} to an {@link ArcGISStreamServiceFilter}.
   *
   * @param filter internal {@link CoreArcGISStreamServiceFilter} object
   * @return {@link ArcGISStreamServiceFilter} or {@code null}
   */
  public static ArcGISStreamServiceFilter convertToPublic(CoreArcGISStreamServiceFilter filter) {
    return ArcGISStreamServiceFilter.createFromInternal(filter);
  }

  /**
   * Converts an {@link CoreArcGISStreamServiceInfo} to an {@link ArcGISStreamServiceInfo}.
   *
   * @param info internal {@link CoreArcGISStreamServiceInfo} object
   * @return {@link ArcGISStreamServiceInfo} or {@code null}
   */
  public static ArcGISStreamServiceInfo convertToPublic(CoreArcGISStreamServiceInfo info) {
    return ArcGISStreamServiceInfo.createFromInternal(info);
  }

  /**
   * Converts a {@link CoreArcGISSublayer} to an {@link ArcGISSublayer}.
   *
   * @param sublayer internal {@link CoreArcGISSublayer} object
   * @return {@link ArcGISSublayer} or {@code null}
   */
  public static ArcGISSublayer convertToPublic(CoreArcGISSublayer sublayer) {
    // This stays null only when the argument is null. Every other path either assigns a sublayer
    // or throws.
    ArcGISSublayer returnObject = null;
    if (sublayer != null) {
      // Three sublayer kinds are handled, and the tag decides which public class is built. The
      // cast under each case relies on the tag matching the Java class of the core object.
      switch (sublayer.getObjectType()) {
        case ARCGISMAPIMAGESUBLAYER:
          // This is the same factory that the CoreArcGISMapImageSublayer overload calls, so both
          // routes give the same public type for a map image sublayer.
          returnObject = ArcGISMapImageSublayer.createFromInternal(
              (CoreArcGISMapImageSublayer) sublayer);
          break;
        case ARCGISTILEDSUBLAYER:
          // This matches the direct CoreArcGISTiledSublayer overload, so a tiled sublayer converts
          // the same way whichever declared type the caller holds.
          returnObject = ArcGISTiledSublayer.createFromInternal(
              (CoreArcGISTiledSublayer) sublayer);
          break;
        case SUBTYPESUBLAYER:
          // SubtypeSublayer has no dedicated overload in this class, so this case is the only
          // conversion here that produces one.
          returnObject = SubtypeSublayer.createFromInternal(
              (CoreSubtypeSublayer) sublayer);
          break;
        // Any other sublayer tag throws. A new sublayer kind needs a case here before it can be
        // converted through this overload, even if it has a direct overload of its own.
        default:
          throw new UnsupportedOperationException("Conversion from CoreArcGISSublayer " + sublayer +
              " to ArcGISSublayer is not supported.");
      }
    }
    return returnObject;
  }

  /**
   * Converts an {@link CoreArcGISTiledElevationSource} to an {@link ArcGISTiledElevationSource}.
   *
   * @param source internal {@link CoreArcGISTiledElevationSource} object
   * @return {@link ArcGISTiledElevationSource} or {@code null}
   */
  public static ArcGISTiledElevationSource convertToPublic(CoreArcGISTiledElevationSource source) {
    return ArcGISTiledElevationSource.createFromInternal(source);
  }

  /**
   * Converts a {@link CoreArcGISTiledLayer} to an {@link ArcGISTiledLayer}.
   *
   * @param layer internal {@link CoreArcGISTiledLayer} object
   * @return {@link ArcGISTiledLayer} or {@code null}
   */
  public static ArcGISTiledLayer convertToPublic(CoreArcGISTiledLayer layer) {
    return ArcGISTiledLayer.createFromInternal(layer);
  }

  /**
   * Converts a {@link CoreArcGISTiledSublayer} to an {@link ArcGISTiledSublayer}.
   *
   * @param sublayer internal {@link CoreArcGISTiledSublayer} object
   * @return {@link ArcGISTiledSublayer} or {@code null}
   */
  public static ArcGISTiledSublayer convertToPublic(CoreArcGISTiledSublayer sublayer) {
    // This direct route bypasses the switch, so no tag check happens. The argument is trusted to
    // be a tiled sublayer by its static type alone.
    return ArcGISTiledSublayer.createFromInternal(sublayer);
  }

  /**
   * Converts a {@link CoreArcGISVectorTiledLayer} to an {@link ArcGISVectorTiledLayer}.
   *
   * @param layer internal {@link CoreArcGISVectorTiledLayer} object
   * @return {@link ArcGISVectorTiledLayer} or {@code null}
   */
  public static ArcGISVectorTiledLayer convertToPublic(CoreArcGISVectorTiledLayer layer) {
    return ArcGISVectorTiledLayer.createFromInternal(layer);
  }

  /**
   * Converts a {@link CoreArcadeConsoleMessageContext} to an {@link ArcadeConsoleMessageContext}.
   *
   * @param context internal {@link CoreArcadeConsoleMessageContext} object
   * @return {@link ArcadeConsoleMessageContext} or {@code null}
   */
  public static ArcadeConsoleMessageContext convertToPublic(CoreArcadeConsoleMessageContext context) {
    return ArcadeConsoleMessageContext.createFromInternal(context);
  }

  /**
   * Converts a {@link CoreArcadeEvaluationResult} to an {@link ArcadeEvaluationResult}.
   *
   * @param result internal {@link CoreArcadeEvaluationResult} object
   * @return {@link ArcadeEvaluationResult} or {@code null}
   */
  public static ArcadeEvaluationResult convertToPublic(CoreArcadeEvaluationResult result) {
    return ArcadeEvaluationResult.createFromInternal(result);
  }

  /**
   * Converts a {@link CoreArcadeEvaluator} to an {@link ArcadeEvaluator}.
   *
   * @param evaluator internal {@link CoreArcadeEvaluator} object
   * @return {@link ArcadeEvaluator} or {@code null}
   */
  public static ArcadeEvaluator convertToPublic(CoreArcadeEvaluator evaluator) {
    return ArcadeEvaluator.createFromInternal(evaluator);
  }

  /**
   * Converts a {@link CoreArcadeExpression} to an {@link ArcadeExpression}.
   *
   * @param expression internal {@link CoreArcadeExpression} object
   * @return {@link ArcadeExpression} or {@code null}
   */
  public static ArcadeExpression convertToPublic(CoreArcadeExpression expression) {
    return ArcadeExpression.createFromInternal(expression);
  }

  /**
   * Converts a {@link CoreArcadeLabelExpression} to an {@link ArcadeLabelExpression}.
   *
   * @param expression internal {@link CoreArcadeLabelExpression} object
   * @return {@link ArcadeLabelExpression} or {@code null}
   */
  public static ArcadeLabelExpression convertToPublic(CoreArcadeLabelExpression expression) {
    return ArcadeLabelExpression.createFromInternal(expression);
  }

  /**
   * Converts a {@link CoreAreaUnit} to an {@link AreaUnit}.
   *
   * @param unit internal {@link CoreAreaUnit} object
   * @return {@link AreaUnit} or {@code null}
   */
  public static AreaUnit convertToPublic(CoreAreaUnit unit) {
    return AreaUnit.createFromInternal(unit);
  }

  /**
   * Converts an {@link CoreAttachment} to an {@link Attachment}.
   *
   * @param attachment internal {@link CoreAttachment} object
   * @return {@link Attachment} or {@code null}
   */
  public static Attachment convertToPublic(CoreAttachment attachment) {
    return Attachment.createFromInternal(attachment);
  }

  /**
   * Converts an {@link CoreAttachmentsPopupElement} to an {@link AttachmentsPopupElement}.
   *
   * @param attachmentsPopupElement internal {@link CoreAttachmentsPopupElement} object
   * @return {@link AttachmentsPopupElement} or {@code null}
   */
  public static AttachmentsPopupElement convertToPublic(CoreAttachmentsPopupElement attachmentsPopupElement) {
    return AttachmentsPopupElement.createFromInternal(attachmentsPopupElement);
  }

  /**
   * Converts an {@link CoreAttributeParameterValue} to an {@link AttributeParameterValue}.
   *
   * @param parameterValue internal {@link CoreAttributeParameterValue} object
   * @return {@link AttributeParameterValue} or {@code null}
   */
  public static AttributeParameterValue convertToPublic(CoreAttributeParameterValue parameterValue) {
    return AttributeParameterValue.createFromInternal(parameterValue);
  }

  /**
   * Converts a {@link CoreBackgroundGrid} to a {@link BackgroundGrid}.
   *
   * @param grid internal {@link CoreBackgroundGrid} object
   * @return {@link BackgroundGrid} or {@code null}
   */
  public static BackgroundGrid convertToPublic(CoreBackgroundGrid grid) {
    return BackgroundGrid.createFromInternal(grid);
  }

  /**
   * Converts a {@link CoreBasemap} to a {@link Basemap}.
   *
   * @param basemap internal {@link CoreBasemap} object
   * @return {@link Basemap} or {@code null}
   */
  public static Basemap convertToPublic(CoreBasemap basemap) {
    return Basemap.createFromInternal(basemap);
  }

  /**
   * Converts a {@link CoreBasemapStyleParameters} to a {@link BasemapStyleParameters}.
   *
   * @param params internal {@link CoreBasemapStyleParameters} object
   * @return {@link BasemapStyleParameters}
   */
  public static BasemapStyleParameters convertToPublic(CoreBasemapStyleParameters params) {
    // The argument is passed through unchanged. Unlike some overloads above, the Javadoc here
    // promises no null result, and whether one can occur rests entirely on the factory.
    return BasemapStyleParameters.createFromInternal(params);
  }

  /**
   * Converts a {@link CoreBingMapsLayer} to a {@link BingMapsLayer}.
   *
   * @param layer internal {@link CoreBingMapsLayer} object
   * @return {@link BingMapsLayer}
   */
  public static BingMapsLayer convertToPublic(CoreBingMapsLayer layer) {
    return BingMapsLayer.createFromInternal(layer);
  }

  /**
   * Converts a {@link CoreBlendRenderer} to a {@link BlendRenderer}.
   *
   * @param renderer internal {@link CoreBlendRenderer} object
   * @return {@link BlendRenderer}
   */
  public static BlendRenderer convertToPublic(CoreBlendRenderer renderer) {
    return BlendRenderer.createFromInternal(renderer);
  }

  /**
   * Converts a {@link CoreBookmark} to a {@link Bookmark}.
   *
   * @param bookmark internal {@link CoreBookmark} object
   * @return {@link Bookmark}
   */
  public static Bookmark convertToPublic(CoreBookmark bookmark) {
    return Bookmark.createFromInternal(bookmark);
  }

  /**
   * Converts a {@link CoreCamera} to a {@link Camera}.
   *
   * @param camera internal {@link CoreCamera} object
   * @return {@link Camera} or {@code null}
   */
  public static Camera convertToPublic(CoreCamera camera) {
    return Camera.createFromInternal(camera);
  }

  /**
   * Converts a {@link CoreCameraController} to a {@link CameraController}.
   *
   * @param controller internal {@link CoreCameraController} object
   * @return {@link CameraController} or {@code null}
   */
  public static CameraController convertToPublic(CoreCameraController controller) {
    // This stays null only when the controller is null. Every non-null controller is either
    // converted or rejected with an exception.
    CameraController returnObject = null;
    if (controller != null) {
      // Four controller kinds are handled. As with the other switches, each cast is valid only
      // while the reported tag matches the Java class of the core controller.
      switch (controller.getObjectType()) {
        case GLOBECAMERACONTROLLER:
          // A globe controller maps to a GlobeCameraController. The cast narrows the reference so
          // that the factory for that class can accept it.
          returnObject = GlobeCameraController.createFromInternal((CoreGlobeCameraController) controller);
          break;
        case ORBITGEOELEMENTCAMERACONTROLLER:
          // The cast wraps onto the next line only for width. The argument is still the controller
          // narrowed to CoreOrbitGeoElementCameraController.
          returnObject = OrbitGeoElementCameraController.createFromInternal((CoreOrbitGeoElementCameraController)
              controller);
          break;
        case ORBITLOCATIONCAMERACONTROLLER:
          returnObject = OrbitLocationCameraController.createFromInternal((CoreOrbitLocationCameraController)
              controller);
          break;
        case TRANSFORMATIONMATRIXCAMERACONTROLLER:
          // The opening parenthesis before the line break belongs to the cast. The argument is the
          // controller narrowed to CoreTransformationMatrixCameraController.
          returnObject = TransformationMatrixCameraController.createFromInternal((
              CoreTransformationMatrixCameraController) controller);
          break;
        // Any other controller tag throws. Adding a controller type to the core without a case
        // here makes conversion fail at run time.
        default:
          throw new UnsupportedOperationException("Conversion from CoreCameraController " + controller +
              " to CameraController is not supported.");
      }
    }
    // The result is either the converted controller or null for a null argument. An unsupported
    // tag never reaches this line.
    return returnObject;
  }

  /**
   * Converts a {@link CoreClassBreaksRenderer} to a {@link ClassBreaksRenderer}.
   *
   * @param renderer internal {@link CoreClassBreaksRenderer} object
   * @return {@link ClassBreaksRenderer}
   */
  public static ClassBreaksRenderer convertToPublic(CoreClassBreaksRenderer renderer) {
    return ClassBreaksRenderer.createFromInternal(renderer);
  }

  /**
   * Converts a {@link CoreClassBreak} to a {@link ClassBreaksRenderer.ClassBreak}.
   *
   * @param ccb internal {@link CoreClassBreak} object
   * @return {@link ClassBreaksRenderer.ClassBreak}
   */
  public static ClassBreaksRenderer.ClassBreak convertToPublic(CoreClassBreak ccb) {
    // ClassBreak is nested inside ClassBreaksRenderer, so its factory is reached through the
    // renderer class even though a single break is converted here.
    return ClassBreaksRenderer.ClassBreak.createFromInternal(ccb);
  }

  /**
   * Converts an {@link CoreClosestFacilityParameters} to a {@link ClosestFacilityParameters}.
   *
   * @param parameters internal {@link CoreClosestFacilityParameters} object
   * @return {@link ClosestFacilityParameters} or {@code null}
   */
  public static ClosestFacilityParameters convertToPublic(CoreClosestFacilityParameters parameters) {
    return ClosestFacilityParameters.createFromInternal(parameters);
  }

  /**
   * Converts an {@link CoreClosestFacilityResult} to a {@link ClosestFacilityResult}.
   *
   * @param result internal {@link CoreClosestFacilityResult} object
   * @return {@link ClosestFacilityResult} or {@code null}
   */
  public static ClosestFacilityResult convertToPublic(CoreClosestFacilityResult result) {
    return ClosestFacilityResult.createFromInternal(result);
  }

  /**
   * Converts an {@link CoreClosestFacilityRoute} to a {@link ClosestFacilityRoute}.
   *
   * @param route internal {@link CoreClosestFacilityRoute} object
   * @return {@link ClosestFacilityRoute} or {@code null}
   */
  public static ClosestFacilityRoute convertToPublic(CoreClosestFacilityRoute route) {
    return ClosestFacilityRoute.createFromInternal(route);
  }

  /**
   * Converts an {@link CoreClosestFacilityTaskInfo} to a {@link ClosestFacilityTaskInfo}.
   *
   * @param info internal {@link CoreClosestFacilityTaskInfo} object
   * @return {@link ClosestFacilityTaskInfo} or {@code null}
   */
  public static ClosestFacilityTaskInfo convertToPublic(CoreClosestFacilityTaskInfo info) {
    return ClosestFacilityTaskInfo.createFromInternal(info);
  }

  /**
   * Converts a {@link CoreClusteringFeatureReduction} to a {@link ClusteringFeatureReduction}.
   *
   * @param reduction internal {@link CoreClusteringFeatureReduction}
   * @return {@link ClusteringFeatureReduction} or {@code null}
   */
  public static ClusteringFeatureReduction convertToPublic(CoreClusteringFeatureReduction reduction) {
    return ClusteringFeatureReduction.createFromInternal(reduction);
  }

  /**
   * Converts a {@link CoreCodedValue} to a {@link CodedValue}.
   *
   * @param coreCodedValue internal {@link CoreCodedValue} object
   * @return {@link CodedValue} or {@code null}
   */
  public static CodedValue convertToPublic(CoreCodedValue coreCodedValue) {
    return CodedValue.createFromInternal(coreCodedValue);
  }

  /**
   * Converts a {@link CoreCodedValueDescription} to a {@link CodedValueDescription}.
   *
   * @param coreCodedValueDescription internal {@link CoreCodedValueDescription} object
   * @return {@link CodedValueDescription} or {@code null}
   */
  public static CodedValueDescription convertToPublic(CoreCodedValueDescription coreCodedValueDescription) {
    return CodedValueDescription.createFromInternal(coreCodedValueDescription);
  }

  /**
   * Converts a {@link CoreCodedValueDomain} to a {@link CodedValueDomain}.
   *
   * @param coreCodedValueDomain internal {@link CoreCodedValueDomain} object
   * @return {@link CodedValueDomain} or {@code null}
   */
  public static CodedValueDomain convertToPublic(CoreCodedValueDomain coreCodedValueDomain) {
    return CodedValueDomain.createFromInternal(coreCodedValueDomain);
  }

  /**
   * Converts a {@link CoreCodedValueDomainDescription} to a {@link CodedValueDomainDescription}.
   *
   * @param coreCodedValueDomainDescription internal {@link CoreCodedValueDomainDescription} object
   * @return {@link CodedValueDomainDescription} or {@code null}
   */
  public static CodedValueDomainDescription convertToPublic(
      CoreCodedValueDomainDescription coreCodedValueDomainDescription) {
    // The parameter list wraps only for width. The argument is handed to the factory as is, with
    // no check of its own.
    return CodedValueDomainDescription.createFromInternal(coreCodedValueDomainDescription);
  }

  /**
   * Converts a {@link CoreColorRamp} to a {@link ColorRamp}.
   *
   * @param colorRamp internal {@link CoreColorRamp} object
   * @return {@link ColorRamp}
   */
  public static ColorRamp convertToPublic(CoreColorRamp colorRamp) {
    return ColorRamp.createFromInternal(colorRamp);
  }

  /**
   * Converts a {@link CoreColormap} to a {@link Colormap}.
   *
   * @param colormap internal {@link CoreColormap} object
   * @return {@link Colormap}
   */
  public static Colormap convertToPublic(CoreColormap colormap) {
    return Colormap.createFromInternal(colormap);
  }

  /**
   * Converts a {@link CoreColormapRenderer} to a {@link ColormapRenderer}.
   *
   * @param renderer internal {@link CoreColormapRenderer} object
   * @return {@link ColormapRenderer}
   */
  public static ColormapRenderer convertToPublic(CoreColormapRenderer renderer) {
    return ColormapRenderer.createFromInternal(renderer);
  }

  /**
   * Converts a {@link CoreCompositeSymbol} to a {@link CompositeSymbol}.
   *
   * @param compositeSymbol internal {@link CoreCompositeSymbol} object
   * @return {@link CompositeSymbol}
   */
  public static CompositeSymbol convertToPublic(CoreCompositeSymbol compositeSymbol) {
    return CompositeSymbol.createFromInternal(compositeSymbol);
  }

  /**
   * Converts a {@link CoreContingency} to a {@link Contingency}.
   *
   * @param coreContingency internal {@link CoreContingency}
   * @return {@link Contingency} or {@code null}
   */
  public static Contingency convertToPublic(CoreContingency coreContingency) {
    return Contingency.createFromInternal(coreContingency);
  }

  /**
   * Converts a {@link CoreContingencyConstraintViolation} to a {@link ContingencyConstraintViolation}.
   *
   * @param coreContingencyConstraintViolation internal {@link CoreContingencyConstraintViolation}
   * @return {@link ContingencyConstraintViolation} or {@code null}
   */
  public static ContingencyConstraintViolation convertToPublic(
      CoreContingencyConstraintViolation coreContingencyConstraintViolation) {
    return ContingencyConstraintViolation.createFromInternal(coreContingencyConstraintViolation);
  }

  /**
   * Converts a {@link CoreContingentAnyValue} to a {@link ContingentAnyValue}.
   *
   * @param contingentAnyValue internal {@link CoreContingentAnyValue}
   * @return {@link ContingentAnyValue} or {@code null}
   */
  public static ContingentAnyValue convertToPublic(CoreContingentAnyValue contingentAnyValue) {
    return ContingentAnyValue.createFromInternal(contingentAnyValue);
  }

}
