/*
 * Wraps a native scene object behind a long handle. It can be built empty, from a basemap, basemap
 * style, item, tiling scheme, URI or JSON. Each property read or write goes to a static native
 * call that takes this handle, and object results come back as handles that are rewrapped, so a
 * zero handle gives null.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreScene extends CoreGeoModel {
  /**
   * Adopts an existing native handle, and zero gives null. The no-argument constructor already
   * allocates a native scene, so that fresh handle is destroyed before the given one replaces it;
   * otherwise it would never be released.
   */
  public static CoreScene createCoreSceneFromHandle(long handle) {
    CoreScene in = null;
    if (handle != 0) {
      in = new CoreScene();
      if (in.mHandle != 0) {
        nativeDestroy(in.mHandle);
      }
      in.setHandle(handle);
    }
    return in;
  }
  public CoreScene() {
    setHandle(nativeCreate());
  }
  public CoreScene(CoreBasemap basemap) {
    // A null basemap is sent as handle zero, and a null item is treated the same way below.
    setHandle(nativeCreateWithBasemap(basemap != null ? basemap.getHandle() : 0));
  }
  public CoreScene(CoreBasemapStyle basemapStyle) {
    // The enum argument must not be null because its integer value is read here; the tiling scheme
    // constructor has the same rule.
    setHandle(nativeCreateWithBasemapStyle(basemapStyle.getValue()));
  }
  public CoreScene(CoreItem item) {
    setHandle(nativeCreateWithItem(item != null ? item.getHandle() : 0));
  }
  public CoreScene(CoreSceneViewTilingScheme tilingScheme) {
    setHandle(nativeCreateWithTilingScheme(tilingScheme.getValue()));
  }
  public CoreScene(String uri) {
    setHandle(nativeCreateWithURI(uri));
  }
  public CoreSurface getBaseSurface() {
    return CoreSurface.createCoreSurfaceFromHandle(nativeGetBaseSurface(getHandle()));
  }
  public void setBaseSurface(CoreSurface baseSurface) {
    nativeSetBaseSurface(getHandle(), baseSurface != null ? baseSurface.getHandle() : 0);
  }
  public CoreSceneViewTilingScheme getSceneViewTilingScheme() {
    return CoreSceneViewTilingScheme.fromValue(nativeGetSceneViewTilingScheme(getHandle()));
  }
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }
  /**
   * Parses the JSON on the native side, and a zero result becomes null through the handle factory.
   */
  public static CoreScene fromJSON(String jsonValue) {
    return CoreScene.createCoreSceneFromHandle(nativeFromJSON(jsonValue));
  }
  private static native long nativeCreate();
  private static native long nativeCreateWithBasemap(long basemap);
  private static native long nativeCreateWithBasemapStyle(int basemapStyle);
  private static native long nativeCreateWithItem(long item);
  private static native long nativeCreateWithTilingScheme(int tilingScheme);
  private static native long nativeCreateWithURI(String uri);
  private static native long nativeFromJSON(String jsonValue);
  private static native long nativeGetBaseSurface(long handle);
  private static native int nativeGetSceneViewTilingScheme(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
  private static native void nativeSetBaseSurface(long handle, long baseSurface);
}
