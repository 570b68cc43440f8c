package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingTask;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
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
 * The GeoprocessingTask provides access to synchronous/asynchronous geoprocessing services hosted in an ArcGIS
 * Server.
 */
public final class GeoprocessingTask implements Loadable, RemoteResource
{
	/**
	 * Every call delegates to this core object; it is the only state that the load machinery and
	 * the request callback act on.
	 */
	private final CoreGeoprocessingTask mCoreGeoprocessingTask;
	
	private final LoadableImpl mLoadableInner;
	
	private final RequestHandler mRequestHandler = new RequestHandler();
	/**
	 * The listener is held in a field so one stable instance is handed to LoadableImpl and stays
	 * reachable as long as this task.
	 */
	private final CoreRequestRequiredCallbackListener mCoreRequestRequiredCallbackListener = this::onRequestRequired;
	
	/**
	 * Cached after the first call to getGeoprocessingTaskInfo and never reset, so later calls
	 * return the same wrapper even if the task loads afterwards.
	 */
	private GeoprocessingTaskInfo mGeoprocessingTaskInfo;
	
	/**
	 * Credential and request configuration are kept only on this wrapper and passed to the request
	 * handler as "this" when the core asks for a request.
	 */
	private Credential mCredential;
	private RequestConfiguration mRequestConfiguration;
	
	/**
	 * Creates a geoprocessing task for executing geoprocessing on the specified GP service endpoint URL.
	 *
	 * @param uri The geoprocessing service endpoint URL.
	 */
	public GeoprocessingTask(String uri)
	{
		// The public constructor and createFromInternal both go through the private constructor,
		// so the loadable wiring is set up the same way on both paths.
		this(new CoreGeoprocessingTask(uri));
	}

	private GeoprocessingTask(CoreGeoprocessingTask mCoreGeoprocessingTask)
	{
		this.mCoreGeoprocessingTask = mCoreGeoprocessingTask;
		
		// This runs after the core field is assigned, because LoadableImpl receives the core
		// object and the callback, which reads this instance.
		mLoadableInner = new LoadableImpl(this, this.mCoreGeoprocessingTask, mCoreRequestRequiredCallbackListener);
	}

	/**
	 * Creates a geoprocessing job.
	 *
	 * @param parameters The parameters for geoprocessing execution.
	 * @return A geoprocessing job.
	 */
	public final GeoprocessingJob createJob(GeoprocessingParameters parameters)
	{
		// This rejects null here, before parameters.getInternal() could dereference it.
		Check.throwIfNull(parameters, "parameters");

		// The caller's parameters object is passed along with the core job, so the job wraps the
		// same instance that the caller built.
		return GeoprocessingJob.createFromInternal(mCoreGeoprocessingTask.createJob(parameters.getInternal()), parameters);
	}

	/**
	 * Creates a result containing the default parameters from the server for this GP service.
	 *
	 * @return A result containing default geoprocessing parameters.
	 */
	public final ListenableFuture<GeoprocessingParameters> createDefaultParametersAsync()
	{
		// The core future yields a generic element, and the anonymous subclass turns it into the
		// public parameters type when it completes.
		return new CoreTaskListenableFuture<GeoprocessingParameters>(mCoreGeoprocessingTask.createDefaultParametersAsync())
		{
			@Override
			protected GeoprocessingParameters convertElement(CoreElement coreElement)
			{
				return GeoprocessingParameters.createFromInternal(coreElement.getValueAsGeoprocessingParameters());
			}
		};
	}

	/**
	 * Gets the geoprocessing task information.
	 *
	 * @return The geoprocessing task information.
	 */
	public final GeoprocessingTaskInfo getGeoprocessingTaskInfo()
	{
		// This caches lazily. If the core returns null, createFromInternal returns null, the cache
		// stays empty and the next call asks the core again.
		if (mGeoprocessingTaskInfo == null)
		{
			mGeoprocessingTaskInfo = GeoprocessingTaskInfo.createFromInternal(mCoreGeoprocessingTask.getGeoprocessingTaskInfo());
		}
		return mGeoprocessingTaskInfo;
	}

	/**
	 * Gets the credential used for authorization of the geoprocessing task. By default this value is null.
	 *
	 * @return The credential used for authorization of the geoprocessing task.
	 * @see #setCredential(Credential)
	 */
	@Override
	public final Credential getCredential()
	{
		return mCredential;
	}

	/**
	 * Sets the credential used for authorization of the geoprocessing task.
	 *
	 * @param credential The credential used for authorization of the geoprocessing task.
	 * @see #getCredential()
	 */
	@Override
	public final void setCredential(Credential credential)
	{
		mCredential = credential;
	}

	/**
	 * Gets the request configuration used by network requests of this geoprocessing task.
	 *
	 * @return The request configuration used by this geoprocessing task.
	 * @see #setRequestConfiguration(RequestConfiguration)
	 */
	@Override
	public final RequestConfiguration getRequestConfiguration()
	{
		return mRequestConfiguration;
	}

	/**
	 * Sets the request configuration used by network requests of this geoprocessing task.
	 *
	 * @param value The new value
	 * @see #getRequestConfiguration()
	 */
	@Override
	public final void setRequestConfiguration(RequestConfiguration value)
	{
		mRequestConfiguration = value;
	}

	/**
	 * Gets the uniform resource locator that represents this geoprocessing task.
	 *
	 * @return The URL that represents this geoprocessing task.
	 * @see #GeoprocessingTask(String)
	 */
	@Override
	public final String getUri()
	{
		return mCoreGeoprocessingTask.getURL();
	}

	/**
	 * Gets the load status.
	 */
	@Override
	public final LoadStatus getLoadStatus()
	{
		return mLoadableInner.getLoadStatus();
	}

	/**
	 * Gets the load error.
	 */
	@Override
	public final ArcGISRuntimeException getLoadError()
	{
		return mLoadableInner.getLoadError();
	}

	/**
	 * Cancels a currently running load of a Service.
	 */
	@Override
	public final void cancelLoad()
	{
		mLoadableInner.cancelLoad();
	}

	/**
	 * Begins loading the Service.
	 */
	@Override
	public final void loadAsync()
	{
		mLoadableInner.loadAsync();
	}

	/**
	 * Retries loading the Service.
	 */
	@Override
	public final void retryLoadAsync()
	{
		mLoadableInner.retryLoadAsync();
	}

	/**
	 * Adds a listener to be notified when the Service is done loading.
	 *
	 * @param listener the listener to add.
	 */
	@Override
	public final void addDoneLoadingListener(Runnable listener)
	{
		mLoadableInner.addDoneLoadingListener(listener);
	}

	/**
	 * Removes a listener from being notified when the Service is done loading.
	 *
	 * @param listener the listener to remove.
	 * @return true if the listener was removed.
	 */
	@Override
	public final boolean removeDoneLoadingListener(Runnable listener)
	{
		return mLoadableInner.removeDoneLoadingListener(listener);
	}

	/**
	 * Adds a listener to be notified when the Service's load status changes.
	 *
	 * @param listener the listener to add
	 */
	@Override
	public final void addLoadStatusChangedListener(LoadStatusChangedListener listener)
	{
		mLoadableInner.addLoadStatusChangedListener(listener);
	}

	/**
	 * Removes a listener from being notified when the Service's load status changes.
	 *
	 * @param listener the listener to remove
	 * @return true if the listener was removed.
	 */
	@Override
	public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener)
	{
		return mLoadableInner.removeLoadStatusChangedListener(listener);
	}

	/**
	 * Gets the load status property.
	 */
	@Override
	public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty()
	{
		return mLoadableInner.loadStatusProperty();
	}

	/**
	 * Gets the load error property.
	 */
	@Override
	public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty()
	{
		return mLoadableInner.loadErrorProperty();
	}

	/**
	 * The core calls this whenever it needs a network request. It passes this task so the handler
	 * can apply its current credential and configuration.
	 */
	private void onRequestRequired(CoreRequest request)
	{
		mRequestHandler.executeRequestAsync(request, this);
	}

	/**
	 * Creates a public instance of GeoprocessingTask. This method is used
	 * internally by the SDK to transition objects from the internal API to
	 * the public API.
	 * <p>
	 * This method should not be called by those using the API.
	 * <p>
	 * @param coreObject An object from the internal API
	 * @return A complementary instance of the public type.
	 */
	public static GeoprocessingTask createFromInternal(CoreGeoprocessingTask coreObject)
	{
		// A null core object maps to null rather than to an empty wrapper, so callers must check
		// the result.
		if (coreObject != null)
		{
			return new GeoprocessingTask(coreObject);
		}
		else
		{
			return null;
		}
	}
}
