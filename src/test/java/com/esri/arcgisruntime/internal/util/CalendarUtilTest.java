/*
 * Checks CalendarUtil, which builds calendars from epoch milliseconds and formats them for
 * CoreDateTimeFormat patterns using the JVM's default locale and time zone. Each test pins those
 * defaults to US and UTC and puts the previous ones back afterwards, since the defaults are global
 * to the JVM.
 */
package com.esri.arcgisruntime.internal.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.esri.arcgisruntime.internal.jni.CoreDateTimeFormat;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Dates formatted for the core, in the default locale and time zone.
 */
class CalendarUtilTest {

  // 21 December 1997, 18:05:09 UTC
  private static final long TIME = 882727509000L;

  /**
   * Holds the defaults as they were before each test, so restoreDefaults can put them back even
   * when a test changes them further.
   */
  private Locale mLocale;
  private TimeZone mTimeZone;

  @BeforeEach
  void setDefaults() {
    mLocale = Locale.getDefault();
    mTimeZone = TimeZone.getDefault();
    Locale.setDefault(Locale.US);
    TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
  }

  @AfterEach
  void restoreDefaults() {
    Locale.setDefault(mLocale);
    TimeZone.setDefault(mTimeZone);
  }

  @Test
  void calendarHoldsTheInstant() {
    Calendar calendar = CalendarUtil.createCalendarFromTimeInMillis(TIME);
    assertEquals(TIME, calendar.getTimeInMillis());
    assertEquals(1997, calendar.get(Calendar.YEAR));
  }

  @Test
  void dateFormats() {
    assertEquals("12/21/1997", CalendarUtil.formatDate(TIME, CoreDateTimeFormat.SHORTDATE));
    assertEquals("21/12/1997", CalendarUtil.formatDate(TIME, CoreDateTimeFormat.SHORTDATELE));
    assertEquals("Sunday, December 21, 1997", CalendarUtil.formatDate(TIME, CoreDateTimeFormat.LONGDATE));
    assertEquals("21 Dec 1997", CalendarUtil.formatDate(TIME, CoreDateTimeFormat.DAYSHORTMONTHYEAR));
  }

  @Test
  void timeFormatsUseTwelveOrTwentyFourHours() {
    // SHORTDATESHORTTIME gives the 12-hour 6:05 PM without seconds, while SHORTDATELONGTIME24
    // gives 18:05:09 for the same instant.
    assertEquals("12/21/1997 6:05 PM", CalendarUtil.formatDate(TIME, CoreDateTimeFormat.SHORTDATESHORTTIME));
    assertEquals("12/21/1997 18:05:09", CalendarUtil.formatDate(TIME, CoreDateTimeFormat.SHORTDATELONGTIME24));
  }

  @Test
  void formatFollowsTheDefaultTimeZone() {
    // Tokyo is UTC+9, so 18:05 UTC on 21 December is 03:05 on 22 December there, and the date
    // moves on by one day.
    TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
    assertEquals("12/22/1997", CalendarUtil.formatDate(TIME, CoreDateTimeFormat.SHORTDATE));
  }
}
