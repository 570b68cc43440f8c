package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.ogc.kml.DefaultKmlAudioPlayer;
import com.esri.arcgisruntime.internal.ogc.kml.KmlTourControllerImpl;

/**
 * This class provides the methods required for controlling and monitoring a KML tour.
 */
public final class KmlTourController {

    /**
     * Every public method delegates here; this controller holds no tour state of its own.
     */
    private final KmlTourControllerImpl mKmlTourControllerImpl;

    /**
     * Creates a tour controller that uses the default implementation of the KML audio player.
     */
    public KmlTourController() {

        // The implementation calls back into onCreateAudioPlayer when a tour needs audio; this
        // anonymous subclass routes that hook to createAudioPlayer so the default player is used.
        mKmlTourControllerImpl = new KmlTourControllerImpl(this) {
            @Override
            protected void onCreateAudioPlayer(String audioPlayerUri) {
                // Runs while the implementation is active, so mKmlTourControllerImpl is already
                // assigned by the time this is called.
                createAudioPlayer(audioPlayerUri);
            }
        };

    }

    /**
     * Gets the tour being controlled. You can use this property to determine the current tour being
     * controlled.
     *
     * @return KmlTour being controlled
     */
    public KmlTour getTour() {
        return mKmlTourControllerImpl.getTour();
    }

    /**
     * Sets the tour to be controlled.
     *
     * @param tour to be controlled
     */
    public void setTour(KmlTour tour) {
        mKmlTourControllerImpl.setTour(tour);
    }

    /**
     * Gets the internal value of total duration. You can use this property to get the current tour total duration.
     *
     * @return total duration
     */
    public double getTotalDuration() {
        return mKmlTourControllerImpl.getTotalDuration();
    }

    /**
     * Gets the internal value of current position. You can use this property to get the current tour position.
     *
     * @return current position
     */
    public double getCurrentPosition() {
        return mKmlTourControllerImpl.getCurrentPosition();
    }

    /**
     * Starts playing the tour.
     */
    public void play() {
        mKmlTourControllerImpl.play();
    }

    /**
     * Pauses the tour.
     */
    public void pause() {
        mKmlTourControllerImpl.pause();
    }

    /**
     * Resets the tour.
     */
    public void reset() {
        mKmlTourControllerImpl.reset();
    }

    /**
     * Registers a listener on this object called whenever the total duration changes.
     *
     * @param listener to be notified, which needs to implement KmlTourTotalDurationChangedListener
     */
    public void addTotalDurationChangedListener(KmlTourTotalDurationChangedListener listener) {
        mKmlTourControllerImpl.addTotalDurationChangedListener(listener);
    }

    /**
     * Removes a given listener.
     *
     * @param listener to be removed, which needs to implement KmlTourTotalDurationChangedListener
     * @return true if listener is removed
     */
    public boolean removeTotalDurationChangedListener(KmlTourTotalDurationChangedListener listener) {
        return mKmlTourControllerImpl.removeTotalDurationChangedListener(listener);
    }

    /**
     * Registers a listener on this object called whenever the current position changes.
     *
     * @param listener to be notified, which needs to implement KmlTourCurrentPositionChangedListener
     */
    public void addCurrentPositionChangedListener(KmlTourCurrentPositionChangedListener listener) {
        mKmlTourControllerImpl.addCurrentPositionChangedListener(listener);
    }

    /**
     * Removes a given listener.
     *
     * @param listener to be removed, which needs to implement KmlTourCurrentPositionChangedListener
     * @return true, if a listener is removed
     */
    public boolean removeCurrentPositionChangedListener(KmlTourCurrentPositionChangedListener listener) {
        return mKmlTourControllerImpl.removeCurrentPositionChangedListener(listener);
    }

    /**
     * Creates a default audio player for the given URI and registers both the wrapper and its
     * internal object with the implementation, so the two stay paired.
     */
    final void createAudioPlayer(String audioPlayerUri) {
        DefaultKmlAudioPlayer audioPlayer = new DefaultKmlAudioPlayer(audioPlayerUri);
        mKmlTourControllerImpl.registerAudioPlayer(audioPlayer, audioPlayer.getInternal());
    }
}
