/*
 * Checks that each constant of the offline map, geodatabase and vector tile option enums comes
 * back unchanged after a round trip through CoreTypeConverterUtil's internal form. It also checks
 * that the offline map task, sync task, parameters key and generate parameters constructors throw
 * NullPointerException when their first argument is null. The two tests share no state and need no
 * call order.
 */
package com.esri.arcgisruntime.tasks.offlinemap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.vectortilecache.EsriVectorTilesDownloadOption;

import org.junit.jupiter.api.Test;

/**
 * Tests the conversions of the options that generate, download and sync offline maps and geodatabases rest on,
 * and the argument checks of the offline map tasks and keys.
 */
public class OfflineParameterConversionTest {

  @Test
  public void everyOfflineOptionConvertsBothWays() {
    // Looping over values() covers every constant, so a constant missing a mapping in either
    // direction fails here. Enum equality is identity, so the round trip must return the very same
    // constant.
    for (GenerateOfflineMapParameters.ReturnLayerAttachmentOption option :
        GenerateOfflineMapParameters.ReturnLayerAttachmentOption.values()) {
      assertEquals(option, CoreTypeConverterUtil.convertToPublic(CoreTypeConverterUtil.convertToInternal(option)));
    }
    for (GenerateOfflineMapParameters.DestinationTableRowFilter filter :
        GenerateOfflineMapParameters.DestinationTableRowFilter.values()) {
      assertEquals(filter, CoreTypeConverterUtil.convertToPublic(CoreTypeConverterUtil.convertToInternal(filter)));
    }
    for (GenerateOfflineMapParameters.OnlineOnlyServicesOption option :
        GenerateOfflineMapParameters.OnlineOnlyServicesOption.values()) {
      assertEquals(option, CoreTypeConverterUtil.convertToPublic(CoreTypeConverterUtil.convertToInternal(option)));
    }
    // The key type and update mode get the same round trip as the generate options above.
    for (OfflineMapParametersKey.Type type : OfflineMapParametersKey.Type.values()) {
      assertEquals(type, CoreTypeConverterUtil.convertToPublic(CoreTypeConverterUtil.convertToInternal(type)));
    }
    for (GenerateOfflineMapUpdateMode mode : GenerateOfflineMapUpdateMode.values()) {
      assertEquals(mode, CoreTypeConverterUtil.convertToPublic(CoreTypeConverterUtil.convertToInternal(mode)));
    }
    // The geodatabase attachment and sync directions and the vector tile download option go
    // through the same converter class, so this test also covers enums outside the offline map
    // package.
    for (GenerateGeodatabaseParameters.AttachmentSyncDirection direction :
        GenerateGeodatabaseParameters.AttachmentSyncDirection.values()) {
      assertEquals(direction, CoreTypeConverterUtil.convertToPublic(CoreTypeConverterUtil.convertToInternal(direction)));
    }
    for (SyncGeodatabaseParameters.SyncDirection direction : SyncGeodatabaseParameters.SyncDirection.values()) {
      assertEquals(direction, CoreTypeConverterUtil.convertToPublic(CoreTypeConverterUtil.convertToInternal(direction)));
    }
    for (EsriVectorTilesDownloadOption option : EsriVectorTilesDownloadOption.values()) {
      assertEquals(option, CoreTypeConverterUtil.convertToPublic(CoreTypeConverterUtil.convertToInternal(option)));
    }
  }

  @Test
  public void offlineMapTasksAndKeysRejectMissingArguments() {
    // The cast selects the ArcGISMap constructor for the null argument.
    assertThrows(NullPointerException.class, () -> new OfflineMapTask((ArcGISMap) null));
    assertThrows(NullPointerException.class, () -> new OfflineMapSyncTask(null));
    // The cast selects the Layer constructor.
    assertThrows(NullPointerException.class, () -> new OfflineMapParametersKey((Layer) null));
    // Only the first argument is null; the two numbers are zero, and the expected failure is still
    // NullPointerException rather than a range error.
    assertThrows(NullPointerException.class, () -> new GenerateOfflineMapParameters(null, 0, 0));
  }
}
