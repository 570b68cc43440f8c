/*
 * Viewshed analysis anchored to one element, stored as a native handle inherited from
 * CoreViewshed. The public constructor hands the element handle and the angle, distance and offset
 * values to native code in a single call. After that, each accessor passes the handle to a static
 * native getter or setter. This class lets the heading and pitch offsets and the X, Y and Z
 * offsets be changed after creation, while the angles and distances are only supplied at
 * construction here.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGeoElementViewshed extends CoreViewshed {

  /**
   * A zero handle yields null. Any other handle is adopted by a new instance without creating a
   * native viewshed.
   */
  public static CoreGeoElementViewshed createCoreGeoElementViewshedFromHandle(long handle) {
    CoreGeoElementViewshed object = null;
    if (handle != 0) {
      object = new CoreGeoElementViewshed();

      if (object.mHandle != 0) {
        CoreGeoElementViewshed.nativeDestroy(object.mHandle);
      }
      object.setHandle(handle);
    }
    return object;
  }

  private CoreGeoElementViewshed() {
  }

  public CoreGeoElementViewshed(CoreElement geoElement, double horizontalAngle, double verticalAngle, double minDistance, double maxDistance, double headingOffset, double pitchOffset) {
    // A null element becomes handle 0. The arguments reach native code in parameter order, from
    // horizontal angle first to pitch offset last.
    setHandle(nativeCreateWithGeoElement(geoElement != null ? geoElement.getHandle() : 0, horizontalAngle, verticalAngle, minDistance, maxDistance, headingOffset, pitchOffset));
  }

  public CoreElement getGeoElement() {
    // Returns a new wrapper built from the native element handle on every call.
    return CoreElement.createCoreElementFromHandle(CoreGeoElementViewshed.nativeGetGeoElement(getHandle()));
  }

  public double getHeadingOffset() {
    return CoreGeoElementViewshed.nativeGetHeadingOffset(getHandle());
  }

  public void setHeadingOffset(double value) {
    // Sets the value natively at once, so the next getHeadingOffset reads it back from native
    // code.
    CoreGeoElementViewshed.nativeSetHeadingOffset(getHandle(), value);
  }

  public double getOffsetX() {
    return CoreGeoElementViewshed.nativeGetOffsetX(getHandle());
  }

  public void setOffsetX(double value) {
    CoreGeoElementViewshed.nativeSetOffsetX(getHandle(), value);
  }

  public double getOffsetY() {
    return CoreGeoElementViewshed.nativeGetOffsetY(getHandle());
  }

  public void setOffsetY(double value) {
    CoreGeoElementViewshed.nativeSetOffsetY(getHandle(), value);
  }

  public double getOffsetZ() {
    return CoreGeoElementViewshed.nativeGetOffsetZ(getHandle());
  }

  public void setOffsetZ(double value) {
    CoreGeoElementViewshed.nativeSetOffsetZ(getHandle(), value);
  }

  public double getPitchOffset() {
    return CoreGeoElementViewshed.nativeGetPitchOffset(getHandle());
  }

  public void setPitchOffset(double value) {
    // Like the other setters, this changes only the native object, because the Java side keeps no
    // copy of the pitch offset.
    CoreGeoElementViewshed.nativeSetPitchOffset(getHandle(), value);
  }

  private static native long nativeCreateWithGeoElement(long geoElementHandle, double horizontalAngle, double verticalAngle, double minDistance, double maxDistance, double headingOffset, double pitchOffset);
  private static native long nativeGetGeoElement(long handle);
  private static native double nativeGetHeadingOffset(long handle);
  private static native double nativeGetOffsetX(long handle);
  private static native double nativeGetOffsetY(long handle);
  private static native double nativeGetOffsetZ(long handle);
  private static native double nativeGetPitchOffset(long handle);
  private static native void nativeSetHeadingOffset(long handle, double offset);
  private static native void nativeSetOffsetX(long handle, double offsetX);
  private static native void nativeSetOffsetY(long handle, double offsetY);
  private static native void nativeSetOffsetZ(long handle, double offsetZ);
  private static native void nativeSetPitchOffset(long handle, double pitchOffset);
}
