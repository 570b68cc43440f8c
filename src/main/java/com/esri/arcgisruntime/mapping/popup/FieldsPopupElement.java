/*
 * Wraps a native fields popup element, forwarding title and description to the core object and
 * rejecting null in their setters. The constructor converts the given PopupField iterable into a
 * core array. getFields wraps the core field collection once and reuses that list. Formatted
 * values and labels are rebuilt as unmodifiable lists on every call.
 */
package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CoreFieldsPopupElement;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * A popup element for a list of fields, each with a label and a formatted value.
 */
public final class FieldsPopupElement extends PopupElement {

  private final CoreFieldsPopupElement mCoreFieldsPopupElement;
  /**
   * List of fields for this element. This is initialized lazily.
   */
  private List<PopupField> mFields;

  private FieldsPopupElement(CoreFieldsPopupElement coreElement) {
    super(coreElement);
    mCoreFieldsPopupElement = coreElement;
  }

  public FieldsPopupElement(Iterable<PopupField> fields) {
    this(createCore(fields));
  }

  private static CoreFieldsPopupElement createCore(Iterable<PopupField> iterable) {
    // A null iterable throws with the argument name "fields" before any conversion or core object
    // is made.
    Check.throwIfNull(iterable, "fields");
    // The iterable is turned into an internal array of PopupField core objects, which the core
    // element is built from.
    return new CoreFieldsPopupElement(CoreCollectionTypeConverterUtil.convertToInternalArray(iterable, PopupField.class));
  }

  public final String getDescription() {
    return mCoreFieldsPopupElement.getDescription();
  }

  public final void setDescription(String description) {
    Check.throwIfNull(description, "description");
    mCoreFieldsPopupElement.setDescription(description);
  }

  public final List<PopupField> getFields() {
    if (mFields == null) {
      // Created on the first call only; every later call returns this same list instance.
      mFields = new ListImpl<>(mCoreFieldsPopupElement.getFields());
    }
    return mFields;
  }

  public final List<String> getFormattedValues() {
    // Not cached: each call reads the core values again and wraps them in a new unmodifiable list.
    return UnmodifiableListImpl.createFromInternal(mCoreFieldsPopupElement.getFormattedValues());
  }

  public final List<String> getLabels() {
    // Like getFormattedValues, this is read from the core and wrapped anew on every call.
    return UnmodifiableListImpl.createFromInternal(mCoreFieldsPopupElement.getLabels());
  }

  public final String getTitle() {
    return mCoreFieldsPopupElement.getTitle();
  }

  public final void setTitle(String title) {
    Check.throwIfNull(title, "title");
    mCoreFieldsPopupElement.setTitle(title);
  }

  @Override
  public final CoreFieldsPopupElement getInternal() {
    return mCoreFieldsPopupElement;
  }

  public static FieldsPopupElement createFromInternal(CoreFieldsPopupElement coreFieldsPopupElement) {
    if (coreFieldsPopupElement == null) {
      return null;
    }
    return new FieldsPopupElement(coreFieldsPopupElement);
  }
}
