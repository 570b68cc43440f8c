/*
 * Wraps a native CoreKMLTourController for a public KmlTourController. Playback commands and
 * position or duration queries go straight to the native controller, and native callbacks come
 * back as Java events. Position and duration changes are fanned out to listener runners kept in
 * copy-on-write lists. When the native side asks for audio, the subclass's onCreateAudioPlayer
 * builds a player and hands it over through registerAudioPlayer. That method keeps the Java player
 * in a list, which is cleared when the current tour reports INITIALIZED or COMPLETED.
 */
package com.esri.arcgisruntime.internal.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreCreateAudioPlayerCallbackCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreCurrentPositionChangedCallbackCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreKMLAudioPlayer;
import com.esri.arcgisruntime.internal.jni.CoreKMLTourController;
import com.esri.arcgisruntime.internal.jni.CoreTotalDurationChangedCallbackCallbackListener;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.ogc.kml.KmlTour;
import com.esri.arcgisruntime.ogc.kml.KmlTourController;
import com.esri.arcgisruntime.ogc.kml.KmlTourCurrentPositionChangedEvent;
import com.esri.arcgisruntime.ogc.kml.KmlTourCurrentPositionChangedListener;
import com.esri.arcgisruntime.ogc.kml.KmlTourStatus;
import com.esri.arcgisruntime.ogc.kml.KmlTourStatusChangedListener;
import com.esri.arcgisruntime.ogc.kml.KmlTourTotalDurationChangedEvent;
import com.esri.arcgisruntime.ogc.kml.KmlTourTotalDurationChangedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implementation of KmlTourController class containing internal clients such as listener registrations and process
 * control of Kml Tour playback.
 */
public abstract class KmlTourControllerImpl {

  /**
   * The tour currently attached; null when none, and it is the only tour that carries
   * mKmlTourStatusChangedListener.
   */
  private KmlTour mKmlTour;
  private final KmlTourController mKmlTourController;
  private final CoreKMLTourController mCoreKMLTourController;

  private final CoreCurrentPositionChangedCallbackCallbackListener mCoreCurrentPositionChangedListener = this::onCurrentPositionChanged;
  private final CoreTotalDurationChangedCallbackCallbackListener mCoreTotalDurationChangedListener = this::onTotalDurationChanged;
  private final CoreCreateAudioPlayerCallbackCallbackListener mCoreCreateAudioPlayerListener = this::onCreateAudioPlayer;

  /**
   * Copy-on-write lists let dispatch loops iterate a snapshot, so adding or removing a listener
   * during an event does not throw ConcurrentModificationException.
   */
  private final List<ListenerRunner<KmlTourTotalDurationChangedListener, KmlTourTotalDurationChangedEvent>> mTotalDurationChangedListenerRunners = new CopyOnWriteArrayList<>();
  private final List<ListenerRunner<KmlTourCurrentPositionChangedListener, KmlTourCurrentPositionChangedEvent>> mCurrentPositionChangedListenerRunners = new CopyOnWriteArrayList<>();

  /**
   * Java audio players registered for the current tour; the list holds them only until the tour
   * reports INITIALIZED or COMPLETED.
   */
  private final List<KmlAudioPlayer> mAudioPlayers = new ArrayList<>();
  /**
   * Every other status, such as playing or paused, leaves the registered players in place.
   */
  private KmlTourStatusChangedListener mKmlTourStatusChangedListener = event -> {
    if (event.getStatus() == KmlTourStatus.INITIALIZED || event.getStatus() == KmlTourStatus.COMPLETED) {
      mAudioPlayers.clear();
    }
  };

  public KmlTourControllerImpl(KmlTourController kmlTourController) {
    Check.throwIfNull(kmlTourController, "kmlTourController");

    mKmlTourController = kmlTourController;
    // All three native callbacks are set here, so events and audio requests can arrive as soon as
    // a tour is attached.
    mCoreKMLTourController = new CoreKMLTourController();
    mCoreKMLTourController.setCreateAudioPlayerCallback(mCoreCreateAudioPlayerListener);
    mCoreKMLTourController.setCurrentPositionChangedCallback(mCoreCurrentPositionChangedListener);
    mCoreKMLTourController.setTotalDurationChangedCallback(mCoreTotalDurationChangedListener);
  }

  public void setTour(KmlTour coreKMLTour) {
    // Detaching from the previous tour first stops its later status changes from clearing players
    // registered for the new tour.
    if (mKmlTour != null) {
      mKmlTour.removeStatusChangedListener(mKmlTourStatusChangedListener);
    }

    mKmlTour = coreKMLTour;

    if (mKmlTour != null) {
      mCoreKMLTourController.setTour(mKmlTour.getInternal());
      mKmlTour.addStatusChangedListener(mKmlTourStatusChangedListener);
    } else {
      // Passing null clears the tour on the native controller as well.
      mCoreKMLTourController.setTour(null);
    }
  }

  public KmlTour getTour() {
    return mKmlTour;
  }

  public double getCurrentPosition() {
    return mCoreKMLTourController.getCurrentPosition();
  }

  public double getTotalDuration() {
    return mCoreKMLTourController.getTotalDuration();
  }

  public void play() {
    mCoreKMLTourController.play();
  }

  public void pause() {
    mCoreKMLTourController.pause();
  }

  public void reset() {
    mCoreKMLTourController.reset();
  }

  public void addTotalDurationChangedListener(KmlTourTotalDurationChangedListener listener) {
    Check.throwIfNull(listener, "listener");
    // Each call wraps a new runner, so adding the same listener twice delivers every event to it
    // twice.
    mTotalDurationChangedListenerRunners.add(new ListenerRunner<>(listener) {
      @Override
      protected void onRun(KmlTourTotalDurationChangedEvent event) {
        listener.totalDurationChanged(event);
      }
    });
  }

  public boolean removeTotalDurationChangedListener(KmlTourTotalDurationChangedListener listener) {
    // Returns whatever ListenerRunner.removeListener reports for this list.
    return ListenerRunner.removeListener(mTotalDurationChangedListenerRunners, listener);
  }

  public void addCurrentPositionChangedListener(KmlTourCurrentPositionChangedListener listener) {
    Check.throwIfNull(listener, "listener");
    mCurrentPositionChangedListenerRunners.add(new ListenerRunner<>(listener) {
      @Override
      protected void onRun(KmlTourCurrentPositionChangedEvent event) {
        listener.currentPositionChanged(event);
      }
    });
  }

  public boolean removeCurrentPositionChangedListener(KmlTourCurrentPositionChangedListener listener) {
    return ListenerRunner.removeListener(mCurrentPositionChangedListenerRunners, listener);
  }

  public CoreKMLTourController getInternal() {
    return mCoreKMLTourController;
  }

  /**
   * Called from the native create-audio-player callback with the resource to play; a player made
   * here reaches the native controller only through registerAudioPlayer.
   */
  protected abstract void onCreateAudioPlayer(String audioResource);

  /**
   * The Java player and its native counterpart are recorded together; the native controller
   * receives only the core object, e.g. the result of DefaultKmlAudioPlayer.getInternal().
   */
  public void registerAudioPlayer(KmlAudioPlayer kmlAudioPlayer, CoreKMLAudioPlayer coreAudioPlayer) {

    mAudioPlayers.add(kmlAudioPlayer);
    mCoreKMLTourController.registerAudioPlayer(coreAudioPlayer);
  }

  private void onCurrentPositionChanged(double position) {

    // The event is built only when a listener exists, and that one object is passed to every
    // runner.
    if (!mCurrentPositionChangedListenerRunners.isEmpty()) {

      KmlTourCurrentPositionChangedEvent event = new KmlTourCurrentPositionChangedEvent(mKmlTourController, position);
      for (ListenerRunner<KmlTourCurrentPositionChangedListener, KmlTourCurrentPositionChangedEvent> runner : mCurrentPositionChangedListenerRunners) {
        runner.run(event);
      }
    }
  }

  private void onTotalDurationChanged(double duration) {

    // Mirrors onCurrentPositionChanged: one shared event, built only when a listener exists and
    // passed to each runner in order.
    if (!mTotalDurationChangedListenerRunners.isEmpty()) {

      KmlTourTotalDurationChangedEvent event = new KmlTourTotalDurationChangedEvent(mKmlTourController, duration);
      for (ListenerRunner<KmlTourTotalDurationChangedListener, KmlTourTotalDurationChangedEvent> runner : mTotalDurationChangedListenerRunners) {
        runner.run(event);
      }
    }
  }
}
