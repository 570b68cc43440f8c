package com.esri.arcgisruntime.tasks.geocode;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreGeocodeResult;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;

import java.util.Collections;
import java.util.Map;

/**
 * A match (candidate) returned from a geocoding operation (geocode or reverse geocode).
 */
public final class GeocodeResult {

  /**
   * The core result holds all values; the fields below cache the public wrappers.
   */
  private final CoreGeocodeResult mCoreGeocodeResult;
  private Map<String, Object> mAttributes;
  private Envelope mExtent;
  private Point mInputLocation;
  private Point mDisplayLocation;
  private Point mRouteLocation;

  /**
   * Private; instances come only from createFromInternal.
   */
  private GeocodeResult(CoreGeocodeResult coreGeocodeResult) {
      mCoreGeocodeResult = coreGeocodeResult;
  }

  /**
   * Gets the key-value pair containing address attributes and values associated with this result.
   *
   * @return a map of the address attributes
   */
  public final Map<String, Object> getAttributes() {
    if (mAttributes == null) {
      // Wrapped unmodifiable because a result is read-only; changes through the map throw
      // UnsupportedOperationException.
      mAttributes = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreGeocodeResult.getAttributes()));
    }
    return mAttributes;
  }

  /**
   * Gets the extent associated with this result.
   *
   * @return the extent for this result
   */
  public final Envelope getExtent() {
    if (mExtent == null) {
      // Cached once it is non-null; a null extent is looked up again on each call.
      mExtent = Envelope.createFromInternal(mCoreGeocodeResult.getExtent());
    }
    return mExtent;
  }

  /**
   * Gets a view-friendly label for this result. Useful to populate
   * UI display elements like incremental search results lists.
   *
   * @return a view-friendly label for this result
   */
  public final String getLabel() {
    // Strings and numbers are read through on every call without caching.
    return mCoreGeocodeResult.getLabel();
  }

  /**
   * Gets the point location to use when adding this result to a GIS as a
   * visual location.
   *
   * @return the point location to use when adding this result to a GIS as a visual location
   */
  public final Point getDisplayLocation() {
    if (mDisplayLocation == null) {
      // Each point getter caches its own wrapper, so repeated calls return the same instance.
      mDisplayLocation = Point.createFromInternal(mCoreGeocodeResult.getDisplayLocation());
    }
    return mDisplayLocation;
  }

  /**
   * Gets the input location provided when reverse geocoding.
   *
   * @return the input location
   */
  public final Point getInputLocation() {
    if (mInputLocation == null) {
      // Filled only for reverse geocoding; otherwise the core may give null and the getter returns
      // null.
      mInputLocation = Point.createFromInternal(mCoreGeocodeResult.getInputLocation());
    }
    return mInputLocation;
  }

  /**
   * Gets the location that should be used to calculate routes.
   *
   * @return the location that should be used to calculate routes
   */
  public final Point getRouteLocation() {
    if (mRouteLocation == null) {
      mRouteLocation = Point.createFromInternal(mCoreGeocodeResult.getRouteLocation());
    }
    return mRouteLocation;
  }

  /**
   * Gets a geocode score associated with this result.
   *
   * @return a geocode score associated with this result
   */
  public final double getScore() {
    return mCoreGeocodeResult.getScore();
  }

  /**
   * JNI-internal.
   *
   * @exclude
   */
  public final CoreGeocodeResult getInternal() {
    return mCoreGeocodeResult;
  }

  /**
   * Returns null for a null core result.
   */
  public static GeocodeResult createFromInternal(CoreGeocodeResult geocodeResult) {
    if (geocodeResult != null) {
      return new GeocodeResult(geocodeResult);
    }

    return null;
  }

}
