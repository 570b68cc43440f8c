/*
 * Wraps a native object holding a renderer's 3D expressions: an extrusion expression and mode,
 * plus heading, pitch and roll expressions. Each constructor creates the native object straight
 * away, and the static factory wraps a handle that already exists. Getters decode UTF-8 byte
 * arrays from native code, with null arrays coming back as null strings. Setters forward values
 * unchanged. The native object is destroyed once, by dispose or by the finalizer, and the handle
 * then becomes 0, which later native calls receive.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRendererSceneProperties {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Native address of the scene properties, or 0 after disposal.
   */
  protected long mHandle;

  /**
   * Makes disposal happen at most once, even when dispose and the finalizer race.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Returns null for handle 0. Otherwise the public no-argument constructor first creates its own
   * native object and attaches its handle; that handle is destroyed before the given handle
   * replaces it, so the temporary native object is released.
   */
  public static CoreRendererSceneProperties createCoreRendererScenePropertiesFromHandle(long handle) {
    CoreRendererSceneProperties instance = null;
    if (handle != 0) {
      instance = new CoreRendererSceneProperties();
      if (instance.getHandle() != 0) {
        CoreRendererSceneProperties.nativeDestroy(instance.getHandle());
      }
      instance.setHandle(handle);
    }
    return instance;
  }

  public CoreRendererSceneProperties() {
    setHandle(nativeCreate());
  }

  public CoreRendererSceneProperties(String extrusionExpression, CoreExtrusionMode extrusionMode) {
    // A null extrusionMode throws NullPointerException before the native object is created.
    setHandle(nativeCreateWithExtrusionProperties(extrusionExpression, extrusionMode.getValue()));
  }

  public CoreRendererSceneProperties(String headingExpression, String pitchExpression, String rollExpression) {
    // All three rotation expressions go to native code in a single call.
    setHandle(nativeCreateWithRotationProperties(headingExpression, pitchExpression, rollExpression));
  }

  public long getHandle() {
    return mHandle;
  }

  public String getExtrusionExpression() {
    String str = null;
    // A null array gives a null string; otherwise the bytes are decoded as UTF-8.
    byte[] utf8 = CoreRendererSceneProperties.nativeGetExtrusionExpression(getHandle());
    if (utf8 != null) {
      try {
        str = new String(utf8, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return str;
  }

  public void setExtrusionExpression(String extrusionExpression) {
    CoreRendererSceneProperties.nativeSetExtrusionExpression(getHandle(), extrusionExpression);
  }

  public CoreExtrusionMode getExtrusionMode() {
    return CoreExtrusionMode.fromValue(CoreRendererSceneProperties.nativeGetExtrusionMode(getHandle()));
  }

  public void setExtrusionMode(CoreExtrusionMode extrusionMode) {
    // A null mode throws NullPointerException before any native call.
    CoreRendererSceneProperties.nativeSetExtrusionMode(getHandle(), extrusionMode.getValue());
  }

  public String getHeadingExpression() {
    String str = null;
    // Decoded in the same way as the extrusion expression.
    byte[] utf8 = CoreRendererSceneProperties.nativeGetHeadingExpression(getHandle());
    if (utf8 != null) {
      try {
        str = new String(utf8, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return str;
  }

  public void setHeadingExpression(String headingExpression) {
    CoreRendererSceneProperties.nativeSetHeadingExpression(getHandle(), headingExpression);
  }

  public String getPitchExpression() {
    String str = null;
    // Decoded in the same way as the extrusion expression.
    byte[] utf8 = CoreRendererSceneProperties.nativeGetPitchExpression(getHandle());
    if (utf8 != null) {
      try {
        str = new String(utf8, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return str;
  }

  public void setPitchExpression(String pitchExpression) {
    CoreRendererSceneProperties.nativeSetPitchExpression(getHandle(), pitchExpression);
  }

  public String getRollExpression() {
    String str = null;
    // Decoded in the same way as the extrusion expression.
    byte[] utf8 = CoreRendererSceneProperties.nativeGetRollExpression(getHandle());
    if (utf8 != null) {
      try {
        str = new String(utf8, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return str;
  }

  public void setRollExpression(String rollExpression) {
    CoreRendererSceneProperties.nativeSetRollExpression(getHandle(), rollExpression);
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    }
    catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRendererSceneProperties.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally {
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
    // The compare-and-set makes the native destroy run at most once. Setting the handle to 0
    // afterwards keeps later calls from passing a freed address.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CoreRendererSceneProperties.nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  private static native long nativeCreate();

  private static native long nativeCreateWithExtrusionProperties(String extrusionExpression, int extrusionMode);

  private static native long nativeCreateWithRotationProperties(String headingExpression, String pitchExpression, String rollExpression);

  protected static native void nativeDestroy(long handle);

  private static native byte[] nativeGetExtrusionExpression(long handle);

  private static native int nativeGetExtrusionMode(long handle);

  private static native byte[] nativeGetHeadingExpression(long handle);

  private static native byte[] nativeGetPitchExpression(long handle);

  private static native byte[] nativeGetRollExpression(long handle);

  private static native void nativeSetExtrusionExpression(long handle, String extrusionExpression);

  private static native void nativeSetExtrusionMode(long handle, int extrusionMode);

  private static native void nativeSetHeadingExpression(long handle, String headingExpression);

  private static native void nativeSetPitchExpression(long handle, String pitchExpression);

  private static native void nativeSetRollExpression(long handle, String rollExpression);
}
