package com.esri.arcgisruntime.internal.io.handler.request.portal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.io.handler.LocalHttpServer;
import com.esri.arcgisruntime.portal.Portal;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Creating and deleting folders of a user's content on a portal on 127.0.0.1.
 */
class PortalFolderRequestTest {

  private static LocalHttpServer sServer;
  private static Portal sPortal;

  @BeforeAll
  static void start() throws Exception {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
    sServer = new LocalHttpServer();
    sPortal = new Portal(sServer.url("/portal"));
  }

  @AfterAll
  static void stop() {
    sServer.close();
  }

  @Test
  void aFolderIsCreatedWithItsTitleAndReadBack() throws Exception {
    String path = "/portal/sharing/rest/content/users/jdoe/createFolder";
    sServer.reply(path, LocalHttpServer.Reply.json(
        "{\"success\":true,\"folder\":{\"username\":\"jdoe\",\"id\":\"f1\",\"title\":\"Maps and more\"}}"));

    PortalFolderCreateDeleteResult result = new PortalFolderCreateRequest(sPortal, "jdoe", "Maps and more").execute();

    assertTrue(result.isSuccess());
    assertEquals("f1", result.getPortalFolder().getFolderId());
    assertEquals("jdoe", result.getPortalFolder().getUsername());
    LocalHttpServer.Received received = sServer.received(path);
    assertEquals("POST", received.method());
    assertEquals("f=json&title=Maps+and+more", received.body());
  }

  @Test
  void aRefusedDeleteReadsAsNoSuccess() throws Exception {
    sServer.reply("/portal/sharing/rest/content/users/jdoe/f1/delete", LocalHttpServer.Reply.json("{\"success\":false}"));

    assertFalse(new PortalFolderDeleteRequest(sPortal, "jdoe", "f1").execute().isSuccess());
  }
}
