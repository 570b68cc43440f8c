/*
 * Static helpers for the package's futures: turning an interrupt into a cancellation, taking the
 * cause out of an ExecutionException, and building a CompletableFuture whose cancel also cancels a
 * ListenableFuture.
 */
package com.esri.arcgisruntime.internal.concurrent;

import com.esri.arcgisruntime.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

/**
 * Concurrent utilities.
 */
public final class ConcurrentUtil {

  public static void checkIfThreadInterrupted() {

    // This only reads the flag and does not clear it, so later checks on this thread still see the
    // interrupt.
    if (Thread.currentThread().isInterrupted()) {

      throw new CancellationException();
    }
  }

  public static Throwable unwrapIfExecutionException(Exception ex) {
    return ex instanceof ExecutionException ? ex.getCause() : ex;
  }

  public static <T> CompletableFuture<T> toCompletableFuture(ListenableFuture<T> future) {

    return new CompletableFuture<T>() {

      @Override
      public boolean cancel(boolean mayInterruptIfRunning) {

        // The source future is cancelled first, and its answer is returned so callers learn
        // whether the underlying work was stopped.
        final boolean cancelled = future.cancel(mayInterruptIfRunning);

        super.cancel(mayInterruptIfRunning);

        return cancelled;
      }
    };
  }
}
