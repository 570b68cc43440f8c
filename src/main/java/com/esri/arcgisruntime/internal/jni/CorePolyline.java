package com.esri.arcgisruntime.internal.jni;

public class CorePolyline extends CoreMultipart {
  /**
   * Returns null for handle 0, so a missing native polyline is seen as null.
   */
  public static CorePolyline createCorePolylineFromHandle(
     long handle) {
    CorePolyline centity = null;

    if (handle != 0) {
      centity = new CorePolyline();

      // Free automatically created member data
      if (centity.mHandle != 0) {
        // Frees any peer the private constructor created before taking over the given handle.
        nativeDestroy(centity.mHandle);
      }

      // Associate C++ peer with this abject
      centity.setHandle(handle);
    }

    return centity;
  }

  private CorePolyline() {}

}
