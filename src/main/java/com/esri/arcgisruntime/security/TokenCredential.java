package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.internal.security.Token;

/**
 * A credential which can store and access a {@link com.esri.arcgisruntime.internal.security.Token}. A token usually
 * expires after a while and has to get refreshed.
 */
public interface TokenCredential {

  /**
   * Sets the token on this credential.
   *
   * @param token token
   */
  void setToken(Token token);

  /**
   * Returns a token for this credential.
   *
   * @return token
   */
  Token getToken();
}
