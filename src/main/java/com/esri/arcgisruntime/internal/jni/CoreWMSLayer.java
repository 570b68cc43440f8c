/*
 * Wraps a native WMS layer handle and exposes its properties through static native calls, each
 * given the handle from getHandle(). An instance comes either from one of the three public
 * constructors, which each create a native layer, or from createCoreWMSLayerFromHandle, which
 * takes over a handle that already exists. String results arrive as UTF-8 bytes, and object
 * results arrive as handles that are wrapped by the matching createXFromHandle factory. One
 * optional full-time-extent listener is kept through a weak reference next to a native
 * registration handle. dispose and finalize each tear that registration down, at most once in
 * total, and dispose then continues into the superclass dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWMSLayer extends CoreImageAdjustmentLayer implements CoreRefreshable, CoreRemoteResource, CoreTimeAware {

  /**
   * Flipped by disposeInner; compareAndSet makes the callback teardown run at most once, even when
   * dispose and finalize both run or race each other.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Returns null for a zero handle. Otherwise it builds an empty wrapper through the private
   * constructor, destroys any handle that construction left behind using the inherited
   * nativeDestroy, and then adopts the given handle.
   */
  public static CoreWMSLayer createCoreWMSLayerFromHandle(long handle) {
    CoreWMSLayer object = null;

    if (handle != 0) {
      object = new CoreWMSLayer();

      if (object.mHandle != 0) {
        CoreWMSLayer.nativeDestroy(object.mHandle);
      }

      object.setHandle(handle);
    }

    return object;
  }

  /**
   * Used by createCoreWMSLayerFromHandle, which sets the real handle right after construction.
   */
  private CoreWMSLayer() {
    super();
  }

  public CoreWMSLayer(CoreItem item) {
    super();

    // A null item is sent to native code as handle 0; the same mapping is used for null arguments
    // in the other constructors and setters.
    long handle = nativeCreateWithItem(item == null ? 0 : item.getHandle());
    setHandle(handle);
  }

  public CoreWMSLayer(CoreVector layerInfos) {
    super();

    long handle = nativeCreateWithLayerInfos(layerInfos == null ? 0 : layerInfos.getHandle());
    setHandle(handle);
  }

  public CoreWMSLayer(String url, CoreVector layerNames) {
    super();

    long handle = nativeCreateWithURLAndLayerNames(url, layerNames == null ? 0 : layerNames.getHandle());
    setHandle(handle);
  }

  /**
   * Returns null when native code returns no bytes, and otherwise decodes them as UTF-8. UTF-8
   * must be supported by every Java platform, so the catch branch, which wraps the error in
   * ArcGISRuntimeException, is not expected to run.
   */
  public String getURL() {
    String value = null;
    byte[] bytes = nativeGetURL(getHandle());
    if (bytes != null) {
      try {
        value = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return value;
  }

  /**
   * Wraps whatever handle native code returns in a new CoreDictionary object through its factory,
   * so two calls give two distinct wrapper objects.
   */
  public CoreDictionary getCustomParameters() {
    long retValueHandle = nativeGetCustomParameters(getHandle());
    return CoreDictionary.createCoreDictionaryFromHandle(retValueHandle);
  }

  public void setCustomParameters(CoreDictionary customParameters) {
    nativeSetCustomParameters(getHandle(), customParameters == null ? 0 : customParameters.getHandle());
  }

  @Override
  public CoreTimeExtent getFullTimeExtent() {
    long retValueHandle = nativeGetFullTimeExtent(getHandle());
    return CoreTimeExtent.createCoreTimeExtentFromHandle(retValueHandle);
  }

  @Override
  public boolean getIsTimeFilteringEnabled() {
    return nativeGetIsTimeFilteringEnabled(getHandle());
  }

  @Override
  public void setIsTimeFilteringEnabled(boolean value) {
    nativeSetIsTimeFilteringEnabled(getHandle(), value);
  }

  public CoreVector getLayerInfos() {
    long retValueHandle = nativeGetLayerInfos(getHandle());
    return CoreVector.createCoreVectorFromHandle(retValueHandle);
  }

  public CoreVector getLayerNames() {
    long retValueHandle = nativeGetLayerNames(getHandle());
    return CoreVector.createCoreVectorFromHandle(retValueHandle);
  }

  /**
   * The native int code is mapped back to the enum by fromValue.
   */
  public CoreMapServiceImageFormat getPreferredImageFormat() {
    return CoreMapServiceImageFormat.fromValue(nativeGetPreferredImageFormat(getHandle()));
  }

  /**
   * imageFormat must be non-null, because getValue() is called on it before the native call.
   */
  public void setPreferredImageFormat(CoreMapServiceImageFormat imageFormat) {
    nativeSetPreferredImageFormat(getHandle(), imageFormat.getValue());
  }

  @Override
  public long getRefreshInterval() {
    return nativeGetRefreshInterval(getHandle());
  }

  @Override
  public void setRefreshInterval(long refreshInterval) {
    nativeSetRefreshInterval(getHandle(), refreshInterval);
  }

  /**
   * The sublayers come back as an observable array wrapper built from the returned handle.
   */
  public CoreArrayObservable getSublayers() {
    long retValueHandle = nativeGetSublayers(getHandle());
    return CoreArrayObservable.createCoreArrayObservableFromHandle(retValueHandle);
  }

  @Override
  public boolean getSupportsTimeFiltering() {
    return nativeGetSupportsTimeFiltering(getHandle());
  }

  @Override
  public CoreTimeValue getTimeInterval() {
    long retValueHandle = nativeGetTimeInterval(getHandle());
    return CoreTimeValue.createCoreTimeValueFromHandle(retValueHandle);
  }

  @Override
  public CoreTimeValue getTimeOffset() {
    long retValueHandle = nativeGetTimeOffset(getHandle());
    return CoreTimeValue.createCoreTimeValueFromHandle(retValueHandle);
  }

  @Override
  public void setTimeOffset(CoreTimeValue timeOffset) {
    nativeSetTimeOffset(getHandle(), timeOffset == null ? 0 : timeOffset.getHandle());
  }

  public CoreWMSVersion getVersion() {
    return CoreWMSVersion.fromValue(nativeGetVersion(getHandle()));
  }

  /**
   * Native registration handle for the full-time-extent callback; 0 means nothing is registered,
   * and disposeFullTimeExtentChangedCallback checks for that value.
   */
  private long mFullTimeExtentChangedCallbackHandle = 0;

  /**
   * Held weakly so that this layer does not keep the listener reachable; once the listener is
   * collected, events are silently dropped.
   */
  private WeakReference<CoreFullTimeExtentChangedCallbackListener> mFullTimeExtentChangedCallbackListener;

  /**
   * Forwards the event only when a listener was set and its weak reference has not been cleared;
   * otherwise it does nothing.
   */
  protected void onFullTimeExtentChanged() {
    CoreFullTimeExtentChangedCallbackListener listener;

    listener = mFullTimeExtentChangedCallbackListener != null ? mFullTimeExtentChangedCallbackListener.get() :
        null;
    if (listener != null) {
      listener.fullTimeExtentChanged();
    }
  }

  @Override
  public void setFullTimeExtentChangedCallback(CoreFullTimeExtentChangedCallbackListener listener) {
    // Drops any earlier registration first, so at most one native callback exists at a time;
    // passing null therefore just unregisters.
    disposeFullTimeExtentChangedCallback();

    if (listener != null) {
      mFullTimeExtentChangedCallbackListener = new WeakReference<CoreFullTimeExtentChangedCallbackListener>(listener);
      // This layer itself is passed as the callback object, together with the raw mHandle.
      mFullTimeExtentChangedCallbackHandle = nativeSetFullTimeExtentChangedCallback(mHandle, this);
    }
  }

  /**
   * Errors from the teardown are printed rather than rethrown, and the finally block makes
   * super.finalize run in every case.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - " + "exception thrown in finalizer of CoreWMSLayer.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  @Override
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
   * Callbacks are torn down before super.dispose because that teardown still passes mHandle to
   * native code. The finally block makes the superclass dispose run even if the teardown throws.
   */
  @Override
  public void dispose() {
    try {
      disposeInner();
    } finally {
      super.dispose();
    }
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      disposeCallbacks();
    }
  }

  private void disposeCallbacks() {
    disposeFullTimeExtentChangedCallback();
  }

  /**
   * Skipped when the handle is 0, so repeated calls are harmless. Afterwards the handle and the
   * listener reference are both cleared, which makes a later setFullTimeExtentChangedCallback
   * start from a clean state.
   */
  private void disposeFullTimeExtentChangedCallback() {
    if (mFullTimeExtentChangedCallbackHandle != 0) {
      nativeDestroyWMSLayerFullTimeExtentChangedCallback(
          mHandle, mFullTimeExtentChangedCallbackHandle);
      mFullTimeExtentChangedCallbackHandle = 0;
      mFullTimeExtentChangedCallbackListener = null;
    }
  }

  private static native long nativeCreateWithItem(long item);

  private static native long nativeCreateWithLayerInfos(long layerInfos);

  private static native long nativeCreateWithURLAndLayerNames(String url, long layerNames);

  private static native byte[] nativeGetURL(long instance);

  private static native long nativeGetCustomParameters(long instance);

  private static native long nativeGetFullTimeExtent(long instance);

  private static native boolean nativeGetIsTimeFilteringEnabled(long instance);

  private static native long nativeGetLayerInfos(long instance);

  private static native long nativeGetLayerNames(long instance);

  private static native int nativeGetPreferredImageFormat(long instance);

  private static native long nativeGetRefreshInterval(long instance);

  private static native long nativeGetSublayers(long instance);

  private static native boolean nativeGetSupportsTimeFiltering(long instance);

  private static native long nativeGetTimeInterval(long instance);

  private static native long nativeGetTimeOffset(long instance);

  private static native int nativeGetVersion(long instance);

  private static native void nativeSetCustomParameters(long instance, long customParameters);

  private static native long nativeSetFullTimeExtentChangedCallback(long instance, Object callback);

  private static native void nativeDestroyWMSLayerFullTimeExtentChangedCallback(
      long instance, long callbackHandle);

  private static native void nativeSetIsTimeFilteringEnabled(long instance, boolean value);

  private static native void nativeSetPreferredImageFormat(long instance, int imageFormat);

  private static native void nativeSetRefreshInterval(long instance, long refreshInterval);

  private static native void nativeSetTimeOffset(long instance, long timeOffset);

}
