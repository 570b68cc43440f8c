package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreMGRSGrid;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A grid based on the Military Grid Reference System (MGRS).
 */
public final class MgrsGrid extends Grid {

  private final CoreMGRSGrid mCoreMGRSGrid;

  /**
   * Creates an MgrsGrid.
   */
  public MgrsGrid() {
    this(new CoreMGRSGrid());
  }

  /**
   * Internal constructor.
   *
   * @param grid initializes the MgrsGrid object
   */
  private MgrsGrid(CoreMGRSGrid grid) {
    // The same core object backs both the base grid and this class, so settings made through
    // either apply to one grid.
    super(grid);
    mCoreMGRSGrid = grid;
  }

  /**
   * Sets the desired MGRS label unit.
   *
   * @param labelUnit the desired label unit
   */
  public final void setLabelUnit(MgrsGrid.LabelUnit labelUnit) {
    // Null is rejected before any conversion or call into the core grid.
    Check.throwIfNull(labelUnit, "labelUnit");
    mCoreMGRSGrid.setLabelUnit(CoreTypeConverterUtil.convertToInternal(labelUnit));
  }

  /**
   * Returns the current label unit.
   *
   * @return the current label unit
   */
  public final MgrsGrid.LabelUnit getLabelUnit() {
    return CoreTypeConverterUtil.convertToPublic(mCoreMGRSGrid.getLabelUnit());
  }


  /**
   * Creates a Grid from an internal wrapper object, if it is not null.
   *
   * @param internal the internal wrapper object from which to create the Grid
   * @return a Grid created from a wrapper object
   */
  public static MgrsGrid createFromInternal(CoreMGRSGrid internal) {
    // A null core object gives null, not a wrapper.
    if (internal != null) {
      return new MgrsGrid(internal);
    }
    return null;
  }

  /**
   * Designates the unit in which MGRS labels are displayed.
   */
  public enum LabelUnit {
      /**
       * Labels are displayed in kilometers and meters.
       */
      KILOMETERS_METERS,
      /**
       * Labels are displayed in meters.
       */
      METERS;

  }
}
