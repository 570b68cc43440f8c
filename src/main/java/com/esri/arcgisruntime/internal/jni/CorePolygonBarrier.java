/*
 * Wraps a native polygon barrier, held as a long handle, and forwards each getter and setter to a
 * static native method that takes that handle first. Instances come either from the polygon
 * constructor, which creates a new native peer, or from createCorePolygonBarrierFromHandle, which
 * adopts an existing handle such as the one nativeClone returns. Names come back from native code
 * as UTF-8 bytes and are decoded here. Related wrappers such as CorePolygon cross the boundary as
 * their handles, with null sent as 0. The handle is released at most once, by dispose or by the
 * finalizer, and reads 0 afterwards.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePolygonBarrier {
  /**
   * Adopts an existing native handle instead of creating a peer; a handle of 0 yields null rather
   * than an empty wrapper, so clone and similar callers return null when native code gives no
   * object.
   */
  public static CorePolygonBarrier createCorePolygonBarrierFromHandle(
     long handle) {
    CorePolygonBarrier centity = null;

    if (handle != 0) {
      centity = new CorePolygonBarrier();

      // Free automatically created member data
      if (centity.mHandle != 0) {
        // Releases any peer already held before the adopted handle overwrites mHandle, so that
        // peer is not leaked.
        nativeDestroy(centity.mHandle);
      }

      // Associate C++ peer with this abject
      centity.setHandle(handle);
    }

    return centity;
  }

  /**
   * Leaves mHandle at its default 0, so the factory can adopt a handle without creating a native
   * object first.
   */
  protected CorePolygonBarrier() {}

  public CorePolygonBarrier(
     CorePolygon geometry) {

      // A null geometry is sent as handle 0, and the returned handle becomes this object's peer.
      setHandle(nativeCreateWithPolygon(
      (geometry != null) ? geometry.getHandle() : 0));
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

  //CorePolygon getGeometry ()
  public CorePolygon getGeometry() {
    // Each call wraps the returned handle in a new CorePolygon, or gives null when the handle is
    // 0.
    return CorePolygon.createCorePolygonFromHandle(
       nativeGetGeometry(getHandle()));
  }

  //void setGeometry (CorePolygon value)
  public void setGeometry(
     CorePolygon value) {
    nativeSetGeometry(getHandle(),
    (value != null) ? value.getHandle() : 0);
  }

  //String getName ()
  public String getName() {
    String retVal = null;

    byte[] temp;

    // A null byte array from native code gives a null name; otherwise the bytes are decoded as
    // UTF-8.
    if (null != (temp = nativeGetName(getHandle()))) {
      try {
        retVal = new String(temp,"UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        // Turns the checked encoding exception into an unchecked ArcGISRuntimeException carrying
        // the cause.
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
    // value must not be null, because its numeric value is read before the native call.
    nativeSetType(getHandle(), value.getValue());
  }

  //CorePolygonBarrier clone ()
  @Override
  public CorePolygonBarrier clone() {
    // The copy is adopted through the factory, so it owns a separate handle that needs its own
    // dispose.
    return createCorePolygonBarrierFromHandle(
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
      "CorePolygonBarrier.\n" + e.getMessage());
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
    // compareAndSet lets only the first of dispose, the finalizer or concurrent callers run the
    // native destroy, so this object frees its handle at most once.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      // After disposal getHandle returns 0, and later accessor calls pass 0 to native code.
      setHandle(0);
    }
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected long mHandle;

  // JNI functions

  static {
    // Initializes the runtime environment when the class is first initialized, before any native
    // method here can run.
    ArcGISRuntimeEnvironment.initialize();
  }

  //
  // static native
  //
  private static native long nativeClone(
     long handle);
  private static native long nativeCreateWithPolygon(
     long geometry);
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
