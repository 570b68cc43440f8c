/*
 * Wraps a native polyline barrier through a long handle, forwarding each property read and write
 * to a static native method keyed by that handle. A new peer is made by the polyline constructor,
 * while createCorePolylineBarrierFromHandle adopts a handle already produced by native code, as
 * clone does. Names are returned as UTF-8 bytes and decoded here. CorePolyline values travel as
 * handles, with null as 0. dispose or the finalizer frees the handle once and leaves it at 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePolylineBarrier {
  public static CorePolylineBarrier createCorePolylineBarrierFromHandle(
     long handle) {
    CorePolylineBarrier centity = null;

    if (handle != 0) {
      centity = new CorePolylineBarrier();

      // Free automatically created member data
      if (centity.mHandle != 0) {
        // Frees any peer held before the adopted handle replaces mHandle, keeping it from leaking.
        nativeDestroy(centity.mHandle);
      }

      // Associate C++ peer with this abject
      centity.setHandle(handle);
    }

    return centity;
  }

  /**
   * Keeps mHandle at 0 so the factory can attach an existing handle.
   */
  protected CorePolylineBarrier() {}

  public CorePolylineBarrier(
     CorePolyline polyline) {

      // A null polyline becomes handle 0; the new native barrier's handle is stored as the peer.
      setHandle(nativeCreateWithPolyline(
      (polyline != null) ? polyline.getHandle() : 0));
  }

  public long getHandle() {
    return mHandle;
  }

  //int getBarrierId ()
  public int getBarrierId() {
    return nativeGetBarrierId(getHandle());
  }

  //void setBarrierId (int value)
  public void setBarrierId(
     int value) {
    nativeSetBarrierId(getHandle(), value);
  }

  //CorePolyline getGeometry ()
  public CorePolyline getGeometry() {
    // Builds a fresh CorePolyline wrapper on each call, or null when native code returns handle 0.
    return CorePolyline.createCorePolylineFromHandle(
       nativeGetGeometry(getHandle()));
  }

  //void setGeometry (CorePolyline value)
  public void setGeometry(
     CorePolyline value) {
    nativeSetGeometry(getHandle(),
    (value != null) ? value.getHandle() : 0);
  }

  //String getName ()
  public String getName() {
    String retVal = null;

    byte[] temp;

    // Native code may return null, giving a null name; other bytes are decoded as UTF-8.
    if (null != (temp = nativeGetName(getHandle()))) {
      try {
        retVal = new String(temp,"UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        // The checked encoding exception is rethrown as an unchecked ArcGISRuntimeException with
        // the original as cause.
        throw new ArcGISRuntimeException(
        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,null,null,e);
      }
    }

    return retVal;
  }

  //void setName (String value)
  public void setName(
     String value) {
    nativeSetName(getHandle(), value);
  }

  //CoreBarrierType getType ()
  public CoreBarrierType getType() {
    return CoreBarrierType.fromValue(
       nativeGetType(getHandle()));
  }

  //void setType (CoreBarrierType value)
  public void setType(
     CoreBarrierType value) {
    // Calls getValue on value first, so a null type throws before reaching native code.
    nativeSetType(getHandle(), value.getValue());
  }

  //CorePolylineBarrier clone ()
  @Override
  public CorePolylineBarrier clone() {
    // The factory adopts the cloned handle, so the clone must be disposed on its own.
    return createCorePolylineBarrierFromHandle(
       nativeClone(getHandle()));
  }

  //double getScaleFactorForCost (String key)
  public double getScaleFactorForCost(
          String key) {
    return nativeGetScaleFactorForCost(getHandle(), key);
  }


  //void setScaleFactorForCost (String key, double factor)
  public void setScaleFactorForCost(
          String key, double factor) {
    nativeSetScaleFactorForCost(getHandle(), key, factor);
  }


  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of " +
      "CorePolylineBarrier.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(
     long handle) {
    mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the caller that flips mDisposed from false to true destroys the peer, so dispose, the
    // finalizer and concurrent threads cannot free it twice through this object.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      // Zeroing the handle means any later accessor call sends 0 to native code.
      setHandle(0);
    }
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected long mHandle;

  // JNI functions

  static {
    // Makes sure the runtime environment is initialized as the class loads, ahead of any native
    // call from this class.
    ArcGISRuntimeEnvironment.initialize();
  }

  //
  // static native
  //
  private static native long nativeClone(
     long handle);
  
  private static native long nativeCreateWithPolyline(
     long polyline);
  protected static native void nativeDestroy(
     long handle);
  
  private static native int nativeGetBarrierId(
     long handle);
  
  private static native long nativeGetGeometry(
     long handle);
  
  private static native byte[] nativeGetName(
     long handle);
  
  private static native int nativeGetType(
     long handle);
  
  private static native void nativeSetBarrierId(
     long handle, 
     int value);
  
  private static native void nativeSetGeometry(
     long handle, 
     long value);
  
  private static native void nativeSetName(
     long handle, 
     String value);
  
  private static native void nativeSetType(
     long handle, 
     int value);
  
  private static native double nativeGetScaleFactorForCost(
          long handle, String key);
  
  private static native void nativeSetScaleFactorForCost(
          long handle, String key, double factor);
}
