package com.esri.arcgisruntime.tasks.geocode;

import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreReverseGeocodeParameters;
import com.esri.arcgisruntime.internal.jni.CoreSpatialReference;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * Parameters used when making a reverse geocode request to a {@link LocatorTask}.
 */
public final class ReverseGeocodeParameters {

    /**
     * The core object holds the actual values. The three fields below only cache public wrappers
     * around parts of it.
     */
    private final CoreReverseGeocodeParameters mCoreReverseGeocodeParameters;
    private ListImpl<String> mAttributeNames;
    private List<String> mFeatureTypes;
    private SpatialReference mOutputSpatialReference;

    /**
     * Creates a new {@code ReverseGeocodeParameters} instance.
     */
    public ReverseGeocodeParameters() {
        mCoreReverseGeocodeParameters = new CoreReverseGeocodeParameters();
    }

    /**
     * Creates a new {@code ReverseGeocodeParameters} instance.
     * 
     * @param coreReverseGeocodeParameters core reverse geocode parameters
     */
    private ReverseGeocodeParameters(CoreReverseGeocodeParameters coreReverseGeocodeParameters) {
        // The core instance is taken as it is, without a copy, so this object and any other holder
        // of the core object share changes.
        mCoreReverseGeocodeParameters = coreReverseGeocodeParameters;
    }

    /**
     * Gets the names of the attributes to be returned with each result. To find the attribute names that can be
     * specified here, look at the {@link LocatorInfo#getResultAttributeInfos()}.
     * 
     * @return the names of the attributes to be returned with each result
     */
    public final List<String> getResultAttributeNames() {
        // The wrapper is made once and then reused, so every call returns the same list object.
        if (mAttributeNames == null) {
            // The list wraps the core's collection instead of copying it. Changes to the list are
            // expected to reach the core parameters.
            mAttributeNames = new ListImpl<>(mCoreReverseGeocodeParameters.getResultAttributeNames());
        }
        return mAttributeNames;
    }

    /**
     * Gets the feature types (layer categories) to be queried for results.
     * 
     * @return layer categories to be queried for results
     */
    public final List<String> getFeatureTypes() {
        if (mFeatureTypes == null) {
            // Made once and cached, like the attribute name list, so repeated calls return the
            // same instance.
            mFeatureTypes = new ListImpl<>(mCoreReverseGeocodeParameters.getFeatureTypes());
        }
        return mFeatureTypes;
    }

    /**
     * Returns whether the {@code ReverseGeocodeParameters} are for storing the geocoded results.
     * 
     * @return {@code true} if the parameters are for storing the geocoded results; {@code false} otherwise
     */
    public final boolean isForStorage() {
        // This is not cached, so the value always reflects the core object, including changes made
        // through getInternal.
        return mCoreReverseGeocodeParameters.getForStorage();
    }

    /**
     * Sets whether the {@code ReverseGeocodeParameters} are for storing the geocoded results.
     * 
     * @param value {@code true} if the parameters are for storing the geocoded results; {@code false} otherwise
     */
    public final void setForStorage(boolean value) {
        mCoreReverseGeocodeParameters.setForStorage(value);
    }

    /**
     * Gets the maximum distance in meters that limits the reverse geocode.
     * 
     * @return the maximum distance in meters that limits the reverse geocode
     */
    public final double getMaxDistance() {
        return mCoreReverseGeocodeParameters.getMaxDistance();
    }

    /**
     * Sets the maximum distance in meters that limits the reverse geocode.
     * 
     * @param value the maximum distance in meters that limits the reverse geocode
     */
    public final void setMaxDistance(double value) {
        // The value is passed to the core object without a range check here. Units are meters, as
        // stated in the comments.
        mCoreReverseGeocodeParameters.setMaxDistance(value);
    }

    /**
     * Returns the maximum number of results to be returned for this reverse geocode operation.
     * 
     * @return the maximum number of results to be returned
     */
    public final int getMaxResults() {
        return mCoreReverseGeocodeParameters.getMaxResults();
    }

    /**
     * Sets the maximum number of results to be returned for this reverse geocode operation.
     * 
     * @param value the maximum number of results to be returned
     */
    public final void setMaxResults(int value) {
        // The value is not checked here, so zero or a negative count goes to the core object
        // unchanged.
        mCoreReverseGeocodeParameters.setMaxResults(value);
    }

    /**
     * Gets the language code used for the returned addresses.
     * 
     * @return the output language code
     */
    public final String getOutputLanguageCode() {
        return mCoreReverseGeocodeParameters.getOutputLanguageCode();
    }

    /**
     * Sets the language code used for the returned addresses.
     * 
     * @param value the output language code
     */
    public final void setOutputLanguageCode(String value) {
        mCoreReverseGeocodeParameters.setOutputLanguageCode(value);
    }

    /**
     * Returns the spatial reference of the x,y coordinates returned by a reverse geocode operation.
     * 
     * @return the spatial reference of the geocoded coordinates
     */
    public final SpatialReference getOutputSpatialReference() {
        // If conversion gives null, nothing is cached and the core object is read again on the
        // next call.
        if (mOutputSpatialReference == null) {
            mOutputSpatialReference =
                    SpatialReference.createFromInternal(mCoreReverseGeocodeParameters.getOutputSpatialReference());
        }
        return mOutputSpatialReference;
    }

    /**
     * Sets the spatial reference of the x,y coordinates returned by a reverse geocode operation.
     * 
     * @param value the spatial reference of the geocoded coordinates, may be {@code null}
     */
    public final void setOutputSpatialReference(SpatialReference value) {
        // Null is allowed and clears the core value. A non-null reference is turned into its core
        // form first.
        CoreSpatialReference _sr = (value == null ? null : value.getInternal());
        mCoreReverseGeocodeParameters.setOutputSpatialReference(_sr);
        // The cache is updated after the core object, so later getter calls return this exact
        // instance and not a newly converted one.
        mOutputSpatialReference = value;
    }

    /**
     * Returns the internal instance of ReverseGeocodeParameters.
     *
     * @return the internal instance
     */
    public final CoreReverseGeocodeParameters getInternal() {
        return mCoreReverseGeocodeParameters;
    }

    /**
     * Create a new ReverseGeocodeParameters based on an underlying internal
     * ReverseGeocodeParameters.
     *
     * @param coreReverseGeocodeParameters the internal instance
     * @return the new ReverseGeocodeParameters instance, or {@code null} if the internal instance is {@code null}
     */
    public static ReverseGeocodeParameters createFromInternal(CoreReverseGeocodeParameters coreReverseGeocodeParameters) {
        // Null gives null instead of an exception, so optional core values can be converted
        // without a separate check.
        if (coreReverseGeocodeParameters == null) {
            return null;
        }
        return new ReverseGeocodeParameters(coreReverseGeocodeParameters);
    }
}
