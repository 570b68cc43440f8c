package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreServiceTimeInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.TimeValue;

/** ServiceTimeInfo provides information for dealing with common time support. */
public class ServiceTimeInfo {

    /**
     * Set once; the time reference, unit, extent and default interval fields below cache its
     * converted values.
     */
    private final CoreServiceTimeInfo mCoreServiceTimeInfo;
    private TimeReference mTimeReference;
    private TimeUnit mTimeUnit;
    private TimeExtent mTimeExtent;
    private TimeValue mDefaultInterval;

    /**
     * There is only a private constructor, so instances come only from here, and never with a null
     * core object.
     */
    public static ServiceTimeInfo createFromInternal(CoreServiceTimeInfo internalServiceTimeInfo) {

        if (internalServiceTimeInfo == null) {
            return null;
        }

        return new ServiceTimeInfo(internalServiceTimeInfo);
    }

    /**
     * Constructs a ServiceTimeInfo object.
     *
     * @param serviceTimeInfo a service time info.
     */
    private ServiceTimeInfo(CoreServiceTimeInfo serviceTimeInfo) {
        mCoreServiceTimeInfo = serviceTimeInfo;
    }

    /**
     * Defines the TimeValue used to animate ArcGIS maps. Users should
     * use this value to ensure time based animations play smoothly.
     *
     * @return the default interval for animating ArcGIS maps.
     */
    public TimeValue getDefaultInterval() {

        // Converted once and the same instance returned afterwards; a null result is not cached.
        if (this.mDefaultInterval == null) {
            this.mDefaultInterval = TimeValue.createFromInternal(this.mCoreServiceTimeInfo.getDefaultInterval());
        }

        return this.mDefaultInterval;
    }


    /**
     * Defines how long a period a single "time-instant" would like to be visible.
     *
     * @return the default time window.
     */
    public int getDefaultTimeWindow() {

        // Read from the core object on every call, not cached.
        return this.mCoreServiceTimeInfo.getDefaultTimeWindow();
    }

    public boolean hasLiveData() {
        return this.mCoreServiceTimeInfo.getHasLiveData();
    }

    public TimeReference getTimeReference() {

        if (mTimeReference == null) {
            this.mTimeReference = TimeReference.createFromInternal(this.mCoreServiceTimeInfo.getTimeReference());
        }

        return this.mTimeReference;
    }

    /**
     * The time relation is converted to the public enum on every call, unlike the cached time
     * reference.
     */
    public TimeRelation getTimeRelation() {

      return CoreTypeConverterUtil.convertToPublic(this.mCoreServiceTimeInfo.getTimeRelation());
    }

    public TimeExtent getTimeExtent() {

        if (mTimeExtent == null) {
            // The extent is converted once and reused; a null result is converted again next call.
            mTimeExtent = TimeExtent.createFromInternal(this.mCoreServiceTimeInfo.getTimeExtent());
        }

        return mTimeExtent;
    }

    /**
     * Returns the wrapped core object itself, not a copy.
     */
    public CoreServiceTimeInfo getInternal() {

        return this.mCoreServiceTimeInfo;
    }

    /** Options for how start_time_field and end_time_field relate to each other. */
    public enum TimeRelation {

      /** |  Time range of the time slider shows any data that overlaps or was used to populate the time field.*/
      OVERLAPS,
      /** | Non-overlapping time range: time field as the Start Time, time slider shows any time before this time. */
      AFTER_START_OVERLAPS_END,
      /** | Non-overlapping time range: time field as the End Time, time slider shows any time after this time. */
      OVERLAPS_START_WITHIN_END,
      /** | How start_time_field and end_time_field relate to each other has not been set. */
      UNKNOWN
    }
}
