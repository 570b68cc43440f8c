/*
 * Checks CoreTypeConverterUtil's enum mappings where they do not pair one to one. A core value
 * with no public counterpart throws UnsupportedOperationException, whose message names the core
 * type, the value and the public target type. CoreLoadStatus.UNKNOWN maps to NOT_LOADED, whose
 * reverse is NOTLOADED, so that value does not round-trip. Every public error domain must survive
 * a round trip through the core type.
 */
package com.esri.arcgisruntime.internal.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreErrorDomainType;
import com.esri.arcgisruntime.internal.jni.CoreJobMessageSeverity;
import com.esri.arcgisruntime.internal.jni.CoreLoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatus;

import org.junit.jupiter.api.Test;

/**
 * The error paths of the enum converters.
 */
class CoreTypeConverterUtilTest {

  @Test
  void coreValueWithoutPublicPartnerIsUnsupported() {
    UnsupportedOperationException e = assertThrows(UnsupportedOperationException.class,
        () -> CoreTypeConverterUtil.convertToPublic(CoreJobMessageSeverity.UNKNOWN));
    assertEquals("Conversion from CoreJobMessageSeverity UNKNOWN to Job.MessageSeverity not supported.",
        e.getMessage());
  }

  @Test
  void unknownLoadStatusReadsAsNotLoaded() {
    assertEquals(LoadStatus.NOT_LOADED, CoreTypeConverterUtil.convertToPublic(CoreLoadStatus.UNKNOWN));
    assertEquals(CoreLoadStatus.NOTLOADED, CoreTypeConverterUtil.convertToInternal(LoadStatus.NOT_LOADED));
  }

  @Test
  void errorDomainsMapBothWays() {
    for (ArcGISRuntimeException.ErrorDomain domain : ArcGISRuntimeException.ErrorDomain.values()) {
      CoreErrorDomainType core = CoreTypeConverterUtil.convertToInternal(domain);
      assertEquals(domain, CoreTypeConverterUtil.convertToPublic(core));
    }
  }
}
