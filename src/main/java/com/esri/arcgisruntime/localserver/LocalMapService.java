package com.esri.arcgisruntime.localserver;

import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.JsonUtil;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A map service hosted by the local server, started from a map package (MPK) on disk.
 */
public final class LocalMapService extends LocalService {

  // The endpoint type of a map service in the server's start answer.
  private static final String MAP_SERVER_ENDPOINT = "MapServer";

  /**
   * Holds a copy of the caller's list, so later changes to that list do not reach the service.
   */
  private final List<DynamicWorkspace> mDynamicWorkspaces = new ArrayList<>();

  /**
   * Creates a map service from the map package at the given path.
   *
   * @param packagePath the absolute or relative path to the MPK on disk
   */
  public LocalMapService(String packagePath) {
    super(packagePath);
  }

  /**
   * Sets the dynamic workspaces that the service adds to its data when it starts. The service must be stopped.
   *
   * @param dynamicWorkspaces the dynamic workspaces
   * @throws IllegalStateException if the service is not in the STOPPED state
   */
  public void setDynamicWorkspaces(List<DynamicWorkspace> dynamicWorkspaces) {
    checkServiceStopped("set dynamic workspaces");
    Check.throwIfNull(dynamicWorkspaces, "dynamicWorkspaces");
    // Clearing first replaces the earlier set. An empty list removes every workspace, and then no
    // parameter is sent.
    mDynamicWorkspaces.clear();
    mDynamicWorkspaces.addAll(dynamicWorkspaces);
  }

  /**
   * Adds the dynamic workspaces, as JSON, to the parameters of the start request.
   */
  @Override
  protected Map<String, String> getParameters() {
    Map<String, String> parameters = super.getParameters();
    // Left out when empty, so a service without workspaces sends only the base class parameters.
    if (!mDynamicWorkspaces.isEmpty()) {
      // The JSON is URL-encoded as UTF-8 because it travels as a single parameter value.
      parameters.put("dynamicWorkspaces",
          URLEncoder.encode(JsonUtil.toJson(mDynamicWorkspaces), StandardCharsets.UTF_8));
    }
    return parameters;
  }

  /**
   * Gets the URL of the map service, from the endpoints given when it started.
   *
   * @return the map service URL, or null if the service has not started
   */
  @Override
  public String getUrl() {
    // Null until the start answer's endpoints hold a MapServer entry.
    return mEndpoints.get(MAP_SERVER_ENDPOINT);
  }
}
