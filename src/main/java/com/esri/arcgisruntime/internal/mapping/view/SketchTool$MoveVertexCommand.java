package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.util.CommandManager;

/**
 * Undoable move of one vertex within a part, holding the point before and after with their
 * indices. Both steps replace in place, so the part's vertex count never changes. Redo writes and
 * selects the target; undo writes and selects the origin.
 */
public final class SketchTool$MoveVertexCommand implements CommandManager.Command {
    private final SketchTool mSketchTool;
    private final Point mFromPoint;
    private final int mFromPointIndex;
    private final int mPartIndex;
    private final Point mToPoint;
    private final int mToPointIndex;

    public SketchTool$MoveVertexCommand(SketchTool sketchTool, int partIndex, int fromPointIndex, Point fromPoint,
            int toPointIndex, Point toPoint) {
        this.mSketchTool = sketchTool;
        this.mPartIndex = partIndex;
        this.mFromPointIndex = fromPointIndex;
        this.mFromPoint = fromPoint;
        this.mToPointIndex = toPointIndex;
        this.mToPoint = toPoint;
    }

    @Override
    public final void redo() {
        this.mSketchTool.replacePointInPart(this.mPartIndex, this.mToPointIndex, this.mToPoint);
        this.mSketchTool.updateSketch();
        this.mSketchTool.selectVertex(this.mPartIndex, this.mToPointIndex);
        this.mSketchTool.fireGeometryChanged();
    }

    @Override
    public final void undo() {
        this.mSketchTool.replacePointInPart(this.mPartIndex, this.mFromPointIndex, this.mFromPoint);
        this.mSketchTool.updateSketch();
        this.mSketchTool.selectVertex(this.mPartIndex, this.mFromPointIndex);
        this.mSketchTool.fireGeometryChanged();
    }
}
