package com.esri.arcgisruntime.concurrent;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * A Future that can also report completion to Runnable listeners and be turned into a
 * CompletableFuture.
 */
public interface ListenableFuture<V> extends Future<V> {
  /**
   * Adds a {@link Runnable} listener that will be notified when the associated task has completed.
   * 
   * @param listener the listener to be notified when the task is complete
   */
  public void addDoneListener(Runnable listener);
  
  /**
   * Removes this {@link Runnable} from the list of listeners that will be notified
   * when the task is done.
   * 
   * @param listener the listener to remove
   * @return true if the listener was removed
   */
  public boolean removeDoneListener(Runnable listener);
  
  /**
   * Returns this future converted to a {@link CompletableFuture}.
   * 
   * @return {@link java.util.concurrent.CompletableFuture}
   */
  public CompletableFuture<V> toCompletableFuture();
}
