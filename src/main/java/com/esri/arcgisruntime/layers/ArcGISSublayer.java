package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceSublayerInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreArcGISSublayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.layers.LayerContentImpl;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupSource;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.symbology.Renderer;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.List;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Represents a sublayer of an {@link ArcGISTiledLayer} or {@link ArcGISMapImageLayer}.
 */
public abstract class ArcGISSublayer implements RemoteResource, LayerContent, Loadable, PopupSource {

  /**
   * Loading, request dispatch and layer-content state are delegated to these helpers, and all of
   * them share the same native sublayer.
   */
  private final LoadableImpl mLoadableInner;
  private final CoreArcGISSublayer mCoreArcGISSublayer;
  private final SublayerList mSublayers;
  private final LayerContentImpl mLayerContentInner;
  private PopupDefinition mPopupDefinition;
  private ArcGISMapServiceSublayerInfo mArcGISMapServiceSublayerInfo;
  private Renderer mRenderer;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  private final RequestHandler mRequestHandler = new RequestHandler();

  /**
   * The native sublayer must be stored before the helpers are built, because each helper is handed
   * mCoreArcGISSublayer and would receive null if this order were reversed.
   */
  protected ArcGISSublayer(CoreArcGISSublayer coreArcGISSublayer) {
    mCoreArcGISSublayer = coreArcGISSublayer;

    // The load helper calls back through onRequestRequired whenever the native side needs a
    // network request, so requests are sent with this sublayer's credential and request
    // configuration.
    mLoadableInner = new LoadableImpl(this, mCoreArcGISSublayer, this::onRequestRequired);
    mLayerContentInner = new LayerContentImpl(this, mCoreArcGISSublayer);
    // The child list wraps the native list once, so getSublayers always returns the same instance.
    mSublayers = new SublayerList(mCoreArcGISSublayer.getSublayers());
  }

  /**
   * Gets the ID of the {@link ArcGISSublayer}.
   *
   * @return the ID
   */
  public long getId() {
    return mCoreArcGISSublayer.getId();
  }

  /**
   * Gets the list of {@link ArcGISSublayer}s in the {@link ArcGISSublayer}.
   *
   * @return the sublayer list.
   */
  public ListenableList<ArcGISSublayer> getSublayers() {
    return mSublayers;
  }

  /**
   * Gets the minimum scale at which the {@link ArcGISSublayer} is displayed.
   *
   * @return the minimum scale.
   */
  public double getMinScale() {
    return mCoreArcGISSublayer.getMinScale();
  }

  /**
   * Gets the maximum scale at which the {@link ArcGISSublayer} is displayed.
   *
   * @return the maximum scale.
   */
  public double getMaxScale() {
    return mCoreArcGISSublayer.getMaxScale();
  }

  /**
   * Gets a definition expression limiting which features from the {@link ArcGISSublayer} will be drawn.
   *
   * @return the definition expression.
   */
  public String getDefinitionExpression() {
    return mCoreArcGISSublayer.getDefinitionExpression();
  }

  /**
   * Gets information from the map server about the {@link ArcGISSublayer}. The value is fetched once and cached.
   *
   * @return map service sublayer info
   */
  public ArcGISMapServiceSublayerInfo getMapServiceSublayerInfo() {
    // The value is cached only once it is non-null. If the conversion returns null, the next call
    // asks the native sublayer again.
    if (mArcGISMapServiceSublayerInfo == null) {
      mArcGISMapServiceSublayerInfo = ArcGISMapServiceSublayerInfo
          .createFromInternal(mCoreArcGISSublayer.getMapServiceSublayerInfo());
    }
    return mArcGISMapServiceSublayerInfo;
  }

  /**
   * Gets the opacity for the {@link ArcGISSublayer}.
   *
   * @return the opacity.
   */
  public float getOpacity() {
    return mCoreArcGISSublayer.getOpacity();
  }

  /**
   * Gets the renderer used to control the appearance of features.
   *
   * @return the feature renderer
   */
  public Renderer getRenderer() {
    // The renderer is converted lazily and cached. A renderer stored through setRenderer takes
    // precedence over the native one, because the native renderer is only read while the field is
    // null.
    if (mRenderer == null) {
      mRenderer = CoreTypeConverterUtil.convertToPublic(mCoreArcGISSublayer.getRenderer());
    }
    return mRenderer;
  }

  /**
   * Sets the renderer used to control the appearance of features.
   *
   * @param renderer Feature renderer
   */
  protected void setRenderer(Renderer renderer) {
    // Only the Java-side cache is updated here. The native sublayer's renderer is not changed.
    mRenderer = renderer;
  }

  /**
   * Indicates whether symbols should be scaled according to their size.
   *
   * @return true if symbols can be scaled, false otherwise.
   */
  public boolean canScaleSymbols() {
    return mCoreArcGISSublayer.getScaleSymbols();
  }

  /**
   * Indicates whether labels can be displayed in the {@link ArcGISSublayer}.
   *
   * @return true if the {@link ArcGISSublayer} has labels enabled, false otherwise.
   */
  public boolean isLabelsEnabled() {
    return mCoreArcGISSublayer.getLabelsEnabled();
  }

  @Override
  public String getName() {
    return mCoreArcGISSublayer.getName();
  }

  @Override
  public PopupDefinition getPopupDefinition() {
    // Once a definition has been cached it is returned without rereading the native value. Setting
    // null clears the cache, so the next get rereads it.
    if (mPopupDefinition == null) {
      mPopupDefinition = PopupDefinition.createFromInternal(mCoreArcGISSublayer.getPopupDefinition());
    }
    return mPopupDefinition;
  }

  /**
   * Sets the popup definition object for the layer.
   *
   * @param popupDefinition the popup definition, may be null
   */
  @Override
  public void setPopupDefinition(PopupDefinition popupDefinition) {
    // The native side is updated first and the cache second, so that a later get returns exactly
    // the object passed in.
    mCoreArcGISSublayer.setPopupDefinition(popupDefinition == null ? null : popupDefinition.getInternal());
    mPopupDefinition = popupDefinition;
  }

  /*
   * Indicates if popups are allowed for this ArcGISSublayer.
   */
  @Override
  public boolean isPopupEnabled() {
    return mCoreArcGISSublayer.getIsPopupEnabled();
  }

  @Override
  public void setPopupEnabled(boolean isPopupEnabled) {
    mCoreArcGISSublayer.setIsPopupEnabled(isPopupEnabled);
  }

  @Override
  public boolean isVisible() {
    return mLayerContentInner.isVisible();
  }

  @Override
  public void setVisible(boolean visible) {
    mLayerContentInner.setVisible(visible);
  }

  @Override
  public ListenableFuture<List<LegendInfo>> fetchLegendInfosAsync() {
    return mLayerContentInner.fetchLegendInfosAsync();
  }

  @Override
  public boolean canShowInLegend() {
    return mLayerContentInner.canShowInLegend();
  }

  @Override
  public void setCanShowInLegend(boolean canShowInLegend) {
    mLayerContentInner.setCanShowInLegend(canShowInLegend);
  }

  @Override
  public ListenableList<LayerContent> getSubLayerContents() {
    return mLayerContentInner.getSubLayerContents();
  }

  @Override
  public boolean isVisibleAtScale(double scale) {
    return mLayerContentInner.isVisibleAtScale(scale);
  }

  @Override
  public boolean canChangeVisibility() {
    return mLayerContentInner.canChangeVisibility();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  @Override
  public void addDoneLoadingListener(Runnable doneLoadingResponse) {
    mLoadableInner.addDoneLoadingListener(doneLoadingResponse);
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable doneLoadingResponse) {
    return mLoadableInner.removeDoneLoadingListener(doneLoadingResponse);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }

  @Override
  public void setCredential(Credential credential) {
    // Credential and request configuration are held only on the Java side. The native sublayer
    // never sees them; they are applied when requests go through onRequestRequired.
    mCredential = credential;
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public String getUri() {
    // This call fills mArcGISMapServiceSublayerInfo as a side effect, which the return on the next
    // line reads directly. A null sublayer info gives a null URI.
    if (getMapServiceSublayerInfo() == null) {
      return null;
    }
    return mArcGISMapServiceSublayerInfo.getUrl();
  }

  public CoreArcGISSublayer getInternal() {
    return mCoreArcGISSublayer;
  }

  public abstract ArcGISSublayer copy();

  /**
   * Only the Java-held credential and request configuration are copied here, each through its own
   * copy(). Everything else comes from cloning the native sublayer in the subclass's copy().
   */
  protected void copyTo(ArcGISSublayer copiedArcGISSublayer) {
    copiedArcGISSublayer.mCredential = (mCredential == null) ? null : mCredential.copy();
    copiedArcGISSublayer.mRequestConfiguration = (mRequestConfiguration == null) ? null : mRequestConfiguration.copy();
  }

  private void onRequestRequired(CoreRequest request) {
    mRequestHandler.executeRequestAsync(request, this);
  }
}
