package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreSublayerSource;

/**
 * Represents a source of data for {@link ArcGISSublayer}s that display data from sources including Tables or Feature Class, Queries, and Joins.
 */
public abstract class SublayerSource {
  /**
   * Final and set once, so a source object never switches to a different core object.
   */
  private final CoreSublayerSource mCoreSublayerSource;

  /**
   * Creates a new SublayerSource.
   *
   * @param coreSublayerSource the CoreSublayerSource
   */
  protected SublayerSource(CoreSublayerSource coreSublayerSource) {
    mCoreSublayerSource = coreSublayerSource;
  }

  /**
   * Subclasses keep their own typed reference to the same core object; this one serves callers
   * that need only the base type.
   */
  public CoreSublayerSource getInternal() {
    return mCoreSublayerSource;
  }
}
