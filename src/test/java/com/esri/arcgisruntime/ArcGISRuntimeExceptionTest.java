/*
 * Builds runtime exceptions directly and from core errors, checking how the message is assembled
 * and which code, domain and cause each path yields.
 */
package com.esri.arcgisruntime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.esri.arcgisruntime.internal.jni.CoreErrorDomainType;
import com.esri.arcgisruntime.internal.jni.CoreErrorType;
import com.esri.arcgisruntime.internal.util.CreatableCoreError;

import java.io.IOException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The runtime exception built from a core error.
 */
class ArcGISRuntimeExceptionTest {

  @BeforeAll
  static void initialize() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  void additionalMessageIsJoinedToTheMessage() {
    ArcGISRuntimeException e = new ArcGISRuntimeException(400, ArcGISRuntimeException.ErrorDomain.ARCGIS_SERVER,
        "Failed", " Token expired ", null);
    // "Failed" plus " Token expired " becomes "Failed. Token expired.": the extra text is trimmed
    // and a period closes each part.
    assertEquals("Failed. Token expired.", e.getMessage());
    // A message already ending in a period, with no additional message, gets no second period.
    assertEquals("Done.", new ArcGISRuntimeException(1, ArcGISRuntimeException.ErrorDomain.UNKNOWN, "Done.", null,
        null).getMessage());
  }

  @Test
  void userDefinedFailureCarriesItsCause() {
    IOException cause = new IOException("offline");
    ArcGISRuntimeException e = ArcGISRuntimeException.createFromInternal(new CreatableCoreError(cause));
    // A core error built around a Java exception reports the fixed check-the-cause code, the
    // ARCGIS_RUNTIME domain and a standard message, and keeps the original exception as its cause.
    assertEquals(ArcGISRuntimeException.ERROR_CODE_CHECK_CAUSE, e.getErrorCode());
    assertEquals(ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, e.getErrorDomain());
    assertEquals("Check getCause() for further error information.", e.getMessage());
    assertSame(cause, e.getCause());
  }

  @Test
  void coreErrorGivesCodeAndDomain() {
    ArcGISRuntimeException e = ArcGISRuntimeException.createFromInternal(new CreatableCoreError(
        CoreErrorType.COMMONUSERCANCELED.getValue(), CoreErrorDomainType.ARCGISSERVER, "User canceled"));
    assertEquals(CoreErrorType.COMMONUSERCANCELED.getValue(), e.getErrorCode());
    assertEquals(ArcGISRuntimeException.ErrorDomain.ARCGIS_SERVER, e.getErrorDomain());
    // The core's message gains a closing period, while code and domain map straight across from
    // the core error.
    assertEquals("User canceled.", e.getMessage());
    // A null core error gives null, not an exception.
    assertNull(ArcGISRuntimeException.createFromInternal(null));
  }
}
