package com.esri.arcgisruntime.mapping.view;

/**
 * Specifies the draw status of the GeoView.
 *
 */
public enum DrawStatus {

    /**
     * The <code>MapView</code> or <code>SceneView</code> is drawing.
     *
     */
    IN_PROGRESS,

    /**
     * The <code>MapView</code> or <code>SceneView</code> drawing is complete.
     *
     */
    COMPLETED
}
