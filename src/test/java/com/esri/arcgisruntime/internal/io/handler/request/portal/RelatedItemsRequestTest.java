/*
 * Runs a RelatedItemsRequest against LocalHttpServer, which serves an empty related-items list at
 * the item's path and records the request, then checks how relationships and direction appear in
 * the raw query.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.io.handler.LocalHttpServer;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItemRelationship;
import com.esri.arcgisruntime.portal.PortalItemRelationshipDirection;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Related items of a portal item asked of a portal on 127.0.0.1.
 */
class RelatedItemsRequestTest {

  @Test
  void severalRelationshipsAreSentUnderTheOneRelationshipTypeParameter() throws Exception {
    // The runtime is initialized before the Portal is built.
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
    try (LocalHttpServer server = new LocalHttpServer()) {
      String path = "/portal/sharing/rest/content/items/i1/relatedItems";
      // The reply must be set for the exact path the request builds under the portal URL;
      // LocalHttpServer answers any other path with 404.
      server.reply(path, LocalHttpServer.Reply.json("{\"total\":0,\"relatedItems\":[]}"));

      new RelatedItemsRequest(new Portal(server.url("/portal")), "i1",
          List.of(PortalItemRelationship.MAP_TO_SERVICE, PortalItemRelationship.SERVICE_TO_DATA),
          PortalItemRelationshipDirection.FORWARD).execute();

      // Both relationships share one relationshipType value joined by a comma, which appears as
      // %2C in the raw query, and FORWARD is sent as forward.
      assertEquals("f=json&relationshipType=Map2Service%2CService2Data&direction=forward",
          server.received(path).query());
    }
  }
}
