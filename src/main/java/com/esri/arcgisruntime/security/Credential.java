package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.internal.security.CredentialChangedListenerRunner;
import com.esri.arcgisruntime.internal.security.CredentialChangedListenerRunnerImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.EventObject;

/**
 * Represents the abstract credentials used to access a portal instance, ArcGIS services and
 * resources.
 */
public abstract class Credential {

  /**
   * Copy-on-write lets notifyCredentialChanged iterate a snapshot. A listener may add or remove
   * listeners while being notified without a ConcurrentModificationException. Marking the field
   * transient keeps it out of serialized state.
   */
  private final transient List<CredentialChangedListenerRunner>
      mCredentialChangedListeners = new CopyOnWriteArrayList<>();
  protected String mUsername = "";

  /**
   * Returns the username associated with this credential.
   *
   * @return The username associated with this credential
   */
  public String getUsername() {
    return mUsername;
  }

  /**
   * Returns the JSON string representation of this credential.
   *
   * @return JSON string representation of this credential
   */
  public String toJson() {
    return JsonUtil.toJson(this);
  }

  /**
   * @param json JSON string representing a credential
   * @return Deserialized Credential from JSON String
   */
  public static Credential fromJson(String json) {

    Credential credential = null;

    // An empty string is rejected too, even though the message only mentions null.
    if (StringUtil.isNullOrEmpty(json)) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "credential json"));
    }

    // These are plain substring tests on the raw text, so order decides. Text containing
    // refresh_token becomes OAuthTokenCredential even if it also contains password. Certificate
    // markers win over password. For example, {"username":"a","password":"b"} becomes
    // UserCredential.
    if (json.contains("refresh_token")) {
      credential = JsonUtil.fromJson(json, OAuthTokenCredential.class);
    } else if (json.contains("certificate_alias") || json.contains("certificate_path")) {
      credential = CertificateCredential.fromJsonInternal(json);
    } else if (json.contains("password")) {
      credential = JsonUtil.fromJson(json, UserCredential.class);
    }

    // Null is returned, not thrown, when no marker appears.
    return credential;
  }

  /**
   * Returns a copy of the Credential.
   *
   * @return copy of the credential
   */
  abstract public Credential copy();

  /**
   * Register listeners to be called when the credential changes.
   *
   * @param credentialChangedListener listener to be added
   */
  public void addCredentialChangedListener(Credential.CredentialChangedListener credentialChangedListener) {
    Check.throwIfNull(credentialChangedListener, "listener");
    mCredentialChangedListeners.add(new CredentialChangedListenerRunnerImpl(credentialChangedListener));
  }

  /**
   * Remove a listener that runs when the credential changes.
   *
   * @param credentialChangedListener listener to be removed
   * @return True if the listener was removed.
   */
  public boolean removeCredentialChangedListener(Credential.CredentialChangedListener credentialChangedListener) {
    Check.throwIfNull(credentialChangedListener, "listener");
    for (CredentialChangedListenerRunner credentialChangedListenerRunner : mCredentialChangedListeners) {
      // Matches by identity, so only the same listener instance is removed. If it was added twice,
      // only the first registration goes.
      if (credentialChangedListenerRunner.getCredentialChangedListener() == credentialChangedListener) {
        return mCredentialChangedListeners.remove(credentialChangedListenerRunner);
      }
    }
    return false;
  }

  protected final void notifyCredentialChanged() {
    // The event is built only when someone listens. Listeners run synchronously on the calling
    // thread in registration order. An exception from one stops the rest.
    if (!mCredentialChangedListeners.isEmpty()) {
      final Credential.CredentialChangedEvent credentialChangedEvent = new Credential.CredentialChangedEvent(this);
      for (CredentialChangedListenerRunner credentialChangedListenerRunner : mCredentialChangedListeners) {
        credentialChangedListenerRunner.getCredentialChangedListener().credentialChanged(credentialChangedEvent);
      }
    }
  }

  /**
   * Event arguments representing a change to a credential.
   */
  public static final class CredentialChangedEvent extends EventObject {

    private final Credential mSource;

    public CredentialChangedEvent(Credential source) {
      super(source);
      // The typed copy lets getSource return a Credential without casting the EventObject source.
      mSource = source;
    }

    /**
     * The Credential that raised the event.
     */
    @Override
    public Credential getSource() {
      return mSource;
    }

  }

  /**
   * Interface representing an event handler for credential changed events.
   */
  public interface CredentialChangedListener {

    /**
     * Method invoked when the credential changes.
     *
     * @param credentialChangedEvent the event object which, for this event, is an instance
     * of {@link Credential.CredentialChangedEvent}
     */
    void credentialChanged(Credential.CredentialChangedEvent credentialChangedEvent);
  }
}
