package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingDouble;

/**
 * Contains the parameter settings and information on results stored as a double number.
 */
public final class GeoprocessingDouble extends GeoprocessingParameter {

  /**
   * The same object handed to the superclass, kept here with its own type so the accessors need no
   * cast.
   */
  private final CoreGeoprocessingDouble mCoreGeoprocessingDouble;

  public GeoprocessingDouble() {
    this(new CoreGeoprocessingDouble());
  }

  /**
   * Creates an instance of this type with the specified initial value.
   *
   * @param value an initial value for this GeoprocessingDouble
   */
  public GeoprocessingDouble(double value) {
    // Built in a static helper because the core object must exist inside the this(...) call, which
    // has to come first.
    this(create(value));
  }

  private GeoprocessingDouble(CoreGeoprocessingDouble internal) {
    super(internal);
    mCoreGeoprocessingDouble = internal;
  }

  private static CoreGeoprocessingDouble create(double value) {
    return new CoreGeoprocessingDouble(value);
  }

  /**
   * Gets the value associated with this GeoprocessingDouble.
   *
   * @return the value for this GeoprocessingDouble
   */
  public final double getValue() {
    return mCoreGeoprocessingDouble.getValue();
  }

  /**
   * Sets the value associated with this GeoprocessingDouble.
   */
  public final void setValue(double value) {
    mCoreGeoprocessingDouble.setValue(value);
  }

  /**
   * Creates an instance of GeoprocessingDouble from the Core internal.
   *
   * @param cgd instance of a CoreGeoprocessingDouble
   * @return the instance of a GeoprocessingDouble
   */
  public static GeoprocessingDouble createFromInternal(CoreGeoprocessingDouble cgd) {
    // A null core object gives null, not a wrapper.
    return cgd != null ? new GeoprocessingDouble(cgd) : null;
  }
}
