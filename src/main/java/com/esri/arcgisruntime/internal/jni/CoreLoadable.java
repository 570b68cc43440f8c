/*
 * Contract for requestable objects that load: query status and error, start, cancel or retry
 * loading, and register done-loading and status-change callbacks.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreLoadable extends CoreRequestable {

  CoreError getLoadError();

  CoreLoadStatus getLoadStatus();

  void cancelLoad();

  void load();

  void retryLoad();

  void setDoneLoadingCallback(CoreDoneLoadingCallbackListener callback);

  void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback);

}
