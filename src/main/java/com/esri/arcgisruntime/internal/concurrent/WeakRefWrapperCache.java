package com.esri.arcgisruntime.internal.concurrent;

import com.esri.arcgisruntime.internal.jni.CoreInstanceId;
import com.esri.arcgisruntime.internal.util.Check;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Maintains a {@link HashMap} of {@link WeakReference}s (Java objects) to a unique identifier (typically, of a C++
 * object).
 */
public final class WeakRefWrapperCache<C extends CoreInstanceId, W> {

  /**
   * Keyed by instance id. Values are weak, so an unused wrapper can be collected; the map keeps at
   * most one live wrapper per id.
   */
  private final HashMap<Long, WeakReference<W>> mCache;
  // the references of collected wrappers, whose entries are removed on the next access
  private final ReferenceQueue<W> mClearedReferences = new ReferenceQueue<>();
  private final CreateWrapperCallback<C, W> mCreateWrapperCallback;

  public WeakRefWrapperCache(CreateWrapperCallback<C, W> wrapperCallback) {

    Check.throwIfNull(wrapperCallback, "wrapperCallback");

    mCache = new HashMap<>();

    mCreateWrapperCallback = wrapperCallback;
  }

  public final W getWrapper(C coreObject) {

    // The callback runs under the lock, so two threads asking for the same id get the same
    // wrapper.
    synchronized (mCache) {

      removeClearedEntries();

      W wrapper;

      // A null coreObject throws NullPointerException here.
      Long instanceId = coreObject.getInstanceId();

      WeakReference<W> weakRef = mCache.get(instanceId);
      if (weakRef == null) {
        // no pre-existing wrapper, create a new one
        wrapper = mCreateWrapperCallback.wrap(coreObject);
        mCache.put(instanceId, new KeyedWeakReference<>(instanceId, wrapper, mClearedReferences));
        return wrapper;
      } else {
        wrapper = weakRef.get();
        // Collected, but the entry has not been purged yet, so a fresh wrapper replaces it.
        if (wrapper == null) {
          // referent has been GC:ed
          wrapper = mCreateWrapperCallback.wrap(coreObject);
          mCache.put(instanceId, new KeyedWeakReference<>(instanceId, wrapper, mClearedReferences));
        }
        return wrapper;
      }
    }
  }

  public final void addWrapper(W wrapper, C coreObject) {

    Check.throwIfNull(wrapper, "wrapper");
    Check.throwIfNull(coreObject, "coreObject");

    synchronized (mCache) {
      removeClearedEntries();
      // Replaces any wrapper already cached for this id.
      mCache.put(coreObject.getInstanceId(),
          new KeyedWeakReference<>(coreObject.getInstanceId(), wrapper, mClearedReferences));
    }
  }

  private void removeClearedEntries() {
    Reference<? extends W> reference;
    while ((reference = mClearedReferences.poll()) != null) {
      // an entry that already holds a newer wrapper for the same id stays
      mCache.remove(((KeyedWeakReference<? extends W>) reference).mKey, reference);
    }
  }

  /**
   * @return The number of elements in the cache, not necessarily the number of elements that are still alive.
   */
  @SuppressWarnings("WeakerAccess")
  public final int size() {

    synchronized (mCache) {
      // May count entries whose wrappers were collected but not yet purged.
      return mCache.size();
    }
  }

  public interface CreateWrapperCallback<C extends CoreInstanceId, W> {

    W wrap(C coreObject);
  }

  private static final class KeyedWeakReference<W> extends WeakReference<W> {

    private final Long mKey;

    KeyedWeakReference(Long key, W wrapper, ReferenceQueue<W> queue) {
      super(wrapper, queue);
      mKey = key;
    }
  }
}
