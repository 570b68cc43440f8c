/*
 * Wraps a native KML tour node, reports its play status, and passes native status changes on to
 * registered listeners. The constructor installs one callback on the native tour. On each status
 * change, that callback converts the native status and hands one event to every listener runner in
 * a copy-on-write list. Wrappers are obtained through createFromInternal, which asks a
 * weak-reference wrapper cache; the cache builds new wrappers through the static callback below.
 */
package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreKMLTour;
import com.esri.arcgisruntime.internal.jni.CoreTourStatusChangedCallbackCallbackListener;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class KmlTour extends KmlNode {

  private final CoreKMLTour mCoreKmlTour;

  /**
   * Copy-on-write lets the status callback iterate a snapshot, so adding or removing listeners
   * during dispatch cannot disturb the loop.
   */
  private final List<ListenerRunner<KmlTourStatusChangedListener, KmlTourStatusChangedEvent>> mStatusListenerRunners = new CopyOnWriteArrayList<>();

  private final CoreTourStatusChangedCallbackCallbackListener mTourStatusChangedlistener = tourStatus -> {
    // only build the event when there are listeners
    if (!mStatusListenerRunners.isEmpty()) {
      // One event is built per status change and shared by every runner; with no listeners,
      // nothing is converted or allocated.
      final KmlTourStatusChangedEvent kmlTourStatusChangedEvent = new KmlTourStatusChangedEvent(KmlTour.this,
          CoreTypeConverterUtil.convertToPublic(tourStatus));
      for (ListenerRunner<KmlTourStatusChangedListener, KmlTourStatusChangedEvent> runner : mStatusListenerRunners) {
        runner.run(kmlTourStatusChangedEvent);
      }
    }
  };

  KmlTour(final CoreKMLTour coreKmlTour) {
    super(coreKmlTour);
    mCoreKmlTour = coreKmlTour;
    // Without this registration, native status changes would never reach any listener.
    mCoreKmlTour.setTourStatusChangedCallback(mTourStatusChangedlistener);
  }

  /**
   * Gets the KML tour status.
   */
  public final KmlTourStatus getTourStatus() {
    return CoreTypeConverterUtil.convertToPublic(mCoreKmlTour.getTourStatus());
  }

  /**
   * Adds a kml tour status changed listener.
   * 
   * @param kmlTourStatusChangedListener the kml tour status changed listener
   */
  public final void addStatusChangedListener(final KmlTourStatusChangedListener kmlTourStatusChangedListener) {
    Check.throwIfNull(kmlTourStatusChangedListener, "kmlTourStatusChangedListener");

    // There is no duplicate check, so adding the same listener twice creates two runners and it is
    // notified twice per change.
    mStatusListenerRunners.add(
        new ListenerRunner<>(kmlTourStatusChangedListener) {
          @Override protected void onRun(final KmlTourStatusChangedEvent kmlTourStatusChangedEvent) {
            kmlTourStatusChangedListener.kmlTourStatusChanged(kmlTourStatusChangedEvent);
          }
        }
    );
  }

  /**
   * Removes a kml tour status changed listener.
   * 
   * @param kmlTourStatusChangedListener the kml tour status changed listener
   * @return true if removed, false otherwise
   */
  public final boolean removeStatusChangedListener(final KmlTourStatusChangedListener kmlTourStatusChangedListener) {
    return ListenerRunner.removeListener(mStatusListenerRunners, kmlTourStatusChangedListener);
  }

  @Override public final CoreKMLTour getInternal() {
    return mCoreKmlTour;
  }

  /**
   * @param coreKMLTour the core KML tour
   * @return a KML tour
   */
  public static KmlTour createFromInternal(final CoreKMLTour coreKMLTour) {
    // A null native tour yields null instead of a wrapper.
    if (coreKMLTour != null) {
      return WRAPPER_CACHE.getWrapper(coreKMLTour);
    }
    return null;
  }

  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreKMLTour, KmlTour> WRAPPER_CALLBACK =
      new WeakRefWrapperCache.CreateWrapperCallback<>() {
        @Override
        public KmlTour wrap(CoreKMLTour core) {
          // Wrappers created by the cache go through the same constructor, so they also register
          // the status callback.
          return new KmlTour(core);
        }
      };

  private static final WeakRefWrapperCache<CoreKMLTour, KmlTour> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(WRAPPER_CALLBACK);
}
