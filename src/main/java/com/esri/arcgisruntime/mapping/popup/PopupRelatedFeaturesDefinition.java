package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CorePopupRelatedFeaturesDefinition;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * Describes settings for showing related features--{@link Feature}s that are related to this feature within
 * the {@link PopupDefinition}.
 */
public final class PopupRelatedFeaturesDefinition {
    private final CorePopupRelatedFeaturesDefinition mCorePopupRelatedFeaturesDefinition;

    /**
     * Cached modifiable list, so callers edit the sort orders in place on one shared instance.
     */
    private ListImpl<PopupRelatedFeaturesSortOrder> mSortOrder;

    /**
     * Creates a new PopupRelatedFeaturesDefinition.
     */
    public PopupRelatedFeaturesDefinition() {
        // A fresh internal object, so the sort order list starts from the internal defaults.
        mCorePopupRelatedFeaturesDefinition = new CorePopupRelatedFeaturesDefinition();
    }

    /**
     * Constructs a new PopupRelatedFeaturesDefinition with the provided internal object.
     *
     * @param corePopupRelatedFeaturesDefinition internal object to construct with
     */
    private PopupRelatedFeaturesDefinition(CorePopupRelatedFeaturesDefinition corePopupRelatedFeaturesDefinition) {
        mCorePopupRelatedFeaturesDefinition = corePopupRelatedFeaturesDefinition;
    }

    /**
     * Creates and returns a new PopupRelatedFeaturesDefinition from the specified internal object. Returns null if the
     * internal object is null.
     *
     * @param corePopupRelatedFeaturesDefinition internal object
     * @return PopupRelatedFeaturesDefinition object
     */
    public static PopupRelatedFeaturesDefinition createFromInternal(
            CorePopupRelatedFeaturesDefinition corePopupRelatedFeaturesDefinition) {
        // Null input gives null rather than an empty definition.
        if (corePopupRelatedFeaturesDefinition == null) {
            return null;
        }

        return new PopupRelatedFeaturesDefinition(corePopupRelatedFeaturesDefinition);
    }

    /**
     * Gets the internal {@link CorePopupRelatedFeaturesDefinition} object associated with this
     * PopupRelatedFeaturesDefinition.
     *
     * @return internal object
     */
    public CorePopupRelatedFeaturesDefinition getInternal() {
        return mCorePopupRelatedFeaturesDefinition;
    }

    /**
     * Gets the bool indicating whether to display features in this relationship.
     *
     * @return true if related features should be shown, else false
     */
    public boolean isShowRelatedFeatures() {
        return mCorePopupRelatedFeaturesDefinition.getShowRelatedFeatures();
    }

    /**
     * Sets the bool indicating whether to display features in this relationship.
     */
    public void setShowRelatedFeatures(boolean showRelatedFeatures) {
        mCorePopupRelatedFeaturesDefinition.setShowRelatedFeatures(showRelatedFeatures);
    }

    /**
     * Gets the {@link PopupRelatedFeaturesSortOrder} objects describing the default order in which related features
     * are displayed in the popup.
     *
     * @return the popup sort order
     */
    public List<PopupRelatedFeaturesSortOrder> getSortOrder() {
        if (mSortOrder == null) {
            // Built once, so every caller gets the same list and changes made through it go to the
            // internal list.
            mSortOrder = new ListImpl<>(mCorePopupRelatedFeaturesDefinition.getSortOrder());
        }
        return mSortOrder;
    }
}
