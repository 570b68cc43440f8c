package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache.CreateWrapperCallback;
import com.esri.arcgisruntime.internal.jni.CoreFloorLevel;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A level of a facility.
 */
public final class FloorLevel {

  private final CoreFloorLevel mCoreFloorLevel;
  private FloorFacility mFacility;
  private Geometry mGeometry;

  /**
   * The callback passes false so wrappers created inside the cache do not register themselves
   * again.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreFloorLevel, FloorLevel> WRAPPER_CALLBACK
      = coreLevel -> new FloorLevel(coreLevel, false);

  private static final WeakRefWrapperCache<CoreFloorLevel, FloorLevel> WRAPPER_CACHE = new WeakRefWrapperCache<>(
      WRAPPER_CALLBACK);

  private FloorLevel(CoreFloorLevel floorLevel, boolean cached) {
    mCoreFloorLevel = floorLevel;
    if (cached) {
      WRAPPER_CACHE.addWrapper(this, mCoreFloorLevel);
    }
  }

  /**
   * Returns the facility of the level.
   *
   * @return level facility
   */
  public final FloorFacility getFacility() {
    if (mFacility == null) {
      // Goes through FloorFacility's cache, so a level and its facility's level list can refer to
      // the same facility wrapper.
      mFacility = FloorFacility.createFromInternal(mCoreFloorLevel.getFacility());
    }
    return mFacility;
  }

  /**
   * Returns the geometry of the level.
   *
   * @return level geometry
   */
  public final Geometry getGeometry() {
    if (mGeometry == null) {
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreFloorLevel.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Returns the level ID of the level.
   *
   * @return level id
   */
  public final String getLevelId() {
    return mCoreFloorLevel.getLevelId();
  }

  /**
   * Returns the is visible indicator of the level.
   *
   * @return level is visible indicator
   */
  public final boolean isVisible() {
    return mCoreFloorLevel.getIsVisible();
  }

  /**
   * Sets the visibility of the level.
   *
   * @param visible whether the level will be shown or not.
   */
  public final void setVisible(boolean visible) {
    // Visibility is written straight to the core level and is not cached here, so isVisible always
    // reflects the core state.
    mCoreFloorLevel.setIsVisible(visible);
  }

  /**
   * Returns the level number of the level.
   *
   * @return level number
   */
  public final int getLevelNumber() {
    return mCoreFloorLevel.getLevelNumber();
  }

  /**
   * Returns the level long name of the level.
   *
   * @return level long name
   */
  public final String getLongName() {
    return mCoreFloorLevel.getLongName();
  }

  /**
   * Returns the level short name of the level.
   *
   * @return level short name
   */
  public final String getShortName() {
    return mCoreFloorLevel.getShortName();
  }

  /**
   * Returns the level vertical order of the level.
   *
   * @return level vertical order
   */
  public final int getVerticalOrder() {
    return mCoreFloorLevel.getVerticalOrder();
  }

  /**
   * Returns the internal representation of this floor level.
   *
   * @return the internal representation of this floor level.
   */
  public final CoreFloorLevel getInternal() {
    return mCoreFloorLevel;
  }

  /**
   * Returns a new {@link FloorLevel} created from the internal representation of a {@link
   * CoreFloorLevel}.
   *
   * @param coreLevel the internal representation of a {@link CoreFloorLevel}.
   * @return a new {@link FloorLevel} object.
   */
  public static FloorLevel createFromInternal(CoreFloorLevel coreLevel) {
    if (coreLevel == null) {
      return null;
    }

    // A null core level returns null; otherwise the cache returns the live wrapper for it or
    // creates one through the callback.
    return WRAPPER_CACHE.getWrapper(coreLevel);
  }
}
