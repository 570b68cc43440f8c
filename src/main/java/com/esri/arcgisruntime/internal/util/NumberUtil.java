package com.esri.arcgisruntime.internal.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Number utility class.
 */
public final class NumberUtil {

  /**
   * Return true if Object is a valid number type.
   * @param o object to evaluate
   * @return true if object is number
   */
  public static boolean isNumeric(Object o) {
    boolean isNumber = false;
    if (o instanceof Number) {
      isNumber = true;
    } else if (o instanceof String) {
      try {
        // Accepts anything Double parses, such as "1e3" or "NaN", which getIntegerValue would
        // reject.
        Double.parseDouble((String) o);
        isNumber = true;
      } catch (NumberFormatException ignore) {
      }
    }
    return isNumber;
  }

  /**
   * Get the numeric (integer) value of an object or 0 if the object is neither a Number nor a String.
   * @param o object to evaluate
   * @return integer value or 0
   */
  public static int getIntegerValue(Object o) {
    int toReturn = 0;
    if (o instanceof Number) {
      Number n = (Number) o;
      // Non-integer numbers are truncated, and longs out of int range wrap around.
      toReturn = n.intValue();
    } else if (o instanceof String) {
      // Throws NumberFormatException for strings like "1.5"; null, being neither type, returns 0.
      toReturn = Integer.parseInt((String) o);
    }
    return toReturn;
  }

  /**
   * Get the numeric (long) value of an object or 0 if the object is neither a Number nor a String.
   * @param o object to evaluate
   * @return long value or 0
   */
  public static long getLongValue(Object o) {
    long toReturn = 0L;
    if (o instanceof Number) {
      Number n = (Number) o;
      toReturn = n.longValue();
    } else if (o instanceof String) {
      toReturn = Long.parseLong((String) o);
    }
    return toReturn;
  }

  /**
   * Return float value
   * @param o object
   * @return float value
   */
  public static float getFloatValue(Object o) {
    float toReturn = 0.0f;
    if (o instanceof Number) {
      Number n = (Number) o;
      toReturn = n.floatValue();
    } else if (o instanceof String) {
      toReturn = Float.parseFloat((String) o);
    }
    return toReturn;
  }

  /**
   * Return double value
   * @param o object to evaluate
   * @return double value
   */
  public static double getDoubleValue(Object o) {
    double toReturn = 0.0D;
    if (o instanceof Number) {
      Number n = (Number) o;
      toReturn = n.doubleValue();
    } else if (o instanceof String) {
      toReturn = Double.parseDouble((String) o);
    }
    return toReturn;
  }

  /**
   * Returns true if the two supplied values are approximately equal (within the supplied precision).
   * @param d1 value 1
   * @param d2 value 2
   * @param precision allowable precision
   * @return true if values are equal within precision value
   */
  public static boolean approxEqual(double d1, double d2, double precision) {
    // two NaN values are considered equal
    return (Double.isNaN(d1) && Double.isNaN(d2)) || Math.abs(d1 - d2) <= precision;
  }

  /**
   * Formats a number with the {@link NumberFormat} for decimal display. If isPlainNumber is true format the number
   * with number of decimals set with decimals. Else return the significant plain number where the digits are
   * determined by value decimals.
   *
   * @param number the number to format
   * @param decimals controls the number of digits after the decimal point
   * @param isPlainNumber indicates if number should be formatted with formatter
   * @param allowGrouping indicates if grouping separator is used between digits.
   * @return formatted number as String
   */
  public static String formatNumber(double number, int decimals, boolean isPlainNumber, boolean allowGrouping) {
    // Infinity and NaN skip formatting and come back as "Infinity" or "NaN".
    if (!Double.isInfinite(number) && !Double.isNaN(number)) {
      if (isPlainNumber) {
        NumberFormat nf = NumberFormat.getInstance();
        // Rounding: default is HALF_EVEN
        nf.setRoundingMode(RoundingMode.HALF_UP);
        nf.setMaximumFractionDigits(decimals);
        nf.setMinimumFractionDigits(decimals);
        nf.setGroupingUsed(allowGrouping);
        // BigDecimal keeps the exact binary value, so HALF_UP rounding is applied to it rather
        // than to a double rounded a second time.
        return removeNegativeSignForZero(nf.format(new BigDecimal(number)));
      } else {
        return getSignificantNumber(number, decimals, allowGrouping);
      }
    }
    return String.valueOf(number);
  }

  /**
   * Format the given number so that it displays the number of significant digits defined by significantDigits.
   *
   * @param number the number to format
   * @param significantDigits controls the number of significant digits
   * @param allowGrouping indicates if grouping separator is used between digits.
   * @return formatted number as String
   */
  private static String getSignificantNumber(double number, int significantDigits, boolean allowGrouping) {
    // Formatter to round the number
    final NumberFormat formatter = NumberFormat.getInstance(Locale.ENGLISH);
    formatter.setGroupingUsed(false);

    // Number of fractional digits to display
    int fractionDigits = 0;
    String formattedNumber;

    // With zero or negative significant digits the number is rounded to an integer instead.
    if (significantDigits > 0) {
      // use scientific format to get the number of significant digits correctly
      applyScientificNotation(formatter, significantDigits);

      // scientific formatted number display the significant numbers correctly
      String formatted = formatter.format(number);
      // get the plain value instead of scientific notation which converts as Strings like <digit>.<digit>E-<int>
      formattedNumber = new BigDecimal(formatted).toPlainString();
      String[] split = formattedNumber.split("\\.", 2);
      if (split.length == 2) {
        // use first digits after "."
        fractionDigits = split[1].length();
      }
    } else {
      // use integer format to get the number of integer digits correctly
      formatter.setMaximumFractionDigits(0);
      formatter.setMinimumFractionDigits(0);
      // format the number
      formattedNumber = formatter.format(number);
    }

    // do a second formatting using the given fraction digits to allow grouping separator
    NumberFormat outputFormatter = NumberFormat.getInstance();
    outputFormatter.setMinimumFractionDigits(fractionDigits);
    outputFormatter.setMaximumFractionDigits(fractionDigits);
    outputFormatter.setGroupingUsed(allowGrouping);

    formattedNumber = outputFormatter.format(Double.valueOf(formattedNumber));
    return removeNegativeSignForZero(formattedNumber);
  }

  private static void applyScientificNotation(NumberFormat formatter, int decimals) {
    formatter.setMaximumIntegerDigits(1);
    formatter.setMinimumIntegerDigits(1);
    if (formatter instanceof DecimalFormat) {
      DecimalFormat deciFormat = (DecimalFormat) formatter;
      // One leading digit plus decimals - 1 optional digits gives decimals significant digits in
      // total, e.g. 3 gives "#.##E0".
      deciFormat.applyPattern("#." + StringUtil.repeat("#", decimals - 1) + "E0");
    }
  }

  private static String removeNegativeSignForZero(String formattedNumber) {
    // Negative values that round to zero, e.g. -0.001 with 2 decimals, would otherwise show as
    // "-0"; a result like "-0.00" is left as is.
    if (formattedNumber.equals("-0")) {
      formattedNumber = "0";
    }
    return formattedNumber;
  }
}
