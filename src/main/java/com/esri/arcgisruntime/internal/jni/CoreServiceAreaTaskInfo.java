package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native service area task info handle. Getters that return objects give the caller a new
 * owned wrapper, or null where the factory receives handle 0.
 */
public class CoreServiceAreaTaskInfo {
  static {
    // Runs before any native method of this class can be called, so the runtime is set up before
    // the first native call.
    ArcGISRuntimeEnvironment.initialize();
  }
  
  protected long mHandle;

  /**
   * Makes disposal happen at most once even when dispose() and the finalizer race, so the native
   * handle is never freed twice.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  /**
   * Handle 0 gives null; otherwise the returned object takes over ownership of the handle.
   */
  public static CoreServiceAreaTaskInfo createCoreServiceAreaTaskInfoFromHandle(long handle) {
    CoreServiceAreaTaskInfo result = null;
    if (handle != 0) {
      result = new CoreServiceAreaTaskInfo();
      // The protected constructor leaves mHandle at 0, so this only matters if a subclass
      // constructor allocates a handle.
      if(result.mHandle != 0)
        nativeDestroy(result.mHandle);
      result.setHandle(handle);
    }
    return result;
  }
  
  protected CoreServiceAreaTaskInfo() {
  }
  
  public long getHandle() {
    return mHandle;
  }
  
  /**
   * --- Gets the accumulated attribute names ---
   * 
   * --- Returned model is owned and should be explicitly disposed by the
   * consumer ---
   */
  public CoreArray getAccumulateAttributeNames() {
    // Each call builds a new wrapper that the caller must dispose.
    return CoreArray
        .createFromHandle(nativeGetAccumulateAttributeNames(getHandle()));
  }
  
  /**
   * --- Gets information about the service area cost attributes ---
   * 
   * --- Returned model is owned and should be explicitly disposed by the
   * consumer ---
   */
  public CoreDictionary getCostAttributes() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetCostAttributes(getHandle()));
  }
  
  /**
   * --- Gets array of default impedance cutoff values ---
   * 
   * --- Returned model is owned and should be explicitly disposed by the
   * consumer ---
   */
  public CoreArray getDefaultImpedanceCutoffs() {
    return CoreArray
        .createFromHandle(nativeGetDefaultImpedanceCutoffs(getHandle()));
  }
  
  /**
   * --- Gets default travel mode name ---
   */
  public String getDefaultTravelModeName() {
    String result = null;
    byte[] buffer = nativeGetDefaultTravelModeName(getHandle());
    if (buffer != null) {
      try {
        // Native strings come back as UTF-8 bytes; a null buffer gives a null result rather than
        // an empty string.
        result = new String(buffer, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // UTF-8 is always supported by the JVM, so this only turns the checked exception into a
        // runtime one.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return result;
  }
  
  /**
   * --- Gets option controlling if and what type of polygon geometry is
   * returned at the breaks/cutoffs ---
   * --- value type ---
   */
  public CoreServiceAreaPolygonCutoffGeometry getGeometryAtCutoff() {
    // fromValue throws if native code returns a value that has no matching constant.
    return CoreServiceAreaPolygonCutoffGeometry
        .fromValue(nativeGetGeometryAtCutoff(getHandle()));
  }
  
  /**
   * --- Gets option controlling what geometry is returned where polygons
   * overlap. ---
   * --- value type ---
   */
  public CoreServiceAreaOverlapGeometry getGeometryAtOverlap() {
    return CoreServiceAreaOverlapGeometry
        .fromValue(nativeGetGeometryAtOverlap(getHandle()));
  }
  
  /**
   * --- Gets maximum locating distance value ---
   */
  public double getMaxLocatingDistance() {
    // The value is passed through from native code as it is; units and range are not checked here.
    return nativeGetMaxLocatingDistance(getHandle());
  }
  
  /**
   * --- Gets network name ---
   */
  public String getNetworkName() {
    String result = null;
    byte[] buffer = nativeGetNetworkName(getHandle());
    if (buffer != null) {
      try {
        result = new String(buffer, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return result;
  }
  
  /**
   * --- Gets output spatial reference used for geometries from the service ---
   * 
   * --- Returned model is owned and should be explicitly disposed by the
   * consumer ---
   */
  public CoreSpatialReference getOutputSpatialReference() {
    return CoreSpatialReference
        .createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle()));
  }
  
  /**
   * --- Gets distance value used in buffering the outside of the polygon ---
   */
  public double getPolygonBufferDistance() {
    return nativeGetPolygonBufferDistance(getHandle());
  }
  
  /**
   * --- Gets option controlling the number of segments used to approximate
   * curves of the polygon ---
   * --- value type ---
   */
  public CoreServiceAreaPolygonDetail getPolygonDetail() {
    return CoreServiceAreaPolygonDetail
        .fromValue(nativeGetPolygonDetail(getHandle()));
  }
  
  /**
   * --- Gets information about the service area restriction attributes. ---
   * 
   * --- Returned model is owned and should be explicitly disposed by the
   * consumer ---
   */
  public CoreDictionary getRestrictionAttributes() {
    return CoreDictionary
        .createCoreDictionaryFromHandle(nativeGetRestrictionAttributes(getHandle()));
  }
  
  /**
   * --- Gets option controlling if polygons are output ---
   */
  public boolean getReturnPolygons() {
    return nativeGetReturnPolygons(getHandle());
  }
  
  /**
   * --- Gets option controlling if polylines are output ---
   */
  public boolean getReturnPolylines() {
    return nativeGetReturnPolylines(getHandle());
  }

  /**
   * --- Gets start time value. ---
   * 
   * --- Returned model is owned and should be explicitly disposed by the
   * consumer ---
   */
  public CoreDateTime getStartTime() {
    // Handle 0 from native code becomes null here, so callers must handle a missing start time.
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(getHandle()));
  }

  /**
   * --- Gets information about travel mode restrictions. ---
   * 
   * --- Returned model is owned and should be explicitly disposed by the
   * consumer ---
   */
  public CoreArray getSupportedRestrictionUsageParameterValues() {
    return CoreArray
        .createFromHandle(nativeGetSupportedRestrictionUsageParameterValues(getHandle()));
  }

  /**
   * --- Gets value which controls the travel direction. ---
   * --- value type ---
   */
  public CoreTravelDirection getTravelDirection() {
    return CoreTravelDirection.fromValue(nativeGetTravelDirection(getHandle()));
  }
  
  /**
   * --- Gets information about the travel modes for network analysis. ---
   * 
   * --- Returned model is owned and should be explicitly disposed by the
   * consumer ---
   */
  public CoreArray getTravelModes() {
    return CoreArray
        .createFromHandle(nativeGetTravelModes(getHandle()));
  }
  
  @Override
  protected void finalize() throws Throwable {
    // Exceptions are caught and logged so that super.finalize() still runs.
    try {
      disposeInner();
      
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreServiceAreaTaskInfo.\n" + e.getMessage());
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
    // Destroys the handle at most once, then zeroes it so later getters pass 0 to native code.
    if(mDisposed.compareAndSet(false, true)) {
      if(getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
  
  private static native long nativeGetAccumulateAttributeNames(long handle);
  private static native long nativeGetCostAttributes(long handle);
  private static native long nativeGetDefaultImpedanceCutoffs(long handle);
  private static native byte[] nativeGetDefaultTravelModeName(long handle);
  private static native int nativeGetGeometryAtCutoff(long handle);
  private static native int nativeGetGeometryAtOverlap(long handle);
  private static native double nativeGetMaxLocatingDistance(long handle);
  private static native byte[] nativeGetNetworkName(long handle);
  private static native long nativeGetOutputSpatialReference(long handle);
  private static native double nativeGetPolygonBufferDistance(long handle);
  private static native int nativeGetPolygonDetail(long handle);
  private static native long nativeGetRestrictionAttributes(long handle);
  private static native boolean nativeGetReturnPolygons(long handle);
  private static native boolean nativeGetReturnPolylines(long handle);
  private static native long nativeGetStartTime(long handle);
  private static native long nativeGetSupportedRestrictionUsageParameterValues(long handle);
  private static native int nativeGetTravelDirection(long handle);
  private static native long nativeGetTravelModes(long handle);
  protected static native void nativeDestroy(long handle);
}
