package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.arcgisservices.RelationshipCardinality;
import com.esri.arcgisruntime.arcgisservices.RelationshipRole;
import com.esri.arcgisruntime.data.RelationshipConstraintViolation;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.internal.jni.CorePresetColorRampType;
import com.esri.arcgisruntime.internal.jni.CoreQueryFeatureFields;
import com.esri.arcgisruntime.internal.jni.CoreRelationshipCardinality;
import com.esri.arcgisruntime.internal.jni.CoreRelationshipConstraintViolationType;
import com.esri.arcgisruntime.internal.jni.CoreRelationshipRole;
import com.esri.arcgisruntime.internal.jni.CoreRendererClassificationMethod;
import com.esri.arcgisruntime.internal.jni.CoreRendererNormalizationType;
import com.esri.arcgisruntime.internal.jni.CoreReturnLayerAttachmentOption;
import com.esri.arcgisruntime.internal.jni.CoreRotationType;
import com.esri.arcgisruntime.internal.jni.CoreRouteShapeType;
import com.esri.arcgisruntime.internal.jni.CoreSceneLayerPolygonFilterSpatialRelationship;
import com.esri.arcgisruntime.internal.jni.CoreSceneLocationVisibility;
import com.esri.arcgisruntime.internal.jni.CoreSceneSymbolAnchorPosition;
import com.esri.arcgisruntime.layers.SceneLayerPolygonFilter;
import com.esri.arcgisruntime.mapping.view.LocationToScreenResult;
import com.esri.arcgisruntime.raster.ColorRamp;
import com.esri.arcgisruntime.symbology.ClassBreaksRenderer;
import com.esri.arcgisruntime.symbology.RotationType;
import com.esri.arcgisruntime.symbology.SceneSymbol;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteShapeType;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters;

/**
 * Static methods that map enum values in both directions between the public API types and their
 * internal core counterparts.
 */
public final class CoreTypeConverterUtil {

  /**
   * Maps a core preset ramp type to the public one. Core constants drop the underscore, so
   * DEMSCREEN becomes DEM_SCREEN and DEMLIGHT becomes DEM_LIGHT; NONE and ELEVATION keep their
   * names. Every convertToPublic here has a convertToInternal that undoes it, so a constant added
   * on either side needs a case in both methods.
   */
  public static ColorRamp.PresetType convertToPublic(CorePresetColorRampType item) {

    ColorRamp.PresetType result;
    // Switching on a null enum throws NullPointerException here, before any case runs. A null item
    // therefore never reaches the UnsupportedOperationException below, and the same holds for
    // every method in this class.
    switch (item) {
      case NONE:
        result = ColorRamp.PresetType.NONE;
        break;
      case ELEVATION:
        result = ColorRamp.PresetType.ELEVATION;
        break;
      case DEMSCREEN:
        result = ColorRamp.PresetType.DEM_SCREEN;
        break;
      case DEMLIGHT:
        result = ColorRamp.PresetType.DEM_LIGHT;
        break;
      // Reached only when the core enum has a constant with no case above. The message includes
      // the value so the unmapped constant can be identified.
      default:
        throw new UnsupportedOperationException("Conversion from CorePresetColorRampType " + item + " to ColorRamp.PresetType not supported.");
    }
    return result;
  }

  /**
   * Inverse of the method above. DEM_SCREEN goes to DEMSCREEN and DEM_LIGHT goes to DEMLIGHT.
   */
  public static CorePresetColorRampType convertToInternal(ColorRamp.PresetType item) {

    CorePresetColorRampType result;
    switch (item) {
      case NONE:
        result = CorePresetColorRampType.NONE;
        break;
      case ELEVATION:
        result = CorePresetColorRampType.ELEVATION;
        break;
      case DEM_SCREEN:
        result = CorePresetColorRampType.DEMSCREEN;
        break;
      case DEM_LIGHT:
        result = CorePresetColorRampType.DEMLIGHT;
        break;
      // Reached only by a public constant with no case above. A constant added to
      // ColorRamp.PresetType fails here at run time, not at compile time.
      default:
        throw new UnsupportedOperationException("Conversion from ColorRamp.PresetType " + item + " to CorePresetColorRampType not supported.");
    }
    return result;
  }

  /**
   * Maps the core field-loading level to the public one. IDSONLY becomes IDS_ONLY and LOADALL
   * becomes LOAD_ALL, while MINIMUM keeps its name.
   */
  public static ServiceFeatureTable.QueryFeatureFields convertToPublic(CoreQueryFeatureFields item) {

    ServiceFeatureTable.QueryFeatureFields result;
    switch (item) {
      case IDSONLY:
        result = ServiceFeatureTable.QueryFeatureFields.IDS_ONLY;
        break;
      case MINIMUM:
        result = ServiceFeatureTable.QueryFeatureFields.MINIMUM;
        break;
      case LOADALL:
        result = ServiceFeatureTable.QueryFeatureFields.LOAD_ALL;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreQueryFeatureFields " + item + " to ServiceFeatureTable.QueryFeatureFields not supported.");
    }
    return result;
  }

  /**
   * Inverse of the core-to-public field-loading mapping, with the same three constants.
   */
  public static CoreQueryFeatureFields convertToInternal(ServiceFeatureTable.QueryFeatureFields item) {

    CoreQueryFeatureFields result;
    switch (item) {
      case IDS_ONLY:
        result = CoreQueryFeatureFields.IDSONLY;
        break;
      case MINIMUM:
        result = CoreQueryFeatureFields.MINIMUM;
        break;
      case LOAD_ALL:
        result = CoreQueryFeatureFields.LOADALL;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from ServiceFeatureTable.QueryFeatureFields " + item + " to CoreQueryFeatureFields not supported.");
    }
    return result;
  }

  /**
   * Maps cardinality from core to public by inserting underscores: MANYTOMANY becomes
   * MANY_TO_MANY, ONETOMANY becomes ONE_TO_MANY and ONETOONE becomes ONE_TO_ONE.
   */
  public static RelationshipCardinality convertToPublic(CoreRelationshipCardinality item) {

    RelationshipCardinality result;
    switch (item) {
      case MANYTOMANY:
        result = RelationshipCardinality.MANY_TO_MANY;
        break;
      case ONETOMANY:
        result = RelationshipCardinality.ONE_TO_MANY;
        break;
      case ONETOONE:
        result = RelationshipCardinality.ONE_TO_ONE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreRelationshipCardinality " + item + " to RelationshipCardinality not supported.");
    }
    return result;
  }

  /**
   * Inverse of the cardinality mapping above. The three constants map back one to one.
   */
  public static CoreRelationshipCardinality convertToInternal(RelationshipCardinality item) {

    CoreRelationshipCardinality result;
    switch (item) {
      case MANY_TO_MANY:
        result = CoreRelationshipCardinality.MANYTOMANY;
        break;
      case ONE_TO_MANY:
        result = CoreRelationshipCardinality.ONETOMANY;
        break;
      case ONE_TO_ONE:
        result = CoreRelationshipCardinality.ONETOONE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from RelationshipCardinality " + item + " to CoreRelationshipCardinality not supported.");
    }
    return result;
  }

  /**
   * Maps a core violation type to the public enum. All three constants, NONE, CARDINALITY and
   * ORPHANED, keep their names, so only the enum type changes.
   */
  public static RelationshipConstraintViolation convertToPublic(CoreRelationshipConstraintViolationType item) {

    RelationshipConstraintViolation result;
    switch (item) {
      case NONE:
        result = RelationshipConstraintViolation.NONE;
        break;
      case CARDINALITY:
        result = RelationshipConstraintViolation.CARDINALITY;
        break;
      case ORPHANED:
        result = RelationshipConstraintViolation.ORPHANED;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreRelationshipConstraintViolationType "
            + item + " to RelationshipConstraintViolation not supported.");
    }
    return result;
  }

  /**
   * Inverse of the violation mapping. NONE is an ordinary constant here, so it converts like the
   * others and is not treated as missing.
   */
  public static CoreRelationshipConstraintViolationType convertToInternal(RelationshipConstraintViolation item) {

    CoreRelationshipConstraintViolationType result;
    switch (item) {
      case NONE:
        result = CoreRelationshipConstraintViolationType.NONE;
        break;
      case CARDINALITY:
        result = CoreRelationshipConstraintViolationType.CARDINALITY;
        break;
      case ORPHANED:
        result = CoreRelationshipConstraintViolationType.ORPHANED;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from RelationshipConstraintViolation "
            + item + " to CoreRelationshipConstraintViolationType not supported.");
    }
    return result;
  }

  /**
   * Maps relationship roles. DESTINATION and ORIGIN keep their names on both sides.
   */
  public static RelationshipRole convertToPublic(CoreRelationshipRole item) {

    RelationshipRole result;
    switch (item) {
      case DESTINATION:
        result = RelationshipRole.DESTINATION;
        break;
      case ORIGIN:
        result = RelationshipRole.ORIGIN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreRelationshipRole " + item + " to RelationshipRole not supported.");
    }
    return result;
  }

  /**
   * Inverse of the role mapping. Any public role other than DESTINATION or ORIGIN throws.
   */
  public static CoreRelationshipRole convertToInternal(RelationshipRole item) {

    CoreRelationshipRole result;
    switch (item) {
      case DESTINATION:
        result = CoreRelationshipRole.DESTINATION;
        break;
      case ORIGIN:
        result = CoreRelationshipRole.ORIGIN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from RelationshipRole " + item + " to CoreRelationshipRole not supported.");
    }
    return result;
  }

  /**
   * Maps the seven core classification methods. Six of them gain underscores, for example
   * GEOMETRICALINTERVAL becomes GEOMETRICAL_INTERVAL, and MANUAL and QUANTILE keep their names.
   */
  public static ClassBreaksRenderer.RendererClassificationMethod convertToPublic(CoreRendererClassificationMethod item) {

    ClassBreaksRenderer.RendererClassificationMethod result;
    switch (item) {
      case DEFINEDINTERVAL:
        result = ClassBreaksRenderer.RendererClassificationMethod.DEFINED_INTERVAL;
        break;
      case EQUALINTERVAL:
        result = ClassBreaksRenderer.RendererClassificationMethod.EQUAL_INTERVAL;
        break;
      case GEOMETRICALINTERVAL:
        result = ClassBreaksRenderer.RendererClassificationMethod.GEOMETRICAL_INTERVAL;
        break;
      case NATURALBREAKS:
        result = ClassBreaksRenderer.RendererClassificationMethod.NATURAL_BREAKS;
        break;
      case QUANTILE:
        result = ClassBreaksRenderer.RendererClassificationMethod.QUANTILE;
        break;
      case STANDARDDEVIATION:
        result = ClassBreaksRenderer.RendererClassificationMethod.STANDARD_DEVIATION;
        break;
      case MANUAL:
        result = ClassBreaksRenderer.RendererClassificationMethod.MANUAL;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreRendererClassificationMethod "
            + item + " to ClassBreaksRenderer.RendererClassificationMethod not supported.");
    }
    return result;
  }

  /**
   * Inverse of the classification mapping. It must list the same seven constants as the method
   * above for a round trip to return the starting value.
   */
  public static CoreRendererClassificationMethod convertToInternal(ClassBreaksRenderer.RendererClassificationMethod item) {

    CoreRendererClassificationMethod result;
    switch (item) {
      case DEFINED_INTERVAL:
        result = CoreRendererClassificationMethod.DEFINEDINTERVAL;
        break;
      case EQUAL_INTERVAL:
        result = CoreRendererClassificationMethod.EQUALINTERVAL;
        break;
      case GEOMETRICAL_INTERVAL:
        result = CoreRendererClassificationMethod.GEOMETRICALINTERVAL;
        break;
      case NATURAL_BREAKS:
        result = CoreRendererClassificationMethod.NATURALBREAKS;
        break;
      case QUANTILE:
        result = CoreRendererClassificationMethod.QUANTILE;
        break;
      case STANDARD_DEVIATION:
        result = CoreRendererClassificationMethod.STANDARDDEVIATION;
        break;
      case MANUAL:
        result = CoreRendererClassificationMethod.MANUAL;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from ClassBreaksRenderer.RendererClassificationMethod "
            + item + " to CoreRendererClassificationMethod not supported.");
    }
    return result;
  }

  /**
   * Maps normalization types. BYPERCENTOFTOTAL becomes BY_PERCENT_OF_TOTAL, BYFIELD becomes
   * BY_FIELD, BYLOG becomes BY_LOG, and NONE stays NONE.
   */
  public static ClassBreaksRenderer.NormalizationType convertToPublic(CoreRendererNormalizationType item) {

    ClassBreaksRenderer.NormalizationType result;
    switch (item) {
      case BYFIELD:
        result = ClassBreaksRenderer.NormalizationType.BY_FIELD;
        break;
      case BYLOG:
        result = ClassBreaksRenderer.NormalizationType.BY_LOG;
        break;
      case BYPERCENTOFTOTAL:
        result = ClassBreaksRenderer.NormalizationType.BY_PERCENT_OF_TOTAL;
        break;
      case NONE:
        result = ClassBreaksRenderer.NormalizationType.NONE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreRendererNormalizationType " + item + " to ClassBreaksRenderer.NormalizationType not supported.");
    }
    return result;
  }

  /**
   * Inverse of the normalization mapping above.
   */
  public static CoreRendererNormalizationType convertToInternal(ClassBreaksRenderer.NormalizationType item) {

    CoreRendererNormalizationType result;
    switch (item) {
      case BY_FIELD:
        result = CoreRendererNormalizationType.BYFIELD;
        break;
      case BY_LOG:
        result = CoreRendererNormalizationType.BYLOG;
        break;
      case BY_PERCENT_OF_TOTAL:
        result = CoreRendererNormalizationType.BYPERCENTOFTOTAL;
        break;
      case NONE:
        result = CoreRendererNormalizationType.NONE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from ClassBreaksRenderer.NormalizationType " + item + " to CoreRendererNormalizationType not supported.");
    }
    return result;
  }

  /**
   * Maps which layers return attachments when an offline map is generated. ALLLAYERS,
   * READONLYLAYERS and EDITABLELAYERS gain underscores, and NONE keeps its name.
   */
  public static GenerateOfflineMapParameters.ReturnLayerAttachmentOption convertToPublic(CoreReturnLayerAttachmentOption item) {

    GenerateOfflineMapParameters.ReturnLayerAttachmentOption result;
    switch (item) {
      case NONE:
        result = GenerateOfflineMapParameters.ReturnLayerAttachmentOption.NONE;
        break;
      case ALLLAYERS:
        result = GenerateOfflineMapParameters.ReturnLayerAttachmentOption.ALL_LAYERS;
        break;
      case READONLYLAYERS:
        result = GenerateOfflineMapParameters.ReturnLayerAttachmentOption.READ_ONLY_LAYERS;
        break;
      case EDITABLELAYERS:
        result = GenerateOfflineMapParameters.ReturnLayerAttachmentOption.EDITABLE_LAYERS;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreReturnLayerAttachmentOption " + item + " to GenerateOfflineMapParameters.ReturnLayerAttachmentOption not supported.");
    }
    return result;
  }

  /**
   * Inverse of the attachment-option mapping, covering the same four constants.
   */
  public static CoreReturnLayerAttachmentOption convertToInternal(GenerateOfflineMapParameters.ReturnLayerAttachmentOption item) {

    CoreReturnLayerAttachmentOption result;
    switch (item) {
      case NONE:
        result = CoreReturnLayerAttachmentOption.NONE;
        break;
      case ALL_LAYERS:
        result = CoreReturnLayerAttachmentOption.ALLLAYERS;
        break;
      case READ_ONLY_LAYERS:
        result = CoreReturnLayerAttachmentOption.READONLYLAYERS;
        break;
      case EDITABLE_LAYERS:
        result = CoreReturnLayerAttachmentOption.EDITABLELAYERS;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GenerateOfflineMapParameters.ReturnLayerAttachmentOption " + item + " to CoreReturnLayerAttachmentOption not supported.");
    }
    return result;
  }

  /**
   * Maps rotation types. ARITHMETIC and GEOGRAPHIC keep their names, so only the enum type
   * changes.
   */
  public static RotationType convertToPublic(CoreRotationType item) {

    RotationType result;
    switch (item) {
      case ARITHMETIC:
        result = RotationType.ARITHMETIC;
        break;
      case GEOGRAPHIC:
        result = RotationType.GEOGRAPHIC;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreRotationType " + item + " to RotationType not supported.");
    }
    return result;
  }

  public static CoreRotationType convertToInternal(RotationType item) {

    CoreRotationType result;
    switch (item) {
      case ARITHMETIC:
        result = CoreRotationType.ARITHMETIC;
        break;
      case GEOGRAPHIC:
        result = CoreRotationType.GEOGRAPHIC;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from RotationType " + item + " to CoreRotationType not supported.");
    }
    return result;
  }

  /**
   * Maps route shape types. STRAIGHTLINE becomes STRAIGHT_LINE and TRUESHAPEWITHMEASURES becomes
   * TRUE_SHAPE_WITH_MEASURES, while NONE keeps its name.
   */
  public static RouteShapeType convertToPublic(CoreRouteShapeType item) {

    RouteShapeType result;
    switch (item) {
      case NONE:
        result = RouteShapeType.NONE;
        break;
      case STRAIGHTLINE:
        result = RouteShapeType.STRAIGHT_LINE;
        break;
      case TRUESHAPEWITHMEASURES:
        result = RouteShapeType.TRUE_SHAPE_WITH_MEASURES;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreRouteShapeType " + item + " to RouteShapeType not supported.");
    }
    return result;
  }

  /**
   * Inverse of the route shape mapping above.
   */
  public static CoreRouteShapeType convertToInternal(RouteShapeType item) {

    CoreRouteShapeType result;
    switch (item) {
      case NONE:
        result = CoreRouteShapeType.NONE;
        break;
      case STRAIGHT_LINE:
        result = CoreRouteShapeType.STRAIGHTLINE;
        break;
      case TRUE_SHAPE_WITH_MEASURES:
        result = CoreRouteShapeType.TRUESHAPEWITHMEASURES;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from RouteShapeType " + item + " to CoreRouteShapeType not supported.");
    }
    return result;
  }

  /**
   * Maps the polygon filter relationship. Only DISJOINT and CONTAINS are handled, and each keeps
   * its name.
   */
  public static SceneLayerPolygonFilter.SpatialRelationship convertToPublic(CoreSceneLayerPolygonFilterSpatialRelationship item) {

    SceneLayerPolygonFilter.SpatialRelationship result;
    switch (item) {
      case DISJOINT:
        result = SceneLayerPolygonFilter.SpatialRelationship.DISJOINT;
        break;
      case CONTAINS:
        result = SceneLayerPolygonFilter.SpatialRelationship.CONTAINS;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSceneLayerPolygonFilterSpatialRelationship " + item + " to SceneLayerPolygonFilter.SpatialRelationship not supported.");
    }
    return result;
  }

  /**
   * Inverse of the polygon filter mapping. Only DISJOINT and CONTAINS are handled.
   */
  public static CoreSceneLayerPolygonFilterSpatialRelationship convertToInternal(SceneLayerPolygonFilter.SpatialRelationship item) {

    CoreSceneLayerPolygonFilterSpatialRelationship result;
    switch (item) {
      case DISJOINT:
        result = CoreSceneLayerPolygonFilterSpatialRelationship.DISJOINT;
        break;
      case CONTAINS:
        result = CoreSceneLayerPolygonFilterSpatialRelationship.CONTAINS;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from SceneLayerPolygonFilter.SpatialRelationship " + item + " to CoreSceneLayerPolygonFilterSpatialRelationship not supported.");
    }
    return result;
  }

  /**
   * Maps the five core visibility results to the public enum. Apart from VISIBLE, each gains
   * underscores, for example HIDDENBYBASESURFACE becomes HIDDEN_BY_BASE_SURFACE.
   */
  public static LocationToScreenResult.SceneLocationVisibility convertToPublic(CoreSceneLocationVisibility item) {

    LocationToScreenResult.SceneLocationVisibility result;
    switch (item) {
      case VISIBLE:
        result = LocationToScreenResult.SceneLocationVisibility.VISIBLE;
        break;
      case HIDDENBYBASESURFACE:
        result = LocationToScreenResult.SceneLocationVisibility.HIDDEN_BY_BASE_SURFACE;
        break;
      case HIDDENBYEARTH:
        result = LocationToScreenResult.SceneLocationVisibility.HIDDEN_BY_EARTH;
        break;
      case HIDDENBYELEVATION:
        result = LocationToScreenResult.SceneLocationVisibility.HIDDEN_BY_ELEVATION;
        break;
      case NOTONSCREEN:
        result = LocationToScreenResult.SceneLocationVisibility.NOT_ON_SCREEN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSceneLocationVisibility " + item + " to LocationToScreenResult.SceneLocationVisibility not supported.");
    }
    return result;
  }

  /**
   * Inverse of the visibility mapping. It must stay in step with the five cases above.
   */
  public static CoreSceneLocationVisibility convertToInternal(LocationToScreenResult.SceneLocationVisibility item) {

    CoreSceneLocationVisibility result;
    switch (item) {
      case VISIBLE:
        result = CoreSceneLocationVisibility.VISIBLE;
        break;
      case HIDDEN_BY_BASE_SURFACE:
        result = CoreSceneLocationVisibility.HIDDENBYBASESURFACE;
        break;
      case HIDDEN_BY_EARTH:
        result = CoreSceneLocationVisibility.HIDDENBYEARTH;
        break;
      case HIDDEN_BY_ELEVATION:
        result = CoreSceneLocationVisibility.HIDDENBYELEVATION;
        break;
      case NOT_ON_SCREEN:
        result = CoreSceneLocationVisibility.NOTONSCREEN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from LocationToScreenResult.SceneLocationVisibility " + item + " to CoreSceneLocationVisibility not supported.");
    }
    return result;
  }

  /**
   * Maps anchor positions. TOP, BOTTOM, CENTER and ORIGIN keep their names on both sides.
   */
  public static SceneSymbol.AnchorPosition convertToPublic(CoreSceneSymbolAnchorPosition item) {

    SceneSymbol.AnchorPosition result;
    switch (item) {
      case TOP:
        result = SceneSymbol.AnchorPosition.TOP;
        break;
      case BOTTOM:
        result = SceneSymbol.AnchorPosition.BOTTOM;
        break;
      case CENTER:
        result = SceneSymbol.AnchorPosition.CENTER;
        break;
      case ORIGIN:
        result = SceneSymbol.AnchorPosition.ORIGIN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSceneSymbolAnchorPosition " + item + " to SceneSymbol.AnchorPosition not supported.");
    }
    return result;
  }

  /**
   * Inverse of the anchor mapping. Each of the four constants maps to the core constant of the
   * same name.
   */
  public static CoreSceneSymbolAnchorPosition convertToInternal(SceneSymbol.AnchorPosition item) {

    CoreSceneSymbolAnchorPosition result;
    switch (item) {
      case TOP:
        result = CoreSceneSymbolAnchorPosition.TOP;
        break;
      case BOTTOM:
        result = CoreSceneSymbolAnchorPosition.BOTTOM;
        break;
      case CENTER:
        result = CoreSceneSymbolAnchorPosition.CENTER;
        break;
      case ORIGIN:
        result = CoreSceneSymbolAnchorPosition.ORIGIN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from SceneSymbol.AnchorPosition " + item + " to CoreSceneSymbolAnchorPosition not supported.");
    }
    return result;
  }

}
