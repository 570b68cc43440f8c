package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreLevelOfDetail;

/** LevelOfDetail contains information about the level of detail. */
public final class LevelOfDetail {

  /**
   * Set once by either constructor; all getters delegate to it.
   */
  private final CoreLevelOfDetail mCoreLevelOfDetail;

  /**
   * A null core object gives null, not a wrapper.
   */
  public static LevelOfDetail createFromInternal(CoreLevelOfDetail internalLevelOfDetail) {

    if (internalLevelOfDetail == null) {
      return null;
    }

    return new LevelOfDetail(internalLevelOfDetail);
  }

  /**
   * Creates a LevelOfDetail object.
   *
   * @param level the level of detail level.
   * @param resolution the level of detail resolution.
   * @param scale the level of detail scale.
   */
  public LevelOfDetail(int level, double resolution, double scale) {
    // The public constructor builds its own core object, so the getters return exactly the level,
    // resolution and scale passed here.
    mCoreLevelOfDetail = new CoreLevelOfDetail(level, resolution, scale);
  }

  /**
   * Constructs a LevelOfDetail object.
   *
   * @param levelOfDetail a level of detail.
   */
  private LevelOfDetail(CoreLevelOfDetail levelOfDetail) {
    mCoreLevelOfDetail = levelOfDetail;
  }

  /**
   * Returns the level of detail level.
   *
   * @return the level of detail level.
   */
  public final int getLevel() {
    return mCoreLevelOfDetail.getLevel();
  }

  /**
   * Returns the level of detail resolution.
   *
   * @return the level of detail resolution.
   */
  public final double getResolution() {
    return mCoreLevelOfDetail.getResolution();
  }

  /**
   * Returns the level of detail scale.
   *
   * @return the level of detail scale.
   */
  public final double getScale() {
    return mCoreLevelOfDetail.getScale();
  }

  /**
   * Returns the same core instance the getters read from.
   */
  public final CoreLevelOfDetail getInternal() {
    return mCoreLevelOfDetail;
  }

}
