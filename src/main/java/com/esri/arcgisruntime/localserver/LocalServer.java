package com.esri.arcgisruntime.localserver;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.io.handler.request.BaseRequest;
import com.esri.arcgisruntime.internal.jni.CoreArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreErrorType;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.util.ListenableList;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.EventListener;
import java.util.EventObject;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.application.Platform;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

import app.reflect.adapter.LocalServerAdapterFactory;

/** Class for managing and running a local server. */

public enum LocalServer {

  /**
   * Enum singleton, so the constructor below runs once per JVM, and the native initialization and
   * process ID are fixed for the life of the application.
   */
  INSTANCE;

  private LocalServerStatus mStatus = LocalServerStatus.STOPPED;
  private ArcGISRuntimeException mError = null;
  private String mInstallPath;
  private String mTempDataPath;
  private String mAppDataPath;
  private boolean mFilterWebContent = true;
  private final long mProcessId;
  private Process mServerProcess;
  private String mUrl;
  private String mShutdownUrl;

  final ObservableList<LocalService> mServicesList = FXCollections.observableList(new ArrayList<>());

  private final ListenableServicesList mListenableServicesList =
    new ListenableServicesList(mServicesList);

  private static final String MAJOR_VERSION = "200";
  private static final String MINOR_VERSION = "1";

  private static final String SERVER_FOLDER = "localserver" + MAJOR_VERSION + "." + MINOR_VERSION;
  private static final String SERVER_ENV_VARIABLE = "RUNTIMELOCALSERVER_" + MAJOR_VERSION + "_" + MINOR_VERSION;
  private static final String SERVER_STOPPED_OR_FAILED = "Cannot %s if the server is not in STOPPED or FAILED state";
  private static final String UNEXPECTED_SERVER_MESSAGE = "Unexpected message from server: ";
  private final static String MESSAGE_ENCODED_TAG = "MessageEncoded : ";

  private final static String MESSAGE_TAG = "Message : ";

  private static final Path EXE_FOLDER = Paths.get("64", "bin");

  private final List<StatusChangedListenerRunner> mStatusChangedRunners = new CopyOnWriteArrayList<>();

  volatile Thread mServerMessageListener;

  private static final Object sStatusLock = new Object();

  private ListenableFutureTask<Void> mStartFutureTask;
  private ListenableFutureTask<Void> mStopFutureTask;

  LocalServer() {
    // ensure native library is initialized
    ArcGISRuntimeEnvironment.initialize();

    // get the process ID for the current process
    mProcessId = ArcGISRuntimeEnvironment.getProcessId();
    // The temp path defaults to the JVM temp directory. setTempDataPath rejects null, so it is set
    // unless that system property is missing.
    mTempDataPath = System.getProperty("java.io.tmpdir");
  }

  /**
   * Set Path to the folder structure (named for example "localserver200.1") containing ArcGISRuntime resource files.
   *
   * @param path path to installation, or null to unset
   */
  public final void setInstallPath(String path) {
    // Configuration is read only when the start task builds the command line, so changes are
    // refused unless the server is STOPPED or FAILED.
    checkStoppedOrFailed("set the install path");
    if (path != null) {
      if (path.isEmpty()) {
        throw new IllegalArgumentException(String.format("Parameter %s must not be empty", "path"));
      }
      // The path is made absolute against the current working directory now, not at start, and
      // ".." segments are removed. For example, "data/../ls" run from /home/u becomes /home/u/ls.
      // Whether the path exists is not checked here.
      mInstallPath = makeAbsolutePath(path);
    } else {
      mInstallPath = null;
    }
  }

  /**
   * Get the Path to the folder structure (named for example "localserver200.1") containing ArcGISRuntime resource
   * files.
   *
   * @return install path
   */
  public final String getInstallPath() {
    return mInstallPath;
  }

  /**
   * Set the path to the folder that will be used to store temporary data. Default directory is the system temp
   * directory. To check for the default system temp directory, check the Javadoc for {@link
   * System#getProperty(String)}, using property name "java.io.tmpdir".
   *
   * @param path the temporary data path
   */
  public final void setTempDataPath(String path) {
    checkStoppedOrFailed("set the temp data path");
    Check.throwIfNullOrEmpty(path, "path");
    Path dir = Paths.get(makeAbsolutePath(path));
    throwIfNotDirectory(dir);
    mTempDataPath = dir.toString();
  }

  /**
   * Get the path to the folder that will be used to store temporary data. To check for the default system temp
   * directory, check the Javadoc for {@link System#getProperty(String)}, using property name "java.io.tmpdir".
   *
   * @return the temporary data path
   */
  public final String getTempDataPath() {
    return mTempDataPath;
  }

  /**
   * Set the path to the folder that will be used to store application data.
   *
   * @param path the application data path
   */
  public final void setAppDataPath(String path) {
    checkStoppedOrFailed("set the app data path");
    Check.throwIfNullOrEmpty(path, "path");
    Path dir = Paths.get(makeAbsolutePath(path));
    throwIfNotDirectory(dir);
    mAppDataPath = dir.toString();
  }

  /**
   * Get the path to the folder that will be used to store application data.
   *
   * @return the application data path
   */
  public final String getAppDataPath() {
    return mAppDataPath;
  }

  /**
   * @return the base url of the local server if startup was successful
   */
  public final String getUrl() {
    return mUrl;
  }

  /**
   * Sets whether the local server filters web content. When false, the server is started with XSS prevention
   * disabled.
   *
   * @param enable true for the local server to filter web content, false otherwise. The default is true.
   */
  public final void setFilterWebContent(boolean enable) {
    checkStoppedOrFailed("enable filtering web content");
    mFilterWebContent = enable;
  }

  /**
   * @return true when the local server filters web content
   */
  public final boolean isFilterWebContent() {
    return mFilterWebContent;
  }

  /**
   * Gets the error in the failed state if there is one.
   *
   * @return the error
   */
  public final ArcGISRuntimeException getError() {
    return mError;
  }

  /**
   * Gets the status of the local server.
   *
   * @return the status
   */
  public final LocalServerStatus getStatus() {
    return mStatus;
  }

  /**
   * The status and error change together under the lock. Listeners run after the lock is released,
   * on the calling thread.
   */
  private void setStatus(LocalServerStatus newStatus, String errorDescription, Throwable cause, CoreErrorType error) {
    synchronized (sStatusLock) {
      mStatus = newStatus;

      // Clearing the start task on FAILED lets a later startAsync submit a new task instead of
      // returning the failed one. Any other status clears the stored error.
      if (newStatus == LocalServerStatus.FAILED) {
        int errorType = CoreErrorType.UNKNOWN.getValue();
        if (error != null) {
          errorType = error.getValue();
        }
        mError = new ArcGISRuntimeException(errorType, ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
          errorDescription, "", cause);
        mStartFutureTask = null;
      } else {
        mError = null;
      }
    }
    if (!mStatusChangedRunners.isEmpty()) {
      StatusChangedEvent event = new StatusChangedEvent(this, newStatus);
      mStatusChangedRunners.forEach(r -> r.run(event));
    }
  }

  /**
   * Checks if a valid local server installation exists in one of the possible locations:
   * <ul>
   *   <li>A directory specified by calling {@link #setInstallPath(String)}.</li>
   *   <li>The directory from which ArcGIS Runtime is being run.</li>
   *   <li>A directory specified by an environment variable {@code RUNTIMELOCALSERVER_200_1}.</li>
   * </ul>
   *
   * @return true if an install of local server is found in the specified locations
   */
  public final boolean checkInstallValid() {
    Optional<String> path;
    if (mInstallPath != null) {
      // check the configured install path
      path = containsServer(Paths.get(mInstallPath));
    } else {
      // check the default deployment location
      path = containsServer(executingDirectory().resolve(SERVER_FOLDER));
      // The environment variable is consulted only when no install path is set and the default
      // location holds no server.
      if (path.isEmpty()) {
        // check if the environment specifies a local server location
        String envServerLocation = System.getenv(SERVER_ENV_VARIABLE);
        if (envServerLocation != null) {
          path = containsServer(Paths.get(envServerLocation));
        }
      }
    }
    // A found location is stored as the install path, so later checks only look there.
    path.ifPresent(s -> mInstallPath = s);

    return path.isPresent();
  }

  /**
   * Starts the local server asynchronously.
   *
   * @return a future representing the start operation
   */
  public final ListenableFuture<Void> startAsync() {

    // A missing installation throws on the caller's thread rather than failing the returned
    // future.
    if (!checkInstallValid()) {
      if (mInstallPath != null) {
        throw new RuntimeException("Could not find local server in " + mInstallPath);
      } else {
        throw new RuntimeException(
          "Could not find local server in any of:" + System.lineSeparator() +
          "- A directory specified by calling LocalServer.INSTANCE.setInstallPath()" + System.lineSeparator() +
          "- The current directory " + executingDirectory() + System.lineSeparator() +
          "- A location specified by the environment variable " + SERVER_ENV_VARIABLE + System.lineSeparator()
        );
      }
    }

    synchronized (sStatusLock) {
      // While a start task exists, repeated calls return the same future, even after the server is
      // STARTED. The task is cleared only by FAILED or by stopAsync.
      if (mStartFutureTask == null) {
        if (getStatus() == LocalServerStatus.STOPPED || getStatus() == LocalServerStatus.FAILED) {
          setStatus(LocalServerStatus.STARTING, null, null, null);
          mStopFutureTask = null;
          mStartFutureTask = createAndSubmitStartTask();
        } else {
          throw new IllegalStateException("Server can only be started when in the STOPPED or FAILED state");
        }
      }
      // Read under the lock: a start that fails at once clears the field as soon as the lock is free.
      return mStartFutureTask;
    }
  }

  /**
   * Stops the local server asynchronously. Sets all services to stopped state.
   *
   * @return a future
   */
  public final ListenableFuture<Void> stopAsync() {
    synchronized (sStatusLock) {
      if (mStopFutureTask == null) {
        // Same pattern as startAsync: a pending stop future is returned again. Otherwise the
        // server must be STARTED.
        if (getStatus() == LocalServerStatus.STARTED) {
          setStatus(LocalServerStatus.STOPPING, null, null, null);
          mServicesList.forEach(s -> s.setStatus(LocalServerStatus.STOPPING, null, null));

          mStartFutureTask = null;
          mStopFutureTask = createAndSubmitStopTask();
        } else {
          throw new IllegalStateException("Server can only be stopped when in the STARTED state");
        }
      }
    }

    return mStopFutureTask;
  }

  /**
   * Adds a listener that will be notified of status changed events.
   * @param statusChangedListener the listener
   */
  public final void addStatusChangedListener(StatusChangedListener statusChangedListener) {
    Check.throwIfNull(statusChangedListener, "listener");
    StatusChangedListenerRunner runner = new StatusChangedListenerRunner(statusChangedListener);
    mStatusChangedRunners.add(runner);
  }

  /**
   * Removes a listener that will be notified of status changed events.
   * @param statusChangedListener the listener
   * @return true if the listener was removed
   */
  public final boolean removeStatusChangedListener(StatusChangedListener statusChangedListener) {
    Check.throwIfNull(statusChangedListener, "listener");
    // Matches by identity and removes every runner for that listener if it was added more than
    // once.
    return mStatusChangedRunners.removeIf(runner -> runner.getStatusChangedListener() == statusChangedListener);
  }

  /**
   * Get the local services.
   *
   * @return the service list
   */
  public final ListenableList<LocalService> getServices() {
    return mListenableServicesList;
  }

  final void addService(LocalService service) {
    Check.throwIfNull(service, "service");

    synchronized (mServicesList) {
      if (mServicesList.contains(service)) {
        throw new IllegalArgumentException("Service already exists");
      }
      // check if the name already exists in the list
      int i = 0;
      String defaultName = service.getName();
      // Names are compared ignoring case, and the counter is appended to the original name. For
      // example, "Map" with "Map" and "map1" present tries "Map1", which clashes with "map1", then
      // settles on "Map2".
      while (mServicesList.stream().anyMatch(s -> s.getName().equalsIgnoreCase(service.getName()))) {
        ++i;
        String tempName = defaultName + i;
        service.setName(tempName);
      }
      mServicesList.add(service);
    }
  }

  final void removeService(LocalService service) {
    Check.throwIfNull(service, "service");
    synchronized (mServicesList) {
      mServicesList.remove(service);
    }
  }

  private ListenableFutureTask<Void> createAndSubmitStartTask() {
    final Callable<Void> startTask = () -> {
      // Local server is only available on Windows and Linux
      if (ArcGISRuntimeEnvironment.isOsx()) {
        setStatus(LocalServerStatus.FAILED, "Local server is not supported on OSX", null,
          CoreErrorType.LOCALSERVERSERVERFAILEDTOSTART);
        return null;
      }
      List<String> command = new ArrayList<>();
      Path runtimeLocalServerDir = Paths.get(mInstallPath);
      Path subDirectory = runtimeLocalServerDir.resolve(EXE_FOLDER);
      // Build the command line arguments
      if (ArcGISRuntimeEnvironment.isLinux()) {
        String exePath = subDirectory.resolve("runtimeLauncher").toString();
        command.add(exePath);
        command.add("OnLinux=");
      } else {
        String exePath = subDirectory.resolve("RuntimeLocalServer.exe").toString();
        command.add(exePath);
      }
      // Arguments take the form key=value. Flags such as "OnLinux=" and "xssPreventionDisabled="
      // carry an empty value.
      command.add("appPid=" + mProcessId);

      if(mTempDataPath != null) {
        String encodedTempDataPath = base64EncodePath(mTempDataPath);
        command.add("DataDir=" + encodedTempDataPath);
      }
      if (mAppDataPath != null) {
        String encodedAppDataPath = base64EncodePath(mAppDataPath);
        command.add("appStateDir=" + encodedAppDataPath);
      } else {
        // Default appDataPath to <tempDataPath>/ArcGISRuntime if not specified,
        Path path = Paths.get(mTempDataPath, "ArcGISRuntime");
        if (!Files.isDirectory(path)) {
          try {
            Files.createDirectory(path);
          } catch (IOException e) {
            setStatus(LocalServerStatus.FAILED, "Check getCause() for further error information.", e,
              CoreErrorType.LOCALSERVERSERVERFAILEDTOSTART);
            return null;
          }
        }

        String encodedPath = base64EncodePath(path.toString());
        command.add("appStateDir=" + encodedPath);
      }
      if (!mFilterWebContent) {
        command.add("xssPreventionDisabled=");
      }
      // Creating ProcessBuilder instance.
      ProcessBuilder processBuilder = new ProcessBuilder(command);
      // stderr is merged into stdout so the single reader below sees error lines too.
      processBuilder.redirectErrorStream(true);

      // Setting the directory to the runtime's directory.
      processBuilder.directory(subDirectory.toFile());
      BufferedOutputStream stdin = null;
      try {
        mServerProcess = processBuilder.start();
        stdin = new BufferedOutputStream(mServerProcess.getOutputStream());

        // The token is sent as one newline-terminated line using the platform default charset, and
        // stdin is closed after it.
        String token = CoreArcGISRuntimeEnvironment.getLicense().generateLocalServerToken();
        // Write token to stdin
        stdin.write(token.getBytes());
        stdin.write('\n');
        try {
          stdin.close();
        } catch (IOException e) {
          e.printStackTrace();
        }

        // Reading all Messages from server.
        BufferedReader reader = new BufferedReader(new InputStreamReader(mServerProcess.getInputStream()));
        String line;
        // Reading stops at the first line that yields STARTED or FAILED. If the output ends first,
        // the start has failed.
        while ((line = reader.readLine()) != null) {
          handleStartUpMessage(line);
          if (getStatus() == LocalServerStatus.STARTED || getStatus() == LocalServerStatus.FAILED) {
            break;
          }
        }
        if (getStatus() == LocalServerStatus.STARTING) {
          setStatus(LocalServerStatus.FAILED, "Server output ended before the server reported its startup", null,
            CoreErrorType.LOCALSERVERSERVERFAILEDTOSTART);
        }
        // Set up reading of all server messages
        mServerMessageListener = new Thread(new ServerMessageListener(this, reader));
        mServerMessageListener.setDaemon(true);
        mServerMessageListener.start();
      } catch (Exception e) {
        // Any exception, including an I/O failure while launching, becomes FAILED with the
        // exception as cause. The future itself still completes normally.
        setStatus(LocalServerStatus.FAILED, "Check getCause() for further error information.", e,
          CoreErrorType.LOCALSERVERSERVERFAILEDTOSTART);
      } finally {
        if (stdin != null) {
          stdin.close();
        }
      }
      return null;
    };
    ListenableFutureTask<Void> futureTask = new ListenableFutureTask<>(startTask);
    // The future completes when the startup messages have been handled, not when the server
    // process exits.
    ThreadPools.getDefaultExecutorService().submit(futureTask);
    return futureTask;
  }

  private String base64EncodePath(String path) {
    Check.throwIfNullOrEmpty(path, "path");

    String pathToBase64Encode = path;
    // On Linux the path is prefixed before encoding. For example, "/tmp" becomes "Z:/tmp", which
    // encodes to "WjovdG1w".
    if (ArcGISRuntimeEnvironment.isLinux()) {
      // Prefix the path with a drive letter on Linux
      pathToBase64Encode = "Z:" + pathToBase64Encode;
    }
    Base64.Encoder encoder = Base64.getEncoder();
    return encoder.encodeToString(pathToBase64Encode.getBytes(StandardCharsets.UTF_8));
  }

  final String decodeMessage(String message) {
    // Only the text between the first and second ": " is decoded, and "+" decodes to a space. For
    // example, "MessageEncoded : Server%20ready" gives "Server ready". A line without ": " throws
    // ArrayIndexOutOfBoundsException, which handleStartUpMessage catches.
    String[] parts = message.split(": ");
    String encodedText = parts[1];
    return URLDecoder.decode(encodedText, StandardCharsets.UTF_8);
  }

  private ListenableFutureTask<Void> createAndSubmitStopTask() {
    final Callable<Void> stopTask = () -> {
      mServerMessageListener = null;

      // Send a POST request to /admin/shutdown
      // Use the url set at the start of the server process
      URL url = new URL(mShutdownUrl);
      HttpURLConnection con = (HttpURLConnection) url.openConnection();
      con.setRequestMethod("POST");

      // A failed request leaves the server FAILED, without its URL, so that it can be started again.
      try {
        con.connect();

        // The response body is not used. Opening and closing the stream completes the request, and
        // waitFor then blocks until the server process exits.
        InputStream responseStream = con.getInputStream();
        responseStream.close();
        mServerProcess.waitFor();
      } catch (IOException e) {
        mUrl = null;
        BaseRequest.setLocalServerUrl(null);
        setStatus(LocalServerStatus.FAILED, "Check getCause() for further error information.", e,
          CoreErrorType.LOCALSERVERSERVERFAILED);
        throw e;
      }

      // Services are marked STOPPED before the list is cleared, so list listeners receive REMOVED
      // events for services already STOPPED.
      mServicesList.forEach(s -> s.setStatus(LocalServerStatus.STOPPED, null, null));
      mServicesList.clear();
      mUrl = null;
      // The shared local server URL is cleared before STOPPED is announced.
      BaseRequest.setLocalServerUrl(null);
      setStatus(LocalServerStatus.STOPPED, null, null, null);
      return null;
    };
    ListenableFutureTask<Void> futureTask = new ListenableFutureTask<>(stopTask);
    ThreadPools.getDefaultExecutorService().submit(futureTask);
    return futureTask;
  }

  private void handleStartUpMessage(String line) {
    // There are two types of messages that'll come through stdout from the server - URL encoded and normal text.

    String mutableLine = line;
    // Decoded lines are given the "Message : " prefix so the same checks below apply to both
    // message kinds. If decoding fails, the raw line is still checked.
    if (line.startsWith(MESSAGE_ENCODED_TAG)) {
      try {
        String decodedLine = decodeMessage(mutableLine);
        if (decodedLine.startsWith(MESSAGE_TAG)) {
          mutableLine = decodedLine;
        } else {
          mutableLine = MESSAGE_TAG + decodedLine;
        }
      } catch (Exception e) {
        System.err.println(UNEXPECTED_SERVER_MESSAGE + mutableLine);
      }
    }
    if (mutableLine.startsWith("Message : Server listening on :")) {
      // The URL runs from the last "http" to the end of the line. The shutdown URL is that value
      // with "/admin/shutdown?f=json" appended.
      int start = mutableLine.lastIndexOf("http");
      if (start != -1) {
        mUrl = mutableLine.substring(start);
        mShutdownUrl = mUrl + "/admin/shutdown?f=json";
        BaseRequest.setLocalServerUrl(mUrl);
        setStatus(LocalServerStatus.STARTED, null, null, null);
      }
    } else if (mutableLine.startsWith("Error") || mutableLine.contains("Server startup failed")
      || mutableLine.startsWith(MESSAGE_TAG + "Startup failed:")
      || mutableLine.contains("Attempt to use functionality that is not supported for the current license level")) {
      setStatus(LocalServerStatus.FAILED, mutableLine, null, CoreErrorType.LOCALSERVERSERVERFAILEDTOSTART);
    }
  }

  /**
   * Determines if a directory contains a local server.
   * @param runtimePath the directory
   * @return an optional containing the runtimePath if it contains a local server
   */
  private Optional<String> containsServer(Path runtimePath) {
    if (runtimePath == null || !Files.isDirectory(runtimePath)) {
      return Optional.empty();
    }
    // Detection always requires RuntimeLocalServer.exe under 64/bin, whatever the operating
    // system.
    Path executable = runtimePath.resolve(EXE_FOLDER).resolve("RuntimeLocalServer.exe");
    if (Files.exists(executable)) {
      return Optional.of(runtimePath.toAbsolutePath().toString());
    }
    return Optional.empty();
  }

  /**
   * Returns the parent folder of the program being run.
   *
   * @return the parent folder
   */
  private static Path executingDirectory() {
    String dir = System.getProperty("user.dir");
    // Any working directory whose text contains ".jar" is replaced by its parent.
    if (dir.contains(".jar")) {
      dir = new File(dir).getParent();
    }
    return Paths.get(dir);
  }

  private void checkStoppedOrFailed(String message) {
    LocalServerStatus status = getStatus();
    if (status != LocalServerStatus.STOPPED && status != LocalServerStatus.FAILED) {
      throw new IllegalStateException(String.format(SERVER_STOPPED_OR_FAILED, message));
    }
  }

  static String makeAbsolutePath(String path) {
    return Paths.get(path).toAbsolutePath().normalize().toString();
  }

  private static void throwIfNotDirectory(Path dir) {
    if (!Files.isDirectory(dir)) {
      throw new IllegalArgumentException("Parameter path (" + dir + ") is not a directory");
    }
  }

  /**
   * Raised when the local server's status changes; it carries only the new status.
   */
  public static final class StatusChangedEvent extends EventObject {

    private static final long serialVersionUID = 1L;
    private final LocalServerStatus mStatus;

    public StatusChangedEvent(Object source, LocalServerStatus newStatus) {
      // The source is the object that raised the event.
      super(source);
      mStatus = newStatus;
    }

    /**
     * Gets the local server status associated with this event.
     */
    public final LocalServerStatus getNewStatus() {
      return mStatus;
    }
  }

  /**
   * Receives server status changes through a runner that picks the calling thread.
   */
  public interface StatusChangedListener extends EventListener {

    void statusChanged(StatusChangedEvent loadStatusChangedEvent);
  }

  /**
   * Wraps a listener so it is called back on the JavaFX application thread when it was registered
   * from that thread.
   */
  static final class StatusChangedListenerRunner {

    private final boolean mInvokeOnJavaFxApplicationThread;
    private final StatusChangedListener mListener;

    StatusChangedListenerRunner(StatusChangedListener listener) {
      // The thread is recorded at registration, not when an event is raised.
      this.mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();
      this.mListener = listener;
    }

    final void run(StatusChangedEvent event) {
      // Events raised off the FX thread are queued with runLater, so they arrive later. Otherwise
      // the listener runs directly on the raising thread.
      if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
        Platform.runLater(() -> mListener.statusChanged(event));
      }
      else {
        mListener.statusChanged(event);
      }
    }

    final StatusChangedListener getStatusChangedListener() {
      return mListener;
    }
  }

  /**
   * Monitors output from local server and marks a service as failed in the case that it terminates unexpectedly
   * after it has started.
   */
  static class ServerMessageListener implements Runnable {

    final BufferedReader mIn;
    private final Gson mGson;
    final LocalServer localServer;

    ServerMessageListener(LocalServer localServer, BufferedReader in) {
      this.localServer = localServer;
      mGson = new GsonBuilder()
          .setFieldNamingStrategy(new JsonUtil.MFieldNamingStrategy())
          .registerTypeAdapterFactory(new LocalServerAdapterFactory())
          .create();
      mIn = in;
    }

    @Override
    public void run() {
      String inputLine;
      try {
        // Reading continues only while this thread is still the server's registered listener, so
        // replacing that reference ends this loop after its current line. A null line at end of
        // stream also ends it.
        while (Thread.currentThread() == localServer.mServerMessageListener && (inputLine = mIn.readLine()) != null) {
          // Encoded lines are decoded first so the decoded text can match the socexit prefix below.
          // If decoding throws, the raw line is reported and still checked against that prefix.
          if (inputLine.startsWith("MessageEncoded : ")) {
            try {
              inputLine = localServer.decodeMessage(inputLine);
            } catch (Exception e) {
              System.err.println("Unexpected message from server: " + inputLine);
            }
          }

          if (inputLine.startsWith("!message:socexit:")) {
            try {
              // The payload is the text after the first "{". For example, "!message:socexit:{x}"
              // gives "{x}". A line with no "{" throws here, and the catch below reports it.
              String json = inputLine.split("\\{")[1];
              String jsonPayload = "{" + json;
              ServiceErrorResponse errorResponse = mGson
                  .fromJson(jsonPayload, ServiceErrorResponse.class);

              // The error response identifies the service only by its name, so the first service with a matching
              // name is used.
              localServer.mServicesList.stream()
                  .filter(localService -> localService.getName().equals(errorResponse.getName()))
                  .findFirst()
                  .ifPresent(localService -> {
                    // The service leaves the list before its status changes, so listeners reacting
                    // to FAILED no longer find it there.
                    localServer.mServicesList.remove(localService);
                    // Set the status to FAILED in order to trigger the status changed listener.
                    localService
                        .setStatus(LocalServerStatus.FAILED, errorResponse.getError(),
                            CoreErrorType.LOCALSERVERSERVICETERMINATEDUNEXPECTEDLY);
                  });
            } catch (Exception e) {
              // Messages with the !message:socexit: prefix are followed by a JSON string providing information about
              // the message. Print so developers are aware of messages from the local server, but don't throw if we
              // can't parse it.
              System.err.println("Unexpected message from server: " + inputLine);
            }
          } else {
            // Display other server messages.
            System.err.println(inputLine);
          }
        }
      } catch (IOException e) {
        // Reading stops silently once the server output can no longer be read.
      }
    }
  }
}
