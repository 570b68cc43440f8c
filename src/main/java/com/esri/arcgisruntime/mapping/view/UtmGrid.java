package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreUTMGrid;

/**
 * A Universal Transverse Mercator (UTM) grid overlay.
 */
public final class UtmGrid extends Grid {

  /**
   * Creates a UTM grid.
   */
  public UtmGrid() {
    this(new CoreUTMGrid());
  }

  /**
   * No typed core field is kept, since this class adds no methods beyond those of Grid.
   */
  private UtmGrid(CoreUTMGrid coreUTMGrid) {
    super(coreUTMGrid);
  }

  /**
   * Internal.
   */
  public static UtmGrid createFromInternal(CoreUTMGrid coreUTMGrid) {

    // A null core object maps to null.
    return coreUTMGrid != null ? new UtmGrid(coreUTMGrid) : null;
  }
}
