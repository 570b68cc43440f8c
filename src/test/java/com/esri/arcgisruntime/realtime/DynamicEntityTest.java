/*
 * Checks how a dynamic entity reacts to its core entity's change callback. The cached attributes
 * map is replaced, and the change event reaches only the listeners still registered, with change
 * info built from the raised handle. A subclass of the core entity exposes the protected callback,
 * so the test can raise it directly.
 */
package com.esri.arcgisruntime.realtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Change events of a dynamic entity, with the core entity's callback raised by the test.
 */
class DynamicEntityTest {

  private static final class TestCoreDynamicEntity extends CoreDynamicEntity {
    void raiseChanged(long infoHandle) {
      onDynamicEntityChangedEvent(infoHandle);
    }
  }

  @BeforeAll
  static void startRuntimeOnTheStandIn() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  void changeDropsTheCachedAttributesAndReachesTheListenersStillAdded() {
    TestCoreDynamicEntity coreEntity = new TestCoreDynamicEntity();
    DynamicEntity entity = DynamicEntity.createFromInternal(coreEntity);
    List<DynamicEntity.DynamicEntityChangedEvent> kept = new ArrayList<>();
    List<DynamicEntity.DynamicEntityChangedEvent> removed = new ArrayList<>();
    DynamicEntity.DynamicEntityChangedListener removedListener = removed::add;
    entity.addDynamicEntityChangedListener(kept::add);
    entity.addDynamicEntityChangedListener(removedListener);
    // Removed before the change is raised, so it must receive nothing.
    entity.removeDynamicEntityChangedListener(removedListener);
    Map<String, Object> attributesBefore = entity.getAttributes();
    // A second read returns the same map, which shows that the attributes are cached until a
    // change.
    assertSame(attributesBefore, entity.getAttributes());

    // Raising the change must drop that cache and notify only the listener still added.
    coreEntity.raiseChanged(51);

    assertNotSame(attributesBefore, entity.getAttributes());
    assertEquals(1, kept.size());
    assertSame(entity, kept.get(0).getSource());
    assertEquals(51, kept.get(0).getDynamicEntityChangedInfo().getInternal().getHandle());
    assertEquals(0, removed.size());
  }
}
