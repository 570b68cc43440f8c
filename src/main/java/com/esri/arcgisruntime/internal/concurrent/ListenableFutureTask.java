/*
 * Runs a Callable as a FutureTask and, when FutureTask signals completion through done(),
 * completes an optional CompletableFuture view and then fires the registered done listeners. The
 * listener list runs only once; a listener added later runs as soon as it is added.
 */
package com.esri.arcgisruntime.internal.concurrent;

import com.esri.arcgisruntime.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.FutureTask;

/**
 * {@link FutureTask} implementation of {@link ListenableFuture}.
 */
public class ListenableFutureTask<V> extends FutureTask<V> implements ListenableFuture<V> {

  private final RunnableExecutionList mListeners;
  private CompletableFuture<V> mCompletableFuture;
  private RunnableRunnerImpl mCompletableFutureDoneRunner;

  /**
   * Creates a new instance of {@link ListenableFutureTask} with the specified callable.
   *
   * @param callable the {@link Callable} to use
   */
  public ListenableFutureTask(Callable<V> callable) {
    super(callable);
    mListeners = new RunnableExecutionList();
  }

  @Override
  protected void done() {
    super.done();

    if (mCompletableFutureDoneRunner != null) {
      // The CompletableFuture view is completed before the public listeners run.
      mCompletableFutureDoneRunner.run();
    }

    mListeners.execute();
  }

  @Override
  public void addDoneListener(final Runnable listener) {

    // If the task has already finished, the listener runs during this call instead of waiting.
    mListeners.add(listener);
  }

  @SuppressWarnings("unused")
  public boolean removeDoneListener(final Runnable listener) {

    return mListeners.remove(listener);
  }

  @SuppressWarnings("unused")
  @Override
  public CompletableFuture<V> toCompletableFuture() {
    if (mCompletableFuture == null) {
      // The view and its runner are built only on the first call; later calls return the same
      // view.
      mCompletableFuture = ConcurrentUtil.toCompletableFuture(this);
      mCompletableFutureDoneRunner =
          new RunnableRunnerImpl(() -> {
            try {

              // get() returns at once because the task is done; a CancellationException or
              // ExecutionException from it completes the view exceptionally.
              mCompletableFuture.complete(get());

            } catch (Throwable e) {

              mCompletableFuture.completeExceptionally(e);
            }
          });

      if (isDone()) {

        // the task completed before the runner was set
        mCompletableFutureDoneRunner.run();
      }
    }

    return mCompletableFuture;
  }
}
