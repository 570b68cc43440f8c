package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache.CreateWrapperCallback;
import com.esri.arcgisruntime.internal.jni.CoreSubtypeFeatureLayer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.mapping.Item;

import java.util.List;

/**
 * Represents a FeatureLayer with subtypes, read from the layer's source. FeatureTemplates are obtained from
 * SubtypeSublayers.
 */
public final class SubtypeFeatureLayer extends FeatureLayer {

  private final CoreSubtypeFeatureLayer mCoreSubtypeFeatureLayer;
  private List<SubtypeSublayer> mSubtypeSublayers;
  /**
   * Wrappers the cache builds itself pass false, so creating one never registers it in the cache a
   * second time.
   */
  private static final CreateWrapperCallback<CoreSubtypeFeatureLayer, SubtypeFeatureLayer> WRAPPER_CALLBACK =
      coreSubtypeFeatureLayer -> new SubtypeFeatureLayer(coreSubtypeFeatureLayer, false);
  /**
   * Keeps at most one public wrapper per core layer, so createFromInternal returns the same object
   * for the same core layer.
   */
  private static final WeakRefWrapperCache<CoreSubtypeFeatureLayer, SubtypeFeatureLayer> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Creates a SubtypeFeatureLayer from the specified Feature Table.
   * @param featureTable the feature table from which to create this layer
   */
  public SubtypeFeatureLayer(ArcGISFeatureTable featureTable) {
    // The null check in create runs before the superclass constructor, so a null table fails
    // before any core object exists.
    this(create(featureTable), true);
  }

  /**
   * Creates a new SubtypeFeatureLayer from the given Core SubtypeFeatureLayer.
   *
   * @param coreSubtypeFeatureLayer the Core SubtypeFeatureLayer
   * @param addToCache whether to register this wrapper in the wrapper cache
   */
  private SubtypeFeatureLayer(CoreSubtypeFeatureLayer coreSubtypeFeatureLayer, boolean addToCache) {
    // The null and false arguments to the superclass are passed as they stand.
    super(coreSubtypeFeatureLayer, null, false);
    mCoreSubtypeFeatureLayer = coreSubtypeFeatureLayer;
    if (addToCache) {
      // Registering here means a later createFromInternal on this core layer returns this object,
      // not a second wrapper.
      WRAPPER_CACHE.addWrapper(this, mCoreSubtypeFeatureLayer);
    }
  }

  /**
   * Creates a SubtypeFeatureLayer from the specified item.
   * 
   * @param item the portal item to reference
   * @param layerId the layer id field of the layer in the item to display
   */
  public SubtypeFeatureLayer(Item item, long layerId) {
    this(createCore(item, layerId), true);
    // Stored after construction, so only this constructor records the item; layers from a table or
    // from the cache leave it unset.
    mItem = item;
  }

  /**
   * Creates a Core SubtypeFeatureLayer
   * @param item the Item to use to create the layer
   * @param layerId the layer id of the sublayer to use
   */
  private static CoreSubtypeFeatureLayer createCore(Item item, long layerId) {

    Check.throwIfNull(item, "item");

    return new CoreSubtypeFeatureLayer(item.getInternal(), layerId);
  }

  /**
   * Gets the list of subtype sublayers contained in this feature layer represented by a list of SubtypeSublayers.
   * @return the list
   */
  public final List<SubtypeSublayer> getSubtypeSublayers() {

    // Built once and kept, so every call returns the same list object.
    if (mSubtypeSublayers == null) {
      mSubtypeSublayers = new ListImpl<>(mCoreSubtypeFeatureLayer.getSubtypeSublayers());
    }

    return mSubtypeSublayers;
  }

  /**
   * Gets the sublayer with a subtype name equal to the specified name.
   * @param subtypeName the name of the subtype
   * @return the sublayer with the specified subtype name
   */
  public final SubtypeSublayer getSublayerWithSubtypeName(String subtypeName) {
    // A null or empty name throws before the core layer is queried.
    Check.throwIfNullOrEmpty(subtypeName, "name");

    // Returns null when the core finds no sublayer with this name.
    return SubtypeSublayer.createFromInternal(mCoreSubtypeFeatureLayer.getSublayerWithSubtypeName(subtypeName));
  }

  /**
   * Gets the sublayer with a subtype code equal to the specified code.
   * @param subtypeCode the code of the subtype
   * @return the sublayer with the specified subtype code
   */
  public final SubtypeSublayer getSublayerWithSubtypeCode(Object subtypeCode) {
    Check.throwIfNull(subtypeCode, "code");
    // The code goes through the collection type converter before the lookup; a null code throws
    // first.
    return SubtypeSublayer.createFromInternal(
        mCoreSubtypeFeatureLayer.getSublayerWithSubtypeCode(CoreCollectionTypeConverterUtil.convertToInternal(subtypeCode)));
  }

  /**
   * Gets the Core SubtypeFeatureLayer for this Public SubtypeFeatureLayer
   * @return the Core SubtypeFeatureLayer
   */
  @Override
  public final CoreSubtypeFeatureLayer getInternal() {
    return mCoreSubtypeFeatureLayer;
  }

  /**
   * Gets a public SubtypeFeatureLayer object from a CoreSubtypeFeatureLayer object.
   * @param coreSubtypeFeatureLayer The CoreSubtypeFeatureLayer object to convert
   * @return The public SubtypeFeatureLayer object
   */
  public static SubtypeFeatureLayer createFromInternal(CoreSubtypeFeatureLayer coreSubtypeFeatureLayer) {
    // A null core layer gives null, never an exception.
    if (coreSubtypeFeatureLayer != null) {
      return WRAPPER_CACHE.getWrapper(coreSubtypeFeatureLayer);
    } else {
      return null;
    }
  }

  /**
   * Create a CoreSubtypeFeatureLayer from an ArcGISFeatureTable
   * @param featureTable The ArcGISFeatureTable to convert
   * @return The CoreSubtypeFeatureLayer
   */
  private static CoreSubtypeFeatureLayer create(ArcGISFeatureTable featureTable) {
    Check.throwIfNull(featureTable, "featureTable");

    return new CoreSubtypeFeatureLayer(featureTable.getInternal());
  }
}
