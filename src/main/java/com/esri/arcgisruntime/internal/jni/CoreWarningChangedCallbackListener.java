/*
 * Callback contract through which a changed warning is delivered as a CoreError.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreWarningChangedCallbackListener {
  void warningChanged(CoreError warning);
}
