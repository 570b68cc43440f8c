package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native license object; it has no public constructor, so instances come only from
 * createCoreLicenseFromHandle.
 */
public class CoreLicense  {

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  /**
   * Gets the CoreLicense object from native handle.
   *
   * @param handle to native corelicense object
   * @return instance of class
   */
  public static CoreLicense createCoreLicenseFromHandle(long handle) {
    // Null for a zero handle; callers must check before use.
    CoreLicense newObject = null;
    if (handle != 0) {
      newObject = new CoreLicense();
      if (newObject.mHandle!= 0) {
        nativeDestroy(newObject.mHandle);
      }
      // Ownership of the handle moves to this wrapper.
      newObject.setHandle(handle);
    }
    return newObject;
  }

  static {
    // Ensures the native library is initialized before any native call.
    ArcGISRuntimeEnvironment.initialize();
  }

  protected CoreLicense() {
  }

  // native methods
  private static native boolean nativeGetIsPermanent(long handle);

  // native methods
  private static native long nativeGetExpiry(long handle);

  // native methods
  private static native long nativeGetExtensions(long handle);

  // native methods
  private static native int nativeGetLicenseLevel(long handle);

  // native methods
  private static native int nativeGetLicenseStatus(long handle);

  // native methods
  private static native int nativeGetLicenseType(long handle);

  // native methods
  private static native byte[] nativeGenerateLocalServerToken(long handle);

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
   * Gets the expiry.
   *
   * @return Value representing expiration date of license
   */
  public CoreDateTime getExpiry() {
    // May return null when the native expiry handle is 0.
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetExpiry(getHandle()));
  }

  /**
   * Gets the extensions.
   *
   * @return Array of CoreLicenseKeyExtensions.  Will be empty for licenses not based on a license kit
   */
  public CoreArray getExtensions() {
    // Wraps the native array handle; the array wrapper owns it from here.
    return CoreArray.createFromHandle(nativeGetExtensions(getHandle()));
  }

  /**
   * Gets the isPermanent.
   *
   * @return Value representing whether the license is permanent
   */
  public boolean getIsPermanent(){
    return nativeGetIsPermanent(getHandle());
  }

  /**
   * Gets the licenseLevel.
   *
   * @return Value representing the license level
   */
  public CoreLicenseLevel getLicenseLevel() {
    // fromValue throws UnsupportedOperationException if the native code returns a number with no
    // matching constant.
    return CoreLicenseLevel.fromValue(nativeGetLicenseLevel(getHandle()));
  }

  /**
   * Gets the licenseStatus.
   *
   * @return Value representing the license status
   */
  public CoreLicenseStatus getLicenseStatus() {
    return CoreLicenseStatus.fromValue(nativeGetLicenseStatus(getHandle()));
  }

  /**
   * Gets the licenseType.
   *
   * @return Value representing the type of license
   */
  public CoreLicenseType getLicenseType() {
    return CoreLicenseType.fromValue(nativeGetLicenseType(getHandle()));
  }

  /**
   * Generate a local server token from this license.
   *
   * @return a local server token string
   */
  public String generateLocalServerToken() {
    String outValue = null;

    // Token bytes are decoded as UTF-8; a null array gives a null token.
    byte[] nativeData = nativeGenerateLocalServerToken(getHandle());
    if (nativeData != null) {
      try {
        outValue = new String(nativeData, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return  outValue;
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Safety net for native memory when dispose() was not called; failures are logged so
      // finalization completes.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLicense.\n" + e.getMessage());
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
    // Only the first disposal frees the handle; repeated calls are harmless.
    if(mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
}
