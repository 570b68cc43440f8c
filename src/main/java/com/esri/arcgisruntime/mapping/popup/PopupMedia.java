package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CorePopupMedia;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import javafx.beans.property.LongProperty;
import javafx.beans.property.SimpleLongProperty;

/**
 * Expanded version of Media used primarily within a {@link Popup}.
 */
public final class PopupMedia {
    /**
     * Package-private so that other classes in this package can reach the internal object
     * directly.
     */
    final CorePopupMedia mCorePopupMedia;

    /**
     * Stays null until imageRefreshIntervalProperty is first called. After that it holds the value
     * and writes every change through to the internal object.
     */
    private LongProperty mImageRefreshIntervalProperty;

    private PopupMediaValue mPopupMediaValue;

    /**
     * Creates a PopupMedia.
     */
    public PopupMedia() {
        this(new CorePopupMedia());
    }

    /**
     * Constructs a PopupMedia.
     *
     * @param corePopupMedia internal object to construct with
     */
    private PopupMedia(CorePopupMedia corePopupMedia) {
        mCorePopupMedia = corePopupMedia;
    }

    /**
     * Gets the title of the media.
     *
     * @return the title of the media
     */
    public String getTitle() {
        return mCorePopupMedia.getTitle();
    }

    /**
     * Sets the title of the media.
     */
    public void setTitle(String title) {
        mCorePopupMedia.setTitle(title);
    }

    /**
     * Gets the type of the media.
     *
     * @return the type of the media
     */
    public Type getType() {
        return CoreTypeConverterUtil.convertToPublic(mCorePopupMedia.getType());
    }

    /**
     * Sets the type of the media.
     */
    public void setType(Type type) {
        Check.throwIfNull(type, "type");
        mCorePopupMedia.setType(CoreTypeConverterUtil.convertToInternal(type));
    }

    /**
     * Gets the caption of the media.
     *
     * @return the caption of the media
     */
    public String getCaption() {
        return mCorePopupMedia.getCaption();
    }

    /**
     * Sets the caption of the media.
     */
    public void setCaption(String caption) {
        mCorePopupMedia.setCaption(caption);
    }

    /**
     * Gets the image refresh interval of the media.
     *
     * @return the image refresh interval property
     */
    public LongProperty imageRefreshIntervalProperty() {
        // Lazy initialisation
        if (mImageRefreshIntervalProperty == null) {
            // The property starts from the internal value, so creating it late loses no earlier
            // setting.
            mImageRefreshIntervalProperty = new SimpleLongProperty(getImageRefreshInterval()) {
                @Override
                protected void invalidated() {
                    // Each change is written to the internal object at once, so its value never
                    // lags the property.
                    super.invalidated();
                    // Get the changed value
                    long newInterval = get();
                    mCorePopupMedia.setImageRefreshInterval(newInterval);
                }
            };
        }
        return mImageRefreshIntervalProperty;
    }

    /**
     * Gets the image refresh interval of the media.
     *
     * @return the image refresh interval
     */
    public long getImageRefreshInterval() {
        // Once the property exists it is read instead, so listeners and the getter see the same
        // value.
        if (mImageRefreshIntervalProperty == null) {
            return mCorePopupMedia.getImageRefreshInterval();
        } else {
            // Property is in use; get value from it
            return mImageRefreshIntervalProperty.get();
        }
    }

    /**
     * Sets the image refresh interval of the media.
     */
    public void setImageRefreshInterval(long imageRefreshInterval) {
        if (mImageRefreshIntervalProperty == null) {
            // Property is not in use. Set value directly on core rather than on the property to avoid
            // creating the property unnecessarily.
            mCorePopupMedia.setImageRefreshInterval(imageRefreshInterval);
        } else {
            // Going through the property fires listeners and, via invalidated, updates the
            // internal object.
            mImageRefreshIntervalProperty.set(imageRefreshInterval);
        }
    }

    /**
     * Gets the PopupMediaValue describing the media value, i.e. URLs to content, the value fields.
     *
     * @return the popup media value object
     */
    public PopupMediaValue getValue() {
        // Lazy initialisation
        if (mPopupMediaValue == null) {
            // When the internal value is null, null is returned and not cached, so a later call
            // tries again.
            mPopupMediaValue = PopupMediaValue.createFromInternal(mCorePopupMedia.getValue());
        }
        return mPopupMediaValue;
    }

    /**
     * Sets the PopupMediaValue describing the media value, i.e. URLs to content, the value fields.
     */
    public void setValue(PopupMediaValue popupMediaValue) {
        // Null is rejected before anything is changed, so the cache and the internal object stay
        // in step.
        Check.throwIfNull(popupMediaValue, "popupMediaValue");
        mCorePopupMedia.setValue(popupMediaValue.getInternal());
        mPopupMediaValue = popupMediaValue;
    }

    /**
     * Gets the internal {@link CorePopupMedia} object associated with this PopupMedia.
     *
     * @return the internal PopupMedia object
     */
    public CorePopupMedia getInternal() {
        return mCorePopupMedia;
    }

    /**
     * Creates and returns a new PopupMedia from the specified internal object.
     *
     * @param corePopupMedia internal popup object
     * @return PopupMedia object
     */
    public static PopupMedia createFromInternal(CorePopupMedia corePopupMedia) {
        // There is no null check here, so a null input gives a wrapper whose accessors fail.
        return new PopupMedia(corePopupMedia);
    }

    /**
     * Media types that can be shown in a {@link Popup}.
     */
    public enum Type {
        /**
         * An image is shown.
         */
        IMAGE,

        /**
         * Represents a bar chart.
         */
        BAR_CHART,

        /**
         * Represents a column chart.
         */
        COLUMN_CHART,

        /**
         * Represents a line chart.
         */
        LINE_CHART,

        /**
         * Represents a pie chart.
         */
        PIE_CHART,

        /**
         * Unknown PopupMedia type.
         */
        UNKNOWN
    }
}
