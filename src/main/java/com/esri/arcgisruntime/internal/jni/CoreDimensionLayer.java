/*
 * Wraps a native dimension layer held as a long handle, and sends each getter, setter and
 * selection call to a static native method with that handle as the first argument. An instance
 * comes either from one of the three public constructors, which ask native code to create a layer
 * from a feature table, from an item plus a layer id, or from a URI string, or from the static
 * factory, which takes over a handle native code already made. Strings come back from native code
 * as UTF-8 byte arrays and are decoded here. Object arguments are passed as their handles, with
 * null sent as 0. Storing and releasing the handle are inherited.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreDimensionLayer extends CoreLayer implements CoreRemoteResource {

  /**
   * Takes over an existing native handle, and a zero handle gives null instead of a wrapper. If
   * building the empty wrapper left a nonzero handle behind, that handle is destroyed first, so it
   * is not lost when setHandle replaces it.
   */
  public static CoreDimensionLayer createCoreDimensionLayerFromHandle(long handle) {
    CoreDimensionLayer wrapper = null;
    if (handle != 0) {
      wrapper = new CoreDimensionLayer();
      if (wrapper.getHandle() != 0) {
        wrapper.nativeDestroy(wrapper.getHandle());
      }

      wrapper.setHandle(handle);
    }
    return wrapper;
  }

  /**
   * Private, so an instance without a handle is made only by the factory, which gives it one at
   * once.
   */
  private CoreDimensionLayer() {
  }

  public CoreDimensionLayer(CoreArcGISFeatureTable featureTable) {
    // A null table is sent as handle 0, and native code decides how to treat it.
    long newHandle = nativeCreateWithFeatureTable(((featureTable != null) ? featureTable.getHandle() : 0L));
    setHandle(newHandle);
  }

  public CoreDimensionLayer(CoreItem item, long layerId) {
    // layerId is passed through unchanged next to the item's handle, which is 0 for a null item.
    long newHandle = nativeCreateWithItem(((item != null) ? item.getHandle() : 0L), layerId);
    setHandle(newHandle);
  }

  public CoreDimensionLayer(String uri) {
    long newHandle = nativeCreateWithURI(uri);
    setHandle(newHandle);
  }

  /**
   * A null byte array from native code gives null, and other bytes are decoded as UTF-8. An
   * UnsupportedEncodingException is rethrown as ArcGISRuntimeException with the user-defined
   * failure code, so the checked exception stays out of the signature.
   */
  public String getURI() {
    String ret = null;
    byte[] byteStr;

    if ((byteStr = nativeGetURI(getHandle())) != null) {
      try {
        ret = new String(byteStr, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }

    return ret;
  }

  public CoreLabelBarrierWeight getBarrierWeight() {
    // The native int is turned back into the enum by that enum's fromValue.
    return CoreLabelBarrierWeight.fromValue(nativeGetBarrierWeight(getHandle()));
  }

  /**
   * barrierWeight must not be null, because its getValue is called to get the int sent to native
   * code.
   */
  public void setBarrierWeight(CoreLabelBarrierWeight barrierWeight) {
    nativeSetBarrierWeight(getHandle(), barrierWeight.getValue());
  }

  /**
   * Decoding follows the same rules as getURI: null bytes give null, and other bytes are read as
   * UTF-8.
   */
  public String getDefinitionExpression() {
    String ret = null;
    byte[] byteStr;

    if ((byteStr = nativeGetDefinitionExpression(getHandle())) != null) {
      try {
        ret = new String(byteStr, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }

    return ret;
  }

  public void setDefinitionExpression(String definitionExpression) {
    // Unlike the getter, the setter passes the Java String straight through instead of encoding it
    // to bytes here.
    nativeSetDefinitionExpression(getHandle(), definitionExpression);
  }

  public CoreArcGISFeatureTable getFeatureTable() {
    // The returned handle is wrapped through CoreArcGISFeatureTable.createFromHandle and cast to
    // that type.
    return (CoreArcGISFeatureTable)CoreArcGISFeatureTable.createFromHandle(nativeGetFeatureTable(getHandle()));
  }

  public long getLayerId() {
    return nativeGetLayerId(getHandle());
  }

  public double getReferenceScale() {
    return nativeGetReferenceScale(getHandle());
  }

  public void clearSelection() {
    nativeClearSelection(getHandle());
  }

  /**
   * Returns a task that wraps the native asynchronous handle, and the selected features are
   * reached through that task rather than returned here.
   */
  public CoreTask getSelectedFeaturesAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeGetSelectedFeaturesAsync(getHandle()));
  }

  public void resetFeaturesVisible() {
    nativeResetFeaturesVisible(getHandle());
  }

  public void selectFeature(CoreFeature feature) {
    // Each single-feature and feature-array call below sends a null argument as handle 0.
    nativeSelectFeature(getHandle(), ((feature != null) ? feature.getHandle() : 0L));
  }

  public void selectFeatures(CoreArray features) {
    nativeSelectFeatures(getHandle(), ((features != null) ? features.getHandle() : 0L));
  }

  /**
   * mode must not be null, since its int value is read, while a null queryParameters is sent as 0.
   */
  public CoreTask selectFeaturesAsync(CoreQueryParameters queryParameters, final CoreSelectionMode mode) {
    return CoreTask.createCoreTaskFromHandle(nativeSelectFeaturesAsync(getHandle(), ((queryParameters != null) ? queryParameters.getHandle() : 0L), mode.getValue()));
  }

  public void setFeatureVisible(CoreFeature feature, boolean visible) {
    nativeSetFeatureVisible(getHandle(), ((feature != null) ? feature.getHandle() : 0L), visible);
  }

  public void setFeaturesVisible(CoreArray features, boolean visible) {
    nativeSetFeaturesVisible(getHandle(), ((features != null) ? features.getHandle() : 0L), visible);
  }

  public void unselectFeature(CoreFeature feature) {
    nativeUnselectFeature(getHandle(), ((feature != null) ? feature.getHandle() : 0L));
  }

  public void unselectFeatures(CoreArray features) {
    nativeUnselectFeatures(getHandle(), ((features != null) ? features.getHandle() : 0L));
  }

  /**
   * Each of these native entry points takes the layer handle first, except the three creators,
   * which return a new handle.
   */
  private static native long nativeCreateWithFeatureTable(long coreArcGISFeatureTableHandle);

  private static native long nativeCreateWithItem(long coreItemHandle, long layerId);

  private static native long nativeCreateWithURI(String uri);

  private static native int nativeGetBarrierWeight(long nativeHandle);

  private static native byte[] nativeGetDefinitionExpression(long nativeHandle);

  private static native long nativeGetFeatureTable(long nativeHandle);

  private static native long nativeGetLayerId(long nativeHandle);

  private static native double nativeGetReferenceScale(long nativeHandle);

  private static native byte[] nativeGetURI(long nativeHandle);

  private static native void nativeSetBarrierWeight(long nativeHandle, int barrierWeight);

  private static native void nativeSetDefinitionExpression(long nativeHandle, String definitionExpression);

  private static native long nativeGetSelectedFeaturesAsync(long nativeHandle);

  private static native void nativeSelectFeature(long nativeHandle, long nativeFeatureHandle);

  private static native void nativeSelectFeatures(long nativeHandle, long nativeFeatureArrayHandle);

  private static native long nativeSelectFeaturesAsync(long nativeHandle, long nativeCoreQueryParametersHandle, int selectionMode);

  private static native void nativeUnselectFeature(long nativeHandle, long nativeFeatureHandle);

  private static native void nativeUnselectFeatures(long nativeHandle, long nativeFeatureArrayHandle);

  private static native void nativeClearSelection(long nativeHandle);

  private static native void nativeResetFeaturesVisible(long nativeHandle);

  private static native void nativeSetFeatureVisible(long nativeHandle, long nativeFeatureHandle, boolean visible);

  private static native void nativeSetFeaturesVisible(long nativeHandle, long nativeFeatureArrayHandle, boolean visible);
}
