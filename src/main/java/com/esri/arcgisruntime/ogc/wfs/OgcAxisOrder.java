package com.esri.arcgisruntime.ogc.wfs;

/**
 * Specifies the table axis order.
 */
public enum OgcAxisOrder {

    /**
     * The axis order is determined automatically.
     */
    AUTO,

    /**
     * The coordinates of geometries are swapped.
     */
    SWAP,

    /**
     * The coordinates of geometries are not swapped.
     */
    NO_SWAP
}
