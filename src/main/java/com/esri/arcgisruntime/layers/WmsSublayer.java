package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreWMSSublayer;
import com.esri.arcgisruntime.internal.layers.LayerContentImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.ogc.wms.WmsLayerInfo;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.List;

/**
 * A sublayer of a WmsLayer.
 */
public final class WmsSublayer implements LayerContent {

  /**
   * Handles the LayerContent methods for this sublayer, backed by the same core object.
   */
  private final LayerContentImpl mLayerContentInner;
  private final CoreWMSSublayer mCoreWmsSublayer;
  private WmsLayerInfo mWmsLayerInfo;

  /**
   * Wraps the internal object in a new WmsSublayer.
   *
   * @param coreWmsSublayer internal object to wrap
   * @return wrapped object
   */
  public static WmsSublayer createFromInternal(CoreWMSSublayer coreWmsSublayer) {
    // Every call creates a new wrapper, unlike WmsLayer, so two calls for the same core sublayer
    // return distinct objects.
    return new WmsSublayer(coreWmsSublayer);
  }

  /**
   * This is an internal method, use {@link WmsSublayer#createFromInternal(CoreWMSSublayer)} instead.
   */
  private WmsSublayer(CoreWMSSublayer coreWmsSublayer) {
    mCoreWmsSublayer = coreWmsSublayer;
    // We are wrapping both the WmsSublayer and the implementation of the LayerContent interface.
    mLayerContentInner = new LayerContentImpl(this, mCoreWmsSublayer);
  }

  /**
   * Sets the current style name (e.g. "default").
   *
   * @param currentStyle name of current style
   */
  public void setCurrentStyle(String currentStyle) {
    // A null style throws; an empty string is passed on as is.
    Check.throwIfNull(currentStyle, "styleName");
    mCoreWmsSublayer.setCurrentStyle(currentStyle);
  }

  /**
   * Gets the current style name.
   *
   * @return current style name
   */
  public String getCurrentStyle() {
    return mCoreWmsSublayer.getCurrentStyle();
  }

  /**
   * Gets the WmsLayerInfo associated with this sublayer.
   *
   * @return WmsLayerInfo.
   */
  public WmsLayerInfo getSublayerInfo() {
    // Wrapped on first call and cached, so repeated calls return the same WmsLayerInfo instance.
    if (mWmsLayerInfo == null) {
      mWmsLayerInfo = WmsLayerInfo.createFromInternal(mCoreWmsSublayer.getSublayerInfo());
    }
    return mWmsLayerInfo;
  }

  /**
   * Gives the wrapped core sublayer to code that has to hand it back to the native side.
   */
  public CoreWMSSublayer getInternal() {
    return mCoreWmsSublayer;
  }


  // ---------------------------------------------------------------------------------------------------------------
  // Layercontent interface
  // ---------------------------------------------------------------------------------------------------------------


  /**
   * {inheritDoc}
   */
  @Override
  public boolean canChangeVisibility() {
    return mLayerContentInner.canChangeVisibility();
  }

  /**
   * {inheritDoc}
   */
  @Override
  public boolean isVisible() {
    return mLayerContentInner.isVisible();
  }

  /**
   * {inheritDoc}
   */
  @Override
  public void setVisible(boolean visible) {
    mLayerContentInner.setVisible(visible);
  }

  /**
   * {inheritDoc}
   */
  @Override
  public boolean isVisibleAtScale(double scale) {
    return mLayerContentInner.isVisibleAtScale(scale);
  }

  /**
   * {inheritDoc}
   */
  @Override
  public String getName() {
    return mLayerContentInner.getName();
  }

  /**
   * {inheritDoc}
   */
  @Override
  public boolean canShowInLegend() {
    return mLayerContentInner.canShowInLegend();
  }

  /**
   * {inheritDoc}
   */
  @Override
  public void setCanShowInLegend(boolean canShowInLegend) {
    mLayerContentInner.setCanShowInLegend(canShowInLegend);
  }

  /**
   * {inheritDoc}
   */
  @Override
  public ListenableList<LayerContent> getSubLayerContents() {
    return mLayerContentInner.getSubLayerContents();
  }

  /**
   * {inheritDoc}
   */
  @Override
  public ListenableFuture<List<LegendInfo>> fetchLegendInfosAsync() {
    return mLayerContentInner.fetchLegendInfosAsync();
  }
}
