package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * Event indicating that the rendering process in a GeoView has changed.
 * @deprecated As of 200.0.0
 */
@Deprecated(since = "200.0.0", forRemoval = true)
public final class DrawStatusChangedEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    /**
     * Stored as GeoView so getSource can return it without a cast; EventObject stores the same
     * object as Object.
     */
    private final GeoView mSource;

    private final DrawStatus mDrawStatus;

    /**
     * EventObject's constructor throws IllegalArgumentException for a null source; drawStatus is
     * not checked and may be null.
     */
    public DrawStatusChangedEvent(GeoView source, DrawStatus drawStatus) {
        super(source);
        mSource = source;
        mDrawStatus = drawStatus;
    }

    @Override
    public final GeoView getSource() {
        return mSource;
    }

    /**
     * Returns the draw status of a {@link GeoView}.
     *
     * @return a draw status
     *
     */
    public final DrawStatus getDrawStatus() {
        return mDrawStatus;
    }
}
