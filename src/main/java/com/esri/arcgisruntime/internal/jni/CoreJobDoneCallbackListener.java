/*
 * Single no-argument callback, jobDone, for a job completion notification.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreJobDoneCallbackListener {
  void jobDone();
}
