package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreLayerTimeInfo;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.TimeValue;

/**
 * LayerTimeInfo, currently view-only and read-only, provides you with the ability to get the layer-specific time
 * information for dealing with common time support.
 */
public final class LayerTimeInfo {

  /**
   * The wrapped core object. Every getter reads through it, and it is set once in the constructor.
   */
  private final CoreLayerTimeInfo mCoreLayerTimeInfo;
  /**
   * Time reference, extent and interval wrappers are built on first request and then reused.
   */
  private TimeReference mTimeReference;
  private TimeExtent mTimeExtent;
  private TimeValue mInterval;

  /**
   * A null core object gives null, not a wrapper, so absent time info passes straight through.
   */
  public static LayerTimeInfo createFromInternal(CoreLayerTimeInfo internalLayerTimeInfo) {

    if (internalLayerTimeInfo == null) {
      return null;
    }

    return new LayerTimeInfo(internalLayerTimeInfo);
  }

  /**
   * Constructs a LayerTimeInfo object.
   * 
   * @param layerTimeInfo a layer time info.
   */
  private LayerTimeInfo(CoreLayerTimeInfo layerTimeInfo) {
    mCoreLayerTimeInfo = layerTimeInfo;
  }

  /**
   * Returns the end time field for the layer.
   * 
   * @return the end time field for the layer.
   */
  public final String getEndTimeField() {
    return mCoreLayerTimeInfo.getEndTimeField();
  }

  /**
   * Whether the layer has live data.
   * 
   * @return true if the layer has live data.
   */
  public final boolean hasLiveData() {
    return mCoreLayerTimeInfo.getHasLiveData();
  }

  /**
   * Returns the start time field for the layer.
   * 
   * @return the start time field for the layer.
   */
  public final String getStartTimeField() {
    return mCoreLayerTimeInfo.getStartTimeField();
  }

  /**
   * Returns the TimeValue for the time interval.
   * 
   * @return the TimeValue for the time interval.
   */
  public final TimeValue getInterval() {
    // The interval is converted once and the same instance is returned afterwards. A null result
    // is not cached, so the core is asked again on the next call.
    if (mInterval == null) {
      mInterval = TimeValue.createFromInternal(mCoreLayerTimeInfo.getInterval());
    }
    return mInterval;
  }

  /**
   * Returns the time extent of the layer.
   * 
   * @return the time extent of the layer.
   */
  public final TimeExtent getTimeExtent() {
    if (mTimeExtent == null) {
      mTimeExtent = TimeExtent.createFromInternal(mCoreLayerTimeInfo.getTimeExtent());
    }
    return mTimeExtent;
  }

  /**
   * Returns the track id field.
   * 
   * @return the track id field.
   */
  public final String getTrackIdField() {
    return mCoreLayerTimeInfo.getTrackIdField();
  }

  /**
   * Returns the time reference.
   * 
   * @return the time reference.
   */
  public final TimeReference getTimeReference() {
    if (mTimeReference == null) {
      mTimeReference = TimeReference.createFromInternal(mCoreLayerTimeInfo.getTimeReference());
    }
    return mTimeReference;
  }

  /**
   * Returns the wrapped core object itself, so state seen through it is the state this wrapper
   * reads.
   */
  public final CoreLayerTimeInfo getInternal() {
    return mCoreLayerTimeInfo;
  }

}
