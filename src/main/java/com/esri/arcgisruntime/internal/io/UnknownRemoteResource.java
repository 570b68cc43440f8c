/*
 * A minimal RemoteResource that stores a URL set once at construction, plus a credential and a
 * request configuration that callers may replace later. None of the values are checked, so null is
 * accepted for each.
 */
package com.esri.arcgisruntime.internal.io;

import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.Credential;

public class UnknownRemoteResource implements RemoteResource {

  private final String mUrl;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  /**
   * Null credential and configuration are allowed; GlobalRequestHandler passes null for both.
   */
  public UnknownRemoteResource(String url, Credential credential,
      RequestConfiguration requestConfiguration) {
    mUrl = url;
    mCredential = credential;
    mRequestConfiguration = requestConfiguration;
  }

  @Override
  public String getUri() {
    return mUrl;
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }
}
