/*
 * Wraps a native feature layer held as a long handle, passing that handle to a static native
 * method for every getter, setter and selection or visibility action. Objects passed in are
 * reduced to their own handles, with null sent as 0, and handles coming back are wrapped through
 * the target type's factory. The one callback, for full time extent changes, keeps a native
 * registration handle and a weakly held listener that onFullTimeExtentChanged reads. dispose and
 * finalize tear that registration down at most once; dispose then also runs the base class
 * disposal.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFeatureLayer extends CoreLayer implements CoreFloorAware, CorePopupSource, CoreRefreshable, CoreSnapSource, CoreTimeAware {
   /**
    * Flipped once by disposeInner, so callback teardown runs a single time even when dispose and
    * the finalizer both reach it, possibly on different threads.
    */
   private final AtomicBoolean mDisposed = new AtomicBoolean(false);
   /**
    * Held weakly, so registering does not keep the listener reachable; the caller must keep its
    * own reference, or notifications stop silently once the listener is collected.
    */
   private WeakReference<CoreFullTimeExtentChangedCallbackListener> mFullTimeExtentChangedCallbackListener;
   /**
    * Registration handle returned by nativeSetFullTimeExtentChangedCallback; 0 means nothing is
    * registered, which disposeFullTimeExtentChangedCallback checks before destroying anything.
    */
   private long mFullTimeExtentChangedCallbackHandle;

   /**
    * Adopts an existing native handle without creating a new native layer; a handle of 0 yields
    * null rather than an empty wrapper.
    */
   public static CoreFeatureLayer createCoreFeatureLayerFromHandle(long handle) {
      CoreFeatureLayer ret = null;
      if (handle != 0L) {
         ret = new CoreFeatureLayer();

         // Any handle the fresh instance already holds is destroyed before the given one replaces
         // it, so it is not leaked.
         if (ret.mHandle != 0L) {
            CoreFeatureLayer.nativeDestroy(ret.mHandle);
         }

         ret.setHandle(handle);
      }

      return ret;
   }

   protected CoreFeatureLayer() {
   }

   /**
    * Each public constructor has native code create the layer and stores the returned handle; a
    * null source is sent as handle 0.
    */
   public CoreFeatureLayer(CoreItem item) {
      this.setHandle(nativeCreateWithFeatureLayerItem((item != null) ? item.getHandle() : 0));
   }

   public CoreFeatureLayer(CoreFeatureTable featureTable) {
      this.setHandle(nativeCreateWithFeatureTable((featureTable != null) ? featureTable.getHandle() : 0));
   }

   public CoreFeatureLayer(CoreItem item, long layerId) {
      this.setHandle(nativeCreateWithItem((item != null) ? item.getHandle() : 0, layerId));
   }

   /**
    * Native code returns the expression as UTF-8 bytes, which are decoded here; a null byte array
    * yields null, not an empty string.
    */
   public String getDefinitionExpression() {
      String ret = null;

      byte[] _b = nativeGetDefinitionExpression(this.getHandle());
      if (_b != null) {
         try {
            ret = new String(_b, "UTF-8");
         } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, but the checked exception is
            // still wrapped as an ArcGISRuntimeException with the user-defined-failure code,
            // keeping the original as its cause.
            throw new ArcGISRuntimeException(
                  CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                  ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                  null,
                  null,
                  e
            );
         }
      }

      return (ret);
   }

   /**
    * Unlike the getter, the value crosses to native code as a Java String, not as encoded bytes.
    */
   public void setDefinitionExpression(String definitionExpression) {
      nativeSetDefinitionExpression(this.getHandle(), definitionExpression);
   }

   public CoreDisplayFilterDefinition getDisplayFilterDefinition() {
      return (CoreDisplayFilterDefinition.createFromHandle(nativeGetDisplayFilterDefinition(this.getHandle())));
   }

   public void setDisplayFilterDefinition(CoreDisplayFilterDefinition displayFilterDefinition) {
      nativeSetDisplayFilterDefinition(this.getHandle(), (displayFilterDefinition != null) ? displayFilterDefinition.getHandle() : 0);
   }

   /**
    * CoreFeatureReduction.createFromHandle picks the wrapper from the native object type, so a
    * clustering reduction comes back as a CoreClusteringFeatureReduction; a 0 handle gives null.
    */
   public CoreFeatureReduction getFeatureReduction() {
      return (CoreFeatureReduction.createFromHandle(nativeGetFeatureReduction(this.getHandle())));
   }

   public void setFeatureReduction(CoreFeatureReduction featureReduction) {
      nativeSetFeatureReduction(this.getHandle(), (featureReduction != null) ? featureReduction.getHandle() : 0);
   }

   public CoreFeatureTable getFeatureTable() {
      return (CoreFeatureTable.createFromHandle(nativeGetFeatureTable(this.getHandle())));
   }

   public CoreLayerFloorDefinition getFloorDefinition() {
      return (CoreLayerFloorDefinition.createCoreLayerFloorDefinitionFromHandle(nativeGetFloorDefinition(this.getHandle())));
   }

   public void setFloorDefinition(CoreLayerFloorDefinition layerFloorDefinition) {
      nativeSetFloorDefinition(this.getHandle(), (layerFloorDefinition != null) ? layerFloorDefinition.getHandle() : 0);
   }

   public CoreTimeExtent getFullTimeExtent() {
      return (CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetFullTimeExtent(this.getHandle())));
   }

   public boolean getIsPopupEnabled() {
      return (nativeGetIsPopupEnabled(this.getHandle()));
   }

   public void setIsPopupEnabled(boolean isPopupEnabled) {
      nativeSetIsPopupEnabled(this.getHandle(), isPopupEnabled);
   }

   public boolean getIsTimeFilteringEnabled() {
      return (nativeGetIsTimeFilteringEnabled(this.getHandle()));
   }

   public void setIsTimeFilteringEnabled(boolean isTimeFilteringEnabled) {
      nativeSetIsTimeFilteringEnabled(this.getHandle(), isTimeFilteringEnabled);
   }

   public CoreVector getLabelDefinitions() {
      return (CoreVector.createCoreVectorFromHandle(nativeGetLabelDefinitions(this.getHandle())));
   }

   public void setLabelDefinitions(CoreVector labelDefinitions) {
      nativeSetLabelDefinitions(this.getHandle(), (labelDefinitions != null) ? labelDefinitions.getHandle() : 0);
   }

   public boolean getLabelsEnabled() {
      return (nativeGetLabelsEnabled(this.getHandle()));
   }

   public void setLabelsEnabled(boolean labelsEnabled) {
      nativeSetLabelsEnabled(this.getHandle(), labelsEnabled);
   }

   public CorePopupDefinition getPopupDefinition() {
      return (CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeGetPopupDefinition(this.getHandle())));
   }

   public void setPopupDefinition(CorePopupDefinition popupDefinition) {
      nativeSetPopupDefinition(this.getHandle(), (popupDefinition != null) ? popupDefinition.getHandle() : 0);
   }

   public long getRefreshInterval() {
      return (nativeGetRefreshInterval(this.getHandle()));
   }

   public void setRefreshInterval(long refreshInterval) {
      nativeSetRefreshInterval(this.getHandle(), refreshInterval);
   }

   public CoreRenderer getRenderer() {
      return (CoreRenderer.createFromHandle(nativeGetRenderer(this.getHandle())));
   }

   public void setRenderer(CoreRenderer renderer) {
      nativeSetRenderer(this.getHandle(), (renderer != null) ? renderer.getHandle() : 0);
   }

   public CoreFeatureRenderingMode getRenderingMode() {
      return (CoreFeatureRenderingMode.fromValue(nativeGetRenderingMode(this.getHandle())));
   }

   /**
    * renderingMode must be non-null, because its getValue() is called before the native call.
    */
   public void setRenderingMode(CoreFeatureRenderingMode renderingMode) {
      nativeSetRenderingMode(this.getHandle(), renderingMode.getValue());
   }

   public boolean getScaleSymbols() {
      return (nativeGetScaleSymbols(this.getHandle()));
   }

   public void setScaleSymbols(boolean scaleSymbols) {
      nativeSetScaleSymbols(this.getHandle(), scaleSymbols);
   }

   public CoreLayerSceneProperties getSceneProperties() {
      return (CoreLayerSceneProperties.createCoreLayerScenePropertiesFromHandle(nativeGetSceneProperties(this.getHandle())));
   }

   public void setSceneProperties(CoreLayerSceneProperties sceneProperties) {
      nativeSetSceneProperties(this.getHandle(), (sceneProperties != null) ? sceneProperties.getHandle() : 0);
   }

   public CoreColor getSelectionColor() {
      return (CoreColor.createFromHandle(nativeGetSelectionColor(this.getHandle())));
   }

   public void setSelectionColor(CoreColor selectionColor) {
      nativeSetSelectionColor(this.getHandle(), (selectionColor != null) ? selectionColor.getHandle() : 0);
   }

   public double getSelectionWidth() {
      return (nativeGetSelectionWidth(this.getHandle()));
   }

   public void setSelectionWidth(double selectionWidth) {
      nativeSetSelectionWidth(this.getHandle(), selectionWidth);
   }

   public boolean getSupportsTimeFiltering() {
      return (nativeGetSupportsTimeFiltering(this.getHandle()));
   }

   public CoreFeatureTilingMode getTilingMode() {
      return (CoreFeatureTilingMode.fromValue(nativeGetTilingMode(this.getHandle())));
   }

   /**
    * tilingMode must be non-null for the same reason as in setRenderingMode.
    */
   public void setTilingMode(CoreFeatureTilingMode tilingMode) {
      nativeSetTilingMode(this.getHandle(), tilingMode.getValue());
   }

   public CoreTimeValue getTimeInterval() {
      return (CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeInterval(this.getHandle())));
   }

   public CoreTimeValue getTimeOffset() {
      return (CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeOffset(this.getHandle())));
   }

   public void setTimeOffset(CoreTimeValue timeOffset) {
      nativeSetTimeOffset(this.getHandle(), (timeOffset != null) ? timeOffset.getHandle() : 0);
   }

   public CoreDictionary getUnknownJSON() {
      return (CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(this.getHandle())));
   }

   public CoreDictionary getUnsupportedJSON() {
      return (CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(this.getHandle())));
   }

   public void clearSelection() {
      nativeClearSelection(this.getHandle());
   }

   /**
    * Returns a CoreTask wrapping the native handle rather than a collection of features.
    */
   public CoreTask getSelectedFeatures() {
      return CoreTask.createCoreTaskFromHandle(nativeGetSelectedFeatures(this.getHandle()));
   }

   /**
    * Reads the weak reference at call time; if no listener was set, it was cleared, or it has been
    * garbage collected, the notification is dropped.
    */
   protected void onFullTimeExtentChanged() {
      CoreFullTimeExtentChangedCallbackListener listener = (mFullTimeExtentChangedCallbackListener != null) ? mFullTimeExtentChangedCallbackListener.get() : null;

      if (listener != null) {
         listener.fullTimeExtentChanged();
      }
   }

   public void resetFeaturesVisible() {
      nativeResetFeaturesVisible(this.getHandle());
   }

   public void resetRenderer() {
      nativeResetRenderer(this.getHandle());
   }

   public void selectFeature(CoreFeature feature) {
      nativeSelectFeature(this.getHandle(), (feature != null) ? feature.getHandle() : 0);
   }

   public void selectFeatures(CoreVector features) {
      nativeSelectFeatures(this.getHandle(), (features != null) ? features.getHandle() : 0);
   }

   /**
    * queryParameters may be null and is then sent as handle 0, but selectionMode must be non-null
    * since its getValue() is read; the outcome is returned as a CoreTask wrapper.
    */
   public CoreTask selectFeaturesWithQuery(CoreQueryParameters queryParameters, CoreSelectionMode selectionMode) {
      return CoreTask.createCoreTaskFromHandle(nativeSelectFeaturesWithQuery(this.getHandle(), (queryParameters != null) ? queryParameters.getHandle() : 0, selectionMode.getValue()));
   }

   public void setFeatureVisible(CoreFeature feature, boolean isVisible) {
      nativeSetFeatureVisible(this.getHandle(), (feature != null) ? feature.getHandle() : 0, isVisible);
   }

   public void setFeaturesVisible(CoreVector features, boolean isVisible) {
      nativeSetFeaturesVisible(this.getHandle(), (features != null) ? features.getHandle() : 0, isVisible);
   }

   /**
    * Any earlier registration is torn down first, so a layer holds at most one native callback,
    * and passing null simply unregisters.
    */
   public void setFullTimeExtentChangedCallback(CoreFullTimeExtentChangedCallbackListener listener) {
      this.disposeFullTimeExtentChangedCallback();

      if (listener != null) {
         mFullTimeExtentChangedCallbackListener = new WeakReference<CoreFullTimeExtentChangedCallbackListener>(listener);
         // The listener field is assigned before registering, so a notification arriving right
         // after registration already finds it; native code receives the layer object itself, not
         // the listener.
         mFullTimeExtentChangedCallbackHandle = nativeSetFullTimeExtentChangedCallback(this.mHandle, this);
      }
   }

   public void unselectFeature(CoreFeature feature) {
      nativeUnselectFeature(this.getHandle(), (feature != null) ? feature.getHandle() : 0);
   }

   public void unselectFeatures(CoreVector features) {
      nativeUnselectFeatures(this.getHandle(), (features != null) ? features.getHandle() : 0);
   }

   @Override
   protected void finalize() throws Throwable {
      try {
         this.disposeInner();
      } catch (Exception e) {
         System.err.println("Error - exception thrown in finalizer of CoreFeatureLayer.\n" + e.getMessage());
         e.printStackTrace();
      } finally {
         super.finalize();
      }
   }

   protected void setHandle(long handle) {
      this.mHandle = handle;
   }

   /**
    * The callback teardown comes first and receives mHandle as it stands before super.dispose(),
    * which sits in a finally block so it runs even if the teardown throws.
    */
   public void dispose() {
      try {
         this.disposeInner();
      } finally {
         super.dispose();
      }
   }

   /**
    * compareAndSet from false to true lets exactly one caller through; any later dispose or
    * finalize call skips the teardown.
    */
   private void disposeInner() {
      if (this.mDisposed.compareAndSet(false, true)) {
         this.disposeCallbacks();
      }
   }

   /**
    * Tears down every callback registration the layer holds, of which the full time extent
    * callback is the only one.
    */
   private void disposeCallbacks() {
      this.disposeFullTimeExtentChangedCallback();
   }

   /**
    * Both fields are cleared after the native registration is destroyed, so a second call, or one
    * from setFullTimeExtentChangedCallback with nothing registered, does nothing.
    */
   private void disposeFullTimeExtentChangedCallback() {
      if (mFullTimeExtentChangedCallbackHandle != 0) {
         CoreFeatureLayer.nativeDestroyFeatureLayerFullTimeExtentChangedCallback(mHandle, mFullTimeExtentChangedCallbackHandle);
         mFullTimeExtentChangedCallbackHandle = 0;
         mFullTimeExtentChangedCallbackListener = null;
      }
   }

   /**
    * Static native bindings: each takes the layer handle first, and object arguments arrive as
    * their handles, with 0 standing for a null Java object.
    */
   private static native void nativeClearSelection(long handle);

   private static native long nativeCreateWithFeatureLayerItem(long item);

   private static native long nativeCreateWithFeatureTable(long featureTable);

   private static native long nativeCreateWithItem(long item, long layerId);

   private static native byte[] nativeGetDefinitionExpression(long handle);

   private static native long nativeGetDisplayFilterDefinition(long handle);

   private static native long nativeGetFeatureReduction(long handle);

   private static native long nativeGetFeatureTable(long handle);

   private static native long nativeGetFloorDefinition(long handle);

   private static native long nativeGetFullTimeExtent(long handle);

   private static native boolean nativeGetIsPopupEnabled(long handle);

   private static native boolean nativeGetIsTimeFilteringEnabled(long handle);

   private static native long nativeGetLabelDefinitions(long handle);

   private static native boolean nativeGetLabelsEnabled(long handle);

   private static native long nativeGetPopupDefinition(long handle);

   private static native long nativeGetRefreshInterval(long handle);

   private static native long nativeGetRenderer(long handle);

   private static native int nativeGetRenderingMode(long handle);

   private static native boolean nativeGetScaleSymbols(long handle);

   private static native long nativeGetSceneProperties(long handle);

   private static native long nativeGetSelectedFeatures(long handle);

   private static native long nativeGetSelectionColor(long handle);

   private static native double nativeGetSelectionWidth(long handle);

   private static native boolean nativeGetSupportsTimeFiltering(long handle);

   private static native int nativeGetTilingMode(long handle);

   private static native long nativeGetTimeInterval(long handle);

   private static native long nativeGetTimeOffset(long handle);

   private static native long nativeGetUnknownJSON(long handle);

   private static native long nativeGetUnsupportedJSON(long handle);

   private static native void nativeResetFeaturesVisible(long handle);

   private static native void nativeResetRenderer(long handle);

   private static native void nativeSelectFeature(long handle, long feature);

   private static native void nativeSelectFeatures(long handle, long features);

   private static native long nativeSelectFeaturesWithQuery(long handle, long queryParameters, int selectionMode);

   private static native void nativeSetDefinitionExpression(long handle, String definitionExpression);

   private static native void nativeSetDisplayFilterDefinition(long handle, long displayFilterDefinition);

   private static native void nativeSetFeatureReduction(long handle, long featureReduction);

   private static native void nativeSetFeatureVisible(long handle, long feature, boolean isVisible);

   private static native void nativeSetFeaturesVisible(long handle, long features, boolean isVisible);

   private static native void nativeSetFloorDefinition(long handle, long layerFloorDefinition);

   /**
    * Takes the layer object and returns a registration handle that must later be passed, along
    * with the layer handle, to nativeDestroyFeatureLayerFullTimeExtentChangedCallback.
    */
   private static native long nativeSetFullTimeExtentChangedCallback(long handle, Object listener);

   private static native void nativeDestroyFeatureLayerFullTimeExtentChangedCallback(long handle, long callbackHandle);

   private static native void nativeSetIsPopupEnabled(long handle, boolean isPopupEnabled);

   private static native void nativeSetIsTimeFilteringEnabled(long handle, boolean isTimeFilteringEnabled);

   private static native void nativeSetLabelDefinitions(long handle, long labelDefinitions);

   private static native void nativeSetLabelsEnabled(long handle, boolean labelsEnabled);

   private static native void nativeSetPopupDefinition(long handle, long popupDefinition);

   private static native void nativeSetRefreshInterval(long handle, long refreshInterval);

   private static native void nativeSetRenderer(long handle, long renderer);

   private static native void nativeSetRenderingMode(long handle, int renderingMode);

   private static native void nativeSetScaleSymbols(long handle, boolean scaleSymbols);

   private static native void nativeSetSceneProperties(long handle, long sceneProperties);

   private static native void nativeSetSelectionColor(long handle, long selectionColor);

   private static native void nativeSetSelectionWidth(long handle, double selectionWidth);

   private static native void nativeSetTilingMode(long handle, int tilingMode);

   private static native void nativeSetTimeOffset(long handle, long timeOffset);

   private static native void nativeUnselectFeature(long handle, long feature);

   private static native void nativeUnselectFeatures(long handle, long features);
}
