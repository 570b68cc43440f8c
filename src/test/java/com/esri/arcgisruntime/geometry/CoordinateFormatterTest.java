/*
 * Checks the coordinate formatter's argument guards and its enum conversions. The first test
 * expects out-of-range precisions and a null UTM mode to be rejected with Java exceptions, and
 * this class does not initialize the runtime. The second test converts each value of the four
 * notation enums to the core type and back, and expects to get the value it started from.
 */
package com.esri.arcgisruntime.geometry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import org.junit.jupiter.api.Test;

class CoordinateFormatterTest {

  @Test
  void precisionOutsideItsRangeIsRejectedBeforeTheCore() {
    Point point = new Point(-117.19, 34.05);

    assertThrows(IllegalArgumentException.class, () -> CoordinateFormatter.toLatitudeLongitude(point,
        CoordinateFormatter.LatitudeLongitudeFormat.DECIMAL_DEGREES, 17));
    assertThrows(IllegalArgumentException.class, () -> CoordinateFormatter.toMgrs(point,
        CoordinateFormatter.MgrsConversionMode.AUTOMATIC, 9, false));
    assertThrows(IllegalArgumentException.class, () -> CoordinateFormatter.toGeoRef(point, -1));
    // A null UTM conversion mode is expected to fail with NullPointerException, unlike the range
    // errors above, which throw IllegalArgumentException.
    assertThrows(NullPointerException.class, () -> CoordinateFormatter.toUtm(point, null, true));
  }

  @Test
  void notationModesRoundTripThroughTheCoreTypes() {
    // Iterating values() covers every constant, so a constant added without a mapping in the
    // converter fails this loop.
    for (CoordinateFormatter.LatitudeLongitudeFormat format : CoordinateFormatter.LatitudeLongitudeFormat.values()) {
      assertEquals(format, CoreTypeConverterUtil.convertToPublic(CoreTypeConverterUtil.convertToInternal(format)));
    }
    for (CoordinateFormatter.MgrsConversionMode mode : CoordinateFormatter.MgrsConversionMode.values()) {
      assertEquals(mode, CoreTypeConverterUtil.convertToPublic(CoreTypeConverterUtil.convertToInternal(mode)));
    }
    for (CoordinateFormatter.UtmConversionMode mode : CoordinateFormatter.UtmConversionMode.values()) {
      assertEquals(mode, CoreTypeConverterUtil.convertToPublic(CoreTypeConverterUtil.convertToInternal(mode)));
    }
    for (CoordinateFormatter.GarsConversionMode mode : CoordinateFormatter.GarsConversionMode.values()) {
      assertEquals(mode, CoreTypeConverterUtil.convertToPublic(CoreTypeConverterUtil.convertToInternal(mode)));
    }
  }
}
