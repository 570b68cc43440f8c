package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper around the native expiration of a package: its date, message, type and whether it
 * has expired.
 */
public class CoreExpiration {

  /**
   * The handle of the native object; 0 once disposed.
   */
  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Creates an instance of {@code CoreExpiration} from a handle to a native Expiration object; a 0 handle
   * gives null.
   */
  public static CoreExpiration createCoreExpirationFromHandle(long handle) {
    CoreExpiration ret = null;
    if (handle != 0) {
      ret = new CoreExpiration();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.setHandle(handle);
    }
    return ret;
  }

  /**
   * Protected, not private, so subclasses can extend it. It leaves mHandle at 0 until setHandle is
   * called.
   */
  protected CoreExpiration() {
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreDateTime getDateTime() {
    // Each call wraps a fresh native date handle. A 0 handle gives null.
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetDateTime(getHandle()));
  }

  public boolean getIsExpired() {
    return nativeGetIsExpired(getHandle());
  }

  public String getMessage() {
    // Stays null when the native side returns no byte array. An empty array gives an empty string.
    String ret = null;
    byte[] bytes = nativeGetMessage(getHandle());
    if (bytes != null) {
      try {
        // Decoded as UTF-8 whatever the platform default charset is.
        ret = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // The checked encoding exception is rethrown unchecked, carrying the user-defined failure
        // code.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return ret;
  }

  public CoreExpirationType getType() {
    // A native type code other than 0 or 1 makes fromValue throw UnsupportedOperationException.
    return CoreExpirationType.fromValue(nativeGetType(getHandle()));
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreExpiration.\n" + e.getMessage());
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
    // Only the first of dispose() and the finalizer releases the native object.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  private static native long nativeGetDateTime(long handle);
  private static native boolean nativeGetIsExpired(long handle);
  private static native byte[] nativeGetMessage(long handle);
  private static native int nativeGetType(long handle);
  protected static native void nativeDestroy(long handle);
}
