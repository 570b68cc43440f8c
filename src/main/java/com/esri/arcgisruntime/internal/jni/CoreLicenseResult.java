package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The result of attempt to set a license on the license manager.
 */

public class CoreLicenseResult  {

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  /**
   * Gets the CoreLicenseResult object from native handle.
   *
   * @param handle to native corelicenseresult object
   * @return instance of class
   */
  public static CoreLicenseResult createCoreLicenseResultFromHandle(long handle) {
    // Null for a zero handle.
    CoreLicenseResult newObject = null;
    if (handle != 0) {
      newObject = new CoreLicenseResult();
      if (newObject.mHandle!= 0) {
        nativeDestroy(newObject.mHandle);
      }
      // This wrapper now owns the native result and frees it on disposal.
      newObject.setHandle(handle);
    }
    return newObject;
  }

  static {
    // Native runtime must be ready before any native call.
    ArcGISRuntimeEnvironment.initialize();
  }

  protected CoreLicenseResult() {
  }

  // native methods
  private static native long nativeGetExtensionsStatus(long handle);

  // native methods
  private static native int nativeGetLicenseStatus(long handle);

  /**
   * Gets the handle value.
   *
   * @return the handle value
   */
  public long getHandle(){
    return mHandle;
  }

  protected static native void nativeDestroy(long handle);

  /**
   * Gets the extensionsStatus.
   *
   * @return A dictionary representing the status of individual licensed extensions. Each key in the dictionary is a licensed extension, with the corresponding value representing the status of that extension. See CoreLicenseStatus for details on possible values in the dictionary.
   */
  public CoreDictionary getExtensionsStatus() {
    // Keys are extensions and values are CoreLicenseStatus codes; null if the handle is 0.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetExtensionsStatus(getHandle()));
  }

  /**
   * Gets the licenseStatus.
   *
   * @return The status of the Esri license.
   */
  public CoreLicenseStatus getLicenseStatus() {
    // Throws UnsupportedOperationException for a status code with no constant.
    return CoreLicenseStatus.fromValue(nativeGetLicenseStatus(getHandle()));
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Releases the native result if dispose() was never called; errors are logged only.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLicenseResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
   * Disposes the resources held by the wrapped native object, if any.
   */
  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first call frees the handle, guarding against a double free.
    if(mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
}
