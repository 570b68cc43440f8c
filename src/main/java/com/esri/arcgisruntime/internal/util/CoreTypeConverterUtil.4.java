package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.data.ContingencyConstraintViolationType;
import com.esri.arcgisruntime.data.EditResult;
import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.hydrography.EncEnvironmentSettings;
import com.esri.arcgisruntime.internal.jni.CoreConnectionStatus;
import com.esri.arcgisruntime.internal.jni.CoreContingencyConstraintViolationType;
import com.esri.arcgisruntime.internal.jni.CoreCurbApproach;
import com.esri.arcgisruntime.internal.jni.CoreDestinationTableRowFilter;
import com.esri.arcgisruntime.internal.jni.CoreDirectionsStyle;
import com.esri.arcgisruntime.internal.jni.CoreDrawStatus;
import com.esri.arcgisruntime.internal.jni.CoreDrawingTool;
import com.esri.arcgisruntime.internal.jni.CoreENCAreaSymbolizationType;
import com.esri.arcgisruntime.internal.jni.CoreENCColorScheme;
import com.esri.arcgisruntime.internal.jni.CoreENCDisplayDepthUnits;
import com.esri.arcgisruntime.internal.jni.CoreENCPointSymbolizationType;
import com.esri.arcgisruntime.internal.jni.CoreEditOperation;
import com.esri.arcgisruntime.internal.jni.CoreErrorDomainType;
import com.esri.arcgisruntime.mapping.view.DrawStatus;
import com.esri.arcgisruntime.realtime.ConnectionStatus;
import com.esri.arcgisruntime.tasks.networkanalysis.CurbApproach;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionsStyle;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters;

/**
 * Utility methods to help translate between ArcGIS Runtime public-API data types and their internal counterparts.
 */
public final class CoreTypeConverterUtil {

  /**
   * Translates a core connection status to the public constant of the same name. A null argument
   * throws NullPointerException from the switch itself, before any case runs, so callers that may
   * hold no status must check for null first.
   */
  public static ConnectionStatus convertToPublic(CoreConnectionStatus modelItem) {
    ConnectionStatus result;

    switch (modelItem) {
      case DISCONNECTED:
        result = ConnectionStatus.DISCONNECTED;
        break;
      case CONNECTING:
        result = ConnectionStatus.CONNECTING;
        break;
      case CONNECTED:
        result = ConnectionStatus.CONNECTED;
        break;
      case FAILED:
        result = ConnectionStatus.FAILED;
        break;
      // Reached only when the core enum has a constant with no case here. The conversion then
      // fails with UnsupportedOperationException naming that constant instead of returning a
      // guessed status, so a constant added to either enum needs a case in this method and in its
      // inverse.
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreConnectionStatus " + modelItem + " to ConnectionStatus not supported.");
    }
    // Every case assigns result and the default throws, so the value returned is never null.
    return result;
  }

  /**
   * Inverse of the method above. The two switches must stay mirror images so that converting a
   * public value to core and back yields the same constant. A null argument throws
   * NullPointerException.
   */
  public static CoreConnectionStatus convertToInternal(ConnectionStatus modelItem) {
    CoreConnectionStatus result;

    switch (modelItem) {
      case DISCONNECTED:
        result = CoreConnectionStatus.DISCONNECTED;
        break;
      case CONNECTING:
        result = CoreConnectionStatus.CONNECTING;
        break;
      case CONNECTED:
        result = CoreConnectionStatus.CONNECTED;
        break;
      case FAILED:
        result = CoreConnectionStatus.FAILED;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from ConnectionStatus " + modelItem + " to CoreConnectionStatus not supported.");
    }
    return result;
  }

  /**
   * Two-state mapping. A violation type outside WARNING and ERROR is rejected by the default
   * branch, never silently treated as either one.
   */
  public static ContingencyConstraintViolationType convertToPublic(CoreContingencyConstraintViolationType modelItem) {
    ContingencyConstraintViolationType result;

    switch (modelItem) {
      case WARNING:
        result = ContingencyConstraintViolationType.WARNING;
        break;
      case ERROR:
        result = ContingencyConstraintViolationType.ERROR;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreContingencyConstraintViolationType " + modelItem + " to ContingencyConstraintViolationType not supported.");
    }
    return result;
  }

  public static CoreContingencyConstraintViolationType convertToInternal(ContingencyConstraintViolationType modelItem) {
    CoreContingencyConstraintViolationType result;

    switch (modelItem) {
      case WARNING:
        result = CoreContingencyConstraintViolationType.WARNING;
        break;
      case ERROR:
        result = CoreContingencyConstraintViolationType.ERROR;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from ContingencyConstraintViolationType " + modelItem + " to CoreContingencyConstraintViolationType not supported.");
    }
    return result;
  }

  /**
   * Core names run words together while public names use underscores, so EITHERSIDE becomes
   * EITHER_SIDE and NOUTURN becomes NO_UTURN. Because the names differ, each case is spelled out
   * rather than matched by name.
   */
  public static CurbApproach convertToPublic(CoreCurbApproach modelItem) {
    CurbApproach result;

    switch (modelItem) {
      case EITHERSIDE:
        result = CurbApproach.EITHER_SIDE;
        break;
      case LEFTSIDE:
        result = CurbApproach.LEFT_SIDE;
        break;
      case RIGHTSIDE:
        result = CurbApproach.RIGHT_SIDE;
        break;
      case NOUTURN:
        result = CurbApproach.NO_UTURN;
        break;
      // UNKNOWN is an ordinary value on both sides and maps straight across. Only constants absent
      // from the switch reach the exception.
      case UNKNOWN:
        result = CurbApproach.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreCurbApproach " + modelItem + " to CurbApproach not supported.");
    }
    return result;
  }

  /**
   * Mirror of the core-to-public curb approach mapping. When constants change, both lists must
   * change together, or a round trip will throw on the new value.
   */
  public static CoreCurbApproach convertToInternal(CurbApproach modelItem) {
    CoreCurbApproach result;

    switch (modelItem) {
      case EITHER_SIDE:
        result = CoreCurbApproach.EITHERSIDE;
        break;
      case LEFT_SIDE:
        result = CoreCurbApproach.LEFTSIDE;
        break;
      case RIGHT_SIDE:
        result = CoreCurbApproach.RIGHTSIDE;
        break;
      case NO_UTURN:
        result = CoreCurbApproach.NOUTURN;
        break;
      case UNKNOWN:
        result = CoreCurbApproach.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CurbApproach " + modelItem + " to CoreCurbApproach not supported.");
    }
    return result;
  }

  /**
   * The only spelling difference is RELATEDONLY on the core side against RELATED_ONLY on the
   * public side.
   */
  public static GenerateOfflineMapParameters.DestinationTableRowFilter convertToPublic(CoreDestinationTableRowFilter modelItem) {
    GenerateOfflineMapParameters.DestinationTableRowFilter result;

    switch (modelItem) {
      case ALL:
        result = GenerateOfflineMapParameters.DestinationTableRowFilter.ALL;
        break;
      case RELATEDONLY:
        result = GenerateOfflineMapParameters.DestinationTableRowFilter.RELATED_ONLY;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreDestinationTableRowFilter " + modelItem + " to GenerateOfflineMapParameters.DestinationTableRowFilter not supported.");
    }
    return result;
  }

  /**
   * Inverse of the row filter mapping above. It restores RELATEDONLY from RELATED_ONLY.
   */
  public static CoreDestinationTableRowFilter convertToInternal(GenerateOfflineMapParameters.DestinationTableRowFilter modelItem) {
    CoreDestinationTableRowFilter result;

    switch (modelItem) {
      case ALL:
        result = CoreDestinationTableRowFilter.ALL;
        break;
      case RELATED_ONLY:
        result = CoreDestinationTableRowFilter.RELATEDONLY;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from GenerateOfflineMapParameters.DestinationTableRowFilter " + modelItem + " to CoreDestinationTableRowFilter not supported.");
    }
    return result;
  }

  /**
   * Names match exactly on both sides. The explicit switch still fixes the pairing, so renaming a
   * constant on one side breaks compilation here instead of changing behaviour.
   */
  public static DirectionsStyle convertToPublic(CoreDirectionsStyle modelItem) {
    DirectionsStyle result;

    switch (modelItem) {
      case DESKTOP:
        result = DirectionsStyle.DESKTOP;
        break;
      case NAVIGATION:
        result = DirectionsStyle.NAVIGATION;
        break;
      case CAMPUS:
        result = DirectionsStyle.CAMPUS;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreDirectionsStyle " + modelItem + " to DirectionsStyle not supported.");
    }
    return result;
  }

  public static CoreDirectionsStyle convertToInternal(DirectionsStyle modelItem) {
    CoreDirectionsStyle result;

    switch (modelItem) {
      case DESKTOP:
        result = CoreDirectionsStyle.DESKTOP;
        break;
      case NAVIGATION:
        result = CoreDirectionsStyle.NAVIGATION;
        break;
      case CAMPUS:
        result = CoreDirectionsStyle.CAMPUS;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from DirectionsStyle " + modelItem + " to CoreDirectionsStyle not supported.");
    }
    return result;
  }

  /**
   * Only two draw states exist. The core INPROGRESS corresponds to the public IN_PROGRESS.
   */
  public static DrawStatus convertToPublic(CoreDrawStatus modelItem) {
    DrawStatus result;

    switch (modelItem) {
      case INPROGRESS:
        result = DrawStatus.IN_PROGRESS;
        break;
      case COMPLETED:
        result = DrawStatus.COMPLETED;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreDrawStatus " + modelItem + " to DrawStatus not supported.");
    }
    return result;
  }

  public static CoreDrawStatus convertToInternal(DrawStatus modelItem) {
    CoreDrawStatus result;

    switch (modelItem) {
      case IN_PROGRESS:
        result = CoreDrawStatus.INPROGRESS;
        break;
      case COMPLETED:
        result = CoreDrawStatus.COMPLETED;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from DrawStatus " + modelItem + " to CoreDrawStatus not supported.");
    }
    return result;
  }

  /**
   * Sixteen one-to-one cases. Underscores are added for AUTO_COMPLETE_POLYGON, DOWN_ARROW,
   * LEFT_ARROW, RIGHT_ARROW and UP_ARROW, and the rest keep their names. NONE and UNKNOWN are
   * distinct constants and must stay separate cases.
   */
  public static FeatureTemplate.DrawingTool convertToPublic(CoreDrawingTool modelItem) {
    FeatureTemplate.DrawingTool result;

    switch (modelItem) {
      case UNKNOWN:
        result = FeatureTemplate.DrawingTool.UNKNOWN;
        break;
      case AUTOCOMPLETEPOLYGON:
        result = FeatureTemplate.DrawingTool.AUTO_COMPLETE_POLYGON;
        break;
      case CIRCLE:
        result = FeatureTemplate.DrawingTool.CIRCLE;
        break;
      case DOWNARROW:
        result = FeatureTemplate.DrawingTool.DOWN_ARROW;
        break;
      case ELLIPSE:
        result = FeatureTemplate.DrawingTool.ELLIPSE;
        break;
      case FREEHAND:
        result = FeatureTemplate.DrawingTool.FREEHAND;
        break;
      case LEFTARROW:
        result = FeatureTemplate.DrawingTool.LEFT_ARROW;
        break;
      case LINE:
        result = FeatureTemplate.DrawingTool.LINE;
        break;
      case NONE:
        result = FeatureTemplate.DrawingTool.NONE;
        break;
      case POINT:
        result = FeatureTemplate.DrawingTool.POINT;
        break;
      case POLYGON:
        result = FeatureTemplate.DrawingTool.POLYGON;
        break;
      case RECTANGLE:
        result = FeatureTemplate.DrawingTool.RECTANGLE;
        break;
      case RIGHTARROW:
        result = FeatureTemplate.DrawingTool.RIGHT_ARROW;
        break;
      case TEXT:
        result = FeatureTemplate.DrawingTool.TEXT;
        break;
      case TRIANGLE:
        result = FeatureTemplate.DrawingTool.TRIANGLE;
        break;
      case UPARROW:
        result = FeatureTemplate.DrawingTool.UP_ARROW;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreDrawingTool " + modelItem + " to FeatureTemplate.DrawingTool not supported.");
    }
    return result;
  }

  /**
   * Mirror of the drawing tool mapping above. A case added to one method without the other makes
   * round trips throw for that tool.
   */
  public static CoreDrawingTool convertToInternal(FeatureTemplate.DrawingTool modelItem) {
    CoreDrawingTool result;

    switch (modelItem) {
      case UNKNOWN:
        result = CoreDrawingTool.UNKNOWN;
        break;
      case AUTO_COMPLETE_POLYGON:
        result = CoreDrawingTool.AUTOCOMPLETEPOLYGON;
        break;
      case CIRCLE:
        result = CoreDrawingTool.CIRCLE;
        break;
      case DOWN_ARROW:
        result = CoreDrawingTool.DOWNARROW;
        break;
      case ELLIPSE:
        result = CoreDrawingTool.ELLIPSE;
        break;
      case FREEHAND:
        result = CoreDrawingTool.FREEHAND;
        break;
      case LEFT_ARROW:
        result = CoreDrawingTool.LEFTARROW;
        break;
      case LINE:
        result = CoreDrawingTool.LINE;
        break;
      case NONE:
        result = CoreDrawingTool.NONE;
        break;
      case POINT:
        result = CoreDrawingTool.POINT;
        break;
      case POLYGON:
        result = CoreDrawingTool.POLYGON;
        break;
      case RECTANGLE:
        result = CoreDrawingTool.RECTANGLE;
        break;
      case RIGHT_ARROW:
        result = CoreDrawingTool.RIGHTARROW;
        break;
      case TEXT:
        result = CoreDrawingTool.TEXT;
        break;
      case TRIANGLE:
        result = CoreDrawingTool.TRIANGLE;
        break;
      case UP_ARROW:
        result = CoreDrawingTool.UPARROW;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from FeatureTemplate.DrawingTool " + modelItem + " to CoreDrawingTool not supported.");
    }
    return result;
  }

  /**
   * The nested public type name is long, but the mapping itself is a plain two-value match of
   * PLAIN and SYMBOLIZED.
   */
  public static EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType convertToPublic(CoreENCAreaSymbolizationType modelItem) {
    EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType result;

    switch (modelItem) {
      case PLAIN:
        result = EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType.PLAIN;
        break;
      case SYMBOLIZED:
        result = EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType.SYMBOLIZED;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreENCAreaSymbolizationType " + modelItem + " to EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType not supported.");
    }
    return result;
  }

  public static CoreENCAreaSymbolizationType convertToInternal(EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType modelItem) {
    CoreENCAreaSymbolizationType result;

    switch (modelItem) {
      case PLAIN:
        result = CoreENCAreaSymbolizationType.PLAIN;
        break;
      case SYMBOLIZED:
        result = CoreENCAreaSymbolizationType.SYMBOLIZED;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType " + modelItem + " to CoreENCAreaSymbolizationType not supported.");
    }
    return result;
  }

  public static EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme convertToPublic(CoreENCColorScheme modelItem) {
    EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme result;

    switch (modelItem) {
      case DAY:
        result = EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme.DAY;
        break;
      case DUSK:
        result = EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme.DUSK;
        break;
      case NIGHT:
        result = EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme.NIGHT;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreENCColorScheme " + modelItem + " to EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme not supported.");
    }
    return result;
  }

  public static CoreENCColorScheme convertToInternal(EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme modelItem) {
    CoreENCColorScheme result;

    switch (modelItem) {
      case DAY:
        result = CoreENCColorScheme.DAY;
        break;
      case DUSK:
        result = CoreENCColorScheme.DUSK;
        break;
      case NIGHT:
        result = CoreENCColorScheme.NIGHT;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme " + modelItem + " to CoreENCColorScheme not supported.");
    }
    return result;
  }

  /**
   * Only the unit tag is translated here. No depth value is converted between meters, feet and
   * fathoms, so a caller that holds numeric depths must scale them separately.
   */
  public static EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits convertToPublic(CoreENCDisplayDepthUnits modelItem) {
    EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits result;

    switch (modelItem) {
      case METERS:
        result = EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits.METERS;
        break;
      case FEET:
        result = EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits.FEET;
        break;
      case FATHOMS:
        result = EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits.FATHOMS;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreENCDisplayDepthUnits " + modelItem + " to EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits not supported.");
    }
    return result;
  }

  /**
   * Inverse of the depth unit mapping. It keeps the same three units in the same pairing.
   */
  public static CoreENCDisplayDepthUnits convertToInternal(EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits modelItem) {
    CoreENCDisplayDepthUnits result;

    switch (modelItem) {
      case METERS:
        result = CoreENCDisplayDepthUnits.METERS;
        break;
      case FEET:
        result = CoreENCDisplayDepthUnits.FEET;
        break;
      case FATHOMS:
        result = CoreENCDisplayDepthUnits.FATHOMS;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits " + modelItem + " to CoreENCDisplayDepthUnits not supported.");
    }
    return result;
  }

  /**
   * The core PAPERCHART corresponds to the public PAPER_CHART, and SIMPLIFIED keeps its name.
   */
  public static EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType convertToPublic(CoreENCPointSymbolizationType modelItem) {
    EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType result;

    switch (modelItem) {
      case SIMPLIFIED:
        result = EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType.SIMPLIFIED;
        break;
      case PAPERCHART:
        result = EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType.PAPER_CHART;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreENCPointSymbolizationType " + modelItem + " to EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType not supported.");
    }
    return result;
  }

  public static CoreENCPointSymbolizationType convertToInternal(EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType modelItem) {
    CoreENCPointSymbolizationType result;

    switch (modelItem) {
      case SIMPLIFIED:
        result = CoreENCPointSymbolizationType.SIMPLIFIED;
        break;
      case PAPER_CHART:
        result = CoreENCPointSymbolizationType.PAPERCHART;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType " + modelItem + " to CoreENCPointSymbolizationType not supported.");
    }
    return result;
  }

  /**
   * UNKNOWN is kept as its own edit operation. An edit whose kind the core does not report is
   * therefore passed on as UNKNOWN rather than being counted as an add, update or delete.
   */
  public static EditResult.EditOperation convertToPublic(CoreEditOperation modelItem) {
    EditResult.EditOperation result;

    switch (modelItem) {
      case UNKNOWN:
        result = EditResult.EditOperation.UNKNOWN;
        break;
      case ADD:
        result = EditResult.EditOperation.ADD;
        break;
      case UPDATE:
        result = EditResult.EditOperation.UPDATE;
        break;
      case DELETE:
        result = EditResult.EditOperation.DELETE;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreEditOperation " + modelItem + " to EditResult.EditOperation not supported.");
    }
    return result;
  }

  public static CoreEditOperation convertToInternal(EditResult.EditOperation modelItem) {
    CoreEditOperation result;

    switch (modelItem) {
      case UNKNOWN:
        result = CoreEditOperation.UNKNOWN;
        break;
      case ADD:
        result = CoreEditOperation.ADD;
        break;
      case UPDATE:
        result = CoreEditOperation.UPDATE;
        break;
      case DELETE:
        result = CoreEditOperation.DELETE;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from EditResult.EditOperation " + modelItem + " to CoreEditOperation not supported.");
    }
    return result;
  }

  /**
   * Underscores separate the words on the public side, so ARCGISRUNTIME becomes ARCGIS_RUNTIME and
   * ARCGISSERVER becomes ARCGIS_SERVER. A core domain with no case here throws instead of falling
   * back to UNKNOWN.
   */
  public static ArcGISRuntimeException.ErrorDomain convertToPublic(CoreErrorDomainType modelItem) {
    ArcGISRuntimeException.ErrorDomain result;

    switch (modelItem) {
      case UNKNOWN:
        result = ArcGISRuntimeException.ErrorDomain.UNKNOWN;
        break;
      case ARCGISRUNTIME:
        result = ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME;
        break;
      case ARCGISSERVER:
        result = ArcGISRuntimeException.ErrorDomain.ARCGIS_SERVER;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreErrorDomainType " + modelItem + " to ArcGISRuntimeException.ErrorDomain not supported.");
    }
    return result;
  }

}
