package com.esri.arcgisruntime.tasks.geocode;

import com.esri.arcgisruntime.internal.jni.CoreLocatorAttribute;

/**
 * Provides information about attributes supported by a locator service.
 */
public final class LocatorAttribute {

  /**
   * No values are cached; every getter reads the core attribute.
   */
  private final CoreLocatorAttribute mCoreLocatorAttribute;

  private LocatorAttribute(CoreLocatorAttribute coreLocatorAttribute) {
    mCoreLocatorAttribute = coreLocatorAttribute;
  }

  /**
   * Gets the unique name for this attribute.
   *
   * @return the unique name for this attribute
   */
  public final String getName() {
    return mCoreLocatorAttribute.getName();
  }

  /**
   * Gets the display name for this attribute.
   *
   * @return the display name for this attribute
   */
  public final String getDisplayName() {
    return mCoreLocatorAttribute.getDisplayName();
  }

  /**
   * Gets the input type supported by this attribute.
   *
   * @return the input type supported by this attribute
   */
  public final Type getType() {
    // Collapses the core numeric widths into two public types: all integer widths become INTEGER
    // and both float widths DOUBLE. Any other core type, including ones added later, becomes
    // UNKNOWN.
    switch (mCoreLocatorAttribute.getType()) {
      case INT8:
      case INT16:
      case INT32:
      case INT64:
        return Type.INTEGER;
      case FLOAT32:
      case FLOAT64:
        return Type.DOUBLE;
      case STRING:
        return Type.STRING;
      case BOOL:
        return Type.BOOLEAN;
      default:
        return Type.UNKNOWN;
    }
  }

  /**
   * Gets a value indicating whether this attribute is required.
   *
   * @return a boolean indicating whether this attribute is required
   */
  public final boolean isRequired() {
    return mCoreLocatorAttribute.getRequired();
  }

  /**
   * JNI-internal.
   *
   * @exclude
   */
  public final CoreLocatorAttribute getInternal() {
    return mCoreLocatorAttribute;
  }

  /**
   * Returns null for a null core attribute.
   */
  public static LocatorAttribute createFromInternal(CoreLocatorAttribute locatorAttribute) {
    if (locatorAttribute != null) {
      return new LocatorAttribute(locatorAttribute);
    }

    return null;
  }

  /**
   * The type indicating kind of the attribute value.
   */
  public enum Type {

    /**
     * Indicates the value of the attribute is of integer type.
     */
    INTEGER,

    /**
     * Indicates the value of the attribute is of double(floating point) type.
     */
    DOUBLE,

    /**
     * Indicates the value of the attribute is of string type.
     */
    STRING,

    /**
     * Indicates the value of the attribute is of boolean type.
     */
    BOOLEAN,

    /**
     * Indicates the type of the value is unknown.
     */
    UNKNOWN
  }
}
