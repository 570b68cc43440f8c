package com.esri.arcgisruntime.mapping.view.geometryeditor;

/**
 * The scale mode of the geometry editor tool.
 */

public enum GeometryEditorScaleMode {

  /** Stretch Mode */
  STRETCH,

  /** Uniform Mode */
  UNIFORM
}
