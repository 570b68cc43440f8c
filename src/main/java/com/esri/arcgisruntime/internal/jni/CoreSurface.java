/*
 * Wraps a native surface object and forwards property reads and writes, loading and elevation
 * queries through static native calls keyed by the held handle. Loading is driven by load,
 * retryLoad and cancelLoad, and events come back through onDoneLoading, onLoadStatusChanged and
 * onRequestRequired, each relayed to a listener registered by a matching setter. Each registration
 * stores a native callback handle alongside a weak reference to the listener. All three
 * registrations are torn down before the native surface itself is destroyed, and afterwards the
 * surface handle and the callback handles are 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSurface implements CoreLoadable {
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Native registration tokens for the three callbacks; 0 means no callback is registered, which
   * the dispose helpers check.
   */
  private long mDoneLoadingCallbackHandle;
  private long mLoadStatusChangedCallbackHandle;
  private long mRequestRequiredCallbackHandle;
  /**
   * Listeners are held weakly, so the caller must keep its own strong reference, or the listener
   * may be collected and its events dropped.
   */
  private WeakReference <CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  private WeakReference <CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  private WeakReference <CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  public static CoreSurface createCoreSurfaceFromHandle(long handle) {
    if (handle == 0) {
      return null;
    }
    // The constructor has already allocated a native surface, so that surface is destroyed before
    // the given handle replaces it; handle 0 returns null instead.
    CoreSurface result = new CoreSurface();
    //only destroy the create handle
    if(result.mHandle != 0) {
      CoreSurface.nativeDestroy(result.mHandle);
    }

    result.setHandle(handle);
    return result;
  }

  /**
   * Allocates a new native surface, and this is the handle that dispose later frees.
   */
  public CoreSurface() {
    setHandle(nativeCreate());
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreBackgroundGrid getBackgroundGrid() {
    long result = nativeGetBackgroundGrid(getHandle());
    return CoreBackgroundGrid.createCoreBackgroundGridFromHandle(result);
  }

  public void setBackgroundGrid(CoreBackgroundGrid value) {
    // A null grid is sent as handle 0.
    long valueHandle = value != null ? value.getHandle() : 0;
    nativeSetBackgroundGrid(getHandle(), valueHandle);
  }

  public float getElevationExaggeration() {
    return nativeGetElevationExaggeration(getHandle());
  }

  public void setElevationExaggeration(float value) {
    nativeSetElevationExaggeration(getHandle(), value);
  }

  public CoreVector getElevationSources() {
    long result = nativeGetElevationSources(getHandle());
    return CoreVector.createCoreVectorFromHandle(result);
  }

  public void setElevationSources(CoreVector value) {
    long valueHandle = value != null ? value.getHandle() : 0;
    // A null vector is sent as handle 0.
    nativeSetElevationSources(getHandle(), valueHandle);
  }

  public boolean getIsEnabled() {
    return nativeGetIsEnabled(getHandle());
  }

  public void setIsEnabled(boolean value) {
    nativeSetIsEnabled(getHandle(), value);
  }

  @Override
  public CoreError getLoadError() {
    long result = nativeGetLoadError(getHandle());
    return CoreError.createCoreErrorFromHandle(result);
  }

  @Override
  public CoreLoadStatus getLoadStatus() {
    int result = nativeGetLoadStatus(getHandle());
    return CoreLoadStatus.fromValue(result);
  }

  public String getName() {
    // Name bytes are decoded as UTF-8, and a null array becomes a null name.
    byte[] result = nativeGetName(getHandle());
    String str = null;
    if (result != null) {
      try {
        str = new String(result, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }
    return str;
  }

  public void setName(String value) {
    nativeSetName(getHandle(), value);
  }

  public CoreNavigationConstraint getNavigationConstraint() {
    int result = nativeGetNavigationConstraint(getHandle());
    return CoreNavigationConstraint.fromValue(result);
  }

  public void setNavigationConstraint(CoreNavigationConstraint value) {
    // value must not be null, because its integer code is read before the native call.
    nativeSetNavigationConstraint(getHandle(), value.getValue());
  }

  public float getOpacity() {
    return nativeGetOpacity(getHandle());
  }

  public void setOpacity(float value) {
    nativeSetOpacity(getHandle(), value);
  }


  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  public CoreTask getElevationAsync(CorePoint location) {
    // A null location is passed as handle 0, and the returned CoreTask wraps whatever handle the
    // native call returns.
    long locationHandle = location != null ? location.getHandle() : 0;
    long result = nativeGetElevationAsync(getHandle(), locationHandle);
    return CoreTask.createCoreTaskFromHandle(result);
  }

  @Override
  public void load() {
    nativeLoad(getHandle());
  }

  /**
   * Receives the native error handle when loading finishes. A live listener takes the wrapped
   * error; if none is alive, the error is disposed here so its native object is released.
   */
  protected void onDoneLoading(long errorHandle) {
    CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
    CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (listener != null) {
      listener.doneLoading(error);
    } else {
      if (error != null) {
        error.dispose();
      }
    }
  }

  /**
   * Maps the raw status to CoreLoadStatus before forwarding it. With no live listener the event is
   * dropped, and there is nothing to free.
   */
  protected void onLoadStatusChanged(int loadStatus) {
    CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (listener != null) {
      listener.loadStatusChanged(CoreLoadStatus.fromValue(loadStatus));
    }
  }

  protected void onRequestRequired(long requestHandle) {
    // The request is wrapped before the listener check so that, when no listener is alive, it can
    // be disposed rather than leaked.
    CoreRequest request = CoreRequest.createFromHandle(requestHandle);
    CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
    if (listener != null) {
      listener.requestRequired(request);
    } else {
      if (request != null) {
        request.dispose();
      }
    }
  }

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
    // Any earlier registration is removed first, so at most one done-loading callback exists, and
    // passing null only unregisters.
    disposeDoneLoadingCallback();
    if (listener != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(listener);
      // Passes this object, not the listener, to the native side, so events arrive through
      // onDoneLoading and are relayed through the weak reference.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(getHandle(), this);
    }
  }

  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
    disposeLoadStatusChangedCallback();
    if (listener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
      // As with done loading, events arrive through onLoadStatusChanged.
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(getHandle(), this);
    }
  }

  @Override
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
    disposeRequestRequiredCallback();
    if (listener != null) {
      mRequestRequiredCallbackListener = new WeakReference<>(listener);
      // Events arrive through onRequestRequired.
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(getHandle(), this);
    }
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSurface.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks are unregistered while mHandle is still set, because each destroy call passes
      // mHandle, which is zeroed just after.
      disposeCallbacks();
      if (getHandle() != 0) {
        CoreSurface.nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  private void disposeCallbacks() {
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }

  private void disposeDoneLoadingCallback() {
    // Skipped when nothing is registered; clearing both the handle and the listener afterwards
    // makes repeat calls no-ops.
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroySurfaceDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    // Same teardown pattern as for the done-loading callback.
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroySurfaceLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void disposeRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroySurfaceRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  private static native void nativeCancelLoad(long coreGetHandle);
  private static native long nativeCreate();
  protected static native void nativeDestroy(long coreGetHandle);
  private static native long nativeGetBackgroundGrid(long coreGetHandle);
  private static native long nativeGetElevationAsync(long coreGetHandle, long location);
  private static native float nativeGetElevationExaggeration(long coreGetHandle);
  private static native long nativeGetElevationSources(long coreGetHandle);
  private static native boolean nativeGetIsEnabled(long coreGetHandle);
  private static native long nativeGetLoadError(long coreGetHandle);
  private static native int nativeGetLoadStatus(long coreGetHandle);
  private static native byte[] nativeGetName(long coreGetHandle);
  private static native int nativeGetNavigationConstraint(long coreGetHandle);
  private static native float nativeGetOpacity(long coreGetHandle);
  private static native void nativeLoad(long coreGetHandle);
  private static native void nativeRetryLoad(long coreGetHandle);
  private static native void nativeSetBackgroundGrid(long coreGetHandle, long value);
  private static native long nativeSetDoneLoadingCallback(long coreGetHandle, Object listener);
  private static native void nativeDestroySurfaceDoneLoadingCallback(long coreGetHandle, long callbackHandle);
  private static native void nativeSetElevationExaggeration(long coreGetHandle, float value);
  private static native void nativeSetElevationSources(long coreGetHandle, long value);
  private static native void nativeSetIsEnabled(long coreGetHandle, boolean value);
  private static native long nativeSetLoadStatusChangedCallback(long coreGetHandle, Object listener);
  private static native void nativeDestroySurfaceLoadStatusChangedCallback(long coreGetHandle, long callbackHandle);
  private static native void nativeSetName(long coreGetHandle, String value);
  private static native void nativeSetNavigationConstraint(long coreGetHandle, int value);
  private static native void nativeSetOpacity(long coreGetHandle, float value);
  private static native long nativeSetRequestRequiredCallback(long coreGetHandle, Object listener);
  private static native void nativeDestroySurfaceRequestRequiredCallback(long coreGetHandle, long callbackHandle);
}
