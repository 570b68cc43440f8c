/*
 * Contract for types that report unknown and unsupported JSON and serialize themselves.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreJSONSerializable {
  public abstract CoreDictionary getUnknownJSON();

  public abstract CoreDictionary getUnsupportedJSON();

  public abstract String toJSON();
}
