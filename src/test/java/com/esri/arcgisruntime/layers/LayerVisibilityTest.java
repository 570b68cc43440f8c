/*
 * Raises the core layer's visibility callback from Java and checks that the layer forwards it, as
 * one event with itself as source, to the listeners still registered. TestCoreLayer exposes the
 * protected callback, and TestLayer makes a concrete Layer over that core layer. Removing a
 * listener before the callback keeps it from hearing anything. Adding a null listener is refused.
 */
package com.esri.arcgisruntime.layers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Visibility events of a layer, with the core's visibility callback raised by the test.
 */
class LayerVisibilityTest {

  private static final class TestCoreLayer extends CoreLayer {
    void raiseVisibilityChanged(boolean visible) {
      // Calls the protected core callback in the same way the core does.
      onVisibilityChanged(visible);
    }
  }

  private static final class TestLayer extends Layer {
    TestLayer(CoreLayer coreLayer) {
      super(coreLayer);
    }

    /**
     * Left empty; nothing here needs a request served.
     */
    @Override
    protected void onRequestRequired(CoreRequest request) {
    }
  }

  @BeforeAll
  static void startRuntimeOnTheStandIn() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  void visibilityChangesReachOnlyTheListenersStillAdded() {
    TestCoreLayer coreLayer = new TestCoreLayer();
    TestLayer layer = new TestLayer(coreLayer);
    List<VisibilityChangedEvent> kept = new ArrayList<>();
    List<VisibilityChangedEvent> removed = new ArrayList<>();
    // Kept in a variable so the same reference can be removed later; a second removed::add would
    // be a different object.
    VisibilityChangedListener removedListener = removed::add;
    layer.addVisibilityChangedListener(kept::add);
    layer.addVisibilityChangedListener(removedListener);

    layer.removeVisibilityChangedListener(removedListener);
    coreLayer.raiseVisibilityChanged(false);

    // Only the listener still added hears the change, exactly once.
    assertEquals(1, kept.size());
    assertSame(layer, kept.get(0).getSource());
    assertEquals(0, removed.size());
    // A null listener is refused with NullPointerException.
    assertThrows(NullPointerException.class, () -> layer.addVisibilityChangedListener(null));
  }
}
