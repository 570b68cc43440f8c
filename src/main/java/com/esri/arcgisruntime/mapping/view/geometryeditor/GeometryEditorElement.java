package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorElement;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyBooleanWrapper;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

/**
 * The base type of all geometry editor elements.
 *
 * @see GeometryEditorGeometry
 */
public class GeometryEditorElement {

  // The read-only flag for getting a value indicating whether the element can be deleted.
  private ReadOnlyBooleanWrapper mCanDeleteProperty;

  // The read-only flag for getting a value indicating whether the element can be moved.
  private ReadOnlyBooleanWrapper mCanMoveProperty;

  // The read-only flag for getting a value indicating whether the element can be rotated.
  private ReadOnlyBooleanWrapper mCanRotateProperty;

  // The read-only flag for getting a value indicating whether the element can be scaled.
  private ReadOnlyBooleanWrapper mCanScaleProperty;

  // The extent containing the element.
  private ReadOnlyObjectWrapper<Envelope> mExtentProperty;
  /**
   * mExtent caches the converted extent until extentProperty is first called; nothing in this
   * class clears it.
   */
  private Envelope mExtent;

  // The internal core object.
  private final CoreGeometryEditorElement mCoreGeometryEditorElement;

  /**
   * Constructs a GeometryEditorElement.
   *
   * @param coreGeometryEditorElement The internal core GeometryEditorElement
   */
  protected GeometryEditorElement(CoreGeometryEditorElement coreGeometryEditorElement) {
    // Set the internal core type.
    mCoreGeometryEditorElement = coreGeometryEditorElement;
  }

  /**
   * Returns a value indicating whether the element can be deleted.
   *
   * @return ReadOnlyBooleanProperty
   */
  public ReadOnlyBooleanProperty canDeleteProperty() {
    // The flag is copied once from the core when the property is created and never refreshed, so
    // it holds the value at that moment.
    if (mCanDeleteProperty == null) {
      mCanDeleteProperty = new ReadOnlyBooleanWrapper(mCoreGeometryEditorElement.getCanDelete());
    }
    return mCanDeleteProperty.getReadOnlyProperty();
  }

  /**
   * Returns a value indicating whether the element can be deleted.
   *
   * @return whether the element can be deleted
   */
  public boolean getCanDelete() {
    if (mCanDeleteProperty == null) {
      return mCoreGeometryEditorElement.getCanDelete();
    }
    else {
      return mCanDeleteProperty.get();
    }
  }

  /**
   * Returns a value indicating whether the element can be moved.
   *
   * @return ReadOnlyBooleanProperty
   */
  public ReadOnlyBooleanProperty canMoveProperty() {
    if (mCanMoveProperty == null) {
      mCanMoveProperty = new ReadOnlyBooleanWrapper(mCoreGeometryEditorElement.getCanMove());
    }
    return mCanMoveProperty.getReadOnlyProperty();
  }

  /**
   * Returns a value indicating whether the element can be moved.
   *
   * @return boolean
   */
  public boolean getCanMove() {
    if (mCanMoveProperty == null) {
      return mCoreGeometryEditorElement.getCanMove();
    }
    else {
      return mCanMoveProperty.get();
    }
  }

  /**
   * Returns a value indicating whether the element can rotate.
   *
   * @return ReadOnlyBooleanProperty
   */
  public ReadOnlyBooleanProperty canRotateProperty() {
    if (mCanRotateProperty == null) {
      // Seeded through getCanRotate, which at this point still reads the core, since the property
      // field is null until this assignment.
      mCanRotateProperty = new ReadOnlyBooleanWrapper(getCanRotate());
    }
    return mCanRotateProperty.getReadOnlyProperty();
  }

  /**
   * Returns a value indicating whether the element can rotate.
   *
   * @return whether the element can be rotated
   */
  public boolean getCanRotate() {
    if (mCanRotateProperty == null) {
      return mCoreGeometryEditorElement.getCanRotate();
    }
    else {
      return mCanRotateProperty.get();
    }
  }

  /**
   * Returns a value indicating whether the element can scale.
   *
   * @return ReadOnlyBooleanProperty
   */
  public ReadOnlyBooleanProperty canScaleProperty() {
    if (mCanScaleProperty == null) {
      mCanScaleProperty = new ReadOnlyBooleanWrapper(getCanScale());
    }
    return mCanScaleProperty.getReadOnlyProperty();
  }

  /**
   * Returns a value indicating whether the element can scale.
   *
   * @return boolean whether the element can be scaled
   */
  public boolean getCanScale() {
    if (mCanScaleProperty == null) {
      return mCoreGeometryEditorElement.getCanScale();
    }
    else {
      return mCanScaleProperty.get();
    }
  }

  /**
   * The extent containing the element.
   *
   * @return ReadOnlyObjectProperty&lt;Envelope&gt;
   */
  public ReadOnlyObjectProperty<Envelope> extentProperty() {
    if (mExtentProperty == null) {
      // Seeded through getExtent, so a cached extent becomes the initial property value and the
      // same Envelope object is returned afterwards.
      mExtentProperty = new ReadOnlyObjectWrapper<>(getExtent());
    }
    return mExtentProperty.getReadOnlyProperty();
  }

  /**
   * Returns the extent containing the element.
   *
   * @return Envelope
   */
  public Envelope getExtent() {
    if (mExtentProperty == null) {
      if (mExtent == null) {
        mExtent = Envelope.createFromInternal(mCoreGeometryEditorElement.getExtent());
      }
      return mExtent;
    }
    else {
      return mExtentProperty.get();
    }
  }

  public CoreGeometryEditorElement getInternal() {
    return mCoreGeometryEditorElement;
  }

  public static GeometryEditorElement createFromInternal(CoreGeometryEditorElement coreGeometryEditorElement) {
    // Always builds the base type, even when the core element is a geometry element;
    // GeometryEditorGeometry.createFromInternal builds the subtype.
    return coreGeometryEditorElement == null ? null : new GeometryEditorElement(coreGeometryEditorElement);
  }
}
