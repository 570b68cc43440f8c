package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * The SketchVertex class represents a vertex in sketch geometry. A vertex is either a regular vertex, identified by its
 * part index and point index, or a mid-vertex, identified by its part index and insertion index.
 *
 * @deprecated This class will be removed from the API in a future release.
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public final class SketchVertex {
  /**
   * A vertex uses either the point index or the insertion index, and the unused one is -1; the
   * factories never set both, so -1 also tells the two kinds apart.
   */
  private final int mPartIndex;
  private final int mPointIndex;
  private final int mInsertionIndex;
  /**
   * This is the only mutable field, and equals and hashCode read it, so calling setPoint on a
   * vertex held in a hash set or map moves it to a different bucket.
   */
  private Point mPoint;

  /**
   * Private so that every instance goes through a factory that rejects negative indices, leaving
   * -1 as the marker for the index that is not used.
   */
  private SketchVertex(int partIndex, int pointIndex, int insertionIndex) {
    mPartIndex = partIndex;
    mPointIndex = pointIndex;
    mInsertionIndex = insertionIndex;
  }

  /**
   * Creates a vertex, given the vertex and part index value. The insertion index is set to -1.
   *
   * @param partIndex  the index of the part in sketch geometry where the user placed the vertex
   * @param vertexIndex the index of the vertex in sketch geometry
   * @return a new SketchVertex.
   * @throws IllegalArgumentException if the part index value or vertex index value is less than 0
   */
  public static SketchVertex createVertex(int partIndex, int vertexIndex) {
    Check.throwIfNegative(partIndex, "partIndex");
    // The message names "pointIndex" even though the parameter is vertexIndex, because that value
    // is stored as the point index.
    Check.throwIfNegative(vertexIndex, "pointIndex");
    return new SketchVertex(partIndex, vertexIndex, -1);
  }

  /**
   * Creates a mid-vertex, given the part index value and insertion index value. The point index is set to -1.
   *
   * @param partIndex    the index of the part in sketch geometry where the user placed the middle vertex
   * @param insertionIndex the insertion index of the mid-vertex in sketch geometry
   * @return a new SketchVertex.
   * @throws IllegalArgumentException if the part index value or insertion index value is less than 0
   */
  public static SketchVertex createMidVertex(int partIndex, int insertionIndex) {
    Check.throwIfNegative(partIndex, "partIndex");
    Check.throwIfNegative(insertionIndex, "insertionIndex");
    return new SketchVertex(partIndex, -1, insertionIndex);
  }

  /**
   * Gets the index of the point for this vertex, if this vertex is not a  mid-vertex.
   *
   * @return the point index value of this vertex, or -1 for a mid-vertex
   */
  public final int getPointIndex() {
    return mPointIndex;
  }

  /**
   * Gets the index at which a mid-vertex resides in sketch geometry, if this vertex is a  mid-vertex.
   *
   * @return the insertion index of this vertex, or -1 if this is not a mid-vertex
   */
  public final int getInsertionIndex() {
    return mInsertionIndex;
  }

  /**
   * Gets the part index of the vertex in sketch geometry.
   *
   * @return the part index of the vertex
   */
  public final int getPartIndex() {
    return mPartIndex;
  }

  /**
   * Gets the coordinates of the vertex in sketch geometry.
   *
   * @return the coordinates of the vertex
   */
  public final Point getPoint() {
    return mPoint;
  }

  public final void setPoint(Point point) {
    this.mPoint = point;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    SketchVertex other = (SketchVertex) obj;
    if (mInsertionIndex != other.mInsertionIndex) {
      return false;
    }
    if (mPartIndex != other.mPartIndex) {
      return false;
    }
    if (mPointIndex != other.mPointIndex) {
      return false;
    }
    // These checks make sure both points are non-null before GeometryEngine.equals is called,
    // since one null point and one non-null point can never match.
    if (mPoint == null) {
      if (other.mPoint != null) {
        return false;
      }
    } else {
      if (other.mPoint == null) {
        return false;
      }
    }
    // When both points are the same reference, including both null, the comparison stops here and
    // GeometryEngine is not called.
    if (mPoint != other.mPoint && !GeometryEngine.equals(mPoint, other.mPoint)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result;
    result = 31 + mInsertionIndex;
    result = 31 * result + mPartIndex;
    // Point's own hashCode is used here while equals uses GeometryEngine.equals, so two vertices
    // can hash alike only if Point.hashCode agrees with that geometric equality.
    result = 31 * result + (mPoint == null ? 0 : mPoint.hashCode());
    result = 31 * result + mPointIndex;
    return result;
  }
}
