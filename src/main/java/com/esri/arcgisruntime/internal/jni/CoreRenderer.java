/*
 * Wraps a native renderer object behind a long handle and forwards every property read, property
 * write, symbol lookup and JSON conversion to static native methods. Wrappers are built by the
 * static factories: createFromHandle asks the native side for the object type and hands off to the
 * matching subclass factory, while createCoreRendererFromHandle wraps the handle as a plain
 * CoreRenderer. Strings coming back from native code arrive as UTF-8 byte arrays and are decoded
 * here. The native object is released once, by dispose or by the finalizer, and the handle is then
 * set to 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRenderer implements CoreInstanceId, CoreJSONSerializable {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Address of the native renderer; 0 means no native object is attached, either before setHandle
   * or after disposal.
   */
  protected long mHandle;

  /**
   * Makes disposal happen at most once, even when dispose and the finalizer run at the same time.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Cached native instance id; null until getInstanceId first asks for it.
   */
  private volatile Long mInstanceId;

  /**
   * Returns null for handle 0. Otherwise the native type decides the wrapper class, so a handle
   * whose native type is 2 maps to SIMPLERENDERER and comes back as a CoreSimpleRenderer. UNKNOWN
   * (-1) reaches the default branch and throws, and a type number with no enum constant throws
   * from fromValue first.
   */
  public static CoreRenderer createFromHandle(long handle) {
    CoreRenderer instance = null;
    if (handle != 0) {
      int nativeType = nativeGetObjectType(handle);
      CoreRendererType coreType = CoreRendererType.fromValue(nativeType);
      switch (coreType) {
      case CLASSBREAKSRENDERER:
        instance = CoreClassBreaksRenderer.createCoreClassBreaksRendererFromHandle(handle);
        break;
      case DICTIONARYRENDERER:
        instance = CoreDictionaryRenderer.createCoreDictionaryRendererFromHandle(handle);
        break;
      case HEATMAPRENDERER:
        instance = CoreHeatmapRenderer.createCoreHeatmapRendererFromHandle(handle);
        break;
      case SIMPLERENDERER:
        instance = CoreSimpleRenderer.createCoreSimpleRendererFromHandle(handle);
        break;
      case UNIQUEVALUERENDERER:
        instance = CoreUniqueValueRenderer.createCoreUniqueValueRendererFromHandle(handle);
        break;
      case UNSUPPORTEDRENDERER:
        instance = CoreUnsupportedRenderer.createCoreUnsupportedRendererFromHandle(handle);
        break;
      default:
        throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + coreType.toString());
      }
    }
    return instance;
  }

  /**
   * Wraps the handle as a plain CoreRenderer with no subclass dispatch, and returns null for
   * handle 0. The new wrapper takes over the handle, so its dispose or finalizer destroys that
   * native object.
   */
  public static CoreRenderer createCoreRendererFromHandle(long handle) {
    CoreRenderer instance = null;
    if (handle != 0) {
      instance = new CoreRenderer();
      if (instance.getHandle() != 0) {
        CoreRenderer.nativeDestroy(instance.getHandle());
      }
      instance.setHandle(handle);
    }
    return instance;
  }

  protected CoreRenderer() {
  }

  public long getHandle() {
    return mHandle;
  }

  @Override
  public Long getInstanceId() {
    // The id is queried from native code only on the first call and is reused after that; volatile
    // makes the stored value visible to other threads.
    if (mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  public CoreRendererType getObjectType() {
    return CoreRendererType.fromValue(nativeGetObjectType(getHandle()));
  }

  public String getRotationExpression() {
    String str = null;
    // A null array from native code gives a null result rather than an empty string.
    byte[] utf8 = nativeGetRotationExpression(getHandle());
    if (utf8 != null) {
      try {
        str = new String(utf8, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        // UTF-8 support is required of every Java platform, so this wrapping of the checked
        // exception into ArcGISRuntimeException is not expected to run.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return str;
  }

  public void setRotationExpression(String rotationExpression) {
    nativeSetRotationExpression(getHandle(), rotationExpression);
  }

  public CoreRotationType getRotationType() {
    return CoreRotationType.fromValue(nativeGetRotationType(getHandle()));
  }

  public void setRotationType(CoreRotationType rotationType) {
    // A null rotationType throws NullPointerException here, before any native call is made.
    nativeSetRotationType(getHandle(), rotationType.getValue());
  }

  public CoreRendererSceneProperties getSceneProperties() {
    return CoreRendererSceneProperties.createCoreRendererScenePropertiesFromHandle(nativeGetSceneProperties(getHandle()));
  }

  public void setSceneProperties(CoreRendererSceneProperties sceneProperties) {
    // Passing null sends handle 0, which the native side receives as "no scene properties".
    nativeSetSceneProperties(getHandle(), sceneProperties != null ? sceneProperties.getHandle() : 0);
  }

  @Override
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  public CoreRenderer clone() {
    // Clones through createFromHandle, so the copy is a wrapper of the same concrete subclass as
    // the native original, for example a CoreHeatmapRenderer for a heatmap renderer.
    return CoreRenderer.createFromHandle(nativeClone(getHandle()));
  }

  /**
   * This overloads equals rather than overriding Object.equals, so collections and code typed as
   * Object still use identity. A null rhs is compared as native handle 0.
   */
  public boolean equals(CoreRenderer rhs) {
    return nativeEquals(getHandle(), rhs != null ? rhs.getHandle() : 0);
  }

  public static CoreRenderer fromJSON(String json) {
    // The native side parses the JSON, and the resulting handle is dispatched by type; handle 0
    // gives null.
    return CoreRenderer.createFromHandle(nativeFromJSON(json));
  }

  public long getHash() {
    return nativeGetHash(getHandle());
  }

  public CoreSymbol getSymbolForDynamicEntity(CoreDynamicEntity feature) {
    // Each symbol lookup passes 0 for a null entity, feature or graphic and wraps the returned
    // handle through CoreSymbol.createFromHandle.
    return CoreSymbol.createFromHandle(nativeGetSymbolForDynamicEntity(getHandle(), feature != null ? feature.getHandle() : 0));
  }

  public CoreSymbol getSymbolForDynamicEntityObservation(CoreDynamicEntityObservation feature) {
    return CoreSymbol.createFromHandle(nativeGetSymbolForDynamicEntityObservation(getHandle(), feature != null ? feature.getHandle() : 0));
  }

  /**
   * The boolean is passed unchanged to the native lookup together with the observation's handle.
   */
  public CoreSymbol getSymbolForDynamicEntityObservationWithAttributeOverrides(CoreDynamicEntityObservation feature, boolean overrideInvisibleSymbols) {
    return CoreSymbol.createFromHandle(nativeGetSymbolForDynamicEntityObservationWithAttributeOverrides(getHandle(), feature != null ? feature.getHandle() : 0,
        overrideInvisibleSymbols));
  }

  public CoreSymbol getSymbolForDynamicEntityWithAttributeOverrides(CoreDynamicEntity feature, boolean overrideInvisibleSymbols) {
    return CoreSymbol.createFromHandle(nativeGetSymbolForDynamicEntityWithAttributeOverrides(getHandle(), feature != null ? feature.getHandle() : 0,
        overrideInvisibleSymbols));
  }

  public CoreSymbol getSymbolForFeature(CoreFeature feature) {
    return CoreSymbol.createFromHandle(nativeGetSymbolForFeature(getHandle(), feature != null ? feature.getHandle() : 0));
  }

  public CoreSymbol getSymbolForFeatureWithAttributeOverrides(CoreFeature feature, boolean overrideInvisibleSymbols) {
    return CoreSymbol.createFromHandle(nativeGetSymbolForFeatureWithAttributeOverrides(getHandle(), feature != null ? feature.getHandle() : 0, overrideInvisibleSymbols));
  }

  public CoreSymbol getSymbolForGraphic(CoreGraphic graphic) {
    return CoreSymbol.createFromHandle(nativeGetSymbolForGraphic(getHandle(), graphic != null ? graphic.getHandle() : 0));
  }

  public CoreSymbol getSymbolForGraphicWithAttributeOverrides(CoreGraphic graphic, boolean overrideInvisibleSymbols) {
    return CoreSymbol.createFromHandle(nativeGetSymbolForGraphicWithAttributeOverrides(getHandle(), graphic != null ? graphic.getHandle() : 0, overrideInvisibleSymbols));
  }

  public String toJSON() {
    String str = null;
    // Same decoding as getRotationExpression: a null array gives a null string, and otherwise the
    // bytes are read as UTF-8.
    byte[] utf8 = nativeToJSON(getHandle());
    if (utf8 != null) {
      try {
        str = new String(utf8, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return str;
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Releases the native object if dispose was never called. Exceptions are printed instead of
      // thrown, and super.finalize still runs in the finally block.
      disposeInner();
    }
    catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRenderer.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }

  /**
   * Protected so that subclass factories can attach their handle after construction.
   */
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first caller to flip the flag destroys the native object. Setting the handle to 0
    // afterwards makes later native calls receive 0 instead of a freed address.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CoreRenderer.nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  private static native long nativeClone(long handle);

  protected static native void nativeDestroy(long handle);

  private static native boolean nativeEquals(long handle, long rhsHandle);

  private static native long nativeFromJSON(String json);

  private static native long nativeGetHash(long handle);

  private static native long nativeGetInstanceId(long handle);

  private static native int nativeGetObjectType(long handle);

  private static native byte[] nativeGetRotationExpression(long handle);

  private static native int nativeGetRotationType(long handle);

  private static native long nativeGetSceneProperties(long handle);

  private static native long nativeGetSymbolForDynamicEntity(long handle, long featureHandle);

  private static native long nativeGetSymbolForDynamicEntityObservation(long handle, long featureHandle);

  private static native long nativeGetSymbolForDynamicEntityObservationWithAttributeOverrides(long handle, long featureHandle, boolean overrideInvisibleSymbols);

  private static native long nativeGetSymbolForDynamicEntityWithAttributeOverrides(long handle, long featureHandle, boolean overrideInvisibleSymbols);

  private static native long nativeGetSymbolForFeature(long handle, long featureHandle);

  private static native long nativeGetSymbolForFeatureWithAttributeOverrides(long handle, long featureHandle, boolean overrideInvisibleSymbols);

  private static native long nativeGetSymbolForGraphic(long handle, long graphicHandle);

  private static native long nativeGetSymbolForGraphicWithAttributeOverrides(long handle, long graphicHandle, boolean overrideInvisibleSymbols);

  private static native long nativeGetUnknownJSON(long handle);

  private static native long nativeGetUnsupportedJSON(long handle);

  private static native void nativeSetRotationExpression(long handle, String rotationExpression);

  private static native void nativeSetRotationType(long handle, int rotationType);

  private static native void nativeSetSceneProperties(long handle, long scenePropertiesHandle);

  private static native byte[] nativeToJSON(long handle);
}
