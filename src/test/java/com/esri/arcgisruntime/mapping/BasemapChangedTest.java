package com.esri.arcgisruntime.mapping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreBasemap;
import com.esri.arcgisruntime.internal.jni.CoreMap;
import com.esri.arcgisruntime.internal.jni.CoreScene;
import com.esri.arcgisruntime.internal.jni.CoreSurface;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The basemap changed events that maps and scenes raise when their core reports a basemap change, a
 * map that loads without a basemap, and the surface a scene holds after it loads.
 */
class BasemapChangedTest {

  /**
   * A core map whose basemap change can be reported as the native core does.
   */
  private static final class ReportingCoreMap extends CoreMap {
    void reportBasemapChanged() {
      // no basemap before the change
      onBasemapChanged(0);
    }
  }

  /**
   * A core scene whose basemap change can be reported as the native core does.
   */
  private static final class ReportingCoreScene extends CoreScene {
    void reportBasemapChanged() {
      onBasemapChanged(0);
    }
  }

  /**
   * A core map without a basemap whose load ends as the native core ends it.
   */
  private static final class CoreMapWithoutBasemap extends CoreMap {
    @Override
    public CoreBasemap getBasemap() {
      return null;
    }

    void reportDoneLoading() {
      // no load error
      onDoneLoading(0);
    }
  }

  /**
   * A core scene whose load replaces its surface, as a load from a web scene does.
   */
  private static final class LoadingCoreScene extends CoreScene {
    private CoreSurface mSurface = new CoreSurface();

    @Override
    public CoreSurface getBaseSurface() {
      return mSurface;
    }

    void reportDoneLoading(CoreSurface loadedSurface) {
      mSurface = loadedSurface;
      // no load error
      onDoneLoading(0);
    }
  }

  @BeforeAll
  static void initialize() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  void aMapTellsItsListenersUntilTheyAreRemoved() {
    ReportingCoreMap coreMap = new ReportingCoreMap();
    ArcGISMap map = ArcGISMap.createFromInternal(coreMap);
    List<ArcGISMap.BasemapChangedEvent> events = new ArrayList<>();
    ArcGISMap.BasemapChangedListener listener = events::add;
    map.addBasemapChangedListener(listener);

    coreMap.reportBasemapChanged();
    assertTrue(map.removeBasemapChangedListener(listener));
    assertFalse(map.removeBasemapChangedListener(listener));
    coreMap.reportBasemapChanged();

    assertEquals(1, events.size());
    assertSame(map, events.get(0).getSource());
    assertNull(events.get(0).getOldBasemap());
  }

  @Test
  void aSceneTellsItsListenersUntilTheyAreRemoved() {
    ReportingCoreScene coreScene = new ReportingCoreScene();
    ArcGISScene scene = ArcGISScene.createFromInternal(coreScene);
    List<ArcGISScene.BasemapChangedEvent> events = new ArrayList<>();
    ArcGISScene.BasemapChangedListener listener = events::add;
    scene.addBasemapChangedListener(listener);

    coreScene.reportBasemapChanged();
    assertTrue(scene.removeBasemapChangedListener(listener));
    coreScene.reportBasemapChanged();

    assertEquals(1, events.size());
    assertSame(scene, events.get(0).getSource());
  }

  @Test
  void aMapWithoutABasemapFinishesLoading() {
    CoreMapWithoutBasemap coreMap = new CoreMapWithoutBasemap();
    ArcGISMap map = ArcGISMap.createFromInternal(coreMap);
    List<Boolean> done = new ArrayList<>();
    map.addDoneLoadingListener(() -> done.add(true));

    coreMap.reportDoneLoading();

    assertEquals(List.of(true), done);
    assertNull(map.getBasemap());
  }

  @Test
  void aLoadedSceneHoldsTheSurfaceItLoaded() {
    LoadingCoreScene coreScene = new LoadingCoreScene();
    ArcGISScene scene = ArcGISScene.createFromInternal(coreScene);
    Surface surfaceBeforeLoad = scene.getBaseSurface();
    CoreSurface loadedSurface = new CoreSurface();

    coreScene.reportDoneLoading(loadedSurface);

    assertNotSame(surfaceBeforeLoad, scene.getBaseSurface());
    assertSame(loadedSurface, scene.getBaseSurface().getInternal());
  }
}
