package com.esri.arcgisruntime.internal.geometry;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Segment;
import com.esri.arcgisruntime.geometry.SpatialReference;

import java.util.Collection;
import java.util.Iterator;

/**
 * Exact equality helpers for points and segments, with no tolerance for nearly equal coordinates.
 */
public class GeometryCollectionHelpers {

  /**
   * Checks if two segments are equal. Disclaimer: doubles are compared in their entirety.
   * @param left left segment
   * @param right right segment
   * @return true if segments are equal
   */
  public static boolean segmentsEqual(Segment left, Segment right) {
    // Start must match start and end must match end, so a segment and its reverse are not equal.
    return (pointsEqual(left.getStartPoint(), right.getStartPoint())
        && pointsEqual(left.getEndPoint(), right.getEndPoint())
        && spatialRefsMatch(left.getSpatialReference(), right.getSpatialReference()));
  }

  /**
   * Helper for segmentsEqual, Disclaimer: doubles are compared in their entirety.
   * @param left left point
   * @param right right point
   * @return true if points are equal
   */
  public static boolean pointsEqual(Point left, Point right) {
    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. Two points that
    // both have a NaN Z therefore compare equal.
    return Double.compare(left.getX(), right.getX()) == 0
        && Double.compare(left.getY(), right.getY()) == 0
        && Double.compare(left.getZ(), right.getZ()) == 0
        && Double.compare(left.getM(), right.getM()) == 0
        && spatialRefsMatch(left.getSpatialReference(), right.getSpatialReference());
  }

  /**
   * Helper for pointsEqual, checks if two spatial references match.
   * @param left left spatialRef
   * @param right right spatialRef
   * @return true if spatial references match, false otherwise
   */
  public static boolean spatialRefsMatch(SpatialReference left, SpatialReference right) {
    // A null reference or a wkid of -1 on either side matches any reference, so wkid 4326 matches
    // an unset one. Otherwise the two wkids must be equal.
    return ((left == null || left.getWkid() == -1 || right == null || right.getWkid() == -1)
        || (left.getWkid() == right.getWkid()));
  }

  /**
   * Checks if a given segment's Collection contains a specific Segment.
   * @param collection collection to check for the Segment
   * @param segment segment to look for
   * @return true if the collection contains the segment
   */
  public static boolean collectionContainsSegment(Collection<?> collection, Segment segment) {
    Iterator<?> iter = collection.iterator();
    while (iter.hasNext()) {
      // Every element is cast to Segment. A non-Segment element throws ClassCastException, and a
      // null element fails inside segmentsEqual.
      if (segmentsEqual((Segment) iter.next(), segment)) {
        return true;
      }
    }
    return false;
  }
}
