package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreArcGISTiledSublayer;

/**
 * A sublayer of an {@link ArcGISTiledLayer}.
 *
 */
public final class ArcGISTiledSublayer extends ArcGISSublayer {

  /**
   * A tiled sublayer is always obtained through the wrapper cache, so each native sublayer maps to
   * a single Java object while that object is still reachable.
   */
  private final CoreArcGISTiledSublayer mCoreArcGISTiledSublayer;

  /**
   * Creates a new {@link ArcGISTiledSublayer} from an already existing
   * {@link CoreArcGISTiledSublayer}. This will cause the returned
   * {@link ArcGISTiledSublayer} to wrap around the one provided rather than a new
   * native object to be created.
   *
   * @param coreArcGISTiledSublayer
   *     the core to wrap
   * @return a new ArcGISTiledSublayer wrapping the core provided
   */
  public static ArcGISTiledSublayer createFromInternal(CoreArcGISTiledSublayer coreArcGISTiledSublayer) {
    // A null native sublayer gives null instead of a wrapper.
    if (coreArcGISTiledSublayer != null) {
      return WRAPPER_CACHE.getWrapper(coreArcGISTiledSublayer);
    }

    return null;
  }

  /**
   * A cache of ArcGISTiledSublayer objects lazily created from the native sublayer objects.
   * Allows us to provide the same ArcGISTiledSublayer object for a specific native object.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreArcGISTiledSublayer, ArcGISTiledSublayer>
      WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreArcGISTiledSublayer, ArcGISTiledSublayer>() {
    @Override
    public ArcGISTiledSublayer wrap(CoreArcGISTiledSublayer coreArcGISTiledSublayer) {
      // Wrappers created by the cache pass false here so that they are not registered a second
      // time.
      return new ArcGISTiledSublayer(coreArcGISTiledSublayer, false);
    }
  };

  private static final WeakRefWrapperCache<CoreArcGISTiledSublayer, ArcGISTiledSublayer> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(ArcGISTiledSublayer.WRAPPER_CALLBACK);

  /**
   * Internal constructor to create ArcGISTiledSublayer from an object created by an
   * ArcGISTiledSublayer public constructor.
   *
   * @param coreArcGISTiledSublayer
   *     A Core ArcGISTiledSublayer objects to wrap.
   * @param addToCache
   *     Whether or not to add to the cache - we don't want it to be added
   *     if it came from the native objects part of (pointer) cache - that
   *     would defeat the whole purpose of the cache.
   */
  ArcGISTiledSublayer(CoreArcGISTiledSublayer coreArcGISTiledSublayer, boolean addToCache) {
    super(coreArcGISTiledSublayer);
    mCoreArcGISTiledSublayer = coreArcGISTiledSublayer;

    // Registering after the field is assigned means the cache never exposes a half-built wrapper.
    if (addToCache) {
      // Only do this after the properties are set above (so the value is set in the constructor not by set)
      WRAPPER_CACHE.addWrapper(this, mCoreArcGISTiledSublayer);
    }
  }

  @Override
  public final CoreArcGISTiledSublayer getInternal() {
    return mCoreArcGISTiledSublayer;
  }

  // hide the setVisible method
  @Override
  public final void setVisible(boolean visible) {
  }

  /**
   * The native sublayer is cloned and wrapped through the cache. copyTo then adds deep copies of
   * the Java-only credential and request configuration.
   */
  @Override
  public final ArcGISTiledSublayer copy() {
    ArcGISTiledSublayer copiedArcGISTiledSublayer =
        createFromInternal((CoreArcGISTiledSublayer) mCoreArcGISTiledSublayer.clone());
    copyTo(copiedArcGISTiledSublayer);
    return copiedArcGISTiledSublayer;
  }
}
