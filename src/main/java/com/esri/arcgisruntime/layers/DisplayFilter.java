package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreDisplayFilter;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * Public wrapper around a CoreDisplayFilter; every getter and setter delegates to the wrapped core
 * object, so this class holds no state of its own beyond that reference.
 */
public class DisplayFilter {
  private final CoreDisplayFilter mCoreDisplayFilter;
  /**
   * Wrappers built by the cache pass false so the cache callback never re-registers the instance
   * it is already in the middle of creating.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreDisplayFilter, DisplayFilter> WRAPPER_CALLBACK = (CoreDisplayFilter wrappedInstance) -> new DisplayFilter(wrappedInstance, false);
  private static final WeakRefWrapperCache<CoreDisplayFilter, DisplayFilter> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * registerInCache must be true only for a freshly created core object; passing true for a core
   * already wrapped would add a second wrapper for the same core.
   */
  protected DisplayFilter(CoreDisplayFilter coreDisplayFilter, boolean registerInCache) {
    mCoreDisplayFilter = coreDisplayFilter;
    if (registerInCache) {
      WRAPPER_CACHE.addWrapper(this, coreDisplayFilter);
    }
  }

  /**
   * Creates a new DisplayFilter. The id will be automatically set.
   * @param name The new display filter's name
   * @param whereClause The new display filter's where clause
   */
  public DisplayFilter(String name, String whereClause) {
    // createCore runs before this(...) delegates, so a null or empty argument throws before any
    // core object or cache entry exists.
    this(createCore(name, whereClause), true);
  }

  private static CoreDisplayFilter createCore(String name, String whereClause) {
    Check.throwIfNullOrEmpty(name, "name");
    Check.throwIfNullOrEmpty(whereClause, "whereClause");

    return new CoreDisplayFilter(name, whereClause);
  }

  /**
   * Gets the display filter's ID.
   * @return The display filter's ID
   */
  public String getFilterId() {
    return mCoreDisplayFilter.getFilterId();
  }

  /**
   * Gets the display filter's name.
   * @return The display filter's name
   */
  public String getName() {
    return mCoreDisplayFilter.getName();
  }

  /**
   * Sets the display filter's name.
   * @param name The display filter's name
   */
  public void setName(String name) {
    // Unlike the constructor, this accepts an empty name; only null is rejected here.
    Check.throwIfNull(name, "name");

    mCoreDisplayFilter.setName(name);
  }

  /**
   * Gets the display filter's where clause.
   * @return The display filter's where clause
   */
  public String getWhereClause() {
    return mCoreDisplayFilter.getWhereClause();
  }

  /**
   * Sets the display filter's where clause.
   * @param whereClause The display filter's where clause
   */
  public void setWhereClause(String whereClause) {
    // The where clause keeps the same rule as the constructor: neither null nor empty.
    Check.throwIfNullOrEmpty(whereClause, "whereClause");

    mCoreDisplayFilter.setWhereClause(whereClause);
  }

  public CoreDisplayFilter getInternal() {
    return mCoreDisplayFilter;
  }

  /**
   * Returns the same wrapper for a core object as long as that wrapper is still reachable, so
   * identity comparisons between wrappers of one core hold; null in gives null out.
   */
  public static DisplayFilter createFromInternal(CoreDisplayFilter coreDisplayFilter) {
    if (coreDisplayFilter == null) {
      return null;
    }
    else {
      return DisplayFilter.WRAPPER_CACHE.getWrapper(coreDisplayFilter);
    }
  }
}
