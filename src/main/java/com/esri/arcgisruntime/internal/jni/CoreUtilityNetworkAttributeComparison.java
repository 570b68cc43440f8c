/*
 * Wraps a native trace condition that compares a network attribute with either a second attribute
 * or a fixed value. Handle storage, dispose and finalization come from
 * CoreUtilityTraceConditionalExpression. The comparison operator crosses the native boundary as
 * its integer value and is read back with fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityNetworkAttributeComparison extends CoreUtilityTraceConditionalExpression {

  /**
   * Handle 0 gives null; the private constructor creates no native object, so the wrapper simply
   * adopts the given handle.
   */
  public static CoreUtilityNetworkAttributeComparison createCoreUtilityNetworkAttributeComparisonFromHandle(long handle) {
    CoreUtilityNetworkAttributeComparison instance = null;
    if (handle != 0) {
      instance = new CoreUtilityNetworkAttributeComparison();
      if (instance.mHandle != 0) {
        nativeDestroy(instance.mHandle);
      }
      instance.setHandle(handle);
    }
    return instance;
  }

  private CoreUtilityNetworkAttributeComparison() {
  }

  /**
   * Attribute-to-attribute form; null attributes are sent as handle 0, but comparisonOperator must
   * be non-null because getValue is called on it.
   */
  public CoreUtilityNetworkAttributeComparison(CoreUtilityNetworkAttribute networkAttribute,
                                               CoreUtilityAttributeComparisonOperator comparisonOperator,
                                               CoreUtilityNetworkAttribute networkAttribute2) {
    super();
    setHandle(nativeCreateWithAttribute(networkAttribute != null ? networkAttribute.getHandle() : 0, comparisonOperator.getValue(),
        networkAttribute2 != null ? networkAttribute2.getHandle() : 0));
  }

  /**
   * Attribute-to-value form, with the same null rules; the value is passed as its CoreElement
   * handle.
   */
  public CoreUtilityNetworkAttributeComparison(CoreUtilityNetworkAttribute networkAttribute,
                                               CoreUtilityAttributeComparisonOperator comparisonOperator, CoreElement value) {
    super();
    setHandle(nativeCreateWithValue(networkAttribute != null ? networkAttribute.getHandle() : 0, comparisonOperator.getValue(),
        value != null ? value.getHandle() : 0));
  }

  //
  // Getters
  //
  public CoreUtilityAttributeComparisonOperator getComparisonOperator() {
    return CoreUtilityAttributeComparisonOperator.fromValue(nativeGetComparisonOperator(getHandle()));
  }

  public CoreUtilityNetworkAttribute getNetworkAttribute() {
    return CoreUtilityNetworkAttribute
        .createCoreUtilityNetworkAttributeFromHandle(nativeGetNetworkAttribute(getHandle()));
  }

  /**
   * Reads the second attribute of an attribute-to-attribute comparison; each call returns a new
   * wrapper.
   */
  public CoreUtilityNetworkAttribute getOtherNetworkAttribute() {
    return CoreUtilityNetworkAttribute
        .createCoreUtilityNetworkAttributeFromHandle(nativeGetOtherNetworkAttribute(getHandle()));
  }

  /**
   * Reads the fixed value of an attribute-to-value comparison as a new CoreElement wrapper.
   */
  public CoreElement getValue() {
    return CoreElement.createCoreElementFromHandle(nativeGetValue(getHandle()));
  }

  private static native long nativeCreateWithAttribute(long networkAttribute, int comparisonOperator, long networkAttribute2);

  private static native long nativeCreateWithValue(long networkAttribute, int comparisonOperator, long value);

  private static native int nativeGetComparisonOperator(long handle);

  private static native long nativeGetNetworkAttribute(long handle);

  private static native long nativeGetOtherNetworkAttribute(long handle);

  private static native long nativeGetValue(long handle);

}
