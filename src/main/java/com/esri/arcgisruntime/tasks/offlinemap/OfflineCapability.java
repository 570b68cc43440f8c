package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreOfflineCapability;

/**
 * Offline capabilities for a layer or table.
 */
public final class OfflineCapability {


  private final CoreOfflineCapability mCoreOfflineCapability;


  private OfflineCapability(CoreOfflineCapability coreOfflineCapability) {
    mCoreOfflineCapability = coreOfflineCapability;
  }


  /**
   * Cached after the first conversion of a non-null error.
   */
  private ArcGISRuntimeException mError;


  /**
   * Any error associated with the layer or table.
   *
   * @return the error, or null if there is none
   */
  public final ArcGISRuntimeException getError() {

    // When there is no error the conversion returns null, so the cache stays empty and the
    // delegate is asked again on each call, which still returns null.
    if (mError == null) {

      mError = ArcGISRuntimeException.createFromInternal(
              mCoreOfflineCapability.getError());
    }

    return mError;
  }


  /**
   * States whether the layer or table can be taken offline.
   *
   * @return true if supports offline, otherwise false
   */
  public final boolean isSupportsOffline() {

    return mCoreOfflineCapability.getSupportsOffline();
  }


  /**
   * Indicates whether the layer or table must remain online.
   *
   * @return true if layer must remain online, otherwise false
   */
  public final boolean isRemainsOnline() {

    return mCoreOfflineCapability.getRemainsOnline();
  }


  /**
   * Gets the internal delegate associated with this object. For internal use only.
   *
   * @return Internal
   */
  public final CoreOfflineCapability getInternal() {

    return mCoreOfflineCapability;
  }


  /**
   * Creates a new instance using Internal.
   *
   * @param internal the internal delegate
   * @return a new instance using Internal or null if Internal is null
   */
  public static OfflineCapability createFromInternal(
          CoreOfflineCapability internal) {

    // A null delegate maps to null rather than a wrapper around nothing.
    return internal != null ? new OfflineCapability(internal) : null;
  }

}
