package com.esri.arcgisruntime.internal.jni;

/**
 * Layer view status.
 * 
 */
public class CoreLayerViewStatus {
    
    /** Active within the current extent and scale. */
    public static final int ACTIVE = 0x01;
    
    /** Not visible at current map scale. */
    public static final int NOTVISIBLE = 0x02;
    
    /** Out of the current scale. */
    public static final int OUTOFSCALE = 0x04;
    
    /** Load request sent to all layers in a view. */
    public static final int LOADING = 0x08;
    
    /** Layer failed to load or update. */
    public static final int ERROR = 0x10;
    
    /** Layer has a partial failure. */
    public static final int WARNING = 0x20;

    /*
     * Private constructor to make sure no instances of this class are created.
     */
    private CoreLayerViewStatus() {

    }
}
