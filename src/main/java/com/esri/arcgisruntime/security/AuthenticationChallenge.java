package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;

/**
 * This class contains information about connection errors sent to the
 * AuthenticationChallengeHandler.
 */
public final class AuthenticationChallenge {

  private final int mFailureCount;
  private final IOException mException;
  private final RemoteResource mRemoteResource;
  private final AuthenticationChallenge.Type mChallengeType;
  private final boolean mIsOAuthApproveChallenge;
  private final String mRemoteResourceOwningSystemUrl;
  private final boolean mIsRemoteResourceFederated;
  /**
   * This is the only field that is not final, and neither constructor sets it. It reads false
   * until setPKCESupported is called, independent of the challenge type.
   */
  private boolean mIsPKCESupported;

  /**
   * Constructs an AuthenticationChallenge.
   *
   * @param type the type of authentication challenge
   * @param e an IOException containing any information returned with the initial request
   * attempt (if the request has not yet been made, {@code null} may be input)
   * @param remoteResource the remote resource that returned the authentication challenge
   * @param failureCount a counter for the number of consecutive authContext challenges sent to the
   * client
   */
  public AuthenticationChallenge(AuthenticationChallenge.Type type, IOException e,
      RemoteResource remoteResource, int failureCount) {
    // The short form records no owning system URL and marks the challenge as neither federated nor
    // an OAuth approval challenge.
    this(type, e, remoteResource, failureCount, null, false, false);
  }

  /**
   * Constructs an AuthenticationChallenge.
   *
   * @param type the type of authentication challenge
   * @param e an IOException containing any information returned with the initial request
   * attempt (if the request has not yet been made, {@code null} may be input)
   * @param remoteResource the remote resource that returned the authentication challenge
   * @param failureCount a counter for the number of consecutive authContext challenges sent to the
   * client
   * @param remoteResourceOwningSystemUrl URL to the owning system associated with the resource.
   * @param isRemoteResourceFederated true if the resource is federated, otherwise false.
   * @param isOAuthApproveChallenge Indicates whether the challenge is triggered through the oAuth
   * approval call or not.
   */
  public AuthenticationChallenge(AuthenticationChallenge.Type type, IOException e,
      RemoteResource remoteResource, int failureCount,
      String remoteResourceOwningSystemUrl,
      boolean isRemoteResourceFederated,
      boolean isOAuthApproveChallenge) {

    // Only the type is checked. The exception, resource and owning system URL may be null, and
    // failureCount is stored as given without any range check.
    if (type == null) {
      throw new IllegalArgumentException(
          String.format("Parameter %s must not be null", "challengeType"));
    }

    mChallengeType = type;

    mException = e;

    mRemoteResource = remoteResource;

    mRemoteResourceOwningSystemUrl = remoteResourceOwningSystemUrl;

    mIsRemoteResourceFederated = isRemoteResourceFederated;

    mFailureCount = failureCount;

    mIsOAuthApproveChallenge = isOAuthApproveChallenge;
  }

  /**
   * Returns the count of consecutive failed authentication attempts for the current request.
   *
   * @return a counter for the number of consecutive authContext challenges sent to the client
   */
  public int getFailureCount() {
    return mFailureCount;
  }

  /**
   * Gets an Exception containing any information returned with the initial request attempt.
   *
   * @return an IOException containing any information returned with the initial request
   * attempt
   */
  public IOException getException() {
    return mException;
  }

  /**
   * Gets the RemoteResource that is the target of the authentication challenge.
   *
   * @return the remote resource that returned the authentication challenge
   */
  public RemoteResource getRemoteResource() {
    return mRemoteResource;
  }

  /**
   * Returns the type of challenge as an AuthenticationChallenge.Type.
   *
   * @return the type of authentication challenge
   */
  public AuthenticationChallenge.Type getType() {
    return mChallengeType;
  }

  /**
   * URL to the owning system associated with the resource.
   *
   * @return The OwningSystemURL of a federated resource. Null if resource isn't contained by a
   * portal
   */
  public String getRemoteResourceOwningSystemUrl() {
    return mRemoteResourceOwningSystemUrl;
  }

  /**
   * Whether or not the resource is federated to a portal.
   *
   * @return If true, the resource is federated, false otherwise.
   */
  public boolean isRemoteResourceFederated() {
    return mIsRemoteResourceFederated;
  }

  /**
   * This property indicates whether the challenge is triggered as a part of the OAuth approval
   * process.
   *
   * @return If true, this is an OAuth approval challenge, and the user's approval may be required.
   */
  public boolean isOAuthApproveChallenge() {
    return mIsOAuthApproveChallenge;
  }

  /**
   * Returns whether PKCE is supported.
   *
   * @return {@code true} if the server supports PKCE for OAuth challenges, otherwise false.
   */
  public boolean isPKCESupported() {
    return mIsPKCESupported;
  }

  /**
   * This is the only way to change an instance after construction. Every other value is fixed by
   * the constructor.
   */
  public void setPKCESupported(boolean bPKCESupported) {
    mIsPKCESupported = bPKCESupported;
  }

  /**
   * The type of authentication challenge that was encountered.
   */
  public enum Type {

    /**
     * Specifies that the challenge that handles basic authentication, digest authentication, and
     * NTLM.
     */
    USER_CREDENTIAL_CHALLENGE,

    /**
     * Specifies that the challenge is for self-signed certificate. To allow self-signed responses,
     * use the {@link SelfSignedCertificateListener} or add the root certificate to the device
     * trusted store.
     */
    SELF_SIGNED_CHALLENGE,

    /**
     * Specifies that the challenge is for client certificates.
     */
    CERTIFICATE_CHALLENGE,

    /**
     * Specifies that the challenge is for an OAuth access token.
     */
    OAUTH_CREDENTIAL_CHALLENGE,

    /**
     * The authentication challenge type is unknown.
     */
    UNKNOWN;

  }
}
