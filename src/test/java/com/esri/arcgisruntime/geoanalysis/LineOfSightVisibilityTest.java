package com.esri.arcgisruntime.geoanalysis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreLocationLineOfSight;
import com.esri.arcgisruntime.internal.jni.CorePoint;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The target visibility changes the core reports for a line of sight reach its listeners as the public visibility,
 * and a wrapped core line of sight reports the locations the core holds.
 */
class LineOfSightVisibilityTest {

  /**
   * A core line of sight whose target visibility change can be reported as the native core does.
   */
  private static final class ReportingCoreLineOfSight extends CoreLocationLineOfSight {
    ReportingCoreLineOfSight() {
      super(null, null);
    }

    void reportTargetVisibility(int value) {
      onTargetVisibilityChanged(value);
    }
  }

  /**
   * A core line of sight that holds the given observer and target locations.
   */
  private static final class CoreLineOfSightWithLocations extends CoreLocationLineOfSight {
    private final CorePoint mObserver;
    private final CorePoint mTarget;

    CoreLineOfSightWithLocations(CorePoint observer, CorePoint target) {
      super(observer, target);
      mObserver = observer;
      mTarget = target;
    }

    @Override
    public CorePoint getObserverLocation() {
      return mObserver;
    }

    @Override
    public CorePoint getTargetLocation() {
      return mTarget;
    }
  }

  @BeforeAll
  static void initialize() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  void reportedVisibilitiesReachTheListenersUntilTheyAreRemoved() {
    ReportingCoreLineOfSight core = new ReportingCoreLineOfSight();
    LocationLineOfSight lineOfSight = LocationLineOfSight.createFromInternal(core);
    List<LineOfSight.TargetVisibility> visibilities = new ArrayList<>();
    LineOfSight.TargetVisibilityChangedListener listener = event -> {
      assertSame(lineOfSight, event.getSource());
      visibilities.add(event.getTargetVisibility());
    };
    lineOfSight.addTargetVisibilityChangedListener(listener);

    core.reportTargetVisibility(1);
    core.reportTargetVisibility(0);
    lineOfSight.removeTargetVisibilityChangedListener(listener);
    core.reportTargetVisibility(2);

    assertEquals(List.of(LineOfSight.TargetVisibility.OBSTRUCTED, LineOfSight.TargetVisibility.VISIBLE), visibilities);
  }

  @Test
  void aWrappedCoreLineOfSightReportsItsLocations() {
    CorePoint observer = new CorePoint(1, 2);
    CorePoint target = new CorePoint(3, 4);
    LocationLineOfSight lineOfSight =
        LocationLineOfSight.createFromInternal(new CoreLineOfSightWithLocations(observer, target));

    assertSame(observer, lineOfSight.getObserverLocation().getInternal());
    assertSame(target, lineOfSight.getTargetLocation().getInternal());
  }
}
