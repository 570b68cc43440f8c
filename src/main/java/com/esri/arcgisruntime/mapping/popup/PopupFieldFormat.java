package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CorePopupFieldFormat;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Formatting that should be applied to a field value in a {@link Popup}.
 */
public final class PopupFieldFormat {
    /**
     * The format state lives only in this internal object; this class keeps no copies.
     */
    private final CorePopupFieldFormat mCorePopupFieldFormat;

    /**
     * Creates and returns a new PopupFieldFormat from the specified internal object. Returns null if the internal
     * object is null.
     *
     * @param corePopupFieldFormat internal popup object
     * @return PopupFieldFormat object
     */
    public static PopupFieldFormat createFromInternal(CorePopupFieldFormat corePopupFieldFormat) {
        if (corePopupFieldFormat == null) {
            return null;
        }

        return new PopupFieldFormat(corePopupFieldFormat);
    }

    /**
     * Creates a new PopupFieldFormat.
     */
    public PopupFieldFormat() {
        this(new CorePopupFieldFormat());
    }

    /**
     * Constructs a new PopupFieldFormat with the provided internal object.
     *
     * @param corePopupFieldFormat internal object to construct with
     */
    private PopupFieldFormat(CorePopupFieldFormat corePopupFieldFormat) {
        mCorePopupFieldFormat = corePopupFieldFormat;
    }

    /**
     * Gets the date pattern that can be used to format values in the field.
     *
     * @return DateFormat
     */
    public DateFormat getDateFormat() {
        return CoreTypeConverterUtil.convertToPublic(mCorePopupFieldFormat.getDateFormat());
    }

    /**
     * Sets the date pattern that can be used to format values in the field.
     */
    public void setDateFormat(DateFormat dateFormat) {
        // Null is rejected, so the date format can only be cleared by setting UNKNOWN.
        Check.throwIfNull(dateFormat, "dateFormat");
        mCorePopupFieldFormat.setDateFormat(CoreTypeConverterUtil.convertToInternal(dateFormat));
    }

    /**
     * Indicates whether a field value should be formatted in a numeric format using a thousands separator grouping for
     * increased readability.
     *
     * @return true to display thousands separator, else false
     */
    public boolean isUseThousandsSeparator() {
        return mCorePopupFieldFormat.getUseThousandsSeparator();
    }

    /**
     * Sets whether a field value should be formatted in a numeric format using a thousands separator grouping for
     * increased readability.
     */
    public void setUseThousandsSeparator(boolean useThousandsSeparator) {
        mCorePopupFieldFormat.setUseThousandsSeparator(useThousandsSeparator);
    }

    /**
     * Gets the number of digits to the right of the decimal point that should be used to display field values.
     *
     * @return decimal count
     */
    public long getDecimalPlaces() {
        return mCorePopupFieldFormat.getDecimalPlaces();
    }

    /**
     * Sets the number of digits to the right of the decimal point that should be used to display field values.
     */
    public void setDecimalPlaces(long decimalPlaces) {
        // The value is passed through unchecked; range rules, if any, are left to the internal
        // object.
        mCorePopupFieldFormat.setDecimalPlaces(decimalPlaces);
    }

    /**
     * Gets the internal {@link CorePopupFieldFormat} object associated with this PopupFieldFormat.
     *
     * @return the internal PopupFieldFormat object
     */
    public CorePopupFieldFormat getInternal() {
        return mCorePopupFieldFormat;
    }

    /**
     * Date formats that can be applied to a field value in a {@link Popup}.
     */
    public enum DateFormat {
        /**
         * Day short month year (i.e. 24 Jun 2018).
         */
        DAY_SHORT_MONTH_YEAR("d MMM yyyy"),

        /**
         * Long date (i.e. Sunday, June 24, 2018).
         */
        LONG_DATE("EEEE, MMMM d, yyyy"),

        /**
         * Long month day year (i.e. July 24, 2018).
         */
        LONG_MONTH_DAY_YEAR("MMMM d, yyyy"),

        /**
         * Long month year (i.e. July 2018).
         */
        LONG_MONTH_YEAR("MMMM yyyy"),

        /**
         * Short date (i.e. 06/24/2018).
         */
        SHORT_DATE("MM/dd/yyyy"),

        /**
         * Short date little endian (i.e. 24/06/2018).
         */
        SHORT_DATE_LE("dd/MM/yyyy"),

        /**
         * Short date little endian long time (i.e. 24/06/2018 10:26:28 AM).
         */
        SHORT_DATE_LE_LONG_TIME("dd/MM/yyyy hh:mm:ss a"),

        /**
         * Short date little endian long time 24 hour (i.e. 24/06/2018 10:26:28).
         */
        SHORT_DATE_LE_LONG_TIME_24("dd/MM/yyyy HH:mm:ss"),

        /**
         * Short date little endian short time (i.e. 24/06/2018 10:26 AM).
         */
        SHORT_DATE_LE_SHORT_TIME("dd/MM/yyyy hh:mm a"),

        /**
         * Short date little endian short time 24 hour (i.e. 24/06/2018 10:26).
         */
        SHORT_DATE_LE_SHORT_TIME_24("dd/MM/yyyy HH:mm"),

        /**
         * Short date long time (i.e. 06/24/2018 10:26:28 AM).
         */
        SHORT_DATE_LONG_TIME("MM/dd/yyyy hh:mm:ss a"),

        /**
         * Short date long time 24 hour (i.e. 06/24/2018 10:26:28).
         */
        SHORT_DATE_LONG_TIME_24("MM/dd/yyyy HH:mm:ss"),

        /**
         * Short date short time (i.e. 06/24/2018 10:26 AM).
         */
        SHORT_DATE_SHORT_TIME("MM/dd/yyyy hh:mm a"),

        /**
         * Short date short time 24 hour (i.e. 06/24/2018 10:26).
         */
        SHORT_DATE_SHORT_TIME_24("MM/dd/yyyy HH:mm"),

        /**
         * Short month year (i.e. Jul 2018).
         */
        SHORT_MONTH_YEAR("MMM yyyy"),

        /**
         * Year (i.e. 2018).
         */
        YEAR("yyyy"),

        /**
         * Unknown DateFormat.
         */
        UNKNOWN(null);

        /**
         * Null only for UNKNOWN, which is what sends getFormatter to the default SimpleDateFormat.
         */
        private final String mPattern;

        DateFormat(String pattern) {
            mPattern = pattern;
        }

        /**
         * Gets the {@link java.text.DateFormat} that can be used to localize/format dates according to the DateFormat
         * enum pattern and current Locale. If the DateFormat enum pattern is unknown, the default
         * java.text.DateFormat is returned.
         *
         * @return date format
         */
        public java.text.DateFormat getFormatter() {
            // A new formatter is built on each call, so callers never share an instance.
            if (mPattern != null) {
                return getFormatterByLocale();
            }

            return new SimpleDateFormat();
        }

        /**
         * If the current Locale is US then a SimpleDateFormat using the DateFormats pattern is returned, else a
         * DateFormat using the similar style is returned.
         *
         * @return date format
         */
        private java.text.DateFormat getFormatterByLocale() {
            // The locale is read on every call, so a change of default locale affects the next
            // formatter.
            Locale currentLocale = Locale.getDefault();
            // Only an exact US locale uses the literal pattern, for example SHORT_DATE gives
            // 06/24/2018. Other locales, even other English ones, take the locale styles below.
            if (currentLocale.equals(Locale.US)) {
                return new SimpleDateFormat(mPattern, Locale.US);
            } else {
                switch (this) {
                case LONG_DATE:
                    // Outside the US the literal pattern is dropped and a locale style of similar
                    // length is used instead.
                    return java.text.DateFormat.getDateInstance(java.text.DateFormat.FULL, currentLocale);
                case LONG_MONTH_DAY_YEAR:
                    return java.text.DateFormat.getDateInstance(java.text.DateFormat.LONG, currentLocale);
                case SHORT_DATE:
                case SHORT_DATE_LE:
                    // Both day orders map to the same SHORT style, because the locale decides the
                    // field order.
                    return java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT, currentLocale);
                case SHORT_DATE_LONG_TIME:
                case SHORT_DATE_LE_LONG_TIME:
                    return java.text.DateFormat
                            .getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.LONG, currentLocale);
                case SHORT_DATE_LONG_TIME_24:
                case SHORT_DATE_LE_LONG_TIME_24:
                    // The 24-hour cases only pick MEDIUM, so whether the clock shows 12 or 24
                    // hours depends on the locale.
                    return java.text.DateFormat
                            .getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.MEDIUM, currentLocale);
                case SHORT_DATE_SHORT_TIME:
                case SHORT_DATE_LE_SHORT_TIME:
                case SHORT_DATE_SHORT_TIME_24:
                // The 12-hour and 24-hour cases map to the same style, so the locale decides the
                // clock.
                case SHORT_DATE_LE_SHORT_TIME_24:
                    return java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.SHORT, currentLocale);
                default:
                    // Reached by DAY_SHORT_MONTH_YEAR, the month-year formats and YEAR, which keep
                    // the pattern but take the locale's month names.
                    return new SimpleDateFormat(mPattern, currentLocale);
                }
            }
        }
    }
}
