package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * Represents a spatial reference changed event of a {@link GeoView}.
 *
 * @deprecated This class will be removed from the API in a future release.
 */
@Deprecated(since = "200.0.0", forRemoval = true)
public final class SpatialReferenceChangedEvent extends EventObject {

    private static final long serialVersionUID = 1L;
    private final GeoView mGeoView;

    /**
     * @exclude
     */
    public SpatialReferenceChangedEvent(GeoView geoView) {
        // The view is passed to EventObject and is also kept in a typed field, so getSource can
        // return a GeoView with no cast.
        super(geoView);
        this.mGeoView = geoView;
    }

    /**
     * @return the GeoView that this event is associated with.
     */
    @Override
    public final GeoView getSource() {
        // This overrides getSource with a covariant GeoView return type.
        return mGeoView;
    }
}
