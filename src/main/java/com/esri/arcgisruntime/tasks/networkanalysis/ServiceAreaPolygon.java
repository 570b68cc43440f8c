package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaPolygon;

/**
 * This class represents the result of a service area task solve operation - a resultant polygon
 * service area. The polygon geometry created by a service area task solve operation can be of any
 * shape. This class contains the output geometry and both a from and to impedance cutoff.
 */
public final class ServiceAreaPolygon {

  //which contains the underlying Java interface between this object and the runtime core object
  private final CoreServiceAreaPolygon mCoreServiceAreaPolygon;
  /**
   * Built lazily from the core object on first access and reused afterwards.
   */
  private Polygon mGeometry;

  /**
   * Returns null for a null core polygon instead of a wrapper around nothing.
   */
  public static ServiceAreaPolygon createFromInternal(CoreServiceAreaPolygon coreServiceAreaPolygon) {
    if (coreServiceAreaPolygon != null) {
      return new ServiceAreaPolygon(coreServiceAreaPolygon);
    } else {
      return null;
    }
  }

  private ServiceAreaPolygon(CoreServiceAreaPolygon coreServiceAreaPolygon) {
    mCoreServiceAreaPolygon = coreServiceAreaPolygon;
  }

  /**
   * Resultant polygon geometry for this service area.
   *
   * @return polygon geometry
   */
  public final Polygon getGeometry() {
    // Converted only once; later calls return the same Polygon instance.
    if (mGeometry == null) {
      mGeometry = Polygon.createFromInternal(mCoreServiceAreaPolygon.getGeometry());
    }
    return mGeometry;
  }

  /**
   * From impedance cutoff for the start of the interval in minutes, miles, dollars, etc.
   *
   * @return The from impedance cutoff for this service area in minutes, miles, dollars, etc depending on the cutoff value.
   */
  public final double getFromImpedanceCutoff() {
    // Cutoffs are read from the core each time and are in the units of the impedance used, with no
    // conversion here.
    return mCoreServiceAreaPolygon.getFromImpedanceCutoff();
  }

  /**
   * To impedance cutoff for the end of the interval in minutes, miles, dollars, etc.
   *
   * @return The to impedance cutoff for this service area in minutes, miles, dollars, etc depending on the cutoff value.
   */
  public final double getToImpedanceCutoff() {
    return mCoreServiceAreaPolygon.getToImpedanceCutoff();
  }

  /**
   * Returns the internal implementation object for this class.
   *
   * @return Internal implementation.
   */
  public final CoreServiceAreaPolygon getInternal() {
    return mCoreServiceAreaPolygon;
  }

}
