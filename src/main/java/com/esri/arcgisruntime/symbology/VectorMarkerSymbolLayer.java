package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreVectorMarkerSymbolLayer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * A layer in a vector marker symbol that is composed of vector marker elements.
 */
public final class VectorMarkerSymbolLayer extends MarkerSymbolLayer {

  /**
   * The layer keeps its own typed reference to the core object as well as the one handed to the
   * superclass.
   */
  private final CoreVectorMarkerSymbolLayer mCoreVectorMarkerSymbolLayer;
  /**
   * Lazily built list view over the core element collection; null until first requested.
   */
  private List<VectorMarkerSymbolElement> mVectorMarkerSymbolElements;

  /**
   * Constructs an instance of the VectorMarkerSymbolLayer object.
   *
   * @param symbolElements An iterable of vector marker symbol elements.
   */
  public VectorMarkerSymbolLayer(Iterable<VectorMarkerSymbolElement> symbolElements) {
    // The static helper runs before the superclass constructor, so a null iterable is rejected
    // before any core object exists.
    this(createCoreVectorMarkerSymbolLayer(symbolElements));
  }

  /**
   * Returns null for a null core layer rather than throwing.
   */
  public static VectorMarkerSymbolLayer createFromInternal(CoreVectorMarkerSymbolLayer coreVectorMarkerSymbolLayer) {
    if (coreVectorMarkerSymbolLayer != null) {
      return new VectorMarkerSymbolLayer(coreVectorMarkerSymbolLayer);
    }

    return null;
  }

  private VectorMarkerSymbolLayer(CoreVectorMarkerSymbolLayer coreVectorMarkerSymbolLayer) {
    super(coreVectorMarkerSymbolLayer);
    mCoreVectorMarkerSymbolLayer = coreVectorMarkerSymbolLayer;
  }

  private static CoreVectorMarkerSymbolLayer createCoreVectorMarkerSymbolLayer(Iterable<VectorMarkerSymbolElement> symbolElements) {
    Check.throwIfNull(symbolElements, "symbolElements");

    // Each element's core object is passed to the new core layer; an empty iterable gives a layer
    // with no elements.
    return new CoreVectorMarkerSymbolLayer(CoreCollectionTypeConverterUtil.convertToInternal(symbolElements, VectorMarkerSymbolElement.class));
  }

  /**
   * Gets the collection of vector marker symbol elements.
   *
   * @return A list of VectorMarkerSymbolElement objects.
   */
  public final List<VectorMarkerSymbolElement> getVectorMarkerSymbolElements() {
    if (mVectorMarkerSymbolElements == null) {
      // Built once and reused, so later calls return the same list instance.
      mVectorMarkerSymbolElements = new ListImpl<>(mCoreVectorMarkerSymbolLayer.getVectorMarkerSymbolElements());
    }
    return mVectorMarkerSymbolElements;
  }
}
