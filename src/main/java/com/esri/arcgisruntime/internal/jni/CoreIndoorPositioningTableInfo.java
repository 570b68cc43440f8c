/*
 * Wraps a native positioning table description that exposes a global id and a feature table, each
 * returned as a new Java wrapper around the handle from native code. It follows the same handle
 * lifecycle as the other wrappers: the factory adopts a nonzero handle, and dispose or
 * finalization destroys it once and sets it to zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreIndoorPositioningTableInfo
{
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;
  
  /**
   * A zero handle gives null; otherwise the new wrapper owns the handle.
   */
  public static CoreIndoorPositioningTableInfo createCoreIndoorPositioningTableInfoFromHandle(long handle)
  {
    CoreIndoorPositioningTableInfo info = null;
    if (handle != 0L)
    {
      info = new CoreIndoorPositioningTableInfo();
      if (info.mHandle != 0L) {
        nativeDestroy(info.mHandle);
      }
      info.setHandle(handle);
    }
    return info;
  }
  
  protected CoreIndoorPositioningTableInfo() {}
  
  public long getHandle()
  {
    return this.mHandle;
  }
  
  public CoreGUID getGlobalId()
  {
    return CoreGUID.createCoreGUIDFromHandle(nativeGetGlobalId(getHandle()));
  }
  
  public CoreFeatureTable getTable()
  {
    return CoreFeatureTable.createFromHandle(nativeGetTable(getHandle()));
  }
  
  @Override
  protected void finalize()
    throws Throwable
  {
    try
    {
      disposeInner();
    }
    catch (Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of CoreIndoorPositioningTableInfo.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
  
  protected void setHandle(long handle)
  {
    this.mHandle = handle;
  }
  
  public void dispose()
  {
    disposeInner();
  }
  
  private void disposeInner()
  {
    // The atomic flag lets only the first of dispose and finalize destroy the handle; later calls
    // do nothing.
    if (this.mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }
      setHandle(0L);
    }
  }
  
  protected static native void nativeDestroy(long handle);
  
  private static native long nativeGetGlobalId(long handle);
  
  private static native long nativeGetTable(long handle);
  
  /**
   * Sets up the runtime environment before any native method here is called.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
}
