package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreMultipart;

/**
 * Represents a geometry made of one or more {@link Part parts}.
 *
 * @see Polyline
 * @see Polygon
 * @see ImmutablePartCollection
 */
public abstract class Multipart extends Geometry {
  /**
   * Typed view of the same object as mCoreGeometry.
   */
  protected final CoreMultipart mCoreMultipart;

  private ImmutablePartCollection mParts;

  /**
   * Initializes a new instance of this Multipart.
   *
   * @param coreMultipart the backend object representing this multipart.
   */
  protected Multipart(CoreMultipart coreMultipart) {
    // Both fields refer to the one core multipart.
    mCoreGeometry = coreMultipart;
    mCoreMultipart = coreMultipart;
  }

  /**
   * Creates a {@code Multipart} with the provided builder.
   */
  protected Multipart(MultipartBuilder builder) {
    // mCoreMultipart is final, so every path, including the early return, must assign it. A null
    // builder, or one that yields no geometry, leaves it null.
    if (builder != null) {
      Geometry geometry = builder.toGeometry();
      if (null == geometry) {
        mCoreMultipart = null;
        return;
      }
      mCoreGeometry = geometry.getInternal();
      mCoreMultipart = (CoreMultipart) mCoreGeometry;
    }
    else {
      mCoreMultipart = null;
    }
  }

  /**
   * Gets a part collection object that describes each part.
   *
   * @see ImmutablePart
   * @return part collection object that describes each part
   */
  public ImmutablePartCollection getParts() {
    // Built once and reused, so the collection's part cache lasts as long as this geometry.
    if (mParts == null) {
      mParts = new ImmutablePartCollection(mCoreMultipart.getParts());
    }
    return mParts;
  }

  @Override
  public CoreMultipart getInternal() {
    // The cast holds because mCoreGeometry is set from a CoreMultipart.
    return (CoreMultipart) super.getInternal();
  }
}
