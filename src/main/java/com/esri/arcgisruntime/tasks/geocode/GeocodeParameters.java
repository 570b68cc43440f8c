package com.esri.arcgisruntime.tasks.geocode;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreGeocodeParameters;
import com.esri.arcgisruntime.internal.jni.CoreSpatialReference;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * The parameters to be used to perform a geocode. Use GeocodeParameters with a
 * LocatorTask to customize the returned GeocodeResults from a forward (address to location)
 * geocode.
 *
 * <p>Refer to LocatorInfo for the attribute names defined by your LocatorTask.
 */
public final class GeocodeParameters {

  /**
   * The core parameters hold every value; the fields below only cache public wrappers for the
   * object-valued ones.
   */
  private final CoreGeocodeParameters mCoreGeocodeParameters;
  private SpatialReference mOutputSpatialReference;
  private Point mPreferredSearchLocation;
  /**
   * Lazily created list view over the core attribute name list; null until first requested.
   */
  private ListImpl<String> mAttributeNames;
  private Geometry mSearchArea;
  private ListImpl<String> mCategories;

  /**
   * Constructs new GeocodeParameters.
   */
  public GeocodeParameters() {

    // Each value starts at whatever default the core parameters object gives it.
    mCoreGeocodeParameters = new CoreGeocodeParameters();
  }

  /**
   * Used only by createFromInternal; the caches start empty and are filled from the core object
   * when first read.
   */
  private GeocodeParameters(CoreGeocodeParameters coreGeocodeParameters) {
    mCoreGeocodeParameters = coreGeocodeParameters;
  }

  /**
   * Gets a list of result attributes that you want to include in the geocode result.
   *
   * @return A List of attribute names to be fetched with results after the geocode is completed. For
   * the list of result attributes, see {@link LocatorInfo#getResultAttributes()}.
   */
  public final List<String> getResultAttributeNames() {
    if (mAttributeNames == null) {
      // Wraps the core list, so edits to the returned list go to the core parameters rather than
      // to a copy.
      mAttributeNames = new ListImpl<>(mCoreGeocodeParameters.getResultAttributeNames());
    }

    return mAttributeNames;
  }

  /**
   * Gets a list of categories that the geocode service uses to filter the geocode results. The set
   * of results is restricted to only features in the given categories.
   *
   * @return A List of categories that the geocode service uses to filter the geocode results.
   */
  public final List<String> getCategories() {
    if (mCategories == null) {
      // Same pattern as the result attribute names: created once and reused on later calls.
      mCategories = new ListImpl<>(mCoreGeocodeParameters.getCategories());
    }
    return mCategories;
  }

  /**
   * Gets a string that represents one country or region to restrict the
   * geocodable area. All supported input formats include: two-digit code,
   * three-digit code, FIPS 10-4 abbreviation, ISO abbreviation, English name,
   * and Spanish name. This parameter is ignored when {@code null}.
   *
   * @return A string that represents one country or region to restrict the geocodable area.
   */
  public final String getCountryCode() {
    return mCoreGeocodeParameters.getCountryCode();
  }

  /**
   * Sets a string that represents one country or region to restrict the
   * geocodable area. All supported input format include: two-digit code,
   * three-digit code, FIPS 10-4 abbreviation, ISO abbreviation, English name,
   * and Spanish name. This parameter is ignored when {@code null}.
   *
   * @param countryCode A string that represents one country or region to restrict the geocodable area.
   */
  public final void setCountryCode(String countryCode) {
    mCoreGeocodeParameters.setCountryCode(countryCode);
  }

  /**
   * Gets whether the geocodes are to be stored on the server.
   *
   * @return True if the geocodes are to be stored on the server.
   */
  public final boolean isForStorage() {
      // Reads the core value directly; nothing is cached for primitive values.
      return mCoreGeocodeParameters.getForStorage();
  }

  /**
   * Sets whether the geocodes are to be stored on the server.
   *
   * @param forStorage True if the geocodes are to be stored on the server.
   */
  public final void setForStorage(boolean forStorage) {
    mCoreGeocodeParameters.setForStorage(forStorage);
  }

  /**
   * Gets the maximum number of results to return from a geocode request.
   *
   * @return The maximum number of results to return from a geocode request.
   */
  public final int getMaxResults() {
    return mCoreGeocodeParameters.getMaxResults();
  }

  /**
   * Sets the maximum number of results to return from a geocode request.
   *
   * @param maxResults The maximum number of results to return from a geocode request.
   */
  public final void setMaxResults(int maxResults) {
    mCoreGeocodeParameters.setMaxResults(maxResults);
  }

  /**
   * Sets the minimum score for results returned by the geocode service.
   *
   * @param minScore The minimum score for results returned by the geocode service.
   */
  public final void setMinScore(double minScore) {
    mCoreGeocodeParameters.setMinScore(minScore);
  }

  /**
   * Gets the minimum score for results returned by the geocode service.
   *
   * @return The minimum score for results returned by the geocode service.
   */
  public final double getMinScore() {
    return mCoreGeocodeParameters.getMinScore();
  }

  /**
   * Gets the desired language for the output fields. The notation for the language
   * is English language strings as 'de' for German or 'en-US' for US English.
   *
   * @return The desired language for the output fields.
   * @see #setOutputLanguageCode
   */
  public final String getOutputLanguageCode() {
    return mCoreGeocodeParameters.getOutputLanguageCode();
  }

  /**
   * Sets the desired language for the output fields. The notation for the language
   * is English language strings as 'de' for German or 'en-US' for US English.
   *
   * @param languageCode The desired language for the output fields.
   */
  public final void setOutputLanguageCode(String languageCode) {
    mCoreGeocodeParameters.setOutputLanguageCode(languageCode);
  }

  /**
   * Gets the spatial reference of the geometry returned with the geocode result.
   *
   * @return The output spatial reference, or {@code null} if not set.
   */
  public final SpatialReference getOutputSpatialReference() {
    if (mOutputSpatialReference == null) {
      // If the core holds no spatial reference the cache stays null, so later calls query the core
      // again.
      mOutputSpatialReference = SpatialReference.createFromInternal(mCoreGeocodeParameters.getOutputSpatialReference());
    }

    return mOutputSpatialReference;
  }

  /**
   * Sets the spatial reference of the geometry returned from the geocode operation.
   * May be {@code null}.
   *
   * @param outputSpatialReference The spatial reference to be applied to the returned geocode results.
   */
  public final void setOutputSpatialReference(SpatialReference outputSpatialReference) {

    // Null is allowed here and clears the core spatial reference, unlike the other geometry
    // setters.
    CoreSpatialReference outputSpatialReferenceInternal = outputSpatialReference == null ? null : outputSpatialReference.getInternal();

    // The core is updated before the cache so the two stay matched if the core call fails.
    mCoreGeocodeParameters.setOutputSpatialReference(outputSpatialReferenceInternal);

    // store the reference to the object as it was passed in
    mOutputSpatialReference = outputSpatialReference;
  }

  /**
   * Gets the location where the results must be close to, for instance, the map's center or the user's current location.
   *
   * @return The location where the results must be close to.
   */
  public final Point getPreferredSearchLocation() {
    if (mPreferredSearchLocation == null) {
      // Converted lazily and cached; stays null if the core has no location, so conversion is
      // retried on the next call.
      mPreferredSearchLocation = Point.createFromInternal(mCoreGeocodeParameters.getPreferredSearchLocation());
    }
    return mPreferredSearchLocation;
  }

  /**
   * Sets the location where the results must be close to, for instance,
   * the map's center or the user's current location.
   *
   * @param preferredSearchLocation The location where the results must be close to.
   */
  public final void setPreferredSearchLocation(Point preferredSearchLocation) {

    // Unlike the spatial reference, the location cannot be cleared by passing null.
    Check.throwIfNull(preferredSearchLocation, "preferredSearchLocation");
    mCoreGeocodeParameters.setPreferredSearchLocation(preferredSearchLocation.getInternal());

    // store the reference to the object as it was passed in
    mPreferredSearchLocation = preferredSearchLocation;
  }

  /**
   * Gets the area used to limit the search when geocoding. Results outside the search area are
   * not returned.
   *
   * @return A geometry that sets additional search area for the geocoding operation.
   */
  public final Geometry getSearchArea() {
    if (mSearchArea == null) {
      // The core geometry may be any subtype, so the generic converter picks the matching public
      // class.
      mSearchArea = CoreTypeConverterUtil.convertToPublic(mCoreGeocodeParameters.getSearchArea());
    }
    return mSearchArea;
  }

  /**
   * Sets the area used to limit the search when geocoding. Results outside the search area are
   * not returned.
   *
   * @param searchArea A geometry that sets additional search area for the geocoding operation.
   */
  public final void setSearchArea(Geometry searchArea) {

    // Null is rejected, so once set the search area cannot be cleared through this setter.
    Check.throwIfNull(searchArea, "searchArea");
    mCoreGeocodeParameters.setSearchArea(searchArea.getInternal());

    // store the reference to the object as it was passed in
    mSearchArea = searchArea;
  }

  /**
   * Returns the wrapped GeocodeParameters internal object.
   *
   * @return the wrapped GeocodeParameters internal object
   * @exclude
   */
  public final CoreGeocodeParameters getInternal() {
    return mCoreGeocodeParameters;
  }

  /**
   * Returns null for a null core object.
   */
  public static GeocodeParameters createFromInternal(CoreGeocodeParameters coreGeocodeParameters) {
    if (coreGeocodeParameters == null) {
      return null;
    }
    return new GeocodeParameters(coreGeocodeParameters);
  }
}
