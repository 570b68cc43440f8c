package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreIdInfo;

/**
 * Details including id and name information about each layer in a service.
 */
public class IdInfo {
  private final CoreIdInfo mCoreIdInfo;

  /**
   * Returns null for a null input instead of throwing.
   */
  public static IdInfo createFromInternal(CoreIdInfo internal) {
    if (internal != null) {
      return new IdInfo(internal);
    }
    return null;
  }

  /**
   * Protected so subtypes such as FeatureServiceLayerIdInfo can pass in their own internal object.
   */
  protected IdInfo(CoreIdInfo info) {
    mCoreIdInfo = info;
  }

  /**
   * Get id of layer.
   *
   * @return ID of layer.
   */
  public long getId() {
    return mCoreIdInfo.getId();
  }

  /**
   * Get name of layer.
   *
   * @return name of layer.
   */
  public String getName() {
    return mCoreIdInfo.getName();
  }

  /**
   * Gets the CoreIdInfo.
   *
   * @return CoreIdInfo
   */
  public CoreIdInfo getInternal() {
    return mCoreIdInfo;
  }
}
