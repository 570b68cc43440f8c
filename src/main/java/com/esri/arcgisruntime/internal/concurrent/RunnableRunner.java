package com.esri.arcgisruntime.internal.concurrent;

/**
 * Listener wrappers that directs listening {@link Runnable}s along the desired flow.
 */
public abstract class RunnableRunner {

  /**
   * Returned by getListener() for identity matching on removal; it is not checked for null here.
   */
  protected final Runnable mListener;

  @SuppressWarnings("WeakerAccess")
  public RunnableRunner(Runnable listener) {

    mListener = listener;
  }

  @SuppressWarnings("unused")
  public Runnable getListener() {

    return mListener;
  }

  public abstract void run();
}
