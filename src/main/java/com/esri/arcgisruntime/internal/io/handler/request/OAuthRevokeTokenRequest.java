/*
 * Revokes an OAuth token by POSTing form parameters to a revokeToken endpoint derived from the
 * base URL. It is built without a core request or a URL of its own. generateRequest supplies the
 * client id, the token and the type hint, buildUrl supplies the endpoint, and execute discards the
 * response text.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.RemoteResource;

import java.util.ArrayList;
import java.util.List;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

public class OAuthRevokeTokenRequest extends BaseRequest<Boolean> {

  private static final String OAUTH_REVOKE_TOKEN_ENDPOINT = "%s/sharing/rest/oauth2/revokeToken?f=json";

  private final String mClientId;
  private final String mToken;
  private final TokenType mTokenType;
  private final String mCodeVerifier;

  public OAuthRevokeTokenRequest(
      RemoteResource remoteResource,
      String clientId,
      String token,
      TokenType tokenType,
      String codeVerifier) {

    super(null, remoteResource, null);
    mClientId = clientId;
    mToken = token;
    mTokenType = tokenType;
    mCodeVerifier = codeVerifier;
  }

  @Override
  public Boolean execute() {
    // The response body is ignored; true is returned whenever the fetch returns without throwing.
    fetchStringResponseWithRetries();
    return true;
  }

  @Override
  protected Request generateRequest() {
    List<NameValuePair> parameters = new ArrayList<>();
    parameters.add(new BasicNameValuePair("client_id", mClientId));
    parameters.add(new BasicNameValuePair("auth_token", mToken));

    // Only refresh tokens are handled: an ACCESS_TOKEN type throws UnsupportedOperationException
    // when the request is generated, not at construction. code_verifier is added only when it is
    // non-null and non-empty.
    switch (mTokenType) {
    case REFRESH_TOKEN:
      parameters.add(new BasicNameValuePair("token_type_hint", "refresh_token"));
      if (StringUtil.isNotNullOrEmpty(mCodeVerifier)) {
        parameters.add(new BasicNameValuePair("code_verifier", mCodeVerifier));
      }
      break;
    default:
      throw new UnsupportedOperationException("Not implemented");
    }
    return createRequest(parameters, true);
  }

  @Override
  protected String buildUrl() {
    // A trailing slash is removed first, so a base ending in "/" and one without it give the same
    // path instead of "//sharing". The result then passes through RequestUtil.https before it is
    // placed in front of the endpoint path.
    return String.format(OAUTH_REVOKE_TOKEN_ENDPOINT, RequestUtil.https(StringUtil.removeTrailingSlash(mBaseUrl)));
  }

  public enum TokenType {
    ACCESS_TOKEN,
    REFRESH_TOKEN
  }
}
