package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.security.CredentialCacheImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.Credential.CredentialChangedEvent;
import com.esri.arcgisruntime.security.Credential.CredentialChangedListener;

import java.util.AbstractMap;
import java.util.EventObject;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ServerContextConcurrentHashMap<V>
{
  private HashMapChangedListener mHashMapChangedListener;
  private final ConcurrentHashMap<String, V> mCache;
  /**
   * One listener instance is shared by all credentials, so removeCredentialChangedListener
   * receives the same object that was added.
   */
  private final Credential.CredentialChangedListener mCredentialChangedListener = (
      Credential.CredentialChangedEvent event) -> handleCredentialChanged(event);

  private void handleCredentialChanged(Credential.CredentialChangedEvent event)
  {
    Credential cred = event.getSource();

    // Notify interested parties that the credentials have been changed
    AbstractMap.SimpleEntry<String, V> entry = null;
    // Only the first entry whose credential equals the changed one is reported. If none matches,
    // the UPDATE event carries a null entry.
    for (Map.Entry<String, V> credentialEntry : mCache.entrySet())
    {
      // Each value is cast to CredentialCacheValue, since this handler is registered only on
      // credentials taken from values of that type.
      CredentialCacheImpl.CredentialCacheValue cacheValue = (CredentialCacheImpl.CredentialCacheValue) credentialEntry
          .getValue();

      if (cred.equals(cacheValue.getCredential()))
      {
        entry = new AbstractMap.SimpleEntry<>(credentialEntry.getKey(), credentialEntry.getValue());
        break;
      }
    }

    notifyHashMapChanged(HashMapChangedEvent.Action.UPDATE, entry);
  }

  public ServerContextConcurrentHashMap(int initialCapacity, float loadFactor, int concurrencyLevel)
  {
    mCache = new ConcurrentHashMap<>(initialCapacity, loadFactor, concurrencyLevel);
  }

  public final V put(String key, V value)
  {
    String serverContext = normalizeServerContext(key);

    V oldValue = mCache.put(serverContext, value);
    AbstractMap.SimpleEntry<String, V> entry = new AbstractMap.SimpleEntry<>(serverContext, value);

    registerCredentialChangedListener(value);
    // The map returns a null old value only for a new key, and that case picks ADD over REPLACE.
    if (oldValue == null)
    {
      notifyHashMapChanged(HashMapChangedEvent.Action.ADD, entry);
    }
    else
    {
      unregisterCredentialChangedListener(oldValue);
      notifyHashMapChanged(HashMapChangedEvent.Action.REPLACE, entry);
    }
    return oldValue;
  }

  public final V get(String key)
  {
    String serverContext = normalizeServerContext(key);

    V value = mCache.get(serverContext);
    if (value != null)
    {
      return value;
    }

    // For arcgis.com contexts, fall back to any maps.arcgis.com entry
    if (serverContext.startsWith("arcgis.com"))
    {
      // ConcurrentHashMap iteration order is unspecified, so with several maps.arcgis.com keys any
      // one of them may be returned.
      for (Map.Entry<String, V> entry : mCache.entrySet())
      {
        String k = entry.getKey();
        if (k.toLowerCase(Locale.ENGLISH).contains("maps.arcgis.com"))
        {
          return entry.getValue();
        }
      }
    }
    // Reaching here means neither lookup matched, so null is returned.
    return value;
  }

  public final void clear()
  {
    // Listeners are unregistered before clearing so no credential keeps calling back into this
    // map. The CLEAR event carries no entry.
    for (Map.Entry<String, V> entry : mCache.entrySet())
    {
      unregisterCredentialChangedListener(entry.getValue());
    }

    mCache.clear();
    notifyHashMapChanged(HashMapChangedEvent.Action.CLEAR, null);
  }

  public final Set<Map.Entry<String, V>> entrySet()
  {
    return mCache.entrySet();
  }

  public final V remove(String key)
  {
    // To be consistent with how keys are generated, ServerContext normalization is done before removal
    String serverContext = normalizeServerContext(key);

    // Removing an absent key fires no event and returns null.
    V value = mCache.remove(serverContext);
    if (value != null)
    {
      unregisterCredentialChangedListener(value);
      AbstractMap.SimpleEntry<String, V> entry = new AbstractMap.SimpleEntry<>(serverContext,
          value);
      notifyHashMapChanged(HashMapChangedEvent.Action.REMOVE, entry);
    }
    return value;
  }

  private String normalizeServerContext(String serverContext)
  {
    // Null or empty keys are rejected before any map access.
    Check.throwIfNullOrEmpty(serverContext, "serverContext");
    // remove the preceding 'www.' if present
    if (serverContext.toLowerCase(Locale.ENGLISH).startsWith("www."))
    {
      serverContext = serverContext.substring(4);
    }

    // split server context into parts, lower case the authority component, and reconstruct the context
    // before using it to store or look up the value
    String[] urlSegments = serverContext.split("/");

    // A key made only of slashes, such as '/', splits to an empty array and is rejected here.
    if (urlSegments.length == 0)
    {
      throw new IllegalArgumentException("Malformed server context");
    }

    urlSegments[0] = urlSegments[0].toLowerCase(Locale.ENGLISH);
    return String.join("/", urlSegments);
  }

  public final void setHashMapChangedListener(HashMapChangedListener listener)
  {
    mHashMapChangedListener = listener;
  }

  private void notifyHashMapChanged(HashMapChangedEvent.Action action,
      Map.Entry<String, V> entry)
  {
    // The listener is read once into a local, so a concurrent setHashMapChangedListener cannot
    // swap it between the null check and the call.
    HashMapChangedListener listener = mHashMapChangedListener;
    if (listener != null)
    {
      listener.hashMapChanged(new HashMapChangedEvent<>(this, action, entry));
    }
  }

  private void registerCredentialChangedListener(V value)
  {
    // Values of any other type are stored without a credential subscription.
    if (value instanceof CredentialCacheImpl.CredentialCacheValue)
    {
      CredentialCacheImpl.CredentialCacheValue cacheValue = ((CredentialCacheImpl.CredentialCacheValue) value);
      Credential credential = cacheValue.getCredential();

      if (credential != null)
      {
        credential.addCredentialChangedListener(mCredentialChangedListener);
      }
    }
  }

  private void unregisterCredentialChangedListener(V value)
  {
    if (value instanceof CredentialCacheImpl.CredentialCacheValue)
    {
      CredentialCacheImpl.CredentialCacheValue cacheValue = ((CredentialCacheImpl.CredentialCacheValue) value);
      Credential credential = cacheValue.getCredential();

      if (credential != null)
      {
        credential.removeCredentialChangedListener(mCredentialChangedListener);
      }
    }
  }

  public interface HashMapChangedListener
  {
    void hashMapChanged(HashMapChangedEvent e);
  }

  /**
   * Event passed to HashMapChangedListener. Its entry is null for CLEAR and for an UPDATE with no
   * matching credential.
   */
  public static final class HashMapChangedEvent<V> extends EventObject
  {
    private final Action mAction;
    private final Map.Entry<String, V> mEntry;
    private final ServerContextConcurrentHashMap mSource;

    public HashMapChangedEvent(ServerContextConcurrentHashMap source,
        Action action, Map.Entry<String, V> entry)
    {
      super(source);
      // The source is also kept in a typed field so getSource can return the map type rather than
      // Object.
      mSource = source;
      mAction = action;
      mEntry = entry;
    }

    @Override
    public final ServerContextConcurrentHashMap getSource()
    {
      return mSource;
    }

    public final Action getAction()
    {
      return mAction;
    }

    public final Map.Entry<String, V> getEntry()
    {
      return mEntry;
    }

    public enum Action
    {
      ADD,
      REMOVE,
      CLEAR,
      REPLACE,
      UPDATE
    }
  }
}
