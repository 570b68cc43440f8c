package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.internal.jni.CoreHeatmapRenderer;
import com.esri.arcgisruntime.mapping.view.Graphic;

/**
 * Renders data as a continuous surface of colors. Areas with more intense color represent a higher density of values.
 *
 * @see Renderer
 */
public final class HeatmapRenderer extends Renderer {

	public static HeatmapRenderer createFromInternal(CoreHeatmapRenderer coreHeatmapRenderer) {
		// A null core renderer maps to null rather than to a wrapper around null.
		return coreHeatmapRenderer != null ? new HeatmapRenderer(coreHeatmapRenderer) : null;
	}

	// construct from a core heatmap renderer
	private HeatmapRenderer(CoreHeatmapRenderer coreHeatmapRenderer) {
		super(coreHeatmapRenderer);
	}

	/**
	 * Not supported. Will return null because HeatmapRenderer does not assign symbols.
	 * 
	 * @param feature the feature to get the symbol for
	 * @return null
	 */
	@Override
	public final Symbol getSymbol(Feature feature) {
		// Always returns null because this renderer draws a density surface and assigns no symbol
		// to a single feature.
		return null;
	}

	/**
	 * Not supported. Will return null because HeatmapRenderer does not assign symbols.
	 * 
	 * @param graphic the graphic to get the symbol for
	 * @return null
	 */
	@Override
	public final Symbol getSymbol(Graphic graphic) {
		// Same as for features: graphics get no symbol from this renderer.
		return null;
	}
}
