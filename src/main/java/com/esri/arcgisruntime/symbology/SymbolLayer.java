package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSymbolLayer;

/**
 * A base class representing different styles available for any graphic.
 * <p>
 * Symbol layers are presented beneath a symbol, and they contribute color properties that affect its appearance.
 */
public class SymbolLayer {

  /**
   * Colour-lock and enabled state are read and written straight through this core layer.
   */
  private final CoreSymbolLayer mCoreSymbolLayer;

  protected SymbolLayer(CoreSymbolLayer coreSymbolLayer) {
    mCoreSymbolLayer = coreSymbolLayer;
  }

  /**
   * Obtain an SymbolLayer from its core equivalent
   *
   * @param coreSymbolLayer the core SymbolLayer
   * @return the SymbolLayer
   */
  public static SymbolLayer createFromInternal(CoreSymbolLayer coreSymbolLayer) {
    if (coreSymbolLayer != null) {
      // This creates a plain SymbolLayer even when the core layer is of a subtype, so subtype
      // methods are not available on the result.
      return new SymbolLayer(coreSymbolLayer);
    }
    return null;
  }

  /**
   * Identifies if the colors are locked.
   *
   * @return whether colors are locked
   */
  public boolean isColorLocked() {
    return mCoreSymbolLayer.getColorLocked();
  }

  /**
   * Enables colors to be locked.
   * This is ineffectual unless the symbol layer is a child of a
   * symbol which allows some form of color locking.
   *
   * @param colorLocked true to lock the symbol layer's color or false to unlock
   */
  public void setColorLocked(boolean colorLocked) {
    // Stored unconditionally. Whether it has any effect depends on the parent symbol.
    mCoreSymbolLayer.setColorLocked(colorLocked);
  }

  /**
   * Gets whether this symbol layer is enabled.
   *
   * @return true if this symbol layer is enabled, false otherwise
   */
  public boolean isEnabled() {
    return mCoreSymbolLayer.getEnabled();
  }

  /**
   * Sets whether this symbol layer is enabled.
   *
   * @param enabled if true this symbol layer will be enabled, false otherwise
   */
  public void setEnabled(boolean enabled) {
    mCoreSymbolLayer.setEnabled(enabled);
  }

  public CoreSymbolLayer getInternal() {
    return mCoreSymbolLayer;
  }
}
