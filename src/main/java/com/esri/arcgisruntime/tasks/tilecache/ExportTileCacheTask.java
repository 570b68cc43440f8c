package com.esri.arcgisruntime.tasks.tilecache;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.jni.CoreExportTileCacheTask;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Generates tile caches from a tiled map service.
 * <p>
 * Use {@link #estimateTileCacheSize(ExportTileCacheParameters)} and
 * {@link #exportTileCache(ExportTileCacheParameters, String)} to estimate and export a tile cache.
 */
public final class ExportTileCacheTask implements ApiKeyResource, RemoteResource, Loadable {

  /**
   * Shared message for the Envelope-or-Polygon check on an area of interest.
   */
  public static final String MSG_ILLEGAL_AREA_OF_INTEREST = "areaOfInterest must be an Envelope or Polygon";
  private final CoreExportTileCacheTask mCoreExportTileCacheTask;
  /**
   * Credential and request configuration live only in this wrapper and are copied onto each job
   * when it is created, so later changes here do not reach jobs that already exist.
   */
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  private ArcGISMapServiceInfo mMapServiceInfo;

  private final RequestHandler mRequestHandler = new RequestHandler();

  private final LoadableImpl mLoadableInner;
  private final ApiKeyResourceImpl mApiKeyResourceImpl;

  /**
   * Constructs an {@link ExportTileCacheTask} with the URL of the service whose tiles will be exported.
   *
   * @param url service location
   * @throws IllegalArgumentException if {@code url} is null or empty
   */
  public ExportTileCacheTask(String url) {
    this(createCoreExportTileCacheTaskFromUrl(url));
  }

  private static CoreExportTileCacheTask createCoreExportTileCacheTaskFromUrl(String url) {
    // Null and empty URLs are both rejected before any core task is built.
    Check.throwIfNullOrEmpty(url, "url");
    return new CoreExportTileCacheTask(url);
  }

  // constructor for an ExportTileCacheTask created from its core type
  private ExportTileCacheTask(CoreExportTileCacheTask coreExportTileCacheTask) {
    mCoreExportTileCacheTask = coreExportTileCacheTask;
    mApiKeyResourceImpl = new ApiKeyResourceImpl(mCoreExportTileCacheTask);

    // create LoadableImpl
    mLoadableInner = new LoadableImpl(
        this, mCoreExportTileCacheTask, this::onRequestRequired);
  }

  /**
   * Gets the credential used to access a secured resource returned from the service.
   *
   * @return credential
   */
  @Override
  public final Credential getCredential() {
    return mCredential;
  }

  /**
   * Sets a {@link Credential} to be used to access secured resources returned from the service. It is also passed on
   * to the jobs created by this task.
   *
   * @param credential to access secured resource returned from the service
   */
  @Override
  public final void setCredential(Credential credential) {
    this.mCredential = credential;
  }

  /**
   * Gets the RequestConfiguration used by this task.
   *
   * @return request configuration
   */
  @Override
  public final RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Sets the RequestConfiguration to be used by this task.
   *
   * @param requestConfiguration request configuration
   */
  @Override
  public final void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    this.mRequestConfiguration = requestConfiguration;
  }

  /**
   * Returns the URL provided when this {@link ExportTileCacheTask} was constructed
   *
   * @return service URL
   */
  @Override
  public final String getUri() {
    return mCoreExportTileCacheTask.getURL();
  }

  /**
   * Gets the service description information for the service specified in the url from the {@link
   * ExportTileCacheTask}.
   *
   * @return service information
   */
  public final ArcGISMapServiceInfo getMapServiceInfo() {
    // Service info is converted once and reused; a null result is read again on the next call.
    if (mMapServiceInfo == null) {
      mMapServiceInfo = ArcGISMapServiceInfo.createFromInternal(mCoreExportTileCacheTask.getMapServiceInfo());
    }
    return mMapServiceInfo;
  }

  /**
   * Estimates the tile count and size for an export tile cache task.
   *
   * @param exportTileCacheParameters parameters controlling the task operating
   * @see EstimateTileCacheSizeResult
   * @return a job which fetches the estimated size of and tile count for an export tile cache
   * @throws IllegalArgumentException if {@code exportTileCacheParameters} is null
   */
  public final EstimateTileCacheSizeJob estimateTileCacheSize(ExportTileCacheParameters exportTileCacheParameters) {
    // The parameters must not be null; their core object is passed to the core task.
    Check.throwIfNull(exportTileCacheParameters, "exportTileCacheParameters");

    EstimateTileCacheSizeJob job = EstimateTileCacheSizeJob.createFromInternal(mCoreExportTileCacheTask
        .estimateTileCacheSize(exportTileCacheParameters.getInternal()));

    // Settings are copied only when the core task returned a job.
    if (job != null) {
      job.setCredential(mCredential);
      job.setRequestConfiguration(mRequestConfiguration);
    }

    return job;
  }

  /**
   * Exports a tile cache to a local file.
   *
   * @param exportTileCacheParameters parameters controlling the task operating
   * @param fileNameWithPath          the file name and path
   * @return a job that exports a tile cache
   * @throws IllegalArgumentException if {@code exportTileCacheParameters} or {@code fileNameWithPath} is null
   */
  public final ExportTileCacheJob exportTileCache(ExportTileCacheParameters exportTileCacheParameters, String fileNameWithPath) {
    // The file name is checked first, so when both arguments are null the error names
    // fileNameWithPath.
    Check.throwIfNull(fileNameWithPath, "fileNameWithPath");
    Check.throwIfNull(exportTileCacheParameters, "exportTileCacheParameters");

    ExportTileCacheJob job = ExportTileCacheJob
        .createFromInternal(mCoreExportTileCacheTask.exportTileCache(exportTileCacheParameters.getInternal(), fileNameWithPath));

    if (job != null) {
      job.setCredential(mCredential);
      job.setRequestConfiguration(mRequestConfiguration);
      // Only the export job is given the service URL; the estimate job is not.
      job.setUri(mCoreExportTileCacheTask.getURL());
    }

    return job;
  }

  /**
   * Wraps an internal {@link CoreExportTileCacheTask} object.
   *
   * @param coreExportTileCacheTask internal task
   * @return wrapped task
   */
  public static ExportTileCacheTask createFromInternal(CoreExportTileCacheTask coreExportTileCacheTask) {
    // There is no wrapper cache, so each call makes a new task with its own credential,
    // configuration and load state.
    return coreExportTileCacheTask == null ? null : new ExportTileCacheTask(coreExportTileCacheTask);
  }

  /**
   * Creates default {@link ExportTileCacheParameters} for a given {@code areaOfInterest} and specified scales.
   * Once returned, you may adjust your default parameters before passing your {@link ExportTileCacheParameters} to
   * {@link #exportTileCache}. {@code areaOfInterest} is limited to an {@link Envelope} or {@link Polygon}.
   *
   * @param areaOfInterest area of interest for default parameters
   * @param minScale       minimum scale for default parameters
   * @param maxScale       maximum scale for default parameters
   * @return future which fetches the default parameters for exporting tile cache
   * @throws IllegalArgumentException if {@code areaOfInterest} is not an {@link Envelope} or {@link Polygon}
   * @throws IllegalArgumentException if {@code areaOfInterest} is null
   * @see ListenableFuture
   */
  public final ListenableFuture<ExportTileCacheParameters> createDefaultExportTileCacheParametersAsync(Geometry areaOfInterest, double minScale, double maxScale) {
    // The null check comes before the type check, so null gets the null-argument message and not
    // the geometry-type message.
    Check.throwIfNull(areaOfInterest, "areaOfInterest");
    if (!(areaOfInterest instanceof Envelope) && !(areaOfInterest instanceof Polygon)) {
      throw new IllegalArgumentException(MSG_ILLEGAL_AREA_OF_INTEREST);
    }
    CoreTask coreTask = mCoreExportTileCacheTask.createDefaultExportTileCacheParametersAsync(areaOfInterest.getInternal(), minScale, maxScale);
    // The future turns the core task's result into ExportTileCacheParameters.
    return new ExportTileCacheParametersFuture(this, coreTask);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final String getApiKey() {
    return mApiKeyResourceImpl.getApiKey();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void setApiKey(String apiKey) {
    mApiKeyResourceImpl.setApiKey(apiKey);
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
  public final void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final boolean removeDoneLoadingListener(Runnable runnable) {
    return mLoadableInner.removeDoneLoadingListener(runnable);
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
   * Executes a request required by the core task.
   */
  private void onRequestRequired(CoreRequest coreRequest) {
    // This task is passed as the remote resource, so its credential and request configuration go
    // with each core request.
    mRequestHandler.executeRequestAsync(coreRequest, this);
  }
}
