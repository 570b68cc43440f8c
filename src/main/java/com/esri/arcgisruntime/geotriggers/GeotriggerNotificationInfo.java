package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.internal.jni.CoreGeotriggerNotificationInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.location.LocationDataSource.Location;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Information about a Geotrigger notification.
 *
 * @see GeotriggersInfo
 */
public class GeotriggerNotificationInfo {

  /**
   * Owned by this wrapper once the monitor hands it over in place of disposing it.
   */
  private final CoreGeotriggerNotificationInfo mCoreGeotriggerNotificationInfo;
  /**
   * The fields below are converted lazily on first access and then reused; they are not updated if
   * the core object changes later.
   */
  private List<String> mActions;
  private Location mFeedLocation;
  private GeotriggerMonitor mGeotriggerMonitor;
  private Map<String, Object> mMessageProperties;

  /**
   * Protected so subclasses can wrap a core instance; other callers go through createFromInternal,
   * which maps null to null.
   */
  protected GeotriggerNotificationInfo(CoreGeotriggerNotificationInfo coreGeotriggerNotificationInfo) {
    mCoreGeotriggerNotificationInfo = coreGeotriggerNotificationInfo;
  }

  /**
   * Returns list of user-defined notification types.
   *
   * @return a list of user-defined actions associated with this notification
   */
  public List<String> getActions() {
    if (mActions == null) {
      // The list is unmodifiable, so callers cannot add actions through it.
      mActions = UnmodifiableListImpl.createFromInternal(mCoreGeotriggerNotificationInfo.getActions());
    }
    return mActions;
  }

  /**
   * Returns ID of a feed entity.
   *
   * @return ID of a feed entity
   */
  public String getFeedEntityId() {
    return mCoreGeotriggerNotificationInfo.getFeedEntityId();
  }

  /**
   * Returns location of the feed.
   *
   * @return location of the feed
   */
  public Location getFeedLocation() {
    if (mFeedLocation == null) {
      mFeedLocation = CoreTypeConverterUtil.convertToPublic(mCoreGeotriggerNotificationInfo.getFeedLocation());
    }

    return mFeedLocation;
  }

  /**
   * Returns the geotrigger monitor associated with this notification.
   *
   * @return geotrigger monitor associated with this notification.
   */
  public GeotriggerMonitor getGeotriggerMonitor() {
    // Goes through the wrapper cache, so it returns the monitor listeners were added to whenever
    // that wrapper is still alive.
    if (mGeotriggerMonitor == null) {
      mGeotriggerMonitor =
          GeotriggerMonitor.createFromInternal(mCoreGeotriggerNotificationInfo.getGeotriggerMonitor());
    }
    return mGeotriggerMonitor;
  }

  /**
   * Returns arbitrary message from the notification.
   *
   * @return arbitrary message from the notification
   */
  public String getMessage() {
    return mCoreGeotriggerNotificationInfo.getMessage();
  }

  /**
   * Returns {@link Map} of user-defined message attributes associated with the notification.
   *
   * @return a map of user-defined attributes associated with a {@link GeotriggerNotificationInfo}
   */
  public Map<String, Object> getMessageProperties() {
    if (mMessageProperties == null) {
      // Wrapped read-only, so put or remove throws UnsupportedOperationException.
      mMessageProperties =
          Collections.unmodifiableMap(new DictionaryImpl<>(mCoreGeotriggerNotificationInfo.getMessageProperties()));
    }

    return mMessageProperties;
  }

  //
  // PRIVATE API
  //

  /**
   * Returns the core instance of the GeotriggerNotificationInfo.
   *
   * @return the core instance of the GeotriggerNotificationInfo
   */
  public CoreGeotriggerNotificationInfo getInternal() {
    return mCoreGeotriggerNotificationInfo;
  }

  /**
   * Creates a GeotriggerNotificationInfo from a core instance.
   *
   * @param coreGeotriggerNotificationInfo core instance of the GeotriggerNotificationInfo
   * @return the GeotriggerNotificationInfo
   */
  public static GeotriggerNotificationInfo createFromInternal(CoreGeotriggerNotificationInfo
      coreGeotriggerNotificationInfo) {
    // Null in gives null out, so no wrapper exists around a missing core object.
    if (coreGeotriggerNotificationInfo == null) {
      return null;
    }
    return new GeotriggerNotificationInfo(coreGeotriggerNotificationInfo);
  }
}
