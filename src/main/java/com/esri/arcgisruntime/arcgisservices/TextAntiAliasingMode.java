package com.esri.arcgisruntime.arcgisservices;

/**
 * The modes for the text anti-aliasing.
 */
public enum TextAntiAliasingMode {

    /**
     * No anti-aliasing.
     */
    NONE,


    /**
     * Normal anti-aliasing.
     */
    NORMAL,


    /**
     * Forced anti-aliasing.
     */
    FORCE


}
