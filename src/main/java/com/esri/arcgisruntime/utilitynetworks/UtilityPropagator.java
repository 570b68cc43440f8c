package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreUtilityPropagator;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A propagator on a utility network attribute.
 */
public final class UtilityPropagator {

  /**
   * Returns a new UtilityPropagator object wrapping coreUtilityPropagator, or null if coreUtilityPropagator is null.
   */
  public static UtilityPropagator createFromInternal(CoreUtilityPropagator coreUtilityPropagator) {
    // Null in, null out; a fresh wrapper is made on every call, so two calls with the same
    // internal object give distinct instances.
    return (coreUtilityPropagator != null) ? new UtilityPropagator(coreUtilityPropagator) : null;
  }

  private final CoreUtilityPropagator mCoreUtilityPropagator;

  /**
   * These fields cache converted values on first access; null means not yet fetched, so a null
   * result from the internal object is fetched again on every call.
   */
  private UtilityNetworkAttribute mUtilityNetworkAttribute;
  private UtilityAttributeComparisonOperator mUtilityAttributeComparisonOperator;
  private UtilityNetworkAttribute mSubstituteUtilityNetworkAttribute;
  private Object mValue;

  private UtilityPropagator(CoreUtilityPropagator coreUtilityPropagator) {
    mCoreUtilityPropagator = coreUtilityPropagator;
  }

  /**
   * Initializes a UtilityPropagator object, representing a propagator on a utility network attribute.
   *
   * @param networkAttribute       the source network attribute to be propagated
   * @param functionType           the propagator function type
   * @param comparisonOperator     the comparison operator applied to the propagator value and the aggregated attribute value
   * @param value                  the value of propagator
   */
  public UtilityPropagator(UtilityNetworkAttribute networkAttribute, UtilityPropagatorFunctionType functionType, UtilityAttributeComparisonOperator comparisonOperator, Object value) {
    // All argument checks run inside the helper before the internal object is built, so an invalid
    // argument throws and no instance is created.
    this(createCoreWithAttribute(networkAttribute, functionType, comparisonOperator, value));
  }

  /**
   * Initializes a UtilityPropagator object, representing a propagator on a utility network attribute.
   *
   * @param networkAttribute       the source network attribute to be propagated
   * @param functionType           the propagator function type
   * @param comparisonOperator     the comparison operator applied to the propagator value and the aggregated attribute value
   * @param value                  the value of propagator
   * @param substitutionAttribute  the substitution network attribute
   */
  public UtilityPropagator(UtilityNetworkAttribute networkAttribute, UtilityPropagatorFunctionType functionType, UtilityAttributeComparisonOperator comparisonOperator, Object value, UtilityNetworkAttribute substitutionAttribute) {
    this(createCoreWithAttributeAndSubstitutionAttribute(networkAttribute, functionType, comparisonOperator, value, substitutionAttribute));
  }

    /* utility functions */

  private static CoreUtilityPropagator createCoreWithAttribute(UtilityNetworkAttribute networkAttribute, UtilityPropagatorFunctionType functionType, UtilityAttributeComparisonOperator comparisonOperator, Object value) {
    // Every argument is required; value is also checked against the data types a network attribute
    // allows before conversion.
    Check.throwIfNull(networkAttribute, "networkAttribute");
    Check.throwIfNull(functionType, "propagatorFunctionType");
    Check.throwIfNull(comparisonOperator, "comparisonOperator");
    Check.throwIfNull(value, "value");
    // The type check runs after the null check, so a null value is reported as null rather than as
    // an invalid type.
    Check.throwIfNotValidUtilityNetworkAttributeDataType(value, "value");

    return new CoreUtilityPropagator(
        networkAttribute.getInternal(),
        CoreTypeConverterUtil.convertToInternal(functionType),
        CoreTypeConverterUtil.convertToInternal(comparisonOperator),
        CoreCollectionTypeConverterUtil.convertToInternal(value)
    );
  }

  private static CoreUtilityPropagator createCoreWithAttributeAndSubstitutionAttribute(UtilityNetworkAttribute networkAttribute, UtilityPropagatorFunctionType functionType, UtilityAttributeComparisonOperator comparisonOperator, Object value, UtilityNetworkAttribute substitutionAttribute) {
    Check.throwIfNull(networkAttribute, "networkAttribute");
    Check.throwIfNull(functionType, "propagatorFunctionType");
    Check.throwIfNull(comparisonOperator, "comparisonOperator");
    Check.throwIfNull(value, "value");
    Check.throwIfNotValidUtilityNetworkAttributeDataType(value, "value");
    // The substitution attribute is checked last, so a null substitution is only reported after
    // every earlier argument passes.
    Check.throwIfNull(substitutionAttribute, "substitutionAttribute");

    return new CoreUtilityPropagator(
        networkAttribute.getInternal(),
        CoreTypeConverterUtil.convertToInternal(functionType),
        CoreTypeConverterUtil.convertToInternal(comparisonOperator),
        CoreCollectionTypeConverterUtil.convertToInternal(value),
        substitutionAttribute.getInternal()
    );
  }

    /* property getters */

  /**
   * Gets the attribute comparison operator that is applied to the propagator value and the aggregated attribute value.
   *
   * @return value of property ComparisonOperator
   */
  public final UtilityAttributeComparisonOperator getComparisonOperator() {
    // Cached after the first conversion; the operator is read from the internal object only once
    // per instance.
    if (mUtilityAttributeComparisonOperator == null) {
      mUtilityAttributeComparisonOperator = CoreTypeConverterUtil.convertToPublic(mCoreUtilityPropagator.getComparisonOperator());
    }

    return mUtilityAttributeComparisonOperator;
  }

  /**
   * Gets the source network attribute.
   *
   * @return value of property NetworkAttribute
   */
  public final UtilityNetworkAttribute getNetworkAttribute() {
    if (mUtilityNetworkAttribute == null) {
      mUtilityNetworkAttribute = UtilityNetworkAttribute.createFromInternal(mCoreUtilityPropagator.getNetworkAttribute());
    }

    return mUtilityNetworkAttribute;
  }

  /**
   * Gets the propagator function type.
   *
   * @return value of property PropagatorFunctionType
   */
  public final UtilityPropagatorFunctionType getPropagatorFunctionType() {
    // Not cached, unlike the other getters: each call converts the internal value again.
    return CoreTypeConverterUtil.convertToPublic(mCoreUtilityPropagator.getPropagatorFunctionType());
  }

  /**
   * Gets the substitution network attribute.
   *
   * @return value of property SubstitutionNetworkAttribute
   */
  public final UtilityNetworkAttribute getSubstitutionNetworkAttribute() {
    if (mSubstituteUtilityNetworkAttribute == null) {
      // If the internal object has no substitution attribute, createFromInternal gives null and
      // the lookup repeats on each call.
      mSubstituteUtilityNetworkAttribute = UtilityNetworkAttribute.createFromInternal(mCoreUtilityPropagator.getSubstitutionNetworkAttribute());
    }

    return mSubstituteUtilityNetworkAttribute;
  }

  /**
   * Gets the value of propagator.
   * <p>
   * The value is an object; its actual type depends on the data type of the network attribute.</p>
   *
   * @return value of property Value
   */
  public final Object getValue() {
    // A null cached value means either not yet read or the internal value was null; the latter is
    // re-read each call.
    if (mValue == null) {
      CoreElement coreValue = mCoreUtilityPropagator.getValue();
      if (coreValue != null) {
        // convert to a public value and release the native element
        mValue = CoreCollectionTypeConverterUtil.convertToPublic(coreValue);
        // The native element is disposed only after conversion, because the public value is built
        // from it.
        coreValue.dispose();
      }
    }

    return mValue;
  }

    /* jni getters */

  /**
   * Returns the internal, wrapped Core* object.
   *
   * @return the internal Core* wrapped object
   */
  public final CoreUtilityPropagator getInternal() {
    return mCoreUtilityPropagator;
  }
}
