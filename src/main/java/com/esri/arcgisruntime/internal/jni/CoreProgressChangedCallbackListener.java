/*
 * Callback interface with one no-argument method signalling that progress changed.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreProgressChangedCallbackListener {
	void progressChanged();
}
