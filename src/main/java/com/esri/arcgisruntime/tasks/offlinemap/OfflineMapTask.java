package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreDownloadPreplannedOfflineMapJob;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreEnsureOnlineMapHasRequestHandlerCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapJob;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapTask;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import java.util.List;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A task to take a web map, or a portal item that is a web map, offline. Use generateOfflineMap to generate an
 * offline map configured by {@link GenerateOfflineMapParameters}, or downloadPreplannedOfflineMap to download a
 * preplanned map area.
 */
public final class OfflineMapTask implements RemoteResource, Loadable {

	/**
	 * Shared load state and listeners; every Loadable method below delegates here so status and
	 * errors come from one place.
	 */
	private final LoadableImpl mLoadableInner;
	private final CoreOfflineMapTask mCoreOfflineMapTask;
	/**
	 * One handler per task; it runs each request the core raises through onRequestRequired, with
	 * this task as the resource.
	 */
	private final RequestHandler mRequestHandler = new RequestHandler();
	/**
	 * Credential and request configuration are copied onto each job when the job is created, so
	 * setting them later does not reach jobs already made.
	 */
	private Credential mCredential;
	private RequestConfiguration mRequestConfiguration;
	/**
	 * Filled by the map constructor, or lazily from the core by getOnlineMap when the task was
	 * built from a portal item or internal object.
	 */
	private ArcGISMap mMap;
	private PortalItem mPortalItem;

	/**
	 * Returns a new OfflineMapTask object from an internal offline map task object.
	 *
	 * @param coreOfflineMapTask an internal CoreOfflineMapTask object to be wrapped in the new
	 * OfflineMapTask object
	 *
	 * @return a new OfflineMapTask object, or null if coreOfflineMapTask is null
	 */
	public static OfflineMapTask createFromInternal(CoreOfflineMapTask coreOfflineMapTask) {
		// Null in gives null out, so callers wrapping an absent core object need no check of their
		// own.
		if (coreOfflineMapTask != null) {
			return new OfflineMapTask(coreOfflineMapTask);
		}

		return null;
	}

	/**
	 * Creates an OfflineMapTask with the given online map.
	 *
	 * @param onlineMap the online map (must have associated PortalItem)
	 * @throws IllegalArgumentException if the map's item is not a PortalItem
	 */
	public OfflineMapTask(ArcGISMap onlineMap) {
		// The core task is built before the item check, so a map without a portal item still
		// creates a core object before the exception is thrown.
		this(createCoreOfflineMapTask(onlineMap));

		mMap = onlineMap;
		// A map whose item is null or any non-portal item is rejected; instanceof is false for
		// null.
		if (onlineMap.getItem() instanceof PortalItem) {
			mPortalItem = (PortalItem) onlineMap.getItem();
		} else {
			throw new IllegalArgumentException("onlineMap must be a web map");
		}
	}

	private static CoreOfflineMapTask createCoreOfflineMapTask(ArcGISMap onlineMap) {
		// Checked here because this runs inside this(...), before the constructor body could check
		// the argument.
		Check.throwIfNull(onlineMap, "onlineMap");

		return new CoreOfflineMapTask(onlineMap.getInternal());
	}

	/**
	 * Creates an OfflineMapTask with the given portal item.
	 *
	 * @param portalItem the portalItem whose online map is to be downloaded
	 */
	public OfflineMapTask(PortalItem portalItem) {
		// mMap stays null; the online map wrapper is made on first use by getOnlineMap.
		this(createCoreOfflineMapTask(portalItem));

		mPortalItem = portalItem;
	}

	private static CoreOfflineMapTask createCoreOfflineMapTask(PortalItem portalItem) {
		// Same early check as the map overload, since it must run before the private constructor.
		Check.throwIfNull(portalItem, "portalItem");

		return new CoreOfflineMapTask(portalItem.getInternal());
	}

	private OfflineMapTask(CoreOfflineMapTask coreOfflineMapTask) {
		mCoreOfflineMapTask = coreOfflineMapTask;
		// Requests the core raises during loading are routed to onRequestRequired so they use this
		// task's credential and configuration.
		mLoadableInner = new LoadableImpl(this, mCoreOfflineMapTask, this::onRequestRequired);

		// The core calls back before it needs the online map, so the Java map wrapper exists, and
		// can handle requests, by then.
		mCoreOfflineMapTask
				.setEnsureOnlineMapHasRequestHandlerCallback(new CoreEnsureOnlineMapHasRequestHandlerCallbackListener() {
					@Override
					public void ensureOnlineMapHasRequestHandler() {
						// Creates the online map wrapper if it does not exist yet.
						getOnlineMap();
					}
				});

	}

	/**
	 * Sets the credential to authenticate with the secured resource. The previous credential will be replaced.
	 */
	@Override
	public final void setCredential(Credential credential) {
		mCredential = credential;
	}

	/**
	 * Gets the credential used to authenticate with the secured resource.
	 *
	 * @return the credential used to authenticate with the secured resource, or null if it has not been set
	 */
	@Override
	public final Credential getCredential() {
		return mCredential;
	}

	/**
	 * Sets request configuration on task.
	 */
	@Override
	public final void setRequestConfiguration(RequestConfiguration requestConfiguration) {
		mRequestConfiguration = requestConfiguration;
	}

	/**
	 * Returns the request configuration that is used for the request.
	 *
	 * @return the request configuration that is used for the request
	 */
	@Override
	public final RequestConfiguration getRequestConfiguration() {
		return mRequestConfiguration;
	}

	/**
	 * Returns a URI for the source online map.
	 *
	 * @return a URI for the source online map, or null if there is no online map
	 */
	@Override
	public final String getUri() {
		ArcGISMap map = getOnlineMap();
		// May also create the online map wrapper, as getOnlineMap does.
		return (map == null) ? null : map.getInternal().getURI();
	}

	/**
	 * Returns the online map for this task.
	 *
	 * @return the online map for this task
	 */
	public final ArcGISMap getOnlineMap() {
		// Created once and cached; later changes in the core's online map are not seen. A null
		// from the core leaves mMap null and the core is asked again next time.
		if (mMap == null) {
			mMap = ArcGISMap.createFromInternal(mCoreOfflineMapTask.getOnlineMap());
		}

		return mMap;
	}

	/**
	 * Returns the portal item used in the source online map.
	 *
	 * @return the portal item used in the source online map
	 */
	public final PortalItem getPortalItem() {
		// Cached like mMap; a null from the core means the core is asked again on the next call.
		if (mPortalItem == null) {
			mPortalItem = PortalItem.createFromInternal(mCoreOfflineMapTask.getPortalItem());
		}

		return mPortalItem;
	}

	/**
	 * Creates default parameters to take the map offline for the specified area of interest.
	 *
	 * @param areaOfInterest the geometry whose bounds define the offline region
	 * @return a future that can be listened to to get the parameters
	 */
	public final ListenableFuture<GenerateOfflineMapParameters> createDefaultGenerateOfflineMapParametersAsync(
			Geometry areaOfInterest) {
		// Checked before any core call, so a null area throws at once instead of failing the
		// future.
		Check.throwIfNull(areaOfInterest, "areaOfInterest");

		return new CoreTaskListenableFuture<GenerateOfflineMapParameters>(
				mCoreOfflineMapTask.createDefaultGenerateOfflineMapParametersAsync(areaOfInterest.getInternal())) {
			@Override
			protected GenerateOfflineMapParameters convertElement(CoreElement coreElement) {
				// Runs when the core result arrives, turning the internal element into the public
				// parameters type.
				return GenerateOfflineMapParameters
						.createFromInternal(coreElement.getValueAsGenerateOfflineMapParameters());
			}
		};
	}

	/**
	 * Creates default parameters for downloading a pre-planned offline map for the given {@link
	 * PreplannedMapArea}.
	 *
	 * @param preplannedMapArea represent an area (with corresponding download content) of the web map that was
	 * prepared ahead of time for offline use.
	 * @return future that can be listen to for the {@link DownloadPreplannedOfflineMapParameters} result
	 */
	public final ListenableFuture<DownloadPreplannedOfflineMapParameters> createDefaultDownloadPreplannedOfflineMapParametersAsync(
			PreplannedMapArea preplannedMapArea) {
		Check.throwIfNull(preplannedMapArea, "preplannedMapArea");

		return new CoreTaskListenableFuture<DownloadPreplannedOfflineMapParameters>(
				mCoreOfflineMapTask.createDefaultDownloadPreplannedOfflineMapParametersAsync(preplannedMapArea.getInternal())) {
			@Override
			protected DownloadPreplannedOfflineMapParameters convertElement(CoreElement coreElement) {
				return DownloadPreplannedOfflineMapParameters
						.createFromInternal(coreElement.getValueAsDownloadPreplannedOfflineMapParameters());
			}
		};
	}

	/**
	 * Creates default parameters to take the map offline for the specified area of interest, minimum scale and
	 * maximum scale.
	 *
	 * @param areaOfInterest the geometry whose bounds define the offline region
	 * @param minScale the minimum scale to which data can be downloaded; must not be negative
	 * @param maxScale the maximum scale to which data can be downloaded; must not be negative
	 * @return a future that can be listened to to get the parameters
	 */
	public final ListenableFuture<GenerateOfflineMapParameters> createDefaultGenerateOfflineMapParametersAsync(
			Geometry areaOfInterest, double minScale, double maxScale) {
		Check.throwIfNull(areaOfInterest, "areaOfInterest");
		// Zero passes both checks; only values below zero throw.
		Check.throwIfNegative(minScale, "minScale");
		Check.throwIfNegative(maxScale, "maxScale");

		return new CoreTaskListenableFuture<GenerateOfflineMapParameters>(
				mCoreOfflineMapTask.createDefaultGenerateOfflineMapParametersWithAreaOfInterestMinScaleMaxScaleAsync(
						areaOfInterest.getInternal(), minScale, maxScale)) {
			@Override
			protected GenerateOfflineMapParameters convertElement(CoreElement coreElement) {
				return GenerateOfflineMapParameters
						.createFromInternal(coreElement.getValueAsGenerateOfflineMapParameters());
			}
		};
	}

	/**
	 * Creates {@link GenerateOfflineMapParameterOverrides} for the provided {@link GenerateOfflineMapParameters}.
	 *
	 * @param generateOfflineMapParameters The parameters used to generate a offline map
	 * @return a future that can be listened to
	 */
	public final ListenableFuture<GenerateOfflineMapParameterOverrides> createGenerateOfflineMapParameterOverridesAsync(
			GenerateOfflineMapParameters generateOfflineMapParameters) {
		// The error names "parameters", not the Java argument name.
		Check.throwIfNull(generateOfflineMapParameters, "parameters");

		return new CoreTaskListenableFuture<GenerateOfflineMapParameterOverrides>(
				mCoreOfflineMapTask
						.createGenerateOfflineMapParameterOverridesAsync(generateOfflineMapParameters.getInternal())) {
			@Override
			protected GenerateOfflineMapParameterOverrides convertElement(CoreElement coreElement) {
				return GenerateOfflineMapParameterOverrides
						.createFromInternal(coreElement.getValueAsGenerateOfflineMapParameterOverrides());
			}
		};
	}

	/**
	 * Gets the capabilities of an offline map given {@link GenerateOfflineMapParameters}.
	 *
	 * @param parameters parameters containing information about which portions of the source map are to be taken
	 * offline and how they are to be configured
	 * @return a future that can be listened to
	 */
	public final ListenableFuture<OfflineMapCapabilities> getOfflineMapCapabilitiesAsync(
			GenerateOfflineMapParameters parameters) {
		Check.throwIfNull(parameters, "parameters");

		return new CoreTaskListenableFuture<OfflineMapCapabilities>(
				mCoreOfflineMapTask.getOfflineMapCapabilitiesAsync(parameters.getInternal())) {
			@Override
			protected OfflineMapCapabilities convertElement(CoreElement coreElement) {
				return OfflineMapCapabilities.createFromInternal(coreElement.getValueAsOfflineMapCapabilities());
			}
		};
	}

	/**
	 * Generates a job to create an offline map, returning immediately.
	 *
	 * @param parameters parameters containing information about which portions of the source map are to be take
	 * offline, how they are to be configured, etc.
	 * @param downloadDirectoryPath downloaded files will be saved in this directory
	 * @return a job which can be started to take the map offline
	 */
	public final GenerateOfflineMapJob generateOfflineMap(GenerateOfflineMapParameters parameters,
			String downloadDirectoryPath) {
		Check.throwIfNull(parameters, "parameters");
		// An empty path is rejected as well as null.
		Check.throwIfNullOrEmpty(downloadDirectoryPath, "downloadDirectoryPath");

		// Null overrides mark the job as built without overrides.
		return createGenerateOfflineMapJob(
				mCoreOfflineMapTask.generateOfflineMap(parameters.getInternal(), downloadDirectoryPath), parameters,
				null);
	}

	/**
	 * Generates a job to create an offline map using the given parameter overrides, returning immediately.
	 *
	 * @param parameters parameters containing information about which portions of the source map are to be take
	 * offline, how they are to be configured, etc.
	 * @param downloadDirectoryPath downloaded files will be saved in this directory
	 * @param parameterOverrides overrides giving more control over how the offline map job will be generated
	 * @return a job which can be started to take the map offline
	 */
	public final GenerateOfflineMapJob generateOfflineMap(GenerateOfflineMapParameters parameters,
			String downloadDirectoryPath,
			GenerateOfflineMapParameterOverrides parameterOverrides) {
		Check.throwIfNull(parameters, "parameters");
		// Unlike the two-argument overload, overrides are required here.
		Check.throwIfNull(parameterOverrides, "parameterOverrides");
		Check.throwIfNullOrEmpty(downloadDirectoryPath, "downloadDirectoryPath");

		return createGenerateOfflineMapJob(mCoreOfflineMapTask
						.generateOfflineMapWithParametersDownloadDirectoryParameterOverrides(parameters.getInternal(),
								downloadDirectoryPath, parameterOverrides.getInternal()), parameters,
				parameterOverrides);
	}

	/**
	 * Asynchronously requests the list of preplanned map areas of the online map.
	 *
	 * @return a future to listen to
	 */
	public final ListenableFuture<List<PreplannedMapArea>> getPreplannedMapAreasAsync() {
		// No argument checks; any failure is reported through the future.
		return new CoreTaskListenableFuture<List<PreplannedMapArea>>(mCoreOfflineMapTask.getPreplannedMapAreasAsync()) {
			@Override
			protected List<PreplannedMapArea> convertElement(CoreElement coreElement) {
				// The list given to callers cannot be modified.
				return UnmodifiableListImpl.createFromInternal(coreElement.getValueAsArray());
			}
		};
	}

	/**
	 * Downloads an offline map as described by the given {@link DownloadPreplannedOfflineMapParameters}.
	 *
	 * @param parameters the parameters on which the download will be based
	 * @param downloadDirectoryPath the directory to which the offline map will be downloaded
	 * @return a job which can be started to take the map offline
	 */
	public final DownloadPreplannedOfflineMapJob downloadPreplannedOfflineMap(
			DownloadPreplannedOfflineMapParameters parameters, String downloadDirectoryPath) {
		Check.throwIfNull(parameters, "parameters");
		Check.throwIfNullOrEmpty(downloadDirectoryPath, "downloadDirectoryPath");

		return createDownloadPreplannedOfflineMapJob(
				mCoreOfflineMapTask.downloadPreplannedOfflineMapWithParameters(parameters.getInternal(), downloadDirectoryPath),
				parameters);
	}

	/**
	 * Returns the load status of the loadable.
	 *
	 * @return the load status
	 */
	@Override
	public final LoadStatus getLoadStatus() {
		return mLoadableInner.getLoadStatus();
	}

	/**
	 * Returns a load error for the loadable if the loadable fails to be loaded.
	 *
	 * @return a load error for the loadable
	 */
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
	public final void addDoneLoadingListener(Runnable runnable) {
		mLoadableInner.addDoneLoadingListener(runnable);
	}

	@Override
	public final boolean removeDoneLoadingListener(Runnable runnable) {
		return mLoadableInner.removeDoneLoadingListener(runnable);
	}

	@Override
	public final void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
		mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
	}

	@Override
	public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
		return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
	}

	/**
	 * The load status, or progress of the loadable.
	 */
	@Override
	public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
		return mLoadableInner.loadStatusProperty();
	}

	/**
	 * The error from the last attempt to load the loadable.
	 */
	@Override
	public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
		return mLoadableInner.loadErrorProperty();
	}

	private GenerateOfflineMapJob createGenerateOfflineMapJob(CoreGenerateOfflineMapJob coreGenerateOfflineMapJob,
			GenerateOfflineMapParameters parameters,
			GenerateOfflineMapParameterOverrides generateOfflineMapParameterOverrides) {
		GenerateOfflineMapJob generateOfflineMapJob = GenerateOfflineMapJob
				.createFromInternal(coreGenerateOfflineMapJob, this, parameters,
						generateOfflineMapParameterOverrides);
		// A null job from the core is returned as is, with no properties set.
		if (generateOfflineMapJob != null) {
			// set credential, requestConfiguration & url to the job so it can be used in execution
			generateOfflineMapJob.setCredential(mCredential);
			generateOfflineMapJob.setRequestConfiguration(mRequestConfiguration);
			// getUri may create the online map wrapper as a side effect.
			generateOfflineMapJob.setUri(getUri());
		}
		return generateOfflineMapJob;
	}

	private DownloadPreplannedOfflineMapJob createDownloadPreplannedOfflineMapJob(
			CoreDownloadPreplannedOfflineMapJob preplannedOfflineMapJob,
			DownloadPreplannedOfflineMapParameters parameters) {
		DownloadPreplannedOfflineMapJob job = DownloadPreplannedOfflineMapJob
				.createFromInternal(preplannedOfflineMapJob, this, parameters);
		setPropertiesOnNewJob(job);
		return job;
	}

	/**
	 * Builds the job from a preplanned area instead of parameters; settings are copied the same
	 * way.
	 */
	private DownloadPreplannedOfflineMapJob createDownloadPreplannedOfflineMapJob(
			CoreDownloadPreplannedOfflineMapJob preplannedOfflineMapJob, PreplannedMapArea preplannedMapArea) {
		DownloadPreplannedOfflineMapJob job = DownloadPreplannedOfflineMapJob
				.createFromInternal(preplannedOfflineMapJob, this, preplannedMapArea);
		setPropertiesOnNewJob(job);
		return job;
	}

	/**
	 * Takes the task's current credential, configuration and URI; later changes on the task do not
	 * reach the job.
	 */
	private void setPropertiesOnNewJob(DownloadPreplannedOfflineMapJob job) {
		if (job != null) {
			// set credential, request configuration & url to the job so it can be used in execution
			job.setCredential(mCredential);
			job.setRequestConfiguration(mRequestConfiguration);
			job.setUri(getUri());
		}
	}

	/**
	 * Runs asynchronously, so the core request is answered later, not on return.
	 */
	private void onRequestRequired(CoreRequest request) {
		mRequestHandler.executeRequestAsync(request, this);
	}
}
