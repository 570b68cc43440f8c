/*
 * Wraps a native Wi-Fi reading and exposes its BSSID as a long and its RSSI as an int, each read
 * from native code on every call. An instance is made either by adopting a native handle or by
 * building one from a result value and an index. Disposal runs once through an atomic flag and
 * leaves the handle at 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWifiReading
{

  static 
  {
      ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * A handle of 0 returns null; any other handle is adopted and owned by the new wrapper.
   */
  public static CoreWifiReading createCoreWifiReadingFromHandle(long handle) 
  {
    CoreWifiReading cPtr = null; 
    if (handle != 0) 
    {
      cPtr = new CoreWifiReading();
      if (cPtr.mHandle != 0) {
        cPtr.nativeDestroy(cPtr.mHandle);
      }
      cPtr.setHandle(handle); 
    } 
    return cPtr; 
  }

  protected CoreWifiReading()
  {
    mDisposed = new AtomicBoolean(false);
  }

  public CoreWifiReading(long result, int index)
  {
    // Calling this() first initializes the disposal flag before the handle is set. The result and
    // index are passed unchanged to native code.
    this();
    this.setHandle(nativeCreateWithParameters(result, index));
  }


  public long getHandle() {
      return mHandle;
  }

  public long getBSSID()
  {
      return nativeGetBSSID(getHandle());
  }

  public int getRSSI()
  {
      return nativeGetRSSI(getHandle());
  }

  /**
   * Fallback cleanup if dispose was never called. Exceptions are printed, and super.finalize still
   * runs.
   */
  protected void finalize() throws Throwable
  {
	  try
	  {
	    disposeInner();
	  }
	  catch (Exception e)
	  {
	    System.err.println("Error - exception thrown in finalizer of CoreWifiReading.\n" + e.getMessage());
	    e.printStackTrace();
	  }
	  finally
	  {
	    super.finalize();
	  }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }
  
  protected static native void nativeDestroy(long handle);
  private static native long nativeCreateWithParameters(long result, int index);
  private static native long nativeGetBSSID(long self);
  private static native int nativeGetRSSI(long self);

  //native pointer
  protected long mHandle;
  //disposal flag
  private final AtomicBoolean mDisposed;

  public void dispose()
  {
      disposeInner();
  }
  
  private void disposeInner()
  {
    // Only the first of dispose or finalize destroys the handle, so the native object is freed at
    // most once.
    if (mDisposed.compareAndSet(false, true))
    {
        if (getHandle() != 0) {
            nativeDestroy(getHandle());
        }
        setHandle(0);
    }
  }

}
