package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreField;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;

import java.util.Objects;

/**
 * <p>Stores a single field within a table, specifying the field name and the type of content e.g. number,
 * text, blob. A field may also have a domain and/or length.</p>
 */
public final class Field {

  /**
   * Every accessor reads through to this core object, so it is the single source of truth; the two
   * fields below only cache converted values.
   */
  private final CoreField mCoreField;
  /**
   * Cached on first call to getDomain; null means not yet fetched, so a field with no domain asks
   * the core again on every call.
   */
  private Domain mDomain;
  /**
   * Cached on first call to getFieldType; set once and never invalidated, since the core field is
   * never swapped.
   */
  private Type mFieldType;

  /**
   * Creates a Field instance. Passes the given {@code coreField} param to the
   * private Field constructor.
   *
   * @param coreField the CoreField
   * @return a Field object or null if param passed is null
   */
  public static Field createFromInternal(CoreField coreField) {
    // A null core yields a null Field rather than a wrapper around null, so callers must
    // null-check the result of every create method.
    if (coreField != null) {
      return new Field(coreField);
    }
    return null;
  }

  /**
   * Creates an instance of a date field. The date field corresponds to
   * the enum value Type.DATE.
   *
   * @param name  name of the field
   * @param alias user friendly name for the field
   */
  public static Field createDate(String name, String alias) {
    // Name must be non-empty, but the alias is optional: a null or empty alias falls back to the
    // name, so createDate("d", "") gets alias "d".
    Check.throwIfNullOrEmpty(name, "name");

    // If no alias is passed, use the name.
    return createFromInternal(CoreField.createDate(name, StringUtil.isNullOrEmpty(alias) ? name : alias));
  }

  /**
   * Creates an instance of a date only field. The date only field corresponds to
   * the enum value Type.DATE_ONLY.
   *
   * @param name  name of the field
   * @param alias user friendly name for the field
   */
  public static Field createDateOnly(String name, String alias) {
    // Unlike createDate, these newer types only reject null; an empty name or alias is passed
    // through to the core unchanged, with no alias fallback.
    Objects.requireNonNull(name, Check.nullMessage("name"));
    Objects.requireNonNull(alias, Check.nullMessage("alias"));

    // The result is null only if the core factory returns null; callers cannot tell that apart
    // from invalid input.
    return createFromInternal(CoreField.createDateOnly(name, alias));
  }

  /**
   * Creates an instance of a double precision floating point field. The double field
   * corresponds to the enum value Type.DOUBLE.
   *
   * @param name  name of the field
   * @param alias user friendly name for the field
   */
  public static Field createDouble(String name, String alias) {
    Check.throwIfNullOrEmpty(name, "name");

    // If no alias is passed, use the name.
    return createFromInternal(CoreField.createDouble(name, StringUtil.isNullOrEmpty(alias) ? name : alias));
  }

  /**
   * Creates an instance of a single precision floating point field. The float field
   * corresponds to the enum value Type.FLOAT
   *
   * @param name  name of the field
   * @param alias user friendly name for the field
   */
  public static Field createFloat(String name, String alias) {
    Check.throwIfNullOrEmpty(name, "name");

    // If no alias is passed, use the name.
    return createFromInternal(CoreField.createFloat(name, StringUtil.isNullOrEmpty(alias) ? name : alias));
  }

  /**
   * Creates an instance of a integer field. The integer field
   * corresponds to the enum value Type.INTEGER
   *
   * @param name  name of the field
   * @param alias user friendly name for the field
   */
  public static Field createInteger(String name, String alias) {
    // The public INTEGER type maps to the core's long-int, not to a Java long; LONG is the
    // separate big-int type in createLong.
    Check.throwIfNullOrEmpty(name, "name");

    // If no alias is passed, use the name.
    return createFromInternal(CoreField.createLongInt(name, StringUtil.isNullOrEmpty(alias) ? name : alias));
  }

  /**
   * Creates an instance of a long integer field. The long field corresponds to the
   * enum value Type.LONG.
   *
   * @param name  name of the field
   * @param alias user friendly name for the field
   */
  public static Field createLong(String name, String alias) {
    // Both arguments are required here; passing a null alias throws instead of defaulting to the
    // name as createInteger does.
    Objects.requireNonNull(name, Check.nullMessage("name"));
    Objects.requireNonNull(alias, Check.nullMessage("alias"));

    // Type.LONG is backed by the core big-int, distinct from the long-int used for Type.INTEGER.
    return createFromInternal(CoreField.createBigInt(name, alias));
  }

  /**
   * Creates an instance of a short integer field. The short field
   * corresponds to the enum value Type.SHORT
   *
   * @param name  name of the field
   * @param alias user friendly name for the field
   */
  public static Field createShort(String name, String alias) {
    Check.throwIfNullOrEmpty(name, "name");

    // If no alias is passed, use the name.
    return createFromInternal(CoreField.createShortInt(name, StringUtil.isNullOrEmpty(alias) ? name : alias));
  }

  /**
   * Creates an instance of a time only field. The time only field corresponds to
   * the enum value Type.TIME_ONLY
   *
   * @param name  name of the field
   * @param alias user friendly name for the field
   */
  public static Field createTimeOnly(String name, String alias) {
    Objects.requireNonNull(name, Check.nullMessage("name"));
    Objects.requireNonNull(alias, Check.nullMessage("alias"));

    return createFromInternal(CoreField.createTimeOnly(name, alias));
  }

  /**
   * Creates an instance of a timestamp offset field. The timestamp offset field
   * corresponds to the enum value Type.TIMESTAMP_OFFSET
   *
   * @param name  name of the field
   * @param alias user friendly name for the field
   */
  public static Field createTimestampOffset(String name, String alias) {
    Objects.requireNonNull(name, Check.nullMessage("name"));
    Objects.requireNonNull(alias, Check.nullMessage("alias"));

    return createFromInternal(CoreField.createTimestampOffset(name, alias));
  }

  /**
   * Creates an instance of a string field. The string field corresponds to
   * the enum value Type.TEXT.
   *
   * @param name   name of the field
   * @param alias  user friendly name for the field
   * @param length the maximum number of characters
   */
  public static Field createString(String name, String alias, int length) {
    // The length is passed through unchecked; zero or negative values are left for the core to
    // accept or reject.
    Check.throwIfNullOrEmpty(name, "name");

    // If no alias is passed, use the name.
    return createFromInternal(CoreField.createText(name, StringUtil.isNullOrEmpty(alias) ? name : alias, length));
  }

  /**
   * Create a Field with the given properties.
   *
   * @param fieldType the field type (must not be null)
   * @param name      the name (must not be null or empty)
   * @param alias     the alias (must not be null or empty)
   * @param length    the maximum number of characters
   * @param domain    the domain (can be null)
   * @param editable  whether or not the field value can be edited
   * @param nullable  whether or not the field value can be null
   */
  private Field(Type fieldType, String name, String alias, int length, Domain domain,
      boolean editable, boolean nullable) {

    // Validation runs inside a static helper so it can happen before delegating to this(...),
    // which must be the first statement.
    this(checkAndCreateCoreField(fieldType, name, alias, length, domain, editable, nullable));

  }

  /**
   * Checks the given parameters and creates the corresponding CoreField.
   * <ul>
   * <li>{@code fieldType} - must not be null</li>
   * <li>{@code name}, {@code alias} - must not be null or empty</li>
   * </ul>
   *
   * @param fieldType the field type (must not be null)
   * @param name      the name (must not be null or empty)
   * @param alias     the alias (must not be null or empty)
   * @param length    the maximum number of characters
   * @param domain    the domain (can be null)
   * @param editable  whether or not the field value can be edited
   * @param nullable  whether or not the field value can be null
   * @return CoreField with the given parameter
   */
  private static CoreField checkAndCreateCoreField(Type fieldType, String name, String alias,
      int length, Domain domain, boolean editable, boolean nullable) {

    // Unlike the public factories, the alias here is mandatory and gets no fallback to the name.
    Check.throwIfNull(fieldType, "fieldType");
    Check.throwIfNullOrEmpty(name, "name");
    Check.throwIfNullOrEmpty(alias, "alias");

    // A null domain is passed to the core as null rather than being unwrapped.
    return new CoreField(CoreTypeConverterUtil.convertToInternal(fieldType),
                         name,
                         alias,
                         length,
                         domain != null ? domain.getInternal() : null,
                         editable,
                         nullable);

  }

  /**
   * Instantiates a new instance of this class from the given parameter.
   *
   * @param coreField the specified {@link CoreField} to wrap
   */
  private Field(CoreField coreField) {
    mCoreField = coreField;
  }

  /**
   * Gets a JSON representation of this field.
   *
   * @return The field JSON
   */
  public final String toJson() {
    return mCoreField.toJSON();
  }

  /**
   * Constructs a field from a JSON string.
   *
   * @param json the JSON string.
   * @return a {@code Field} whose properties are those specified in the JSON.
   */
  public static Field fromJson(String json) {
    // A null or empty string is rejected here; malformed but non-empty JSON is handed to the core,
    // and a null result becomes a null Field.
    Check.throwIfNullOrEmpty(json, "json");

    return createFromInternal(CoreField.fromJSON(json));
  }

  /**
   * Returns a string that is used as the field alias.
   *
   * @return the String representing the alias
   */
  public final String getAlias() {
    return mCoreField.getAlias();
  }

  /**
   * Returns the domain of the field.
   *
   * @return domain of the field
   */
  public final Domain getDomain() {
    // Lazy loaded.
    if (mDomain == null) {
      // If the core has no domain this stays null, so the lookup is repeated on later calls rather
      // than cached.
      mDomain = CoreTypeConverterUtil.convertToPublic(mCoreField.getDomain());
    }
    return mDomain;
  }

  /**
   * Returns the data type of a field.
   *
   * @return One of the possible Type values.
   */
  public final Type getFieldType() {
    // Lazy loaded.
    if (mFieldType == null) {
      // The public type is converted once and cached; the core type is read through the fields'
      // own core object.
      mFieldType = CoreTypeConverterUtil.convertToPublic(mCoreField.getFieldType());
    }
    return mFieldType;
  }

  /**
   * Returns the length of a field.
   *
   * @return the length of a field
   */
  public final int getLength() {
    return mCoreField.getLength();
  }

  /**
   * Returns the name of a field.
   *
   * @return the name of a field
   */
  public final String getName() {
    return mCoreField.getName();
  }

  /**
   * Returns whether the field value can be edited or not.
   *
   * @return whether the field value can be edited or not
   */
  public final boolean isEditable() {
    return mCoreField.getEditable();
  }

  /**
   * Returns whether the field value can be null or not.
   *
   * @return whether the field value can be null or not
   */
  public final boolean isNullable() {
    return mCoreField.getNullable();
  }

  /**
   * Returns the internal {@link CoreField}.
   *
   * @return the internal {@link CoreField} object
   */
  public final CoreField getInternal() {
    // Exposes the shared core object, not a copy, so changes made through it are seen by this
    // Field.
    return mCoreField;
  }

  /**
   * Type defines the data type of a field.
   */
  public enum Type {

    /**
     * Indicates an illegal value.
     */
    UNKNOWN,

    /**
     * Represents a data type containing a small whole number value.
     */
    SHORT,

    /**
     * Represents a data type containing a whole number value.
     */
    INTEGER,

    /**
     * Represents a Globally Unique Identifier data type.
     */
    GUID,

    /**
     * Represents a data type containing a single precision decimal number value.
     */
    FLOAT,

    /**
     * Represents a data type containing a double precision decimal number value.
     */
    DOUBLE,

    /**
     * Represents a data type containing a date-time value.
     */
    DATE,

    /**
     * Represents a data type containing text characters.
     */
    TEXT,

    /**
     * Represents a data type containing an Object ID field.
     */
    OID,

    /**
     * Represents a data type containing a Globally Unique Identifier field.
     */
    GLOBALID,

    /**
     * Represents a data type containing binary data.
     */
    BLOB,

    /**
     * Represents a data type containing Geometry data.
     */
    GEOMETRY,

    /**
     * Represents a data type containing Raster data.
     */
    RASTER,

    /**
     * Represents a data type containing XML data.
     */
    XML,

    /**
     * Represents a data type containing a date only value.
     */
    DATE_ONLY,

    /**
     * Represents a data type containing a time only value.
     */
    TIME_ONLY,

    /**
     * Represents a data type containing a timestamp offset value.
     */
    TIMESTAMP_OFFSET,

    /**
     * Represents a data type containing a big whole number value.
     */
    LONG
  }
}
