/*
 * Callback contract with one no-argument method, iconUpdatedCallback, that returns nothing.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreIconUpdatedCallbackCallbackListener {
    public void iconUpdatedCallback();
}
