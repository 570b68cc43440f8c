/*
 * Attribute dictionary over a core dictionary that rejects null or empty keys before delegating
 * put.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreDictionary;

public class AttributeMap extends DictionaryImpl<String, Object> {

  public AttributeMap(CoreDictionary coreDictionary) {
    super(coreDictionary);
  }

  @Override
  @SuppressWarnings("NullableProblems") // intentional pass-through to this method for argument checking
  public Object put(String key, Object value) {

    // Only the key is checked here; the value passes through unchanged.
    Check.throwIfNullOrEmpty(key, "key");
    return super.put(key, value);
  }
}
