package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFieldDescription;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * <p>Stores a field description: the name, type, alias, domain name, length, and whether the field is
 * editable and nullable.</p>
 */
public final class FieldDescription {

  /**
   * All state lives in the core description; this class keeps no copies, so getters always reflect
   * the latest setter call.
   */
  private final CoreFieldDescription mCoreFieldDescription;

  private FieldDescription(CoreFieldDescription coreFieldDescription) {
    mCoreFieldDescription = coreFieldDescription;
  }

  /**
   * Constructs a FieldDescription with the specified name and fieldType parameters.
   *
   * @param name      the name of the field
   * @param fieldType the type of the field
   */
  public FieldDescription(String name, Field.Type fieldType) {
    // Validation runs in a static helper because the delegating this(...) call must come first.
    this(createCore(name, fieldType));
  }

  private static CoreFieldDescription createCore(String name, Field.Type fieldType) {
    // Only null is rejected; an empty name is accepted here, unlike Field's factories.
    Check.throwIfNull(name, "name");
    Check.throwIfNull(fieldType, "fieldType");

    return new CoreFieldDescription(name, CoreTypeConverterUtil.convertToInternal(fieldType));
  }

  /**
   * Returns the alias of the field.
   *
   * @return The alias of the field
   */
  public final String getAlias() {
    return mCoreFieldDescription.getAlias();
  }

  /**
   * Sets the alias of the field.
   *
   * @param alias the alias of the field
   */
  public final void setAlias(String alias) {
    // Null is rejected, but an empty alias is accepted and passed to the core as is.
    Check.throwIfNull(alias, "alias");
    mCoreFieldDescription.setAlias(alias);
  }

  /**
   * Returns the name of the domain specified in the field description.
   *
   * @return The name of the domain
   */
  public final String getDomainName() {
    return mCoreFieldDescription.getDomainName();
  }

  /**
   * Sets the name of the domain of the field.
   *
   * @param domainName The name of the domain
   */
  public final void setDomainName(String domainName) {
    // Null is rejected, so a domain name cannot be cleared by passing null.
    Check.throwIfNull(domainName, "domainName");
    mCoreFieldDescription.setDomainName(domainName);
  }

  /**
   * Returns whether the custom field value can be edited or not.
   *
   * @return whether the custom field value can be edited or not
   */
  public final boolean getEditable() {
    return mCoreFieldDescription.getEditable();
  }

  /**
   * Sets a value that determines whether or not the custom field value can be edited.
   */
  public final void setEditable(boolean editable) {
    mCoreFieldDescription.setEditable(editable);
  }

  /**
   * Returns the data type of the custom field.
   *
   * @return The data type of the field
   */
  public final Field.Type getFieldType() {
    // Converted on every call with no caching, so a later setFieldType is always seen.
    return CoreTypeConverterUtil.convertToPublic(mCoreFieldDescription.getFieldType());
  }

  /**
   * Sets the data type of the custom field.
   */
  public final void setFieldType(Field.Type fieldType) {
    Check.throwIfNull(fieldType, "fieldType");
    mCoreFieldDescription.setFieldType(CoreTypeConverterUtil.convertToInternal(fieldType));
  }

  /**
   * Returns the maximum number of characters a string can contain.
   *
   * @return The maximum number of characters a string can contain
   */
  public final int getLength() {
    return mCoreFieldDescription.getLength();
  }

  /**
   * Sets the maximum number of characters a string can contain.
   */
  public final void setLength(int length) {
    // No range check; zero or negative lengths go straight to the core.
    mCoreFieldDescription.setLength(length);
  }

  /**
   * Returns the name of the custom field.
   *
   * @return The name of the field
   */
  public final String getName() {
    return mCoreFieldDescription.getName();
  }

  /**
   * Sets the name of the field.
   */
  public final void setName(String name) {
    Check.throwIfNull(name, "name");
    mCoreFieldDescription.setName(name);
  }

  /**
   * Returns whether the custom field value can be null or not.
   *
   * @return whether the custom field value can be null or not
   */
  public final boolean getNullable() {
    return mCoreFieldDescription.getNullable();
  }

  /**
   * Sets a value that determines whether or not the custom field value can be null or not.
   */
  public final void setNullable(boolean nullable) {
    mCoreFieldDescription.setNullable(nullable);
  }

  /**
   * Returns the internal {@link CoreFieldDescription}.
   *
   * @return the internal {@link CoreFieldDescription}
   */
  public final CoreFieldDescription getInternal() {
    return mCoreFieldDescription;
  }

  /**
   * Creates a FieldDescription from the given parameter.
   *
   * @return FieldDescription corresponding to the given parameter or null if param passed is null
   */
  public static FieldDescription createFromInternal(CoreFieldDescription coreFieldDescription) {
    // A null core yields null rather than an empty description.
    if (coreFieldDescription == null) {
      return null;
    }
    return new FieldDescription(coreFieldDescription);
  }

}
