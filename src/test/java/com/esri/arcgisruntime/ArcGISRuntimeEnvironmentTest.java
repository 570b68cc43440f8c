/*
 * Starts the runtime once from the directory named by the runtimecore.dir system property, then
 * checks what that start fixes: the resources path beside it, the API version and user agent, the
 * cached license, and Arcade console messages routed to listeners.
 */
package com.esri.arcgisruntime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.arcade.ArcadeConsoleMessageListener;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The runtime's start on the stand-in native core.
 */
class ArcGISRuntimeEnvironmentTest {

  @BeforeAll
  static void initialize() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  void startsFromTheInstallDirectory() {
    assertTrue(ArcGISRuntimeEnvironment.isInitialized());
    assertEquals(new File(System.getProperty("runtimecore.dir"), "resources").getAbsolutePath(),
        ArcGISRuntimeEnvironment.getResourcesDirectory().getAbsolutePath());
    // After a successful start the install directory can no longer be changed, so this call must
    // throw.
    assertThrows(RuntimeException.class, () -> ArcGISRuntimeEnvironment.setInstallDirectory("/tmp"));
  }

  @Test
  void userAgentNamesVersionAndPlatform() {
    assertEquals("200.5.0", ArcGISRuntimeEnvironment.getApiVersion());
    // The full user agent is the failure message, so a mismatch shows the actual string.
    assertTrue(ArcGISRuntimeEnvironment.getUserAgent().contains("-Java/200.5 (Linux "),
        ArcGISRuntimeEnvironment.getUserAgent());
  }

  @Test
  void settingALicenseDropsTheCachedOne() {
    License license = ArcGISRuntimeEnvironment.getLicense();
    assertSame(license, ArcGISRuntimeEnvironment.getLicense());
    // Even a string that is not a real key replaces the cached License, so the next get returns a
    // new object.
    ArcGISRuntimeEnvironment.setLicense("not-a-key");
    assertNotSame(license, ArcGISRuntimeEnvironment.getLicense());
    assertThrows(NullPointerException.class, () -> ArcGISRuntimeEnvironment.setLicense("key", null));
  }

  @Test
  void arcadeConsoleMessagesReachTheListeners() throws Exception {
    List<String> messages = new ArrayList<>();
    ArcadeConsoleMessageListener listener = event -> messages.add(event.getMessage());
    ArcGISRuntimeEnvironment.addArcadeConsoleMessageListener(listener);

    // the native core calls this method when a script writes to the console
    Method onMessage = ArcGISRuntimeEnvironment.class.getDeclaredMethod("onArcadeConsoleMessage", long.class,
        byte[].class);
    onMessage.setAccessible(true);
    // The method is static, so the receiver is null; the UTF-8 bytes of a non-ASCII word check
    // that the listener gets the text decoded back unchanged.
    onMessage.invoke(null, 1L, "höhe".getBytes(StandardCharsets.UTF_8));
    assertTrue(ArcGISRuntimeEnvironment.removeArcadeConsoleMessageListener(listener));
    // Sent after removal, so it must not reach the list checked below.
    onMessage.invoke(null, 2L, "dropped".getBytes(StandardCharsets.UTF_8));

    assertEquals(List.of("höhe"), messages);
  }
}
