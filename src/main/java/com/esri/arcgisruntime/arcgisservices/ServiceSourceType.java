package com.esri.arcgisruntime.arcgisservices;

/** Service source type. */
public enum ServiceSourceType {

  /** Service source type is unknown. */
  UNKNOWN,
  /** The service is one of the Feature Service types. */
  FEATURE_SERVICE,
  /** The service is an image service. */
  IMAGE_SERVICE,
  /** The service is a map service. */
  MAP_SERVICE;
}
