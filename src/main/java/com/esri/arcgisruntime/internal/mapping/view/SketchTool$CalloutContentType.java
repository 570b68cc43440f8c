package com.esri.arcgisruntime.internal.mapping.view;

/**
 * Kind of content for a sketch callout, with NONE for none.
 */
public enum SketchTool$CalloutContentType {
    REMOVE_VERTEX,
    CLEAR_PART,
    NONE
}
