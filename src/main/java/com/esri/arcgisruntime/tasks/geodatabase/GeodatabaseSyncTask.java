package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureServiceInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.jni.CoreGenerateGeodatabaseJob;
import com.esri.arcgisruntime.internal.jni.CoreGeodatabaseSyncTask;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreSyncGeodatabaseJob;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters.SyncDirection;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Takes a feature service and creates and syncs a local geodatabase.
 */
public final class GeodatabaseSyncTask implements ApiKeyResource, RemoteResource, Loadable {

  /**
   * Native handle that every getter and operation delegates to; set once in the constructor and
   * never replaced.
   */
  private final CoreGeodatabaseSyncTask mCoreGeodatabaseSyncTask;

  /**
   * Not passed to the native task; only copied onto each job this task creates, so a later change
   * does not reach jobs already returned.
   */
  private Credential mCredential;
  /**
   * Like mCredential, copied onto each job at creation time; changing it afterwards leaves
   * existing jobs with the old value.
   */
  private RequestConfiguration mRequestConfiguration;

  private final RequestHandler mRequestHandler = new RequestHandler();
  private final LoadableImpl mLoadableInner;
  private final ApiKeyResourceImpl mApiKeyResourceImpl;
  /**
   * Cached on first call to getFeatureServiceInfo; stays null until then.
   */
  private ArcGISFeatureServiceInfo mFeatureServiceInfo;

  /**
   * Constructs a GeodatabaseSyncTask from a url.
   */
  public GeodatabaseSyncTask(String url) {
    // The URL is checked inside a static helper because nothing can run before this() in a
    // constructor.
    this(createCoreGeodatabaseSyncFromUrl(url));
  }

  /**
   * Creates core geodatabase sync task from URL and
   * sets this as the native handle
   *
   * @param url to use for instantiating native handle
   */
  private static CoreGeodatabaseSyncTask createCoreGeodatabaseSyncFromUrl(String url) {
    // Rejects null and empty URLs before any native object is created.
    Check.throwIfNullOrEmpty(url, "url");
    return new CoreGeodatabaseSyncTask(url);
  }

  /**
   * Shared by the public URL constructor and createFromInternal, so both get the same API key and
   * loading wiring.
   */
  private GeodatabaseSyncTask(CoreGeodatabaseSyncTask coreGeodatabaseSyncTask) {
    mCoreGeodatabaseSyncTask = coreGeodatabaseSyncTask;
    // API key reads and writes go straight to the native task rather than being held in a field
    // here.
    mApiKeyResourceImpl = new ApiKeyResourceImpl(mCoreGeodatabaseSyncTask);
    // sets remote required event listener
    mLoadableInner = new LoadableImpl(this, mCoreGeodatabaseSyncTask, this::onRequestRequired);
  }

  @Override
  public final void setCredential(Credential credential) {
    mCredential = credential;
  }

  @Override
  public final Credential getCredential() {
    return mCredential;
  }

  @Override
  public final void setRequestConfiguration(RequestConfiguration configuration) {
    mRequestConfiguration = configuration;
  }

  @Override
  public final RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Returns the URL used to construct this task.
   *
   * @return string URL
   */
  @Override
  public final String getUri() {
    return mCoreGeodatabaseSyncTask.getURL();
  }

  /**
   * Information about the feature service this GeodatabaseSyncTask is
   * referencing.
   */
  public final ArcGISFeatureServiceInfo getFeatureServiceInfo() {
    // Lazily wraps the native info once and returns the same wrapper afterwards. If the wrapper
    // comes back null, the native call is repeated on the next call.
    if (mFeatureServiceInfo == null) {
      mFeatureServiceInfo = ArcGISFeatureServiceInfo.createFromInternal(mCoreGeodatabaseSyncTask.getFeatureServiceInfo());
    }
    return mFeatureServiceInfo;
  }

  /**
   * Creates a {@link GenerateGeodatabaseParameters} that contains the default parameters for generating a geodatabase
   * with the feature tables derived from the given extent. In case of an error, the ListenableFuture will have the
   * error information.
   *
   * @param extent the extent used to define the contents of the geodatabase
   * @return a ListenableFuture containing the GenerateGeodatabaseParameters
   * @throws NullPointerException if extent is null
   */
  public final ListenableFuture<GenerateGeodatabaseParameters> createDefaultGenerateGeodatabaseParametersAsync(
      Geometry extent) {
    // Throws NullPointerException, unlike the Check calls used by the other methods, so the later
    // null test on extent can never be reached.
    Objects.requireNonNull(extent, String.format("Parameter %s must not be null", "extent"));
    return new GenerateGeodatabaseParametersFuture(this,
        mCoreGeodatabaseSyncTask.createDefaultGenerateGeodatabaseParametersAsync(extent != null ? extent.getInternal() : null));
  }

  /**
   * Creates a {@link SyncGeodatabaseParameters} that contains the default parameters for synchronizing the data held in
   * the local geodatabase with the remote service. In case of an error, the ListenableFuture will have the error
   * information.
   *
   * @param geodatabase geodatabase that provides the last-synced dates
   * @return a ListenableFuture containing the SyncGeodatabaseParameters
   */
  public final ListenableFuture<SyncGeodatabaseParameters> createDefaultSyncGeodatabaseParametersAsync(
      Geodatabase geodatabase) {
    Check.throwIfNull(geodatabase, "geodatabase");
    return new DefaultSyncGeodatabaseParametersFuture(this, mCoreGeodatabaseSyncTask.createDefaultSyncGeodatabaseParametersAsync(geodatabase.getInternal()));
  }

  /**
   * Creates a {@link SyncGeodatabaseParameters} that contains the default parameters for synchronizing the data held in
   * the local geodatabase with the remote service in the given direction. In case of an error, the ListenableFuture
   * will have the error information.
   *
   * @param geodatabase   geodatabase that provides the last-synced dates
   * @param syncDirection direction to use when synchronizing
   * @return a ListenableFuture containing the SyncGeodatabaseParameters
   */
  public final ListenableFuture<SyncGeodatabaseParameters> createDefaultSyncGeodatabaseParametersAsync
      (Geodatabase geodatabase, SyncDirection syncDirection) {
    Check.throwIfNull(geodatabase, "geodatabase");
    Check.throwIfNull(syncDirection, "syncDirection");
    return new DirectionSyncGeodatabaseParametersFuture(this,
        mCoreGeodatabaseSyncTask.createDefaultSyncGeodatabaseParametersWithSyncDirectionAsync(geodatabase.getInternal(), CoreTypeConverterUtil.convertToInternal(syncDirection)));
  }

  /**
   * Creates a geodatabase that contains the feature tables, table definitions, and sync metadata necessary to work
   * offline.
   *
   * @param parameters      the generate geodatabase parameters used by this
   *                        geodatabase sync task
   * @param fileNameWithPath file name including full path to the save location for the geodatabase
   * @return job handle to the job that is generating the geodatabase
   */
  public final GenerateGeodatabaseJob generateGeodatabase(GenerateGeodatabaseParameters parameters,
      String fileNameWithPath) {
    // The error names the argument "params" even though the parameter is called parameters.
    Check.throwIfNull(parameters, "params");
    Check.throwIfNullOrEmpty(fileNameWithPath, "fileNameWithPath");

    GenerateGeodatabaseJob job;
    CoreGenerateGeodatabaseJob coreGenerateGeodatabaseJob = mCoreGeodatabaseSyncTask.generateGeodatabase(parameters.getInternal(), fileNameWithPath);
    // A job is created only when the native call returns a handle; otherwise null is returned and
    // nothing is configured.
    if ((job = GenerateGeodatabaseJob.createFromInternal(coreGenerateGeodatabaseJob)) != null) {
      // Copies the credential, request configuration and URL of this task as they are right now
      // onto the new job.
      job.setCredential(mCredential);
      job.setRequestConfiguration(mRequestConfiguration);
      job.setUri(mCoreGeodatabaseSyncTask.getURL());
    }
    return job;
  }

  /**
   * Creates a job that will synchronize the edits made to a geodatabase created by this GeodatabaseSyncTask,
   * using the given sync direction and rollback behavior.
   *
   * @param syncDirection     direction to use when synchronizing
   * @param rollbackOnFailure whether to roll back if there are errors
   * @param geodatabase       geodatabase to sync
   * @return a SyncGeodatabaseJob
   */
  public final SyncGeodatabaseJob syncGeodatabase(SyncDirection syncDirection, boolean rollbackOnFailure,
      Geodatabase geodatabase) {
    Check.throwIfNull(syncDirection, "syncDirection");
    Check.throwIfNull(geodatabase, "geodatabase");


    SyncGeodatabaseJob job;
    // The enum is converted to its native form before the call; rollbackOnFailure is passed as is.
    CoreSyncGeodatabaseJob coreSyncGeodatabaseJob = mCoreGeodatabaseSyncTask.syncGeodatabaseWithSyncDirection(CoreTypeConverterUtil.convertToInternal(syncDirection), rollbackOnFailure, geodatabase.getInternal());
    // Same rule as generateGeodatabase: a null native job gives null, and a non-null job gets a
    // copy of this task's settings.
    if ((job = SyncGeodatabaseJob.createFromInternal(coreSyncGeodatabaseJob)) != null) {
      job.setCredential(mCredential);
      job.setRequestConfiguration(mRequestConfiguration);
      job.setUri(mCoreGeodatabaseSyncTask.getURL());
    }
    return job;
  }

  /**
   * Creates a job that will synchronize the edits made to a geodatabase created by this GeodatabaseSyncTask.
   *
   * @param params      parameters to sync
   * @param geodatabase geodatabase to sync
   * @return a SyncGeodatabaseJob
   */
  public final SyncGeodatabaseJob syncGeodatabase(SyncGeodatabaseParameters params, Geodatabase geodatabase) {
    Check.throwIfNull(params, "params");
    Check.throwIfNull(geodatabase, "geodatabase");

    SyncGeodatabaseJob job;
    // Sync direction and rollback are taken from params, not passed separately as in the other
    // overload.
    CoreSyncGeodatabaseJob coreSyncGeodatabaseJob = mCoreGeodatabaseSyncTask.syncGeodatabase(params.getInternal(), geodatabase.getInternal());
    if ((job = SyncGeodatabaseJob.createFromInternal(coreSyncGeodatabaseJob)) != null) {
      job.setCredential(mCredential);
      job.setRequestConfiguration(mRequestConfiguration);
      job.setUri(mCoreGeodatabaseSyncTask.getURL());
    }
    return job;
  }

  /**
   * Unregisters the geodatabase from the geodatabase version on the server. Unregistering a geodatabase does not
   * delete the local file.
   *
   * @param geodatabase geodatabase that is currently registered with a GeodatabaseSyncTask
   */
  public final ListenableFuture<Void> unregisterGeodatabaseAsync(Geodatabase geodatabase) {
    Check.throwIfNull(geodatabase, "geodatabase");
    return new UnregisterGeodatabaseFuture(this, mCoreGeodatabaseSyncTask.unregisterGeodatabaseAsync(geodatabase.getInternal()));
  }

  /**
   * Unregisters the geodatabase identified by the given sync id from the geodatabase version on the server.
   * Unregistering a geodatabase does not delete the local file.
   *
   * @param syncId UUID that identifies the geodatabase to be unregistered
   */
  public final ListenableFuture<Void> unregisterGeodatabaseAsync(UUID syncId) {
    Check.throwIfNull(syncId, "syncId");
    // The UUID is converted for the native call and also kept by the future.
    return new UnregisterGeodatabaseBySyncIdFuture(this, mCoreGeodatabaseSyncTask.unregisterGeodatabaseWithSyncIdAsync(CoreTypeConverterUtil.convertToInternal(syncId)), syncId);
  }

  /**
   * Registers the geodatabase to the geodatabase version on the server.
   *
   * @param geodatabase file geodatabase created using GenerateGeodatabaseParameters
   * @return a ListenableFuture that completes when the registration is done
   */
  public final ListenableFuture<Void> registerSyncEnabledGeodatabaseAsync(Geodatabase geodatabase) {
    Check.throwIfNull(geodatabase, "geodatabase");
    return new RegisterSyncEnabledGeodatabaseFuture(this, mCoreGeodatabaseSyncTask.registerSyncEnabledGeodatabaseAsync(geodatabase.getInternal()));
  }

  /**
   * Takes a local geodatabase and an input workspace directory containing geodatabase deltas and applies the edits
   * to the geodatabase.
   *
   * @param geodatabase geodatabase containing the feature tables and their local edits to be synced
   * @param inputPath   workspace directory path containing all deltas
   * @return a ListenableFuture containing the sync layer results
   */
  public static ListenableFuture<List<SyncLayerResult>> importDeltaAsync(Geodatabase geodatabase, String inputPath) {
    Check.throwIfNull(geodatabase, "geodatabase");
    Check.throwIfNullOrEmpty(inputPath, "inputPath");

    // Static and independent of any task instance, so no credential or request configuration is
    // applied.
    return new ImportDeltaFuture(CoreGeodatabaseSyncTask.importDeltaAsync(geodatabase.getInternal(), inputPath));
  }

  /**
   * Returns the currently set API key string.
   *
   * @return apiKey string
   */
  @Override
  public final String getApiKey() {
    return mApiKeyResourceImpl.getApiKey();
  }

  /**
   * Sets an API key string on this object.
   *
   * @param apiKey string
   */
  @Override
  public final void setApiKey(String apiKey) {
    mApiKeyResourceImpl.setApiKey(apiKey);
  }

  /**
   * Exports the deltas of the given geodatabase to the workspace directory outputPath.
   *
   * @param geodatabase geodatabase containing the feature tables and their local edits to be exported
   * @param outputPath  workspace directory where the deltas will be exported to
   * @return a ListenableFuture containing the result of the export
   */
  public static ListenableFuture<Boolean> exportDeltaAsync(Geodatabase geodatabase, String outputPath) {
    Check.throwIfNull(geodatabase, "geodatabase");
    Check.throwIfNullOrEmpty(outputPath, "outputPath");

    // Static like importDeltaAsync; the future resolves to the boolean the native layer reports.
    return new ExportDeltaFuture(CoreGeodatabaseSyncTask.exportDeltaAsync(geodatabase.getInternal(), outputPath));
  }

  /**
   * Creates a GeodatabaseSyncTask from an internal geodatabase sync task.
   *
   * @param coreGeodatabaseSyncTask from which to create a geodatabase sync task.
   * @return a geodatabase sync task.
   */
  public static GeodatabaseSyncTask createFromInternal(CoreGeodatabaseSyncTask coreGeodatabaseSyncTask) {
    // A null native handle yields null rather than an exception.
    if (coreGeodatabaseSyncTask == null) {
      return null;
    }
    return new GeodatabaseSyncTask(coreGeodatabaseSyncTask);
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
  public final void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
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
   * Called by the native layer through LoadableImpl when it needs a network request; this task is
   * passed along as the remote resource.
   */
  private void onRequestRequired(CoreRequest coreRequest) {
    mRequestHandler.executeRequestAsync(coreRequest, this);
  }

}
