package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreAnnotationSublayer;
import com.esri.arcgisruntime.internal.layers.LayerContentImpl;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.List;

/**
 * A sublayer in {@link AnnotationLayer}.
 * 
 */
public final class AnnotationSublayer implements LayerContent {

	private final CoreAnnotationSublayer mCoreAnnotationSublayer;

	private final LayerContentImpl mLayerContentInner;

	/**
	 * Always builds a new wrapper with no cache, so two calls for one native sublayer give two
	 * distinct objects and identity comparison cannot be used.
	 */
	public static AnnotationSublayer createFromInternal(CoreAnnotationSublayer coreAnnotationSublayer) {
		return new AnnotationSublayer(coreAnnotationSublayer);
	}

	private AnnotationSublayer(CoreAnnotationSublayer coreAnnotationSublayer) {
		mCoreAnnotationSublayer = coreAnnotationSublayer;

		// Visibility, name, legend and sublayer queries are handed to this shared helper, which is
		// bound to both this wrapper and the native sublayer.
		mLayerContentInner = new LayerContentImpl(this, mCoreAnnotationSublayer);
	}

	/**
	 * Returns a SQL query clause that will select a certain subset of records based on an attribute field value, e.g.,
	 * "POWER_GENERATION > 500".
	 * 
	 * @return definition expression
	 */
	public final String getDefinitionExpression() {
		return mCoreAnnotationSublayer.getDefinitionExpression();
	}

	/**
	 * Returns the maximum scale that this layer will be drawn at.
	 * 
	 * @return maxScale
	 */
	public final double getMaxScale() {
		return mCoreAnnotationSublayer.getMaxScale();
	}

	/**
	 * Returns the minimum scale that this layer will be drawn at.
	 * 
	 * @return minScale
	 */
	public final double getMinScale() {
		return mCoreAnnotationSublayer.getMinScale();
	}

	/**
	 * Returns the opacity of the layer.
	 * 
	 * @return float value representing the opacity of the layer.
	 */
	public final float getOpacity() {
		return mCoreAnnotationSublayer.getOpacity();
	}

	/**
	 * Returns the identifier of this sublayer.
	 * 
	 * @return the ID of the layer
	 */
	public final long getSublayerId() {
		return mCoreAnnotationSublayer.getSublayerId();
	}

	/**
	 * Returns whether symbols are scaled.
	 * 
	 * @return value that determines whether symbols are scaled.
	 */
	public final boolean isScaleSymbols() {
		return mCoreAnnotationSublayer.getScaleSymbols();
	}

	public final CoreAnnotationSublayer getInternal() {
		return mCoreAnnotationSublayer;
	}

	@Override
	public final boolean canChangeVisibility() {
		return mLayerContentInner.canChangeVisibility();
	}

	@Override
	public final boolean isVisible() {
		return mLayerContentInner.isVisible();
	}

	@Override
	public final void setVisible(boolean visible) {
		mLayerContentInner.setVisible(visible);
	}

	@Override
	public final boolean isVisibleAtScale(double scale) {
		return mLayerContentInner.isVisibleAtScale(scale);
	}

	@Override
	public final String getName() {
		return mLayerContentInner.getName();
	}

	@Override
	public final boolean canShowInLegend() {
		return mLayerContentInner.canShowInLegend();
	}

	@Override
	public final void setCanShowInLegend(boolean showInLegend) {
		// Always throws, whatever the argument.
		throw new UnsupportedOperationException("Not implemented");
	}

	@Override
	public final ListenableList<LayerContent> getSubLayerContents() {
		return mLayerContentInner.getSubLayerContents();
	}

	@Override
	public final ListenableFuture<List<LegendInfo>> fetchLegendInfosAsync() {
		return mLayerContentInner.fetchLegendInfosAsync();
	}
}
