package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.arcgisservices.VectorTileSourceInfo;
import com.esri.arcgisruntime.arcgisservices.VectorTileStyle;
import com.esri.arcgisruntime.data.VectorTileCache;
import com.esri.arcgisruntime.internal.jni.CoreInsets;
import com.esri.arcgisruntime.internal.jni.CoreUTMGrid;
import com.esri.arcgisruntime.internal.jni.CoreUtilityCategoryComparison;
import com.esri.arcgisruntime.internal.jni.CoreUtilityElementTraceResult;
import com.esri.arcgisruntime.internal.jni.CoreUtilityFunctionTraceResult;
import com.esri.arcgisruntime.internal.jni.CoreUtilityGeometryTraceResult;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkAttributeComparison;
import com.esri.arcgisruntime.internal.jni.CoreUtilityRuleElement;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTerminal;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTerminalConfiguration;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTerminalConfigurationPath;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTerminalPath;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTier;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTierGroup;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceAndCondition;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceCondition;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceConfiguration;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFilter;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFunction;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFunctionBarrier;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFunctionOutput;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceOrCondition;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceParameters;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceResult;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraversability;
import com.esri.arcgisruntime.internal.jni.CoreUtilityValidationResult;
import com.esri.arcgisruntime.internal.jni.CoreVectorMarkerSymbolElement;
import com.esri.arcgisruntime.internal.jni.CoreVectorMarkerSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreVectorTileCache;
import com.esri.arcgisruntime.internal.jni.CoreVectorTileSourceInfo;
import com.esri.arcgisruntime.internal.jni.CoreVectorTileStyle;
import com.esri.arcgisruntime.internal.jni.CoreVertexTool;
import com.esri.arcgisruntime.internal.jni.CoreViewLabelProperties;
import com.esri.arcgisruntime.internal.jni.CoreViewpoint;
import com.esri.arcgisruntime.internal.jni.CoreWFSFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreWFSLayerInfo;
import com.esri.arcgisruntime.internal.jni.CoreWFSService;
import com.esri.arcgisruntime.internal.jni.CoreWFSServiceInfo;
import com.esri.arcgisruntime.internal.jni.CoreWMSFeature;
import com.esri.arcgisruntime.internal.jni.CoreWMSLayer;
import com.esri.arcgisruntime.internal.jni.CoreWMSLayerInfo;
import com.esri.arcgisruntime.internal.jni.CoreWMSService;
import com.esri.arcgisruntime.internal.jni.CoreWMSServiceInfo;
import com.esri.arcgisruntime.internal.jni.CoreWMSSublayer;
import com.esri.arcgisruntime.internal.jni.CoreWMTSLayer;
import com.esri.arcgisruntime.internal.jni.CoreWMTSLayerInfo;
import com.esri.arcgisruntime.internal.jni.CoreWMTSService;
import com.esri.arcgisruntime.internal.jni.CoreWMTSServiceInfo;
import com.esri.arcgisruntime.internal.jni.CoreWMTSTileMatrix;
import com.esri.arcgisruntime.internal.jni.CoreWMTSTileMatrixSet;
import com.esri.arcgisruntime.internal.jni.CoreWebmapLabelExpression;
import com.esri.arcgisruntime.internal.mapping.view.ViewInsets;
import com.esri.arcgisruntime.layers.WmsLayer;
import com.esri.arcgisruntime.layers.WmsSublayer;
import com.esri.arcgisruntime.layers.WmtsLayer;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.labeling.WebmapLabelExpression;
import com.esri.arcgisruntime.mapping.view.UtmGrid;
import com.esri.arcgisruntime.mapping.view.ViewLabelProperties;
import com.esri.arcgisruntime.mapping.view.geometryeditor.VertexTool;
import com.esri.arcgisruntime.ogc.wfs.WfsFeatureTable;
import com.esri.arcgisruntime.ogc.wfs.WfsLayerInfo;
import com.esri.arcgisruntime.ogc.wfs.WfsService;
import com.esri.arcgisruntime.ogc.wfs.WfsServiceInfo;
import com.esri.arcgisruntime.ogc.wms.WmsFeature;
import com.esri.arcgisruntime.ogc.wms.WmsLayerInfo;
import com.esri.arcgisruntime.ogc.wms.WmsService;
import com.esri.arcgisruntime.ogc.wms.WmsServiceInfo;
import com.esri.arcgisruntime.ogc.wmts.WmtsLayerInfo;
import com.esri.arcgisruntime.ogc.wmts.WmtsService;
import com.esri.arcgisruntime.ogc.wmts.WmtsServiceInfo;
import com.esri.arcgisruntime.ogc.wmts.WmtsTileMatrixSet;
import com.esri.arcgisruntime.symbology.VectorMarkerSymbolElement;
import com.esri.arcgisruntime.symbology.VectorMarkerSymbolLayer;
import com.esri.arcgisruntime.tasks.utilitynetworks.UtilityValidationResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityCategoryComparison;
import com.esri.arcgisruntime.utilitynetworks.UtilityElementTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityFunctionTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityGeometryTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkAttributeComparison;
import com.esri.arcgisruntime.utilitynetworks.UtilityRuleElement;
import com.esri.arcgisruntime.utilitynetworks.UtilityTerminal;
import com.esri.arcgisruntime.utilitynetworks.UtilityTerminalConfiguration;
import com.esri.arcgisruntime.utilitynetworks.UtilityTerminalConfigurationPath;
import com.esri.arcgisruntime.utilitynetworks.UtilityTerminalPath;
import com.esri.arcgisruntime.utilitynetworks.UtilityTier;
import com.esri.arcgisruntime.utilitynetworks.UtilityTierGroup;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceAndCondition;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceCondition;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceConditionalExpression;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceConfiguration;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceFilter;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunction;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionBarrier;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionOutput;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceOrCondition;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceParameters;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraversability;

/**
 * Static overloads that wrap core objects in their public API types. Java picks the overload from
 * the argument's declared type at compile time, not its runtime class. A core subclass passed
 * through a supertype reference therefore reaches the supertype overload.
 */
public final class CoreTypeConverterUtil {

  /*
   * ---------------------------------------------------------------------------------------------
   * convertToPublic methods
   * ---------------------------------------------------------------------------------------------
   */

  public static UtilityRuleElement convertToPublic(CoreUtilityRuleElement coreUtilityRuleElement) {
    // Plain one-to-one overloads like this add no null check. Whatever null handling exists is
    // left to each createFromInternal factory.
    return UtilityRuleElement.createFromInternal(coreUtilityRuleElement);
  }

  public static UtilityTerminal convertToPublic(CoreUtilityTerminal coreUtilityTerminal) {
    return UtilityTerminal.createFromInternal(coreUtilityTerminal);
  }

  public static UtilityTerminalConfiguration convertToPublic(CoreUtilityTerminalConfiguration coreUtilityTerminalConfiguration) {
    return UtilityTerminalConfiguration.createFromInternal(coreUtilityTerminalConfiguration);
  }

  public static UtilityTerminalConfigurationPath convertToPublic(CoreUtilityTerminalConfigurationPath coreUtilityTerminalConfigurationPath) {
    return UtilityTerminalConfigurationPath.createFromInternal(coreUtilityTerminalConfigurationPath);
  }

  public static UtilityTerminalPath convertToPublic(CoreUtilityTerminalPath coreUtilityTerminalPath) {
    return UtilityTerminalPath.createFromInternal(coreUtilityTerminalPath);
  }

  public static UtilityTier convertToPublic(CoreUtilityTier coreUtilityTier) {
    return UtilityTier.createFromInternal(coreUtilityTier);
  }

  public static UtilityTierGroup convertToPublic(CoreUtilityTierGroup coreUtilityTierGroup) {
    return UtilityTierGroup.createFromInternal(coreUtilityTierGroup);
  }

  /**
   * Chosen only when the caller's static type is CoreUtilityTraceAndCondition, which skips the
   * object-type dispatch in the CoreUtilityTraceCondition overload.
   */
  public static UtilityTraceAndCondition convertToPublic(CoreUtilityTraceAndCondition coreUtilityTraceAndCondition) {
    return UtilityTraceAndCondition.createFromInternal(coreUtilityTraceAndCondition);
  }

  /**
   * Turns a core trace condition into the public type that matches its reported object type, so
   * callers holding only the base reference still get the concrete public class. A null input
   * returns null. Any object type not listed below throws UnsupportedOperationException rather
   * than returning a generic wrapper.
   */
  public static UtilityTraceCondition convertToPublic(CoreUtilityTraceCondition coreUtilityTraceCondition) {
    // Declared as UtilityTraceConditionalExpression, so every branch must produce that type. It is
    // widened to UtilityTraceCondition only on return.
    UtilityTraceConditionalExpression publicUtilityTraceCondition = null;
    if (coreUtilityTraceCondition != null) {
      // The switch is on the core object's reported type, not on instanceof. If getObjectType()
      // returned null, the enum switch itself would throw NullPointerException before any case is
      // tried.
      switch (coreUtilityTraceCondition.getObjectType()) {
        case UTILITYNETWORKATTRIBUTECOMPARISON:
          // Each cast relies on the reported object type matching the runtime class. If they
          // disagree, the cast throws ClassCastException instead of falling through to the
          // default.
          publicUtilityTraceCondition = UtilityNetworkAttributeComparison.createFromInternal(
              (CoreUtilityNetworkAttributeComparison) coreUtilityTraceCondition);
          break;
        case UTILITYCATEGORYCOMPARISON:
          publicUtilityTraceCondition = UtilityCategoryComparison
              .createFromInternal((CoreUtilityCategoryComparison) coreUtilityTraceCondition);
          break;
        case UTILITYTRACEANDCONDITION:
          // This uses the same factory as the CoreUtilityTraceAndCondition overload, so both paths
          // give the same public type for an AND condition.
          publicUtilityTraceCondition = UtilityTraceAndCondition
              .createFromInternal((CoreUtilityTraceAndCondition) coreUtilityTraceCondition);
          break;
        case UTILITYTRACEORCONDITION:
          publicUtilityTraceCondition = UtilityTraceOrCondition
              .createFromInternal((CoreUtilityTraceOrCondition) coreUtilityTraceCondition);
          break;
        // Adding a new condition kind requires a case here. Otherwise that kind fails at runtime
        // even when a matching public class exists. The message embeds the core object's string
        // form.
        default:
          throw new UnsupportedOperationException(
              "Conversion from CoreUtilityTraceCondition " + coreUtilityTraceCondition + " to UtilityTraceCondition is not supported.");
      }
    }
    // Null only when the input was null, because every non-null path either assigns a value or
    // throws.
    return publicUtilityTraceCondition;
  }

  public static UtilityTraceConfiguration convertToPublic(CoreUtilityTraceConfiguration coreUtilityTraceConfiguration) {
    return UtilityTraceConfiguration.createFromInternal(coreUtilityTraceConfiguration);
  }

  public static UtilityTraceFilter convertToPublic(CoreUtilityTraceFilter coreUtilityTraceFilter) {
    return UtilityTraceFilter.createFromInternal(coreUtilityTraceFilter);
  }

  public static UtilityTraceFunction convertToPublic(CoreUtilityTraceFunction coreUtilityTraceFunction) {
    return UtilityTraceFunction.createFromInternal(coreUtilityTraceFunction);
  }

  public static UtilityTraceFunctionBarrier convertToPublic(CoreUtilityTraceFunctionBarrier coreUtilityTraceFunctionBarrier) {
    return UtilityTraceFunctionBarrier.createFromInternal(coreUtilityTraceFunctionBarrier);
  }

  public static UtilityTraceFunctionOutput convertToPublic(CoreUtilityTraceFunctionOutput coreUtilityTraceFunctionOutput) {
    return UtilityTraceFunctionOutput.createFromInternal(coreUtilityTraceFunctionOutput);
  }

  /**
   * Same as the AND overload: reached only through the exact static type, bypassing the base-type
   * dispatch.
   */
  public static UtilityTraceOrCondition convertToPublic(CoreUtilityTraceOrCondition coreUtilityTraceOrCondition) {
    return UtilityTraceOrCondition.createFromInternal(coreUtilityTraceOrCondition);
  }

  public static UtilityTraceParameters convertToPublic(CoreUtilityTraceParameters coreUtilityTraceParameters) {
    return UtilityTraceParameters.createFromInternal(coreUtilityTraceParameters);
  }

  /**
   * Declared as CoreUtilityTraceResult, so subtype-typed core results also arrive here unless a
   * more specific overload is added. That would bypass this switch.
   */
  public static UtilityTraceResult convertToPublic(CoreUtilityTraceResult coreUtilityTraceResultSubclass) {
    // Convert to the public subtype that matches the core object's type:
    UtilityTraceResult publicUtilityTraceResultSubclass = null;
    // A null core result gives a null public result and is never handed to a factory.
    if (coreUtilityTraceResultSubclass != null) {
      // Only element, function and geometry results are mapped. Any other result kind goes to the
      // default and throws.
      switch (coreUtilityTraceResultSubclass.getObjectType()) {
        case UTILITYELEMENTTRACERESULT:
          publicUtilityTraceResultSubclass = UtilityElementTraceResult
              .createFromInternal((CoreUtilityElementTraceResult) coreUtilityTraceResultSubclass);
          break;
        case UTILITYFUNCTIONTRACERESULT:
          publicUtilityTraceResultSubclass = UtilityFunctionTraceResult
              .createFromInternal((CoreUtilityFunctionTraceResult) coreUtilityTraceResultSubclass);
          break;
        case UTILITYGEOMETRYTRACERESULT:
          publicUtilityTraceResultSubclass = UtilityGeometryTraceResult
              .createFromInternal((CoreUtilityGeometryTraceResult) coreUtilityTraceResultSubclass);
          break;
        // A new core trace result kind needs its own case here, or converting it fails at runtime
        // with UnsupportedOperationException.
        default:
          throw new UnsupportedOperationException(
              "Conversion from CoreUtilityTraceResult " + coreUtilityTraceResultSubclass + " to UtilityTraceResult is not supported.");
      }
    }
    return publicUtilityTraceResultSubclass;
  }

  public static UtilityTraversability convertToPublic(CoreUtilityTraversability coreUtilityTraversability) {
    return UtilityTraversability.createFromInternal(coreUtilityTraversability);
  }

  public static UtilityValidationResult convertToPublic(CoreUtilityValidationResult coreUtilityValidationResult) {
    return UtilityValidationResult.createFromInternal(coreUtilityValidationResult);
  }

  /**
   * Core spells the type CoreUTMGrid, while the public type is UtmGrid. Overload resolution
   * follows the class, not the spelling.
   */
  public static UtmGrid convertToPublic(CoreUTMGrid coreUtmGrid) {
    return UtmGrid.createFromInternal(coreUtmGrid);
  }

  public static VectorMarkerSymbolElement convertToPublic(CoreVectorMarkerSymbolElement coreVectorMarkerSymbolElement) {
    return VectorMarkerSymbolElement.createFromInternal(coreVectorMarkerSymbolElement);
  }

  public static VectorMarkerSymbolLayer convertToPublic(CoreVectorMarkerSymbolLayer coreVectorMarkerSymbolLayer) {
    return VectorMarkerSymbolLayer.createFromInternal(coreVectorMarkerSymbolLayer);
  }

  public static VectorTileCache convertToPublic(CoreVectorTileCache coreVectorTileCache) {
    return VectorTileCache.createFromInternal(coreVectorTileCache);
  }

  public static VectorTileSourceInfo convertToPublic(CoreVectorTileSourceInfo coreVectorTileSourceInfo) {
    return VectorTileSourceInfo.createFromInternal(coreVectorTileSourceInfo);
  }

  public static VectorTileStyle convertToPublic(CoreVectorTileStyle coreVectorTileStyle) {
    return VectorTileStyle.createFromInternal(coreVectorTileStyle);
  }

  public static VertexTool convertToPublic(CoreVertexTool coreVertexTool) {
    return VertexTool.createFromInternal(coreVertexTool);
  }

  /**
   * The names differ between layers: CoreInsets maps to the internal ViewInsets type, not to a
   * public mapping class.
   */
  public static ViewInsets convertToPublic(CoreInsets coreInsets) {
    return ViewInsets.createFromInternal(coreInsets);
  }

  public static ViewLabelProperties convertToPublic(CoreViewLabelProperties coreViewLabelProperties) {
    return ViewLabelProperties.createFromInternal(coreViewLabelProperties);
  }

  public static Viewpoint convertToPublic(CoreViewpoint coreViewpoint) {
    return Viewpoint.createFromInternal(coreViewpoint);
  }

  public static WebmapLabelExpression convertToPublic(CoreWebmapLabelExpression coreWebmapLabelExpression) {
    return WebmapLabelExpression.createFromInternal(coreWebmapLabelExpression);
  }

  /**
   * The WFS, WMS and WMTS core classes use upper-case acronyms, while the public classes use mixed
   * case. Each overload pairs exactly one core class with one public class.
   */
  public static WfsFeatureTable convertToPublic(CoreWFSFeatureTable coreWfsFeatureTable) {
    return WfsFeatureTable.createFromInternal(coreWfsFeatureTable);
  }

  public static WfsLayerInfo convertToPublic(CoreWFSLayerInfo coreWfsLayerInfo) {
    return WfsLayerInfo.createFromInternal(coreWfsLayerInfo);
  }

  public static WfsService convertToPublic(CoreWFSService coreWfsService) {
    return WfsService.createFromInternal(coreWfsService);
  }

  public static WfsServiceInfo convertToPublic(CoreWFSServiceInfo coreWfsServiceInfo) {
    return WfsServiceInfo.createFromInternal(coreWfsServiceInfo);
  }

  public static WmsFeature convertToPublic(CoreWMSFeature coreWmsFeature) {
    return WmsFeature.createFromInternal(coreWmsFeature);
  }

  /**
   * The result is the layer type from the layers package. It is distinct from the WmsLayerInfo
   * returned by the CoreWMSLayerInfo overload.
   */
  public static WmsLayer convertToPublic(CoreWMSLayer coreWmsLayer) {
    return WmsLayer.createFromInternal(coreWmsLayer);
  }

  public static WmsLayerInfo convertToPublic(CoreWMSLayerInfo coreWmsLayerInfo) {
    return WmsLayerInfo.createFromInternal(coreWmsLayerInfo);
  }

  public static WmsService convertToPublic(CoreWMSService coreWmsService) {
    return WmsService.createFromInternal(coreWmsService);
  }

  public static WmsServiceInfo convertToPublic(CoreWMSServiceInfo coreWmsServiceInfo) {
    return WmsServiceInfo.createFromInternal(coreWmsServiceInfo);
  }

  public static WmsSublayer convertToPublic(CoreWMSSublayer coreWmsSublayer) {
    return WmsSublayer.createFromInternal(coreWmsSublayer);
  }

  /**
   * Returns the layers-package WMTS layer, not the service-side WmtsLayerInfo returned by the
   * CoreWMTSLayerInfo overload.
   */
  public static WmtsLayer convertToPublic(CoreWMTSLayer coreWmtsLayer) {
    return WmtsLayer.createFromInternal(coreWmtsLayer);
  }

  public static WmtsLayerInfo convertToPublic(CoreWMTSLayerInfo coreWmtsLayerInfo) {
    return WmtsLayerInfo.createFromInternal(coreWmtsLayerInfo);
  }

  public static WmtsService convertToPublic(CoreWMTSService coreWmtsService) {
    return WmtsService.createFromInternal(coreWmtsService);
  }

  public static WmtsServiceInfo convertToPublic(CoreWMTSServiceInfo coreWmtsServiceInfo) {
    return WmtsServiceInfo.createFromInternal(coreWmtsServiceInfo);
  }

  public static WmtsTileMatrixSet convertToPublic(CoreWMTSTileMatrixSet coreWmtsTileMatrixSet) {
    return WmtsTileMatrixSet.createFromInternal(coreWmtsTileMatrixSet);
  }

  /**
   * Returns the nested TileMatrix type, built through its own factory rather than through the
   * enclosing tile matrix set.
   */
  public static WmtsTileMatrixSet.TileMatrix convertToPublic(CoreWMTSTileMatrix coreWmtsTileMatrix) {
    return WmtsTileMatrixSet.TileMatrix.createFromInternal(coreWmtsTileMatrix);
  }
}
