package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreDomainDescription;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Description of the domain.
 */
public class DomainDescription {

  private final CoreDomainDescription mCoreDomainDescription;

  // hidden constructor for converting internal to public
  protected DomainDescription(CoreDomainDescription coreDomainDescription) {
    mCoreDomainDescription = coreDomainDescription;
  }

  /**
   * Gets the field type.
   *
   * @return the field type
   */
  public Field.Type getFieldType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreDomainDescription.getFieldType());
  }

  /**
   * Sets the field type.
   *
   * @param fieldType the field type
   */
  public void setFieldType(Field.Type fieldType) {
    // Null is rejected before conversion, so the core description never receives an unset field
    // type.
    Check.throwIfNull(fieldType, "fieldType");
    mCoreDomainDescription.setFieldType(CoreTypeConverterUtil.convertToInternal(fieldType));
  }

  /**
   * Gets the name of the domain.
   *
   * @return the name of the domain
   */
  public String getName() {
    return mCoreDomainDescription.getName();
  }

  /**
   * Sets the name of the domain.
   *
   * @param name the name of the domain
   */
  public void setName(String name) {
    // Only null is rejected; an empty name is passed through to the core description.
    Check.throwIfNull(name, "name");
    mCoreDomainDescription.setName(name);
  }

  /**
   * Returns the Internal Runtime Core DomainDescription Object
   * @return The Internal Runtime Core DomainDescription Object
   */
  public CoreDomainDescription getInternal() {
    return mCoreDomainDescription;
  }

  /**
   * Creates a new Domain Description Object from a Core Object
   *
   * @param internalInstance  the internal instance
   * @return the new Domain Description object
   */
  public static DomainDescription createFromInternal(CoreDomainDescription internalInstance) {

    // A null core object maps to a null description rather than a wrapper around null.
    if (internalInstance == null) {
      return null;
    }
    else {
      return new DomainDescription(internalInstance);
    }
  }
}
