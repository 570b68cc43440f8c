/*
 * Supplies offsets and outlines for a leader on the callout's left side: the outline's X offset is
 * the outer leader length, and the callout's Y offset is minus half its height, e.g. -60 for a
 * callout 120 high.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.Callout;

import javafx.scene.shape.Shape;

final class LeftLeader extends CalloutLeader {

  /**
   * Creates a LeftLeader instance.
   *
   * @param callout the parent of this leader
   */
  LeftLeader(Callout callout) {
    super(callout, Callout.LeaderPosition.LEFT);
  }

  @Override
  public final double getOutlineOffsetX() {
      return getOuterLeaderLength();
  }

  @Override
  public final double getOutlineOffsetY() {
    return 0;
  }

  @Override
  public final double getCalloutOffsetX() {
    return 0;
  }

  @Override
  public final double getCalloutOffsetY() {
    return -mCallout.getHeight() / 2;
  }

  @Override
  final Shape getOuterOutline(double width, double height) {
    return getOutline(width, height, getOuterLeaderLength(), 0.0d,
        getOuterTriangle(90d, 0d, height / 2d));
  }

  @Override
  final Shape getInnerOutline(double width, double height) {
    Shape innerOutline = getOutline(width, height, mCallout.getLeaderLength(), 0.0d,
        getInnerTriangle(90d, 0d, height / 2d));

    // Only with a positive border is the inner outline shifted, by the distance between the tips
    // horizontally and by the border width vertically.
    if (mCallout.getBorderWidth() > 0) {
      // translate to account for the inner and outer border widths
      innerOutline.setTranslateX(getDistanceBetweenTips());
      innerOutline.setTranslateY(mCallout.getBorderWidth());
    }

    return innerOutline;
  }
}
