package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreFeatureServiceCapabilities;

/**
 * Contains service capabilities supported by a feature service.
 */
public final class FeatureServiceCapabilities {
  /**
   * Every getter reads through this wrapped instance on each call, so values are never cached on
   * the Java side.
   */
  private final CoreFeatureServiceCapabilities mCoreFeatureServiceCapabilities;

  /**
   * Returns null for a null input instead of throwing, so callers can pass an absent internal
   * value straight through.
   */
  public static FeatureServiceCapabilities createFromInternal(CoreFeatureServiceCapabilities internal) {
    if (internal != null) {
      return new FeatureServiceCapabilities(internal);
    }
    return null;
  }

  private FeatureServiceCapabilities(CoreFeatureServiceCapabilities internal) {
    mCoreFeatureServiceCapabilities = internal;
  }

  /**
   * Returns whether the service supports "CREATE" operations such as addFeature.
   */
  public final boolean isSupportsCreate() {
    return mCoreFeatureServiceCapabilities.getSupportsCreate();
  }

  /**
   * Returns whether the service supports "DELETE" operations such as deleteFeatures.
   */
  public final boolean isSupportsDelete() {
    return mCoreFeatureServiceCapabilities.getSupportsDelete();
  }

  /**
   * Returns whether the service supports query operations.
   */
  public final boolean isSupportsQuery() {
    return mCoreFeatureServiceCapabilities.getSupportsQuery();
  }

  /**
   * Returns whether the service supports "UPDATE" operations such as updateFeature.
   */
  public final boolean isSupportsUpdate() {
    return mCoreFeatureServiceCapabilities.getSupportsUpdate();
  }

  /**
   * Returns whether the service supports synchronization.
   */
  public final boolean isSupportsSync() {
    return mCoreFeatureServiceCapabilities.getSupportsSync();
  }

  /**
   * Returns whether the service supports editing.
   */
  public final boolean isSupportsEditing() {
    return mCoreFeatureServiceCapabilities.getSupportsEditing();
  }

  /**
   * Gets the CoreFeatureServiceCapabilities.
   *
   * @return CoreFeatureServiceCapabilities
   */
  public final CoreFeatureServiceCapabilities getInternal() {
    // Exposes the same wrapped instance, not a copy, so changes made through it show up in this
    // wrapper.
    return mCoreFeatureServiceCapabilities;
  }
}
