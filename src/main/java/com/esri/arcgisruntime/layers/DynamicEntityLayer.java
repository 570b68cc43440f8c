package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.LabelDefinition;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupSource;
import com.esri.arcgisruntime.mapping.view.LayerSceneProperties;
import com.esri.arcgisruntime.realtime.DynamicEntity;
import com.esri.arcgisruntime.realtime.DynamicEntityDataSource;
import com.esri.arcgisruntime.realtime.DynamicEntityObservation;
import com.esri.arcgisruntime.symbology.Renderer;

import java.util.List;
import java.util.Objects;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;

/**
 * A layer that displays the dynamic entities of a dynamic entity data source.
 */
public final class DynamicEntityLayer extends Layer implements PopupSource {

  /**
   * Several values below are kept in two forms: a plain field used until the matching JavaFX
   * property is first requested, and the property afterwards. Once a property exists, its value is
   * the one returned by the getter and the plain field is no longer read.
   */
  final CoreDynamicEntityLayer mCoreDynamicEntityLayer;
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreDynamicEntityLayer, DynamicEntityLayer>
      WRAPPER_CALLBACK = (CoreDynamicEntityLayer wrappedInstance) -> new DynamicEntityLayer(wrappedInstance, null,
          false);
  private static final WeakRefWrapperCache<CoreDynamicEntityLayer, DynamicEntityLayer> WRAPPER_CACHE = new WeakRefWrapperCache<>(
      WRAPPER_CALLBACK);
  private ReadOnlyObjectWrapper<DynamicEntityDataSource> mDataSourceProperty;
  private DynamicEntityDataSource mDataSource;
  private List<LabelDefinition> mLabelDefinitions;
  private BooleanProperty mLabelsEnabledProperty;
  private ObjectProperty<Renderer> mRendererProperty;
  private Renderer mRenderer;
  private ReadOnlyObjectWrapper<LayerSceneProperties> mScenePropertiesProperty;
  private LayerSceneProperties mSceneProperties;
  private ReadOnlyObjectWrapper<TrackDisplayProperties> mTrackDisplayPropertiesProperty;
  private TrackDisplayProperties mTrackDisplayProperties;
  private PopupDefinition mPopupDefinition;

  /**
   * Creates a new DynamicEntityLayer instance with a reference to the internal native
   * {@link CoreDynamicEntityLayer}.
   * @param coreDynamicEntityLayer The layer's wrapped {@link CoreDynamicEntityLayer}.
   * @param dataSource The layer's data source, or null to take it from the wrapped layer.
   * @param registerInCache If true, the instance is added to {@link DynamicEntityLayer#WRAPPER_CACHE} during
   * construction; otherwise it's assumed to be registered already.
   */
  private DynamicEntityLayer(CoreDynamicEntityLayer coreDynamicEntityLayer, DynamicEntityDataSource dataSource,
      boolean registerInCache) {
    // The core layer goes to Layer first so that shared layer state is set up before the fields of
    // this class are assigned.
    super(coreDynamicEntityLayer);
    mCoreDynamicEntityLayer = coreDynamicEntityLayer;
    mDataSource = dataSource;
    // A data source that the caller supplied is kept as it is; only a wrapper rebuilt from the
    // core has to convert the core's data source to its public form.
    if (mDataSource == null) {
      mDataSource = CoreTypeConverterUtil.convertToPublic(coreDynamicEntityLayer.getDataSource());
    }

    if (registerInCache) {
      WRAPPER_CACHE.addWrapper(this, coreDynamicEntityLayer);
    }
  }

  /**
   * Constructs a DynamicEntityLayer from a {@linkplain DynamicEntityDataSource dynamic entity data source}.
   *
   * @param dataSource a {@linkplain DynamicEntityDataSource dynamic entity data source}
   */
  public DynamicEntityLayer(DynamicEntityDataSource dataSource) {
    // createCore rejects a null dataSource before any core layer is built or any cache entry is
    // added.
    this(createCore(dataSource), dataSource, true);
  }

  /**
   * Creates a new instance of a Core DynamicEntityLayer from the given dynamic entity data source.
   *
   * @param dataSource A DynamicEntityDataSource instance
   * @return A new instance of a Core DynamicEntityLayer
   */
  private static CoreDynamicEntityLayer createCore(DynamicEntityDataSource dataSource) {
    Objects.requireNonNull(dataSource, Check.nullMessage("dataSource"));

    return new CoreDynamicEntityLayer(dataSource.getInternal());
  }

  /**
   * A read-only property that contains the dynamic entity data source for this dynamic entity layer.
   */
  public final ReadOnlyObjectProperty<DynamicEntityDataSource> dataSourceProperty() {
    if (mDataSourceProperty == null) {
      // The property is seeded from getDataSource while it is still null, so it starts with the
      // cached or converted value; after this, getDataSource reads from the property.
      mDataSourceProperty = new ReadOnlyObjectWrapper<>(getDataSource());
    }
    return mDataSourceProperty.getReadOnlyProperty();
  }

  /**
   * Gets the data source for this DynamicEntityLayer.
   *
   * @return The DynamicEntityDataSource
   */
  public final DynamicEntityDataSource getDataSource() {
    if (mDataSourceProperty == null) {
      if (mDataSource == null) {
        mDataSource = CoreTypeConverterUtil.convertToPublic(mCoreDynamicEntityLayer.getDataSource());
      }
      return mDataSource;
    }
    return mDataSourceProperty.get();
  }

  /**
   * Gets a list of the label definitions used for this layer.
   *
   * @return the layer's label definitions
   */
  public final List<LabelDefinition> getLabelDefinitions() {
    if (mLabelDefinitions == null) {
      // Built once over the core list and reused, so later calls return the same list object and
      // changes made through it reach the core layer.
      mLabelDefinitions = new ListImpl<>(mCoreDynamicEntityLayer.getLabelDefinitions());
    }
    return mLabelDefinitions;
  }

  /**
   * Property for whether labels are enabled on this layer.
   *
   * @return the labels enabled property
   */
  public final BooleanProperty labelsEnabledProperty() {
    if (mLabelsEnabledProperty == null) {
      // The initial value is read before the property is assigned, so isLabelsEnabled still asks
      // the core layer here.
      mLabelsEnabledProperty = new SimpleBooleanProperty(isLabelsEnabled()) {
        // Every change made through the property, including binding, is pushed on to the core
        // layer; invalidated fires only when the value actually changes.
        @Override protected void invalidated() {
          super.invalidated();
          boolean labelsEnabled = get();
          mCoreDynamicEntityLayer.setLabelsEnabled(labelsEnabled);
        }
      };
    }
    return mLabelsEnabledProperty;
  }

  /**
   * Checks if labels are enabled on this layer.
   *
   * @return true if labels on, false if labels off
   */
  public final boolean isLabelsEnabled() {
    if (mLabelsEnabledProperty == null) {
      return mCoreDynamicEntityLayer.getLabelsEnabled();
    }
    return mLabelsEnabledProperty.get();
  }

  /**
   * Sets whether labels are enabled on this layer.
   *
   * @param labelsEnabled true if labels on, false if labels off
   */
  public final void setLabelsEnabled(boolean labelsEnabled) {
    // Before the property exists, the core layer is written to directly; afterwards the property
    // is set instead, so that listeners are told and the core is updated through invalidated.
    if (mLabelsEnabledProperty == null) {
      mCoreDynamicEntityLayer.setLabelsEnabled(labelsEnabled);
    }
    else {
      mLabelsEnabledProperty.set(labelsEnabled);
    }
  }

  /**
   * A property that determines the symbology of all the entities in the dynamic entity layer.
   */
  public final ObjectProperty<Renderer> rendererProperty() {
    if (mRendererProperty == null) {
      // Seeded from getRenderer before the field is assigned, so the current renderer carries over
      // into the property.
      mRendererProperty = new SimpleObjectProperty<Renderer>(getRenderer()) {
        @Override protected void invalidated() {
          super.invalidated();
          final Renderer renderer = get();
          // Null clears the renderer on the core layer; other values pass their internal core
          // object.
          mCoreDynamicEntityLayer.setRenderer(renderer == null ? null : renderer.getInternal());
        }
      };
    }
    return mRendererProperty;
  }

  /**
   * Gets a Renderer for this DynamicEntityLayer.
   *
   * @return the Renderer
   */
  public final Renderer getRenderer() {
    if (mRendererProperty == null) {
      if (mRenderer == null) {
        mRenderer = CoreTypeConverterUtil.convertToPublic(mCoreDynamicEntityLayer.getRenderer());
      }
      return mRenderer;
    }
    return mRendererProperty.get();
  }

  /**
   * Sets a Renderer to use symbology for all entities in this dynamic entity layer.
   *
   * @param renderer the renderer for the dynamic entity layer
   */
  public final void setRenderer(Renderer renderer) {
    if (mRendererProperty == null) {
      // The plain field is cached alongside the core layer so that getRenderer returns this same
      // instance rather than a fresh conversion.
      mRenderer = renderer;
      mCoreDynamicEntityLayer.setRenderer(renderer == null ? null : renderer.getInternal());
    }
    else {
      mRendererProperty.set(renderer);
    }
  }

  /**
   * A read-only property containing the scene properties for this DynamicEntityLayer.
   */
  public final ReadOnlyObjectProperty<LayerSceneProperties> scenePropertiesProperty() {
    if (mScenePropertiesProperty == null) {
      mScenePropertiesProperty = new ReadOnlyObjectWrapper<>(getSceneProperties());
    }
    return mScenePropertiesProperty.getReadOnlyProperty();
  }

  /**
   * Returns the scene properties of this layer.
   *
   * @return the scene properties of the layer
   */
  public final LayerSceneProperties getSceneProperties() {
    if (mScenePropertiesProperty == null) {
      if (mSceneProperties == null) {
        // Converted once and cached; the property later wraps this same instance. The property is
        // read-only, so it never receives a different object.
        mSceneProperties = LayerSceneProperties
            .createFromInternal(mCoreDynamicEntityLayer.getSceneProperties());
      }
      return mSceneProperties;
    }
    return mScenePropertiesProperty.get();
  }

  /**
   * A read-only property containing the track display properties of this layer.
   *
   * @return the track display properties property of the layer
   */
  public final ReadOnlyObjectProperty<TrackDisplayProperties> trackDisplayPropertiesProperty() {
    if (mTrackDisplayPropertiesProperty == null) {
      mTrackDisplayPropertiesProperty = new ReadOnlyObjectWrapper<>(getTrackDisplayProperties());
    }
    return mTrackDisplayPropertiesProperty.getReadOnlyProperty();
  }

  /**
   * Gets the trackDisplayProperties for this DynamicEntityLayer.
   *
   * @return the TrackDisplayProperties
   */
  public final TrackDisplayProperties getTrackDisplayProperties() {
    if (mTrackDisplayPropertiesProperty == null) {
      if (mTrackDisplayProperties == null) {
        // As with scene properties, converted once from the core layer and then shared by the
        // getter and the read-only property.
        mTrackDisplayProperties = TrackDisplayProperties.createFromInternal(
            mCoreDynamicEntityLayer.getTrackDisplayProperties());
      }
      return mTrackDisplayProperties;
    }
    return mTrackDisplayPropertiesProperty.get();
  }

  @Override
  protected final void onRequestRequired(CoreRequest request) {
    // Core requests from this layer are run asynchronously through the shared request handler,
    // with an UnknownRemoteResource built from the request URI.
    mRequestHandler.executeRequestAsync(request, new UnknownRemoteResource(request.getURI(), null, null));
  }

  @Override
  public final CoreDynamicEntityLayer getInternal() {
    return mCoreDynamicEntityLayer;
  }

  /**
   * Clears any selected dynamic entities and their observations.
   */
  public final void clearSelection() {
    mCoreDynamicEntityLayer.clearSelection();
  }

  /**
   * Returns the currently selected dynamic entities.
   *
   * @return a DynamicEntity collection
   */
  public final List<DynamicEntity> selectedDynamicEntities() {
    // A new unmodifiable list is built from the core's current selection on every call, so it is a
    // snapshot rather than a live view.
    return UnmodifiableListImpl.createFromInternal(mCoreDynamicEntityLayer.getSelectedDynamicEntities());
  }

  /**
   * Returns the currently selected dynamic entity observations.
   *
   * @return a DynamicEntityObservation collection
   */
  public final List<DynamicEntityObservation> selectedDynamicEntityObservations() {
    return UnmodifiableListImpl.createFromInternal(mCoreDynamicEntityLayer.getSelectedDynamicEntityObservations());
  }

  /**
   * Selects dynamic entities.
   *
   * @param iterable the iterable of dynamic entities
   */
  public final void selectDynamicEntities(Iterable<DynamicEntity> iterable) {
    // The iterable itself must not be null; its elements are converted to core objects before the
    // core layer is called.
    Objects.requireNonNull(iterable, Check.nullMessage("dynamicEntities"));
    mCoreDynamicEntityLayer
        .selectDynamicEntities(CoreCollectionTypeConverterUtil.convertToInternal(iterable, DynamicEntity.class));
  }

  /**
   * Selects a dynamic entity.
   *
   * @param dynamicEntity the dynamic entity to select
   */
  public final void selectDynamicEntity(DynamicEntity dynamicEntity) {
    Objects.requireNonNull(dynamicEntity, Check.nullMessage("dynamicEntity"));
    mCoreDynamicEntityLayer.selectDynamicEntity(dynamicEntity.getInternal());
  }

  /**
   * Selects a dynamic entity observation.
   *
   * @param dynamicEntityObservation the dynamic entity observation to select
   */
  public final void selectDynamicEntityObservation(DynamicEntityObservation dynamicEntityObservation) {
    Objects.requireNonNull(dynamicEntityObservation, Check.nullMessage("dynamicEntityObservation"));
    mCoreDynamicEntityLayer.selectDynamicEntityObservation(dynamicEntityObservation.getInternal());
  }

  /**
   * Selects dynamic entity observations.
   *
   * @param iterable the iterable of dynamic entity observations
   */
  public final void selectDynamicEntityObservations(Iterable<DynamicEntityObservation> iterable) {
    Objects.requireNonNull(iterable, Check.nullMessage("dynamicEntityObservations"));
    mCoreDynamicEntityLayer.selectDynamicEntityObservations(CoreCollectionTypeConverterUtil
        .convertToInternal(iterable, DynamicEntityObservation.class));
  }

  /**
   * Unselects dynamic entities.
   *
   * @param iterable the iterable of dynamic entities
   */
  public final void unselectDynamicEntities(Iterable<DynamicEntity> iterable) {
    Objects.requireNonNull(iterable, Check.nullMessage("dynamicEntities"));
    mCoreDynamicEntityLayer
        .unselectDynamicEntities(CoreCollectionTypeConverterUtil.convertToInternal(iterable, DynamicEntity.class));
  }

  /**
   * Unselects a dynamic entity.
   *
   * @param dynamicEntity the dynamic entity to unselect
   */
  public final void unselectDynamicEntity(DynamicEntity dynamicEntity) {
    Objects.requireNonNull(dynamicEntity, Check.nullMessage("dynamicEntity"));
    mCoreDynamicEntityLayer.unselectDynamicEntity(dynamicEntity.getInternal());
  }

  /**
   * Unselects a dynamic entity observation.
   *
   * @param dynamicEntityObservation the dynamic entity observation to unselect
   */
  public final void unselectDynamicEntityObservation(DynamicEntityObservation dynamicEntityObservation) {
    Objects.requireNonNull(dynamicEntityObservation, Check.nullMessage("dynamicEntityObservation"));
    mCoreDynamicEntityLayer.unselectDynamicEntityObservation(dynamicEntityObservation.getInternal());
  }

  /**
   * Unselects dynamic entity observations.
   *
   * @param iterable the iterable of dynamic entity observations
   */
  public final void unselectDynamicEntityObservations(Iterable<DynamicEntityObservation> iterable) {
    Objects.requireNonNull(iterable, Check.nullMessage("dynamicEntityObservations"));
    mCoreDynamicEntityLayer.unselectDynamicEntityObservations(CoreCollectionTypeConverterUtil
        .convertToInternal(iterable, DynamicEntityObservation.class));
  }

  /**
   * Checks if pop-ups are enabled for this DynamicEntityLayer.
   * 
   * @return whether pop-ups are enabled
   */
  @Override
  public final boolean isPopupEnabled() {
    return mCoreDynamicEntityLayer.getIsPopupEnabled();
  }

  /**
   * Sets whether pop-ups are enabled for this DynamicEntityLayer.
   * 
   * @param popupEnabled true if pop-up is enabled
   */
  @Override
  public final void setPopupEnabled(boolean popupEnabled) {
    mCoreDynamicEntityLayer.setIsPopupEnabled(popupEnabled);
  }

  /**
   * Gets the Popup definition for this DynamicEntityLayer
   * 
   * @return popupDefinition the PopupDefinition
   */
  @Override
  public final PopupDefinition getPopupDefinition() {
    if (mPopupDefinition == null) {
      // Cached after the first read; setPopupDefinition replaces this cache, so the getter returns
      // the instance last set, including null.
      mPopupDefinition = PopupDefinition.createFromInternal(mCoreDynamicEntityLayer.getPopupDefinition());
    }
    return mPopupDefinition;
  }

  /**
   * Sets a Popup definition for this DynamicEntityLayer
   * 
   * @param popupDefinition The PopupDefinition
   */
  @Override
  public final void setPopupDefinition(PopupDefinition popupDefinition) {
    mPopupDefinition = popupDefinition;
    // Null clears the popup definition on the core layer as well as the cached field.
    mCoreDynamicEntityLayer.setPopupDefinition(popupDefinition == null ? null : popupDefinition.getInternal());
  }

  /**
   * Returns the wrapper already cached for this core layer when one is still reachable, otherwise
   * one built through WRAPPER_CALLBACK; null in gives null out.
   */
  public static DynamicEntityLayer createFromInternal(CoreDynamicEntityLayer coreDynamicEntityLayer) {
    if (coreDynamicEntityLayer == null) {
      return null;
    }
    else {
      return DynamicEntityLayer.WRAPPER_CACHE.getWrapper(coreDynamicEntityLayer);
    }
  }
}
