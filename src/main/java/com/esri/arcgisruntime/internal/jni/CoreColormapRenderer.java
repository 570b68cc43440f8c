package com.esri.arcgisruntime.internal.jni;

/**
 * A colormap renderer is used to render the cells of a raster dataset with colors as defined in a colormap. The colors
 * are mapped to specific cell values in the raster dataset.
 */
public class CoreColormapRenderer extends CoreRasterRenderer {

	/**
	 * Returns null for handle 0. Otherwise it wraps the given handle.
	 */
	public static CoreColormapRenderer createCoreColormapRendererFromHandle(long handle)
	{
		CoreColormapRenderer ret = null;
		if (handle != 0)
		{
			ret = new CoreColormapRenderer();

			if (ret.mHandle != 0)
				CoreColormapRenderer.nativeDestroy(ret.mHandle);

			ret.setHandle(handle);
		}

		return ret;
	}

	private CoreColormapRenderer() { }

	/**
	 * Instantiates a colormap renderer using a colormap.
	 * 
	 * @param colormap
	 *            Defines values and their associated colors.
	 */
    private static native long nativeCreateWithColormap(long colormap);

    public CoreColormapRenderer(CoreColormap colormap) {
		// A null colormap is passed as handle 0.
		setHandle(nativeCreateWithColormap(colormap != null ? colormap.getHandle() : 0));
	}

	/**
	 * Instantiates a colormap renderer using an array of colors.
	 * 
	 * @param colors
	 *            Array of colors
	 */
    private static native long nativeCreateWithColors(long colors);

    public CoreColormapRenderer(CoreVector colors) {
		// A null vector is passed as handle 0.
		setHandle(nativeCreateWithColors(colors != null ? colors.getHandle() : 0));
	}
	/**
	 * Colormap defining values and their associated colors.
	 */
	public CoreColormap getColormap() {
		// Returns null if native code returns handle 0. Each call builds a new CoreColormap
		// wrapper, and disposing it destroys the handle it holds.
		return CoreColormap.createCoreColormapFromHandle(CoreColormapRenderer.nativeGetColormap(getHandle()));
	}
    private static native long nativeGetColormap(long handle);
}
