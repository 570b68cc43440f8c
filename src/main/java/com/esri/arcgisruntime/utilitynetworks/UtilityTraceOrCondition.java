package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceOrCondition;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Represents a logical "or" that combines two utility trace conditional expressions (one on the left side and
 * one on the right side). This is a tree structure in which the or object is at the root, and these expressions
 * represent branches that can be finally expanded out to contain {@link UtilityTraceCondition}s.
 * {@link UtilityTraceConditionalExpression} is the base class of:
 * <ul>
 * <li>{@link UtilityTraceOrCondition} - A binary logical OR expression.</li>
 * <li>{@link UtilityTraceAndCondition} - A binary logical AND expression.</li>
 * <li>{@link UtilityTraceNotCondition} - A unary logical NOT expression.</li>
 * </ul>
 * This class is immutable.
 */
public final class UtilityTraceOrCondition extends UtilityTraceConditionalExpression {

  // Represents a logical "or" that combines two utility trace conditional expressions
  private final CoreUtilityTraceOrCondition mCoreUtilityTraceOrCondition;

  //Cached public properties
  private UtilityTraceConditionalExpression mLeftExpression;
  /**
   * Left and right stay null when wrapping an existing internal condition; the getters fill them
   * lazily.
   */
  private UtilityTraceConditionalExpression mRightExpression;

  /**
   * Constructs a {@code UtilityTraceOrCondition} given left and right {@code
   * UtilityTraceConditionalExpression}s.
   *
   * @param leftExpression  the left branch that needs to be evaluated to be either true or false before being combined
   *                        with the right branch
   * @param rightExpression the right branch that needs to be evaluated to be either true or false before being combined
   *                        with the left branch
   * @throws IllegalArgumentException if either {@code leftExpression} or {@code rightExpression} are null
   */
  public UtilityTraceOrCondition(UtilityTraceConditionalExpression leftExpression,
      UtilityTraceConditionalExpression rightExpression) {
    // Arguments are checked and the internal condition is built before this(...) runs, because
    // nothing may come before a constructor call; the final internal field is then set by the
    // private constructor.
    this(createCore(leftExpression, rightExpression));

    //caching public properties
    mLeftExpression = leftExpression;
    // The caller's expressions are cached so the getters hand back the same instances that were
    // passed in.
    mRightExpression = rightExpression;
  }

  /**
   * Creates {@link CoreUtilityTraceOrCondition} used for JNI constructor call
   */
  private static CoreUtilityTraceOrCondition createCore(UtilityTraceConditionalExpression leftExpression,
      UtilityTraceConditionalExpression rightExpression) {
    // These checks must run before getInternal() is called on the arguments, otherwise a null
    // would fail with a NullPointerException instead of an IllegalArgumentException.
    Check.throwIfNull(leftExpression, "leftExpression");
    Check.throwIfNull(rightExpression, "rightExpression");

    return new CoreUtilityTraceOrCondition(leftExpression.getInternal(), rightExpression.getInternal());
  }

  /**
   * Gets the {@link UtilityTraceConditionalExpression} that will form the left branch for evaluation with the right
   * branch.
   *
   * @return {@code leftExpression}
   */
  public final UtilityTraceConditionalExpression getLeftExpression() {
    // if no cached instance exists, get it from the internal object and convert to a public object
    if (mLeftExpression == null) {
      // The cast assumes the converter returns a conditional expression for the internal left
      // branch; the result is cached after the first call.
      mLeftExpression = (UtilityTraceConditionalExpression) CoreTypeConverterUtil
          .convertToPublic(mCoreUtilityTraceOrCondition.getLeftExpression());
    }
    return mLeftExpression;
  }

  /**
   * Gets the {@link UtilityTraceConditionalExpression} that will form the right branch for evaluation with the left
   * branch.
   *
   * @return {@code rightExpression}
   */
  public final UtilityTraceConditionalExpression getRightExpression() {
    // if no cached instance exists, get it from the internal object and convert to a public object
    if (mRightExpression == null) {
      // Same lazy conversion as the left branch, for the right side.
      mRightExpression = (UtilityTraceConditionalExpression) CoreTypeConverterUtil
          .convertToPublic(mCoreUtilityTraceOrCondition.getRightExpression());
    }
    return mRightExpression;
  }

  /*
   * Wraps an existing internal instance.
   */
  private UtilityTraceOrCondition(CoreUtilityTraceOrCondition coreUtilityTraceOrCondition) {
    // The base class keeps its own reference to the same internal object as this subclass.
    super(coreUtilityTraceOrCondition);
    mCoreUtilityTraceOrCondition = coreUtilityTraceOrCondition;
  }

  /**
   * Returns a new instance wrapping the given internal instance.
   *
   * @param coreUtilityTraceOrCondition internal instance
   * @return a new instance, or null if the internal instance is null
   */
  public static UtilityTraceOrCondition createFromInternal(
      CoreUtilityTraceOrCondition coreUtilityTraceOrCondition) {
    return coreUtilityTraceOrCondition != null ? new UtilityTraceOrCondition(
        coreUtilityTraceOrCondition) : null;
  }
}
