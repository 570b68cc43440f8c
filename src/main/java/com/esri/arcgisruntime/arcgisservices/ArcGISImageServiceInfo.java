package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreArcGISImageServiceInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Contains the data from an ArcGIS Server image service.
 */

public final class ArcGISImageServiceInfo {

  /**
   * Never null, because the private constructor is reached only through createFromInternal, which
   * returns null for a null argument instead.
   */
  private final CoreArcGISImageServiceInfo mCoreArcGISImageServiceInfo;
  /**
   * These fields start null and are filled by their getters on first use. Each getter then returns
   * the same instance on later calls.
   */
  private List<Field> mFields;
  private Envelope mFullExtent;
  private List<RenderingRuleInfo> mRenderingRuleInfos;
  private SpatialReference mSpatialReference;
  private LayerTimeInfo mLayerTimeInfo;

  private ArcGISImageServiceInfo(CoreArcGISImageServiceInfo coreArcGISImageServiceInfo) {
    mCoreArcGISImageServiceInfo = coreArcGISImageServiceInfo;
  }

  /**
   * Gets the copyright text.
   *
   * @return the copyright text
   */
  public final String getAttribution() {
    return mCoreArcGISImageServiceInfo.getAttribution();
  }

  /**
   * Gets the current version of the image service.
   *
   * @return the current version
   */
  public final String getCurrentVersion() {
    return mCoreArcGISImageServiceInfo.getCurrentVersion();
  }

  /**
   * Gets the fields of the image service.
   *
   * @return an unmodifiable list of fields
   */
  public final List<Field> getFields() {
    if (mFields == null) {
      mFields = UnmodifiableListImpl
          .createFromInternal(mCoreArcGISImageServiceInfo.getFields());
    }
    return mFields;
  }

  /**
   * Gets the full extent of the image service.
   *
   * @return the full extent of the service
   */
  public final Envelope getFullExtent() {
    if (mFullExtent == null) {
      mFullExtent = Envelope.createFromInternal(mCoreArcGISImageServiceInfo
          .getFullExtent());
    }
    return mFullExtent;
  }

  /**
   * The maximum scale at which the service is displayed.
   *
   * @return the maximum scale
   */
  public final double getMaxScale() {
    return mCoreArcGISImageServiceInfo.getMaxScale();
  }

  /**
   * The minimum scale at which the service is displayed.
   *
   * @return the minimum scale
   */
  public final double getMinScale() {
    return mCoreArcGISImageServiceInfo.getMinScale();
  }

  /**
   * Gets the name of the service.
   *
   * @return the name of the service
   */
  public final String getName() {
    return mCoreArcGISImageServiceInfo.getName();
  }

  /**
   * Gets the pixel {@link PixelType}.
   *
   * @return the pixel type
   */
  public final PixelType getPixelType() {
    // Not cached, so the pixel type is converted from the core object on every call.
    return CoreTypeConverterUtil.convertToPublic(mCoreArcGISImageServiceInfo.getPixelType());
  }

  /**
   * Gets the list of stored {@link RenderingRuleInfo} objects for the image service.
   *
   * @return the rendering rules info for service
   */
  public final List<RenderingRuleInfo> getRenderingRuleInfos() {

    // Wrapped once into an unmodifiable list and reused afterwards.
    if (mRenderingRuleInfos == null) {
      mRenderingRuleInfos =
          UnmodifiableListImpl.createFromInternal(mCoreArcGISImageServiceInfo.getRenderingRuleInfos());
    }
    return mRenderingRuleInfos;
  }

  /**
   * Gets the spatial reference of the image service.
   *
   * @return the spatial reference
   */
  public final SpatialReference getSpatialReference() {
    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference
          .createFromInternal(mCoreArcGISImageServiceInfo.getSpatialReference());
    }
    return mSpatialReference;
  }

  /**
   * Gets the URL of the service.
   *
   * @return the URL of the service
   */
  public final String getUrl() {
    return mCoreArcGISImageServiceInfo.getURL();
  }

  /**
   * Gets the {@link LayerTimeInfo} for the image service.
   *
   * @return the time info of the image service
   */
  public final LayerTimeInfo getTimeInfo() {
    if (mLayerTimeInfo == null) {
      // If the conversion yields null, the field stays null and the core object is queried again
      // on the next call.
      mLayerTimeInfo = LayerTimeInfo.createFromInternal(mCoreArcGISImageServiceInfo.getTimeInfo());
    }
    return mLayerTimeInfo;
  }

  /**
   * Creates an instance of {@link ArcGISImageServiceInfo} from an internal core image service info.
   *
   * @param coreArcGISImageServiceInfo an internal core image service info
   * @return an instance of {@link ArcGISImageServiceInfo}, or null if the argument is null
   */
  public static ArcGISImageServiceInfo createFromInternal(final CoreArcGISImageServiceInfo coreArcGISImageServiceInfo) {
    // A null argument gives null, so the constructor never receives a null core object.
    if (coreArcGISImageServiceInfo != null) {
      return new ArcGISImageServiceInfo(coreArcGISImageServiceInfo);
    } else {
      return null;
    }
  }

  /**
   * Returns the underlying internal SDK object for this {@link ArcGISImageServiceInfo}.
   * <p>
   * Note: This method is for internal use only.
   *
   * @return the core ArcGISImageServiceInfo
   */
  public final CoreArcGISImageServiceInfo getInternal() {
    // Returns the exact core object held since construction. No copy is made here.
    return mCoreArcGISImageServiceInfo;
  }
}
