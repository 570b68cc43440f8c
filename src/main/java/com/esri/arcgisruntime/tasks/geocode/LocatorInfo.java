package com.esri.arcgisruntime.tasks.geocode;

import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreLocatorInfo;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Information about a geocode service including settings and supported functionality.
 */
public final class LocatorInfo {

  /**
   * The core info holds all values; the fields below cache read-only public views.
   */
  private final CoreLocatorInfo mCoreLocatorInfo;
  private List<LocatorAttribute> mResultAttributes;
  private List<LocatorAttribute> mIntersectionResultAttributes;
  private List<LocatorAttribute> mSearchAttributes;
  private Map<String, String> mProperties;
  private SpatialReference mSpatialReference;

  /**
   * Private; instances come only from createFromInternal.
   */
  private LocatorInfo(CoreLocatorInfo coreLocatorInfo) {
    mCoreLocatorInfo = coreLocatorInfo;
  }

  /**
   * Gets the name of the locator.
   *
   * @return The name of the locator.
   */
  public final String getName() {
    return mCoreLocatorInfo.getName();
  }

  /**
   * Gets the description of the locator.
   *
   * @return The description of the locator.
   */
  public final String getDescription() {
    return mCoreLocatorInfo.getDescription();
  }

  /**
   * Gets the list of attributes that could be fetched as part of a geocode result.
   *
   * @return The list of attributes available for the place matched by the service.
   */
  public final List<LocatorAttribute> getResultAttributes() {
    if (mResultAttributes == null) {
      // Unmodifiable because the locator's capabilities are read-only; built once and reused.
      mResultAttributes = UnmodifiableListImpl.createFromInternal(mCoreLocatorInfo.getResultAttributes());
    }
    return mResultAttributes;
  }

  /**
   * Gets the list of attributes that could be fetched as part of reverse geocode requests
   * when the location specified for reverse geocoding is at the intersection of two streets.
   *
   * @return The list of attributes that could be fetched as part of
   * reverse geocode requests when the location specified
   * for reverse geocoding is at the intersection of two streets.
   */
  public final List<LocatorAttribute> getIntersectionResultAttributes() {
    if (mIntersectionResultAttributes == null) {
      // Covers only results where the reverse geocode location falls on the intersection of two
      // streets.
      mIntersectionResultAttributes = UnmodifiableListImpl.createFromInternal(
          mCoreLocatorInfo.getIntersectionResultAttributes());
    }
    return mIntersectionResultAttributes;
  }

  /**
   * Gets the list of attributes that can be used as search input in geocode requests.
   *
   * @return The list of attributes that can be used as search input in geocode requests.
   */
  public final List<LocatorAttribute> getSearchAttributes() {
    if (mSearchAttributes == null) {
      // These names are the valid inputs for a geocode request, as opposed to the result
      // attributes above.
      mSearchAttributes = UnmodifiableListImpl.createFromInternal(mCoreLocatorInfo.getSearchAttributes());
    }
    return mSearchAttributes;
  }

  /**
   * Gets the additional properties of the locator service.
   *
   * @return The additional properties of the locator service.
   */
  public final Map<String, String> getProperties() {
    if (mProperties == null) {
      // Read-only view; changes through it throw UnsupportedOperationException.
      mProperties = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreLocatorInfo.getProperties()));
    }

    return mProperties;
  }

  /**
   * Gets the spatial reference of the geocode service.
   *
   * @return The spatial reference of the geocode service.
   */
  public final SpatialReference getSpatialReference() {
    if (mSpatialReference == null) {
      // If the core returns null the cache stays null, so the next call queries the core again.
      mSpatialReference = SpatialReference.createFromInternal(mCoreLocatorInfo.getSpatialReference());
    }

    return mSpatialReference;
  }

  /**
   * Gets a value indicating whether or not the service supports intersection.
   *
   * @return indicating whether or not the service supports intersection.
   */
  public final boolean isSupportsIntersections() {
    // Capability flags are read straight from the core on every call.
    return mCoreLocatorInfo.getSupportsIntersections();
  }

  /**
   * Gets a value indicating whether or not the service supports suggestions.
   *
   * @return indicating whether or not the service supports suggestions.
   */
  public final boolean isSupportsSuggestions() {
    return mCoreLocatorInfo.getSupportsSuggestions();
  }

  /**
   * Gets a value indicating whether or not the service supports POIs.
   *
   * @return indicating whether or not the service supports POIs.
   */
  public final boolean isSupportsPoi() {
    return mCoreLocatorInfo.getSupportsPOI();
  }

  /**
   * Gets a value indicating whether or not the service supports addresses.
   *
   * @return indicating whether or not the service supports addresses.
   */
  public final boolean isSupportsAddresses() {
    return mCoreLocatorInfo.getSupportsAddresses();
  }

  /**
   * Gets the version of the locator service.
   *
   * @return A string indicating the version of the locator service.
   */
  public final String getVersion() {
    return mCoreLocatorInfo.getVersion();
  }

  /**
   * JNI-internal.
   *
   * @exclude
   */
  public final CoreLocatorInfo getInternal() {
    return mCoreLocatorInfo;
  }

  /**
   * Returns null for a null core info.
   */
  public static LocatorInfo createFromInternal(CoreLocatorInfo coreLocatorInfo) {
    if (coreLocatorInfo != null) {
      return new LocatorInfo(coreLocatorInfo);
    }
    return null;
  }
}
