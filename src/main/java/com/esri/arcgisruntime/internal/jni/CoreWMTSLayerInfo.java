package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents Open Geospatial Consortium (OGC) Web Map Tile Service (WMTS) layer
 * metadata.
 * 
 */
public class CoreWMTSLayerInfo {
  
  static {
    // Loads the native runtime before any native method of this class can be called.
    ArcGISRuntimeEnvironment.initialize();
  }
  
  protected long mHandle;
  /**
   * Guards disposal so the native object is destroyed at most once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  /**
   * Creates a CoreWMTSLayerInfo, taking ownership of a handle.
   */
  public static CoreWMTSLayerInfo createCoreWMTSLayerInfoFromHandle(long handle) {
    // A zero handle yields null rather than a wrapper around nothing.
    CoreWMTSLayerInfo result = null;
    if (handle != 0L) {
      result = new CoreWMTSLayerInfo();
      // The protected constructor never sets a handle, so this is zero here; the check only
      // matters if construction ever allocates one.
      if (result.getHandle() != 0) {
        nativeDestroy(result.getHandle());
      }
      // The wrapper now owns the handle and frees it on dispose or finalization.
      result.setHandle(handle);
    }
    return result;
  }
  
  protected CoreWMTSLayerInfo() {}
  
  /**
   * @return the handle of this object
   */
  public long getHandle() {
    return mHandle;
  }
  
  /**
   * The Open Geospatial Consortium (OGC) Web Map Tile Service (WMTS) service's
   * layer description.
   */
  public String getDescription() {
    // A null byte array from native maps to a null string; bytes are decoded as UTF-8.
    byte[] bytes = nativeGetDescription(getHandle());
    String retVal = null;
    if (bytes != null) {
      try {
        retVal = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // UTF-8 is always supported by the JVM, so this path is not expected to run.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }
  
  private static native byte[] nativeGetDescription(long handle);
  
  public String getId() {
    byte[] bytes = nativeGetId(getHandle());
    String retVal = null;
    if (bytes != null) {
      try {
        retVal = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }
  
  private static native byte[] nativeGetId(long handle);
  
  /**
   * The image formats supported by the <a
   * href="http://www.opengeospatial.org/standards/wmts">WMTS</a> service's
   * layer.
   */
  public CoreArray getImageFormats() {
    // Each call wraps a new native array handle that the caller owns.
    return CoreArray.createFromHandle(nativeGetImageFormats(getHandle()));
  }
  
  private static native long nativeGetImageFormats(long handle);
  
  public CoreArray getKeywords() {
    return CoreArray.createFromHandle(nativeGetKeywords(getHandle()));
  }
  
  private static native long nativeGetKeywords(long handle);
  
  /**
   * The symbology style properties of the <a
   * href="http://www.opengeospatial.org/standards/wmts">WMTS</a> service's
   * layer.
   */
  public CoreArray getStyles() {
    return CoreArray.createFromHandle(nativeGetStyles(getHandle()));
  }
  
  private static native long nativeGetStyles(long handle);
  
  /**
   * The tile matrix sets supported by the <a
   * href="http://www.opengeospatial.org/standards/wmts">WMTS</a> service's
   * layer.
   */
  public CoreArray getTileMatrixSets() {
    return CoreArray.createFromHandle(nativeGetTileMatrixSets(getHandle()));
  }
  
  private static native long nativeGetTileMatrixSets(long handle);
  
  /**
   * The Open Geospatial Consortium (OGC) Web Map Tile Service (WMTS) service's
   * layer title.
   */
  public String getTitle() {
    byte[] bytes = nativeGetTitle(getHandle());
    String retVal = null;
    if (bytes != null) {
      try {
        retVal = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }
  
  private static native byte[] nativeGetTitle(long handle);
  
  @Override
  protected void finalize() throws Throwable {
    // Exceptions are logged and swallowed so that super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreWMTSLayerInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
    
  }
  
  protected void setHandle(long handle) {
    mHandle = handle;
  }
  
  protected static native void nativeDestroy(long handle);
  
  /**
   * Disposes of the mHandle held by this object
   */
  public void dispose() {
    disposeInner();
  }
  
  private void disposeInner() {
    // Only the first caller proceeds, so dispose and the finalizer cannot both destroy the handle.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      
      // Zeroing the handle makes later getters pass 0 to native code instead of a freed pointer.
      setHandle(0);
    }
  }
  
}
