package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreMapServiceLayerIdInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/** Map service layer ID info. */
public final class MapServiceLayerIdInfo extends IdInfo {

  /**
   * Holds the same core object passed to IdInfo, so the subtype getters can use it without a cast.
   */
  private final CoreMapServiceLayerIdInfo mCoreMapServiceLayerIdInfo;

  public static MapServiceLayerIdInfo createFromInternal(CoreMapServiceLayerIdInfo internalMapServiceLayerIdInfo) {

    if (internalMapServiceLayerIdInfo == null) {
      return null;
    }

    // Only reached with a non-null core object.
    return new MapServiceLayerIdInfo(internalMapServiceLayerIdInfo);
  }

  /**
   * Constructs a MapServiceLayerIdInfo object.
   * 
   * @param mapServiceLayerIdInfo a Map Service Layer ID info.
   */
  private MapServiceLayerIdInfo(CoreMapServiceLayerIdInfo mapServiceLayerIdInfo) {
    // Java requires the super call first; both this class and IdInfo then refer to one core
    // object.
    super(mapServiceLayerIdInfo);
    mCoreMapServiceLayerIdInfo = mapServiceLayerIdInfo;
  }

  /**
   * Returns whether the default visibility mode is set.
   * 
   * @return true if the default visibility mode is set.
   */
  public final boolean getDefaultVisibility() {
    return mCoreMapServiceLayerIdInfo.getDefaultVisibility();
  }

  /**
   * Returns the maximum scale for the ID.
   * 
   * @return the maximum scale for the ID.
   */
  public final double getMaxScale() {
    return mCoreMapServiceLayerIdInfo.getMaxScale();
  }

  /**
   * Returns the minimum scale for the ID.
   * 
   * @return the minimum scale for the ID.
   */
  public final double getMinScale() {
    return mCoreMapServiceLayerIdInfo.getMinScale();
  }

  /**
   * Returns the parent layer ID.
   * 
   * @return the parent layer ID.
   */
  public final long getParentLayerId() {
    return mCoreMapServiceLayerIdInfo.getParentLayerId();
  }

  /**
   * Returns the map service type.
   * 
   * @return the map service type.
   */
  public final ArcGISMapServiceSublayerInfo.ServiceType getServiceType() {
    // The core service type is converted to the public enum on every call; nothing is cached.
    return com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil.convertToPublic(
        mCoreMapServiceLayerIdInfo.getServiceType());
  }

  /**
   * Returns the sublayer IDs.
   * 
   * @return the sublayer IDs.
   */
  public final List<Long> getSubLayerIds() {
    // Not cached here, unlike the keywords in ServiceDocumentInfo, so each call converts the core
    // sublayer ID list again.
    return UnmodifiableListImpl.createFromInternal(mCoreMapServiceLayerIdInfo.getSublayerIds());
  }

}
