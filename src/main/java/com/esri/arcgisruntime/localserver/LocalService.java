package com.esri.arcgisruntime.localserver;

import app.reflect.adapter.AdapterResolver;
import app.reflect.adapter.FieldIndexer;
import app.reflect.adapter.FieldNameWriter;
import app.reflect.adapter.LocalServerAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.jni.CoreErrorType;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EventListener;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import javafx.application.Platform;

/**
 * A service hosted by the local server. It is created and deleted through the server's admin
 * endpoints, and its status is reported through listeners.
 */
public abstract class LocalService {

  /**
   * Maps endpoint type to full URL. It is filled when a start succeeds and cleared when a stop
   * succeeds.
   */
  protected final Map<String, String> mEndpoints = new HashMap<>();

  private final String mPackagePath;
  private String mName;
  private LocalServerStatus mStatus = LocalServerStatus.STOPPED;
  private final List<StatusChangedListenerRunner> mStatusChangedRunners = new CopyOnWriteArrayList<>();
  private ArcGISRuntimeException mError = null;
  private final Gson mGson = new GsonBuilder()
      .setFieldNamingStrategy(new JsonUtil.MFieldNamingStrategy())
      .registerTypeAdapter(StartServiceResponse.class, new StartServiceResponse.StartServiceResponseAdapter())
      .registerTypeAdapterFactory(new LocalServerAdapterFactory())
      .create();
  /**
   * The lock is static, so status changes and start/stop checks are serialized across all
   * services, not per instance.
   */
  private static final Object sStatusLock = new Object();
  private ListenableFutureTask<Void> mStartFutureTask;
  private ListenableFutureTask<Void> mStopFutureTask;

  private static final String STOPPED_SERVICE_ERROR = "Cannot %s when the service is not in the STOPPED state";
  private static final String SERVER_NOT_STARTED = "Service can only be %s when the local server is in the STARTED state";

  /**
   * Creates a service using the specified package path as the backing data store.
   *
   * @param packagePath The absolute or relative path to the MPK on disk
   */
  protected LocalService(String packagePath) {
    Check.throwIfNullOrEmpty(packagePath, "packagePath");
    // The path is made absolute once here, so later relative-path changes do not affect it.
    mPackagePath = LocalServer.makeAbsolutePath(packagePath);
  }

  /**
   * Returns a map of parameters to be encoded into the HTTP body of the start request.
   *
   * @return The map of parameters to be encoded
   */
  protected Map<String, String> getParameters() {
    Map<String, String> parameters = new HashMap<>();
    // Name and path are URL-encoded because they go into a form-encoded POST body. "f" is a fixed
    // literal.
    parameters.put("name", URLEncoder.encode(getName(), StandardCharsets.UTF_8));
    parameters.put("filePath", URLEncoder.encode(getPackagePath(), StandardCharsets.UTF_8));
    parameters.put("f", "json");
    return parameters;
  }

  /**
   * Gets the path to the MPK on disk.
   *
   * @return the package path
   */
  public String getPackagePath() {
    return mPackagePath;
  }

  /**
   * Returns the service name. If a service name was not provided when the service was constructed, the service name
   * will match the file name provided in the packagePath. For example, "/path/to/service1.mpk" would have a default
   * service name of "service1.mpk"
   *
   * @return the name of the service
   */
  public String getName() {
    // The name is derived lazily when unset or empty. A successful start then replaces it with the
    // name the server returns.
    if (StringUtil.isNullOrEmpty(mName)) {
      autoName();
    }
    return mName;
  }

  /**
   * Sets the service name
   *
   * @param name The name of the service
   */
  void setName(String name) {
    mName = name;
  }

  private void autoName() {
    Path path = Paths.get(getPackagePath());
    // Uses only the last path element, e.g. "/data/a.mpk" gives "a.mpk".
    mName = path.getFileName().toString();
  }

  /**
   * Returns information about the error from the last time the status changed to {@link LocalServerStatus#FAILED},
   * or null if the service has never failed.
   */
  public ArcGISRuntimeException getError() {
    return mError;
  }

  /**
   * Gets the current status of the service. If the service has failed to start for any reason, the status
   * will be {@link LocalServerStatus#FAILED}.
   *
   * @see #getError()
   */
  public LocalServerStatus getStatus() {
    return mStatus;
  }

  /**
   * Sets the status, error message, and error type of the service and raises listeners.
   */
  void setStatus(LocalServerStatus status, String errorMessage, CoreErrorType errorType) {
    // Only the status and error are set under the lock. Listeners are called after it is released.
    synchronized (sStatusLock) {
      mStatus = status;
      // The error is replaced only on FAILED, so it survives later transitions to other states.
      if (status == LocalServerStatus.FAILED) {
        int errorCode = CoreErrorType.UNKNOWN.getValue();
        if (errorType != null) {
          errorCode = errorType.getValue();
        }
        mError = new ArcGISRuntimeException(errorCode, ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, errorMessage,
            "", null);
      }
    }

    // Notify all status changed listeners.
    if (!mStatusChangedRunners.isEmpty()) {
      StatusChangedEvent event = new StatusChangedEvent(this, status);
      mStatusChangedRunners.forEach(r -> r.run(event));
    }
  }

  /**
   * Starts the service asynchronously. Throws an exception if the service is not stopped or the server has not been
   * started.
   *
   * @throws java.lang.IllegalStateException
   */
  public ListenableFuture<Void> startAsync() {
    // This throws before any lock is taken when the server is not STARTED.
    checkServerStarted("started");

    synchronized (sStatusLock) {
      // While a start task exists, repeated calls return that same task instead of throwing, even
      // after the status has moved on.
      if (mStartFutureTask == null) {
        if (getStatus() != LocalServerStatus.STOPPED) {
          throw new IllegalStateException("Service can only be started when in the STOPPED state");
        }
        setStatus(LocalServerStatus.STARTING, null, null);
        // Clearing the stop task lets the next stopAsync create a new one.
        mStopFutureTask = null;
        mStartFutureTask = createAndSubmitStartTask();
      }
    }
    return mStartFutureTask; }

  /**
   * Stops the service asynchronously. Throws an exception if the service is not started.
   */
  public ListenableFuture<Void> stopAsync() {
    checkServerStarted("stopped");

    synchronized (sStatusLock) {
      if (mStopFutureTask == null) {
        if (getStatus() != LocalServerStatus.STARTED) {
          throw new IllegalStateException("Service can only be stopped when in the STARTED state");
        }
        setStatus(LocalServerStatus.STOPPING, null, null);
        // Clearing the start task lets a later startAsync create a new one.
        mStartFutureTask = null;
        mStopFutureTask = createAndSubmitStopTask();
      }
    }
    return mStopFutureTask;
  }

  /**
   * Adds a StatusChangedListener to the service.
   *
   * @param listener the listener to add
   */
  public void addStatusChangedListener(StatusChangedListener listener) {
    Check.throwIfNull(listener, "listener");
    mStatusChangedRunners.add(new StatusChangedListenerRunner(listener));
  }

  /**
   * Removes a StatusChangedListener from the service.
   *
   * @param listener the listener to remove
   * @return true if the listener was registered and removed
   */
  public boolean removeStatusChangedListener(StatusChangedListener listener) {
    Check.throwIfNull(listener, "listener");
    return mStatusChangedRunners.removeIf(r -> r.getStatusChangedListener() == listener);
  }

  private ListenableFutureTask<Void> createAndSubmitStartTask() {
    // The service is registered before the request is sent, so a server exit reported during
    // startup can still mark it FAILED.
    ListenableFutureTask<Void> futureTask =  new ListenableFutureTask<>(() -> {
      // Add the service to the list of services so that if it fails, a status change event is raised.
      LocalServer.INSTANCE.addService(this);
      try {

        // Encode the parameters for the POST body.
        Map<String, String> parameters = getParameters();

        // Send an HTTP POST request to the server's endpoint for starting services.
        URL url = new URL(LocalServer.INSTANCE.getUrl() + "/admin/createService");
        URLConnection urlConnection = url.openConnection();
        urlConnection.setDoOutput(true);
        OutputStreamWriter out = new OutputStreamWriter(urlConnection.getOutputStream());
        // The body is written and closed before the response is read. The request is sent only once
        // the output is complete.
        out.write(encodeParameters(parameters));
        out.close();

        // Read the HTTP response.
        BufferedReader response = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
        handleStartResponse(response);
        response.close();
      } catch (IOException | JsonParseException e) {
        LocalServer.INSTANCE.removeService(this);
        setStatus(LocalServerStatus.FAILED, e.getMessage(), CoreErrorType.LOCALSERVERSERVICEFAILEDTOSTART);
        throw e;
      }
      return null;
    });
    ThreadPools.getDefaultExecutorService().submit(futureTask);
    return futureTask;
  }

  private ListenableFutureTask<Void> createAndSubmitStopTask() {
    ListenableFutureTask<Void> futureTask =  new ListenableFutureTask<> (() -> {
      // Encode the parameters for the POST body.
      Map<String, String> parameters = new HashMap<>();
      // These values are passed into the body without encoding.
      parameters.put("name", getName());
      parameters.put("f", "json");

      // Send an HTTP POST request to the server's endpoint for deleting services.
      URL url = new URL(LocalServer.INSTANCE.getUrl() + "/admin/deleteService");
      URLConnection urlConnection = url.openConnection();
      urlConnection.setDoOutput(true);
      OutputStreamWriter out = new OutputStreamWriter(urlConnection.getOutputStream());
      out.write(encodeParameters(parameters));
      out.close();

      // Read the HTTP response.
      BufferedReader response = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
      StopServiceResponse reply = mGson.fromJson(response, StopServiceResponse.class);

      // If the service was deleted successfully:
      // 1. remove the service from the list
      // 2. wipe out the endpoints
      // 3. set the service status to STOPPED.
      if (reply.getSuccess()) {
        // On success the order is unregister, drop endpoints, then report STOPPED, so listeners
        // see a fully stopped service.
        LocalServer.INSTANCE.removeService(this);
        mEndpoints.clear();
        setStatus(LocalServerStatus.STOPPED, null, null);
      }
      else {
        // The service stays registered and keeps its endpoints when deletion is reported as
        // unsuccessful.
        setStatus(LocalServerStatus.FAILED, "Failed to stop service", CoreErrorType.LOCALSERVERSERVICEFAILED);
      }
      return null;
    });
    ThreadPools.getDefaultExecutorService().submit(futureTask);
    return futureTask;
  }

  /**
   * Joins entries as key=value with "&", e.g. {f=json, name=a} gives "f=json&name=a". The order
   * follows HashMap iteration. A null or empty map gives "".
   */
  private String encodeParameters(Map<String, String> parameters) {
    StringBuilder encodedStringBuilder = new StringBuilder();
    if (parameters != null && !parameters.isEmpty()) {
      boolean first = true;
      for (String key : parameters.keySet()) {
        if (first) {
          first = false;
        } else {
          encodedStringBuilder.append("&");
        }
        encodedStringBuilder.append(key).append("=").append(parameters.get(key));
      }
    }
    return encodedStringBuilder.toString();
  }

  /**
   * An error response unregisters the service and marks it FAILED. Otherwise the server's name and
   * endpoints are adopted and the status becomes STARTED.
   */
  private void handleStartResponse(BufferedReader response) {
    // Create a JSON parsing object for the response.
    StartServiceResponse serviceResponse = mGson.fromJson(response, StartServiceResponse.class);
    if (serviceResponse.hasError()) {
      LocalServer.INSTANCE.removeService(this);
      setStatus(LocalServerStatus.FAILED, serviceResponse.getErrorMessage(),
          CoreErrorType.LOCALSERVERSERVICEFAILEDTOSTART);
    }
    else {
      // The server-assigned name replaces any local one. Later requests such as stop use it.
      mName = serviceResponse.getServiceName();
      serviceResponse.getEndpoints().forEach(endpoint -> mEndpoints.put(endpoint.getType(),
          LocalServer.INSTANCE.getUrl() + endpoint.getUrl()));
      setStatus(LocalServerStatus.STARTED, null, null);
    }
  }

  /**
   * Gets the endpoint of the service as a String.
   * @return the endpoint
   */
  public abstract String getUrl();

  /**
   * Checks if the service is stopped.
   * @param operation the operation to perform
   */
  void checkServiceStopped(String operation) {
    // Throws unless the status is exactly STOPPED; FAILED does not count as stopped.
    if (getStatus() != LocalServerStatus.STOPPED) {
      throw new IllegalStateException(String.format(STOPPED_SERVICE_ERROR, operation));
    }
  }

  /**
   * Checks if the server is started.
   * @param operation the operation to perform
   */
  private void checkServerStarted(String operation) {
    if (LocalServer.INSTANCE.getStatus() != LocalServerStatus.STARTED) {
      throw new IllegalStateException(String.format(SERVER_NOT_STARTED, operation));
    }
  }

  public static final class StatusChangedEvent extends EventObject {

    private static final long serialVersionUID = 1L;
    private final LocalServerStatus mStatus;

    public StatusChangedEvent(Object source, LocalServerStatus newStatus) {
      super(source);
      mStatus = newStatus;
    }

    /**
     * Gets the local service status associated with this event.
     */
    public final LocalServerStatus getNewStatus() {
      return mStatus;
    }
  }

  public interface StatusChangedListener extends EventListener {

    void statusChanged(StatusChangedEvent loadStatusChangedEvent);
  }

  static final class StatusChangedListenerRunner {

    private final boolean mInvokeOnJavaFxApplicationThread;
    private final StatusChangedListener mListener;

    StatusChangedListenerRunner(StatusChangedListener listener) {
      this.mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();
      this.mListener = listener;
    }

    public final void run(StatusChangedEvent event) {
      if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
        Platform.runLater(() -> mListener.statusChanged(event));
      }
      else {
        mListener.statusChanged(event);
      }
    }

    public final StatusChangedListener getStatusChangedListener() {
      return mListener;
    }
  }

  /**
   * Class used by the GSON library for deserializing LocalService start responses.
   */
  static final class StartServiceResponse {

    private String mServiceName;
    private String mServiceType;
    private String mErrorMessage;
    private String mErrorCode;
    private final boolean mHasError;
    private final List<Endpoint> mEndpoints = new ArrayList<>();

    /**
     * Builds a failed response. The name, type and endpoints stay unset, and the endpoint list is
     * empty.
     */
    public StartServiceResponse(String errorMessage, String errorCode) {
      mHasError = true;
      mErrorMessage = errorMessage;
      mErrorCode = errorCode;
    }

    /**
     * Builds a successful response. The endpoints are copied into this object's own list.
     */
    public StartServiceResponse(String serviceName, String serviceType,
        List<Endpoint> endpoints) {
      mHasError = false;
      mServiceName = serviceName;
      mServiceType = serviceType;
      mEndpoints.addAll(endpoints);
    }

    public final boolean hasError() {
      return mHasError;
    }

    public final String getServiceName() {
      return mServiceName;
    }

    public final String getServiceType() { return mServiceType; }

    /**
     * Callers get a read-only view and cannot change the stored endpoints.
     */
    public final List<Endpoint> getEndpoints() {
      return Collections.unmodifiableList(mEndpoints);
    }

    public final String getErrorMessage() {
      return mErrorMessage;
    }

    public final String getErrorCode() {
      return mErrorCode;
    }

    /**
     * Class used by the GSON library for deserializing LocalService endpoints.
     */
    static final class Endpoint {

      private final String mUrl;
      private final String mType;

      /**
       * Holds one endpoint from a start response. The url is the part after "/arcgis/rest".
       */
      public Endpoint(String url, String type) {
        mUrl = url;
        mType = type;
      }

      public final String getUrl() {
        return mUrl;
      }

      public final String getType() {
        return mType;
      }
    }

    /**
     * Class used by the GSON library for deserializing LocalService start responses.
     */
    static class StartServiceResponseAdapter
        implements JsonDeserializer<StartServiceResponse> {

      @Override
      public StartServiceResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // Responses with "endpoints" are successes and responses with "error" are failures. Success is
        // checked first.
        final JsonObject jsonObject = json.getAsJsonObject();
        if (jsonObject.has("endpoints")) {
          final String serviceName = jsonObject.get("name").getAsString();
          final String serviceType = jsonObject.get("type").getAsString();
          final JsonArray endpointsJson = jsonObject.get("endpoints").getAsJsonArray();
          List<Endpoint> endpoints = StreamSupport
              .stream(endpointsJson.spliterator(), false)
              .map(x -> new Endpoint(x.getAsJsonObject().get("url").getAsString().split("/arcgis/rest")[1],
                  x.getAsJsonObject().get("type").getAsString()))
              .collect(Collectors.toList());
          return new StartServiceResponse(serviceName, serviceType, endpoints);
        }
        else if (jsonObject.has("error")) {
          final JsonObject errorObject = jsonObject.get("error").getAsJsonObject();
          final String errorCode = errorObject.get("code").getAsString();
          final String errorMessage = errorObject.get("message").getAsString();
          // The constructor takes the message first, then the code.
          return new StartServiceResponse(errorMessage, errorCode);
        }
        // Returns null when the response has neither key.
        return null;
      }
    }
  }

  /**
   * Class used by the GSON library for deserializing service stop responses
   */
  public static final class StopServiceResponse {

    private Boolean mSuccess;

		/**
		 * A response without a success field is treated as unsuccessful.
		 */
		public StopServiceResponse() {
			mSuccess = Boolean.FALSE;
		}

		public final boolean getSuccess() {
			return mSuccess;
		}

		/**
		 * Writes this StopServiceResponse using the gson writing method and the provided parameters.
		 * */
		public final void write(Gson gson, JsonWriter jsonWriter, FieldNameWriter context) throws IOException {
			jsonWriter.beginObject();

			context.writeFieldName(jsonWriter, 2);
			AdapterResolver.resolveAdapter(gson, Boolean.class, mSuccess).write(jsonWriter, mSuccess);

			jsonWriter.endObject();
		}

		/**
		 * Reads JSON using the provided parameters and assigns the values to the members of this StopServiceResponse.
		 * */
		public final void read(Gson gson, JsonReader jsonReader, FieldIndexer binder) throws IOException {
			// Reads one JSON object. Only option 2 is assigned; every other field is skipped.
			jsonReader.beginObject();

			while (jsonReader.hasNext()) {
				int opt = binder.lookupIndex(jsonReader);
				boolean nextNull = jsonReader.peek() == JsonToken.NULL;

				switch (opt) {
          case 2:
            if (nextNull) {
              mSuccess = null;
              // A JSON null sets the field to null and consumes the token.
              jsonReader.nextNull();
            } else {
            	mSuccess = gson.getAdapter(Boolean.class).read(jsonReader);
            }
            break;

					default:
            jsonReader.skipValue();
            break;
				}
			}
		    jsonReader.endObject();
		}
  }
}
