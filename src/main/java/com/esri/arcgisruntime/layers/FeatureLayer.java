/*
 * Wraps a native feature layer in a public layer API, forwarding most getters and setters straight
 * to mCoreFeatureLayer. Public values that are costly to convert are cached in fields, filled
 * lazily from the native layer and rewritten by the matching setters. Wrappers are shared through
 * a weak-reference cache keyed by the native layer, so createFromInternal and copy reuse or
 * register one wrapper per native object. Time-related calls go to a TimeAwareImpl delegate.
 * Selection and query calls return futures that convert the native result into a
 * FeatureQueryResult.
 */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedListener;
import com.esri.arcgisruntime.arcgisservices.LabelDefinition;
import com.esri.arcgisruntime.arcgisservices.TimeAware;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.internal.arcgisservices.TimeAwareImpl;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreFeatureLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.ListImplWithObserver;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.TimeValue;
import com.esri.arcgisruntime.mapping.floor.FloorAware;
import com.esri.arcgisruntime.mapping.floor.LayerFloorDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupSource;
import com.esri.arcgisruntime.mapping.reduction.FeatureReduction;
import com.esri.arcgisruntime.mapping.view.LayerSceneProperties;
import com.esri.arcgisruntime.mapping.view.geometryeditor.SnapSource;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.symbology.Renderer;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

public class FeatureLayer extends Layer implements TimeAware, FloorAware, PopupSource, SnapSource {

  final CoreFeatureLayer mCoreFeatureLayer;
  /**
   * Used by WRAPPER_CACHE when no wrapper exists yet for a native layer; it converts the native
   * feature table and passes false for addToCache, so the constructor skips addWrapper for
   * wrappers made this way.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreFeatureLayer, FeatureLayer> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreFeatureLayer, FeatureLayer>() {
    @Override
    public FeatureLayer wrap(CoreFeatureLayer featureLayer) {
      return new FeatureLayer(featureLayer,
          CoreTypeConverterUtil.convertToPublic(featureLayer.getFeatureTable()), null, false);
    }
  };
  /**
   * Lookup used by createFromInternal and filled by the public constructors, which pass addToCache
   * as true.
   */
  private static final WeakRefWrapperCache<CoreFeatureLayer, FeatureLayer> WRAPPER_CACHE = new WeakRefWrapperCache(
      WRAPPER_CALLBACK);
  private final TimeAwareImpl mTimeAwareImpl;
  /**
   * Used only when the layer has no feature table; otherwise the table holds the popup definition.
   */
  private PopupDefinition mPopupDefinition;
  private FeatureTable mFeatureTable;
  private Renderer mRenderer;
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;
  private FeatureReduction mFeatureReduction;
  /**
   * Stays null until featureReductionProperty is first called; from then on the property, not
   * mFeatureReduction, holds the current value.
   */
  private ObjectProperty<FeatureReduction> mFeatureReductionProperty;
  private LayerFloorDefinition mFloorDefinition;
  private DisplayFilterDefinition mDisplayFilterDefinition;
  private LayerSceneProperties mLayerSceneProperties;
  ListImpl<LabelDefinition> mLabelDefinitions;

  /**
   * Converts the native layer's own feature table before delegating, so the wrapper starts with
   * that table cached.
   */
  protected FeatureLayer(CoreFeatureLayer coreFeatureLayer, PortalItem portalItem,
      boolean addToCache) {
    this(coreFeatureLayer,
        CoreTypeConverterUtil.convertToPublic(coreFeatureLayer.getFeatureTable()), portalItem,
        addToCache);
  }

  /**
   * The portal item and cache steps come after super so the native reference is already stored;
   * mTimeAwareImpl is created last, once mCoreFeatureLayer is set.
   */
  FeatureLayer(CoreFeatureLayer coreFeatureLayer, FeatureTable featureTable,
      PortalItem portalItem, boolean addToCache) {
    super(coreFeatureLayer);

    mCoreFeatureLayer = coreFeatureLayer;
    mFeatureTable = featureTable;

    // With no portal item given, the item is taken from the native layer, which may itself have
    // none.
    if (portalItem == null) {
      mItem = CoreTypeConverterUtil.convertToPublic(coreFeatureLayer.getItem());
    } else {
      mItem = portalItem;
    }
    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, this.mCoreFeatureLayer);
    }
    mTimeAwareImpl = new TimeAwareImpl(this, this.mCoreFeatureLayer);
  }

  public FeatureLayer(FeatureTable featureTable) {
    // checkAndCreate runs inside the this(...) call, so a null table is rejected before any Layer
    // state exists.
    this(checkAndCreate(featureTable), featureTable, null, true);
  }

  public FeatureLayer(PortalItem portalItem) {
    this(createCore(portalItem), portalItem, true);
  }

  /**
   * Rejects null before getInternal would be called on it.
   */
  private static CoreFeatureLayer createCore(PortalItem portalItem) {
    Check.throwIfNull(portalItem, "portalItem");
    return new CoreFeatureLayer(portalItem.getInternal());
  }

  private static CoreFeatureLayer checkAndCreate(FeatureTable featureTable) {
    if (featureTable == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null",
          new Object[] { "featureTable" }));
    }
    return new CoreFeatureLayer(featureTable.getInternal());
  }

  public FeatureLayer(PortalItem portalItem, long sublayerId) {
    this(createCoreFeatureLayerFromPortalItem(portalItem, sublayerId), portalItem, true);
  }

  private static CoreFeatureLayer createCoreFeatureLayerFromPortalItem(PortalItem portalItem,
      long sublayerId) {
    Check.throwIfNull(portalItem, "portalItem");
    return new CoreFeatureLayer(portalItem.getInternal(), sublayerId);
  }

  /**
   * The native layer is cloned and then wrapped through the cache, so the copy gets its own
   * wrapper whose feature table is converted from the clone.
   */
  public FeatureLayer copy() {
    CoreFeatureLayer clonedLayer = (CoreFeatureLayer) this.mCoreFeatureLayer.clone();
    return createFromInternal(clonedLayer);
  }

  public long getRefreshInterval() {
    return this.mCoreFeatureLayer.getRefreshInterval();
  }

  /**
   * Zero passes the check; only negative intervals are rejected.
   */
  public void setRefreshInterval(long refreshIntervalMilliseconds) {
    Check.throwIfNegative(refreshIntervalMilliseconds, "refreshIntervalMilliseconds");
    this.mCoreFeatureLayer.setRefreshInterval(refreshIntervalMilliseconds);
  }

  @Override
  public CoreFeatureLayer getInternal() {
    return this.mCoreFeatureLayer;
  }

  public String getDefinitionExpression() {
    return this.mCoreFeatureLayer.getDefinitionExpression();
  }

  public void setDefinitionExpression(String definitionExpression) {
    this.mCoreFeatureLayer.setDefinitionExpression(definitionExpression);
  }

  /**
   * Converted once and then cached; setDisplayFilterDefinition replaces the cached value.
   */
  public DisplayFilterDefinition getDisplayFilterDefinition() {
    if (this.mDisplayFilterDefinition == null) {
      this.mDisplayFilterDefinition = CoreTypeConverterUtil
          .convertToPublic(this.mCoreFeatureLayer.getDisplayFilterDefinition());
    }
    return this.mDisplayFilterDefinition;
  }

  public void setDisplayFilterDefinition(DisplayFilterDefinition displayFilterDefinition) {
    this.mDisplayFilterDefinition = displayFilterDefinition;
    if (displayFilterDefinition == null) {
      this.mCoreFeatureLayer.setDisplayFilterDefinition(null);
    } else {
      this.mCoreFeatureLayer.setDisplayFilterDefinition(displayFilterDefinition.getInternal());
    }
  }

  @Override
  public PopupDefinition getPopupDefinition() {
    FeatureTable featureTable = null;
    // when a feature table is present, it owns the popup definition
    if ((featureTable = getFeatureTable()) != null) {
      // Clears any definition stored while there was no table, so a stale one cannot resurface.
      this.mPopupDefinition = null;
      return featureTable.getPopupDefinition();
    }
    return this.mPopupDefinition;
  }

  @Override
  public void setPopupDefinition(PopupDefinition popupDefinition) {
    FeatureTable featureTable = null;
    if ((featureTable = getFeatureTable()) != null) {
      this.mPopupDefinition = null;
      featureTable.setPopupDefinition(popupDefinition);
    } else {
      this.mPopupDefinition = popupDefinition;
      if (this.mPopupDefinition == null) {
        this.mCoreFeatureLayer.setPopupDefinition(null);
      } else {
        this.mCoreFeatureLayer.setPopupDefinition(this.mPopupDefinition.getInternal());
      }
    }
  }

  @Override
  public boolean isPopupEnabled() {
    return this.mCoreFeatureLayer.getIsPopupEnabled();
  }

  @Override
  public void setPopupEnabled(boolean enabled) {
    this.mCoreFeatureLayer.setIsPopupEnabled(enabled);
  }

  public boolean isScaleSymbols() {
    return this.mCoreFeatureLayer.getScaleSymbols();
  }

  public void setScaleSymbols(boolean scaleSymbols) {
    this.mCoreFeatureLayer.setScaleSymbols(scaleSymbols);
  }

  public void setLabelsEnabled(boolean enabled) {
    this.mCoreFeatureLayer.setLabelsEnabled(enabled);
  }

  public boolean isLabelsEnabled() {
    return this.mCoreFeatureLayer.getLabelsEnabled();
  }

  /**
   * Built once around the native label list; any change made through the returned list fires
   * onModified, which writes the whole list back to the native layer.
   */
  public List<LabelDefinition> getLabelDefinitions() {
    if (this.mLabelDefinitions == null) {
      ListImplWithObserver<LabelDefinition> labelDefinitions = new ListImplWithObserver<LabelDefinition>(
          this.mCoreFeatureLayer.getLabelDefinitions()) {

        @Override
        public void onModified() {
          // Reads the field rather than the local variable, which is safe because the field is
          // assigned before the list can be returned and modified.
          FeatureLayer.this.mCoreFeatureLayer
              .setLabelDefinitions(FeatureLayer.this.mLabelDefinitions.getInternal());
        }
      };

      this.mLabelDefinitions = labelDefinitions;
    }
    return this.mLabelDefinitions;
  }

  /**
   * Seeded by getFeatureReduction before the field is assigned, so the start value comes from the
   * cached field or the native layer. JavaFX calls invalidated only when set receives a different
   * reference, so re-setting the same object does not write to the native layer again.
   */
  public ObjectProperty<FeatureReduction> featureReductionProperty() {
    if (this.mFeatureReductionProperty == null) {
      this.mFeatureReductionProperty = new SimpleObjectProperty<FeatureReduction>(getFeatureReduction()) {

        @Override
        protected void invalidated() {
          super.invalidated();
          FeatureReduction reduction = get();
          FeatureLayer.this.mCoreFeatureLayer.setFeatureReduction(
              reduction == null ? null : reduction.getInternal());
        }
      };
    }
    return this.mFeatureReductionProperty;
  }

  /**
   * Before the property exists, the value is cached from the native layer on first read;
   * afterwards the property is the single source.
   */
  public FeatureReduction getFeatureReduction() {
    if (this.mFeatureReductionProperty == null) {
      if (this.mFeatureReduction == null) {
        this.mFeatureReduction = CoreTypeConverterUtil
            .convertToPublic(this.mCoreFeatureLayer.getFeatureReduction());
      }
      return this.mFeatureReduction;
    }
    return this.mFeatureReductionProperty.get();
  }

  /**
   * Without a property, the value is cached and written directly; with one, set triggers
   * invalidated, which does the native write. For example, setFeatureReduction(null) while the
   * property holds a reduction leads to setFeatureReduction(null) on the native layer.
   */
  public void setFeatureReduction(FeatureReduction featureReduction) {
    if (this.mFeatureReductionProperty == null) {
      this.mFeatureReduction = featureReduction;
      this.mCoreFeatureLayer.setFeatureReduction(
          featureReduction == null ? null : featureReduction.getInternal());
    } else {
      this.mFeatureReductionProperty.set(featureReduction);
    }
  }

  /**
   * Converted once; onDoneLoadingInternal calls this so the table is cached as soon as loading
   * ends.
   */
  public FeatureTable getFeatureTable() {
    if (this.mFeatureTable == null) {
      this.mFeatureTable = CoreTypeConverterUtil
          .convertToPublic(this.mCoreFeatureLayer.getFeatureTable());
    }
    return this.mFeatureTable;
  }

  public Renderer getRenderer() {
    if (this.mRenderer == null) {
      this.mRenderer = CoreTypeConverterUtil.convertToPublic(
          this.mCoreFeatureLayer.getRenderer());
    }
    return this.mRenderer;
  }

  /**
   * Rejects null; resetRenderer is the way to return to the default. The native write comes first,
   * so the cache is updated only if that call returns.
   */
  public void setRenderer(Renderer renderer) {
    if (renderer == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null",
          new Object[] { "renderer" }));
    }
    this.mCoreFeatureLayer.setRenderer(renderer.getInternal());
    this.mRenderer = renderer;
  }

  /**
   * Each call starts a new native task; convertElement turns the native result into the public
   * FeatureQueryResult.
   */
  public ListenableFuture<FeatureQueryResult> getSelectedFeaturesAsync() {
    return new CoreTaskListenableFuture<FeatureQueryResult>(
        this.mCoreFeatureLayer.getSelectedFeatures()) {

      @Override
      protected FeatureQueryResult convertElement(CoreElement element) {
        return FeatureQueryResult.createFromInternal(
            element.getValueAsFeatureQueryResult());
      }
    };
  }

  public void clearSelection() {
    this.mCoreFeatureLayer.clearSelection();
  }

  public void resetFeaturesVisible() {
    this.mCoreFeatureLayer.resetFeaturesVisible();
  }

  /**
   * Clearing the cache makes the next getRenderer convert whatever renderer the native layer now
   * uses.
   */
  public void resetRenderer() {
    this.mCoreFeatureLayer.resetRenderer();
    this.mRenderer = null;
  }

  public void selectFeature(Feature feature) {
    if (feature == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null",
          new Object[] { "feature" }));
    }
    this.mCoreFeatureLayer.selectFeature(feature.getInternal());
  }

  public void selectFeatures(Iterable<Feature> features) {
    if (features == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null",
          new Object[] { "features" }));
    }
    // The features are converted into a native collection before the call.
    this.mCoreFeatureLayer.selectFeatures(CoreCollectionTypeConverterUtil
        .convertToInternal(features, Feature.class));
  }

  /**
   * Both arguments are checked before the native query starts, and selectionMode is mapped to its
   * native value.
   */
  public ListenableFuture<FeatureQueryResult> selectFeaturesAsync(QueryParameters query,
      SelectionMode selectionMode) {
    if (query == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null",
          new Object[] { "query" }));
    }
    if (selectionMode == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null",
          new Object[] { "selectionMode" }));
    }
    return new CoreTaskListenableFuture<FeatureQueryResult>(
        this.mCoreFeatureLayer.selectFeaturesWithQuery(query.getInternal(),
            CoreTypeConverterUtil.convertToInternal(selectionMode))) {

      @Override
      protected FeatureQueryResult convertElement(CoreElement element) {
        return FeatureQueryResult.createFromInternal(
            element.getValueAsFeatureQueryResult());
      }
    };
  }

  public void setFeatureVisible(Feature feature, boolean visible) {
    if (feature == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null",
          new Object[] { "feature" }));
    }
    this.mCoreFeatureLayer.setFeatureVisible(feature.getInternal(), visible);
  }

  public void setFeaturesVisible(Iterable<Feature> features, boolean visible) {
    if (features == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null",
          new Object[] { "features" }));
    }
    this.mCoreFeatureLayer.setFeaturesVisible(
        CoreCollectionTypeConverterUtil.convertToInternal(features, Feature.class),
        visible);
  }

  public void unselectFeature(Feature feature) {
    if (feature == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null",
          new Object[] { "feature" }));
    }
    this.mCoreFeatureLayer.unselectFeature(feature.getInternal());
  }

  public void unselectFeatures(Iterable<Feature> features) {
    if (features == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null",
          new Object[] { "features" }));
    }
    this.mCoreFeatureLayer.unselectFeatures(CoreCollectionTypeConverterUtil.convertToInternal(
        features, Feature.class));
  }

  /**
   * Converted on each call rather than cached, as is getTilingMode.
   */
  public RenderingMode getRenderingMode() {
    return CoreTypeConverterUtil.convertToPublic(
        this.mCoreFeatureLayer.getRenderingMode());
  }

  public void setRenderingMode(RenderingMode renderingMode) {
    Check.throwIfNull(renderingMode, "renderingMode");
    this.mCoreFeatureLayer.setRenderingMode(CoreTypeConverterUtil.convertToInternal(renderingMode));
  }

  /**
   * Wrapped once and reused for later calls.
   */
  public LayerSceneProperties getSceneProperties() {
    if (this.mLayerSceneProperties == null) {
      this.mLayerSceneProperties = LayerSceneProperties.createFromInternal(this.mCoreFeatureLayer
          .getSceneProperties());
    }
    return this.mLayerSceneProperties;
  }

  public FeatureTilingMode getTilingMode() {
    return CoreTypeConverterUtil.convertToPublic(
        this.mCoreFeatureLayer.getTilingMode());
  }

  public void setTilingMode(FeatureTilingMode tilingMode) {
    Check.throwIfNull(tilingMode, "tilingMode");
    this.mCoreFeatureLayer.setTilingMode(CoreTypeConverterUtil.convertToInternal(tilingMode));
  }

  @Override
  public TimeExtent getFullTimeExtent() {
    return this.mTimeAwareImpl.getFullTimeExtent();
  }

  @Override
  public TimeValue getTimeInterval() {
    return this.mTimeAwareImpl.getTimeInterval();
  }

  @Override
  public TimeValue getTimeOffset() {
    return this.mTimeAwareImpl.getTimeOffset();
  }

  @Override
  public boolean isTimeFilteringEnabled() {
    return this.mTimeAwareImpl.isTimeFilteringEnabled();
  }

  @Override
  public void setIsTimeFilteringEnabled(boolean enabled) {
    this.mTimeAwareImpl.setIsTimeFilteringEnabled(enabled);
  }

  @Override
  public boolean isTimeFilteringSupported() {
    return this.mTimeAwareImpl.isTimeFilteringSupported();
  }

  @Override
  public void setTimeOffset(TimeValue timeOffset) {
    this.mTimeAwareImpl.setTimeOffset(timeOffset);
  }

  @Override
  public void addFullTimeExtentChangedListener(FullTimeExtentChangedListener listener) {
    this.mTimeAwareImpl.addFullTimeExtentChangedListener(listener);
  }

  @Override
  public boolean removeFullTimeExtentChangedListener(FullTimeExtentChangedListener listener) {
    return this.mTimeAwareImpl.removeFullTimeExtentChangedListener(listener);
  }

  /**
   * Cached after the first read; setFloorDefinition replaces the cache and passes null through to
   * clear the native value.
   */
  @Override
  public LayerFloorDefinition getFloorDefinition() {
    if (this.mFloorDefinition == null) {
      this.mFloorDefinition = LayerFloorDefinition.createFromInternal(this.mCoreFeatureLayer
          .getFloorDefinition());
    }
    return this.mFloorDefinition;
  }

  @Override
  public void setFloorDefinition(LayerFloorDefinition floorDefinition) {
    this.mFloorDefinition = floorDefinition;
    if (floorDefinition == null) {
      this.mCoreFeatureLayer.setFloorDefinition(null);
    } else {
      this.mCoreFeatureLayer.setFloorDefinition(floorDefinition.getInternal());
    }
  }

  /**
   * Built once and read-only to callers; getUnsupportedJson follows the same pattern.
   */
  public Map<String, Object> getUnknownJson() {
    if (this.mUnknownJson == null) {
      this.mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl(this.mCoreFeatureLayer
          .getUnknownJSON()));
    }
    return this.mUnknownJson;
  }

  public Map<String, Object> getUnsupportedJson() {
    if (this.mUnsupportedJson == null) {
      this.mUnsupportedJson = Collections.unmodifiableMap(new DictionaryImpl(this.mCoreFeatureLayer
          .getUnsupportedJSON()));
    }
    return this.mUnsupportedJson;
  }

  /**
   * Runs after the base class has finished its load handling, so the feature table is cached once
   * the layer is loaded.
   */
  @Override
  protected void onDoneLoadingInternal() {
    super.onDoneLoadingInternal();

    getFeatureTable();
  }

  /**
   * A null native layer gives null; otherwise the cache returns the existing wrapper or builds one
   * through WRAPPER_CALLBACK.
   */
  public static FeatureLayer createFromInternal(CoreFeatureLayer coreFeatureLayer) {
    if (coreFeatureLayer != null) {
      return WRAPPER_CACHE.getWrapper(coreFeatureLayer);
    }
    return null;
  }

  /**
   * Sends the native request to the request handler with a resource built only from the request
   * URI.
   */
  @Override
  protected void onRequestRequired(CoreRequest request) {
    this.mRequestHandler.executeRequestAsync(request, new UnknownRemoteResource(request
        .getURI(), null, null));
  }

  /**
   * Mapped to native values in setRenderingMode and from them in getRenderingMode.
   */
  public static enum RenderingMode {

    AUTOMATIC, STATIC, DYNAMIC;
  }

  /**
   * Mapped to a native value in selectFeaturesAsync.
   */
  public static enum SelectionMode {

    ADD, NEW, SUBTRACT;
  }
}
