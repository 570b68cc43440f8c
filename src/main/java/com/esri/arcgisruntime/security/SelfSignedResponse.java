package com.esri.arcgisruntime.security;

/**
 * The trust response for server.
 */
public final class SelfSignedResponse {

  private final boolean mTrusted;
  private final boolean mIsCacheEnabled;

  /**
   * Constructor for {@code SelfSignedResponse}.
   *
   * @param trusted        whether the server is trusted
   * @param isCacheEnabled if response should be cached
   */
  public SelfSignedResponse(boolean trusted, boolean isCacheEnabled) {
    // Both flags are fixed at construction. A listener has to return a new instance to give a
    // different answer.
    this.mTrusted = trusted;
    this.mIsCacheEnabled = isCacheEnabled;
  }

  /**
   * Gets if the server is trusted.
   *
   * @return trusted
   */
  public boolean isTrusted() {
    return mTrusted;
  }

  /**
   * Gets if caching of response is enabled.
   *
   * @return isCacheEnabled
   */
  public boolean isCacheEnabled() {
    return mIsCacheEnabled;
  }

}
