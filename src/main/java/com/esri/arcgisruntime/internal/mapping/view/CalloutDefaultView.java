package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.mapping.view.Callout;

import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.image.ImageView;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

/**
 * This is the default view that powers the default callout display.
 */
public final class CalloutDefaultView extends HBox {

  private final Label mTitle = new Label();
  private final Label mDetail = new Label();
  private final VBox mTitleDetailBox = new VBox();
  private final ImageView mImageView = new ImageView();

  /**
   * Constructs a default view for the callout given a callout as a parent.
   *
   * @param callout the callout whose title, detail and image are displayed
   */
  public CalloutDefaultView(Callout callout) {
    // Fails immediately on null, since every binding below reads from the callout.
    Check.throwIfNull(callout, "callout");

    setAlignment(Pos.CENTER);

    mTitle.getStyleClass().add("title");
    mTitle.textProperty().bind(callout.titleProperty());
    mTitle.textFillProperty().bind(callout.titleColorProperty());

    mDetail.getStyleClass().add("detail");
    mDetail.textProperty().bind(callout.detailProperty());
    mDetail.textFillProperty().bind(callout.detailColorProperty());

    mTitleDetailBox.getChildren().addAll(mTitle, mDetail);

    mImageView.imageProperty().bind(callout.imageProperty());
    // Keeps the image's aspect ratio when it is resized.
    mImageView.setPreserveRatio(true);

    // Adding the image first places it to the left of the title and detail.
    getChildren().addAll(mImageView, mTitleDetailBox);
  }

}
