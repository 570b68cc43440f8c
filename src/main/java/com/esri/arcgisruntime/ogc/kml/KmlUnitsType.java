package com.esri.arcgisruntime.ogc.kml;

/**
 * Units by which Kml {@link KmlScreenOverlay} or {@link KmlPhotoOverlay} can be positioned relative to the overlay's
 * anchor.
 */
public enum KmlUnitsType {

    /**
     * The units are expressed as fraction of the overlay's width/height. When the value is passed as a part of
     * {@link KmlScreenOverlay} anchor screen point, it is in relation to the origin of the screen, i.e. the lower left
     * of the screen.
     */
    FRACTION,

    /**
     * The units are expressed in pixels. When the value is passed as a part of {@link KmlScreenOverlay} anchor screen
     * point, it is in relation to the upper left hand corner of the screen.
     */
    PIXELS,

    /**
     * The units are expressed in pixels in relation to the lower right hand corner of the overlay. Only properties of
     * {@link KmlScreenOverlay} that are defined as being in *InsetPixels can specify this value.
     */
    INSET_PIXELS

}
