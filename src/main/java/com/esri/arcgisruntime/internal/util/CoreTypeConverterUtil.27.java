package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.License;
import com.esri.arcgisruntime.LicenseInfo;
import com.esri.arcgisruntime.LicenseResult;
import com.esri.arcgisruntime.arcgisservices.LabelDefinition;
import com.esri.arcgisruntime.arcgisservices.LabelingInfo;
import com.esri.arcgisruntime.arcgisservices.LayerTimeInfo;
import com.esri.arcgisruntime.arcgisservices.LevelOfDetail;
import com.esri.arcgisruntime.data.LocalFeatureEdit;
import com.esri.arcgisruntime.data.LocalFeatureEditsResult;
import com.esri.arcgisruntime.geometry.LineSegment;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.internal.jni.CoreAnnotationLayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapImageLayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISSceneLayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISVectorTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreArcadeLabelExpression;
import com.esri.arcgisruntime.internal.jni.CoreBingMapsLayer;
import com.esri.arcgisruntime.internal.jni.CoreDimensionLayer;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityLayer;
import com.esri.arcgisruntime.internal.jni.CoreENCLayer;
import com.esri.arcgisruntime.internal.jni.CoreFeatureCollectionLayer;
import com.esri.arcgisruntime.internal.jni.CoreFeatureLayer;
import com.esri.arcgisruntime.internal.jni.CoreGroupLayer;
import com.esri.arcgisruntime.internal.jni.CoreImageTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreIntegratedMeshLayer;
import com.esri.arcgisruntime.internal.jni.CoreKMLDocument;
import com.esri.arcgisruntime.internal.jni.CoreKMLFolder;
import com.esri.arcgisruntime.internal.jni.CoreKMLGroundOverlay;
import com.esri.arcgisruntime.internal.jni.CoreKMLIcon;
import com.esri.arcgisruntime.internal.jni.CoreKMLIconStyle;
import com.esri.arcgisruntime.internal.jni.CoreKMLImageCoordinate;
import com.esri.arcgisruntime.internal.jni.CoreKMLLabelStyle;
import com.esri.arcgisruntime.internal.jni.CoreKMLLayer;
import com.esri.arcgisruntime.internal.jni.CoreKMLLineStyle;
import com.esri.arcgisruntime.internal.jni.CoreKMLNetworkLink;
import com.esri.arcgisruntime.internal.jni.CoreKMLNode;
import com.esri.arcgisruntime.internal.jni.CoreKMLPhotoOverlay;
import com.esri.arcgisruntime.internal.jni.CoreKMLPlacemark;
import com.esri.arcgisruntime.internal.jni.CoreKMLPolygonStyle;
import com.esri.arcgisruntime.internal.jni.CoreKMLScreenOverlay;
import com.esri.arcgisruntime.internal.jni.CoreKMLStyle;
import com.esri.arcgisruntime.internal.jni.CoreKMLTour;
import com.esri.arcgisruntime.internal.jni.CoreKMLViewpoint;
import com.esri.arcgisruntime.internal.jni.CoreLabelAngle;
import com.esri.arcgisruntime.internal.jni.CoreLabelDefinition;
import com.esri.arcgisruntime.internal.jni.CoreLabelExpression;
import com.esri.arcgisruntime.internal.jni.CoreLabelStackSeparator;
import com.esri.arcgisruntime.internal.jni.CoreLabelingInfo;
import com.esri.arcgisruntime.internal.jni.CoreLatitudeLongitudeGrid;
import com.esri.arcgisruntime.internal.jni.CoreLayer;
import com.esri.arcgisruntime.internal.jni.CoreLayerFloorDefinition;
import com.esri.arcgisruntime.internal.jni.CoreLayerSceneProperties;
import com.esri.arcgisruntime.internal.jni.CoreLayerTimeInfo;
import com.esri.arcgisruntime.internal.jni.CoreLayerViewState;
import com.esri.arcgisruntime.internal.jni.CoreLegendInfo;
import com.esri.arcgisruntime.internal.jni.CoreLevelLayerDefinition;
import com.esri.arcgisruntime.internal.jni.CoreLevelOfDetail;
import com.esri.arcgisruntime.internal.jni.CoreLicense;
import com.esri.arcgisruntime.internal.jni.CoreLicenseInfo;
import com.esri.arcgisruntime.internal.jni.CoreLicenseResult;
import com.esri.arcgisruntime.internal.jni.CoreLineSegment;
import com.esri.arcgisruntime.internal.jni.CoreLinearUnit;
import com.esri.arcgisruntime.internal.jni.CoreLoadSettings;
import com.esri.arcgisruntime.internal.jni.CoreLocalFeatureEdit;
import com.esri.arcgisruntime.internal.jni.CoreLocalFeatureEditsResult;
import com.esri.arcgisruntime.internal.jni.CoreLocalItem;
import com.esri.arcgisruntime.internal.jni.CoreMobileBasemapLayer;
import com.esri.arcgisruntime.internal.jni.CoreOGC3DTilesLayer;
import com.esri.arcgisruntime.internal.jni.CoreOpenStreetMapLayer;
import com.esri.arcgisruntime.internal.jni.CorePointCloudLayer;
import com.esri.arcgisruntime.internal.jni.CoreRasterLayer;
import com.esri.arcgisruntime.internal.jni.CoreServiceImageTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreSimpleLabelExpression;
import com.esri.arcgisruntime.internal.jni.CoreSubtypeFeatureLayer;
import com.esri.arcgisruntime.internal.jni.CoreUnknownLayer;
import com.esri.arcgisruntime.internal.jni.CoreUnsupportedLayer;
import com.esri.arcgisruntime.internal.jni.CoreWMSLayer;
import com.esri.arcgisruntime.internal.jni.CoreWMTSLayer;
import com.esri.arcgisruntime.internal.jni.CoreWebTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreWebmapLabelExpression;
import com.esri.arcgisruntime.layers.AnnotationLayer;
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer;
import com.esri.arcgisruntime.layers.ArcGISSceneLayer;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer;
import com.esri.arcgisruntime.layers.BingMapsLayer;
import com.esri.arcgisruntime.layers.DimensionLayer;
import com.esri.arcgisruntime.layers.DynamicEntityLayer;
import com.esri.arcgisruntime.layers.EncLayer;
import com.esri.arcgisruntime.layers.FeatureCollectionLayer;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.GroupLayer;
import com.esri.arcgisruntime.layers.ImageTiledLayer;
import com.esri.arcgisruntime.layers.IntegratedMeshLayer;
import com.esri.arcgisruntime.layers.KmlLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.layers.LegendInfo;
import com.esri.arcgisruntime.layers.MobileBasemapLayer;
import com.esri.arcgisruntime.layers.Ogc3DTilesLayer;
import com.esri.arcgisruntime.layers.OpenStreetMapLayer;
import com.esri.arcgisruntime.layers.PointCloudLayer;
import com.esri.arcgisruntime.layers.RasterLayer;
import com.esri.arcgisruntime.layers.ServiceImageTiledLayer;
import com.esri.arcgisruntime.layers.SubtypeFeatureLayer;
import com.esri.arcgisruntime.layers.UnknownLayer;
import com.esri.arcgisruntime.layers.UnsupportedLayer;
import com.esri.arcgisruntime.layers.WebTiledLayer;
import com.esri.arcgisruntime.layers.WmsLayer;
import com.esri.arcgisruntime.layers.WmtsLayer;
import com.esri.arcgisruntime.mapping.LoadSettings;
import com.esri.arcgisruntime.mapping.LocalItem;
import com.esri.arcgisruntime.mapping.floor.LayerFloorDefinition;
import com.esri.arcgisruntime.mapping.floor.LevelLayerDefinition;
import com.esri.arcgisruntime.mapping.labeling.ArcadeLabelExpression;
import com.esri.arcgisruntime.mapping.labeling.LabelAngle;
import com.esri.arcgisruntime.mapping.labeling.LabelExpression;
import com.esri.arcgisruntime.mapping.labeling.LabelStackSeparator;
import com.esri.arcgisruntime.mapping.labeling.SimpleLabelExpression;
import com.esri.arcgisruntime.mapping.labeling.WebmapLabelExpression;
import com.esri.arcgisruntime.mapping.view.LatitudeLongitudeGrid;
import com.esri.arcgisruntime.mapping.view.LayerSceneProperties;
import com.esri.arcgisruntime.mapping.view.LayerViewState;
import com.esri.arcgisruntime.ogc.kml.KmlDocument;
import com.esri.arcgisruntime.ogc.kml.KmlFolder;
import com.esri.arcgisruntime.ogc.kml.KmlGroundOverlay;
import com.esri.arcgisruntime.ogc.kml.KmlIcon;
import com.esri.arcgisruntime.ogc.kml.KmlIconStyle;
import com.esri.arcgisruntime.ogc.kml.KmlImageCoordinate;
import com.esri.arcgisruntime.ogc.kml.KmlLabelStyle;
import com.esri.arcgisruntime.ogc.kml.KmlLineStyle;
import com.esri.arcgisruntime.ogc.kml.KmlNetworkLink;
import com.esri.arcgisruntime.ogc.kml.KmlNode;
import com.esri.arcgisruntime.ogc.kml.KmlPhotoOverlay;
import com.esri.arcgisruntime.ogc.kml.KmlPlacemark;
import com.esri.arcgisruntime.ogc.kml.KmlPolygonStyle;
import com.esri.arcgisruntime.ogc.kml.KmlScreenOverlay;
import com.esri.arcgisruntime.ogc.kml.KmlStyle;
import com.esri.arcgisruntime.ogc.kml.KmlTour;
import com.esri.arcgisruntime.ogc.kml.KmlViewpoint;

// Static overloads of convertToPublic that turn internal core objects into their public counterparts,
// delegating to each public type's createFromInternal method.
public final class CoreTypeConverterUtil {

  /**
   * {@link KmlIcon}
   */
  public static KmlIcon convertToPublic(CoreKMLIcon coreKmlIcon) {
    // Each single-type overload passes its argument straight to the public type's
    // createFromInternal. How a null argument is handled is left entirely to that factory.
    return KmlIcon.createFromInternal(coreKmlIcon);
  }

  /**
   * {@link KmlIconStyle}
   */
  public static KmlIconStyle convertToPublic(CoreKMLIconStyle coreKmlIconStyle) {
    return KmlIconStyle.createFromInternal(coreKmlIconStyle);
  }

  /**
   * {@link KmlImageCoordinate}
   */
  public static KmlImageCoordinate convertToPublic(CoreKMLImageCoordinate coreKmlImageCoordinate) {
    return KmlImageCoordinate.createFromInternal(coreKmlImageCoordinate);
  }

  /**
   * {@link KmlLabelStyle}
   */
  public static KmlLabelStyle convertToPublic(CoreKMLLabelStyle coreKmlLabelStyle) {
    return KmlLabelStyle.createFromInternal(coreKmlLabelStyle);
  }

  /**
   * {@link KmlLayer}
   */
  public static KmlLayer convertToPublic(CoreKMLLayer coreKmlLayer) {
    return KmlLayer.createFromInternal(coreKmlLayer);
  }

  /**
   * {@link KmlLineStyle}
   */
  public static KmlLineStyle convertToPublic(CoreKMLLineStyle coreKmlLineStyle) {
    return KmlLineStyle.createFromInternal(coreKmlLineStyle);
  }

  /**
   * {@link KmlNetworkLink}
   */
  public static KmlNetworkLink convertToPublic(CoreKMLNetworkLink coreKmlNetworkLink) {
    return KmlNetworkLink.createFromInternal(coreKmlNetworkLink);
  }

  /**
   * {@link KmlNode}
   */
  public static KmlNode convertToPublic(CoreKMLNode coreKmlNode) {
    // A null core node gives a null result without reaching the switch. Only a non-null node with
    // an unlisted object type throws.
    KmlNode kmlNode = null;
    if (coreKmlNode != null) {
      // The branch is picked by the type tag the core object reports, not by its Java class. Each
      // cast below assumes the tag and the class agree; if they don't, the cast throws
      // ClassCastException instead of converting.
      switch (coreKmlNode.getObjectType()) {
        case KMLDOCUMENT:
          kmlNode = KmlDocument.createFromInternal((CoreKMLDocument) coreKmlNode);
          break;
        case KMLFOLDER:
          kmlNode = KmlFolder.createFromInternal((CoreKMLFolder) coreKmlNode);
          break;
        // A network link held as a CoreKMLNode comes through here, while one held as
        // CoreKMLNetworkLink takes its own overload, since Java picks the overload from the
        // argument's compile-time type. Both reach the same factory.
        case KMLNETWORKLINK:
          kmlNode = KmlNetworkLink.createFromInternal((CoreKMLNetworkLink) coreKmlNode);
          break;
        case KMLPLACEMARK:
          kmlNode = KmlPlacemark.createFromInternal((CoreKMLPlacemark) coreKmlNode);
          break;
        case KMLPHOTOOVERLAY:
          kmlNode = KmlPhotoOverlay.createFromInternal((CoreKMLPhotoOverlay) coreKmlNode);
          break;
        case KMLGROUNDOVERLAY:
          kmlNode = KmlGroundOverlay.createFromInternal((CoreKMLGroundOverlay) coreKmlNode);
          break;
        case KMLSCREENOVERLAY:
          kmlNode = KmlScreenOverlay.createFromInternal((CoreKMLScreenOverlay) coreKmlNode);
          break;
        case KMLTOUR:
          kmlNode = KmlTour.createFromInternal((CoreKMLTour) coreKmlNode);
          break;
        // Any object type not listed above, including one added to the core type list later, ends
        // here. A new public KmlNode subtype needs its own case, or converting it fails at run
        // time.
        default:
          throw new UnsupportedOperationException("Conversion from CoreKMLNode " + coreKmlNode + " to KmlNode is " +
              "not supported.");
      }
    }
    // This is null only when the argument was null. Every non-null input either returns a
    // converted node or throws.
    return kmlNode;
  }

  /**
   * {@link KmlPhotoOverlay}
   */
  public static KmlPhotoOverlay convertToPublic(CoreKMLPhotoOverlay coreKmlPhotoOverlay) {
    return KmlPhotoOverlay.createFromInternal(coreKmlPhotoOverlay);
  }

  /**
   * {@link KmlPlacemark}
   */
  public static KmlPlacemark convertToPublic(CoreKMLPlacemark coreKmlPlacemark) {
    return KmlPlacemark.createFromInternal(coreKmlPlacemark);
  }

  /**
   * {@link KmlPolygonStyle}
   */
  public static KmlPolygonStyle convertToPublic(CoreKMLPolygonStyle coreKmlPolygonStyle) {
    return KmlPolygonStyle.createFromInternal(coreKmlPolygonStyle);
  }

  /**
   * {@link KmlScreenOverlay}
   */
  public static KmlScreenOverlay convertToPublic(CoreKMLScreenOverlay coreKmlScreenOverlay) {
    return KmlScreenOverlay.createFromInternal(coreKmlScreenOverlay);
  }

  /**
   * {@link KmlStyle}
   */
  public static KmlStyle convertToPublic(CoreKMLStyle coreKmlStyle) {
    return KmlStyle.createFromInternal(coreKmlStyle);
  }

  /**
   * {@link KmlTour}
   */
  public static KmlTour convertToPublic(CoreKMLTour coreKmlTour) {
    return KmlTour.createFromInternal(coreKmlTour);
  }

  /**
   * {@link KmlViewpoint}
   */
  public static KmlViewpoint convertToPublic(CoreKMLViewpoint coreKmlViewpoint) {
    return KmlViewpoint.createFromInternal(coreKmlViewpoint);
  }

  /**
   * {@link LabelAngle}
   */
  public static LabelAngle convertToPublic(CoreLabelAngle coreAngle) {
    return LabelAngle.createFromInternal(coreAngle);
  }

  /**
   * {@link LabelDefinition}
   */
  public static LabelDefinition convertToPublic(CoreLabelDefinition coreLabelDefinition) {
    return LabelDefinition.createFromInternal(coreLabelDefinition);
  }

  /**
   * {@link LabelExpression}
   */
  public static LabelExpression convertToPublic(CoreLabelExpression coreLabelExpression) {
    // This follows the same pattern as the KmlNode conversion: null in gives null out, and the
    // core object's type tag picks the public subclass.
    LabelExpression labelExpression = null;
    if (coreLabelExpression != null) {
      // The casts rely on the type tag matching the concrete core class. A mismatch throws
      // ClassCastException, not UnsupportedOperationException.
      switch (coreLabelExpression.getObjectType()) {
        case ARCADELABELEXPRESSION:
          labelExpression = ArcadeLabelExpression.createFromInternal((CoreArcadeLabelExpression) coreLabelExpression);
          break;
        case SIMPLELABELEXPRESSION:
          labelExpression = SimpleLabelExpression.createFromInternal((CoreSimpleLabelExpression) coreLabelExpression);
          break;
        case WEBMAPLABELEXPRESSION:
          labelExpression = WebmapLabelExpression.createFromInternal((CoreWebmapLabelExpression) coreLabelExpression);
          break;
        // Only the Arcade, simple and webmap kinds are mapped. Any other tag throws, and the
        // message includes the core object's string form.
        default:
          throw new UnsupportedOperationException("Conversion from CoreLabelExpression " + coreLabelExpression +
              " to LabelExpression is not supported.");
      }
    }
    return labelExpression;
  }

  /**
   * {@link LabelStackSeparator}
   */
  public static LabelStackSeparator convertToPublic(CoreLabelStackSeparator coreLabelStackSeparator) {
    return LabelStackSeparator.createFromInternal(coreLabelStackSeparator);
  }

  /**
   * {@link LabelingInfo}
   */
  public static LabelingInfo convertToPublic(CoreLabelingInfo coreLabelingInfo) {
    return LabelingInfo.createFromInternal(coreLabelingInfo);
  }

  /**
   * {@link LatitudeLongitudeGrid}
   */
  public static LatitudeLongitudeGrid convertToPublic(CoreLatitudeLongitudeGrid coreLatitudeLongitudeGrid) {
    return LatitudeLongitudeGrid.createFromInternal(coreLatitudeLongitudeGrid);
  }

  /**
   * {@link Layer}
   */
  public static Layer convertToPublic(CoreLayer coreLayer) {
    // A null core layer returns null and no exception. Callers that pass a layer that may be
    // absent must handle the null result.
    Layer layer = null;
    if (coreLayer != null) {
      // Dispatch uses the core object type, so a layer is converted to the public class matching
      // its tag even when its Java reference is only a CoreLayer. The order of cases does not
      // matter because each tag appears once.
      switch (coreLayer.getObjectType()) {
        case IMAGETILEDLAYER:
          layer = ImageTiledLayer.createFromInternal((CoreImageTiledLayer) coreLayer);
          break;
        case SERVICEIMAGETILEDLAYER:
          layer = ServiceImageTiledLayer.createFromInternal((CoreServiceImageTiledLayer) coreLayer);
          break;
        case ARCGISMAPIMAGELAYER:
          layer = ArcGISMapImageLayer.createFromInternal((CoreArcGISMapImageLayer) coreLayer);
          break;
        case ARCGISTILEDLAYER:
          layer = ArcGISTiledLayer.createFromInternal((CoreArcGISTiledLayer) coreLayer);
          break;
        case FEATURECOLLECTIONLAYER:
          layer = FeatureCollectionLayer.createFromInternal((CoreFeatureCollectionLayer) coreLayer);
          break;
        case FEATURELAYER:
          layer = FeatureLayer.createFromInternal((CoreFeatureLayer) coreLayer);
          break;
        // A KML layer reached through this general overload uses the same factory as the dedicated
        // CoreKMLLayer overload, so both routes give a KmlLayer.
        case KMLLAYER:
          layer = KmlLayer.createFromInternal((CoreKMLLayer) coreLayer);
          break;
        case RASTERLAYER:
          layer = RasterLayer.createFromInternal((CoreRasterLayer) coreLayer);
          break;
        // Unsupported layers still get a public wrapper here instead of falling through to the
        // exception. Only tags missing from this switch throw.
        case UNSUPPORTEDLAYER:
          layer = UnsupportedLayer.createFromInternal((CoreUnsupportedLayer) coreLayer);
          break;
        case MOBILEBASEMAPLAYER:
          layer = MobileBasemapLayer.createFromInternal((CoreMobileBasemapLayer) coreLayer);
          break;
        case ARCGISVECTORTILEDLAYER:
          layer = ArcGISVectorTiledLayer.createFromInternal((CoreArcGISVectorTiledLayer) coreLayer);
          break;
        case ARCGISSCENELAYER:
          layer = ArcGISSceneLayer.createFromInternal((CoreArcGISSceneLayer) coreLayer);
          break;
        case WMTSLAYER:
          layer = WmtsLayer.createFromInternal((CoreWMTSLayer) coreLayer);
          break;
        case OPENSTREETMAPLAYER:
          layer = OpenStreetMapLayer.createFromInternal((CoreOpenStreetMapLayer) coreLayer);
          break;
        case WEBTILEDLAYER:
          layer = WebTiledLayer.createFromInternal((CoreWebTiledLayer) coreLayer);
          break;
        case BINGMAPSLAYER:
          layer = BingMapsLayer.createFromInternal((CoreBingMapsLayer) coreLayer);
          break;
        case ENCLAYER:
          layer = EncLayer.createFromInternal((CoreENCLayer) coreLayer);
          break;
        case WMSLAYER:
          layer = WmsLayer.createFromInternal((CoreWMSLayer) coreLayer);
          break;
        case INTEGRATEDMESHLAYER:
          layer = IntegratedMeshLayer.createFromInternal((CoreIntegratedMeshLayer) coreLayer);
          break;
        case POINTCLOUDLAYER:
          layer = PointCloudLayer.createFromInternal((CorePointCloudLayer) coreLayer);
          break;
        case GROUPLAYER:
          layer = GroupLayer.createFromInternal((CoreGroupLayer) coreLayer);
          break;
        case ANNOTATIONLAYER:
          layer = AnnotationLayer.createFromInternal((CoreAnnotationLayer) coreLayer);
          break;
        case SUBTYPEFEATURELAYER:
          layer = SubtypeFeatureLayer.createFromInternal((CoreSubtypeFeatureLayer) coreLayer);
          break;
        case DIMENSIONLAYER:
          layer = DimensionLayer.createFromInternal((CoreDimensionLayer) coreLayer);
          break;
        case DYNAMICENTITYLAYER:
          layer = DynamicEntityLayer.createFromInternal((CoreDynamicEntityLayer) coreLayer);
            break;
        case OGC3DTILESLAYER:
          layer = Ogc3DTilesLayer.createFromInternal((CoreOGC3DTilesLayer) coreLayer);
          break;
        // Unknown layers likewise map to their own public type. The default branch is therefore
        // reached only by a tag that has no case at all.
        case UNKNOWNLAYER:
          layer = UnknownLayer.createFromInternal((CoreUnknownLayer) coreLayer);
          break;
        // A core layer kind with no case here makes the whole conversion fail. Adding a public
        // layer type requires a matching case, or such layers cannot be surfaced.
        default:
          throw new UnsupportedOperationException("Conversion from CoreLayer " + coreLayer + " to Layer is not supported.");
      }
    }
    // This holds a converted layer for any handled tag, or null when the argument was null.
    return layer;
  }

  /**
   * {@link LayerFloorDefinition}
   */
  public static LayerFloorDefinition convertToPublic(CoreLayerFloorDefinition coreFloorDefinition) {
    return LayerFloorDefinition.createFromInternal(coreFloorDefinition);
  }

  /**
   * {@link LayerSceneProperties}
   */
  public static LayerSceneProperties convertToPublic(CoreLayerSceneProperties coreLayerSceneProperties) {
    return LayerSceneProperties.createFromInternal(coreLayerSceneProperties);
  }

  /**
   * {@link LayerTimeInfo}
   */
  public static LayerTimeInfo convertToPublic(CoreLayerTimeInfo coreLayerTimeInfo) {
    return LayerTimeInfo.createFromInternal(coreLayerTimeInfo);
  }

  /**
   * {@link LayerViewState}
   */
  public static LayerViewState convertToPublic(CoreLayerViewState coreLayerViewState) {
    return LayerViewState.createFromInternal(coreLayerViewState);
  }

  /**
   * {@link LegendInfo}
   */
  public static LegendInfo convertToPublic(CoreLegendInfo coreLegendInfo) {
    return LegendInfo.createFromInternal(coreLegendInfo);
  }

  /**
   * {@link LevelLayerDefinition}
   */
  public static LevelLayerDefinition convertToPublic(CoreLevelLayerDefinition coreLevelLayerDefinition) {
    return LevelLayerDefinition.createFromInternal(coreLevelLayerDefinition);
  }

  /**
   * {@link LevelOfDetail}
   */
  public static LevelOfDetail convertToPublic(CoreLevelOfDetail coreLevelOfDetail) {
    return LevelOfDetail.createFromInternal(coreLevelOfDetail);
  }

  /**
   * {@link License}
   */
  public static License convertToPublic(CoreLicense coreLicense) {
    return License.createFromInternal(coreLicense);
  }

  /**
   * {@link LicenseInfo}
   */
  public static LicenseInfo convertToPublic(CoreLicenseInfo coreLicenseInfo) {
    return LicenseInfo.createFromInternal(coreLicenseInfo);
  }

  /**
   * {@link LicenseResult}
   */
  public static LicenseResult convertToPublic(CoreLicenseResult coreLicenseResult) {
    return LicenseResult.createFromInternal(coreLicenseResult);
  }

  /**
   * {@link LineSegment}
   */
  public static LineSegment convertToPublic(CoreLineSegment coreLineSegment) {
    return LineSegment.createFromInternal(coreLineSegment);
  }

  /**
   * {@link LinearUnit}
   */
  public static LinearUnit convertToPublic(CoreLinearUnit coreLinearUnit) {
    return LinearUnit.createFromInternal(coreLinearUnit);
  }

  /**
   * {@link LoadSettings}
   */
  public static LoadSettings convertToPublic(CoreLoadSettings coreLoadSettings) {
    return LoadSettings.createFromInternal(coreLoadSettings);
  }

  /**
   * {@link LocalFeatureEdit}
   */
  public static LocalFeatureEdit convertToPublic(CoreLocalFeatureEdit coreLocalFeatureEdit) {
    return LocalFeatureEdit.createFromInternal(coreLocalFeatureEdit);
  }

  /**
   * {@link LocalFeatureEditsResult}
   */
  public static LocalFeatureEditsResult convertToPublic(CoreLocalFeatureEditsResult coreLocalFeatureEditsResult) {
    return LocalFeatureEditsResult.createFromInternal(coreLocalFeatureEditsResult);
  }

  /**
   * {@link LocalItem}
   */
  public static LocalItem convertToPublic(CoreLocalItem coreLocalItem) {
    return LocalItem.createFromInternal(coreLocalItem);
  }

}
