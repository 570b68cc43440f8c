package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.portal.Portal;

/**
 * A request to any URL of a portal, returning the response's JSON text unparsed.
 */
public final class PortalCustomRequest extends PortalRequest<String> {

  private final boolean mIsPost;

  /**
   * Instantiates a request to a portal URL.
   *
   * @param portal the portal, whose credential the request uses
   * @param url    the full request URL
   * @param isPost true to send the request as a POST
   */
  public PortalCustomRequest(final Portal portal, final String url, final boolean isPost) {
    // url is the complete address, so no endpoint template is applied to it.
    super(portal, url, String.class);
    mIsPost = isPost;
  }

  /**
   * Executes the request and returns the response text.
   *
   * @return the response text
   */
  @Override
  public final String execute() {
    // The response text is returned without JSON parsing.
    return fetchStringResponseWithRetries();
  }

  @Override
  protected final Request generateRequest() {
    // Only the parameters from createParamsWithFJson are sent; isPost set to true sends a POST.
    return createRequest(createParamsWithFJson(), mIsPost);
  }
}
