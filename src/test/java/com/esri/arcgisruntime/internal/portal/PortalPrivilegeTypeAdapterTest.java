/*
 * Builds the Gson used for portal JSON through PortalUtil.createGsonBuilder and checks that a
 * privilege string splits on colons into realm, role, type and subtype. Known names become enum
 * constants. Unlisted type and subtype names become UNKNOWN but keep their text in getTypeName and
 * getSubtypeName, so writing the privilege back gives the same string.
 */
package com.esri.arcgisruntime.internal.portal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.esri.arcgisruntime.portal.PortalPrivilege;
import com.google.gson.Gson;

import org.junit.jupiter.api.Test;

/**
 * Reads and writes portal privileges, "realm:role:type[:subtype]", through the portal Gson set-up.
 */
class PortalPrivilegeTypeAdapterTest {

  private final Gson mGson = PortalUtil.createGsonBuilder().create();

  @Test
  void readsAKnownPrivilegeAndWritesItBack() {
    // A three-part privilege has no subtype, which reads as Subtype.NONE rather than UNKNOWN and
    // writes back with no trailing colon.
    PortalPrivilege privilege = mGson.fromJson("\"portal:user:createItem\"", PortalPrivilege.class);

    assertEquals(PortalPrivilege.Realm.PORTAL, privilege.getRealm());
    assertEquals(PortalPrivilege.Role.USER, privilege.getRole());
    assertEquals(PortalPrivilege.Type.CREATE_ITEM, privilege.getType());
    assertEquals(PortalPrivilege.Subtype.NONE, privilege.getSubtype());
    assertEquals("\"portal:user:createItem\"", mGson.toJson(privilege));
  }

  @Test
  void keepsUnlistedTypeAndSubtypeNamesOnARoundTrip() {
    PortalPrivilege privilege = mGson.fromJson("\"premium:publisher:newKind:a:b\"", PortalPrivilege.class);

    assertEquals(PortalPrivilege.Realm.PREMIUM, privilege.getRealm());
    assertEquals(PortalPrivilege.Type.UNKNOWN, privilege.getType());
    assertEquals("newKind", privilege.getTypeName());
    // the fourth token takes the rest of the text, colons included
    assertEquals(PortalPrivilege.Subtype.UNKNOWN, privilege.getSubtype());
    assertEquals("a:b", privilege.getSubtypeName());
    assertEquals("\"premium:publisher:newKind:a:b\"", mGson.toJson(privilege));
  }

  @Test
  void unmatchedRealmAndRoleAreUnknown() {
    // The type token createItem is known here, so only the realm and role fall back to UNKNOWN.
    PortalPrivilege privilege = mGson.fromJson("\"elsewhere:nobody:createItem\"", PortalPrivilege.class);

    assertEquals(PortalPrivilege.Realm.UNKNOWN, privilege.getRealm());
    assertEquals(PortalPrivilege.Role.UNKNOWN, privilege.getRole());
  }
}
