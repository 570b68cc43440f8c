/*
 * Adds a feature layer to a new map's operational layers and checks the single ADDED event that
 * the layer list raises, including its source, index and items.
 */
package com.esri.arcgisruntime.mapping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.util.ListChangedEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A layer added to a map's operational layers, a list the core holds, reaches the list's listeners.
 */
class OperationalLayersChangedTest {

  @BeforeAll
  static void initialize() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  void anAddedLayerReachesTheListeners() {
    ArcGISMap map = new ArcGISMap();
    LayerList layers = map.getOperationalLayers();
    List<ListChangedEvent<Layer>> events = new ArrayList<>();
    layers.addListChangedListener(events::add);
    // Only the layer object matters here; nothing in this test loads the table.
    FeatureLayer layer =
        new FeatureLayer(new ServiceFeatureTable("http://127.0.0.1:1/arcgis/rest/services/x/FeatureServer/0"));

    layers.add(layer);

    // added from this thread, the listener runs before add returns
    assertEquals(1, events.size());
    // The source is the same LayerList instance returned by getOperationalLayers.
    assertSame(layers, events.get(0).getSource());
    assertEquals(ListChangedEvent.Action.ADDED, events.get(0).getAction());
    // The list was empty, so the layer lands at index 0 as the only item.
    assertEquals(0, events.get(0).getIndex());
    assertEquals(List.of(layer), events.get(0).getItems());
  }
}
