package com.esri.arcgisruntime.internal.io.handler.request;

import java.util.EventObject;
import java.util.Map;

/**
 * Change notice from the map; the entry is null for CLEAR and may be null for UPDATE.
 */
public final class ServerContextConcurrentHashMap$HashMapChangedEvent<V> extends EventObject
{
  private final ServerContextConcurrentHashMap$HashMapChangedEvent$Action mAction;
  private final Map.Entry<String, V> mEntry;
  private final ServerContextConcurrentHashMap mSource;

  public ServerContextConcurrentHashMap$HashMapChangedEvent(ServerContextConcurrentHashMap source,
      ServerContextConcurrentHashMap$HashMapChangedEvent$Action action, Map.Entry<String, V> entry)
  {
    super(source);
    mSource = source;
    mAction = action;
    mEntry = entry;
  }

  @Override
  public final ServerContextConcurrentHashMap getSource()
  {
    return mSource;
  }

  public final ServerContextConcurrentHashMap$HashMapChangedEvent$Action getAction()
  {
    return mAction;
  }

  public final Map.Entry<String, V> getEntry()
  {
    return mEntry;
  }
}
