/*
 * Checks the current-position and total-duration events of KmlTourController. A helper uses
 * reflection to reach the core controller inside the controller's private implementation field and
 * calls the named callback with a double, so the test can raise events without playing a tour.
 * Listeners receive events that carry the controller as source and the raised value, and stop
 * receiving them once removed. Null listeners are refused, and removing a listener that was never
 * added returns false.
 */
package com.esri.arcgisruntime.ogc.kml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreKMLTourController;
import com.esri.arcgisruntime.internal.ogc.kml.KmlTourControllerImpl;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Position and duration events of a tour controller, with the core controller's callbacks raised by the test.
 */
class KmlTourControllerTest {

  @BeforeAll
  static void startRuntimeOnTheStandIn() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Raises a callback of the native controller that the controller built for itself, as the core does.
   */
  private static void raise(KmlTourController controller, String callback, double value) throws Exception {
    // The field is looked up by name as a string, so renaming it breaks this helper with
    // NoSuchFieldException.
    Field implField = KmlTourController.class.getDeclaredField("mKmlTourControllerImpl");
    implField.setAccessible(true);
    // This is the core object the controller built for itself, so raising a callback on it reaches
    // the controller's own listeners.
    CoreKMLTourController core = ((KmlTourControllerImpl) implField.get(controller)).getInternal();
    // The callback must be declared on CoreKMLTourController itself with a single double
    // parameter, because getDeclaredMethod does not search superclasses.
    Method method = CoreKMLTourController.class.getDeclaredMethod(callback, double.class);
    method.setAccessible(true);
    // An exception thrown by the callback arrives wrapped in InvocationTargetException.
    method.invoke(core, value);
  }

  @Test
  void positionAndDurationReachTheListenersStillAdded() throws Exception {
    KmlTourController controller = new KmlTourController();
    List<KmlTourCurrentPositionChangedEvent> positions = new ArrayList<>();
    List<KmlTourTotalDurationChangedEvent> durations = new ArrayList<>();
    KmlTourCurrentPositionChangedListener positionListener = positions::add;
    controller.addCurrentPositionChangedListener(positionListener);
    // The duration listener is a method reference that is not saved, so it is never removed and
    // sees every duration event.
    controller.addTotalDurationChangedListener(durations::add);

    // Each callback must reach only the listeners of its own event type, which gives one duration
    // event and one position event.
    raise(controller, "onTotalDurationChanged", 42.5);
    raise(controller, "onCurrentPositionChanged", 3.25);
    // Removal returns true for a listener that was added, and the position 4.0 raised after it
    // must not be recorded.
    assertTrue(controller.removeCurrentPositionChangedListener(positionListener));
    raise(controller, "onCurrentPositionChanged", 4.0);

    assertEquals(1, durations.size());
    assertSame(controller, durations.get(0).getSource());
    assertEquals(42.5, durations.get(0).getTotalDuration());
    assertEquals(1, positions.size());
    assertSame(controller, positions.get(0).getSource());
    assertEquals(3.25, positions.get(0).getCurrentPosition());
  }

  @Test
  void listenersAreGuarded() {
    KmlTourController controller = new KmlTourController();

    assertThrows(NullPointerException.class, () -> controller.addCurrentPositionChangedListener(null));
    assertThrows(NullPointerException.class, () -> controller.addTotalDurationChangedListener(null));
    // A new lambda was never added, so removing it returns false rather than throwing.
    assertFalse(controller.removeTotalDurationChangedListener(event -> { }));
  }
}
