package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreDomain;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * The domain abstraction allows you to define min and max values or a list of values or
 * codes and names on a field.
 */
public abstract class Domain implements JsonSerializable {

  private final CoreDomain mCoreDomain;
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;

  // hidden constructor for converting internal to public
  protected Domain(CoreDomain coreDomain) {
    // The core object is stored as given; every getter delegates to it, so it must not be null.
    mCoreDomain = coreDomain;
  }

  /**
   * Gets the field type of this domain.
   *
   * @return the field type of this domain
   */
  public Field.Type getFieldType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreDomain.getFieldType());
  }

  /**
   * Gets the name of this domain.
   *
   * @return the name of this domain
   */
  public String getName() {
    return mCoreDomain.getName();
  }

  /**
   * Gets the json representation of this Domain.
   *
   * @return the json representation of Domain
   */
  @Override
  public String toJson() {
    return mCoreDomain.toJSON();
  }

  /**
   * {@inheritDoc}
   *
   * @return {@inheritDoc}
   */
  @Override
  public Map<String,Object> getUnknownJson() {
    // The wrapper map is built once on first call and then reused, so later calls return the same
    // unmodifiable view.
    if (mUnknownJson == null) {
      mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreDomain.getUnknownJSON()));
    }
    return mUnknownJson;
  }

  /**
   * Returns unsupported JSON elements.
   *
   * @return unsupported JSON elements
   */
  @Override
  public Map<String,Object> getUnsupportedJson() {
    // Built lazily like the unknown JSON map, once per instance; callers cannot modify the
    // returned map.
    if (mUnsupportedJson == null) {
      mUnsupportedJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreDomain.getUnsupportedJSON()));
    }
    return mUnsupportedJson;
  }

  /**
   * Creates a new Domain object from a JSON string.
   *
   * @param json the JSON string to evaluate
   * @return the instance of Domain
   */
  public static Domain fromJson(String json) {
    // Rejects null or empty input before it reaches the native parser; the concrete subclass
    // returned depends on the converted core domain.
    Check.throwIfNullOrEmpty(json, "json");
    return CoreTypeConverterUtil.convertToPublic(CoreDomain.fromJSON(json));
  }

  /**
   * Returns the Internal Runtime Core Domain Object
   * @return The Internal Runtime Core Domain Object
   */
  public CoreDomain getInternal() {
    return mCoreDomain;
  }
}
