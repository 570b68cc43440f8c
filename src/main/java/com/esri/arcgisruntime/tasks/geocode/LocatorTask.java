package com.esri.arcgisruntime.tasks.geocode;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreLocatorTask;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import java.util.List;
import java.util.Map;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A task to perform geocoding, reverse geocoding and suggest operations.
 *
 * <p>Geocoding is performed with one of the {@link #geocodeAsync geocodeAsync} methods, reverse geocoding with one of
 * the {@link #reverseGeocodeAsync reverseGeocodeAsync} methods. The results are returned as a future of a list of
 * {@link GeocodeResult}s.
 *
 * <p>The {@link LocatorInfo} of the task is only available once the task has loaded.
 *
 * @see LocatorInfo
 * @see GeocodeResult
 */
public final class LocatorTask implements ApiKeyResource, RemoteResource, Loadable {

  private final CoreLocatorTask mCoreLocatorTask;
  private final RequestHandler mRequestHandler = new RequestHandler();
  private LocatorInfo mLocatorInfo;
  private final LoadableImpl mLoadableInner;
  private final ApiKeyResourceImpl mApiKeyResourceImpl;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  /**
   * Instantiates a new {@code LocatorTask} from a URI to a locator service or the local path to a locator file.
   *
   * @param uri a URI to a locator service or a path to a locator file
   * @throws NullPointerException if {@code uri} is {@code null}
   * @throws IllegalArgumentException if {@code uri} is empty
   */
  public LocatorTask(String uri) {
    // The check runs in a static helper because the call to this(...) must be the first statement,
    // so a null or empty uri fails before any core object is created.
    this(createCoreLocatorTaskFromUri(uri));
  }

  /**
   * Generates a core locator task from a given URI.
   * 
   * @param uri the locator service uri
   * @return the core locator task
   */
  private static CoreLocatorTask createCoreLocatorTaskFromUri(String uri) {
    Check.throwIfNullOrEmpty(uri, "uri");
    return new CoreLocatorTask(uri);
  }

  /**
   * Instantiates a new {@code LocatorTask} using the {@code CoreLocatorTask} object provided.
   * 
   * @param coreLocatorTask the {@code CoreLocatorTask}
   */
  private LocatorTask(CoreLocatorTask coreLocatorTask) {
    mCoreLocatorTask = coreLocatorTask;
    // mCoreRequestRequiredCallbackListener is declared further down, but field initializers run
    // before this constructor body, so it is already set here. If it became a field assigned after
    // this line, LoadableImpl would get null.
    mLoadableInner = new LoadableImpl(this, coreLocatorTask, mCoreRequestRequiredCallbackListener);
    // Both helpers wrap the same core task, so load state and API key stay tied to the object that
    // getUri and the geocode calls use.
    mApiKeyResourceImpl = new ApiKeyResourceImpl(coreLocatorTask);
  }

  /**
   * Sets a credential to be used when accessing the remote resource.
   *
   * @param credential a credential used for user authentication
   */
  @Override
  public final void setCredential(Credential credential) {
    // Only stored here. Nothing in this class passes the credential to the core task.
    mCredential = credential;
  }

  /**
   * Gets the credential used when accessing the remote resource.
   * 
   * @return the credential used to authenticate the resource location
   */
  @Override
  public final Credential getCredential() {
    return mCredential;
  }

  /**
   * Sets the request configuration to be used during requests to a remote resource.
   * 
   * @param requestConfiguration RequestConfiguration to be used for requests to this resource
   */
  @Override
  public final void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    // Only stored here, like the credential; a null value is kept as is.
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * Gets the request configuration to be used during requests to a remote resource, {@code null} if no request
   * configuration is set.
   * 
   * @return RequestConfiguration to be used for requests to this resource
   */
  @Override
  public final RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final String getUri() {
    return mCoreLocatorTask.getURI();
  }

  /**
   * Returns a {@link LocatorInfo} for the LocatorTask. If the LocatorTask is not yet loaded, this property will return
   * {@code null}.
   *
   * @return the LocatorInfo of the task, may be {@code null} if the task is not yet loaded
   */
  public final LocatorInfo getLocatorInfo() {
    // The conversion is done only once the task is LOADED. Before that, null is returned and not
    // cached, so a later call after loading still fills the cache. After that, every call returns
    // the same instance.
    if (mLocatorInfo == null && this.getLoadStatus() == LoadStatus.LOADED) {
      mLocatorInfo = CoreTypeConverterUtil.convertToPublic(mCoreLocatorTask.getLocatorInfo());
    }
    return mLocatorInfo;
  }

  /**
   * Executes a geocode operation on the given search text.
   * 
   * <p>To generate a suggested input for this method use
   * {@link LocatorTask#suggestAsync(String, SuggestParameters)}.
   *
   * @param searchText search text
   * @return a future containing a list of geocode results
   * @throws NullPointerException if {@code searchText} is {@code null}
   * @throws IllegalArgumentException if {@code searchText} is empty
   * @see ListenableFuture
   */
  public final ListenableFuture<List<GeocodeResult>> geocodeAsync(String searchText) {
    Check.throwIfNullOrEmpty(searchText, "searchText");
    // The core request starts when this method is called. The override only turns the finished
    // core array into results once the future completes.
    return new CoreTaskListenableFuture<List<GeocodeResult>>(mCoreLocatorTask.geocode(searchText)) {
      @Override
      protected List<GeocodeResult> convertElement(CoreElement coreElement) {
        // The list is unmodifiable, so callers cannot change a result list that another listener
        // of the same future may also read.
        return UnmodifiableListImpl.createFromInternal(coreElement.getValueAsArray());
      }
    };
  }

  /**
   * Executes a geocode operation. A {@link GeocodeParameters} object provides the parameters that define the behavior
   * of the returned {@link GeocodeResult}.
   * 
   * <p>To generate a suggested input for this method use
   * {@link LocatorTask#suggestAsync(String, SuggestParameters)}.
   *
   * @param searchText search text
   * @param parameters geocode parameters
   * @return a future containing a list of geocode results
   * @throws NullPointerException if {@code searchText} is {@code null}
   * @throws NullPointerException if {@code parameters} is {@code null}
   * @see ListenableFuture
   */
  public final ListenableFuture<List<GeocodeResult>> geocodeAsync(String searchText, GeocodeParameters parameters) {
    // Unlike geocodeAsync(String), this overload checks only for null, so empty search text is
    // passed to the core task.
    Check.throwIfNull(searchText, "searchText");
    Check.throwIfNull(parameters, "parameters");
    return new CoreTaskListenableFuture<List<GeocodeResult>>(
        mCoreLocatorTask.geocodeWithParameters(searchText, parameters.getInternal())) {
      @Override
      protected List<GeocodeResult> convertElement(CoreElement coreElement) {
        return UnmodifiableListImpl.createFromInternal(coreElement.getValueAsArray());
      }
    };
  }

  /**
   * Executes a geocode operation on a map of key-value combinations, for example field names of the locator and the
   * values to search for in them.
   *
   * @param searchValues a map of key-value combinations to geocode
   * @return a future containing a list of geocode results
   * @throws NullPointerException if {@code searchValues} is {@code null}
   * @throws IllegalArgumentException if {@code searchValues} is empty
   * @see ListenableFuture
   */
  public final ListenableFuture<List<GeocodeResult>> geocodeAsync(Map<String, String> searchValues) {
    // An empty map is rejected before conversion, so the core task always gets at least one
    // key-value pair.
    Check.throwIfNullOrEmpty(searchValues, "searchValues");
    // Keys and values are converted as strings into a core dictionary. The caller's map is read
    // here and is not kept by this task.
    CoreDictionary coreSearchValues =
        CoreCollectionTypeConverterUtil.convertToInternal(searchValues, String.class, String.class);

    return new CoreTaskListenableFuture<List<GeocodeResult>>(
        mCoreLocatorTask.geocodeWithSearchValues(coreSearchValues)) {
      @Override
      protected List<GeocodeResult> convertElement(CoreElement coreElement) {
        return UnmodifiableListImpl.createFromInternal(coreElement.getValueAsArray());
      }
    };
  }

  /**
   * Executes a geocode operation on a map of key-value combinations, using the given {@link GeocodeParameters}.
   *
   * @param searchValues a map of key-value combinations to geocode
   * @param parameters geocode parameters
   * @return a future containing a list of geocode results
   * @throws NullPointerException if {@code searchValues} is {@code null}
   * @throws NullPointerException if {@code parameters} is {@code null}
   * @throws IllegalArgumentException if {@code searchValues} is empty
   * @see ListenableFuture
   */
  public final ListenableFuture<List<GeocodeResult>> geocodeAsync(Map<String, String> searchValues,
      GeocodeParameters parameters) {

    // The map is checked before the parameters, so a call where both are invalid reports
    // searchValues first.
    Check.throwIfNullOrEmpty(searchValues, "searchValues");
    Check.throwIfNull(parameters, "parameters");
    CoreDictionary coreSearchValues =
        CoreCollectionTypeConverterUtil.convertToInternal(searchValues, String.class, String.class);

    return new CoreTaskListenableFuture<List<GeocodeResult>>(
        mCoreLocatorTask.geocodeWithSearchValuesAndParameters(coreSearchValues, parameters.getInternal())) {
      @Override
      protected List<GeocodeResult> convertElement(CoreElement coreElement) {
        return UnmodifiableListImpl.createFromInternal(coreElement.getValueAsArray());
      }
    };
  }

  /**
   * Executes a geocode operation on a {@link SuggestResult}.
   *
   * <p>To generate a suggested input for this method use
   * {@link LocatorTask#suggestAsync(String)} or {@link LocatorTask#suggestAsync(String, SuggestParameters)}.
   *
   * @param suggestResult suggest result
   * @return a future containing a list of geocode results
   * @throws NullPointerException if {@code suggestResult} is {@code null}
   * @see ListenableFuture
   */
  public final ListenableFuture<List<GeocodeResult>> geocodeAsync(SuggestResult suggestResult) {
    // Only the wrapped core suggest result is passed on, so a SuggestResult from a suggestAsync
    // call is expected here.
    Check.throwIfNull(suggestResult, "suggestResult");
    return new CoreTaskListenableFuture<List<GeocodeResult>>(
        mCoreLocatorTask.geocodeWithSuggestResult(suggestResult.getInternal())) {
      @Override
      protected List<GeocodeResult> convertElement(CoreElement coreElement) {
        return UnmodifiableListImpl.createFromInternal(coreElement.getValueAsArray());
      }
    };
  }

  /**
   * Executes a geocode operation on a {@link SuggestResult}. A {@link GeocodeParameters} object provides the parameters
   * that define the behavior of the returned {@link GeocodeResult}.
   *
   * <p>To generate a suggested input for this method, use
   * {@link LocatorTask#suggestAsync(String)} or {@link LocatorTask#suggestAsync(String, SuggestParameters)} .
   *
   * @param suggestResult suggest result
   * @param parameters geocode parameters
   * @return a future containing a list of geocode results
   * @throws NullPointerException if {@code suggestResult} is {@code null}
   * @throws NullPointerException if {@code parameters} is {@code null}
   * @see ListenableFuture
   */
  public final ListenableFuture<List<GeocodeResult>> geocodeAsync(SuggestResult suggestResult,
      GeocodeParameters parameters) {
    Check.throwIfNull(suggestResult, "suggestResult");
    Check.throwIfNull(parameters, "parameters");
    return new CoreTaskListenableFuture<List<GeocodeResult>>(
        mCoreLocatorTask.geocodeWithSuggestResultAndParameters(suggestResult.getInternal(), parameters.getInternal())) {
      @Override
      protected List<GeocodeResult> convertElement(CoreElement coreElement) {
        return UnmodifiableListImpl.createFromInternal(coreElement.getValueAsArray());
      }
    };
  }

  /**
   * Executes a reverse geocode operation using the default parameters.
   *
   * @param location point
   * @return a future containing a list of geocode results
   * @throws NullPointerException if {@code location} is {@code null}
   * @see ListenableFuture
   */
  public final ListenableFuture<List<GeocodeResult>> reverseGeocodeAsync(Point location) {
    Check.throwIfNull(location, "location");
    // The point's core geometry goes to the core task as is. Its spatial reference comes with it,
    // and this class does not project it.
    return new CoreTaskListenableFuture<List<GeocodeResult>>(mCoreLocatorTask.reverseGeocode(location.getInternal())) {
      @Override
      protected List<GeocodeResult> convertElement(CoreElement coreElement) {
        return UnmodifiableListImpl.createFromInternal(coreElement.getValueAsArray());
      }
    };
  }

  /**
   * Executes a reverse geocode operation. A {@link ReverseGeocodeParameters} object provides the parameters that define
   * the behavior of the returned {@link GeocodeResult}.
   *
   * @param location point
   * @param parameters reverse geocode parameters
   * @return a future containing a list of geocode results
   * @throws NullPointerException if {@code location} is {@code null}
   * @throws NullPointerException if {@code parameters} is {@code null}
   * @see ListenableFuture
   */
  public final ListenableFuture<List<GeocodeResult>> reverseGeocodeAsync(Point location,
      ReverseGeocodeParameters parameters) {

    Check.throwIfNull(location, "location");
    Check.throwIfNull(parameters, "parameters");

    // The parameters object is read through getInternal when the request starts. Changing it later
    // does not affect a request already in progress.
    return new CoreTaskListenableFuture<List<GeocodeResult>>(
        mCoreLocatorTask.reverseGeocodeWithParameters(location.getInternal(), parameters.getInternal())) {
      @Override
      protected List<GeocodeResult> convertElement(CoreElement coreElement) {
        return UnmodifiableListImpl.createFromInternal(coreElement.getValueAsArray());
      }
    };
  }

  /**
   * Executes a suggest operation using default parameters.
   * 
   * <p>Suggestions are requested based on a partial string a user has typed in. These suggestions can be passed to
   * {@link #geocodeAsync(SuggestResult)} or {@link #geocodeAsync(SuggestResult, GeocodeParameters)}.
   * 
   * @param text text
   * @return a future containing a list of suggest results
   * @throws NullPointerException if {@code text} is {@code null}
   * @throws IllegalArgumentException if {@code text} is empty
   * @see ListenableFuture
   */
  public final ListenableFuture<List<SuggestResult>> suggestAsync(String text) {
    // The error names the argument "searchText", even though the parameter here is called text.
    Check.throwIfNullOrEmpty(text, "searchText");
    return new CoreTaskListenableFuture<List<SuggestResult>>(mCoreLocatorTask.suggest(text)) {
      @Override
      protected List<SuggestResult> convertElement(CoreElement coreElement) {
        return UnmodifiableListImpl.createFromInternal(coreElement.getValueAsArray());
      }
    };
  }

  /**
   * Executes a suggest operation. A {@link SuggestParameters} object provides the parameters that define the behavior
   * of the returned {@link SuggestResult}s.
   * 
   * <p>Suggestions are requested based on a partial string a user has typed in. These suggestions can be passed to
   * {@link #geocodeAsync(SuggestResult)} or {@link #geocodeAsync(SuggestResult, GeocodeParameters)}.
   *
   * @param text text
   * @param parameters suggest parameters
   * @return a future containing a list of suggest results
   * @throws NullPointerException if {@code text} is {@code null}
   * @throws IllegalArgumentException if {@code text} is empty
   * @throws NullPointerException if {@code parameters} is {@code null}
   * @see ListenableFuture
   */
  public final ListenableFuture<List<SuggestResult>> suggestAsync(String text, SuggestParameters parameters) {
    Check.throwIfNullOrEmpty(text, "searchText");
    Check.throwIfNull(parameters, "parameters");

    // The text is checked for empty before parameters is checked for null, so an empty text with
    // null parameters throws IllegalArgumentException.
    return new CoreTaskListenableFuture<List<SuggestResult>>(
        mCoreLocatorTask.suggestWithParameters(text, parameters.getInternal())) {
      @Override
      protected List<SuggestResult> convertElement(CoreElement coreElement) {
        return UnmodifiableListImpl.createFromInternal(coreElement.getValueAsArray());
      }
    };
  }

  @Override
  public final String getApiKey() {
    return mApiKeyResourceImpl.getApiKey();
  }

  @Override
  public final void setApiKey(String value) {
    // The key is held by the helper that wraps the core task, so it applies to requests that the
    // core task makes.
    mApiKeyResourceImpl.setApiKey(value);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void loadAsync() {
    // Loading is handled by LoadableImpl. The first LOADED status it reports is what allows
    // getLocatorInfo to fill its cache.
    mLoadableInner.loadAsync();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void addDoneLoadingListener(Runnable listener) {
    mLoadableInner.addDoneLoadingListener(listener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableInner.removeDoneLoadingListener(listener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }

  /**
   * Returns the internal {@code CoreLocatorTask}.
   * 
   * @return the internal {@code CoreLocatorTask}
   */
  public final CoreLocatorTask getInternal() {
    // This returns the wrapped core object itself, so changes made through it affect this task.
    return mCoreLocatorTask;
  }

  /**
   * Instantiates a new {@code LocatorTask} using the {@code CoreLocatorTask} object provided.
   *
   * @param coreLocatorTask the {@code CoreLocatorTask}
   * @return the new {@code LocatorTask}, or {@code null} if {@code coreLocatorTask} is {@code null}
   */
  public static LocatorTask createFromInternal(CoreLocatorTask coreLocatorTask) {
    // A null core task gives null instead of an exception, so callers that convert optional core
    // values must check the result.
    return ((coreLocatorTask != null) ? new LocatorTask(coreLocatorTask) : null);
  }

  /**
   * The core task calls this when it needs a network request. The request is handed on
   * asynchronously with this task as the owning resource, so the core thread is not blocked.
   */
  private void onRequestRequired(CoreRequest request) {
    mRequestHandler.executeRequestAsync(request, this);
  }

  /**
   * A listener to pass onto mCoreLocatorTask that will be called when a request is required
   */
  private final CoreRequestRequiredCallbackListener mCoreRequestRequiredCallbackListener = this::onRequestRequired;
}
