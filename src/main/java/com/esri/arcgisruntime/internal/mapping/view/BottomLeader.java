/*
 * Shapes a callout leader that points down from the middle of the callout's bottom edge, building
 * its outer and inner outlines through the CalloutLeader helpers and giving offsets that place the
 * callout centred above its anchor.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.Callout;
import com.esri.arcgisruntime.mapping.view.Callout.LeaderPosition;

import javafx.scene.layout.Region;
import javafx.scene.shape.Shape;

/**
 * A callout bottom leader.
 */
final class BottomLeader extends CalloutLeader {

  BottomLeader(Callout callout) {
    super(callout, LeaderPosition.BOTTOM);
  }

  @Override
  final Shape getOuterOutline(double width, double height) {
    return getOutline(width, height, 0, 0, getOuterTriangle(0, width / 2, height + getOuterLeaderLength()));
  }

  @Override
  final Shape getInnerOutline(double width, double height) {
    Shape path = getOutline(width, height, 0, 0, getInnerTriangle(0, width / 2, height + mCallout.getLeaderLength()));
    // The inner outline is shifted right and down by the border width, so the border drawn by the
    // outer outline shows around it; a zero width needs no shift.
    if (mCallout.getBorderWidth() > 0) {
      path.setTranslateX(mCallout.getBorderWidth());
      path.setTranslateY(mCallout.getBorderWidth());
    }
    return path;
  }

  @Override
  public final double getOutlineOffsetX() {
    return 0;
  }

  @Override
  public final double getOutlineOffsetY() {
    return 0;
  }

  @Override
  public final double getCalloutOffsetX() {
    // Half the width, so a 200-wide callout moves left by 100 and the tip at width / 2 meets the
    // anchor.
    return -(((Region) mCallout).getWidth() / 2);
  }

  @Override
  public final double getCalloutOffsetY() {
    // Moves the callout up by its whole height so it sits above the anchor.
    return -((Region) mCallout).getHeight();
  }

}
