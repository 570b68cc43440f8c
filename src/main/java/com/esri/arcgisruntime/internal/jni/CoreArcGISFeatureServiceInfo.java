package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Service metadata object of a feature service. These objects contain
 * such parameters as layerInfos and tableInfos, service capabilities, and so forth.
 */
public class CoreArcGISFeatureServiceInfo
{
  /**
   * Loads and sets up the runtime before any native method of this class can run; without it the
   * first native call could fail to link.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
  
  /**
   * Address of the native object this wrapper owns; zero means no native object, either never set
   * or already released.
   */
  protected long mHandle;
  
  /**
   * Guards release so the native object is destroyed at most once, even when dispose and the
   * finalizer race on different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Wraps a native handle, taking over its release; a zero handle yields null rather than an empty
   * wrapper, so callers must check for null.
   */
  public static CoreArcGISFeatureServiceInfo createCoreArcGISFeatureServiceInfoFromHandle(long handle) 
  {
    CoreArcGISFeatureServiceInfo objectInstance = null;
    if (handle != 0)
    {
      objectInstance = new CoreArcGISFeatureServiceInfo();
      // The protected constructor leaves the handle at zero, so this branch only matters for a
      // subclass that sets a handle while constructing; that handle is released before being
      // replaced so it does not leak.
      if (objectInstance.mHandle != 0)
        CoreArcGISFeatureServiceInfo.nativeDestroy(objectInstance.mHandle);
      objectInstance.setHandle(handle);
    }    
    return objectInstance;
  }
  
  /**
   * Protected so instances come only from the factory or subclasses, which assign the handle
   * afterwards.
   */
  protected CoreArcGISFeatureServiceInfo() { }

  /**
   * The handle of this CoreArcGISFeatureServiceInfo.
   */
  public long getHandle()
  {
    return mHandle;
  }
    
  /**
   * The URL of the service.
   */
  public String getURL()
  {
    // Null from native code passes through as null rather than an empty string.
    String retVal = null;
    byte[] retBytes;
    if ((retBytes = CoreArcGISFeatureServiceInfo.nativeGetURL(getHandle())) != null) {
      try {
        // Native strings arrive as UTF-8 bytes; decoding them with the platform default charset
        // would garble non-ASCII text.
        retVal = new String(retBytes, "UTF-8");
      }
      catch (UnsupportedEncodingException uee) {
        //not likely given UTF-8
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, uee);
      }
    }
    return retVal;
  }
    
  /**
   * Indicates whether geometry updates are allowed by this service.
   */
  public boolean getAllowGeometryUpdates()
  {
    return nativeGetAllowGeometryUpdates(getHandle());
  }
  
  /**
   * Indicates whether true curve updates are allowed by this service.
   */
  public boolean getAllowTrueCurvesUpdates()
  {
    return nativeGetAllowTrueCurvesUpdates(getHandle());
  }

  /**
   * Attribution text of the service.
   */
  public String getAttribution()
  {
    // Same decoding rule as the URL: null bytes give null, anything else is read as UTF-8.
    String retVal = null;
    byte[] retBytes;
    if ((retBytes = CoreArcGISFeatureServiceInfo.nativeGetAttribution(getHandle())) != null) {
      try {
        retVal = new String(retBytes, "UTF-8");
      }
      catch (UnsupportedEncodingException uee) {
        //not likely given UTF-8
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, uee);
      }
    }
    return retVal;
  }
    
  /**
   * Indicates whether edits can be applied through the service geodatabase.
   */
  public boolean getCanUseServiceGeodatabaseApplyEdits()
  {
    return nativeGetCanUseServiceGeodatabaseApplyEdits(getHandle());
  }
  
  /**
   * Description of the service.
   */
  public String getDescription()
  {
    // Null bytes give null; other bytes are decoded as UTF-8.
    String retVal = null;
    byte[] retBytes;
    if ((retBytes = CoreArcGISFeatureServiceInfo.nativeGetDescription(getHandle())) != null) {
      try {
        retVal = new String(retBytes, "UTF-8");
      }
      catch (UnsupportedEncodingException uee) {
        //not likely given UTF-8
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, uee);
      }
    }
    return retVal;
  }
  
  /**
   * The document info of the service.
   */
  public CoreServiceDocumentInfo getDocumentInfo()
  {
    // Each call asks native code for a fresh handle and wraps it; a zero handle gives null.
    return CoreServiceDocumentInfo.createCoreServiceDocumentInfoFromHandle(CoreArcGISFeatureServiceInfo.nativeGetDocumentInfo(getHandle()));
  }
  
  /**
   * The editor tracking info of the service.
   */
  public CoreEditorTrackingInfo getEditorTrackingInfo()
  {
    return CoreEditorTrackingInfo.createCoreEditorTrackingInfoFromHandle(CoreArcGISFeatureServiceInfo.nativeGetEditorTrackingInfo(getHandle()));
  }
  
  /**
   * The capabilities of the feature service.
   */
  public CoreFeatureServiceCapabilities getFeatureServiceCapabilities()
  {
    return CoreFeatureServiceCapabilities.createCoreFeatureServiceCapabilitiesFromHandle(CoreArcGISFeatureServiceInfo.nativeGetFeatureServiceCapabilities(getHandle()));
  }
  
  /**
   * Spatial extent of data on server.
   */
  public CoreEnvelope getFullExtent()
  {
    // A zero handle from native code gives null, so callers must handle a missing extent.
    return CoreEnvelope.createCoreEnvelopeFromHandle(CoreArcGISFeatureServiceInfo.nativeGetFullExtent(getHandle()));
  }
    
  /**
   * Indicates whether the service contains static data.
   */
  public boolean getHasStaticData()
  {
    return nativeGetHasStaticData(getHandle());
  }
  
  /**
   * Indicates whether the service contains versioned data.
   */
  public boolean getHasVersionedData()
  {
    return nativeGetHasVersionedData(getHandle());
  }
  
  /**
   * The default visible extent.
   */
  public CoreEnvelope getInitialExtent()
  {
    return CoreEnvelope.createCoreEnvelopeFromHandle(CoreArcGISFeatureServiceInfo.nativeGetInitialExtent(getHandle()));
  }
  
  /**
   * Information about the layers of the service.
   */
  public CoreArray getLayerInfos()
  {
    // Returns a new wrapper on every call, so two calls give two distinct objects.
    return CoreArray.createFromHandle(CoreArcGISFeatureServiceInfo.nativeGetLayerInfos(getHandle()));
  }
  
  /**
   * Maximum number of records the server will return.
   */
  public long getMaxRecordCount()
  {
    // Returned as long, so the full unsigned 32-bit range of a count fits without turning
    // negative.
    return nativeGetMaxRecordCount(getHandle());
  }
  
  /**
   * Indicates whether true curve updates are only allowed by true curve clients.
   */
  public boolean getOnlyAllowTrueCurveUpdatesByTrueCurveClients()
  {
    return nativeGetOnlyAllowTrueCurveUpdatesByTrueCurveClients(getHandle());
  }
  
  /**
   * Description of the service as published on the server.
   */
  public String getServiceDescription()
  {
    // Null bytes give null; other bytes are decoded as UTF-8.
    String retVal = null;
    byte[] retBytes;
    if ((retBytes = CoreArcGISFeatureServiceInfo.nativeGetServiceDescription(getHandle())) != null) {
      try {
        retVal = new String(retBytes, "UTF-8");
      }
      catch (UnsupportedEncodingException uee) {
        //not likely given UTF-8
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, uee);
      }
    }
    return retVal;
  }
  
  /**
   * The spatial reference of the service.
   */
  public CoreSpatialReference getSpatialReference()
  {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(CoreArcGISFeatureServiceInfo.nativeGetSpatialReference(getHandle()));
  }
  
  /**
   * Indicates whether the service supports disconnected editing.
   */
  public boolean getSupportsDisconnectedEditing()
  {
    return nativeGetSupportsDisconnectedEditing(getHandle());
  }
  
  /**
   * Indicates whether the service supports true curves.
   */
  public boolean getSupportsTrueCurve()
  {
    return nativeGetSupportsTrueCurve(getHandle());
  }
  
  /**
   * Gets the sync capabilities of the service.
   */
  public CoreSyncCapabilities getSyncCapabilities()
  {
    return CoreSyncCapabilities.createCoreSyncCapabilitiesFromHandle(CoreArcGISFeatureServiceInfo.nativeGetSyncCapabilities(getHandle()));
  }

  /**
   * Indicates whether sync is enabled on the service.
   */
  public boolean getSyncEnabled()
  {
    return nativeGetSyncEnabled(getHandle());
  }
  
  /**
   * Information about the tables of the service.
   */
  public CoreArray getTableInfos()
  {
    return CoreArray.createFromHandle(CoreArcGISFeatureServiceInfo.nativeGetTableInfos(getHandle()));
  }
    
  /**
   * The unit of the service.
   */
  public CoreUnit getUnit()
  {
    return CoreUnit.createFromHandle(CoreArcGISFeatureServiceInfo.nativeGetUnit(getHandle()));
  }
  
  /**
   * The service version.
   */
  public String getVersion()
  {
    // Null bytes give null; other bytes are decoded as UTF-8.
    String retVal = null;
    byte[] retBytes;
    if ((retBytes = CoreArcGISFeatureServiceInfo.nativeGetVersion(getHandle())) != null) {
      try {
        retVal = new String(retBytes, "UTF-8");
      }
      catch (UnsupportedEncodingException uee) {
        //not likely given UTF-8
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, uee);
      }
    }
    return retVal;
  }
  
  /**
   * The default z value.
   */
  public double getZDefault()
  {
    return nativeGetZDefault(getHandle());
  }
  
  /**
   * Indicates whether z default values are enabled.
   */
  public boolean getZDefaultsEnabled()
  {
    return nativeGetZDefaultsEnabled(getHandle());
  }
    
  /**
   * Last-chance release for wrappers never disposed; errors are printed rather than thrown so the
   * finalizer thread keeps running and the superclass finalizer still runs.
   */
  @Override
  protected void finalize() throws Throwable {
	try {
      disposeInner();
	}
	catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreArcGISFeatureServiceInfo.\n" + e.getMessage());
      e.printStackTrace();
	}
    finally {
      super.finalize();
    }
  }
  
  /**
   * Only stores the value; it does not release any handle held before, so callers must do that
   * first.
   */
  protected void setHandle(long value)
  {
    mHandle = value;
  }

  /**
   * Explicit release; calling it more than once, or before finalization, is harmless because
   * disposeInner runs its body only once.
   */
  public void dispose() {
    disposeInner();
  }
  
  /**
   * The flag is flipped before the handle is read, so only the first caller reaches nativeDestroy;
   * later getters see a zero handle.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true))
    {

      if (getHandle() != 0)
        CoreArcGISFeatureServiceInfo.nativeDestroy(getHandle());
      setHandle(0);
    }
  }  
  
  /**
   * Protected so subclasses and the factory can release a handle without going through an
   * instance.
   */
  protected static native void nativeDestroy(long handle);

  private static native boolean nativeGetAllowGeometryUpdates(long handle);
  
  private static native boolean nativeGetAllowTrueCurvesUpdates(long handle);
  
  private static native byte[] nativeGetAttribution(long handle);
  
  private static native boolean nativeGetCanUseServiceGeodatabaseApplyEdits(long handle);
  
  private static native byte[] nativeGetDescription(long handle);
  
  private static native long nativeGetDocumentInfo(long handle);

  private static native long nativeGetEditorTrackingInfo(long handle);
  
  private static native long nativeGetFeatureServiceCapabilities(long handle);
  
  private static native long nativeGetFullExtent(long handle);
 
  private static native boolean nativeGetHasStaticData(long handle);
  
  private static native boolean nativeGetHasVersionedData(long handle);
  
  private static native long nativeGetInitialExtent(long handle);
  
  private static native long nativeGetLayerInfos(long handle);
  
  private static native long nativeGetMaxRecordCount(long handle);
  
  private static native boolean nativeGetOnlyAllowTrueCurveUpdatesByTrueCurveClients(long handle);
  
  private static native byte[] nativeGetServiceDescription(long handle);
  
  private static native long nativeGetSpatialReference(long handle);

  private static native boolean nativeGetSupportsDisconnectedEditing(long handle);
  
  private static native boolean nativeGetSupportsTrueCurve(long handle);
  
  private static native long nativeGetSyncCapabilities(long handle);
  
  private static native boolean nativeGetSyncEnabled(long handle);
  
  private static native long nativeGetTableInfos(long handle);
  
  private static native byte[] nativeGetURL(long handle);

  private static native long nativeGetUnit(long handle);
  
  private static native byte[] nativeGetVersion(long handle);
  
  private static native double nativeGetZDefault(long handle);
  
  private static native boolean nativeGetZDefaultsEnabled(long handle);
  
}
