/*
 * Wraps a native raster object behind a long handle and exposes its loading lifecycle, path,
 * function and type through static native calls. Instances come from the path or function
 * constructors, which create a new native raster, or from createFromHandle, which adopts an
 * existing handle and picks the subclass wrapper that matches the native type. Three optional
 * listeners, for load completion, load status changes and required requests, are registered with
 * the native side and reached through the protected on* methods. dispose and finalize share one
 * guarded teardown that unregisters callbacks before destroying the native raster and zeroing the
 * handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRaster implements CoreLoadable
{
  /**
   * Native raster handle; zero means there is no native object, either because none was set yet or
   * because it was already destroyed.
   */
  protected long mHandle;
  
  /**
   * Set by the first teardown, so the native destroy runs at most once even if dispose and
   * finalize both run or race.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Listeners are held weakly, so registering one does not keep it reachable, and callbacks for a
   * collected listener are ignored. Each listener has a matching callback handle that is nonzero
   * only while a native registration exists.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  private long mDoneLoadingCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
  private long mRequestRequiredCallbackHandle;
  
  static {
    // Runs when the class is initialized, before any of its native methods can be called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for a zero handle; otherwise asks the native object for its type and delegates to
   * the matching factory, so a handle of type IMAGESERVICERASTER yields a CoreImageServiceRaster.
   * Any other type value throws UnsupportedOperationException.
   */
  public static CoreRaster createFromHandle(long handle) {
    CoreRaster result = null;
    if (handle != 0) {
      CoreRasterType type = CoreRasterType.fromValue(nativeGetObjectType(handle));
      switch(type)
      {
        case RASTER:
          result = createCoreRasterFromHandle(handle);
          break;
        case MOSAICDATASETRASTER:
          result = CoreMosaicDatasetRaster.createCoreMosaicDatasetRasterFromHandle(handle);
          break;
        case IMAGESERVICERASTER:
          result = CoreImageServiceRaster.createCoreImageServiceRasterFromHandle(handle);
          break;
        case GEOPACKAGERASTER:
          result = CoreGeoPackageRaster.createCoreGeoPackageRasterFromHandle(handle);
          break;
        default:
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
      }
    }
    return result;
  }

  
  /**
   * Adopts the handle as a plain CoreRaster without checking its native type; a zero handle gives
   * null.
   */
  public static CoreRaster createCoreRasterFromHandle(long handle) {
    CoreRaster result = null;
    if (handle != 0) {
      result = new CoreRaster();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }
  
  /**
   * Leaves the handle at zero for factories and subclasses to set.
   */
  protected CoreRaster() {
  }
  
  /**
   * A null function is passed to native code as a zero handle.
   */
  public CoreRaster(CoreRasterFunction function) {
    setHandle(nativeCreateWithFunction(((function == null) ? 0 : function.getHandle())));
  }
  
  public CoreRaster(String path) {
    setHandle(nativeCreateWithPath(path));
  }
  
  public long getHandle() {
    return this.mHandle;
  }
  
  public CoreRasterFunction getFunction() {
    return CoreRasterFunction.createCoreRasterFunctionFromHandle(nativeGetFunction(getHandle()));
  }
  
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }
  
  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }
  
  public CoreRasterType getObjectType() {
    return CoreRasterType.fromValue(nativeGetObjectType(getHandle()));
  }
  
  /**
   * The native path arrives as UTF-8 bytes, and null bytes give a null result. A decoding failure
   * is rethrown as ArcGISRuntimeException with the user-defined failure code.
   */
  public String getPath() {
    String result = null;
    byte[] resultBytes;
    if ((resultBytes = nativeGetPath(getHandle())) != null) {
      try {
        result = new String(resultBytes, "UTF-8");
      } catch (UnsupportedEncodingException exception) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), 
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, exception);
      }
    }
    return result;
  }
  
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }
  
  /**
   * Returns the answer to a request raised through onRequestRequired to the native raster,
   * together with the caller's tag.
   */
  public void handleResponse(long requestHandle, byte[] responseBytes, Object userTag) {
    nativeHandleResponse(getHandle(), requestHandle, responseBytes, userTag);
  }
  
  public void load() {
    nativeLoad(getHandle());
  }

  // called from native callback
  protected void onDoneLoading(long loadError) {
    // The error is wrapped first. A live listener receives the wrapper undisposed, but when no
    // listener is reachable the wrapper is disposed here so its native object is released.
    CoreError errorWrapper = CoreError.createCoreErrorFromHandle(loadError);
    CoreDoneLoadingCallbackListener listener = null;
    if (this.mDoneLoadingCallbackListener != null && (listener = this.mDoneLoadingCallbackListener.get()) != null) {
      listener.doneLoading(errorWrapper);
    } else if (errorWrapper != null) {
      errorWrapper.dispose();
    }
  }
  
  /**
   * The new status is delivered only while a listener is registered and still reachable; otherwise
   * the change is dropped.
   */
  protected void onLoadStatusChanged(int newLoadStatusHandle) {
    CoreLoadStatusChangedCallbackListener listener = null;
    if (this.mLoadStatusChangedCallbackListener != null && (listener = this.mLoadStatusChangedCallbackListener.get()) != null) {
      listener.loadStatusChanged(CoreLoadStatus.fromValue(newLoadStatusHandle));
    }
  }
  
  protected void onRequestRequired(long requestHandle) {
    // Uses the same hand-off as onDoneLoading: the request wrapper goes to a live listener, or it
    // is disposed when none is reachable.
    CoreRequest requestWrapper = CoreRequest.createFromHandle(requestHandle);
    CoreRequestRequiredCallbackListener listener = null;
    if (this.mRequestRequiredCallbackListener != null && (listener = this.mRequestRequiredCallbackListener.get()) != null) {
      listener.requestRequired(requestWrapper);
    } else if (requestWrapper != null) {
      requestWrapper.dispose();
    }
  }
  
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }
  
  /**
   * Any earlier registration is removed first, so at most one done-loading callback exists, and a
   * null listener only clears it. The native call receives this wrapper and returns the handle
   * needed later to unregister.
   */
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
    disposeDoneLoadingCallback();
    if (listener != null) {
      this.mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
      this.mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(this.mHandle, this);
    }
  }
  
  /**
   * Follows the same replace-then-register steps as setDoneLoadingCallback, here for load status
   * changes.
   */
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
    disposeLoadStatusChangedCallback();
    if (listener != null) {
      this.mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(listener);
      this.mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(this.mHandle, this);
    }
  }
  
  /**
   * Follows the same replace-then-register steps, here for requests the native raster needs
   * answered through handleResponse.
   */
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
    disposeRequestRequiredCallback();
    if (listener != null) {
      this.mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(listener);
      this.mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(this.mHandle, this);
    }
  }
  
  @Override
  protected void finalize() throws Throwable {
    try
    {
      // Exceptions from teardown are printed instead of propagated, and super.finalize still runs.
      disposeInner();
    }
    catch (Exception unhandled) {
      System.err.println("Error - exception thrown in finalizer of CoreRaster.\n" + unhandled.getMessage());
      unhandled.printStackTrace();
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
   * Callbacks are unregistered first because each removal passes mHandle, which the later steps
   * destroy and set to zero.
   */
  private void disposeInner() {
    if (this.mDisposed.compareAndSet(false, true))
    {
      disposeCallbacks();
      if (getHandle() != 0L)
        nativeDestroy(getHandle());
      setHandle(0L);
    }
  }
  
  private void disposeCallbacks() {
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }
  
  private void disposeDoneLoadingCallback() {
    // A zero callback handle means nothing is registered, so the native call is skipped. Clearing
    // both fields afterwards makes a repeat call do nothing.
    if (this.mDoneLoadingCallbackHandle != 0L) {
      nativeDestroyRasterDoneLoadingCallback(this.mHandle, this.mDoneLoadingCallbackHandle);
      this.mDoneLoadingCallbackHandle = 0L;
      this.mDoneLoadingCallbackListener = null;
    }
  }
  
  private void disposeLoadStatusChangedCallback() {
    if (this.mLoadStatusChangedCallbackHandle != 0L) {
      nativeDestroyRasterLoadStatusChangedCallback(this.mHandle, this.mLoadStatusChangedCallbackHandle);
      this.mLoadStatusChangedCallbackHandle = 0L;
      this.mLoadStatusChangedCallbackListener = null;
    }
  }
  
  private void disposeRequestRequiredCallback() {
    if (this.mRequestRequiredCallbackHandle != 0L) {
      nativeDestroyRasterRequestRequiredCallback(this.mHandle, this.mRequestRequiredCallbackHandle);
      this.mRequestRequiredCallbackHandle = 0L;
      this.mRequestRequiredCallbackListener = null;
    }
  }
  
  private static native void nativeDestroyRasterDoneLoadingCallback(long handle, long callbackHandle);
  
  private static native void nativeDestroyRasterLoadStatusChangedCallback(long handle, long callbackHandle);
  
  private static native void nativeDestroyRasterRequestRequiredCallback(long handle, long callbackHandle);
  
  private static native long nativeCreateWithFunction(long functionHandle);
  
  private static native long nativeCreateWithPath(String path);
  
  private static native void nativeCancelLoad(long handle);
  
  protected static native void nativeDestroy(long handle);
  
  private static native long nativeGetFunction(long handle);
  
  private static native long nativeGetLoadError(long handle);
  
  private static native int nativeGetLoadStatus(long handle);
  
  private static native int nativeGetObjectType(long handle);
  
  private static native byte[] nativeGetPath(long handle);
  
  private static native void nativeHandleResponse(long handle, long requestHandle, byte[] responseBytes, Object userTag);
  
  private static native void nativeLoad(long handle);
  
  private static native void nativeRetryLoad(long handle);
  
  private static native long nativeSetDoneLoadingCallback(long handle, Object listener);
  
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);
  
  private static native long nativeSetRequestRequiredCallback(long handle, Object listener);
}
