package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.arcgisservices.RenderingRuleInfo;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.data.RangeDomain;
import com.esri.arcgisruntime.data.RangeDomainDescription;
import com.esri.arcgisruntime.data.RelatedFeatureQueryResult;
import com.esri.arcgisruntime.data.RelatedQueryParameters;
import com.esri.arcgisruntime.geometry.CubicBezierSegment;
import com.esri.arcgisruntime.geometry.EllipticArcSegment;
import com.esri.arcgisruntime.geometry.LineSegment;
import com.esri.arcgisruntime.geometry.PolygonBuilder;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.PolylineBuilder;
import com.esri.arcgisruntime.geometry.ProximityResult;
import com.esri.arcgisruntime.geometry.Segment;
import com.esri.arcgisruntime.internal.jni.CoreAttachmentsPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreBlendRenderer;
import com.esri.arcgisruntime.internal.jni.CoreClassBreaksRenderer;
import com.esri.arcgisruntime.internal.jni.CoreColormapRenderer;
import com.esri.arcgisruntime.internal.jni.CoreCubicBezierSegment;
import com.esri.arcgisruntime.internal.jni.CoreDictionaryRenderer;
import com.esri.arcgisruntime.internal.jni.CoreEllipticArcSegment;
import com.esri.arcgisruntime.internal.jni.CoreExpressionPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreFieldsPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreGeoPackageRaster;
import com.esri.arcgisruntime.internal.jni.CoreHeatmapRenderer;
import com.esri.arcgisruntime.internal.jni.CoreHillshadeRenderer;
import com.esri.arcgisruntime.internal.jni.CoreImageServiceRaster;
import com.esri.arcgisruntime.internal.jni.CoreLineSegment;
import com.esri.arcgisruntime.internal.jni.CoreMediaPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreMosaicDatasetRaster;
import com.esri.arcgisruntime.internal.jni.CoreOrderBy;
import com.esri.arcgisruntime.internal.jni.CorePolygonBuilder;
import com.esri.arcgisruntime.internal.jni.CorePolyline;
import com.esri.arcgisruntime.internal.jni.CorePolylineBarrier;
import com.esri.arcgisruntime.internal.jni.CorePolylineBuilder;
import com.esri.arcgisruntime.internal.jni.CorePopup;
import com.esri.arcgisruntime.internal.jni.CorePopupAttachment;
import com.esri.arcgisruntime.internal.jni.CorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.CorePopupElement;
import com.esri.arcgisruntime.internal.jni.CorePopupExpression;
import com.esri.arcgisruntime.internal.jni.CorePopupExpressionEvaluation;
import com.esri.arcgisruntime.internal.jni.CorePopupField;
import com.esri.arcgisruntime.internal.jni.CorePopupFieldFormat;
import com.esri.arcgisruntime.internal.jni.CorePopupMedia;
import com.esri.arcgisruntime.internal.jni.CorePopupMediaValue;
import com.esri.arcgisruntime.internal.jni.CorePopupRelatedFeaturesDefinition;
import com.esri.arcgisruntime.internal.jni.CorePopupRelatedFeaturesSortOrder;
import com.esri.arcgisruntime.internal.jni.CorePortal;
import com.esri.arcgisruntime.internal.jni.CorePortalItem;
import com.esri.arcgisruntime.internal.jni.CorePreplannedMapArea;
import com.esri.arcgisruntime.internal.jni.CoreProximityResult;
import com.esri.arcgisruntime.internal.jni.CoreQueryParameters;
import com.esri.arcgisruntime.internal.jni.CoreRangeDomain;
import com.esri.arcgisruntime.internal.jni.CoreRangeDomainDescription;
import com.esri.arcgisruntime.internal.jni.CoreRaster;
import com.esri.arcgisruntime.internal.jni.CoreRasterCell;
import com.esri.arcgisruntime.internal.jni.CoreRasterElevationSource;
import com.esri.arcgisruntime.internal.jni.CoreRasterFunction;
import com.esri.arcgisruntime.internal.jni.CoreRasterFunctionArguments;
import com.esri.arcgisruntime.internal.jni.CoreRasterLayer;
import com.esri.arcgisruntime.internal.jni.CoreRasterRenderer;
import com.esri.arcgisruntime.internal.jni.CoreRasterSublayerSource;
import com.esri.arcgisruntime.internal.jni.CoreRelatedFeatureQueryResult;
import com.esri.arcgisruntime.internal.jni.CoreRelatedQueryParameters;
import com.esri.arcgisruntime.internal.jni.CoreRelationshipInfo;
import com.esri.arcgisruntime.internal.jni.CoreRelationshipPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreRenderer;
import com.esri.arcgisruntime.internal.jni.CoreRendererSceneProperties;
import com.esri.arcgisruntime.internal.jni.CoreRenderingRule;
import com.esri.arcgisruntime.internal.jni.CoreRenderingRuleInfo;
import com.esri.arcgisruntime.internal.jni.CoreRestrictionAttribute;
import com.esri.arcgisruntime.internal.jni.CoreReverseGeocodeParameters;
import com.esri.arcgisruntime.internal.jni.CoreRoute;
import com.esri.arcgisruntime.internal.jni.CoreRouteParameters;
import com.esri.arcgisruntime.internal.jni.CoreRouteResult;
import com.esri.arcgisruntime.internal.jni.CoreRouteTaskInfo;
import com.esri.arcgisruntime.internal.jni.CoreScaleDisplayFilterDefinition;
import com.esri.arcgisruntime.internal.jni.CoreScaleRangeDisplayFilter;
import com.esri.arcgisruntime.internal.jni.CoreSceneLayerPolygonFilter;
import com.esri.arcgisruntime.internal.jni.CoreSegment;
import com.esri.arcgisruntime.internal.jni.CoreSimpleRenderer;
import com.esri.arcgisruntime.internal.jni.CoreTextPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreUniqueValueRenderer;
import com.esri.arcgisruntime.internal.jni.CoreUnsupportedPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreUnsupportedRenderer;
import com.esri.arcgisruntime.layers.RasterLayer;
import com.esri.arcgisruntime.layers.RasterSublayerSource;
import com.esri.arcgisruntime.layers.ScaleDisplayFilterDefinition;
import com.esri.arcgisruntime.layers.ScaleRangeDisplayFilter;
import com.esri.arcgisruntime.layers.SceneLayerPolygonFilter;
import com.esri.arcgisruntime.mapping.RasterElevationSource;
import com.esri.arcgisruntime.mapping.popup.AttachmentsPopupElement;
import com.esri.arcgisruntime.mapping.popup.ExpressionPopupElement;
import com.esri.arcgisruntime.mapping.popup.FieldsPopupElement;
import com.esri.arcgisruntime.mapping.popup.MediaPopupElement;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.popup.PopupAttachment;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupElement;
import com.esri.arcgisruntime.mapping.popup.PopupExpression;
import com.esri.arcgisruntime.mapping.popup.PopupExpressionEvaluation;
import com.esri.arcgisruntime.mapping.popup.PopupField;
import com.esri.arcgisruntime.mapping.popup.PopupFieldFormat;
import com.esri.arcgisruntime.mapping.popup.PopupMedia;
import com.esri.arcgisruntime.mapping.popup.PopupMediaValue;
import com.esri.arcgisruntime.mapping.popup.PopupRelatedFeaturesDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupRelatedFeaturesSortOrder;
import com.esri.arcgisruntime.mapping.popup.RelationshipPopupElement;
import com.esri.arcgisruntime.mapping.popup.TextPopupElement;
import com.esri.arcgisruntime.mapping.popup.UnsupportedPopupElement;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.raster.BlendRenderer;
import com.esri.arcgisruntime.raster.ColormapRenderer;
import com.esri.arcgisruntime.raster.GeoPackageRaster;
import com.esri.arcgisruntime.raster.HillshadeRenderer;
import com.esri.arcgisruntime.raster.ImageServiceRaster;
import com.esri.arcgisruntime.raster.MosaicDatasetRaster;
import com.esri.arcgisruntime.raster.Raster;
import com.esri.arcgisruntime.raster.RasterCell;
import com.esri.arcgisruntime.raster.RasterFunction;
import com.esri.arcgisruntime.raster.RasterFunctionArguments;
import com.esri.arcgisruntime.raster.RasterRenderer;
import com.esri.arcgisruntime.raster.RenderingRule;
import com.esri.arcgisruntime.symbology.ClassBreaksRenderer;
import com.esri.arcgisruntime.symbology.DictionaryRenderer;
import com.esri.arcgisruntime.symbology.HeatmapRenderer;
import com.esri.arcgisruntime.symbology.Renderer;
import com.esri.arcgisruntime.symbology.SimpleRenderer;
import com.esri.arcgisruntime.symbology.UniqueValueRenderer;
import com.esri.arcgisruntime.symbology.UnsupportedRenderer;
import com.esri.arcgisruntime.tasks.geocode.ReverseGeocodeParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.PolylineBarrier;
import com.esri.arcgisruntime.tasks.networkanalysis.RestrictionAttribute;
import com.esri.arcgisruntime.tasks.networkanalysis.Route;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteResult;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteTaskInfo;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedMapArea;

/**
 * Static converters that wrap internal objects in their public counterparts. Every method is an
 * overload named convertToPublic, so Java picks the overload from the argument's declared type at
 * compile time, not from its runtime class. A CoreRelationshipPopupElement held in a
 * CorePopupElement variable goes through the popup element switch and comes back typed as
 * PopupElement. The same object held in its own type binds directly to the
 * RelationshipPopupElement overload. Adding an overload for another subtype changes which method
 * existing call sites bind to, so check callers whose argument is declared as that subtype.
 */
public final class CoreTypeConverterUtil {

  // Convert from an internal type to its Public counterpart.

  public static PolygonBuilder convertToPublic(CorePolygonBuilder internalPolygonBuilder) {

    // This and the other single-line overloads add no null check and no type test of their own.
    // Whatever the matching createFromInternal does with its argument, null included, is what the
    // caller gets. Only the five overloads for popup elements, rasters, raster renderers,
    // renderers and segments inspect the input first.
    return PolygonBuilder.createFromInternal(internalPolygonBuilder);
  }

  public static Polyline convertToPublic(CorePolyline internalPolyline) {

    return Polyline.createFromInternal(internalPolyline);
  }

  public static PolylineBarrier convertToPublic(CorePolylineBarrier internalPolylineBarrier) {

    return PolylineBarrier.createFromInternal(internalPolylineBarrier);
  }

  public static PolylineBuilder convertToPublic(CorePolylineBuilder internalPolylineBuilder) {

    return PolylineBuilder.createFromInternal(internalPolylineBuilder);
  }

  public static Popup convertToPublic(CorePopup internalPopup) {

    return Popup.createFromInternal(internalPopup);
  }

  public static PopupAttachment convertToPublic(CorePopupAttachment internalPopupAttachment) {

    return PopupAttachment.createFromInternal(internalPopupAttachment);
  }

  public static PopupDefinition convertToPublic(CorePopupDefinition internalPopupDefinition) {

    return PopupDefinition.createFromInternal(internalPopupDefinition);
  }

  public static PopupElement convertToPublic(CorePopupElement internalPopupElement) {

    // A null internal element skips the switch and returns null, so a missing element maps to a
    // null public one rather than an exception.
    PopupElement popupElement = null;
    if (internalPopupElement != null) {
      // The public class is chosen from the object type the internal object reports, not by
      // instanceof. Each cast relies on that reported type matching the Java class of the internal
      // object; if they disagree, the cast throws ClassCastException before any wrapper is built.
      switch (internalPopupElement.getObjectType()) {
        case TEXTPOPUPELEMENT:
          popupElement = TextPopupElement.createFromInternal((CoreTextPopupElement) internalPopupElement);
          break;
        case FIELDSPOPUPELEMENT:
          popupElement = FieldsPopupElement.createFromInternal((CoreFieldsPopupElement) internalPopupElement);
          break;
        case MEDIAPOPUPELEMENT:
          popupElement = MediaPopupElement.createFromInternal((CoreMediaPopupElement) internalPopupElement);
          break;
        case ATTACHMENTSPOPUPELEMENT:
          popupElement = AttachmentsPopupElement.createFromInternal((CoreAttachmentsPopupElement) internalPopupElement);
          break;
        case EXPRESSIONPOPUPELEMENT:
          popupElement = ExpressionPopupElement.createFromInternal((CoreExpressionPopupElement) internalPopupElement);
          break;
        case RELATIONSHIPPOPUPELEMENT:
          popupElement = RelationshipPopupElement.createFromInternal((CoreRelationshipPopupElement) internalPopupElement);
          break;
        // The unsupported popup element kind is still converted, to UnsupportedPopupElement, so
        // callers get an object rather than an exception for it. Only object types with no case at
        // all reach the default branch.
        case UNSUPPORTEDPOPUPELEMENT:
          popupElement = UnsupportedPopupElement.createFromInternal((CoreUnsupportedPopupElement) internalPopupElement);
          break;
        // Any reported type not listed above throws, so a new element kind needs its own case here
        // before it can be returned publicly. The message embeds the internal object's string
        // form.
        default:
          throw new UnsupportedOperationException(
              "Conversion from CorePopupElement " + internalPopupElement + " to PopupElement is not supported.");
      }
    }
    return popupElement;
  }

  public static PopupExpression convertToPublic(CorePopupExpression internalPopupExpression) {

    return PopupExpression.createFromInternal(internalPopupExpression);
  }

  public static PopupExpressionEvaluation convertToPublic(
      CorePopupExpressionEvaluation internalPopupExpressionEvaluation) {

    return PopupExpressionEvaluation.createFromInternal(internalPopupExpressionEvaluation);
  }

  public static PopupField convertToPublic(CorePopupField internalPopupField) {

    return PopupField.createFromInternal(internalPopupField);
  }

  public static PopupFieldFormat convertToPublic(CorePopupFieldFormat internalPopupFieldFormat) {

    return PopupFieldFormat.createFromInternal(internalPopupFieldFormat);
  }

  public static PopupMedia convertToPublic(CorePopupMedia internalPopupMedia) {

    return PopupMedia.createFromInternal(internalPopupMedia);
  }

  public static PopupMediaValue convertToPublic(CorePopupMediaValue internalPopupMediaValue) {

    return PopupMediaValue.createFromInternal(internalPopupMediaValue);
  }

  public static PopupRelatedFeaturesDefinition convertToPublic(
      CorePopupRelatedFeaturesDefinition internalPopupRelatedFeaturesDefinition) {

    return PopupRelatedFeaturesDefinition.createFromInternal(internalPopupRelatedFeaturesDefinition);
  }

  public static PopupRelatedFeaturesSortOrder convertToPublic(
      CorePopupRelatedFeaturesSortOrder internalPopupRelatedFeaturesSortOrder) {

    return PopupRelatedFeaturesSortOrder.createFromInternal(internalPopupRelatedFeaturesSortOrder);
  }

  public static Portal convertToPublic(CorePortal internalPortal) {

    return Portal.createFromInternal(internalPortal);
  }

  public static PortalItem convertToPublic(CorePortalItem internalPortalItem) {

    return PortalItem.createFromInternal(internalPortalItem);
  }

  public static PreplannedMapArea convertToPublic(CorePreplannedMapArea internalPreplannedMapArea) {

    return PreplannedMapArea.createFromInternal(internalPreplannedMapArea);
  }

  public static ProximityResult convertToPublic(CoreProximityResult internalProximityResult) {

    return ProximityResult.createFromInternal(internalProximityResult);
  }

  public static QueryParameters convertToPublic(CoreQueryParameters internalQueryParameters) {

    return QueryParameters.createFromInternal(internalQueryParameters);
  }

  /**
   * OrderBy is nested in QueryParameters, so its factory is reached through the outer class and
   * the result is typed as the nested class.
   */
  public static QueryParameters.OrderBy convertToPublic(CoreOrderBy internalOrderBy) {

    return QueryParameters.OrderBy.createFromInternal(internalOrderBy);
  }

  public static RangeDomain convertToPublic(CoreRangeDomain internalRangeDomain) {

    return RangeDomain.createFromInternal(internalRangeDomain);
  }

  public static RangeDomainDescription convertToPublic(CoreRangeDomainDescription internalRangeDomainDescription) {

    return RangeDomainDescription.createFromInternal(internalRangeDomainDescription);
  }

  public static Raster convertToPublic(CoreRaster internalRaster) {

    // Same null-in, null-out rule as for popup elements: null returns null without consulting the
    // object type.
    Raster publicRaster = null;
    if (internalRaster != null) {
      switch (internalRaster.getObjectType()) {
        // A plain raster has no more specific public wrapper, so the internal object goes uncast
        // to the base Raster factory. Subtype cases must keep the cast that matches their type.
        case RASTER:
          publicRaster = Raster.createFromInternal(internalRaster);
          break;
        case MOSAICDATASETRASTER:
          publicRaster = MosaicDatasetRaster.createFromInternal((CoreMosaicDatasetRaster) internalRaster);
          break;
        case GEOPACKAGERASTER:
          publicRaster = GeoPackageRaster.createFromInternal((CoreGeoPackageRaster) internalRaster);
          break;
        case IMAGESERVICERASTER:
          publicRaster = ImageServiceRaster.createFromInternal((CoreImageServiceRaster) internalRaster);
          break;
        default:
          // Reached by any raster type without a case above; the message embeds the internal
          // object's string form.
          throw new UnsupportedOperationException(
              "Conversion from CoreRaster " + internalRaster + " to Raster is not supported.");
      }
    }
    return publicRaster;
  }

  public static RasterCell convertToPublic(CoreRasterCell internalCell) {

    return RasterCell.createFromInternal(internalCell);
  }

  public static RasterElevationSource convertToPublic(CoreRasterElevationSource internalRasterElevationSource) {

    return RasterElevationSource.createFromInternal(internalRasterElevationSource);
  }

  public static RasterFunction convertToPublic(CoreRasterFunction internalRasterFunction) {

    return RasterFunction.createFromInternal(internalRasterFunction);
  }

  public static RasterFunctionArguments convertToPublic(CoreRasterFunctionArguments internalRasterFunctionArguments) {

    return RasterFunctionArguments.createFromInternal(internalRasterFunctionArguments);
  }

  public static RasterLayer convertToPublic(CoreRasterLayer internalRasterLayer) {

    return RasterLayer.createFromInternal(internalRasterLayer);
  }

  public static RasterRenderer convertToPublic(CoreRasterRenderer internalRasterRenderer) {

    // Null input returns null; every non-null input either converts or throws, because the cases
    // that do not break all throw.
    RasterRenderer rasterRenderer = null;
    if (internalRasterRenderer != null) {
      switch (internalRasterRenderer.getObjectType()) {
        // Only blend, colormap and hillshade renderers convert. The base raster renderer type, the
        // RGB renderer and the stretch renderer are recognised but always throw
        // UnsupportedOperationException. Their messages are fixed text and, unlike the default
        // case, do not include the object.
        case RASTERRENDERER:
          throw new UnsupportedOperationException(
              "Conversion from CoreRasterRenderer to RasterRenderer is not supported.");
        case BLENDRENDERER:
          rasterRenderer = BlendRenderer.createFromInternal((CoreBlendRenderer) internalRasterRenderer);
          break;
        case COLORMAPRENDERER:
          rasterRenderer = ColormapRenderer.createFromInternal((CoreColormapRenderer) internalRasterRenderer);
          break;
        case HILLSHADERENDERER:
          rasterRenderer = HillshadeRenderer.createFromInternal((CoreHillshadeRenderer) internalRasterRenderer);
          break;
        case RGBRENDERER:
          throw new UnsupportedOperationException(
              "Conversion from CoreRGBRenderer to RGBRenderer is not supported.");
        case STRETCHRENDERER:
          throw new UnsupportedOperationException(
              "Conversion from CoreStretchRenderer to StretchRenderer is not supported.");
        default:
          // Any other reported type throws with the internal object's string form in the message.
          throw new UnsupportedOperationException(
              "Conversion from CoreRasterRenderer " + internalRasterRenderer + " to RasterRenderer is not supported.");
      }
    }
    return rasterRenderer;
  }

  public static RasterSublayerSource convertToPublic(CoreRasterSublayerSource internalRasterSublayerSource) {
    return RasterSublayerSource.createFromInternal(internalRasterSublayerSource);
  }

  public static RelatedFeatureQueryResult convertToPublic(CoreRelatedFeatureQueryResult internalRelatedFeatureQueryResult) {

    return RelatedFeatureQueryResult.createFromInternal(internalRelatedFeatureQueryResult);
  }

  public static RelatedQueryParameters convertToPublic(CoreRelatedQueryParameters internalRelatedQueryParameters) {

    return RelatedQueryParameters.createFromInternal(internalRelatedQueryParameters);
  }

  public static RelationshipInfo convertToPublic(CoreRelationshipInfo internalRelationshipInfo) {

    return RelationshipInfo.createFromInternal(internalRelationshipInfo);
  }

  /**
   * Bound only when the argument's declared type is CoreRelationshipPopupElement. It calls the
   * same factory as the RELATIONSHIPPOPUPELEMENT case of the popup element switch but returns the
   * specific public type instead of PopupElement.
   */
  public static RelationshipPopupElement convertToPublic(CoreRelationshipPopupElement internalRelationshipPopupElement) {

    return RelationshipPopupElement.createFromInternal(internalRelationshipPopupElement);
  }

  public static Renderer convertToPublic(CoreRenderer internalRenderer) {
    // Null input skips the switch and returns null.
    Renderer renderer = null;
    if (internalRenderer != null) {
      // Six renderer kinds convert. An unsupported renderer from the internal side becomes the
      // public UnsupportedRenderer rather than throwing. Only object types with no case here reach
      // the default branch.
      switch (internalRenderer.getObjectType()) {
        case CLASSBREAKSRENDERER:
          renderer = ClassBreaksRenderer.createFromInternal((CoreClassBreaksRenderer) internalRenderer);
          break;
        case DICTIONARYRENDERER:
          renderer = DictionaryRenderer.createFromInternal((CoreDictionaryRenderer) internalRenderer);
          break;
        case SIMPLERENDERER:
          renderer = SimpleRenderer.createFromInternal((CoreSimpleRenderer) internalRenderer);
          break;
        case UNIQUEVALUERENDERER:
          renderer = UniqueValueRenderer.createFromInternal((CoreUniqueValueRenderer) internalRenderer);
          break;
        case UNSUPPORTEDRENDERER:
          renderer = UnsupportedRenderer.createFromInternal((CoreUnsupportedRenderer) internalRenderer);
          break;
        case HEATMAPRENDERER:
          renderer = HeatmapRenderer.createFromInternal((CoreHeatmapRenderer) internalRenderer);
          break;
        default:
          // The message embeds the internal renderer's string form, so its text depends on that
          // object's toString.
          throw new UnsupportedOperationException(
              "Conversion from CoreRenderer " + internalRenderer + " to Renderer is not supported.");
      }
    }
    return renderer;
  }

  /**
   * SceneProperties is nested in Renderer and is converted independently of the renderer switch,
   * which never handles it.
   */
  public static Renderer.SceneProperties convertToPublic(
      CoreRendererSceneProperties internalRendererSceneProperties) {

    return Renderer.SceneProperties.createFromInternal(internalRendererSceneProperties);
  }

  public static RenderingRule convertToPublic(CoreRenderingRule internalRenderingRule) {

    return RenderingRule.createFromInternal(internalRenderingRule);
  }

  public static RenderingRuleInfo convertToPublic(CoreRenderingRuleInfo internalRenderingRuleInfo) {

    return RenderingRuleInfo.createFromInternal(internalRenderingRuleInfo);
  }

  public static RestrictionAttribute convertToPublic(CoreRestrictionAttribute internalRestrictionAttribute) {

    return RestrictionAttribute.createFromInternal(internalRestrictionAttribute);
  }

  public static ReverseGeocodeParameters convertToPublic(
      CoreReverseGeocodeParameters internalReverseGeocodeParameters) {

    return ReverseGeocodeParameters.createFromInternal(internalReverseGeocodeParameters);
  }

  public static Route convertToPublic(CoreRoute internalRoute) {

    return Route.createFromInternal(internalRoute);
  }

  public static RouteParameters convertToPublic(CoreRouteParameters internalRouteParameters) {

    return RouteParameters.createFromInternal(internalRouteParameters);
  }

  public static RouteResult convertToPublic(CoreRouteResult internalRouteResult) {

    return RouteResult.createFromInternal(internalRouteResult);
  }

  public static RouteTaskInfo convertToPublic(CoreRouteTaskInfo internalRouteTaskInfo) {

    return RouteTaskInfo.createFromInternal(internalRouteTaskInfo);
  }

  public static ScaleDisplayFilterDefinition convertToPublic(CoreScaleDisplayFilterDefinition internalScaleDisplayFilterDefinition) {

    return ScaleDisplayFilterDefinition.createFromInternal(internalScaleDisplayFilterDefinition);
  }

  public static ScaleRangeDisplayFilter convertToPublic(CoreScaleRangeDisplayFilter internalScaleRangeDisplayFilter) {

    return ScaleRangeDisplayFilter.createFromInternal(internalScaleRangeDisplayFilter);
  }

  public static SceneLayerPolygonFilter convertToPublic(
      CoreSceneLayerPolygonFilter internalSceneLayerPolygonFilter) {

    return SceneLayerPolygonFilter.createFromInternal(internalSceneLayerPolygonFilter);
  }

  public static Segment convertToPublic(CoreSegment internalSegment) {
    // Null input returns null; otherwise the segment kind decides the public subclass.
    Segment publicSegment = null;
    if (internalSegment != null) {
      // Line, cubic Bezier and elliptic arc segments are the only kinds converted. Each cast
      // depends on the reported object type matching the internal object's Java class.
      switch (internalSegment.getObjectType()) {
        case LINESEGMENT:
          publicSegment = LineSegment.createFromInternal((CoreLineSegment) internalSegment);
          break;
        case CUBICBEZIERSEGMENT:
          publicSegment = CubicBezierSegment.createFromInternal((CoreCubicBezierSegment) internalSegment);
          break;
        case ELLIPTICARCSEGMENT:
          publicSegment = EllipticArcSegment.createFromInternal((CoreEllipticArcSegment) internalSegment);
          break;
        default:
          // Any other segment kind throws instead of returning a base Segment, so a caller never
          // receives a segment of an unrecognised shape.
          throw new UnsupportedOperationException(
              "Conversion from CoreSegment " + internalSegment + " to Segment is not supported.");
      }
    }
    return publicSegment;
  }

}
