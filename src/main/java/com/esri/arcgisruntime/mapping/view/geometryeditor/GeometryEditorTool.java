package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorTool;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;

/**
 * This is the super class for all tools in the geometry editor.
 */
public class GeometryEditorTool {

  private final CoreGeometryEditorTool mCoreGeometryEditorTool;

  /**
   * Cached wrapper around the core style, used only until the style property is created.
   */
  private GeometryEditorStyle mStyle;

  /**
   * Creates an instance of GeometryEditorTool.
   *
   * @param coreGeometryEditorTool associated core geometry editor tool
   */
  protected GeometryEditorTool(CoreGeometryEditorTool coreGeometryEditorTool) {
    mCoreGeometryEditorTool = coreGeometryEditorTool;
  }

  private ObjectProperty<GeometryEditorStyle> mStyleProperty;

  /**
   * The style property.
   *
   * @return style property
   */
  public ObjectProperty<GeometryEditorStyle> styleProperty() {
    // Created lazily and seeded from getStyle(), so the property starts with whichever style was
    // cached or set before it existed.
    if (mStyleProperty == null) {
      mStyleProperty = new NonNullableObjectProperty<>(getStyle(), "style",
          s -> {
            // Runs on each change and keeps the core tool's style equal to the property value.
            // Null is rejected by the property type.
            mCoreGeometryEditorTool.setStyle(s.getInternal());
          });
    }
    return mStyleProperty;
  }

  /**
   * Gets the value for the style property.
   *
   * @return style
   */
  public GeometryEditorStyle getStyle() {
    // Before the property exists, the cached wrapper is the source of truth. After that, the
    // property is.
    if (mStyleProperty == null) {
      if (mStyle == null) {
        // Wraps the core style once and caches it, so repeated calls return the same object.
        mStyle = GeometryEditorStyle.createFromInternal(mCoreGeometryEditorTool.getStyle());
      }
      return mStyle;
    } else {
      return mStyleProperty.get();
    }
  }

  /**
   * Sets the value for the style property.
   *
   * @param style style to set to
   */
  public void setStyle(GeometryEditorStyle style) {
    // Null is rejected in both branches, matching the non-nullable property.
    Objects.requireNonNull(style, Check.nullMessage("style"));
    if (mStyleProperty == null) {
      mStyle = style;
      // Without a property, the cache and the core tool must be updated together, or they drift
      // apart.
      mCoreGeometryEditorTool.setStyle(style.getInternal());
    } else {
      // The property's change callback updates the core tool.
      mStyleProperty.set(style);
    }
  }

  /**
   * Returns the internal CoreGeometryEditorTool.
   *
   * @return internal CoreGeometryEditorTool
   */
  public CoreGeometryEditorTool getInternal() {
    return mCoreGeometryEditorTool;
  }

  /**
   * Returns a new GeometryEditorTool for the given internal CoreGeometryEditorTool.
   *
   * @param coreGeometryEditorTool internal CoreGeometryEditorTool
   * @return new GeometryEditorTool instance
   */
  public static GeometryEditorTool createFromInternal(CoreGeometryEditorTool coreGeometryEditorTool) {
    // Null in gives null out rather than a tool with no core object.
    if (coreGeometryEditorTool == null) {
      return null;
    }
    return new GeometryEditorTool(coreGeometryEditorTool);
  }
}
