package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.arcade.ArcadeExpressionReturnType;
import com.esri.arcgisruntime.arcade.ArcadeProfile;
import com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceSublayerInfo;
import com.esri.arcgisruntime.geometry.AreaUnitId;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapServiceSublayerType;
import com.esri.arcgisruntime.internal.jni.CoreArcadeExpressionReturnType;
import com.esri.arcgisruntime.internal.jni.CoreArcadeProfile;
import com.esri.arcgisruntime.internal.jni.CoreAreaUnitId;
import com.esri.arcgisruntime.internal.jni.CoreAtmosphereEffect;
import com.esri.arcgisruntime.internal.jni.CoreAttachmentSyncDirection;
import com.esri.arcgisruntime.internal.jni.CoreAttributeUnit;
import com.esri.arcgisruntime.mapping.view.AtmosphereEffect;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.AttributeUnit;

/**
 * Static methods that map enum values between the public API types and their
 * internal core counterparts, in both directions.
 */
public final class CoreTypeConverterUtil {

  /**
   * Converts CoreArcadeExpressionReturnType to {@link ArcadeExpressionReturnType}
   *
   * @param returnType the CoreArcadeExpressionReturnType value
   * @return the ArcadeExpressionReturnType value
   */
  public static ArcadeExpressionReturnType convertToPublic(CoreArcadeExpressionReturnType returnType) {
    // Java's switch on an enum reads the constant's ordinal, so a null argument throws
    // NullPointerException here before any case is tried. The same holds for every converter in
    // this class.
    switch (returnType) {
      case AUTOMATIC:
        return ArcadeExpressionReturnType.AUTOMATIC;
      case NUMBER:
        return ArcadeExpressionReturnType.NUMBER;
      case STRING:
        return ArcadeExpressionReturnType.STRING;
      case DICTIONARY:
        return ArcadeExpressionReturnType.DICTIONARY;
      case ANY:
        return ArcadeExpressionReturnType.ANY;
      case BOOLEAN:
        return ArcadeExpressionReturnType.BOOLEAN;
      case DATE:
        return ArcadeExpressionReturnType.DATE;
      // Core names drop the underscores that public names keep, so DATEONLY pairs with DATE_ONLY.
      // Matching is by name, never by ordinal, so the order of the cases does not matter.
      case DATEONLY:
        return ArcadeExpressionReturnType.DATE_ONLY;
      case TIMEONLY:
        return ArcadeExpressionReturnType.TIME_ONLY;
      case TIMESTAMPOFFSET:
        return ArcadeExpressionReturnType.TIMESTAMP_OFFSET;
      // Reached only for a core constant that has no case above, for example one added to
      // CoreArcadeExpressionReturnType but not mapped here. It throws instead of returning null,
      // so callers never get a null result for a non-null input.
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreArcadeExpressionReturnType " + returnType + " to ArcadeExpressionReturnType not supported.");
    }
  }

  /**
   * Converts {@link ArcadeExpressionReturnType} to CoreArcadeExpressionReturnType
   *
   * @param returnType the ArcadeExpressionReturnType value
   * @return the CoreArcadeExpressionReturnType value
   */
  public static CoreArcadeExpressionReturnType convertToInternal(ArcadeExpressionReturnType returnType) {
    // This is the inverse of convertToPublic(CoreArcadeExpressionReturnType). For every constant
    // handled in both methods, converting to public and back returns the original value. Adding a
    // constant on either side needs a case in both methods to keep that round trip.
    switch (returnType) {
      case AUTOMATIC:
        return CoreArcadeExpressionReturnType.AUTOMATIC;
      case NUMBER:
        return CoreArcadeExpressionReturnType.NUMBER;
      case STRING:
        return CoreArcadeExpressionReturnType.STRING;
      case DICTIONARY:
        return CoreArcadeExpressionReturnType.DICTIONARY;
      case ANY:
        return CoreArcadeExpressionReturnType.ANY;
      case BOOLEAN:
        return CoreArcadeExpressionReturnType.BOOLEAN;
      case DATE:
        return CoreArcadeExpressionReturnType.DATE;
      case DATE_ONLY:
        return CoreArcadeExpressionReturnType.DATEONLY;
      case TIME_ONLY:
        return CoreArcadeExpressionReturnType.TIMEONLY;
      case TIMESTAMP_OFFSET:
        return CoreArcadeExpressionReturnType.TIMESTAMPOFFSET;
      // Reached only for a public constant with no case above, for example one added to
      // ArcadeExpressionReturnType but not mapped here.
      default:
        throw new UnsupportedOperationException(
            "Conversion from ArcadeExpressionReturnType " + returnType + " to CoreArcadeExpressionReturnType not supported.");
    }
  }

  /**
   * Converts CoreArcadeProfile to {@link ArcadeProfile}
   *
   * @param profile the CoreArcadeProfile value
   * @return the ArcadeProfile value
   */
  public static ArcadeProfile convertToPublic(CoreArcadeProfile profile) {
    // The set of constants must stay in step with convertToInternal(ArcadeProfile). Each core
    // profile here maps to exactly one public profile and back.
    switch (profile) {
      case RESTRICTED:
        return ArcadeProfile.RESTRICTED;
      case UNRESTRICTED:
        return ArcadeProfile.UNRESTRICTED;
      case ALIAS:
        return ArcadeProfile.ALIAS;
      // Multi-word core names run the words together, so ATTRIBUTERULECALCULATION pairs with
      // ATTRIBUTE_RULE_CALCULATION. The same pattern applies to the cases below.
      case ATTRIBUTERULECALCULATION:
        return ArcadeProfile.ATTRIBUTE_RULE_CALCULATION;
      case ATTRIBUTERULECONSTRAINT:
        return ArcadeProfile.ATTRIBUTE_RULE_CONSTRAINT;
      case ATTRIBUTERULEVALIDATION:
        return ArcadeProfile.ATTRIBUTE_RULE_VALIDATION;
      case CONSTRAINT:
        return ArcadeProfile.CONSTRAINT;
      case DASHBOARDFORMATTING:
        return ArcadeProfile.DASHBOARD_FORMATTING;
      case DASHBOARDDATA:
        return ArcadeProfile.DASHBOARD_DATA;
      case DICTIONARYRENDERER:
        return ArcadeProfile.DICTIONARY_RENDERER;
      case FEATUREZ:
        return ArcadeProfile.FEATURE_Z;
      case FIELDCALCULATION:
        return ArcadeProfile.FIELD_CALCULATION;
      case FIELDMAPPING:
        return ArcadeProfile.FIELD_MAPPING;
      case GEOANALYTICS:
        return ArcadeProfile.GEOANALYTICS;
      case LABELING:
        return ArcadeProfile.LABELING;
      case LAYOUT:
        return ArcadeProfile.LAYOUT;
      case MEASUREVISUALIZATION:
        return ArcadeProfile.MEASURE_VISUALIZATION;
      case POPUP:
        return ArcadeProfile.POPUP;
      case VELOCITY:
        return ArcadeProfile.VELOCITY;
      case VISUALIZATION:
        return ArcadeProfile.VISUALIZATION;
      case GEOTRIGGERNOTIFICATION:
        return ArcadeProfile.GEOTRIGGER_NOTIFICATION;
      case FORMCALCULATION:
        return ArcadeProfile.FORM_CALCULATION;
      case TASK:
        return ArcadeProfile.TASK;
      case POPUPELEMENT:
        return ArcadeProfile.POPUP_ELEMENT;
      case LOCATIONUPDATECONSTRAINT:
        return ArcadeProfile.LOCATION_UPDATE_CONSTRAINT;
      case QUICKCAPTURE:
        return ArcadeProfile.QUICK_CAPTURE;
      // Any core profile not listed above throws rather than falling back to RESTRICTED or
      // UNRESTRICTED.
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreArcadeProfile " + profile + " to ArcadeProfile not supported.");
    }
  }

  /**
   * Converts {@link ArcadeProfile} to CoreArcadeProfile
   *
   * @param profile the ArcadeProfile value
   * @return the CoreArcadeProfile value
   */
  public static CoreArcadeProfile convertToInternal(ArcadeProfile profile) {
    // This is the inverse of convertToPublic(CoreArcadeProfile). A profile added to one method
    // without the other breaks the round trip for that profile.
    switch (profile) {
      case RESTRICTED:
        return CoreArcadeProfile.RESTRICTED;
      case UNRESTRICTED:
        return CoreArcadeProfile.UNRESTRICTED;
      case ALIAS:
        return CoreArcadeProfile.ALIAS;
      case ATTRIBUTE_RULE_CALCULATION:
        return CoreArcadeProfile.ATTRIBUTERULECALCULATION;
      case ATTRIBUTE_RULE_CONSTRAINT:
        return CoreArcadeProfile.ATTRIBUTERULECONSTRAINT;
      case ATTRIBUTE_RULE_VALIDATION:
        return CoreArcadeProfile.ATTRIBUTERULEVALIDATION;
      case CONSTRAINT:
        return CoreArcadeProfile.CONSTRAINT;
      case DASHBOARD_FORMATTING:
        return CoreArcadeProfile.DASHBOARDFORMATTING;
      case DASHBOARD_DATA:
        return CoreArcadeProfile.DASHBOARDDATA;
      case DICTIONARY_RENDERER:
        return CoreArcadeProfile.DICTIONARYRENDERER;
      case FEATURE_Z:
        return CoreArcadeProfile.FEATUREZ;
      case FIELD_CALCULATION:
        return CoreArcadeProfile.FIELDCALCULATION;
      case FIELD_MAPPING:
        return CoreArcadeProfile.FIELDMAPPING;
      case GEOANALYTICS:
        return CoreArcadeProfile.GEOANALYTICS;
      case LABELING:
        return CoreArcadeProfile.LABELING;
      case LAYOUT:
        return CoreArcadeProfile.LAYOUT;
      case MEASURE_VISUALIZATION:
        return CoreArcadeProfile.MEASUREVISUALIZATION;
      case POPUP:
        return CoreArcadeProfile.POPUP;
      case VELOCITY:
        return CoreArcadeProfile.VELOCITY;
      case VISUALIZATION:
        return CoreArcadeProfile.VISUALIZATION;
      case GEOTRIGGER_NOTIFICATION:
        return CoreArcadeProfile.GEOTRIGGERNOTIFICATION;
      case FORM_CALCULATION:
        return CoreArcadeProfile.FORMCALCULATION;
      case TASK:
        return CoreArcadeProfile.TASK;
      case POPUP_ELEMENT:
        return CoreArcadeProfile.POPUPELEMENT;
      case LOCATION_UPDATE_CONSTRAINT:
        return CoreArcadeProfile.LOCATIONUPDATECONSTRAINT;
      case QUICK_CAPTURE:
        return CoreArcadeProfile.QUICKCAPTURE;
      // Any public profile not listed above throws, so the core side is never handed an unmapped
      // value.
      default:
        throw new UnsupportedOperationException(
            "Conversion from ArcadeProfile " + profile + " to CoreArcadeProfile not supported.");
    }
  }

  /**
   * Converts CoreAreaUnitId to {@link AreaUnitId}
   *
   * @param coreAreaUnitId the CoreAreaUnitId value
   * @return the AreaUnitId value
   */
  public static AreaUnitId convertToPublic(CoreAreaUnitId coreAreaUnitId) {
    // OTHER is a real constant with its own case. It converts normally and does not fall through
    // to the exception.
    switch (coreAreaUnitId) {
      case OTHER:
        return AreaUnitId.OTHER;
      case ACRES:
        return AreaUnitId.ACRES;
      case HECTARES:
        return AreaUnitId.HECTARES;
      case SQUARECENTIMETERS:
        return AreaUnitId.SQUARE_CENTIMETERS;
      case SQUAREDECIMETERS:
        return AreaUnitId.SQUARE_DECIMETERS;
      case SQUAREFEET:
        return AreaUnitId.SQUARE_FEET;
      case SQUAREKILOMETERS:
        return AreaUnitId.SQUARE_KILOMETERS;
      case SQUAREMETERS:
        return AreaUnitId.SQUARE_METERS;
      case SQUAREMILLIMETERS:
        return AreaUnitId.SQUARE_MILLIMETERS;
      case SQUAREMILES:
        return AreaUnitId.SQUARE_MILES;
      case SQUAREYARDS:
        return AreaUnitId.SQUARE_YARDS;
      // Reached only for a core unit with no public case above.
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreAreaUnitId " + coreAreaUnitId + " to AreaUnitId not supported.");
    }
  }

  /**
   * Converts {@link AreaUnitId} to CoreAreaUnitId
   *
   * @param areaUnitId the AreaUnitId value
   * @return the CoreAreaUnitId value
   */
  public static CoreAreaUnitId convertToInternal(AreaUnitId areaUnitId) {
    // This is the inverse of convertToPublic(CoreAreaUnitId). All eleven units, OTHER included,
    // map one-to-one in both directions.
    switch (areaUnitId) {
      case OTHER:
        return CoreAreaUnitId.OTHER;
      case ACRES:
        return CoreAreaUnitId.ACRES;
      case HECTARES:
        return CoreAreaUnitId.HECTARES;
      case SQUARE_CENTIMETERS:
        return CoreAreaUnitId.SQUARECENTIMETERS;
      case SQUARE_DECIMETERS:
        return CoreAreaUnitId.SQUAREDECIMETERS;
      case SQUARE_FEET:
        return CoreAreaUnitId.SQUAREFEET;
      case SQUARE_KILOMETERS:
        return CoreAreaUnitId.SQUAREKILOMETERS;
      case SQUARE_METERS:
        return CoreAreaUnitId.SQUAREMETERS;
      case SQUARE_MILLIMETERS:
        return CoreAreaUnitId.SQUAREMILLIMETERS;
      case SQUARE_MILES:
        return CoreAreaUnitId.SQUAREMILES;
      case SQUARE_YARDS:
        return CoreAreaUnitId.SQUAREYARDS;
      default:
        throw new UnsupportedOperationException(
            "Conversion from AreaUnitId " + areaUnitId + " to CoreAreaUnitId not supported.");
    }
  }

  /**
   * Converts CoreAtmosphereEffect to {@link AtmosphereEffect}
   *
   * @param coreAtmosphereEffect the CoreAtmosphereEffect value
   * @return the AtmosphereEffect value
   */
  public static AtmosphereEffect convertToPublic(CoreAtmosphereEffect coreAtmosphereEffect) {
    // There are three effects in each direction. HORIZONONLY and HORIZON_ONLY differ only by the
    // underscore.
    switch (coreAtmosphereEffect) {
      case NONE:
        return AtmosphereEffect.NONE;
      case HORIZONONLY:
        return AtmosphereEffect.HORIZON_ONLY;
      case REALISTIC:
        return AtmosphereEffect.REALISTIC;
      default:
        throw new UnsupportedOperationException("Conversion from CoreAtmosphereEffect " + coreAtmosphereEffect +
            " to AtmosphereEffect not supported.");
    }
  }

  /**
   * Converts {@link AtmosphereEffect} to CoreAtmosphereEffect
   *
   * @param atmosphereEffect the AtmosphereEffect value
   * @return the CoreAtmosphereEffect value
   */
  public static CoreAtmosphereEffect convertToInternal(AtmosphereEffect atmosphereEffect) {
    // This is the inverse of convertToPublic(CoreAtmosphereEffect). A new effect needs a case here
    // and there.
    switch (atmosphereEffect) {
      case NONE:
        return CoreAtmosphereEffect.NONE;
      case HORIZON_ONLY:
        return CoreAtmosphereEffect.HORIZONONLY;
      case REALISTIC:
        return CoreAtmosphereEffect.REALISTIC;
      default:
        throw new UnsupportedOperationException("Conversion from AtmosphereEffect " + atmosphereEffect +
            " to CoreAtmosphereEffect not supported.");
    }
  }


  /**
   * Converts CoreAttachmentSyncDirection to {@link GenerateGeodatabaseParameters.AttachmentSyncDirection}
   *
   * @param coreAttachmentSyncDirection the CoreAttachmentSyncDirection value
   * @return the GenerateGeodatabaseParameters.AttachmentSyncDirection value
   */
  public static GenerateGeodatabaseParameters.AttachmentSyncDirection convertToPublic(
      CoreAttachmentSyncDirection coreAttachmentSyncDirection) {
    // NONE is an ordinary value here and converts like the others. It is not treated as absent.
    switch (coreAttachmentSyncDirection) {
      case NONE:
        return GenerateGeodatabaseParameters.AttachmentSyncDirection.NONE;
      case UPLOAD:
        return GenerateGeodatabaseParameters.AttachmentSyncDirection.UPLOAD;
      case BIDIRECTIONAL:
        return GenerateGeodatabaseParameters.AttachmentSyncDirection.BIDIRECTIONAL;
      default:
        throw new UnsupportedOperationException("Conversion from CoreAttachmentSyncDirection " +
            coreAttachmentSyncDirection + " to GenerateGeodatabaseParameters.AttachmentSyncDirection not supported.");
    }
  }

  /**
   * Converts {@link GenerateGeodatabaseParameters.AttachmentSyncDirection} to CoreAttachmentSyncDirection
   *
   * @param attachmentSyncDirection the GenerateGeodatabaseParameters.AttachmentSyncDirection value
   * @return the CoreAttachmentSyncDirection value
   */
  public static CoreAttachmentSyncDirection convertToInternal(
      GenerateGeodatabaseParameters.AttachmentSyncDirection attachmentSyncDirection) {
    // This is the inverse of convertToPublic(CoreAttachmentSyncDirection), mapping the nested
    // public enum back to the core one.
    switch (attachmentSyncDirection) {
      case NONE:
        return CoreAttachmentSyncDirection.NONE;
      case UPLOAD:
        return CoreAttachmentSyncDirection.UPLOAD;
      case BIDIRECTIONAL:
        return CoreAttachmentSyncDirection.BIDIRECTIONAL;
      default:
        throw new UnsupportedOperationException("Conversion from GenerateGeodatabaseParameters.AttachmentSyncDirection " +
            attachmentSyncDirection + " to CoreAttachmentSyncDirection not supported.");
    }
  }

  /**
   * Converts CoreAttributeUnit to {@link AttributeUnit}
   *
   * @param coreAttributeUnit the CoreAttributeUnit value
   * @return the AttributeUnit value
   */
  public static AttributeUnit convertToPublic(CoreAttributeUnit coreAttributeUnit) {
    // UNKNOWN is an explicit constant with its own case. It converts normally and never reaches
    // the exception.
    switch (coreAttributeUnit) {
      case UNKNOWN:
        return AttributeUnit.UNKNOWN;
      case INCHES:
        return AttributeUnit.INCHES;
      case FEET:
        return AttributeUnit.FEET;
      case YARDS:
        return AttributeUnit.YARDS;
      case MILES:
        return AttributeUnit.MILES;
      case MILLIMETERS:
        return AttributeUnit.MILLIMETERS;
      case CENTIMETERS:
        return AttributeUnit.CENTIMETERS;
      case DECIMETERS:
        return AttributeUnit.DECIMETERS;
      case METERS:
        return AttributeUnit.METERS;
      case KILOMETERS:
        return AttributeUnit.KILOMETERS;
      // Only the two-word units change spelling between the two sides. NAUTICALMILES pairs with
      // NAUTICAL_MILES, and DECIMALDEGREES pairs with DECIMAL_DEGREES.
      case NAUTICALMILES:
        return AttributeUnit.NAUTICAL_MILES;
      case DECIMALDEGREES:
        return AttributeUnit.DECIMAL_DEGREES;
      case SECONDS:
        return AttributeUnit.SECONDS;
      case MINUTES:
        return AttributeUnit.MINUTES;
      case HOURS:
        return AttributeUnit.HOURS;
      case DAYS:
        return AttributeUnit.DAYS;
      default:
        throw new UnsupportedOperationException("Conversion from CoreAttributeUnit " + coreAttributeUnit +
            " to AttributeUnit not supported.");
    }
  }

  /**
   * Converts {@link AttributeUnit} to CoreAttributeUnit
   *
   * @param attributeUnit the AttributeUnit value
   * @return the CoreAttributeUnit value
   */
  public static CoreAttributeUnit convertToInternal(AttributeUnit attributeUnit) {
    // This is the inverse of convertToPublic(CoreAttributeUnit). All sixteen units map one-to-one,
    // so a round trip returns the input.
    switch (attributeUnit) {
      case UNKNOWN:
        return CoreAttributeUnit.UNKNOWN;
      case INCHES:
        return CoreAttributeUnit.INCHES;
      case FEET:
        return CoreAttributeUnit.FEET;
      case YARDS:
        return CoreAttributeUnit.YARDS;
      case MILES:
        return CoreAttributeUnit.MILES;
      case MILLIMETERS:
        return CoreAttributeUnit.MILLIMETERS;
      case CENTIMETERS:
        return CoreAttributeUnit.CENTIMETERS;
      case DECIMETERS:
        return CoreAttributeUnit.DECIMETERS;
      case METERS:
        return CoreAttributeUnit.METERS;
      case KILOMETERS:
        return CoreAttributeUnit.KILOMETERS;
      case NAUTICAL_MILES:
        return CoreAttributeUnit.NAUTICALMILES;
      case DECIMAL_DEGREES:
        return CoreAttributeUnit.DECIMALDEGREES;
      case SECONDS:
        return CoreAttributeUnit.SECONDS;
      case MINUTES:
        return CoreAttributeUnit.MINUTES;
      case HOURS:
        return CoreAttributeUnit.HOURS;
      case DAYS:
        return CoreAttributeUnit.DAYS;
      default:
        throw new UnsupportedOperationException(
            "Conversion from AttributeUnit " + attributeUnit + " to CoreAttributeUnit not supported.");
    }
  }

  /**
   * Converts sub layer type to internal.
   *
   * @param subLayerType This parameter represents the sub layer type to be converted.
   * @return the CoreArcGISMapServiceSublayerType value
   */
  public static CoreArcGISMapServiceSublayerType convertToInternal(ArcGISMapServiceSublayerInfo.ServiceType subLayerType) {
    // This converter has only this direction in this class, so it has no paired method to keep in
    // step.
    switch (subLayerType) {
      case FEATURE_LAYER:
        return CoreArcGISMapServiceSublayerType.FEATURELAYER;
      case TABLE:
        return CoreArcGISMapServiceSublayerType.TABLE;
      case GROUP_LAYER:
        return CoreArcGISMapServiceSublayerType.GROUPLAYER;
      case RASTER_LAYER:
        return CoreArcGISMapServiceSublayerType.RASTERLAYER;
      case NETWORK_ANALYSIS_LAYER:
        return CoreArcGISMapServiceSublayerType.NETWORKANALYSISLAYER;
      // UNKNOWN converts to the core UNKNOWN. Only a constant with no case at all reaches the
      // exception below.
      case UNKNOWN:
        return CoreArcGISMapServiceSublayerType.UNKNOWN;
      default:
        throw new UnsupportedOperationException(
            "Conversion from ArcGISMapServiceSublayerInfo.ServiceType " + subLayerType + " to CoreArcGISMapServiceSublayerType not supported.");
    }
  }

}
