/*
 * Wraps a native contingency constraint violation. Its field group is built as a FieldGroup once
 * and then cached, while its violation type is converted to the public enum on every call.
 * Instances come only from createFromInternal, which returns null for a null native object.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreContingencyConstraintViolation;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Represents a violation of a contingent values definition.
 *
 * @see ContingentValuesDefinition
 */
public class ContingencyConstraintViolation {

  private final CoreContingencyConstraintViolation mCoreContingencyConstraintViolation;
  private FieldGroup mFieldGroup;

  private ContingencyConstraintViolation(CoreContingencyConstraintViolation coreContingencyConstraintViolation) {
    mCoreContingencyConstraintViolation = coreContingencyConstraintViolation;
  }

  /**
   * The field group.
   */
  public FieldGroup getFieldGroup() {
    // The FieldGroup is built on the first request and reused afterwards, so later calls return
    // the same object. If the conversion yields null, the field stays null and the conversion runs
    // again on the next call.
    if(mFieldGroup == null) {
      mFieldGroup = FieldGroup.createFromInternal(mCoreContingencyConstraintViolation.getFieldGroup());
    }

    return mFieldGroup;
  }

  /**
   * The constraint violation type.
   */
  public ContingencyConstraintViolationType getType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreContingencyConstraintViolation.getType());
  }

  public CoreContingencyConstraintViolation getInternal() {
    return mCoreContingencyConstraintViolation;
  }

  public static ContingencyConstraintViolation createFromInternal(CoreContingencyConstraintViolation coreContingencyConstraintViolation) {
    if (coreContingencyConstraintViolation == null) {
      return null;
    }
    return new ContingencyConstraintViolation(coreContingencyConstraintViolation);
  }
}
