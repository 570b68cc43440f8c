package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.geotriggers.GeotriggerMonitorStatus;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingLinearUnits;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterDirection;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggerMonitorStatus;
import com.esri.arcgisruntime.internal.jni.CoreGraphicsRenderingMode;
import com.esri.arcgisruntime.internal.jni.CoreGridLabelPosition;
import com.esri.arcgisruntime.internal.jni.CoreGroupVisibilityMode;
import com.esri.arcgisruntime.internal.jni.CoreHorizontalAlignment;
import com.esri.arcgisruntime.internal.jni.CoreInteractionDeviceType;
import com.esri.arcgisruntime.internal.jni.CoreJobMessageSeverity;
import com.esri.arcgisruntime.internal.jni.CoreJobMessageSource;
import com.esri.arcgisruntime.internal.jni.CoreJobStatus;
import com.esri.arcgisruntime.internal.mapping.view.InteractionDeviceType;
import com.esri.arcgisruntime.layers.GroupVisibilityMode;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.Grid;
import com.esri.arcgisruntime.symbology.TextSymbol;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameterInfo;

/**
 * Converts enum values between the public API and the internal core
 * representation.
 */
public final class CoreTypeConverterUtil {

  /**
   * Maps each core linear unit to the public unit with the same meaning. The pairs are written out
   * by hand because several names differ only in underscores. For example, USNAUTICALMILE becomes
   * US_NAUTICAL_MILE, so Enum.valueOf on a core constant's name would throw for those units. All
   * methods here overload two names and are chosen by the argument's static type. A bare null
   * literal therefore fails to compile as ambiguous, while a typed null compiles.
   */
  public static GeoprocessingLinearUnit.Unit convertToPublic(CoreGeoprocessingLinearUnits internalType) {
    GeoprocessingLinearUnit.Unit externalType;
    // Switching on a null enum reference throws NullPointerException before any case is tested, so
    // every method here requires a non-null argument.
    switch(internalType) {
    case CENTIMETER:
      externalType = GeoprocessingLinearUnit.Unit.CENTIMETER;
      break;
    case DECIMETER:
      externalType = GeoprocessingLinearUnit.Unit.DECIMETER;
      break;
    case KILOMETER:
      externalType = GeoprocessingLinearUnit.Unit.KILOMETER;
      break;
    case METER:
      externalType = GeoprocessingLinearUnit.Unit.METER;
      break;
    case MILLIMETER:
      externalType = GeoprocessingLinearUnit.Unit.MILLIMETER;
      break;
    case POINT:
      externalType = GeoprocessingLinearUnit.Unit.POINT;
      break;
    case USNAUTICALMILE:
      externalType = GeoprocessingLinearUnit.Unit.US_NAUTICAL_MILE;
      break;
    case USSURVEYFOOT:
      externalType = GeoprocessingLinearUnit.Unit.US_SURVEY_FOOT;
      break;
    case USSURVEYINCH:
      externalType = GeoprocessingLinearUnit.Unit.US_SURVEY_INCH;
      break;
    case USSURVEYMILE:
      externalType = GeoprocessingLinearUnit.Unit.US_SURVEY_MILE;
      break;
    case USSURVEYYARD:
      externalType = GeoprocessingLinearUnit.Unit.US_SURVEY_YARD;
      break;
    // This is reached only for a core constant not listed above. Such a constant fails at run time
    // with its name in the message rather than yielding null.
    default:
      throw new UnsupportedOperationException("Conversion from CoreGeoprocessingLinearUnits " + internalType +
          " to GeoprocessingLinearUnit.Unit not supported.");
    }
    return externalType;
  }

  /**
   * This is the inverse of the method above. For each of the eleven units, converting to public
   * and back returns the starting constant. A unit added to either enum needs a case in both
   * methods, or the missing direction throws from its default branch.
   */
  public static CoreGeoprocessingLinearUnits convertToInternal(GeoprocessingLinearUnit.Unit externalType) {
    CoreGeoprocessingLinearUnits internalType;
    switch(externalType) {
    case CENTIMETER:
      internalType = CoreGeoprocessingLinearUnits.CENTIMETER;
      break;
    case DECIMETER:
      internalType = CoreGeoprocessingLinearUnits.DECIMETER;
      break;
    case KILOMETER:
      internalType = CoreGeoprocessingLinearUnits.KILOMETER;
      break;
    case METER:
      internalType = CoreGeoprocessingLinearUnits.METER;
      break;
    case MILLIMETER:
      internalType = CoreGeoprocessingLinearUnits.MILLIMETER;
      break;
    case POINT:
      internalType = CoreGeoprocessingLinearUnits.POINT;
      break;
    case US_NAUTICAL_MILE:
      internalType = CoreGeoprocessingLinearUnits.USNAUTICALMILE;
      break;
    case US_SURVEY_FOOT:
      internalType = CoreGeoprocessingLinearUnits.USSURVEYFOOT;
      break;
    case US_SURVEY_INCH:
      internalType = CoreGeoprocessingLinearUnits.USSURVEYINCH;
      break;
    case US_SURVEY_MILE:
      internalType = CoreGeoprocessingLinearUnits.USSURVEYMILE;
      break;
    case US_SURVEY_YARD:
      internalType = CoreGeoprocessingLinearUnits.USSURVEYYARD;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from GeoprocessingLinearUnit.Unit " + externalType +
          " to CoreGeoprocessingLinearUnits not supported.");
    }
    return internalType;
  }

  /**
   * Only INPUT and OUTPUT are mapped. Any other core direction reaches the default branch and
   * throws.
   */
  public static GeoprocessingParameterInfo.Direction convertToPublic(
      CoreGeoprocessingParameterDirection internalType) {
    GeoprocessingParameterInfo.Direction externalType;
    switch(internalType) {
    case INPUT:
      externalType = GeoprocessingParameterInfo.Direction.INPUT;
      break;
    case OUTPUT:
      externalType = GeoprocessingParameterInfo.Direction.OUTPUT;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreGeoprocessingParameterDirection " + internalType +
          " to GeoprocessingParameterInfo.Direction not supported.");
    }
    return externalType;
  }

  /**
   * This is the inverse of the direction mapping above. Both enums must keep the same two
   * constants for the round trip to hold.
   */
  public static CoreGeoprocessingParameterDirection convertToInternal(
      GeoprocessingParameterInfo.Direction externalType) {
    CoreGeoprocessingParameterDirection internalType;
    switch(externalType) {
    case INPUT:
      internalType = CoreGeoprocessingParameterDirection.INPUT;
      break;
    case OUTPUT:
      internalType = CoreGeoprocessingParameterDirection.OUTPUT;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from GeoprocessingParameterInfo.Direction " + externalType +
          " to CoreGeoprocessingParameterDirection not supported.");
    }
    return internalType;
  }

  /**
   * Maps eleven core parameter types. Each underscore-free core name pairs with an underscored
   * public name, e.g. GEOPROCESSINGMULTIVALUE to GEOPROCESSING_MULTI_VALUE.
   */
  public static GeoprocessingParameter.Type convertToPublic(CoreGeoprocessingParameterType internalType) {
    GeoprocessingParameter.Type externalType;
    switch(internalType) {
    case GEOPROCESSINGBOOLEAN:
      externalType = GeoprocessingParameter.Type.GEOPROCESSING_BOOLEAN;
      break;
    case GEOPROCESSINGDATAFILE:
      externalType = GeoprocessingParameter.Type.GEOPROCESSING_DATA_FILE;
      break;
    case GEOPROCESSINGDATE:
      externalType = GeoprocessingParameter.Type.GEOPROCESSING_DATE;
      break;
    case GEOPROCESSINGDOUBLE:
      externalType = GeoprocessingParameter.Type.GEOPROCESSING_DOUBLE;
      break;
    case GEOPROCESSINGFEATURES:
      externalType = GeoprocessingParameter.Type.GEOPROCESSING_FEATURES;
      break;
    case GEOPROCESSINGLINEARUNIT:
      externalType = GeoprocessingParameter.Type.GEOPROCESSING_LINEAR_UNIT;
      break;
    case GEOPROCESSINGLONG:
      externalType = GeoprocessingParameter.Type.GEOPROCESSING_LONG;
      break;
    case GEOPROCESSINGMULTIVALUE:
      externalType = GeoprocessingParameter.Type.GEOPROCESSING_MULTI_VALUE;
      break;
    case GEOPROCESSINGRASTER:
      externalType = GeoprocessingParameter.Type.GEOPROCESSING_RASTER;
      break;
    case GEOPROCESSINGSTRING:
      externalType = GeoprocessingParameter.Type.GEOPROCESSING_STRING;
      break;
    // This is an ordinary case with its own public counterpart, so it converts like the others.
    // Only a constant absent from this switch reaches the default branch and throws.
    case GEOPROCESSINGUNKNOWNPARAMETER:
      externalType = GeoprocessingParameter.Type.GEOPROCESSING_UNKNOWN_PARAMETER;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreGeoprocessingParameterType " + internalType +
          " to GeoprocessingParameter.Type not supported.");
    }
    return externalType;
  }

  /**
   * This is the inverse of the parameter type mapping above, including the unknown-parameter
   * constant, which maps back to GEOPROCESSINGUNKNOWNPARAMETER.
   */
  public static CoreGeoprocessingParameterType convertToInternal(GeoprocessingParameter.Type externalType) {
    CoreGeoprocessingParameterType internalType;
    switch(externalType) {
    case GEOPROCESSING_BOOLEAN:
      internalType = CoreGeoprocessingParameterType.GEOPROCESSINGBOOLEAN;
      break;
    case GEOPROCESSING_DATA_FILE:
      internalType = CoreGeoprocessingParameterType.GEOPROCESSINGDATAFILE;
      break;
    case GEOPROCESSING_DATE:
      internalType = CoreGeoprocessingParameterType.GEOPROCESSINGDATE;
      break;
    case GEOPROCESSING_DOUBLE:
      internalType = CoreGeoprocessingParameterType.GEOPROCESSINGDOUBLE;
      break;
    case GEOPROCESSING_FEATURES:
      internalType = CoreGeoprocessingParameterType.GEOPROCESSINGFEATURES;
      break;
    case GEOPROCESSING_LINEAR_UNIT:
      internalType = CoreGeoprocessingParameterType.GEOPROCESSINGLINEARUNIT;
      break;
    case GEOPROCESSING_LONG:
      internalType = CoreGeoprocessingParameterType.GEOPROCESSINGLONG;
      break;
    case GEOPROCESSING_MULTI_VALUE:
      internalType = CoreGeoprocessingParameterType.GEOPROCESSINGMULTIVALUE;
      break;
    case GEOPROCESSING_RASTER:
      internalType = CoreGeoprocessingParameterType.GEOPROCESSINGRASTER;
      break;
    case GEOPROCESSING_STRING:
      internalType = CoreGeoprocessingParameterType.GEOPROCESSINGSTRING;
      break;
    case GEOPROCESSING_UNKNOWN_PARAMETER:
      internalType = CoreGeoprocessingParameterType.GEOPROCESSINGUNKNOWNPARAMETER;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from GeoprocessingParameter.Type " + externalType +
          " to CoreGeoprocessingParameterType not supported.");
    }
    return internalType;
  }

  /**
   * Maps the four monitor states one to one. The matching inverse below keeps the round trip
   * exact.
   */
  public static GeotriggerMonitorStatus convertToPublic(CoreGeotriggerMonitorStatus internalType) {
    GeotriggerMonitorStatus externalType;
    switch(internalType) {
    case STOPPED:
      externalType = GeotriggerMonitorStatus.STOPPED;
      break;
    case STARTING:
      externalType = GeotriggerMonitorStatus.STARTING;
      break;
    case STARTED:
      externalType = GeotriggerMonitorStatus.STARTED;
      break;
    // The core name has no underscores, while the public name does.
    case FAILEDTOSTART:
      externalType = GeotriggerMonitorStatus.FAILED_TO_START;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreGeotriggerMonitorStatus " + internalType +
          " to GeotriggerMonitorStatus not supported.");
    }
    return externalType;
  }

  /**
   * This is the inverse of the monitor status mapping above. FAILED_TO_START maps back to
   * FAILEDTOSTART.
   */
  public static CoreGeotriggerMonitorStatus convertToInternal(GeotriggerMonitorStatus externalType) {
    CoreGeotriggerMonitorStatus internalType;
    switch(externalType) {
    case STOPPED:
      internalType = CoreGeotriggerMonitorStatus.STOPPED;
      break;
    case STARTING:
      internalType = CoreGeotriggerMonitorStatus.STARTING;
      break;
    case STARTED:
      internalType = CoreGeotriggerMonitorStatus.STARTED;
      break;
    case FAILED_TO_START:
      internalType = CoreGeotriggerMonitorStatus.FAILEDTOSTART;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from GeotriggerMonitorStatus " + externalType +
          " to CoreGeotriggerMonitorStatus not supported.");
    }
    return internalType;
  }

  /**
   * Maps the two rendering modes by case label. The declaration order of constants in either enum
   * has no effect on the result.
   */
  public static GraphicsOverlay.RenderingMode convertToPublic(CoreGraphicsRenderingMode internalType) {
    GraphicsOverlay.RenderingMode externalType;
    switch(internalType) {
    case DYNAMIC:
      externalType = GraphicsOverlay.RenderingMode.DYNAMIC;
      break;
    case STATIC:
      externalType = GraphicsOverlay.RenderingMode.STATIC;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreGraphicsRenderingMode " + internalType +
          " to GraphicsOverlay.RenderingMode not supported.");
    }
    return externalType;
  }

  public static CoreGraphicsRenderingMode convertToInternal(GraphicsOverlay.RenderingMode externalType) {
    CoreGraphicsRenderingMode internalType;
    switch(externalType) {
    case DYNAMIC:
      internalType = CoreGraphicsRenderingMode.DYNAMIC;
      break;
    case STATIC:
      internalType = CoreGraphicsRenderingMode.STATIC;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from GraphicsOverlay.RenderingMode " + externalType +
          " to CoreGraphicsRenderingMode not supported.");
    }
    return internalType;
  }

  /**
   * Maps seven label positions. Corner names gain an underscore on the public side, e.g.
   * BOTTOMLEFT to BOTTOM_LEFT. GEOGRAPHIC and CENTER keep the same name.
   */
  public static Grid.LabelPosition convertToPublic(CoreGridLabelPosition internalType) {
    Grid.LabelPosition externalType;
    switch(internalType) {
    case GEOGRAPHIC:
      externalType = Grid.LabelPosition.GEOGRAPHIC;
      break;
    case BOTTOMLEFT:
      externalType = Grid.LabelPosition.BOTTOM_LEFT;
      break;
    case BOTTOMRIGHT:
      externalType = Grid.LabelPosition.BOTTOM_RIGHT;
      break;
    case TOPLEFT:
      externalType = Grid.LabelPosition.TOP_LEFT;
      break;
    case TOPRIGHT:
      externalType = Grid.LabelPosition.TOP_RIGHT;
      break;
    case CENTER:
      externalType = Grid.LabelPosition.CENTER;
      break;
    case ALLSIDES:
      externalType = Grid.LabelPosition.ALL_SIDES;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreGridLabelPosition " + internalType +
          " to Grid.LabelPosition not supported.");
    }
    return externalType;
  }

  /**
   * This is the inverse of the label position mapping above. ALL_SIDES maps back to ALLSIDES.
   */
  public static CoreGridLabelPosition convertToInternal(Grid.LabelPosition externalType) {
    CoreGridLabelPosition internalType;
    switch(externalType) {
    case GEOGRAPHIC:
      internalType = CoreGridLabelPosition.GEOGRAPHIC;
      break;
    case BOTTOM_LEFT:
      internalType = CoreGridLabelPosition.BOTTOMLEFT;
      break;
    case BOTTOM_RIGHT:
      internalType = CoreGridLabelPosition.BOTTOMRIGHT;
      break;
    case TOP_LEFT:
      internalType = CoreGridLabelPosition.TOPLEFT;
      break;
    case TOP_RIGHT:
      internalType = CoreGridLabelPosition.TOPRIGHT;
      break;
    case CENTER:
      internalType = CoreGridLabelPosition.CENTER;
      break;
    case ALL_SIDES:
      internalType = CoreGridLabelPosition.ALLSIDES;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from Grid.LabelPosition " + externalType +
          " to CoreGridLabelPosition not supported.");
    }
    return internalType;
  }

  /**
   * The three modes have identical names on both sides. The mapping is still explicit, so it does
   * not depend on the constants' declaration order.
   */
  public static GroupVisibilityMode convertToPublic(CoreGroupVisibilityMode internalType) {
    GroupVisibilityMode externalType;
    switch(internalType) {
    case INDEPENDENT:
      externalType = GroupVisibilityMode.INDEPENDENT;
      break;
    case INHERITED:
      externalType = GroupVisibilityMode.INHERITED;
      break;
    case EXCLUSIVE:
      externalType = GroupVisibilityMode.EXCLUSIVE;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreGroupVisibilityMode " + internalType +
          " to GroupVisibilityMode not supported.");
    }
    return externalType;
  }

  public static CoreGroupVisibilityMode convertToInternal(GroupVisibilityMode externalType) {
    CoreGroupVisibilityMode internalType;
    switch(externalType) {
    case INDEPENDENT:
      internalType = CoreGroupVisibilityMode.INDEPENDENT;
      break;
    case INHERITED:
      internalType = CoreGroupVisibilityMode.INHERITED;
      break;
    case EXCLUSIVE:
      internalType = CoreGroupVisibilityMode.EXCLUSIVE;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from GroupVisibilityMode " + externalType +
          " to CoreGroupVisibilityMode not supported.");
    }
    return internalType;
  }

  /**
   * Maps the three horizontal alignments, which have identical names on both sides.
   */
  public static TextSymbol.HorizontalAlignment convertToPublic(CoreHorizontalAlignment internalType) {
    TextSymbol.HorizontalAlignment externalType;
    switch(internalType) {
    case CENTER:
      externalType = TextSymbol.HorizontalAlignment.CENTER;
      break;
    case LEFT:
      externalType = TextSymbol.HorizontalAlignment.LEFT;
      break;
    case RIGHT:
      externalType = TextSymbol.HorizontalAlignment.RIGHT;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreHorizontalAlignment " + internalType +
          " to TextSymbol.HorizontalAlignment not supported.");
    }
    return externalType;
  }

  public static CoreHorizontalAlignment convertToInternal(TextSymbol.HorizontalAlignment externalType) {
    CoreHorizontalAlignment internalType;
    switch(externalType) {
    case CENTER:
      internalType = CoreHorizontalAlignment.CENTER;
      break;
    case LEFT:
      internalType = CoreHorizontalAlignment.LEFT;
      break;
    case RIGHT:
      internalType = CoreHorizontalAlignment.RIGHT;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from TextSymbol.HorizontalAlignment " + externalType +
          " to CoreHorizontalAlignment not supported.");
    }
    return internalType;
  }

  /**
   * The target type comes from the internal mapping view package, not a public API package, even
   * though the method is named convertToPublic.
   */
  public static InteractionDeviceType convertToPublic(CoreInteractionDeviceType internalType) {
    InteractionDeviceType externalType;
    switch(internalType) {
    case MOUSE:
      externalType = InteractionDeviceType.MOUSE;
      break;
    case TOUCH:
      externalType = InteractionDeviceType.TOUCH;
      break;
    case STYLUS:
      externalType = InteractionDeviceType.STYLUS;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreInteractionDeviceType " + internalType +
          " to InteractionDeviceType not supported.");
    }
    return externalType;
  }

  /**
   * This is the inverse of the device type mapping above for MOUSE, TOUCH and STYLUS.
   */
  public static CoreInteractionDeviceType convertToInternal(InteractionDeviceType externalType) {
    CoreInteractionDeviceType internalType;
    switch(externalType) {
    case MOUSE:
      internalType = CoreInteractionDeviceType.MOUSE;
      break;
    case TOUCH:
      internalType = CoreInteractionDeviceType.TOUCH;
      break;
    case STYLUS:
      internalType = CoreInteractionDeviceType.STYLUS;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from InteractionDeviceType " + externalType +
          " to CoreInteractionDeviceType not supported.");
    }
    return internalType;
  }

  /**
   * Maps the three message severities one to one.
   */
  public static Job.MessageSeverity convertToPublic(CoreJobMessageSeverity internalType) {
    Job.MessageSeverity externalType;
    switch(internalType) {
    case INFO:
      externalType = Job.MessageSeverity.INFO;
      break;
    case WARNING:
      externalType = Job.MessageSeverity.WARNING;
      break;
    case ERROR:
      externalType = Job.MessageSeverity.ERROR;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreJobMessageSeverity " + internalType +
          " to Job.MessageSeverity not supported.");
    }
    return externalType;
  }

  /**
   * This is the inverse of the severity mapping above.
   */
  public static CoreJobMessageSeverity convertToInternal(Job.MessageSeverity externalType) {
    CoreJobMessageSeverity internalType;
    switch(externalType) {
    case INFO:
      internalType = CoreJobMessageSeverity.INFO;
      break;
    case WARNING:
      internalType = CoreJobMessageSeverity.WARNING;
      break;
    case ERROR:
      internalType = CoreJobMessageSeverity.ERROR;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from Job.MessageSeverity " + externalType +
          " to CoreJobMessageSeverity not supported.");
    }
    return internalType;
  }

  /**
   * Only CLIENT and SERVICE are mapped. Any other core source reaches the default branch and
   * throws.
   */
  public static Job.MessageSource convertToPublic(CoreJobMessageSource internalType) {
    Job.MessageSource externalType;
    switch(internalType) {
    case CLIENT:
      externalType = Job.MessageSource.CLIENT;
      break;
    case SERVICE:
      externalType = Job.MessageSource.SERVICE;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreJobMessageSource " + internalType +
          " to Job.MessageSource not supported.");
    }
    return externalType;
  }

  /**
   * This is the inverse of the message source mapping above.
   */
  public static CoreJobMessageSource convertToInternal(Job.MessageSource externalType) {
    CoreJobMessageSource internalType;
    switch(externalType) {
    case CLIENT:
      internalType = CoreJobMessageSource.CLIENT;
      break;
    case SERVICE:
      internalType = CoreJobMessageSource.SERVICE;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from Job.MessageSource " + externalType +
          " to CoreJobMessageSource not supported.");
    }
    return internalType;
  }

  /**
   * Maps six core job statuses to their public counterparts. A core status outside these six
   * reaches the default branch and throws, so the caller receives an exception rather than a
   * status.
   */
  public static Job.Status convertToPublic(CoreJobStatus internalType) {
    Job.Status externalType;
    switch(internalType) {
    // The core name has no underscore, while the public NOT_STARTED does.
    case NOTSTARTED:
      externalType = Job.Status.NOT_STARTED;
      break;
    case STARTED:
      externalType = Job.Status.STARTED;
      break;
    case PAUSED:
      externalType = Job.Status.PAUSED;
      break;
    case SUCCEEDED:
      externalType = Job.Status.SUCCEEDED;
      break;
    case FAILED:
      externalType = Job.Status.FAILED;
      break;
    case CANCELING:
      externalType = Job.Status.CANCELING;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreJobStatus " + internalType +
          " to Job.Status not supported.");
    }
    return externalType;
  }

}
