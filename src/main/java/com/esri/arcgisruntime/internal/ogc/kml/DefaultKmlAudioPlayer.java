/*
 * Plays one KML audio source through a JavaFX MediaPlayer and links it to the native tour engine
 * through a KmlAudioPlayerImpl bridge. The engine then drives play, pause and destroy and reads
 * position and duration in seconds. Playback starts as soon as the object is constructed.
 */
package com.esri.arcgisruntime.internal.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLAudioPlayer;
import com.esri.arcgisruntime.internal.util.Check;

import java.io.File;

import javafx.scene.media.Media;
import javafx.scene.media.MediaPlayer;
import javafx.util.Duration;

public final class DefaultKmlAudioPlayer implements KmlAudioPlayer {

  private final String mMediaSource;
  private final KmlAudioPlayerImpl mKmlAudioPlayerImpl;
  private MediaPlayer mMediaPlayer;

  public DefaultKmlAudioPlayer(String source) {
    Check.throwIfNullOrEmpty(source, "source");
    // Start time in milliseconds, taken before loading begins; the ready handler seeks forward by
    // the gap, e.g. ready 300 ms later seeks to 0.3 s.
    double timeElapsed = System.currentTimeMillis();
    mMediaSource = source;
    // The bridge's constructor calls getSource(), so mMediaSource must be assigned before this
    // line.
    mKmlAudioPlayerImpl = new KmlAudioPlayerImpl(this);

    Media media;
    // Sources beginning with "http" or "file" in any case are passed on as URIs; anything else is
    // treated as a local path and turned into a file URI.
    if (mMediaSource.toLowerCase().startsWith("http") || mMediaSource.toLowerCase().startsWith("file")) {
      media = new Media(mMediaSource);
    } else {
      media = new Media(new File(mMediaSource).toURI().toString());
    }

    mMediaPlayer = new MediaPlayer(media);
    mMediaPlayer.play();

    // once ready, skip ahead by the time spent loading the media
    mMediaPlayer.setOnReady(() -> {
      double currentTime = System.currentTimeMillis();
      double delta = currentTime - timeElapsed;
      mMediaPlayer.seek(new Duration(delta));
    });
  }

  @Override
  public final void play() {
    mMediaPlayer.play();
  }

  @Override
  public final void pause() {
    mMediaPlayer.pause();
  }

  @Override
  public final void destroy() {
    // The null check makes a second destroy call do nothing.
    if (mMediaPlayer != null) {
      mMediaPlayer.dispose();
      mMediaPlayer = null;
    }
  }

  @Override
  public final String getSource() {
    return mMediaSource;
  }

  @Override
  public final double getTotalDuration() {
    return mMediaPlayer.getTotalDuration().toSeconds();
  }

  @Override
  public final double getCurrentPosition() {
    return mMediaPlayer.getCurrentTime().toSeconds();
  }

  public final CoreKMLAudioPlayer getInternal() {
    return mKmlAudioPlayerImpl.getInternal();
  }
}
