package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreColor;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreIconUpdatedCallbackCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreKMLNode;
import com.esri.arcgisruntime.internal.jni.CoreRefreshStatusChangedCallbackCallbackListener;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.IOUtil;
import com.esri.arcgisruntime.mapping.TimeExtent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.scene.paint.Color;

/**
 * Abstract base-class for the KML nodes which make up the KML document tree. For example, {@link KmlDocument},
 * {@link KmlFolder}, {@link KmlPlacemark}, etc.
 */
public abstract class KmlNode {

	/**
	 * The state of the KML node (or the overall KML document) regarding refreshing the document content from a remote
	 * resource.
	 */
	public enum RefreshStatus {

		/**
		 * The status is not known.
		 */
		NONE,
		/**
		 * The status is being refreshed.
		 */
		IN_PROGRESS,
		/**
		 * The status has completed refresh, successfully.
		 */
		COMPLETED,
		/**
		 * The status has completed refresh, unsuccessfully.
		 */
		FAILED
	}

	private final CoreKMLNode mCoreKMLNode;
	private Color mBalloonBackgroundColor;
	private ReadOnlyObjectWrapper<Color> mBalloonBackgroundColorProperty;
	private Color mUxIconColor;
	private ReadOnlyObjectWrapper<Color> mUxIconColorProperty;
	/**
	 * Copy-on-write lists let the callbacks iterate while other threads add or remove listeners,
	 * with no locking and no ConcurrentModificationException.
	 */
	final List<ListenerRunner<IconUpdatedListener, IconUpdatedEvent>> mIconUpdatedRunners = new CopyOnWriteArrayList<ListenerRunner<IconUpdatedListener, IconUpdatedEvent>>();
	private final CoreIconUpdatedCallbackCallbackListener mCoreIconUpdatedCallbackCallbackListener = new CoreIconUpdatedCallbackCallbackListener() {

		@Override
		public void iconUpdatedCallback() {
			// Clears the cached icon bytes before listeners run, so a listener that calls
			// getUxIcon fetches the new image instead of the stale one.
			mIconBytes = null;

			// The event object is only built when someone is listening; the copy-on-write list
			// lets listeners add or remove themselves while this loop runs.
			if (!mIconUpdatedRunners.isEmpty()) {
				IconUpdatedEvent event = new IconUpdatedEvent(KmlNode.this);

				for (ListenerRunner<IconUpdatedListener, IconUpdatedEvent> runner : mIconUpdatedRunners) {
					runner.run(event);
				}
			}
		}
	};
	final List<ListenerRunner<RefreshStatusChangedListener, RefreshStatusChangedEvent>> mRefreshStatusRunners = new CopyOnWriteArrayList<ListenerRunner<RefreshStatusChangedListener, RefreshStatusChangedEvent>>();
	private final CoreRefreshStatusChangedCallbackCallbackListener mCoreRefreshStatusChangedCallbackCallbackListener = new CoreRefreshStatusChangedCallbackCallbackListener() {
		@Override
		public void refreshStatusChangedCallback() {
			// Notify the subclasses so they can do whatever they need to do.
			onRefresh();

			// invoke any listeners
			if (!mRefreshStatusRunners.isEmpty()) {
				RefreshStatusChangedEvent event = new RefreshStatusChangedEvent(KmlNode.this);
				for (ListenerRunner<RefreshStatusChangedListener, RefreshStatusChangedEvent> runner : mRefreshStatusRunners) {
					runner.run(event);
				}
			}
		}
	};
	private KmlNode mParentKmlNode;
	private Envelope mNodeExtent;
	private KmlViewpoint mKmlViewpoint;
	byte[] mIconBytes;
	private KmlStyle mKmlStyle;
	private KmlStyle mHighlightKmlStyle;
	private TimeExtent mTimeExtent;

	protected KmlNode(CoreKMLNode kmLNode) {
		mCoreKMLNode = kmLNode;

		// The callback objects are held in final fields for as long as this node lives, and both
		// are registered once here, so each wrapper receives core notifications from construction
		// on.
		mCoreKMLNode.setIconUpdateCallback(mCoreIconUpdatedCallbackCallbackListener);
		mCoreKMLNode.setRefreshStatusChangedEventCallback(mCoreRefreshStatusChangedCallbackCallbackListener);
	}

	/**
	 * Gets the name for this node.
	 *
	 * @return The node's name.
	 */
	public String getName() {
		return mCoreKMLNode.getName();
	}

	/**
	 * Sets the name for this node.
	 *
	 * @param name The node's name.
	 */
	public void setName(String name) {
		mCoreKMLNode.setName(name);
	}

	/**
	 * Gets the description of this node.
	 *
	 * @return The node's description.
	 */
	public String getDescription() {
		return mCoreKMLNode.getDescription();
	}

	/**
	 * Sets the description of this node.
	 *
	 * @param description The node's HTML description.
	 */
	public void setDescription(String description) {
		mCoreKMLNode.setDescription(description);
	}

	/**
	 * Gets the balloon content for this node.
	 *
	 * @return the descriptive display information for this node.
	 */
	public String getBalloonContent() {
		return mCoreKMLNode.getBalloonContent();
	}

	/**
	 * Gets the background color of the balloon for this node.
	 *
	 * @return a Color object denoting the background color of the balloon.
	 */
	public ReadOnlyObjectProperty<Color> balloonBackgroundColorProperty() {
		// The color is read from the core node only once; later changes to the core color are not
		// reflected in the cached value or the property.
		if (mBalloonBackgroundColorProperty == null) {

			if (mBalloonBackgroundColor == null) {
				CoreColor coreColor = mCoreKMLNode.getBalloonBackgroundColor();
				// A null core color gives a null Color, and since the cache is null again, each
				// call retries the core lookup until the property exists.
				mBalloonBackgroundColor = coreColor == null ? null : CoreTypeConverterUtil.convertToPublic(coreColor);
			}
			mBalloonBackgroundColorProperty = new ReadOnlyObjectWrapper<Color>(mBalloonBackgroundColor);
		}
		return mBalloonBackgroundColorProperty.getReadOnlyProperty();
	}

	/**
	 * Gets the background color of the balloon for this node.
	 *
	 * @return a Color object denoting the background color of the balloon.
	 */
	public Color getBalloonBackgroundColor() {
		// Once the property exists it is the source of truth, so this getter and the property
		// always report the same value.
		if (mBalloonBackgroundColorProperty == null) {

			if (mBalloonBackgroundColor == null) {
				CoreColor coreColor = mCoreKMLNode.getBalloonBackgroundColor();
				mBalloonBackgroundColor = coreColor == null ? null : CoreTypeConverterUtil.convertToPublic(coreColor);
			}
			return mBalloonBackgroundColor;
		} else {
			return mBalloonBackgroundColorProperty.get();
		}
	}

	/**
	 * Gets whether the node is currently visible.
	 *
	 * @return True if the node is visible.
	 */
	public boolean isVisible() {
		return mCoreKMLNode.getIsVisible();
	}

	/**
	 * Sets whether the node should be visible.
	 *
	 * @param visible True to make the node visible.
	 */
	public void setVisible(boolean visible) {
		mCoreKMLNode.setIsVisible(visible);
	}

	/**
	 * Gets if the node is currently highlighted.
	 *
	 * @return True if the node is highlighted.
	 */
	public boolean isHighlighted() {
		return mCoreKMLNode.getIsHighlighted();
	}

	/**
	 * Sets whether the node should be highlighted.
	 *
	 * @param highlighted True to make the node highlighted.
	 */
	public void setHighlighted(boolean highlighted) {
		mCoreKMLNode.setIsHighlighted(highlighted);
	}

	/**
	 * Gets The geographic extent of the node. The extent may be null if the KML node has no geographic context - for
	 * example a root {@link KmlFolder}.
	 *
	 * @return The geographic extent of the node.
	 */
	public Envelope getExtent() {
		// Cached after the first call. A null result from createFromInternal is not cached, so
		// nodes with no extent query the core node on every call.
		if (mNodeExtent == null) {
			mNodeExtent = Envelope.createFromInternal(mCoreKMLNode.getExtent());
		}
		return mNodeExtent;
	}

	/**
	 * Gets the snippet (short text summary or descriptor of the node).
	 *
	 * @return The snippet.
	 */
	public String getSnippet() {
		return mCoreKMLNode.getSnippet();
	}

	/**
	 * Sets the snippet (short descriptive text summary of the node).
	 *
	 * @param snippet The snippet text.
	 */
	public void setSnippet(String snippet) {
		mCoreKMLNode.setSnippet(snippet);
	}

	/**
	 * Gets the maximum number of lines of snippet text.
	 * 
	 * @return the maximum number of lines of snippet text.
	 */
	public long getSnippetMaxLines() {
		return mCoreKMLNode.getSnippetMaxLines();
	}

	/**
	 * Sets the maximum number of lines of snippet text.
	 * 
	 * @param maxLines the maximum number of lines of snippet text.
	 */
	public void setSnippetMaxLines(int maxLines) {
		mCoreKMLNode.setSnippetMaxLines(maxLines);
	}

	/**
	 * Gets the parent KML node of this KML node. Only top-level {@link KmlDocument} nodes will have a null parent.
	 *
	 * @return The parent KML node of this KML node.
	 */
	public KmlNode getParentNode() {
		// A top-level document has no parent, so for those nodes this lookup repeats on every call
		// instead of being cached.
		if (mParentKmlNode == null) {
			mParentKmlNode = CoreTypeConverterUtil.convertToPublic(mCoreKMLNode.getParentNode());
		}
		return mParentKmlNode;
	}

	/**
	 * Gets the time extent of this KML node (if it is available, otherwise it will be null).
	 *
	 * @return the time extent
	 */
	public TimeExtent getTimeExtent(){
		if (mTimeExtent == null) {
			// Like the other cached getters, this keeps the last set or fetched value; a null
			// result triggers a new core query next time.
			mTimeExtent = TimeExtent.createFromInternal(mCoreKMLNode.getTimeExtent());
		}
		return mTimeExtent;
	}

	/**
	 * Sets the time extent of this KML node.
	 *
	 * @param timeExtent - the time extent
	 */
	public void setTimeExtent(TimeExtent timeExtent){
		// The local cache is updated together with the core node so the getter returns the same
		// object the caller passed in, including null.
		mTimeExtent = timeExtent;
		mCoreKMLNode.setTimeExtent(timeExtent == null ? null : timeExtent.getInternal());
	}

	/**
	 * Gets the {@link KmlViewpoint} for this KML node.
	 * 
	 * @return The {@link KmlViewpoint} for this KML node.
	 */
	public KmlViewpoint getViewpoint() {
		if (mKmlViewpoint == null) {
			mKmlViewpoint = KmlViewpoint.createFromInternal(mCoreKMLNode.getViewpoint());
		}
		return mKmlViewpoint;
	}

	/**
	 * Sets the Viewpoint for this KML node.
	 *
	 * @param viewpoint The viewpoint to set.
	 */
	public void setViewpoint(KmlViewpoint viewpoint) {
		mKmlViewpoint = viewpoint;
		mCoreKMLNode.setViewpoint(viewpoint != null ? viewpoint.getInternal() : null);
	}

	/**
	 * Gets the KML node's icon image. This may need have the KML network link icon color applied to it.
	 *
	 * @return The KML node's icon image.
	 */
	public byte[] getUxIcon() {
		// The bytes are cached until iconUpdatedCallback clears them. The native image is disposed
		// right after copying, because only the byte array is kept.
		if (mIconBytes == null) {
			CoreImage iconImage = mCoreKMLNode.getUXIcon();
			// A null core image leaves the cache null and the method returns null; the next call
			// asks the core node again.
			if (iconImage != null) {
				mIconBytes = IOUtil.getBytes(iconImage);
				iconImage.dispose();
			}
		}
		return mIconBytes;
	}

	/**
	 * Gets the desired network link icon color.
	 * @return a color object denoting the network link icon color.
	 */
	public ReadOnlyObjectProperty<Color> uxIconColorProperty() {
		// Same lazy scheme as the balloon color: fetched once, wrapped once, and not refreshed
		// from the core node afterwards.
		if (mUxIconColorProperty == null) {
			if (mUxIconColor == null) {
				CoreColor coreColor = mCoreKMLNode.getUXIconColor();
				mUxIconColor = coreColor == null ? null : CoreTypeConverterUtil.convertToPublic(coreColor);
			}
			mUxIconColorProperty = new ReadOnlyObjectWrapper<Color>(mUxIconColor);
		}
		return mUxIconColorProperty.getReadOnlyProperty();
	}

	/**
	 * Get the desired network link icon color.
	 * @return a color object denoting the network link icon color.
	 */
	public Color getUxIconColor() {
		if (mUxIconColorProperty == null) {
			if (mUxIconColor == null) {
				CoreColor coreColor = mCoreKMLNode.getUXIconColor();
				mUxIconColor = coreColor == null ? null : CoreTypeConverterUtil.convertToPublic(coreColor);
			}
			return mUxIconColor;
		} else {
			return mUxIconColorProperty.get();
		}
	}

	/**
	 * Gets the node's desired network link identifier.
	 *
	 * @return The node's desired network link identifier
	 */
	public int getUxIconId() {
		return mCoreKMLNode.getUXIconId();
	}

	/**
	 * Sets the unique identifier for this KML node. This will be automatically set by the library, as needed, when the
	 * node is imported from a KML document.
	 *
	 * @param id A unique identifier.
	 * @see #getId()
	 */
	public void setId(String id) {
		mCoreKMLNode.setId(id);
	}

	/**
	 * Gets the unique identifier for this KML node. This will be automatically set by the library, as needed, when the
	 * node is imported from a KML document.
	 *
	 * @return The unique node ID.
	 * @see #setId(String)
	 */
	public String getId() {
		return mCoreKMLNode.getId();
	}

	/**
	 * Gets the current refresh state.
	 *
	 * @return The current KML node refresh state.
	 */
	public RefreshStatus getRefreshStatus() {
		return CoreTypeConverterUtil.convertToPublic(mCoreKMLNode.getRefreshStatus());
	}

	/**
	 * Gets any error that occurred the last time a node was refreshed. (This could be either KML data that could not be
	 * parsed, or possibly the data could not be fetched from 'linked' network locations.) This will return null if the
	 * last refresh operation completed without error. Note that this error object is cleared at the start of each
	 * refresh operation.
	 *
	 * @return The last error recorded when refreshing this node, otherwise null.
	 */
	public ArcGISRuntimeException getRefreshError() {
		return ArcGISRuntimeException.createFromInternal(mCoreKMLNode.getRefreshError());
	}

	/**
	 * Adds a listener to notify when the KML node icon is changed.
	 *
	 * @param listener The listener to add.
	 * @see #removeIconUpdatedEventListener(IconUpdatedListener)
	 * @throws NullPointerException if listener is null.
	 */
	public void addIconUpdatedEventListener(IconUpdatedListener listener) {
		Check.throwIfNull(listener, "listener");

		// Each listener is wrapped in a runner; removeListener matches on the wrapped listener, so
		// adding the same listener twice makes two runners.
		mIconUpdatedRunners.add(new ListenerRunner<IconUpdatedListener, IconUpdatedEvent>(listener) {
			@Override
			protected void onRun(IconUpdatedEvent event) {
				listener.onIconUpdated(event);
			}
		});
	}

	/**
	 * Removes an icon update listener from the KML node.
	 *
	 * @param listener The icon update listener to remove from the node.
	 * @return True if the listener was removed successfully.
	 * @see #addIconUpdatedEventListener(IconUpdatedListener)
	 */
	public boolean removeIconUpdatedEventListener(IconUpdatedListener listener) {
		return ListenerRunner.removeListener(mIconUpdatedRunners, listener);
	}

	/**
	 * Adds a property change listener to notify when the KML node refresh status is changed.
	 *
	 * @param listener The listener to add
	 * @see #removeRefreshStatusChangedListener(RefreshStatusChangedListener)
	 * @throws NullPointerException if listener is null.
	 */
	public void addRefreshStatusChangedListener(RefreshStatusChangedListener listener) {
		Check.throwIfNull(listener, "listener");

		mRefreshStatusRunners.add(new ListenerRunner<RefreshStatusChangedListener, RefreshStatusChangedEvent>(listener) {

			@Override
			protected void onRun(RefreshStatusChangedEvent event) {
				listener.onRefreshStatusChanged(event);
			}
		});
	}

	/**
	 * Removes a refresh status property change listener from the KML node.
	 *
	 * @param listener The status change listener to remove from the node.
	 * @return True if the listener was removed successfully.
	 * @see #addRefreshStatusChangedListener(RefreshStatusChangedListener)
	 */
	public boolean removeRefreshStatusChangedListener(RefreshStatusChangedListener listener) {
		return ListenerRunner.removeListener(mRefreshStatusRunners, listener);
	}

	/**
	 * Called from the refresh status change event callback. Subclasses may override this to update their own state.
	 */
	protected void onRefresh() {
	}

	/**
	 * Asynchronously saves the node as a KML file to the specified location.
	 *
	 * @param outputPath The file path to which the node will be saved.
	 * @return future result of the operation
	 * @throws IllegalArgumentException if outputPath is empty or null
	 */
	public ListenableFuture<Void> saveAsAsync(final String outputPath) {

		// Rejects null or empty paths before any native work begins; the message names the
		// parameter "filepath".
		Check.throwIfNullOrEmpty(outputPath, "filepath");

		// Create the future object.
		return new CoreTaskListenableFuture<Void>(mCoreKMLNode.saveAsAsync(outputPath)) {
			@Override
			protected Void convertElement(CoreElement element) {
				return null;
			}
		};
	}

	/**
	 * Sets the style of the node used when the node is highlighted.
	 * 
	 * @param style The highlight style to set to the node.
	 */
	public void setHighlightStyle(KmlStyle style) {
		mHighlightKmlStyle = style;
		// The wrapper is cached on the Java side so getHighlightStyle returns this same instance;
		// null clears the core style as well.
		mCoreKMLNode.setHighlightStyle(style != null ? style.getInternal() : null);
	}

	/**
	 * Gets the style of the node used when the node is highlighted.
	 * 
	 * @return The highlight style of the node.
	 */
	public KmlStyle getHighlightStyle() {
		if (mHighlightKmlStyle == null) {
			mHighlightKmlStyle = KmlStyle.createFromInternal(mCoreKMLNode.getHighlightStyle());
		}
		return mHighlightKmlStyle;
	}

	/**
	 * Sets the KML node style for the node.
	 *
	 * @param style the node style to set to the KML node.
	 */
	public void setStyle(KmlStyle style) {
		mKmlStyle = style;
		mCoreKMLNode.setStyle(style != null ? style.getInternal() : null);

	}

	/**
	 * Gets the KML node style for the node.
	 *
	 * @return the node style.
	 */
	public KmlStyle getStyle() {
		if (mKmlStyle == null) {
			mKmlStyle = KmlStyle.createFromInternal(mCoreKMLNode.getStyle());
		}
		return mKmlStyle;
	}
	
	/**
	 * Sets a readable address or location string.
	 *
	 * @param address The address or location string.
	 */
	public void setAddress(String address) {
		mCoreKMLNode.setAddress(address);
	}
	
	/**
	 * Gets the readable address or location string.
	 *
	 * @return The address or location string.
	 */
	public String getAddress() {
		return mCoreKMLNode.getAddress();
	}

	/**
	 * For internal use only.
	 *
	 * @return The internal object.
	 */
	public CoreKMLNode getInternal() {
		return mCoreKMLNode;
	}

}
