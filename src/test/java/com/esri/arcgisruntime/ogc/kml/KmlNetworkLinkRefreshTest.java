/*
 * Checks that the KML wrappers turn the core's refresh callbacks into Java events, using core
 * subclasses that raise those callbacks directly. A network link's refresh callback notifies the
 * link's listeners and also replaces the link's cached list of child nodes. The dataset's node
 * callback becomes a KmlNodeRefreshStatusChangedEvent that carries a node wrapper and a mapped
 * status. That callback also drops the refreshed node's cached children even when the dataset has
 * no listener. The runtime is initialized before any core object is built.
 */
package com.esri.arcgisruntime.ogc.kml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreKMLDataset;
import com.esri.arcgisruntime.internal.jni.CoreKMLNetworkLink;
import com.esri.arcgisruntime.internal.jni.CoreKMLRefreshStatus;
import com.esri.arcgisruntime.internal.jni.CoreOnKMLNodeRefreshStatusChangedCallbackListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Refresh events of network links, with the core's refresh callbacks raised by the test.
 */
class KmlNetworkLinkRefreshTest {

  /**
   * Built with a loopback URL. raiseRefreshStatusChanged calls the protected core callback in the
   * way the native side would.
   */
  private static final class TestCoreNetworkLink extends CoreKMLNetworkLink {
    TestCoreNetworkLink() {
      super("https://127.0.0.1/link.kml");
    }

    void raiseRefreshStatusChanged() {
      onRefreshStatusChangedEvent();
    }
  }

  private static final class TestCoreKmlDataset extends CoreKMLDataset {
    /**
     * Holds the callback the wrapper installs when it is created, so a test can call it directly.
     */
    CoreOnKMLNodeRefreshStatusChangedCallbackListener mRefreshCallback;

    void raiseNodeRefreshStatusChanged(long nodeHandle, int status) {
      onKMLNodeRefreshStatusChanged(nodeHandle, status);
    }

    @Override
    public void setKMLNodeRefreshStatusChangedCallback(CoreOnKMLNodeRefreshStatusChangedCallbackListener listener) {
      // super is still called, so the core's own handling of the listener is kept.
      super.setKMLNodeRefreshStatusChangedCallback(listener);
      mRefreshCallback = listener;
    }
  }

  @BeforeAll
  static void startRuntimeOnTheStandIn() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  void refreshDropsTheCachedChildrenAndNotifiesTheLinksListeners() {
    TestCoreNetworkLink coreLink = new TestCoreNetworkLink();
    KmlNetworkLink link = new KmlNetworkLink(coreLink, true);
    List<RefreshStatusChangedEvent> events = new ArrayList<>();
    link.addRefreshStatusChangedListener(events::add);
    List<KmlNode> childrenBefore = link.getChildNodes();
    // Repeated calls return the same cached list until a refresh happens.
    assertSame(childrenBefore, link.getChildNodes());

    coreLink.raiseRefreshStatusChanged();

    assertNotSame(childrenBefore, link.getChildNodes());
    assertEquals(1, events.size());
    assertSame(link, events.get(0).getSource());
  }

  @Test
  void datasetReportsTheRefreshedNodeAndItsStatus() {
    TestCoreKmlDataset coreDataset = new TestCoreKmlDataset();
    KmlDataset dataset = KmlDataset.createFromInternal(coreDataset);
    List<KmlNodeRefreshStatusChangedEvent> events = new ArrayList<>();
    dataset.addKmlNodeRefreshStatusChangedListener(events::add);

    // Node handle 41 with raw statuses 1 and 3. The assertions below expect these to map to
    // IN_PROGRESS and FAILED.
    coreDataset.raiseNodeRefreshStatusChanged(41, 1);
    coreDataset.raiseNodeRefreshStatusChanged(41, 3);

    assertEquals(2, events.size());
    assertSame(dataset, events.get(0).getSource());
    // The event's node wraps a core node that has the same handle.
    assertEquals(41, events.get(0).getNode().getInternal().getHandle());
    assertEquals(KmlNode.RefreshStatus.IN_PROGRESS, events.get(0).getRefreshStatus());
    assertEquals(KmlNode.RefreshStatus.FAILED, events.get(1).getRefreshStatus());
  }

  @Test
  void aNodeRefreshedThroughTheDatasetDropsItsCachedChildrenWithNoDatasetListener() {
    TestCoreKmlDataset coreDataset = new TestCoreKmlDataset();
    // The dataset wrapper is created only so that the callback gets installed. No listener is
    // added to it.
    KmlDataset.createFromInternal(coreDataset);
    KmlDocument document = new KmlDocument();
    List<KmlNode> childrenBefore = document.getChildNodes();

    // The captured callback is called with the document's own core node and COMPLETED. The
    // document's cached children are dropped with no dataset listener attached.
    coreDataset.mRefreshCallback.onKMLNodeRefreshStatusChanged(document.getInternal(), CoreKMLRefreshStatus.COMPLETED);

    assertNotSame(childrenBefore, document.getChildNodes());
  }
}
