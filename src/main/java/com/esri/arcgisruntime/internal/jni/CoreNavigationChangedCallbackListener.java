/*
 * Declares a one-method callback interface whose implementers receive a single boolean argument.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreNavigationChangedCallbackListener {

  void navigationChanged(boolean navigationChangedParam);

}
