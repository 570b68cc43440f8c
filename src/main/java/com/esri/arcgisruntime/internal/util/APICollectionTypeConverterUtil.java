/*
 * Maps core collection elements to public API objects according to each element's object type.
 * convertToPublic wraps a symbol style search result and returns null for every other type.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.symbology.SymbolStyleSearchResult;

/**
 * Utility class to convert between internal Core types and public API types in collections.
 */
public final class APICollectionTypeConverterUtil {

  @SuppressWarnings("unchecked")
  public static <E> E convertToPublic(CoreElement coreElement) {
    E e = null;
    // Dispatch uses the element's reported type, not E; because the cast is unchecked, a
    // mismatched E fails only where the caller uses the result.
    switch (coreElement.getObjectType()) {

      case SYMBOLSTYLESEARCHRESULT:
        e = (E) SymbolStyleSearchResult.createFromInternal(coreElement.getValueAsSymbolStyleSearchResult());
        break;
      default:
        break;
    }
    return e;
  }

  public static <E> CoreElement convertToInternal(E element, CoreElementType type) {
    return null;
  }

  public static <E> CoreElement convertToInternal(E element) {
    return null;
  }
}
