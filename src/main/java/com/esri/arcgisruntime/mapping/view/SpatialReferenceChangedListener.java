package com.esri.arcgisruntime.mapping.view;

/**
 * Used as a base for spatial reference changed listeners, listeners added to a {@link GeoView}.
 *
 * @deprecated This interface will be removed from the API in a future release.
 */
@Deprecated(since = "200.0.0", forRemoval = true)
public interface SpatialReferenceChangedListener {
    /**
     * Will be called on a {@code SpatialReferenceChangedListener} when the {@code GeoView} changes its 
     * spatial reference.
     *
     * @param event contains the source {@code GeoView} associated with this {@code SpatialReferenceChangedEvent}.
     */
    void spatialReferenceChanged(SpatialReferenceChangedEvent event);
}
