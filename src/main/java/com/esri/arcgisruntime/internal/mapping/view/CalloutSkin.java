package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.Callout;
import com.esri.arcgisruntime.mapping.view.Callout.LeaderPosition;

import javafx.application.Platform;
import javafx.geometry.Bounds;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.NodeOrientation;
import javafx.geometry.Point2D;
import javafx.geometry.VPos;
import javafx.scene.Group;
import javafx.scene.control.SkinBase;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;
import javafx.util.Pair;

/**
 * Skin for a Callout.
 */
public final class CalloutSkin extends SkinBase<Callout> {

  private final Callout mCallout;
  private final Pane mCustomViewContainer;
  private final Group mContents;
  private Pane mShape;
  private CalloutLeader mLeader;

  public CalloutSkin(Callout callout) {
    super(callout);
    mContents = new Group();
    mCustomViewContainer = new Pane();
    this.mCallout = callout;
    //add listeners to Callout properties that would affect the shape of the Callout
    //on change of one of these properties, invalidate the view
    callout.marginProperty().addListener(observable -> invalidate());
    callout.borderWidthProperty().addListener(observable -> invalidate());
    callout.cornerRadiusProperty().addListener(observable -> invalidate());
    callout.leaderLengthProperty().addListener(observable -> invalidate());
    callout.leaderWidthProperty().addListener(observable -> invalidate());
    callout.leaderPositionProperty().addListener(observable -> invalidate());
    callout.effectiveNodeOrientationProperty().addListener(observable -> invalidate());
    //on change of content container, update entire callout skin's contents
    callout.customViewProperty().addListener(observable -> updateContentContainer());
    callout.autoAdjustWidthProperty().addListener(observable -> invalidate());
    callout.minWidthProperty().addListener(observable -> invalidate());
    callout.maxWidthProperty().addListener(observable -> invalidate());
    callout.prefWidthProperty().addListener(observable -> invalidate());
    callout.widthProperty().addListener(observable -> invalidate());
    callout.heightProperty().addListener(observable -> invalidate());
    callout.titleProperty().addListener(observable -> invalidate());
    callout.detailProperty().addListener(observable -> invalidate());
    // The container is positioned by hand in layoutChildren, so it is excluded from the parent's
    // automatic layout.
    mCustomViewContainer.setManaged(false);

    updateContentContainer();
    mContents.setManaged(false);
    getChildren().add(mContents);
  }

  private void updateContentContainer() {
    mCustomViewContainer.getChildren().clear();
    mCustomViewContainer.getChildren().add(mCallout.getCustomView());
    //listen for changes in the custom view's size to trigger layouts
    mCallout.getCustomView().widthProperty().addListener(observable -> Platform.runLater(this::invalidate));
    mCallout.getCustomView().heightProperty().addListener(observable -> Platform.runLater(this::invalidate));
    invalidate();
  }

  /**
   * Called on change to any Callout property.
   */
  public final void invalidate() {
    //update the shape of the callout
    update();
    //ensure that layout children method is called and the overall callout's position is updated as well
    getSkinnable().requestLayout();
  }

  private void update() {
    //get the effective leader based on leader position and available space between the callout and the GeoView bounds
    mLeader = CalloutLeader.getEffectiveLeader(mLeader, mCallout);
    //store the shape and dimensions of the callout
    Pair<StackPane, Bounds> leaderShape = mLeader.getShape();
    mShape = leaderShape.getKey();
    // The callout is resized to the shape's content bounds, which include the leader and border.
    mCallout.resize(leaderShape.getValue().getWidth(), leaderShape.getValue().getHeight());
    //reset the content container and the shape whenever a change is fired on the callout
    mContents.getChildren().clear();
    // Shape goes first so the custom view is drawn above the background.
    mContents.getChildren().addAll(mShape, mCustomViewContainer);
  }

  /**
   * Lays out the callout and its children.
   *
   * @param contentX      the x offset for the callout
   * @param contentY      the y offset for the callout
   * @param contentWidth  the callout's width
   * @param contentHeight the callout's height
   */
  @Override
  protected final void layoutChildren(double contentX, double contentY, double contentWidth, double contentHeight) {
    //position inner view so that it reflects the margin and borderwidth shifts
    mCustomViewContainer.setLayoutX(mCallout.getMargin() + mCallout.getBorderWidth() + mLeader.getOutlineOffsetX());
    mCustomViewContainer.setLayoutY(mCallout.getMargin() + mCallout.getBorderWidth() + mLeader.getOutlineOffsetY());
    layoutInArea(mContents, contentX, contentY, contentWidth, contentHeight, -1, HPos.CENTER, VPos.CENTER);
    layoutCalloutInArea();
  }

  private void layoutCalloutInArea() {
    //get the callout's location on screen
    Point2D originOnScreen = (mCallout.getLocationOnScreen());
    if (originOnScreen == null) {
      //hide the callout if it has no location on screen
      mContents.setVisible(false);
      return;
    } else {
      mContents.setVisible(true);
    }
    double originOnScreenX = originOnScreen.getX();
    double originOnScreenY = originOnScreen.getY();
    // A right-to-left GeoView measures x from the right, so the origin is mirrored across the
    // inner width, e.g. width 800 and x 100 becomes 700.
    if (mCallout.getGeoView().getEffectiveNodeOrientation() == NodeOrientation.RIGHT_TO_LEFT) {
      Bounds parentBounds = mCallout.getGeoView().getLayoutBounds();
      Insets insets = mCallout.getGeoView().getInsets();
      double geoViewWidth = parentBounds.getMaxX() - parentBounds.getMinX() - (insets.getLeft() + insets.getRight());
      originOnScreenX = geoViewWidth - originOnScreenX;
    } else if (mCallout.getEffectiveNodeOrientation() == NodeOrientation.RIGHT_TO_LEFT) {
      //if the callout adopts a RTL orientation and the leader is not at the middle of the callout
      if (mLeader.getLeaderPosition() == LeaderPosition.LEFT) {
        //translate the callout's screen position to the left because bounds are increased to account for leader
        originOnScreenX -= mCallout.getWidth();
      } else if (mLeader.getLeaderPosition() == LeaderPosition.RIGHT) {
        //translate the callout's screen position by the width of the callout
        originOnScreenX += mCallout.getWidth();
      }
    }

    // The leader's callout offset moves the callout so the leader tip lands on the origin point.
    double calloutLayoutX = originOnScreenX + mLeader.getCalloutOffsetX();
    double calloutLayoutY = originOnScreenY + mLeader.getCalloutOffsetY();
    mCallout.relocate(calloutLayoutX, calloutLayoutY);
  }
}
