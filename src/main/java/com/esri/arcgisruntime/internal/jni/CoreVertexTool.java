/*
 * Wraps a native vertex tool used as a geometry editor tool. It is created natively by the public
 * constructor or adopted from a handle by the factory. Its interaction configuration is read and
 * written by passing handles to native calls.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreVertexTool extends CoreGeometryEditorTool {

  /**
   * A zero handle gives null rather than a wrapper around nothing.
   */
  public static CoreVertexTool createCoreVertexToolFromHandle(long handle) {
    CoreVertexTool obj = null;
    if (handle != 0) {
      obj = new CoreVertexTool();
      if (obj.mHandle != 0) {
        nativeDestroy(obj.mHandle);
      }
      obj.setHandle(handle);
    }
    return obj;
  }

  public CoreVertexTool() {
    setHandle(nativeCreate());
  }


  //C++ Function: GetConfiguration
  public CoreInteractionConfiguration getConfiguration() {
    // The configuration comes back through its own handle factory, so it may be null when the
    // native side returns handle 0.
    return CoreInteractionConfiguration.createCoreInteractionConfigurationFromHandle(nativeGetConfiguration(getHandle()));
  }
  private static native long nativeGetConfiguration(long handle);

  //C++ Function: SetConfiguration
  public void setConfiguration(CoreInteractionConfiguration configuration) {
    // A null configuration is passed to the native side as handle 0.
    nativeSetConfiguration(getHandle(), configuration != null ? configuration.getHandle() : 0);
  }
  private static native void nativeSetConfiguration(long handle, long configuration);

  //C++ Function: Create
  private static native long nativeCreate();
}
