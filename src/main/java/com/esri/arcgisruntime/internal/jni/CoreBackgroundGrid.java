package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents a grid displayed behind the basemap in a SceneView or a MapView.
 */
public class CoreBackgroundGrid {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native long nativeCreate();

    protected static native void nativeDestroy(long handle);

    public static CoreBackgroundGrid createCoreBackgroundGridFromHandle(long handle) {
        CoreBackgroundGrid result = null;

        if (0 != handle) {
            // This constructor calls nativeCreate, so the release step below destroys that fresh
            // grid before the given handle is adopted. Dropping that step leaks one native grid
            // per wrap.
            result = new CoreBackgroundGrid();

            // release any handle the constructor created before taking over the given one
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;
    }

    /**
     * Each instance owns its native grid until dispose or finalize destroys it.
     */
    public CoreBackgroundGrid() {
        setHandle(nativeCreate());
    }

    private static native long nativeCreateWith(long color, long gridLineColor, float gridLineWidth, float gridSize);

    public CoreBackgroundGrid(CoreColor color, CoreColor gridLineColor, float gridLineWidth, float gridSize) {
        // Null colors are sent as handle 0. Width and size are passed unchecked.
        setHandle(nativeCreateWith((null != color) ? color.getHandle() : 0, (null != gridLineColor) ? gridLineColor.getHandle() : 0, gridLineWidth, gridSize));
    }

    public long getHandle() {
        return mHandle;
    }

    /**
     * Gets the color of the grid's background.
     *
     */
    public CoreColor getColor() {
        // Each call builds a new CoreColor wrapper around the handle native code returns.
        return CoreColor.createFromHandle(nativeGetColor(getHandle()));
    }

    private static native long nativeGetColor(long handle);

    /**
     * Sets the color of the grid's background.
     *
     */
    public void setColor(CoreColor color) {
        // A null color is sent as handle 0.
        nativeSetColor(getHandle(), (null != color) ? color.getHandle() : 0);
    }

    private static native void nativeSetColor(long handle, long colorHandle);

    /**
     * Gets the color of the grid's lines.
     *
     */
    public CoreColor getGridLineColor() {
        return CoreColor.createFromHandle(nativeGetGridLineColor(getHandle()));
    }

    private static native long nativeGetGridLineColor(long handle);

    /**
     * Sets the color of the grid's lines.
     *
     */
    public void setGridLineColor(CoreColor gridLineColor) {
        // A null line color is sent as handle 0, just as in setColor.
        nativeSetGridLineColor(getHandle(), (null != gridLineColor) ? gridLineColor.getHandle() : 0);
    }

    private static native void nativeSetGridLineColor(long handle, long gridLineColorHandle);

    /**
     * Gets the draw width of the grid lines.
     *
     */
    public float getGridLineWidth() {
        return nativeGetGridLineWidth(getHandle());
    }

    private static native float nativeGetGridLineWidth(long handle);

    /**
     * Sets the draw width of the grid lines.
     *
     */
    public void setGridLineWidth(float gridLineWidth) {
        // The width is passed unchecked, so zero or negative values reach native code as they are.
        nativeSetGridLineWidth(getHandle(), gridLineWidth);
    }

    private static native void nativeSetGridLineWidth(long handle, float gridLineWidth);

    /**
     * Gets the size of the spacing between grid lines in pixels.
     *
     */
    public float getGridSize() {
        return nativeGetGridSize(getHandle());
    }

    private static native float nativeGetGridSize(long handle);

    /**
     * Sets the size of the spacing between grid lines in pixels.
     *
     */
    public void setGridSize(float gridSize) {
        // The spacing is passed unchecked, and the unit is pixels.
        nativeSetGridSize(getHandle(), gridSize);
    }

    private static native void nativeSetGridSize(long handle, float gridSize);

    /**
     * Gets whether the grid is visible or not.
     *
     */
    public boolean getIsVisible() {
        return nativeGetIsVisible(getHandle());
    }

    private static native boolean nativeGetIsVisible(long handle);

    /**
     * Sets whether the grid is visible or not.
     *
     */
    public void setIsVisible(boolean isVisible) {
        nativeSetIsVisible(getHandle(), isVisible);
    }

    private static native void nativeSetIsVisible(long handle, boolean isVisible);

    /**
     * This is a fallback for grids that are never disposed. Errors are logged so that
     * super.finalize still runs.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            this.disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreBackgroundGrid.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    //region Dispose
    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {

        // compareAndSet ensures the native grid is destroyed at most once, even when dispose and
        // finalize both run.
        if (mDisposed.compareAndSet(false, true)) {
            if (0 != this.getHandle()) {
                nativeDestroy(this.getHandle());
            }

            // After this call getHandle returns 0, so later calls send 0 to native code.
            setHandle(0);
        }
    }
    //endregion Dispose
}
