package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.data.QueryParameters.OrderBy;
import com.esri.arcgisruntime.internal.jni.CorePopupRelatedFeaturesSortOrder;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * Defines the object containing the sort order, which defines the default order in which related features are
 * displayed in the popup.
 */
public final class PopupRelatedFeaturesSortOrder {
    private final CorePopupRelatedFeaturesSortOrder mCorePopupRelatedFeaturesSortOrder;

    /**
     * Cached wrapper. The setter replaces it and the getter fills it only when it is null.
     */
    private OrderBy mOrderBy;

    /**
     * Creates a new PopupRelatedFeaturesSortOrder.
     */
    public PopupRelatedFeaturesSortOrder() {
        mCorePopupRelatedFeaturesSortOrder = new CorePopupRelatedFeaturesSortOrder();
    }

    /**
     * Constructs a new PopupRelatedFeaturesSortOrder with the provided internal object.
     *
     * @param corePopupRelatedFeaturesSortOrder internal object to construct with
     */
    private PopupRelatedFeaturesSortOrder(CorePopupRelatedFeaturesSortOrder corePopupRelatedFeaturesSortOrder) {
        mCorePopupRelatedFeaturesSortOrder = corePopupRelatedFeaturesSortOrder;
    }

    /**
     * Creates and returns a new PopupRelatedFeaturesSortOrder from the specified internal object. Returns null if the
     * internal object is null.
     *
     * @param corePopupRelatedFeaturesSortOrder internal object
     * @return PopupRelatedFeaturesSortOrder object
     */
    public static PopupRelatedFeaturesSortOrder createFromInternal(
            CorePopupRelatedFeaturesSortOrder corePopupRelatedFeaturesSortOrder) {

        if (corePopupRelatedFeaturesSortOrder == null) {
            return null;
        }

        return new PopupRelatedFeaturesSortOrder(corePopupRelatedFeaturesSortOrder);
    }

    /**
     * Gets the {@link OrderBy} object describing the ordering of fields and the sort order.
     *
     * @return the order by field
     */
    public OrderBy getOrderByField() {
        if (mOrderBy == null) {
            // If the internal value is null, whether null is returned and re-read on later calls
            // depends on OrderBy.createFromInternal.
            mOrderBy = OrderBy.createFromInternal(mCorePopupRelatedFeaturesSortOrder.getOrderByField());
        }
        return mOrderBy;
    }

    /**
     * Sets the {@link OrderBy} object describing the ordering of fields and the sort order.
     */
    public void setOrderByField(OrderBy orderByField) {
        // Rejected before any state changes, so a null argument leaves both the cache and the
        // internal object as they were.
        Check.throwIfNull(orderByField, "orderBy");

        // The cache is set before the internal object, so if the internal call throws, the two
        // differ.
        mOrderBy = orderByField;
        mCorePopupRelatedFeaturesSortOrder.setOrderByField(orderByField.getInternal());
    }

    /**
     * Gets the id of the relationship this sort order applies to.
     *
     * @return the relationshipId
     */
    public long getRelationshipId() {
        return mCorePopupRelatedFeaturesSortOrder.getRelationshipId();
    }

    /**
     * Sets the id of the relationship this sort order applies to.
     *
     * @param relationshipId a non-negative relationship id
     * @throws IllegalArgumentException if the relationship Id is negative
     */
    public void setRelationshipId(long relationshipId) {
        // Negative ids throw IllegalArgumentException before the internal object is touched. Zero
        // is accepted.
        Check.throwIfNegative(relationshipId, "relationshipId");
        mCorePopupRelatedFeaturesSortOrder.setRelationshipId(relationshipId);
    }

    /**
     * Gets the internal {@link CorePopupRelatedFeaturesSortOrder} object associated with this
     * PopupRelatedFeaturesSortOrder.
     *
     * @return internal object
     */
    public CorePopupRelatedFeaturesSortOrder getInternal() {
        return mCorePopupRelatedFeaturesSortOrder;
    }
}
