/*
 * Wraps a native analysis overlay that holds a vector of analyses and a visibility flag. Its
 * public constructor creates a new native object. Like CoreAnalysis, it caches the instance id
 * lazily and destroys its handle at most once, from dispose() or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreAnalysisOverlay implements CoreInstanceId{
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  public static CoreAnalysisOverlay createCoreAnalysisOverlayFromHandle(long handle)
  {
    CoreAnalysisOverlay newCoreAnalysisOverlay = null;


    if (handle != 0L)
    {
      newCoreAnalysisOverlay = new CoreAnalysisOverlay();
      // new CoreAnalysisOverlay() runs nativeCreate, so mHandle is non-zero here. That freshly
      // created object is destroyed before the given handle is adopted; without this step it would
      // leak.
      if (newCoreAnalysisOverlay.mHandle != 0L) {
        nativeDestroy(newCoreAnalysisOverlay.mHandle);
      }
      newCoreAnalysisOverlay.setHandle(handle);
    }
    return newCoreAnalysisOverlay;
  }

  public CoreAnalysisOverlay() {
    setHandle(nativeCreate());
  }

  public long getHandle() {
    return this.mHandle;
  }

  public CoreVector getAnalyses()
  {
    return 


      CoreVector.createCoreVectorFromHandle(nativeGetAnalyses(getHandle()));
  }

  public void setAnalyses(CoreVector analyses)
  {
    // The analyses cross the boundary as a CoreVector handle, and a null vector is sent as 0.
    long handle = 0L;if (analyses != null) {
      handle = analyses.getHandle();
    }
    nativeSetAnalyses(getHandle(), handle);
  }

  public Long getInstanceId()
  {
    if (this.mInstanceId == null) {
      this.mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }

    return this.mInstanceId;
  }

  public boolean getIsVisible()
  {
    return nativeGetIsVisible(getHandle());
  }

  public void setIsVisible(boolean visible)
  {
    nativeSetIsVisible(getHandle(), visible);
  }


  protected void finalize()
    throws Throwable
  {
    try
    {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreAnalysisOverlay.\n" + e.getMessage());

      e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    this.mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }


  private void disposeInner()
  {
    // Prevents double destruction when both dispose() and the finalizer run. Only the call that
    // flips the flag from false to true frees the handle.
    if (this.mDisposed.compareAndSet(false, true))
    {

      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }

      setHandle(0L);
    }
  }


  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected long mHandle;

  private volatile Long mInstanceId;

  private static native long nativeCreate();

  protected static native void nativeDestroy(long handle);

  private static native long nativeGetAnalyses(long handle);

  private static native long nativeGetInstanceId(long handle);

  private static native boolean nativeGetIsVisible(long handle);

  private static native void nativeSetAnalyses(long handle, long analysesHandle);

  private static native void nativeSetIsVisible(long handle, boolean visible);
}
