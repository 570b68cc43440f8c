package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingDate;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.Calendar;

/**
 * Contains the parameter settings and information on results stored as a GeoprocessingDate value.
 */
public final class GeoprocessingDate extends GeoprocessingParameter {

  private final CoreGeoprocessingDate mCoreGeoprocessingDate;

  /**
   * Holds the caller's Calendar after the Calendar constructor or setValue; otherwise filled from
   * the core on the first getValue.
   */
  private Calendar mCalendar;

  /**
   * Creates an instance with default property values.
   */
  public GeoprocessingDate() {
    this(new CoreGeoprocessingDate());
  }

  /**
   * Creates an instance of this type with the specified initial value.
   *
   * @param value the initial value
   */
  public GeoprocessingDate(Calendar value) {
    this(create(value));

    // Set after this(...) because that call must come first. getValue then returns this same
    // object instead of converting the core value back.
    mCalendar = value;
  }

  private GeoprocessingDate(CoreGeoprocessingDate internal) {
    super(internal);
    mCoreGeoprocessingDate = internal;
  }

  private static CoreGeoprocessingDate create(Calendar value) {
    Check.throwIfNull(value, "value");
    return new CoreGeoprocessingDate(CoreTypeConverterUtil.convertToInternal(value));
  }

  /**
   * Gets the date value for this parameter.
   */
  public final Calendar getValue() {
    // A null conversion result is not cached, so the core is read again on the next call.
    if (mCalendar == null) {
      mCalendar = CoreTypeConverterUtil.convertToPublic(mCoreGeoprocessingDate.getValue());
    }
    return mCalendar;
  }

  /**
   * Sets the date value for this parameter.
   *
   * @param value the date value for this parameter
   * @throws NullPointerException if this parameter is null
   */
  public final void setValue(Calendar value) {
    Check.throwIfNull(value, "value");

    // The core is updated before the cache, so if the conversion throws, the cached Calendar stays
    // as it was.
    mCoreGeoprocessingDate.setValue(CoreTypeConverterUtil.convertToInternal(value));

    mCalendar = value;
  }

  /**
   * Creates an instance of GeoprocessingDate from the Core internal.
   *
   * @param coreGeoprocessingDate instance of a CoreGeoprocessingDate
   * @return the instance of a GeoprocessingDate
   */
  public static GeoprocessingDate createFromInternal(CoreGeoprocessingDate coreGeoprocessingDate) {
    return coreGeoprocessingDate != null ? new GeoprocessingDate(coreGeoprocessingDate) : null;
  }
}
