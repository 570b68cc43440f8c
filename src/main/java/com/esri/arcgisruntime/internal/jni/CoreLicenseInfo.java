package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents license information consisting of a license level and optional list of license extensions.
 * <p>The license information will also include whether the license is deployed on a device.
 */

public class CoreLicenseInfo implements CoreJSONSerializable {

  /**
   * Ensures the native object is destroyed once even if dispose() races with the finalizer.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  /**
   * Gets the CoreLicenseInfo object from native handle.
   *
   * @param handle to native corelicenseinfo object
   * @return instance of class
   */
  public static CoreLicenseInfo createCoreLicenseInfoFromHandle(long handle) {
    // Zero handle maps to null, which also covers a failed fromJSON parse.
    CoreLicenseInfo newObject = null;
    if (handle != 0) {
      newObject = new CoreLicenseInfo();
      if (newObject.mHandle!= 0) {
        // Not reached via the protected constructor, which leaves the handle at 0.
        nativeDestroy(newObject.mHandle);
      }
      newObject.setHandle(handle);
    }
    return newObject;
  }

  static {
    // Initializes the runtime before native methods are used.
    ArcGISRuntimeEnvironment.initialize();
  }

  protected CoreLicenseInfo() {
  }

  /**
   * Creates a CoreLicenseInfo from portal information.
   *
   * @param portalInfo Portal information string corresponding to the new license info.
   */
  public CoreLicenseInfo(String portalInfo) {

    // The handle from the native constructor becomes owned by this instance; it is not checked for
    // 0.
    setHandle(nativeCreateWithPortalInfo(portalInfo));
  }

  // native methods
  private static native long nativeCreateWithPortalInfo(String portalInfo);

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
   * Gets the unknownJSON.
   *
   * @return The unknown JSON present in the CoreLicenseInfo.
   */
  @Override
  public CoreDictionary getUnknownJSON() {
    // Null when the native side returns no dictionary handle.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  // native methods
  private static native long nativeGetUnknownJSON(long handle);

  /**
   * Gets the unsupportedJSON.
   *
   * @return The unsupportedJson present in the CoreLicenseInfo.
   */
  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  // native methods
  private static native long nativeGetUnsupportedJSON(long handle);

  // native methods
  private static native long nativeFromJSON(String jsonString);

  // native methods
  private static native byte[] nativeToJSON(long handle);

  /**
   * Creates the CoreLicenseInfo object from the json String.
   *
   * @param jsonString The string representing the CoreLicenseInfo.
   * @return CoreLicenseInfo
   */
  public static CoreLicenseInfo fromJSON(String jsonString) {
    // Returns null instead of throwing when the native parser gives a zero handle.
    return CoreLicenseInfo.createCoreLicenseInfoFromHandle(nativeFromJSON(jsonString));
  }

  /**
   * Creates a json string from the CoreLicenseInfo object.
   *
   * @return String
   */
  @Override
  public String toJSON() {
    String outValue = null;

    // A null result means no JSON was produced.
    byte[] nativeData = nativeToJSON(getHandle());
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
      // Frees native memory during garbage collection; exceptions are logged and swallowed.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLicenseInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Replaces the handle without freeing the old one.
   */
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
    // Compare-and-set makes disposal idempotent and thread-safe.
    if(mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
}
