/*
 * Wraps a native location geotrigger feed, keeping Java-side caches of its Arcade filter and
 * location data source next to the native state. Getters convert the native value on first access
 * when nothing is cached. Setters write both the cache and the native object, so the two stay in
 * step. A feed can be created with no data source and have one set later.
 */
package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.arcade.ArcadeExpression;
import com.esri.arcgisruntime.internal.jni.CoreLocationGeotriggerFeed;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.location.LocationDataSource;

public final class LocationGeotriggerFeed extends GeotriggerFeed {
  private final CoreLocationGeotriggerFeed mCoreLocationGeotriggerFeed;
  /**
   * Null until set or first read; after setFilter(null) the next getFilter reads the native value
   * again.
   */
  private ArcadeExpression mFilter;
  private LocationDataSource mLocationDataSource;

  private LocationGeotriggerFeed(CoreLocationGeotriggerFeed coreLocationGeotriggerFeed, LocationDataSource locationDataSource) {
    super(coreLocationGeotriggerFeed);
    this.mCoreLocationGeotriggerFeed = coreLocationGeotriggerFeed;
    this.mLocationDataSource = locationDataSource;
  }

  public LocationGeotriggerFeed() {
    // No data source is given, so the native feed starts without one and the cache stays null.
    this(createCore(), null);
  }

  private static CoreLocationGeotriggerFeed createCore() {
    return new CoreLocationGeotriggerFeed();
  }

  public LocationGeotriggerFeed(LocationDataSource locationDataSource) {
    // The caller's source is cached directly, so getLocationDataSource returns that same instance.
    this(createCore(locationDataSource), locationDataSource);
  }

  /**
   * This runs before the delegated constructor, so a null source throws here instead of at
   * getInternal.
   */
  private static CoreLocationGeotriggerFeed createCore(LocationDataSource locationDataSource) {
    Check.throwIfNull(locationDataSource, "locationDataSource");
    return new CoreLocationGeotriggerFeed(locationDataSource.getInternal());
  }

  public final ArcadeExpression getFilter() {
    if (mFilter == null) {
      mFilter = ArcadeExpression.createFromInternal(mCoreLocationGeotriggerFeed.getFilter());
    }
    return mFilter;
  }

  public final void setFilter(ArcadeExpression filter) {
    mFilter = filter;
    // The native side receives null when the filter is cleared, because getInternal cannot be
    // called on null.
    mCoreLocationGeotriggerFeed.setFilter((filter == null) ? null : filter.getInternal());
  }

  public final LocationDataSource getLocationDataSource() {
    if (mLocationDataSource == null) {
      // Used when the feed came from createFromInternal, from the default constructor, or after
      // the source was set to null.
      mLocationDataSource = CoreTypeConverterUtil.convertToPublic(mCoreLocationGeotriggerFeed.getLocationDataSource());
    }
    return mLocationDataSource;
  }

  public final void setLocationDataSource(LocationDataSource locationDataSource) {
    mLocationDataSource = locationDataSource;
    // The cache and the native feed are updated together; a null clears both.
    mCoreLocationGeotriggerFeed.setLocationDataSource((locationDataSource == null) ? null : locationDataSource.getInternal());
  }

  @Override
  public final CoreLocationGeotriggerFeed getInternal() {
    return mCoreLocationGeotriggerFeed;
  }

  public static LocationGeotriggerFeed createFromInternal(CoreLocationGeotriggerFeed coreLocationGeotriggerFeed) {
    if (coreLocationGeotriggerFeed == null) {
      return null;
    }
    // No source is cached, so the first getter call converts the native one.
    return new LocationGeotriggerFeed(coreLocationGeotriggerFeed, null);
  }
}
