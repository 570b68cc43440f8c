package com.esri.arcgisruntime.tasks.vectortilecache;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.VectorTileSourceInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreExportVectorTilesJob;
import com.esri.arcgisruntime.internal.jni.CoreExportVectorTilesParameters;
import com.esri.arcgisruntime.internal.jni.CoreExportVectorTilesTask;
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
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Represents a task working with vector tile packages and either a Portal item or the source object's URL.
 * This task provides methods to export vector tiles to a vector tile package and to export the style resources
 * of the source to an item resource cache.
 */
public final class ExportVectorTilesTask implements ApiKeyResource, RemoteResource, Loadable {

  private final CoreExportVectorTilesTask mCoreExportVectorTilesTask;
  private final LoadableImpl mLoadableInner;
  /**
   * Credential and request configuration are kept only on this side. The shown code hands them to
   * each job at creation.
   */
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  private PortalItem mPortalItem;
  private VectorTileSourceInfo mVectorTileSourceInfo;
  /**
   * One handler per task serves the requests the core raises while loading.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();
  private final ApiKeyResourceImpl mApiKeyResourceImpl;

  /**
   * Creates an ExportVectorTilesTask with the url of a vector tile source.
   *
   * @param url String representation of the resource
   * @throws IllegalArgumentException if url is null or empty
   */
  public ExportVectorTilesTask(String url) {
    // The url is validated before the core is built. A null or empty value throws
    // IllegalArgumentException instead of reaching the core.
    this(checkAndCreateCoreWithUrl(url));
  }

  /**
   * Creates an ExportVectorTilesTask with a PortalItem that contains the vector tile source.
   *
   * @param portalItem the PortalItem with vector tile package
   * @throws IllegalArgumentException if portalItem is null
   */
  public ExportVectorTilesTask(PortalItem portalItem) {
    // The portal item is checked for null before its internal peer is read.
    this(checkAndCreateCoreWithPortalItem(portalItem));

    // This keeps the caller's instance so getPortalItem returns it unchanged. The callback set in
    // the private constructor replaces it if the core invokes it.
    mPortalItem = portalItem;
  }

  /**
   * These helpers are static because they run as arguments to this(...), before any instance state
   * exists.
   */
  private static CoreExportVectorTilesTask checkAndCreateCoreWithUrl(String url) {
    Check.throwIfNullOrEmpty(url, "url");
    return new CoreExportVectorTilesTask(url);
  }

  private static CoreExportVectorTilesTask checkAndCreateCoreWithPortalItem(PortalItem portalItem) {
    Check.throwIfNull(portalItem, "portalItem");
    return new CoreExportVectorTilesTask(portalItem.getInternal());
  }

  private ExportVectorTilesTask(CoreExportVectorTilesTask coreExportVectorTilesTask) {
    mCoreExportVectorTilesTask = coreExportVectorTilesTask;
    // The core must be assigned first, since both helpers are built from it.
    mApiKeyResourceImpl = new ApiKeyResourceImpl(mCoreExportVectorTilesTask);
    // The loadable helper routes each core request to onRequestRequired.
    mLoadableInner = new LoadableImpl(this, mCoreExportVectorTilesTask,
        request -> onRequestRequired(request));

    // When the core calls this, mPortalItem is rebuilt from the core's item, replacing any
    // instance held before.
    mCoreExportVectorTilesTask.setEnsurePortalItemHasRequestHandlerCallback(
            () -> mPortalItem = PortalItem.createFromInternal(mCoreExportVectorTilesTask.getPortalItem()));
  }

  /**
   * do not call directly, public for internal use
   *
   * @param value internal object
   * @return peer object
   */
  public static ExportVectorTilesTask createFromInternal(CoreExportVectorTilesTask value) {
    // Tasks created here start with no portal item, and getPortalItem builds it lazily from the
    // core.
    if (value == null) {
      return null;
    } else {
      return new ExportVectorTilesTask(value);
    }
  }

  @Override
  public final Credential getCredential() {
    return mCredential;
  }

  @Override
  public final void setCredential(Credential credential) {
    // This is stored only. It reaches jobs created after this call, while jobs already created
    // keep what they were given.
    mCredential = credential;
  }

  @Override
  public final RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public final void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  @Override
  public final String getUri() {
    return mCoreExportVectorTilesTask.getURL();
  }

  /**
   * Gets a valid set of initial parameters for exporting vector tiles. You may need to modify or inspect these
   * parameters for your specific use-case as the defaults may not be appropriate for your application.
   *
   * @param areaOfInterest the Geometry representing an envelope or polygon for the extent
   * @param maxScale       the maximum scale; must not be negative
   * @return a future that provides the ExportVectorTilesParameters for creating a job
   * @throws IllegalArgumentException if areaOfInterest is null or neither an Envelope nor a Polygon, or if maxScale
   *                                  is negative
   * @see #exportVectorTiles(ExportVectorTilesParameters, String)
   * @see ExportVectorTilesJob
   */
  public final ListenableFuture<ExportVectorTilesParameters> createDefaultExportVectorTilesParametersAsync(
      Geometry areaOfInterest, double maxScale) {
    // Null and other geometry types are rejected here, before maxScale is checked. A bad geometry
    // is therefore reported even when maxScale is also invalid.
    if (areaOfInterest == null || !(areaOfInterest instanceof Envelope || areaOfInterest
        instanceof Polygon)) {
      throw new IllegalArgumentException("areaOfInterest cannot be null and must be an Envelope or Polygon");
    }

    // A maxScale of zero is accepted, and only negative values throw.
    Check.throwIfNegative(maxScale, "maxScale");

    CoreTask coreTask = mCoreExportVectorTilesTask.createDefaultExportVectorTilesParametersAsync(
        areaOfInterest != null ? areaOfInterest.getInternal() : null, maxScale);
    // When the core task completes, its element is converted to public parameters. A null core
    // value yields null.
    return new CoreTaskListenableFuture<ExportVectorTilesParameters>(coreTask) {
      @Override
      protected ExportVectorTilesParameters convertElement(CoreElement element) {
        CoreExportVectorTilesParameters internal = element.getValueAsExportVectorTilesParameters();
        return ExportVectorTilesParameters.createFromInternal(internal);
      }
    };
  }

  /**
   * Creates an ExportVectorTilesJob that when started can be used to create a local cache of vector tiles at the
   * specified location.
   *
   * @param exportVectorTilesParameters definition of the vector tiles to export
   * @param vectorTileCacheFilePath     output path for the vector tile package. This must include a .vtpk file extension
   * @return the export job
   * @see #createDefaultExportVectorTilesParametersAsync(Geometry, double)
   */
  public final ExportVectorTilesJob exportVectorTiles(
      ExportVectorTilesParameters exportVectorTilesParameters, String vectorTileCacheFilePath) {
    // Parameters are checked first, then the path for null or empty, then its extension. Nothing
    // reaches the core until all three pass.
    Check.throwIfNull(exportVectorTilesParameters, "exportVectorTilesParameters");
    Check.throwIfNullOrEmpty(vectorTileCacheFilePath, "vectorTileCachePath");
    // The path must end in .vtpk, as stated in the method's documentation.
    Check.throwIfMissingFileExtension(vectorTileCacheFilePath, ".vtpk", "vectorTileCachePath");

    CoreExportVectorTilesJob exportVectorTilesJob = mCoreExportVectorTilesTask.exportVectorTiles(
        exportVectorTilesParameters.getInternal(), vectorTileCacheFilePath);

    ExportVectorTilesJob job = ExportVectorTilesJob.createFromInternal(exportVectorTilesJob);

    // The task's current credential and configuration are copied now, so later changes on the task
    // do not reach this job.
    applyCredentialAndRequestConfig(job);
    return job;
  }

  /**
   * Creates an ExportVectorTilesJob that when started can be used to create a local cache of the style resources at
   * the specified location.
   *
   * @param itemResourceCachePath the destination for the item resource cache.
   * @return the export job
   * @see #hasStyleResources()
   */
  public final ExportVectorTilesJob exportStyleResourceCache(String itemResourceCachePath) {
    // Only null or empty is checked here. Unlike the vector tile path, there is no extension rule.
    Check.throwIfNullOrEmpty(itemResourceCachePath, "itemResourceCachePath");

    CoreExportVectorTilesJob exportVectorTilesJob = mCoreExportVectorTilesTask.exportStyleResourceCache(itemResourceCachePath);

    ExportVectorTilesJob job = ExportVectorTilesJob.createFromInternal(exportVectorTilesJob);

    applyCredentialAndRequestConfig(job);
    return job;
  }

  /**
   * Creates an ExportVectorTilesJob that when started can be used to create a local cache of vector tiles and a
   * local cache of the style resources at the specified locations.
   *
   * @param exportVectorTilesParameters definition of the vector tiles to export
   * @param vectorTileCacheFilePath     output path for the vector tile package. This must include a .vtpk file extension
   * @param itemResourceCachePath       the destination for the item resource cache.
   * @return the export job
   * @see #createDefaultExportVectorTilesParametersAsync(Geometry, double)
   */
  public final ExportVectorTilesJob exportVectorTiles(
      ExportVectorTilesParameters exportVectorTilesParameters, String vectorTileCacheFilePath,
      String itemResourceCachePath) {
    Check.throwIfNull(exportVectorTilesParameters, "exportVectorTilesParameters");
    Check.throwIfNullOrEmpty(vectorTileCacheFilePath, "vectorTileCachePath");
    Check.throwIfMissingFileExtension(vectorTileCacheFilePath, ".vtpk", "vectorTileCachePath");
    // The resource cache path is checked last, after all vector tile path checks have passed.
    Check.throwIfNullOrEmpty(itemResourceCachePath, "itemResourceCachePath");

    CoreExportVectorTilesJob exportVectorTilesJob =
        mCoreExportVectorTilesTask.exportVectorTilesWithItemResourceCache(
            exportVectorTilesParameters.getInternal(), vectorTileCacheFilePath, itemResourceCachePath);

    ExportVectorTilesJob job = ExportVectorTilesJob.createFromInternal(exportVectorTilesJob);

    applyCredentialAndRequestConfig(job);
    return job;
  }

  /**
   * Whether the source has style resources that can be downloaded.
   */
  public final boolean hasStyleResources() {
    // This is read from the core on every call and is not cached.
    return mCoreExportVectorTilesTask.getHasStyleResources();
  }

  /**
   * Gets information about the vector tile source.
   *
   * @return a VectorTileSourceInfo
   * @see VectorTileSourceInfo
   */
  public final VectorTileSourceInfo getVectorTileSourceInfo() {
    // Built once from the core when non-null. A null value is looked up again on the next call.
    if (mVectorTileSourceInfo == null) {
      mVectorTileSourceInfo =
          VectorTileSourceInfo.createFromInternal(mCoreExportVectorTilesTask.getVectorTileSourceInfo());
    }
    return mVectorTileSourceInfo;
  }

  /**
   * Gets the PortalItem of the vector tile source.
   *
   * @return the portal item
   */
  public final PortalItem getPortalItem() {
    // This is reached only when neither the constructor nor the core callback has set the item.
    if (mPortalItem == null) {
      mPortalItem =
              PortalItem.createFromInternal(mCoreExportVectorTilesTask.getPortalItem());
    }
    return mPortalItem;
  }

  @Override
  public final String getApiKey() {
    return mApiKeyResourceImpl.getApiKey();
  }

  @Override
  public final void setApiKey(String apiKey) {
    mApiKeyResourceImpl.setApiKey(apiKey);
  }

  /**
   * Passes this task's credential and request configuration on to the job.
   *
   * @param job job to modify
   */
  private void applyCredentialAndRequestConfig(ExportVectorTilesJob job) {
    // The job is null when the core returns none, and the caller then gets null back.
    if (job != null) {
      job.setCredential(mCredential);
      job.setRequestConfiguration(mRequestConfiguration);
    }
  }
  
  @Override
  public final LoadStatus getLoadStatus() {
    // All load state and listeners are delegated to mLoadableInner.
    return mLoadableInner.getLoadStatus();
  }

  @Override
  public final ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override
  public final void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  @Override
  public final void loadAsync() {
    mLoadableInner.loadAsync();
  }

  @Override
  public final void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  @Override
  public final void addDoneLoadingListener(Runnable listener) {
    mLoadableInner.addDoneLoadingListener(listener);
  }

  @Override
  public final boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableInner.removeDoneLoadingListener(listener);
  }

  @Override
  public final void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  @Override
  public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }
  
  @Override
  public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  @Override
  public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }

  private void onRequestRequired(CoreRequest request) {
    // Each core request is run asynchronously by this task's handler, with this task passed as the
    // resource.
    mRequestHandler.executeRequestAsync(request, this);
  }
}
