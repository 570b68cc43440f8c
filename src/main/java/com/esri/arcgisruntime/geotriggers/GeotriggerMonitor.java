package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggerMonitor;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggerMonitorNotificationCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggerMonitorStatus;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggerMonitorStatusChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggerNotificationInfo;
import com.esri.arcgisruntime.internal.jni.CoreWarningChangedCallbackListener;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Monitor for a {@link Geotrigger}.
 * <p>
 * Monitors a {@link Geotrigger} and sends notifications when the Geotrigger condition is met.
 * </p>
 */
public class GeotriggerMonitor {

  /**
   * Owned for the life of this wrapper; every public method delegates to it, so it is never null
   * once construction returns.
   */
  private final CoreGeotriggerMonitor mCoreGeotriggerMonitor;
  /**
   * Null for wrappers created from a core instance until getGeotrigger first converts the core
   * value; set directly when built from a Geotrigger.
   */
  private Geotrigger mGeotrigger;
  /**
   * Lazily converted copy of the core warning; reset to null whenever the core reports a warning
   * change so the next read reconverts.
   */
  private ArcGISRuntimeException mWarning;

  // Listener runners for each event type
  private final List<ListenerRunner<GeotriggerMonitorNotificationEventListener, GeotriggerMonitorNotificationEvent>>
      mGeotriggerMonitorNotificationListenerRunners = new CopyOnWriteArrayList<>();
  /**
   * Copy-on-write lists let the callbacks iterate while listeners are added or removed on other
   * threads without a ConcurrentModificationException.
   */
  private final List<ListenerRunner<GeotriggerMonitorStatusChangedEventListener, GeotriggerMonitorStatusChangedEvent>>
      mGeotriggerMonitorStatusChangedListenerRunners = new CopyOnWriteArrayList<>();
  private final List<ListenerRunner<GeotriggerMonitorWarningChangedEventListener, GeotriggerMonitorWarningChangedEvent>>
      mGeotriggerMonitorWarningChangedListenerRunners = new CopyOnWriteArrayList<>();
  /**
   * The core holds these method references only weakly through the native side, so the fields keep
   * them reachable as long as this wrapper lives.
   */
  @SuppressWarnings("FieldCanBeLocal")
  // Keep reference to callback listener in order to avoid listeners being GC'd
  private final CoreGeotriggerMonitorNotificationCallbackListener mCoreNotificationCallbackListener = this::onGeotriggerMonitorNotification;
  @SuppressWarnings("FieldCanBeLocal")
  private final CoreGeotriggerMonitorStatusChangedCallbackListener mCoreMonitorStatusChangedCallbackListener = this::onGeotriggerMonitorStatusChanged;
  @SuppressWarnings("FieldCanBeLocal")
  private final CoreWarningChangedCallbackListener mCoreWarningChangedCallbackListener = this::onGeotriggerMonitorWarningChanged;

  /**
   * Wrappers built by the cache pass addToCache false, since the cache registers them itself;
   * passing true here would add a second entry.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreGeotriggerMonitor, GeotriggerMonitor> WRAPPER_CALLBACK =
      coreGeotriggerMonitor -> new GeotriggerMonitor(coreGeotriggerMonitor, false);
  /**
   * Maps each core monitor to at most one live wrapper, so createFromInternal returns the same
   * object listeners were added to.
   */
  private static final WeakRefWrapperCache<CoreGeotriggerMonitor, GeotriggerMonitor> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Constructs a GeotriggerMonitor from a core instance.
   *
   * @param coreGeotriggerMonitor the core instance
   * @param addToCache            whether to add the wrapper to the cache
   */
  private GeotriggerMonitor(CoreGeotriggerMonitor coreGeotriggerMonitor, boolean addToCache) {

    // Assigned before the callbacks are set, because a callback arriving immediately reads this
    // field through the handlers.
    mCoreGeotriggerMonitor = coreGeotriggerMonitor;

    // Connect listener to core
    mCoreGeotriggerMonitor.setGeotriggerNotificationEventCallback(mCoreNotificationCallbackListener);
    mCoreGeotriggerMonitor.setStatusChangedCallback(mCoreMonitorStatusChangedCallbackListener);
    mCoreGeotriggerMonitor.setWarningChangedCallback(mCoreWarningChangedCallbackListener);

    // Only the public constructor adds itself, so a core monitor created here can later be found
    // from a notification's core monitor.
    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, coreGeotriggerMonitor);
    }
  }

  /**
   * Constructs a GeotriggerMonitor from a Geotrigger.
   *
   * @param geotrigger the Geotrigger
   */
  public GeotriggerMonitor(Geotrigger geotrigger) {
    // createCore runs first and throws on a null geotrigger before any core object or callback
    // exists.
    this(createCore(geotrigger), true);
    // Set after this() so getGeotrigger returns the caller's own instance instead of a converted
    // copy.
    mGeotrigger = geotrigger;
  }

  /**
   * Creates the core instance.
   *
   * @param geotrigger the Geotrigger
   * @return the core instance
   */
  @SuppressWarnings("ConstantConditions")
  private static CoreGeotriggerMonitor createCore(Geotrigger geotrigger) {
    // Without this check getInternal would fail with a bare NullPointerException and no parameter
    // name.
    Check.throwIfNull(geotrigger, "geotrigger");

    return new CoreGeotriggerMonitor(geotrigger.getInternal());
  }

  // Public API

  /**
   * Returns the Geotrigger being monitored.
   *
   * @return the Geotrigger
   */
  @SuppressWarnings("ConstantConditions")
  public Geotrigger getGeotrigger() {
    // First call on a cache-built wrapper converts the core geotrigger once; later calls return
    // the same object.
    if (mGeotrigger == null) {
      mGeotrigger = CoreTypeConverterUtil.convertToPublic(mCoreGeotriggerMonitor.getGeotrigger());
    }
    return mGeotrigger;
  }

  /**
   * Returns the status of the monitor.
   *
   * @return the status
   */
  public GeotriggerMonitorStatus getStatus() {
    return CoreTypeConverterUtil.convertToPublic(mCoreGeotriggerMonitor.getStatus());
  }

  /**
   * Returns any warning that occurred in starting the GeotriggerMonitor or processing a notification.
   *
   * @return the warning
   */
  public ArcGISRuntimeException getWarning() {
    // Cached until onGeotriggerMonitorWarningChanged clears it; a core warning that converts to
    // null is fetched again on every call.
    if (mWarning == null) {
      mWarning = ArcGISRuntimeException.createFromInternal(mCoreGeotriggerMonitor.getWarning());
    }
    return mWarning;
  }

  /**
   * Returns the core instance.
   *
   * @return the core instance
   */
  public CoreGeotriggerMonitor getInternal() {
    return mCoreGeotriggerMonitor;
  }

  /**
   * Starts this geotriggerMonitor asynchronously.
   *
   * @return a {@link ListenableFuture} that completes when the start operation finishes
   */
  public ListenableFuture<Void> startAsync() {
    // Each call issues a new core start task; the future keeps this monitor reachable until the
    // task completes.
    return new GeotriggerMonitorStartFuture(this, mCoreGeotriggerMonitor.startAsync());
  }

  /**
   * Stops this geotriggerMonitor.
   */
  public void stop() {
    mCoreGeotriggerMonitor.stop();
  }

  // Private API

  /**
   * Creates a GeotriggerMonitor from a core instance.
   *
   * @param coreGeotriggerMonitor the core instance
   * @return the GeotriggerMonitor
   */
  public static GeotriggerMonitor createFromInternal(CoreGeotriggerMonitor coreGeotriggerMonitor) {

    // Null in gives null out, so callers need not guard before wrapping an absent core monitor.
    if (coreGeotriggerMonitor == null) {
      return null;
    }

    // Returns the existing wrapper if one is cached, otherwise the cache builds one through
    // WRAPPER_CALLBACK.
    return WRAPPER_CACHE.getWrapper(coreGeotriggerMonitor);
  }

  /**
   * Adds a listener for GeotriggerMonitorNotificationEvents.
   * <p>
   * When this monitor is started, GeotriggerMonitorNotificationEvents will be sent when a notification meets the
   * condition defined by this monitor.
   * </p>
   *
   * @param listener the listener
   */
  public void addGeotriggerMonitorNotificationEventListener(GeotriggerMonitorNotificationEventListener listener) {
    // Rejected early so a null never reaches a runner where it would fail only when an event is
    // raised.
    Check.throwIfNull(listener, "listener");
    mGeotriggerMonitorNotificationListenerRunners.add(
        new NotificationEventListenerRunner(this, listener, listener));
  }

  /**
   * Removes a listener for GeotriggerMonitorNotificationEvents.
   * <p>
   * Stops the listener from being notified when a notification meets the condition defined by this
   * monitor.
   * </p>
   *
   * @param listener the listener
   * @return true if the listener was removed
   */
  @SuppressWarnings("unused")
  public boolean removeGeotriggerMonitorNotificationEventListener(GeotriggerMonitorNotificationEventListener listener) {
    // Returns false when the listener was never added; adding the same listener twice needs two
    // removals.
    return ListenerRunner.removeListener(mGeotriggerMonitorNotificationListenerRunners, listener);
  }

  /**
   * Raises a GeotriggerMonitorNotificationEvent when a notification meets the conditions defined by this monitor.
   *
   * @param notificationInfo information from the notification
   * @see #addGeotriggerMonitorNotificationEventListener
   * @see #removeGeotriggerMonitorNotificationEventListener
   */
  private void onGeotriggerMonitorNotification(CoreGeotriggerNotificationInfo notificationInfo) {

    // Only bother to map to public object if there are listeners
    if (!mGeotriggerMonitorNotificationListenerRunners.isEmpty()) {
      // Ownership of notificationInfo passes to the public wrapper here, so it is not disposed on
      // this path.
      GeotriggerNotificationInfo geotriggerNotificationInfo = CoreTypeConverterUtil.convertToPublic(notificationInfo);
      GeotriggerMonitorNotificationEvent notificationEvent = new GeotriggerMonitorNotificationEvent(this,
          geotriggerNotificationInfo);

      // Every runner receives the same event object, so listeners share one
      // GeotriggerNotificationInfo and its cached fields.
      for (ListenerRunner<GeotriggerMonitorNotificationEventListener, GeotriggerMonitorNotificationEvent> listenerRunner : mGeotriggerMonitorNotificationListenerRunners) {
        listenerRunner.run(notificationEvent);
      }
    } else {
      // The API layer takes ownership of the core object passed to us, so must be disposed
      notificationInfo.dispose();
    }
  }

  /**
   * Adds a listener to be notified when the status of this monitor changes.
   *
   * @param listener the listener
   * @see #removeGeotriggerMonitorStatusChangedEventListener(GeotriggerMonitorStatusChangedEventListener)
   */
  public void addGeotriggerMonitorStatusChangedEventListener(GeotriggerMonitorStatusChangedEventListener listener) {
    Check.throwIfNull(listener, "listener");
    mGeotriggerMonitorStatusChangedListenerRunners.add(
        new StatusChangedListenerRunner(this, listener, listener));
  }

  /**
   * Removes a listener for GeotriggerMonitorStatusChangedEvents.
   * <p>
   * Stops the listener from being notified when the status of this monitor changes.
   * </p>
   *
   * @param listener the listener
   * @return true if the listener was removed
   */
  @SuppressWarnings("unused")
  public boolean removeGeotriggerMonitorStatusChangedEventListener(
      GeotriggerMonitorStatusChangedEventListener listener) {
    return ListenerRunner.removeListener(mGeotriggerMonitorStatusChangedListenerRunners, listener);
  }

  /**
   * Notifies registered listeners when the monitor status changes.
   *
   * @param coreGeotriggerMonitorStatus the new status
   */
  private void onGeotriggerMonitorStatusChanged(CoreGeotriggerMonitorStatus coreGeotriggerMonitorStatus) {
    // With no listeners the status is not converted at all; getStatus still reads the current
    // value from the core.
    if (!mGeotriggerMonitorStatusChangedListenerRunners.isEmpty()) {
      GeotriggerMonitorStatus geotriggerMonitorStatus = CoreTypeConverterUtil.convertToPublic(coreGeotriggerMonitorStatus);
      GeotriggerMonitorStatusChangedEvent geotriggerMonitorStatusChangedEvent = new
          GeotriggerMonitorStatusChangedEvent(this, geotriggerMonitorStatus);

      for (ListenerRunner<GeotriggerMonitorStatusChangedEventListener, GeotriggerMonitorStatusChangedEvent> listenerRunner : mGeotriggerMonitorStatusChangedListenerRunners) {
        listenerRunner.run(geotriggerMonitorStatusChangedEvent);
      }
    }
  }

  /**
   * Adds a listener to be notified when a warning occurred in starting the GeotriggerMonitor or processing a
   * notification.
   *
   * @param listener the listener
   * @see #removeGeotriggerMonitorWarningChangedEventListener(GeotriggerMonitorWarningChangedEventListener)
   */
  public void addGeotriggerMonitorWarningChangedEventListener(GeotriggerMonitorWarningChangedEventListener listener) {
    Check.throwIfNull(listener, "listener");
    mGeotriggerMonitorWarningChangedListenerRunners.add(
        new WarningChangedListenerRunner(this, listener, listener));
  }

  /**
   * Removes a listener for GeotriggerMonitorWarningChangedEvents.
   * <p>
   * Stops the listener from being notified when a warning occurred in starting the GeotriggerMonitor or processing a
   * notification.
   * </p>
   *
   * @param listener the listener
   * @return true if the listener was removed
   */
  @SuppressWarnings("unused")
  public boolean removeGeotriggerMonitorWarningChangedEventListener(
      GeotriggerMonitorWarningChangedEventListener listener) {
    return ListenerRunner.removeListener(mGeotriggerMonitorWarningChangedListenerRunners, listener);
  }

  /**
   * Notifies registered listeners when the monitor warning changes.
   *
   * @param exception any warning that occurred in starting the GeotriggerMonitor or processing a
   *                  notification
   */
  private void onGeotriggerMonitorWarningChanged(CoreError exception) {
    // The cached warning is outdated now
    mWarning = null;
    // The cache is cleared even with no listeners, so getWarning stays current regardless of
    // registration.
    if (!mGeotriggerMonitorWarningChangedListenerRunners.isEmpty()) {
      ArcGISRuntimeException warningException = ArcGISRuntimeException.createFromInternal(exception);
      GeotriggerMonitorWarningChangedEvent warningChangedEvent = new
          GeotriggerMonitorWarningChangedEvent(this, warningException);

      for (ListenerRunner<GeotriggerMonitorWarningChangedEventListener, GeotriggerMonitorWarningChangedEvent> listenerRunner : mGeotriggerMonitorWarningChangedListenerRunners) {
        listenerRunner.run(warningChangedEvent);
      }
    }
  }
}
