/*
 * Runs a group search against a local HTTP server that answers fixed JSON for the portal's self
 * path and its group search path. It then checks the parsed result page, the query string the
 * server received and the parameters built for the next page. Other tests build request parameters
 * without a server. A default query becomes a range on the uploaded or created field, an item
 * query joins type, group and text, and the result limit is bounded. The server is opened once for
 * the class and closed after all tests.
 */
package com.esri.arcgisruntime.portal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.io.handler.LocalHttpServer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Searching a portal on 127.0.0.1: the query parameters a search sends, limited to the organization of the loaded
 * portal, the page it reads back and the parameters of the next page.
 */
class PortalSearchTest {

  /**
   * Shared by all tests; each test registers replies for the paths it calls.
   */
  private static LocalHttpServer sServer;

  @BeforeAll
  static void start() throws Exception {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
    sServer = new LocalHttpServer();
  }

  @AfterAll
  static void stop() {
    sServer.close();
  }

  @Test
  void aGroupSearchSendsItsQueryWithinThePortalsOrganizationAndReadsOnePage() throws Exception {
    // The self reply supplies the organization id org1, which the search adds to its query.
    sServer.reply("/portal/sharing/rest/portals/self", LocalHttpServer.Reply.json("{\"id\":\"org1\"}"));
    sServer.reply("/portal/sharing/rest/community/groups", LocalHttpServer.Reply.json(
        "{\"total\":3,\"start\":1,\"num\":2,\"nextStart\":3,"
            + "\"results\":[{\"id\":\"g1\",\"title\":\"A\"},{\"id\":\"g2\",\"title\":\"B\"}]}"));
    PortalQueryParameters query = new PortalQueryParameters("title:A", 2);
    // Turning off public search limits the query to the portal's organization, which shows up as
    // orgid in the sent query.
    query.setCanSearchPublic(false);

    PortalQueryResultSet<PortalGroup> results = new Portal(sServer.url("/portal")).findGroupsAsync(query)
        .get(10, TimeUnit.SECONDS);

    assertEquals(3, results.getTotalResults());
    assertEquals(List.of("g1", "g2"), results.getResults().stream().map(PortalGroup::getGroupId).toList());
    // The sent query is the text AND orgid:org1, URL-encoded with : as %3A and spaces as +, with
    // num taken from the limit and start 1 by default.
    assertEquals("f=json&q=title%3AA+AND+orgid%3Aorg1&num=2&start=1",
        sServer.received("/portal/sharing/rest/community/groups").query());

    // The next parameters copy the query and the limit and start at the reply's nextStart, which
    // is 3.
    PortalQueryParameters next = results.getNextQueryParameters();
    assertEquals(3, next.getStartIndex());
    assertEquals("title:A", next.getQuery());
    assertEquals(2, next.getLimit());
    // A nextStart of -1 gives no next parameters.
    assertNull(query.withNextStart(-1));
  }

  @Test
  void withoutAQueryEverythingUpToNowIsSearched() {
    // The boolean picks items when true and groups when false; with no query, the first parameter
    // is a range on uploaded for items and on created for groups.
    List<Map.Entry<String, String>> items = new PortalQueryParameters().generateRequestParameters(true, null);
    List<Map.Entry<String, String>> groups = new PortalQueryParameters().generateRequestParameters(false, null);

    assertTrue(items.get(0).getValue().startsWith("uploaded: [0000000000000000000 TO 000000"));
    assertTrue(groups.get(0).getValue().startsWith("created: [0000000000000000000 TO 000000"));
  }

  @Test
  void anItemQueryJoinsTypeGroupAndSearchText() {
    PortalQueryParameters query = new PortalQueryParameters();

    query.setQuery(PortalItem.Type.WEBMAP, "g1", "roads");

    // The type is quoted by its display name, the group id is quoted, and the search text is
    // wrapped in parentheses, all joined with AND.
    assertEquals("type:\"Web Map\" AND group:\"g1\" AND (roads)", query.getQuery());
  }

  @Test
  void theLimitIsFrom1To100() {
    // 0 and 101 both fail, so the limit runs from 1 to 100 inclusive.
    assertThrows(IllegalArgumentException.class, () -> new PortalQueryParameters("q", 0));
    assertThrows(IllegalArgumentException.class, () -> new PortalQueryParameters("q", 101));
  }
}
