package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.geometry.CoordinateFormatter;
import com.esri.arcgisruntime.geometry.ExtendOptions;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.GeometryBuilderType;
import com.esri.arcgisruntime.geometry.GeometryDimension;
import com.esri.arcgisruntime.geometry.GeometryOffsetType;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.internal.jni.CoreFontDecoration;
import com.esri.arcgisruntime.internal.jni.CoreFontStyle;
import com.esri.arcgisruntime.internal.jni.CoreFontWeight;
import com.esri.arcgisruntime.internal.jni.CoreGARSConversionMode;
import com.esri.arcgisruntime.internal.jni.CoreGenerateLayerQueryOption;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapUpdateMode;
import com.esri.arcgisruntime.internal.jni.CoreGeodeticCurveType;
import com.esri.arcgisruntime.internal.jni.CoreGeometryBuilderType;
import com.esri.arcgisruntime.internal.jni.CoreGeometryDimension;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorScaleMode;
import com.esri.arcgisruntime.internal.jni.CoreGeometryOffsetType;
import com.esri.arcgisruntime.internal.jni.CoreGeometryType;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingExecutionType;
import com.esri.arcgisruntime.mapping.view.geometryeditor.GeometryEditorScaleMode;
import com.esri.arcgisruntime.symbology.TextSymbol;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateLayerOption;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameters;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapUpdateMode;
import java.util.EnumSet;

// Static helpers that convert values between the public API enums and their internal core
// counterparts, in both directions.
public final class CoreTypeConverterUtil {

  /**
   * Converts a core font decoration to the public one. Core LINETHROUGH becomes public
   * LINE_THROUGH. Because names differ by underscores, each mapping must stay an explicit case
   * rather than going through name() and valueOf(). A null argument throws NullPointerException
   * from the switch itself.
   */
  public static TextSymbol.FontDecoration convertToPublic(CoreFontDecoration internal) {
    TextSymbol.FontDecoration fontDecoration;
    switch (internal) {
      case UNDERLINE:
        fontDecoration = TextSymbol.FontDecoration.UNDERLINE;
        break;
      case LINETHROUGH:
        fontDecoration = TextSymbol.FontDecoration.LINE_THROUGH;
        break;
      case NONE:
        fontDecoration = TextSymbol.FontDecoration.NONE;
        break;
      // Reached by any core constant without a case above, so an unmapped value fails loudly
      // instead of turning into a wrong public value.
      default:
        throw new UnsupportedOperationException("Conversion from CoreFontDecoration " + internal + " to TextSymbol.FontDecoration not supported.");
    }
    return fontDecoration;
  }

  /**
   * Inverse of the method above. For UNDERLINE, LINE_THROUGH and NONE, converting one way and back
   * returns the starting value. Null throws NullPointerException.
   */
  public static CoreFontDecoration convertToInternal(TextSymbol.FontDecoration fontDecoration) {
    CoreFontDecoration internal;
    switch (fontDecoration) {
      case UNDERLINE:
        internal = CoreFontDecoration.UNDERLINE;
        break;
      case LINE_THROUGH:
        internal = CoreFontDecoration.LINETHROUGH;
        break;
      case NONE:
        internal = CoreFontDecoration.NONE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from TextSymbol.FontDecoration " + fontDecoration + " to CoreFontDecoration not supported.");
    }
    return internal;
  }

  /**
   * Style names match on both sides, but the mapping is still per case. A core style with no case
   * here throws UnsupportedOperationException.
   */
  public static TextSymbol.FontStyle convertToPublic(CoreFontStyle internal) {
    TextSymbol.FontStyle fontStyle;
    switch (internal) {
      case ITALIC:
        fontStyle = TextSymbol.FontStyle.ITALIC;
        break;
      case OBLIQUE:
        fontStyle = TextSymbol.FontStyle.OBLIQUE;
        break;
      case NORMAL:
        fontStyle = TextSymbol.FontStyle.NORMAL;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreFontStyle " + internal + " to TextSymbol.FontStyle not supported.");
    }
    return fontStyle;
  }

  /**
   * Inverse of the method above over ITALIC, OBLIQUE and NORMAL.
   */
  public static CoreFontStyle convertToInternal(TextSymbol.FontStyle fontStyle) {
    CoreFontStyle internal;
    switch (fontStyle) {
      case ITALIC:
        internal = CoreFontStyle.ITALIC;
        break;
      case OBLIQUE:
        internal = CoreFontStyle.OBLIQUE;
        break;
      case NORMAL:
        internal = CoreFontStyle.NORMAL;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from TextSymbol.FontStyle " + fontStyle + " to CoreFontStyle not supported.");
    }
    return internal;
  }

  /**
   * Only BOLD and NORMAL are mapped. Any other core weight throws rather than being approximated.
   */
  public static TextSymbol.FontWeight convertToPublic(CoreFontWeight internal) {
    TextSymbol.FontWeight fontWeight;
    switch (internal) {
      case BOLD:
        fontWeight = TextSymbol.FontWeight.BOLD;
        break;
      case NORMAL:
        fontWeight = TextSymbol.FontWeight.NORMAL;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreFontWeight " + internal + " to TextSymbol.FontWeight not supported.");
    }
    return fontWeight;
  }

  /**
   * Inverse of the method above over BOLD and NORMAL.
   */
  public static CoreFontWeight convertToInternal(TextSymbol.FontWeight fontWeight) {
    CoreFontWeight internal;
    switch (fontWeight) {
      case BOLD:
        internal = CoreFontWeight.BOLD;
        break;
      case NORMAL:
        internal = CoreFontWeight.NORMAL;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from TextSymbol.FontWeight " + fontWeight + " to CoreFontWeight not supported.");
    }
    return internal;
  }

  /**
   * Core LOWERLEFT becomes public LOWER_LEFT. Only that and CENTER are mapped.
   */
  public static CoordinateFormatter.GarsConversionMode convertToPublic(CoreGARSConversionMode internal) {
    CoordinateFormatter.GarsConversionMode garsConversionMode;
    switch (internal) {
      case LOWERLEFT:
        garsConversionMode = CoordinateFormatter.GarsConversionMode.LOWER_LEFT;
        break;
      case CENTER:
        garsConversionMode = CoordinateFormatter.GarsConversionMode.CENTER;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGARSConversionMode " + internal + " to CoordinateFormatter.GarsConversionMode not supported.");
    }
    return garsConversionMode;
  }

  /**
   * Inverse of the method above. LOWER_LEFT must map back to LOWERLEFT for a round trip to return
   * the same mode.
   */
  public static CoreGARSConversionMode convertToInternal(CoordinateFormatter.GarsConversionMode garsConversionMode) {
    CoreGARSConversionMode internal;
    switch (garsConversionMode) {
      case LOWER_LEFT:
        internal = CoreGARSConversionMode.LOWERLEFT;
        break;
      case CENTER:
        internal = CoreGARSConversionMode.CENTER;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoordinateFormatter.GarsConversionMode " + garsConversionMode + " to CoreGARSConversionMode not supported.");
    }
    return internal;
  }

  /**
   * Core USEFILTER becomes public USE_FILTER. ALL and NONE keep their names.
   */
  public static GenerateLayerOption.QueryOption convertToPublic(CoreGenerateLayerQueryOption internal) {
    GenerateLayerOption.QueryOption queryOption;
    switch (internal) {
      case ALL:
        queryOption = GenerateLayerOption.QueryOption.ALL;
        break;
      case USEFILTER:
        queryOption = GenerateLayerOption.QueryOption.USE_FILTER;
        break;
      case NONE:
        queryOption = GenerateLayerOption.QueryOption.NONE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGenerateLayerQueryOption " + internal + " to GenerateLayerOption.QueryOption not supported.");
    }
    return queryOption;
  }

  /**
   * Inverse of the method above over ALL, USE_FILTER and NONE.
   */
  public static CoreGenerateLayerQueryOption convertToInternal(GenerateLayerOption.QueryOption queryOption) {
    CoreGenerateLayerQueryOption internal;
    switch (queryOption) {
      case ALL:
        internal = CoreGenerateLayerQueryOption.ALL;
        break;
      case USE_FILTER:
        internal = CoreGenerateLayerQueryOption.USEFILTER;
        break;
      case NONE:
        internal = CoreGenerateLayerQueryOption.NONE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GenerateLayerOption.QueryOption " + queryOption + " to CoreGenerateLayerQueryOption not supported.");
    }
    return internal;
  }

  /**
   * Core names drop the underscores: SYNCWITHFEATURESERVICES and NOUPDATES become
   * SYNC_WITH_FEATURE_SERVICES and NO_UPDATES. Other core modes throw.
   */
  public static GenerateOfflineMapUpdateMode convertToPublic(CoreGenerateOfflineMapUpdateMode internal) {
    GenerateOfflineMapUpdateMode generateOfflineMapUpdateMode;
    switch (internal) {
      case SYNCWITHFEATURESERVICES:
        generateOfflineMapUpdateMode = GenerateOfflineMapUpdateMode.SYNC_WITH_FEATURE_SERVICES;
        break;
      case NOUPDATES:
        generateOfflineMapUpdateMode = GenerateOfflineMapUpdateMode.NO_UPDATES;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGenerateOfflineMapUpdateMode " + internal + " to GenerateOfflineMapUpdateMode not supported.");
    }
    return generateOfflineMapUpdateMode;
  }

  /**
   * Inverse of the method above over the same two modes.
   */
  public static CoreGenerateOfflineMapUpdateMode convertToInternal(GenerateOfflineMapUpdateMode generateOfflineMapUpdateMode) {
    CoreGenerateOfflineMapUpdateMode internal;
    switch (generateOfflineMapUpdateMode) {
      case SYNC_WITH_FEATURE_SERVICES:
        internal = CoreGenerateOfflineMapUpdateMode.SYNCWITHFEATURESERVICES;
        break;
      case NO_UPDATES:
        internal = CoreGenerateOfflineMapUpdateMode.NOUPDATES;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GenerateOfflineMapUpdateMode " + generateOfflineMapUpdateMode + " to CoreGenerateOfflineMapUpdateMode not supported.");
    }
    return internal;
  }

  /**
   * Three of the five names differ only by underscores (GREATELLIPTIC, NORMALSECTION,
   * SHAPEPRESERVING). GEODESIC and LOXODROME match exactly.
   */
  public static GeodeticCurveType convertToPublic(CoreGeodeticCurveType internal) {
    GeodeticCurveType geodeticCurveType;
    switch (internal) {
      case GEODESIC:
        geodeticCurveType = GeodeticCurveType.GEODESIC;
        break;
      case LOXODROME:
        geodeticCurveType = GeodeticCurveType.LOXODROME;
        break;
      case GREATELLIPTIC:
        geodeticCurveType = GeodeticCurveType.GREAT_ELLIPTIC;
        break;
      case NORMALSECTION:
        geodeticCurveType = GeodeticCurveType.NORMAL_SECTION;
        break;
      case SHAPEPRESERVING:
        geodeticCurveType = GeodeticCurveType.SHAPE_PRESERVING;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGeodeticCurveType " + internal + " to GeodeticCurveType not supported.");
    }
    return geodeticCurveType;
  }

  /**
   * Inverse of the method above. All five curve types round-trip to themselves.
   */
  public static CoreGeodeticCurveType convertToInternal(GeodeticCurveType geodeticCurveType) {
    CoreGeodeticCurveType internal;
    switch (geodeticCurveType) {
      case GEODESIC:
        internal = CoreGeodeticCurveType.GEODESIC;
        break;
      case LOXODROME:
        internal = CoreGeodeticCurveType.LOXODROME;
        break;
      case GREAT_ELLIPTIC:
        internal = CoreGeodeticCurveType.GREATELLIPTIC;
        break;
      case NORMAL_SECTION:
        internal = CoreGeodeticCurveType.NORMALSECTION;
        break;
      case SHAPE_PRESERVING:
        internal = CoreGeodeticCurveType.SHAPEPRESERVING;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GeodeticCurveType " + geodeticCurveType + " to CoreGeodeticCurveType not supported.");
    }
    return internal;
  }

  /**
   * Every core builder name lacks the underscore before BUILDER, for example POLYLINEBUILDER to
   * POLYLINE_BUILDER.
   */
  public static GeometryBuilderType convertToPublic(CoreGeometryBuilderType internal) {
    GeometryBuilderType geometryBuilderType;
    switch (internal) {
      case MULTIPOINTBUILDER:
        geometryBuilderType = GeometryBuilderType.MULTIPOINT_BUILDER;
        break;
      case ENVELOPEBUILDER:
        geometryBuilderType = GeometryBuilderType.ENVELOPE_BUILDER;
        break;
      case POLYLINEBUILDER:
        geometryBuilderType = GeometryBuilderType.POLYLINE_BUILDER;
        break;
      case POLYGONBUILDER:
        geometryBuilderType = GeometryBuilderType.POLYGON_BUILDER;
        break;
      case POINTBUILDER:
        geometryBuilderType = GeometryBuilderType.POINT_BUILDER;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGeometryBuilderType " + internal + " to GeometryBuilderType not supported.");
    }
    return geometryBuilderType;
  }

  /**
   * Inverse of the method above over the five builder types.
   */
  public static CoreGeometryBuilderType convertToInternal(GeometryBuilderType geometryBuilderType) {
    CoreGeometryBuilderType internal;
    switch (geometryBuilderType) {
      case MULTIPOINT_BUILDER:
        internal = CoreGeometryBuilderType.MULTIPOINTBUILDER;
        break;
      case ENVELOPE_BUILDER:
        internal = CoreGeometryBuilderType.ENVELOPEBUILDER;
        break;
      case POLYLINE_BUILDER:
        internal = CoreGeometryBuilderType.POLYLINEBUILDER;
        break;
      case POLYGON_BUILDER:
        internal = CoreGeometryBuilderType.POLYGONBUILDER;
        break;
      case POINT_BUILDER:
        internal = CoreGeometryBuilderType.POINTBUILDER;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GeometryBuilderType " + geometryBuilderType + " to CoreGeometryBuilderType not supported.");
    }
    return internal;
  }

  /**
   * UNKNOWN is an ordinary mapped value here, so it converts instead of taking the throwing
   * default branch.
   */
  public static GeometryDimension convertToPublic(CoreGeometryDimension internal) {
    GeometryDimension geometryDimension;
    switch (internal) {
      case POINT:
        geometryDimension = GeometryDimension.POINT;
        break;
      case CURVE:
        geometryDimension = GeometryDimension.CURVE;
        break;
      case AREA:
        geometryDimension = GeometryDimension.AREA;
        break;
      case VOLUME:
        geometryDimension = GeometryDimension.VOLUME;
        break;
      case UNKNOWN:
        geometryDimension = GeometryDimension.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGeometryDimension " + internal + " to GeometryDimension not supported.");
    }
    return geometryDimension;
  }

  /**
   * Inverse of the method above. UNKNOWN passes through like the other four dimensions.
   */
  public static CoreGeometryDimension convertToInternal(GeometryDimension geometryDimension) {
    CoreGeometryDimension internal;
    switch (geometryDimension) {
      case POINT:
        internal = CoreGeometryDimension.POINT;
        break;
      case CURVE:
        internal = CoreGeometryDimension.CURVE;
        break;
      case AREA:
        internal = CoreGeometryDimension.AREA;
        break;
      case VOLUME:
        internal = CoreGeometryDimension.VOLUME;
        break;
      case UNKNOWN:
        internal = CoreGeometryDimension.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GeometryDimension " + geometryDimension + " to CoreGeometryDimension not supported.");
    }
    return internal;
  }

  /**
   * Only STRETCH and UNIFORM are mapped. Any other core scale mode throws.
   */
  public static GeometryEditorScaleMode convertToPublic(CoreGeometryEditorScaleMode internal) {
    GeometryEditorScaleMode geometryEditorScaleMode;
    switch (internal) {
      case STRETCH:
        geometryEditorScaleMode = GeometryEditorScaleMode.STRETCH;
        break;
      case UNIFORM:
        geometryEditorScaleMode = GeometryEditorScaleMode.UNIFORM;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGeometryEditorScaleMode " + internal + " to GeometryEditorScaleMode not supported.");
    }
    return geometryEditorScaleMode;
  }

  /**
   * Inverse of the method above over STRETCH and UNIFORM.
   */
  public static CoreGeometryEditorScaleMode convertToInternal(GeometryEditorScaleMode geometryEditorScaleMode) {
    CoreGeometryEditorScaleMode internal;
    switch (geometryEditorScaleMode) {
      case STRETCH:
        internal = CoreGeometryEditorScaleMode.STRETCH;
        break;
      case UNIFORM:
        internal = CoreGeometryEditorScaleMode.UNIFORM;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GeometryEditorScaleMode " + geometryEditorScaleMode + " to CoreGeometryEditorScaleMode not supported.");
    }
    return internal;
  }

  /**
   * Folds the set into one bit mask by OR-ing each option's flag. Example: {RELOCATE_ENDS,
   * NO_END_ATTRIBUTES} gives 1 | 4 = 5. A null set, an empty set and a set holding only DEFAULT
   * all give 0. An EnumSet holds each constant at most once and no null elements, so each flag is
   * added once.
   */
  public static int convertToInternal(EnumSet<ExtendOptions> extendOptions) {
    if (extendOptions == null) {
      return 0;
    }
    int internalResult = 0;
    for (ExtendOptions extendOption : extendOptions) {
      internalResult |= convertExtendOptionsToInternal(extendOption);
    }
    return internalResult;
  }

  /**
   * Maps one option to its flag. The non-DEFAULT options are distinct powers of two (1, 2, 4, 8,
   * 16), so OR-ing several never lets one option's bit stand in for another's. A new option needs
   * an unused bit. DEFAULT and null both give 0, so they add nothing to a combined mask.
   */
  public static int convertExtendOptionsToInternal(ExtendOptions extendOption) {
    if (extendOption == null) {
      return 0;
    } else {
      switch (extendOption) {
        case DEFAULT:
          return 0;
        case RELOCATE_ENDS:
          return 1;
        case KEEP_END_ATTRIBUTES:
          return 2;
        case NO_END_ATTRIBUTES:
          return 4;
        case DO_NOT_EXTEND_FROM_START_POINT:
          return 8;
        case DO_NOT_EXTEND_FROM_END_POINT:
          return 16;
      }
    }
    // Reached only for a non-null constant that no case above matches, since the switch has no
    // default. A constant added to ExtendOptions fails here until it gets its own case.
    throw new UnsupportedOperationException("Conversion from ExtendOptions " + extendOption
                                              + " to CoreGeometryExtendOptions not supported.");
  }

  /**
   * The four offset types share names on both sides. A core type without a case throws
   * UnsupportedOperationException.
   */
  public static GeometryOffsetType convertToPublic(CoreGeometryOffsetType internal) {
    GeometryOffsetType geometryOffsetType;
    switch (internal) {
      case MITERED:
        geometryOffsetType = GeometryOffsetType.MITERED;
        break;
      case BEVELLED:
        geometryOffsetType = GeometryOffsetType.BEVELLED;
        break;
      case ROUNDED:
        geometryOffsetType = GeometryOffsetType.ROUNDED;
        break;
      case SQUARED:
        geometryOffsetType = GeometryOffsetType.SQUARED;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGeometryOffsetType " + internal + " to GeometryOffsetType not supported.");
    }
    return geometryOffsetType;
  }

  /**
   * Inverse of the method above over MITERED, BEVELLED, ROUNDED and SQUARED.
   */
  public static CoreGeometryOffsetType convertToInternal(GeometryOffsetType geometryOffsetType) {
    CoreGeometryOffsetType internal;
    switch (geometryOffsetType) {
      case MITERED:
        internal = CoreGeometryOffsetType.MITERED;
        break;
      case BEVELLED:
        internal = CoreGeometryOffsetType.BEVELLED;
        break;
      case ROUNDED:
        internal = CoreGeometryOffsetType.ROUNDED;
        break;
      case SQUARED:
        internal = CoreGeometryOffsetType.SQUARED;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GeometryOffsetType " + geometryOffsetType + " to CoreGeometryOffsetType not supported.");
    }
    return internal;
  }

  /**
   * UNKNOWN converts like the concrete types rather than throwing. Only a core constant with no
   * case reaches the default.
   */
  public static GeometryType convertToPublic(CoreGeometryType internal) {
    GeometryType geometryType;
    switch (internal) {
      case POINT:
        geometryType = GeometryType.POINT;
        break;
      case ENVELOPE:
        geometryType = GeometryType.ENVELOPE;
        break;
      case POLYLINE:
        geometryType = GeometryType.POLYLINE;
        break;
      case POLYGON:
        geometryType = GeometryType.POLYGON;
        break;
      case MULTIPOINT:
        geometryType = GeometryType.MULTIPOINT;
        break;
      case UNKNOWN:
        geometryType = GeometryType.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGeometryType " + internal + " to GeometryType not supported.");
    }
    return geometryType;
  }

  /**
   * Inverse of the method above. All six types, UNKNOWN included, round-trip to themselves.
   */
  public static CoreGeometryType convertToInternal(GeometryType geometryType) {
    CoreGeometryType internal;
    switch (geometryType) {
      case POINT:
        internal = CoreGeometryType.POINT;
        break;
      case ENVELOPE:
        internal = CoreGeometryType.ENVELOPE;
        break;
      case POLYLINE:
        internal = CoreGeometryType.POLYLINE;
        break;
      case POLYGON:
        internal = CoreGeometryType.POLYGON;
        break;
      case MULTIPOINT:
        internal = CoreGeometryType.MULTIPOINT;
        break;
      case UNKNOWN:
        internal = CoreGeometryType.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GeometryType " + geometryType + " to CoreGeometryType not supported.");
    }
    return internal;
  }

  /**
   * Core SYNCHRONOUSEXECUTE and ASYNCHRONOUSSUBMIT map to the underscored public names. Other core
   * execution types throw.
   */
  public static GeoprocessingParameters.ExecutionType convertToPublic(CoreGeoprocessingExecutionType internal) {
    GeoprocessingParameters.ExecutionType executionType;
    switch (internal) {
      case SYNCHRONOUSEXECUTE:
        executionType = GeoprocessingParameters.ExecutionType.SYNCHRONOUS_EXECUTE;
        break;
      case ASYNCHRONOUSSUBMIT:
        executionType = GeoprocessingParameters.ExecutionType.ASYNCHRONOUS_SUBMIT;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGeoprocessingExecutionType " + internal + " to GeoprocessingParameters.ExecutionType not supported.");
    }
    return executionType;
  }

  /**
   * Inverse of the method above over the two execution types. Null throws NullPointerException
   * from the switch.
   */
  public static CoreGeoprocessingExecutionType convertToInternal(GeoprocessingParameters.ExecutionType executionType) {
    CoreGeoprocessingExecutionType internal;
    switch (executionType) {
      case SYNCHRONOUS_EXECUTE:
        internal = CoreGeoprocessingExecutionType.SYNCHRONOUSEXECUTE;
        break;
      case ASYNCHRONOUS_SUBMIT:
        internal = CoreGeoprocessingExecutionType.ASYNCHRONOUSSUBMIT;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GeoprocessingParameters.ExecutionType " + executionType + " to CoreGeoprocessingExecutionType not supported.");
    }
    return internal;
  }


}
