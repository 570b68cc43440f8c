package com.esri.arcgisruntime.hydrography;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.jni.CoreENCDataset;

/**
 * An ENC dataset used for visualizing marine navigational information.
 */
public final class EncDataset {
  /**
   * Instances come only from createFromInternal, so a wrapper always holds a non-null core
   * dataset.
   */
  private final CoreENCDataset mCoreENCDataset;
  private Envelope mExtent;

  private EncDataset(CoreENCDataset coreENCDataset) {
    mCoreENCDataset = coreENCDataset;
  }

  /**
   * Returns the description from the dataset.
   */
  public final String getDescription() {
    return mCoreENCDataset.getDescription();
  }

  /**
   * Returns the extent of the ENC dataset.
   */
  public final Envelope getExtent() {
    // The extent is converted from the core once and then cached; later calls return the same
    // Envelope.
    if (mExtent == null) {
      mExtent = Envelope.createFromInternal(mCoreENCDataset.getExtent());
    }
    return mExtent;
  }

  /**
   * Returns the name of the dataset.
   */
  public final String getName() {
    return mCoreENCDataset.getName();
  }

  /**
   * Returns the volume name of the dataset.
   */
  public final String getVolumeName() {
    return mCoreENCDataset.getVolumeName();
  }

  public final CoreENCDataset getInternal() {
    return mCoreENCDataset;
  }

  /**
   * A null core object gives null rather than a wrapper.
   */
  public static EncDataset createFromInternal(CoreENCDataset coreENCDataset) {
    return (coreENCDataset != null) ? new EncDataset(coreENCDataset) : null;
  }
}
