/*
 * Lists the four shape kinds that ShapeTool.create accepts and converts to the core shape type.
 */
package com.esri.arcgisruntime.mapping.view.geometryeditor;

public enum ShapeToolType {
   ARROW,
   ELLIPSE,
   RECTANGLE,
   TRIANGLE;
}
