/*
 * Wraps a native scene layer held by a long handle and exposes its settings, selection and
 * per-feature visibility to Java through static native calls. Each instance method reads the
 * handle with getHandle() and passes it as the first argument, so calls only reach a native object
 * while a handle is held. Object arguments cross as their own handles, with 0 sent for null.
 * Native results come back in three forms: handles wrapped by each type's factory, int codes
 * mapped through fromValue, or byte arrays decoded as UTF-8 strings.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * This class should only be used internally by the API porting layer.
 */
public class CoreArcGISSceneLayer extends CoreLayer
   implements CoreAPIKeyResource, CoreFloorAware, CoreRemoteResource
{
	/**
	 * Leaves the handle unset so createCoreArcGISSceneLayerFromHandle can adopt an existing native
	 * object instead of creating a new one.
	 */
	private CoreArcGISSceneLayer()
	{
	}

	/**
	 * Wraps an existing native handle, and a handle of 0 yields null rather than an empty wrapper,
	 * so callers must check the result.
	 */
	public static CoreArcGISSceneLayer createCoreArcGISSceneLayerFromHandle(long handle)
	{
		CoreArcGISSceneLayer object = null;
		if (handle != 0)
		{
			object = new CoreArcGISSceneLayer();
			// If constructing the wrapper left a handle behind, that native object is destroyed
			// first, so only the given handle ends up owned and nothing is leaked.
			if (object.mHandle != 0)
			{
				CoreArcGISSceneLayer.nativeDestroy(object.mHandle);
			}

			object.setHandle(handle);
		}

		return object;
	}

  public CoreArcGISSceneLayer(CoreItem item)
  {
    // A null item crosses as handle 0, and whatever handle native creation returns becomes this
    // wrapper's handle.
    this.setHandle(nativeCreateWithItem(item != null ? item.getHandle() : 0));
  }
  
  public CoreArcGISSceneLayer(String url)
  {
    // The URL string goes to native creation unchanged, and the returned handle is stored for
    // every later call.
    this.setHandle(nativeCreateWithURI(url));
  }

  @Override
  public String getAPIKey()
  {
    String localReturn = null;

    // The key arrives as raw bytes, and a null array leaves the result null rather than turning it
    // into an empty string.
    byte[] nativeReturn = nativeGetAPIKey(this.getHandle());
	if (nativeReturn != null)
	{
	   try
	   {
		  // Bytes are read as UTF-8, so the bytes 0x61 0x62 0x63 become "abc".
		  localReturn = new String(nativeReturn, "UTF-8");
	   }
	   catch (UnsupportedEncodingException e)
	   {
		  // this should never happen because we always have UTF-8 encoding
		  throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
	   }
	}

    return localReturn;
  }

  @Override
  public void setAPIKey(String apiKey)
  {
    // The key goes to native code as a Java string, so no byte encoding step mirrors the decoding
    // in getAPIKey.
    nativeSetAPIKey(this.getHandle(), apiKey);
  }

  public String getURI()
  {

	String localReturn = null;
    // Same decode as getAPIKey: a null array gives null, and any other array is read as UTF-8.
    byte[] nativeReturn = nativeGetURI(this.getHandle());
	if (nativeReturn != null)
	{
	   try
	   {
		  localReturn = new String(nativeReturn, "UTF-8");
	   }
	   catch (UnsupportedEncodingException e)
	   {
		  // this should never happen because we always have UTF-8 encoding
		  throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
	   }
	}

    return localReturn;
  }
  
  public double getAltitudeOffset() {
    return nativeGetAltitudeOffset(getHandle());
  }
  
  public void setAltitudeOffset(double altitudeOffset) {
    nativeSetAltitudeOffset(getHandle(), altitudeOffset);
  }
  
  public CoreLinearUnit getAltitudeUnit() {
    // The unit comes back as a native handle and is wrapped by CoreLinearUnit's own factory.
    return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetAltitudeUnit(getHandle()));
  }
  
  public void setAltitudeUnit(CoreLinearUnit altitudeUnit) {
    nativeSetAltitudeUnit(getHandle(), altitudeUnit != null ? altitudeUnit.getHandle() : 0);
  }
  
  public CoreSceneLayerDataType getDataType() {
    // The native int code is turned into an enum constant by CoreSceneLayerDataType.fromValue.
    return CoreSceneLayerDataType.fromValue(nativeGetDataType(getHandle()));
  }
  
  public CoreFeatureTable getFeatureTable() {
    return CoreFeatureTable.createFromHandle(nativeGetFeatureTable(getHandle()));
  }
  
  @Override
  public CoreLayerFloorDefinition getFloorDefinition() {
    return CoreLayerFloorDefinition.createCoreLayerFloorDefinitionFromHandle(nativeGetFloorDefinition(getHandle()));
  }
  
  @Override
  public void setFloorDefinition(CoreLayerFloorDefinition floorDefinition) {
    // A null definition is sent as handle 0.
    nativeSetFloorDefinition(getHandle(), floorDefinition != null ? floorDefinition.getHandle() : 0);
  }
  
  public boolean getLabelsEnabled() {
    return nativeGetLabelsEnabled(getHandle());
  }
  
  public void setLabelsEnabled(boolean labelsEnabled) {
    nativeSetLabelsEnabled(getHandle(), labelsEnabled);
  }
  
  public CoreSceneLayerPolygonFilter getPolygonFilter() {
    return CoreSceneLayerPolygonFilter.createCoreSceneLayerPolygonFilterFromHandle(nativeGetPolygonFilter(getHandle()));
  }
  
  public void setPolygonFilter(CoreSceneLayerPolygonFilter polygonFilter) {
    nativeSetPolygonFilter(getHandle(), polygonFilter != null ? polygonFilter.getHandle() : 0);
  }
  
  public CoreRenderer getRenderer() {
    return CoreRenderer.createFromHandle(nativeGetRenderer(getHandle()));
  }
  
  public void setRenderer(CoreRenderer renderer) {
    nativeSetRenderer(getHandle(), renderer != null ? renderer.getHandle() : 0);
  }
  
  public CoreSurfacePlacement getSurfacePlacement() {
    return CoreSurfacePlacement.fromValue(nativeGetSurfacePlacement(getHandle()));
  }
  
  public void setSurfacePlacement(CoreSurfacePlacement surfacePlacement) {
    // Unlike the other setters, this one has no null check, so a null placement throws
    // NullPointerException from getValue() before any native call is made.
    nativeSetSurfacePlacement(getHandle(), surfacePlacement.getValue());
  }
  
  public void clearSelection() {
    nativeClearSelection(getHandle());
  }
  
  public CoreTask getSelectedFeatures() {
    // The result wraps a native task handle, so callers get a CoreTask object, not the selected
    // features themselves.
    return CoreTask.createCoreTaskFromHandle(nativeGetSelectedFeatures(getHandle()));
  }
  
  public void resetFeaturesVisible() {
    nativeResetFeaturesVisible(getHandle());
  }
  
  public void selectFeature(CoreFeature feature) {
    // A null feature is sent as handle 0.
    nativeSelectFeature(getHandle(), feature != null ? feature.getHandle() : 0);
  }
  
  public void selectFeatures(CoreVector features) {
    // The whole CoreVector crosses as one handle, so the batch is passed in a single native call
    // instead of one call per feature.
    nativeSelectFeatures(getHandle(), features != null ? features.getHandle() : 0);
  }
  
  public void setFeatureVisible(CoreFeature feature, boolean isVisible) {
    // The visibility flag goes through with the feature handle, and a null feature becomes 0.
    nativeSetFeatureVisible(getHandle(), feature != null ? feature.getHandle() : 0, isVisible);
  }
  
  public void setFeaturesVisible(CoreVector features, boolean isVisible) {
    nativeSetFeaturesVisible(getHandle(), features != null ? features.getHandle() : 0, isVisible);
  }
  
  public void unselectFeature(CoreFeature feature) {
    nativeUnselectFeature(getHandle(), feature != null ? feature.getHandle() : 0);
  }
  
  public void unselectFeatures(CoreVector features) {
    nativeUnselectFeatures(getHandle(), features != null ? features.getHandle() : 0);
  }
  
  /**
   * The two creators return a fresh handle, and every other native method below takes the layer's
   * handle as self.
   */
  private static native long nativeCreateWithItem(long item);
  
  private static native long nativeCreateWithURI(String uri);
  
  private static native byte[] nativeGetAPIKey(long self);
  
  private static native void nativeSetAPIKey(long self, String apiKey);
  
  private static native byte[] nativeGetURI(long self);
  
  private static native double nativeGetAltitudeOffset(long self);
  
  private static native void nativeSetAltitudeOffset(long self, double altitudeOffset);
  
  private static native long nativeGetAltitudeUnit(long self);
  
  private static native void nativeSetAltitudeUnit(long self, long altitudeUnit);
  
  /**
   * Returns the raw int code that getDataType maps through fromValue.
   */
  private static native int nativeGetDataType(long self);
  
  private static native long nativeGetFeatureTable(long self);
  
  private static native long nativeGetFloorDefinition(long self);
  
  private static native void nativeSetFloorDefinition(long self, long floorDefinition);
  
  private static native boolean nativeGetLabelsEnabled(long self);
  
  private static native void nativeSetLabelsEnabled(long self, boolean labelsEnabled);
  
  private static native long nativeGetPolygonFilter(long self);
  
  
  private static native void nativeSetPolygonFilter(long self, long polygonFilter);
  
  
  private static native long nativeGetRenderer(long self);
  
  private static native void nativeSetRenderer(long self, long renderer);
  
  
  /**
   * Returns the raw int code that getSurfacePlacement maps through CoreSurfacePlacement.fromValue.
   */
  private static native int nativeGetSurfacePlacement(long self);
  
  private static native void nativeSetSurfacePlacement(long self, int surfacePlacement);
  
  
  private static native void nativeClearSelection(long self);
  
  private static native long nativeGetSelectedFeatures(long self);
  
  private static native void nativeResetFeaturesVisible(long self);
  
  private static native void nativeSelectFeature(long self, long feature);
  
  private static native void nativeSelectFeatures(long self, long features);
  
  private static native void nativeSetFeatureVisible(long self, long feature, boolean isVisible);
  
  private static native void nativeSetFeaturesVisible(long self, long features, boolean isVisible);
  
  private static native void nativeUnselectFeature(long self, long feature);
  
  private static native void nativeUnselectFeatures(long self, long features);
}
