package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache.CreateWrapperCallback;
import com.esri.arcgisruntime.internal.jni.CoreFloorFacility;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * A facility in a floor-aware web map.
 */
public final class FloorFacility {

  private final CoreFloorFacility mCoreFloorFacility;
  private Geometry mGeometry;
  private FloorSite mSite;

  /**
   * Wrappers built by the cache pass false, so they do not add themselves to the cache a second
   * time.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreFloorFacility, FloorFacility> WRAPPER_CALLBACK
      = coreFacility -> new FloorFacility(coreFacility, false);

  private static final WeakRefWrapperCache<CoreFloorFacility, FloorFacility> WRAPPER_CACHE = new WeakRefWrapperCache<>(
      WRAPPER_CALLBACK);

  private FloorFacility(CoreFloorFacility coreFacility, boolean cached) {
    mCoreFloorFacility = coreFacility;
    if (cached) {
      // Only instances built with cached set to true register themselves; the callback above
      // always passes false.
      WRAPPER_CACHE.addWrapper(this, coreFacility);
    }
  }

  /**
   * Returns the geometry of the facility.
   *
   * @return facility geometry
   */
  public final Geometry getGeometry() {
    if (mGeometry == null) {
      // The converted geometry is cached on the first call and returned as the same object after
      // that.
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreFloorFacility.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Returns the facility ID of the facility.
   *
   * @return facility ID
   */
  public final String getFacilityId() {
    return mCoreFloorFacility.getFacilityId();
  }

  /**
   * Returns the facility's levels.
   *
   * @return facility levels
   */
  public final List<FloorLevel> getLevels() {
    // A new list wrapper is built on each call; unlike geometry and site, levels are not cached.
    return UnmodifiableListImpl.createFromInternal(mCoreFloorFacility.getLevels());
  }

  /**
   * Returns the facility name of the facility.
   *
   * @return facility name
   */
  public final String getName() {
    return mCoreFloorFacility.getName();
  }

  /**
   * Returns the facility site of the facility.
   *
   * @return facility site
   */
  public final FloorSite getSite() {
    if (mSite == null) {
      // The site comes through FloorSite's shared wrapper cache, so it can be the same instance
      // that other callers get.
      mSite = FloorSite.createFromInternal(mCoreFloorFacility.getSite());
    }

    return mSite;
  }

  /**
   * Returns the internal representation of this facility.
   *
   * @return the internal representation of this facility.
   */
  public final CoreFloorFacility getInternal() {
    return mCoreFloorFacility;
  }

  /**
   * Returns a new {@link FloorFacility} created from the internal representation of a {@link
   * CoreFloorFacility}.
   *
   * @param coreFacility the internal representation of a {@link CoreFloorFacility}.
   * @return a new {@link FloorFacility} object.
   */
  public static FloorFacility createFromInternal(CoreFloorFacility coreFacility) {
    if (coreFacility == null) {
      return null;
    }

    // Each core facility maps to one wrapper while that wrapper is still reachable, which keeps
    // wrapper identity and cached fields shared between callers.
    return WRAPPER_CACHE.getWrapper(coreFacility);
  }
}
