/*
 * Extends the service image tiled layer wrapper into a layer built from a Bing Maps key or from a
 * portal. The layer has a style taken from CoreBingMapsLayerStyle and a culture string. The native
 * handle lives in the inherited mHandle. The class adds only one callback, for a portal created
 * from the key, which is registered with native code through this object while the listener is
 * kept weakly. Disposal releases that callback and then calls the superclass dispose().
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreBingMapsLayer extends com.esri.arcgisruntime.internal.jni.CoreServiceImageTiledLayer {
  
  /**
   * Separate from any superclass state; it guards only this class's callback release.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private WeakReference<com.esri.arcgisruntime.internal.jni.CorePortalCreatedCallbackListener> mKeyPortalCreatedCallbackListener;
  /**
   * A value of 0 means no key-portal callback is registered.
   */
  private long mKeyPortalCreatedCallbackHandle;


  /**
   * Returns null for handle 0. Otherwise the private constructor is used, and any handle already
   * in mHandle is destroyed through the inherited nativeDestroy before nativeHandle is adopted.
   */
  public static CoreBingMapsLayer createCoreBingMapsLayerFromHandle(long nativeHandle) {
    CoreBingMapsLayer object = null;
    
    if (nativeHandle != 0) {
      object = new CoreBingMapsLayer();
      if (object.mHandle != 0) {
        nativeDestroy(object.mHandle);
      }
      object.setHandle(nativeHandle);
    }
    
    return object;
  }

  private CoreBingMapsLayer() {
  }

  /**
   * style must be non-null, because its getValue() code is passed to native code.
   */
  public CoreBingMapsLayer(String key, com.esri.arcgisruntime.internal.jni.CoreBingMapsLayerStyle style) {
    long nativeHandle = nativeCreateWithBingMapsKey(key, style.getValue());
    this.setHandle(nativeHandle);
  }

  public CoreBingMapsLayer(com.esri.arcgisruntime.internal.jni.CorePortal portal, com.esri.arcgisruntime.internal.jni.CoreBingMapsLayerStyle style) {
    // A null portal is passed to native code as handle 0.
    long nativeHandle = nativeCreateWithPortal((portal != null) ? portal.getHandle() : 0, style.getValue());
    this.setHandle(nativeHandle);
  }
 
  public String getCulture() {
    // Null bytes give null; other bytes are decoded from UTF-8. An encoding failure becomes an
    // ArcGISRuntimeException with the COMMONUSERDEFINEDFAILURE code.
    byte[] bytes = nativeGetCulture(getHandle());
    String ret = null;
    try {
      if (bytes != null) {
        ret = new String(bytes, "UTF-8");
      }
    } catch (UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
    
    return ret;
  }
  
  public void setCulture(String culture) {
    
    nativeSetCulture(getHandle(), culture);
  }
 
  public String getKey() {
    byte[] bytes = nativeGetKey(getHandle());
    String ret = null;
    try {
      if (bytes != null) {
        ret = new String(bytes, "UTF-8");
      }
    } catch (UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
    
    return ret;
  }
  
  public void setKey(String key) {
    
    nativeSetKey(getHandle(), key);
  }
  
  public com.esri.arcgisruntime.internal.jni.CorePortal getPortal() {
    return com.esri.arcgisruntime.internal.jni.CorePortal.createCorePortalFromHandle(nativeGetPortal(getHandle()));
  }
 
  public com.esri.arcgisruntime.internal.jni.CoreBingMapsLayerStyle getStyle() {
    return com.esri.arcgisruntime.internal.jni.CoreBingMapsLayerStyle.fromValue(nativeGetStyle(getHandle()));
  }
 
  /**
   * Wraps portalHandle as a CorePortal and gives it to the listener, which takes ownership. If the
   * weak reference is unset or cleared, the portal is disposed here instead.
   */
  protected void onKeyPortalCreated(long portalHandle) {
    com.esri.arcgisruntime.internal.jni.CorePortal portal = com.esri.arcgisruntime.internal.jni.CorePortal.createCorePortalFromHandle(portalHandle);
    
    com.esri.arcgisruntime.internal.jni.CorePortalCreatedCallbackListener listener = (mKeyPortalCreatedCallbackListener != null) ? mKeyPortalCreatedCallbackListener.get() : null;
    if (listener != null) {
      listener.portalCreated(portal);
    } else {
      if (portal != null) {
        portal.dispose();
      }
    }
  }
  
  /**
   * Releases any existing registration first, so only one exists; a null listener leaves the layer
   * with none.
   */
  public void setKeyPortalCreatedCallback(com.esri.arcgisruntime.internal.jni.CorePortalCreatedCallbackListener listener) {
    this.disposeKeyPortalCreatedCallback();
    if (listener != null) {
      mKeyPortalCreatedCallbackListener = new WeakReference<com.esri.arcgisruntime.internal.jni.CorePortalCreatedCallbackListener>(listener);
      mKeyPortalCreatedCallbackHandle = nativeSetKeyPortalCreatedCallback(mHandle, this);
    }
  }
  
  /**
   * Runs only this class's once-only callback cleanup, prints any exception to stderr, and then
   * defers to the superclass finalizer.
   */
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreBingMapsLayer.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    this.mHandle = handle;
  }

  /**
   * The finally block makes super.dispose() run even if releasing the callback throws.
   */
  public void dispose() {
    try {
      disposeInner();
    } finally {
      super.dispose();
    }
  }

  /**
   * No nativeDestroy happens here; only the callback is released, and at most once.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      this.disposeCallbacks();
    }
  }

  private void disposeCallbacks() {
    this.disposeKeyPortalCreatedCallback();
  }
  
  /**
   * Does nothing when no callback is registered. Otherwise it releases the native registration and
   * clears both the handle and the listener reference.
   */
  private void disposeKeyPortalCreatedCallback() {
    if(mKeyPortalCreatedCallbackHandle != 0) {
      nativeDestroyBingMapsLayerKeyPortalCreatedCallback(mHandle, mKeyPortalCreatedCallbackHandle);
      mKeyPortalCreatedCallbackHandle = 0;
      mKeyPortalCreatedCallbackListener = null;
    }
  }
  
  private static native long nativeCreateWithBingMapsKey(String key, int style);
  
  private static native long nativeCreateWithPortal(long portalHandle, int style);
  
  private static native byte[] nativeGetCulture(long objectHandle);
  
  private static native byte[] nativeGetKey(long objectHandle);

  private static native long nativeGetPortal(long objectHandle);

  private static native int nativeGetStyle(long objectHandle);

  private static native void nativeSetCulture(long objectHandle, String culture);
  
  private static native void nativeSetKey(long objectHandle, String key);
  
  private static native long nativeSetKeyPortalCreatedCallback(long objectHandle, Object listener);
  
  private static native void nativeDestroyBingMapsLayerKeyPortalCreatedCallback(long objectHandle, long listenerHandle);
  
}
