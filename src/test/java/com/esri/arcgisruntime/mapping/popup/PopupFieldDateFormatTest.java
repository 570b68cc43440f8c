/*
 * Checks which java.text formatter each PopupFieldFormat.DateFormat constant hands out, depending
 * on the JVM default locale when getFormatter is called. Each test sets the default locale itself.
 * An AfterEach hook restores the locale captured when the test instance was made, so a locale set
 * in one test does not carry into the next. Every assertion formats the same fixed instant.
 */
package com.esri.arcgisruntime.mapping.popup;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The formatters a popup field's date format gives: the literal pattern in the US locale, the locale's own styles
 * elsewhere.
 */
class PopupFieldDateFormatTest {

  /**
   * JUnit Jupiter builds a new instance for each test by default, so this captures the default
   * locale before that test changes it.
   */
  private final Locale mDefaultLocale = Locale.getDefault();

  /**
   * Calendar months count from zero, so 5 here is the sixth month, printed as 06 by the US short
   * date and as Juni by the German month-year pattern.
   */
  private final Date mDate = new GregorianCalendar(2018, 5, 24, 15, 7, 9).getTime();

  @AfterEach
  void restoreLocale() {
    // Locale.setDefault is global to the JVM, so without this reset later tests would format in
    // whatever locale was set last.
    Locale.setDefault(mDefaultLocale);
  }

  @Test
  void theUsLocaleFormatsWithTheLiteralPattern() {
    Locale.setDefault(Locale.US);

    assertEquals("06/24/2018", PopupFieldFormat.DateFormat.SHORT_DATE.getFormatter().format(mDate));
    // In the US locale the LE variant keeps its day-first literal pattern with a 24-hour clock,
    // giving 15:07 rather than an afternoon 3:07.
    assertEquals("24/06/2018 15:07", PopupFieldFormat.DateFormat.SHORT_DATE_LE_SHORT_TIME_24.getFormatter().format(mDate));
  }

  @Test
  void otherLocalesTakeTheLocaleStylesAndKeepTheMonthYearPatterns() {
    Locale.setDefault(Locale.GERMANY);

    // Outside the US the expected strings come from the JDK's own SHORT styles, so the test holds
    // for whatever the installed locale data prints.
    assertEquals(DateFormat.getDateInstance(DateFormat.SHORT, Locale.GERMANY).format(mDate),
        PopupFieldFormat.DateFormat.SHORT_DATE_LE.getFormatter().format(mDate));
    // The long-time variant is expected to match the MEDIUM time style, which includes seconds.
    assertEquals(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM, Locale.GERMANY).format(mDate),
        PopupFieldFormat.DateFormat.SHORT_DATE_LONG_TIME_24.getFormatter().format(mDate));
    // The month-year format keeps its fixed pattern in Germany and changes only through the
    // locale's month name.
    assertEquals("Juni 2018", PopupFieldFormat.DateFormat.LONG_MONTH_YEAR.getFormatter().format(mDate));
  }

  @Test
  void anUnknownFormatFallsBackToTheDefaultFormatter() {
    // UNKNOWN must match a SimpleDateFormat built with no arguments, which uses the default
    // pattern of the default locale.
    assertEquals(new SimpleDateFormat().format(mDate),
        PopupFieldFormat.DateFormat.UNKNOWN.getFormatter().format(mDate));
  }
}
