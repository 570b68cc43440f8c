package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreBaseStretchRenderer;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Represents a Base Stretch Renderer.
 */
public abstract class BaseStretchRenderer extends RasterRenderer {

  /**
   * Kept as the narrower type so getInternal can return it without a cast.
   */
  private final CoreBaseStretchRenderer mCoreBaseStretchRenderer;

  private final StretchParameters mStretchParameters;

  private List<Double> mGammas;

  /**
   * Instantiates a new base stretch renderer.
   *
   * @param coreBaseStretchRenderer the core base stretch renderer
   * @param stretchParameters       the stretch parameters
   */
  protected BaseStretchRenderer(CoreBaseStretchRenderer coreBaseStretchRenderer,
    StretchParameters stretchParameters) {
    super(coreBaseStretchRenderer);
    mCoreBaseStretchRenderer = coreBaseStretchRenderer;
    mStretchParameters = stretchParameters;
  }

  /**
   * Gets the stretch parameters.
   *
   * @return the stretch parameters
   */
  public StretchParameters getStretchParameters() {
    return mStretchParameters;
  }

  /**
   * @return the list of gammas
   */
  public List<Double> getGammas() {
    // Built once on first call and cached, so later changes in the core list are not picked up.
    if (mGammas == null) {
      mGammas = UnmodifiableListImpl.createFromInternal(mCoreBaseStretchRenderer.getGammas());
    }
    return mGammas;
  }

  /**
   * @return true if statistics are estimated
   */
  public boolean isEstimateStatistics() {
    // Read from the core object each call, unlike the cached gammas list.
    return mCoreBaseStretchRenderer.getEstimateStatistics();
  }

  @Override
  public CoreBaseStretchRenderer getInternal() {
    return mCoreBaseStretchRenderer;
  }
}
