package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.ServiceCurveGeometryMode;
import com.esri.arcgisruntime.arcgisservices.ServiceSourceType;
import com.esri.arcgisruntime.internal.jni.CoreSceneViewTilingScheme;
import com.esri.arcgisruntime.internal.jni.CoreSelectionMode;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaOverlapGeometry;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaPolygonCutoffGeometry;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaPolygonDetail;
import com.esri.arcgisruntime.internal.jni.CoreServiceCurveGeometryMode;
import com.esri.arcgisruntime.internal.jni.CoreServiceType;
import com.esri.arcgisruntime.internal.jni.CoreShapeToolType;
import com.esri.arcgisruntime.internal.jni.CoreSimpleFillSymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbolMarkerPlacement;
import com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbolMarkerStyle;
import com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSceneSymbolStyle;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.mapping.ArcGISScene;
import com.esri.arcgisruntime.mapping.view.geometryeditor.ShapeToolType;
import com.esri.arcgisruntime.symbology.SimpleFillSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSceneSymbol;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaOverlapGeometry;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonCutoffGeometry;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonDetail;

/**
 * Converts between the internal Core enums and the public enums in both directions. Every mapping
 * is written out because the constant names often differ: WEBMERCATOR against WEB_MERCATOR, or
 * BEGINANDEND against BEGIN_AND_END. Enum.valueOf on the other type's name would therefore fail.
 * Case labels match by constant rather than by ordinal, so reordering either enum does not change
 * a mapping. The methods are overloads chosen by the static argument type, so a bare null literal
 * argument does not compile as ambiguous.
 */
public final class CoreTypeConverterUtil {

  /**
   * Inverse of convertToInternal(ArcGISScene.SceneViewTilingScheme). Converting GEOGRAPHIC or
   * WEBMERCATOR to public and back returns the same constant. Both directions must change together
   * when a constant is added.
   */
  public static ArcGISScene.SceneViewTilingScheme convertToPublic(CoreSceneViewTilingScheme coreType) {

    // A null argument throws NullPointerException from the switch itself, before any case runs, so
    // callers never get UnsupportedOperationException for null. The same holds for every method
    // here.
    switch (coreType) {

      case GEOGRAPHIC:
        return ArcGISScene.SceneViewTilingScheme.GEOGRAPHIC;
      case WEBMERCATOR:
        return ArcGISScene.SceneViewTilingScheme.WEB_MERCATOR;
      // Reached only when the core enum has a constant with no case below. Throwing instead of
      // returning null makes an unmapped constant fail at the point of conversion rather than
      // later.
      default:
        throw new UnsupportedOperationException("Conversion from CoreSceneViewTilingScheme " + coreType + " to ArcGISScene.SceneViewTilingScheme not supported.");
    }
  }

  /**
   * Maps GEOGRAPHIC and WEB_MERCATOR. Any other public constant throws in the default branch.
   */
  public static CoreSceneViewTilingScheme convertToInternal(ArcGISScene.SceneViewTilingScheme publicType) {

    switch (publicType) {

      case GEOGRAPHIC:
        return CoreSceneViewTilingScheme.GEOGRAPHIC;
      case WEB_MERCATOR:
        return CoreSceneViewTilingScheme.WEBMERCATOR;
      default:
        throw new UnsupportedOperationException("Conversion from ArcGISScene.SceneViewTilingScheme " + publicType + " to CoreSceneViewTilingScheme not supported.");
    }
  }

  /**
   * The three selection modes keep the same names on both sides.
   */
  public static FeatureLayer.SelectionMode convertToPublic(CoreSelectionMode coreType) {

    switch (coreType) {

      case ADD:
        return FeatureLayer.SelectionMode.ADD;
      case NEW:
        return FeatureLayer.SelectionMode.NEW;
      case SUBTRACT:
        return FeatureLayer.SelectionMode.SUBTRACT;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSelectionMode " + coreType + " to FeatureLayer.SelectionMode not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreSelectionMode). NEW, ADD and SUBTRACT each round-trip to
   * themselves.
   */
  public static CoreSelectionMode convertToInternal(FeatureLayer.SelectionMode publicType) {

    switch (publicType) {

      case ADD:
        return CoreSelectionMode.ADD;
      case NEW:
        return CoreSelectionMode.NEW;
      case SUBTRACT:
        return CoreSelectionMode.SUBTRACT;
      default:
        throw new UnsupportedOperationException("Conversion from FeatureLayer.SelectionMode " + publicType + " to CoreSelectionMode not supported.");
    }
  }

  /**
   * OVERLAP, DISSOLVE and SPLIT keep the same names on both sides.
   */
  public static ServiceAreaOverlapGeometry convertToPublic(CoreServiceAreaOverlapGeometry coreType) {

    switch (coreType) {

      case OVERLAP:
        return ServiceAreaOverlapGeometry.OVERLAP;
      case DISSOLVE:
        return ServiceAreaOverlapGeometry.DISSOLVE;
      case SPLIT:
        return ServiceAreaOverlapGeometry.SPLIT;
      default:
        throw new UnsupportedOperationException("Conversion from CoreServiceAreaOverlapGeometry " + coreType + " to ServiceAreaOverlapGeometry not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreServiceAreaOverlapGeometry).
   */
  public static CoreServiceAreaOverlapGeometry convertToInternal(ServiceAreaOverlapGeometry publicType) {

    switch (publicType) {

      case OVERLAP:
        return CoreServiceAreaOverlapGeometry.OVERLAP;
      case DISSOLVE:
        return CoreServiceAreaOverlapGeometry.DISSOLVE;
      case SPLIT:
        return CoreServiceAreaOverlapGeometry.SPLIT;
      default:
        throw new UnsupportedOperationException("Conversion from ServiceAreaOverlapGeometry " + publicType + " to CoreServiceAreaOverlapGeometry not supported.");
    }
  }

  /**
   * Only RINGS and DISKS are mapped. Any other core value throws.
   */
  public static ServiceAreaPolygonCutoffGeometry convertToPublic(CoreServiceAreaPolygonCutoffGeometry coreType) {

    switch (coreType) {

      case RINGS:
        return ServiceAreaPolygonCutoffGeometry.RINGS;
      case DISKS:
        return ServiceAreaPolygonCutoffGeometry.DISKS;
      default:
        throw new UnsupportedOperationException("Conversion from CoreServiceAreaPolygonCutoffGeometry " + coreType + " to ServiceAreaPolygonCutoffGeometry not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreServiceAreaPolygonCutoffGeometry).
   */
  public static CoreServiceAreaPolygonCutoffGeometry convertToInternal(ServiceAreaPolygonCutoffGeometry publicType) {

    switch (publicType) {

      case RINGS:
        return CoreServiceAreaPolygonCutoffGeometry.RINGS;
      case DISKS:
        return CoreServiceAreaPolygonCutoffGeometry.DISKS;
      default:
        throw new UnsupportedOperationException("Conversion from ServiceAreaPolygonCutoffGeometry " + publicType + " to CoreServiceAreaPolygonCutoffGeometry not supported.");
    }
  }

  /**
   * Detail levels GENERALIZED, STANDARD and HIGH keep the same names on both sides.
   */
  public static ServiceAreaPolygonDetail convertToPublic(CoreServiceAreaPolygonDetail coreType) {

    switch (coreType) {

      case GENERALIZED:
        return ServiceAreaPolygonDetail.GENERALIZED;
      case STANDARD:
        return ServiceAreaPolygonDetail.STANDARD;
      case HIGH:
        return ServiceAreaPolygonDetail.HIGH;
      default:
        throw new UnsupportedOperationException("Conversion from CoreServiceAreaPolygonDetail " + coreType + " to ServiceAreaPolygonDetail not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreServiceAreaPolygonDetail).
   */
  public static CoreServiceAreaPolygonDetail convertToInternal(ServiceAreaPolygonDetail publicType) {

    switch (publicType) {

      case GENERALIZED:
        return CoreServiceAreaPolygonDetail.GENERALIZED;
      case STANDARD:
        return CoreServiceAreaPolygonDetail.STANDARD;
      case HIGH:
        return CoreServiceAreaPolygonDetail.HIGH;
      default:
        throw new UnsupportedOperationException("Conversion from ServiceAreaPolygonDetail " + publicType + " to CoreServiceAreaPolygonDetail not supported.");
    }
  }

  /**
   * The core names drop the underscores. For example, DENSIFYCURVES maps to DENSIFY_CURVES.
   */
  public static ServiceCurveGeometryMode convertToPublic(CoreServiceCurveGeometryMode coreType) {

    switch (coreType) {

      case DENSIFYCURVES:
        return ServiceCurveGeometryMode.DENSIFY_CURVES;
      case TRUECURVECLIENT:
        return ServiceCurveGeometryMode.TRUE_CURVE_CLIENT;
      default:
        throw new UnsupportedOperationException("Conversion from CoreServiceCurveGeometryMode " + coreType + " to ServiceCurveGeometryMode not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreServiceCurveGeometryMode).
   */
  public static CoreServiceCurveGeometryMode convertToInternal(ServiceCurveGeometryMode publicType) {

    switch (publicType) {

      case DENSIFY_CURVES:
        return CoreServiceCurveGeometryMode.DENSIFYCURVES;
      case TRUE_CURVE_CLIENT:
        return CoreServiceCurveGeometryMode.TRUECURVECLIENT;
      default:
        throw new UnsupportedOperationException("Conversion from ServiceCurveGeometryMode " + publicType + " to CoreServiceCurveGeometryMode not supported.");
    }
  }

  /**
   * UNKNOWN is an ordinary constant with its own case, so it converts to
   * ServiceSourceType.UNKNOWN. Only constants not listed reach the default.
   */
  public static ServiceSourceType convertToPublic(CoreServiceType coreType) {

    switch (coreType) {

      case UNKNOWN:
        return ServiceSourceType.UNKNOWN;
      case FEATURESERVICE:
        return ServiceSourceType.FEATURE_SERVICE;
      case IMAGESERVICE:
        return ServiceSourceType.IMAGE_SERVICE;
      case MAPSERVICE:
        return ServiceSourceType.MAP_SERVICE;
      default:
        throw new UnsupportedOperationException("Conversion from CoreServiceType " + coreType + " to ServiceSourceType not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreServiceType). The FEATURE_SERVICE, IMAGE_SERVICE and
   * MAP_SERVICE names each lose their underscore on the core side.
   */
  public static CoreServiceType convertToInternal(ServiceSourceType publicType) {

    switch (publicType) {

      case UNKNOWN:
        return CoreServiceType.UNKNOWN;
      case FEATURE_SERVICE:
        return CoreServiceType.FEATURESERVICE;
      case IMAGE_SERVICE:
        return CoreServiceType.IMAGESERVICE;
      case MAP_SERVICE:
        return CoreServiceType.MAPSERVICE;
      default:
        throw new UnsupportedOperationException("Conversion from ServiceSourceType " + publicType + " to CoreServiceType not supported.");
    }
  }

  /**
   * The four shape tools keep the same names on both sides.
   */
  public static ShapeToolType convertToPublic(CoreShapeToolType coreType) {

    switch (coreType) {

      case ARROW:
        return ShapeToolType.ARROW;
      case ELLIPSE:
        return ShapeToolType.ELLIPSE;
      case RECTANGLE:
        return ShapeToolType.RECTANGLE;
      case TRIANGLE:
        return ShapeToolType.TRIANGLE;
      default:
        throw new UnsupportedOperationException("Conversion from CoreShapeToolType " + coreType + " to ShapeToolType not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreShapeToolType).
   */
  public static CoreShapeToolType convertToInternal(ShapeToolType publicType) {

    switch (publicType) {

      case ARROW:
        return CoreShapeToolType.ARROW;
      case ELLIPSE:
        return CoreShapeToolType.ELLIPSE;
      case RECTANGLE:
        return CoreShapeToolType.RECTANGLE;
      case TRIANGLE:
        return CoreShapeToolType.TRIANGLE;
      default:
        throw new UnsupportedOperationException("Conversion from ShapeToolType " + publicType + " to CoreShapeToolType not supported.");
    }
  }

  /**
   * Covers eight fill styles. Three of the core names drop underscores: BACKWARDDIAGONAL,
   * DIAGONALCROSS and FORWARDDIAGONAL.
   */
  public static SimpleFillSymbol.Style convertToPublic(CoreSimpleFillSymbolStyle coreType) {

    switch (coreType) {

      case BACKWARDDIAGONAL:
        return SimpleFillSymbol.Style.BACKWARD_DIAGONAL;
      case CROSS:
        return SimpleFillSymbol.Style.CROSS;
      case DIAGONALCROSS:
        return SimpleFillSymbol.Style.DIAGONAL_CROSS;
      case FORWARDDIAGONAL:
        return SimpleFillSymbol.Style.FORWARD_DIAGONAL;
      case HORIZONTAL:
        return SimpleFillSymbol.Style.HORIZONTAL;
      // NULL is a fill style constant, not a Java null. It maps to the public NULL style like any
      // other value.
      case NULL:
        return SimpleFillSymbol.Style.NULL;
      case SOLID:
        return SimpleFillSymbol.Style.SOLID;
      case VERTICAL:
        return SimpleFillSymbol.Style.VERTICAL;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSimpleFillSymbolStyle " + coreType + " to SimpleFillSymbol.Style not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreSimpleFillSymbolStyle). The same eight styles are mapped.
   */
  public static CoreSimpleFillSymbolStyle convertToInternal(SimpleFillSymbol.Style publicType) {

    switch (publicType) {

      case BACKWARD_DIAGONAL:
        return CoreSimpleFillSymbolStyle.BACKWARDDIAGONAL;
      case CROSS:
        return CoreSimpleFillSymbolStyle.CROSS;
      case DIAGONAL_CROSS:
        return CoreSimpleFillSymbolStyle.DIAGONALCROSS;
      case FORWARD_DIAGONAL:
        return CoreSimpleFillSymbolStyle.FORWARDDIAGONAL;
      case HORIZONTAL:
        return CoreSimpleFillSymbolStyle.HORIZONTAL;
      case NULL:
        return CoreSimpleFillSymbolStyle.NULL;
      case SOLID:
        return CoreSimpleFillSymbolStyle.SOLID;
      case VERTICAL:
        return CoreSimpleFillSymbolStyle.VERTICAL;
      default:
        throw new UnsupportedOperationException("Conversion from SimpleFillSymbol.Style " + publicType + " to CoreSimpleFillSymbolStyle not supported.");
    }
  }

  /**
   * BEGINANDEND maps to BEGIN_AND_END. BEGIN and END map by the same name.
   */
  public static SimpleLineSymbol.MarkerPlacement convertToPublic(CoreSimpleLineSymbolMarkerPlacement coreType) {

    switch (coreType) {

      case BEGIN:
        return SimpleLineSymbol.MarkerPlacement.BEGIN;
      case END:
        return SimpleLineSymbol.MarkerPlacement.END;
      case BEGINANDEND:
        return SimpleLineSymbol.MarkerPlacement.BEGIN_AND_END;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSimpleLineSymbolMarkerPlacement " + coreType + " to SimpleLineSymbol.MarkerPlacement not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreSimpleLineSymbolMarkerPlacement).
   */
  public static CoreSimpleLineSymbolMarkerPlacement convertToInternal(SimpleLineSymbol.MarkerPlacement publicType) {

    switch (publicType) {

      case BEGIN:
        return CoreSimpleLineSymbolMarkerPlacement.BEGIN;
      case END:
        return CoreSimpleLineSymbolMarkerPlacement.END;
      case BEGIN_AND_END:
        return CoreSimpleLineSymbolMarkerPlacement.BEGINANDEND;
      default:
        throw new UnsupportedOperationException("Conversion from SimpleLineSymbol.MarkerPlacement " + publicType + " to CoreSimpleLineSymbolMarkerPlacement not supported.");
    }
  }

  /**
   * Only NONE and ARROW are mapped in each direction.
   */
  public static SimpleLineSymbol.MarkerStyle convertToPublic(CoreSimpleLineSymbolMarkerStyle coreType) {

    switch (coreType) {

      case NONE:
        return SimpleLineSymbol.MarkerStyle.NONE;
      case ARROW:
        return SimpleLineSymbol.MarkerStyle.ARROW;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSimpleLineSymbolMarkerStyle " + coreType + " to SimpleLineSymbol.MarkerStyle not supported.");
    }
  }

  public static CoreSimpleLineSymbolMarkerStyle convertToInternal(SimpleLineSymbol.MarkerStyle publicType) {

    switch (publicType) {

      case NONE:
        return CoreSimpleLineSymbolMarkerStyle.NONE;
      case ARROW:
        return CoreSimpleLineSymbolMarkerStyle.ARROW;
      default:
        throw new UnsupportedOperationException("Conversion from SimpleLineSymbol.MarkerStyle " + publicType + " to CoreSimpleLineSymbolMarkerStyle not supported.");
    }
  }

  /**
   * Covers twelve line styles, including NULL. Core names drop every underscore, so
   * SHORTDASHDOTDOT maps to SHORT_DASH_DOT_DOT.
   */
  public static SimpleLineSymbol.Style convertToPublic(CoreSimpleLineSymbolStyle coreType) {

    switch (coreType) {

      case DASH:
        return SimpleLineSymbol.Style.DASH;
      case DASHDOT:
        return SimpleLineSymbol.Style.DASH_DOT;
      case DASHDOTDOT:
        return SimpleLineSymbol.Style.DASH_DOT_DOT;
      case DOT:
        return SimpleLineSymbol.Style.DOT;
      case LONGDASH:
        return SimpleLineSymbol.Style.LONG_DASH;
      case LONGDASHDOT:
        return SimpleLineSymbol.Style.LONG_DASH_DOT;
      case NULL:
        return SimpleLineSymbol.Style.NULL;
      case SHORTDASH:
        return SimpleLineSymbol.Style.SHORT_DASH;
      case SHORTDASHDOT:
        return SimpleLineSymbol.Style.SHORT_DASH_DOT;
      case SHORTDASHDOTDOT:
        return SimpleLineSymbol.Style.SHORT_DASH_DOT_DOT;
      case SHORTDOT:
        return SimpleLineSymbol.Style.SHORT_DOT;
      case SOLID:
        return SimpleLineSymbol.Style.SOLID;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSimpleLineSymbolStyle " + coreType + " to SimpleLineSymbol.Style not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreSimpleLineSymbolStyle). The same twelve styles are mapped.
   */
  public static CoreSimpleLineSymbolStyle convertToInternal(SimpleLineSymbol.Style publicType) {

    switch (publicType) {

      case DASH:
        return CoreSimpleLineSymbolStyle.DASH;
      case DASH_DOT:
        return CoreSimpleLineSymbolStyle.DASHDOT;
      case DASH_DOT_DOT:
        return CoreSimpleLineSymbolStyle.DASHDOTDOT;
      case DOT:
        return CoreSimpleLineSymbolStyle.DOT;
      case LONG_DASH:
        return CoreSimpleLineSymbolStyle.LONGDASH;
      case LONG_DASH_DOT:
        return CoreSimpleLineSymbolStyle.LONGDASHDOT;
      case NULL:
        return CoreSimpleLineSymbolStyle.NULL;
      case SHORT_DASH:
        return CoreSimpleLineSymbolStyle.SHORTDASH;
      case SHORT_DASH_DOT:
        return CoreSimpleLineSymbolStyle.SHORTDASHDOT;
      case SHORT_DASH_DOT_DOT:
        return CoreSimpleLineSymbolStyle.SHORTDASHDOTDOT;
      case SHORT_DOT:
        return CoreSimpleLineSymbolStyle.SHORTDOT;
      case SOLID:
        return CoreSimpleLineSymbolStyle.SOLID;
      default:
        throw new UnsupportedOperationException("Conversion from SimpleLineSymbol.Style " + publicType + " to CoreSimpleLineSymbolStyle not supported.");
    }
  }

  /**
   * Maps the six 3D marker shapes by the same names. Any other core value throws.
   */
  public static SimpleMarkerSceneSymbol.Style convertToPublic(CoreSimpleMarkerSceneSymbolStyle coreType) {

    switch (coreType) {

      case CONE:
        return SimpleMarkerSceneSymbol.Style.CONE;
      case CUBE:
        return SimpleMarkerSceneSymbol.Style.CUBE;
      case CYLINDER:
        return SimpleMarkerSceneSymbol.Style.CYLINDER;
      case DIAMOND:
        return SimpleMarkerSceneSymbol.Style.DIAMOND;
      case SPHERE:
        return SimpleMarkerSceneSymbol.Style.SPHERE;
      case TETRAHEDRON:
        return SimpleMarkerSceneSymbol.Style.TETRAHEDRON;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSimpleMarkerSceneSymbolStyle " + coreType + " to SimpleMarkerSceneSymbol.Style not supported.");
    }
  }

  
}
