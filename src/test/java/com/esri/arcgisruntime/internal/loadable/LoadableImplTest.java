/*
 * Drives LoadableImpl by hand: TestCoreLoadable only announces LOADING when a load starts, and
 * each test then calls handleResponse to finish the load with success (null) or an error. A second
 * LoadableImpl is passed as the owner of the one under test, so every event's source must be that
 * owner. Listeners added in createLoadable record each status and count done callbacks, and the
 * tests compare these with the expected sequences.
 */
package com.esri.arcgisruntime.internal.loadable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreErrorType;
import com.esri.arcgisruntime.internal.portal.JavaCoreLoadable;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Load, retry and cancel through LoadableImpl over a loadable whose load Java runs.
 */
class LoadableImplTest {

  /**
   * Publishes LOADING when a load starts, as the portal's loadables do; the test then answers with handleResponse.
   */
  static final class TestCoreLoadable extends JavaCoreLoadable {
    @Override
    protected void startLoading(boolean isRetry) {
      // Only publishes the status change; the load completes when the test calls handleResponse.
      invokeLoadStatusChanged();
    }
  }

  /**
   * JUnit builds a new test instance per method, so each test gets a fresh core, status list and
   * count.
   */
  private final TestCoreLoadable mCore = new TestCoreLoadable();
  private final List<LoadStatus> mStatuses = new ArrayList<>();
  private LoadableImpl mLoadable;
  /**
   * Counts done-loading callbacks: one per finished attempt, whether it succeeded, failed or was
   * cancelled.
   */
  private int mDoneCount;

  @BeforeAll
  static void initialize() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @BeforeEach
  void createLoadable() {
    // stands for the public object that owns the load state and is the events' source
    LoadableImpl owner = new LoadableImpl(null, new TestCoreLoadable(), null);
    mLoadable = new LoadableImpl(owner, mCore, null);
    mLoadable.addLoadStatusChangedListener(event -> {
      // The source must be the owner, not mLoadable itself.
      assertSame(owner, event.getSource());
      mStatuses.add(event.getNewLoadStatus());
    });
    mLoadable.addDoneLoadingListener(() -> mDoneCount++);
  }

  @Test
  void loadReportsEachStatusAndRunsDoneListenersOnce() {
    assertEquals(LoadStatus.NOT_LOADED, mLoadable.getLoadStatus());
    mLoadable.loadAsync();
    // A null response finishes the load as a success.
    mCore.handleResponse(null);
    // Loading again once loaded adds no status and no done callback.
    mLoadable.loadAsync();

    assertEquals(List.of(LoadStatus.LOADING, LoadStatus.LOADED), mStatuses);
    assertEquals(LoadStatus.LOADED, mLoadable.getLoadStatus());
    assertEquals(1, mDoneCount);
    assertNull(mLoadable.getLoadError());
  }

  @Test
  void failedLoadGivesTheErrorAndRetryLoadsAgain() {
    IOException failure = new IOException("offline");
    mLoadable.loadAsync();
    // A non-null throwable fails the load, and getLoadError keeps it as the cause.
    mCore.handleResponse(failure);

    assertEquals(LoadStatus.FAILED_TO_LOAD, mLoadable.getLoadStatus());
    assertSame(failure, mLoadable.getLoadError().getCause());

    // Retrying after a failure goes through LOADING again before the new result.
    mLoadable.retryLoadAsync();
    mCore.handleResponse(null);

    assertEquals(List.of(LoadStatus.LOADING, LoadStatus.FAILED_TO_LOAD, LoadStatus.LOADING, LoadStatus.LOADED),
        mStatuses);
    // Two finished attempts, the failure and the success, give two done callbacks.
    assertEquals(2, mDoneCount);
    assertNull(mLoadable.getLoadError());
  }

  @Test
  void cancelFailsTheLoadAsUserCanceled() {
    mLoadable.loadAsync();
    // Cancelling while the load is still pending fails it with the common user-canceled code in
    // the ARCGIS_RUNTIME domain.
    mLoadable.cancelLoad();

    assertEquals(List.of(LoadStatus.LOADING, LoadStatus.FAILED_TO_LOAD), mStatuses);
    ArcGISRuntimeException error = mLoadable.getLoadError();
    assertEquals(CoreErrorType.COMMONUSERCANCELED.getValue(), error.getErrorCode());
    assertEquals(ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, error.getErrorDomain());
  }

  @Test
  void responseAfterCancelIsIgnored() {
    mLoadable.loadAsync();
    mLoadable.cancelLoad();
    // The late success changes neither the state nor the done count.
    mCore.handleResponse(null);

    assertEquals(List.of(LoadStatus.LOADING, LoadStatus.FAILED_TO_LOAD), mStatuses);
    assertEquals(LoadStatus.FAILED_TO_LOAD, mLoadable.getLoadStatus());
    assertEquals(1, mDoneCount);
  }

  @Test
  void removedListenerHearsNoMoreEvents() {
    List<LoadStatus> heard = new ArrayList<>();
    LoadStatusChangedListener listener = event -> heard.add(event.getNewLoadStatus());
    mLoadable.addLoadStatusChangedListener(listener);
    mLoadable.loadAsync();
    // Removed after LOADING was heard but before LOADED.
    mLoadable.removeLoadStatusChangedListener(listener);
    mCore.handleResponse(null);

    assertEquals(List.of(LoadStatus.LOADING), heard);
    // A second removal returns false, and adding null throws.
    assertFalse(mLoadable.removeLoadStatusChangedListener(listener));
    assertThrows(IllegalArgumentException.class, () -> mLoadable.addLoadStatusChangedListener(null));
  }
}
