package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.data.GeoPackage;
import com.esri.arcgisruntime.data.GeoPackageFeatureTable;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable;
import com.esri.arcgisruntime.geoanalysis.GeoElementViewshed;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.EnvelopeBuilder;
import com.esri.arcgisruntime.geometry.GeodesicEllipseParameters;
import com.esri.arcgisruntime.geometry.GeodesicSectorParameters;
import com.esri.arcgisruntime.geometry.GeodeticDistanceResult;
import com.esri.arcgisruntime.geometry.GeographicTransformation;
import com.esri.arcgisruntime.geometry.GeographicTransformationStep;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryBuilder;
import com.esri.arcgisruntime.geometry.Multipoint;
import com.esri.arcgisruntime.geometry.MultipointBuilder;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointBuilder;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.PolygonBuilder;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.PolylineBuilder;
import com.esri.arcgisruntime.internal.jni.CoreDashGeometricEffect;
import com.esri.arcgisruntime.internal.jni.CoreEnvelope;
import com.esri.arcgisruntime.internal.jni.CoreEnvelopeBuilder;
import com.esri.arcgisruntime.internal.jni.CoreFreehandTool;
import com.esri.arcgisruntime.internal.jni.CoreGeoElementViewshed;
import com.esri.arcgisruntime.internal.jni.CoreGeoModel;
import com.esri.arcgisruntime.internal.jni.CoreGeoModelFloorDefinition;
import com.esri.arcgisruntime.internal.jni.CoreGeoPackage;
import com.esri.arcgisruntime.internal.jni.CoreGeoPackageFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreGeoPackageRaster;
import com.esri.arcgisruntime.internal.jni.CoreGeocodeParameters;
import com.esri.arcgisruntime.internal.jni.CoreGeocodeResult;
import com.esri.arcgisruntime.internal.jni.CoreGeodatabase;
import com.esri.arcgisruntime.internal.jni.CoreGeodatabaseDeltaInfo;
import com.esri.arcgisruntime.internal.jni.CoreGeodatabaseFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreGeodatabaseSyncTask;
import com.esri.arcgisruntime.internal.jni.CoreGeodesicEllipseParameters;
import com.esri.arcgisruntime.internal.jni.CoreGeodesicSectorParameters;
import com.esri.arcgisruntime.internal.jni.CoreGeodeticDistanceResult;
import com.esri.arcgisruntime.internal.jni.CoreGeographicTransformation;
import com.esri.arcgisruntime.internal.jni.CoreGeographicTransformationStep;
import com.esri.arcgisruntime.internal.jni.CoreGeometricEffect;
import com.esri.arcgisruntime.internal.jni.CoreGeometry;
import com.esri.arcgisruntime.internal.jni.CoreGeometryBuilder;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditor;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorElement;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorGeometry;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorMidVertex;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorPart;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorStyle;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorTool;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorVertex;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingBoolean;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingDataFile;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingDate;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingDouble;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingFeatureSet;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingFeatures;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingJob;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingLinearUnit;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingLong;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingMultiValue;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameter;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterInfo;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameters;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingRaster;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingResult;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingString;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingUnknownParameter;
import com.esri.arcgisruntime.internal.jni.CoreMap;
import com.esri.arcgisruntime.internal.jni.CoreMultipoint;
import com.esri.arcgisruntime.internal.jni.CoreMultipointBuilder;
import com.esri.arcgisruntime.internal.jni.CorePoint;
import com.esri.arcgisruntime.internal.jni.CorePointBuilder;
import com.esri.arcgisruntime.internal.jni.CorePolygon;
import com.esri.arcgisruntime.internal.jni.CorePolygonBuilder;
import com.esri.arcgisruntime.internal.jni.CorePolyline;
import com.esri.arcgisruntime.internal.jni.CorePolylineBuilder;
import com.esri.arcgisruntime.internal.jni.CoreScene;
import com.esri.arcgisruntime.internal.jni.CoreShapeTool;
import com.esri.arcgisruntime.internal.jni.CoreVertexTool;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.ArcGISScene;
import com.esri.arcgisruntime.mapping.GeoModel;
import com.esri.arcgisruntime.mapping.floor.GeoModelFloorDefinition;
import com.esri.arcgisruntime.mapping.view.geometryeditor.FreehandTool;
import com.esri.arcgisruntime.mapping.view.geometryeditor.GeometryEditor;
import com.esri.arcgisruntime.mapping.view.geometryeditor.GeometryEditorElement;
import com.esri.arcgisruntime.mapping.view.geometryeditor.GeometryEditorGeometry;
import com.esri.arcgisruntime.mapping.view.geometryeditor.GeometryEditorMidVertex;
import com.esri.arcgisruntime.mapping.view.geometryeditor.GeometryEditorPart;
import com.esri.arcgisruntime.mapping.view.geometryeditor.GeometryEditorStyle;
import com.esri.arcgisruntime.mapping.view.geometryeditor.GeometryEditorTool;
import com.esri.arcgisruntime.mapping.view.geometryeditor.GeometryEditorVertex;
import com.esri.arcgisruntime.mapping.view.geometryeditor.ShapeTool;
import com.esri.arcgisruntime.mapping.view.geometryeditor.VertexTool;
import com.esri.arcgisruntime.raster.GeoPackageRaster;
import com.esri.arcgisruntime.symbology.DashGeometricEffect;
import com.esri.arcgisruntime.symbology.GeometricEffect;
import com.esri.arcgisruntime.tasks.geocode.GeocodeParameters;
import com.esri.arcgisruntime.tasks.geocode.GeocodeResult;
import com.esri.arcgisruntime.tasks.geodatabase.GeodatabaseDeltaInfo;
import com.esri.arcgisruntime.tasks.geodatabase.GeodatabaseSyncTask;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingBoolean;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingDataFile;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingDate;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingDouble;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingFeatureSet;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingFeatures;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingJob;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLong;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingMultiValue;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameterInfo;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameters;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingRaster;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingResult;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingString;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingUnknownParameter;

/**
 * Static bridge from internal core objects to their public API counterparts. Every method is an
 * overload of convertToPublic, so Java picks the overload from the compile-time type of the
 * argument, not its runtime type. A CoreMap held in a CoreGeoModel variable goes through the
 * dispatching GeoModel overload and still comes back as an ArcGISMap, but the declared return type
 * is only GeoModel. The overloads that take a base type (CoreGeoModel, CoreGeometricEffect,
 * CoreGeometry, CoreGeometryBuilder, CoreGeometryEditorElement, CoreGeometryEditorTool,
 * CoreGeoprocessingParameter) read getObjectType() and call the matching subclass factory. The
 * rest hand the argument straight to a single createFromInternal.
 */
public final class CoreTypeConverterUtil {

  /**
   * Delegates without a null check. What a null argument produces is decided by
   * GeoElementViewshed.createFromInternal.
   */
  public static GeoElementViewshed convertToPublic(final CoreGeoElementViewshed radialViewshed) {
    return GeoElementViewshed.createFromInternal(radialViewshed);
  }

  /**
   * Maps a MAP core model to ArcGISMap and a SCENE core model to ArcGISScene. A null input returns
   * null, and any other object type throws UnsupportedOperationException. The exception message
   * embeds the core object's string form.
   */
  public static GeoModel convertToPublic(CoreGeoModel geoModel) {
    GeoModel result = null;

    if (geoModel != null) {
      switch (geoModel.getObjectType()) {
        case MAP:
          result = ArcGISMap.createFromInternal((CoreMap) geoModel);
          break;
        case SCENE:
          result = ArcGISScene.createFromInternal((CoreScene) geoModel);
          break;
        default:
          throw new UnsupportedOperationException(
              "Conversion from CoreGeoModel " + geoModel + " to GeoModel is not supported.");
      }
    }

    return result;
  }

  public static GeoModelFloorDefinition convertToPublic(CoreGeoModelFloorDefinition coreGeoModelFloorDefinition) {
    return GeoModelFloorDefinition.createFromInternal(coreGeoModelFloorDefinition);
  }

  /**
   * Direct delegation: the static argument type already fixes the wrapper class, so no object-type
   * switch is needed.
   */
  public static GeoPackage convertToPublic(final CoreGeoPackage geoPackage) {
    return GeoPackage.createFromInternal(geoPackage);
  }

  public static GeoPackageFeatureTable convertToPublic(final CoreGeoPackageFeatureTable geoPackageFeatureTable) {
    return GeoPackageFeatureTable.createFromInternal(geoPackageFeatureTable);
  }

  public static GeoPackageRaster convertToPublic(final CoreGeoPackageRaster geoPackageRaster) {
    return GeoPackageRaster.createFromInternal(geoPackageRaster);
  }

  public static GeocodeParameters convertToPublic(final CoreGeocodeParameters coreGeocodeParameters) {
    return GeocodeParameters.createFromInternal(coreGeocodeParameters);
  }

  public static GeocodeResult convertToPublic(final CoreGeocodeResult coreGeocodeResult) {
    return GeocodeResult.createFromInternal(coreGeocodeResult);
  }

  public static Geodatabase convertToPublic(final CoreGeodatabase coreGeodatabase) {
    return Geodatabase.createFromInternal(coreGeodatabase);
  }

  public static GeodatabaseDeltaInfo convertToPublic(final CoreGeodatabaseDeltaInfo coreGeodatabaseDeltaInfo) {
    return GeodatabaseDeltaInfo.createFromInternal(coreGeodatabaseDeltaInfo);
  }

  public static GeodatabaseFeatureTable convertToPublic(final CoreGeodatabaseFeatureTable coreGeodatabaseFeatureTable) {
    return GeodatabaseFeatureTable.createFromInternal(coreGeodatabaseFeatureTable);
  }

  public static GeodatabaseSyncTask convertToPublic(final CoreGeodatabaseSyncTask coreGeodatabaseSyncTask) {
    return GeodatabaseSyncTask.createFromInternal(coreGeodatabaseSyncTask);
  }

  public static GeodesicEllipseParameters convertToPublic(
      final CoreGeodesicEllipseParameters coreGeodesicEllipseParameters) {
    return GeodesicEllipseParameters.createFromInternal(coreGeodesicEllipseParameters);
  }

  public static GeodesicSectorParameters convertToPublic(
      final CoreGeodesicSectorParameters coreGeodesicSectorParameters) {
    return GeodesicSectorParameters.createFromInternal(coreGeodesicSectorParameters);
  }

  public static GeodeticDistanceResult convertToPublic(final CoreGeodeticDistanceResult coreGeodeticDistanceResult) {
    return GeodeticDistanceResult.createFromInternal(coreGeodeticDistanceResult);
  }

  public static GeographicTransformation convertToPublic(
      final CoreGeographicTransformation coreGeographicTransformation) {
    return GeographicTransformation.createFromInternal(coreGeographicTransformation);
  }

  public static GeographicTransformationStep convertToPublic(
      final CoreGeographicTransformationStep coreGeographicTransformationStep) {
    return GeographicTransformationStep.createFromInternal(coreGeographicTransformationStep);
  }

  /**
   * DASHGEOMETRICEFFECT is the only effect type converted. Every other non-null effect throws, and
   * a null effect returns null.
   */
  public static GeometricEffect convertToPublic(final CoreGeometricEffect coreGeometricEffect) {
    GeometricEffect result = null;

    if (coreGeometricEffect != null) {
      switch (coreGeometricEffect.getObjectType()) {
        case DASHGEOMETRICEFFECT:
          result = DashGeometricEffect.createFromInternal((CoreDashGeometricEffect) coreGeometricEffect);
          break;
        default:
          throw new UnsupportedOperationException(
              "Conversion from CoreGeometricEffect " + coreGeometricEffect + " to GeometricEffect is not supported.");

      }
    }

    return result;
  }

  /**
   * Dispatches on object type to one of five geometry wrappers: point, envelope, polyline, polygon
   * or multipoint. The result is typed as the Geometry base class, so callers that need the
   * concrete type must cast it.
   */
  public static Geometry convertToPublic(final CoreGeometry geometry) {
    Geometry result = null;

    // A null input returns null without calling getObjectType(), so callers may pass an absent
    // core geometry through unchanged.
    if (geometry != null) {
      // Each cast relies on getObjectType() agreeing with the object's actual class. If the two
      // ever disagree, the cast throws ClassCastException rather than the
      // UnsupportedOperationException below.
      switch (geometry.getObjectType()) {
        case POINT:
          result = Point.createFromInternal((CorePoint) geometry);
          break;
        case ENVELOPE:
          result = Envelope.createFromInternal((CoreEnvelope) geometry);
          break;
        case POLYLINE:
          result = Polyline.createFromInternal((CorePolyline) geometry);
          break;
        case POLYGON:
          result = Polygon.createFromInternal((CorePolygon) geometry);
          break;
        case MULTIPOINT:
          result = Multipoint.createFromInternal((CoreMultipoint) geometry);
          break;
        default:
          // Any object type without a case fails here instead of returning null, so a null result
          // always means a null input. Supporting a new geometry subtype means adding a case
          // above.
          throw new UnsupportedOperationException(
              "Conversion from CoreGeometry " + geometry + " to Geometry is not supported.");

      }
    }

    return result;
  }

  /**
   * Builder counterpart of the geometry conversion, with one case for each of the five geometry
   * builders. The same null and unsupported-type rules apply: null returns null, and an unknown
   * type throws.
   */
  public static GeometryBuilder convertToPublic(final CoreGeometryBuilder coreGeometryBuilder) {

    GeometryBuilder result = null;

    if (coreGeometryBuilder != null) {
      switch (coreGeometryBuilder.getObjectType()) {
        case POINTBUILDER:
          result = PointBuilder.createFromInternal((CorePointBuilder) coreGeometryBuilder);
          break;
        case ENVELOPEBUILDER:
          result = EnvelopeBuilder.createFromInternal((CoreEnvelopeBuilder) coreGeometryBuilder);
          break;
        case POLYLINEBUILDER:
          result = PolylineBuilder.createFromInternal((CorePolylineBuilder) coreGeometryBuilder);
          break;
        case POLYGONBUILDER:
          result = PolygonBuilder.createFromInternal((CorePolygonBuilder) coreGeometryBuilder);
          break;
        case MULTIPOINTBUILDER:
          result = MultipointBuilder.createFromInternal((CoreMultipointBuilder) coreGeometryBuilder);
          break;
        default:
          throw new UnsupportedOperationException(
              "Conversion from CoreGeometryBuilder " + coreGeometryBuilder + " to GeometryBuilder is not supported.");
      }
    }

    return result;
  }

  public static GeometryEditor convertToPublic(final CoreGeometryEditor geometryEditor) {
    return GeometryEditor.createFromInternal(geometryEditor);
  }

  /**
   * Converts an editor element to one of four wrappers: whole geometry, part, vertex or
   * mid-vertex. Null returns null, and any other element type throws
   * UnsupportedOperationException.
   */
  public static GeometryEditorElement convertToPublic(
      final CoreGeometryEditorElement coreGeometryEditorElement) {
    GeometryEditorElement result = null;

    if (coreGeometryEditorElement != null) {
      switch (coreGeometryEditorElement.getObjectType()) {
        case GEOMETRYEDITORGEOMETRY:
          result = GeometryEditorGeometry.createFromInternal((CoreGeometryEditorGeometry) coreGeometryEditorElement);
          break;
        case GEOMETRYEDITORPART:
          result = GeometryEditorPart.createFromInternal((CoreGeometryEditorPart) coreGeometryEditorElement);
          break;
        case GEOMETRYEDITORVERTEX:
          result = GeometryEditorVertex.createFromInternal((CoreGeometryEditorVertex) coreGeometryEditorElement);
          break;
        case GEOMETRYEDITORMIDVERTEX:
          result = GeometryEditorMidVertex.createFromInternal((CoreGeometryEditorMidVertex) coreGeometryEditorElement);
          break;
        default:
          throw new UnsupportedOperationException(
              "Conversion from CoreGeometryEditorElement " + coreGeometryEditorElement + " to GeometryEditorElement is not supported.");
      }
    }
    return result;
  }

  /**
   * Uses the same factory as the GEOMETRYEDITORGEOMETRY case of the element switch, so both routes
   * produce the same kind of wrapper. This overload does no null check and no type check of its
   * own.
   */
  public static GeometryEditorGeometry convertToPublic(
      final CoreGeometryEditorGeometry coreGeometryEditorGeometry) {
    return GeometryEditorGeometry.createFromInternal(coreGeometryEditorGeometry);
  }

  public static GeometryEditorMidVertex convertToPublic(
      final CoreGeometryEditorMidVertex coreGeometryEditorMidVertex) {
    return GeometryEditorMidVertex.createFromInternal(coreGeometryEditorMidVertex);
  }

  public static GeometryEditorPart convertToPublic(
      final CoreGeometryEditorPart coreGeometryEditorPart) {
    return GeometryEditorPart.createFromInternal(coreGeometryEditorPart);
  }

  public static GeometryEditorStyle convertToPublic(
      final CoreGeometryEditorStyle coreGeometryEditorStyle) {
    return GeometryEditorStyle.createFromInternal(coreGeometryEditorStyle);
  }

  /**
   * Converts an editor tool to a vertex, freehand or shape tool wrapper. Null returns null, and
   * any other tool type throws.
   */
  public static GeometryEditorTool convertToPublic(final CoreGeometryEditorTool coreGeometryEditorTool) {
    GeometryEditorTool result = null;

    if (coreGeometryEditorTool != null) {
      switch (coreGeometryEditorTool.getObjectType()) {
        case VERTEXTOOL:
          result = VertexTool.createFromInternal((CoreVertexTool) coreGeometryEditorTool);
          break;
        case FREEHANDTOOL:
          result = FreehandTool.createFromInternal((CoreFreehandTool) coreGeometryEditorTool);
          break;
        case SHAPETOOL:
          result = ShapeTool.createFromInternal((CoreShapeTool) coreGeometryEditorTool);
          break;
        default:
          throw new UnsupportedOperationException(
              "Conversion from CoreGeometryEditorTool " + coreGeometryEditorTool + " to GeometryEditorTool is not supported.");
      }
    }
    return result;
  }

  public static GeometryEditorVertex convertToPublic(
      final CoreGeometryEditorVertex coreGeometryEditorVertex) {
    return GeometryEditorVertex.createFromInternal(coreGeometryEditorVertex);
  }

  /**
   * Selected instead of the CoreGeoprocessingParameter overload whenever the argument is
   * statically typed as CoreGeoprocessingBoolean. No type switch runs, and a null argument goes
   * straight to the factory, so null handling rests with GeoprocessingBoolean.createFromInternal.
   */
  public static GeoprocessingBoolean convertToPublic(final CoreGeoprocessingBoolean coreGeoprocessingParameter) {
    return GeoprocessingBoolean.createFromInternal(coreGeoprocessingParameter);
  }

  public static GeoprocessingDate convertToPublic(final CoreGeoprocessingDate coreGeoprocessingParameter) {
    return GeoprocessingDate.createFromInternal(coreGeoprocessingParameter);
  }

  public static GeoprocessingDouble convertToPublic(final CoreGeoprocessingDouble coreGeoprocessingParameter) {
    return GeoprocessingDouble.createFromInternal(coreGeoprocessingParameter);
  }

  /**
   * Has its own overload. Conversion through the CoreGeoprocessingParameter overload only reaches
   * the factories named in that switch.
   */
  public static GeoprocessingFeatureSet convertToPublic(final CoreGeoprocessingFeatureSet coreGeoprocessingFeatureSet) {
    return GeoprocessingFeatureSet.createFromInternal(coreGeoprocessingFeatureSet);
  }

  public static GeoprocessingFeatures convertToPublic(final CoreGeoprocessingFeatures coreGeoprocessingFeatures) {
    return GeoprocessingFeatures.createFromInternal(coreGeoprocessingFeatures);
  }

  public static GeoprocessingJob convertToPublic(final CoreGeoprocessingJob coreGeoprocessingJob) {
    return GeoprocessingJob.createFromInternal(coreGeoprocessingJob);
  }

  /**
   * Parameter name aside, this takes any CoreGeoprocessingLinearUnit. It is the same factory the
   * parameter switch uses for GEOPROCESSINGLINEARUNIT.
   */
  public static GeoprocessingLinearUnit convertToPublic(final CoreGeoprocessingLinearUnit coreGeoprocessingValue) {
    return GeoprocessingLinearUnit.createFromInternal(coreGeoprocessingValue);
  }

  public static GeoprocessingLong convertToPublic(final CoreGeoprocessingLong coreGeoprocessingParameter) {
    return GeoprocessingLong.createFromInternal(coreGeoprocessingParameter);
  }

  public static GeoprocessingMultiValue convertToPublic(final CoreGeoprocessingMultiValue coreGeoprocessingParameter) {
    return GeoprocessingMultiValue.createFromInternal(coreGeoprocessingParameter);
  }

  /**
   * Handles the parameter kinds listed in the cases below and throws for any other object type.
   * Callers that already hold a specific subtype, such as CoreGeoprocessingBoolean, resolve to
   * that type's own overload. That overload calls the same factory but skips this null check and
   * switch.
   */
  public static GeoprocessingParameter convertToPublic(final CoreGeoprocessingParameter coreGeoprocessingParameter) {
    GeoprocessingParameter result = null;

    if (coreGeoprocessingParameter != null) {
      switch (coreGeoprocessingParameter.getObjectType()) {
        case GEOPROCESSINGBOOLEAN:
          result = GeoprocessingBoolean.createFromInternal((CoreGeoprocessingBoolean) coreGeoprocessingParameter);
          break;
        case GEOPROCESSINGDATAFILE:
          result = GeoprocessingDataFile.createFromInternal((CoreGeoprocessingDataFile) coreGeoprocessingParameter);
          break;
        case GEOPROCESSINGDATE:
          result = GeoprocessingDate.createFromInternal((CoreGeoprocessingDate) coreGeoprocessingParameter);
          break;
        case GEOPROCESSINGDOUBLE:
          result = GeoprocessingDouble.createFromInternal((CoreGeoprocessingDouble) coreGeoprocessingParameter);
          break;
        case GEOPROCESSINGFEATURES:
          result = GeoprocessingFeatures.createFromInternal((CoreGeoprocessingFeatures) coreGeoprocessingParameter);
          break;
        case GEOPROCESSINGLINEARUNIT:
          result = GeoprocessingLinearUnit.createFromInternal((CoreGeoprocessingLinearUnit) coreGeoprocessingParameter);
          break;
        case GEOPROCESSINGLONG:
          result = GeoprocessingLong.createFromInternal((CoreGeoprocessingLong) coreGeoprocessingParameter);
          break;
        case GEOPROCESSINGMULTIVALUE:
          result = GeoprocessingMultiValue.createFromInternal((CoreGeoprocessingMultiValue) coreGeoprocessingParameter);
          break;
        case GEOPROCESSINGRASTER:
          result = GeoprocessingRaster.createFromInternal((CoreGeoprocessingRaster) coreGeoprocessingParameter);
          break;
        case GEOPROCESSINGSTRING:
          result = GeoprocessingString.createFromInternal((CoreGeoprocessingString) coreGeoprocessingParameter);
          break;
        case GEOPROCESSINGUNKNOWNPARAMETER:
          // The unknown-parameter kind has its own wrapper, so a parameter of this kind converts
          // instead of failing. Only object types with no case at all reach the default branch
          // below.
          result = GeoprocessingUnknownParameter
              .createFromInternal((CoreGeoprocessingUnknownParameter) coreGeoprocessingParameter);
          break;
        default:
          throw new UnsupportedOperationException(
              "Conversion from CoreGeoprocessingParameter " + coreGeoprocessingParameter + " to GeoprocessingParameter is not supported.");
      }
    }

    return result;
  }

  public static GeoprocessingParameterInfo convertToPublic(
      final CoreGeoprocessingParameterInfo coreGeoprocessingParameterInfo) {
    return GeoprocessingParameterInfo.createFromInternal(coreGeoprocessingParameterInfo);
  }

  public static GeoprocessingParameters convertToPublic(
      final CoreGeoprocessingParameters coreGeoprocessingParameters) {
    return GeoprocessingParameters.createFromInternal(coreGeoprocessingParameters);
  }

  /**
   * Same factory as the GEOPROCESSINGRASTER case of the parameter switch. Here the argument's
   * static type selects it directly, and no null check is done before the call.
   */
  public static GeoprocessingRaster convertToPublic(final CoreGeoprocessingRaster coreGeoprocessingRaster) {
    return GeoprocessingRaster.createFromInternal(coreGeoprocessingRaster);
  }

  public static GeoprocessingResult convertToPublic(final CoreGeoprocessingResult coreGeoprocessingResult) {
    return GeoprocessingResult.createFromInternal(coreGeoprocessingResult);
  }

  public static GeoprocessingString convertToPublic(final CoreGeoprocessingString coreGeoprocessingParameter) {
    return GeoprocessingString.createFromInternal(coreGeoprocessingParameter);
  }
}
