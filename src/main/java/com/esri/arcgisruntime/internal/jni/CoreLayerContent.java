package com.esri.arcgisruntime.internal.jni;

/**
 *  Base interface for all layer content types.
 */
public interface CoreLayerContent {
    
	/**
     * Returns the observable array of sublayers.
     *
     * @return CoreArrayObservable
     */
    public CoreArrayObservable getSubLayerContents();

    /**
     * Returns the name of the layer content. This is often a friendly name to display to users.
     *
     * @return String
     */
    public String getName();

    /**
     * Can change visibility.
     *
     * @return boolean
     */
    public boolean getCanChangeVisibility();
    
    /**
     * Whether the layer content is currently visible.
     *
     * @return boolean
     */
    public boolean getIsVisible();
    /**
     * Sets visibility; pairs with getIsVisible, and getCanChangeVisibility reports whether
     * changing it is possible.
     */
    public void setIsVisible(boolean visible);

    /**
     * Show in legend.
     *
     * @return boolean
     */
    public boolean getShowInLegend();
    /**
     * Sets whether the content appears in the legend; pairs with getShowInLegend.
     */
    public void setShowInLegend(boolean showInLegend);

    /**
     * Fetches legend infos. For all custom implementations of this API, the call to fetchLegendInfos does not start
     * loading the layer, if it is not already in the loading or loaded state. Note: fetchLegendInfos may return an
     * error or an empty list of legend infos for any layer where the legend infos cannot be represented as indicated
     * above.
     *
     * @return CoreTask
     */
    public CoreTask fetchLegendInfos();

    /**
     * Checks if the layer content is visible at the specified scale.
     *
     * @param scale
     * @return boolean
     */
    public boolean isVisibleAtScale(double scale);

    /**
     * Sets the subLayerContentChanged callback used to notify when the sublayers of this layer content change.
     *
     * @param callback CoreSubLayerContentChangedCallbackListener
     */
    public void setSubLayerContentChangedCallback(CoreSubLayerContentChangedCallbackListener callback);
}
