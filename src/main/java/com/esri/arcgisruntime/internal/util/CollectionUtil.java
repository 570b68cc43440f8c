package com.esri.arcgisruntime.internal.util;

import java.util.Arrays;

/**
 * Helpers for arrays and collections.
 */
public final class CollectionUtil {

  private CollectionUtil() {
  }

  /**
   * Joins two arrays into a new one: the elements of the first, then those of the second.
   *
   * @param first the first array
   * @param second the second array
   * @param <T> the element type
   * @return a new array holding the elements of both
   */
  public static <T> T[] combine(T[] first, T[] second) {
    // The result keeps the runtime array type of first. Elements of second that cannot be stored
    // in it make arraycopy throw ArrayStoreException.
    T[] result = Arrays.copyOf(first, first.length + second.length);
    System.arraycopy(second, 0, result, first.length, second.length);
    return result;
  }
}
