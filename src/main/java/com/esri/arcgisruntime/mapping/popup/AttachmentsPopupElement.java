/*
 * Wraps a native attachments popup element and forwards each property read and write to the core
 * object held in one field. Display types are converted between the public and internal enums, and
 * every setter rejects null. Instances come either from the public constructor, which builds a new
 * core element from a display type, or from createFromInternal, which wraps an existing core
 * element. fetchAttachmentsAsync starts the core fetch and returns a future that only signals
 * completion.
 */
package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreAttachmentsPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * A popup element for attachments.
 */
public final class AttachmentsPopupElement extends PopupElement {

  /**
   * Same object handed to super, kept with its concrete type so accessors can call
   * attachment-specific methods without casting.
   */
  private final CoreAttachmentsPopupElement mCoreAttachmentsPopupElement;

  private AttachmentsPopupElement(CoreAttachmentsPopupElement coreElement) {
    super(coreElement);
    mCoreAttachmentsPopupElement = coreElement;
  }

  public AttachmentsPopupElement(PopupAttachmentsDisplayType displayType) {
    // createCore runs as the argument to this(), so a null display type throws before any core
    // object exists.
    this(createCore(displayType));
  }

  private static CoreAttachmentsPopupElement createCore(PopupAttachmentsDisplayType displayType) {
    Check.throwIfNull(displayType, "displayType");
    return new CoreAttachmentsPopupElement(CoreTypeConverterUtil.convertToInternal(displayType));
  }

  public final List<PopupAttachment> getAttachments() {
    // Builds a new unmodifiable wrapper over the core list on each call, with no cache.
    return UnmodifiableListImpl.createFromInternal(mCoreAttachmentsPopupElement.getAttachments());
  }

  public final String getDescription() {
    return mCoreAttachmentsPopupElement.getDescription();
  }

  public final void setDescription(String description) {
    Check.throwIfNull(description, "description");
    mCoreAttachmentsPopupElement.setDescription(description);
  }

  public final PopupAttachmentsDisplayType getDisplayType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreAttachmentsPopupElement.getDisplayType());
  }

  public final void setDisplayType(PopupAttachmentsDisplayType value) {
    Check.throwIfNull(value, "displayType");
    mCoreAttachmentsPopupElement.setDisplayType(CoreTypeConverterUtil.convertToInternal(value));
  }

  public final String getTitle() {
    return mCoreAttachmentsPopupElement.getTitle();
  }

  public final void setTitle(String title) {
    Check.throwIfNull(title, "title");
    mCoreAttachmentsPopupElement.setTitle(title);
  }

  /**
   * Fetches the attachments, if any.
   */
  public final ListenableFuture<Void> fetchAttachmentsAsync() {
    return new CoreTaskListenableFuture<Void>(mCoreAttachmentsPopupElement.fetchAttachmentsAsync()) {
      @Override
      protected Void convertElement(CoreElement coreElement) {
        // The fetch carries no result value, so the conversion yields null and callers only learn
        // success or failure.
        return null;
      }
    };
  }

  @Override
  public final CoreAttachmentsPopupElement getInternal() {
    return mCoreAttachmentsPopupElement;
  }

  public static AttachmentsPopupElement createFromInternal(CoreAttachmentsPopupElement coreAttachmentsPopupElement) {
    // Null maps to null, so callers can pass an optional core value without checking it first.
    if (coreAttachmentsPopupElement == null) {
      return null;
    }
    return new AttachmentsPopupElement(coreAttachmentsPopupElement);
  }
}
