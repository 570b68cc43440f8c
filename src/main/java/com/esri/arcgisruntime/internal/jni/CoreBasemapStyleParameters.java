/*
 * Wraps a native basemap-style parameters object behind a long handle and exposes its language
 * strategy, specific language and worldview through static native calls. Each accessor passes
 * getHandle() to native code. Enum codes are converted with
 * CoreBasemapStyleLanguageStrategy.fromValue, byte arrays are decoded as UTF-8 strings, and
 * worldview handles are wrapped as CoreWorldview. The native object is released once, by dispose()
 * or by the finalizer, and the handle is 0 afterwards.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Parameters for getting a basemap style
 */
public class CoreBasemapStyleParameters {
  
  protected long mHandle;

  /**
   * Guards disposeInner so that nativeDestroy runs at most once, even if dispose() and the
   * finalizer race.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for handle 0. Otherwise the public constructor has already made its own native
   * object, so that object is destroyed before the wrapper adopts nativeHandle, and only the given
   * object remains owned.
   */
  public static CoreBasemapStyleParameters createCoreBasemapStyleParametersFromHandle(long nativeHandle) {
    CoreBasemapStyleParameters object = null;
    
    if (nativeHandle != 0) {
      object = new CoreBasemapStyleParameters();
      if (object.mHandle != 0) {
        nativeDestroy(object.mHandle);
      }
      object.setHandle(nativeHandle);
    }
    
    return object;
  }

  public CoreBasemapStyleParameters() {
    long nativeHandle = nativeCreate();
    this.setHandle(nativeHandle);
  }

  public long getHandle() {
    return this.mHandle;
  }

  public CoreBasemapStyleLanguageStrategy getLanguageStrategy() {
    return CoreBasemapStyleLanguageStrategy.fromValue(nativeGetLanguageStrategy(getHandle()));
  }
 
  /**
   * strategy must be non-null, because its getValue() code is what reaches native code.
   */
  public void setLanguageStrategy(com.esri.arcgisruntime.internal.jni.CoreBasemapStyleLanguageStrategy strategy) {
    
    nativeSetLanguageStrategy(getHandle(), strategy.getValue());
  }  
  
  /**
   * Indicates the preferred language to be returned for the basemap
   */ 
  public String getSpecificLanguage() {
    // A null byte array from native code yields null; any other array is decoded as UTF-8.
    byte[] bytes = nativeGetSpecificLanguage(getHandle());
    String ret = null;
    try {
      if (bytes != null) {
        ret = new String(bytes, "UTF-8");
      }
    } catch (UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
    
    return ret;
  }
  
  public void setSpecificLanguage(String language) {
    
    nativeSetSpecificLanguage(getHandle(), language);
  }
  
  /**
   * Gets the worldview to use for boundaries on the map.
   */
  public CoreWorldview getWorldview() {
    return CoreWorldview.createCoreWorldviewFromHandle(nativeGetWorldview(getHandle()));
  }
  
  /**
   * Assigns the worldview to use for boundaries on the map.
   */
  public void setWorldview(CoreWorldview worldview) {
    
    // A null worldview is sent to native code as handle 0.
    nativeSetWorldview(getHandle(), (worldview != null) ? worldview.getHandle() : 0);
  }
    
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreBasemapStyleParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    this.mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (this.getHandle() != 0) {
        nativeDestroy(this.getHandle());
      }
      // With the handle zeroed, later calls pass 0 to native code and never pass a freed handle.
      setHandle(0);
    }
  }
  
  private static native long nativeCreate();
  
  protected static native void nativeDestroy(long handle);
  
  private static native int nativeGetLanguageStrategy(long objectHandle);
  
  private static native byte[] nativeGetSpecificLanguage(long objectHandle);
  
  private static native long nativeGetWorldview(long objectHandle);

  private static native void nativeSetLanguageStrategy(long objectHandle, int strategyValue);

  private static native void nativeSetSpecificLanguage(long objectHandle, String language);
  
  private static native void nativeSetWorldview(long objectHandle, long worldview);

}
