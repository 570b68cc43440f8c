package com.esri.arcgisruntime.internal.io.handler;

/**
 * Sizing shared by the two host-keyed caches in HttpHandler.
 */
public class IoHandlerConstants {

  /** Initial capacity of the cache. */
  public static final int CONCURRENT_HASHMAP_INITIAL_CAPACITY = 4;
  /** Load factor of the cache. */
  public static final float CONCURRENT_HASHMAP_LOAD_FACTOR = 0.75f;
  /** Concurrency level of the cache. */
  public static final int CONCURRENT_HASHMAP_CONCURRENCY_LEVEL = 4;
}
