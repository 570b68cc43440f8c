/*
 * Wraps a native local item and reads its type, path, original portal item ID and portal URL
 * straight through from it. Thumbnail methods convert between encoded byte arrays and native
 * images, disposing each native temporary once the bytes have been read or handed over.
 * fetchThumbnailAsync runs the synchronous thumbnail read on the default thread pool. Property
 * updates go through a native task wrapped in a future. The data-fetch and load-related overrides
 * shown here throw UnsupportedOperationException rather than delegate.
 */
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.jni.CoreByteArray;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreLoadableImage;
import com.esri.arcgisruntime.internal.jni.CoreLocalItem;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;

import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * An item stored locally.
 *
 */
public final class LocalItem extends Item {

  /**
   * Holds the same object handed to the superclass, typed as CoreLocalItem so the local-item
   * getters and getInternal can use it without a cast.
   */
  private final CoreLocalItem mCoreLocalItem;

  /**
   * Creates an instance of {@link LocalItem} from a core object.
   *
   * @param coreLocalItem the underlying core object
   * @return a LocalItem, or null if coreLocalItem is null
   */
  public static LocalItem createFromInternal(CoreLocalItem coreLocalItem) {
    // Null in gives null out, so callers converting an optional native result get null rather than
    // a wrapper around nothing.
    if (coreLocalItem != null) {
      return new LocalItem(coreLocalItem);
    }
    return null;
  }

  /**
   * Creates an instance from an existing core object.
   *
   * @param coreLocalItem the item represented by the core object.
   */
  private LocalItem(CoreLocalItem coreLocalItem) {
    // The superclass and this class share one native object; both references point at it for the
    // item's whole life.
    super(coreLocalItem);
    mCoreLocalItem = coreLocalItem;
  }

  /**
   * Narrows the inherited return type to CoreLocalItem by returning the field set in the
   * constructor.
   */
  @Override
  public final CoreLocalItem getInternal() {
    return mCoreLocalItem;
  }

  /**
   * Maps the native type value to the public Type enum through the shared converter on every call;
   * nothing is cached.
   */
  public final Type getType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLocalItem.getType());
  }

  /**
   * Gets the identifier for the original portal item.
   *
   * @return the portal item identifier
   */
  public final String getOriginalPortalItemID() {
    return mCoreLocalItem.getOriginalPortalItemId();
  }

  /**
   * Gets the path for a local file.
   *
   * @return the file path
   */
  public final String getPath() {
    return mCoreLocalItem.getPath();
  }

  /**
   * Gets the portal URL that originally provided this content.
   *
   * @return the portal URL
   */
  public final String getPortalUrl() {
    return mCoreLocalItem.getPortalURL();
  }

  @Override
  protected final InputStream fetchData() {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public final ListenableFuture<InputStream> fetchDataAsync() {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public final LoadStatus getLoadStatus() {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public final ArcGISRuntimeException getLoadError() {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public final void cancelLoad() {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public final void loadAsync() {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public final void retryLoadAsync() {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public final void addDoneLoadingListener(Runnable runnable) {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public final boolean removeDoneLoadingListener(Runnable runnable) {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public final void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public final ListenableFuture<byte[]> fetchThumbnailAsync() {
    // The task only calls getThumbnailData, so the future completes with exactly what the
    // synchronous read returns, including null.
    ListenableFutureTask<byte[]> fetchTask = new ListenableFutureTask<>(new Callable<byte[]>() {
      @Override
      public byte[] call() {
        return getThumbnailData();
      }
    });
    // Hands the task to the shared default executor and returns at once, so the caller never
    // blocks on the native read.
    final ExecutorService threadPool = ThreadPools.getDefaultExecutorService();
    threadPool.execute(fetchTask);
    return fetchTask;
  }

  @Override
  public final byte[] getThumbnailData() {
    // Stays null when there is no thumbnail, no image or no encoded buffer.
    byte[] baThumbnailData = null;
    final CoreLoadableImage thumbnailImage = mCoreLocalItem.getThumbnail();
    if (thumbnailImage != null) {
      final CoreImage coreImage = thumbnailImage.getImage();
      // Each step guards the one before, e.g. a thumbnail with a null image gives a null buffer
      // and so a null result.
      final CoreByteArray ba = coreImage == null ? null : coreImage.getEncodedBuffer();
      // The bytes are pulled out before any dispose call below, while the native objects are still
      // live.
      baThumbnailData = ba == null ? null : ba.getByteArray();
      // Disposes every native temporary obtained here: the thumbnail always inside this branch,
      // the image and buffer only when they were returned.
      thumbnailImage.dispose();
      if (coreImage != null) {
        coreImage.dispose();
      }
      if (ba != null) {
        ba.dispose();
      }
    }

    return baThumbnailData;
  }

  @Override
  public final void setThumbnailData(byte[] bytes) {
    // A null array becomes a null image passed to the native setter, not an empty image.
    CoreImage coreImage = bytes == null ? null : new CoreImage(bytes);
    mCoreLocalItem.setThumbnailWithImage(coreImage);
    // The temporary image is disposed right after the setter call; this method keeps no reference
    // to it.
    if (coreImage != null) {
      coreImage.dispose();
    }
  }

  @Override
  public final ListenableFuture<Void> updateItemPropertiesAsync() {
    // convertElement ignores the native result and returns null, so the future only signals
    // completion or failure.
    return new CoreTaskListenableFuture<Void>(mCoreLocalItem.updateItemPropertiesAsync()) {
      @Override
      protected Void convertElement(CoreElement coreElement) {
        return null;
      }
    };
  }

  /**
   * Specifies the type of local item.
   */
  public enum Type {

    /**
     * Unknown type.
     */
    UNKNOWN,

    /**
     * A local mobile map.
     */
    MOBILE_MAP,

    /**
     * A local mobile scene.
     */
    MOBILE_SCENE,

    /**
     * A local mobile map package.
     */
    MOBILE_MAP_PACKAGE,

    /**
     * A local mobile scene package.
     */
    MOBILE_SCENE_PACKAGE

  }

}
