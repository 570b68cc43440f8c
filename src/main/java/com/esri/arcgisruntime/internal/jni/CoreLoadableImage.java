/*
 * Owns a native loadable-image handle created from an image or a URI, and exposes load control,
 * the loaded image and URI, and three native callbacks. Each setXCallback drops the previous
 * registration, keeps the listener weakly and stores the native callback handle. The protected onX
 * methods resolve the listener and forward decoded values. dispose and finalize both go through
 * disposeInner, which only once tears down the callbacks, destroys the native object and zeroes
 * mHandle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLoadableImage implements CoreLoadable {

  static {
    // Runs when the class initializes, so runtime environment setup precedes any native call made
    // by this class.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for handle 0; otherwise it discards any handle produced by construction before
   * adopting the given one.
   */
  public static CoreLoadableImage createCoreLoadableImageFromHandle(long handle) {
    CoreLoadableImage result = null;
    if (handle != 0) {
      result = new CoreLoadableImage();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private long mDoneLoadingCallbackHandle;

  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

  private long mLoadStatusChangedCallbackHandle;

  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  /**
   * Zero means there is no native object, either not yet created or already destroyed by
   * disposeInner.
   */
  protected long mHandle;

  private long mRequestRequiredCallbackHandle;

  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

  protected CoreLoadableImage() {
  }

  public CoreLoadableImage(CoreImage image) {
    setHandle(nativeCreateWithImage((image != null) ? image.getHandle() : 0));
  }

  public CoreLoadableImage(String uri) {
    setHandle(nativeCreateWithURI(uri));
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Decodes the native byte array as UTF-8, and a null array yields a null URI. Java platforms
   * must support UTF-8, and the catch wraps the checked exception in a runtime one.
   */
  public String getURI() {
    String result = null;
    byte[] uriAsByteArray = nativeGetURI(getHandle());
    if (uriAsByteArray != null) {
      try {
        result = new String(uriAsByteArray, "UTF-8");
      } catch (UnsupportedEncodingException exception) {
        // This should never happen
        throw new ArcGISRuntimeException(
            CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ErrorDomain.ARCGIS_RUNTIME,
            null,
            null,
            exception
        );
      }
    }
    return result;
  }

  public CoreImage getImage() {
    return CoreImage.createCoreImageFromHandle(nativeGetImage(getHandle()));
  }

  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  public void load() {
    nativeLoad(getHandle());
  }

  /**
   * Wraps the error handle, which may produce null when there is no error. The error goes to the
   * listener if it is still reachable; otherwise it is disposed here so the native error is
   * released.
   */
  protected void onDoneLoading(long errorHandle) {
    CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
    CoreDoneLoadingCallbackListener listener =
        (mDoneLoadingCallbackListener != null) ? mDoneLoadingCallbackListener.get() : null;
    if (listener != null) {
      listener.doneLoading(error);
    } else {
      if (error != null) {
        error.dispose();
      }
    }
  }

  protected void onLoadStatusChanged(int newLoadStatus) {
    CoreLoadStatusChangedCallbackListener listener =
        (mLoadStatusChangedCallbackListener != null) ? mLoadStatusChangedCallbackListener.get() :
            null;
    if (listener != null) {
      listener.loadStatusChanged(CoreLoadStatus.fromValue(newLoadStatus));
    }
  }

  /**
   * Same ownership rule as onDoneLoading: the request is handed to a live listener, or disposed
   * when no listener receives it.
   */
  protected void onRequestRequired(long requestHandle) {
    CoreRequest request = CoreRequest.createFromHandle(requestHandle);
    CoreRequestRequiredCallbackListener listener =
        (mRequestRequiredCallbackListener != null) ? mRequestRequiredCallbackListener.get() : null;
    if (listener != null) {
      listener.requestRequired(request);
    } else {
      if (request != null) {
        request.dispose();
      }
    }
  }

  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  /**
   * Unregisters the previous callback before registering, so a null value just clears it. The
   * native registration receives this object, not the listener, which is reached only through the
   * weak reference.
   */
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener value) {
    disposeDoneLoadingCallback();

    if (value != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(value);
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener value) {
    disposeLoadStatusChangedCallback();

    if (value != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(value);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener value) {
    disposeRequestRequiredCallback();

    if (value != null) {
      mRequestRequiredCallbackListener = new WeakReference<>(value);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }

  /**
   * Logs any exception rather than propagating it, and always continues to super.finalize.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      this.disposeInner();
    } catch (Exception ex) {
      System.err.println(
          "Error - exception thrown in finalizer of " + CoreLoadableImage.class.getSimpleName() +
              ".\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long value) {
    mHandle = value;
  }

  /**
   * Calls after the first do nothing, because of the mDisposed flag.
   */
  public void dispose() {
    this.disposeInner();
  }

  /**
   * Callbacks are released before nativeDestroy because their teardown calls pass mHandle.
   * Afterwards the handle is zeroed so getHandle reports 0.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      this.disposeCallbacks();
      if (this.getHandle() != 0) {
        nativeDestroy(this.getHandle());
      }
      this.setHandle(0);
    }
  }

  private void disposeCallbacks() {
    this.disposeDoneLoadingCallback();
    this.disposeLoadStatusChangedCallback();
    this.disposeRequestRequiredCallback();
  }

  /**
   * Acts only when a registration exists, and clearing both fields makes a second call a no-op.
   */
  private void disposeDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyLoadableImageDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyLoadableImageLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle
      );
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void disposeRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyLoadableImageRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  private static native void nativeCancelLoad(long handle);
  private static native long nativeCreateWithImage(long imageHandle);
  private static native long nativeCreateWithURI(String uri);
  protected static native void nativeDestroy(long handle);
  private static native long nativeGetImage(long handle);
  private static native long nativeGetLoadError(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native byte[] nativeGetURI(long handle);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callback);
  private static native void nativeDestroyLoadableImageDoneLoadingCallback(long loadableImageHandle,
      long callbackHandle
  );
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);
  private static native void nativeDestroyLoadableImageLoadStatusChangedCallback(long
      loadableImageHandle, long callbackHandle);
  private static native long nativeSetRequestRequiredCallback(long handle, Object callback);
  private static native void nativeDestroyLoadableImageRequestRequiredCallback(long
      loadableImageHandle, long callbackHandle
  );
}
