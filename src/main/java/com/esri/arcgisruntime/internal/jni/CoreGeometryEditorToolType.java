package com.esri.arcgisruntime.internal.jni;

public enum CoreGeometryEditorToolType 
{
  /**
   * Native type tags used by createFromHandle. Changing a number breaks the mapping with native
   * code.
   */
  VERTEXTOOL(0), FREEHANDTOOL(1), SHAPETOOL(2), RETICLEVERTEXTOOL(3);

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
  public static CoreGeometryEditorToolType fromValue(int value) 
  {
    CoreGeometryEditorToolType result = null;

    for (CoreGeometryEditorToolType e : values()) 
    {
      if (value == e.mValue) 
      {
        result = e;
        break;
      }
    }

    // Unmapped values throw instead of returning null, so callers can switch on the result safely.
    if (result == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryEditorToolType.values()");

    return result;
  }

  private final int mValue;

  /**
   * Private constructor to initialize the native value.
   */
  CoreGeometryEditorToolType(int value)
  {
    mValue = value;
  }
}
