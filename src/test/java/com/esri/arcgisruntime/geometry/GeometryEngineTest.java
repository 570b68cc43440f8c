/*
 * Checks the geometry engine's extend guards and the conversion of extend options and geodetic
 * curve types to core values. Extend is called on polylines wrapped around raw handles. Each call
 * is expected to throw before those handles matter: with a null varargs array, with no options,
 * with a null option, or with two contradictory end-attribute options. A set of options is
 * expected to fold into one bitwise OR of core flags.
 */
package com.esri.arcgisruntime.geometry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreGeometryExtendOptions;
import com.esri.arcgisruntime.internal.jni.CorePolyline;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import java.util.EnumSet;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GeometryEngineTest {

  @BeforeAll
  static void startTheRuntime() {
    // The stand-in native core that the build puts in runtimecore.dir.
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  void extendRejectsMissingOrConflictingOptionsBeforeTheCore() {
    // Wrappers over stand-in handles: the options are checked before the core is reached.
    Polyline polyline = Polyline.createFromInternal(CorePolyline.createCorePolylineFromHandle(1L));
    Polyline extender = Polyline.createFromInternal(CorePolyline.createCorePolylineFromHandle(2L));

    // The cast passes a null array itself; the cast to a single ExtendOptions two lines down
    // instead builds an array holding one null element.
    assertThrows(NullPointerException.class, () -> GeometryEngine.extend(polyline, extender, (ExtendOptions[]) null));
    // An empty varargs array is rejected with IllegalArgumentException, unlike the null array.
    assertThrows(IllegalArgumentException.class, () -> GeometryEngine.extend(polyline, extender));
    assertThrows(IllegalArgumentException.class, () -> GeometryEngine.extend(polyline, extender, (ExtendOptions) null));
    assertThrows(IllegalArgumentException.class, () -> GeometryEngine.extend(polyline, extender,
        ExtendOptions.KEEP_END_ATTRIBUTES, ExtendOptions.NO_END_ATTRIBUTES));
  }

  @Test
  void extendOptionsFoldIntoTheCoreFlags() {
    // RELOCATE_ENDS together with NO_END_ATTRIBUTES is expected to equal the OR of their two core
    // flags.
    assertEquals(CoreGeometryExtendOptions.RELOCATEENDS | CoreGeometryExtendOptions.NOENDATTRIBUTES,
        CoreTypeConverterUtil.convertToInternal(EnumSet.of(ExtendOptions.RELOCATE_ENDS, ExtendOptions.NO_END_ATTRIBUTES)));
    assertEquals(CoreGeometryExtendOptions.DEFAULT, CoreTypeConverterUtil.convertToInternal(EnumSet.of(ExtendOptions.DEFAULT)));
  }

  @Test
  void geodeticCurveTypesRoundTripThroughTheCoreTypes() {
    for (GeodeticCurveType curveType : GeodeticCurveType.values()) {
      assertEquals(curveType, CoreTypeConverterUtil.convertToPublic(CoreTypeConverterUtil.convertToInternal(curveType)));
    }
  }
}
