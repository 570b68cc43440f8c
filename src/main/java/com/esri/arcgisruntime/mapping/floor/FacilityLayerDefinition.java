package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.internal.jni.CoreFacilityLayerDefinition;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * Defines the attributes for a facility layer.
 */
public final class FacilityLayerDefinition implements JsonSerializable {

  private final CoreFacilityLayerDefinition mCoreFacilityLayerDefinition;

  private Map<String, Object> mUnknownJson;

  private Map<String, Object> mUnsupportedJson;

  /**
   * Wraps an existing core definition with no checks; the public constructor and
   * createFromInternal are the ways in.
   */
  private FacilityLayerDefinition(CoreFacilityLayerDefinition coreFacilityLayerDefinition) {
    mCoreFacilityLayerDefinition = coreFacilityLayerDefinition;
  }

  /**
   * Constructs the facility layer definition.
   *
   * @param layerId         the identifier of the layer this definition applies to.
   * @param facilityIdField the field containing the facility IDs.
   * @param nameField       the field containing the individual facility names.
   * @param siteIdField     the identifier of the site that contains the facilities.
   */
  public FacilityLayerDefinition(String layerId, String facilityIdField, String nameField, String siteIdField) {
    this(createCore(layerId, facilityIdField, nameField, siteIdField));
  }

  private static CoreFacilityLayerDefinition createCore(String layerId, String facilityIdField, String nameField,
      String siteIdField) {
    // Layer id, facility id field and name field are required; siteIdField may be null and goes to
    // the core unchanged.
    Check.throwIfNull(layerId, "layerId");
    Check.throwIfNull(facilityIdField, "facilityIdField");
    Check.throwIfNull(nameField, "nameField");

    return new CoreFacilityLayerDefinition(layerId, facilityIdField, nameField,
        siteIdField == null ? null : siteIdField);
  }

  /**
   * Returns the field containing the facility IDs.
   *
   * @return the facility IDs field.
   */
  public final String getFacilityIdField() {
    return mCoreFacilityLayerDefinition.getFacilityIdField();
  }

  /**
   * Returns the identifier of the layer this definition applies to.
   *
   * @return the layer identifier.
   */
  public final String getLayerId() {
    return mCoreFacilityLayerDefinition.getLayerId();
  }

  /**
   * Returns the field containing the names of the individual facilities.
   *
   * @return the facilities name field.
   */
  public final String getNameField() {
    return mCoreFacilityLayerDefinition.getNameField();
  }

  /**
   * Returns the field containing the site IDs.
   *
   * @return the site IDs field.
   */
  public final String getSiteIdField() {
    return mCoreFacilityLayerDefinition.getSiteIdField();
  }

  /**
   * Returns the internal representation of this facility layer definition.
   *
   * @return the internal representation of this facility layer definition.
   */
  public final CoreFacilityLayerDefinition getInternal() {
    return mCoreFacilityLayerDefinition;
  }

  /**
   * Returns a new {@link FacilityLayerDefinition} created from the internal representation of a {@link
   * CoreFacilityLayerDefinition}.
   *
   * @param coreFacilityLayerDefinition the internal representation of a {@link CoreFacilityLayerDefinition}.
   * @return a new {@link FacilityLayerDefinition} object.
   */
  public static FacilityLayerDefinition createFromInternal(CoreFacilityLayerDefinition coreFacilityLayerDefinition) {
    // Null maps to null, so a failed or empty core lookup never becomes a wrapper around nothing.
    if (coreFacilityLayerDefinition == null) {
      return null;
    }
    return new FacilityLayerDefinition(coreFacilityLayerDefinition);
  }

  /**
   * Returns the unknown JSON objects, if any, that were read when loading a JSON object from a
   * stream or string. For example, <pre>
   * {
   *   "foo": "123"
   * }
   * </pre>
   * would imply that "foo" is unknown JSON.
   *
   * @return object containing unknown JSON objects
   */
  @Override
  public final Map<String, Object> getUnknownJson() {
    // Built on the first call and cached read-only; the same map instance is returned afterwards.
    if (mUnknownJson == null) {
      mUnknownJson = Collections
          .unmodifiableMap(new DictionaryImpl<>(mCoreFacilityLayerDefinition.getUnknownJSON()));
    }
    return mUnknownJson;
  }

  /**
   * Returns the unsupported JSON objects, if any, that were read when loading a JSON object from a
   * stream or string. This JSON is tied to an unsupported/unknown version and should therefore be used with
   * caution.
   *
   * @return object containing unsupported JSON objects
   */
  @Override
  public final Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      mUnsupportedJson = Collections
          .unmodifiableMap(new DictionaryImpl<>(mCoreFacilityLayerDefinition.getUnsupportedJSON()));
    }
    return mUnsupportedJson;
  }

  /**
   * Creates a new FacilityLayerDefinition from the provided JSON string.
   * Throws an error if invalid JSON input string is encountered.
   *
   * @param json the JSON representing a FacilityLayerDefinition.
   * @return new instance of FacilityLayerDefinition
   */
  public static FacilityLayerDefinition fromJson(String json) {
    // Null or empty JSON throws before parsing; a core parse that returns null gives back null
    // through createFromInternal.
    Check.throwIfNullOrEmpty(json, "json");

    return FacilityLayerDefinition.createFromInternal(CoreFacilityLayerDefinition.fromJSON(json));
  }

  @Override
  public final String toJson() {
    // Serialization comes from the core object alone; the cached unknown and unsupported JSON maps
    // play no part in it.
    return mCoreFacilityLayerDefinition.toJSON();
  }
}
