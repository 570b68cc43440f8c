/*
 * Checks that a KmlDataset passes network link messages from its core dataset on to its listeners.
 * A subclass of the core dataset calls the callback directly, passing the message as UTF-8 bytes.
 * The test then checks that exactly one event reached the listener, carrying the dataset as
 * source, the decoded text and the link handle. It also checks that nothing arrives after the
 * listener is removed.
 */
package com.esri.arcgisruntime.ogc.kml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreKMLDataset;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Network link messages of a KML dataset, with the core's callback raised by the test.
 */
class KmlDatasetTest {

  /**
   * A core dataset whose native message callback the test raises.
   */
  private static final class TestCoreKmlDataset extends CoreKMLDataset {
    /**
     * The callback takes the link as a native handle and the message as a UTF-8 byte array, so the
     * text is encoded here before the call.
     */
    void raiseNetworkLinkMessage(long networkLinkHandle, String message) {
      onKMLNetworkLinkMessageReceived(networkLinkHandle, message.getBytes(StandardCharsets.UTF_8));
    }
  }

  @BeforeAll
  static void startRuntimeOnTheStandIn() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  void networkLinkMessagesReachTheListenersStillAdded() {
    TestCoreKmlDataset coreDataset = new TestCoreKmlDataset();
    // The dataset wraps the test's core object, so callbacks raised on that object reach this
    // dataset's listeners.
    KmlDataset dataset = KmlDataset.createFromInternal(coreDataset);
    List<KmlNetworkLinkMessageReceivedEvent> messages = new ArrayList<>();
    KmlNetworkLinkMessageReceivedListener listener = messages::add;
    dataset.addKmlNetworkLinkMessageReceivedListener(listener);

    // Handle 31 becomes the event's network link, which is checked at the end.
    coreDataset.raiseNetworkLinkMessage(31, "refresh soon");
    // Removal returns true because the listener was registered, and the message with handle 32
    // raised after it must not be recorded.
    assertTrue(dataset.removeKmlNetworkLinkMessageReceivedListener(listener));
    coreDataset.raiseNetworkLinkMessage(32, "not heard");

    assertEquals(1, messages.size());
    assertSame(dataset, messages.get(0).getSource());
    assertEquals("refresh soon", messages.get(0).getMessage());
    // The event's network link wraps the handle passed with the callback, 31.
    assertEquals(31, messages.get(0).getNetworkLink().getInternal().getHandle());
  }
}
