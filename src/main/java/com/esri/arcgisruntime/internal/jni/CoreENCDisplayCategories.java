package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Settings for ENC Display Category.
 * 
 * Controls which ENC display category types are displayed.
 */
public class CoreENCDisplayCategories {
  /**
   * A boolean flag to indicate whether this dispose() has been called and executed.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  static {
    // Loads the runtime before any native method of this class can be bound or called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Wraps an existing native handle; zero yields null.
   */
  public static CoreENCDisplayCategories createCoreENCDisplayCategoriesFromHandle(
      long handle) {
    CoreENCDisplayCategories result = null;
    if (handle != 0) {
      result = new CoreENCDisplayCategories();
      // The protected constructor creates no native object, so the handle is 0 here and this
      // destroy is skipped.
      if (result.getHandle() != 0) {
        nativeDestroy(result.getHandle());
      }
      // The wrapper takes ownership of the handle and releases it on dispose or finalize.
      result.setHandle(handle);
    }
    return result;
  }

  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  private static native boolean nativeGetDisplayBase(long handle);

  public boolean getDisplayBase() {
    return nativeGetDisplayBase(getHandle());
  }

  private static native void nativeSetDisplayBase(long handle, boolean displayBase);

  public void setDisplayBase(boolean displayBase) {
    // Changes apply to the native object directly; nothing is cached on the Java side.
    nativeSetDisplayBase(getHandle(), displayBase);
  }

  private static native boolean nativeGetOtherDisplay(long handle);

  public boolean getOtherDisplay() {
    return nativeGetOtherDisplay(getHandle());
  }

  private static native void nativeSetOtherDisplay(long handle, boolean otherDisplay);

  public void setOtherDisplay(boolean otherDisplay) {
    nativeSetOtherDisplay(getHandle(), otherDisplay);
  }

  private static native boolean nativeGetStandardDisplay(long handle);

  public boolean getStandardDisplay() {
    return nativeGetStandardDisplay(getHandle());
  }

  private static native void nativeSetStandardDisplay(long handle, boolean standardDisplay);

  public void setStandardDisplay(boolean standardDisplay) {
    nativeSetStandardDisplay(getHandle(), standardDisplay);
  }
  
  /**
   * Backstop for undisposed instances; it does nothing if dispose has already run.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      // Call private method
      disposeInner();
    } catch(Exception ex) {
      // Log exception but don't let it bubble up here
      System.err.println("Error - exception thrown in finalizer of CoreENCDisplayCategories.\n" + ex.getMessage());
      // Errors are logged and swallowed so that super.finalize still runs.
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Default constructor hidden: This class is not instantiable except by internal code
   */
  protected CoreENCDisplayCategories() {}

  /**
   * Sets the handle. This is only used internally.
   * 
   * @param handle
   *          the handle to set
   */
  protected void setHandle(long handle) {
    this.mHandle = handle;
  }

  /**
   * Dispose of the native resources associated with this object. Once disposed, the object cannot be reused.
   */
  public void dispose() {
    disposeInner();
  }

  protected static native void nativeDestroy(long handle);
  
  /**
   * Checks a flag to ensure that disposal is only performed once per object instance, then destroys the
   * native object.
   */
  private void disposeInner() {
    // Check whether dispose has already been called at least once in this object instance
    if (mDisposed.compareAndSet(false, true)) {
      // Call final destructor
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle leaves later calls passing 0 to native code.
      setHandle(0);
    }
  }  
}
