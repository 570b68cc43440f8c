package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreHistogramEqualizationStretchParameters;
import com.esri.arcgisruntime.internal.jni.CoreStretchParameters;

/**
 * Creates an equal area histogram stretch. It assumes the histogram of stretching raster approaches a normal curve.
 */
public final class HistogramEqualizationStretchParameters implements StretchParameters {

  /**
   * This class holds no settings of its own; all of its state lives in the core object.
   */
  private final CoreHistogramEqualizationStretchParameters mCoreHistogramEqualizationStretchParameters;

  /**
   * Creates an equal area histogram stretch. It assumes the histogram of stretching raster approaches a normal curve.
   */
  public HistogramEqualizationStretchParameters() {
    mCoreHistogramEqualizationStretchParameters = new CoreHistogramEqualizationStretchParameters();
  }

  /**
   * @param coreHistogramEqualizationStretchParameters core histogram stretch parameters
   */
  private HistogramEqualizationStretchParameters(
      CoreHistogramEqualizationStretchParameters coreHistogramEqualizationStretchParameters) {
    mCoreHistogramEqualizationStretchParameters = coreHistogramEqualizationStretchParameters;
  }

  /**
   * The core object is returned as its base stretch type, so a renderer can accept any
   * StretchParameters the same way.
   */
  @Override
  public final CoreStretchParameters getInternal() {
    return mCoreHistogramEqualizationStretchParameters;
  }

  /**
   * Creates a HistogramEqualizationStretchParameters wrapping the corresponding core object. A null
   * {@code coreHistogramEqualizationStretchParameters} returns a null HistogramEqualizationStretchParameters.
   *
   * @param coreHistogramEqualizationStretchParameters corresponding native object
   * @return new HistogramEqualizationStretchParameters wrapping {@code coreHistogramEqualizationStretchParameters}
   */
  public static HistogramEqualizationStretchParameters createFromInternal(
      CoreHistogramEqualizationStretchParameters coreHistogramEqualizationStretchParameters) {
    // A null core maps to a null result, not to a default stretch.
    return (coreHistogramEqualizationStretchParameters == null) ? null
        : new HistogramEqualizationStretchParameters(coreHistogramEqualizationStretchParameters);
  }
}
