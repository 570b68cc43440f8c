package com.esri.arcgisruntime.tasks.geocode;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreSuggestParameters;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * The parameters used to generate {@link SuggestResult}s with a {@link LocatorTask}.
 */

public final class SuggestParameters {

	/**
	 * The core object is the single source of the values. Categories, location and search area are
	 * cached as public wrappers when first read.
	 */
	private final CoreSuggestParameters mCoreSuggestParameters;
	private List<String> mCategories;
	private Point mPreferredSearchLocation;
	private Geometry mSearchArea;

	/**
	 * Creates a new {@code SuggestParameters} instance.
	 */
	public SuggestParameters() {
		mCoreSuggestParameters = new CoreSuggestParameters();
	}

	/**
	 * Creates a new {@code SuggestParameters} instance.
	 * 
	 * @param coreSuggestParameters
	 *            core suggest parameter
	 */
	private SuggestParameters(CoreSuggestParameters coreSuggestParameters) {
		mCoreSuggestParameters = coreSuggestParameters;
	}

	/**
	 * Gets the categories for search limitation. Only the locator layers with
	 * matching categories will be searched.
	 * 
	 * @return the search categories
	 */
	public final List<String> getCategories() {
		// Made once and then reused. The ListImpl wraps the core categories, so edits are expected
		// to reach the core parameters.
		if (mCategories == null) {
			mCategories = new ListImpl<>(mCoreSuggestParameters.getCategories());
		}
		return mCategories;
	}

	/**
	 * Gets the country code for the country to be searched.
	 * 
	 * @return specific country code
	 */
	public final String getCountryCode() {
		return mCoreSuggestParameters.getCountryCode();
	}

	/**
	 * Sets the country code for the country to be searched.
	 * 
	 * @param value
	 *            country code
	 */
	public final void setCountryCode(String value) {
		mCoreSuggestParameters.setCountryCode(value);
	}

	/**
	 * Gets the maximum number of results to return from a
	 * {@link LocatorTask#suggestAsync(String, SuggestParameters)} operation.
	 * 
	 * @return maximum number of results
	 */
	public final int getMaxResults() {
		// This is read straight from the core object each time and is never cached.
		return mCoreSuggestParameters.getMaxResults();
	}

	/**
	 * Sets the maximum number of results to return from a
	 * {@link LocatorTask#suggestAsync(String, SuggestParameters)} operation.
	 * 
	 * @param value
	 *            maximum number of results
	 */
	public final void setMaxResults(int value) {
		mCoreSuggestParameters.setMaxResults(value);
	}

	/**
	 * Gets the location around which to search results to be sorted by distance to
	 * the location.
	 * 
	 * @return the search location
	 */
	public final Point getPreferredSearchLocation() {
		// A null conversion is not cached, so until a location is set, each call asks the core
		// object again.
		if (mPreferredSearchLocation == null) {
			mPreferredSearchLocation = Point.createFromInternal(mCoreSuggestParameters.getPreferredSearchLocation());
		}
		return mPreferredSearchLocation;
	}

	/**
	 * Sets the location around which to search results to be sorted by distance to
	 * the location.
	 * 
	 * @param value
	 *            the search location
	 */
	public final void setPreferredSearchLocation(Point value) {
		// The core value is set before the cache. If value is null, getInternal throws here before
		// either one changes.
		mCoreSuggestParameters.setPreferredSearchLocation(value.getInternal());
		mPreferredSearchLocation = value;
	}

	/**
	 * Gets the area within which results are required to be constrained.
	 * 
	 * @return search area
	 */
	public final Geometry getSearchArea() {
		if (mSearchArea == null) {
			// The conversion goes through the shared converter, so the public type returned
			// follows the core geometry's type.
			mSearchArea = CoreTypeConverterUtil.convertToPublic(mCoreSuggestParameters.getSearchArea());
		}
		return mSearchArea;
	}

	/**
	 * Sets the area within which results are required to be constrained.
	 * 
	 * @param value
	 *            search area, may be {@code null}
	 */
	public final void setSearchArea(Geometry value) {
		// Null clears the search area in the core object and in the cache, so the next getter call
		// reads the core object again.
		mCoreSuggestParameters.setSearchArea((value == null ? null : value.getInternal()));
		mSearchArea = value;
	}

	/**
	 * Returns the internal instance of SuggestParameters.
	 *
	 * @return A CoreSuggestParameters instance
	 */
	public final CoreSuggestParameters getInternal() {
		return mCoreSuggestParameters;
	}

	/**
	 * Create a new SuggestParameters based on an underlying internal
	 * SuggestParameters.
	 *
	 * @param coreSuggestParameters
	 *            the internal SuggestParameters
	 * @return the new SuggestParameters instance, or {@code null} if the internal
	 *         instance is {@code null}
	 */
	public static SuggestParameters createFromInternal(CoreSuggestParameters coreSuggestParameters) {
		// Null gives null, matching the other createFromInternal factories in this package.
		if (coreSuggestParameters == null) {
			return null;
		}
		return new SuggestParameters(coreSuggestParameters);
	}

}
