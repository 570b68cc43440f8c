/*
 * Holds a handle to a native direction maneuver and reads its events, text, duration, length,
 * arrival time, levels, geometry, messages and type by passing that handle to static native
 * getters. Returned handles are wrapped by the factory of each target type, and UTF-8 bytes are
 * decoded into a String. Disposal is shared by dispose and the finalizer through disposeInner,
 * whose atomic flag makes the native destroy happen at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDirectionManeuver {
  static {
    // Runs once when the class is initialized, before any native method of this class can be
    // called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for handle 0. Otherwise it releases any handle the empty constructor left and
   * stores the given one.
   */
  public static CoreDirectionManeuver createCoreDirectionManeuverFromHandle(long handle) {
    CoreDirectionManeuver wrapper = null;
    if (handle != 0) {
      wrapper = new CoreDirectionManeuver();
      if (wrapper.getHandle() != 0) {
        wrapper.nativeDestroy(wrapper.getHandle());
      }

      wrapper.setHandle(handle);
    }
    return wrapper;
  }

  protected CoreDirectionManeuver() {
  }

  /**
   * The native object's address, where 0 means there is none, including after disposal.
   */
  protected long mHandle;
  /**
   * Guards disposeInner so a second dispose, or a finalize after dispose, does not destroy the
   * handle again.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public long getHandle() {
    return this.mHandle;
  }

  public CoreArray getDirectionEvents() {
    return CoreArray.createFromHandle(nativeGetDirectionEvents(getHandle()));
  }

  /**
   * A null array gives null. Other bytes are decoded as UTF-8, and the encoding exception is
   * wrapped in ArcGISRuntimeException.
   */
  public String getDirectionText() {
    String ret = null;
    byte[] byteStr;

    if ((byteStr = nativeGetDirectionText(getHandle())) != null) {
      try {
        ret = new String(byteStr, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }

    return ret;
  }

  public double getDuration() {
    return nativeGetDuration(getHandle());
  }

  public CoreDateTime getEstimatedArrivalTime() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetEstimatedArrivalTime(getHandle()));
  }

  public double getEstimatedArrivalTimeShift() {
    return nativeGetEstimatedArrivalTimeShift(getHandle());
  }

  public int getFromLevel() {
    return nativeGetFromLevel(getHandle());
  }

  public CoreGeometry getGeometry() {
    // Wrapped through CoreGeometry.createFromHandle as a general geometry, whereas a direction
    // event returns a CorePoint.
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }

  public double getLength() {
    return nativeGetLength(getHandle());
  }

  public CoreArray getManeuverMessages() {
    return CoreArray.createFromHandle(nativeGetManeuverMessages(getHandle()));
  }

  public CoreDirectionManeuverType getManeuverType() {
    // fromValue throws UnsupportedOperationException if native code returns an int outside 0 to
    // 31.
    return CoreDirectionManeuverType.fromValue(nativeGetManeuverType(getHandle()));
  }

  public int getToLevel() {
    return nativeGetToLevel(getHandle());
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreDirectionManeuver.\n"
              + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected static native void nativeDestroy(long nativeHandle);

  private static native long nativeGetDirectionEvents(long nativeHandle);

  private static native byte[] nativeGetDirectionText(long nativeHandle);

  private static native double nativeGetDuration(long nativeHandle);

  private static native long nativeGetEstimatedArrivalTime(long nativeHandle);

  private static native double nativeGetEstimatedArrivalTimeShift(long nativeHandle);

  private static native int nativeGetFromLevel(long nativeHandle);

  private static native long nativeGetGeometry(long nativeHandle);

  private static native double nativeGetLength(long nativeHandle);

  private static native long nativeGetManeuverMessages(long nativeHandle);

  private static native int nativeGetManeuverType(long nativeHandle);

  private static native int nativeGetToLevel(long nativeHandle);

  protected void setHandle(long handle) {
    this.mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets exactly one caller through. It destroys a nonzero handle, then sets the
    // handle to 0 either way.
    if (this.mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      setHandle(0L);
    }
  }
}
