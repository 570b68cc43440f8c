package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.PortalItem;

import java.util.List;

/**
 * The result we get back when the portal finds related items.
 */
public final class RelatedItemsResult {

    /**
     * Filled by JSON parsing; stays 0 when the response has no total.
     */
    private int mTotal;

    private List<PortalItem> mRelatedItems;

    /**
     * Get the list of portal items related to the RelatedItemsRequest this is the response for.
     */
    public final List<PortalItem> getRelatedItems() {
        return mRelatedItems;
    }

    /**
     * Get the total number of items related by one or more relationships.
     */
    public final int getTotal() {
        return mTotal;
    }

}
