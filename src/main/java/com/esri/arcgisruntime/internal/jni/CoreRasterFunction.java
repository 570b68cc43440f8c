/*
 * Wraps a native raster function that is created from a file path, parsed from JSON, or adopted
 * from an existing handle, and exposes its arguments as a separate wrapper. dispose and the
 * finalizer share one teardown, which destroys the native object at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRasterFunction
{
  protected long mHandle;
  
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  
  /**
   * Returns null for a zero handle, so fromJSON yields null whenever the native parse returns
   * zero.
   */
  public static CoreRasterFunction createCoreRasterFunctionFromHandle(long handle) {
    CoreRasterFunction result = null;
    if (handle != 0L) {
      result = new CoreRasterFunction();
      if (result.mHandle != 0L) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }
  
  protected CoreRasterFunction() {
  }
  
  public CoreRasterFunction(String path) {
    setHandle(nativeCreateWithPath(path));
  }
  
  public long getHandle() {
    return this.mHandle;
  }
  
  /**
   * Each call wraps the handle returned by native code in a new arguments wrapper, and that
   * wrapper has its own disposal.
   */
  public CoreRasterFunctionArguments getArguments() {
    return CoreRasterFunctionArguments.createCoreRasterFunctionArgumentsFromHandle(
      nativeGetArguments(getHandle()));
  }
  
  public static CoreRasterFunction fromJSON(String json) {
    return createCoreRasterFunctionFromHandle(nativeFromJSON(json));
  }
  
  @Override
  protected void finalize() throws Throwable {
    try
    {
      // Exceptions from teardown are logged to standard error instead of escaping the finalizer.
      disposeInner();
    }
    catch (Exception unhandled) {
      System.err.println("Error - exception thrown in finalizer of CoreRasterFunction.\n" + unhandled.getMessage());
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
  
  private void disposeInner() {
    // The atomic flag lets teardown run once; after it the handle is zero.
    if (this.mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }
      setHandle(0L);
    }
  }
  
  private static native long nativeCreateWithPath(String path);
  
  protected static native void nativeDestroy(long handle);
  
  private static native long nativeFromJSON(String json);
  
  private static native long nativeGetArguments(long handle);
}
