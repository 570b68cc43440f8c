package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreTimeExtent;
import com.esri.arcgisruntime.internal.util.CalendarUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.Calendar;

/**
 * The time extent is used to define the visible data in a map or scene.
 */
public final class TimeExtent {

    /**
     * The minimum date and time the extent can take.
     */
    public static final Calendar MIN_CALENDAR = CalendarUtil.createCalendarFromTimeInMillis(Long.MIN_VALUE);

    /**
     * The maximum date and time the extent can support.
     */
    public static final Calendar MAX_CALENDAR = CalendarUtil.createCalendarFromTimeInMillis(Long.MAX_VALUE);

    /**
     * Calendars given to a public constructor are also kept as is, so the getters return those
     * same objects.
     */
    private final CoreTimeExtent mCoreTimeExtent;
    private Calendar mStart;
    private Calendar mEnd;

    /**
     * Constructs a time extent from a single date and time.
     *
     * @param time a date and time value.
     */
    public TimeExtent(final Calendar time) {
        // A null time fails here under the name "timeInstant", which differs from the parameter
        // name.
        Check.throwIfNull(time, "timeInstant");
        mCoreTimeExtent = new CoreTimeExtent(CoreTypeConverterUtil.convertToInternal(time));
        // One instant is stored as both start and end, which gives a zero-length extent.
        mStart = time;
        mEnd = time;
    }

    /**
     * Constructs a time extent with start and end time values.
     *
     * @param start The extent start time.
     * @param end   The extent end time.
     */
    public TimeExtent(final Calendar start, final Calendar end) {
        // Both ends must be non-null; the order of start and end is not checked here.
        Check.throwIfNull(start, "start");
        Check.throwIfNull(end, "end");
        mCoreTimeExtent = new CoreTimeExtent(CoreTypeConverterUtil.convertToInternal(start),
                CoreTypeConverterUtil.convertToInternal(end));
        mStart = start;
        mEnd = end;
    }

    /**
     * Gets the current end time value.
     *
     * @return The current end time value.
     */
    public Calendar getEndTime() {
        // Extents wrapped from a core object start with no cached calendars, so each is converted
        // on first request and then reused.
        if (mEnd == null) {
            mEnd = CoreTypeConverterUtil.convertToPublic(mCoreTimeExtent.getEndTime());
        }
        return mEnd;
    }

    /**
     * Gets the current start time value.
     *
     * @return The current start time value.
     */
    public Calendar getStartTime() {
        if (mStart == null) {
            mStart = CoreTypeConverterUtil.convertToPublic(mCoreTimeExtent.getStartTime());
        }
        return mStart;
    }

    /**
     * Converts from the internal CoreTimeExtent class to the public TimeExtent.
     *
     * @param coreTimeExtent the CoreTimeExtent object
     * @return the TimeExtent object
     */
    public static TimeExtent createFromInternal(final CoreTimeExtent coreTimeExtent) {
        // A null core object gives null rather than an empty extent.
        return coreTimeExtent != null ? new TimeExtent(coreTimeExtent) : null;
    }

    /**
     * Creates a TimeExtent wrapping a CoreTimeExtent object.
     */
    private TimeExtent(final CoreTimeExtent coreTimeExtent) {
        mCoreTimeExtent = coreTimeExtent;
    }

    /**
     * Gets the internal CoreTimeExtent encapsulated in this object.
     *
     * @return underlying internal object
     */
    public CoreTimeExtent getInternal() {
        return mCoreTimeExtent;
    }
}
