/*
 * Defines the audio operations the tour engine drives: playback, cleanup and time queries.
 */
package com.esri.arcgisruntime.internal.ogc.kml;

public interface KmlAudioPlayer {

  void play();

  void pause();

  void destroy();

  String getSource();

  double getTotalDuration();

  double getCurrentPosition();
}
