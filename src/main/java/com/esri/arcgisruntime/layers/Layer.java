package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreVisibilityChangedCallbackListener;
import com.esri.arcgisruntime.internal.layers.LayerContentImpl;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Base class of all layers. A layer wraps an internal core layer and provides
 * loading and layer content functionality.
 */
public abstract class Layer implements LayerContent, Loadable {

	protected final CoreLayer mCoreLayer;

	// Delegate for loadable implementation
	private final LoadableImpl mLoadableInner;

	// Delegate for layer content implementation
	private final LayerContentImpl mLayerContentInner;

	// The RequestHandler instance used for service requests
	protected final RequestHandler mRequestHandler = new RequestHandler();

	/**
	 * Filled lazily on first call to getFullExtent and then kept, so later changes in the core
	 * layer's extent are not picked up.
	 */
	private Envelope mFullExtent;
	/**
	 * Filled lazily on first call to getSpatialReference and then reused; a null result from the
	 * core is converted again on the next call.
	 */
	private SpatialReference mSpatialReference;
	/**
	 * Cached public wrapper of the core item; a null item is looked up again on each call to
	 * getItem.
	 */
	protected Item mItem;

	protected Layer(CoreLayer coreLayer) {
		mCoreLayer = coreLayer;

		// Load requests raised by the core layer are routed to the subclass through
		// onRequestRequired, so every concrete layer must handle them.
		mLoadableInner = new LoadableImpl(this, coreLayer, request -> {
			onRequestRequired(request);
		});

		// Create delegate for layer content implementation
		mLayerContentInner = new LayerContentImpl(this, mCoreLayer);

		// Lets subclasses run extra steps once loading finishes, through onDoneLoadingInternal.
		mLoadableInner.setDoneLoadingListenerInternal(new Runnable() {
			@Override
			public void run() {
				// Runs after loading ends, whether it succeeded or failed, as reported by the
				// loadable delegate.
				onDoneLoadingInternal();
			}
		});

		// Registered in the constructor so core visibility changes reach the listeners added later
		// through addVisibilityChangedListener.
		mCoreLayer.setVisibilityChangedCallback(mCoreVisibilityChangedCallbackListener);
	}

	/**
	 * Gets the attribution to display for the layer.
	 */
	public String getAttribution() {
		return mCoreLayer.getAttribution();
	}

	/**
	 * Gets the description of the layer.
	 */
	public String getDescription() {

		return mCoreLayer.getDescription();
	}

	/**
	 * Sets the description of the layer.
	 *
	 * @param description the description of the layer
	 */
	public void setDescription(String description) {

		mCoreLayer.setDescription(description);
	}

	/**
	 * Gets the full extent of a layer.
	 */
	public Envelope getFullExtent() {

		// Cached after the first call; the core extent is read only once per wrapper.
		if (mFullExtent == null) {
			mFullExtent = Envelope.createFromInternal(mCoreLayer.getFullExtent());
		}
		return mFullExtent;
	}

	/**
	 * Gets the ID of the layer.
	 */
	public String getId() {
		return mCoreLayer.getId();
	}

	/**
	 * Sets the ID of the layer.
	 *
	 * @param id of the layer
	 */
	public void setId(String id) {
		// A null id is rejected here before it reaches the core layer.
		Check.throwIfNull(id, "id");
		mCoreLayer.setId(id);
	}

	/**
	 * Gets the maximum scale, where this layer's visibility takes effect.
	 */
	public double getMaxScale() {
		return mCoreLayer.getMaxScale();
	}

	/**
	 * Sets the maxScale of this layer.
	 */
	public void setMaxScale(double maxScale) {
		mCoreLayer.setMaxScale(maxScale);
	}

	/**
	 * Gets the minimum scale, where this layer's visibility takes effect.
	 */
	public double getMinScale() {
		return mCoreLayer.getMinScale();
	}

	/**
	 * Sets minScale of this layer.
	 */
	public void setMinScale(double minScale) {
		mCoreLayer.setMinScale(minScale);
	}

	/**
	 * Gets the name of the layer.
	 */
	@Override
	public String getName() {
		// The name is read through the layer content delegate, while setName writes straight to
		// the core layer.
		return mLayerContentInner.getName();
	}

	/**
	 * Sets the name of the layer.
	 *
	 * @param name of the layer
	 */
	public void setName(String name) {
		mCoreLayer.setName(name);
	}

	/**
	 * Gets the opacity value of the layer.
	 */
	public float getOpacity() {
		return mCoreLayer.getOpacity();
	}

	/**
	 * Sets the opacity value of the layer.
	 *
	 * @param opacity opacity value of the Layer
	 */
	public void setOpacity(float opacity) {
		mCoreLayer.setOpacity(opacity);
	}

	/**
	 * Gets the item the layer was created from, it can be {@code null}.
	 */
	public Item getItem() {
		if (mItem == null) {
			mItem = CoreTypeConverterUtil.convertToPublic(mCoreLayer.getItem());
		}
		return mItem;
	}

	/**
	 * Gets the spatial reference for the layer.
	 */
	public SpatialReference getSpatialReference() {
		if (mSpatialReference == null) {
			mSpatialReference = SpatialReference.createFromInternal(mCoreLayer.getSpatialReference());
		}
		return mSpatialReference;
	}

	/**
	 * Returns whether the layer is enabled for identify operations.
	 */
	public boolean isIdentifyEnabled() {
		return mCoreLayer.getIsIdentifyEnabled();
	}

	// ****** Visibility Listener *********

	/**
	 * A list of all the addVisibilityChangedListener(s) for this Layer.
	 */
	private final List<ListenerRunner<VisibilityChangedListener, VisibilityChangedEvent>>
			mVisibilityListenerRunners = new CopyOnWriteArrayList<>();

	/**
	 * Adds listeners for when the value changes.
	 *
	 * @param visibilityChangeListener the listener to be added
	 */
	public void addVisibilityChangedListener(final VisibilityChangedListener visibilityChangeListener) {

		// Rejects null so the runner loop never calls a null listener.
		Check.throwIfNull(visibilityChangeListener, "listener");

		//Create a listener runner for the listener and add to the listener list
		mVisibilityListenerRunners
				.add(new ListenerRunner<VisibilityChangedListener, VisibilityChangedEvent>(visibilityChangeListener) {
					@Override
					protected void onRun(VisibilityChangedEvent changeEvent) {
						visibilityChangeListener.visibilityChanged(changeEvent);
					}
				});
	}


	/**
	 * Removes a visibility listener.
	 *
	 * @param listener the listener to be removed
	 */
	public void removeVisibilityChangedListener(VisibilityChangedListener listener) {

		ListenerRunner.removeListener(mVisibilityListenerRunners, listener);
	}

	/**
	 * Called by the core layer whenever visibility changes; the event carries only this layer as
	 * its source.
	 */
	private final CoreVisibilityChangedCallbackListener mCoreVisibilityChangedCallbackListener = ignored -> {
		// Skips creating an event when nobody is listening.
		if (!mVisibilityListenerRunners.isEmpty()) {
			// Get the event
			VisibilityChangedEvent changedEvent = new VisibilityChangedEvent(this);
			// For each visibility changed listener runner, run it with the event
			for (ListenerRunner<VisibilityChangedListener, VisibilityChangedEvent> runner : mVisibilityListenerRunners) {
				// The copy-on-write list lets listeners be added or removed during this loop
				// without a ConcurrentModificationException.
				runner.run(changedEvent);
			}
		}
	};

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean canChangeVisibility() {
		return mLayerContentInner.canChangeVisibility();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isVisible() {
		return mLayerContentInner.isVisible();
	}

	/**
	 * {@inheritDoc}
	 *
	 * @param visible whether the layer is visible
	 */
	@Override
	public void setVisible(boolean visible) {
		mLayerContentInner.setVisible(visible);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isVisibleAtScale(double scale) {
		return mLayerContentInner.isVisibleAtScale(scale);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean canShowInLegend() {
		return mLayerContentInner.canShowInLegend();
	}

	/**
	 * {@inheritDoc}
	 *
	 * @param canShow whether the layer can be shown in legend
	 */
	@Override
	public void setCanShowInLegend(boolean canShow) {
		mLayerContentInner.setCanShowInLegend(canShow);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ListenableList<LayerContent> getSubLayerContents() {
		return mLayerContentInner.getSubLayerContents();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ListenableFuture<List<LegendInfo>> fetchLegendInfosAsync() {
		return mLayerContentInner.fetchLegendInfosAsync();
	}

	/**
	 * Responds to a request required by the internal layer.
	 *
	 * @param request the request required
	 */
	protected abstract void onRequestRequired(CoreRequest request);

	/**
	 * Gets a value indicating the current state of this load object.
	 */
	@Override
	public LoadStatus getLoadStatus() {
		return mLoadableInner.getLoadStatus();
	}

	/**
	 * Gets the error that was generated if the load failed.
	 */
	@Override
	public ArcGISRuntimeException getLoadError() {
		return mLoadableInner.getLoadError();
	}

	/**
	 * Asynchronously loads this object.
	 */
	@Override
	public void loadAsync() {
		mLoadableInner.loadAsync();
	}

	/**
	 * Asynchronously retry loading of the object and its dependent resources.
	 */
	@Override
	public void retryLoadAsync() {
		mLoadableInner.retryLoadAsync();
	}

	/**
	 * Asynchronously cancels the previously called load or retryLoad operation.
	 */
	@Override
	public void cancelLoad() {
		mLoadableInner.cancelLoad();
	}

	/**
	 * Add a runnable listener for {@code doneLoading} events.
	 *
	 * @param runnable to run after loading has finished
	 */
	@Override
	public void addDoneLoadingListener(Runnable runnable) {
		mLoadableInner.addDoneLoadingListener(runnable);
	}

	/**
	 * Remove a runnable listener from {@code doneLoading} events.
	 *
	 * @param runnable to remove
	 * @return true when runnable was removed or false when runnable was not found
	 */
	@Override
	public boolean removeDoneLoadingListener(Runnable runnable) {
		return mLoadableInner.removeDoneLoadingListener(runnable);
	}

	/**
	 * Add a listener for status change events.
	 *
	 * @param listener to notify of status change events
	 */
	@Override
	public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
		mLoadableInner.addLoadStatusChangedListener(listener);

	}

	/**
	 * Remove a listener from status change events.
	 *
	 * @param listener that was registered to receive status change events
	 * @return true when listener was removed or false when listener was not found.
	 */
	@Override
	public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
		return mLoadableInner.removeLoadStatusChangedListener(listener);

	}

	/**
	 * A property indicating the current load status of this Loadable object.
	 *
	 * @return The load status observable
	 */
	@Override
	public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
		return mLoadableInner.loadStatusProperty();
	}

	/**
	 * A property indicating the latest load error that has occurred when loading a Loadable
	 * object.
	 *
	 * @return The load error observable
	 */
	@Override
	public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
		return mLoadableInner.loadErrorProperty();
	}

	/**
	 * When subclassing, override this method to add steps to be run when loading
	 * is finished.
	 */
	protected void onDoneLoadingInternal() {
		// Nothing to do.
	}

	/**
	 * Retrieves the wrapped {@link CoreLayer}.
	 * <p><em>For internal use only</em></p>
	 *
	 * @return The wrapped core layer.
	 */
	public CoreLayer getInternal() {
		// Exposes the same core instance held by this wrapper, not a copy.
		return mCoreLayer;
	}
}
