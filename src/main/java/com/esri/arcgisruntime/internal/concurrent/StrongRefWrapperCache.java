package com.esri.arcgisruntime.internal.concurrent;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Maintains strong references to wrappers (Java objects), keyed by a unique identifier (typically, of a C++
 * object).
 */
public final class StrongRefWrapperCache<K, V> {

  private final ConcurrentHashMap<K, V> mCache;

  public StrongRefWrapperCache() {
    mCache = new ConcurrentHashMap<>();
  }

  @SuppressWarnings("WeakerAccess")
  public final void add(K id, V wrapper) {
    // Replaces any earlier wrapper for the same id. A null id or wrapper throws
    // NullPointerException.
    mCache.put(id, wrapper);
  }

  /**
   * @return the previous value associated with key, or null if there was no mapping for key.
   */
  @SuppressWarnings({"UnusedReturnValue", "WeakerAccess"})
  public final V remove(K id) {
    // The wrapper stays strongly reachable until this is called.
    return mCache.remove(id);
  }
}
