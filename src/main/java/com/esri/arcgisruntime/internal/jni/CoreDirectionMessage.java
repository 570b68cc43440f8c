/*
 * Holds a handle to a native direction message and exposes its text, decoded from UTF-8 bytes, and
 * its type, mapped from a native int. The handle is released through disposeInner from either
 * dispose or the finalizer, with an atomic flag that keeps the native destroy to at most one call.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDirectionMessage {
  static {
    // Runs when the class is initialized, so setup comes before any of its native calls.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Handle 0 gives null. Otherwise any handle left by the empty constructor is destroyed before
   * the given one is adopted.
   */
  public static CoreDirectionMessage createCoreDirectionMessageFromHandle(long handle) {
    CoreDirectionMessage wrapper = null;
    if (handle != 0) {
      wrapper = new CoreDirectionMessage();
      if (wrapper.getHandle() != 0) {
        wrapper.nativeDestroy(wrapper.getHandle());
      }

      wrapper.setHandle(handle);
    }
    return wrapper;
  }

  protected CoreDirectionMessage() {
  }

  protected long mHandle;
  /**
   * Set on the first disposal, so later dispose or finalize calls do nothing.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public long getHandle() {
    return this.mHandle;
  }

  /**
   * Null bytes give null, and other bytes are read as UTF-8, with the encoding failure rethrown as
   * ArcGISRuntimeException.
   */
  public String getText() {
    String ret = null;
    byte[] byteStr;

    if ((byteStr = nativeGetText(getHandle())) != null) {
      try {
        ret = new String(byteStr, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }

    return ret;
  }

  public CoreDirectionMessageType getType() {
    // Throws UnsupportedOperationException if native code returns an int outside 0 to 14.
    return CoreDirectionMessageType.fromValue(nativeGetType(getHandle()));
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreDirectionMessage.\n"
              + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected static native void nativeDestroy(long nativeHandle);

  private static native byte[] nativeGetText(long nativeHandle);

  private static native int nativeGetType(long nativeHandle);

  protected void setHandle(long handle) {
    this.mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first caller gets past compareAndSet. It destroys a nonzero handle and then stores
    // 0.
    if (this.mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      setHandle(0L);
    }
  }
}
