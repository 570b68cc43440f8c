/*
 * Callback interface whose single method receives the CoreError a load finished with.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreDoneLoadingCallbackListener {
    public void doneLoading(CoreError error);
}
