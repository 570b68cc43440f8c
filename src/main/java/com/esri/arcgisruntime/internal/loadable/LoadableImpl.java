package com.esri.arcgisruntime.internal.loadable;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.concurrent.RunnableExecutionList;
import com.esri.arcgisruntime.internal.jni.CoreDoneLoadingCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.CoreLoadStatus;
import com.esri.arcgisruntime.internal.jni.CoreLoadStatusChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreLoadable;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ObjectPropertyThatCoreCanChangeImpl;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedEvent;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Implementation of Loadable.
 */
public final class LoadableImpl implements Loadable {

  private final CoreLoadable mCoreLoadable;
  private final CoreRequestRequiredCallbackListener mCoreRequestRequiredCallbackListener;

  final Loadable mLoadable;

  /**
   * Use a RunnableExecutionList for the doneLoading callbacks.
   */
  final RunnableExecutionList mDoneLoadingRunners = new RunnableExecutionList();

  /**
   * Internal doneLoading listener to be run before any other doneLoading listeners.
   */
  volatile Runnable mDoneLoadingListenerInternal;

  /**
   * Maintains set of LoadStatusChangedListenerRunners that will be invoked when the Loadable's status changes.
   */
  final List<LoadStatusChangedListenerRunner> mLoadStatusChangedRunners = new CopyOnWriteArrayList<>();

  /**
   * Underlying backing field for the loadStatusProperty.
   */
  ObjectPropertyThatCoreCanChangeImpl<LoadStatus> mLoadStatusPropertyImpl;

  /**
   * Non-final cached field to hold the load error.
   */
  private ArcGISRuntimeException mLoadError;

  /**
   * Underlying backing field for the loadErrorProperty.
   */
  ObjectPropertyThatCoreCanChangeImpl<ArcGISRuntimeException> mLoadErrorPropertyImpl;

  /**
   * Callback for when a LoadStatus property changes, used to notify the invalidation listeners registered through the
   * loadStatusProperty.
   */
  private final CoreLoadStatusChangedCallbackListener mCoreLoadStatusChangedCallbackListener =
      new CoreLoadStatusChangedCallbackListener() {
        // Called from the native side, possibly off the FX thread; invalidating the property first
        // lets bound observers see the new status before listeners run.
        @Override
        public void loadStatusChanged(CoreLoadStatus loadStatus) {
          if (mLoadStatusPropertyImpl != null) {
            // only invalidate the load status if the ObjectProperty has been initialized
            mLoadStatusPropertyImpl.invalidate();
          }
          // now run the event listeners
          final LoadStatus status = CoreTypeConverterUtil.convertToPublic(loadStatus);
          final LoadStatusChangedEvent loadStatusChangedEvent = new LoadStatusChangedEvent(mLoadable, status);
          // CopyOnWriteArrayList lets listeners be added or removed during this loop without a
          // ConcurrentModificationException; removals take effect on the next event.
          for (LoadStatusChangedListenerRunner runner : mLoadStatusChangedRunners) {
            runner.run(loadStatusChangedEvent);
          }
        }
      };

  /**
   * Callback for when the done loading is called, used to notify the invalidation listeners registered through the
   * loadStatusProperty and loadErrorProperty.
   */
  private final CoreDoneLoadingCallbackListener mCoreDoneLoadingCallbackListener = new CoreDoneLoadingCallbackListener() {
    @Override
    public void doneLoading(CoreError coreError) {
      // The native error is disposed in finally so it is released even if a listener throws.
      try {
        // The internal listener runs before property invalidation and external runners so internal
        // state is ready when they observe the result.
        if (mDoneLoadingListenerInternal != null) {
          // run the internal listener first
          mDoneLoadingListenerInternal.run();
        }

        if (mLoadStatusPropertyImpl != null) {
          // only invalidate the load status if the ObjectProperty has been initialized
          mLoadStatusPropertyImpl.invalidate();
        }
        if (mLoadErrorPropertyImpl != null) {
          // only invalidate the load error if the ObjectProperty has been initialized
          mLoadErrorPropertyImpl.invalidate();
        }
        // now run the listeners
        mDoneLoadingRunners.execute();
      } finally {
        if (coreError != null) {
          coreError.dispose();
        }
      }
    }
  };

  public LoadableImpl(Loadable loadable, CoreLoadable coreLoadable,
      CoreRequestRequiredCallbackListener coreRequestRequiredCallbackListener) {

    if (coreLoadable == null) {
      throw new IllegalArgumentException("coreLoadable argument must not be null");
    }

    mLoadable = loadable;
    mCoreLoadable = coreLoadable;
    mCoreRequestRequiredCallbackListener = coreRequestRequiredCallbackListener;

    // Callbacks are registered last, after all fields are assigned, so a callback fired
    // immediately sees a fully set-up object.
    mCoreLoadable.setRequestRequiredCallback(mCoreRequestRequiredCallbackListener);
    mCoreLoadable.setLoadStatusChangedCallback(mCoreLoadStatusChangedCallbackListener);
    mCoreLoadable.setDoneLoadingCallback(mCoreDoneLoadingCallbackListener);
  }

  @Override
  public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    if (mLoadStatusPropertyImpl == null) {
      // create and init the load status property
      mLoadStatusPropertyImpl = new ObjectPropertyThatCoreCanChangeImpl<>(
          () -> CoreTypeConverterUtil.convertToPublic(mCoreLoadable.getLoadStatus()));
    }
    return mLoadStatusPropertyImpl.getReadOnlyProperty();
  }

  @Override
  public final LoadStatus getLoadStatus() {
    // Until the property exists, status is read from native each call; after that the property's
    // cached value is used and refreshed by invalidation.
    if (mLoadStatusPropertyImpl == null) {
      // no load status property created yet so retrieve it from the core
      return CoreTypeConverterUtil.convertToPublic(mCoreLoadable.getLoadStatus());
    } else {
      // already created a load status property so delegate to that
      return mLoadStatusPropertyImpl.getReadOnlyProperty().get();
    }
  }

  @Override
  public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    if (mLoadErrorPropertyImpl == null) {
      // create and initialize the load error property
      mLoadErrorPropertyImpl =
          new ObjectPropertyThatCoreCanChangeImpl<>(
              () -> ArcGISRuntimeException.createFromInternal(mCoreLoadable.getLoadError()));
    }
    return mLoadErrorPropertyImpl.getReadOnlyProperty();
  }

  @Override
  public final ArcGISRuntimeException getLoadError() {
    // Without a property, the error is cached in mLoadError after the first read; retryLoadAsync
    // clears it after a failure.
    if (mLoadErrorPropertyImpl == null) {
      // no load error property created yet so retrieve it from the core
      if (mLoadError == null) {
        mLoadError = ArcGISRuntimeException.createFromInternal(mCoreLoadable.getLoadError());
      }
      return mLoadError;
    } else {
      // already created a load error property so delegate to that
      return mLoadErrorPropertyImpl.getReadOnlyProperty().get();
    }
  }

  @Override
  public final void loadAsync() {
    mCoreLoadable.load();
  }

  @Override
  public final void retryLoadAsync() {
    // Only a failed load resets state; retrying from any other status leaves cached error and
    // completed runners untouched.
    if (mCoreLoadable.getLoadStatus() == CoreLoadStatus.FAILEDTOLOAD) {
      mLoadError = null;
      // reset the done loading runners so they run again after the retry
      mDoneLoadingRunners.reset();
    }
    mCoreLoadable.retryLoad();
  }

  @Override
  public final void cancelLoad() {
    mCoreLoadable.cancelLoad();
  }

  @Override
  public final void addDoneLoadingListener(Runnable runnable) {
    mDoneLoadingRunners.add(runnable);
  }

  @Override
  public final boolean removeDoneLoadingListener(Runnable runnable) {
    return mDoneLoadingRunners.remove(runnable);
  }

  @Override
  public final void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    // Null is rejected here, while removing null just returns false.
    if (loadStatusChangedListener == null) {
      throw new IllegalArgumentException("listener must not be null");
    }
    // add this listener to the set
    mLoadStatusChangedRunners.add(new LoadStatusChangedListenerRunnerImpl(loadStatusChangedListener));
  }

  @Override
  public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    if (loadStatusChangedListener == null) {
      return false;
    }

    // Matching is by identity of the wrapped listener; if the same listener was added twice only
    // the first wrapper is removed.
    boolean listenerRemoved = false;
    // remove the listener
    for (LoadStatusChangedListenerRunner listenerRunnable : mLoadStatusChangedRunners) {
      //remove the specific listener and break out of the for loop
      if (listenerRunnable.getLoadStatusChangedListener() == loadStatusChangedListener) {
        listenerRemoved = mLoadStatusChangedRunners.remove(listenerRunnable);
        break;
      }
    }
    return listenerRemoved;
  }

  /**
   * Sets the internal done loading listener, to be executed before any external doneLoading listeners.
   *
   * @param runnable the internal done loading runnable
   */
  public final void setDoneLoadingListenerInternal(Runnable runnable) {
    // Only one internal listener may be set; passing null clears it, after which a new one may be
    // set.
    if (runnable != null && mDoneLoadingListenerInternal != null) {
      throw new IllegalStateException("Internal done loading listener has already been set");
    }

    mDoneLoadingListenerInternal = runnable;
  }
}
