package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.LabelDefinition;
import com.esri.arcgisruntime.data.FeatureSubtype;
import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache.CreateWrapperCallback;
import com.esri.arcgisruntime.internal.jni.CoreSubtypeSublayer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.symbology.Renderer;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Represents a sublayer for each subtype of a SubtypeFeatureLayer.
 */
public final class SubtypeSublayer extends ArcGISSublayer {
  private final CoreSubtypeSublayer mCoreSubtypeSublayer;

  private FeatureSubtype mSubtype;
  private List<LabelDefinition> mLabelDefinitions;
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;

  /**
   * As with the layer cache, passing false stops a wrapper built by the cache from registering
   * itself again.
   */
  private static final CreateWrapperCallback<CoreSubtypeSublayer, SubtypeSublayer> WRAPPER_CALLBACK =
      coreSublayer -> new SubtypeSublayer(coreSublayer, false);
  private static final WeakRefWrapperCache<CoreSubtypeSublayer, SubtypeSublayer> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Creates a new SubtypeSublayer from the given Core Subtype Sublayer.
   *
   * @param coreSublayer the Core Subtype Sublayer
   * @param addToCache whether to register this wrapper in the wrapper cache
   */
  private SubtypeSublayer(CoreSubtypeSublayer coreSublayer, boolean addToCache) {
    super(coreSublayer);
    mCoreSubtypeSublayer = coreSublayer;
    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, mCoreSubtypeSublayer);
    }
  }

  /**
   * The setters below write straight to the core sublayer; nothing is cached here.
   */
  public final void setLabelsEnabled(boolean labelsEnabled) {
    mCoreSubtypeSublayer.setLabelsEnabled(labelsEnabled);
  }

  public final void setMaxScale(double maxScale) {
    mCoreSubtypeSublayer.setMaxScale(maxScale);
  }

  public final void setMinScale(double minScale) {
    mCoreSubtypeSublayer.setMinScale(minScale);
  }

  @Override
  public final void setRenderer(Renderer renderer) {
    // The superclass is updated first, then the core sublayer gets the renderer's internal object,
    // or null to clear it.
    super.setRenderer(renderer);
    mCoreSubtypeSublayer.setRenderer(renderer != null ? renderer.getInternal() : null);
  }

  public final void setOpacity(float opacity) {
    // Values outside 0.0 to 1.0 throw, and the core opacity stays unchanged.
    Check.throwIfNotInRange(opacity, "opacity", 0.0, 1.0);
    mCoreSubtypeSublayer.setOpacity(opacity);
  }

  /**
   * Gets the list of templates used to create new features for this sublayer represented by a list of
   * FeatureTemplates.
   * 
   * @return the list
   */
  public final List<FeatureTemplate> getFeatureTemplates() {
    // A new unmodifiable list is built on every call, unlike the label definitions, which are
    // cached.
    return UnmodifiableListImpl.createFromInternal(mCoreSubtypeSublayer.getFeatureTemplates());
  }

  /**
   * Gets the label definitions of the subtype sublayer.
   *
   * @return a list of label definitions
   */
  public final List<LabelDefinition> getLabelDefinitions() {
    // Built once; later changes go through this same list object.
    if (mLabelDefinitions == null) {
      mLabelDefinitions = new ListImpl<>(mCoreSubtypeSublayer.getLabelDefinitions());
    }
    return mLabelDefinitions;
  }

  /**
   * Returns a FeatureSubtype object representing the subtype ID and name of this subtype sublayer.
   *
   * @return a FeatureSubtype object representing the subtype ID and name
   */
  public final FeatureSubtype getSubtype() {
    if (mSubtype == null) {
      mSubtype = FeatureSubtype.createFromInternal(mCoreSubtypeSublayer.getSubtype());
    }
    return mSubtype;
  }

  @Override
  public final ArcGISSublayer copy() {
    // The cloned core object goes through the cache, so the copy gets its own wrapper, and copyTo
    // then carries the superclass state over.
    SubtypeSublayer subtypeSublayer = createFromInternal((CoreSubtypeSublayer) mCoreSubtypeSublayer.clone());
    super.copyTo(subtypeSublayer);
    return subtypeSublayer;
  }

  /**
   * Returns unmodifiable collection containing all of the fields that were not known when the service was last queried
   * by the app.
   *
   * @return the unmodifiable collection of unknown json
   */
  public final Map<String, Object> getUnknownJson() {
    // Wrapped on first call and kept, so callers always get the same read-only map.
    if (mUnknownJson == null) {
      mUnknownJson = Collections
          .unmodifiableMap(new DictionaryImpl<>(mCoreSubtypeSublayer.getUnknownJSON()));
    }
    return mUnknownJson;
  }

  /**
   * Returns unmodifiable collection containing all of the unsupported fields the
   * ArcGISRuntime SDK knows about. These fields are correctly defined fields in the
   * service but are not supported by the ArcGISRuntime SDK.
   *
   * @return the unmodifiable collection of unsupported json
   */
  public final Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      mUnsupportedJson = Collections
          .unmodifiableMap(new DictionaryImpl<>(mCoreSubtypeSublayer.getUnsupportedJSON()));
    }
    return mUnsupportedJson;
  }

  /**
   * Gets a public SubtypeSublayer object from a CoreSubtypeSublayer object.
   *
   * @param coreSubtypeSublayer The CoreSubtypeSublayer object to convert
   * @return The public SubtypeSublayer object
   */
  public static SubtypeSublayer createFromInternal(CoreSubtypeSublayer coreSubtypeSublayer) {
    if (coreSubtypeSublayer != null) {
      // Returns the wrapper already cached for this core sublayer, or has the cache create one.
      return WRAPPER_CACHE.getWrapper(coreSubtypeSublayer);
    } else {
      return null;
    }
  }

  /**
   * Gets the CoreSubtypeSublayer for this public SubtypeSublayer.
   * @return the CoreSubtypeSublayer
   */
  @Override
  public final CoreSubtypeSublayer getInternal() {
    return mCoreSubtypeSublayer;
  }
}
