package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreCoordinateFormatter;
import com.esri.arcgisruntime.internal.jni.CoreGARSConversionMode;
import com.esri.arcgisruntime.internal.jni.CoreLatitudeLongitudeFormat;
import com.esri.arcgisruntime.internal.jni.CoreMGRSConversionMode;
import com.esri.arcgisruntime.internal.jni.CorePoint;
import com.esri.arcgisruntime.internal.jni.CoreSpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreUTMConversionMode;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Coordinate formatting class used to convert between points and coordinate strings.
 *
 */
public final class CoordinateFormatter {

  /**
   * Convert from GARS string to point geometry
   *
   * @param coordinates GARS coordinates
   * @param outputSpatialReference coordinate system for output geometry
   * @param conversionMode specifies which location should be used when converting from a GARS coordinate string to a
   *                           Point.
   * @return a point geometry.
   */
  public static Point fromGars(String coordinates, SpatialReference outputSpatialReference,
                               GarsConversionMode conversionMode) {
    // Only the string and the mode are required; each check throws before any conversion, so no
    // null reaches Core.
    Check.throwIfNull(coordinates,"coordinates");
    Check.throwIfNull(conversionMode,"conversionMode");

    // A null output spatial reference is not rejected; it is passed to Core as null.
    CoreSpatialReference coreSpatialReference =
      outputSpatialReference != null ? outputSpatialReference.getInternal() : null;
    // The public enum is mapped to the Core enum, since Core accepts only its own type.
    CoreGARSConversionMode coreConversionMode = CoreTypeConverterUtil.convertToInternal(conversionMode);

    return Point.createFromInternal(CoreCoordinateFormatter
      .fromGARS(coordinates, coreSpatialReference, coreConversionMode));
  }

  /**
   * Converts from a GeoRef coordinate string to a Point.
   *
   * @param georef GeoRef coordinate string
   * @param spatialReference Output Spatial reference
   * @return Returns a Point built from a GeoRef string
   */
  public static Point fromGeoRef(String georef, SpatialReference spatialReference) {
    Check.throwIfNull(georef,"coordinates");

    CoreSpatialReference coreSpatialReference =
      spatialReference != null ? spatialReference.getInternal() : null;
    return Point.createFromInternal(CoreCoordinateFormatter.fromGeoRef(georef,coreSpatialReference));
  }

  /**
   * Converts from a latitude and longitude string to a Point.
   *
   * @param latitudeLongitude latitude and longitude string
   * @param outputSpatialReference Output Spatial reference
   * @return a point geometry
   */
  public static Point fromLatitudeLongitude(String latitudeLongitude, SpatialReference outputSpatialReference) {
    Check.throwIfNull(latitudeLongitude,"coordinates");
    CoreSpatialReference coreOutputSpatialReference =
      outputSpatialReference != null ? outputSpatialReference.getInternal() : null;
    return Point.createFromInternal(
      CoreCoordinateFormatter.fromLatitudeLongitude(latitudeLongitude, coreOutputSpatialReference));
  }

  /**
   * Converts from a NGA MGRS coordinate string to a Point.
   *
   * @param coordinates coordinates to be converted to a {@link Point}
   * @param outputSpatialReference coordinate system for output geometry
   * @param conversionMode 	Indicates how the points were encoded in the string. Can be automatically detected, or
   *                          specified explicitly.
   * @return a point geometry.
   */
  public static Point fromMgrs(String coordinates, SpatialReference outputSpatialReference,
                               MgrsConversionMode conversionMode) {
    // The string and the mode are required, but the output spatial reference may be null.
    Check.throwIfNull(coordinates,"coordinates");
    Check.throwIfNull(conversionMode,"conversionMode");

    CoreSpatialReference coreOutputSpatialReference =
      outputSpatialReference != null ? outputSpatialReference.getInternal() : null;
    // The mode tells Core how the string was encoded; AUTOMATIC leaves the choice to Core.
    CoreMGRSConversionMode coreConversionMode = CoreTypeConverterUtil.convertToInternal(conversionMode);
    return Point.createFromInternal(CoreCoordinateFormatter.fromMGRS(coordinates,
      coreOutputSpatialReference, coreConversionMode));
  }

  /**
   * Converts from a USNG coordinate string to a Point.
   *
   * @param coordinates coordinates to be converted to a Point.
   * @param outputSpatialReference coordinate system for output geometry
   * @return a point geometry
   */
  public static Point fromUsng(String coordinates, SpatialReference outputSpatialReference) {
    Check.throwIfNull(coordinates,"coordinates");

    CoreSpatialReference coreOutputSpatialReference =
      outputSpatialReference != null ? outputSpatialReference.getInternal() : null;

    return Point.createFromInternal(
      CoreCoordinateFormatter.fromUSNG(coordinates, coreOutputSpatialReference));
  }

  /**
   * Converts from a UTM coordinate string to a Point.
   *
   * @param coordinates coordinates to be converted to a Point
   * @param outputSpatialReference coordinate system for output geometry
   * @param conversionMode How the points encoded or to be encoded in the string.
   * @return a Point geometry.
   */
  public static Point fromUtm(String coordinates, SpatialReference outputSpatialReference,
                              UtmConversionMode conversionMode) {
    // The string and the mode are required, but the output spatial reference may be null.
    Check.throwIfNull(coordinates,"coordinates");
    Check.throwIfNull(conversionMode,"conversionMode");

    CoreSpatialReference coreOutputSpatialReference =
      outputSpatialReference != null ? outputSpatialReference.getInternal() : null;
    // The mode selects band letters or an N/S suffix, as in the enum's two sample formats.
    CoreUTMConversionMode coreConversionMode = CoreTypeConverterUtil.convertToInternal(conversionMode);
    return Point
      .createFromInternal(
        CoreCoordinateFormatter.fromUTM(coordinates,coreOutputSpatialReference, coreConversionMode));
  }

  /**
   * Converts a Point to a Global Area Reference System (GARS) string.
   *
   * @param point point to convert
   * @return a the coordinate string
   */
  public static String toGars(Point point) {
    // GARS takes no precision or spacing options, so the point is the only check.
    Check.throwIfNull(point,"point");

    CorePoint corePoint = point.getInternal();
    return CoreCoordinateFormatter.toGARS(corePoint);
  }

  /**
   * Converts a geometry (Point) to a GeoRef string.
   *
   * @param point point to be converted to a GeoRef string
   * @param precision precision of the output string, from 0 to 9
   * @return a GeoRef coordinate string
   */
  public static String toGeoRef(Point point, int precision) {
    Check.throwIfNull(point,"point");
    // Rejects precision outside the documented 0 to 9 range before any Core call, so Core never
    // sees an out-of-range value.
    Check.throwIfNotInRange(precision,"precision",0,9);

    CorePoint corePoint = point.getInternal();

    return CoreCoordinateFormatter.toGeoRef(corePoint,precision);
  }

  /**
   * Converts a point to a latitude and longitude string.
   *
   * @param point Geometry to convert
   * @param latitudeLongitudeFormat The format of the LatitudeLongitude string, see
   *                                {@link LatitudeLongitudeFormat} for valid options.
   * @param decimalPlaces Number of decimal places, from 0 to 16
   * @return a latitude longitude string
   */
  public static String toLatitudeLongitude(Point point, LatitudeLongitudeFormat latitudeLongitudeFormat,
                                           int decimalPlaces) {
    Check.throwIfNull(point,"point");
    Check.throwIfNull(latitudeLongitudeFormat,"latitudeLongitudeFormat");
    // Decimal places outside the documented 0 to 16 range are rejected here; the format enum must
    // also be non-null.
    Check.throwIfNotInRange(decimalPlaces,"decimalPlaces",0,16);

    CorePoint corePoint = point.getInternal();
    CoreLatitudeLongitudeFormat format = CoreTypeConverterUtil.convertToInternal(latitudeLongitudeFormat);
    return CoreCoordinateFormatter.toLatitudeLongitude(corePoint, format, decimalPlaces);
  }

  /**
   * Converts a geometry(Point) to an NGA MGRS string.
   *
   * @param point point to be converted to a NGA MGRS string
   * @param conversionMode conversion modes for conversions from point to NGA MGRS String.
   * @param precision precision of the output string, from 0 to 8
   * @param addSpaces if set to true, spaces will be added between output values
   * @return a coordinate string.
   */
  public static String toMgrs(Point point, MgrsConversionMode conversionMode, int precision, boolean addSpaces) {
    Check.throwIfNull(point,"point");
    Check.throwIfNull(conversionMode,"conversionMode");
    // MGRS precision is limited to the documented 0 to 8 range, unlike the 0 to 9 range for
    // GeoRef.
    Check.throwIfNotInRange(precision,"precision",0,8);

    CorePoint mCorePoint = point.getInternal();
    CoreMGRSConversionMode coreconversionMode = CoreTypeConverterUtil.convertToInternal(conversionMode);
    // addSpaces is a primitive and cannot be null, so it needs no check.
    return CoreCoordinateFormatter.toMGRS(mCorePoint, coreconversionMode, precision, addSpaces);
  }

  /**
   * Converts a geometry to a USNG string.
   *
   * @param point the point to be converted to a USNG string
   * @param precision precision of the output string, from 0 to 8
   * @param addSpaces if true, spaces will be added between output values
   * @return a USNG string
   */
  public static String toUsng(Point point, int precision, boolean addSpaces) {
    Check.throwIfNull(point,"point");
    // USNG uses the same documented 0 to 8 precision range as MGRS.
    Check.throwIfNotInRange(precision,"precision",0,8);

    CorePoint mCorePoint = point.getInternal();
    return CoreCoordinateFormatter.toUSNG(mCorePoint, precision, addSpaces);
  }

  /**
   * Converts a geometry to a UTM string.
   *
   * @param point point to be converted to a UTM string
   * @param conversionMode how the points encoded or to be encoded in the string.
   * @param addSpaces if true, spaces will be added between output values.
   * @return a coordinate string
   */
  public static String toUtm(Point point, UtmConversionMode conversionMode, boolean addSpaces) {
    // UTM has no precision argument; only the point and the mode are checked.
    Check.throwIfNull(point,"point");
    Check.throwIfNull(conversionMode,"conversionMode");

    CorePoint mCorePoint = point.getInternal();
    CoreUTMConversionMode coreConversionMode = CoreTypeConverterUtil.convertToInternal(conversionMode);
    return CoreCoordinateFormatter.toUTM(mCorePoint, coreConversionMode, addSpaces);
  }

  /**
   * Specifies the location used when converting from a GARS Point string to a Point
   */
  public enum GarsConversionMode {
    /**
     * Use the lower-left of the input string as the converted Point.
     */
    LOWER_LEFT,
    /**
     * Use the center of the GARS grid cell for the converted Point.
     */
    CENTER,
  }

  /**
   * Format of the Latitude Longitude String generated by the
   * {@link CoordinateFormatter#toLatitudeLongitude CoordinateFormatter.toLatitudeLongitude} method.
   */
  public enum LatitudeLongitudeFormat {
    /**
     * Decimal degrees (DD.DDDD°N|S|E|W).
     */
    DECIMAL_DEGREES,
    /**
     * Degrees decimal minutes (DD°MM.MMM'N|S|E|W).
     */
    DEGREES_DECIMAL_MINUTES,
    /**
     * Degrees minutes seconds (DD°MM'SS"N|S|E|W).
     */
    DEGREES_MINUTES_SECONDS,
  }

  /**
   * Conversion modes for conversions from Point to MGRS String.
   */
  public enum MgrsConversionMode {
    /**
     * The conversion mode is detected automatically depending on the space reference of the input geometry.
     */
    AUTOMATIC,
    /**
     * Coordinates in the range [-180.0, 180.0] are returned as zone 1, if the coordinates are normalised in the range
     * [0.0, 360.0), the coordinates in the range [180.0, 360.0) are returned as zone 60.
     */
    NEW_180_IN_ZONE_01,
    /**
     * Coordinates in the range [-180.0, 180.0] are returned as zone 60, if the coordinates are normalised in the range
     * [0.0, 360.0), the coordinates in the range [180.0, 360.0) are returned as zone 1.
     */
    NEW_180_IN_ZONE_60,
    /**
     * Coordinates in the range [-180.0, 180.0] are returned as zone 1, if the coordinates are normalised in the range
     * [0.0, 360.0), the coordinates in the range [180.0, 360.0) are returned as zone 60.
     */
    OLD_180_IN_ZONE_01,
    /**
     * Coordinates in the range [-180.0, 180.0] are returned as zone 60, if the coordinates are normalised in the range
     * [0.0, 360.0), the coordinates in the range [180.0, 360.0) are returned as zone 1.
     */
    OLD_180_IN_ZONE_60,
  }

  /**
   * How coordinates are represented in string versions of UTM coordinates.
   */
  public enum UtmConversionMode {
    /**
     * UTM strings with latitude band indicators are represented with format "17 M 566178 2345852".
     */
    LATITUDE_BAND_INDICATORS,
    /**
     * UTM strings with north-south indicators are represented with format "17 566178 2345852 N".
     */
    NORTH_SOUTH_INDICATORS,
  }
}
