package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreHorizontalVerticalTransformation;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * <p>A horizontal vertical transformation. Defines horizontal/vertical transformations based on a series of steps.
 */
public final class HorizontalVerticalTransformation extends DatumTransformation {

  /**
   * Typed reference to the same core object passed to DatumTransformation, so getInternal,
   * getSteps and getInverse need no cast.
   */
  private final CoreHorizontalVerticalTransformation mCoreHorizontalVerticalTransformation;

  /**
   * Filled on first use and then reused; null means not yet built, or that the core gave nothing.
   */
  private List<HorizontalVerticalTransformationStep> mHorizontalVerticalTransformationSteps;
  private HorizontalVerticalTransformation mInverse;

  /**
   * Create a HorizontalVerticalTransformation from a collection of horizontal vertical transformation steps.
   * <p>
   * A horizontal vertical transformation specifies how a geometry is converted from one two-dimensional, horizontal
   * coordinate reference system to another horizontal coordinate reference system while also
   * transforming the vertical datum. The transformation is performed as a
   * series of steps, with the entire process being called a transformation pipeline.
   *
   * @param horizontalVerticalTransformationSteps an iterable collection of HorizontalVerticalTransformationStep
   *                                              objects
   * @return the new HorizontalVerticalTransformation.
   */
  public static HorizontalVerticalTransformation create(Iterable<HorizontalVerticalTransformationStep>
      horizontalVerticalTransformationSteps) {
    // checkAndCreate throws for a null or empty iterable before any core transformation is
    // created.
    return HorizontalVerticalTransformation.createFromInternal(checkAndCreate(horizontalVerticalTransformationSteps));
  }

  /**
   * <p>Create a HorizontalVerticalTransformation from a single HorizontalVerticalTransformationStep.
   *
   * @param horizontalVerticalTransformationStep a HorizontalVerticalTransformationStep
   * @return the new HorizontalVerticalTransformation.
   */
  public static HorizontalVerticalTransformation create(HorizontalVerticalTransformationStep
                                                            horizontalVerticalTransformationStep) {
    // Checked first so a null step fails with the argument's name rather than a
    // NullPointerException from getInternal.
    Check.throwIfNull(horizontalVerticalTransformationStep, "horizontalVerticalTransformationStep");
    return HorizontalVerticalTransformation.createFromInternal(
        new CoreHorizontalVerticalTransformation(horizontalVerticalTransformationStep.getInternal()));
  }

  /**
   * Constructs a HorizontalVerticalTransformation from CoreHorizontalVerticalTransformation
   *
   * @param coreHorizontalVerticalTransformation CoreHorizontalVerticalTransformation object used to construct
   *                                             HorizontalVerticalTransformation
   */
  private HorizontalVerticalTransformation(CoreHorizontalVerticalTransformation coreHorizontalVerticalTransformation) {
    super(coreHorizontalVerticalTransformation);
    mCoreHorizontalVerticalTransformation = coreHorizontalVerticalTransformation;
  }

  /**
   * <p>Returns an unmodifiable list of horizontal vertical transformation steps. The first step is transforms from
   * the input geographic coordinate system. The last step is to the output system.
   * <p>
   * Used to determine the sequence of transformations used to convert the data.
   *
   * @return an unmodifiable list of HorizontalVerticalTransformationStep
   */
  public final List<HorizontalVerticalTransformationStep> getSteps() {
    // Built once from the core steps; later calls return the same unmodifiable instance.
    if (mHorizontalVerticalTransformationSteps == null) {
      mHorizontalVerticalTransformationSteps = UnmodifiableListImpl
          .createFromInternal(mCoreHorizontalVerticalTransformation.getSteps());
    }
    return mHorizontalVerticalTransformationSteps;
  }

  @Override
  public final HorizontalVerticalTransformation getInverse() {
    // If the core yields no inverse, nothing is cached and the core is asked again on the next
    // call.
    if (mInverse == null) {
      // The core returns its general datum type. The cast assumes the inverse is also horizontal
      // vertical, and throws ClassCastException otherwise.
      mInverse = HorizontalVerticalTransformation.createFromInternal(
          (CoreHorizontalVerticalTransformation) mCoreHorizontalVerticalTransformation.getInverse());
    }
    return mInverse;
  }

  /**
   * Rejects null or empty input, then turns all public steps into one core array that forms a
   * single pipeline.
   */
  private static CoreHorizontalVerticalTransformation checkAndCreate(
      Iterable<HorizontalVerticalTransformationStep> horizontalVerticalTransformationSteps) {
    Check.throwIfNullOrEmpty(horizontalVerticalTransformationSteps, "horizontalVerticalTransformationSteps");
    CoreArray array = CoreCollectionTypeConverterUtil
        .convertToInternalArray(horizontalVerticalTransformationSteps, HorizontalVerticalTransformationStep.class);
    return new CoreHorizontalVerticalTransformation(array);
  }

  /**
   * Constructs a HorizontalVerticalTransformation from a CoreHorizontalVerticalTransformation
   *
   * @param coreDatumTransformation wrapped CoreHorizontalVerticalTransformation object from which to construct a new
   *                                HorizontalVerticalTransformation
   * @return the public HorizontalVerticalTransformation, or null if coreDatumTransformation is null
   */
  public static HorizontalVerticalTransformation createFromInternal(
      CoreHorizontalVerticalTransformation coreDatumTransformation) {
    // Null in, null out. Each non-null call makes a fresh wrapper, so two results for the same
    // core are different objects.
    return (coreDatumTransformation != null) ? new HorizontalVerticalTransformation(coreDatumTransformation) : null;
  }

  /**
   * Get the CoreHorizontalVerticalTransformation from the HorizontalVerticalTransformation
   *
   * @return the wrapped CoreHorizontalVerticalTransformation
   */
  @Override
  public final CoreHorizontalVerticalTransformation getInternal() {
    return mCoreHorizontalVerticalTransformation;
  }

}
