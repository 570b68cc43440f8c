/*
 * Wraps a native mid-vertex handle as a public editor element, exposing its part index, segment
 * index and point both as plain getters and as lazily created read-only JavaFX properties. Each
 * getter reads from the native handle until the matching property is first requested. From then on
 * it returns the wrapper's value, which was seeded from the getter at that moment and is not
 * changed anywhere in this class. Instances come only from createFromInternal, since the
 * constructor is private.
 */
package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorMidVertex;

import javafx.beans.property.ReadOnlyLongProperty;
import javafx.beans.property.ReadOnlyLongWrapper;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

/**
 * A midvertex element of a geometry.
 */

public final class GeometryEditorMidVertex extends GeometryEditorElement {

  /**
   * Native handle, also handed to the superclass; getInternal returns this same reference.
   */
  private final CoreGeometryEditorMidVertex mCoreGeometryEditorMidVertex;

  /**
   * Caches the converted Point so that repeated getPoint calls made before pointProperty return
   * one instance instead of converting again.
   */
  private Point mPoint;
  private ReadOnlyLongWrapper mPartIndexProperty;
  private ReadOnlyObjectWrapper<Point> mPointProperty;
  private ReadOnlyLongWrapper mSegmentIndexProperty;

  private GeometryEditorMidVertex(
      CoreGeometryEditorMidVertex coreGeometryEditorMidVertex) {
    super(coreGeometryEditorMidVertex);
    mCoreGeometryEditorMidVertex = coreGeometryEditorMidVertex;

  }

  /**
   * The part index within the geometry.
   *
   * @return partIndex
   */
  public final ReadOnlyLongProperty partIndexProperty() {

    // Seeded through getPartIndex while the wrapper is still null, so the native value is read
    // once here and then held.
    if (mPartIndexProperty == null) {
      mPartIndexProperty = new ReadOnlyLongWrapper(getPartIndex());
    }

    return mPartIndexProperty.getReadOnlyProperty();
  }

  public final long getPartIndex() {

    if (mPartIndexProperty == null) {
      return mCoreGeometryEditorMidVertex.getPartIndex();
    }

    return mPartIndexProperty.get();
  }

  /**
   * The point in the geometry's coordinates that is being edited by the element.
   *
   * @return point
   */
  public final ReadOnlyObjectProperty<Point> pointProperty() {

    if (mPointProperty == null) {
      mPointProperty = new ReadOnlyObjectWrapper(getPoint());
    }

    return mPointProperty.getReadOnlyProperty();
  }

  public final Point getPoint() {

    // Before the property exists, the conversion runs at most once and is cached in mPoint;
    // pointProperty then wraps that same cached Point.
    if (mPointProperty == null) {

      if (mPoint == null) {
        mPoint = Point.createFromInternal(mCoreGeometryEditorMidVertex.getPoint());
      }

      return mPoint;
    }

    return mPointProperty.get();
  }

  /**
   * The segment index.
   *
   * @return segmentIndex
   */
  public final ReadOnlyLongProperty segmentIndexProperty() {

    if (mSegmentIndexProperty == null) {
      mSegmentIndexProperty = new ReadOnlyLongWrapper(getSegmentIndex());
    }

    return mSegmentIndexProperty.getReadOnlyProperty();
  }

  public final long getSegmentIndex() {

    if (mSegmentIndexProperty == null) {
      return mCoreGeometryEditorMidVertex.getSegmentIndex();
    }

    return mSegmentIndexProperty.get();
  }

  @Override
  public final CoreGeometryEditorMidVertex getInternal() {
    return mCoreGeometryEditorMidVertex;
  }

  /**
   * Converts the internal representation into a public API type object instance.
   *
   * @param internal internal object
   * @return public object
   */
  static public GeometryEditorMidVertex createFromInternal(
      CoreGeometryEditorMidVertex internal) {

    // A null handle maps to null rather than to a wrapper around nothing.
    if (internal == null) {
      return null;
    }

    return new GeometryEditorMidVertex(internal);
  }
}
