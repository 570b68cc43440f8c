/*
 * Builds WMS, WMTS and WFS info objects around core objects made from bare integer handles. It
 * checks that the layer-info lists they return cannot be changed and are the same list on each
 * call. It also checks that a WFS feature table returns the layer info it was built from. The last
 * test covers which empty or null sources the service, layer and table constructors refuse. The
 * runtime is initialized once before any core object is made.
 */
package com.esri.arcgisruntime.ogc;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreWFSLayerInfo;
import com.esri.arcgisruntime.internal.jni.CoreWMSLayerInfo;
import com.esri.arcgisruntime.internal.jni.CoreWMSServiceInfo;
import com.esri.arcgisruntime.internal.jni.CoreWMTSServiceInfo;
import com.esri.arcgisruntime.layers.WmsLayer;
import com.esri.arcgisruntime.ogc.wfs.WfsFeatureTable;
import com.esri.arcgisruntime.ogc.wfs.WfsLayerInfo;
import com.esri.arcgisruntime.ogc.wfs.WfsService;
import com.esri.arcgisruntime.ogc.wms.WmsLayerInfo;
import com.esri.arcgisruntime.ogc.wms.WmsService;
import com.esri.arcgisruntime.ogc.wms.WmsServiceInfo;
import com.esri.arcgisruntime.ogc.wmts.WmtsServiceInfo;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * WMS, WMTS and WFS service infos and the layers and tables built from their layer infos.
 */
class OgcServiceInfoTest {

  /**
   * Serves only as a well-formed service address for constructors whose other argument is the one
   * being refused.
   */
  private static final String URL = "https://127.0.0.1/ogc";

  @BeforeAll
  static void startRuntimeOnTheStandIn() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  void serviceInfosHandOutReadOnlyLayerInfos() {
    // Each wrapper is created straight from a handle value, without loading any service.
    WmsServiceInfo wmsInfo = WmsServiceInfo.createFromInternal(CoreWMSServiceInfo.createCoreWMSServiceInfoFromHandle(3));
    WmtsServiceInfo wmtsInfo =
        WmtsServiceInfo.createFromInternal(CoreWMTSServiceInfo.createCoreWMTSServiceInfoFromHandle(4));
    WmsLayerInfo layerInfo = WmsLayerInfo.createFromInternal(CoreWMSLayerInfo.createCoreWMSLayerInfoFromHandle(5));

    // Adding to the returned list or clearing it throws, so callers cannot change a service info's
    // layers through it.
    assertThrows(UnsupportedOperationException.class, () -> wmsInfo.getLayerInfos().add(layerInfo));
    assertThrows(UnsupportedOperationException.class, () -> wmtsInfo.getLayerInfos().clear());
    // The same list instance comes back on each call, not a new list per call.
    assertSame(wmsInfo.getLayerInfos(), wmsInfo.getLayerInfos());
  }

  @Test
  void wfsTableKeepsTheLayerInfoItWasBuiltFrom() {
    WfsLayerInfo layerInfo = WfsLayerInfo.createFromInternal(CoreWFSLayerInfo.createCoreWFSLayerInfoFromHandle(6));

    // assertSame checks identity, so the table must keep the given object, not a new wrapper
    // around the same handle.
    assertSame(layerInfo, new WfsFeatureTable(layerInfo).getLayerInfo());
  }

  @Test
  void servicesAndLayersRejectMissingSources() {
    List<WmsLayerInfo> noInfos = Collections.emptyList();

    // An empty URL is refused, just as a null one is.
    assertThrows(IllegalArgumentException.class, () -> new WmsService(""));
    assertThrows(IllegalArgumentException.class, () -> new WfsService(null));
    // An empty list of layer infos is refused, both with and without a URL.
    assertThrows(IllegalArgumentException.class, () -> new WmsLayer(noInfos));
    assertThrows(IllegalArgumentException.class, () -> new WmsLayer(URL, Collections.emptyList()));
    // An empty type name is refused even when the URL is valid.
    assertThrows(IllegalArgumentException.class, () -> new WfsFeatureTable(URL, ""));
    // A null layer info fails with NullPointerException; the cast picks the constructor that takes
    // a single layer info.
    assertThrows(NullPointerException.class, () -> new WfsFeatureTable((WfsLayerInfo) null));
  }
}
