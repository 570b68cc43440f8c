/*
 * Supplies the geometry for a callout whose leader sits at the RIGHT position. The callout body is
 * shifted left by its full width and up by half its height. The outer and inner outlines join the
 * body rectangle with a triangle placed using the width plus a leader length and half the height,
 * at an angle of -90.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.Callout;

import javafx.scene.layout.Region;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Shape;

/**
 * The shape of the {@link CalloutLeader} of a {@link com.esri.arcgisruntime.mapping.view.Callout} that represents
 * {@link com.esri.arcgisruntime.mapping.view.Callout.LeaderPosition#RIGHT}.
 */
final class RightLeader extends CalloutLeader {

  RightLeader(Callout callout) {
    super(callout, Callout.LeaderPosition.RIGHT);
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
    // With width 200 and height 100 the offset is (-200, -50), so the anchor meets the middle of
    // the body's right edge.
    return -((Region) mCallout).getWidth();
  }

  @Override
  public final double getCalloutOffsetY() {
    return -((Region) mCallout).getHeight() / 2;
  }

  @Override
  final Shape getOuterOutline(double width, double height) {
    Polygon outerTriangle = getOuterTriangle(-90.0, width + getOuterLeaderLength(), height / 2);
    return getOutline(width, height, 0.0, 0.0, outerTriangle);
  }

  @Override
  final Shape getInnerOutline(double width, double height) {
    Polygon innerTriangle = getInnerTriangle(-90.0, width + mCallout.getLeaderLength(), height / 2);
    Shape innerOutline = getOutline(width, height, 0.0, 0.0, innerTriangle);
    // The inner outline is moved by the border width on both axes so it sits inside the border; a
    // border of 2 shifts it by (2, 2), and with no border it stays at the origin.
    if (mCallout.getBorderWidth() > 0) {
      innerOutline.setTranslateX(mCallout.getBorderWidth());
      innerOutline.setTranslateY(mCallout.getBorderWidth());
    }
    return innerOutline;
  }
}
