package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.TimeValue;

/**
 * Defines a temporal condition or constraint on the data within a data category.
 */
public interface TimeAware {

    /**
     * Gets the full extent of time.
     *
     * @return full extent
     */
    public TimeExtent getFullTimeExtent();

    /**
     * Gets the time interval.
     *
     * @return time interval
     */
    public TimeValue getTimeInterval();

    /**
     * Gets the offset of time for features.
     *
     * @return time offset
     */
    public TimeValue getTimeOffset();

    /**
     * Indicates whether time filtering of data is enabled.
     *
     * @return <code>true</code> if time filtering is enabled, <code>false</code> otherwise
     */
    public boolean isTimeFilteringEnabled();

    /**
     * Enables or disables time filtering of data.
     *
     * @param enabled value
     */
    public void setIsTimeFilteringEnabled(boolean enabled);

    /**
     * Gets whether the service supports time filtering.
     *
     * @return <code>true</code> if time filtering is supported, <code>false</code> otherwise
     */
    public boolean isTimeFilteringSupported();

    /**
     * Sets the offset of time for features to be applied for display.
     *
     * @param timeOffset the offset to add to the current time to use when retrieving features
     */
    public void setTimeOffset(TimeValue timeOffset);

    /**
     * Adds a listener that will be notified when the full time extent changes.
     *
     * @param listener full time extent changed listener
     */
    public void addFullTimeExtentChangedListener(FullTimeExtentChangedListener listener);

    /**
     * Removes a listener from the full time extent changed listener list.
     *
     * @param listener full time extent changed listener
     * @return <code>true</code> if listener is removed, <code>false</code> otherwise
     */
    public boolean removeFullTimeExtentChangedListener(FullTimeExtentChangedListener listener);

}
