/*
 * Maps the native integer codes for scene layer data types to enum constants and back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSceneLayerDataType {
  UNKNOWN(0),
  SCENEOBJECT(1),
  POINT(2),
  INTEGRATEDMESH(3);


  private final int mValue;

  private CoreSceneLayerDataType(int i) {
    mValue = i;
  }

  /**
   * Checks every constant for a matching code, so fromValue(3) gives INTEGRATEDMESH, while an
   * unlisted code such as 7 throws UnsupportedOperationException.
   */
  public static CoreSceneLayerDataType fromValue(int value) {
    CoreSceneLayerDataType e = null;
    for (CoreSceneLayerDataType s : CoreSceneLayerDataType.values()) {
      if (value == s.mValue) {
        e = s;
      }
    }
    if (e == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSceneLayerDataType.values()");
    }
    return e;
  }

  public final int getValue() {
    return mValue;
  }
}
