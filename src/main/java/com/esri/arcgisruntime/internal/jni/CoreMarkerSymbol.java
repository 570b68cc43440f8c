package com.esri.arcgisruntime.internal.jni;

/**
 * Marker Symbols are used to represent points, line vertices or polygon vertices in a 2D Map.
 * 
 */
public class CoreMarkerSymbol extends CoreSymbol {

  /**
   * Same factory pattern: handle 0 gives null. A handle made by the constructor is destroyed
   * before the given one is adopted, so it is not leaked.
   */
  public static CoreMarkerSymbol createCoreMarkerSymbolFromHandle(long handle) {
    CoreMarkerSymbol result = null;
    if (handle != 0) {
      result = new CoreMarkerSymbol();

      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }

      result.setHandle(handle);
    }

    return result;
  }

  /**
   * Protected with an empty body, so no native object is attached here.
   */
  protected CoreMarkerSymbol() {
  }

  /**
   * The angle of the marker symbol in degrees.
   * <strong>Remarks:</strong> Use the setAngleAlignment(angleAlignment) method to set the angle alignment to display,
   * which can either be displayed to the map or to the screen.
   */
  public float getAngle() {
    return nativeGetAngle(getHandle());
  }

  /**
   * The angle of the marker symbol in degrees.
   * <strong>Remarks:</strong> Use the setAngleAlignment(angleAlignment) method to set the angle alignment to display,
   * which can either be displayed to the map or to the screen.
   */
  public void setAngle(float angle) {
    nativeSetAngle(getHandle(), angle);
  }

  /**
   * The coordinate system in which the angle of the marker symbol is displayed.
   */
  public CoreSymbolAngleAlignment getAngleAlignment() {
    return CoreSymbolAngleAlignment.fromValue(nativeGetAngleAlignment(getHandle()));
  }

  /**
   * The coordinate system in which the angle of the marker symbol is displayed.
   */
  public void setAngleAlignment(CoreSymbolAngleAlignment angleAlignment) {
    // A null angleAlignment throws NullPointerException at getValue() before reaching native code.
    // setRotationType behaves the same way.
    nativeSetAngleAlignment(getHandle(), angleAlignment.getValue());
  }

  /**
   * The X leader offset in points. Allows a special orientation to be displayed.
   */
  public float getLeaderOffsetX() {
    return nativeGetLeaderOffsetX(getHandle());
  }

  /**
   * The X leader offset in points. Allows a special orientation to be displayed.
   */
  public void setLeaderOffsetX(float leaderOffsetX) {
    // Leader offsets are stored separately from the symbol offsets set by setOffsetX and
    // setOffsetY. Changing one pair leaves the other unchanged.
    nativeSetLeaderOffsetX(getHandle(), leaderOffsetX);
  }

  /**
   * The Y leader offset in points. Allows a special orientation to be displayed.
   */
  public float getLeaderOffsetY() {
    return nativeGetLeaderOffsetY(getHandle());
  }

  /**
   * The Y leader offset in points. Allows a special orientation to be displayed.
   */
  public void setLeaderOffsetY(float leaderOffsetY) {
    nativeSetLeaderOffsetY(getHandle(), leaderOffsetY);
  }

  /**
   * The X offset of the marker symbol in points. Allows the symbol to be moved or offset from the original position.
   */
  public float getOffsetX() {
    return nativeGetOffsetX(getHandle());
  }

  /**
   * The X offset of the marker symbol in points. Allows the symbol to be moved or offset from the original position.
   */
  public void setOffsetX(float offsetX) {
    nativeSetOffsetX(getHandle(), offsetX);
  }

  /**
   * The Y offset of the marker symbol in points. Allows the symbol to be moved or offset from the original position.
   */
  public float getOffsetY() {
    return nativeGetOffsetY(getHandle());
  }

  /**
   * The Y offset of the marker symbol in points. Allows the symbol to be moved or offset from the original position.
   */
  public void setOffsetY(float offsetY) {
    nativeSetOffsetY(getHandle(), offsetY);
  }

  /**
   * The rotation type of the marker symbol. Determines how the symbol will be rotated.
   */
  public CoreRotationType getRotationType() {
    return CoreRotationType.fromValue(nativeGetRotationType(getHandle()));
  }

  /**
   * The rotation type of the marker symbol. Determines how the symbol will be rotated.
   */
  public void setRotationType(CoreRotationType rotationType) {
    nativeSetRotationType(getHandle(), rotationType.getValue());
  }

  /**
   * Determines if this marker symbol is equivalent to another marker symbol.
   * 
   * @param otherSymbol the marker symbol to compare with
   * @return true if equal, false otherwise
   */
  public boolean equals(CoreMarkerSymbol otherSymbol) {
    // This overloads rather than overrides Object.equals. It is chosen only when the argument's
    // static type is CoreMarkerSymbol, and a null other symbol is sent as handle 0.
    return nativeEquals(getHandle(), (otherSymbol != null) ? otherSymbol.getHandle() : 0);
  }

  /**
   * Angles and offsets cross the native boundary as float, and enums cross as int.
   */
  private static native float nativeGetAngle(long handle);

  private static native void nativeSetAngle(long othis, float angle);

  private static native int nativeGetAngleAlignment(long handle);

  private static native void nativeSetAngleAlignment(long othis, int angleAlignment);

  private static native float nativeGetLeaderOffsetX(long handle);

  private static native void nativeSetLeaderOffsetX(long othis, float leaderOffsetX);

  private static native float nativeGetLeaderOffsetY(long handle);

  private static native void nativeSetLeaderOffsetY(long othis, float leaderOffsetY);

  private static native float nativeGetOffsetX(long handle);

  private static native void nativeSetOffsetX(long othis, float offsetX);

  private static native float nativeGetOffsetY(long handle);

  private static native void nativeSetOffsetY(long othis, float offsetY);

  private static native int nativeGetRotationType(long handle);

  private static native void nativeSetRotationType(long othis, int rotationType);

  private static native boolean nativeEquals(long othis, long otherSymbol);
}
