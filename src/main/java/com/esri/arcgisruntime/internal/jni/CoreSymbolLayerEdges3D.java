/*
 * Wraps a native 3D edge setting, a color and a width, behind a long handle. The constructors
 * allocate a native object, while createCoreSymbolLayerEdges3DFromHandle adopts an existing
 * handle. Getters and setters pass the handle to static native calls, and dispose or the finalizer
 * destroys it at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSymbolLayerEdges3D {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected long mHandle;

  /**
   * The no-arg constructor has already allocated a native object, so that object is destroyed
   * before the given handle replaces it; otherwise no wrapper would hold it for destruction.
   * Handle 0 yields null.
   */
  public static CoreSymbolLayerEdges3D createCoreSymbolLayerEdges3DFromHandle(long handle) {
    CoreSymbolLayerEdges3D coreSymbolLayerEdges3D = null;

    if (handle != 0L) {
      coreSymbolLayerEdges3D = new CoreSymbolLayerEdges3D();
      if (coreSymbolLayerEdges3D.getHandle() != 0L) {
        nativeDestroy(coreSymbolLayerEdges3D.getHandle());
      }
      coreSymbolLayerEdges3D.setHandle(handle);

    }

    return coreSymbolLayerEdges3D;
  }


  public CoreSymbolLayerEdges3D() {
    this.setHandle(nativeCreate());
  }

  public CoreSymbolLayerEdges3D(CoreColor color, double width) {
    // A null color is passed as handle 0.
    this.setHandle(nativeCreateWithColorAndWidth(color != null ? color.getHandle() : 0, width));
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreColor getColor() {
    return CoreColor.createFromHandle(nativeGetColor(getHandle()));
  }

  public void setColor(CoreColor value) {
    // A null value is passed to the native setter as handle 0.
    nativeSetColor(getHandle(), value != null ? value.getHandle() : 0L);
  }

  public double getWidth() {
    return nativeGetWidth(getHandle());
  }

  public void setWidth(double value) {
      nativeSetWidth(getHandle(), value);
  }

  private static native long nativeCreate();

  private static native long nativeCreateWithColorAndWidth(long color, double width);

  protected static native void nativeDestroy(long nativeHandle);

  private static native long nativeGetColor(long nativeHandle);

  private static native double nativeGetWidth(long nativeHandle);

  private static native void nativeSetColor(long nativeHandle, long value);

  private static native void nativeSetWidth(long nativeHandle, double value);

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSymbolLayerEdges3D.\n" + e.getMessage());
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
    // compareAndSet lets only the first of dispose and finalize destroy the handle, and later
    // calls do nothing. After that, getters and setters pass handle 0.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0L);
    }
  }

  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
}
