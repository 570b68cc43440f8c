package com.esri.arcgisruntime.internal.mapping.view;

/**
 * Input kind driving the sketch tool: mouse or touch.
 */
public enum SketchTool$InteractionType {
    MOUSE,
    TOUCH
}
