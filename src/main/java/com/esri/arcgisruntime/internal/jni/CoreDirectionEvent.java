/*
 * Holds a handle to a native direction event and exposes its arrival time, time shift, messages,
 * text and point geometry. Each getter passes the handle to a static native getter and wraps any
 * returned handle in that object's wrapper type. Release goes through disposeInner, reached from
 * either dispose or the finalizer, and an atomic flag lets the native destroy run at most once per
 * instance.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDirectionEvent {
  static {
    // Runs when the class is first initialized, so environment setup comes before any native call
    // this class makes.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * A zero handle gives null. Otherwise any handle left by the empty constructor is destroyed
   * before the given one is stored.
   */
  public static CoreDirectionEvent createCoreDirectionEventFromHandle(long handle) {
    CoreDirectionEvent wrapper = null;
    if (handle != 0) {
      wrapper = new CoreDirectionEvent();
      if (wrapper.getHandle() != 0) {
        wrapper.nativeDestroy(wrapper.getHandle());
      }

      wrapper.setHandle(handle);
    }
    return wrapper;
  }

  protected CoreDirectionEvent() {
  }

  /**
   * Zero means there is no native object, and disposeInner sets it back to 0 after destroying.
   */
  protected long mHandle;
  /**
   * Becomes true on the first disposal, so compareAndSet makes repeated or concurrent dispose and
   * finalize calls skip the destroy.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public long getHandle() {
    return this.mHandle;
  }

  public CoreDateTime getEstimatedArrivalTime() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetEstimatedArrivalTime(getHandle()));
  }

  public double getEstimatedArrivalTimeShift() {
    return nativeGetEstimatedArrivalTimeShift(getHandle());
  }

  public CoreArray getEventMessages() {
    return CoreArray.createFromHandle(nativeGetEventMessages(getHandle()));
  }

  /**
   * Null bytes give null and other bytes are decoded as UTF-8, with the encoding exception
   * rethrown as ArcGISRuntimeException.
   */
  public String getEventText() {
    String ret = null;
    byte[] byteStr;

    if ((byteStr = nativeGetEventText(getHandle())) != null) {
      try {
        ret = new String(byteStr, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }

    return ret;
  }

  public CorePoint getGeometry() {
    return CorePoint.createCorePointFromHandle(nativeGetGeometry(getHandle()));
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreDirectionEvent.\n"
              + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected static native void nativeDestroy(long nativeHandle);

  private static native long nativeGetEstimatedArrivalTime(long nativeHandle);

  private static native double nativeGetEstimatedArrivalTimeShift(long nativeHandle);

  private static native long nativeGetEventMessages(long nativeHandle);

  private static native byte[] nativeGetEventText(long nativeHandle);

  private static native long nativeGetGeometry(long nativeHandle);

  protected void setHandle(long handle) {
    this.mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the caller that wins the compareAndSet destroys the handle. A zero handle is skipped
    // but still marks the instance as disposed.
    if (this.mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      setHandle(0L);
    }
  }
}
