package com.esri.arcgisruntime.internal.jni;

public enum CoreGeometryEditorScaleMode 
{
  /**
   * The numbers are the native values and must match the native side. Reordering the constants
   * does not change them.
   */
  STRETCH(0), UNIFORM(1);

  /**
   * Gets the underlying native value for this enum.
   * 
   * @returns int
   */
  public final int getValue() 
  {
    return mValue;
  }

  /**
   * Gets the enum matching the provided value.
   * 
   * @param value
   */
  public static CoreGeometryEditorScaleMode fromValue(int value) 
  {
    CoreGeometryEditorScaleMode result = null;

    for (CoreGeometryEditorScaleMode e : values()) 
    {
      if (value == e.mValue)
      {
        result = e;
        break;
      }
    }

    // An unknown native value fails loudly instead of mapping to a default mode.
    if (result == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryEditorScaleMode.values()");

    return result;
  }

  private final int mValue;

  /**
   * Private constructor to initialize the native value.
   */
  CoreGeometryEditorScaleMode(int value)
  {
    mValue = value;
  }
}
