package com.esri.arcgisruntime.security;

/**
 * Provides a set of credentials for AuthenticationChallengeHandler to the requestor. The user must
 * also supply an action to take on the credentials.
 */
public final class AuthenticationChallengeResponse {

  private final AuthenticationChallengeResponse.Action mAction;
  private final Object mParam;
  private final Exception mAuthenticationError;

  /**
   * Constructor for the response passed back to the requesting resource.
   *
   * @param action response action to take (such as retry or cancel)
   * @param param object to be consumed during the response action (such as a Credential)
   */
  public AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action action,
      Object param) {
    // The authentication error is always null here. The action and param are not checked, so null
    // values are stored as given. What the param holds depends on the action chosen.
    mAction = action;
    mParam = param;
    mAuthenticationError = null;
  }

  /**
   * Constructor for failed authentication responses, such as when the user has cancelled the
   * operation, or if all retry attempts have been exhausted.
   *
   * @param authenticationError the error returned for the authentication attempt
   */
  public AuthenticationChallengeResponse(Exception authenticationError) {
    // The error form always cancels and carries no param, so getAction returns CANCEL even when
    // the supplied error is itself null.
    mAuthenticationError = authenticationError;
    mAction = AuthenticationChallengeResponse.Action.CANCEL;
    mParam = null;
  }

  /**
   * Response action this response should take (such as retry or cancel).
   *
   * @return response action to perform
   */
  public AuthenticationChallengeResponse.Action getAction() {
    return mAction;
  }

  /**
   * Object that accompanies the response (such as a Credential).
   *
   * @return an Object, likely of type Credential
   */
  public Object getParam() {
    return mParam;
  }

  /**
   * Exception returned from failed authentications.
   *
   * @return an exception that provides details on why the authentication attempt was cancelled
   */
  public Exception getAuthenticationError() {
    return mAuthenticationError;
  }

  /**
   * The type of action to be taken in response to an authentication challenge.
   */
  public enum Action {

    /**
     * Continue with provided credentials.
     */
    CONTINUE_WITH_CREDENTIAL,

    /**
     * Continue, accepting any self-signed certificate.
     */
    CONTINUE_WITH_SELF_SIGNED_RESPONSE,

    /**
     * Continue after applying client certificate.
     */
    CONTINUE_AFTER_APPLYING_CLIENT_CERT,

    /**
     * Cancel the authentication request.
     */
    CANCEL
  }
}
