package com.esri.arcgisruntime.tasks.networkanalysis;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Tests that the routing tasks built with a service URL and an API key are service tasks, not local geodatabase
 * tasks, on the stand-in native core.
 */
public class RoutingTaskApiKeyTest {

  private static final String URL = "http://127.0.0.1/arcgis/rest/services/Network/NAServer/Route";

  @BeforeAll
  public static void initialize() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  public void apiKeyConstructorsKeepTheServiceUrl() {
    // The service URL comes back exactly as given, with nothing added for the API key, for both
    // routing tasks.
    assertEquals(URL, new RouteTask(URL, "key").getUri());
    assertEquals(URL, new ClosestFacilityTask(URL, "key").getUri());
  }
}
