/*
 * Places a callout's leader on its top edge. The outline shifts down by the outer leader length,
 * and the callout body is centered horizontally on its anchor. Both the inner and outer shapes
 * come from the shared CalloutLeader helpers, using a triangle rotated 180 degrees at half the
 * width.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.Callout;
import com.esri.arcgisruntime.mapping.view.Callout.LeaderPosition;

import javafx.scene.shape.Shape;

final class TopLeader extends CalloutLeader {
    TopLeader(Callout callout) {
        super(callout, Callout.LeaderPosition.TOP);
    }

    @Override
    public final double getOutlineOffsetX() {
        return 0.0d;
    }

    @Override
    public final double getOutlineOffsetY() {
        return getOuterLeaderLength();
    }

    @Override
    public final double getCalloutOffsetX() {
        // A negative half width centers the callout on the anchor; for example, a 200-wide callout
        // shifts left by 100.
        return -(this.mCallout.getWidth() / 2.0d);
    }

    @Override
    public final double getCalloutOffsetY() {
        return 0.0d;
    }

    @Override
    final Shape getOuterOutline(double width, double height) {
        // The triangle tip sits at x = width / 2, y = 0, which is the middle of the top edge.
        return getOutline(width, height, 0.0d, getOuterLeaderLength(), getOuterTriangle(180.0d, width / 2.0d, 0.0d));
    }

    @Override
    final Shape getInnerOutline(double width, double height) {
        Shape outline = getOutline(width, height, 0.0d, this.mCallout.getLeaderLength(), getInnerTriangle(180.0d, width / 2.0d, 0.0d));
        // With a border, the inner shape moves right by the border width and down by the gap
        // between the tips so it sits inside the outer outline; with no border it stays where it
        // is.
        if (this.mCallout.getBorderWidth() > 0) {
            outline.setTranslateX(this.mCallout.getBorderWidth());
            outline.setTranslateY(getDistanceBetweenTips());
        }
        return outline;
    }
}
