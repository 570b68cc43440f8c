package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreViewLabelProperties;

/**
 * Provides properties for how labels should be processed.
 */
public final class ViewLabelProperties {

  /**
   * All state lives in the core object; the getters and setters read and write it directly, with
   * no Java-side caching.
   */
  private final CoreViewLabelProperties mCoreViewLabelProperties;

  /**
   * Creates a new ViewLabelProperties Object with default settings.
   */
  public ViewLabelProperties() {
    // Default values come from the core object, not from this class.
    mCoreViewLabelProperties = new com.esri.arcgisruntime.internal.jni.CoreViewLabelProperties();
  }

  /**
   * Creates a new ViewLabelProperties Object.
   *
   * @param isAnimationEnabled boolean value that indicates if the label is animated
   * @param isLabelingEnabled  value to enable or disable labeling
   */
  public ViewLabelProperties(boolean isAnimationEnabled, boolean isLabelingEnabled) {
    mCoreViewLabelProperties = new com.esri.arcgisruntime.internal.jni.CoreViewLabelProperties(isAnimationEnabled,
        isLabelingEnabled);
  }

  /**
   * Wraps an existing core object instead of copying it, so changes made through this wrapper
   * reach the object's other holders.
   */
  private ViewLabelProperties(CoreViewLabelProperties coreViewLabelProperties) {
    this.mCoreViewLabelProperties = coreViewLabelProperties;
  }

  /**
   * Internal.
   */
  public static ViewLabelProperties createFromInternal(CoreViewLabelProperties coreViewLabelProperties) {

    // A null core object gives null rather than a default-configured instance.
    return coreViewLabelProperties != null ? new ViewLabelProperties(coreViewLabelProperties) : null;
  }

  /**
   * Returns the current animation enabled setting.
   *
   * @return animation enabled setting
   */
  public final boolean isAnimationEnabled() {
    return mCoreViewLabelProperties.getIsAnimationEnabled();
  }

  /**
   * Enables or disables animation.
   *
   * @param isAnimationEnabled true enables label animation, false disables it
   */
  public final void setAnimationEnabled(boolean isAnimationEnabled) {

    mCoreViewLabelProperties.setIsAnimationEnabled(isAnimationEnabled);
  }

  /**
   * Returns the current labeling enabled setting.
   *
   * @return labeling enabled setting
   */
  public final boolean isLabelingEnabled() {
    return mCoreViewLabelProperties.getIsLabelingEnabled();
  }

  /**
   * Enables or disables labeling.
   *
   * @param isLabelingEnabled turns Labeling on or off
   */
  public final void setLabelingEnabled(boolean isLabelingEnabled) {

    mCoreViewLabelProperties.setIsLabelingEnabled(isLabelingEnabled);
  }

  /**
   * Internal.
   */
  public final CoreViewLabelProperties getInternal() {
    // Returns the live core object; changes made to it show up in the getters.
    return mCoreViewLabelProperties;
  }
}
