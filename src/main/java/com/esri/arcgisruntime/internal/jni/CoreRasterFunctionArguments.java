/*
 * Holds named inputs for a raster function: string arguments set by name and rasters bound by
 * name, with both name lists readable as native arrays. Instances come from the public
 * constructor, which creates an empty native set, or from an existing handle. In either case one
 * guarded teardown destroys the native object.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRasterFunctionArguments
{
  protected long mHandle;
  
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  
  /**
   * The public constructor allocates a native object, so that fresh handle is destroyed before the
   * given one replaces it; a zero handle returns null without allocating.
   */
  public static CoreRasterFunctionArguments createCoreRasterFunctionArgumentsFromHandle(long handle) {
    CoreRasterFunctionArguments result = null;
    if (handle != 0L) {
      result = new CoreRasterFunctionArguments();
      if (result.mHandle != 0L) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }
  
  public CoreRasterFunctionArguments() {
    setHandle(nativeCreate());
  }
  
  public long getHandle() {
    return this.mHandle;
  }
  
  
  /**
   * Names come back wrapped as a CoreArray from the native list.
   */
  public CoreArray getArgumentNames() {
    return CoreArray.createFromHandle(nativeGetArgumentNames(getHandle()));
  }
  
  public CoreArray getRasterNames() {
    return CoreArray.createFromHandle(nativeGetRasterNames(getHandle()));
  }
  
  public void setArgument(String name, String value) {
    nativeSetArgument(getHandle(), name, value);
  }
  
  /**
   * A null raster is sent to native code as a zero handle.
   */
  public void setRaster(String name, CoreRaster raster) {
    nativeSetRaster(getHandle(), name, ((raster == null) ? 0 : raster.getHandle()));
  }
  
  @Override
  protected void finalize() throws Throwable {
    try
    {
      disposeInner();
    }
    catch (Exception unhandled) {
      // Teardown failures are printed instead of propagated, and super.finalize still runs.
      System.err.println("Error - exception thrown in finalizer of CoreRasterFunctionArguments.\n" + unhandled.getMessage());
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
   * compareAndSet lets only the first call destroy the native object, so a second dispose or a
   * later finalize does nothing.
   */
  private void disposeInner() {
    if (this.mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }
      setHandle(0L);
    }
  }
  
  

  
  private static native long nativeCreate();
  
  protected static native void nativeDestroy(long handle);
  
  private static native long nativeGetArgumentNames(long handle);
  
  private static native long nativeGetRasterNames(long handle);
  
  private static native void nativeSetArgument(long handle, String name, String value);
  
  private static native void nativeSetRaster(long handle, String name, long rasterHandle);
}
