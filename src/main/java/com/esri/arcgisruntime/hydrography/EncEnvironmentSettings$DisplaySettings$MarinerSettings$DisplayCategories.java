package com.esri.arcgisruntime.hydrography;

import com.esri.arcgisruntime.internal.jni.CoreENCDisplayCategories;

/**
 * Contains settings for the display categories, which are grouping of marine features into one of three classes: base,
 * standard, or other.
 */
public final class EncEnvironmentSettings$DisplaySettings$MarinerSettings$DisplayCategories {

  /**
   * Holds no state of its own; every getter and setter reads or writes this core object, so
   * changes are shared by all wrappers of it.
   */
  private final CoreENCDisplayCategories mCoreEncDisplayCategories;

  /**
   * Private; instances come only from createFromInternal, which rejects a null core object, so the
   * field is never null.
   */
  private EncEnvironmentSettings$DisplaySettings$MarinerSettings$DisplayCategories(
      CoreENCDisplayCategories coreEncDisplayCategories) {
    mCoreEncDisplayCategories = coreEncDisplayCategories;
  }

  /**
   * Gets a value indicating whether data classified as "base" should be displayed.
   * 
   * @return {@code true} if data classified as "base" should be displayed; otherwise {@code false}
   */
  public final boolean isDisplayBase() {
    // Reads the live core value, so a reset or a change made through another wrapper shows up at
    // once.
    return mCoreEncDisplayCategories.getDisplayBase();
  }

  /**
   * Sets a value indicating whether data classified as "base" should be displayed.
   * 
   * @param displayBase {@code true} if data classified as "base" should be displayed; otherwise {@code false}
   */
  public final void setIsDisplayBase(boolean displayBase) {
    // Takes effect in the core immediately; there is no separate apply step.
    mCoreEncDisplayCategories.setDisplayBase(displayBase);
  }

  /**
   * Gets a value indicating whether data classified as "standard" should be displayed.
   * 
   * @return {@code true} if data classified as "standard" should be displayed; otherwise {@code false}
   */
  public final boolean isStandardDisplay() {
    return mCoreEncDisplayCategories.getStandardDisplay();
  }

  /**
   * Sets a value indicating whether data classified as "standard" should be displayed.
   * 
   * @param standardDisplay {@code true} if data classified as "standard" should be displayed; otherwise
   *     {@code false}
   */
  public final void setIsStandardDisplay(boolean standardDisplay) {
    mCoreEncDisplayCategories.setStandardDisplay(standardDisplay);
  }

  /**
   * Gets a value indicating whether data classified as "other" should be displayed.
   * 
   * @return {@code true} if data classified as "other" should be displayed; otherwise {@code false}
   */
  public final boolean isOtherDisplay() {
    return mCoreEncDisplayCategories.getOtherDisplay();
  }

  /**
   * Sets a value indicating whether data classified as "other" should be displayed.
   * 
   * @param otherDisplay {@code true} if data classified as "other" should be displayed; otherwise {@code false}
   */
  public final void setIsOtherDisplay(boolean otherDisplay) {
    mCoreEncDisplayCategories.setOtherDisplay(otherDisplay);
  }

  // Gets the core ENC display categories.
  public final CoreENCDisplayCategories getInternal() {
    // Returns the same core object that is held, not a copy, so changes through it are seen by
    // this wrapper.
    return mCoreEncDisplayCategories;
  }

  // Wraps the core ENC display categories; returns null for null.
  public static EncEnvironmentSettings$DisplaySettings$MarinerSettings$DisplayCategories createFromInternal(
      CoreENCDisplayCategories coreEncDisplayCategories) {
    // A null core object yields null rather than a wrapper whose calls would throw later.
    if (coreEncDisplayCategories != null) {
      return new EncEnvironmentSettings$DisplaySettings$MarinerSettings$DisplayCategories(coreEncDisplayCategories);
    }
    return null;
  }
}
