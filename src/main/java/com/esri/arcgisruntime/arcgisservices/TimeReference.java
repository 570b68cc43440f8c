package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreTimeReference;

/**
 * Provides information about time reference. It indicates whether or not the resource is aware of daylight savings.
 */
public final class TimeReference {

    /**
     * Fixed at construction; both getters read through to it on every call without caching.
     */
    private final CoreTimeReference mCoreTimeReference;

    /**
     * A null internal object yields null, so a missing time reference shows as null rather than a
     * broken wrapper.
     */
    static public TimeReference createFromInternal(CoreTimeReference coreTimeReference) {

        if (coreTimeReference != null) {

            return new TimeReference(coreTimeReference);

        } else {

            return null;
        }
    }

    private TimeReference(CoreTimeReference coreTimeReference) {

        mCoreTimeReference = coreTimeReference;
    }

    /**
     * Gets the time zone.
     *
     * @return time zone
     */
    public final String getTimeZone() {

        return mCoreTimeReference.getTimeZone();
    }

    /**
     * Gets whether the specified service or field respects daylight savings.
     *
     * @return <code>true</code> if daylight savings is respected, <code>false</code> otherwise
     */
    public final boolean isRespectsDaylightSavings() {

        return mCoreTimeReference.getRespectsDaylightSavings();
    }

    /**
     * Exposes the wrapped internal object for conversion back to the internal layer.
     */
    public final CoreTimeReference getInternal() {

        return mCoreTimeReference;

    }
}
