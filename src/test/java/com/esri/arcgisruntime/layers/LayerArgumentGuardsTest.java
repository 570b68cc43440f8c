/*
 * Checks that the WMTS and KML layer constructors and the WMTS service reject empty or null
 * arguments with the exception type each uses, before any core layer is made.
 */
package com.esri.arcgisruntime.layers;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.ogc.kml.KmlDataset;
import com.esri.arcgisruntime.ogc.wmts.WmtsLayerInfo;
import com.esri.arcgisruntime.ogc.wmts.WmtsService;

import org.junit.jupiter.api.Test;

/**
 * The argument guards that WMTS and KML layers rest on: each rejects its argument before a core layer is made.
 */
class LayerArgumentGuardsTest {

  private static final String URL = "https://127.0.0.1/wmts";

  @Test
  void wmtsLayerRejectsMissingUrlAndLayerId() {
    // An empty URL and a null layer id both give IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> new WmtsLayer("", "satellite"));
    assertThrows(IllegalArgumentException.class, () -> new WmtsLayer(URL, null));
    // The cast picks the overload taking TileInfo.ImageFormat over the one taking a tile matrix
    // set id string, and a null format gives NullPointerException.
    assertThrows(NullPointerException.class, () -> new WmtsLayer(URL, "satellite", (TileInfo.ImageFormat) null));
  }

  @Test
  void wmtsLayerNamesTheTileMatrixSetIdAsTheConstructorDoes() {
    IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
        () -> new WmtsLayer(URL, "satellite", ""));

    // The message names tileMatrixSetId, the constructor's own parameter name.
    assertTrue(error.getMessage().contains("tileMatrixSetId"));
  }

  @Test
  void infoBasedLayersRejectNull() {
    assertThrows(NullPointerException.class, () -> new WmtsLayer((WmtsLayerInfo) null));
    assertThrows(NullPointerException.class, () -> new KmlLayer((KmlDataset) null));
    // Unlike the layers, the service reports a null URL with IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> new WmtsService(null));
  }
}
