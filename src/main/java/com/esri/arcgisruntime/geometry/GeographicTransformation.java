package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreGeographicTransformation;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * <p>A geographic transformation. Defines geographic/datum transformations based on a series of steps.
 */
public final class GeographicTransformation extends DatumTransformation {

  /**
   * Typed reference to the same core object passed to DatumTransformation, so getInternal,
   * getSteps and getInverse need no cast.
   */
  private final CoreGeographicTransformation mCoreGeographicTransformation;

  /**
   * Both are filled on first use and then reused; null means not yet built, or that the core gave
   * nothing.
   */
  private List<GeographicTransformationStep> mGeographicTransformationSteps;
  private GeographicTransformation mInverse;

  /**
   * Create a GeographicTransformation from a collection of geographic transformation steps.
   * <p>
   * A geographic transformation specifies how a geometry is converted from one geographic coordinate system
   * (geographic spatial reference) to another geographic coordinate system. The transformation is performed as a
   * series of steps, with the entire process being called a transformation pipeline.
   *
   * @param geographicTransformationSteps an iterable collection of GeographicTransformationStep objects
   * @return the new GeographicTransformation.
   */
  public static GeographicTransformation create(Iterable<GeographicTransformationStep> geographicTransformationSteps) {
    // Validation happens in checkAndCreate, so a null or empty iterable throws before any core
    // object is created.
    return GeographicTransformation.createFromInternal(checkAndCreate(geographicTransformationSteps));
  }

  /**
   * <p>Create a GeographicTransformation from a single geographic transformation step.
   *
   * @param geographicTransformationStep a GeographicTransformationStep
   * @return the new GeographicTransformation.
   */
  public static GeographicTransformation create(GeographicTransformationStep geographicTransformationStep) {
    // Checked first so a null step fails with the argument's name rather than a
    // NullPointerException from getInternal.
    Check.throwIfNull(geographicTransformationStep, "geographicTransformationStep");
    return GeographicTransformation.createFromInternal(
        new CoreGeographicTransformation(geographicTransformationStep.getInternal()));
  }

  /**
   * Constructs a GeographicTransformation from CoreGeographicTransformation
   *
   * @param coreGeographicTransformation CoreGeographicTransformation object used to construct GeographicTransformation
   */
  private GeographicTransformation(CoreGeographicTransformation coreGeographicTransformation) {
    super(coreGeographicTransformation);
    mCoreGeographicTransformation = coreGeographicTransformation;
  }

  /**
   * <p>Returns an unmodifiable list of geographic transformation steps. The first step is transforms from
   * the input geographic coordinate system. The last step is to the output system.
   * <p>
   * Used to determine the sequence of transformations used to convert the data.
   *
   * @return an unmodifiable list of GeographicTransformationStep
   */
  public final List<GeographicTransformationStep> getSteps() {
    // Built once from the core steps; later calls return the same unmodifiable instance.
    if (mGeographicTransformationSteps == null) {
      mGeographicTransformationSteps = UnmodifiableListImpl
          .createFromInternal(mCoreGeographicTransformation.getSteps());
    }
    return mGeographicTransformationSteps;
  }

  @Override
  public final GeographicTransformation getInverse() {
    // If the core yields no inverse, createFromInternal returns null, nothing is cached, and the
    // core is asked again on the next call.
    if (mInverse == null) {
      // The core returns its general datum type. The cast assumes the inverse of a geographic
      // transformation is geographic, and throws ClassCastException otherwise.
      mInverse = GeographicTransformation.createFromInternal(
          (CoreGeographicTransformation) mCoreGeographicTransformation.getInverse());
    }
    return mInverse;
  }

  /**
   * Rejects null or empty input, then converts all public steps into one core array, which becomes
   * a single pipeline.
   */
  private static CoreGeographicTransformation checkAndCreate(
      Iterable<GeographicTransformationStep> geographicTransformationSteps) {
    Check.throwIfNullOrEmpty(geographicTransformationSteps, "geographicTransformationSteps");
    CoreArray array = CoreCollectionTypeConverterUtil
        .convertToInternalArray(geographicTransformationSteps, GeographicTransformationStep.class);
    return new CoreGeographicTransformation(array);
  }

  /**
   * Constructs a GeographicTransformation from a CoreGeographicTransformation
   *
   * @param coreDatumTransformation wrapped CoreGeographicTransformation object from which to construct a new
   *                                GeographicTransformation
   * @return the public GeographicTransformation, or null if coreDatumTransformation is null
   */
  public static GeographicTransformation createFromInternal(
      CoreGeographicTransformation coreDatumTransformation) {
    // Null in, null out. Each non-null call makes a fresh wrapper, so two results for the same
    // core are different objects.
    return (coreDatumTransformation != null) ? new GeographicTransformation(coreDatumTransformation) : null;
  }

  /**
   * Get the CoreGeographicTransformation from the GeographicTransformation
   *
   * @return the wrapped CoreGeographicTransformation
   */
  @Override
  public final CoreGeographicTransformation getInternal() {
    return mCoreGeographicTransformation;
  }

}
