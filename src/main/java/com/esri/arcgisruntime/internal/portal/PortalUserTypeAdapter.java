/*
 * Converts a PortalUser to and from a JSON object. serialize runs the user through a private Gson
 * with its own field naming and adapters for groups, privileges and unit systems, then lets
 * PortalUtil add the user's stored unsupported JSON. deserialize walks the top-level properties,
 * pulls the known ones into local values and gathers the rest. PortalUtil then splits the
 * leftovers into those named in UNSUPPORTED_PROPERTY_NAMES and the truly unknown ones. Every value
 * is passed in one populateProperties call, on the user given to the constructor or on a new one.
 */
package com.esri.arcgisruntime.internal.portal;

import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.portal.PortalGroup;
import com.esri.arcgisruntime.portal.PortalPrivilege;
import com.esri.arcgisruntime.portal.PortalUser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A Gson TypeAdapter for the PortalUser class.
*/
public final class PortalUserTypeAdapter implements JsonSerializer<PortalUser>, JsonDeserializer<PortalUser> {
  /**
   * Property names given to PortalUtil.assignUnsupportedAndUnknownJson to sort unrecognised keys
   * into the unsupported map rather than the unknown map.
   */
  private static final String[] UNSUPPORTED_PROPERTY_NAMES = new String[]{
      "availableCredits", "assignedCredits", "firstName", "lastName", "preferredView", "idpUsername",
      "lastLogin", "mfaEnabled", "storageUsage", "storageQuota",
      "roleId", "disabled", "culture", "region", "provider"
  };

  /**
   * Target that deserialize fills in; when null, each deserialize call builds a new PortalUser
   * instead.
   */
  private final PortalUser mPortalUser;

  /**
   * Used only by serialize. No adapter is registered here for PortalUser itself, so toJsonTree
   * reflects over the user's fields and does not call back into this serialize method.
   */
  private final Gson mGson = new GsonBuilder()
      .setFieldNamingStrategy(new JsonUtil.MFieldNamingStrategy())
      .registerTypeAdapter(PortalGroup.class, new PortalGroupTypeAdapter(null))
      .registerTypeAdapter(PortalPrivilege.class, new PortalPrivilegeTypeAdapter())
      .registerTypeAdapter(UnitSystem.class, new PortalUnitSystemTypeAdapter())
      .create();

  public PortalUserTypeAdapter(PortalUser user) {
    mPortalUser = user; // can be null
  }

  @Override
  public JsonElement serialize(PortalUser user, Type typeOfSrc, JsonSerializationContext context) {
    // The cast assumes the reflected tree of a user is a JSON object, which
    // addUnsupportedJsonToJsonTree then extends in place.
    final JsonObject jsonObject = (JsonObject) mGson.toJsonTree(user);
    PortalUtil.addUnsupportedJsonToJsonTree(user, jsonObject);
    return jsonObject;
  }

  @Override
  public PortalUser deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    String orgId = null;
    String username = null;
    String fullName = null;
    String description = null;
    String email = null;
    String thumbnail = null;
    String id = null;
    String favGroupId = null;
    PortalUser.Access access = null;
    PortalUser.Role role = null;
    UnitSystem units = null;
    final List<PortalPrivilege> privileges = new ArrayList<>();
    // Lists default to empty when their property is absent; when it is present, the list is
    // replaced by the context's result.
    List tags = new ArrayList();
    // Long.MIN_VALUE marks a created or modified time that was absent from the JSON;
    // availableCredits uses NaN for the same purpose.
    long created = Long.MIN_VALUE;
    long modified = Long.MIN_VALUE;
    final List<PortalGroup> groups = new ArrayList<>();
    List<String> categories = new ArrayList<>();
    double availableCredits = Double.NaN;
    final JsonObject jsonObject = json.getAsJsonObject();
    final Set entrySet = jsonObject.entrySet();
    // A Hashtable rejects null keys and values, but a JSON null arrives here as a JsonNull
    // element, so put below still succeeds.
    final Map unknownJsonMap = new Hashtable(entrySet.size());
    final Iterator i = entrySet.iterator();
    while (i.hasNext()) {
      final Map.Entry mapEntry = (Map.Entry) i.next();
      // Each known key is tested in turn; the first equal name decides how its value is read, and
      // any key that matches none falls through to the final else.
      if (((String) mapEntry.getKey()).equals("username")) {
        username = PortalUtil.getGsonStringOrNull(mapEntry);
      } else if (((String) mapEntry.getKey()).equals("fullName")) {
        fullName = PortalUtil.getGsonStringOrNull(mapEntry);
      } else if (((String) mapEntry.getKey()).equals("description")) {
        description = PortalUtil.getGsonStringOrNull(mapEntry);
      } else if (((String) mapEntry.getKey()).equals("email")) {
        email = PortalUtil.getGsonStringOrNull(mapEntry);
      } else if (((String) mapEntry.getKey()).equals("favGroupId")) {
        favGroupId = PortalUtil.getGsonStringOrNull(mapEntry);
      } else if (((String) mapEntry.getKey()).equals("access")) {
        access = (PortalUser.Access) context.deserialize((JsonElement) mapEntry.getValue(), PortalUser.Access.class);
      } else if (((String) mapEntry.getKey()).equals("orgId")) {
        orgId = PortalUtil.getGsonStringOrNull(mapEntry);
      } else if (((String) mapEntry.getKey()).equals("role")) {
        role = (PortalUser.Role) context.deserialize((JsonElement) mapEntry.getValue(), PortalUser.Role.class);
      } else if (((String) mapEntry.getKey()).equals("privileges")) {
        // The array is read through the context's PortalPrivilege handling and copied into the
        // final list, which stays empty if the property is missing.
        for (PortalPrivilege p : (PortalPrivilege[]) context.deserialize((JsonElement) mapEntry.getValue(), PortalPrivilege[].class)) {
          privileges.add(p);
        }
      } else if (((String) mapEntry.getKey()).equals("units")) {
        units = (UnitSystem) context.deserialize((JsonElement) mapEntry.getValue(), UnitSystem.class);
      } else if (((String) mapEntry.getKey()).equals("tags")) {
        tags = (List) context.deserialize((JsonElement) mapEntry.getValue(), List.class);
      } else if (((String) mapEntry.getKey()).equals("thumbnail")) {
        thumbnail = PortalUtil.getGsonStringOrNull(mapEntry);
      } else if (((String) mapEntry.getKey()).equals("created")) {
        // getAsLong reads the value directly as a number, replacing the Long.MIN_VALUE default.
        created = ((JsonElement) mapEntry.getValue()).getAsLong();
      } else if (((String) mapEntry.getKey()).equals("modified")) {
        modified = ((JsonElement) mapEntry.getValue()).getAsLong();
      } else if (((String) mapEntry.getKey()).equals("groups")) {
        for (PortalGroup g : (PortalGroup[]) context.deserialize((JsonElement) mapEntry.getValue(), PortalGroup[].class)) {
          groups.add(g);
        }
      } else if (((String) mapEntry.getKey()).equals("availableCredits")) {
        availableCredits = ((JsonElement) mapEntry.getValue()).getAsDouble();
      } else if (((String) mapEntry.getKey()).equals("id")) {
        id = PortalUtil.getGsonStringOrNull(mapEntry);
      } else if (((String) mapEntry.getKey()).equals("categories")) {
        categories = (List) context.deserialize((JsonElement) mapEntry.getValue(), List.class);
      } else {
        // Keys handled by no branch above are kept with their raw JSON so PortalUtil can sort them
        // next.
        unknownJsonMap.put((String) mapEntry.getKey(), (JsonElement) mapEntry.getValue());
      }
    }
    // Both maps are sized to the number of leftover properties, since the entries they receive
    // come only from unknownJsonMap.
    final Map unsupportedJsonMap = new HashMap(unknownJsonMap.size());
    final Map unknownMap = new HashMap(unknownJsonMap.size());
    PortalUtil.assignUnsupportedAndUnknownJson(UNSUPPORTED_PROPERTY_NAMES, unknownJsonMap, unsupportedJsonMap, unknownMap);
    // Reusing mPortalUser means repeated calls on one adapter repopulate the same object rather
    // than creating new ones.
    final PortalUser user = (mPortalUser == null) ? new PortalUser() : mPortalUser;
    user.populateProperties(username, fullName, description, email, favGroupId, orgId, thumbnail, access, role, units,
        privileges, tags, created, modified, groups, availableCredits, categories, id,
        unsupportedJsonMap, unknownMap);
    // The returned object is the constructor's user when one was supplied.
    return user;
  }
}
