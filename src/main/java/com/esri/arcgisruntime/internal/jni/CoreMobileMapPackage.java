/*
 * Wraps a native mobile map package, addressed through a long handle, so Java callers can load it,
 * read its path, version, expiration, item, maps and locator task, and unpack a package file to an
 * output path. Each instance method passes the current handle to a static native method and wraps
 * the returned handle or bytes in a Java object. Three kinds of native notifications are
 * registered by the set...Callback methods, which hold each listener only through a weak reference
 * and keep the registration handle so it can be released later. dispose or finalization releases
 * every registration first, then destroys the native object and zeroes the handle, at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreMobileMapPackage implements CoreLoadable {

  static {
    // Runs when the class is initialized, so the runtime environment is set up before any native
    // method below can be called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Native object address; 0 means no object, both before a handle is set and after disposal.
   */
  protected long mHandle;

  /**
   * Set to true by the first dispose or finalize, so native teardown runs once even if both happen
   * or they race on different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Registration handle from nativeSetDoneLoadingCallback, 0 while no listener is registered; the
   * two handle fields below follow the same rule.
   */
  private long mDoneLoadingCallbackHandle;

  /**
   * Weak, so registering a listener does not keep it alive; the caller must hold its own strong
   * reference, or notifications are dropped once the listener is collected.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

  private long mLoadStatusChangedCallbackHandle;

  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  private long mRequestRequiredCallbackHandle;

  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

  /**
   * Adopts an existing native handle instead of creating a new object; a handle of 0 yields null
   * rather than an empty wrapper. The wrapper takes over the given handle, which dispose or
   * finalization later destroys.
   */
  public static CoreMobileMapPackage createCoreMobileMapPackageFromHandle(long handle) {
    CoreMobileMapPackage cppObject = null;
    if (handle != 0) {
      cppObject = new CoreMobileMapPackage();
      if (cppObject.mHandle != 0) {
        nativeDestroy(cppObject.mHandle);
      }
      cppObject.setHandle(handle);
    }
    return cppObject;
  }

  protected CoreMobileMapPackage() {

  }

  public CoreMobileMapPackage(String path) {
    // The handle returned for the new native package becomes owned by this wrapper and is
    // destroyed in disposeInner.
    setHandle(nativeCreateWithPath(path));
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Like the other getters, asks native code for a fresh handle on every call and wraps it in a
   * new Java object, so repeated calls do not return the same instance.
   */
  public CoreExpiration getExpiration() {
    return CoreExpiration.createCoreExpirationFromHandle(nativeGetExpiration(getHandle()));
  }

  public CoreItem getItem() {
    return CoreItem.createFromHandle(nativeGetItem(getHandle()));
  }

  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  public CoreLocatorTask getLocatorTask() {
    return CoreLocatorTask.createCoreLocatorTaskFromHandle(nativeGetLocatorTask(getHandle()));
  }

  public CoreArray getMaps() {
    return CoreArray.createFromHandle(nativeGetMaps(getHandle()));
  }

  /**
   * Native code returns the path as UTF-8 bytes; a null array gives a null result, and an encoding
   * failure is rethrown as an ArcGISRuntimeException carrying the user-defined failure code.
   */
  public String getPath() {
    String result = null;
    byte[] bytes;
    if ((bytes = nativeGetPath(getHandle())) != null) {
      try {
        result = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return result;
  }

  /**
   * Decoded the same way as getPath: null bytes give null, otherwise the UTF-8 text.
   */
  public String getVersion() {
    String result = null;
    byte[] bytes;
    if ((bytes = nativeGetVersion(getHandle())) != null) {
      try {
        result = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return result;
  }

  /**
   * These lifecycle calls only forward the handle to native code and keep no Java-side state.
   */
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  public void close() {
    nativeClose(getHandle());
  }

  public void load() {
    nativeLoad(getHandle());
  }

  /**
   * Handler for the done-loading notification. The error handle is wrapped first; when no listener
   * is set or it has been collected, the wrapper is disposed here so its native error is released,
   * and when it is delivered, disposal is left to the listener.
   */
  protected void onDoneLoading(long error) {
    CoreError coreError = CoreError.createCoreErrorFromHandle(error);
    CoreDoneLoadingCallbackListener listener = null;
    if (mDoneLoadingCallbackListener != null) {
      listener = mDoneLoadingCallbackListener.get();
    }
    if (listener != null) {
      listener.doneLoading(coreError);
    } else {
      if (coreError != null) {
        coreError.dispose();
      }
    }
  }

  /**
   * The status arrives as an int and is mapped through CoreLoadStatus.fromValue; with no live
   * listener it is simply dropped, since it holds no native resource.
   */
  protected void onLoadStatusChanged(int status) {
    CoreLoadStatusChangedCallbackListener listener = null;
    if (mLoadStatusChangedCallbackListener != null) {
      listener = mLoadStatusChangedCallbackListener.get();
    }
    if (listener != null) {
      listener.loadStatusChanged(CoreLoadStatus.fromValue(status));
    }
  }

  /**
   * Same ownership rule as onDoneLoading: the request wrapper goes to the listener, or is disposed
   * when none is live.
   */
  protected void onRequestRequired(long request) {
    CoreRequest coreRequest = CoreRequest.createFromHandle(request);
    CoreRequestRequiredCallbackListener listener = null;
    if (mRequestRequiredCallbackListener != null) {
      listener = mRequestRequiredCallbackListener.get();
    }
    if (listener != null) {
      listener.requestRequired(coreRequest);
    } else {
      if (coreRequest != null) {
        coreRequest.dispose();
      }
    }
  }

  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  /**
   * Releases any earlier registration first, so at most one native done-loading registration
   * exists; a null listener only unregisters. The registration passes this object, not the
   * listener, as owner and uses mHandle, so it needs a live handle.
   */
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
    disposeDoneLoadingCallback();
    if (listener != null) {
      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  /**
   * Same replace-then-register sequence as setDoneLoadingCallback, for load status changes.
   */
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
    disposeLoadStatusChangedCallback();
    if (listener != null) {
      mLoadStatusChangedCallbackListener =
        new WeakReference<CoreLoadStatusChangedCallbackListener>(listener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * Same replace-then-register sequence, for request-required notifications.
   */
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
    disposeRequestRequiredCallback();
    if (listener != null) {
      mRequestRequiredCallbackListener =
        new WeakReference<CoreRequestRequiredCallbackListener>(listener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }

  /**
   * Static, so no package instance is needed; both paths go to native code and the returned handle
   * is wrapped as a CoreTask.
   */
  public static CoreTask unpackAsync(String packagePath, String outputPath) {
    return CoreTask.createCoreTaskFromHandle(nativeUnpackAsync(packagePath, outputPath));
  }

  /**
   * Fallback for wrappers that were never disposed; exceptions are logged rather than rethrown,
   * and super.finalize runs in every case.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreMobileMapPackage.\n"
          + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    this.mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * Order matters: callback registrations are destroyed while mHandle is still set, then the
   * native object, and the handle is zeroed last. Example: dispose() followed later by finalize
   * finds mDisposed already true and does nothing.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      disposeCallbacks();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  private void disposeCallbacks() {
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }

  /**
   * Does nothing when no registration exists; otherwise frees it and clears both the handle and
   * the listener, so a later setter or dispose sees none.
   */
  private void disposeDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyMobileMapPackageDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyMobileMapPackageLoadStatusChangedCallback(mHandle,
        mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void disposeRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyMobileMapPackageRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  private static native void nativeCancelLoad(long handle);

  private static native void nativeClose(long handle);

  private static native long nativeCreateWithPath(String path);

  protected static native void nativeDestroy(long handle);

  private static native long nativeGetExpiration(long handle);

  private static native long nativeGetItem(long handle);

  private static native long nativeGetLoadError(long handle);

  private static native int nativeGetLoadStatus(long handle);

  private static native long nativeGetLocatorTask(long handle);

  private static native long nativeGetMaps(long handle);

  private static native byte[] nativeGetPath(long handle);

  private static native byte[] nativeGetVersion(long handle);

  private static native void nativeLoad(long handle);

  private static native void nativeRetryLoad(long handle);

  /**
   * Returns a registration handle, kept in the matching field and later passed with the package
   * handle to the matching destroy method.
   */
  private static native long nativeSetDoneLoadingCallback(long handle, Object callbackOwner);

  private static native void nativeDestroyMobileMapPackageDoneLoadingCallback(long handle,
      long nativeHandle);

  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackOwner);

  private static native void nativeDestroyMobileMapPackageLoadStatusChangedCallback(long handle,
      long nativeHandle);

  private static native long nativeSetRequestRequiredCallback(long handle, Object callbackOwner);

  private static native void nativeDestroyMobileMapPackageRequestRequiredCallback(long handle,
      long nativeHandle);

  private static native long nativeUnpackAsync(String packagePath, String outputPath);
}
