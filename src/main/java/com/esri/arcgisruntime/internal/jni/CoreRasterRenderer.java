package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base wrapper that owns a native renderer handle. The handle is destroyed at most once, by
 * dispose or by finalization, whichever comes first.
 */
public class CoreRasterRenderer {

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  // Opaque pointer to a collection of data associated with this class that is defined on the
  // native side of the JVM.
  
  protected long mHandle;
  
  static {
		// Initializes the runtime environment before any native method of this class can run.
		ArcGISRuntimeEnvironment.initialize();
	}

  /**
   * Returns the subclass wrapper that matches the native renderer type, and null for handle 0. An
   * unknown type code throws in fromValue before the switch is reached. The default case is
   * reached only if a constant is added without a case here.
   */
  public static CoreRasterRenderer createFromHandle(long handle) {
    CoreRasterRenderer rasterRenderer = null;
    if (handle != 0) {

      // Determine which type of object to create depending on object type
      CoreRasterRendererType objectType = CoreRasterRendererType.fromValue(nativeGetObjectType(handle));

      switch (objectType) {
      case RGBRENDERER:
        rasterRenderer = CoreRGBRenderer.createCoreRGBRendererFromHandle(handle);
        break;
      case BLENDRENDERER:
        rasterRenderer = CoreBlendRenderer.createCoreBlendRendererFromHandle(handle);
        break;
      case COLORMAPRENDERER:
        rasterRenderer = CoreColormapRenderer.createCoreColormapRendererFromHandle(handle);
        break;
      case HILLSHADERENDERER:
        rasterRenderer = CoreHillshadeRenderer.createCoreHillshadeRendererFromHandle(handle);
        break;
      case STRETCHRENDERER:
        rasterRenderer = CoreStretchRenderer.createCoreStretchRendererFromHandle(handle);
        break;
      // The plain renderer type gets the base class wrapper.
      case RASTERRENDERER:
        rasterRenderer = CoreRasterRenderer.createCoreRasterRendererFromHandle(handle);
        break;
      default:
        throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType.toString());
      }
    }
    return rasterRenderer;
  }

  
  
  public static CoreRasterRenderer createCoreRasterRendererFromHandle(long handle) {
    CoreRasterRenderer value = null;
    if (handle != 0)
    {
      value = new CoreRasterRenderer();

      // Check that value's mHandle member is not being used.

      if (value.mHandle != 0)
        CoreRasterRenderer.nativeDestroy(value.mHandle);

      // Assign new value to value's mHandle member.

      value.setHandle(handle);
    }
    return value;
  }
  
  protected CoreRasterRenderer() {
  }

  public long getHandle() {
    return this.mHandle;
  }

  public CoreRasterRendererType getObjectType() {
    CoreRasterRendererType value;
    value = CoreRasterRendererType.fromValue(CoreRasterRenderer.nativeGetObjectType(this.getHandle()));
    return value;
  }

  @Override
  protected void finalize() throws Throwable
  {
    // Ensure resources are freed during finalization.
    
    try {
      disposeInner();
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreRasterRenderer.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }
  
  protected void setHandle(long value) {
    this.mHandle = value;
  }

  public void dispose() {
    // Ensure disposal is performed.
    disposeInner();
  }

  /**
   * The flag keeps nativeDestroy to a single call. Zeroing the handle afterwards makes getHandle
   * return 0 once the renderer is disposed.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      // Call Destroy(...) if necessary.
      // Release opaque pointers to C++ structures.
      // Free any resources associated with this class.
      if (this.getHandle() != 0) 
        CoreRasterRenderer.nativeDestroy(this.getHandle());
      this.setHandle(0);
    }
  }
  
  protected static native void nativeDestroy(long handle);
  private static native int nativeGetObjectType(long handle);

}
