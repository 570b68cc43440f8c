package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureSet;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingFeatureSet;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.IteratorWrapper;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Iterator;
import java.util.List;

/**
 * A FeatureSet implementation holding the features of a geoprocessing parameter.
 */
public final class GeoprocessingFeatureSet implements FeatureSet {

  /**
   * The only state this wrapper owns; the cached fields below are derived from it on first use.
   */
  private final CoreGeoprocessingFeatureSet mCoreGeoprocessingFeatureSet;

  private List<Field> mFields;
  private SpatialReference mSpatialReference;

  private IteratorWrapper mFeatureIterator;

  /**
   * Private; instances come only from createFromInternal.
   */
  private GeoprocessingFeatureSet(CoreGeoprocessingFeatureSet internal) {
    mCoreGeoprocessingFeatureSet = internal;
  }

  /**
   * When true, the number of Features returned reached the transfer limit and the Feature set may be incomplete.
   */
  public final boolean isTransferLimitExceeded() {
    return mCoreGeoprocessingFeatureSet.getIsTransferLimitExceeded();
  }

  /**
   * Gets the list of fields associated with the geoprocessing feature set.
   * The fields can then be accessed to get each field definition.
   *
   * @return a list of fields for this geoprocessing feature set
   */
  @Override
  public final List<Field> getFields() {
    // Built once. Later calls return the same unmodifiable list without asking the core again.
    if (mFields == null) {
      mFields = UnmodifiableListImpl.createFromInternal(mCoreGeoprocessingFeatureSet.getFields());
    }
    return mFields;
  }

  /**
   * Returns the geometry type of this geoprocessing feature set.
   *
   * @return the enum representing the geometry type of the features included in the feature set
   */
  @Override
  public final GeometryType getGeometryType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreGeoprocessingFeatureSet.getGeometryType());
  }

  /**
   * Specifies the spatial reference.
   *
   * @return the spatial reference of the embedded features data
   */
  @Override
  public final SpatialReference getSpatialReference() {
    // If the conversion yields null, nothing is cached and the core is asked again on the next
    // call.
    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference
          .createFromInternal(mCoreGeoprocessingFeatureSet.getSpatialReference());
    }
    return mSpatialReference;
  }

  /**
   * Get the Iterator of the feature data. Any previously returned iterator is invalidated.
   *
   * @return Iterator of features data items which consist of geometry attribute of type geometry and field values
   */
  @Override
  public final Iterator<Feature> iterator() {
    // Only the latest iterator is meant for use. The previous wrapper is marked invalid before a
    // new one replaces it.
    if (mFeatureIterator != null) {
      mFeatureIterator.setInvalid();
    }
    // Stores the new wrapper and returns it, so the next call can invalidate it.
    return mFeatureIterator = new IteratorWrapper(mCoreGeoprocessingFeatureSet.iterator());
  }

  /**
   * Creates an instance of GeoprocessingFeatureSet from the Core internal.
   *
   * @param coreGeoprocessingFeatureSet of a CoreGeoprocessingFeatureSet
   * @return the instance of a GeoprocessingFeatureSet
   */
  public static GeoprocessingFeatureSet createFromInternal(CoreGeoprocessingFeatureSet coreGeoprocessingFeatureSet) {
    // A null core object gives null, not a wrapper.
    return coreGeoprocessingFeatureSet != null ? new GeoprocessingFeatureSet(coreGeoprocessingFeatureSet) : null;
  }

  /**
   * Access the internal Core object.
   *
   * @return Core of geoprocessing feature set.
   */
  public final CoreGeoprocessingFeatureSet getInternal() {
    return mCoreGeoprocessingFeatureSet;
  }
}
