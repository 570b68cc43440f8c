package com.esri.arcgisruntime.internal.jni;

/**
 *Enumeration defining the different types of ElevationSources.
 */
public enum CoreElevationSourceType {

  /**
   *Unknown ElevationSource type.
   */
  UNKNOWN(0), 
  /**
   *ArcGISTiledElevationSource.
   */
  ARCGISTILEDELEVATIONSOURCE(1), 
  /**
   *RasterElevationSource.
   */
  RASTERELEVATIONSOURCE(2);

  private CoreElevationSourceType(int value) {
    this.mValue = value;
  }

  /**
   * Factory method converting int to CoreElevationSourceType object.
   * @param value - value to be converted to CoreElevationSourceType
   * @return object corresponding to value
   */
  public static CoreElevationSourceType fromValue(int value) {
    // Linear search over the constants. For example, fromValue(2) returns RASTERELEVATIONSOURCE,
    // while fromValue(3) throws instead of returning null or UNKNOWN.
    CoreElevationSourceType result = null;
    for (CoreElevationSourceType type : CoreElevationSourceType.values()) {
      if (value == type.mValue) {
        result = type;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreElevationSourceType.values()");
    }

    return result;
  }

  /**
   * Accessor method for the integer enum value corresponding to the CoreElevationSourceType.
   * Can be used for comparison with native enumeration.
   *
   * @return the integer value corresponding to the CoreElevationSourceType.
   */
  public final int getValue() {
    // The same int the native enum uses, so it must stay in step with it.
    return this.mValue;
  }

  private final int mValue;
}
