/*
 * Maps the int service-type codes used by the native layer to enum constants. fromValue scans the
 * constants for a matching code, and getValue returns that code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreArcGISFeatureLayerInfoServiceType {
  UNKNOWN(-1), 
  LAYER(0), 
  TABLE(1), 
  GROUPLAYER(2), 
  ANNOTATIONLAYER(3), 
  DIMENSIONLAYER(4);

  private final int mValue;

  private CoreArcGISFeatureLayerInfoServiceType(int value) {
    this.mValue = value;
  }

  /**
   * Linear search over values(); fromValue(3) returns ANNOTATIONLAYER, while an unmatched code
   * such as 7 throws instead of returning null.
   */
  public static CoreArcGISFeatureLayerInfoServiceType fromValue(int value) {
	CoreArcGISFeatureLayerInfoServiceType matchingCoreArcGISFeatureLayerInfoServiceType = null;
    for (CoreArcGISFeatureLayerInfoServiceType enumVal : CoreArcGISFeatureLayerInfoServiceType.values()) {
      if (value == enumVal.mValue) {
        matchingCoreArcGISFeatureLayerInfoServiceType = enumVal;
        break;
      }
    }

    if (matchingCoreArcGISFeatureLayerInfoServiceType == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreArcGISFeatureLayerInfoServiceType.values()");
    }
    return matchingCoreArcGISFeatureLayerInfoServiceType;
  }

  public final int getValue()
  {
    return mValue;
  }
}
