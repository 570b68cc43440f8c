package com.esri.arcgisruntime.geoanalysis;

import com.esri.arcgisruntime.internal.jni.CoreAnalysis;

/**
 * Provides capabilities to perform GeoAnalysis.
 */
public abstract class Analysis {

  /**
   * Visibility is read from and written to this core object directly, so the wrapper keeps no
   * visibility state of its own.
   */
  private final CoreAnalysis mCoreAnalysis;

  /**
   * Constructor for use by extending analyses.
   *
   * @param coreAnalysis Internal core instance
   */
  protected Analysis(CoreAnalysis coreAnalysis) {
    mCoreAnalysis = coreAnalysis;
  }

  /**
   * Gets if the analysis is currently visible.
   *
   * @return true if the analysis is currently visible
   */
  public boolean isVisible() {
    return mCoreAnalysis.getIsVisible();
  }

  /**
   * Sets if the analysis is currently visible.
   *
   * @param visible if the analysis is currently visible
   */
  public void setVisible(boolean visible) {
    mCoreAnalysis.setIsVisible(visible);
  }

  /**
   * Returns the internal core instance.
   *
   * @return internal core instance
   */
  public CoreAnalysis getInternal() {
    return mCoreAnalysis;
  }
}
