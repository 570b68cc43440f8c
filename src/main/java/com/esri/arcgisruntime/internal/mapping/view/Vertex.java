/*
 * Wraps a Graphic together with a SketchVertex that records where the graphic's point sits within
 * a sketch. One constructor rebuilds the SketchVertex from index attributes stored on the graphic,
 * while the other takes a ready-made one. Index and point queries and equality go to the
 * SketchVertex, and attributes, selection, symbol and visibility are forwarded to the graphic.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.SketchVertex;
import com.esri.arcgisruntime.symbology.Symbol;

import java.util.Map;

@Deprecated(forRemoval = true, since = "200.2.0")
public final class Vertex {
    /**
     * Attribute keys; the graphic-only constructor looks up the part, point and insertion keys,
     * and counts a value only if it is an Integer.
     */
    public static final String VERTEX_FLAT_INDEX = "FLAT_INDEX";
    public static final String VERTEX_INSERTION_INDEX = "INSERTION_INDEX";
    public static final String VERTEX_PART_INDEX = "PART_INDEX";
    public static final String VERTEX_POINT_INDEX = "POINT_INDEX";
    private final Graphic mGraphic;
    private final SketchVertex mSketchVertex;

    public Vertex(Graphic graphic) {
        Check.throwIfNull(graphic, "graphic");
        this.mGraphic = graphic;
        // Each index stays -1 when the attribute map is null, a key is absent, or its value is not
        // an Integer.
        int partIndex = -1;
        int pointIndex = -1;
        int insertionIndex = -1;
        // The cast throws ClassCastException if the graphic holds a non-Point geometry; a null
        // geometry passes through as null.
        Point point = (Point) graphic.getGeometry();
        Map<String, Object> attributes = this.mGraphic.getAttributes();
        if (attributes != null) {
            Object partValue = attributes.get(VERTEX_PART_INDEX);
            if (partValue != null && (partValue instanceof Integer)) {
                partIndex = ((Integer) partValue).intValue();
            }
            Object pointValue = attributes.get(VERTEX_POINT_INDEX);
            if (pointValue != null && (pointValue instanceof Integer)) {
                pointIndex = ((Integer) pointValue).intValue();
            }
            Object insertionValue = attributes.get(VERTEX_INSERTION_INDEX);
            if (insertionValue != null && (insertionValue instanceof Integer)) {
                insertionIndex = ((Integer) insertionValue).intValue();
            }
        }
        // A point index of 0 or more produces a regular vertex; otherwise a mid vertex is built
        // from the insertion index. For example, PART_INDEX 0 with POINT_INDEX 3 gives vertex (0,
        // 3), while PART_INDEX 0 with INSERTION_INDEX 2 and no POINT_INDEX gives mid vertex (0,
        // 2).
        this.mSketchVertex = pointIndex >= 0 ? SketchVertex.createVertex(partIndex, pointIndex) : SketchVertex.createMidVertex(partIndex, insertionIndex);
        // The graphic's geometry becomes the SketchVertex point.
        this.mSketchVertex.setPoint(point);
    }

    public Vertex(SketchVertex sketchVertex, Graphic graphic) {
        Check.throwIfNull(sketchVertex, "sketchVertex");
        Check.throwIfNull(graphic, "graphic");
        this.mSketchVertex = sketchVertex;
        this.mGraphic = graphic;
        // The SketchVertex passed in is changed in place so that it carries the graphic's point.
        this.mSketchVertex.setPoint((Point) graphic.getGeometry());
    }

    /**
     * Equality depends only on the SketchVertex, so two wrappers around different graphics are
     * equal whenever their sketch vertices are equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            Vertex vertex = (Vertex) obj;
            SketchVertex sketchVertex = this.mSketchVertex;
            if (sketchVertex == null) {
                if (vertex.mSketchVertex != null) {
                    return false;
                }
            } else if (vertex.mSketchVertex == null) {
                return false;
            }
            return this.mSketchVertex.equals(vertex.mSketchVertex);
        }
        return false;
    }

    public final Map<String, Object> getAttributes() {
        return this.mGraphic.getAttributes();
    }

    public final int getInsertionIndex() {
        return this.mSketchVertex.getInsertionIndex();
    }

    public final Point getPoint() {
        return this.mSketchVertex.getPoint();
    }

    public final int getPointIndex() {
        return this.mSketchVertex.getPointIndex();
    }

    public final int getPartIndex() {
        return this.mSketchVertex.getPartIndex();
    }

    public final SketchVertex getSketchVertex() {
        return this.mSketchVertex;
    }

    /**
     * Hashes only the SketchVertex, to stay consistent with equals.
     */
    public final int hashCode() {
        SketchVertex sketchVertex = this.mSketchVertex;
        return sketchVertex != null ? sketchVertex.hashCode() : super.hashCode();
    }

    /**
     * Relies on the SketchVertex reporting an insertion index of 0 or more for mid vertices.
     */
    public final boolean isMidVertex() {
        return this.mSketchVertex.getInsertionIndex() >= 0;
    }

    /**
     * Compares by reference rather than with equals.
     */
    public final boolean isSameGraphic(Graphic graphic) {
        return graphic == this.mGraphic;
    }

    public final void setSelected(boolean selected) {
        this.mGraphic.setSelected(selected);
    }

    public final void setSymbol(Symbol symbol) {
        // A null symbol is rejected here, before it reaches the graphic.
        Check.throwIfNull(symbol, "symbol");
        this.mGraphic.setSymbol(symbol);
    }

    public final void setVisible(boolean visible) {
        this.mGraphic.setVisible(visible);
    }
}
