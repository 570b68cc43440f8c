package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper around a native error: its code, domain, messages and the user-defined failure
 * that Java code handed to the core, if any.
 */
public class CoreError {

  /**
   * The handle of the native object; 0 once disposed.
   */
  protected long mHandle;

  /**
   * This flag makes disposal run once, even when dispose() and the finalizer race.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Creates an instance of {@code CoreError} from a handle to a native Error object; a 0 handle
   * gives null.
   */
  public static CoreError createCoreErrorFromHandle(long handle) {
    CoreError ret = null;
    if (handle != 0) {
      ret = new CoreError();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      // The returned object now owns the handle and frees it on dispose or finalization.
      ret.setHandle(handle);
    }
    return ret;
  }

  protected CoreError() {
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * After disposal the handle is 0, and these getters pass 0 to native code.
   */
  public int getCode() {
    return nativeGetCode(getHandle());
  }

  public CoreErrorDomainType getDomain() {
    return CoreErrorDomainType.fromValue(nativeGetDomain(getHandle()));
  }

  public String getMessage() {
    String ret = null;
    // A null byte array from native code gives a null message.
    byte[] bytes = nativeGetMessage(getHandle());
    if (bytes != null) {
      try {
        ret = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return ret;
  }

  public String getAdditionalMessage() {
    String ret = null;
    byte[] bytes = nativeGetAdditionalMessage(getHandle());
    if (bytes != null) {
      try {
        ret = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return ret;
  }

  /**
   * The object Java code handed to the core as the cause of this error, usually a Throwable; null if
   * there is none.
   */
  public Object getUserDefinedFailure() {
    return nativeGetUserDefinedFailure(getHandle());
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Exceptions are printed rather than lost, and super.finalize runs in every case.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreError.\n" + e.getMessage());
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
      // A 0 handle owns no native object, so nothing is destroyed for it.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // The handle is zeroed so later native calls are not made on the freed pointer.
      setHandle(0);
    }
  }

  private static native int nativeGetCode(long handle);
  private static native int nativeGetDomain(long handle);
  private static native byte[] nativeGetMessage(long handle);
  private static native byte[] nativeGetAdditionalMessage(long handle);
  private static native Object nativeGetUserDefinedFailure(long handle);
  protected static native void nativeDestroy(long handle);
}
