/*
 * Adapts a native layer-content object to the public LayerContent interface by forwarding each
 * visibility, legend, name and scale call straight to it, with nothing cached locally except the
 * sub-layer list. That list is built once, on the first request, and the same instance is returned
 * after that. Legend infos are fetched through an asynchronous native task, and the task's result
 * element is turned into an unmodifiable list.
 */
package com.esri.arcgisruntime.internal.layers;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreArrayObservable;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreLayerContent;
import com.esri.arcgisruntime.internal.util.UnmodifiableEmptyListenableListImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListenableListImpl;
import com.esri.arcgisruntime.layers.LayerContent;
import com.esri.arcgisruntime.layers.LegendInfo;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.List;

/**
 * Implementation of {@link LayerContent}. Wraps around the native LayerContent to
 * expose the visibility, name, sub-layer contents, and canShowInLegend properties.
 */
public final class LayerContentImpl implements LayerContent {

  /**
   * Every public method delegates to this object, and it is never null because the constructor
   * rejects null.
   */
  private final CoreLayerContent mCoreLayerContent;
  /**
   * Set lazily by getSubLayerContents and never reset, so repeated calls hand back the same list
   * instance.
   */
  private ListenableList<LayerContent> mSublayerContentList;

  public LayerContentImpl(LayerContent layerContent, CoreLayerContent coreLayerContent) {
    if (coreLayerContent == null) {
      // Failing here keeps the later forwarding calls from running against a null native object.
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "coreLayerContent"));
    }
    mCoreLayerContent = coreLayerContent;
  }

  @Override
  public final boolean canChangeVisibility() {
    return mCoreLayerContent.getCanChangeVisibility();
  }

  @Override
  public final boolean isVisible() {
    return mCoreLayerContent.getIsVisible();
  }

  @Override
  public final void setVisible(boolean visible) {
    mCoreLayerContent.setIsVisible(visible);
  }
  
  @Override
  public final boolean canShowInLegend() {
    return mCoreLayerContent.getShowInLegend();
  }

  @Override
  public final void setCanShowInLegend(boolean canShowInLegend) {
    mCoreLayerContent.setShowInLegend(canShowInLegend);
  }

  @Override
  public final String getName() {
    return mCoreLayerContent.getName();
  }

  @Override
  public final ListenableList<LayerContent> getSubLayerContents() {
    if (mSublayerContentList == null) {
      final CoreArrayObservable coreArrayObservable = mCoreLayerContent.getSubLayerContents();
      // When the native side has no sub-layer array, an empty unmodifiable listenable list is
      // used, so callers always get a list and never null.
      if (coreArrayObservable == null) {
        mSublayerContentList = new UnmodifiableEmptyListenableListImpl<>();
      } else {
        mSublayerContentList = new UnmodifiableListenableListImpl<>(null, coreArrayObservable);
      }
    }
    return mSublayerContentList;
  }

  @Override
  public final ListenableFuture<List<LegendInfo>> fetchLegendInfosAsync() {
    return new CoreTaskListenableFuture<List<LegendInfo>>(mCoreLayerContent.fetchLegendInfos()) {
      @Override
      protected List<LegendInfo> convertElement(CoreElement element) {
        // The finished task's element carries the legend infos as a native array, which is wrapped
        // as an unmodifiable list.
        final CoreArray coreArray = element.getValueAsArray();
        return UnmodifiableListImpl.createFromInternal(coreArray);
      }
    };
  }

  @Override
  public final boolean isVisibleAtScale(double scale) {
    return mCoreLayerContent.isVisibleAtScale(scale);
  }
}
