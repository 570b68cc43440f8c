package com.esri.arcgisruntime.internal.io.handler.request;

/**
 * Receives every add, remove, clear, replace and credential update from the map.
 */
public interface ServerContextConcurrentHashMap$HashMapChangedListener
{
  void hashMapChanged(ServerContextConcurrentHashMap$HashMapChangedEvent e);
}
