/*
 * Wraps a native annotation layer, created from an ArcGIS feature table, from an item plus a layer
 * id, or from a URI string. Property, selection and visibility calls forward the layer handle,
 * along with argument handles, to static natives. Null wrapper arguments are sent as 0, and enum
 * arguments as their integer codes. String properties come back from native code as UTF-8 byte
 * arrays and are decoded here, while strings going in are passed as Java String objects.
 * Asynchronous operations return the native task handle wrapped as a CoreTask.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreAnnotationLayer extends CoreLayer implements CoreRemoteResource {
  /**
   * A zero handle yields null. If the new instance already carries a handle, that native object is
   * destroyed before the given one is adopted.
   */
  public static CoreAnnotationLayer createCoreAnnotationLayerFromHandle(long handle)
  {
    CoreAnnotationLayer newCoreAnnotationLayer = null;


    if (handle != 0L)
    {
      newCoreAnnotationLayer = new CoreAnnotationLayer();
      if (newCoreAnnotationLayer.mHandle != 0L) {
        nativeDestroy(newCoreAnnotationLayer.mHandle);
      }
      newCoreAnnotationLayer.setHandle(handle);
    }
    return newCoreAnnotationLayer;
  }

  private CoreAnnotationLayer() {}

  public CoreAnnotationLayer(CoreArcGISFeatureTable featureTable) {
    // A null table is sent as handle 0. The item constructor below maps a null item the same way.
    long handle = 0L;if (featureTable != null) {
      handle = featureTable.getHandle();
    }
    setHandle(nativeCreateWithFeatureTable(handle));
  }

  public CoreAnnotationLayer(CoreItem item, long layerId) {
    long handle = 0L;if (item != null) {
      handle = item.getHandle();
    }
    setHandle(nativeCreateWithItem(handle, layerId));
  }

  public CoreAnnotationLayer(String uri) {
    setHandle(nativeCreateWithURI(uri));
  }

  public String getURI()
  {
    String str = null;
    // Null bytes from native code mean there is no URI and give null; any other bytes are decoded
    // as UTF-8. A decoding exception is rethrown as ArcGISRuntimeException with the
    // COMMONUSERDEFINEDFAILURE code and the original exception attached.
    byte[] bytes; if ((bytes = nativeGetURI(getHandle())) != null) {
      try {
        str = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
          CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }

    }

    return str;
  }

  public CoreLabelBarrierWeight getBarrierWeight()
  {
    return 


      CoreLabelBarrierWeight.fromValue(nativeGetBarrierWeight(getHandle()));
  }

  public void setBarrierWeight(CoreLabelBarrierWeight barrierWeight)
  {
    // barrierWeight must not be null, because its integer code is read with getValue(). A null
    // argument throws NullPointerException before the native call is made.
    nativeSetBarrierWeight(getHandle(), barrierWeight.getValue());
  }

  public String getDefinitionExpression()
  {
    String str = null;

    // Decoded the same way as getURI: null bytes give null, and any other bytes are read as UTF-8.
    byte[] bytes; if ((bytes = nativeGetDefinitionExpression(getHandle())) != null) {
      try {
        str = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
          CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }

    }

    return str;
  }

  public void setDefinitionExpression(String definitionExpression)
  {
    // The expression goes in as a Java String, while the getter receives raw bytes and decodes
    // them.
    nativeSetDefinitionExpression(getHandle(), definitionExpression);
  }

  /**
   * The wrapper from CoreArcGISFeatureTable.createFromHandle is cast to CoreArcGISFeatureTable, so
   * a result of any other class raises ClassCastException.
   */
  public CoreArcGISFeatureTable getFeatureTable() {
    return 


      (CoreArcGISFeatureTable)CoreArcGISFeatureTable.createFromHandle(nativeGetFeatureTable(getHandle()));
  }

  public long getLayerId()
  {
    return nativeGetLayerId(getHandle());
  }

  public double getReferenceScale()
  {
    return nativeGetReferenceScale(getHandle());
  }

  public void clearSelection()
  {
    nativeClearSelection(getHandle());
  }

  public CoreTask getSelectedFeaturesAsync() {
    return 


      CoreTask.createCoreTaskFromHandle(nativeGetSelectedFeaturesAsync(getHandle()));
  }

  public void resetFeaturesVisible()
  {
    nativeResetFeaturesVisible(getHandle());
  }

  /**
   * A null feature is sent as handle 0. selectFeatures, the visibility setters and both unselect
   * methods map a null argument the same way.
   */
  public void selectFeature(CoreFeature feature)
  {
    long handle = 0L;if (feature != null) {
      handle = feature.getHandle();
    }
    nativeSelectFeature(getHandle(), handle);
  }

  public void selectFeatures(CoreArray features)
  {
    long handle = 0L;if (features != null) {
      handle = features.getHandle();
    }
    nativeSelectFeatures(getHandle(), handle);
  }

  public CoreTask selectFeaturesAsync(CoreQueryParameters queryParameters, CoreSelectionMode selectionMode)
  {
    // A null query is sent as handle 0. selectionMode must not be null, because its code is read
    // with getValue().
    long handle = 0L;if (queryParameters != null) {
      handle = queryParameters.getHandle();
    }
    return CoreTask.createCoreTaskFromHandle(nativeSelectFeaturesAsync(getHandle(), handle, selectionMode.getValue()));
  }

  public void setFeatureVisible(CoreFeature feature, boolean visible)
  {
    long handle = 0L;if (feature != null) {
      handle = feature.getHandle();
    }
    nativeSetFeatureVisible(getHandle(), handle, visible);
  }

  public void setFeaturesVisible(CoreArray features, boolean visible)
  {
    long handle = 0L;if (features != null) {
      handle = features.getHandle();
    }
    nativeSetFeaturesVisible(getHandle(), handle, visible);
  }

  public void unselectFeature(CoreFeature feature)
  {
    long handle = 0L;if (feature != null) {
      handle = feature.getHandle();
    }
    nativeUnselectFeature(getHandle(), handle);
  }

  public void unselectFeatures(CoreArray features)
  {
    long handle = 0L;if (features != null) {
      handle = features.getHandle();
    }
    nativeUnselectFeatures(getHandle(), handle);
  }

  /**
   * Apart from the three creation natives, each native takes the layer handle first. Feature,
   * array and query arguments arrive as handles, and enums arrive as integer codes.
   */
  private static native void nativeClearSelection(long handle);

  private static native long nativeCreateWithFeatureTable(long featureTableHandle);

  private static native long nativeCreateWithItem(long itemHandle, long layerId);

  private static native long nativeCreateWithURI(String uri);

  private static native int nativeGetBarrierWeight(long handle);

  private static native byte[] nativeGetDefinitionExpression(long handle);

  private static native long nativeGetFeatureTable(long handle);

  private static native long nativeGetLayerId(long handle);

  private static native double nativeGetReferenceScale(long handle);

  private static native long nativeGetSelectedFeaturesAsync(long handle);

  private static native byte[] nativeGetURI(long handle);

  private static native void nativeResetFeaturesVisible(long handle);

  private static native void nativeSelectFeature(long handle, long featureHandle);

  private static native void nativeSelectFeatures(long handle, long featuresHandle);

  private static native long nativeSelectFeaturesAsync(long handle, long queryParametersHandle, int selectionMode);

  private static native void nativeSetBarrierWeight(long handle, int barrierWeight);

  private static native void nativeSetDefinitionExpression(long handle, String definitionExpression);

  private static native void nativeSetFeatureVisible(long handle, long featureHandle, boolean visible);

  private static native void nativeSetFeaturesVisible(long handle, long featuresHandle, boolean visible);

  private static native void nativeUnselectFeature(long handle, long featureHandle);

  private static native void nativeUnselectFeatures(long handle, long featuresHandle);
}
