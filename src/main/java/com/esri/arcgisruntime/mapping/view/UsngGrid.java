package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreUSNGGrid;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A USNG grid overlay.
 */
public final class UsngGrid extends Grid {

  /**
   * The typed core reference is kept next to the base-class copy so label-unit calls can reach
   * USNG-specific methods.
   */
  private final CoreUSNGGrid mCoreUSNGGrid;

  /**
   * Creates a U.S. National Grid.
   */
  public UsngGrid() {
    this(new CoreUSNGGrid());
  }

  private UsngGrid(CoreUSNGGrid coreUSNGGrid) {
    super(coreUSNGGrid);
    this.mCoreUSNGGrid = coreUSNGGrid;
  }

  /**
   * Sets the unit used for the text labels.
   *
   * @param labelUnit the label unit
   */
  public final void setLabelUnit(LabelUnit labelUnit) {
    // A null label unit is rejected before the enum conversion.
    Check.throwIfNull(labelUnit, "labelUnit");

    mCoreUSNGGrid
        .setLabelUnit(CoreTypeConverterUtil.convertToInternal(labelUnit));
  }

  /**
   * Returns the unit used for the text labels.
   *
   * @return the label unit
   */
  public final LabelUnit getLabelUnit() {
    // The core value is converted to the public enum on each read; no Java-side copy is cached.
    return CoreTypeConverterUtil.convertToPublic(mCoreUSNGGrid.getLabelUnit());
  }

  /**
   * Internal.
   */
  public static UsngGrid createFromInternal(CoreUSNGGrid coreUSNGGrid) {

    // A null core object gives null, not an empty grid.
    return coreUSNGGrid != null ? new UsngGrid(coreUSNGGrid) : null;
  }

  /**
   * The unit used for the text labels.
   */
  public enum LabelUnit {
    /**
     * Labels in kilometers and meters.
     */
    KILOMETERS_METERS,

    /**
     * Labels in meters.
     */
    METERS
  }
}
