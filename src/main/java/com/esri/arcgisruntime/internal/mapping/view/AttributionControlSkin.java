package com.esri.arcgisruntime.internal.mapping.view;

import java.util.ResourceBundle;

import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.geometry.VPos;
import javafx.scene.control.Label;
import javafx.scene.control.OverrunStyle;
import javafx.scene.control.SkinBase;
import javafx.scene.layout.StackPane;

public final class AttributionControlSkin extends SkinBase<AttributionControl> {

  private final StackPane mStackPane;

  AttributionControlSkin(AttributionControl control) {
    super(control);

    // The "powered by" text.
    ResourceBundle resourceBundle = ResourceBundle.getBundle("com.esri.arcgisruntime.internal.mapping.view.Attribution");
    String esriVendorName = "Esri";
    try {
      // If the module descriptor's raw version ends with "geoscene", the vendor becomes
      // "GeoScene"; otherwise it stays "Esri".
      esriVendorName = AttributionControlSkin.class.getModule().getDescriptor().rawVersion()
          .filter(version -> version.endsWith("geoscene")).map(version -> "GeoScene").orElse(esriVendorName);
    } catch (NullPointerException e) {
      // An unnamed module has a null descriptor, so the package manifest vendor is used instead,
      // which may itself be null.
      esriVendorName = AttributionControlSkin.class.getPackage().getImplementationVendor();
    }
    // The vendor name is a key into the resource bundle; a null vendor falls back to "Esri", and a
    // key missing from the bundle throws.
    String reservedWord = esriVendorName != null ? esriVendorName : "Esri";
    esriVendorName = resourceBundle.getString(reservedWord);
    // "powered by"
    Label poweredByLabel = new Label(resourceBundle.getString("poweredBy") + " " + esriVendorName);

    // The attribution text label.
    Label attributionLabel = new Label();

    // A little padding on the inner side of each label.
    poweredByLabel.setPadding(new Insets(0, 2.0, 0, 0));
    // Padding on the inner sides keeps the two labels from touching when they meet.
    attributionLabel.setPadding(new Insets(0, 0, 0, 2.0));

    // If the text gets too big to fit in its width, the text will overrun with ellipsis.
    attributionLabel.setTextOverrun(OverrunStyle.WORD_ELLIPSIS);

    // Bind the attribution text Label to the control's attribution text property.
    attributionLabel.textProperty().bind(control.attributionTextProperty());

    // If the control is expanded, wrap the label. If it is not, make sure the label does not wrap.
    attributionLabel.wrapTextProperty().bind(control.expandedProperty());

    // Limit how wide the attribution text can be by setting its pref width to the
    // width of the control, less the width of the poweredBy text.
    attributionLabel.prefWidthProperty().bind(control.widthProperty().subtract(
        poweredByLabel
            .widthProperty()));

    // The attribution text and poweredByLabel are contained in a StackPane aligned bottom left/ bottom right respectively.
    mStackPane = new StackPane();
    // The attribution label is added first, so the powered-by label is drawn above it where they
    // overlap.
    mStackPane.getChildren().addAll(attributionLabel, poweredByLabel);

    // The predicate is used only for its side effect of adding the label style class to each
    // child; the filtered list itself is discarded.
    mStackPane.getChildren().filtered(node -> node.getStyleClass().add("geoview-attribution-label"));

    StackPane.setAlignment(poweredByLabel, Pos.BOTTOM_RIGHT);
    StackPane.setAlignment(attributionLabel, Pos.BOTTOM_LEFT);

    getChildren().addAll(mStackPane);

    // Bind the custom Attribution control's effective height property to the PoweredBy's height property.
    control.effectiveHeightProperty().bind(poweredByLabel.heightProperty());
  }

  @Override
  protected final void layoutChildren(double contentX, double contentY, double contentWidth, double contentHeight) {
    // Anchored to the bottom, so an expanded, wrapped attribution grows upward.
    layoutInArea(mStackPane, contentX, contentY, contentWidth, contentHeight, -1, HPos.CENTER, VPos.BOTTOM);
  }

  @Override
  protected final double computeMinHeight(double width, double topInset, double rightInset, double bottomInset, double leftInset) {
    // Min and max height both equal the preferred height, so the control's height follows the
    // content, for example a taller height when the wrapped text expands.
    return super.computePrefHeight(width, topInset, rightInset, bottomInset, leftInset);
  }

  @Override
  protected final double computeMaxHeight(double width, double topInset, double rightInset, double bottomInset, double leftInset) {
    return super.computePrefHeight(width, topInset, rightInset, bottomInset, leftInset);
  }
}
