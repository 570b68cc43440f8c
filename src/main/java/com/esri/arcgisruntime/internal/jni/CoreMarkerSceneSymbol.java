package com.esri.arcgisruntime.internal.jni;

/**
 * Marker Scene Symbols are used to represent points, line vertices or polygon vertices in a 3D Scene.
 * 
 */
public class CoreMarkerSceneSymbol extends CoreSymbol {

  /**
   * Wraps an existing native handle. A handle of 0 gives null rather than a wrapper, so callers
   * must check the result.
   */
  public static CoreMarkerSceneSymbol createCoreMarkerSceneSymbolFromHandle(long handle) {
    CoreMarkerSceneSymbol result = null;
    if (handle != 0) {
      result = new CoreMarkerSceneSymbol();

      // If the constructor already attached a native object, it is destroyed here. Otherwise
      // setHandle below would overwrite the only reference to it and it would never be released.
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }

      // The wrapper now refers to the handle passed in, not to one made by the constructor.
      result.setHandle(handle);
    }

    return result;
  }

  /**
   * Protected so that only the factory and subclasses create instances. This body creates no
   * native object, so instances get their handle from the factory.
   */
  protected CoreMarkerSceneSymbol() {
  }

  /**
   * The anchor position of the symbol determines which part of the symbol is placed at the reference point of the
   * geometry which the symbol is associated with.
   */
  public CoreSceneSymbolAnchorPosition getAnchorPosition() {
    // The native side returns the enum as an int, which is converted back through fromValue.
    return CoreSceneSymbolAnchorPosition.fromValue(nativeGetAnchorPosition(getHandle()));
  }

  /**
   * The anchor position of the symbol determines which part of the symbol is placed at the reference point of the
   * geometry which the symbol is associated with.
   */
  public void setAnchorPosition(CoreSceneSymbolAnchorPosition anchorPosition) {
    // A null anchorPosition throws NullPointerException at getValue() before the native call is
    // made.
    nativeSetAnchorPosition(getHandle(), anchorPosition.getValue());
  }

  /**
   * The color of the marker symbol.
   */
  public CoreColor getColor() {
    return CoreColor.createFromHandle(nativeGetColor(getHandle()));
  }

  /**
   * The color of the marker symbol.
   */
  public void setColor(CoreColor color) {
    // A null color is passed as handle 0 instead of throwing, unlike the enum setter above.
    nativeSetColor(getHandle(), (color != null) ? color.getHandle() : 0);
  }
  
  /**
   * The depth (z-axis size) of the symbol in the scene's spatial reference unit. This
   * is the size of the symbol along its z-axis. The symbol will be centered around its z-axis with half of the depth on
   * each side of the plane orthogonal to the z-axis at its position.
   * <p>
   * A depth of value of 0 scene units will be rendered as a symbol with a depth of 1 pixel.
   */
  public double getDepth() {
    return nativeGetDepth(getHandle());
  }

  /**
   * The depth (z-axis size) of the symbol in the scene's spatial reference unit. This
   * is the size of the symbol along its z-axis. The symbol will be centered around its z-axis with half of the depth on
   * each side of the plane orthogonal to the z-axis at its position.
   * <p>
   * A depth of value of 0 scene units will be rendered as a symbol with a depth of 1 pixel.
   */
  public void setDepth(double depth) {
    // Depth, height and width are doubles in scene units, while heading, pitch and roll are floats
    // in degrees. Each Java type must match its native declaration below.
    nativeSetDepth(getHandle(), depth);
  }
  
  /**
   * Heading of the symbol in degree. A positive heading value will rotate the symbol towards the direction indicated
   * by that heading. The symbol will be rotated at its center point and about its z-axis.
   * <strong>Remarks:</strong> A heading of 0 will make the symbol face north. A negative heading value or a heading
   * value greater than 360 will be wrapped around to the range 0 to 360.
   */
  public float getHeading() {
    return nativeGetHeading(getHandle());
  }

  /**
   * Heading of the symbol in degree. A positive heading value will rotate the symbol towards the direction indicated
   * by that heading. The symbol will be rotated at its center point and about its z-axis.
   * <strong>Remarks:</strong> A heading of 0 will make the symbol face north. A negative heading value or a heading
   * value greater than 360 will be wrapped around to the range 0 to 360.
   */
  public void setHeading(float heading) {
    // Values outside 0 to 360 are passed as given. Any wrapping described above is left to the
    // native side.
    nativeSetHeading(getHandle(), heading);
  }

  /**
   * The height (y-axis size) of the symbol in scene's spatial reference units. This is
   * the size of the symbol along its y-axis.
   * <strong>Remarks:</strong> A height of value of approximately 0 scene units will be rendered as a symbol with a
   * height of 1 pixel.
   */
  public double getHeight() {
    return nativeGetHeight(getHandle());
  }

  /**
   * The height (y-axis size) of the symbol in scene's spatial reference units. This is
   * the size of the symbol along its y-axis.
   * <strong>Remarks:</strong> A height of value of approximately 0 scene units will be rendered as a symbol with a
   * height of 1 pixel.
   */
  public void setHeight(double height) {
    nativeSetHeight(getHandle(), height);
  }
  
  /**
   * Pitch of the symbol in degree. A positive pitch value will rotate the symbol towards the direction indicated by
   * that pitch. This property specifies how much is the rotation around its x-axis, and it takes values in degrees. The
   * rotation angle depends on the value of this property, and the
   * anchorPosition of the symbol. The symbol will be rotated at its
   * anchorPosition.
   * <strong>Remarks:</strong> A pitch of 0 will make the symbol remain in the default orientation. A negative pitch
   * value or a pitch value greater than 360 will be wrapped around to the range 0 to 360.
   */
  public float getPitch() {
    return nativeGetPitch(getHandle());
  }

  /**
   * Pitch of the symbol in degree. A positive pitch value will rotate the symbol towards the direction indicated by
   * that pitch. This property specifies how much is the rotation around its x-axis, and it takes values in degrees. The
   * rotation angle depends on the value of this property, and the
   * anchorPosition of the symbol. The symbol will be rotated at its
   * anchorPosition.
   * <strong>Remarks:</strong> A pitch of 0 will make the symbol remain in the default orientation. A negative pitch
   * value or a pitch value greater than 360 will be wrapped around to the range 0 to 360.
   */
  public void setPitch(float pitch) {
    nativeSetPitch(getHandle(), pitch);
  }
  
  /**
   * Roll of the symbol in degree. A positive roll value will rotate the symbol towards the direction indicated by
   * that roll. This property specifies how much is the rotation around its y-axis at its
   * anchorPosition, and it takes values in degrees. The symbol will be
   * rotated at its anchorPosition.
   * <strong>Remarks:</strong> A roll of 0 will make the symbol remain in the default orientation. A negative roll
   * value or a roll value greater than 360 will be wrapped around to the range 0 to 360.
   */
  public float getRoll() {
    return nativeGetRoll(getHandle());
  }

  /**
   * Roll of the symbol in degree. A positive roll value will rotate the symbol towards the direction indicated by
   * that roll. This property specifies how much is the rotation around its y-axis at its
   * anchorPosition, and it takes values in degrees. The symbol will be
   * rotated at its anchorPosition.
   * <strong>Remarks:</strong> A roll of 0 will make the symbol remain in the default orientation. A negative roll
   * value or a roll value greater than 360 will be wrapped around to the range 0 to 360.
   */
  public void setRoll(float roll) {
    nativeSetRoll(getHandle(), roll);
  }
  
  /**
   * The width (x-axis size) of the symbol in scene's spatial reference units. This is
   * the size of the symbol along its x-axis which is horizontal and parallel to the ground. The symbol will be centered
   * around its x-axis.
   * <strong>Remarks:</strong> A width of value of approximately 0 scene units will be rendered as a symbol with a width
   * of 1 pixel.
   */
  public double getWidth() {
    return nativeGetWidth(getHandle());
  }

  /**
   * The width (x-axis size) of the symbol in scene's spatial reference units. This is
   * the size of the symbol along its x-axis which is horizontal and parallel to the ground. The symbol will be centered
   * around its x-axis.
   * <strong>Remarks:</strong> A width of value of approximately 0 scene units will be rendered as a symbol with a width
   * of 1 pixel.
   */
  public void setWidth(double width) {
    nativeSetWidth(getHandle(), width);
  }

  /**
   * Every native method is static and takes the receiver's handle explicitly as its first
   * argument. It is named handle in getters and othis in setters, but both refer to the same
   * native object.
   */
  private static native int nativeGetAnchorPosition(long handle);

  private static native void nativeSetAnchorPosition(long othis, int anchorPosition);

  private static native long nativeGetColor(long handle);

  private static native void nativeSetColor(long othis, long color);
  
  private static native double nativeGetDepth(long handle);

  private static native void nativeSetDepth(long othis, double depth);
  
  private static native float nativeGetHeading(long handle);

  private static native void nativeSetHeading(long othis, float heading);

  private static native double nativeGetHeight(long handle);

  private static native void nativeSetHeight(long othis, double height);
  
  private static native float nativeGetPitch(long handle);

  private static native void nativeSetPitch(long othis, float pitch);
  
  private static native float nativeGetRoll(long handle);

  private static native void nativeSetRoll(long othis, float roll);
  
  private static native double nativeGetWidth(long handle);

  private static native void nativeSetWidth(long othis, double width);
}
