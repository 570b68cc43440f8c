/*
 * Holds a native minimum and maximum scale pair behind a long handle, read and written through
 * static native calls. The constructors allocate a native object with default or given scales,
 * while the factory adopts an existing handle. The instance owns whichever handle it ends up with
 * until dispose or finalization destroys it once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSymbolReferenceProperties {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected long mHandle;

  /**
   * The no-arg constructor has already allocated a native object, so that object is destroyed
   * before the adopted handle replaces it. A zero handle returns null and constructs nothing.
   */
  public static CoreSymbolReferenceProperties createCoreSymbolReferencePropertiesFromHandle(long handle) {
    CoreSymbolReferenceProperties coreSymbolReferenceProperties = null;

    if (handle != 0L) {
      coreSymbolReferenceProperties = new CoreSymbolReferenceProperties();
      if (coreSymbolReferenceProperties.getHandle() != 0L) {
        nativeDestroy(coreSymbolReferenceProperties.getHandle());
      }
      coreSymbolReferenceProperties.setHandle(handle);

    }

    return coreSymbolReferenceProperties;
  }

  public CoreSymbolReferenceProperties() {
    this.setHandle(nativeCreate());
  }

  public CoreSymbolReferenceProperties(double minScale, double maxScale) {
    // The scales go to the native side unchecked; the Java side never compares minScale with
    // maxScale.
    this.setHandle(nativeCreateWithMinMaxScale(minScale, maxScale));
  }

  public long getHandle() {
    return mHandle;
  }

  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }

  public void setMaxScale(double value) {
    nativeSetMaxScale(getHandle(), value);
  }

  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }

  public void setMinScale(double value) {
    nativeSetMinScale(getHandle(), value);
  }

  private static native long nativeCreate();

  private static native long nativeCreateWithMinMaxScale(double minScale, double maxScale);

  protected static native void nativeDestroy(long nativeHandle);

  private static native double nativeGetMaxScale(long nativeHandle);

  private static native double nativeGetMinScale(long nativeHandle);

  private static native void nativeSetMaxScale(long nativeHandle, double value);

  private static native void nativeSetMinScale(long nativeHandle, double value);

  /**
   * An exception from disposal is printed and swallowed so that super.finalize still runs.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSymbolReferenceProperties.\n" + e.getMessage());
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
    // Only the first caller wins the flag, so the handle is destroyed at most once and then set to
    // 0.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0L);
    }
  }

  /**
   * Initializes the runtime environment before any native call on this class.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
}
