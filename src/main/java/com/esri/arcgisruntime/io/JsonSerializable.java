package com.esri.arcgisruntime.io;

import java.util.Map;

/**
 * Common functionality exposed on serializable objects.
 */
public interface JsonSerializable {
  /**
   * Retrieves the JSON representation of this object.
   *
   * @return JSON representation of this object
   */
  String toJson();

  /**
   * Retrieves this object's unknown JSON properties.
   *
   * @return Unknown JSON properties for this object
   */
  Map<String, Object> getUnknownJson();

  /**
   * Retrieves this object's unsupported JSON properties.
   *
   * @return Unsupported JSON properties for this object
   */
  Map<String, Object> getUnsupportedJson();
}
