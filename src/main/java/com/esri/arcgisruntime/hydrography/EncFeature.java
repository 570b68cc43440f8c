package com.esri.arcgisruntime.hydrography;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreENCFeature;
import com.esri.arcgisruntime.internal.util.AttributeMap;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.Map;

/**
 * Represents an Electronic Navigational Chart (ENC) feature.
 */
public final class EncFeature implements GeoElement {

  /**
   * The feature wraps this core object, which getInternal() exposes unchanged.
   */
  private final CoreENCFeature mCoreENCFeature;
  private AttributeMap mAttributeMap;
  private Geometry mGeometry;

  /**
   * Instances are only created through createFromInternal, which never passes a null core.
   */
  private EncFeature(CoreENCFeature coreENCFeature) {
    this.mCoreENCFeature = coreENCFeature;
  }

  /**
   * Gets a human-readable description of the given attribute of the EncFeature.
   *
   * @param attribute the attribute
   * @return human-readable description of the attribute
   */
  public final String getAttributeDescription(String attribute) {
    return mCoreENCFeature.getAttributeDescription(attribute);
  }

  /**
   * Gets the acronym of the EncFeature.
   *
   * @return the acronym of the EncFeature
   */
  public final String getAcronym(){
    return mCoreENCFeature.getAcronym();
  }

  /**
   * Gets the description of the EncFeature.
   *
   * @return the description of the EncFeature
   */
  public final String getDescription(){
    return mCoreENCFeature.getDescription();
  }

  /**
   * Gets a Map of key-value pairs for the attributes of the EncFeature.
   *
   * @return Map of key-value pairs for the attributes of the EncFeature
   */
  @Override
  public final Map<String, Object> getAttributes() {
    // The attribute map is wrapped once on first access, and the same map is returned afterwards.
    if (mAttributeMap == null) {
      mAttributeMap = new AttributeMap(mCoreENCFeature.getAttributes());
    }
    return mAttributeMap;
  }

  /**
   * Gets the Geometry of the EncFeature.
   *
   * @return geometry of this EncFeature
   */
  @Override
  public final Geometry getGeometry() {
    // A null result is not cached, so the next call asks the core again. The geometry passed to
    // setGeometry replaces the cached one.
    if (mGeometry == null) {
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreENCFeature.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Sets the Geometry of the EncFeature.
   *
   * @param geometry the Geometry of the EncFeature, may be null
   */
  @Override
  public final void setGeometry(Geometry geometry) {
    // Cache the assigned geometry.
    mGeometry = geometry;

    // Assign the geometry to the core.. it maybe be null.
    mCoreENCFeature.setGeometry(mGeometry == null ? null : mGeometry.getInternal());
  }

  /**
   * Computes the location of the callout for the EncFeature.
   *
   * @param location location of the touch.
   * @param mapView the MapView from which the touch interaction comes.
   * @return Point representing the location the callout should point to.
   */
  @Override
  public final Point computeCalloutLocation(Point location, MapView mapView) {
    // A null location or map view is passed to the core as null and does not throw here.
    return CoreTypeConverterUtil
        .convertToPublic(
            mCoreENCFeature.computeCalloutLocation(location == null ? null : location.getInternal(),
                mapView == null ? null : mapView.getInternal()));
  }

  /**
   * Gets the underlying CoreENCFeature.
   *
   * @return underlying CoreENCFeature
   */
  public final CoreENCFeature getInternal() {
    return mCoreENCFeature;
  }

  /**
   * Creates an EncFeature from a CoreENCFeature.
   * @param coreENCFeature the CoreENCFeature from which to create the public EncFeature.
   * @return public EncFeature created from a CoreENCFeature, or null if coreENCFeature is null
   */
  public static EncFeature createFromInternal(CoreENCFeature coreENCFeature) {
    // A null core gives a null feature, so callers must check the result.
    if (coreENCFeature != null) {
      return new EncFeature(coreENCFeature);
    } else {
      return null;
    }
  }
}
