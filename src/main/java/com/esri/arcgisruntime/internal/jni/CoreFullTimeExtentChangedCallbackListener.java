/*
 * Declares one no-argument callback for notifications that the full time extent has changed.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreFullTimeExtentChangedCallbackListener {
	public abstract void fullTimeExtentChanged();
}
