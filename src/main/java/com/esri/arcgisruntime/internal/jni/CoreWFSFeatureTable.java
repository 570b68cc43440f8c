package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * A table from a Web Feature Service (WFS).
 */
public class CoreWFSFeatureTable extends CoreFeatureTable implements CoreRemoteResource {

  /**
   * Returns null for handle 0. If the superclass constructor created a native object, the
   * inherited nativeDestroy frees it before the given handle is adopted, so only the passed handle
   * is owned.
   */
  public static CoreWFSFeatureTable createCoreWFSFeatureTableFromHandle(long handle) {
    CoreWFSFeatureTable ret = null;
    if (handle != 0) {
      ret = new CoreWFSFeatureTable();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.setHandle(handle);
    }
    return ret;
  }

  /**
   * Private, so only the factory can create an instance without a native handle of its own.
   */
  private CoreWFSFeatureTable() {
    super();
  }

  /**
   * Constructs a WFS feature table for the given WFS layer information.
   *
   * @param layerInfo The information about the WFS layer.
   */
  public CoreWFSFeatureTable(CoreWFSLayerInfo layerInfo) {
    // A null layer info is passed to native code as handle 0.
    this.setHandle(nativeCreateWithLayerInfo((layerInfo != null) ? layerInfo.getHandle() : 0));
  }


  /**
   * Constructs a WFS feature table for the given URL and table name.
   *
   * @param url  The URL of the service.
   * @param name The name of the table.
   */
  public CoreWFSFeatureTable(String url, String name) {
    // The URL and name are passed as Java strings, while getURL reads the URL back as UTF-8 bytes.
    this.setHandle(nativeCreateWithURLAndTableName(url, name));
  }

  /**
   * Gets the URL of the table.
   */
  public String getURL() {
    // Returns null when native code returns no bytes; otherwise the bytes are decoded as UTF-8.
    String ret = null;
    byte[] tmp = nativeGetURL(getHandle());
    if (tmp != null) {
      try {
        ret = new String(tmp, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(
          CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
          null,
          null,
          ex);
      }
    }
    return ret;
  }

  /**
   * Axis order for the coordinates of the response of the service.
   */
  public CoreOGCAxisOrder getAxisOrder() {
    // An axis-order value unknown to CoreOGCAxisOrder makes fromValue decide the outcome; no
    // fallback is applied here.
    return CoreOGCAxisOrder.fromValue(nativeGetAxisOrder(getHandle()));
  }

  /**
   * Axis order for the coordinates of the response of the service.
   */
  public void setAxisOrder(CoreOGCAxisOrder axisOrder) {
    // axisOrder must not be null: getValue() throws NullPointerException before native code is
    // reached.
    nativeSetAxisOrder(getHandle(), axisOrder.getValue());
  }

  /**
   * The feature request mode of the table.
   */
  public CoreFeatureRequestMode getFeatureRequestMode() {
    return CoreFeatureRequestMode.fromValue(nativeGetFeatureRequestMode(getHandle()));
  }

  /**
   * The feature request mode of the table.
   */
  public void setFeatureRequestMode(CoreFeatureRequestMode featureRequestMode) {
    // featureRequestMode must not be null, because its getValue() call throws NullPointerException
    // first.
    nativeSetFeatureRequestMode(getHandle(), featureRequestMode.getValue());
  }

  /**
   * Axis order for the coordinate values used in the filter parameter.
   */
  public CoreOGCAxisOrder getFilterAxisOrder() {
    return CoreOGCAxisOrder.fromValue(nativeGetFilterAxisOrder(getHandle()));
  }

  /**
   * Axis order for the coordinate values used in the filter parameter.
   */
  public void setFilterAxisOrder(CoreOGCAxisOrder filterAxisOrder) {
    // filterAxisOrder must not be null, for the same reason. This value is set through its own
    // native call, separately from setAxisOrder.
    nativeSetFilterAxisOrder(getHandle(), filterAxisOrder.getValue());
  }

  /**
   * The information about the WFS layer.
   */
  public CoreWFSLayerInfo getLayerInfo() {
    return CoreWFSLayerInfo.createCoreWFSLayerInfoFromHandle(nativeGetLayerInfo(getHandle()));
  }

  /**
   * The preferred spatial reference when fetching the features.
   */
  public CoreSpatialReference getPreferredSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetPreferredSpatialReference(getHandle()));
  }

  /**
   * The preferred spatial reference when fetching the features.
   */
  public void setPreferredSpatialReference(CoreSpatialReference preferredSpatialReference) {
    // A null spatial reference is passed to native code as handle 0.
    nativeSetPreferredSpatialReference(getHandle(), (preferredSpatialReference != null) ? preferredSpatialReference.getHandle() : 0);
  }

  /**
   * Populates the table with features from the service.
   *
   * @return a Task.
   */
  public CoreTask populateFromService(CoreQueryParameters parameters, boolean clearCache, CoreVector outFields) {
    // A null parameters or outFields argument is passed as handle 0. clearCache is forwarded
    // unchanged. The returned task wraps the native task handle.
    return CoreTask.createCoreTaskFromHandle(nativePopulateFromService(getHandle(), (parameters != null) ? parameters.getHandle() : 0, clearCache, (outFields != null) ? outFields.getHandle() : 0));
  }

  /**
   * Populates the table with features from the service using an XML request document.
   *
   * @param argumentsDocument XML String containing the query arguments
   * @return a Task.
   */
  public CoreTask populateFromServiceWithXML(String argumentsDocument, boolean listenForUpdates) {
    // The XML document is passed as a Java string without checks here. listenForUpdates is
    // forwarded unchanged to native code.
    return CoreTask.createCoreTaskFromHandle(nativePopulateFromServiceWithXML(getHandle(), argumentsDocument, listenForUpdates));
  }

  private static native long nativeCreateWithLayerInfo(long layerInfoHandle);
  private static native long nativeCreateWithURLAndTableName(String url, String name);
  private static native int nativeGetAxisOrder(long nativeHandle);
  private static native int nativeGetFeatureRequestMode(long nativeHandle);
  private static native int nativeGetFilterAxisOrder(long nativeHandle);
  private static native long nativeGetLayerInfo(long nativeHandle);
  private static native long nativeGetPreferredSpatialReference(long nativeHandle);
  private static native byte[] nativeGetURL(long nativeHandle);
  private static native long nativePopulateFromService(long nativeHandle, long queryParametersHandle, boolean clearCache, long outFieldsHandle);
  private static native long nativePopulateFromServiceWithXML(long nativeHandle, String argumentsDocument, boolean listenForUpdates);
  private static native void nativeSetAxisOrder(long nativeHandle, int axisOrder);
  private static native void nativeSetFeatureRequestMode(long nativeHandle, int featureRequestMode);
  private static native void nativeSetFilterAxisOrder(long nativeHandle, int filterAxisOrder);
  private static native void nativeSetPreferredSpatialReference(long nativeHandle, long preferredSpatialReferenceHandle);
}
