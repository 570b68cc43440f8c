package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreCodedValueDescription;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;

/**
 * Describes the code and name of a value in a coded value domain.
 */
@SuppressWarnings("WeakerAccess")
public final class CodedValueDescription {

  private final CoreCodedValueDescription mCoreCodedValueDescription;

  // cached objects
  private Object mValue;

  private CodedValueDescription(CoreCodedValueDescription coreCodedValueDescription) {
    mCoreCodedValueDescription = coreCodedValueDescription;
  }

  /**
   * Creates a new CodedValueDescription with the specified parameters.
   *
   * @param name  the description of the value
   * @param value the code associated with the value
   * @throws IllegalArgumentException if name or value is null
   */
  public CodedValueDescription(String name, Object value) {
    this(createCore(name, value));
    // Set after the core is built so a null check failure in createCore leaves no half-made
    // object.
    mValue = value;
  }

  private static CoreCodedValueDescription createCore(String name, Object value) {
    // Both checks run before the core object is created, so no native object exists for invalid
    // input.
    Check.throwIfNull(name, "name");
    Check.throwIfNull(value, "value");

    return new CoreCodedValueDescription(name, CoreCollectionTypeConverterUtil.convertToInternal(value));
  }

  /**
   * The description.
   *
   * @return the description.
   */
  public final String getName() {
    return mCoreCodedValueDescription.getName();
  }

  /**
   * Sets the description.
   *
   * @param name the name property
   */
  public final void setName(String name) {
    Check.throwIfNull(name, "name");

    mCoreCodedValueDescription.setName(name);
  }

  /**
   * The code of the value.
   *
   * @return the value property
   */
  public final Object getValue() {
    // Built from the core only when nothing is cached, for instances made by createFromInternal.
    if (mValue == null) {
      mValue = CoreCollectionTypeConverterUtil.convertToPublic(mCoreCodedValueDescription.getValue());
    }
    return mValue;
  }

  /**
   * Sets the code of the value.
   *
   * @param value the value
   */
  public final void setValue(Object value) {
    Check.throwIfNull(value, "value");
    // The cache is updated before the core; if conversion throws, getValue and the core value
    // disagree.
    mValue = value;

    mCoreCodedValueDescription.setValue(CoreCollectionTypeConverterUtil.convertToInternal(value));
  }

  public final CoreCodedValueDescription getInternal() {
    return mCoreCodedValueDescription;
  }

  /**
   * A null handle yields null; each call makes a new wrapper, so two wrappers of one core share no
   * cache.
   */
  public static CodedValueDescription createFromInternal(CoreCodedValueDescription coreCodedValueDescription) {
    if (coreCodedValueDescription == null) {
      return null;
    }
    return new CodedValueDescription(coreCodedValueDescription);
  }
}
