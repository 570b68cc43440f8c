package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorGeometry;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

/**
 * Representation of an entire geometry as an element in the geometry editor.
 */
public final class GeometryEditorGeometry extends GeometryEditorElement {

  // The geometry currently being edited
  private ReadOnlyObjectWrapper<Geometry> mGeometryProperty;
  /**
   * mGeometry caches the converted geometry until geometryProperty is first called; after that the
   * wrapper holds it, and neither is refreshed from the core.
   */
  private Geometry mGeometry;

  // The internal core object.
  private final CoreGeometryEditorGeometry mCoreGeometryEditorGeometry;

  /**
   * Constructs a GeometryEditorGeometry.
   *
   * @param coreGeometryEditorGeometry The internal core GeometryEditorGeometry
   */
  private GeometryEditorGeometry(CoreGeometryEditorGeometry coreGeometryEditorGeometry) {
    // The same core object is kept here as well, so getInternal can return the narrower
    // CoreGeometryEditorGeometry type.
    super(coreGeometryEditorGeometry);
    // Set the internal core type.
    mCoreGeometryEditorGeometry = coreGeometryEditorGeometry;
  }

  /**
   * The geometry currently being edited.
   *
   * @return ReadOnlyObjectProperty&lt;Geometry&gt;
   */
  public final ReadOnlyObjectProperty<Geometry> geometryProperty() {
    if (mGeometryProperty == null) {
      // Seeded through getGeometry, so an already cached geometry becomes the property's value
      // rather than a second conversion.
      mGeometryProperty = new ReadOnlyObjectWrapper<>(getGeometry());
    }
    return mGeometryProperty.getReadOnlyProperty();
  }

  /**
   * Returns the geometry currently being edited.
   *
   * @return Geometry
   */
  public final Geometry getGeometry() {
    if (mGeometryProperty == null) {
      if (mGeometry == null) {
        mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorGeometry.getGeometry());
      }
      return mGeometry;
    }
    else {
      return mGeometryProperty.get();
    }
  }

  @Override
  public final CoreGeometryEditorGeometry getInternal() {
    return mCoreGeometryEditorGeometry;
  }

  /**
   * Creates a new public object see {@link #getInternal} for details.
   *
   * @param coreGeometryEditorGeometry internal core object
   * @return public object
   */
  public static GeometryEditorGeometry createFromInternal(CoreGeometryEditorGeometry coreGeometryEditorGeometry) {
    // A null core object maps to null rather than to a wrapper around nothing.
    return coreGeometryEditorGeometry == null ? null : new GeometryEditorGeometry(coreGeometryEditorGeometry);
  }

}
