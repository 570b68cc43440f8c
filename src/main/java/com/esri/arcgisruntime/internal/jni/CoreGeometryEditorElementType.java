/*
 * Maps the integer element-type codes from native code to enum constants and back. fromValue scans
 * the constants in order: fromValue(3) passes 0, 1 and 2 before returning GEOMETRYEDITORMIDVERTEX,
 * while a code such as 4 matches none and throws UnsupportedOperationException instead of
 * returning null.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGeometryEditorElementType
{
  GEOMETRYEDITORGEOMETRY(0),  GEOMETRYEDITORPART(1),  GEOMETRYEDITORVERTEX(2),  GEOMETRYEDITORMIDVERTEX(3);

  private final int mValue;

  private CoreGeometryEditorElementType(int value)
  {
    this.mValue = value;
  }

  public static CoreGeometryEditorElementType fromValue(int value)
  {
    CoreGeometryEditorElementType result = null;
    CoreGeometryEditorElementType[] types = values();
    int length = types.length;
    for (int index = 0; index < length; index++)
    {
      CoreGeometryEditorElementType type = types[index];
      if (value == type.mValue)
      {
        result = type;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryEditorElementType.values()");
    }
    return result;
  }

  public final int getValue()
  {
    return this.mValue;
  }
}
