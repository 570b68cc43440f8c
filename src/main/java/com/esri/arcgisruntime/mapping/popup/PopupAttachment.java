package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Attachment;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CorePopupAttachment;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.BooleanPropertyThatCoreCanChangeImpl;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.LongPropertyThatCoreCanChangeImpl;
import com.esri.arcgisruntime.internal.util.ObjectPropertyThatCoreCanChangeImpl;
import com.esri.arcgisruntime.internal.util.StringPropertyThatCoreCanChangeImpl;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyLongProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyStringProperty;
import javafx.scene.image.Image;

/**
 * The class representing an attachment shown in a popup.
 */
public final class PopupAttachment implements Loadable {

    private final CorePopupAttachment mCorePopupAttachment;
    private final LoadableImpl mLoadableInner;
    private final RequestHandler mRequestHandler = new RequestHandler();
    /**
     * Cached wrapper built from the core attachment on first read; reset to null by the
     * done-loading listener so it is rebuilt after a load.
     */
    private Attachment mAttachment;
    /**
     * Each property wrapper stays null until its property method is first called. The getters read
     * the core object directly while it is null and read the property once it exists.
     */
    private ObjectPropertyThatCoreCanChangeImpl<Attachment> mAttachmentPropertyImpl;
    private StringPropertyThatCoreCanChangeImpl mContentTypePropertyImpl;
    private StringPropertyThatCoreCanChangeImpl mFilePathPropertyImpl;
    private BooleanPropertyThatCoreCanChangeImpl mIsLocalPropertyImpl;
    private StringPropertyThatCoreCanChangeImpl mNamePropertyImpl;
    private LongPropertyThatCoreCanChangeImpl mSizePropertyImpl;
    private ObjectPropertyThatCoreCanChangeImpl<PopupAttachmentType> mTypePropertyImpl;

    /**
     * The callback for when we need to wrap a new {@code CorePopupAttachment} produced by a call to the core.
     */
    private static final WeakRefWrapperCache.CreateWrapperCallback<CorePopupAttachment, PopupAttachment>
            WRAPPER_CALLBACK = corePopupAttachment -> new PopupAttachment(corePopupAttachment, false);

    /**
     * Cache to hold PopupAttachments that have already been created.
     */
    private static final WeakRefWrapperCache<CorePopupAttachment, PopupAttachment> WRAPPER_CACHE = new WeakRefWrapperCache<>(
            WRAPPER_CALLBACK);

    /**
     * Wraps the given core attachment; when {@code updateCache} is true the new wrapper is added to the cache.
     */
    private PopupAttachment(CorePopupAttachment corePopupAttachment, boolean updateCache) {
        mCorePopupAttachment = corePopupAttachment;
        // The loadable forwards core requests to onRequestRequired, so remote content fetched
        // during loading goes through this wrapper's RequestHandler.
        mLoadableInner = new LoadableImpl(this, mCorePopupAttachment, this::onRequestRequired);

        // Loading can change every core value, so all cached state is dropped here. Only wrappers
        // that were already created need invalidating; null ones will read fresh values when first
        // created.
        mLoadableInner.setDoneLoadingListenerInternal(() -> {
            // Clearing this first makes sure the attachment supplier, when invalidation makes it
            // run again, builds a new Attachment from the loaded core object instead of returning
            // the old one.
            mAttachment = null;

            if (mAttachmentPropertyImpl != null) {
                mAttachmentPropertyImpl.invalidate();
            }

            if (mContentTypePropertyImpl != null) {
                mContentTypePropertyImpl.invalidate();
            }

            if (mFilePathPropertyImpl != null) {
                mFilePathPropertyImpl.invalidate();
            }

            if (mIsLocalPropertyImpl != null) {
                mIsLocalPropertyImpl.invalidate();
            }

            if (mNamePropertyImpl != null) {
                mNamePropertyImpl.invalidate();
            }

            if (mSizePropertyImpl != null) {
                mSizePropertyImpl.invalidate();
            }

            if (mTypePropertyImpl != null) {
                mTypePropertyImpl.invalidate();
            }
        });

        // Only instances built outside the cache callback register themselves, so that each core
        // object maps to a single wrapper.
        if (updateCache) {
            WRAPPER_CACHE.addWrapper(this, corePopupAttachment);
        }
    }

    /**
     * Returns the attachment describing the content and associated information for the given popup attachment.
     *
     * @return the popup attachment's web attachment {@link Attachment}.
     */
    public final ReadOnlyObjectProperty<Attachment> attachmentProperty() {
        if (mAttachmentPropertyImpl == null) {
            mAttachmentPropertyImpl = new ObjectPropertyThatCoreCanChangeImpl<>(this::attachmentSupplier);
        }

        return mAttachmentPropertyImpl.getReadOnlyProperty();
    }

    /**
     * Supplies the value for the attachmentProperty and getAttachment.
     */
    private Attachment attachmentSupplier() {
        // The Attachment is built once and reused, so repeated reads return the same instance
        // until the next load resets it.
        if (mAttachment == null) {
            mAttachment = Attachment.createFromInternal(mCorePopupAttachment.getAttachment());
        }

        return mAttachment;
    }

    /**
     * Returns the attachment describing the content and associated information for the given popup attachment.
     *
     * @return the popup attachment's web attachment {@link Attachment}.
     */
    public final Attachment getAttachment() {
        // Once the property exists, reading through it keeps the getter and listeners in agreement
        // on the value last computed by the supplier.
        return mAttachmentPropertyImpl == null ?
                attachmentSupplier() :
                mAttachmentPropertyImpl.getReadOnlyProperty().get();
    }

    /**
     * Returns the content type for the attachment.
     *
     * @return the popup attachment's content type as a String.
     */
    public final ReadOnlyStringProperty contentTypeProperty() {
        if (mContentTypePropertyImpl == null) {
            mContentTypePropertyImpl = new StringPropertyThatCoreCanChangeImpl(mCorePopupAttachment::getContentType);
        }

        return mContentTypePropertyImpl.getReadOnlyProperty();
    }

    /**
     * Returns the content type for the attachment.
     *
     * @return the popup attachment's content type as a String.
     */
    public final String getContentType() {
        // Same pattern as the other getters: read the core directly until a property wrapper
        // exists, then read through the property.
        return mContentTypePropertyImpl == null ?
                mCorePopupAttachment.getContentType() :
                mContentTypePropertyImpl.getReadOnlyProperty().get();
    }

    /**
     * Returns the file path for the attachment.
     *
     * @return the popup attachment's file path from where it can be accessed.
     */
    public final ReadOnlyStringProperty filePathProperty() {
        if (mFilePathPropertyImpl == null) {
            mFilePathPropertyImpl = new StringPropertyThatCoreCanChangeImpl(mCorePopupAttachment::getFilePath);
        }

        return mFilePathPropertyImpl.getReadOnlyProperty();
    }

    /**
     * Returns the file path for the attachment.
     *
     * @return the popup attachment's file path from where it can be accessed.
     */
    public final String getFilePath() {
        return mFilePathPropertyImpl == null ?
                mCorePopupAttachment.getFilePath() :
                mFilePathPropertyImpl.getReadOnlyProperty().get();
    }

    /**
     * Identifies whether the attachment is hosted locally or on another server.
     *
     * @return the popup attachment locality value.
     */
    public final ReadOnlyBooleanProperty localProperty() {
        if (mIsLocalPropertyImpl == null) {
            mIsLocalPropertyImpl = new BooleanPropertyThatCoreCanChangeImpl(mCorePopupAttachment::getIsLocal);
        }

        return mIsLocalPropertyImpl.getReadOnlyProperty();
    }

    /**
     * Identifies whether the attachment is hosted locally or on another server.
     *
     * @return the popup attachment locality value.
     */
    public final boolean isLocal() {
        return mIsLocalPropertyImpl == null ?
                mCorePopupAttachment.getIsLocal() :
                mIsLocalPropertyImpl.getReadOnlyProperty().get();
    }

    /**
     * Returns the name of the attachment.
     *
     * @return the popup attachment name.
     */
    public final ReadOnlyStringProperty nameProperty() {
        if (mNamePropertyImpl == null) {
            mNamePropertyImpl = new StringPropertyThatCoreCanChangeImpl(mCorePopupAttachment::getName);
        }

        return mNamePropertyImpl.getReadOnlyProperty();
    }

    /**
     * Returns the name of the attachment.
     *
     * @return the popup attachment name.
     */
    public final String getName() {
        return mNamePropertyImpl == null ?
                mCorePopupAttachment.getName() :
                mNamePropertyImpl.getReadOnlyProperty().get();
    }

    /**
     * Returns the size of the attachment.
     *
     * @return the popup attachment size in bytes.
     */
    public final ReadOnlyLongProperty sizeProperty() {
        if (mSizePropertyImpl == null) {
            mSizePropertyImpl = new LongPropertyThatCoreCanChangeImpl(mCorePopupAttachment::getSize);
        }

        return mSizePropertyImpl.getReadOnlyProperty();
    }

    /**
     * Returns the size of the attachment.
     *
     * @return the popup attachment size in bytes.
     */
    public final long getSize() {
        return mSizePropertyImpl == null ?
                mCorePopupAttachment.getSize() :
                mSizePropertyImpl.getReadOnlyProperty().get();
    }

    /**
     * The Popup attachment type can be an image, video, document, or other to indicate the type of attachment being
     * referenced.
     *
     * @return the popup attachment media type.
     * @see PopupAttachmentType
     */
    public final ReadOnlyObjectProperty<PopupAttachmentType> typeProperty() {
        if (mTypePropertyImpl == null) {
            // The core enum is converted to PopupAttachmentType on every supplier call, so
            // invalidating after a load picks up a changed type.
            mTypePropertyImpl = new ObjectPropertyThatCoreCanChangeImpl<>(
                    () -> CoreTypeConverterUtil.convertToPublic(mCorePopupAttachment.getType()));
        }

        return mTypePropertyImpl.getReadOnlyProperty();
    }

    /**
     * The Popup attachment type can be an image, video, document, or other to indicate the type of attachment being
     * referenced.
     *
     * @return the popup attachment media type.
     * @see PopupAttachmentType
     */
    public final PopupAttachmentType getType() {
        return mTypePropertyImpl == null ?
                CoreTypeConverterUtil.convertToPublic(mCorePopupAttachment.getType()) :
                mTypePropertyImpl.getReadOnlyProperty().get();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
        return mLoadableInner.loadErrorProperty();
    }

    /**
     * {@inheritDoc}
     *
     * @return the popup attachment load error or {@code null} if the popup attachment is loading or loaded
     */
    @Override
    public final ArcGISRuntimeException getLoadError() {
        return mLoadableInner.getLoadError();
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
     *
     * @return the popup attachment load status
     */
    @Override
    public final LoadStatus getLoadStatus() {
        return mLoadableInner.getLoadStatus();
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
     * Gets the associated Core representation of PopupAttachment.
     *
     * @return the associated Core PopupAttachment
     */
    public final CorePopupAttachment getInternal() {
        return mCorePopupAttachment;
    }

    /**
     * Returns a new image that provides the content for the attachment within the popup.
     *
     * @return A Future representing the new Task.
     */
    public final ListenableFuture<Image> createFullImageAsync() {
        // The anonymous subclass converts the core task's result element into a JavaFX Image when
        // the future completes.
        return new CoreTaskListenableFuture<Image>(mCorePopupAttachment.createFullImageAsync()) {
            @Override
            protected Image convertElement(CoreElement coreElement) {
                return CoreTypeConverterUtil.convertToPublic(coreElement.getValueAsImage());
            }
        };
    }

    /**
     * Returns a new image that provides the thumbnail for the attachment within the popup.
     *
     * @param width  the width to be used for the thumbnail to be created.
     * @param height the height to be used for the thumbnail to be created.
     * @return A Future representing the new Task.
     */
    public final ListenableFuture<Image> createThumbnailAsync(int width, int height) {
        // Width and height are passed to the core unchanged; this method does not check them.
        return new CoreTaskListenableFuture<Image>(mCorePopupAttachment.createThumbnailAsync(width, height)) {
            @Override
            protected Image convertElement(CoreElement coreElement) {
                return CoreTypeConverterUtil.convertToPublic(coreElement.getValueAsImage());
            }
        };
    }

    /**
     * Handles a {@link CoreRequest} by executing the request asynchronously.
     *
     * @param request The request to be executed.
     */
    private void onRequestRequired(CoreRequest request) {
        // The resource is built from the request URI alone. The other two arguments are null
        // because this object has no further resource details to supply.
        mRequestHandler.executeRequestAsync(request, new UnknownRemoteResource(request.getURI(), null, null));
    }

    /**
     * Creates or looks up public representation of PopupAttachment from {@link CorePopupAttachment}.
     *
     * @param corePopupAttachment the Core PopupAttachment to wrap
     * @return the wrapped Core PopupAttachment
     * @hide
     */
    public static PopupAttachment createFromInternal(CorePopupAttachment corePopupAttachment) {
        // A null core object maps to null rather than to a wrapper, so callers can pass optional
        // core values straight through.
        if (corePopupAttachment == null) {
            return null;
        }

        // Returns the cached wrapper for this core object if one is still reachable; otherwise the
        // callback creates one.
        return WRAPPER_CACHE.getWrapper(corePopupAttachment);
    }
}
