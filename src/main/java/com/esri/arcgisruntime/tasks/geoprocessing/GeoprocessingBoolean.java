package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingBoolean;

/**
 * Contains the parameter settings and information on results stored as a Boolean value.
 */
public final class GeoprocessingBoolean extends GeoprocessingParameter {

  /**
   * The same object handed to the superclass, kept here with its own type so getValue and setValue
   * need no cast.
   */
  private final CoreGeoprocessingBoolean mCoreGeoprocessingBoolean;

  public GeoprocessingBoolean() {
    this(new CoreGeoprocessingBoolean());
  }

  /**
   * Creates an instance of this type with the specified initial value.
   *
   * @param value an initial value for this GeoprocessingBoolean
   */
  public GeoprocessingBoolean(boolean value) {
    // Built in a static helper because the core object has to exist inside the this(...) call,
    // which must be the first statement.
    this(create(value));
  }

  private GeoprocessingBoolean(final CoreGeoprocessingBoolean internal) {
    super(internal);
    mCoreGeoprocessingBoolean = internal;
  }

  private static CoreGeoprocessingBoolean create(boolean value) {
    return new CoreGeoprocessingBoolean(value);
  }

  /**
   * Gets the value associated with this GeoprocessingBoolean.
   *
   * @return the value for this GeoprocessingBoolean
   */
  public final boolean getValue() {
    return mCoreGeoprocessingBoolean.getValue();
  }

  /**
   * Sets the value associated with this GeoprocessingBoolean.
   */
  public final void setValue(boolean value) {
    mCoreGeoprocessingBoolean.setValue(value);
  }

  /**
   * Creates an instance of GeoprocessingBoolean from the Core internal.
   *
   * @param cgb instance of a CoreGeoprocessingBoolean
   * @return the instance of a GeoprocessingBoolean
   */
  public static GeoprocessingBoolean createFromInternal(CoreGeoprocessingBoolean cgb) {
    // A null core object gives null, not a wrapper.
    return cgb != null ? new GeoprocessingBoolean(cgb) : null;
  }
}
