/*
 * Parses portal JSON strings into portal info, users, groups, folder results, item comments and
 * item groups, using fromJson or the Gson from PortalUtil.createGsonBuilder. It checks the values
 * mapped to enums, calendars, query strings and lists. Properties with no modelled field are
 * split: the units key lands in the unsupported map, which toJson writes back out. Unrecognised
 * keys land in the unknown map as maps, lists and BigDecimal numbers. One Portal created in setup,
 * and never loaded, is shared by every parse that takes one.
 */
package com.esri.arcgisruntime.portal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalFolderCreateDeleteResult;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemComments;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Portal JSON read through the portal type adapters: portal info, users, groups, folders, comments and item groups,
 * with the properties the types do not model kept aside.
 */
class PortalJsonTest {

  /**
   * Only passed to the parsers; it is never loaded.
   */
  private static Portal sPortal;

  @BeforeAll
  static void initialize() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
    sPortal = new Portal("https://portal.example.com/portal");
  }

  @Test
  void portalInfoIsReadWithItsHelperServicesAndFeaturedGroups() {
    PortalInfo info = PortalInfo.fromJson("{\"id\":\"org1\",\"name\":\"Org\",\"allSSL\":true,"
        + "\"canSearchPublic\":false,\"access\":\"public\",\"created\":1600000000000,\"portalMode\":\"multitenant\","
        + "\"helperServices\":{\"geometry\":{\"url\":\"https://h/Geometry\"}},"
        + "\"featuredGroups\":[{\"title\":\"Basemaps\",\"owner\":\"admin\"}],"
        + "\"currentVersion\":\"2024.2\",\"units\":\"english\",\"custom\":{\"a\":1,\"b\":[true,null]}}", sPortal);

    assertEquals("org1", info.getOrganizationId());
    assertTrue(info.isAllSsl());
    // absent booleans default to true for searching and sharing, a given one wins
    assertFalse(info.isCanSearchPublic());
    assertTrue(info.isCanSharePublic());
    assertEquals(PortalInfo.Access.PUBLIC, info.getAccess());
    // The created value is in epoch milliseconds and is read into a Calendar that holds the same
    // instant.
    assertEquals(1600000000000L, info.getCreated().getTimeInMillis());
    // The JSON string multitenant maps to the MULTI_TENANT enum.
    assertEquals(Portal.Mode.MULTI_TENANT, info.getPortalMode());
    assertEquals("https://h/Geometry", info.getHelperServices().getGeometryService());
    // Each featured group becomes a search query that joins its quoted title and quoted owner with
    // AND.
    assertEquals(List.of("title:\"Basemaps\" AND owner:\"admin\""), info.getFeaturedGroupsQueries());
    assertEquals("2024.2", info.getCurrentVersion());
  }

  @Test
  void unmodelledPropertiesAreSplitIntoUnsupportedAndUnknownAndWrittenBack() {
    PortalInfo info = PortalInfo.fromJson("{\"id\":\"org1\",\"units\":\"english\",\"custom\":{\"a\":1,\"b\":[true,null]}}",
        sPortal);

    // For this input, units goes to the unsupported map while custom goes to the unknown map.
    assertEquals(Map.of("units", "english"), info.getUnsupportedJson());
    Map<?, ?> custom = (Map<?, ?>) info.getUnknownJson().get("custom");
    // Numbers in unknown JSON come back as BigDecimal, so 1 compares equal only to a BigDecimal,
    // not to an Integer.
    assertEquals(new BigDecimal(1), custom.get("a"));
    // Arrays.asList is used here because List.of refuses the null element that the JSON array
    // holds.
    assertEquals(java.util.Arrays.asList(true, null), custom.get("b"));
    // toJson writes the unsupported units value back out.
    assertTrue(info.toJson().contains("\"units\":\"english\""));
  }

  @Test
  void aUserIsReadWithRolePrivilegesUnitsAndGroups() {
    PortalUser user = PortalUser.fromJson("{\"username\":\"jdoe\",\"fullName\":\"J Doe\",\"role\":\"org_admin\","
        + "\"access\":\"org\",\"privileges\":[\"portal:user:createItem\"],\"units\":\"english\","
        + "\"groups\":[{\"id\":\"g1\",\"title\":\"Group\"}],\"availableCredits\":12.5}", sPortal);

    assertEquals("jdoe", user.getUsername());
    // The role org_admin maps to ADMIN, and the access value org maps to ORGANIZATION.
    assertEquals(PortalUser.Role.ADMIN, user.getRole());
    assertEquals(PortalUser.Access.ORGANIZATION, user.getAccess());
    // Privilege strings are parsed into types, so portal:user:createItem becomes CREATE_ITEM.
    assertEquals(PortalPrivilege.Type.CREATE_ITEM, user.getPrivileges().get(0).getType());
    // The units value english maps to the IMPERIAL unit system.
    assertEquals(UnitSystem.IMPERIAL, user.getUnits());
    assertEquals("g1", user.getGroups().get(0).getGroupId());
    assertEquals(12.5, user.getAvailableCredits());
  }

  @Test
  void aGroupIsReadWithItsAccessAndSorting() {
    PortalGroup group = PortalGroup.fromJson("{\"id\":\"g1\",\"title\":\"T\",\"access\":\"org\",\"sortField\":\"title\","
        + "\"sortOrder\":\"desc\",\"tags\":[\"a\",\"b\"],\"isViewOnly\":true}", sPortal);

    // The group's access, sort field and sort order strings map to enums, so desc becomes
    // DESCENDING.
    assertEquals(PortalGroup.Access.ORGANIZATION, group.getAccess());
    assertEquals(PortalGroup.SortField.TITLE, group.getSortField());
    assertEquals(PortalGroup.SortOrder.DESCENDING, group.getSortOrder());
    assertEquals(List.of("a", "b"), group.getTags());
    assertTrue(group.isViewOnly());
  }

  @Test
  void unlistedAccessValuesReadAsUnknown() {
    PortalGroup group = PortalGroup.fromJson("{\"id\":\"g1\",\"access\":\"shared\"}", sPortal);

    // An access string outside the known values gives UNKNOWN rather than an error.
    assertEquals(PortalGroup.Access.UNKNOWN, group.getAccess());
  }

  @Test
  void aFolderResultIsReadWithItsFolder() {
    // The plain Gson from PortalUtil's builder must already know the portal types that the result
    // nests.
    PortalFolderCreateDeleteResult result = PortalUtil.createGsonBuilder().create().fromJson(
        "{\"success\":true,\"folder\":{\"username\":\"jdoe\",\"id\":\"f1\",\"title\":\"Maps\"}}",
        PortalFolderCreateDeleteResult.class);

    assertTrue(result.isSuccess());
    assertEquals("f1", result.getPortalFolder().getFolderId());
    assertEquals("Maps", result.getPortalFolder().getTitle());
    // A folder with no created value gives a null date, not a default.
    assertNull(result.getPortalFolder().getCreated());
  }

  @Test
  void itemCommentsAndGroupsAreRead() {
    Gson gson = PortalUtil.createGsonBuilder().create();

    PortalItemComments comments = gson.fromJson("{\"comments\":[{\"id\":\"c1\",\"owner\":\"jdoe\","
        + "\"created\":1600000000000,\"comment\":\"Nice map\"}]}", PortalItemComments.class);
    // The empty member array gives an empty list, and other with two entries gives two groups.
    PortalItemGroups groups = gson.fromJson("{\"admin\":[{\"id\":\"g1\"}],\"member\":[],\"other\":[{\"id\":\"g2\"},"
        + "{\"id\":\"g3\"}]}", PortalItemGroups.class);

    PortalItemComment comment = comments.getComments().get(0);
    assertEquals("c1", comment.getCommentId());
    assertEquals("Nice map", comment.getComment());
    // The comment's created value is epoch milliseconds, kept as the same instant.
    assertEquals(1600000000000L, comment.getCreated().getTimeInMillis());
    assertEquals("g1", groups.getAdmins().get(0).getGroupId());
    assertTrue(groups.getMembers().isEmpty());
    assertEquals(2, groups.getOthers().size());
  }

  @Test
  void emptyJsonIsRejected() {
    // An empty string is refused with IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> PortalInfo.fromJson("", sPortal));
  }
}
