package com.esri.arcgisruntime.internal.mapping.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.JavaFxToolkit;
import com.esri.arcgisruntime.mapping.view.Callout;
import com.esri.arcgisruntime.mapping.view.MapView;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * How a callout picks its leader and bounds its width. The callout is a JavaFX control, so these run where a display
 * is at hand.
 */
class CalloutLeaderTest {

  /**
   * Set once for the class; each test calls assumeTrue on it, so it is skipped rather than failed
   * where JavaFX cannot start.
   */
  private static boolean sToolkitStarted;

  @BeforeAll
  static void initialize() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
    // The callout is a JavaFX control, so the toolkit must be up before any MapView is built.
    sToolkitStarted = JavaFxToolkit.start();
  }

  @Test
  void aFixedPositionGivesItsLeaderAndAnyFallsBackToTopWithoutAScreenLocation() {
    assumeTrue(sToolkitStarted);
    Callout callout = new MapView().getCallout();

    callout.setLeaderPosition(Callout.LeaderPosition.LEFT);
    // With a fixed position, the leader passed in is ignored; null is accepted for it.
    CalloutLeader left = CalloutLeader.getEffectiveLeader(null, callout);
    assertEquals(Callout.LeaderPosition.LEFT, left.getLeaderPosition());

    // a callout shown nowhere has no point on screen to measure the edges from
    callout.setLeaderPosition(Callout.LeaderPosition.ANY);
    assertEquals(Callout.LeaderPosition.TOP, CalloutLeader.getEffectiveLeader(null, callout).getLeaderPosition());
  }

  @Test
  void anyKeepsTheLeaderWhileTheCalloutFitsTheView() {
    assumeTrue(sToolkitStarted);
    MapView mapView = new MapView();
    mapView.resize(400, 300);
    Callout callout = mapView.getCallout();
    callout.setLeaderPosition(Callout.LeaderPosition.ANY);
    // A 100 by 50 callout at (10, 10) lies wholly inside the 400 by 300 view, so no edge forces a
    // change of side.
    callout.resizeRelocate(10, 10, 100, 50);
    CalloutLeader right = new RightLeader(callout);

    // While the callout fits, the very leader passed in comes back, not an equal new one.
    assertSame(right, CalloutLeader.getEffectiveLeader(right, callout));
  }

  @Test
  void theShapeTakesThePreferredWidthWhenTheWidthIsNotAdjusted() {
    assumeTrue(sToolkitStarted);
    Callout callout = new MapView().getCallout();
    callout.setAutoAdjustWidth(false);
    callout.setPrefWidth(150);
    callout.setBorderWidth(2);
    callout.getCustomView().resize(120, 40);

    // With auto adjust off, the shape takes the preferred 150, not the custom view's 120 widened
    // by the border.
    assertEquals(150, new TopLeader(callout).getShape().getValue().getWidth(), 1e-6);

    // a preferred width past the maximum is held to the maximum
    callout.setPrefWidth(400);
    assertEquals(callout.getMaxWidth(), new BottomLeader(callout).getShape().getValue().getWidth(), 1e-6);
  }
}
