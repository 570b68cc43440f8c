package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Owns one native viewpoint through mHandle. Release it with dispose(); otherwise the finalizer
 * releases it.
 */
public class CoreViewpoint implements CoreJSONSerializable {

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Returns null for handle 0. The protected constructor allocates nothing, so mHandle is still 0
   * here and the destroy branch is skipped. The wrapper then owns the passed handle.
   */
  public static CoreViewpoint createCoreViewpointFromHandle(long handle) {
    CoreViewpoint ret = null;
    if (handle != 0) {
      ret = new CoreViewpoint();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.setHandle(handle);
    }
    return ret;
  }

  /**
   * Creates no native object; the handle stays 0 until setHandle is called, so it is only usable
   * through the factory.
   */
  protected CoreViewpoint() {
  }

  /**
   * Creates a viewpoint with a center point and scale.
   *
   * @param centerPoint A point at the center of the desired viewpoint.
   * @param scale       The desired viewpoint's scale.
   */
  public CoreViewpoint(CorePoint centerPoint, double scale) {
    // A null center point is passed to native code as handle 0. All constructors below map null
    // arguments to 0 the same way.
    this.setHandle(nativeCreateWithCenterPointScale((centerPoint != null) ? centerPoint.getHandle() : 0, scale));
  }

  /**
   * Creates a viewpoint with a center point, scale and rotation.
   *
   * @param centerPoint A point at the center of the desired viewpoint.
   * @param scale       The desired viewpoint's scale.
   * @param rotation    The rotation of the viewpoint.
   */
  public CoreViewpoint(CorePoint centerPoint, double scale, double rotation) {
    this.setHandle(nativeCreateWithCenterPointScaleRotation((centerPoint != null) ? centerPoint.getHandle() : 0, scale, rotation));
  }

  /**
   * Creates a viewpoint with a center point, scale, rotation and camera.
   *
   * @param centerPoint A point at the center of the desired viewpoint.
   * @param scale       The desired viewpoint's scale.
   * @param rotation    The rotation of the viewpoint.
   * @param camera      The camera of the viewpoint.
   */
  public CoreViewpoint(CorePoint centerPoint, double scale, double rotation, CoreCamera camera) {
    this.setHandle(nativeCreateWithCenterPointScaleRotationCamera((centerPoint != null) ? centerPoint.getHandle() : 0, scale, rotation, (camera != null) ? camera.getHandle() : 0));
  }

  /**
   * Creates a viewpoint with the given geometry.
   *
   * @param geometry The target geometry.
   */
  public CoreViewpoint(CoreGeometry geometry) {
    // Despite the native method name, any geometry is accepted here.
    this.setHandle(nativeCreateWithExtent((geometry != null) ? geometry.getHandle() : 0));
  }

  /**
   * Creates a viewpoint with the given geometry and camera.
   *
   * @param geometry The target geometry.
   * @param camera   The camera of the viewpoint.
   */
  public CoreViewpoint(CoreGeometry geometry, CoreCamera camera) {
    this.setHandle(nativeCreateWithExtentCamera((geometry != null) ? geometry.getHandle() : 0, (camera != null) ? camera.getHandle() : 0));
  }

  /**
   * Creates a viewpoint with the given geometry and rotation.
   *
   * @param geometry The target geometry.
   * @param rotation The rotation of the viewpoint.
   */
  public CoreViewpoint(CoreGeometry geometry, double rotation) {
    this.setHandle(nativeCreateWithExtentRotation((geometry != null) ? geometry.getHandle() : 0, rotation));
  }

  /**
   * Creates a viewpoint with the given geometry, rotation and camera.
   *
   * @param geometry The target geometry.
   * @param rotation The rotation of the viewpoint.
   * @param camera   The camera of the viewpoint.
   */
  public CoreViewpoint(CoreGeometry geometry, double rotation, CoreCamera camera) {
    this.setHandle(nativeCreateWithExtentRotationCamera((geometry != null) ? geometry.getHandle() : 0, rotation, (camera != null) ? camera.getHandle() : 0));
  }

  /**
   * Creates a viewpoint with a target latitude, longitude and scale.
   *
   * @param latitude  The latitude.
   * @param longitude The longitude.
   * @param scale     The scale.
   */
  public CoreViewpoint(double latitude, double longitude, double scale) {
    // Arguments go to native code in latitude, longitude, scale order.
    this.setHandle(nativeCreateWithLatLongScale(latitude, longitude, scale));
  }

  /**
   * Creates a viewpoint with a target latitude, longitude, scale and camera.
   *
   * @param latitude  The latitude.
   * @param longitude The longitude.
   * @param scale     The scale.
   * @param camera    The camera of the viewpoint.
   */
  public CoreViewpoint(double latitude, double longitude, double scale, CoreCamera camera) {
    this.setHandle(nativeCreateWithLatLongScaleCamera(latitude, longitude, scale, (camera != null) ? camera.getHandle() : 0));
  }

  /**
   * Creates a viewpoint with a point, scale and camera.
   *
   * @param point  A point at the center of the desired viewpoint.
   * @param scale  The desired viewpoint's scale.
   * @param camera The camera of the viewpoint.
   */
  public CoreViewpoint(CorePoint point, double scale, CoreCamera camera) {
    this.setHandle(nativeCreateWithPointScaleCamera((point != null) ? point.getHandle() : 0, scale, (camera != null) ? camera.getHandle() : 0));
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Gets the camera of this viewpoint.
   *
   * @return A camera for the viewpoint.
   */
  public CoreCamera getCamera() {
    return CoreCamera.createCoreCameraFromHandle(nativeGetCamera(getHandle()));
  }

  public double getRotation() {
    return nativeGetRotation(getHandle());
  }

  public CoreGeometry getTargetGeometry() {
    return CoreGeometry.createFromHandle(nativeGetTargetGeometry(getHandle()));
  }

  public double getTargetScale() {
    return nativeGetTargetScale(getHandle());
  }

  @Override
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  public CoreViewpointType getViewpointType() {
    return CoreViewpointType.fromValue(nativeGetViewpointType(getHandle()));
  }

  /**
   * This overloads rather than overrides Object.equals, so collections and equals(Object) calls
   * never reach it. A null argument is passed as handle 0.
   */
  public boolean equals(CoreViewpoint other) {
    return nativeEquals(getHandle(), (other != null) ? other.getHandle() : 0);
  }

  /**
   * Returns null when native parsing yields handle 0.
   */
  public static CoreViewpoint fromJSON(String json) {
    return CoreViewpoint.createCoreViewpointFromHandle(nativeFromJSON(json));
  }

  /**
   * Not an override of hashCode(), so hash-based collections do not use this value.
   */
  public long getHash() {
    return nativeGetHash(getHandle());
  }

  /**
   * Returns null when native code returns no bytes. The bytes are decoded as UTF-8.
   */
  @Override
  public String toJSON() {
    String ret = null;
    byte[] tmp = nativeToJSON(getHandle());
    if (tmp != null) {
      try {
        ret = new String(tmp, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(
          CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
          null,
          null,
          ex);
      }
    }
    return ret;
  }

  /**
   * Exceptions during disposal are logged instead of propagated, and super.finalize() still runs
   * in the finally block.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreViewpoint.\n" + e.getMessage());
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
    // Only the first caller destroys the handle, even if dispose() and the finalizer race.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle means getters called after dispose pass 0 to native code.
      setHandle(0);
    }
  }

  private static native long nativeCreateWithCenterPointScale(long centerPointHandle, double scale);
  private static native long nativeCreateWithCenterPointScaleRotation(long centerPointHandle, double scale, double rotation);
  private static native long nativeCreateWithCenterPointScaleRotationCamera(long centerPointHandle, double scale, double rotation, long cameraHandle);
  private static native long nativeCreateWithExtent(long geometryHandle);
  private static native long nativeCreateWithExtentCamera(long geometryHandle, long cameraHandle);
  private static native long nativeCreateWithExtentRotation(long geometryHandle, double rotation);
  private static native long nativeCreateWithExtentRotationCamera(long geometryHandle, double rotation, long cameraHandle);
  private static native long nativeCreateWithLatLongScale(double latitude, double longitude, double scale);
  private static native long nativeCreateWithLatLongScaleCamera(double latitude, double longitude, double scale, long cameraHandle);
  private static native long nativeCreateWithPointScaleCamera(long pointHandle, double scale, long cameraHandle);
  protected static native void nativeDestroy(long nativeHandle);
  private static native boolean nativeEquals(long nativeHandle, long otherHandle);
  private static native long nativeFromJSON(String json);
  private static native long nativeGetCamera(long nativeHandle);
  private static native long nativeGetHash(long nativeHandle);
  private static native double nativeGetRotation(long nativeHandle);
  private static native long nativeGetTargetGeometry(long nativeHandle);
  private static native double nativeGetTargetScale(long nativeHandle);
  private static native long nativeGetUnknownJSON(long nativeHandle);
  private static native long nativeGetUnsupportedJSON(long nativeHandle);
  private static native int nativeGetViewpointType(long nativeHandle);
  private static native byte[] nativeToJSON(long nativeHandle);

  static {
    // Ensures the runtime is initialized before any native method of this class runs.
    ArcGISRuntimeEnvironment.initialize();
  }
}
