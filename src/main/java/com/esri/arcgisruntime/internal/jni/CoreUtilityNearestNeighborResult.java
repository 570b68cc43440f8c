package com.esri.arcgisruntime.internal.jni;

/**
  * The status of the nearest neighbor search when it returned.
  */
public enum CoreUtilityNearestNeighborResult
{
  /**
    * Not applicable.
    */
  NOTAPPLICABLE(0),
  /**
    * All requested neighbors were found.
    */
  ALLREQUESTEDNEIGHBORSFOUND(1),
  /**
    * Fewer neighbors than requested were found.
    */
  FEWERNEIGHBORSFOUND(2);

  /**
    * Retrieves the enumeration data value corresponding to the given integer value.
    * @param i The given integer value.
    * @return The enumeration data value for the given integer value.
    */
  public static CoreUtilityNearestNeighborResult fromValue(int i)
  {
    // Linear search over the three constants; the int codes must match those produced by the
    // native layer.
    CoreUtilityNearestNeighborResult dataValue = null;
    for (CoreUtilityNearestNeighborResult value : CoreUtilityNearestNeighborResult.values())
    {
      if (i == value.mValue)
      {
        dataValue = value;
        break;
      }
    }
    // An unknown code fails loudly instead of returning null.
    if (dataValue == null)
      throw new UnsupportedOperationException("Value " + i + " not found in CoreUtilityNearestNeighborResult.values()");
    return dataValue;
  }

  /**
    * A number associated with each value.
    * 
    * @return Value assigned to each enum constant.
    */
  public final int getValue()
  {
    return mValue;
  }

  /**
    * Private as a constructor for enum.
    * @param value A number associated with each value.
    */
  private CoreUtilityNearestNeighborResult(int value) { mValue = value; }

  /**
   * The native code each constant maps to: 0, 1 or 2. These must not be renumbered, because
   * fromValue decodes native results by them.
   */
  private final int mValue;
}
