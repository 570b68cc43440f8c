package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaPolyline;

/**
 * Backing service area line result - result of a service area task solve operation.
 * The polyline geometries created by a service area task only includes the start point, end point,
 * and interior vertices of the resulting geometries.
 */
public final class ServiceAreaPolyline {

  //which contains the underlying Java interface between this object and the runtime core object
  private final CoreServiceAreaPolyline mCoreServiceAreaPolyline;
  /**
   * Each geometry and location wrapper is built on first access and cached, so repeated calls
   * return identical instances.
   */
  private Polyline mGeometry;
  private NetworkLocation mFromNetworkLocation;
  private NetworkLocation mToNetworkLocation;

  /**
   * A null core polyline maps to null instead of to a wrapper.
   */
  public static ServiceAreaPolyline createFromInternal(CoreServiceAreaPolyline coreServiceAreaPolyline) {
    if (coreServiceAreaPolyline != null) {
      return new ServiceAreaPolyline(coreServiceAreaPolyline);
    } else {
      return null;
    }
  }

  private ServiceAreaPolyline(CoreServiceAreaPolyline coreServiceAreaPolyline) {
    mCoreServiceAreaPolyline = coreServiceAreaPolyline;
  }

  /**
   * Resultant line geometry of this service area.
   *
   * @return Polyline geometry
   */
  public final Polyline getGeometry() {
    if (mGeometry == null) {
      mGeometry = Polyline.createFromInternal(mCoreServiceAreaPolyline.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Gets the from location for the service area with respect to the network and travel.
   *
   * @return the from location.
   */
  public final NetworkLocation getFromNetworkLocation() {
    if (mFromNetworkLocation == null) {
      mFromNetworkLocation = NetworkLocation.createFromInternal(mCoreServiceAreaPolyline.getFromNetworkLocation());
    }
    return mFromNetworkLocation;
  }

  /**
   * Gets the to location for the service area with respect to the network and travel.
   *
   * @return the to location.
   */
  public final NetworkLocation getToNetworkLocation() {
    if (mToNetworkLocation == null) {
      mToNetworkLocation = NetworkLocation.createFromInternal(mCoreServiceAreaPolyline.getToNetworkLocation());
    }
    return mToNetworkLocation;
  }

  /**
   * The from cumulative cost at the start of the interval for a given attribute name.
   *
   * @param attributeName the attribute name to query
   * @return From cumulative cost value
   */
  public final double getFromCumulativeCost(String attributeName) {
    // The attribute name is passed through unchecked, and the meaning of an unknown name depends
    // on the core.
    return mCoreServiceAreaPolyline.getFromCumulativeCost(attributeName);
  }

  /**
   * The to cumulative cost at the end of the interval for a given attribute name.
   *
   * @param attributeName the attribute name to query
   * @return To cumulative cost value
   */
  public final double getToCumulativeCost(String attributeName) {
    return mCoreServiceAreaPolyline.getToCumulativeCost(attributeName);
  }

  /**
   * Returns the internal implementation object for this class.
   *
   * @return internal implementation.
   */
  public final CoreServiceAreaPolyline getInternal() {
    return mCoreServiceAreaPolyline;
  }

}
