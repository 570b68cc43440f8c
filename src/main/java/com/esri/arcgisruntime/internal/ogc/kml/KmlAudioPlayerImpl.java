/*
 * Links a KmlAudioPlayer to a native CoreKMLAudioPlayer created for the same source. The native
 * side's play, pause and destroy requests are forwarded to the Java player. Its requests for
 * position or duration are answered by reading the Java player and writing the value back through
 * the setters. The five callback listeners are stored in fields, so they stay referenced for as
 * long as this bridge is.
 */
package com.esri.arcgisruntime.internal.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreCurrentPositionCallbackCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreDestroyCallbackCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreKMLAudioPlayer;
import com.esri.arcgisruntime.internal.jni.CorePauseCallbackCallbackListener;
import com.esri.arcgisruntime.internal.jni.CorePlayCallbackCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreTotalDurationCallbackCallbackListener;
import com.esri.arcgisruntime.internal.util.Check;

public final class KmlAudioPlayerImpl {

  private final KmlAudioPlayer mKmlAudioPlayer;
  private final CoreKMLAudioPlayer mCoreKMLAudioPlayer;

  /**
   * Each method reference is bound to this instance and is registered with the native player in
   * the constructor.
   */
  private final CorePlayCallbackCallbackListener mPlayCallback = this::play;
  private final CorePauseCallbackCallbackListener mPauseCallback = this::pause;
  private final CoreDestroyCallbackCallbackListener mDestroyCallback = this::destroy;

  private final CoreCurrentPositionCallbackCallbackListener mCurrentPositionCallback = this::updateCurrentPosition;
  private final CoreTotalDurationCallbackCallbackListener mTotalDurationChangedCallback = this::updateTotalDuration;

  public KmlAudioPlayerImpl(KmlAudioPlayer kmlAudioPlayer) {
    Check.throwIfNull(kmlAudioPlayer, "kmlAudioPlayer");
    mKmlAudioPlayer = kmlAudioPlayer;
    // Reads the source from the given player, so that player must already return its source while
    // it is constructing this bridge.
    mCoreKMLAudioPlayer = new CoreKMLAudioPlayer(mKmlAudioPlayer.getSource());
    mCoreKMLAudioPlayer.setPlayCallback(mPlayCallback);
    mCoreKMLAudioPlayer.setPauseCallback(mPauseCallback);
    mCoreKMLAudioPlayer.setDestroyCallback(mDestroyCallback);
    mCoreKMLAudioPlayer.setGetCurrentPositionCallback(mCurrentPositionCallback);
    mCoreKMLAudioPlayer.setGetTotalDurationCallback(mTotalDurationChangedCallback);
  }

  public final String getSource(){
    return mCoreKMLAudioPlayer.getSource();
  }

  public final double getCurrentPosition(){
    return mCoreKMLAudioPlayer.getCurrentPosition();
  }

  public final double getTotalDuration() {
    return mCoreKMLAudioPlayer.getTotalDuration();
  }

  public final void setCurrentPosition(double currentPosition) {
    mCoreKMLAudioPlayer.setCurrentPosition(currentPosition);
  }

  public final void setTotalDuration(double totalDuration){
    mCoreKMLAudioPlayer.setTotalDuration(totalDuration);
  }

  private void play(){
    mKmlAudioPlayer.play();
  }

  private void pause(){
    mKmlAudioPlayer.pause();
  }

  private void destroy(){
    mKmlAudioPlayer.destroy();
  }

  /**
   * Pull-then-push: the native player asks, the Java player's position (seconds in
   * DefaultKmlAudioPlayer) is read, and the value is stored back on the native player.
   */
  private void updateCurrentPosition(){
    setCurrentPosition(mKmlAudioPlayer.getCurrentPosition());
  }

  /**
   * Same pattern as updateCurrentPosition, applied to the total duration.
   */
  private void updateTotalDuration(){
    setTotalDuration(mKmlAudioPlayer.getTotalDuration());
  }

  public final CoreKMLAudioPlayer getInternal() {
    return mCoreKMLAudioPlayer;
  }
}
