package com.esri.arcgisruntime.internal.jni;

/**
 * CoreArcGISTiledSublayer
 */
public class CoreArcGISTiledSublayer extends CoreArcGISSublayer {

    /**
     * Creates an instance of CoreArcGISTiledSublayer from an existing handle.
     *
     * @param handle native object handle
     * @return new instance of CoreArcGISTiledSublayer
     */
    public static CoreArcGISTiledSublayer createCoreArcGISTiledSublayerFromHandle(long handle) {
        // Returns null for a zero handle, so callers must treat 0 as "no native object" rather
        // than an error.
        CoreArcGISTiledSublayer arcGISTiledSublayer = null;
        if (handle != 0) {
            arcGISTiledSublayer = new CoreArcGISTiledSublayer();
            if (arcGISTiledSublayer.getHandle() != 0) {
                // The private constructor never assigns a handle, so this branch only matters if a
                // superclass constructor allocated one; it is released before being replaced.
                nativeDestroy(arcGISTiledSublayer.getHandle());
            }
            // The wrapper takes over the given handle, and disposing it later destroys that native
            // object.
            arcGISTiledSublayer.setHandle(handle);
        }
        return arcGISTiledSublayer;
    }

    /**
     * Initializes a new instance of CoreArcGISTiledSublayer.
     * <p>
     * <p>
     * Do not instantiate objects of this class explicitly.
     */
    private CoreArcGISTiledSublayer() {
    }
}
