package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache.CreateWrapperCallback;
import com.esri.arcgisruntime.internal.jni.CoreFloorSite;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * A site in a floor-aware layer.
 */
public class FloorSite {

  private final CoreFloorSite mCoreFloorSite;
  private Geometry mGeometry;

  /**
   * The callback passes false so that cache-created wrappers do not register themselves twice.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreFloorSite, FloorSite> WRAPPER_CALLBACK =
      coreSite -> new FloorSite(coreSite, false);
  private static final WeakRefWrapperCache<CoreFloorSite, FloorSite> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  private FloorSite(CoreFloorSite floorSite, boolean cached) {
    mCoreFloorSite = floorSite;
    if (cached) {
      WRAPPER_CACHE.addWrapper(this, mCoreFloorSite);
    }
  }

  /**
   * Returns the facilities of the site.
   *
   * @return facility list
   */
  public List<FloorFacility> getFacilities() {
    // A fresh list is built on each call from the core facilities; this list is not cached.
    return UnmodifiableListImpl.createFromInternal(mCoreFloorSite.getFacilities());
  }

  /**
   * Returns the geometry of the site.
   *
   * @return site geometry
   */
  public Geometry getGeometry() {
    if (mGeometry == null) {
      // Converted once and cached; later calls return the same geometry object.
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreFloorSite.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Returns the Site ID of the site.
   *
   * @return site ID
   */
  public String getSiteId() {
    return mCoreFloorSite.getSiteId();
  }

  /**
   * Returns the name of the site.
   *
   * @return site name
   */
  public String getName() {
    return mCoreFloorSite.getName();
  }

  /**
   * Returns the internal representation of this site.
   *
   * @return the internal representation of this site.
   */
  public CoreFloorSite getInternal() {
    return mCoreFloorSite;
  }

  /**
   * Returns a new {@link FloorSite} created from the internal representation of a {@link
   * CoreFloorSite}.
   *
   * @param coreSite the internal representation of a {@link CoreFloorSite}.
   * @return a new {@link FloorSite} object.
   */
  public static FloorSite createFromInternal(CoreFloorSite coreSite) {
    if (coreSite == null) {
      return null;
    }

    // Null maps to null; otherwise the one live wrapper for this core site is returned, or a new
    // one is created and cached.
    return WRAPPER_CACHE.getWrapper(coreSite);
  }
}
