package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkAttributeComparison;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A comparison between attributes of two network features using a natural logic operator.
 *
 * <p>An attribute comparison first compares a network attribute objects with another network attribute object or a specific value.
 */
public final class UtilityNetworkAttributeComparison extends UtilityTraceConditionalExpression {

  /**
   * The same native object is handed to the superclass, so this field and the inherited one always
   * refer to one object.
   */
  private final CoreUtilityNetworkAttributeComparison mCoreUtilityNetworkAttributeComparison;

  /**
   * Filled lazily from the native object, not from the constructor argument.
   */
  private UtilityNetworkAttribute mUtilityNetworkAttribute;

  private UtilityNetworkAttribute mOtherUtilityNetworkAttribute;

  /**
   * Cached converted value; a null native value is never cached, so that lookup repeats on every
   * call.
   */
  private Object mObject;

  /**
   * Creates a utility network attribute comparison object using a comparator and a value for the comparison.
   *
   * @param networkAttribute the network attribute for the comparison
   * @param comparisonOperator the natural logic operator
   * @param value the value of the validation
   */
  public UtilityNetworkAttributeComparison(UtilityNetworkAttribute networkAttribute, UtilityAttributeComparisonOperator comparisonOperator, Object value) {

    // The native object is built and checked in a static helper because the arguments must be
    // validated before this() is called.
    this(createCoreWithValue(networkAttribute, comparisonOperator, value));
  }

  private static CoreUtilityNetworkAttributeComparison createCoreWithValue(UtilityNetworkAttribute networkAttribute, UtilityAttributeComparisonOperator comparisonOperator, Object value) {

    // All three arguments are checked before the value type, so a null value fails the null check
    // rather than the type check.
    Check.throwIfNull(networkAttribute, "networkAttribute");
    Check.throwIfNull(comparisonOperator, "comparisonOperator");
    Check.throwIfNull(value, "value");
    // Rejects a value whose Java type the check does not accept before it is converted for the
    // native side.
    Check.throwIfNotValidUtilityNetworkAttributeDataType(value, "value");

    return new CoreUtilityNetworkAttributeComparison(networkAttribute.getInternal(),
        CoreTypeConverterUtil.convertToInternal(comparisonOperator),
        CoreCollectionTypeConverterUtil.convertToInternal(value));
  }

  /**
   * Creates a utility network attribute comparison objects using a comparator between a pair of utility network
   * attributes.
   *
   * @param networkAttribute the network attribute for the comparison
   * @param comparisonOperator the natural logic operator
   * @param otherNetworkAttribute the other network attribute for the comparison
   */
  public UtilityNetworkAttributeComparison(UtilityNetworkAttribute networkAttribute, UtilityAttributeComparisonOperator comparisonOperator, UtilityNetworkAttribute otherNetworkAttribute) {

    // An attribute-to-attribute comparison carries no value, so getValue may return null for it.
    this(createCoreWithAttribute(networkAttribute, comparisonOperator, otherNetworkAttribute));
  }

  private static CoreUtilityNetworkAttributeComparison createCoreWithAttribute(UtilityNetworkAttribute networkAttribute, UtilityAttributeComparisonOperator comparisonOperator, UtilityNetworkAttribute otherNetworkAttribute) {

    Check.throwIfNull(networkAttribute, "networkAttribute");
    Check.throwIfNull(comparisonOperator, "comparisonOperator");
    Check.throwIfNull(otherNetworkAttribute, "otherNetworkAttribute");

    return new CoreUtilityNetworkAttributeComparison(networkAttribute.getInternal(),
        CoreTypeConverterUtil.convertToInternal(comparisonOperator),
        otherNetworkAttribute.getInternal());
  }

  /**
   * The sole constructor; every public path goes through it so the superclass and this class share
   * one native object.
   */
  private UtilityNetworkAttributeComparison(CoreUtilityNetworkAttributeComparison coreUtilityNetworkAttributeComparison) {

    super(coreUtilityNetworkAttributeComparison);

    mCoreUtilityNetworkAttributeComparison = coreUtilityNetworkAttributeComparison;
  }

  /**
   * Returns the comparison operator.
   */
  public final UtilityAttributeComparisonOperator getComparisonOperator() {
    return CoreTypeConverterUtil.convertToPublic(mCoreUtilityNetworkAttributeComparison.getComparisonOperator());
  }

  /**
   * Returns the utility network attribute used for the comparison.
   */
  public final UtilityNetworkAttribute getNetworkAttribute() {
    if (mUtilityNetworkAttribute == null) {
      mUtilityNetworkAttribute = UtilityNetworkAttribute.createFromInternal(mCoreUtilityNetworkAttributeComparison.getNetworkAttribute());
    }

    return mUtilityNetworkAttribute;
  }

  /**
   * Returns the other utility network attribute used for the comparison.
   */
  public final UtilityNetworkAttribute getOtherNetworkAttribute() {
    if (mOtherUtilityNetworkAttribute == null) {
      // Null for a comparison made with a value instead of a second attribute.
      mOtherUtilityNetworkAttribute = UtilityNetworkAttribute.createFromInternal(mCoreUtilityNetworkAttributeComparison.getOtherNetworkAttribute());
    }

    return mOtherUtilityNetworkAttribute;
  }

  /**
   * Returns the value used for the comparison.
   */
  public final Object getValue() {
    if (mObject == null) {
      // The native element is a temporary copy; it is converted first and then disposed, so the
      // converted value must not depend on it.
      final CoreElement coreElement = mCoreUtilityNetworkAttributeComparison.getValue();

      if (coreElement != null) {
        mObject = CoreCollectionTypeConverterUtil.convertToPublic(coreElement);
        // Disposed only after conversion; disposing earlier would leave nothing to convert.
        coreElement.dispose();
      }
    }

    return mObject;
  }

  @Override
  public final CoreUtilityNetworkAttributeComparison getInternal() {
    return mCoreUtilityNetworkAttributeComparison;
  }

  public static UtilityNetworkAttributeComparison createFromInternal(CoreUtilityNetworkAttributeComparison coreUtilityNetworkAttributeComparison) {
    // Unlike UtilityNetworkAttribute, this factory always builds a new wrapper, so two calls on
    // the same native object return distinct instances.
    return coreUtilityNetworkAttributeComparison != null ? new UtilityNetworkAttributeComparison(coreUtilityNetworkAttributeComparison) : null;
  }
}
