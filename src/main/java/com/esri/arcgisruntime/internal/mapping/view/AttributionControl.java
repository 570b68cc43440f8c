package com.esri.arcgisruntime.internal.mapping.view;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.control.Control;
import javafx.scene.control.Skin;

/**
 * Manages and displays attribution data.
 *
 */
public final class AttributionControl extends Control {

  private static final String ATTRIBUTION_STYLE_CLASS = "geoview-attribution";

  // attribution text property
  private final SimpleStringProperty mAttributionTextProperty = new SimpleStringProperty("");

  // effective height property
  private final SimpleDoubleProperty mEffectiveHeightProperty = new SimpleDoubleProperty(0);

  // expanded property
  private final SimpleBooleanProperty mExpandedProperty = new SimpleBooleanProperty(false);

  // flag to prevent inconsistent state when it's touched: touching on and mouse-exit off
  private boolean mIsTouched = false;

  /**
   * Constructs a Attribution Control.
   */
  public AttributionControl() {
    getStyleClass().add(ATTRIBUTION_STYLE_CLASS);

    setOnMouseClicked(event -> {
      // A touch also produces synthesized mouse clicks; ignoring them leaves touch expansion to
      // the touch handlers.
      if (!event.isSynthesized()) {
        expandedProperty().set(true);
      }
    });

    setOnMouseExited(event -> {
      // While a touch is held, a mouse exit must not collapse the control; the touch release
      // collapses it instead.
      if (!mIsTouched) {
        expandedProperty().set(false);
      }
    });

    setOnTouchPressed(event -> {
      // Set before expanding so that a mouse exit arriving during the touch is ignored.
      mIsTouched = true;
      expandedProperty().set(true);
    });

    setOnTouchReleased(event -> {
      mIsTouched = false;
      expandedProperty().set(false);
    });

    // The control only shows attribution, so keyboard focus traversal skips it.
    setFocusTraversable(false);
  }

  /**
   * Represents the attribution text.
   *
   * @return attribution property
   */
  public final StringProperty attributionTextProperty() {
    return mAttributionTextProperty;
  }

  /**
   * Represents the Attribution control expanded state.
   *
   * @return expanded property
   */
  public final BooleanProperty expandedProperty() {
    return mExpandedProperty;
  }

  /**
   * Represents the Attribution Height.
   *
   * @return effective height property
   */
  public final DoubleProperty effectiveHeightProperty() {
    return mEffectiveHeightProperty;
  }


  @Override
  protected final Skin<?> createDefaultSkin() {

    return new AttributionControlSkin(this);
  }

  @Override
  public final String getUserAgentStylesheet() {
    // The stylesheet name is the style class plus ".css", next to this class; a missing resource
    // throws a NullPointerException here.
    return AttributionControl.class.getResource(ATTRIBUTION_STYLE_CLASS + ".css").toExternalForm();
  }
}
