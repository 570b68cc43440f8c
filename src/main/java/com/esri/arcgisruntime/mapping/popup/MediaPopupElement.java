/*
 * Wraps a native media popup element, forwarding title and description to the core object and
 * rejecting null in their setters. The constructor converts the given PopupMedia iterable into a
 * core array. getMedia wraps the core media collection once and returns that same list afterwards.
 */
package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CoreMediaPopupElement;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * A popup element for media.
 */
public final class MediaPopupElement extends PopupElement {

  private final CoreMediaPopupElement mCoreMediaPopupElement;
  /**
   * List of media for this element. This is initialized lazily.
   */
  private List<PopupMedia> mMedia;

  private MediaPopupElement(CoreMediaPopupElement coreElement) {
    super(coreElement);
    mCoreMediaPopupElement = coreElement;
  }

  public MediaPopupElement(Iterable<PopupMedia> media) {
    this(createCore(media));
  }

  private static CoreMediaPopupElement createCore(Iterable<PopupMedia> iterable) {
    // A null iterable throws with the argument name "media" before the core element is built.
    Check.throwIfNull(iterable, "media");
    return new CoreMediaPopupElement(CoreCollectionTypeConverterUtil.convertToInternalArray(iterable, PopupMedia.class));
  }

  public final String getDescription() {
    return mCoreMediaPopupElement.getDescription();
  }

  public final void setDescription(String description) {
    Check.throwIfNull(description, "description");
    mCoreMediaPopupElement.setDescription(description);
  }

  public final List<PopupMedia> getMedia() {
    if (mMedia == null) {
      // Built on first access and cached, so repeated calls share one list instance.
      mMedia = new ListImpl<>(mCoreMediaPopupElement.getMedia());
    }
    return mMedia;
  }

  public final String getTitle() {
    return mCoreMediaPopupElement.getTitle();
  }

  public final void setTitle(String title) {
    Check.throwIfNull(title, "title");
    mCoreMediaPopupElement.setTitle(title);
  }

  @Override
  public final CoreMediaPopupElement getInternal() {
    return mCoreMediaPopupElement;
  }

  public static MediaPopupElement createFromInternal(CoreMediaPopupElement coreMediaPopupElement) {
    // Null maps to null rather than throwing, so optional core values can be passed straight
    // through.
    if (coreMediaPopupElement == null) {
      return null;
    }
    return new MediaPopupElement(coreMediaPopupElement);
  }
}
