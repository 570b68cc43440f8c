package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeature;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javafx.beans.property.ReadOnlyObjectProperty;

public final class ArcGISFeature extends Feature implements Loadable, AutoCloseable {

	/*
	 * Factory to convert CoreArcGISFeature to ArcGISFeature.
	 */
	public static ArcGISFeature createFromInternal(CoreArcGISFeature coreArcGISFeature) {

		// A null native feature gives null, so callers must handle a missing feature themselves.
		if (coreArcGISFeature != null) {
			return new ArcGISFeature(coreArcGISFeature);
		}
		return null;
	}

	private final CoreArcGISFeature mCoreArcGISFeature;
	private final AtomicBoolean mIsClosed = new AtomicBoolean(false);
	private final LoadableImpl mLoadableInner;

	private ArcGISFeatureTable mArcGISFeatureTable;
	private FeatureSubtype mFeatureSubtype;

	// request required callback
	private final CoreRequestRequiredCallbackListener mCoreRequestRequiredCallbackListener = new CoreRequestRequiredCallbackListener() {
		@Override
		public void requestRequired(CoreRequest request) {
			onRequestRequired(request);
		}
	};

	// request handler
	private final RequestHandler mRequestHandler = new RequestHandler();

	// Private constructor (only internal code creates)
	private ArcGISFeature(CoreArcGISFeature coreArcGISFeature) {
		super(coreArcGISFeature);
		mCoreArcGISFeature = coreArcGISFeature;
		// The loadable helper takes this object, the native feature and the request callback
		// together, so native load requests are routed back through onRequestRequired on this
		// feature.
		mLoadableInner = new LoadableImpl(this, mCoreArcGISFeature, mCoreRequestRequiredCallbackListener);
	}

	/**
	 * Returns the feature table for this feature. The table is converted from the internal table once and cached.
	 */
	@Override
	public final ArcGISFeatureTable getFeatureTable() {
		checkIsDisposed();
		// The table is converted once and then cached; later changes to the native feature's table
		// are not picked up. The check-then-assign is not synchronized, so concurrent first calls
		// may each convert.
		if (mArcGISFeatureTable == null) {
			mArcGISFeatureTable = (ArcGISFeatureTable) CoreTypeConverterUtil
					.convertToPublic(mCoreArcGISFeature.getFeatureTable());
		}
		return mArcGISFeatureTable;
	}

	/**
	 * Returns the feature subtype for this feature. The subtype is converted from the internal subtype once and
	 * cached.
	 */
	public final FeatureSubtype getFeatureSubtype() {
		checkIsDisposed();
		// Cached after the first non-null conversion; a null subtype is converted again on every
		// call.
		if (mFeatureSubtype == null) {
			mFeatureSubtype = CoreTypeConverterUtil.convertToPublic(mCoreArcGISFeature.getFeatureSubtype());
		}
		return mFeatureSubtype;
	}

	/**
	 * Can be used to check whether the attachments of this feature can be edited.
	 *
	 * @return false if the attachments cannot be edited, otherwise true
	 */
	public final boolean canEditAttachments() {
		checkIsDisposed();
		return mCoreArcGISFeature.getCanEditAttachments();
	}

	/**
	 * Can be used to check whether the geometry of this feature can be updated.
	 *
	 * @return false if the geometry cannot be updated, otherwise true
	 */
	public final boolean canUpdateGeometry() {
		checkIsDisposed();

		return mCoreArcGISFeature.getCanUpdateGeometry();
	}

	/**
	 * Fetches the list of feature attachments.
	 *
	 * @return future for the list of feature attachments
	 */
	public final ListenableFuture<List<Attachment>> fetchAttachmentsAsync() {
		checkIsDisposed();
		CoreTask coreTask = mCoreArcGISFeature.fetchAttachments();

		return new CoreTaskListenableFuture<List<Attachment>>(coreTask) {
			@Override
			protected List<Attachment> convertElement(CoreElement checkedResult) {
				// The resulting list is unmodifiable; callers cannot add or remove attachments
				// through it.
				return UnmodifiableListImpl.createFromInternal(checkedResult.getValueAsArray());
			}
		};
	}

	/**
	 * Asynchronously adds an attachment to a feature.
	 *
	 * @param data Attachment data
	 * @param name Attachment name
	 * @param contentType Attachment content type
	 * @return Attachment
	 */
	public final ListenableFuture<Attachment> addAttachmentAsync(byte[] data, String name, String contentType) {
		checkIsDisposed();
		// The native call takes name, content type, data. No null checks are made here, unlike
		// updateAttachmentAsync.
		CoreTask coreTask = mCoreArcGISFeature.addAttachment(name, contentType, data);

		return new CoreTaskListenableFuture<Attachment>(coreTask) {
			@Override
			protected Attachment convertElement(CoreElement checkedResult) {
				return Attachment.createFromInternal(checkedResult.getValueAsAttachment());
			}
		};
	}

	/**
	 * Asynchronously updates the data of an attachment.
	 *
	 * @param attachment Attachment to update
	 * @param data Attachment data
	 * @param name Attachment name
	 * @param contentType Attachment content type
	 */
	public final ListenableFuture<Void> updateAttachmentAsync(Attachment attachment, byte[] data, String name,
			String contentType) {
		// Both the attachment and its data are checked before the closed check, so null arguments
		// are reported even on a closed feature.
		Check.throwIfNull(attachment, "attachment");
		Check.throwIfNull(data, "data");
		checkIsDisposed();
		CoreTask coreTask = mCoreArcGISFeature.updateAttachment(attachment.getInternal(), name, contentType, data);

		return new CoreTaskListenableFuture<Void>(coreTask) {
			@Override
			protected Void convertElement(CoreElement checkedResult) {
				// do nothing: nothing to receive
				return null;
			}
		};
	}

	/**
	 * Asynchronously deletes the attachment from the feature.
	 * 
	 * @param attachment Attachment to delete
	 */
	public final ListenableFuture<Void> deleteAttachmentAsync(Attachment attachment) {
		Check.throwIfNull(attachment, "attachment");
		checkIsDisposed();
		CoreTask coreTask = mCoreArcGISFeature.deleteAttachment(attachment.getInternal());

		return new CoreTaskListenableFuture<Void>(coreTask) {
			@Override
			protected Void convertElement(CoreElement checkedResult) {
				// do nothing: nothing to receive
				return null;
			}
		};
	}

	/**
	 * Asynchronously deletes attachments from the feature.
	 *
	 * @param attachments Attachments to delete
	 */
	public final ListenableFuture<Void> deleteAttachmentsAsync(java.lang.Iterable<Attachment> attachments) {
		Check.throwIfNull(attachments, "attachments");
		checkIsDisposed();
		// The iterable is copied into a native vector before the task is created; later changes to
		// the caller's collection do not affect the deletion.
		CoreVector coreAttachmentsParam = CoreCollectionTypeConverterUtil.convertToInternal(attachments,
				Attachment.class);
		CoreTask coreTask = mCoreArcGISFeature.deleteAttachments(coreAttachmentsParam);

		return new CoreTaskListenableFuture<Void>(coreTask) {
			@Override
			protected Void convertElement(CoreElement checkedResult) {
				// do nothing: nothing to receive
				return null;
			}
		};
	}

	/**
	 * Relates the feature with another feature. The cached attributes of both features are cleared afterwards.
	 *
	 * @param feature The feature with which to relate this feature.
	 * @see #unrelateFeature
	 */
	public final void relateFeature(ArcGISFeature feature) {
		Check.throwIfNull(feature, "feature");
		checkIsDisposed();
		mCoreArcGISFeature.relateFeature(feature.getInternal());
		// Both features' cached attributes are cleared because relating them changes related
		// attributes on each side; without this, stale values would be returned.
		clearAttributeMap();
		feature.clearAttributeMap();
	}

	/**
	 * Relates the feature with another feature using the given relationship information. The cached attributes of
	 * both features are cleared afterwards.
	 *
	 * @param feature The feature with which to relate this feature.
	 * @param relationship The relationship information about this feature and specified feature; may be null.
	 * @see #unrelateFeature
	 */
	public final void relateFeature(ArcGISFeature feature, RelationshipInfo relationship) {
		Check.throwIfNull(feature, "feature");
		checkIsDisposed();
		// A null relationship is passed through as null rather than rejected, unlike the feature
		// argument.
		mCoreArcGISFeature.relateFeatureWithRelationshipInfo(feature.getInternal(),
				(relationship != null) ? relationship.getInternal() : null);
		clearAttributeMap();
		feature.clearAttributeMap();
	}

	/**
	 * Unrelates this feature from the given feature.
	 *
	 * <p>For example, un-do the relationship just made by calling {@link #relateFeature(ArcGISFeature)}.</p>
	 *
	 * @param feature The feature to unrelate.
	 * @see #relateFeature
	 */
	public final void unrelateFeature(ArcGISFeature feature) {
		Check.throwIfNull(feature, "feature");
		checkIsDisposed();
		mCoreArcGISFeature.unrelateFeature(feature.getInternal());
		// As with relating, both sides drop their cached attributes so the next read reflects the
		// removed relationship.
		clearAttributeMap();
		feature.clearAttributeMap();
	}

	@Override
	public final LoadStatus getLoadStatus() {
		checkIsDisposed();
		return mLoadableInner.getLoadStatus();
	}

	@Override
	public final ArcGISRuntimeException getLoadError() {
		checkIsDisposed();
		return mLoadableInner.getLoadError();
	}

	@Override
	public final void cancelLoad() {
		checkIsDisposed();
		mLoadableInner.cancelLoad();
	}

	@Override
	public final void loadAsync() {
		checkIsDisposed();
		mLoadableInner.loadAsync();
	}

	@Override
	public final void retryLoadAsync() {
		checkIsDisposed();
		mLoadableInner.retryLoadAsync();
	}

	@Override
	public final void addDoneLoadingListener(Runnable doneLoadingListener) {
		checkIsDisposed();
		mLoadableInner.addDoneLoadingListener(doneLoadingListener);
	}

	@Override
	public final boolean removeDoneLoadingListener(Runnable doneLoadingListener) {
		checkIsDisposed();
		return mLoadableInner.removeDoneLoadingListener(doneLoadingListener);
	}

	@Override
	public final void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
		checkIsDisposed();
		mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
	}

	@Override
	public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
		checkIsDisposed();
		return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
	}

	@Override
	public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
		// Unlike the other Loadable methods, this skips the closed check, so the property stays
		// reachable after close().
		return mLoadableInner.loadStatusProperty();
	}

	@Override
	public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
		// Also reachable after close(), matching loadStatusProperty.
		return mLoadableInner.loadErrorProperty();
	}

	final void onRequestRequired(CoreRequest coreRequest) {
		// Requests from the native feature are attributed to the owning table when that table is a
		// RemoteResource; otherwise a placeholder resource is built from the request URI alone.
		// This calls getFeatureTable(), which throws if the feature has been closed.
		RemoteResource remoteResource = (getFeatureTable() instanceof RemoteResource) ? (RemoteResource) getFeatureTable()
				: new UnknownRemoteResource(coreRequest.getURI(), null, null);
		mRequestHandler.executeRequestAsync(coreRequest, remoteResource);
	}

	@Override
	public final CoreArcGISFeature getInternal() {
		checkIsDisposed();
		return mCoreArcGISFeature;
	}

	@Override
	public final void close() {
        // Only the call that flips the flag from false to true disposes the native feature, so
        // repeated or concurrent close() calls release it exactly once.
        if (mIsClosed.compareAndSet(false, true)) {
            mCoreArcGISFeature.dispose();
        }
    }

	@Override
	protected final void checkIsDisposed() {
		// Every public accessor calls this first, so any use after close() fails fast with
		// IllegalStateException instead of reaching a disposed native object.
		if (mIsClosed.get()) {
			throw new IllegalStateException("This ArcGISFeature has been closed.");
		}
	}
}
