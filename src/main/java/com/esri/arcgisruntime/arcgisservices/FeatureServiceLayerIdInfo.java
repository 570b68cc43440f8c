package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.internal.jni.CoreFeatureServiceLayerIdInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Details including id and name information and specific details about each layer in a feature service.
 * Extends IdInfo.
 */
public final class FeatureServiceLayerIdInfo extends IdInfo {
  private final CoreFeatureServiceLayerIdInfo mCoreFeatureServiceLayerIdInfo;

  /**
   * Returns null for a null input, matching the other createFromInternal factories.
   */
  public static FeatureServiceLayerIdInfo createFromInternal(CoreFeatureServiceLayerIdInfo internal) {
    if (internal != null) {
      return new FeatureServiceLayerIdInfo(internal);
    }
    return null;
  }

  private FeatureServiceLayerIdInfo(CoreFeatureServiceLayerIdInfo internal) {
    // The same internal object serves as both the IdInfo base and this subtype, so id and name
    // come from the same source as the layer details.
    super(internal);
    mCoreFeatureServiceLayerIdInfo = internal;
  }

  /**
   * Get the service type.
   */
  public final ArcGISFeatureLayerInfo.ServiceType getServiceType() {
    // Converts the internal enum to its public counterpart on every call; nothing is cached.
    return CoreTypeConverterUtil.convertToPublic(mCoreFeatureServiceLayerIdInfo.getServiceType());
  }

  /**
   * Get whether the service layer is visible by default in the service.
   */
  public final boolean getDefaultVisibility() {
    return mCoreFeatureServiceLayerIdInfo.getDefaultVisibility();
  }

  /**
   * Get the GeometryType of the layer.
   */
  public final GeometryType getGeometryType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreFeatureServiceLayerIdInfo.getGeometryType());
  }

  /**
   * Return the maxScale at which the layer is visible.
   */
  public final double getMaxScale() {
    return mCoreFeatureServiceLayerIdInfo.getMaxScale();
  }

  /**
   * Return the minScale at which the layer is visible.
   */
  public final double getMinScale() {
    return mCoreFeatureServiceLayerIdInfo.getMinScale();
  }

}
