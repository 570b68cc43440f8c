package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreDatumTransformation;

/**
 * A datum transformation from an input spatial reference to an output spatial reference.
 *
 */
public abstract class DatumTransformation {

  /* The Core type being abstracted. */
  private final CoreDatumTransformation mCoreDatumTransformation;

  /* Spatial references for input and output of this transform */
  private SpatialReference mInputSpatialReference;

  /**
   * Both spatial references are filled on first access; a null from Core leaves the field null, so
   * Core is queried again.
   */
  private SpatialReference mOutputSpatialReference;

  /**
   * Creates a datum transformation with a Core type being wrapped.
   *
   * @param coreDatumTransformation the Core type being abstracted
   */
  protected DatumTransformation(CoreDatumTransformation coreDatumTransformation) {
    // No null check; every other method dereferences this field.
    mCoreDatumTransformation = coreDatumTransformation;
  }

  /**
   * Gets the name of this transform.
   *
   * @return name of the transform
   */
  public String getName() {
    return mCoreDatumTransformation.getName();
  }

  /**
   * Gets the input spatial reference, this is the input SpatialReference for the transformation before projecting.
   *
   * @return input spatial reference
   */
  public SpatialReference getInputSpatialReference() {
    if (mInputSpatialReference == null) {
      mInputSpatialReference = SpatialReference.createFromInternal(mCoreDatumTransformation.getInputSpatialReference());
    }
    return mInputSpatialReference;
  }

  /**
   * Gets the output spatial reference, this is the output SpatialReference of the transformation after projecting.
   *
   * @return transform's output spatial reference
   */
  public SpatialReference getOutputSpatialReference() {
    if (mOutputSpatialReference == null) {
      mOutputSpatialReference = SpatialReference.createFromInternal(mCoreDatumTransformation.getOutputSpatialReference());
    }
    return mOutputSpatialReference;
  }

  /**
   * Gets the inverse of this transformation.
   *
   * @return inverse datum transformation
   */
  public abstract DatumTransformation getInverse();

  /**
   * Indicates if the Projection Engine files needed by this transformation are missing.
   *
   * @return true if Projection Engine files are missing
   */
  public boolean isMissingProjectionEngineFiles() {
    return mCoreDatumTransformation.getIsMissingProjectionEngineFiles();
  }

  /**
   * Semi-private method for getting this object's internal Core representation.
   *
   * @return this object's internal Core representation
   */
  public CoreDatumTransformation getInternal() {
    return mCoreDatumTransformation;
  }

  /**
   * Indicates if this transform is equivalent to the specified transform.
   *
   * @return true if specified transform is equal to this transform
   */
  @Override
  public boolean equals(Object other) {
    boolean isEqual = false;

    // instanceof is false for null, so equals(null) returns false; wrappers of any subclass
    // compare by their Core objects.
    if (other instanceof  DatumTransformation) {
      final CoreDatumTransformation coreDatumTransformationOther = ((DatumTransformation) other).mCoreDatumTransformation;
      isEqual = mCoreDatumTransformation.equals(coreDatumTransformationOther);
    }

    return isEqual;
  }

  /**
   * Gets a hash code for this transform.
   *
   * @return hash code for this transform.
   */
  @Override
  public int hashCode() {
    // The Core hash is cast to int, keeping only the low 32 bits if it is wider; equal Core
    // transforms must hash alike for this to agree with equals.
    return (int) mCoreDatumTransformation.getHash();
  }
}
