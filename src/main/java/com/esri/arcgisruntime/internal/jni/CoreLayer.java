/*
 * Wraps a native layer behind a long handle and passes each property, load operation, legend fetch
 * and visibility query to a static native method with that handle. createFromHandle, and clone
 * through it, asks the native side for the layer type and hands the handle to the matching
 * subclass factory, so callers get the concrete wrapper for every listed type. Loading runs
 * through the CoreLoadable methods: load, retryLoad and cancelLoad act on the native layer, and
 * the status can be read back or observed through callbacks. Five callbacks are registered
 * natively against this wrapper, hold their listeners weakly, and are unregistered before the
 * handle is destroyed in the single release by dispose() or finalization.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base class of the layer wrappers. It owns the native layer handle, releases it once on
 * dispose() or finalization, and picks the wrapper class from the native layer type.
 */
public class CoreLayer implements CoreInstanceId, CoreLayerContent, CoreLoadable {

  /**
   * The handle of the native object; 0 once disposed.
   */
  protected long mHandle;

  /**
   * Set by the first disposeInner call; compareAndSet makes the release happen once even if
   * dispose() and the finalizer run at the same time.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Fetched once and cached; the native side gives the same id for one handle.
   */
  private volatile Long mInstanceId;

  /**
   * Each pair below holds a listener weakly plus its native registration id, where 0 means not
   * registered. A caller must keep a strong reference to a listener for it to go on receiving
   * events.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  private long mDoneLoadingCallbackHandle;

  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  private long mLoadStatusChangedCallbackHandle;

  /**
   * A request-required listener receives a CoreRequest wrapper that it then owns; see
   * onRequestRequired.
   */
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
  private long mRequestRequiredCallbackHandle;

  private WeakReference<CoreVisibilityChangedCallbackListener> mVisibilityChangedCallbackListener;
  private long mVisibilityChangedCallbackHandle;

  private WeakReference<CoreSubLayerContentChangedCallbackListener> mSubLayerContentChangedCallbackListener;
  private long mSubLayerContentChangedCallbackHandle;

  /**
   * Wraps the handle in the Java class of its native object type; a 0 handle gives null.
   */
  public static CoreLayer createFromHandle(long handle) {
    CoreLayer ret = null;
    if (handle != 0) {
      // Types without a case throw UnsupportedOperationException with no fallback to a plain
      // CoreLayer, so a native layer type needs a case here before it can be wrapped.
      CoreLayerType type = CoreLayerType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        // UNKNOWNLAYER and UNSUPPORTEDLAYER have their own wrappers, so those codes do not reach
        // the default branch.
        case UNKNOWNLAYER:
          ret = CoreUnknownLayer.createCoreUnknownLayerFromHandle(handle);
          break;
        case IMAGETILEDLAYER:
          ret = CoreImageTiledLayer.createCoreImageTiledLayerFromHandle(handle);
          break;
        case SERVICEIMAGETILEDLAYER:
          ret = CoreServiceImageTiledLayer.createCoreServiceImageTiledLayerFromHandle(handle);
          break;
        case ARCGISMAPIMAGELAYER:
          ret = CoreArcGISMapImageLayer.createCoreArcGISMapImageLayerFromHandle(handle);
          break;
        case ARCGISTILEDLAYER:
          ret = CoreArcGISTiledLayer.createCoreArcGISTiledLayerFromHandle(handle);
          break;
        case FEATURECOLLECTIONLAYER:
          ret = CoreFeatureCollectionLayer.createCoreFeatureCollectionLayerFromHandle(handle);
          break;
        case FEATURELAYER:
          ret = CoreFeatureLayer.createCoreFeatureLayerFromHandle(handle);
          break;
        case KMLLAYER:
          ret = CoreKMLLayer.createCoreKMLLayerFromHandle(handle);
          break;
        case RASTERLAYER:
          ret = CoreRasterLayer.createCoreRasterLayerFromHandle(handle);
          break;
        case UNSUPPORTEDLAYER:
          ret = CoreUnsupportedLayer.createCoreUnsupportedLayerFromHandle(handle);
          break;
        case MOBILEBASEMAPLAYER:
          ret = CoreMobileBasemapLayer.createCoreMobileBasemapLayerFromHandle(handle);
          break;
        case ARCGISVECTORTILEDLAYER:
          ret = CoreArcGISVectorTiledLayer.createCoreArcGISVectorTiledLayerFromHandle(handle);
          break;
        case ARCGISSCENELAYER:
          ret = CoreArcGISSceneLayer.createCoreArcGISSceneLayerFromHandle(handle);
          break;
        case WMTSLAYER:
          ret = CoreWMTSLayer.createCoreWMTSLayerFromHandle(handle);
          break;
        case OPENSTREETMAPLAYER:
          ret = CoreOpenStreetMapLayer.createCoreOpenStreetMapLayerFromHandle(handle);
          break;
        case WEBTILEDLAYER:
          ret = CoreWebTiledLayer.createCoreWebTiledLayerFromHandle(handle);
          break;
        case BINGMAPSLAYER:
          ret = CoreBingMapsLayer.createCoreBingMapsLayerFromHandle(handle);
          break;
        case ENCLAYER:
          ret = CoreENCLayer.createCoreENCLayerFromHandle(handle);
          break;
        case WMSLAYER:
          ret = CoreWMSLayer.createCoreWMSLayerFromHandle(handle);
          break;
        case INTEGRATEDMESHLAYER:
          ret = CoreIntegratedMeshLayer.createCoreIntegratedMeshLayerFromHandle(handle);
          break;
        case POINTCLOUDLAYER:
          ret = CorePointCloudLayer.createCorePointCloudLayerFromHandle(handle);
          break;
        case GROUPLAYER:
          ret = CoreGroupLayer.createCoreGroupLayerFromHandle(handle);
          break;
        case ANNOTATIONLAYER:
          ret = CoreAnnotationLayer.createCoreAnnotationLayerFromHandle(handle);
          break;
        case SUBTYPEFEATURELAYER:
          ret = CoreSubtypeFeatureLayer.createCoreSubtypeFeatureLayerFromHandle(handle);
          break;
        case DIMENSIONLAYER:
          ret = CoreDimensionLayer.createCoreDimensionLayerFromHandle(handle);
          break;
        case DYNAMICENTITYLAYER:
          ret = CoreDynamicEntityLayer.createCoreDynamicEntityLayerFromHandle(handle);
          break;
        case OGC3DTILESLAYER:
          ret = CoreOGC3DTilesLayer.createCoreOGC3DTilesLayerFromHandle(handle);
          break;
        default:
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
      }
    }
    return ret;
  }

  /**
   * Creates an instance of {@code CoreLayer} from a handle to a native Layer object; a 0 handle
   * gives null.
   */
  public static CoreLayer createCoreLayerFromHandle(long handle) {
    CoreLayer ret = null;
    if (handle != 0) {
      ret = new CoreLayer();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      // The wrapper takes over the handle, which dispose() or the finalizer later releases. Unlike
      // createFromHandle, this builds a plain CoreLayer whatever the native type is.
      ret.setHandle(handle);
    }
    return ret;
  }

  protected CoreLayer() {
  }

  /**
   * Returns 0 once the layer has been disposed.
   */
  public long getHandle() {
    return mHandle;
  }

  @Override
  public Long getInstanceId() {
    // This is not synchronized, so concurrent first calls may each reach the native side; the
    // volatile write makes the stored value visible to later callers.
    if (mInstanceId == null) {
      mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  @Override
  public CoreError getLoadError() {
    // Load error and status are read from the native layer on every call, and nothing is cached on
    // the Java side.
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  @Override
  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  @Override
  public void cancelLoad() {
    // cancelLoad, load and retryLoad return nothing. The outcome can be read with getLoadStatus
    // and getLoadError or observed through the done-loading and load-status callbacks.
    nativeCancelLoad(getHandle());
  }

  @Override
  public void load() {
    nativeLoad(getHandle());
  }

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  public CoreLayerType getObjectType() {
    return CoreLayerType.fromValue(nativeGetObjectType(getHandle()));
  }

  public String getAttribution() {
    String ret = null;
    // A null array means there is no value and yields null, not an empty string.
    byte[] bytes = nativeGetAttribution(getHandle());
    if (bytes != null) {
      try {
        ret = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // Every Java platform must support UTF-8, so this branch is not expected to run; it still
        // turns the checked exception into an ArcGISRuntimeException.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return ret;
  }

  public String getDescription() {
    String ret = null;
    byte[] bytes = nativeGetDescription(getHandle());
    if (bytes != null) {
      try {
        ret = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return ret;
  }

  public void setDescription(String value) {
    nativeSetDescription(getHandle(), value);
  }

  public CoreEnvelope getFullExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetFullExtent(getHandle()));
  }

  public String getId() {
    String ret = null;
    byte[] bytes = nativeGetId(getHandle());
    if (bytes != null) {
      try {
        ret = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return ret;
  }

  public void setId(String value) {
    nativeSetId(getHandle(), value);
  }

  public double getMaxScale() {
    // Scale values pass through as doubles, and the Java side does no range checks.
    return nativeGetMaxScale(getHandle());
  }

  public void setMaxScale(double value) {
    nativeSetMaxScale(getHandle(), value);
  }

  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }

  public void setMinScale(double value) {
    nativeSetMinScale(getHandle(), value);
  }

  public String getName() {
    String ret = null;
    byte[] bytes = nativeGetName(getHandle());
    if (bytes != null) {
      try {
        ret = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return ret;
  }

  public void setName(String value) {
    nativeSetName(getHandle(), value);
  }

  public float getOpacity() {
    // Opacity passes through as a float with no clamping here.
    return nativeGetOpacity(getHandle());
  }

  public void setOpacity(float value) {
    nativeSetOpacity(getHandle(), value);
  }

  public CoreItem getItem() {
    return CoreItem.createFromHandle(nativeGetItem(getHandle()));
  }

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  public boolean getIsIdentifyEnabled() {
    return nativeGetIsIdentifyEnabled(getHandle());
  }

  public CoreArrayObservable getSubLayerContents() {
    return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetSubLayerContents(getHandle()));
  }

  public boolean getCanChangeVisibility() {
    return nativeGetCanChangeVisibility(getHandle());
  }

  public boolean getIsVisible() {
    return nativeGetIsVisible(getHandle());
  }

  public void setIsVisible(boolean value) {
    nativeSetIsVisible(getHandle(), value);
  }

  public boolean getShowInLegend() {
    return nativeGetShowInLegend(getHandle());
  }

  public void setShowInLegend(boolean value) {
    nativeSetShowInLegend(getHandle(), value);
  }

  public CoreTask fetchLegendInfos() {
    // The native call returns a task handle, which is wrapped here; the legend infos come from
    // that task.
    return CoreTask.createCoreTaskFromHandle(nativeFetchLegendInfos(getHandle()));
  }

  public boolean isVisibleAtScale(double scale) {
    return nativeIsVisibleAtScale(getHandle(), scale);
  }

  /**
   * Copies the layer; the copy is wrapped in the Java class of its native layer type.
   */
  public CoreLayer clone() {
    // This overrides Object.clone without calling super.clone, so no Cloneable check runs. The
    // copy comes from nativeClone as a new handle that the returned wrapper owns and must release.
    return CoreLayer.createFromHandle(nativeClone(getHandle()));
  }

  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
    // Any earlier registration is removed first, so each wrapper has at most one done-loading
    // callback; passing null therefore only unregisters.
    disposeDoneLoadingCallback();
    if (listener != null) {
      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
      // The native registration receives this wrapper, not the listener. The listener is resolved
      // through the weak reference each time an event fires.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  protected void onDoneLoading(long error) {
    // The error handle is wrapped before the listener check so that the same wrapper can either be
    // delivered or released.
    CoreError errorValue = CoreError.createCoreErrorFromHandle(error);
    CoreDoneLoadingCallbackListener listener = null;
    if (mDoneLoadingCallbackListener != null) {
      listener = mDoneLoadingCallbackListener.get();
    }
    if (listener != null) {
      listener.doneLoading(errorValue);
    } else {
      // With no live listener, the wrapped error is disposed here, which frees its native object.
      // When a listener exists, it receives the error without it being disposed here, so releasing
      // it falls to the listener.
      if (errorValue != null) {
        errorValue.dispose();
      }
    }
  }

  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
    disposeLoadStatusChangedCallback();
    if (listener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(listener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  protected void onLoadStatusChanged(int loadStatus) {
    CoreLoadStatusChangedCallbackListener listener = null;
    if (mLoadStatusChangedCallbackListener != null) {
      listener = mLoadStatusChangedCallbackListener.get();
    }
    if (listener != null) {
      // The raw native int is mapped to CoreLoadStatus before delivery.
      listener.loadStatusChanged(CoreLoadStatus.fromValue(loadStatus));
    }
  }

  @Override
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
    disposeRequestRequiredCallback();
    if (listener != null) {
      mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(listener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }

  protected void onRequestRequired(long request) {
    CoreRequest requestValue = CoreRequest.createFromHandle(request);
    CoreRequestRequiredCallbackListener listener = null;
    if (mRequestRequiredCallbackListener != null) {
      listener = mRequestRequiredCallbackListener.get();
    }
    if (listener != null) {
      listener.requestRequired(requestValue);
    } else {
      // Same ownership rule as onDoneLoading: a request nobody receives is disposed here, and
      // otherwise the listener holds the only wrapper.
      if (requestValue != null) {
        requestValue.dispose();
      }
    }
  }

  /**
   * Same replace-then-register order as setDoneLoadingCallback, with the same null behaviour.
   */
  public void setVisibilityChangedCallback(CoreVisibilityChangedCallbackListener listener) {
    disposeVisibilityChangedCallback();
    if (listener != null) {
      mVisibilityChangedCallbackListener = new WeakReference<CoreVisibilityChangedCallbackListener>(listener);
      mVisibilityChangedCallbackHandle = nativeSetVisibilityChangedCallback(mHandle, this);
    }
  }

  protected void onVisibilityChanged(boolean isVisible) {
    // The event is dropped when no listener is set or the listener has been collected.
    CoreVisibilityChangedCallbackListener listener = null;
    if (mVisibilityChangedCallbackListener != null) {
      listener = mVisibilityChangedCallbackListener.get();
    }
    if (listener != null) {
      listener.visibilityChanged(isVisible);
    }
  }

  @Override
  public void setSubLayerContentChangedCallback(CoreSubLayerContentChangedCallbackListener listener) {
    disposeSubLayerContentChangedCallback();
    if (listener != null) {
      mSubLayerContentChangedCallbackListener = new WeakReference<CoreSubLayerContentChangedCallbackListener>(listener);
      mSubLayerContentChangedCallbackHandle = nativeSetSubLayerContentChangedCallback(mHandle, this);
    }
  }

  protected void onSubLayerContentChanged() {
    CoreSubLayerContentChangedCallbackListener listener = null;
    if (mSubLayerContentChangedCallbackListener != null) {
      listener = mSubLayerContentChangedCallbackListener.get();
    }
    if (listener != null) {
      listener.subLayerContentChanged();
    }
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // A failure during release is printed and swallowed so that super.finalize() in the finally
      // block still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLayer.\n" + e.getMessage());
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
    // Only the first of dispose() and the finalizer releases the native object.
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks are removed first because their five native destroy calls take mHandle; after
      // setHandle(0) they would receive 0 instead of the layer.
      disposeCallbacks();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // After this, getHandle() returns 0, and any later getter or load call passes 0 to the
      // native side.
      setHandle(0);
    }
  }

  private void disposeCallbacks() {
    // Each helper checks its own registration id, so this does nothing for callbacks that were
    // never set.
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
    disposeVisibilityChangedCallback();
    disposeSubLayerContentChangedCallback();
  }

  private void disposeDoneLoadingCallback() {
    // The check on the registration id makes repeated calls, and calls when nothing was
    // registered, do nothing.
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyLayerDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyLayerLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void disposeRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyLayerRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  private void disposeVisibilityChangedCallback() {
    if (mVisibilityChangedCallbackHandle != 0) {
      nativeDestroyLayerVisibilityChangedCallback(mHandle, mVisibilityChangedCallbackHandle);
      mVisibilityChangedCallbackHandle = 0;
      mVisibilityChangedCallbackListener = null;
    }
  }

  private void disposeSubLayerContentChangedCallback() {
    if (mSubLayerContentChangedCallbackHandle != 0) {
      nativeDestroyLayerSubLayerContentChangedCallback(mHandle, mSubLayerContentChangedCallbackHandle);
      mSubLayerContentChangedCallbackHandle = 0;
      mSubLayerContentChangedCallbackListener = null;
    }
  }

  /**
   * Each native method takes the raw handle first. Object getters return handles (0 for none) for
   * the Java side to wrap, and string getters return UTF-8 bytes.
   */
  private static native int nativeGetObjectType(long handle);
  private static native long nativeClone(long handle);
  private static native byte[] nativeGetAttribution(long handle);
  private static native byte[] nativeGetDescription(long handle);
  private static native void nativeSetDescription(long handle, String value);
  private static native long nativeGetFullExtent(long handle);
  private static native byte[] nativeGetId(long handle);
  private static native void nativeSetId(long handle, String value);
  private static native double nativeGetMaxScale(long handle);
  private static native void nativeSetMaxScale(long handle, double value);
  private static native double nativeGetMinScale(long handle);
  private static native void nativeSetMinScale(long handle, double value);
  private static native byte[] nativeGetName(long handle);
  private static native void nativeSetName(long handle, String value);
  private static native float nativeGetOpacity(long handle);
  private static native void nativeSetOpacity(long handle, float value);
  private static native long nativeGetItem(long handle);
  private static native long nativeGetSpatialReference(long handle);
  private static native boolean nativeGetIsIdentifyEnabled(long handle);
  private static native long nativeGetSubLayerContents(long handle);
  private static native boolean nativeGetCanChangeVisibility(long handle);
  private static native boolean nativeGetIsVisible(long handle);
  private static native void nativeSetIsVisible(long handle, boolean value);
  private static native boolean nativeGetShowInLegend(long handle);
  private static native void nativeSetShowInLegend(long handle, boolean value);
  private static native long nativeFetchLegendInfos(long handle);
  private static native boolean nativeIsVisibleAtScale(long handle, double scale);
  private static native long nativeGetInstanceId(long handle);
  private static native long nativeGetLoadError(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native void nativeCancelLoad(long handle);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  /**
   * Each registration returns an id, which must later be passed with the layer handle to the
   * matching destroy method.
   */
  private static native long nativeSetDoneLoadingCallback(long handle, Object listener);
  private static native void nativeDestroyLayerDoneLoadingCallback(long handle, long callbackHandle);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);
  private static native void nativeDestroyLayerLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native long nativeSetRequestRequiredCallback(long handle, Object listener);
  private static native void nativeDestroyLayerRequestRequiredCallback(long handle, long callbackHandle);
  private static native long nativeSetVisibilityChangedCallback(long handle, Object listener);
  private static native void nativeDestroyLayerVisibilityChangedCallback(long handle, long callbackHandle);
  private static native long nativeSetSubLayerContentChangedCallback(long handle, Object listener);
  private static native void nativeDestroyLayerSubLayerContentChangedCallback(long handle, long callbackHandle);
  /**
   * Unlike the other native methods, this one is protected, so subclasses can release handles
   * through it.
   */
  protected static native void nativeDestroy(long handle);
}
