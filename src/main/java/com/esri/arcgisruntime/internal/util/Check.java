package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.geometry.Geometry;

import java.util.Map;

/**
 * Argument checks shared by the API. Each check throws with one of the messages of {@link StringUtil}, naming the
 * parameter that failed.
 */
public final class Check {

  private Check() {
  }

  /**
   * Gives the message for a null parameter, for callers that throw through {@code Objects.requireNonNull}.
   *
   * @param name the parameter name
   * @return the message naming the parameter
   */
  public static String nullMessage(String name) {
    return String.format(StringUtil.PARAMETER_NULL_EXCEPTION_MSG, name);
  }

  /**
   * Throws if the value is null.
   *
   * @param value the value to check
   * @param name the parameter name
   * @throws NullPointerException if value is null
   */
  public static void throwIfNull(Object value, String name) {
    if (value == null) {
      throw new NullPointerException(nullMessage(name));
    }
  }

  /**
   * Throws if the string is null or empty.
   *
   * @param value the string to check
   * @param name the parameter name
   * @throws IllegalArgumentException if value is null or empty
   */
  public static void throwIfNullOrEmpty(String value, String name) {
    if (value == null || value.isEmpty()) {
      throw new IllegalArgumentException(String.format(StringUtil.PARAMETER_NULL_OR_EMPTY_EXCEPTION_MSG, name));
    }
  }

  /**
   * Throws if the iterable is null or holds no element.
   *
   * @param value the iterable to check
   * @param name the parameter name
   * @throws IllegalArgumentException if value is null
   * @throws EmptyListException if value is empty
   */
  public static void throwIfNullOrEmpty(Iterable<?> value, String name) {
    // A null iterable gives IllegalArgumentException, not the NullPointerException that the map
    // and byte array overloads throw for null.
    if (value == null) {
      throw new IllegalArgumentException(String.format(StringUtil.PARAMETER_NULL_OR_EMPTY_EXCEPTION_MSG, name));
    }
    // Only a first element is asked for, so any Iterable works without a size. Empty gives
    // EmptyListException, which is an IllegalArgumentException, so one catch handles both null and
    // empty.
    if (!value.iterator().hasNext()) {
      throw new EmptyListException(String.format(StringUtil.PARAMETER_EMPTY_EXCEPTION_MSG, name));
    }
  }

  /**
   * Throws if the map is null or holds no entry.
   *
   * @param value the map to check
   * @param name the parameter name
   * @throws NullPointerException if value is null
   * @throws IllegalArgumentException if value is empty
   */
  public static void throwIfNullOrEmpty(Map<?, ?> value, String name) {
    // Null and empty fail differently here: null throws NullPointerException, empty throws
    // IllegalArgumentException.
    throwIfNull(value, name);
    if (value.isEmpty()) {
      throw new IllegalArgumentException(String.format(StringUtil.PARAMETER_EMPTY_EXCEPTION_MSG, name));
    }
  }

  /**
   * Throws if the geometry is null or empty.
   *
   * @param value the geometry to check
   * @param name the parameter name
   * @throws IllegalArgumentException if value is null or empty
   */
  public static void throwIfNullOrEmpty(Geometry value, String name) {
    // Null and empty geometry share one exception type and one message; emptiness is whatever the
    // geometry's isEmpty reports.
    if (value == null || value.isEmpty()) {
      throw new IllegalArgumentException(String.format(StringUtil.PARAMETER_NULL_OR_EMPTY_EXCEPTION_MSG, name));
    }
  }

  /**
   * Throws if the array is null or has no element.
   *
   * @param value the array to check
   * @param name the parameter name
   * @throws NullPointerException if value is null
   * @throws IllegalArgumentException if value is empty
   */
  public static void throwIfNullOrEmpty(byte[] value, String name) {
    throwIfNull(value, name);
    if (value.length == 0) {
      throw new IllegalArgumentException(String.format(StringUtil.PARAMETER_EMPTY_EXCEPTION_MSG, name));
    }
  }

  /**
   * Throws if the value is below 0.
   *
   * @param value the value to check
   * @param name the parameter name
   * @throws IllegalArgumentException if value is negative
   */
  public static void throwIfNegative(double value, String name) {
    // Comparisons with NaN are false, so NaN passes; -0.0 passes as well.
    if (value < 0) {
      throw new IllegalArgumentException(String.format(StringUtil.PARAMETER_NEGATIVE_MSG, name));
    }
  }

  /**
   * Throws if the value is 0 or below.
   *
   * @param value the value to check
   * @param name the parameter name
   * @throws IllegalArgumentException if value is zero or negative
   */
  public static void throwIfZeroOrNegative(double value, String name) {
    // Both 0.0 and -0.0 are rejected. NaN passes, since every comparison with it is false.
    if (value <= 0) {
      throw new IllegalArgumentException(String.format(StringUtil.PARAMETER_ZERO_OR_NEGATIVE_MSG, name));
    }
  }

  /**
   * Throws if the value lies outside the range from min to max, both included.
   *
   * @param value the value to check
   * @param name the parameter name
   * @param min the smallest value allowed
   * @param max the largest value allowed
   * @throws IllegalArgumentException if value is out of range
   */
  public static void throwIfNotInRange(double value, String name, double min, double max) {
    // Both bounds are allowed and NaN passes. If min is greater than max, every other value fails.
    if (value < min || value > max) {
      throw new IllegalArgumentException(String.format(StringUtil.PARAMETER_OUT_OF_RANGE_EXCEPTION_MSG, name));
    }
  }

  /**
   * Throws if the index lies outside the bounds from min to max, both included.
   *
   * @param index the index to check
   * @param name the parameter name
   * @param min the smallest index allowed
   * @param max the largest index allowed
   * @throws IndexOutOfBoundsException if index is out of bounds
   */
  public static void throwIfIndexOutOfBounds(double index, String name, double min, double max) {
    // Int and long indices widen to double here. A failure is an IndexOutOfBoundsException rather
    // than IllegalArgumentException.
    if (index < min || index > max) {
      throw new IndexOutOfBoundsException(String.format(StringUtil.PARAMETER_OUT_OF_BOUNDS_MSG, name));
    }
  }

  /**
   * Throws if the value is smaller than the minimum.
   *
   * @param value the value to check
   * @param name the parameter name
   * @param min the smallest value allowed
   * @throws IllegalArgumentException if value is less than min
   */
  public static void throwIfSmaller(double value, String name, double min) {
    // The message gets min as a second format argument, after the name. NaN passes.
    if (value < min) {
      throw new IllegalArgumentException(String.format(StringUtil.PARAMETER_LESS_THAN_MIN_MSG, name, min));
    }
  }

  /**
   * Throws if the value is not a number.
   *
   * @param value the value to check
   * @param name the parameter name
   * @throws IllegalArgumentException if value is NaN
   */
  public static void throwIfIsNaN(double value, String name) {
    // Only NaN fails; positive and negative infinity pass.
    if (Double.isNaN(value)) {
      throw new IllegalArgumentException(String.format(StringUtil.PARAMETER_NOT_A_NUMBER_MSG, name));
    }
  }

  /**
   * Throws if the path does not end with the given file extension.
   *
   * @param path the file path to check
   * @param extension the extension the path must end with, such as ".vtpk"
   * @param name the parameter name
   * @throws IllegalArgumentException if path does not end with extension
   */
  public static void throwIfMissingFileExtension(String path, String extension, String name) {
    // The match ignores case, so "Data.VTPK" passes for ".vtpk". A null path or extension throws
    // NullPointerException.
    if (!path.toLowerCase().endsWith(extension.toLowerCase())) {
      throw new IllegalArgumentException(
          String.format("Parameter %s must have the file extension %s", name, extension));
    }
  }

  /**
   * Throws if the thread has been interrupted, so a long running job stops at this point.
   *
   * @param thread the thread to check
   * @param message the message of the exception
   * @throws InterruptedException if the thread has been interrupted
   */
  public static void throwIfThreadIsInterrupted(Thread thread, String message) throws InterruptedException {
    // isInterrupted leaves the interrupted flag set, unlike Thread.interrupted, so it is still set
    // after this throws.
    if (thread.isInterrupted()) {
      throw new InterruptedException(message);
    }
  }

  /**
   * Throws if the value is not of a Java type that a utility network attribute can hold: a whole number, a floating
   * point number or a boolean.
   *
   * @param value the value to check
   * @param name the parameter name
   * @throws IllegalArgumentException if the value's type is not allowed
   */
  public static void throwIfNotValidUtilityNetworkAttributeDataType(Object value, String name) {
    // Byte, Character, String and big number types are rejected. Null fails every instanceof, so
    // it gives IllegalArgumentException rather than NullPointerException.
    if (!(value instanceof Short || value instanceof Integer || value instanceof Long || value instanceof Float
        || value instanceof Double || value instanceof Boolean)) {
      throw new IllegalArgumentException(
          String.format(StringUtil.PARAMETER_NOT_COMPATIBLE_WITH_UTILITY_NETWORK_ATTRIBUTE_TYPE, name));
    }
  }
}
