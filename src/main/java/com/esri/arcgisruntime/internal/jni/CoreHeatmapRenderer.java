/*
 * Adopts an existing native heatmap renderer handle. Because the constructor is private, the
 * static factory is the only way to obtain an instance.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreHeatmapRenderer extends CoreRenderer {
    public static CoreHeatmapRenderer createCoreHeatmapRendererFromHandle(long handle) {
        CoreHeatmapRenderer result = null;
        if (handle != 0) {
            result = new CoreHeatmapRenderer();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    private CoreHeatmapRenderer() {
    }

}
