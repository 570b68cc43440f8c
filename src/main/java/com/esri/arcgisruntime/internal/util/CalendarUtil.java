package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreDateTimeFormat;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Helpers for Calendar values and date formatting.
 */
public final class CalendarUtil {

  /**
   * Used only by createCalendarFromTimeInMillis; formatDate works in the system default zone
   * instead.
   */
  private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

  private static final String SHORT_DATE = "M/d/yyyy";
  private static final String SHORT_DATE_LE = "d/M/yyyy";
  private static final String DAY_SHORT_MONTH_YEAR = "d MMM yyyy";
  private static final String LONG_DATE = "EEEE, MMMM d, yyyy";
  private static final String LONG_MONTH_DAY_YEAR = "MMMM d, yyyy";
  /**
   * h runs from 1 to 12 and goes with the a marker, while H runs from 0 to 23. At 13:05:09,
   * LONG_TIME gives 1:05:09 PM in an English locale and LONG_TIME_24 gives 13:05:09.
   */
  private static final String LONG_TIME = "h:mm:ss a";
  private static final String LONG_TIME_24 = "H:mm:ss";
  private static final String SHORT_TIME = "h:mm a";
  private static final String SHORT_TIME_24 = "H:mm";

  private CalendarUtil() {
  }

  /**
   * Creates a Calendar, in UTC, set to the given instant.
   *
   * @param timeInMillis milliseconds since 1 January 1970 UTC
   * @return a new Calendar
   */
  public static Calendar createCalendarFromTimeInMillis(long timeInMillis) {
    // The calendar's fields read in UTC whatever the default zone is, so 0 millis gives 1 January
    // 1970, hour 0.
    Calendar calendar = Calendar.getInstance(UTC);
    calendar.setTimeInMillis(timeInMillis);
    return calendar;
  }

  /**
   * Formats an instant in the default time zone and locale, in the given format. Formats that name only a date (for
   * example SHORTDATE, 12/21/1997) give no time; "LE" formats put the day before the month (21/12/1997); "24"
   * formats give the time on a 24-hour clock.
   *
   * @param timeInMillis milliseconds since 1 January 1970 UTC
   * @param format the format
   * @return the formatted date
   */
  public static String formatDate(long timeInMillis, CoreDateTimeFormat format) {
    // Zone and locale come from the system default, so the same instant can fall on another day
    // than in the UTC calendar. With SHORTDATE, 0 millis in a zone five hours behind UTC gives
    // 12/31/1969. Month names, weekday names and the AM/PM text follow the default locale.
    return DateTimeFormatter.ofPattern(getPattern(format), Locale.getDefault())
        .format(Instant.ofEpochMilli(timeInMillis).atZone(ZoneId.systemDefault()));
  }

  /**
   * Combined formats join a date pattern and a time pattern with one space. SHORTDATELESHORTTIME24
   * becomes "d/M/yyyy H:mm", which gives 21/12/1997 13:05.
   */
  private static String getPattern(CoreDateTimeFormat format) {
    switch (format) {
      case DAYSHORTMONTHYEAR:
        return DAY_SHORT_MONTH_YEAR;
      case LONGDATE:
        return LONG_DATE;
      case LONGMONTHDAYYEAR:
        return LONG_MONTH_DAY_YEAR;
      case LONGMONTHYEAR:
        return "MMMM yyyy";
      case SHORTDATE:
        return SHORT_DATE;
      case SHORTDATELE:
        return SHORT_DATE_LE;
      case SHORTDATELELONGTIME:
        return SHORT_DATE_LE + " " + LONG_TIME;
      case SHORTDATELELONGTIME24:
        return SHORT_DATE_LE + " " + LONG_TIME_24;
      case SHORTDATELESHORTTIME:
        return SHORT_DATE_LE + " " + SHORT_TIME;
      case SHORTDATELESHORTTIME24:
        return SHORT_DATE_LE + " " + SHORT_TIME_24;
      case SHORTDATELONGTIME:
        return SHORT_DATE + " " + LONG_TIME;
      case SHORTDATELONGTIME24:
        return SHORT_DATE + " " + LONG_TIME_24;
      case SHORTDATESHORTTIME:
        return SHORT_DATE + " " + SHORT_TIME;
      case SHORTDATESHORTTIME24:
        return SHORT_DATE + " " + SHORT_TIME_24;
      case SHORTMONTHYEAR:
        return "MMM yyyy";
      case YEAR:
        return "yyyy";
      case LONGTIME:
        return LONG_TIME;
      case SHORTTIME:
        return SHORT_TIME;
      case DAYSHORTMONTHYEARLONGTIME:
        return DAY_SHORT_MONTH_YEAR + " " + LONG_TIME;
      case DAYSHORTMONTHYEARLONGTIME24:
        return DAY_SHORT_MONTH_YEAR + " " + LONG_TIME_24;
      case DAYSHORTMONTHYEARSHORTTIME:
        return DAY_SHORT_MONTH_YEAR + " " + SHORT_TIME;
      case DAYSHORTMONTHYEARSHORTTIME24:
        return DAY_SHORT_MONTH_YEAR + " " + SHORT_TIME_24;
      case LONGDATELONGTIME:
        return LONG_DATE + " " + LONG_TIME;
      case LONGDATELONGTIME24:
        return LONG_DATE + " " + LONG_TIME_24;
      case LONGDATESHORTTIME:
        return LONG_DATE + " " + SHORT_TIME;
      case LONGDATESHORTTIME24:
        return LONG_DATE + " " + SHORT_TIME_24;
      case LONGMONTHDAYYEARLONGTIME:
        return LONG_MONTH_DAY_YEAR + " " + LONG_TIME;
      case LONGMONTHDAYYEARLONGTIME24:
        return LONG_MONTH_DAY_YEAR + " " + LONG_TIME_24;
      case LONGMONTHDAYYEARSHORTTIME:
        return LONG_MONTH_DAY_YEAR + " " + SHORT_TIME;
      case LONGMONTHDAYYEARSHORTTIME24:
        return LONG_MONTH_DAY_YEAR + " " + SHORT_TIME_24;
      // Any constant without a case ends here, so a new format needs its own case to be usable. A
      // null format throws NullPointerException at the switch and never reaches this line.
      default:
        throw new UnsupportedOperationException("Date format " + format + " is not supported.");
    }
  }
}
