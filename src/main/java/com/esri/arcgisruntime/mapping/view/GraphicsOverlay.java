package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.LabelDefinition;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreGraphicsOverlay;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.ListImplWithObserver;
import com.esri.arcgisruntime.internal.util.ListenableListImpl;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupSource;
import com.esri.arcgisruntime.mapping.reduction.FeatureReduction;
import com.esri.arcgisruntime.symbology.Renderer;
import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javafx.beans.InvalidationListener;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.ListChangeListener;

/**
 * A GraphicsOverlay is similar to and works in conjunction with a layer within a Map. However, it is important to note
 * that a GraphicsOverlay is not a layer. It is more bare bones than a layer and cannot have a layer's responsibility of
 * creating a Graphic object, so a GraphicsOverlay is produced to contain Graphics. A GraphicsOverlay can be
 * added to a MapView or a SceneView. GraphicsOverlays should have Graphics added to them so that they are able
 * to be drawn correctly in a MapView or SceneView. GraphicsOverlays can be added to a MapView or SceneView via
 * getGraphicsOverlays().add(GraphicsOverlay graphicsOverlay);
 * <p>Graphics and their GraphicsOverlays can either be simultaneously added and removed or specifically added and
 * removed by both Graphics and GraphicsOverlays. E.g.
 * <p>This will add a Graphic to a new GraphicsOverlay, the GraphicsOverlay will then need to be added to either a
 * MapView or SceneView to be viewed. <pre style="background:#fff;padding:6px;border-radius:4px;border:1px solid #dfe2e5;" ><code>
 *
 * GraphicsOverlay graphicsOverlay = new GraphicsOverlay();
 * Graphic graphic = new Graphic();
 * graphicsOverlay.getGraphics().add(graphic);
 * mapView.getGraphicsOverlays().add(graphicsOverlay);
 *
 * </code></pre>
 */
public final class GraphicsOverlay implements PopupSource {

  private final GraphicList mGraphics;
  final CoreGraphicsOverlay mCoreGraphicsOverlay;
  private Renderer mRenderer;
  private PopupDefinition mPopupDefinition;
  private FeatureReduction mFeatureReduction;
  private ObjectProperty<FeatureReduction> mFeatureReductionProperty;

  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreGraphicsOverlay, GraphicsOverlay> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreGraphicsOverlay, GraphicsOverlay>() {
    @Override public GraphicsOverlay wrap(final CoreGraphicsOverlay aCoreObject) {
      // Called by WRAPPER_CACHE when no live wrapper exists for a core object, so caching is off
      // here to avoid registering the same wrapper twice.
      return new GraphicsOverlay(aCoreObject, false);
    }
  };

  /**
   * Maps each core overlay to at most one live Java wrapper, so createFromInternal returns the
   * same GraphicsOverlay for the same core object while that wrapper is still reachable.
   */
  private static final WeakRefWrapperCache<CoreGraphicsOverlay, GraphicsOverlay> WRAPPER_CACHE = new WeakRefWrapperCache<>(
      WRAPPER_CALLBACK);

  /**
   * Defines the drawing modes available for a GraphicsOverlay.
   */
  public enum RenderingMode {
    /**
     * The GraphicsOverlay is dynamically rendered. The GraphicsOverlay may be updated when the Graphic objects change
     * or the view changes.
     */
    DYNAMIC,

    /**
     * The GraphicsOverlay is prepared for rendering and doesn't update unless the Graphic objects change.
     */
    STATIC
  }

  /**
   * Construct a graphics overlay with the specified internal GraphicsOverlay and initialise list of graphics.
   *
   * @param aCoreObject internal graphics overlay
   * @param doWrapperCaching to create or not create a cached wrapper class.
   **/
  GraphicsOverlay(CoreGraphicsOverlay aCoreObject, final boolean doWrapperCaching) {
    mCoreGraphicsOverlay = aCoreObject;
    // The list wraps the core graphics vector, so it must be created after mCoreGraphicsOverlay is
    // assigned; its constructor also points every graphic already in the core vector back at this
    // overlay.
    mGraphics = new GraphicList(this, mCoreGraphicsOverlay.getGraphics());
    // Only overlays built on a fresh core object register themselves here; wrappers created
    // through WRAPPER_CALLBACK pass false because the cache is already creating and recording
    // them.
    if (doWrapperCaching) {
      WRAPPER_CACHE.addWrapper(this, aCoreObject);
    }
  }

  /**
   * Construct a GraphicsOverlay with DYNAMIC rendering mode. By default the overlay is visible, the layer opacity is
   * opaque and there are no scale limits for the graphics overlay unless specified.
   */
  public GraphicsOverlay() {
    this(RenderingMode.DYNAMIC);
  }

  /**
   * Construct a graphics overlay with the specified rendering mode. By default the overlay is visible, the
   * layer opacity is opaque and there are no scale limits for the graphics overlay.
   *
   * @param renderingMode which determines if the graphic will be rendered dynamically or statically
   */
  public GraphicsOverlay(final RenderingMode renderingMode) {
    // Rendering mode is applied after construction, so a null mode throws from setRenderingMode
    // only after the core overlay and wrapper cache entry already exist.
    this(new CoreGraphicsOverlay(), true);
    setRenderingMode(renderingMode);
  }

  /**
   * {@inheritDoc }
   */
  @Override public final PopupDefinition getPopupDefinition() {
    // Wrapped lazily and cached; setPopupDefinition keeps this cache in step, so later reads
    // return the instance the caller set rather than a new wrapper.
    if(mPopupDefinition==null) {
      mPopupDefinition = PopupDefinition.createFromInternal(mCoreGraphicsOverlay.getPopupDefinition());
    }
    return mPopupDefinition;
  }

  /**
   * {@inheritDoc }
   */
  @Override public final void setPopupDefinition(PopupDefinition popupDefinition) {
    // The core side is updated first; if it throws, the cached definition stays as it was.
    mCoreGraphicsOverlay.setPopupDefinition(popupDefinition == null ? null : popupDefinition.getInternal());
    mPopupDefinition = popupDefinition;
  }
  /**
   * {@inheritDoc }
   */
  @Override public final boolean isPopupEnabled(){
    return mCoreGraphicsOverlay.getIsPopupEnabled();
  }
  /**
   * {@inheritDoc }
   */
  @Override public final void setPopupEnabled(boolean popupEnabled) {
    mCoreGraphicsOverlay.setIsPopupEnabled(popupEnabled);
  }
  /**
   * Gets the rendering mode for the graphics overlay.
   *
   * @return RenderingMode
   */
  public final RenderingMode getRenderingMode() {
    return CoreTypeConverterUtil.convertToPublic(mCoreGraphicsOverlay.getRenderingMode());
  }

  /**
   * Sets the rendering mode for the graphics overlay. Default value is RenderingMode.DYNAMIC.
   * <p>A GraphicsOverlay can be rendered with either dynamic or static rendering mode.
   *
   * @param renderingMode the rendering mode to use
   */
  private void setRenderingMode(final RenderingMode renderingMode) {
    Check.throwIfNull(renderingMode, "renderingMode");

    mCoreGraphicsOverlay.setRenderingMode(CoreTypeConverterUtil.convertToInternal(renderingMode));
  }

  /**
   * Whether or not the GraphicsOverlay should be visible. Default value is true.
   *
   * @return is visible if true, isn't visible otherwise
   */
  public final boolean isVisible() {
    return mCoreGraphicsOverlay.getIsVisible();
  }

  /**
   * Sets whether or not the GraphicsOverlay should be visible.
   *
   * @param visible whether the graphics overlay should be visible. True by default
   */
  public final void setVisible(final boolean visible) {
    mCoreGraphicsOverlay.setIsVisible(visible);
  }

  /**
   * Gets the opacity for the graphics overlay. Default value is 1.0. The opacity is specified as a scale of 0.0 to
   * 1.0 where 1.0 shows the graphics overlay pixels as fully opaque, and 0.0 makes the overlay pixels fully
   * transparent.
   *
   * @return opacity
   */
  public final float getOpacity() {
    return mCoreGraphicsOverlay.getOpacity();
  }

  /**
   * Sets the opacity of the graphics overlay. Default value is 1.0.
   * <p>This opacity is specified as a scale from 0 to 1 where 1 shows the graphics overlay pixels as fully
   * opaque and 0 makes the overlay pixels fully transparent.</p>
   *
   * @param opacity to set
   * @throws IllegalArgumentException if argument is less than 0.0 or more than 1.0
   */
  public final void setOpacity(final float opacity) {
    // Bounds are inclusive, so 0.0 and 1.0 are accepted while, for example, -0.01 or 1.01 throw
    // before the core overlay is touched.
    if (opacity < 0.0 || opacity > 1.0) {
      throw new IllegalArgumentException(String.format("Parameter %s is out of range", "opacity"));
    }
    mCoreGraphicsOverlay.setOpacity(opacity);
  }

  /**
   * Gets the min scale.
   *
   * @return min scale
   */
  public final double getMinScale() {
    return mCoreGraphicsOverlay.getMinScale();
  }

  /**
   * Sets the min scale. Default value is 0. Setting the value to 0 means there is no minimum scale. minScale defines
   * the beginning (the most zoomed out point) of the range of scales at which this layer will be visible in a
   * MapView or SceneView. A map or scene can only be configured with one visible scale range at a time, this value
   * will apply to the minScale of the currently visible map or scene. It is ignored if minScale is greater than
   * maxScale, meaning no value will be set in this case.
   *
   * @param minScale to set
   */
  public final void setMinScale(final double minScale) {
    mCoreGraphicsOverlay.setMinScale(minScale);
  }

  /**
   * Gets the max scale.
   *
   * @return the max scale
   */
  public final double getMaxScale() {
    return mCoreGraphicsOverlay.getMaxScale();
  }

  /**
   * Sets the maximum scale. Default value is 0. Setting the value to 0 means there is no maximum scale. maxScale
   * defines the endpoint (the most zoomed in point) of the range of scales at which this layer will be visible in a
   * MapView or SceneView. A map or scene can only be configured with one visible scale range at a time, this value
   * will apply to the maxScale of the currently visible map or scene. It is ignored if maxScale is less than
   * minScale, meaning no value will be set in this case.
   *
   * @param maxScale the max scale
   */
  public final void setMaxScale(final double maxScale) {
    mCoreGraphicsOverlay.setMaxScale(maxScale);
  }

  /**
   * Gets the Renderer.
   *
   * @return renderer
   */
  public final Renderer getRenderer() {
    // Cached after the first read; setRenderer replaces the cache, so a renderer changed directly
    // on the core overlay would not be seen here.
    if (mRenderer == null) {
      mRenderer = CoreTypeConverterUtil.convertToPublic(mCoreGraphicsOverlay.getRenderer());
    }
    return mRenderer;
  }

  /**
   * Sets the GraphicsOverlay renderer. A Renderer may be used to define the appearance of all the Graphic objects in
   * this GraphicsOverlay.
   *
   * @param renderer renderer to set
   */
  public final void setRenderer(final Renderer renderer) {
    mRenderer = renderer;

    mCoreGraphicsOverlay.setRenderer(renderer != null ? renderer.getInternal() : null);
  }

  /**
   * Gets the graphics in the GraphicsOverlay as a ListenableList. Also allows listeners to be registered to changes.
   *
   * @return the graphics in the graphics overlay
   */
  public final ListenableList<Graphic> getGraphics() {
    return mGraphics;
  }

  /**
   * Gets the selected graphics in the GraphicsOverlay. The returned List is an unmodifiable snapshot, it will not be
   * updated as the selection changes. To modify the selection use selectGraphics, unselectGraphics or
   * clearSelection.
   *
   * @return selected graphics of the graphics overlay
   */
  public final List<Graphic> getSelectedGraphics() {
    // Built by walking the wrapper list and asking each graphic, so the result follows list order
    // and is a copy that later selection changes do not alter.
    List<Graphic> selected = new ArrayList<Graphic>();
    for (Graphic g : mGraphics) {
      if (g.isSelected()) {
        selected.add(g);
      }
    }

    return Collections.unmodifiableList(selected);
  }

  /**
   * This allows you to select batches of Graphic objects.
   *
   * @param graphics graphics to be selected
   */
  public final void selectGraphics(final Iterable<Graphic> graphics) {
    Check.throwIfNull(graphics, "graphics");
    // The graphics are converted to their core counterparts before the selection is changed on the
    // core overlay.
    mCoreGraphicsOverlay.selectGraphics(CoreCollectionTypeConverterUtil.convertToInternal(graphics, Graphic.class));
  }

  /**
   * This allows you to unselect batches of Graphic objects.
   *
   * @param graphics graphics to be unselected
   */
  public final void unselectGraphics(final Iterable<Graphic> graphics) {
    Check.throwIfNull(graphics, "graphics");
    mCoreGraphicsOverlay.unselectGraphics(CoreCollectionTypeConverterUtil.convertToInternal(graphics, Graphic.class));
  }

  /**
   * This clears the selection of every one of the graphics currently selected.
   */
  public final void clearSelection() {
    mCoreGraphicsOverlay.clearSelection();
  }

  /**
   * Gets the extent of all the graphics within the entirety of the GraphicsOverlay. Returns null if the extent is
   * not available.
   *
   * @return extent
   */
  public final Envelope getExtent() {
    // Stays null when the core call throws, so an overlay with no computable extent, such as an
    // empty one, yields null instead of an exception.
    Envelope envelope = null;
    try {
      envelope = CoreTypeConverterUtil.convertToPublic(mCoreGraphicsOverlay.getExtent());
    } catch (ArcGISRuntimeException e) {
      // no extent available, null is returned
    }
    return envelope;
  }

  /**
   * Returns the GraphicsOverlay's feature reduction property object.
   *
   * @return a FeatureReductionProperty
   */
  public final ObjectProperty<FeatureReduction> featureReductionProperty() {
    // Created on first request and seeded from the current value; from then on the property is the
    // only store and mFeatureReduction is no longer read or written.
    if (mFeatureReductionProperty == null) {
      mFeatureReductionProperty = new SimpleObjectProperty<FeatureReduction>(
          getFeatureReduction()) {
        // Each change of the property value is pushed to the core overlay, whether it comes from
        // setFeatureReduction or from a binding.
        @Override protected void invalidated() {
          super.invalidated();
          FeatureReduction featureReduction = get();
          mCoreGraphicsOverlay.setFeatureReduction(featureReduction == null ? null : featureReduction.getInternal());
        }
      };
    }
    return mFeatureReductionProperty;
  }

  /**
   * Gets the GraphicsOverlay's current feature reduction, it may be null if no Feature Reduction has been applied.
   *
   * @return the feature reduction, or null
   */

  public final FeatureReduction getFeatureReduction() {
    // Before the property exists the value is cached in mFeatureReduction; after that, reads go
    // through the property so both paths agree.
    if (mFeatureReductionProperty == null) {
      if (mFeatureReduction == null) {
        mFeatureReduction = CoreTypeConverterUtil.convertToPublic(mCoreGraphicsOverlay.getFeatureReduction());
      }
      return mFeatureReduction;
    }
    return mFeatureReductionProperty.get();
  }

  /**
   * Sets the GraphicsOverlay's feature reduction, this may be null for no feature reduction.
   *
   * @param featureReduction The FeatureReduction you want to apply to the GraphicsOverlay.
   */

  public final void setFeatureReduction(FeatureReduction featureReduction) {
    // Writing through the property when it exists keeps its listeners and bindings informed; its
    // invalidated hook updates the core overlay.
    if (mFeatureReductionProperty == null) {
      mFeatureReduction = featureReduction;
      mCoreGraphicsOverlay.setFeatureReduction(featureReduction == null ? null : featureReduction.getInternal());
    } else {
      mFeatureReductionProperty.set(featureReduction);
    }

  }

  /**
   * Gets the scene properties (for example, extrusion properties) of the GraphicsOverlay.
   *
   * @return LayerSceneProperties.
   */
  public final LayerSceneProperties getSceneProperties(){
    // Wrapped once and reused, so changes made on the returned object stay on the same instance
    // across calls.
    if(mLayerSceneProperties == null) {
      mLayerSceneProperties = LayerSceneProperties.createFromInternal(mCoreGraphicsOverlay.getSceneProperties());
    }
    return mLayerSceneProperties;
  }

  private LayerSceneProperties mLayerSceneProperties;

  /**
   * Returns whether labels will be displayed
   *
   * @return LabelsEnabled is true if labels will be displayed
   */
  public final boolean isLabelsEnabled(){
    return mCoreGraphicsOverlay.getLabelsEnabled();
  }

  /**
   * Set whether labels will be enabled
   *
   * @param labelsEnabled is a parameter version of LabelsEnabled
   */
  public final void setLabelsEnabled(boolean labelsEnabled){
    mCoreGraphicsOverlay.setLabelsEnabled(labelsEnabled);
  }

  /**
   * Gets a list of label definitions for labeling the graphics in the GraphicsOverlay.
   *
   * @return the label definitions
   */
  public final List<LabelDefinition> getLabelDefinitions(){
    if(mLabelDefinitions==null){
      // The list is backed by the core label definitions; every modification writes the whole list
      // back to the core overlay through onModified.
      mLabelDefinitions = new ListImplWithObserver<LabelDefinition>(mCoreGraphicsOverlay.getLabelDefinitions()) {
        @Override public void onModified() {
          mCoreGraphicsOverlay.setLabelDefinitions(mLabelDefinitions.getInternal());
        }
      };
    }
    return mLabelDefinitions;
  }

  ListImpl<LabelDefinition> mLabelDefinitions;

  /**
   * Returns whether symbols are scaled with the map/scene
   *
   * @return ScaleSymbols is true if symbols are scaled
   */
  public final boolean isScaleSymbols(){
    return mCoreGraphicsOverlay.getScaleSymbols();
  }

  /**
   * Sets whether symbols are scaled with the map/scene
   *
   * @param scaleSymbols is a parameter version of ScaleSymbols
   */
  public final void setScaleSymbols(boolean scaleSymbols){
    mCoreGraphicsOverlay.setScaleSymbols(scaleSymbols);
  }

  /**
   * Get the internal GraphicsOverlay.
   *
   * @return CoreGraphicsOverlay
   */
  public final CoreGraphicsOverlay getInternal() {
    return mCoreGraphicsOverlay;
  }

  /**
   * Creates a GraphicsOverlay from its ArcGIS Runtime core counterpart, or returns null if that is null.
   * <p><strong>FOR INTERNAL USE ONLY</strong><br>This method is not intended to be directly called by API users.</p>
   */
  public static GraphicsOverlay createFromInternal(final CoreGraphicsOverlay aCoreObject) {
    // A null core object gives null rather than a wrapper; otherwise the cache returns the
    // existing wrapper or makes one.
    return aCoreObject != null
        ? WRAPPER_CACHE.getWrapper(aCoreObject)
        : null;
  }

  /**
   * The GraphicList class is an implementation of List to allow the {@link Graphic} contained in the graphics overlay
   * to be accessed via the class's getGraphics() method, removing the need to
   * wrapper the internal Graphic when interacting with it.
   */
  final class GraphicList implements ListenableList<Graphic> {

    final GraphicsOverlay overlay;
    private final ListenableListImpl<Graphic> mListenableListImpl;

    GraphicList(GraphicsOverlay graphicsOverlay, CoreVector coreVector) {
      overlay = graphicsOverlay;
      // The listener keeps each graphic's owner in step with membership: added graphics point at
      // this overlay and removed ones are cleared to null.
      mListenableListImpl = new ListenableListImpl<>(this, coreVector,
          new ListChangedListener<Graphic>() {
            @Override public void listChanged(ListChangedEvent<Graphic> event) {
              switch (event.getAction()) {
              case ADDED:
                for (Graphic graphic : event.getItems()) {
                  graphic.setGraphicsOverlay(overlay);
                }
                break;
              case REMOVED:
                for (Graphic graphic : event.getItems()) {
                  graphic.setGraphicsOverlay(null);
                }
                break;
              default:
                break;
              }
            }
          });

      // Graphics already in the core vector when the wrapper is built raise no ADDED event, so
      // their owner is set here.
      for (Graphic graphic : mListenableListImpl) {
        graphic.setGraphicsOverlay(overlay);
      }
    }

    @Override public void add(int location, Graphic object) {
      // Single-element add and set reject null with IllegalArgumentException; the bulk methods
      // pass their elements straight through without this check.
      checkNull(object);
      mListenableListImpl.add(location, object);
    }

    @Override public boolean add(Graphic object) {
      checkNull(object);
      return mListenableListImpl.add(object);
    }

    @Override public boolean addAll(int location, Collection<? extends Graphic> collection) {
      return mListenableListImpl.addAll(location, collection);
    }

    @Override public boolean addAll(Collection<? extends Graphic> collection) {
      return mListenableListImpl.addAll(collection);
    }

    @Override public void clear() {
      mListenableListImpl.clear();
    }

    @Override public boolean contains(Object object) {
      return mListenableListImpl.contains(object);
    }

    @Override public boolean containsAll(Collection<?> collection) {
      return mListenableListImpl.containsAll(collection);
    }

    @Override public Graphic get(int location) {
      return mListenableListImpl.get(location);
    }

    @Override public int indexOf(Object object) {
      return mListenableListImpl.indexOf(object);
    }

    @Override public boolean isEmpty() {
      return mListenableListImpl.isEmpty();
    }

    @Override public Iterator<Graphic> iterator() {
      return mListenableListImpl.iterator();
    }

    @Override public int lastIndexOf(Object object) {
      return mListenableListImpl.lastIndexOf(object);
    }

    @Override public ListIterator<Graphic> listIterator() {
      return mListenableListImpl.listIterator();
    }

    @Override public ListIterator<Graphic> listIterator(int location) {
      return mListenableListImpl.listIterator(location);
    }

    @Override public Graphic remove(int location) {
      return mListenableListImpl.remove(location);
    }

    @Override public boolean remove(Object object) {
      return mListenableListImpl.remove(object);
    }

    @Override public boolean removeAll(Collection<?> collection) {
      return mListenableListImpl.removeAll(collection);
    }

    @Override public boolean retainAll(Collection<?> collection) {
      return mListenableListImpl.retainAll(collection);
    }

    @Override public Graphic set(int location, Graphic object) {
      checkNull(object);
      return mListenableListImpl.set(location, object);
    }

    @Override public int size() {
      return mListenableListImpl.size();
    }

    @Override public List<Graphic> subList(int start, int end) {
      return mListenableListImpl.subList(start, end);
    }

    @Override public Object[] toArray() {
      return mListenableListImpl.toArray();
    }

    @Override public <T> T[] toArray(T[] array) {
      return mListenableListImpl.toArray(array);
    }

    @Override public void addListChangedListener(ListChangedListener<Graphic> listener) {
      mListenableListImpl.addListChangedListener(listener);
    }

    @Override public boolean removeListChangedListener(ListChangedListener<Graphic> listener) {
      return mListenableListImpl.removeListChangedListener(listener);
    }

    /**
     * Reports the parameter as "graphic" whatever method called it.
     */
    private void checkNull(Graphic object) {
      if (object == null) {
        throw new IllegalArgumentException(String.format("Parameter %s must not be null", "graphic"));
      }
    }

    @Override public void addListener(ListChangeListener<? super Graphic> listener) {
      mListenableListImpl.addListener(listener);
    }

    @Override public void removeListener(ListChangeListener<? super Graphic> listener) {
      mListenableListImpl.removeListener(listener);
    }

    @Override public boolean addAll(Graphic... elements) {
      return mListenableListImpl.addAll(elements);
    }

    @Override public boolean setAll(Graphic... elements) {
      return mListenableListImpl.setAll(elements);
    }

    @Override public boolean setAll(Collection<? extends Graphic> collection) {
      return mListenableListImpl.setAll(collection);
    }

    @Override public boolean removeAll(Graphic... elements) {
      return mListenableListImpl.removeAll(elements);
    }

    @Override public boolean retainAll(Graphic... elements) {
      return mListenableListImpl.retainAll(elements);
    }

    @Override public void remove(int from, int to) {
      mListenableListImpl.remove(from, to);
    }

    @Override public void addListener(InvalidationListener listener) {
      mListenableListImpl.addListener(listener);
    }

    @Override public void removeListener(InvalidationListener listener) {
      mListenableListImpl.removeListener(listener);
    }
  }
}
