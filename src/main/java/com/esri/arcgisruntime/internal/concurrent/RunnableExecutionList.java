package com.esri.arcgisruntime.internal.concurrent;

import java.util.ArrayList;
import java.util.List;

/**
 * List of {@link Runnable}s that are invoked once, with additional control over the execution lifecycle.
 */
public final class RunnableExecutionList {

  private final List<RunnableRunner> mRunnableRunners;

  private boolean mExecuted;

  public RunnableExecutionList() {
    mRunnableRunners = new ArrayList<>();

    mExecuted = false;
  }

  /**
   * Register a {@link Runnable} with the {@link RunnableExecutionList}.
   *
   * @param listener the {@link Runnable} to add
   */
  public final void add(Runnable listener) {

    if (listener == null) {

      throw new IllegalArgumentException("listener must not be null");
    }

    RunnableRunner runnableRunner = new RunnableRunnerImpl(listener);

    boolean runNow;

    synchronized (mRunnableRunners) {

      mRunnableRunners.add(runnableRunner);

      // Reading the flag under the same lock as execute() means a listener added concurrently runs
      // exactly once, either from execute()'s snapshot or here.
      runNow = mExecuted;
    }

    if (runNow) {
      // Runs outside the lock, so a listener may add or remove listeners without deadlock.
      runnableRunner.run();
    }
  }

  /**
   * Remove a {@link Runnable} from the {@link RunnableExecutionList}.
   *
   * @param listener the {@link Runnable} to remove
   */
  @SuppressWarnings("UnusedReturnValue")
  public final boolean remove(Runnable listener) {

    if (listener == null) {
      return false;
    }

    synchronized (mRunnableRunners) {

      // Matches by identity and removes only the first match; other registrations of the same
      // Runnable stay.
      for (RunnableRunner runnableRunner : mRunnableRunners) {

        if (runnableRunner.getListener() == listener) {

          return mRunnableRunners.remove(runnableRunner);
        }
      }
    }

    return false;
  }

  /**
   * Start invoking the {@link Runnable}s that have been added to the {@link RunnableExecutionList}. It will be a no-op
   * if this functionality has already been invoked.
   */
  public final void execute() {

    List<RunnableRunner> runnerList = new ArrayList<>();

    synchronized (mRunnableRunners) {

      if (mExecuted) {
        return;
      }

      mExecuted = true;
      // A snapshot, so the runners run outside the lock. A remove made after this point does not
      // stop a listener from running.
      runnerList.addAll(mRunnableRunners);
    }

    for (RunnableRunner runnableRunner : runnerList) {

      runnableRunner.run();
    }
  }

  /**
   * Reset the invocation state of the {@link RunnableExecutionList}.
   */
  public final void reset() {

    // A later execute() runs every registered listener again, including those that already ran.
    synchronized (mRunnableRunners) {
      mExecuted = false;
    }
  }
}
