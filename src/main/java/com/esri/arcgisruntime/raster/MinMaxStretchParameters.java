package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreMinMaxStretchParameters;
import com.esri.arcgisruntime.internal.jni.CoreStretchParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Stretches a raster based on its minimum and maximum values.
 */
public final class MinMaxStretchParameters implements StretchParameters {

  /**
   * The min and max lists are kept in the core and wrapped only when first read.
   */
  private final CoreMinMaxStretchParameters mCoreMinMaxStretchParameters;
  private List<Double> mMinValues;
  private List<Double> mMaxValues;

  /**
   * Instantiates a MinMaxStretchParameters object using minimum and maximum bound values.
   *
   * @param minValues The list of minimum value(s) of the bands to stretch to.  If multiple values are inputted, the
   * number of minimum values must match the number of maximum values.
   * @param maxValues The list of maximum value(s) of the bands to stretch to.  If multiple values are inputted, the
   * number of maximum values must match the number of minimum values.
   */
  public MinMaxStretchParameters(List<Double> minValues, List<Double> maxValues) {
    // Both lists must be non-null; the rule that their lengths match is not checked here.
    Check.throwIfNull(minValues, "minValues");
    Check.throwIfNull(maxValues, "maxValues");

    // The lists are converted into core collections at this point, so later changes to the
    // caller's lists do not reach these parameters.
    mCoreMinMaxStretchParameters = new CoreMinMaxStretchParameters(
        CoreCollectionTypeConverterUtil.convertToInternal(minValues, Double.class),
        CoreCollectionTypeConverterUtil.convertToInternal(maxValues, Double.class));
  }

  /**
   * Creates MinMaxStretchParameters wrapping the given core object.
   *
   * @param minMaxStretchParameters the core MinMaxStretchParameters
   */
  private MinMaxStretchParameters(CoreMinMaxStretchParameters minMaxStretchParameters) {
    mCoreMinMaxStretchParameters = minMaxStretchParameters;
  }

  /**
   * Reports the lists of minimum bound values to stretch to. If multiple values are inputted the number of minimum
   * values must match the number of maximum values.
   *
   * @return min values list
   */
  public final List<Double> getMinValues() {
    if (mMinValues == null) {
      // The wrapper is read-only, so callers cannot change the stored bounds through it.
      mMinValues = UnmodifiableListImpl.createFromInternal(mCoreMinMaxStretchParameters.getMinValues());
    }
    return mMinValues;
  }

  /**
   * Reports the lists of maximum bound values to stretch to. If multiple values are inputted the number of maximum
   * values must match the number of minimum values.
   *
   * @return max values list
   */
  public final List<Double> getMaxValues() {
    if (mMaxValues == null) {
      mMaxValues = UnmodifiableListImpl.createFromInternal(mCoreMinMaxStretchParameters.getMaxValues());
    }
    return mMaxValues;
  }

  @Override
  public final CoreStretchParameters getInternal() {
    return mCoreMinMaxStretchParameters;
  }

  /**
   * Creates a MinMaxStretchParameters wrapping the corresponding core object. A null {@code coreMinMaxStretchParameters}
   * returns a null MinMaxStretchParameters.
   *
   * @param coreMinMaxStretchParameters corresponding native object
   * @return new MinMaxStretchParameters wrapping {@code coreMinMaxStretchParameters}
   */
  public static MinMaxStretchParameters createFromInternal(CoreMinMaxStretchParameters coreMinMaxStretchParameters) {
    // A null core object gives null, not empty lists.
    if (coreMinMaxStretchParameters != null) {
      return new MinMaxStretchParameters(coreMinMaxStretchParameters);
    } else {
      return null;
    }
  }
}
