package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.Callout;
import com.esri.arcgisruntime.mapping.view.Callout.LeaderPosition;

import javafx.geometry.Bounds;
import javafx.geometry.Insets;
import javafx.geometry.NodeOrientation;
import javafx.geometry.Point2D;
import javafx.scene.layout.StackPane;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;
import javafx.scene.transform.Rotate;
import javafx.util.Pair;

/**
 * This abstract class defines the calculations associated with a Callout's Leader based on the direction of the Leader.
 */
public abstract class CalloutLeader {

  protected final Callout mCallout;
  protected final LeaderPosition mLeaderPosition;

  public CalloutLeader(Callout callout, LeaderPosition leaderPosition) {
    mCallout = callout;
    mLeaderPosition = leaderPosition;
  }

  /**
   * Gets the Leader to use for the given callout.
   *
   * @param calloutLeader the Leader that is currently positioned on the callout
   * @param callout       the callout
   * @return the Leader to use for the callout
   */
  public static CalloutLeader getEffectiveLeader(CalloutLeader calloutLeader, Callout callout) {
    // With position ANY, an existing leader is kept while the callout fits inside the GeoView
    // bounds, so the leader does not flip sides on every small change; only overflowing the bounds
    // triggers a new choice.
    CalloutLeader leader = calloutLeader;
    //handle any direction
    if (leader == null) {
      // No leader yet, so one is always created; for ANY this falls through to the good-fit choice
      // in create.
      leader = create(callout, callout.getLeaderPosition());
    } else if (callout.getLeaderPosition() == LeaderPosition.ANY) {
      Bounds calloutBounds = callout.getBoundsInParent();
      Bounds geoViewBounds = callout.getGeoViewBoundsWithInsets();
      if (!geoViewBounds.contains(calloutBounds)) {
        leader = getGoodFitLeader(callout);
      }
    } else {
      // A fixed position is rebuilt every time, which also picks up a changed callout that the
      // previous leader still refers to.
      leader = create(callout, callout.getLeaderPosition());
    }
    return leader;
  }

  private static CalloutLeader create(Callout callout, LeaderPosition leaderPosition) {
    CalloutLeader leader;
    switch (leaderPosition) {
      case LEFT:
        leader = new LeftLeader(callout);
        break;
      case RIGHT:
        leader = new RightLeader(callout);
        break;
      case TOP:
        leader = new TopLeader(callout);
        break;
      case BOTTOM:
        leader = new BottomLeader(callout);
        break;
      case ANY:
      default:
        leader = getGoodFitLeader(callout);
        break;
    }
    return leader;
  }

  /**
   * Gets a Leader direction that is a good fit for the given callout.
   *
   * @param callout the callout
   * @return the Leader placed on the side where the callout's origin is closest to the GeoView bounds
   */
  private static CalloutLeader getGoodFitLeader(Callout callout) {
    // A callout with no screen location cannot be measured against the edges, so TOP is used as a
    // fixed fallback.
    Point2D originOnScreen = (callout.getLocationOnScreen());
    if (originOnScreen == null) {
      return new TopLeader(callout);
    }

    //calculate distance between the callout's owning component's bounds and its origin on the screen
    Insets insets = callout.getGeoView().getInsets();
    // Distances are measured inside the GeoView's insets, e.g. width 800 with left and right
    // insets of 10 gives 780 usable pixels.
    double calloutComponentWidth = callout.getGeoView().getWidth() - (insets.getLeft() + insets.getRight());
    double calloutComponentHeight = callout.getGeoView().getHeight() - (insets.getTop() + insets.getBottom());
    double left = originOnScreen.getX();
    double right = calloutComponentWidth - originOnScreen.getX();
    double top = originOnScreen.getY();
    double bottom = calloutComponentHeight - originOnScreen.getY();
    //if view insets are set, ensure we are accounting for those
    Insets viewInsets = callout.getGeoView().viewInsetsProperty().get();
    // View insets shrink every distance further; an origin at x 50 with a left view inset of 20
    // counts as 30 from the left edge.
    if (callout.getGeoView().isViewInsetsValid() && !viewInsets.equals(Insets.EMPTY)) {
      left -= viewInsets.getLeft();
      right -= viewInsets.getRight();
      top -= viewInsets.getTop();
      bottom -= viewInsets.getBottom();
    }
    //find the smallest distance between 1 of those 4 edges and the origin's location
    //the leader is placed on that side so the callout extends away from the nearest edge
    double largest = Math.min(left, Math.min(right, Math.min(top, bottom)));
    if (largest == left) {
      // In right-to-left orientation the sides are mirrored, so the near-left edge maps to a
      // RightLeader.
      return callout.getEffectiveNodeOrientation() == NodeOrientation.LEFT_TO_RIGHT ? new LeftLeader(callout) : new RightLeader(callout);
    } else if (largest == right) {
      return callout.getEffectiveNodeOrientation() == NodeOrientation.LEFT_TO_RIGHT ? new RightLeader(callout) : new LeftLeader(callout);
    } else if (largest == top) {
      return new TopLeader(callout);
    } else {
      return new BottomLeader(callout);
    }
  }

  /**
   * Gets the Leader's x offset.
   * @return the leader's x offset
   */
  public abstract double getOutlineOffsetX();

  /**
   * Gets the Leader's y offset.
   * @return the leader's y offset
   */
  public abstract double getOutlineOffsetY();

  /**
   * Gets the Callout's x offset.
   * @return the callout's x offset
   */
  public abstract double getCalloutOffsetX();

  /**
   * Gets the Callout's y offset.
   * @return the callout's y offset
   */
  public abstract double getCalloutOffsetY();

  /**
   * Gets the shape of the Callout.
   *
   * @return a Pair containing a Pane which holds the shape for this Callout's skin, and a Bounds with the bounds of
   * the Callout's contents.
   */
  public Pair<StackPane, Bounds> getShape() {
    // The first pass measures the shape at the custom view's current width so the bounded width
    // can be compared against real shape bounds.
    Pair<StackPane, Bounds> calloutShape = computeShape(mCallout.getCustomView().getWidth(), mCallout.getCustomView().getHeight());
    //ensure custom view width matches the bounded width of the shape
    double adjustedBoundedWidth = getBoundedWidth(calloutShape.getValue().getWidth());
    // The difference between the bounded and the measured shape width is applied to the custom
    // view width; e.g. shape 220 bounded to 200 shrinks a 180 view to 160.
    double sanitizedWidthDiff = adjustedBoundedWidth - calloutShape.getValue().getWidth();
    double adjustedCustomViewWidth = mCallout.getCustomView().getWidth() + sanitizedWidthDiff;
    // The shape is only rebuilt when the width actually changes, which avoids a second shape
    // construction in the common case.
    if (Double.compare(adjustedCustomViewWidth, mCallout.getCustomView().getWidth()) != 0) {
      //recompute the shape with the adjusted width
      calloutShape = computeShape(adjustedCustomViewWidth, mCallout.getCustomView().getHeight());
    }

    //ensure the view is clipped
    Rectangle clippingRectangle = new Rectangle(adjustedCustomViewWidth, mCallout.getCustomView().getHeight());
    // A clip bound by the caller is left alone, since setting a bound property would throw.
    if (!mCallout.getCustomView().clipProperty().isBound()) {
      mCallout.getCustomView().setClip(clippingRectangle);
    }
    return calloutShape;
  }

  /**
   * Adjusts the requested initial callout width based on the callout width properties.
   * @param initialCalloutWidth the initially requested width
   * @return a width adjusted based on the various width properties of the callout
   */
  private double getBoundedWidth(double initialCalloutWidth) {
    double boundedCalloutWidth = initialCalloutWidth;
    //if width is not auto adjusted and a preferred width is set, use the preferred width
    if (!mCallout.getAutoAdjustWidth() && mCallout.getPrefWidth() > -1) {
      boundedCalloutWidth = mCallout.getPrefWidth();
    }
    if (boundedCalloutWidth > mCallout.getMaxWidth() && mCallout.getMaxWidth() > -1) {
      //if wider than the max width but max width is defined, set width to max width
      boundedCalloutWidth = mCallout.getMaxWidth();
    }
    // Min is applied after max, so when min exceeds max the minimum width wins.
    if (boundedCalloutWidth < mCallout.getMinWidth() && mCallout.getMinWidth() > -1) {
      //if narrower than the min width but min width is defined, set width to min width
      boundedCalloutWidth = mCallout.getMinWidth();
    }
    return boundedCalloutWidth;
  }

  /**
   * Computes the shape of the Callout.
   *
   * @param originalWidth  the width of the shape's child view
   * @param originalHeight the height of the shape's child view
   */
  private Pair<StackPane, Bounds> computeShape(double originalWidth, double originalHeight) {
    StackPane calloutShape;
    Bounds calloutContentBounds;
    // Margin is added on both sides, e.g. a 100 wide view with margin 5 gives a 110 wide body.
    double calloutWidth = originalWidth + 2 * mCallout.getMargin();
    double calloutHeight = originalHeight + 2 * mCallout.getMargin();

    Shape inner = getInnerOutline(calloutWidth, calloutHeight);
    inner.fillProperty().bind(mCallout.backgroundColorProperty());
    // With no border only the inner shape is drawn, and its bounds are the content bounds.
    if (mCallout.getBorderWidth() <= 0) {
      calloutShape = new StackPane(inner);
      calloutContentBounds = inner.getLayoutBounds();
    } else {
      //add the width of the border to the width and height to account for the stroke
      double borderWidth = mCallout.getBorderWidth();
      Shape outerOutline = getOuterOutline(calloutWidth + 2 * borderWidth, calloutHeight + 2 * borderWidth);
      // The border is the ring left after subtracting the inner outline from the outer one, so it
      // never covers the background fill.
      Shape border = Shape.subtract(outerOutline, inner);
      border.setManaged(false);
      border.fillProperty().bind(mCallout.borderColorProperty());

      calloutShape = new StackPane(inner, border);
      // With a border, the outer outline defines the size because it includes the stroke and the
      // enlarged leader.
      calloutContentBounds = outerOutline.getLayoutBounds();
    }
    return new Pair<>(calloutShape, calloutContentBounds);
  }

  /**
   * Creates an inner triangle for the Callout's Leader.
   *
   * @param rotation     the angle the triangle is rotated by
   * @param translateX   the triangle x offset
   * @param translateY   the triangle y offset
   * @return the triangle
   */
  Polygon getInnerTriangle(double rotation, double translateX, double translateY) {
    return CalloutLeader.getTriangle(mCallout.getLeaderWidth(), mCallout.getLeaderLength(), rotation, translateX, translateY);
  }

  /**
   * Creates an outer triangle for the Callout's Leader.
   *
   * @param rotation     the angle the triangle is rotated by
   * @param translateX   the triangle x offset
   * @param translateY   the triangle y offset
   * @return the triangle
   */
  Polygon getOuterTriangle(double rotation, double translateX, double translateY) {
    //the outer triangle remains the same distance between the inner leader and the outer leader
    double distBetweenTips = getDistanceBetweenTips();
    double leaderLength = mCallout.getLeaderLength() + distBetweenTips;
    // With zero border the tips coincide, so the width ratio term becomes leaderWidth and the
    // outer triangle is twice as wide at the same length.
    double widthIncrease = distBetweenTips == 0 ? mCallout.getLeaderLength() : distBetweenTips;
    // Width grows in proportion to length so the outer triangle keeps the inner triangle's angle.
    double leaderWidth = mCallout.getLeaderWidth() + (widthIncrease / mCallout.getLeaderLength()) * mCallout.getLeaderWidth();
    return CalloutLeader.getTriangle(leaderWidth, leaderLength, rotation, translateX, translateY);
  }

  /**
   * Gets the distance between the inner leader to the outer leader.
   * @return the distance between the inner leader to the outer leader
   */
  double getDistanceBetweenTips() {
    // The hypotenuse and angle are those of half the leader: legs leaderLength and leaderWidth /
    // 2.
    double hypotenuse = Math.sqrt(Math.pow(mCallout.getLeaderLength(), 2) + Math.pow(mCallout.getLeaderWidth() / 2d, 2));
    double radianAngle = Math.acos(mCallout.getLeaderLength() / hypotenuse);
    //leader is added in addition to the border width
    //therefore the leader's width increases by borderWidth/sin(angle)
    return (mCallout.getBorderWidth() / Math.sin(radianAngle));
  }

  /**
   * Gets the length of the outer leader.
   * @return the length of the outer leader.
   */
  double getOuterLeaderLength() {
    // The border width is removed because the outline is already offset by the border elsewhere,
    // leaving only the extra tip distance.
    return mCallout.getLeaderLength() + getDistanceBetweenTips() - mCallout.getBorderWidth();
  }

  /**
   * Gets the outline of the callout, offset by the width of the leader.
   *
   * @param calloutWidth  the width of the callout
   * @param calloutHeight the height of the callout
   * @param translateX    the x translation
   * @param translateY    the y translation
   * @param leaderShape   the shape of the leader
   * @return a Shape representing the outline of the callout
   */
  Shape getOutline(double calloutWidth, double calloutHeight, double translateX, double translateY, Shape leaderShape) {
    Rectangle mainBody = new Rectangle(calloutWidth, calloutHeight);
    mainBody.setArcWidth(mCallout.getCornerRadius());
    mainBody.setArcHeight(mCallout.getCornerRadius());
    mainBody.setTranslateX(translateX);
    mainBody.setTranslateY(translateY);
    // The union merges body and leader into one shape so the fill and border have no seam where
    // they meet.
    Shape outline = Shape.union(mainBody, leaderShape);
    outline.setManaged(false);
    return outline;
  }

  /**
   * Creates the outer outline of the Callout, offset by the length of the leader and border width.
   *
   * @param calloutWidth  the callout width
   * @param calloutHeight the callout height
   * @return the leader's outer outline
   */
  abstract Shape getOuterOutline(double calloutWidth, double calloutHeight);


  /**
   * Creates the inner outline of the Callout, offset by the length of the leader but not the border width.
   *
   * @param calloutWidth  the callout width
   * @param calloutHeight the callout height
   * @return the leader's inner outline
   */
  abstract Shape getInnerOutline(double calloutWidth, double calloutHeight);

  /**
   * Creates a Polygon for the callout leader.
   *
   * @param leaderWidth  the leader width
   * @param leaderLength the leader length
   * @param rotation     the angle the triangle is rotated by
   * @param translateX   the triangle x offset
   * @param translateY   the triangle y offset
   * @return a Polygon representation of the triangle
   */
  private static Polygon getTriangle(double leaderWidth, double leaderLength, double rotation, double translateX,
                                     double translateY) {
    Polygon triangle = new Polygon();
    // The tip sits at the origin and the base lies leaderLength above it, so rotation about the
    // origin turns the leader around its tip.
    triangle.getPoints().addAll(0d, 0d, -leaderWidth / 2d, -leaderLength, leaderWidth / 2d, -leaderLength);
    triangle.getTransforms().add(new Rotate(rotation, 0, 0));
    triangle.setTranslateX(translateX);
    triangle.setTranslateY(translateY);
    triangle.setManaged(false);
    return triangle;
  }

  public LeaderPosition getLeaderPosition() { return mLeaderPosition; }
}
