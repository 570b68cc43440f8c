package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupSource;

import java.util.List;
import java.util.Map;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A {@link FeatureTable} can be thought of as a database table, each row of which contains information about a
 * geographic line, point, or polygon in some geographic region. FeatureTables typically have names, which you can query
 * to pick a single FeatureTable.
 *
 * @see FeatureLayer
 * @see ServiceFeatureTable
 * @see ShapefileFeatureTable
 * @see ArcGISFeatureTable
 * @see PopupSource
 */
public abstract class FeatureTable implements Loadable, PopupSource {

  private final CoreFeatureTable mCoreFeatureTable;
  private final LoadableImpl mLoadableInner;

  private List<Field> mFields;
  private SpatialReference mSpatialReference;
  private PopupDefinition mPopupDefinition;

  protected FeatureTable(CoreFeatureTable coreFeatureTable) {
    mCoreFeatureTable = coreFeatureTable;
    // The load callback is a lambda so requests reach the subclass's onRequestRequired, which is
    // abstract here; it runs on whatever subclass instance was built, even though this constructor
    // runs before subclass fields are set.
    mLoadableInner = new LoadableImpl(this, mCoreFeatureTable, coreRequest -> onRequestRequired(coreRequest));
  }

  /**
   * Gets the spatial extent of the {@link FeatureTable}.
   *
   * @return the spatial extent of the {@link FeatureTable}
   */
  public Envelope getExtent() {
    return Envelope.createFromInternal(mCoreFeatureTable.getExtent());
  }

  /**
   * Gets the field with the specified name.
   *
   * @param fieldName the name of the field
   * @return a field with the given field name
   */
  public Field getField(String fieldName) {
    Check.throwIfNullOrEmpty(fieldName, "fieldName");
    return Field.createFromInternal(mCoreFeatureTable.getField(fieldName));
  }

  /**
   * Gets the fields for the FeatureTable.
   *
   * @return the list of fields
   */
  public List<Field> getFields() {
    if (mFields == null) {
      // Built once on first call and then reused, so later changes to the table's fields are not
      // seen through this list; the same caching applies to the spatial reference and popup
      // definition.
      mFields = UnmodifiableListImpl.createFromInternal(mCoreFeatureTable.getFields());
    }
    return mFields;
  }

  /**
   * Gets the geometry type for the FeatureTable (i.e. polygon, etc.)
   *
   * @return the geometry type
   */
  public GeometryType getGeometryType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreFeatureTable.getGeometryType());
  }

  /**
   * Returns the layer for this {@link FeatureTable}.
   *
   * @return the layer for this {@link FeatureTable}
   */
  public Layer getLayer() {
    return CoreTypeConverterUtil.convertToPublic(mCoreFeatureTable.getLayer());
  }

  /**
   * Gets the {@link SpatialReference} object specifying the spatial reference to be used by all the features in the
   * FeatureTable.
   *
   * @return the spatial reference
   */
  public SpatialReference getSpatialReference() {
    if (mSpatialReference == null) {
      // Cached after the first call; if the table is not yet loaded when first asked, whatever the
      // core returned then stays cached.
      mSpatialReference = SpatialReference.createFromInternal(mCoreFeatureTable.getSpatialReference());
    }
    return mSpatialReference;
  }

  /**
   * Gets the name of the table.
   *
   * @return the name of the table
   */
  public String getTableName() {
    return mCoreFeatureTable.getTableName();
  }

  /**
   * Get if the FeatureTable column has geometry.
   *
   * @return whether the table contains a geometry
   */
  public boolean hasGeometry() {
    return mCoreFeatureTable.getHasGeometry();
  }

  /**
   * Returns true if this FeatureTable can be edited. False otherwise.
   *
   * @return Returns true if this FeatureTable can be edited. False otherwise
   * @see #canAdd()
   * @see #canUpdate(Feature)
   * @see #canDelete(Feature)
   */
  public boolean isEditable() {
    return mCoreFeatureTable.getIsEditable();
  }

  /**
   * Gets the total number of features in the FeatureTable.
   *
   * @return The total number of features in this FeatureTable
   */
  public long getTotalFeatureCount() {
    return mCoreFeatureTable.getNumberOfFeatures();
  }

  /**
   * Gets the popup definition.
   *
   * @return the popup definition
   * @see PopupDefinition
   */
  @Override public PopupDefinition getPopupDefinition() {
    // Only fills the cache while it is empty; once setPopupDefinition has stored a value, that
    // value is returned without asking the core again.
    if (mPopupDefinition == null) {
      mPopupDefinition = PopupDefinition.createFromInternal(mCoreFeatureTable.getPopupDefinition());
    }
    return mPopupDefinition;
  }

  /**
   * Returns true if popups are enabled, otherwise returns false.
   *
   * @return true if popups are enabled, otherwise returns false
   * @see #setPopupEnabled(boolean)
   */
  @Override public boolean isPopupEnabled() {
    return mCoreFeatureTable.getIsPopupEnabled();
  }

  /**
   * Sets the popup definition.
   *
   * @param popupDefinition the popup definition
   * @see PopupDefinition
   */
  @Override public void setPopupDefinition(PopupDefinition popupDefinition) {
    // The cached wrapper and the core value are set together so the getter stays in step; passing
    // null clears both.
    mPopupDefinition = popupDefinition;
    mCoreFeatureTable.setPopupDefinition(popupDefinition == null ? null : popupDefinition.getInternal());
  }

  /**
   * Sets whether popups are enabled.
   *
   * @param popupEnabled the enabled state
   * @see #isPopupEnabled()
   */
  @Override public void setPopupEnabled(boolean popupEnabled) {
    mCoreFeatureTable.setIsPopupEnabled(popupEnabled);
  }

  /**
   * Queries the {@link FeatureTable} for {@code Feature}s, based on the given
   * {@link QueryParameters}.
   * <p/>
   * To query statistics for a table, use
   * {@link #queryStatisticsAsync(StatisticsQueryParameters)}.
   *
   * @param queryParameters the QueryParameters which define which features should be queried from the
   *                             {@link FeatureTable}
   * @return the {@link FeatureQueryResult} containing queried features
   * @see QueryParameters
   */
  public ListenableFuture<FeatureQueryResult> queryFeaturesAsync(QueryParameters queryParameters) {
    Check.throwIfNull(queryParameters, "queryParameters");
    // The core query starts at once; the future only turns the core result element into the public
    // query result type.
    return new CoreTaskListenableFuture<>(mCoreFeatureTable.queryFeatures(queryParameters.getInternal())) {
      @Override protected FeatureQueryResult convertElement(CoreElement element) {
        return FeatureQueryResult.createFromInternal(element.getValueAsFeatureQueryResult());
      }
    };
  }

  /**
   * Returns whether the FeatureTable supports add feature operations.
   *
   * @return Whether the FeatureTable supports add feature operations
   * @see #addFeatureAsync(Feature)
   */
  public boolean canAdd() {
    return mCoreFeatureTable.canAdd();
  }

  /**
   * Returns whether features in this FeatureTable support editing geometries.
   *
   * @return Whether features in this FeatureTable support editing geometries
   */
  public boolean canEditGeometry() {
    return mCoreFeatureTable.canEditGeometry();
  }

  /**
   * Returns whether the specified feature supports delete operations.
   *
   * @param feature to test operation support
   * @return Whether feature supports delete operations
   * @see #deleteFeatureAsync(Feature)
   */
  public boolean canDelete(Feature feature) {
    Check.throwIfNull(feature, "feature");
    return mCoreFeatureTable.canDelete(feature.getInternal());
  }

  /**
   * Returns whether the specified feature supports editing operations.
   *
   * @param feature to test operation support
   * @return Whether the specified feature supports editing operations
   * @see #updateFeatureAsync(Feature)
   */
  public boolean canUpdate(Feature feature) {
    Check.throwIfNull(feature, "feature");
    return mCoreFeatureTable.canUpdate(feature.getInternal());
  }

  /**
   * Adds a feature to the table in memory.
   *
   * @param feature the feature to be added
   * @return a listenable future to check for the status of the ongoing operation
   * @throws IllegalArgumentException if feature is null
   */
  public ListenableFuture<Void> addFeatureAsync(Feature feature) {
    if (feature == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "feature"));
    }
    final CoreTaskListenableFuture<Void> result = new CoreTaskListenableFuture<Void>(
        mCoreFeatureTable.addFeature(feature.getInternal())) {
      @Override protected Void convertElement(CoreElement element) {
        return null;
      }
    };

    // Cached feature state is cleared once the operation is done, whether it succeeded, failed or
    // was cancelled, so the next read comes from the updated core feature.
    result.setDoneListenerInternal(() -> {
      if (result.isDone()) {
        feature.clearCachedState();
      }
    });

    return result;
  }

  /**
   * Adds a collection of Features to the table in memory.
   *
   * @param features features to add
   * @return a listenable future to check for the status of the ongoing operation
   * @throws IllegalArgumentException if features is null
   * @see #addFeatureAsync(Feature)
   */
  public ListenableFuture<Void> addFeaturesAsync(final Iterable<Feature> features) {

    if (features == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "features"));
    }

    // The features are copied into a core vector; an empty iterable still creates a core request.
    CoreVector coreVector = CoreCollectionTypeConverterUtil.convertToInternal(features, Feature.class);
    CoreTaskListenableFuture<Void> listenableFuture = new CoreTaskListenableFuture<Void>(
        mCoreFeatureTable.addFeatures(coreVector)) {
      @Override protected Void convertElement(CoreElement element) {
        return null;
      }
    };

    // The iterable is walked a second time when the future completes, so it must be re-iterable
    // and should not be changed while the edit runs.
    listenableFuture.setDoneListenerInternal(() -> {
      if (listenableFuture.isDone()) {
        for (Feature feature : features) {
          feature.clearCachedState();
        }
      }
    });

    // The vector is disposed right after the core call has been made and before the operation
    // finishes, so the core request must not depend on this wrapper staying alive.
    coreVector.dispose();

    return listenableFuture;
  }

  /**
   * Updates an existing feature from the table in memory.
   *
   * @param feature with updated information to push
   * @return a listenable future to check for the status of the ongoing operation
   * @throws IllegalArgumentException if feature is null
   */
  public ListenableFuture<Void> updateFeatureAsync(Feature feature) {

    if (feature == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "feature"));
    }
    final CoreTaskListenableFuture<Void> result = new CoreTaskListenableFuture<Void>(
        mCoreFeatureTable.updateFeature(feature.getInternal())) {
      @Override protected Void convertElement(CoreElement element) {
        return null;
      }
    };

    // Same rule as for adding: the feature's cached state is cleared when the future is done,
    // whatever the outcome.
    result.setDoneListenerInternal(() -> {
      if (result.isDone()) {
        feature.clearCachedState();
      }
    });

    return result;
  }

  /**
   * Updates a collection of existing features in the table in memory.
   *
   * @param features features to update
   * @return a listenable future to check for the status of the ongoing operation
   * @throws IllegalArgumentException if features is null
   * @see #updateFeatureAsync(Feature)
   */
  public ListenableFuture<Void> updateFeaturesAsync(final Iterable<Feature> features) {

    if (features == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "features"));
    }
    CoreVector coreVector = CoreCollectionTypeConverterUtil.convertToInternal(features, Feature.class);
    CoreTaskListenableFuture<Void> listenableFuture = new CoreTaskListenableFuture<Void>(
        mCoreFeatureTable.updateFeatures(coreVector)) {
      @Override protected Void convertElement(CoreElement element) {
        return null;
      }
    };

    listenableFuture.setDoneListenerInternal(() -> {
      if (listenableFuture.isDone()) {
        for (Feature feature : features) {
          feature.clearCachedState();
        }
      }
    });

    coreVector.dispose();

    return listenableFuture;
  }

  /**
   * Deletes an existing feature from the table in memory.
   *
   * @param feature the feature to remove
   * @return a listenable future to check for the status of the ongoing operation
   * @throws IllegalArgumentException if feature is null
   */
  public ListenableFuture<Void> deleteFeatureAsync(Feature feature) {

    if (feature == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "feature"));
    }
    // Unlike add and update, deleting does not clear any cached state on the feature.
    CoreTaskListenableFuture<Void> listenableFuture = new CoreTaskListenableFuture<Void>(
        mCoreFeatureTable.deleteFeature(feature.getInternal())) {
      @Override protected Void convertElement(CoreElement element) {
        return null;
      }
    };

    return listenableFuture;
  }

  /**
   * Removes a collection of Features from the table in memory.
   *
   * @param features the features to remove
   * @return a listenable future to check for the status of the ongoing operation
   * @throws IllegalArgumentException if features is null
   * @see #deleteFeatureAsync(Feature)
   */
  public ListenableFuture<Void> deleteFeaturesAsync(Iterable<Feature> features) {

    if (features == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "features"));
    }
    CoreVector coreVector = CoreCollectionTypeConverterUtil.convertToInternal(features, Feature.class);
    CoreTaskListenableFuture<Void> listenableFuture = new CoreTaskListenableFuture<Void>(
        mCoreFeatureTable.deleteFeatures(coreVector)) {
      @Override protected Void convertElement(CoreElement element) {
        return null;
      }
    };

    // Disposed straight after the request is issued, the same order as in addFeaturesAsync.
    coreVector.dispose();

    return listenableFuture;
  }

  /**
   * Returns a new instance of a feature for which you can set the attribute values and geometry, and then add it back
   * to the featureTable.
   *
   * @return a new instance of a feature
   */
  public Feature createFeature() {
    return CoreTypeConverterUtil.convertToPublic(mCoreFeatureTable.createFeature());
  }

  /**
   * Returns a new instance of a feature for which you can set the attribute values and geometry, and then add it back
   * to the featureTable.
   *
   * @param attributes to set
   * @param geometry to set
   * @return a new instance of a feature
   */
  public Feature createFeature(Map<String, Object> attributes, Geometry geometry) {
    // The attribute map is converted into a core dictionary; a null geometry is passed through as
    // null rather than rejected.
    CoreDictionary coreDictionary = CoreCollectionTypeConverterUtil
        .convertToInternal(attributes, String.class, Object.class);
    return CoreTypeConverterUtil.convertToPublic(mCoreFeatureTable.createFeatureWithAttributes(coreDictionary,
        geometry == null ? null : geometry.getInternal()));
  }

  /**
   * Queries for attribute statistics of the features.
   * <p/>
   * To query for entire features, use {@link #queryFeaturesAsync(QueryParameters)}.
   *
   * @param statisticsQueryParameters the query parameters
   * @return StatisticsQueryResult a statistics result which can be interpreted by the end user
   * @see StatisticsQueryParameters
   */
  public ListenableFuture<StatisticsQueryResult> queryStatisticsAsync(
      StatisticsQueryParameters statisticsQueryParameters) {
    Check.throwIfNull(statisticsQueryParameters, "statisticsQueryParameters");
    return new CoreTaskListenableFuture<StatisticsQueryResult>(
        mCoreFeatureTable.queryStatistics(statisticsQueryParameters.getInternal())) {
      @Override protected StatisticsQueryResult convertElement(CoreElement element) {
        return StatisticsQueryResult.createFromInternal(element.getValueAsStatisticsQueryResult());
      }
    };
  }

  /**
   * Queries for the number of Features that match the query parameters.
   *
   * @param queryParameters the QueryParameters which define which features should be considered
   * @return number of features in the table satisfying the parameters
   * @see #queryFeaturesAsync(QueryParameters)
   */
  public ListenableFuture<Long> queryFeatureCountAsync(QueryParameters queryParameters) {
    Check.throwIfNull(queryParameters, "queryParameters");
    return new CoreTaskListenableFuture<Long>(mCoreFeatureTable.queryFeatureCount(queryParameters.getInternal())) {
      @Override protected Long convertElement(CoreElement element) {
        // The count arrives from the core as an unsigned 64-bit value read into a Java long.
        return element.getValueAsUInt64();
      }
    };
  }

  /**
   * Queries for spatial extent of the features that match the query parameters.
   *
   * @param queryParameters the QueryParameters which define which to calculate the extent from
   * @return a listenable future that will be {@code ready} with the {@link Envelope} extent of the features
   * @see #queryFeaturesAsync(QueryParameters)
   */
  public ListenableFuture<Envelope> queryExtentAsync(QueryParameters queryParameters) {
    Check.throwIfNull(queryParameters, "queryParameters");
    return new CoreTaskListenableFuture<Envelope>(mCoreFeatureTable.queryExtent(queryParameters.getInternal())) {
      @Override protected Envelope convertElement(CoreElement element) {
        // The result element is a geometry; only its envelope extent is returned.
        return Envelope.createFromInternal(element.getValueAsGeometry().getExtent());
      }
    };
  }

  /**
   * Gets a value indicating whether the feature table support Z-values.
   *
   * @return a value indicating whether the feature table support Z-values
   */
  public boolean hasZ() {
    return mCoreFeatureTable.getHasZ();
  }

  /**
   * Gets a value indicating whether the feature table support M-values.
   *
   * @return a value indicating whether the feature table support M-values
   */
  public boolean hasM() {
    return mCoreFeatureTable.getHasM();
  }

  /**
   * Sets the human readable name for the {@link FeatureTable}.
   *
   * @param displayName a string which defines a human readable name which may be displayed for the {@link FeatureTable}.
   */
  public void setDisplayName(String displayName) {
    mCoreFeatureTable.setDisplayName(displayName);
  }

  /**
   * Gets a human readable {@link FeatureTable} name, or Alias.
   *
   * @return a string which defines a human readable name which may be displayed for the {@link FeatureTable}.
   */
  public String getDisplayName() {
    return mCoreFeatureTable.getDisplayName();
  }

  @Override public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  @Override public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  @Override public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  @Override public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  @Override public void addDoneLoadingListener(Runnable listener) {
    mLoadableInner.addDoneLoadingListener(listener);
  }

  @Override public boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableInner.removeDoneLoadingListener(listener);
  }

  @Override public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  @Override public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  @Override public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  @Override public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }

  /**
   * Exposes the core table this wrapper is built on; edits made through it bypass the cache
   * clearing done by the async edit methods.
   */
  public CoreFeatureTable getInternal() {
    return mCoreFeatureTable;
  }

  /**
   * Handles a request passed on by the loadable implementation of this table.
   */
  protected abstract void onRequestRequired(CoreRequest request);
}
