package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreExpiration;
import com.esri.arcgisruntime.internal.util.CalendarUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.Calendar;

/**
 * Contains information about whether the authorization credential has expired.
 */
public final class Expiration {

    //region fields
    private final CoreExpiration mCoreExpiration;

    /**
     * Cached on first read; the expiration is taken as fixed for this instance's life.
     */
    private Calendar mDateTime;
    //endregion fields

    //region constructors

    /**
     * Create an Expiration instance from core data.
     *
     * @param expiration the expiration data
     * @return the converted expiration data
     */
    public static Expiration createFromInternal(CoreExpiration expiration) {
        // Null gives null rather than an empty Expiration.
        return expiration != null ? new Expiration(expiration) : null;
    }

    /**
     * Creates an Expiration instance from the internal Expiration object.
     *
     * @param coreExpiration the internal Expiration object
     */
    private Expiration(CoreExpiration coreExpiration) {
        mCoreExpiration = coreExpiration;
    }
    //endregion constructors

    //region methods
    /**
     * Gets the Calendar object representing the time at which the authorization credential expires.
     *
     * @return the Calendar which represents the time at which the authorization credential will expire
     */
    public final Calendar getDateTime() {
        if (mDateTime == null) {
            // The core time goes in as Unix milliseconds, for example 0 becomes 1 January 1970
            // UTC. A null core date time would throw here.
            mDateTime = CalendarUtil.createCalendarFromTimeInMillis(mCoreExpiration.getDateTime().toUnixMilliseconds());
        }
        return mDateTime;
    }

    /**
     * Gets the message that warns of an expired credential.
     *
     * @return the message that warns of an expired credential
     */
    public final String getMessage() {
        return mCoreExpiration.getMessage();
    }

    /**
     * Indicates whether the current system time has passed the exiration time/date specified in the current
     * Expiration object.
     *
     * @return true if the current system time has passed the authorization credential exipration time/date, false
     *         otherwise
     */
    public final boolean isExpired() {
        // Answered by the core object on each call, so it follows the current time and is not
        // cached.
        return mCoreExpiration.getIsExpired();
    }

    /**
     * Gets the expiration type.
     *
     * @return ALLOW_EXPIRED_ACCESS indicates the user has the option to continue using the content past the
     *         expiration date/time, while PREVENT_EXPIRED_ACCESS indicates the user must respect the expiration.
     */
    public final ExpirationType getType() {
        // Converted on every call; nothing is cached.
        return CoreTypeConverterUtil.convertToPublic(mCoreExpiration.getType());
    }

    /**
     * Get the internal representation of an expiration.
     * Not meant for public use.
     *
     * @return the internal core expiration
     */
    public final CoreExpiration getInternal() {
        return mCoreExpiration;
    }
    //endregion methods
}
