package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wrapper owning a native analysis overlay. Loading the class initializes the runtime first.
 */
public class CoreAnalysisOverlay implements CoreInstanceId{
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Handle 0 yields null. Otherwise the wrapper takes ownership of the given handle and destroys
   * it on disposal.
   */
  public static CoreAnalysisOverlay createCoreAnalysisOverlayFromHandle(long paramLong)
  {
    CoreAnalysisOverlay localCoreAnalysisOverlay = null;


    if (paramLong != 0L)
    {
      localCoreAnalysisOverlay = new CoreAnalysisOverlay();
      if (localCoreAnalysisOverlay.mHandle != 0L) {
        nativeDestroy(localCoreAnalysisOverlay.mHandle);
      }
      localCoreAnalysisOverlay.setHandle(paramLong);
    }
    return localCoreAnalysisOverlay;
  }

  /**
   * Creates a new native overlay owned by this wrapper.
   */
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

  public void setAnalyses(CoreVector paramCoreVector)
  {
    // A null vector reaches native code as handle 0.
    long handle = 0L;if (paramCoreVector != null) {
      handle = paramCoreVector.getHandle();
    }
    nativeSetAnalyses(getHandle(), handle);
  }

  public Long getInstanceId()
  {
    // Fetched once from native code and cached in a volatile field.
    if (this.mInstanceId == null) {
      this.mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }

    return this.mInstanceId;
  }

  public boolean getIsVisible()
  {
    return nativeGetIsVisible(getHandle());
  }

  public void setIsVisible(boolean paramBoolean)
  {
    nativeSetIsVisible(getHandle(), paramBoolean);
  }


  protected void finalize()
    throws Throwable
  {
    try
    {
      // Disposal errors are logged, not rethrown, so super.finalize still runs.
      disposeInner();
    } catch (Exception localException) {
      System.err.println("Error - exception thrown in finalizer of CoreAnalysisOverlay.\n" + localException.getMessage());

      localException.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }

  protected void setHandle(long paramLong) {
    this.mHandle = paramLong;
  }

  public void dispose() {
    disposeInner();
  }


  private void disposeInner()
  {
    // Guarantees at most one nativeDestroy even if dispose and the finalizer race.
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

  protected static native void nativeDestroy(long paramLong);

  private static native long nativeGetAnalyses(long paramLong);

  private static native long nativeGetInstanceId(long paramLong);

  private static native boolean nativeGetIsVisible(long paramLong);

  private static native void nativeSetAnalyses(long paramLong1, long paramLong2);

  private static native void nativeSetIsVisible(long paramLong, boolean paramBoolean);
}
