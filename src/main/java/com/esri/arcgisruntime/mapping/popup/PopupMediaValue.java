package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CorePopupMediaValue;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Provides input data used for representing an instance of {@link PopupMedia}.
 */
public final class PopupMediaValue {
    private final CorePopupMediaValue mCorePopupMediaValue;

    /**
     * Cached so that edits made through the returned list stay on one instance that is backed by
     * the internal list.
     */
    private List<String> mFields;

    /**
     * Creates a new PopupMediaValue.
     */
    public PopupMediaValue() {
        this(new CorePopupMediaValue());
    }

    /**
     * Creates a new PopupMediaValue.
     *
     * @param corePopupMediaValue internal object to construct with
     */
    private PopupMediaValue(CorePopupMediaValue corePopupMediaValue) {
        mCorePopupMediaValue = corePopupMediaValue;
    }

    /**
     * Gets the link for a static image in this PopupMedia object.
     *
     * @return the link for a static image
     */
    public String getSourceUrl() {
        return mCorePopupMediaValue.getSourceURL();
    }

    /**
     * Sets the link for a static image in this PopupMedia object.
     */
    public void setSourceUrl(String sourceUrl) {
        mCorePopupMediaValue.setSourceURL(sourceUrl);
    }

    /**
     * Gets the URL to an external website that should be launched by a web browser if you tap/click on the media object
     * in the popup.
     *
     * @return a URL
     */
    public String getLinkUrl() {
        return mCorePopupMediaValue.getLinkURL();
    }

    /**
     * Sets the URL to an external website that should be launched by a web browser if you tap/click on the media object
     * in the popup.
     */
    public void setLinkUrl(String linkUrl) {
        mCorePopupMediaValue.setLinkURL(linkUrl);
    }

    /**
     * Gets the name of the field to be used to normalize chart values.
     *
     * @return field name
     */
    public String getNormalizeFieldName() {
        return mCorePopupMediaValue.getNormalizeFieldName();
    }

    /**
     * Sets the name of the field to be used to normalize chart values.
     */
    public void setNormalizeFieldName(String normalizeFieldName) {
        mCorePopupMediaValue.setNormalizeFieldName(normalizeFieldName);
    }

    /**
     * Gets the name of the field whose value will be used to construct the label of a chart tooltip.
     *
     * @return field name
     */
    public String getTooltipFieldName() {
        return mCorePopupMediaValue.getTooltipFieldName();
    }

    /**
     * Sets the name of the field whose value will be used to construct the label of a chart tooltip.
     */
    public void setTooltipFieldName(String tooltipFieldName) {
        mCorePopupMediaValue.setTooltipFieldName(tooltipFieldName);
    }

    /**
     * Gets data for a chart.
     *
     * @return unmodifiable list of chart data
     */
    public List<Object> getData() {
        // A new read-only view is made on every call, so it is not cached like getFieldNames.
        return UnmodifiableListImpl.createFromInternal(mCorePopupMediaValue.getData());
    }

    /**
     * Gets the names of {@link FeatureTable} fields to be used to construct a chart.
     *
     * @return the field names for feature table
     */
    public List<String> getFieldNames() {
        // Lazy loading
        if (mFields == null) {
            // A modifiable list, unlike getData and getLabels, so callers change the field names
            // through it.
            mFields = new ListImpl<>(mCorePopupMediaValue.getFieldNames());
        }
        return mFields;
    }

    /**
     * Gets series labels for multiple series charts.
     *
     * @return labels for multiple series charts
     */
    public List<String> getLabels() {
        // A new read-only view is made on every call; labels cannot be edited through it.
        return UnmodifiableListImpl.createFromInternal(mCorePopupMediaValue.getLabels());
    }

    /**
     * Gets the internal {@link CorePopupMediaValue} object associated with this PopupMediaValue.
     *
     * @return the internal PopupMediaValue object
     */
    public CorePopupMediaValue getInternal() {
        return mCorePopupMediaValue;
    }

    /**
     * Creates and returns a new PopupMediaValue from the specified internal object. Returns null if the internal
     * object is null.
     *
     * @param corePopupMediaValue internal popup object
     * @return PopupMediaValue object
     */
    public static PopupMediaValue createFromInternal(CorePopupMediaValue corePopupMediaValue) {
        // Null maps to null, which lets lazy getters elsewhere pass through an internal value that
        // is absent.
        if (corePopupMediaValue == null) {
            return null;
        }

        return new PopupMediaValue(corePopupMediaValue);
    }
}
