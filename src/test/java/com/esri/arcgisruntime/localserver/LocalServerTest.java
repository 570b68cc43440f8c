/*
 * Exercises the LocalServer singleton, its list of services, and the start parameters of
 * LocalMapService, without a working server process behind them. LocalServer.INSTANCE is shared by
 * every test, so tests set the install path again, and several restore the temp data path or clear
 * mServicesList when they finish. Some tests reach non-public members to put the server into the
 * state a real start would produce: handleStartUpMessage through reflection, mServicesList,
 * mServerMessageListener and ServerMessageListener. Start attempts end FAILED, and the tests check
 * the status sequence, the error code and the Java cause recorded on the server.
 */
package com.esri.arcgisruntime.localserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.io.handler.request.BaseRequest;
import com.esri.arcgisruntime.internal.jni.CoreErrorType;
import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Local Server on the stand-ins: the native core (which gives no licence token) and the server program
 * in stubs/localserver200.1.
 */
class LocalServerTest {

  /**
   * A relative path, resolved against the working directory. The install path test expects
   * getInstallPath to report it as an absolute path.
   */
  private static final String STAND_IN_SERVER = "stubs/localserver200.1";

  @BeforeAll
  static void initialize() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  void startOnTheStandInEndsFailedAtTheLicenceToken() throws Exception {
    // The singleton keeps its state across tests, so the install path is set here rather than
    // taken from an earlier test.
    LocalServer server = LocalServer.INSTANCE;
    server.setInstallPath(STAND_IN_SERVER);
    List<LocalServerStatus> statuses = new CopyOnWriteArrayList<>();
    // A CopyOnWriteArrayList, because status changes may be reported from the thread that runs the
    // start rather than from the test thread.
    LocalServer.StatusChangedListener listener = e -> statuses.add(e.getNewStatus());
    server.addStatusChangedListener(listener);

    // The timed get waits for the start to finish. In this test it returns without throwing even
    // though the start fails, so the failure is read back from the status and the error.
    server.startAsync().get(30, TimeUnit.SECONDS);
    server.removeStatusChangedListener(listener);

    // The stand-in core generates no token, so the start fails where the token is handed to the server.
    assertEquals(List.of(LocalServerStatus.STARTING, LocalServerStatus.FAILED), statuses);
    assertEquals(LocalServerStatus.FAILED, server.getStatus());
    // The error code is compared as the integer value of the core enum. The failure keeps its Java
    // cause, and no URL is published for a server that never started.
    assertEquals(CoreErrorType.LOCALSERVERSERVERFAILEDTOSTART.getValue(), server.getError().getErrorCode());
    assertInstanceOf(NullPointerException.class, server.getError().getCause());
    assertEquals(null, server.getUrl());
  }

  @Test
  void startEndsFailedWhenTheDefaultAppDataFolderCannotBeMade(@TempDir Path temp) throws Exception {
    LocalServer server = LocalServer.INSTANCE;
    server.setInstallPath(STAND_IN_SERVER);
    // The current temp data path is saved so it can be restored, since later tests share the
    // singleton.
    String systemTemp = server.getTempDataPath();
    // A file stands where the default app data folder is to be made.
    Files.createFile(temp.resolve("ArcGISRuntime"));
    server.setTempDataPath(temp.toString());

    server.startAsync().get(30, TimeUnit.SECONDS);
    // Restored before the assertions run, so a failing assertion below does not leave the
    // temporary folder configured.
    server.setTempDataPath(systemTemp);

    assertEquals(LocalServerStatus.FAILED, server.getStatus());
    assertEquals(CoreErrorType.LOCALSERVERSERVERFAILEDTOSTART.getValue(), server.getError().getErrorCode());
    // Making the folder where a file already stands raises FileAlreadyExistsException, and that
    // exception is kept as the cause.
    assertInstanceOf(FileAlreadyExistsException.class, server.getError().getCause());
  }

  @Test
  void refusedShutdownLeavesTheServerFailedAndStartable() throws Exception {
    LocalServer server = LocalServer.INSTANCE;
    server.setInstallPath(STAND_IN_SERVER);
    int port;
    // Binds an ephemeral loopback port and closes it straight away. This leaves a port number on
    // which nothing is listening, so connections to it are most likely refused.
    try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
      port = closed.getLocalPort();
    }
    // The server reports that it listens on a port that then refuses the shutdown request.
    Method startUpMessage = LocalServer.class.getDeclaredMethod("handleStartUpMessage", String.class);
    startUpMessage.setAccessible(true);
    // handleStartUpMessage is reached through reflection. The line has the form of the server's
    // listening message, and handling it marks the server STARTED with the URL it names.
    startUpMessage.invoke(server, "Message : Server listening on : http://127.0.0.1:" + port + "/arcgis");
    assertEquals(LocalServerStatus.STARTED, server.getStatus());

    // Stopping sends a request to the closed port. The resulting ConnectException comes back as
    // the cause of the future's ExecutionException.
    ExecutionException e = assertThrows(ExecutionException.class, () -> server.stopAsync().get(30, TimeUnit.SECONDS));
    assertInstanceOf(ConnectException.class, e.getCause());
    assertEquals(LocalServerStatus.FAILED, server.getStatus());
    assertEquals(CoreErrorType.LOCALSERVERSERVERFAILED.getValue(), server.getError().getErrorCode());
    assertEquals(null, server.getUrl());
    // After the failure, the URL is cleared both on the server and in the local server URL that
    // BaseRequest keeps.
    assertEquals(null, BaseRequest.getLocalServerUrl());

    // A new start is taken and ends at the licence token like any other on the stand-in.
    server.startAsync().get(30, TimeUnit.SECONDS);
    // The refused shutdown did not block a new start.
    assertInstanceOf(NullPointerException.class, server.getError().getCause());
  }

  @Test
  void installPathSearchNeedsTheServerUnder64Bin(@TempDir Path emptyFolder) {
    LocalServer server = LocalServer.INSTANCE;
    server.setInstallPath(STAND_IN_SERVER);
    // The configured folder holds the server program where the search looks, so the check passes
    // and the stored path becomes absolute.
    assertTrue(server.checkInstallValid());
    assertEquals(Paths.get(STAND_IN_SERVER).toAbsolutePath().toString(), server.getInstallPath());

    server.setInstallPath(emptyFolder.toString());
    assertFalse(server.checkInstallValid());
    // With an empty folder the check fails. startAsync then throws directly, instead of returning
    // a failed future, with a message that names the folder.
    RuntimeException e = assertThrows(RuntimeException.class, server::startAsync);
    assertEquals("Could not find local server in " + emptyFolder, e.getMessage());
  }

  @Test
  void serviceErrorMessagesMarkTheirServicesFailed() throws Exception {
    LocalServer server = LocalServer.INSTANCE;
    LocalMapService roads = new LocalMapService("data/roads.mpk");
    LocalMapService parcels = new LocalMapService("data/parcels.mpk");
    LocalMapService rivers = new LocalMapService("data/rivers.mpk");
    // The services go straight into the backing mServicesList, so no start request is made for
    // them.
    server.mServicesList.addAll(roads, parcels, rivers);
    List<LocalService> removed = new CopyOnWriteArrayList<>();
    // Only removals are collected. The services that the messages mark as failed are taken out of
    // the list.
    server.getServices().addListChangedListener(e -> {
      if (e.getAction() == ListChangedEvent.Action.REMOVED) {
        removed.addAll(e.getItems());
      }
    });

    // One plain message, one URL-encoded, and one that is not JSON and is only printed.
    String output = String.join("\n",
        "!message:socexit:{\"name\":\"roads.mpk\",\"error\":\"Service terminated\"}",
        "MessageEncoded : " + URLEncoder.encode(
            "!message:socexit:{\"name\":\"parcels.mpk\",\"error\":\"Out of memory\"}", StandardCharsets.UTF_8),
        "!message:socexit:no payload");
    // The reader ends after three lines. join waits up to ten seconds for the listener thread to
    // work through them.
    Thread listener = new Thread(new LocalServer.ServerMessageListener(server, new BufferedReader(new StringReader(output))));
    server.mServerMessageListener = listener;
    listener.start();
    listener.join(10_000);

    assertEquals(LocalServerStatus.FAILED, roads.getStatus());
    // Services are matched by package file name, so roads.mpk in the message matches the service
    // made from data/roads.mpk. The message's error text is stored with a full stop appended.
    assertEquals("Service terminated.", roads.getError().getMessage());
    assertEquals(CoreErrorType.LOCALSERVERSERVICETERMINATEDUNEXPECTEDLY.getValue(), roads.getError().getErrorCode());
    // The URL-encoded line is decoded first and is then handled like the plain one.
    assertEquals(LocalServerStatus.FAILED, parcels.getStatus());
    assertEquals("Out of memory.", parcels.getError().getMessage());
    // rivers gets no message, and the line without a JSON payload changes nothing, so rivers stays
    // STOPPED and stays listed.
    assertEquals(LocalServerStatus.STOPPED, rivers.getStatus());
    assertEquals(List.of(rivers), server.getServices());
    // Removals arrive in the order of the messages.
    assertEquals(List.of(roads, parcels), removed);
    // Cleared so that the shared singleton carries no services into later tests.
    server.mServicesList.clear();
  }

  @Test
  void serviceListEventsCarryOnlyTheirOwnServices() {
    LocalServer server = LocalServer.INSTANCE;
    LocalMapService rivers = new LocalMapService("data/rivers.mpk");
    LocalMapService roads = new LocalMapService("data/roads.mpk");
    server.mServicesList.add(rivers);
    List<LocalService> added = new CopyOnWriteArrayList<>();
    List<LocalService> removed = new CopyOnWriteArrayList<>();
    // A single listener sorts each event's items by action, into added or removed.
    ListChangedListener<LocalService> listener = e -> (e.getAction() == ListChangedEvent.Action.ADDED ? added : removed)
        .addAll(e.getItems());
    server.getServices().addListChangedListener(listener);

    // A replacement is one change that both adds and removes.
    server.getServices().setAll(roads);
    // The listener is removed before the backing list is cleared, so the clear is not recorded.
    server.getServices().removeListChangedListener(listener);
    server.mServicesList.clear();

    assertEquals(List.of(roads), added);
    assertEquals(List.of(rivers), removed);
  }

  @Test
  void serviceListTakesSingleElementChanges() {
    LocalServer server = LocalServer.INSTANCE;
    LocalMapService rivers = new LocalMapService("data/rivers.mpk");
    LocalMapService roads = new LocalMapService("data/roads.mpk");

    // Single-element add and set on the public list reach the backing mServicesList, and set
    // replaces index 0 in place.
    server.getServices().add(rivers);
    server.getServices().set(0, roads);
    assertEquals(List.of(roads), server.mServicesList);
    // clear on the public list empties the backing list, which leaves the singleton empty for
    // other tests.
    server.getServices().clear();
    assertTrue(server.mServicesList.isEmpty());
  }

  @Test
  void mapServiceHandsItsPackageAndDynamicWorkspacesToTheStartRequest(@TempDir Path data) throws Exception {
    Path rasters = Files.createDirectory(data.resolve("rasters"));
    // The space in the file name shows the URL encoding. roads map.mpk becomes roads+map.mpk in
    // name, and the full path is encoded the same way in filePath.
    LocalMapService service = new LocalMapService(data.resolve("roads map.mpk").toString());
    service.setDynamicWorkspaces(List.of(new RasterWorkspace("rasters", rasters.toString())));

    Map<String, String> parameters = service.getParameters();
    assertEquals("roads+map.mpk", parameters.get("name"));
    assertEquals(URLEncoder.encode(data.resolve("roads map.mpk").toString(), StandardCharsets.UTF_8),
        parameters.get("filePath"));
    assertEquals("json", parameters.get("f"));
    // Only the connection string of a workspace is sent, not its folder path.
    JsonArray workspaces = JsonParser.parseString(
        URLDecoder.decode(parameters.get("dynamicWorkspaces"), StandardCharsets.UTF_8)).getAsJsonArray();
    JsonObject workspace = workspaces.get(0).getAsJsonObject();
    assertEquals("rasters", workspace.get("id").getAsString());
    assertEquals("RASTER_DIRECTORY", workspace.get("workspaceType").getAsString());
    // The connection string is DATABASE= followed by the raster folder's path.
    assertEquals("DATABASE=" + rasters, workspace.get("workspaceConnection").getAsString());
    assertFalse(workspace.has("folderPath"));

    // Workspaces are only set on a stopped service.
    service.setStatus(LocalServerStatus.STARTING, null, null);
    // Once the status is STARTING, the setter throws IllegalStateException even for an empty list.
    assertThrows(IllegalStateException.class, () -> service.setDynamicWorkspaces(List.of()));
  }
}
