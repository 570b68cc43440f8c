/*
 * Checks RoutingCoreTypeConverterUtil, whose overloaded convertToInternal and convertToPublic map
 * each public network analysis enum to its core counterpart and back. A generic helper converts
 * every constant of a public enum to the core type and back again, and asserts that each comes
 * back unchanged, which shows that the pair loses no value in either direction. The other test
 * covers null: a null enum throws NullPointerException in either direction, while a null Stop
 * converts to null.
 */
package com.esri.arcgisruntime.internal.tasks.networkanalysis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.tasks.networkanalysis.AttributeUnit;
import com.esri.arcgisruntime.tasks.networkanalysis.BarrierType;
import com.esri.arcgisruntime.tasks.networkanalysis.CurbApproach;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessageType;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionsStyle;
import com.esri.arcgisruntime.tasks.networkanalysis.LocationStatus;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteShapeType;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaOverlapGeometry;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonCutoffGeometry;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonDetail;
import com.esri.arcgisruntime.tasks.networkanalysis.StartTimeUsage;
import com.esri.arcgisruntime.tasks.networkanalysis.Stop;
import com.esri.arcgisruntime.tasks.networkanalysis.TravelDirection;
import com.esri.arcgisruntime.tasks.networkanalysis.UTurnPolicy;

import java.util.function.Function;

import org.junit.jupiter.api.Test;

/**
 * Tests the routing enum conversions that route, closest facility and service area parameters and results rest on.
 */
public class RoutingCoreTypeConverterUtilTest {

  /**
   * P is the public enum and C is the core type the chosen overload returns, which lets the method
   * references resolve to the matching overloads. For example, each RouteShapeType constant goes
   * through convertToInternal to a core value, and convertToPublic must return the same constant.
   */
  private static <P, C> void assertRoundTrip(P[] values, Function<P, C> toInternal, Function<C, P> toPublic) {
    for (P value : values) {
      assertEquals(value, toPublic.apply(toInternal.apply(value)));
    }
  }

  @Test
  public void everyRoutingValueConvertsBothWays() {
    // Each call covers every constant of one enum, so a constant added to a listed enum is tested
    // without any change here, but a new enum needs its own call.
    assertRoundTrip(RouteShapeType.values(), RoutingCoreTypeConverterUtil::convertToInternal,
        RoutingCoreTypeConverterUtil::convertToPublic);
    assertRoundTrip(LocationStatus.values(), RoutingCoreTypeConverterUtil::convertToInternal,
        RoutingCoreTypeConverterUtil::convertToPublic);
    assertRoundTrip(DirectionMessageType.values(), RoutingCoreTypeConverterUtil::convertToInternal,
        RoutingCoreTypeConverterUtil::convertToPublic);
    assertRoundTrip(BarrierType.values(), RoutingCoreTypeConverterUtil::convertToInternal,
        RoutingCoreTypeConverterUtil::convertToPublic);
    assertRoundTrip(UTurnPolicy.values(), RoutingCoreTypeConverterUtil::convertToInternal,
        RoutingCoreTypeConverterUtil::convertToPublic);
    assertRoundTrip(DirectionsStyle.values(), RoutingCoreTypeConverterUtil::convertToInternal,
        RoutingCoreTypeConverterUtil::convertToPublic);
    assertRoundTrip(CurbApproach.values(), RoutingCoreTypeConverterUtil::convertToInternal,
        RoutingCoreTypeConverterUtil::convertToPublic);
    assertRoundTrip(AttributeUnit.values(), RoutingCoreTypeConverterUtil::convertToInternal,
        RoutingCoreTypeConverterUtil::convertToPublic);
    assertRoundTrip(DirectionManeuverType.values(), RoutingCoreTypeConverterUtil::convertToInternal,
        RoutingCoreTypeConverterUtil::convertToPublic);
    assertRoundTrip(StartTimeUsage.values(), RoutingCoreTypeConverterUtil::convertToInternal,
        RoutingCoreTypeConverterUtil::convertToPublic);
    assertRoundTrip(TravelDirection.values(), RoutingCoreTypeConverterUtil::convertToInternal,
        RoutingCoreTypeConverterUtil::convertToPublic);
    // Stop.Type is nested in Stop, yet it converts through the same overload names as the
    // top-level enums.
    assertRoundTrip(Stop.Type.values(), RoutingCoreTypeConverterUtil::convertToInternal,
        RoutingCoreTypeConverterUtil::convertToPublic);
    assertRoundTrip(ServiceAreaPolygonDetail.values(), RoutingCoreTypeConverterUtil::convertToInternal,
        RoutingCoreTypeConverterUtil::convertToPublic);
    assertRoundTrip(ServiceAreaOverlapGeometry.values(), RoutingCoreTypeConverterUtil::convertToInternal,
        RoutingCoreTypeConverterUtil::convertToPublic);
    assertRoundTrip(ServiceAreaPolygonCutoffGeometry.values(), RoutingCoreTypeConverterUtil::convertToInternal,
        RoutingCoreTypeConverterUtil::convertToPublic);
  }

  @Test
  public void nullValuesAreRejectedAndAbsentElementsPassThrough() {
    // The casts pick which overload is called, since a bare null would be ambiguous between them.
    assertThrows(NullPointerException.class, () -> RoutingCoreTypeConverterUtil.convertToInternal((RouteShapeType) null));
    assertThrows(NullPointerException.class,
        () -> RoutingCoreTypeConverterUtil.convertToPublic((com.esri.arcgisruntime.internal.jni.CoreAttributeUnit) null));
    // A null Stop is treated as an absent element rather than an error, so it maps to null instead
    // of throwing.
    assertNull(RoutingCoreTypeConverterUtil.convertToInternal((Stop) null));
  }
}
