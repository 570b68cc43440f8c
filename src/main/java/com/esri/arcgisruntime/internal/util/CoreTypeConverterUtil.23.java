package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.arcgisservices.DrawingInfo;
import com.esri.arcgisruntime.arcgisservices.EditFieldsInfo;
import com.esri.arcgisruntime.arcgisservices.EditorTrackingInfo;
import com.esri.arcgisruntime.data.CodedValueDomain;
import com.esri.arcgisruntime.data.CodedValueDomainDescription;
import com.esri.arcgisruntime.data.ContingentAnyValue;
import com.esri.arcgisruntime.data.ContingentCodedValue;
import com.esri.arcgisruntime.data.ContingentNullValue;
import com.esri.arcgisruntime.data.ContingentRangeValue;
import com.esri.arcgisruntime.data.ContingentValue;
import com.esri.arcgisruntime.data.ContingentValuesDefinition;
import com.esri.arcgisruntime.data.ContingentValuesResult;
import com.esri.arcgisruntime.data.Domain;
import com.esri.arcgisruntime.data.DomainDescription;
import com.esri.arcgisruntime.data.EditResult;
import com.esri.arcgisruntime.data.FeatureEditResult;
import com.esri.arcgisruntime.data.InheritedDomain;
import com.esri.arcgisruntime.data.RangeDomain;
import com.esri.arcgisruntime.data.RangeDomainDescription;
import com.esri.arcgisruntime.geometry.CubicBezierSegment;
import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.arcgisruntime.geometry.Distance;
import com.esri.arcgisruntime.geometry.EllipticArcSegment;
import com.esri.arcgisruntime.geometry.GeographicTransformation;
import com.esri.arcgisruntime.geometry.HorizontalVerticalTransformation;
import com.esri.arcgisruntime.hydrography.EncCell;
import com.esri.arcgisruntime.hydrography.EncDataset;
import com.esri.arcgisruntime.hydrography.EncEnvironmentSettings;
import com.esri.arcgisruntime.internal.jni.CoreArcGISStreamService;
import com.esri.arcgisruntime.internal.jni.CoreArcGISTiledElevationSource;
import com.esri.arcgisruntime.internal.jni.CoreCodedValueDomain;
import com.esri.arcgisruntime.internal.jni.CoreCodedValueDomainDescription;
import com.esri.arcgisruntime.internal.jni.CoreContingentAnyValue;
import com.esri.arcgisruntime.internal.jni.CoreContingentCodedValue;
import com.esri.arcgisruntime.internal.jni.CoreContingentNullValue;
import com.esri.arcgisruntime.internal.jni.CoreContingentRangeValue;
import com.esri.arcgisruntime.internal.jni.CoreContingentValue;
import com.esri.arcgisruntime.internal.jni.CoreContingentValuesDefinition;
import com.esri.arcgisruntime.internal.jni.CoreContingentValuesResult;
import com.esri.arcgisruntime.internal.jni.CoreCostAttribute;
import com.esri.arcgisruntime.internal.jni.CoreCubicBezierSegment;
import com.esri.arcgisruntime.internal.jni.CoreDashGeometricEffect;
import com.esri.arcgisruntime.internal.jni.CoreDatumTransformation;
import com.esri.arcgisruntime.internal.jni.CoreDictionaryRenderer;
import com.esri.arcgisruntime.internal.jni.CoreDictionarySymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreDictionarySymbolStyleConfiguration;
import com.esri.arcgisruntime.internal.jni.CoreDimensionLayer;
import com.esri.arcgisruntime.internal.jni.CoreDirectionEvent;
import com.esri.arcgisruntime.internal.jni.CoreDirectionManeuver;
import com.esri.arcgisruntime.internal.jni.CoreDirectionMessage;
import com.esri.arcgisruntime.internal.jni.CoreDisplayFilter;
import com.esri.arcgisruntime.internal.jni.CoreDisplayFilterDefinition;
import com.esri.arcgisruntime.internal.jni.CoreDistance;
import com.esri.arcgisruntime.internal.jni.CoreDistanceCompositeSceneSymbol;
import com.esri.arcgisruntime.internal.jni.CoreDistanceSymbolRange;
import com.esri.arcgisruntime.internal.jni.CoreDomain;
import com.esri.arcgisruntime.internal.jni.CoreDomainDescription;
import com.esri.arcgisruntime.internal.jni.CoreDownloadPreplannedOfflineMapJob;
import com.esri.arcgisruntime.internal.jni.CoreDownloadPreplannedOfflineMapParameters;
import com.esri.arcgisruntime.internal.jni.CoreDownloadPreplannedOfflineMapResult;
import com.esri.arcgisruntime.internal.jni.CoreDrawingInfo;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntity;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityChangedInfo;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityDataSource;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityDataSourceInfo;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityDataSourcePurgeOptions;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityInfo;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityLayer;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityObservation;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityObservationInfo;
import com.esri.arcgisruntime.internal.jni.CoreENCCell;
import com.esri.arcgisruntime.internal.jni.CoreENCDataset;
import com.esri.arcgisruntime.internal.jni.CoreENCDisplayCategories;
import com.esri.arcgisruntime.internal.jni.CoreENCDisplaySettings;
import com.esri.arcgisruntime.internal.jni.CoreENCMarinerSettings;
import com.esri.arcgisruntime.internal.jni.CoreEditFieldsInfo;
import com.esri.arcgisruntime.internal.jni.CoreEditResult;
import com.esri.arcgisruntime.internal.jni.CoreEditorTrackingInfo;
import com.esri.arcgisruntime.internal.jni.CoreElevationSource;
import com.esri.arcgisruntime.internal.jni.CoreEllipticArcSegment;
import com.esri.arcgisruntime.internal.jni.CoreFeatureEditResult;
import com.esri.arcgisruntime.internal.jni.CoreGeographicTransformation;
import com.esri.arcgisruntime.internal.jni.CoreHorizontalVerticalTransformation;
import com.esri.arcgisruntime.internal.jni.CoreInheritedDomain;
import com.esri.arcgisruntime.internal.jni.CoreManualDisplayFilterDefinition;
import com.esri.arcgisruntime.internal.jni.CoreRangeDomain;
import com.esri.arcgisruntime.internal.jni.CoreRangeDomainDescription;
import com.esri.arcgisruntime.internal.jni.CoreRasterElevationSource;
import com.esri.arcgisruntime.internal.jni.CoreScaleDisplayFilterDefinition;
import com.esri.arcgisruntime.internal.jni.CoreScaleRangeDisplayFilter;
import com.esri.arcgisruntime.layers.DimensionLayer;
import com.esri.arcgisruntime.layers.DisplayFilter;
import com.esri.arcgisruntime.layers.DisplayFilterDefinition;
import com.esri.arcgisruntime.layers.DynamicEntityLayer;
import com.esri.arcgisruntime.layers.ManualDisplayFilterDefinition;
import com.esri.arcgisruntime.layers.ScaleDisplayFilterDefinition;
import com.esri.arcgisruntime.layers.ScaleRangeDisplayFilter;
import com.esri.arcgisruntime.mapping.ArcGISTiledElevationSource;
import com.esri.arcgisruntime.mapping.ElevationSource;
import com.esri.arcgisruntime.mapping.RasterElevationSource;
import com.esri.arcgisruntime.realtime.ArcGISStreamService;
import com.esri.arcgisruntime.realtime.DynamicEntity;
import com.esri.arcgisruntime.realtime.DynamicEntityChangedInfo;
import com.esri.arcgisruntime.realtime.DynamicEntityDataSource;
import com.esri.arcgisruntime.realtime.DynamicEntityDataSourceInfo;
import com.esri.arcgisruntime.realtime.DynamicEntityDataSourcePurgeOptions;
import com.esri.arcgisruntime.realtime.DynamicEntityInfo;
import com.esri.arcgisruntime.realtime.DynamicEntityObservation;
import com.esri.arcgisruntime.realtime.DynamicEntityObservationInfo;
import com.esri.arcgisruntime.symbology.DashGeometricEffect;
import com.esri.arcgisruntime.symbology.DictionaryRenderer;
import com.esri.arcgisruntime.symbology.DictionarySymbolStyle;
import com.esri.arcgisruntime.symbology.DictionarySymbolStyleConfiguration;
import com.esri.arcgisruntime.symbology.DistanceCompositeSceneSymbol;
import com.esri.arcgisruntime.tasks.networkanalysis.CostAttribute;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionEvent;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuver;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessage;
import com.esri.arcgisruntime.tasks.offlinemap.DownloadPreplannedOfflineMapJob;
import com.esri.arcgisruntime.tasks.offlinemap.DownloadPreplannedOfflineMapParameters;
import com.esri.arcgisruntime.tasks.offlinemap.DownloadPreplannedOfflineMapResult;

/**
 * Static helpers that turn Core objects into their public ArcGIS Runtime counterparts. Every
 * method is an overload named convertToPublic, so the compiler picks the method from the
 * argument's declared type, not from its runtime class. A reference declared as a base Core type,
 * such as CoreDomain or CoreContingentValue, reaches a switch-based overload that reads
 * getObjectType() to choose the subclass factory. A reference declared as the exact subtype goes
 * straight to that subtype's createFromInternal.
 */
public final class CoreTypeConverterUtil {

  /**
   * Converts a Core ContingentCodedValue into its equivalent ArcGIS Runtime object.
   * 
   * @param coreContingentCodedValue  The Core ContingentCodedValue object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static ContingentCodedValue convertToPublic(CoreContingentCodedValue coreContingentCodedValue) {
    // This overload is picked only when the argument's static type is CoreContingentCodedValue.
    // The same object held as a CoreContingentValue goes through the switch in the base-type
    // overload instead and ends at the same factory.
    return ContingentCodedValue.createFromInternal(coreContingentCodedValue);
  }

  /**
   * Converts a Core ContingentNullValue into its equivalent ArcGIS Runtime object.
   * 
   * @param coreContingentNullValue  The Core ContingentNullValue object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static ContingentNullValue convertToPublic(CoreContingentNullValue coreContingentNullValue) {
    return ContingentNullValue.createFromInternal(coreContingentNullValue);
  }

  /**
   * Converts a Core ContingentRangeValue into its equivalent ArcGIS Runtime object.
   * 
   * @param coreContingentRangeValue  The Core ContingentRangeValue object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static ContingentRangeValue convertToPublic(CoreContingentRangeValue coreContingentRangeValue) {
    return ContingentRangeValue.createFromInternal(coreContingentRangeValue);
  }

  /**
   * Converts a Core ContingentValue into its equivalent ArcGIS Runtime object.
   * 
   * @param coreContingentValue  The Core ContingentValue object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static ContingentValue convertToPublic(CoreContingentValue coreContingentValue) {
    // obj stays null when the argument is null, so null in gives null out and getObjectType() is
    // never called on a null reference.
    ContingentValue obj = null;

    if (coreContingentValue != null) {
      // Each cast below relies on getObjectType() agreeing with the object's runtime class. A
      // mismatch would surface as ClassCastException, not as the UnsupportedOperationException in
      // the default branch.
      switch (coreContingentValue.getObjectType()) {
        case CONTINGENTCODEDVALUE:
          obj = ContingentCodedValue.createFromInternal((CoreContingentCodedValue) coreContingentValue);
          break;
        case CONTINGENTRANGEVALUE:
          obj = ContingentRangeValue.createFromInternal((CoreContingentRangeValue) coreContingentValue);
          break;
        case CONTINGENTNULLVALUE:
          obj = ContingentNullValue.createFromInternal((CoreContingentNullValue) coreContingentValue);
          break;
        case CONTINGENTANYVALUE:
          obj = ContingentAnyValue.createFromInternal((CoreContingentAnyValue) coreContingentValue);
          break;
        // Any object type without a case ends here rather than returning null, so a non-null
        // argument never yields a null result. The message embeds the object through string
        // concatenation, which uses its toString().
        default:
          throw new UnsupportedOperationException("Conversion from CoreContingentValue "
              + coreContingentValue + " to ContingentValue is not supported.");
      }
    }
    return obj;
  }

  /**
   * Converts a Core ContingentValuesDefinition into its equivalent ArcGIS Runtime object.
   * 
   * @param coreContingentValuesDefinition  The Core ContingentValuesDefinition object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static ContingentValuesDefinition convertToPublic(
      CoreContingentValuesDefinition coreContingentValuesDefinition) {
    return ContingentValuesDefinition.createFromInternal(coreContingentValuesDefinition);
  }

  /**
   * Converts a Core ContingentValuesResult into its equivalent ArcGIS Runtime object.
   * 
   * @param coreContingentValuesResult  The Core ContingentValuesResult object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static ContingentValuesResult convertToPublic(CoreContingentValuesResult coreContingentValuesResult) {
    return ContingentValuesResult.createFromInternal(coreContingentValuesResult);
  }

  /**
   * Converts a Core CostAttribute into its equivalent ArcGIS Runtime object.
   * 
   * @param coreCostAttribute  The Core CostAttribute object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static CostAttribute convertToPublic(CoreCostAttribute coreCostAttribute) {
    return CostAttribute.createFromInternal(coreCostAttribute);
  }

  /**
   * Converts a Core CubicBezierSegment into its equivalent ArcGIS Runtime object.
   * 
   * @param coreCubicBezierSegment  The Core CubicBezierSegment object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static CubicBezierSegment convertToPublic(CoreCubicBezierSegment coreCubicBezierSegment) {
    return CubicBezierSegment.createFromInternal(coreCubicBezierSegment);
  }

  /**
   * Converts a Core DashGeometricEffect into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDashGeometricEffect  The Core DashGeometricEffect object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DashGeometricEffect convertToPublic(CoreDashGeometricEffect coreDashGeometricEffect) {
    return DashGeometricEffect.createFromInternal(coreDashGeometricEffect);
  }

  /**
   * Converts a Core DatumTransformation into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDatumTransformation  The Core DatumTransformation object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DatumTransformation convertToPublic(CoreDatumTransformation coreDatumTransformation) {
    // Same null rule as the other switch-based overloads: a null argument skips the switch and
    // returns null.
    DatumTransformation obj = null;

    if (coreDatumTransformation != null) {
      // Only geographic and horizontal-vertical transformations are mapped. The declared return
      // type is the base DatumTransformation, so callers that need the subclass must test or cast
      // the result.
      switch (coreDatumTransformation.getObjectType()) {
        case GEOGRAPHICTRANSFORMATION:
          obj = GeographicTransformation.createFromInternal((CoreGeographicTransformation) coreDatumTransformation);
          break;
        case HORIZONTALVERTICALTRANSFORMATION:
          obj = HorizontalVerticalTransformation
              .createFromInternal((CoreHorizontalVerticalTransformation) coreDatumTransformation);
          break;
        default:
          // Any other transformation kind throws instead of falling back to a base wrapper,
          // because this method has no base-type case.
          throw new UnsupportedOperationException("Conversion from CoreDatumTransformation "
              + coreDatumTransformation + " to DatumTransformation is not supported.");
      }
    }
    return obj;
  }

  /**
   * Converts a Core DictionaryRenderer into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDictionaryRenderer  The Core DictionaryRenderer object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DictionaryRenderer convertToPublic(CoreDictionaryRenderer coreDictionaryRenderer) {
    return DictionaryRenderer.createFromInternal(coreDictionaryRenderer);
  }

  /**
   * Converts a Core DictionarySymbolStyle into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDictionarySymbolStyle  The Core DictionarySymbolStyle object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DictionarySymbolStyle convertToPublic(CoreDictionarySymbolStyle coreDictionarySymbolStyle) {
    return DictionarySymbolStyle.createFromInternal(coreDictionarySymbolStyle);
  }

  /**
   * Converts a Core DictionarySymbolStyleConfiguration into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDictionarySymbolStyleConfiguration  The Core DictionarySymbolStyleConfiguration object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DictionarySymbolStyleConfiguration convertToPublic(
      CoreDictionarySymbolStyleConfiguration coreDictionarySymbolStyleConfiguration) {
    return DictionarySymbolStyleConfiguration.createFromInternal(coreDictionarySymbolStyleConfiguration);
  }

  /**
   * Converts a Core DimensionLayer into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDimensionLayer  The Core DimensionLayer object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DimensionLayer convertToPublic(CoreDimensionLayer coreDimensionLayer) {
    return DimensionLayer.createFromInternal(coreDimensionLayer);
  }

  /**
   * Converts a Core DirectionEvent into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDirectionEvent  The Core DirectionEvent object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DirectionEvent convertToPublic(CoreDirectionEvent coreDirectionEvent) {
    return DirectionEvent.createFromInternal(coreDirectionEvent);
  }

  /**
   * Converts a Core DirectionManeuver into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDirectionManeuver  The Core DirectionManeuver object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DirectionManeuver convertToPublic(CoreDirectionManeuver coreDirectionManeuver) {
    return DirectionManeuver.createFromInternal(coreDirectionManeuver);
  }

  /**
   * Converts a Core DirectionMessage into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDirectionMessage  The Core DirectionMessage object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DirectionMessage convertToPublic(CoreDirectionMessage coreDirectionMessage) {
    return DirectionMessage.createFromInternal(coreDirectionMessage);
  }

  /**
   * Converts a Core DisplayFilter into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDisplayFilter  The Core DisplayFilter object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DisplayFilter convertToPublic(CoreDisplayFilter coreDisplayFilter) {
    // A null filter returns null without a type lookup.
    DisplayFilter obj = null;

    if (coreDisplayFilter != null) {
      switch (coreDisplayFilter.getObjectType()) {
        // Unlike most switches here, the base kind itself is accepted. A plain DISPLAYFILTER goes
        // to DisplayFilter's own factory with no cast. Only SCALERANGEDISPLAYFILTER needs the
        // subclass cast.
        case DISPLAYFILTER:
          obj = DisplayFilter.createFromInternal(coreDisplayFilter);
          break;
        case SCALERANGEDISPLAYFILTER:
          obj = ScaleRangeDisplayFilter.createFromInternal((CoreScaleRangeDisplayFilter) coreDisplayFilter);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreDisplayFilter "
              + coreDisplayFilter + " to DisplayFilter is not supported.");
      }
    }
    return obj;
  }

  /**
   * Converts a Core DisplayFilterDefinition into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDisplayFilterDefinition  The Core DisplayFilterDefinition object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DisplayFilterDefinition convertToPublic(
      CoreDisplayFilterDefinition coreDisplayFilterDefinition) {
    // A null definition returns null. Only the manual and scale kinds are converted; every other
    // kind throws.
    DisplayFilterDefinition obj = null;

    if (coreDisplayFilterDefinition != null) {
      switch (coreDisplayFilterDefinition.getObjectType()) {
        case MANUALDISPLAYFILTERDEFINITION:
          obj = ManualDisplayFilterDefinition
              .createFromInternal((CoreManualDisplayFilterDefinition) coreDisplayFilterDefinition);
          break;
        case SCALEDISPLAYFILTERDEFINITION:
          obj = ScaleDisplayFilterDefinition
              .createFromInternal((CoreScaleDisplayFilterDefinition) coreDisplayFilterDefinition);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreDisplayFilterDefinition "
              + coreDisplayFilterDefinition + " to DisplayFilterDefinition is not supported.");
      }
    }
    return obj;
  }

  /**
   * Converts a Core Distance into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDistance  The Core Distance object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static Distance convertToPublic(CoreDistance coreDistance) {
    return Distance.createFromInternal(coreDistance);
  }

  /**
   * Converts a Core DistanceCompositeSceneSymbol into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDistanceCompositeSceneSymbol  The Core DistanceCompositeSceneSymbol object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DistanceCompositeSceneSymbol convertToPublic(
      CoreDistanceCompositeSceneSymbol coreDistanceCompositeSceneSymbol) {
    return DistanceCompositeSceneSymbol.createFromInternal(coreDistanceCompositeSceneSymbol);
  }

  /**
   * Converts a Core DistanceSymbolRange into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDistanceSymbolRange  The Core DistanceSymbolRange object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DistanceCompositeSceneSymbol.Range convertToPublic(
      CoreDistanceSymbolRange coreDistanceSymbolRange) {
    // The public Range type is nested in DistanceCompositeSceneSymbol while the Core name is
    // DistanceSymbolRange. The pairing comes from this overload's parameter type, not from
    // matching names.
    return DistanceCompositeSceneSymbol.Range.createFromInternal(coreDistanceSymbolRange);
  }

  /**
   * Converts a Core Domain into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDomain  The Core Domain object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static Domain convertToPublic(CoreDomain coreDomain) {
    // A null domain returns null. Coded-value, inherited and range domains each get their own
    // subclass wrapper, and any other kind throws.
    Domain obj = null;

    if (coreDomain != null) {
      switch (coreDomain.getObjectType()) {
        case CODEDVALUEDOMAIN:
          obj = CodedValueDomain.createFromInternal((CoreCodedValueDomain) coreDomain);
          break;
        case INHERITEDDOMAIN:
          obj = InheritedDomain.createFromInternal((CoreInheritedDomain) coreDomain);
          break;
        case RANGEDOMAIN:
          obj = RangeDomain.createFromInternal((CoreRangeDomain) coreDomain);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreDomain " + coreDomain
              + " to Domain is not supported.");
      }
    }
    return obj;
  }

  /**
   * Converts a Core DomainDescription into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDomainDescription  The Core DomainDescription object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DomainDescription convertToPublic(CoreDomainDescription coreDomainDescription) {
    // A null description returns null. Only coded-value and range descriptions are mapped; every
    // other kind throws.
    DomainDescription obj = null;

    if (coreDomainDescription != null) {
      switch (coreDomainDescription.getObjectType()) {
        case CODEDVALUEDOMAINDESCRIPTION:
          obj = CodedValueDomainDescription
              .createFromInternal((CoreCodedValueDomainDescription) coreDomainDescription);
          break;
        case RANGEDOMAINDESCRIPTION:
          obj = RangeDomainDescription.createFromInternal((CoreRangeDomainDescription) coreDomainDescription);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreDomainDescription "
              + coreDomainDescription + " to DomainDescription is not supported.");
      }
    }
    return obj;
  }

  /**
   * Converts a Core DownloadPreplannedOfflineMapJob into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDownloadPreplannedOfflineMapJob  The Core DownloadPreplannedOfflineMapJob object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DownloadPreplannedOfflineMapJob convertToPublic(
      CoreDownloadPreplannedOfflineMapJob coreDownloadPreplannedOfflineMapJob) {
    return DownloadPreplannedOfflineMapJob.createFromInternal(coreDownloadPreplannedOfflineMapJob);
  }

  /**
   * Converts a Core DownloadPreplannedOfflineMapParameters into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDownloadPreplannedOfflineMapParameters  The Core DownloadPreplannedOfflineMapParameters
   *        object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DownloadPreplannedOfflineMapParameters convertToPublic(
      CoreDownloadPreplannedOfflineMapParameters coreDownloadPreplannedOfflineMapParameters) {
    return DownloadPreplannedOfflineMapParameters.createFromInternal(coreDownloadPreplannedOfflineMapParameters);
  }

  /**
   * Converts a Core DownloadPreplannedOfflineMapResult into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDownloadPreplannedOfflineMapResult  The Core DownloadPreplannedOfflineMapResult object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DownloadPreplannedOfflineMapResult convertToPublic(
      CoreDownloadPreplannedOfflineMapResult coreDownloadPreplannedOfflineMapResult) {
    return DownloadPreplannedOfflineMapResult
        .createFromInternal(coreDownloadPreplannedOfflineMapResult);
  }

  /**
   * Converts a Core DrawingInfo into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDrawingInfo  The Core DrawingInfo object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DrawingInfo convertToPublic(CoreDrawingInfo coreDrawingInfo) {
    return DrawingInfo.createFromInternal(coreDrawingInfo);
  }

  /**
   * Converts a Core DynamicEntity into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDynamicEntity  The Core DynamicEntity object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DynamicEntity convertToPublic(CoreDynamicEntity coreDynamicEntity) {
    return DynamicEntity.createFromInternal(coreDynamicEntity);
  }

  /**
   * Converts a Core DynamicEntityChangedInfo into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDynamicEntityChangedInfo  The Core DynamicEntityChangedInfo object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DynamicEntityChangedInfo convertToPublic(
      CoreDynamicEntityChangedInfo coreDynamicEntityChangedInfo) {
    return DynamicEntityChangedInfo.createFromInternal(coreDynamicEntityChangedInfo);
  }

  /**
   * Converts a Core DynamicEntityDataSource into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDynamicEntityDataSource  The Core DynamicEntityDataSource object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DynamicEntityDataSource convertToPublic(
      CoreDynamicEntityDataSource coreDynamicEntityDataSource) {
    // A null data source returns null without a type lookup.
    DynamicEntityDataSource obj = null;

    if (coreDynamicEntityDataSource != null) {
      switch (coreDynamicEntityDataSource.getObjectType()) {
        // A stream service is the only kind this method converts, so a non-null result is always
        // an ArcGISStreamService.
        case ARCGISSTREAMSERVICE:
          obj = ArcGISStreamService.createFromInternal((CoreArcGISStreamService) coreDynamicEntityDataSource);
          break;
        // A bare DYNAMICENTITYDATASOURCE kind is rejected rather than wrapped in the base type.
        // Its message, unlike the default branch, does not include the object.
        case DYNAMICENTITYDATASOURCE:
          throw new UnsupportedOperationException("Conversion from CoreDynamicEntityDataSource "
              + "to DynamicEntityDataSource is not supported.");
        default:
          throw new UnsupportedOperationException("Conversion from CoreDynamicEntityDataSource "
              + coreDynamicEntityDataSource + " to DynamicEntityDataSource is not supported.");
      }
    }
    return obj;
  }

  /**
   * Converts a Core DynamicEntityDataSourceInfo into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDynamicEntityDataSourceInfo  The Core DynamicEntityDataSourceInfo object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DynamicEntityDataSourceInfo convertToPublic(
      CoreDynamicEntityDataSourceInfo coreDynamicEntityDataSourceInfo) {
    return DynamicEntityDataSourceInfo.createFromInternal(coreDynamicEntityDataSourceInfo);
  }

  /**
   * Converts a Core DynamicEntityDataSourcePurgeOptions into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDynamicEntityDataSourcePurgeOptions  The Core DynamicEntityDataSourcePurgeOptions
   *        object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DynamicEntityDataSourcePurgeOptions convertToPublic(
      CoreDynamicEntityDataSourcePurgeOptions coreDynamicEntityDataSourcePurgeOptions) {
    return DynamicEntityDataSourcePurgeOptions.createFromInternal(coreDynamicEntityDataSourcePurgeOptions);
  }

  /**
   * Converts a Core DynamicEntityInfo into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDynamicEntityInfo  The Core DynamicEntityInfo object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DynamicEntityInfo convertToPublic(CoreDynamicEntityInfo coreDynamicEntityInfo) {
    return DynamicEntityInfo.createFromInternal(coreDynamicEntityInfo);
  }

  /**
   * Converts a Core DynamicEntityLayer into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDynamicEntityLayer  The Core DynamicEntityLayer object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DynamicEntityLayer convertToPublic(CoreDynamicEntityLayer coreDynamicEntityLayer) {
    return DynamicEntityLayer.createFromInternal(coreDynamicEntityLayer);
  }

  /**
   * Converts a Core DynamicEntityObservation into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDynamicEntityObservation  The Core DynamicEntityObservation object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DynamicEntityObservation convertToPublic(
      CoreDynamicEntityObservation coreDynamicEntityObservation) {
    return DynamicEntityObservation.createFromInternal(coreDynamicEntityObservation);
  }

  /**
   * Converts a Core DynamicEntityObservationInfo into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDynamicEntityObservationInfo  The Core DynamicEntityObservationInfo object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DynamicEntityObservationInfo convertToPublic(
      CoreDynamicEntityObservationInfo coreDynamicEntityObservationInfo) {
    return DynamicEntityObservationInfo.createFromInternal(coreDynamicEntityObservationInfo);
  }

  /**
   * Converts a Core EditFieldsInfo into its equivalent ArcGIS Runtime object.
   * 
   * @param coreEditFieldsInfo  The Core EditFieldsInfo object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static EditFieldsInfo convertToPublic(CoreEditFieldsInfo coreEditFieldsInfo) {
    return EditFieldsInfo.createFromInternal(coreEditFieldsInfo);
  }

  /**
   * Converts a Core EditResult into its equivalent ArcGIS Runtime object.
   * 
   * @param coreEditResult  The Core EditResult object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static EditResult convertToPublic(CoreEditResult coreEditResult) {
    // A null edit result returns null without a type lookup.
    EditResult result = null;

    if (coreEditResult != null) {
      switch (coreEditResult.getObjectType()) {
        // FEATUREEDITRESULT is checked as its own case, so feature edits keep their subclass
        // wrapper.
        case FEATUREEDITRESULT:
          result = FeatureEditResult.createFromInternal((CoreFeatureEditResult) coreEditResult);
          break;
        // A plain EDITRESULT maps to the base EditResult factory with no cast.
        case EDITRESULT:
          result = EditResult.createFromInternal(coreEditResult);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreEditResult " + coreEditResult
              + " to EditResult is not supported.");
      }
    }
    return result;
  }

  /**
   * Converts a Core EditorTrackingInfo into its equivalent ArcGIS Runtime object.
   * 
   * @param coreEditorTrackingInfo  The Core EditorTrackingInfo object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static EditorTrackingInfo convertToPublic(CoreEditorTrackingInfo coreEditorTrackingInfo) {
    return EditorTrackingInfo.createFromInternal(coreEditorTrackingInfo);
  }

  /**
   * Converts a Core ElevationSource into its equivalent ArcGIS Runtime object.
   * 
   * @param coreElevationSource  The Core ElevationSource object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static ElevationSource convertToPublic(CoreElevationSource coreElevationSource) {
    // A null source returns null. Only tiled and raster elevation sources are mapped, and every
    // other kind throws.
    ElevationSource obj = null;

    if (coreElevationSource != null) {
      switch (coreElevationSource.getObjectType()) {
        case ARCGISTILEDELEVATIONSOURCE:
          obj = ArcGISTiledElevationSource
              .createFromInternal((CoreArcGISTiledElevationSource) coreElevationSource);
          break;
        case RASTERELEVATIONSOURCE:
          obj = RasterElevationSource.createFromInternal((CoreRasterElevationSource) coreElevationSource);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreElevationSource "
              + coreElevationSource + " to ElevationSource is not supported.");
      }
    }
    return obj;
  }

  /**
   * Converts a Core EllipticArcSegment into its equivalent ArcGIS Runtime object.
   * 
   * @param coreEllipticArcSegment  The Core EllipticArcSegment object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static EllipticArcSegment convertToPublic(CoreEllipticArcSegment coreEllipticArcSegment) {
    return EllipticArcSegment.createFromInternal(coreEllipticArcSegment);
  }

  /**
   * Converts a Core ENCCell into its equivalent ArcGIS Runtime object.
   * 
   * @param coreENCCell  The Core ENCCell object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static EncCell convertToPublic(CoreENCCell coreENCCell) {
    // The Core type spells ENC in capitals while the public type is EncCell. The pairing comes
    // from the parameter type alone.
    return EncCell.createFromInternal(coreENCCell);
  }

  /**
   * Converts a Core ENCDataset into its equivalent ArcGIS Runtime object.
   * 
   * @param coreENCDataset  The Core ENCDataset object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static EncDataset convertToPublic(CoreENCDataset coreENCDataset) {
    return EncDataset.createFromInternal(coreENCDataset);
  }

  /**
   * Converts a Core ENCDisplaySettings into its equivalent ArcGIS Runtime object.
   * 
   * @param coreENCDisplaySettings  The Core ENCDisplaySettings object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static EncEnvironmentSettings.DisplaySettings convertToPublic(
      CoreENCDisplaySettings coreENCDisplaySettings) {
    // The public settings types are nested under EncEnvironmentSettings. CoreENCDisplaySettings
    // maps to the DisplaySettings level, not to EncEnvironmentSettings itself.
    return EncEnvironmentSettings.DisplaySettings.createFromInternal(coreENCDisplaySettings);
  }

  /**
   * Converts a Core ENCMarinerSettings into its equivalent ArcGIS Runtime object.
   * 
   * @param coreENCMarinerSettings  The Core ENCMarinerSettings object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static EncEnvironmentSettings.DisplaySettings.MarinerSettings convertToPublic(
      CoreENCMarinerSettings coreENCMarinerSettings) {
    // MarinerSettings sits one level below DisplaySettings, mirroring the Core split between
    // display and mariner settings.
    return EncEnvironmentSettings.DisplaySettings.MarinerSettings.createFromInternal(coreENCMarinerSettings);
  }

  /**
   * Converts a Core ENCDisplayCategories into its equivalent ArcGIS Runtime object.
   * 
   * @param coreENCDisplayCategories  The Core ENCDisplayCategories object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayCategories convertToPublic(
      CoreENCDisplayCategories coreENCDisplayCategories) {
    // DisplayCategories is nested inside MarinerSettings, three levels below
    // EncEnvironmentSettings.
    return EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayCategories
        .createFromInternal(coreENCDisplayCategories);
  }

}
