/*
 * Checks point equality in Java: comparison within a tolerance, and points that differ in having z
 * or m values comparing unequal.
 */
package com.esri.arcgisruntime.geometry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Points that have not reached the core compare in Java.
 */
class PointTest {

  @Test
  void equalsWithToleranceComparesOrdinates() {
    Point point = new Point(10, 20);

    // An x difference of 0.05 lies within a tolerance of 0.1 but not within 0.01.
    assertTrue(point.equals(new Point(10.05, 20), 0.1));
    assertFalse(point.equals(new Point(10.05, 20), 0.01));
  }

  @Test
  void pointsOfOtherDimensionsAreNotEqual() {
    assertNotEquals(new Point(1, 2), new Point(1, 2, 0));
    // An m value of NaN still counts as having m, so this point is expected to differ from one
    // without m.
    assertNotEquals(new Point(1, 2), Point.createWithM(1, 2, Double.NaN));
    assertEquals(Point.createWithM(1, 2, 3, 4), Point.createWithM(1, 2, 3, 4));
  }
}
