package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.internal.security.Token;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.StringUtil;

/**
 * A credential for accessing a secured web resource.
 */
public final class UserCredential extends Credential implements TokenCredential {

  private String mPassword;
  private String mReferer;
  private Token mToken;

  /**
   * Default constructor of this object.
   */
  private UserCredential() {
  }

  /**
   * Constructs a credential with a user name, password.
   *
   * @param username the user name
   * @param password the password
   */
  public UserCredential(String username, String password) {
    this(username, password, null);
  }

  /**
   * Constructs a credential with a user name, password and referer.
   *
   * @param username the user name
   * @param password the password
   * @param referer  the referer, such as a URL linked to the application
   */
  public UserCredential(String username, String password, String referer) {
    // Only null is rejected for the user name; an empty one is accepted. The password, however,
    // must be neither null nor empty.
    if (username == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "username"));
    }
    Check.throwIfNullOrEmpty(password, "password");
    mUsername = username;
    mPassword = password;
    mReferer = referer;
  }

  /**
   * Constructs a user credential using an existing credential token.
   *
   * @param token   the web credential token
   * @param referer the referer, such as a URL linked to the application
   */
  private UserCredential(Token token, String referer) {
    mToken = token;
    mReferer = referer;
  }

  /**
   * Create a user credential using an existing credential token.
   *
   * @param token   the web credential token
   * @param referer the referer, such as a URL linked to the application
   * @return user credential
   */
  public static UserCredential createFromToken(String token, String referer) {
    // Both the token and the referer are required, unlike the password constructors where the
    // referer may be null.
    Check.throwIfNullOrEmpty(token, "token");
    Check.throwIfNullOrEmpty(referer, "referer");
    // Long.MAX_VALUE is passed as the expiry, so the expiry check in getToken never clears this
    // token.
    return new UserCredential(new Token(token, Long.MAX_VALUE, false), referer);
  }

  /**
   * Sets the user name for this credential.
   *
   * @param username the user name
   */
  public void setUsername(String username) {
    Check.throwIfNull(username, "username");
    mUsername = username;
    notifyCredentialChanged();
  }

  /**
   * Returns the password.
   *
   * @return password
   */
  public String getPassword() {
    return mPassword;
  }

  /**
   * Sets the password for this credential.
   *
   * @param password the password
   */
  public void setPassword(String password) {
    // An empty password is rejected as well, even though the message mentions only null.
    if (StringUtil.isNullOrEmpty(password)) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "password"));
    }
    mPassword = password;
    notifyCredentialChanged();
  }

  /**
   * Returns the referer included in requests.<br>
   * Returns null if no referer exists.
   *
   * @return referer
   */
  public String getReferer() {
    return mReferer;
  }

  /**
   * Sets the referer for this credential.
   *
   * @param referer the referer
   */
  public void setReferer(String referer) {
    mReferer = referer;
    notifyCredentialChanged();
  }

  /**
   * Sets the server token.
   *
   * @param serverToken server token
   */
  @Override
  public void setToken(Token serverToken) {
    mToken = serverToken;
    notifyCredentialChanged();
  }

  /**
   * Returns the server token. Null when no token has been received yet, or it's expired.
   *
   * @return server token
   */
  @Override
  public Token getToken() {
    // An expired token is dropped directly, without notifying listeners, unlike setToken.
    if (mToken != null && mToken.getExpires().getTimeInMillis() <= System.currentTimeMillis()) {
      // token is expired, remove it
      mToken = null;
    }
    return mToken;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    UserCredential that = (UserCredential)o;

    // The token takes no part in equality, so two token-based credentials with the same referer
    // and user name are equal even if their tokens differ.
    if (mPassword != null ? !mPassword.equals(that.mPassword) : that.mPassword != null) {
      return false;
    }
    if (mReferer != null ? !mReferer.equals(that.mReferer) : that.mReferer != null) {
      return false;
    }
    if (mUsername != null ? !mUsername.equals(that.mUsername) : that.mUsername != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = mUsername != null ? mUsername.hashCode() : 0;
    result = 31 * result + (mPassword != null ? mPassword.hashCode() : 0);
    result = 31 * result + (mReferer != null ? mReferer.hashCode() : 0);
    return result;
  }

  /**
   * Returns a copy of this user credential.
   *
   * @return copy as user credential
   */
  @Override
  public UserCredential copy() {
    UserCredential credential;
    // A credential with no password but with a token was created from a token. It is rebuilt the
    // same way, since the password constructor would reject a null password.
    if (mPassword == null && mToken != null) {
      credential = createFromToken(mToken.getToken(), mReferer);
      // credentials created from a token have no user name
      if (mUsername != null) {
        credential.setUsername(mUsername);
      }
    } else {
      // The current token is not carried over, so the copy has to authenticate again to get one.
      credential = new UserCredential(mUsername, mPassword, mReferer);
    }
    return credential;
  }
}
