/*
 * Checks how the authentication manager looks up OAuth configurations by URL. A configuration
 * added for a portal is returned for request URLs under that portal's path, but not for another
 * path on the same host. A configuration with a null portal serves as the fallback for URLs that
 * have none of their own. The manager's store is static and shared across tests, so the second
 * test removes what it added in a finally block.
 */
package com.esri.arcgisruntime.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * OAuth configurations kept by the authentication manager per portal: found for any URL of their portal's server
 * context, not for another portal's, and preferred to the any-host configuration.
 */
class OAuthConfigurationTest {

  @BeforeAll
  static void initialize() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  void aConfigurationIsFoundForItsPortalOnly() throws Exception {
    // Added with a trailing slash and removed below without one, so both forms must name the same
    // portal.
    OAuthConfiguration configuration = new OAuthConfiguration("https://127.0.0.1/portal/", "app", "urn:app");

    AuthenticationManager.addOAuthConfiguration(configuration);

    assertEquals(configuration, AuthenticationManager.getOAuthConfiguration("https://127.0.0.1/portal/sharing/rest"));
    assertNull(AuthenticationManager.getOAuthConfiguration("https://127.0.0.1/other/sharing/rest"));
    assertTrue(AuthenticationManager.removeOAuthConfiguration("https://127.0.0.1/portal"));
    assertNull(AuthenticationManager.getOAuthConfiguration("https://127.0.0.1/portal/sharing/rest"));
  }

  @Test
  void aPortalsOwnConfigurationIsPreferredToTheAnyHostOneAndKeptOverALaterOne() throws Exception {
    OAuthConfiguration anyHost = new OAuthConfiguration(null, "anyHostClient", "urn:app");
    OAuthConfiguration first = new OAuthConfiguration("https://127.0.0.1/portal", "clientFirst", "urn:app");
    try {
      AuthenticationManager.addOAuthConfiguration(anyHost);
      AuthenticationManager.addOAuthConfiguration(first);
      // A second configuration for the same portal with another client id. The lookup below still
      // returns the first, so a later add does not replace an earlier one.
      AuthenticationManager.addOAuthConfiguration(
          new OAuthConfiguration("https://127.0.0.1/portal", "clientSecond", "urn:app"));

      assertEquals(first, AuthenticationManager.getOAuthConfiguration("https://127.0.0.1/portal/sharing/rest"));
      assertEquals(anyHost, AuthenticationManager.getOAuthConfiguration("https://127.0.0.1/other/sharing/rest"));
      // Once the portal's own configuration is removed, its URLs fall back to the any-host
      // configuration.
      assertTrue(AuthenticationManager.removeOAuthConfiguration("https://127.0.0.1/portal"));
      assertEquals(anyHost, AuthenticationManager.getOAuthConfiguration("https://127.0.0.1/portal/sharing/rest"));
    } finally {
      AuthenticationManager.removeOAuthConfiguration("https://127.0.0.1/portal");
      // Removing by a null portal clears the any-host configuration, so it does not affect later
      // tests.
      AuthenticationManager.removeOAuthConfiguration(null);
    }
  }
}
