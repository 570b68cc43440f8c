package com.esri.arcgisruntime.internal.concurrent;

import com.esri.arcgisruntime.internal.jni.CoreInstanceId;
import com.esri.arcgisruntime.internal.util.Check;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Maintains a {@link WeakHashMap} of {@link WeakReference}s (Java objects) to a unique identifier (typically, of a C++
 * object).
 */
public final class WeakRefWrapperCache<C extends CoreInstanceId, W> {

  private final WeakHashMap<Long, WeakReference<W>> mCache;
  private final CreateWrapperCallback<C, W> mCreateWrapperCallback;

  public WeakRefWrapperCache(CreateWrapperCallback<C, W> wrapperCallback) {

    Check.throwIfNull(wrapperCallback, "wrapperCallback");

    mCache = new WeakHashMap<>();

    mCreateWrapperCallback = wrapperCallback;
  }

  public final W getWrapper(C coreObject) {

    synchronized (mCache) {

      W wrapper;

      Long instanceId = coreObject.getInstanceId();

      WeakReference<W> weakRef = mCache.get(instanceId);
      if (weakRef == null) {
        // no pre-existing wrapper, create a new one
        wrapper = mCreateWrapperCallback.wrap(coreObject);
        mCache.put(instanceId, new WeakReference<>(wrapper));
        return wrapper;
      } else {
        wrapper = weakRef.get();
        if (wrapper == null) {
          // referent has been GC:ed
          wrapper = mCreateWrapperCallback.wrap(coreObject);
          mCache.put(instanceId, new WeakReference<>(wrapper));
        }
        return wrapper;
      }
    }
  }

  public final void addWrapper(W wrapper, C coreObject) {

    Check.throwIfNull(wrapper, "wrapper");
    Check.throwIfNull(coreObject, "coreObject");

    synchronized (mCache) {
      mCache.put(coreObject.getInstanceId(), new WeakReference<>(wrapper));
    }
  }

  /**
   * @return The number of elements in the cache, not necessarily the number of elements that are still alive.
   */
  @SuppressWarnings("WeakerAccess")
  public final int size() {

    synchronized (mCache) {
      return mCache.size();
    }
  }

  public interface CreateWrapperCallback<C extends CoreInstanceId, W> {

    W wrap(C coreObject);
  }
}
