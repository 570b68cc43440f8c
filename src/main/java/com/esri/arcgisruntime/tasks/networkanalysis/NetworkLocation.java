package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreNetworkLocation;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * Describes the location on a network source where a facility or incident has been located.
 */
public final class NetworkLocation {

  /**
   * The side-of-source and source-name setters write straight through; only the source object
   * position is cached.
   */
  private final CoreNetworkLocation mCoreNetworkLocation;
  private SourceObjectPosition mSourceObjectPosition;

  /**
   * Creates a network location.
   */
  public NetworkLocation() {
    // A new location starts from a fresh internal object, set up by the internal class's own
    // constructor.
    this(new CoreNetworkLocation());
  }

  /**
   * Creates an instance of NetworkLocation from an internal CoreNetworkLocation object.
   *
   * @param coreNetworkLocation the internal network location
   * @return a new NetworkLocation, or null if coreNetworkLocation is null
   * @exclude
   */
  public static NetworkLocation createFromInternal(CoreNetworkLocation coreNetworkLocation) {

    // Null input gives null, so an unlocated facility or incident reports no network location.
    if (coreNetworkLocation != null) {
      return new NetworkLocation(coreNetworkLocation);
    } else {
      return null;
    }
  }

  private NetworkLocation(CoreNetworkLocation coreNetworkLocation) {
    mCoreNetworkLocation = coreNetworkLocation;
  }

  /**
   * Gets the position along the source object where the item is located.
   *
   * @return source object position
   */
  public final SourceObjectPosition getSourceObjectPosition() {
    // Converted once; setSourceObjectPosition replaces the cache so both sides agree.
    if (mSourceObjectPosition == null) {
      mSourceObjectPosition =
          SourceObjectPosition.createFromInternal(mCoreNetworkLocation.getSourceObjectPosition());
    }
    return mSourceObjectPosition;
  }

  /**
   * Sets the position along the source object where the item is located.
   *
   * @param sourceObjectPosition the source object position
   * @throws IllegalArgumentException if sourceObjectPosition is null
   */
  public final void setSourceObjectPosition(SourceObjectPosition sourceObjectPosition) {
    // Null is rejected here, so unlike the network location setters the position cannot be
    // cleared.
    Check.throwIfNull(sourceObjectPosition, "sourceObjectPosition");
    mCoreNetworkLocation.setSourceObjectPosition(sourceObjectPosition.getInternal());
    mSourceObjectPosition = sourceObjectPosition;
  }

  /**
   * Returns true if the location is on the right side of the source.
   *
   * @return true if on the right side of the source
   */
  public final boolean isOnRightSideOfSource() {
    return mCoreNetworkLocation.getOnRightSideOfSource();
  }

  /**
   * Sets whether the location is on the right side of the source.
   *
   * @param direction true if the location is on the right side of the source
   */
  public final void setOnRightSideOfSource(boolean direction) {
    mCoreNetworkLocation.setOnRightSideOfSource(direction);
  }

  /**
   * Gets the name of the source on the network to which the item has been located.
   *
   * @return source name
   */
  public final String getSourceName() {
    return mCoreNetworkLocation.getSourceName();
  }

  /**
   * Sets the name of the source on the network to which the item has been located.
   *
   * @param sourceName name of the source
   */
  public final void setSourceName(String sourceName) {
    mCoreNetworkLocation.setSourceName(sourceName);
  }

  /**
   * Returns the internal <code>CoreNetworkLocation</code> object.
   *
   * @return the internal <code>CoreNetworkLocation</code> object
   */
  public final CoreNetworkLocation getInternal() {
    return mCoreNetworkLocation;
  }
}
