package com.esri.arcgisruntime.internal.jni;

/**
 * Marker Symbol Layer.
 * 
 */
public class CoreMarkerSymbolLayer extends CoreSymbolLayer {

  /**
   * Handle 0 gives null. Any handle the constructor attached is destroyed before the given one
   * replaces it.
   */
  public static CoreMarkerSymbolLayer createCoreMarkerSymbolLayerFromHandle(long handle) {
    CoreMarkerSymbolLayer result = null;
    if (handle != 0) {
      result = new CoreMarkerSymbolLayer();

      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }

      result.setHandle(handle);
    }

    return result;
  }

  protected CoreMarkerSymbolLayer() {
  }

  /**
   * The anchor of the layer. This method returns the anchor of
   * the layer.
   */
  public CoreSymbolAnchor getAnchor() {
    // The anchor comes back as a handle and is wrapped by the CoreSymbolAnchor factory.
    return CoreSymbolAnchor.createCoreSymbolAnchorFromHandle(nativeGetAnchor(getHandle()));
  }

  /**
   * The anchor of the layer. This method sets the anchor of the
   * layer.
   */
  public void setAnchor(CoreSymbolAnchor value) {
    // A null anchor is passed as handle 0.
    nativeSetAnchor(getHandle(), (value != null) ? value.getHandle() : 0 );
  }

  /**
   * The geog layer heading. This method gets the geog layer's heading. Valid values range from -360 to 360 degrees.
   * <strong>Remarks:</strong> A heading of 0 will make the symbol face north. A negative value or greater than 360
   * will be wrapped around to the range 0 to 360.
   */
  public double getHeading() {
    // Unlike the float heading on CoreMarkerSceneSymbol, this layer's heading, offsets and size
    // are doubles.
    return nativeGetHeading(getHandle());
  }

  /**
   * The geog layer heading. This method sets the geog layer's heading. Valid values range from -360 to 360 degrees.
   * <strong>Remarks:</strong> A heading of 0 will make the symbol face north. A negative value or greater than 360
   * will be wrapped around to the range 0 to 360.
   */
  public void setHeading(double newHeading) {
    // The -360 to 360 range above is not checked in Java. The value goes to native code unchanged.
    nativeSetHeading(getHandle(), newHeading);
  }

  /**
   * The geog layer offsetX. This method gets the geog layer's offsetX.
   */
  public double getOffsetX() {
    return nativeGetOffsetX(getHandle());
  }

  /**
   * The geog layer offsetX. This method sets the geog layer's offsetX.
   */
  public void setOffsetX(double newOffsetX) {
    nativeSetOffsetX(getHandle(), newOffsetX);
  }

  /**
   * The geog layer offsetY. This method gets the geog layer's offsetY.
   */
  public double getOffsetY() {
    return nativeGetOffsetY(getHandle());
  }

  /**
   * The geog layer offsetY. This method sets the geog layer's offsetY.
   */
  public void setOffsetY(double newOffsetY) {
    nativeSetOffsetY(getHandle(), newOffsetY);
  }

  /**
   * The geog layer size. This method gets the geog layer's size.
   */
  public double getSize() {
    return nativeGetSize(getHandle());
  }

  /**
   * The geog layer size. This method sets the geog layer's size.
   */
  public void setSize(double newSize) {
    nativeSetSize(getHandle(), newSize);
  }

  private static native long nativeGetAnchor(long handle);

  private static native void nativeSetAnchor(long othis, long anchor);

  private static native double nativeGetHeading(long handle);

  private static native void nativeSetHeading(long othis, double heading);

  private static native double nativeGetOffsetX(long handle);

  private static native void nativeSetOffsetX(long othis, double offsetX);

  private static native double nativeGetOffsetY(long handle);

  private static native void nativeSetOffsetY(long othis, double offsetY);

  private static native double nativeGetSize(long handle);

  private static native void nativeSetSize(long othis, double size);
}
