package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.arcgisservices.TimeUnit;
import com.esri.arcgisruntime.internal.jni.CoreTimeValue;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * The TimeValue can be used to define intervals in which data should be queried as the time extent changes within a map or
 * scene.
 */
public final class TimeValue {

    /**
     * Duration and unit are read from this core object each time rather than stored in fields.
     */
    private final CoreTimeValue mCoreTimeValue;

    /**
     * Constructs a TimeValue object.
     *
     * @param duration the value in time units.
     * @param timeUnit the units of time.
     */
    public TimeValue(double duration, TimeUnit timeUnit) {
        // Only the unit is checked; any duration, including zero or a negative value, is passed to
        // the core as is.
        Check.throwIfNull(timeUnit, "timeUnit");
        mCoreTimeValue = new CoreTimeValue(duration, CoreTypeConverterUtil.convertToInternal(timeUnit));
    }

    /**
     * Returns the duration of the time value.
     *
     * @return the current duration value.
     */
    public double getDuration() {
        return mCoreTimeValue.getDuration();
    }

    /**
     * Returns the time unit.
     *
     * @return the current time unit.
     */
    public TimeUnit getTimeUnit() {
        return CoreTypeConverterUtil.convertToPublic(mCoreTimeValue.getUnit());
    }

    /**
     * Converts from the internal CoreTimeValue class to the public TimeValue.
     *
     * @param coreTimeValue the CoreTimeValue object used to hold time based properties for a layer
     * @return the TimeValue object
     */
    public static TimeValue createFromInternal(final CoreTimeValue coreTimeValue) {
        // A null core object gives null, so callers must check for null before using the result.
        return coreTimeValue != null ? new TimeValue(coreTimeValue) : null;
    }

    /**
     * Creates a TimeValue wrapping a CoreTimeValue object.
     */
    private TimeValue(final CoreTimeValue coreTimeValue) {
        mCoreTimeValue = coreTimeValue;
    }

    /**
     * Gets the internal CoreTimeValue encapsulated in this object.
     *
     * @return underlying internal object
     */
    public CoreTimeValue getInternal() {
        return mCoreTimeValue;
    }
}
