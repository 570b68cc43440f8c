package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native reticle through mHandle. The native object is freed once, by
 * dispose() or by the finalizer, whichever runs first.
 */
public class CoreGeometryEditorReticle
{
  static {
    // Runs before any native method of this class can be called, so the runtime is set up before
    // the first nativeCreate.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Guards disposal so nativeDestroy runs at most once, even when dispose() and the finalizer race
   * on different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  /**
   * Allows to wrap a CoreGeometryEditorReticle
   *
   * @param handle
   */
  public static CoreGeometryEditorReticle createCoreGeometryEditorReticleFromHandle(long handle) 
  {
    // A zero handle yields null rather than a wrapper around nothing.
    CoreGeometryEditorReticle result = null;

    if (handle != 0) 
    {
      // The public constructor always creates a fresh native reticle, which would leak once the
      // given handle replaces it.
      result = new CoreGeometryEditorReticle();

      // Frees the reticle the constructor just made before adopting the passed handle, which this
      // wrapper then owns.
      if (result.mHandle != 0) 
        nativeDestroy(result.mHandle);

      result.setHandle(handle);
    }

    return result;
  }

  /**
   * Constructs a CoreGeometryEditorReticle
   */
  public CoreGeometryEditorReticle() 
  {
    long handle = nativeCreate();
    this.setHandle(handle);
  }

  /**
   * Gets the internal handle to the CoreGeometryEditorReticle
   *
   * @returns long handle
   */
  public long getHandle() 
  {
    return mHandle;
  }

  /**
   * The reticle height.
   */
  public float getHeight() 
  {
    return nativeGetHeight(getHandle());
  }

  /**
   * The reticle image.
   */
  public CoreImage getImage() 
  {
    return CoreImage.createCoreImageFromHandle(nativeGetImage(getHandle()));
  }

  /**
   * The reticle width.
   */
  public float getWidth() 
  {
    return nativeGetWidth(getHandle());
  }

  /**
   * Sets the reticle image.
   *
   * @param image
   */
  public void setImage(CoreImage image) 
  {
    // A null image is passed to native code as handle 0.
    nativeSetImage(getHandle(), (image != null) ? image.getHandle() : 0);
  }

  /**
   * Sets the reticle image and its size.
   *
   * @param image
   * @param width
   * @param height
   */
  public void setImageWithSize(CoreImage image, float width, float height) 
  {
    nativeSetImageWithSize(getHandle(), (image != null) ? image.getHandle() : 0, width, height);
  }

  @Override
  protected void finalize() throws Throwable 
  {
    try 
    {
      disposeInner();
    } catch (Exception ex) 
    {
      System.err.println("Error - exception thrown in finalizer of CoreGeometryEditorReticle.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally 
    {
      super.finalize();
    }
  }

  protected void setHandle(long handle) 
  {
    mHandle = handle;
  }

  /**
   * Call this to explicitly destroy the wrapped native object. After this call completes, the Java wrapper object is
   * no longer
   * usable.
   */
  public void dispose() 
  {
    disposeInner();
  }

  private void disposeInner() 
  {
    // Only the first caller gets past this check. Later calls do nothing, so a second dispose
    // never destroys a reused handle.
    if (mDisposed.compareAndSet(false, true)) 
    {
      if (getHandle() != 0) 
        nativeDestroy(getHandle());

      // After disposal the handle is 0, so later getters pass 0 to native code.
      setHandle(0);
    }
  }

  private static native long nativeCreate();

  protected static native void nativeDestroy(long handle);

  private static native float nativeGetHeight(long handle);

  private static native long nativeGetImage(long handle);

  private static native float nativeGetWidth(long handle);

  private static native void nativeSetImage(long handle, long image);

  private static native void nativeSetImageWithSize(long handle, long image, float width, float height);
}
