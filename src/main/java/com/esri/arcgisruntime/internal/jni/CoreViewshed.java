/*
 * Wraps a native viewshed analysis through the handle inherited from CoreAnalysis and forwards
 * every getter and setter to a native call. The per-instance properties pass this object's handle:
 * frustum outline visibility, horizontal and vertical angles, and minimum and maximum distance.
 * The three colors are static and pass no handle, so they are not bound to any single viewshed
 * instance. Instances come from createCoreViewshedFromHandle, which adopts an existing native
 * handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreViewshed extends CoreAnalysis {

  /**
   * Returns null for a zero handle. Any handle the constructor may have set is destroyed before
   * the given one is stored, so the new object owns just the adopted native object.
   */
  public static CoreViewshed createCoreViewshedFromHandle(long handle) {
    CoreViewshed ret = null;
    if (handle != 0) {
      ret = new CoreViewshed();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.setHandle(handle);
    }
    return ret;
  }

  protected CoreViewshed() {
    super();
  }

  public boolean getFrustumOutlineVisible() {
    return nativeGetFrustumOutlineVisible(getHandle());
  }

  public void setFrustumOutlineVisible(boolean visible) {
    nativeSetFrustumOutlineVisible(getHandle(), visible);
  }

  public double getHorizontalAngle() {
    return nativeGetHorizontalAngle(getHandle());
  }

  /**
   * No range check happens here, and the angle values go to native code unchanged.
   */
  public void setHorizontalAngle(double horizontalAngle) {
    nativeSetHorizontalAngle(getHandle(), horizontalAngle);
  }

  public double getMaxDistance() {
    return nativeGetMaxDistance(getHandle());
  }

  /**
   * Minimum and maximum distance are set independently, and this class does not check their order.
   */
  public void setMaxDistance(double maxDistance) {
    nativeSetMaxDistance(getHandle(), maxDistance);
  }

  public double getMinDistance() {
    return nativeGetMinDistance(getHandle());
  }

  public void setMinDistance(double minDistance) {
    nativeSetMinDistance(getHandle(), minDistance);
  }

  public double getVerticalAngle() {
    return nativeGetVerticalAngle(getHandle());
  }

  public void setVerticalAngle(double verticalAngle) {
    nativeSetVerticalAngle(getHandle(), verticalAngle);
  }

  /**
   * The static color accessors pass no instance handle. Each getter wraps the returned native
   * handle in a new CoreColor through CoreColor.createFromHandle.
   */
  public static CoreColor getFrustumOutlineColor() {
    return CoreColor.createFromHandle(nativeGetFrustumOutlineColor());
  }

  public static CoreColor getObstructedColor() {
    return CoreColor.createFromHandle(nativeGetObstructedColor());
  }

  public static CoreColor getVisibleColor() {
    return CoreColor.createFromHandle(nativeGetVisibleColor());
  }

  /**
   * A null color is passed to native code as handle 0.
   */
  public static void setFrustumOutlineColor(CoreColor frustumOutlineColor) {
    nativeSetFrustumOutlineColor((frustumOutlineColor != null) ? frustumOutlineColor.getHandle() : 0);
  }

  public static void setObstructedColor(CoreColor obstructedColor) {
    nativeSetObstructedColor((obstructedColor != null) ? obstructedColor.getHandle() : 0);
  }

  public static void setVisibleColor(CoreColor visibleColor) {
    nativeSetVisibleColor((visibleColor != null) ? visibleColor.getHandle() : 0);
  }

  private static native long nativeGetFrustumOutlineColor();
  private static native boolean nativeGetFrustumOutlineVisible(long nativeHandle);
  private static native double nativeGetHorizontalAngle(long nativeHandle);
  private static native double nativeGetMaxDistance(long nativeHandle);
  private static native double nativeGetMinDistance(long nativeHandle);
  private static native long nativeGetObstructedColor();
  private static native double nativeGetVerticalAngle(long nativeHandle);
  private static native long nativeGetVisibleColor();
  private static native void nativeSetFrustumOutlineColor(long frustumOutlineColorHandle);
  private static native void nativeSetFrustumOutlineVisible(long nativeHandle, boolean frustumOutlineVisible);
  private static native void nativeSetHorizontalAngle(long nativeHandle, double horizontalAngle);
  private static native void nativeSetMaxDistance(long nativeHandle, double maxDistance);
  private static native void nativeSetMinDistance(long nativeHandle, double minDistance);
  private static native void nativeSetObstructedColor(long obstructedColorHandle);
  private static native void nativeSetVerticalAngle(long nativeHandle, double verticalAngle);
  private static native void nativeSetVisibleColor(long visibleColorHandle);

}
