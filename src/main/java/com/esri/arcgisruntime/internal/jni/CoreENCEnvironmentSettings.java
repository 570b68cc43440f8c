package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Environment settings for ENC display.
 * <p>
 * These settings are used to configure the SDK for ENC data.
 * </p>
 */
public class CoreENCEnvironmentSettings {
  /**
   * A boolean flag to indicate whether this dispose() has been called and executed.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  static {
    // Loads the runtime before native methods are used.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Adopts a native handle; zero gives null.
   */
  public static CoreENCEnvironmentSettings createCoreENCEnvironmentSettingsFromHandle(
      long handle) {
    CoreENCEnvironmentSettings result = null;
    if (handle != 0) {
      result = new CoreENCEnvironmentSettings();
      // The protected constructor allocates nothing, so this destroy normally does not run.
      if (result.getHandle() != 0) {
        nativeDestroy(result.getHandle());
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  private static native byte[] nativeGetSENCDataPath(long handle);

  public String getSENCDataPath() {
    String result = null;
    byte[] strBytes;
    // A path not set natively comes back as null, not an empty string.
    if ((strBytes = nativeGetSENCDataPath(getHandle())) != null) {
      try {
        result = new String(strBytes, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
            null, ex);
      }
    }
    return result;
  }

  private static native void nativeSetSENCDataPath(long handle, String sencDataPath);

  public void setSENCDataPath(String sencDataPath) {
    // The Java string is passed through unchanged; encoding is left to the native side.
    nativeSetSENCDataPath(getHandle(), sencDataPath);
  }

  private static native long nativeGetDisplaySettings(long handle);

  public CoreENCDisplaySettings getDisplaySettings() {
    // Each call returns a new wrapper that the caller owns and must dispose.
    return CoreENCDisplaySettings.createCoreENCDisplaySettingsFromHandle(
        nativeGetDisplaySettings(getHandle()));
  }
  
  private static native byte[] nativeGetResourcePath(long handle);

  public String getResourcePath() {
    String result = null;
    byte[] strBytes;
    // Null bytes give a null resource path.
    if ((strBytes = nativeGetResourcePath(getHandle())) != null) {
      try {
        result = new String(strBytes, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
            null, ex);
      }
    }
    return result;
  }

  private static native void nativeSetResourcePath(long handle, String resourcePath);

  public void setResourcePath(String resourcePath) {
    nativeSetResourcePath(getHandle(), resourcePath);
  }
  
  /**
   * Backstop release of the native object when dispose was not called.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      // Call private method
      disposeInner();
    } catch(Exception ex) {
      // Log exception but don't let it bubble up here
      System.err.println("Error - exception thrown in finalizer of CoreENCEnvironmentSettings.\n" + ex.getMessage());
      // Logged only, so finalization completes through super.finalize.
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Default constructor hidden: This class is not instantiable except by internal code
   */
  protected CoreENCEnvironmentSettings() {}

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
      setHandle(0);
    }
  }  
}
