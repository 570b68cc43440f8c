/*
 * One-method callback that reports a visibility change with the new boolean state.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreVisibilityChangedCallbackListener {

  void visibilityChanged(boolean isVisible);
}
