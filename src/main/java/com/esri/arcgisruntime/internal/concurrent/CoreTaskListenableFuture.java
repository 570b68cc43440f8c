/*
 * Adapts a native CoreTask to ListenableFuture. The constructor registers a completion callback;
 * when the task finishes, done() opens a one-shot latch, completes any CompletableFuture view, and
 * runs the internal listener and then the public listeners. Blocking get() waits on that latch,
 * then maps cancellation and native errors to exceptions, or converts the native result into T
 * through the subclass's convertElement. A static cache holds each wrapper strongly under its
 * task's instance id from construction until done() runs.
 */
package com.esri.arcgisruntime.internal.concurrent;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreCompletedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.CoreErrorType;
import com.esri.arcgisruntime.internal.jni.CoreTask;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * CoreTask wrapper.
 */
public abstract class CoreTaskListenableFuture<T> implements ListenableFuture<T> {

  /**
   * Static strong map from the native instance id to its wrapper, so a wrapper stays reachable
   * until its task completes even if callers drop it.
   */
  private static final StrongRefWrapperCache<Long, CoreTaskListenableFuture> WRAPPER_CACHE = new StrongRefWrapperCache<>();


  private final CoreTask mCoreTask;
  private final CoreCompletedCallbackListener mOnCompleteCallback = new CoreCompletedCallbackListener() {
    @Override
    public void completed() {
      done();
    }
  };

  private final CountDownLatch mLatch;
  private final RunnableExecutionList mListeners;

  private CompletableFuture<T> mCompletableFuture;
  private RunnableRunnerImpl mCompletableFutureDoneRunner;
  private volatile Runnable mDoneListenerInternal;

  public CoreTaskListenableFuture(CoreTask coreTask) {

    if (coreTask == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "coreTask"));
    }

    mLatch = new CountDownLatch(1);
    mListeners = new RunnableExecutionList();

    mCoreTask = coreTask;

    WRAPPER_CACHE.add(mCoreTask.getInstanceId(), this);

    // The latch, listener list and cache entry are set up before the callback is registered, so a
    // completion that fires at once finds everything done() uses.
    mCoreTask.setTaskCompletedCallback(mOnCompleteCallback);
  }

  @SuppressWarnings("unused")
  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    // The interrupt flag is not passed on; the native task decides, and its answer is returned.
    return mCoreTask.cancel();
  }

  @Override
  public boolean isCancelled() {

    return mCoreTask.isCanceled();
  }

  @Override
  public boolean isDone() {

    return mCoreTask.isDone();
  }

  protected abstract T convertElement(CoreElement coreElement);

  @Override
  public T get() throws ExecutionException {

    try {
      mLatch.await();
    } catch (InterruptedException e) {
      // The interrupt flag is restored before the failed wait is reported as an
      // ExecutionException, since this get() does not declare InterruptedException.
      Thread.currentThread().interrupt();
      throw new ExecutionException(e);
    }

    if (mCoreTask.isCanceled()) {
      throw new CancellationException("The operation was cancelled");
    }

    CoreError error = mCoreTask.getError();
    if (error != null) {

      ArcGISRuntimeException ex = ArcGISRuntimeException.createFromInternal(error);

      Throwable unwrappedException;
      // A user-defined failure wraps the Java exception that caused it, so that cause is reported
      // instead of the wrapper.
      if (ex.getErrorCode() == CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue()) {
        unwrappedException = ex.getCause();
      } else {
        unwrappedException = ex;
      }

      throw new ExecutionException(unwrappedException);
    }

    CoreElement coreElement;
    try {
      coreElement = mCoreTask.get();
    } catch (Throwable e) {
      throw new ExecutionException(e);
    }

    T convertedElement = convertElement(coreElement);

    // The native element is disposed right after conversion, so convertElement must copy out
    // whatever it needs.
    coreElement.dispose();

    return convertedElement;
  }

  @Override
  public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {

    // Only the wait is bounded; once the latch is open, the untimed get() returns without
    // blocking.
    if (mLatch.await(timeout, unit)) {

      return get();
    } else {

      throw new TimeoutException("The operation timed out");
    }
  }

  @Override
  public void addDoneListener(Runnable listener) {

    mListeners.add(listener);
  }

  @SuppressWarnings("unused")
  public boolean removeDoneListener(Runnable listener) {

    return mListeners.remove(listener);
  }

  /**
   * A non-null listener is accepted only while none is set, so replacing one means clearing it to
   * null first; a second non-null value throws.
   */
  public void setDoneListenerInternal(Runnable listener) {

    // "listener" can be set to "null" more than once
    if (listener == null || mDoneListenerInternal == null) {

      mDoneListenerInternal = listener;

    } else {

      throw new IllegalStateException("Internal done listener has already been set");
    }
  }

  private void executeDoneListenerInternal() {

    Runnable listener;
    // The field is read once into a local so a concurrent reset to null between the test and the
    // call cannot lead to a NullPointerException.
    if ((listener = mDoneListenerInternal) != null) {

      listener.run();
    }
  }

  final void done() {
    try {
      // The latch opens first so listeners that call get() do not block; the CompletableFuture
      // view is completed before the internal and public listeners run.
      mLatch.countDown();

      if (mCompletableFutureDoneRunner != null) {
        mCompletableFutureDoneRunner.run();
      }

      executeDoneListenerInternal();

      mListeners.execute();

    } finally {
      // Removal sits in finally so the cache entry is dropped even if a listener throws.
      WRAPPER_CACHE.remove(mCoreTask.getInstanceId());
    }
  }

  @SuppressWarnings("unused")
  @Override
  public CompletableFuture<T> toCompletableFuture() {
    if (mCompletableFuture == null) {
      mCompletableFuture = ConcurrentUtil.toCompletableFuture(this);
      mCompletableFutureDoneRunner =
          new RunnableRunnerImpl(() -> {
            if (mCompletableFuture != null) {
              try {

                // get() does not block here because the task is done; any exception it throws,
                // including CancellationException, completes the view exceptionally.
                mCompletableFuture.complete(get());

              } catch (Throwable e) {

                mCompletableFuture.completeExceptionally(e);
              }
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
