/*
 * Checks the Java-side mapping between public geoprocessing enums and their core counterparts, and
 * the null checks in parameter constructors. Each round trip converts a public value to the core
 * enum and back through CoreTypeConverterUtil and expects the value it started with. A public
 * constant that is missing from the mapping, or that shares a core value with another, breaks the
 * round trip. No runtime is initialized here.
 */
package com.esri.arcgisruntime.tasks.geoprocessing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.Calendar;

import org.junit.jupiter.api.Test;

/**
 * Tests the conversions of the geoprocessing parameter kinds, units, directions and execution types done in Java,
 * and the argument checks that run before a parameter is built.
 */
public class GeoprocessingParameterConversionTest {

  @Test
  public void everyParameterTypeConvertsBothWays() {
    // Equal counts, together with a successful round trip for every public value, mean that every
    // core value is reached by some public value.
    assertEquals(GeoprocessingParameter.Type.values().length, CoreGeoprocessingParameterType.values().length);
    for (GeoprocessingParameter.Type type : GeoprocessingParameter.Type.values()) {
      assertEquals(type, CoreTypeConverterUtil.convertToPublic(CoreTypeConverterUtil.convertToInternal(type)));
    }
    // Pins one mapping directly, because a swap applied the same way in both directions would
    // still pass the round trip.
    assertEquals(CoreGeoprocessingParameterType.GEOPROCESSINGMULTIVALUE,
        CoreTypeConverterUtil.convertToInternal(GeoprocessingParameter.Type.GEOPROCESSING_MULTI_VALUE));
  }

  @Test
  public void unitsDirectionsAndExecutionTypesConvertBothWays() {
    // These enums have no count check, so only the public-to-core-to-public direction is verified.
    for (GeoprocessingLinearUnit.Unit unit : GeoprocessingLinearUnit.Unit.values()) {
      assertEquals(unit, CoreTypeConverterUtil.convertToPublic(CoreTypeConverterUtil.convertToInternal(unit)));
    }
    for (GeoprocessingParameterInfo.Direction direction : GeoprocessingParameterInfo.Direction.values()) {
      assertEquals(direction, CoreTypeConverterUtil.convertToPublic(CoreTypeConverterUtil.convertToInternal(direction)));
    }
    for (GeoprocessingParameters.ExecutionType executionType : GeoprocessingParameters.ExecutionType.values()) {
      assertEquals(executionType,
          CoreTypeConverterUtil.convertToPublic(CoreTypeConverterUtil.convertToInternal(executionType)));
    }
  }

  @Test
  public void parametersRejectMissingArguments() {
    assertThrows(NullPointerException.class, () -> new GeoprocessingParameters(null));
    assertThrows(NullPointerException.class, () -> new GeoprocessingMultiValue(null));
    // The casts select which constructor overload receives the null.
    assertThrows(NullPointerException.class, () -> new GeoprocessingLinearUnit(1.0, (GeoprocessingLinearUnit.Unit) null));
    assertThrows(NullPointerException.class, () -> new GeoprocessingDate((Calendar) null));
    assertThrows(NullPointerException.class, () -> new GeoprocessingDataFile((String) null));
  }
}
