package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreDirectionEvent;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Calendar;
import java.util.List;

/**
 * Directions can include warnings of events which may affect the progress of the route (such as road closures).
 * The estimated arrival time is included in the DirectionEvent. Directional events also record their
 * locations using a `Point`.
 */
public final class DirectionEvent {

    /**
     * Wrapped core event; geometry, arrival time and messages are converted lazily and cached.
     */
    private final CoreDirectionEvent mCoreDirectionEvent;
    private Point mGeometry;
    private Calendar mEstimatedArrivalTime;
    private List<DirectionMessage> mEventStrings;

    public static DirectionEvent createFromInternal(CoreDirectionEvent coreDirectionEvent) {
        return coreDirectionEvent != null ? new DirectionEvent(coreDirectionEvent) : null;
    }

    /**
     * Initializes a new instance of the DirectionEvent class with the specified core, internal instance.
     */
    private DirectionEvent(CoreDirectionEvent coreDirectionEvent) {
        mCoreDirectionEvent = coreDirectionEvent;
    }

    /**
     * Gets the estimated arrival time at this event.
     *
     * @return the estimated arrival time
     */
    public final Calendar getEstimatedArrivalTime() {
        // If the core has no estimated arrival time, null is returned and the core is asked again
        // on each call.
        if (mEstimatedArrivalTime == null) {
            CoreDateTime coreDateTime = mCoreDirectionEvent.getEstimatedArrivalTime();
            if (coreDateTime != null) {
                try {
                    mEstimatedArrivalTime = CoreTypeConverterUtil.convertToPublic(coreDateTime);
                } finally {
                    // The native date is released in finally, even if conversion throws.
                    coreDateTime.dispose();
                }
            }
        }
        return mEstimatedArrivalTime;
    }

    /**
     * Gets the estimated arrival time shift at this event.
     *
     * @return the estimated arrival time shift at this event
     */
    public final double getEstimatedArrivalTimeShift() {
        return mCoreDirectionEvent.getEstimatedArrivalTimeShift();
    }

    /**
     * Gets the event messages and their types.
     *
     * @return the list of event messages
     */
    public final List<DirectionMessage> getEventMessages() {
        // Built once per instance; the event messages are returned as an unmodifiable list.
        if (mEventStrings == null) {
            mEventStrings = UnmodifiableListImpl.createFromInternal(mCoreDirectionEvent.getEventMessages());
        }
        return mEventStrings;
    }

    /**
     * Gets the event text.
     *
     * @return the event text
     */
    public final String getEventText() {
        return mCoreDirectionEvent.getEventText();
    }

    /**
     * Gets the geometry (`Point`) of a network route event.
     *
     * @return the detail geometry
     */
    public final Point getGeometry() {
        // The point is converted once; the cached instance is returned afterwards.
        if (mGeometry == null) {
            mGeometry = Point.createFromInternal(mCoreDirectionEvent.getGeometry());
        }
        return mGeometry;
    }

    public final CoreDirectionEvent getInternal() {
        return mCoreDirectionEvent;
    }

}
