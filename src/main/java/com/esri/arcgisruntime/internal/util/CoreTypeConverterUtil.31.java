package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.arcgisservices.SyncCapabilities;
import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.arcgisservices.TimeReference;
import com.esri.arcgisruntime.data.TableDescription;
import com.esri.arcgisruntime.data.TileCache;
import com.esri.arcgisruntime.data.TileKey;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.geometry.AngularUnit;
import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.Unit;
import com.esri.arcgisruntime.internal.jni.CoreAngularUnit;
import com.esri.arcgisruntime.internal.jni.CoreAreaUnit;
import com.esri.arcgisruntime.internal.jni.CoreDictionarySymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreHatchFillSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreLinearUnit;
import com.esri.arcgisruntime.internal.jni.CorePictureFillSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreSolidFillSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreSolidStrokeSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreSymbolReferenceProperties;
import com.esri.arcgisruntime.internal.jni.CoreSymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreSymbolStyleSearchParameters;
import com.esri.arcgisruntime.internal.jni.CoreSymbolStyleSearchResult;
import com.esri.arcgisruntime.internal.jni.CoreSyncCapabilities;
import com.esri.arcgisruntime.internal.jni.CoreSyncGeodatabaseJob;
import com.esri.arcgisruntime.internal.jni.CoreSyncGeodatabaseParameters;
import com.esri.arcgisruntime.internal.jni.CoreSyncLayerOption;
import com.esri.arcgisruntime.internal.jni.CoreSyncLayerResult;
import com.esri.arcgisruntime.internal.jni.CoreTableDescription;
import com.esri.arcgisruntime.internal.jni.CoreTableJoinSublayerSource;
import com.esri.arcgisruntime.internal.jni.CoreTableQuerySublayerSource;
import com.esri.arcgisruntime.internal.jni.CoreTableSublayerSource;
import com.esri.arcgisruntime.internal.jni.CoreTextPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreTextSymbol;
import com.esri.arcgisruntime.internal.jni.CoreTileCache;
import com.esri.arcgisruntime.internal.jni.CoreTileInfo;
import com.esri.arcgisruntime.internal.jni.CoreTileKey;
import com.esri.arcgisruntime.internal.jni.CoreTimeExtent;
import com.esri.arcgisruntime.internal.jni.CoreTimeReference;
import com.esri.arcgisruntime.internal.jni.CoreTimeValue;
import com.esri.arcgisruntime.internal.jni.CoreTrackDisplayProperties;
import com.esri.arcgisruntime.internal.jni.CoreTransformationMatrix;
import com.esri.arcgisruntime.internal.jni.CoreTransformationMatrixCameraController;
import com.esri.arcgisruntime.internal.jni.CoreTransportationNetworkDataset;
import com.esri.arcgisruntime.internal.jni.CoreTravelMode;
import com.esri.arcgisruntime.internal.jni.CoreUSNGGrid;
import com.esri.arcgisruntime.internal.jni.CoreUniqueValue;
import com.esri.arcgisruntime.internal.jni.CoreUniqueValueRenderer;
import com.esri.arcgisruntime.internal.jni.CoreUnit;
import com.esri.arcgisruntime.internal.jni.CoreUnknownLayer;
import com.esri.arcgisruntime.internal.jni.CoreUnsupportedLayer;
import com.esri.arcgisruntime.internal.jni.CoreUnsupportedPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreUnsupportedRenderer;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssetGroup;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssetType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssociation;
import com.esri.arcgisruntime.internal.jni.CoreUtilityCategory;
import com.esri.arcgisruntime.internal.jni.CoreUtilityCategoryComparison;
import com.esri.arcgisruntime.internal.jni.CoreUtilityDomainNetwork;
import com.esri.arcgisruntime.internal.jni.CoreUtilityElement;
import com.esri.arcgisruntime.internal.jni.CoreUtilityElementTraceResult;
import com.esri.arcgisruntime.internal.jni.CoreUtilityFunctionTraceResult;
import com.esri.arcgisruntime.internal.jni.CoreUtilityGeometryTraceResult;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNamedTraceConfiguration;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNamedTraceConfigurationQueryParameters;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNearestNeighbor;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetwork;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkAttribute;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkAttributeComparison;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkCapabilities;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkDefinition;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkSource;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkState;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkValidationJob;
import com.esri.arcgisruntime.internal.jni.CoreUtilityPropagator;
import com.esri.arcgisruntime.internal.jni.CoreUtilityRule;
import com.esri.arcgisruntime.internal.jni.CoreVectorMarkerSymbolLayer;
import com.esri.arcgisruntime.layers.TableJoinSublayerSource;
import com.esri.arcgisruntime.layers.TableQuerySublayerSource;
import com.esri.arcgisruntime.layers.TableSublayerSource;
import com.esri.arcgisruntime.layers.TrackDisplayProperties;
import com.esri.arcgisruntime.layers.UnknownLayer;
import com.esri.arcgisruntime.layers.UnsupportedLayer;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.TimeValue;
import com.esri.arcgisruntime.mapping.popup.TextPopupElement;
import com.esri.arcgisruntime.mapping.popup.UnsupportedPopupElement;
import com.esri.arcgisruntime.mapping.view.TransformationMatrix;
import com.esri.arcgisruntime.mapping.view.TransformationMatrixCameraController;
import com.esri.arcgisruntime.mapping.view.UsngGrid;
import com.esri.arcgisruntime.symbology.DictionarySymbolStyle;
import com.esri.arcgisruntime.symbology.HatchFillSymbolLayer;
import com.esri.arcgisruntime.symbology.PictureFillSymbolLayer;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbolLayer;
import com.esri.arcgisruntime.symbology.SolidFillSymbolLayer;
import com.esri.arcgisruntime.symbology.SolidStrokeSymbolLayer;
import com.esri.arcgisruntime.symbology.SymbolLayer;
import com.esri.arcgisruntime.symbology.SymbolReferenceProperties;
import com.esri.arcgisruntime.symbology.SymbolStyle;
import com.esri.arcgisruntime.symbology.SymbolStyleSearchParameters;
import com.esri.arcgisruntime.symbology.SymbolStyleSearchResult;
import com.esri.arcgisruntime.symbology.TextSymbol;
import com.esri.arcgisruntime.symbology.UniqueValueRenderer;
import com.esri.arcgisruntime.symbology.UnsupportedRenderer;
import com.esri.arcgisruntime.symbology.VectorMarkerSymbolLayer;
import com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseJob;
import com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.geodatabase.SyncLayerOption;
import com.esri.arcgisruntime.tasks.geodatabase.SyncLayerResult;
import com.esri.arcgisruntime.tasks.networkanalysis.TravelMode;
import com.esri.arcgisruntime.tasks.utilitynetworks.UtilityNetworkValidationJob;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssetGroup;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssetType;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociation;
import com.esri.arcgisruntime.utilitynetworks.UtilityCategory;
import com.esri.arcgisruntime.utilitynetworks.UtilityCategoryComparison;
import com.esri.arcgisruntime.utilitynetworks.UtilityDomainNetwork;
import com.esri.arcgisruntime.utilitynetworks.UtilityElement;
import com.esri.arcgisruntime.utilitynetworks.UtilityElementTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityFunctionTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityGeometryTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityNamedTraceConfiguration;
import com.esri.arcgisruntime.utilitynetworks.UtilityNamedTraceConfigurationQueryParameters;
import com.esri.arcgisruntime.utilitynetworks.UtilityNearestNeighbor;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetwork;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkAttribute;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkAttributeComparison;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkCapabilities;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkDefinition;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkSource;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkState;
import com.esri.arcgisruntime.utilitynetworks.UtilityPropagator;
import com.esri.arcgisruntime.utilitynetworks.UtilityRule;

// Overloads that convert internal core objects into their public API counterparts.
public final class CoreTypeConverterUtil {

  /**
   * Converts a core symbol layer into the most specific public symbol layer class available. Null
   * in gives null out. Overloads are chosen by static type, and no overload takes a concrete
   * subclass such as CoreHatchFillSymbolLayer, so callers holding one still land here. The switch
   * then restores the specific public type.
   */
  public static SymbolLayer convertToPublic(CoreSymbolLayer coreSymbolLayer) {
    if (coreSymbolLayer == null) {
      return null;
    }
    SymbolLayer result;
    // The object type reported by the core object picks the branch, and each cast assumes that
    // reported type matches the object's core class. If the two disagreed, the cast would throw
    // ClassCastException before the default branch is ever reached.
    switch (coreSymbolLayer.getObjectType()) {
      case VECTORMARKERSYMBOLLAYER:
        result = VectorMarkerSymbolLayer.createFromInternal((CoreVectorMarkerSymbolLayer) coreSymbolLayer);
        break;
      case SOLIDSTROKESYMBOLLAYER:
        result = SolidStrokeSymbolLayer.createFromInternal((CoreSolidStrokeSymbolLayer) coreSymbolLayer);
        break;
      case PICTUREMARKERSYMBOLLAYER:
        result = PictureMarkerSymbolLayer.createFromInternal((CorePictureMarkerSymbolLayer) coreSymbolLayer);
        break;
      case SYMBOLLAYER:
        // Only the exact base type gets the generic wrapper, and it needs no cast. Every kind
        // without its own case goes to the default branch and throws, rather than being wrapped
        // generically.
        result = SymbolLayer.createFromInternal(coreSymbolLayer);
        break;
      case SOLIDFILLSYMBOLLAYER:
        result = SolidFillSymbolLayer.createFromInternal((CoreSolidFillSymbolLayer) coreSymbolLayer);
        break;
      case MARKERSYMBOLLAYER:
        // Marker, stroke and fill are intermediate kinds. They throw here instead of falling back
        // to the plain SymbolLayer wrapper used for SYMBOLLAYER, so a core object reporting one of
        // these three types can never be converted.
        throw new UnsupportedOperationException("Conversion from CoreMarkerSymbolLayer to MarkerSymbolLayer is not supported.");
      case STROKESYMBOLLAYER:
        throw new UnsupportedOperationException("Conversion from CoreStrokeSymbolLayer to StrokeSymbolLayer is not supported.");
      case PICTUREFILLSYMBOLLAYER:
        result = PictureFillSymbolLayer.createFromInternal((CorePictureFillSymbolLayer) coreSymbolLayer);
        break;
      case FILLSYMBOLLAYER:
        throw new UnsupportedOperationException("Conversion from CoreFillSymbolLayer to FillSymbolLayer is not supported.");
      case HATCHFILLSYMBOLLAYER:
        result = HatchFillSymbolLayer.createFromInternal((CoreHatchFillSymbolLayer) coreSymbolLayer);
        break;
      // Any object type with no case above ends here. The message embeds the core object's string
      // form to help diagnosis. A new symbol layer kind must get its own case, or its conversion
      // fails at runtime.
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreSymbolLayer " + coreSymbolLayer + " to SymbolLayer is not supported.");
    }

    // The result is assigned on every path that reaches this return, because each other branch
    // throws.
    return result;
  }

  /**
   * From here on, each overload forwards straight to the public type's createFromInternal. There
   * is no null check and no object type switch, so null handling and any subtype selection for
   * these types rest entirely with that factory.
   */
  public static SymbolReferenceProperties convertToPublic(CoreSymbolReferenceProperties coreSymbolReferenceProperties) {
    return SymbolReferenceProperties.createFromInternal(coreSymbolReferenceProperties);
  }

  /**
   * Dictionary styles are picked out by object type. A CoreDictionarySymbolStyle therefore comes
   * back as DictionarySymbolStyle even when the caller only holds a CoreSymbolStyle reference. A
   * plain SYMBOLSTYLE gets the base wrapper, null gives null, and other types throw.
   */
  public static SymbolStyle convertToPublic(CoreSymbolStyle coreSymbolStyle) {
    if (coreSymbolStyle == null) {
      return null;
    }
    SymbolStyle result;
    switch (coreSymbolStyle.getObjectType()) {
      case DICTIONARYSYMBOLSTYLE:
        result = DictionarySymbolStyle.createFromInternal((CoreDictionarySymbolStyle) coreSymbolStyle);
        break;
      case SYMBOLSTYLE:
        result = SymbolStyle.createFromInternal(coreSymbolStyle);
        break;
      default:
        // Only dictionary styles and plain styles convert. Any further style kind throws until a
        // case is added above.
        throw new UnsupportedOperationException(
            "Conversion from CoreSymbolStyle " + coreSymbolStyle + " to SymbolStyle is not supported.");
    }

    return result;
  }

  public static SymbolStyleSearchParameters convertToPublic(CoreSymbolStyleSearchParameters coreSymbolStyleSearchParameters) {
    return SymbolStyleSearchParameters.createFromInternal(coreSymbolStyleSearchParameters);
  }

  public static SymbolStyleSearchResult convertToPublic(CoreSymbolStyleSearchResult coreSymbolStyleSearchResult) {
    return SymbolStyleSearchResult.createFromInternal(coreSymbolStyleSearchResult);
  }

  public static SyncCapabilities convertToPublic(CoreSyncCapabilities coreSyncCapabilities) {
    return SyncCapabilities.createFromInternal(coreSyncCapabilities);
  }

  /**
   * Jobs convert through the same direct pattern as plain data types. Any job state is carried
   * only by what createFromInternal takes from the core job.
   */
  public static SyncGeodatabaseJob convertToPublic(CoreSyncGeodatabaseJob coreSyncGeodatabaseJob) {
    return SyncGeodatabaseJob.createFromInternal(coreSyncGeodatabaseJob);
  }

  public static SyncGeodatabaseParameters convertToPublic(CoreSyncGeodatabaseParameters coreSyncGeodatabaseParameters) {
    return SyncGeodatabaseParameters.createFromInternal(coreSyncGeodatabaseParameters);
  }

  public static SyncLayerOption convertToPublic(CoreSyncLayerOption coreSyncLayerOption) {
    return SyncLayerOption.createFromInternal(coreSyncLayerOption);
  }

  public static SyncLayerResult convertToPublic(CoreSyncLayerResult coreSyncLayerResult) {
    return SyncLayerResult.createFromInternal(coreSyncLayerResult);
  }

  public static TableDescription convertToPublic(CoreTableDescription coreTableDescription) {
    return TableDescription.createFromInternal(coreTableDescription);
  }

  public static TableJoinSublayerSource convertToPublic(CoreTableJoinSublayerSource coreTableJoinSublayerSource) {
    return TableJoinSublayerSource.createFromInternal(coreTableJoinSublayerSource);
  }

  public static TableQuerySublayerSource convertToPublic(CoreTableQuerySublayerSource coreTableQuerySublayerSource) {
    return TableQuerySublayerSource.createFromInternal(coreTableQuerySublayerSource);
  }

  public static TableSublayerSource convertToPublic(CoreTableSublayerSource coreTableSublayerSource) {
    return TableSublayerSource.createFromInternal(coreTableSublayerSource);
  }

  public static TextPopupElement convertToPublic(CoreTextPopupElement coreTextPopupElement) {
    return TextPopupElement.createFromInternal(coreTextPopupElement);
  }

  public static TextSymbol convertToPublic(CoreTextSymbol coreTextSymbol) {
    return TextSymbol.createFromInternal(coreTextSymbol);
  }

  public static TileCache convertToPublic(CoreTileCache coreTileCache) {
    return TileCache.createFromInternal(coreTileCache);
  }

  public static TileInfo convertToPublic(CoreTileInfo coreTileInfo) {
    return TileInfo.createFromInternal(coreTileInfo);
  }

  public static TileKey convertToPublic(CoreTileKey coreTileKey) {
    return TileKey.createFromInternal(coreTileKey);
  }

  public static TimeExtent convertToPublic(CoreTimeExtent coreTimeExtent) {
    return TimeExtent.createFromInternal(coreTimeExtent);
  }

  public static TimeReference convertToPublic(CoreTimeReference coreTimeReference) {
    return TimeReference.createFromInternal(coreTimeReference);
  }

  public static TimeValue convertToPublic(CoreTimeValue coreTimeValue) {
    return TimeValue.createFromInternal(coreTimeValue);
  }

  public static TrackDisplayProperties convertToPublic(CoreTrackDisplayProperties coreTrackDisplayProperties) {
    return TrackDisplayProperties.createFromInternal(coreTrackDisplayProperties);
  }

  public static TransformationMatrix convertToPublic(CoreTransformationMatrix coreTransformationMatrix) {
    return TransformationMatrix.createFromInternal(coreTransformationMatrix);
  }

  public static TransformationMatrixCameraController convertToPublic(CoreTransformationMatrixCameraController coreTransformationMatrixCameraController) {
    return TransformationMatrixCameraController.createFromInternal(coreTransformationMatrixCameraController);
  }

  public static TransportationNetworkDataset convertToPublic(CoreTransportationNetworkDataset coreTransportationNetworkDataset) {
    return TransportationNetworkDataset.createFromInternal(coreTransportationNetworkDataset);
  }

  public static TravelMode convertToPublic(CoreTravelMode coreTravelMode) {
    return TravelMode.createFromInternal(coreTravelMode);
  }

  public static UniqueValueRenderer convertToPublic(CoreUniqueValueRenderer coreUniqueValueRenderer) {
    return UniqueValueRenderer.createFromInternal(coreUniqueValueRenderer);
  }

  /**
   * UniqueValue is nested in UniqueValueRenderer, so its factory is reached through the outer
   * class. The overload is selected by the CoreUniqueValue parameter, separately from the renderer
   * overload above.
   */
  public static UniqueValueRenderer.UniqueValue convertToPublic(CoreUniqueValue coreUniqueValue) {
    return UniqueValueRenderer.UniqueValue.createFromInternal(coreUniqueValue);
  }

  /**
   * Uses the same dispatch pattern as for symbol layers. Null gives null. Linear, angular and area
   * units map to their public subclasses, and any other object type throws
   * UnsupportedOperationException. Callers that need LinearUnit, AngularUnit or AreaUnit must cast
   * the returned Unit.
   */
  public static Unit convertToPublic(CoreUnit coreUnit) {
    if (coreUnit == null) {
      return null;
    }
    Unit result;
    // A variable typed CoreLinearUnit, CoreAngularUnit or CoreAreaUnit also resolves to this
    // overload, since none of those types has its own overload. So these three cases are the only
    // route by which unit subclasses are converted.
    switch (coreUnit.getObjectType()) {
      case LINEARUNIT:
        result = LinearUnit.createFromInternal((CoreLinearUnit) coreUnit);
        break;
      case ANGULARUNIT:
        result = AngularUnit.createFromInternal((CoreAngularUnit) coreUnit);
        break;
      case AREAUNIT:
        result = AreaUnit.createFromInternal((CoreAreaUnit) coreUnit);
        break;
      default:
        // Unit kinds other than linear, angular and area are rejected, not wrapped as a plain
        // Unit. There is no base-type case here, unlike the symbol layer and symbol style
        // switches.
        throw new UnsupportedOperationException("Conversion from CoreUnit " + coreUnit + " to Unit is not supported.");
    }

    return result;
  }

  /**
   * Unknown and unsupported layers each have a dedicated wrapper and are converted directly, with
   * no object type inspection.
   */
  public static UnknownLayer convertToPublic(CoreUnknownLayer coreUnknownLayer) {
    return UnknownLayer.createFromInternal(coreUnknownLayer);
  }

  public static UnsupportedLayer convertToPublic(CoreUnsupportedLayer coreUnsupportedLayer) {
    return UnsupportedLayer.createFromInternal(coreUnsupportedLayer);
  }

  public static UnsupportedPopupElement convertToPublic(CoreUnsupportedPopupElement coreUnsupportedPopupElement) {
    return UnsupportedPopupElement.createFromInternal(coreUnsupportedPopupElement);
  }

  public static UnsupportedRenderer convertToPublic(CoreUnsupportedRenderer coreUnsupportedRenderer) {
    return UnsupportedRenderer.createFromInternal(coreUnsupportedRenderer);
  }

  /**
   * The public class name is spelled UsngGrid while the core class is CoreUSNGGrid. Search for
   * both spellings when tracing this conversion.
   */
  public static UsngGrid convertToPublic(CoreUSNGGrid coreUSNGGrid) {
    return UsngGrid.createFromInternal(coreUSNGGrid);
  }
  
  public static UtilityAssetGroup convertToPublic(CoreUtilityAssetGroup coreUtilityAssetGroup) {
    return UtilityAssetGroup.createFromInternal(coreUtilityAssetGroup);
  }
  
  public static UtilityAssetType convertToPublic(CoreUtilityAssetType coreUtilityAssetType) {
    return UtilityAssetType.createFromInternal(coreUtilityAssetType);
  }
  
  public static UtilityAssociation convertToPublic(CoreUtilityAssociation coreUtilityAssociation) {
    return UtilityAssociation.createFromInternal(coreUtilityAssociation);
  }
  
  public static UtilityCategory convertToPublic(CoreUtilityCategory coreUtilityCategory) {
    return UtilityCategory.createFromInternal(coreUtilityCategory);
  }
  
  public static UtilityCategoryComparison convertToPublic(CoreUtilityCategoryComparison coreUtilityCategoryComparison) {
    return UtilityCategoryComparison.createFromInternal(coreUtilityCategoryComparison);
  }
  
  public static UtilityDomainNetwork convertToPublic(CoreUtilityDomainNetwork coreUtilityDomainNetwork) {
    return UtilityDomainNetwork.createFromInternal(coreUtilityDomainNetwork);
  }
  
  public static UtilityElement convertToPublic(CoreUtilityElement coreUtilityElement) {
    return UtilityElement.createFromInternal(coreUtilityElement);
  }
  
  public static UtilityElementTraceResult convertToPublic(CoreUtilityElementTraceResult coreUtilityElementTraceResult) {
    return UtilityElementTraceResult.createFromInternal(coreUtilityElementTraceResult);
  }
  
  public static UtilityFunctionTraceResult convertToPublic(CoreUtilityFunctionTraceResult coreUtilityFunctionTraceResult) {
    return UtilityFunctionTraceResult.createFromInternal(coreUtilityFunctionTraceResult);
  }
  
  public static UtilityGeometryTraceResult convertToPublic(CoreUtilityGeometryTraceResult coreUtilityGeometryTraceResult) {
    return UtilityGeometryTraceResult.createFromInternal(coreUtilityGeometryTraceResult);
  }
  
  public static UtilityNamedTraceConfiguration convertToPublic(CoreUtilityNamedTraceConfiguration coreUtilityNamedTraceConfiguration) {
    return UtilityNamedTraceConfiguration.createFromInternal(coreUtilityNamedTraceConfiguration);
  }

  /**
   * Query parameters convert like the other utility network types: one direct factory call, with
   * no null check or type switch.
   */
  public static UtilityNamedTraceConfigurationQueryParameters convertToPublic(CoreUtilityNamedTraceConfigurationQueryParameters coreUtilityNamedTraceConfigurationQueryParameters) {
    return UtilityNamedTraceConfigurationQueryParameters.createFromInternal(coreUtilityNamedTraceConfigurationQueryParameters);
  }
  
  public static UtilityNearestNeighbor convertToPublic(CoreUtilityNearestNeighbor coreUtilityNearestNeighbor) {
    return UtilityNearestNeighbor.createFromInternal(coreUtilityNearestNeighbor);
  }
  
  public static UtilityNetwork convertToPublic(CoreUtilityNetwork coreUtilityNetwork) {
    return UtilityNetwork.createFromInternal(coreUtilityNetwork);
  }
  
  public static UtilityNetworkAttribute convertToPublic(CoreUtilityNetworkAttribute coreUtilityNetworkAttribute) {
    return UtilityNetworkAttribute.createFromInternal(coreUtilityNetworkAttribute);
  }
  
  public static UtilityNetworkAttributeComparison convertToPublic(CoreUtilityNetworkAttributeComparison coreUtilityNetworkAttributeComparison) {
    return UtilityNetworkAttributeComparison.createFromInternal(coreUtilityNetworkAttributeComparison);
  }
  
  public static UtilityNetworkCapabilities convertToPublic(CoreUtilityNetworkCapabilities coreUtilityNetworkCapabilities) {
    return UtilityNetworkCapabilities.createFromInternal(coreUtilityNetworkCapabilities);
  }
  
  public static UtilityNetworkDefinition convertToPublic(CoreUtilityNetworkDefinition coreUtilityNetworkDefinition) {
    return UtilityNetworkDefinition.createFromInternal(coreUtilityNetworkDefinition);
  }
  
  public static UtilityNetworkSource convertToPublic(CoreUtilityNetworkSource coreUtilityNetworkSource) {
    return UtilityNetworkSource.createFromInternal(coreUtilityNetworkSource);
  }
  
  public static UtilityNetworkState convertToPublic(CoreUtilityNetworkState coreUtilityNetworkState) {
    return UtilityNetworkState.createFromInternal(coreUtilityNetworkState);
  }
  
  /**
   * The validation job follows the same direct pattern as the geodatabase sync job. Neither
   * overload inspects the job before wrapping it.
   */
  public static UtilityNetworkValidationJob convertToPublic(CoreUtilityNetworkValidationJob coreUtilityNetworkValidationJob) {
    return UtilityNetworkValidationJob.createFromInternal(coreUtilityNetworkValidationJob);
  }
  
  public static UtilityPropagator convertToPublic(CoreUtilityPropagator coreUtilityPropagator) {
    return UtilityPropagator.createFromInternal(coreUtilityPropagator);
  }
  
  public static UtilityRule convertToPublic(CoreUtilityRule coreUtilityRule) {
    return UtilityRule.createFromInternal(coreUtilityRule);
  }
}
