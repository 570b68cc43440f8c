/*
 * Drives a MapView's default interaction listener directly with hand-built key and scroll events,
 * then reads its held-key state and each event's consumed flag. It also checks how the view
 * converts local coordinates into its padded inner area and back, including mirroring under
 * right-to-left orientation. Finally it checks the tolerance and result-count bounds that the
 * identify calls enforce. Each test is skipped unless the JavaFX toolkit started during setup.
 */
package com.esri.arcgisruntime.mapping.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.JavaFxToolkit;

import javafx.geometry.Point2D;
import javafx.geometry.Insets;
import javafx.geometry.NodeOrientation;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.ScrollEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The rules of the map view's default interaction listener: which keys it takes, which key it tracks, and which
 * scrolls it handles, the bounds of an identify at a screen point, and how it turns the view's points into the engine's screen points. The view is a JavaFX control, so these run where a display is at hand.
 */
class MapViewInteractionTest {

  /**
   * Set once in setup; each test passes it to assumeTrue, so a missing display skips the test
   * rather than failing it.
   */
  private static boolean sToolkitStarted;

  @BeforeAll
  static void initialize() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
    sToolkitStarted = JavaFxToolkit.start();
  }

  /**
   * Builds a key event with empty character and text and no modifiers; only its type and key code
   * vary between calls.
   */
  private static KeyEvent key(javafx.event.EventType<KeyEvent> type, KeyCode code) {
    return new KeyEvent(type, "", "", code, false, false, false, false);
  }

  private static ScrollEvent scroll(double deltaY, boolean direct) {
    // Places the event at (10, 10) with equal scroll and total deltas; in JavaFX the direct flag
    // marks a scroll from a touch surface.
    return new ScrollEvent(ScrollEvent.SCROLL, 10, 10, 10, 10, false, false, false, false, direct, false, 0, deltaY,
        0, deltaY, ScrollEvent.HorizontalTextScrollUnits.NONE, 0, ScrollEvent.VerticalTextScrollUnits.NONE, 0, 0, null);
  }

  private static MapView.DefaultInteractionListener listenerOf(MapView mapView) {
    // The cast holds only while the view still uses its default listener; a replaced listener
    // would make it throw ClassCastException.
    return (MapView.DefaultInteractionListener) mapView.getInteractionListener();
  }

  @Test
  void onlyTheFirstHeldNavigationKeyIsTrackedUntilItIsReleased() {
    assumeTrue(sToolkitStarted);
    MapView mapView = new MapView();
    MapView.DefaultInteractionListener listener = listenerOf(mapView);

    KeyEvent zoomIn = key(KeyEvent.KEY_PRESSED, KeyCode.EQUALS);
    // EQUALS is pressed first and becomes the held key, and the MINUS press that follows must not
    // replace it.
    listener.onKeyPressed(zoomIn);
    listener.onKeyPressed(key(KeyEvent.KEY_PRESSED, KeyCode.MINUS));
    // A navigation key the listener acts on is consumed, so it does not go on to other handlers.
    assertTrue(zoomIn.isConsumed());
    assertEquals(KeyCode.EQUALS, listener.mCurrentKey.get());

    // releasing another key leaves the held one tracked
    listener.onKeyReleased(key(KeyEvent.KEY_RELEASED, KeyCode.MINUS));
    assertEquals(KeyCode.EQUALS, listener.mCurrentKey.get());
    // Releasing the held key itself clears the tracked key to null.
    listener.onKeyReleased(key(KeyEvent.KEY_RELEASED, KeyCode.EQUALS));
    assertNull(listener.mCurrentKey.get());

    // keys outside the navigation set pass through
    KeyEvent other = key(KeyEvent.KEY_PRESSED, KeyCode.Q);
    listener.onKeyPressed(other);
    assertFalse(other.isConsumed());
    assertNull(listener.mCurrentKey.get());
  }

  @Test
  void keyboardNavigationOffIgnoresKeysAndDropsTheHeldKey() {
    assumeTrue(sToolkitStarted);
    MapView mapView = new MapView();
    MapView.DefaultInteractionListener listener = listenerOf(mapView);

    listener.onKeyPressed(key(KeyEvent.KEY_PRESSED, KeyCode.LEFT));
    assertEquals(KeyCode.LEFT, listener.mCurrentKey.get());
    // Turning keyboard navigation off clears the held key at once, without any release event.
    mapView.setEnableKeyboardNavigation(false);
    assertNull(listener.mCurrentKey.get());

    KeyEvent pan = key(KeyEvent.KEY_PRESSED, KeyCode.RIGHT);
    // With navigation off, even an arrow key is left unconsumed and is not tracked.
    listener.onKeyPressed(pan);
    assertFalse(pan.isConsumed());
    assertNull(listener.mCurrentKey.get());
  }

  @Test
  void directScrollsAreLeftToTouchHandling() {
    assumeTrue(sToolkitStarted);
    MapView.DefaultInteractionListener listener = listenerOf(new MapView());

    // A direct scroll comes from a touch surface, so the listener leaves it unconsumed.
    ScrollEvent direct = scroll(40, true);
    listener.onScroll(direct);
    assertFalse(direct.isConsumed());

    // A wheel scroll with the same delta is handled and consumed.
    ScrollEvent wheel = scroll(40, false);
    listener.onScroll(wheel);
    assertTrue(wheel.isConsumed());
  }

  @Test
  void screenPointsLeaveOutTheInsetsAndMirrorInRightToLeft() {
    assumeTrue(sToolkitStarted);
    MapView mapView = new MapView();
    // The insets are top 5, right 20, bottom 0 and left 10, so in a 200 by 100 view the inner area
    // is 170 wide, starting at x 10 and y 5.
    mapView.setPadding(new Insets(5, 20, 0, 10));
    mapView.resize(200, 100);

    // The adjusted X subtracts the left inset, 15 - 10 = 5, and the adjusted Y subtracts the top
    // inset, 8 - 5 = 3.
    assertEquals(5, mapView.getAdjustedX(15));
    assertEquals(3, mapView.getAdjustedY(8));
    // getLocalX undoes getAdjustedX, so a round trip returns the starting 33.
    assertEquals(33, mapView.getLocalX(mapView.getAdjustedX(33)));

    mapView.setNodeOrientation(NodeOrientation.RIGHT_TO_LEFT);
    // In right-to-left orientation 15 maps to 165, which matches the inner width 170 minus the
    // left-to-right value 5.
    assertEquals(165, mapView.getAdjustedX(15));
    // The reverse conversion maps 165 back to the local 15.
    assertEquals(15, mapView.getLocalX(165));
  }

  @Test
  void anIdentifyTakesAToleranceUpToAHundredAndAMaximumOfMinusOneOrMore() {
    assumeTrue(sToolkitStarted);
    MapView mapView = new MapView();
    GraphicsOverlay overlay = new GraphicsOverlay();
    Point2D point = new Point2D(10, 10);

    // A tolerance of 101 is refused and so is -1, leaving 0 to 100.
    assertThrows(IllegalArgumentException.class, () -> mapView.identifyGraphicsOverlayAsync(overlay, point, 101, false));
    assertThrows(IllegalArgumentException.class, () -> mapView.identifyLayersAsync(point, -1, false));
    // Maximum result counts of 0 and -2 are both refused.
    assertThrows(IllegalArgumentException.class, () -> mapView.identifyGraphicsOverlaysAsync(point, 10, false, 0));
    assertThrows(IllegalArgumentException.class, () -> mapView.identifyLayersAsync(point, 10, false, -2));
  }
}
