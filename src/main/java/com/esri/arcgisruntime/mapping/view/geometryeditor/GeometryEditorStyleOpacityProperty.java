package com.esri.arcgisruntime.mapping.view.geometryeditor;

import javafx.beans.property.SimpleFloatProperty;

/**
 * Property that passes every new opacity value unchanged to the parent's core style.
 */
class GeometryEditorStyleOpacityProperty extends SimpleFloatProperty {

  // Reference to the parent.
  final GeometryEditorStyle style;

  /**
   * Constructor.
   *
   * @param style parent
   * @param opacity initial value of this property
   */
  GeometryEditorStyleOpacityProperty(GeometryEditorStyle style, float opacity) {
    // Storing the initial opacity does not reach the core style. Only later changes are forwarded.
    super(opacity);
    this.style = style;
  }

  @Override
  protected void invalidated() {
    super.invalidated();
    float opacity = get();
    // Forwarded as set, with no range check or clamping here.
    this.style.mCoreGeometryEditorStyle.setOpacity(opacity);
  }
}
