/*
 * Connects a native core dynamic entity data source to Java subclasses and Java listeners. The
 * constructor registers Java callbacks with the core object. Connect, disconnect and load requests
 * from the core are forwarded to the abstract onConnectAsync, onDisconnectAsync and onLoadAsync
 * methods, and each future's outcome is written back to the core as a status, an error or load
 * info. Settings and status are read straight from the core until their JavaFX property is first
 * requested; after that, getters and setters go through the property. Entity and observation
 * events are converted to public info objects and passed to thread-safe runner lists, and loading
 * is delegated to a LoadableImpl.
 */
package com.esri.arcgisruntime.realtime;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreConnectionRequestedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreConnectionStatus;
import com.esri.arcgisruntime.internal.jni.CoreConnectionStatusChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreDisconnectionRequestedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityDataSource;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityInfo;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityObservationInfo;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityObservationPurgedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityObservationReceivedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityPurgedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityReceivedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreLoadRequestedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import java.util.EventObject;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.beans.binding.ObjectBinding;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

/**
 * Abstract base for a feed: a subclass supplies the three async hooks and can push data with
 * addObservation and report connection changes with setConnectionFailed or
 * setConnectionStatusAndError.
 */
public abstract class DynamicEntityDataSource implements RemoteResource, Loadable {

  /**
   * Package-private so that the same-package wrapper, binding, property and future classes, which
   * are all given this instance, can reach the core object.
   */
  final CoreDynamicEntityDataSource mCoreDynamicEntityDataSource;

  /**
   * Cache for getConnectionError when no property exists; it is reset to null whenever the status
   * or error may have changed, so the next read converts the core error again.
   */
  private ArcGISRuntimeException mConnectionError;
  private DynamicEntityDataSourcePurgeOptions mPurgeOptions;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  /**
   * Handles the load lifecycle for the Loadable methods below; it also receives onRequestRequired
   * and internalDoneLoadingListener as hooks.
   */
  private final LoadableImpl mLoadableInner;

  /**
   * The property fields stay null until their accessor is first called, and that null check
   * decides whether getters read the core directly or read the property.
   */
  private ObjectBinding<ConnectionStatus> mConnectionStatusObjectBinding;
  private ReadOnlyObjectWrapper<ConnectionStatus> mConnectionStatusProperty;
  private ObjectBinding<ArcGISRuntimeException> mConnectionErrorObjectBinding;
  private ReadOnlyObjectWrapper<ArcGISRuntimeException> mConnectionErrorProperty;
  private DoubleProperty mReconnectionIntervalProperty;
  private IntegerProperty mMaximumReconnectionAttemptsProperty;

  /**
   * Gives a subclass a new core object; the other constructor lets it pass one it already built.
   */
  protected DynamicEntityDataSource() {

    this(new CoreDynamicEntityDataSource());
  }

  protected DynamicEntityDataSource(CoreDynamicEntityDataSource dataSource) {

    mCoreDynamicEntityDataSource = dataSource;
    // The LoadableImpl uses onRequestRequired as its request handler, so a subclass whose loading
    // issues requests must override that method.
    mLoadableInner = new LoadableImpl(this, mCoreDynamicEntityDataSource, this::onRequestRequired);
    mLoadableInner.setDoneLoadingListenerInternal(this::internalDoneLoadingListener);
    // The listener fields passed here are declared further down, but Java runs instance field
    // initializers before the constructor body, so each method reference is already non-null at
    // this point.
    mCoreDynamicEntityDataSource.setConnectionRequestedEventCallback(mConnectionRequestedCallbackListener);
    mCoreDynamicEntityDataSource.setConnectionStatusChangedEventCallback(mConnectionStatusChangedCallbackListener);
    mCoreDynamicEntityDataSource.setDisconnectionRequestedEventCallback(mDisconnectionRequestedCallbackListener);
    mCoreDynamicEntityDataSource
        .setDynamicEntityObservationPurgedEventCallback(mDynamicEntityObservationPurgedCallbackListener);
    mCoreDynamicEntityDataSource
        .setDynamicEntityObservationReceivedEventCallback(mDynamicEntityObservationReceivedCallbackListener);
    mCoreDynamicEntityDataSource.setDynamicEntityPurgedEventCallback(mDynamicEntityPurgedCallbackListener);
    mCoreDynamicEntityDataSource.setDynamicEntityReceivedEventCallback(mDynamicEntityReceivedCallbackListener);
    mCoreDynamicEntityDataSource.setLoadRequestedEventCallback(mLoadRequestedCallbackListener);
  }

  /**
   * Built on first call: the binding recomputes the error from the core whenever
   * onConnectionStatusChanged invalidates it, and the wrapper is bound to it so callers only get a
   * read-only view.
   */
  public final ReadOnlyObjectProperty<ArcGISRuntimeException> connectionErrorProperty() {

    if (mConnectionErrorProperty == null) {
      mConnectionErrorObjectBinding = new ObjectBinding<ArcGISRuntimeException>() {
        @Override
        protected ArcGISRuntimeException computeValue() {

          // Recomputed from the core on every invalidation rather than cached, so the property
          // always matches the core error at the time of the last status change.
          return ArcGISRuntimeException.createFromInternal(mCoreDynamicEntityDataSource.getConnectionError());
        }
      };
      mConnectionErrorProperty = new DynamicEntityDataSourceConnectionErrorWrapper(this);
      mConnectionErrorProperty.bind(mConnectionErrorObjectBinding);
    }
    return mConnectionErrorProperty.getReadOnlyProperty();
  }

  /**
   * Without the property, the converted error is cached in mConnectionError until a
   * setConnectionStatusAndError call or a connection status change clears it.
   */
  public final ArcGISRuntimeException getConnectionError() {

    // Once the property exists, the property value is used and mConnectionError is bypassed.
    if (mConnectionErrorProperty == null) {
      if (mConnectionError == null) {
        mConnectionError = ArcGISRuntimeException.createFromInternal(mCoreDynamicEntityDataSource.getConnectionError());
      }
      return mConnectionError;
    } else {
      return mConnectionErrorProperty.get();
    }
  }

  /**
   * Same lazy pattern as connectionErrorProperty: the binding class is invalidated on each core
   * status change and the wrapper mirrors it as a read-only value.
   */
  public final ReadOnlyObjectProperty<ConnectionStatus> connectionStatusProperty() {

    if (mConnectionStatusProperty == null) {
      mConnectionStatusObjectBinding = new DynamicEntityDataSourceConnectionStatusBinding(this);
      mConnectionStatusProperty = new DynamicEntityDataSourceConnectionStatusWrapper(this);
      mConnectionStatusProperty.bind(mConnectionStatusObjectBinding);
    }
    return mConnectionStatusProperty.getReadOnlyProperty();
  }

  public final ConnectionStatus getConnectionStatus() {

    if (mConnectionStatusProperty == null) {
      // With no property, each call converts the core status again, so nothing here can go stale.
      return CoreTypeConverterUtil
          .convertToPublic(mCoreDynamicEntityDataSource.getConnectionStatus());
    } else {
      return mConnectionStatusProperty.get();
    }
  }

  /**
   * Unlike the status and error, this property is writable; it is created on first call and seeded
   * with the current core value.
   */
  public final IntegerProperty maximumReconnectionAttemptsProperty() {

    if (mMaximumReconnectionAttemptsProperty == null) {
      // getMaximumReconnectionAttempts still reads the core here, because the property field is
      // null until this assignment completes.
      mMaximumReconnectionAttemptsProperty = new DynamicEntityDataSourceMaximumReconnectionAttemptsProperty(this, getMaximumReconnectionAttempts());
    }
    return mMaximumReconnectionAttemptsProperty;
  }

  public final int getMaximumReconnectionAttempts() {

    if (mMaximumReconnectionAttemptsProperty != null) {
      return mMaximumReconnectionAttemptsProperty.get();
    }
    return mCoreDynamicEntityDataSource.getMaximumReconnectionAttempts();
  }

  /**
   * Writes through the property when it exists so that property listeners see the change;
   * otherwise it goes straight to the core.
   */
  public final void setMaximumReconnectionAttempts(int maxReconnectionAttempts) {

    if (mMaximumReconnectionAttemptsProperty != null) {
      mMaximumReconnectionAttemptsProperty.set(maxReconnectionAttempts);
    } else {
      mCoreDynamicEntityDataSource.setMaximumReconnectionAttempts(maxReconnectionAttempts);
    }
  }

  private ReadOnlyObjectWrapper<DynamicEntityDataSourcePurgeOptions> mPurgeOptionsProperty;

  public final ReadOnlyObjectProperty<DynamicEntityDataSourcePurgeOptions> purgeOptionsProperty() {

    if (mPurgeOptionsProperty == null) {
      // Seeded once from getPurgeOptions, so the property starts with the same object the cached
      // getter would have returned.
      mPurgeOptionsProperty = new ReadOnlyObjectWrapper<>(getPurgeOptions());
    }
    return mPurgeOptionsProperty.getReadOnlyProperty();
  }

  public final DynamicEntityDataSourcePurgeOptions getPurgeOptions() {

    if (mPurgeOptionsProperty == null) {
      // Converts the core purge options only on the first call and returns that same object on
      // later calls.
      if (mPurgeOptions == null) {
        mPurgeOptions = DynamicEntityDataSourcePurgeOptions.createFromInternal(mCoreDynamicEntityDataSource.getPurgeOptions());
      }
      return mPurgeOptions;
    } else {
      return mPurgeOptionsProperty.get();
    }
  }

  /**
   * Created on first call and seeded straight from the core interval; after that,
   * getReconnectionInterval and setReconnectionInterval use it.
   */
  public final DoubleProperty reconnectionIntervalProperty() {

    if (mReconnectionIntervalProperty == null) {
      mReconnectionIntervalProperty = new DynamicEntityDataSourceReconnectionIntervalProperty(this,
          mCoreDynamicEntityDataSource.getReconnectionInterval());
    }
    return mReconnectionIntervalProperty;
  }

  public final double getReconnectionInterval() {

    if (mReconnectionIntervalProperty != null) {
      return mReconnectionIntervalProperty.get();
    }
    return mCoreDynamicEntityDataSource.getReconnectionInterval();
  }

  public final void setReconnectionInterval(double reconnectionInterval) {

    if (mReconnectionIntervalProperty != null) {
      mReconnectionIntervalProperty.set(reconnectionInterval);
    } else {
      mCoreDynamicEntityDataSource.setReconnectionInterval(reconnectionInterval);
    }
  }

  public CoreDynamicEntityDataSource getInternal() {

    return mCoreDynamicEntityDataSource;
  }

  /**
   * For subclasses to push one observation into the core; a null location or null attribute map is
   * passed to the core as null, and attributes are converted to an internal map with String keys.
   */
  protected final void addObservation(Geometry location,
                                      Map<String, Object> attributes) {

    mCoreDynamicEntityDataSource.addObservation(
        location == null ? null : location.getInternal(),
        attributes == null ? null : CoreCollectionTypeConverterUtil.convertToInternal(attributes, String.class, Object.class));
  }

  /**
   * Each call starts a core connect and wraps the core future in a public ListenableFuture; if the
   * core then raises a connection request, onConnectionRequested runs.
   */
  public final ListenableFuture<Void> connectAsync() {

    return new DynamicEntityDataSourceConnectFuture(this, mCoreDynamicEntityDataSource.connectAsync());
  }

  public final ListenableFuture<Void> deleteEntityAsync(String entityIdentity) {

    // A null identity is rejected before anything reaches the core; the message names the argument
    // "entityId".
    Objects.requireNonNull(entityIdentity, Check.nullMessage("entityId"));

    return new DynamicEntityDataSourceDeleteEntityFuture(this, mCoreDynamicEntityDataSource.deleteEntityAsync(entityIdentity));
  }

  public final ListenableFuture<Void> disconnectAsync() {

    return new DynamicEntityDataSourceDisconnectFuture(this, mCoreDynamicEntityDataSource.disconnectAsync());
  }

  /**
   * Called from onConnectionRequested; returning null means no status is reported back to the core
   * for that request.
   */
  protected abstract CompletableFuture<Void> onConnectAsync();

  /**
   * Called from onDisconnectionRequested, but only when no connect future is pending.
   */
  protected abstract CompletableFuture<Void> onDisconnectAsync();

  /**
   * Called when the core requests a load; the result is passed to the core as load info or as a
   * load error.
   */
  protected abstract CompletableFuture<DynamicEntityDataSourceInfo> onLoadAsync();

  public final ListenableFuture<Void> purgeAllAsync() {

    return new DynamicEntityDataSourcePurgeAllFuture(this, mCoreDynamicEntityDataSource.purgeAllAsync());
  }

  /**
   * Shorthand for reporting FAILED with a non-null error; doReconnect tells the core whether to
   * try again.
   */
  protected final void setConnectionFailed(Throwable error, boolean doReconnect) {

    Objects.requireNonNull(error, Check.nullMessage("error"));

    setConnectionStatusAndError(ConnectionStatus.FAILED, error, doReconnect);
  }

  protected final void setConnectionStatusAndError(ConnectionStatus status,
                                                   Throwable error,
                                                   boolean doReconnect) {

    Objects.requireNonNull(status, Check.nullMessage("status"));

    // The cache is cleared after the core call, so a getConnectionError that follows re-reads the
    // error the core now holds.
    mCoreDynamicEntityDataSource.setConnectionStatusAndErrorWithReconnect(
        CoreTypeConverterUtil.convertToInternal(status),
        error, doReconnect);
    mConnectionError = null;
  }

  /**
   * Variant that passes an explicit retry delay in seconds instead of a reconnect flag.
   */
  protected final void setConnectionStatusAndError(ConnectionStatus status,
                                                   int connectionRetrySeconds,
                                                   Throwable error) {

    Objects.requireNonNull(status, Check.nullMessage("status"));

    mCoreDynamicEntityDataSource.setConnectionStatusAndError(
        CoreTypeConverterUtil.convertToInternal(status), connectionRetrySeconds,
        error);
    mConnectionError = null;
  }

  /**
   * Guards mConnectFuture, which is written by the core's connect and disconnect callbacks and by
   * the connect future's completion handler, possibly on different threads.
   */
  private final Object mConnectFutureLock = new Object();
  /**
   * Non-null only while a subclass connect is pending; onDisconnectionRequested uses it to cancel
   * that connect instead of starting a disconnect.
   */
  private CompletableFuture<Void> mConnectFuture;
  private final CoreConnectionRequestedCallbackListener mConnectionRequestedCallbackListener =
      this::onConnectionRequested;

  protected void onConnectionRequested() {

    // The hook runs inside the lock so that a disconnect request cannot see the old or null future
    // while the new one is being stored.
    synchronized (mConnectFutureLock) {
      mConnectFuture = onConnectAsync();
      if (mConnectFuture != null) {
        mConnectFuture
            .whenComplete(
                ((Void voidResult, Throwable error) -> {
                  // Maps the outcome: normal completion reports CONNECTED with no reconnect; any
                  // error reports FAILED and asks the core to reconnect, except a
                  // CancellationException, such as the one set by onDisconnectionRequested, which
                  // fails without reconnecting.
                  mCoreDynamicEntityDataSource.setConnectionStatusAndErrorWithReconnect(
                      error == null ? CoreConnectionStatus.CONNECTED
                          : CoreConnectionStatus.FAILED, error,
                      !(error instanceof CancellationException));
                  // If the future was already complete, whenComplete runs this handler at once on
                  // the same thread while the outer lock is held; this works because Java monitors
                  // are reentrant.
                  synchronized (mConnectFutureLock) {
                    mConnectFuture = null;
                  }
                }));
      }
    }
  }

  private final CoreConnectionStatusChangedCallbackListener mConnectionStatusChangedCallbackListener =
      this::onConnectionStatusChanged;

  /**
   * Drops the cached error and invalidates the bindings. Values are read from the core object
   * lazily, on the next get. The status argument is unused.
   */
  private void onConnectionStatusChanged(CoreConnectionStatus status) {

    // Clearing the cache makes the property-less getConnectionError convert the new core error on
    // its next call.
    mConnectionError = null;
    if (mConnectionStatusObjectBinding != null) {
      mConnectionStatusObjectBinding.invalidate();
    }
    if (mConnectionErrorObjectBinding != null) {
      mConnectionErrorObjectBinding.invalidate();
    }
  }

  private final CoreDisconnectionRequestedCallbackListener mDisconnectionRequestedCallbackListener =
      this::onDisconnectionRequested;

  /**
   * Cancels a pending connect instead of disconnecting. For example, if onConnectAsync has not
   * finished, its future fails with CancellationException, the connect handler reports FAILED with
   * reconnect off, and onDisconnectAsync is never called.
   */
  protected void onDisconnectionRequested() {

    synchronized (mConnectFutureLock) {
      if (mConnectFuture != null) {
        // completeExceptionally has no effect if the future has already completed, so a connect
        // that finished just before this line still reports its own result.
        mConnectFuture.completeExceptionally(new CancellationException("User cancelled"));
        return;
      }
    }

    // Called outside the lock, so the subclass hook never runs while mConnectFuture is locked.
    CompletableFuture<Void> disconnectFuture = onDisconnectAsync();
    if (disconnectFuture != null) {
      // Success reports DISCONNECTED and failure reports FAILED; reconnect is always off here
      // because the disconnect was requested.
      disconnectFuture
          .whenComplete((voidResult, error) -> mCoreDynamicEntityDataSource.setConnectionStatusAndErrorWithReconnect(
              error == null ? CoreConnectionStatus.DISCONNECTED : CoreConnectionStatus.FAILED, error, false));
    }
  }

  /**
   * A copy-on-write list lets the core callback iterate a snapshot while listeners are added or
   * removed on other threads, at the cost of copying the list on each change.
   */
  private final List<ListenerRunner<DynamicEntityObservationPurgedListener, DynamicEntityObservationPurgedEvent>>
      mDynamicEntityObservationPurgedListenerRunners = new CopyOnWriteArrayList<>();

  public final void addDynamicEntityObservationPurgedListener(DynamicEntityObservationPurgedListener listener) {

    Objects.requireNonNull(listener, Check.nullMessage("listener"));

    // Each listener is wrapped in a runner, and removal later matches by the listener, so adding
    // the same listener twice gives two runners.
    mDynamicEntityObservationPurgedListenerRunners.add(new DynamicEntityObservationPurgedListenerRunner(this, listener, listener));
  }

  public final boolean removeDynamicEntityObservationPurgedListener(DynamicEntityObservationPurgedListener listener) {

    // Returns whether a runner for this listener was found and removed.
    return ListenerRunner.removeListener(mDynamicEntityObservationPurgedListenerRunners, listener);
  }

  private final CoreDynamicEntityObservationPurgedCallbackListener mDynamicEntityObservationPurgedCallbackListener =
      this::onDynamicEntityObservationPurged;

  /**
   * Runs for each observation the core purges; it converts the core info and runs every registered
   * runner with one shared event.
   */
  private void onDynamicEntityObservationPurged(CoreDynamicEntityObservationInfo observationInfo) {

    // Only when no listener is registered is the core info disposed here; otherwise it goes to
    // createFromInternal and this method does not dispose it.
    if (!mDynamicEntityObservationPurgedListenerRunners.isEmpty()) {
      DynamicEntityObservationInfo info = DynamicEntityObservationInfo
          .createFromInternal(observationInfo);
      DynamicEntityObservationPurgedEvent event = new DynamicEntityObservationPurgedEvent(this, info);
      for (ListenerRunner<DynamicEntityObservationPurgedListener, DynamicEntityObservationPurgedEvent> runner :
          mDynamicEntityObservationPurgedListenerRunners) {
        runner.run(event);
      }
    } else {
      // No listener will see this info, so the native object is released at once instead of being
      // converted.
      observationInfo.dispose();
    }
  }

  private final List<ListenerRunner<DynamicEntityObservationReceivedListener, DynamicEntityObservationReceivedEvent>>
      mDynamicEntityObservationReceivedListenerRunners = new CopyOnWriteArrayList<>();

  public final void addDynamicEntityObservationReceivedListener(DynamicEntityObservationReceivedListener listener) {

    Objects.requireNonNull(listener, Check.nullMessage("listener"));

    // Same runner wrapping as the purged-observation listeners.
    mDynamicEntityObservationReceivedListenerRunners.add(new DynamicEntityObservationReceivedListenerRunner(this, listener, listener));
  }

  public final boolean removeDynamicEntityObservationReceivedListener(DynamicEntityObservationReceivedListener listener) {

    return ListenerRunner.removeListener(mDynamicEntityObservationReceivedListenerRunners, listener);
  }

  private final CoreDynamicEntityObservationReceivedCallbackListener mDynamicEntityObservationReceivedCallbackListener =
      this::onDynamicEntityObservationReceived;

  /**
   * Same dispatch-or-dispose rule as onDynamicEntityObservationPurged, applied to each incoming
   * observation.
   */
  private void onDynamicEntityObservationReceived(CoreDynamicEntityObservationInfo observationInfo) {

    if (!mDynamicEntityObservationReceivedListenerRunners.isEmpty()) {
      DynamicEntityObservationInfo info = DynamicEntityObservationInfo
          .createFromInternal(observationInfo);
      DynamicEntityObservationReceivedEvent event = new DynamicEntityObservationReceivedEvent(this, info);
      for (ListenerRunner<DynamicEntityObservationReceivedListener, DynamicEntityObservationReceivedEvent> runner :
          mDynamicEntityObservationReceivedListenerRunners) {
        runner.run(event);
      }
    } else {
      observationInfo.dispose();
    }
  }

  private final List<ListenerRunner<DynamicEntityPurgedListener, DynamicEntityPurgedEvent>>
      mDynamicEntityPurgedListenerRunners = new CopyOnWriteArrayList<>();

  public final void addDynamicEntityPurgedListener(DynamicEntityPurgedListener listener) {

    Objects.requireNonNull(listener, Check.nullMessage("listener"));

    // Runners for entity-level purges, separate from the observation lists.
    mDynamicEntityPurgedListenerRunners.add(new DynamicEntityPurgedListenerRunner(this, listener, listener));
  }

  public final boolean removeDynamicEntityPurgedListener(DynamicEntityPurgedListener listener) {

    return ListenerRunner.removeListener(mDynamicEntityPurgedListenerRunners, listener);
  }

  private final CoreDynamicEntityPurgedCallbackListener mDynamicEntityPurgedCallbackListener =
      this::onDynamicEntityPurged;

  /**
   * Same dispatch-or-dispose rule, but the event carries entity info rather than observation info.
   */
  private void onDynamicEntityPurged(CoreDynamicEntityInfo dynamicEntityInfo) {

    if (!mDynamicEntityPurgedListenerRunners.isEmpty()) {
      DynamicEntityInfo info = DynamicEntityInfo.createFromInternal(dynamicEntityInfo);
      DynamicEntityPurgedEvent event = new DynamicEntityPurgedEvent(this, info);
      for (ListenerRunner<DynamicEntityPurgedListener, DynamicEntityPurgedEvent> runner :
          mDynamicEntityPurgedListenerRunners) {
        runner.run(event);
      }
    } else {
      dynamicEntityInfo.dispose();
    }
  }

  private final List<ListenerRunner<DynamicEntityReceivedListener, DynamicEntityReceivedEvent>>
      mDynamicEntityReceivedListenerRunners = new CopyOnWriteArrayList<>();

  public final void addDynamicEntityReceivedListener(DynamicEntityReceivedListener listener) {

    Objects.requireNonNull(listener, Check.nullMessage("listener"));

    mDynamicEntityReceivedListenerRunners.add(new DynamicEntityReceivedListenerRunner(this, listener, listener));
  }

  public final boolean removeDynamicEntityReceivedListener(DynamicEntityReceivedListener listener) {

    return ListenerRunner.removeListener(mDynamicEntityReceivedListenerRunners, listener);
  }

  private final CoreDynamicEntityReceivedCallbackListener mDynamicEntityReceivedCallbackListener =
      this::onDynamicEntityReceived;

  /**
   * Runs for each entity the core reports; with no listeners the core entity info is disposed
   * without being converted.
   */
  private void onDynamicEntityReceived(CoreDynamicEntityInfo dynamicEntityInfo) {

    if (!mDynamicEntityReceivedListenerRunners.isEmpty()) {
      DynamicEntityInfo info = DynamicEntityInfo.createFromInternal(dynamicEntityInfo);
      DynamicEntityReceivedEvent event = new DynamicEntityReceivedEvent(this, info);
      for (ListenerRunner<DynamicEntityReceivedListener, DynamicEntityReceivedEvent> runner :
          mDynamicEntityReceivedListenerRunners) {
        runner.run(event);
      }
    } else {
      dynamicEntityInfo.dispose();
    }
  }

  /**
   * Registered with the LoadableImpl in the constructor; subclasses can override it to act once
   * loading finishes, and the base version does nothing.
   */
  protected void internalDoneLoadingListener() {

    //do nothing by default
  }

  /**
   * This and the Loadable methods below pass straight to mLoadableInner, which owns the load
   * status, the load error and the listeners.
   */
  @Override
  public final ArcGISRuntimeException getLoadError() {

    return mLoadableInner.getLoadError();
  }

  @Override
  public final LoadStatus getLoadStatus() {

    return mLoadableInner.getLoadStatus();
  }

  @Override
  public final void cancelLoad() {

    mLoadableInner.cancelLoad();
  }

  @Override
  public final void loadAsync() {

    mLoadableInner.loadAsync();
  }

  @Override
  public final void retryLoadAsync() {

    mLoadableInner.retryLoadAsync();
  }

  @Override
  public final void addDoneLoadingListener(Runnable listener) {

    mLoadableInner.addDoneLoadingListener(listener);
  }

  @Override
  public final boolean removeDoneLoadingListener(Runnable listener) {

    return mLoadableInner.removeDoneLoadingListener(listener);
  }

  @Override
  public final void addLoadStatusChangedListener(LoadStatusChangedListener listener) {

    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  @Override
  public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {

    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  @Override
  public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {

    return mLoadableInner.loadStatusProperty();
  }

  @Override
  public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {

    return mLoadableInner.loadErrorProperty();
  }

  private final CoreLoadRequestedCallbackListener mLoadRequestedCallbackListener =
      this::onLoadRequested;

  /**
   * Core callback for a load request: a null info from the future is passed to the core as null
   * together with the error, and a null future leaves the core without any load result.
   */
  private void onLoadRequested() {

    CompletableFuture<DynamicEntityDataSourceInfo> future =
        onLoadAsync();
    if (future != null) {
      future.whenComplete((info, error) ->
          mCoreDynamicEntityDataSource.setLoadInfoAndError(info != null ? info.getInternal() : null, error));
    }
  }

  /**
   * Request handler given to the LoadableImpl; the base version throws
   * UnsupportedOperationException for every request.
   */
  protected void onRequestRequired(CoreRequest request) {

    throw new UnsupportedOperationException();
  }

  /**
   * The credential and request configuration are only held in fields: each getter returns the last
   * value set, or null before any set.
   */
  @Override
  public final Credential getCredential() {

    return mCredential;
  }

  @Override
  public final void setCredential(Credential credential) {

    mCredential = credential;
  }

  @Override
  public final void setRequestConfiguration(RequestConfiguration configuration) {

    mRequestConfiguration = configuration;
  }

  @Override
  public final RequestConfiguration getRequestConfiguration() {

    return mRequestConfiguration;
  }

  /**
   * Event for a purged observation; it keeps its own typed source field so getSource returns a
   * DynamicEntityDataSource without a cast.
   */
  public static final class DynamicEntityObservationPurgedEvent extends EventObject {
      private static final long serialVersionUID = 1;
      private final DynamicEntityObservationInfo mDynamicEntityObservationInfo;
      private final DynamicEntityDataSource mSource;

      public DynamicEntityObservationPurgedEvent(DynamicEntityDataSource source, DynamicEntityObservationInfo dynamicEntityObservationInfo) {
          super(source);
          this.mSource = source;
          this.mDynamicEntityObservationInfo = dynamicEntityObservationInfo;
      }

      public final DynamicEntityDataSource getSource() {
          return this.mSource;
      }

      public final DynamicEntityObservationInfo getDynamicEntityObservationInfo() {
          return this.mDynamicEntityObservationInfo;
      }
  }

  /**
   * Listeners get one event per purged observation, with info created from the core object.
   */
  public interface DynamicEntityObservationPurgedListener {
      void onDynamicEntityDataSourceDynamicEntityObservationPurged(DynamicEntityObservationPurgedEvent dynamicEntityObservationPurgedEvent);
  }

  /**
   * Built once per received observation and shared by all runners of that dispatch.
   */
  public static final class DynamicEntityObservationReceivedEvent extends EventObject {
      private static final long serialVersionUID = 1;
      private final DynamicEntityObservationInfo mDynamicEntityObservationInfo;
      private final DynamicEntityDataSource mSource;

      public DynamicEntityObservationReceivedEvent(DynamicEntityDataSource source, DynamicEntityObservationInfo dynamicEntityObservationInfo) {
          super(source);
          this.mSource = source;
          this.mDynamicEntityObservationInfo = dynamicEntityObservationInfo;
      }

      public final DynamicEntityDataSource getSource() {
          return this.mSource;
      }

      public final DynamicEntityObservationInfo getDynamicEntityObservationInfo() {
          return this.mDynamicEntityObservationInfo;
      }
  }

  public interface DynamicEntityObservationReceivedListener {
      void onDynamicEntityObservationReceived(DynamicEntityObservationReceivedEvent dynamicEntityObservationReceivedEvent);
  }

  /**
   * Event for a purged entity, carrying the converted entity info and the typed source.
   */
  public static final class DynamicEntityPurgedEvent extends EventObject {
      private static final long serialVersionUID = 1;
      private final DynamicEntityInfo mDynamicEntityInfo;
      private final DynamicEntityDataSource mSource;

      public DynamicEntityPurgedEvent(DynamicEntityDataSource source, DynamicEntityInfo dynamicEntityInfo) {
          super(source);
          this.mSource = source;
          this.mDynamicEntityInfo = dynamicEntityInfo;
      }

      public final DynamicEntityDataSource getSource() {
          return this.mSource;
      }

      public final DynamicEntityInfo getDynamicEntityInfo() {
          return this.mDynamicEntityInfo;
      }
  }

  public interface DynamicEntityPurgedListener {
      void onDynamicEntityDataSourceDynamicEntityPurged(DynamicEntityPurgedEvent dynamicEntityPurgedEvent);
  }

  /**
   * Event for a received entity; all runners in one dispatch get this same instance.
   */
  public static final class DynamicEntityReceivedEvent extends EventObject {
      private static final long serialVersionUID = 1;
      private final DynamicEntityInfo mDynamicEntityInfo;
      private final DynamicEntityDataSource mSource;

      public DynamicEntityReceivedEvent(DynamicEntityDataSource source, DynamicEntityInfo dynamicEntityInfo) {
          super(source);
          this.mSource = source;
          this.mDynamicEntityInfo = dynamicEntityInfo;
      }

      public final DynamicEntityDataSource getSource() {
          return this.mSource;
      }

      public final DynamicEntityInfo getDynamicEntityInfo() {
          return this.mDynamicEntityInfo;
      }
  }

  /**
   * Listeners are added with addDynamicEntityReceivedListener and removed by the same listener
   * instance.
   */
  public interface DynamicEntityReceivedListener {
      void onDynamicEntityDataSourceDynamicEntityReceived(DynamicEntityReceivedEvent dynamicEntityReceivedEvent);
  }
}
