package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreTransformationMatrix;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * Defines the internal transformation matrix that represents the quaternion components and translation vector components.
 */
public final class TransformationMatrix {

/**
 * Every getter and operation delegates to this core object, and the wrapper keeps no state of its
 * own.
 */
private final CoreTransformationMatrix mCoreTransformationMatrix;

  private TransformationMatrix(CoreTransformationMatrix coreTransformationMatrix){
    mCoreTransformationMatrix = coreTransformationMatrix;
  }

  /**
   * Creates a new transformation matrix with its quaternion components and translation vector
   * components set to their identity values.
   *
   * @return the internal transformation matrix.
   */
  public static TransformationMatrix createIdentityMatrix() {
    return createTransformationMatrix(CoreTransformationMatrix.createIdentityMatrix());
  }

  /**
   * Creates a new transformation matrix that is initialised with a set of quaternion components and
   * translation vector components.
   *
   * @param quaternionX the X component of the quaternion.
   * @param quaternionY the Y component of the quaternion.
   * @param quaternionZ the Z component of the quaternion.
   * @param quaternionW the W component of the quaternion.
   * @param translationX the X component of the translation vector.
   * @param translationY the Y component of the translation vector.
   * @param translationZ the Z component of the translation vector.
   * @return the internal transformation matrix.
   */
  public static TransformationMatrix createWithQuaternionAndTranslation(double quaternionX, double quaternionY,
          double quaternionZ, double quaternionW, double translationX, double translationY, double translationZ) {
    return createTransformationMatrix(
      CoreTransformationMatrix.createWithQuaternionAndTranslation(quaternionW, quaternionX, quaternionY, quaternionZ, translationX,
              translationY, translationZ));
  }

  /**
   * Both public factories go through this method, so construction is done in one place.
   */
  private static TransformationMatrix createTransformationMatrix(
          CoreTransformationMatrix coreTransformationMatrix) {
    return new TransformationMatrix(coreTransformationMatrix);
  }

  /**
   * Gets the X component of the quaternion.
   *
   * @return the X component of the quaternion.
   */
  public final double getQuaternionX() {
    return mCoreTransformationMatrix.getQuaternionX();
  }

  /**
   * Gets the Y component of the quaternion.
   *
   * @return the Y component of the quaternion.
   */
  public final double getQuaternionY() {
    return mCoreTransformationMatrix.getQuaternionY();
  }

  /**
   * Gets the Z component of the quaternion.
   *
   * @return the Z component of the quaternion.
   */
  public final double getQuaternionZ() {
    return mCoreTransformationMatrix.getQuaternionZ();
  }

  /**
   * Gets the W component of the quaternion.
   *
   * @return the W component of the quaternion.
   */
  public final double getQuaternionW() {
    return mCoreTransformationMatrix.getQuaternionW();
  }

  /**
   * Gets the X component of the translation vector.
   *
   * @return the X component of the translation vector.
   */
  public final double getTranslationX() {
    return mCoreTransformationMatrix.getTranslationX();
  }

  /**
   * Gets the Y component of the translation vector.
   *
   * @return the Y component of the translation vector.
   */
  public final double getTranslationY() {
    return mCoreTransformationMatrix.getTranslationY();
  }

  /**
   * Gets the Z component of the translation vector.
   *
   * @return the Z component of the translation vector.
   */
  public final double getTranslationZ() {
    return mCoreTransformationMatrix.getTranslationZ();
  }

  /**
   * Add a transformation matrix to this one
   *
   * @param transformation a TransformationMatrix object to add
   *
   * @return a TransformationMatrix object representing this transformation plus the passed in
   * transformation
   */
  public final TransformationMatrix addTransformation(TransformationMatrix transformation){
    // The argument is checked first, so a null argument raises IllegalArgumentException before
    // getInternal would throw a NullPointerException.
    Check.throwIfNull(transformation, "transformation");
    // The result is a new wrapper around the core result, and this matrix is left unchanged.
    return new TransformationMatrix(
            mCoreTransformationMatrix.addTransformation(transformation.getInternal()));
  }

  /**
   * Subtract a transformation matrix from this one
   *
   * @param transformation a TransformationMatrix object to subtract
   *
   * @return a TransformationMatrix object representing this transformation minus the passed in
   * transformation
   */
  public final TransformationMatrix subtractTransformation(TransformationMatrix transformation){
    // The order matters: the result is this matrix minus the argument, not the argument minus this
    // matrix.
    Check.throwIfNull(transformation, "transformation");
    return new TransformationMatrix(
            mCoreTransformationMatrix.subtractTransformation(transformation.getInternal()));
  }

  /**
   * This exposes the wrapped core matrix itself, not a copy, for use inside the API.
   */
  public final CoreTransformationMatrix getInternal() {
    return mCoreTransformationMatrix;
  }


  /**
   * A null core matrix gives null rather than a wrapper, so callers must check the result; the
   * private constructor has no such check.
   */
  public static TransformationMatrix createFromInternal(CoreTransformationMatrix coreTransformationMatrix){
    return (coreTransformationMatrix != null) ?
            new TransformationMatrix(coreTransformationMatrix) :
            null;
  }

}
