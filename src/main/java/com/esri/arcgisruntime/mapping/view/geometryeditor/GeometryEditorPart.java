/*
 * Wraps a native part handle as a public editor element, exposing the part and its index as
 * getters and as lazily created read-only JavaFX properties. Until a property is requested, its
 * getter reads the native handle. After that, the getter returns the value captured when the
 * wrapper was created. The constructor is private, so instances come only from createFromInternal,
 * which yields null for a null handle.
 */
package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.geometry.ImmutablePart;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorPart;

import javafx.beans.property.ReadOnlyLongProperty;
import javafx.beans.property.ReadOnlyLongWrapper;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

/**
 * A part element of a geometry.
 */

public final class GeometryEditorPart extends GeometryEditorElement {

  private final CoreGeometryEditorPart mCoreGeometryEditorPart;

  /**
   * Holds the converted ImmutablePart so the conversion from the native part runs at most once
   * before partProperty is created.
   */
  private ImmutablePart mPart;
  private ReadOnlyLongWrapper mPartIndexProperty;
  private ReadOnlyObjectWrapper<ImmutablePart> mPartProperty;

  private GeometryEditorPart(CoreGeometryEditorPart coreGeometryEditorPart) {
    super(coreGeometryEditorPart);
    mCoreGeometryEditorPart = coreGeometryEditorPart;
  }

  /**
   * The part that is being edited by the element.
   *
   * @return part
   */
  public final ReadOnlyObjectProperty<ImmutablePart> partProperty() {

    if (mPartProperty == null) {
      // Seeding from getPart means the property starts with the same cached instance that getPart
      // has already returned.
      mPartProperty = new ReadOnlyObjectWrapper(getPart());
    }

    return mPartProperty.getReadOnlyProperty();
  }

  public final ImmutablePart getPart() {

    if (mPartProperty == null) {

      if (mPart == null) {
        mPart = ImmutablePart.createFromInternal(mCoreGeometryEditorPart.getPart());
      }

      return mPart;
    }

    return mPartProperty.get();
  }

  /**
   * The part index within the geometry.
   *
   * @return partIndex
   */
  public final ReadOnlyLongProperty partIndexProperty() {

    if (mPartIndexProperty == null) {
      mPartIndexProperty = new ReadOnlyLongWrapper(getPartIndex());
    }

    return mPartIndexProperty.getReadOnlyProperty();
  }

  public final long getPartIndex() {

    // With no property yet, each call asks the native handle afresh.
    if (mPartIndexProperty == null) {
      return mCoreGeometryEditorPart.getPartIndex();
    }

    return mPartIndexProperty.get();
  }

  @Override
  public final CoreGeometryEditorPart getInternal() {
    return mCoreGeometryEditorPart;
  }

  /**
   * Converts the internal representation into a public API type object instance.
   *
   * @param internal internal object
   * @return public object
   */
  static public GeometryEditorPart createFromInternal(CoreGeometryEditorPart internal) {

    if (internal == null) {
      return null;
    }

    return new GeometryEditorPart(internal);
  }
}
