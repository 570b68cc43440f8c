package com.esri.arcgisruntime.internal.jni;

/**
 * Java wrapper around a native MGRS grid.
 */
public class CoreMGRSGrid extends CoreGrid {

  /**
   * Creates an instance of {@code CoreMGRSGrid} from a handle to a native MGRSGrid object; a 0 handle
   * gives null.
   */
  public static CoreMGRSGrid createCoreMGRSGridFromHandle(long handle) {
    CoreMGRSGrid ret = null;
    if (handle != 0) {
      // The public constructor already made a native grid of its own; it is destroyed here before
      // the given handle is adopted, so that grid is not leaked.
      ret = new CoreMGRSGrid();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.setHandle(handle);
    }
    return ret;
  }

  public CoreMGRSGrid() {
    setHandle(nativeCreate());
  }

  public CoreMGRSGridLabelUnit getLabelUnit() {
    return CoreMGRSGridLabelUnit.fromValue(nativeGetLabelUnit(getHandle()));
  }

  public void setLabelUnit(CoreMGRSGridLabelUnit value) {
    // value must not be null, because getValue is called on it before the native call.
    nativeSetLabelUnit(getHandle(), value.getValue());
  }

  private static native int nativeGetLabelUnit(long handle);
  private static native void nativeSetLabelUnit(long handle, int value);
  private static native long nativeCreate();
}
