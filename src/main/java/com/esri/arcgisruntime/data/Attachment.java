package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreAttachment;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Represents an attachment of a feature.
 * <p>
 * Attachments are files or documents (such as PDF or JPG).
 */
@SuppressWarnings("WeakerAccess")
public final class Attachment {

  /**
   * Every accessor reads through this handle, so it is never null once constructed.
   */
  private final CoreAttachment mCoreAttachment;

  /**
   * Returns null for a null handle instead of an empty wrapper, so callers must null-check.
   */
  public static Attachment createFromInternal(CoreAttachment coreAttachment) {
    if (null != coreAttachment) {
      return new Attachment(coreAttachment);
    }
    return null;
  }

  private Attachment(CoreAttachment coreAttachment) {
    mCoreAttachment = coreAttachment;
  }

  /**
   * Returns true if the attachment has fetched data from the source.
   *
   * @return true if the attachment has fetched data, false otherwise.
   */
  public final boolean hasFetchedData() {
    // Reads the live core state on every call; nothing is cached here, so the result can change
    // after fetchDataAsync completes.
    return mCoreAttachment.getHasFetchedData();
  }

  /**
   * The id of the attachment.
   *
   * @return the id of the attachment.
   */
  public final long getId() {
    return mCoreAttachment.getId();
  }

  /**
   * MIME Type of the attachment.
   *
   * @return the content type of the attachment.
   */
  public final String getContentType() {
    return mCoreAttachment.getContentType();
  }

  /**
   * Filename of the attachment.
   *
   * @return the attachment's resource name.
   */
  public final String getName() {
    return mCoreAttachment.getName();
  }

  /**
   * The size of the attachment in bytes.
   *
   * @return the size of the attachment in bytes.
   */
  public final long getSize() {
    return mCoreAttachment.getSize();
  }

  /**
   * Fetches the data from the source.
   *
   * @return a future for the fetching operation
   */
  public final ListenableFuture<InputStream> fetchDataAsync() {
    // Each call starts a new core fetch; no future or data is reused between calls.
    CoreTask coreTask = mCoreAttachment.fetchData();

    return new CoreTaskListenableFuture<InputStream>(coreTask) {
      @Override
      protected InputStream convertElement(CoreElement element) {
        // The whole buffer is already in memory, so the returned stream needs no network access
        // and closing it releases nothing native.
        return new ByteArrayInputStream(element.getValueAsBuffer());
      }
    };
  }

  public final CoreAttachment getInternal() {
    return mCoreAttachment;
  }
}
