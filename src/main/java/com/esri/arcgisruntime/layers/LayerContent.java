package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.List;

/**
 * Provides access to a set of operations that are provided by all content
 * components of a {@link com.esri.arcgisruntime.layers.Layer}.
 */
public interface LayerContent {

	/**
	 * Returns true to indicate visibility can be changed.
	 *
	 * @see #isVisible()
	 * @see #setVisible(boolean)
	 */
	boolean canChangeVisibility();

	/**
	 * Returns true to indicate this layer content is visible.
	 *
	 * @see #canChangeVisibility()
	 * @see #setVisible(boolean)
	 * @see #isVisibleAtScale(double)
	 */
	boolean isVisible();

	/**
	 * Shows or hides this layer content.
	 *
	 * @param visible whether the layer content is visible
	 * @see #canChangeVisibility()
	 * @see #isVisible()
	 */
	void setVisible(boolean visible);

	/**
	 * Returns true to indicate this layer content is visible at the specified
	 * scale.
	 *
	 * @param scale to check visibility for
	 * @see #isVisible()
	 */
	boolean isVisibleAtScale(double scale);

	/**
	 * Returns true if this layer content can be shown in a legend.
	 */
	boolean canShowInLegend();

	/**
	 * Sets whether this layer content can be shown in a legend.
	 */
	void setCanShowInLegend(boolean canShow);

	/**
	 * Returns sub-layer contents of this content, if any.
	 */
	ListenableList<LayerContent> getSubLayerContents();

	/**
	 * Gets the layer content's name.
	 */
	String getName();

	/**
	 * Fetches the legend info items corresponding to the layer content.
	 *
	 * @return A future to be completed with the list of LegendInfo object(s)
	 */
	ListenableFuture<List<LegendInfo>> fetchLegendInfosAsync();
}
