/*
 * Wraps a CoreFeature and lazily caches public views of its attributes, geometry and feature
 * table, built on first request and reused afterwards. setGeometry writes through to both the core
 * feature and the cache. refresh reloads the core feature and, only when that succeeds, clears
 * cached state. Most accessors first call checkIsDisposed, a hook subclasses can override.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreFeature;
import com.esri.arcgisruntime.internal.util.AttributeMap;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.Map;

/**
 * A feature with attributes and a geometry.
 */
public class Feature implements GeoElement {

  private final CoreFeature mCoreFeature;
  private FeatureTable mFeatureTable;
  private AttributeMap mAttributeMap;
  private Geometry mGeometry;

  // hidden constructor for converting internal to public
  protected Feature(CoreFeature coreFeature) {
    mCoreFeature = coreFeature;
  }

  /**
   * Hook for subclasses to check whether this feature is still usable; does nothing here.
   */
  protected void checkIsDisposed() {}

  /**
   * Returns null for a null core feature, so optional core results convert without a separate
   * check.
   */
  public static Feature createFromInternal(CoreFeature coreFeature) {
    Feature feature = null;
    if(coreFeature != null) {
      feature = new Feature(coreFeature);
    }

    return feature;
  }

  @Override
  public Map<String, Object> getAttributes() {
    checkIsDisposed();

    if(mAttributeMap == null) {
      // Built once; later calls return the same map, whose cache clearAttributeMap empties.
      mAttributeMap = new AttributeMap(mCoreFeature.getAttributes());
    }

    return mAttributeMap;
  }

  protected void clearAttributeMap() {
    if(mAttributeMap != null) {
      mAttributeMap.clearCache();
    }
  }

  @Override
  public Geometry getGeometry() {
    checkIsDisposed();

    if(mGeometry == null) {
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreFeature.getGeometry());
    }

    return mGeometry;
  }

  @Override
  public void setGeometry(Geometry geometry) {
    checkIsDisposed();

    // A null geometry clears the core geometry; caching the given object lets getGeometry return
    // it without conversion.
    mCoreFeature.setGeometry(geometry == null ? null : geometry.getInternal());
    mGeometry = geometry;
  }

  @Override
  public Point computeCalloutLocation(Point clickPoint, MapView mapView) {
    checkIsDisposed();

    return CoreTypeConverterUtil.convertToPublic(mCoreFeature.computeCalloutLocation(clickPoint == null ? null : clickPoint.getInternal(), mapView == null ? null : mapView.getInternal()));
  }

  public FeatureTable getFeatureTable() {
    checkIsDisposed();

    if(mFeatureTable == null) {
      mFeatureTable = CoreTypeConverterUtil.convertToPublic(mCoreFeature.getFeatureTable());
    }

    return mFeatureTable;
  }

  public boolean refresh() {
    checkIsDisposed();
    boolean isRefreshed = mCoreFeature.refresh();

    if (isRefreshed) {
      clearCachedState();
    }

    return isRefreshed;
  }

  void clearCachedState() {
    checkIsDisposed();

    clearAttributeMap();
    // The cached geometry survives only if its internal object still equals the core geometry;
    // otherwise the next getGeometry converts afresh.
    if (mGeometry != null && !mGeometry.getInternal().equals(mCoreFeature.getGeometry())) {
      mGeometry = null;
    }
  }

  public CoreFeature getInternal() {
    return mCoreFeature;
  }
}
