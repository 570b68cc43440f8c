package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.LabelDefinition;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapImageSublayer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.ListImplWithObserver;
import com.esri.arcgisruntime.symbology.Renderer;

import java.util.List;

/**
 * A sublayer contained in an {@link ArcGISMapImageLayer}.
 */
public final class ArcGISMapImageSublayer extends ArcGISSublayer {

  /**
   * Callback the cache uses to build a wrapper when asked for a core object that has none yet.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreArcGISMapImageSublayer, ArcGISMapImageSublayer>
      WRAPPER_CALLBACK = new ArcGISMapImageSublayerWrapperCallback();
  /**
   * Keeps one wrapper per core sublayer, so getting the same core object twice hands back the same
   * Java instance and its cached fields.
   */
  private static final WeakRefWrapperCache<CoreArcGISMapImageSublayer, ArcGISMapImageSublayer> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Kept as the concrete core type so calls need no cast; the superclass gets the same reference
   * in the constructor.
   */
  final CoreArcGISMapImageSublayer mCoreArcGISMapImageSublayer;
  /**
   * Stays null until the constructor that takes a source sets it or getSource first converts the
   * core value.
   */
  private SublayerSource mSublayerSource = null;

  /**
   * Null until getLabelDefinitions first runs; after that every caller shares this one observed
   * list.
   */
  ListImpl<LabelDefinition> mLabelDefinitions;

  private ServiceFeatureTable mServiceFeatureTable;

  /**
   * Returns the wrapper for the given internal object from the wrapper cache, or null if the object is null.
   */
  public static ArcGISMapImageSublayer createFromInternal(CoreArcGISMapImageSublayer object) {
    // A null core object gives null instead of an entry in the cache.
    return object != null ? WRAPPER_CACHE.getWrapper(object) : null;
  }

  /**
   * Creates an {@code ArcGISMapImageSublayer} instance with the given sublayer ID.
   *
   * @param id the unique ID of the sub-layer
   */
  public ArcGISMapImageSublayer(int id) {
    this(createCoreArcGISMapImageSublayer(id), true);
  }

  /**
   * Creates an {@code ArcGISMapImageSublayer} instance with the given sublayer ID and sublayer source.
   *
   * @param id             the unique ID of the sub-layer
   * @param sublayerSource the source of the sublayer
   */
  public ArcGISMapImageSublayer(int id, SublayerSource sublayerSource) {
    // The source is checked for null before this call, so the field assigned after it is never
    // null.
    this(createCoreArcGISMapImageSublayer(id, sublayerSource), true);

    mSublayerSource = sublayerSource;
  }

  /**
   * Sets the renderer of this sublayer.
   *
   * @param renderer the sublayer renderer, must not be null
   */
  @Override
  public final void setRenderer(Renderer renderer) {
    Check.throwIfNull(renderer, "renderer");

    super.setRenderer(renderer);
    mCoreArcGISMapImageSublayer.setRenderer(renderer.getInternal());
  }

  /**
   * Sets the opacity for a layer. The opacity of a layer is a value between 0 and 1 such that 0 means the layer is
   * fully transparent and 1 means the layer is not transparent.
   *
   * @param opacity the opacity of the layer
   */
  public final void setOpacity(float opacity) {
    Check.throwIfNotInRange(opacity, "opacity", 0.0, 1.0);
    mCoreArcGISMapImageSublayer.setOpacity(opacity);
  }

  /**
   * Sets whether the symbols of the sublayer scale as the user zooms in or out of the map.
   *
   * @param scaleSymbols flag of whether to scale symbols
   */
  public final void setScaleSymbols(boolean scaleSymbols) {
    mCoreArcGISMapImageSublayer.setScaleSymbols(scaleSymbols);
  }

  /**
   * Sets the minimum scale at which the layer will be visible.
   *
   * @param minimumScale the minimum map scale at which the layer will be visible
   */
  public final void setMinScale(double minimumScale) {
    mCoreArcGISMapImageSublayer.setMinScale(minimumScale);
  }

  /**
   * Sets the maximum scale at which the layer will be visible.
   *
   * @param maximumScale the maximum map scale at which the layer will be visible
   */
  public final void setMaxScale(double maximumScale) {
    mCoreArcGISMapImageSublayer.setMaxScale(maximumScale);
  }

  /**
   * Sets whether labeling is enabled for the sublayer.
   *
   * @param isLabelsEnabled true to enable labels for the sublayer and false to disable labels for the sublayer
   */
  public final void setLabelsEnabled(boolean isLabelsEnabled) {
    mCoreArcGISMapImageSublayer.setLabelsEnabled(isLabelsEnabled);
  }

  /**
   * Sets a string that defines a definition expression for the sublayer.
   *
   * @param definitionExpression a string that defines a definition expression for the sublayer
   */
  public final void setDefinitionExpression(String definitionExpression) {
    mCoreArcGISMapImageSublayer.setDefinitionExpression(definitionExpression);
  }

  /**
   * Gets the source of the sublayer.
   *
   * @return the sublayer's source
   */
  public final SublayerSource getSource() {
    // The converted source is cached, so later changes made only on the core side are not seen
    // here.
    if (mSublayerSource == null) {
      mSublayerSource = CoreTypeConverterUtil.convertToPublic(mCoreArcGISMapImageSublayer.getSource());
    }
    return mSublayerSource;
  }

  /**
   * Private constructor of ArcGISMapImageSublayer object
   *
   * @param coreArcGISMapImageSublayer {@link CoreArcGISMapImageSublayer} object
   * @param registerWrapper            register wrapper in wrapper dictionary if true
   */
  ArcGISMapImageSublayer(CoreArcGISMapImageSublayer coreArcGISMapImageSublayer,
                                 boolean registerWrapper) {
    super(coreArcGISMapImageSublayer);

    mCoreArcGISMapImageSublayer = coreArcGISMapImageSublayer;

    if (registerWrapper) {
      // Registration must happen after both fields are set, because the cache may hand this
      // instance out at once.
      WRAPPER_CACHE.addWrapper(this, mCoreArcGISMapImageSublayer);
    }

  }

  /**
   * Creates an internal {@link CoreArcGISMapImageSublayer} object with id
   *
   * @param id the unique ID of the sub layer
   */
  private static CoreArcGISMapImageSublayer createCoreArcGISMapImageSublayer(int id) {
    // Zero is accepted as an id; only negative values are rejected.
    Check.throwIfNegative(id, "id");

    return new CoreArcGISMapImageSublayer(id);
  }

  /**
   * Creates an internal {@link CoreArcGISMapImageSublayer} object with id and sublayerSource
   *
   * @param id             the unique ID of the sub layer
   * @param sublayerSource the source of the sublayer
   */
  private static CoreArcGISMapImageSublayer createCoreArcGISMapImageSublayer(int id, SublayerSource sublayerSource) {
    Check.throwIfNegative(id, "id");
    // Checked here because the private constructor would otherwise receive a core object built
    // from a null source.
    Check.throwIfNull(sublayerSource, "sublayerSource");

    return new CoreArcGISMapImageSublayer(id, sublayerSource.getInternal());
  }

  @Override
  public final CoreArcGISMapImageSublayer getInternal() {
    return mCoreArcGISMapImageSublayer;
  }

  /**
   * Sets the name of sublayer.
   *
   * @param name name of sub layer
   */
  public final void setName(String name) {
    mCoreArcGISMapImageSublayer.setName(name);
  }

  /**
   * Creates a copy of this ArcGISMapImageSublayer object
   *
   * @return copy of this object
   */
  @Override
  public final ArcGISMapImageSublayer copy() {
    // The clone is a new core object, so the cache creates a fresh wrapper for it rather than
    // returning this one.
    ArcGISMapImageSublayer newLayer =
        createFromInternal((CoreArcGISMapImageSublayer) mCoreArcGISMapImageSublayer.clone());
    // The base class copies its own state onto the new wrapper after the core clone exists.
    super.copyTo(newLayer);
    return newLayer;
  }

  /**
   * Gets the {@link LabelDefinition label definitions} for the sublayer. Changes to the returned list are applied to
   * the sublayer.
   */
  public final List<LabelDefinition> getLabelDefinitions() {
    if (mLabelDefinitions == null) {
      // Built once from the core list; after any change the whole list is written back to the
      // core, not only the changed entry.
      mLabelDefinitions = new ListImplWithObserver<LabelDefinition>(mCoreArcGISMapImageSublayer.getLabelDefinitions()) {

        @Override
        public void onModified() {
          // Commit label definitions changes to core when modifiable list is changed
          mCoreArcGISMapImageSublayer.setLabelDefinitions(mLabelDefinitions.getInternal());
        }
      };
    }
    return mLabelDefinitions;
  }


  /**
   * Gets the feature table associated with the layer.
   *
   * @return the service feature table object
   */
  public final ServiceFeatureTable getTable() {
    if (mServiceFeatureTable == null) {
      // The first wrapper is cached, so it keeps its identity between calls.
      mServiceFeatureTable = ServiceFeatureTable.createFromInternal(mCoreArcGISMapImageSublayer.getTable());
    }
    return mServiceFeatureTable;
  }


}
