package com.esri.arcgisruntime.internal.jni;

/**
 * CoreTimeAware — JNI Wrapper
 * <p>
 * Time aware layer interface.
 */
public interface CoreTimeAware {

    /**
     * Full time extent of time-enabled services.
     */
    CoreTimeExtent getFullTimeExtent();

    /**
     *  Time interval of time-enabled services.
     */
    CoreTimeValue getTimeInterval();

    /**
     *  A temporal offset to apply to the timestamp of a service.
     */
    CoreTimeValue getTimeOffset();

    /**
     *  Controls whether or not time aware functionality is being used.
     */
    boolean getIsTimeFilteringEnabled();

    /**
     *  A boolean value indicating whether or not the service supports time filtering.
     */
    boolean getSupportsTimeFiltering();

    /**
     *  Controls whether or not time aware functionality is being used.
     */
    void setIsTimeFilteringEnabled(boolean isTimeFilteringEnabled);

    /**
     *  A temporal offset to apply to the timestamp of a service.
     */
    void setTimeOffset(CoreTimeValue timeOffset);

    /**
     * Sets the callback method to be called when the time extent changes.
     */
    void setFullTimeExtentChangedCallback(CoreFullTimeExtentChangedCallbackListener callback);
}
