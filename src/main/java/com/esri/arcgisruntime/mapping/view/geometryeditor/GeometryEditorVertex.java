package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorVertex;

import javafx.beans.property.ReadOnlyLongProperty;
import javafx.beans.property.ReadOnlyLongWrapper;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

/**
 * Represents a vertex in the geometry editor.
 */
public final class GeometryEditorVertex extends GeometryEditorElement {

  private final CoreGeometryEditorVertex mCoreGeometryEditorVertex;

  /**
   * Creates an instance of GeometryEditorVertex using the associated core vertex.
   *
   * @param coreGeometryEditorVertex core geometry editor vertex
   */
  private GeometryEditorVertex(CoreGeometryEditorVertex coreGeometryEditorVertex) {
    // The same core vertex is also passed to the element base class, so both levels wrap one core
    // object.
    super(coreGeometryEditorVertex);
    mCoreGeometryEditorVertex = coreGeometryEditorVertex;
  }

  /**
   * Created lazily on first call to partIndexProperty().
   */
  private ReadOnlyLongWrapper mPartIndexProperty;

  /**
   * The 0-based index of the part containing this vertex. By convention, the exterior ring of a polygon is always part
   * 0.
   */
  public final ReadOnlyLongProperty partIndexProperty() {
    if (mPartIndexProperty == null) {
      // The value is taken once when the property is made. Later core changes do not reach this
      // wrapper.
      mPartIndexProperty = new ReadOnlyLongWrapper(getPartIndex());
    }
    return mPartIndexProperty.getReadOnlyProperty();
  }

  /**
   * Gets the value of the partIndexProperty property.
   *
   * @return partIndexProperty value
   */
  public final long getPartIndex() {
    // Before the property exists, every call reads the core vertex afresh. Afterwards, it returns
    // the value captured at creation.
    if (mPartIndexProperty == null) {
      return mCoreGeometryEditorVertex.getPartIndex();
    } else {
      return mPartIndexProperty.get();
    }
  }

  private ReadOnlyObjectWrapper<Point> mPointProperty;

  /**
   * The point geometry of this vertex.
   */
  public final ReadOnlyObjectProperty<Point> pointProperty() {
    if (mPointProperty == null) {
      // Seeded from getPoint(), so it holds the same cached Point object, if there was one.
      mPointProperty = new ReadOnlyObjectWrapper(getPoint());
    }
    return mPointProperty.getReadOnlyProperty();
  }

  /**
   * Cache for the wrapped core point, used only while the point property does not exist.
   */
  private Point mPoint;

  /**
   * Gets the value of the pointProperty property.
   *
   * @return pointProperty value
   */
  public final Point getPoint() {
    if (mPointProperty == null) {
      if (mPoint == null) {
        // Wraps the core point once. Repeat calls return the same Point until the property takes
        // over.
        mPoint = Point.createFromInternal(mCoreGeometryEditorVertex.getPoint());
      }
      return mPoint;
    } else {
      return mPointProperty.get();
    }
  }

  private ReadOnlyLongWrapper mVertexIndexProperty;

  /**
   * The 0-based index of this vertex in the part it belongs to. By convention, the exterior ring of a polygon is always
   * part 0.
   */
  public final ReadOnlyLongProperty vertexIndexProperty() {
    if (mVertexIndexProperty == null) {
      // The value is captured once here. After this, getVertexIndex() returns that snapshot, not
      // the live core value.
      mVertexIndexProperty = new ReadOnlyLongWrapper(getVertexIndex());
    }
    return mVertexIndexProperty.getReadOnlyProperty();
  }

  /**
   * Gets the value of the vertexIndexProperty property.
   *
   * @return vertexIndexProperty value
   */
  public final long getVertexIndex() {
    // Reads the core vertex directly until the property is created.
    if (mVertexIndexProperty == null) {
      return mCoreGeometryEditorVertex.getVertexIndex();
    } else {
      return mVertexIndexProperty.get();
    }
  }

  /**
   * Returns the internal CoreGeometryEditorVertex.
   *
   * @return internal CoreGeometryEditorVertex
   */
  @Override
  public final CoreGeometryEditorVertex getInternal() {
    return mCoreGeometryEditorVertex;
  }

  /**
   * Returns a new GeometryEditorVertex for the given internal CoreGeometryEditorVertex.
   *
   * @param coreGeometryEditorVertex internal CoreGeometryEditorVertex
   * @return new GeometryEditorVertex instance
   */
  public static GeometryEditorVertex createFromInternal(CoreGeometryEditorVertex coreGeometryEditorVertex) {
    // Null in gives null out rather than a vertex with no core object.
    if (coreGeometryEditorVertex == null) {
      return null;
    }
    return new GeometryEditorVertex(coreGeometryEditorVertex);
  }

}
