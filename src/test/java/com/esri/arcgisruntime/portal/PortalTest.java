/*
 * Exercises a Portal and a PortalUser against a local HTTP server that replies with fixed JSON for
 * each path. Loading a portal without a credential fills its PortalInfo from the self reply and
 * leaves no user. Creating a folder sends a form-encoded POST and reads back the folder, while a
 * delete reply with success false fails the future with an IOException cause. Properties taken
 * before a user loads report the loaded values. Each load is awaited through a done-loading
 * listener that completes a future, with a ten-second limit.
 */
package com.esri.arcgisruntime.portal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.io.handler.LocalHttpServer;
import com.esri.arcgisruntime.loadable.LoadStatus;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javafx.beans.property.ReadOnlyStringProperty;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A portal on 127.0.0.1 through its public calls: loading reads its info, and a user's folders are created and
 * deleted.
 */
class PortalTest {

  /**
   * Opened once for all tests, with the self reply registered in setup, since each test builds a
   * Portal on this server.
   */
  private static LocalHttpServer sServer;

  @BeforeAll
  static void start() throws Exception {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
    sServer = new LocalHttpServer();
    sServer.reply("/portal/sharing/rest/portals/self", LocalHttpServer.Reply.json(
        "{\"id\":\"org1\",\"name\":\"Org\",\"portalName\":\"Local portal\",\"access\":\"public\"}"));
  }

  @AfterAll
  static void stop() {
    sServer.close();
  }

  @Test
  void aPortalLoadsAnonymouslyWithTheInfoItServes() throws Exception {
    Portal portal = new Portal(sServer.url("/portal"));
    // The future carries the load callback over to the test thread; the listener is added before
    // loadAsync, so the callback cannot be missed.
    CompletableFuture<Void> done = new CompletableFuture<>();
    portal.addDoneLoadingListener(() -> done.complete(null));

    portal.loadAsync();
    // Times out with a TimeoutException after ten seconds instead of hanging.
    done.get(10, TimeUnit.SECONDS);

    assertEquals(LoadStatus.LOADED, portal.getLoadStatus());
    assertEquals("org1", portal.getPortalInfo().getOrganizationId());
    assertEquals("Org", portal.getPortalInfo().getOrganizationName());
    assertEquals("Local portal", portal.getPortalInfo().getPortalName());
    // no credential, so no user is asked for
    assertNull(portal.getUser());
  }

  @Test
  void aFolderIsCreatedWithItsTitleAndARefusedDeleteFails() throws Exception {
    // The create path is kept so the test can look up what the server received for it.
    String path = "/portal/sharing/rest/content/users/jdoe/createFolder";
    sServer.reply(path, LocalHttpServer.Reply.json(
        "{\"success\":true,\"folder\":{\"username\":\"jdoe\",\"id\":\"f1\",\"title\":\"Maps and more\"}}"));
    sServer.reply("/portal/sharing/rest/content/users/jdoe/f1/delete", LocalHttpServer.Reply.json("{\"success\":false}"));
    // The user is built on a portal that is never loaded.
    PortalUser user = new PortalUser(new Portal(sServer.url("/portal")), "jdoe");

    PortalFolder folder = user.createFolderAsync("Maps and more").get(10, TimeUnit.SECONDS);

    assertEquals("f1", folder.getFolderId());
    assertEquals("jdoe", folder.getUsername());
    LocalHttpServer.Received received = sServer.received(path);
    assertEquals("POST", received.method());
    // The title is form-encoded in the body after f=json, with spaces as +.
    assertEquals("f=json&title=Maps+and+more", received.body());
    // The delete reply reports success false, which surfaces as an ExecutionException wrapping an
    // IOException.
    ExecutionException refused = assertThrows(ExecutionException.class,
        () -> user.deleteFolderAsync(folder).get(10, TimeUnit.SECONDS));
    assertInstanceOf(IOException.class, refused.getCause());
  }

  @Test
  void aUserIdPropertyTakenBeforeLoadingShowsTheLoadedValues() throws Exception {
    sServer.reply("/portal/sharing/rest/community/users/asmith", LocalHttpServer.Reply.json(
        "{\"username\":\"asmith\",\"id\":\"u7\",\"availableCredits\":40.5}"));
    PortalUser user = new PortalUser(new Portal(sServer.url("/portal")), "asmith");
    // The property is taken before loading, so the load must update it after the fact.
    ReadOnlyStringProperty userId = user.userIdProperty();
    // Asking for the credits property early as well checks that a second property also follows the
    // load.
    user.availableCreditsProperty();
    CompletableFuture<Void> done = new CompletableFuture<>();
    // The listener is added before loadAsync, so a load that finishes quickly still completes the
    // future.
    user.addDoneLoadingListener(() -> done.complete(null));

    user.loadAsync();
    done.get(10, TimeUnit.SECONDS);

    assertEquals(LoadStatus.LOADED, user.getLoadStatus());
    assertEquals("u7", userId.get());
    assertEquals("u7", user.getUserId());
    assertEquals(40.5, user.getAvailableCredits());
  }
}
