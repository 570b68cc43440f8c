package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreSourceObjectPosition;

/**
 * Represents a position on a source object of the network.
 */
public final class SourceObjectPosition {

  /**
   * Gives null for a null core object, matching the other createFromInternal factories.
   */
  public static SourceObjectPosition createFromInternal(CoreSourceObjectPosition coreSourceObjectPosition) {
    if (coreSourceObjectPosition != null) {
      return new SourceObjectPosition(coreSourceObjectPosition);
    } else {
      return null;
    }
  }

  /**
   * Creates a new core position from the three values.
   */
  public SourceObjectPosition(int sourceIndex, long sourceObjectId, double position) {
    this(new CoreSourceObjectPosition(sourceIndex, sourceObjectId, position));
  }

  private SourceObjectPosition(CoreSourceObjectPosition coreSourceObjectPosition) {
    mCoreSourceObjectPosition = coreSourceObjectPosition;
  }

  private final CoreSourceObjectPosition mCoreSourceObjectPosition;

  /**
   * Gets the index of the data source that contains the source object.
   */
  public final int getSourceIndex() {
    return mCoreSourceObjectPosition.getSourceIndex();
  }

  /**
   * Setters write straight to the core object, and no Java-side copy is kept, so the getters see
   * each change at once.
   */
  public final void setSourceIndex(int sourceIndex) {
    mCoreSourceObjectPosition.setSourceIndex(sourceIndex);
  }

  /**
   * Gets the ID of the source object.
   */
  public final long getSourceObjectId() {
    return mCoreSourceObjectPosition.getSourceObjectId();
  }

  public final void setSourceObjectId(long sourceObjectId) {
    mCoreSourceObjectPosition.setSourceObjectId(sourceObjectId);
  }

  /**
   * Gets the relative position on the source object.
   */
  public final double getPosition() {
    return mCoreSourceObjectPosition.getPosition();
  }

  public final void setPosition(double position) {
    mCoreSourceObjectPosition.setPosition(position);
  }

  /**
   * Gets the internal CoreSourceObjectPosition object corresponding to this SourceObjectPosition object.
   */
  public final CoreSourceObjectPosition getInternal() {
    // Returns the held core object itself, so changes made through it also show through this
    // wrapper.
    return mCoreSourceObjectPosition;
  }
}
