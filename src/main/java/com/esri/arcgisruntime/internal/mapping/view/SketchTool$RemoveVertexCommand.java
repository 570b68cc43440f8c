package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.util.CommandManager;

/**
 * Undoable removal of one vertex. mPoint keeps the removed point, so undo can insert it again at
 * the same part and index and select it.
 */
public final class SketchTool$RemoveVertexCommand implements CommandManager.Command {
    private final Point mPoint;
    private final int mPartIndex;
    private final int mPointIndex;
    private final SketchTool mSketchTool;

    public SketchTool$RemoveVertexCommand(SketchTool sketchTool, int partIndex, int pointIndex, Point point) {
        this.mSketchTool = sketchTool;
        this.mPartIndex = partIndex;
        this.mPointIndex = pointIndex;
        this.mPoint = point;
    }

    @Override
    public final void redo() {
        this.mSketchTool.removePointInPart(this.mPartIndex, this.mPointIndex);
        this.mSketchTool.updateSketch();
        // Selects the vertex before the removed one, clamped to 0, e.g. removing index 0 selects
        // the new first vertex. If the geometry is now empty, no vertex is left to select, so the
        // selection is cleared.
        int previousIndex = this.mPointIndex - 1;
        int selectIndex = previousIndex >= 0 ? previousIndex : 0;
        if (!this.mSketchTool.isEmptyGeometry()) {
            this.mSketchTool.selectVertex(this.mPartIndex, selectIndex);
        } else {
            this.mSketchTool.selectVertex(null);
        }
        this.mSketchTool.fireGeometryChanged();
    }

    @Override
    public final void undo() {
        this.mSketchTool.insertPointInPart(this.mPartIndex, this.mPointIndex, this.mPoint);
        this.mSketchTool.updateSketch();
        this.mSketchTool.selectVertex(this.mPartIndex, this.mPointIndex);
        this.mSketchTool.fireGeometryChanged();
    }
}
