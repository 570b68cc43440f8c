package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CorePercentClipStretchParameters;
import com.esri.arcgisruntime.internal.jni.CoreStretchParameters;

/**
 * Creates a percent clip stretch.
 */
public final class PercentClipStretchParameters implements StretchParameters {

  /**
   * The min and max are copied into final fields when the object is built, so the getters never
   * call into the core.
   */
  private final CorePercentClipStretchParameters mCorePercentClipStretchParameters;
  private final double mMin;
  private final double mMax;

  /**
   * Creates a percent clip stretch.
   *
   * @param min percent minimum value to clip to, between 0 and 100.
   * @param max percent maximum value to clip to, between 0 and 100.
   */
  public PercentClipStretchParameters(double min, double max) {
    // The range of 0 to 100 is not checked here, and values go to the core unchanged.
    mCorePercentClipStretchParameters = new CorePercentClipStretchParameters(min, max);

    mMin = min;
    mMax = max;
  }

  /**
   * Creates a PercentClipStretchParameters with the minimum and maximum of the native object.
   *
   * @param minMax native percent clip stretch parameters
   */
  private PercentClipStretchParameters(CorePercentClipStretchParameters minMax) {
    mCorePercentClipStretchParameters = minMax;

    // When wrapping a core object, the bounds are read once at this point; later changes to the
    // core would not show in the getters.
    mMin = minMax.getMin();
    mMax = minMax.getMax();
  }

  /**
   * Returns the min of percent clip parameters which will be between 0 and 100.
   *
   * @return the min of percent clip parameters
   */
  public final double getMin() {
    return mMin;
  }

  /**
   * Returns the max of percent clip parameters which will be between 0 and 100.
   *
   * @return the max of percent clip parameters
   */
  public final double getMax() {
    return mMax;
  }

  @Override
  public final CoreStretchParameters getInternal() {
    return mCorePercentClipStretchParameters;
  }

  /**
   * Creates a PercentClipStretchParameters wrapping the corresponding core object. A null
   * {@code corePercentClipStretchParameters} returns a null PercentClipStretchParameters.
   *
   * @param corePercentClipStretchParameters corresponding native object
   * @return new PercentClipStretchParameters wrapping {@code corePercentClipStretchParameters}
   */
  public static PercentClipStretchParameters createFromInternal(CorePercentClipStretchParameters corePercentClipStretchParameters) {
    // A null core object gives null.
    return (corePercentClipStretchParameters == null) ? null : new PercentClipStretchParameters(corePercentClipStretchParameters);
  }
}
