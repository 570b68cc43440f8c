package com.esri.arcgisruntime.internal.io.handler.request;

/**
 * Kind of change reported by the map; UPDATE means a stored credential changed in place.
 */
public enum ServerContextConcurrentHashMap$HashMapChangedEvent$Action
{
  ADD,
  REMOVE,
  CLEAR,
  REPLACE,
  UPDATE
}
