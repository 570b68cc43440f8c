/*
 * Converts between native integer codes and the two polygon filter spatial relationships, DISJOINT
 * and CONTAINS.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSceneLayerPolygonFilterSpatialRelationship {
  DISJOINT(0),
  CONTAINS(1);


  private final int mValue;

  private CoreSceneLayerPolygonFilterSpatialRelationship(int i) {
    mValue = i;
  }

  /**
   * Looks through the constants in turn, so 1 gives CONTAINS, and any code other than 0 or 1
   * throws UnsupportedOperationException.
   */
  public static CoreSceneLayerPolygonFilterSpatialRelationship fromValue(int value) {
    CoreSceneLayerPolygonFilterSpatialRelationship e = null;
    for (CoreSceneLayerPolygonFilterSpatialRelationship s : CoreSceneLayerPolygonFilterSpatialRelationship.values()) {
      if (value == s.mValue) {
        e = s;
      }
    }
    if (e == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSceneLayerPolygonFilterSpatialRelationship.values()");
    }
    return e;
  }

  public final int getValue() {
    return mValue;
  }
}
