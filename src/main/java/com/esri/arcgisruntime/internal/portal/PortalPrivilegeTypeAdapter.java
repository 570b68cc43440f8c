/*
 * Converts a PortalPrivilege to and from one colon-separated JSON string of realm, role, type and
 * an optional subtype. serialize joins the parts, and deserialize splits the string and matches
 * each token against the enum constants' toString values. Unmatched realm, role or type tokens
 * fall back to UNKNOWN. A raw type or subtype name is kept alongside the enum, so an unrecognised
 * name read in is written back unchanged.
 */
package com.esri.arcgisruntime.internal.portal;

import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.esri.arcgisruntime.portal.PortalPrivilege;

import java.lang.reflect.Type;

/**
 * A Gson TypeAdapter for the PortalPrivilege class.
 */
public final class PortalPrivilegeTypeAdapter implements JsonSerializer<PortalPrivilege>, JsonDeserializer<PortalPrivilege> {
  @Override
  public JsonElement serialize(PortalPrivilege src, Type typeOfSrc, JsonSerializationContext context) {
    final StringBuilder sb = new StringBuilder(src.getRealm().toString());
    sb.append(':');
    sb.append(src.getRole());
    sb.append(':');
    // An UNKNOWN type writes the stored raw name instead of the enum, so an unrecognised type read
    // by deserialize is written out as it was read.
    if (src.getType() == PortalPrivilege.Type.UNKNOWN) {
      sb.append(src.getTypeName());
    } else {
      sb.append(src.getType());
    }
    // Subtype NONE gives the three-token form; UNKNOWN writes the stored raw subtype name as a
    // fourth token; any other subtype writes the enum as the fourth token.
    if (src.getSubtype() == PortalPrivilege.Subtype.UNKNOWN) {
      sb.append(':');
      sb.append(src.getSubtypeName());
    } else if (src.getSubtype() != PortalPrivilege.Subtype.NONE) {
      sb.append(':');
      sb.append(src.getSubtype());
    }
    return new JsonPrimitive(sb.toString());
  }

  /*
   * Note: the string token format is expected to be:
   *
   * - for privileges without a subtype, 3 tokens:  <realm>:<role>:<type>
   * - for privileges with a subtype, 4 tokens:  <realm>:<role>:<type>:<subtype>
   * - any text after the third ':' is kept as the fourth token (the subtype name)
   */
  @Override
  public PortalPrivilege deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    PortalPrivilege.Realm realm = PortalPrivilege.Realm.UNKNOWN;
    PortalPrivilege.Role role = PortalPrivilege.Role.UNKNOWN;
    PortalPrivilege.Type type = PortalPrivilege.Type.UNKNOWN;
    PortalPrivilege.Subtype subtype = PortalPrivilege.Subtype.NONE;
    String subtypeName = PortalPrivilege.Subtype.NONE.toString();

    // For a JSON string primitive, toString returns the quoted JSON form, so the substring below
    // strips the leading and trailing quote characters.
    final String jsonString = json.toString();
    final String tokensToParse = jsonString.substring(1, jsonString.length() - 1);
    // The limit of 4 leaves later colons inside the last token: "a:b:c:d:e" splits into "a", "b",
    // "c" and "d:e".
    final String[] tokens = tokensToParse.split(":", 4);  // NOTE: LIMITED TO EXPECTED MAX NUMBER OF TOKENS
    if (tokens.length == 3 || tokens.length == 4) {
      for (PortalPrivilege.Realm candidate : PortalPrivilege.Realm.values()) {
        if (candidate.toString().equals(tokens[0])) {
          realm = candidate;
          break;
        }
      }
      for (PortalPrivilege.Role candidate : PortalPrivilege.Role.values()) {
        if (candidate.toString().equals(tokens[1])) {
          role = candidate;
          break;
        }
      }
      for (PortalPrivilege.Type candidate : PortalPrivilege.Type.values()) {
        if (candidate.toString().equals(tokens[2])) {
          type = candidate;
          break;
        }
      }
      // With four tokens the subtype starts as UNKNOWN and becomes a known constant only on an
      // exact match; subtypeName keeps the raw token either way.
      if (tokens.length == 4) {
        subtype = PortalPrivilege.Subtype.UNKNOWN;
        subtypeName = tokens[3];
        for (PortalPrivilege.Subtype candidate : PortalPrivilege.Subtype.values()) {
          if (candidate.toString().equals(subtypeName)) {
            subtype = candidate;
            break;
          }
        }
      }
    }
    // tokens[2] is passed as the raw type name whether or not it matched a Type constant.
    return new PortalPrivilege(realm, role, type, tokens[2], subtype, subtypeName);
  }
}
