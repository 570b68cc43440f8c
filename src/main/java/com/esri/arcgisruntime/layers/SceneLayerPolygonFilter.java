package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.internal.jni.CoreSceneLayerPolygonFilter;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;

import java.util.List;
import java.util.Objects;

import javafx.beans.property.ObjectProperty;

/**
 * A filter that restricts elements of a {@link SceneLayer} based on their relationship to a provided list of 2D
 * polygons.
 */
public final class SceneLayerPolygonFilter {

  /**
   * Specifies the spatial relationships available for a {@link SceneLayer} polygon filter.
   */
  public enum SpatialRelationship {
    /** Test if the geometry of a feature is disjoint to any of the polygon filters.*/
    DISJOINT,
    /** Test if the geometry of a feature is contained in any of the polygon filters.*/
    CONTAINS
  }

  /**
   * Not cached: createFromInternal builds a new wrapper on every call.
   */
  private final CoreSceneLayerPolygonFilter mCoreSceneLayerPolygonFilter;
  private List<Polygon> mPolygons;
  /**
   * Null until spatialRelationshipProperty is first called. Until then reads and writes go
   * straight to the core object. After that they go through the property.
   */
  private ObjectProperty<SpatialRelationship> mSpatialRelationshipProperty;

  private SceneLayerPolygonFilter(CoreSceneLayerPolygonFilter coreSceneLayerPolygonFilter) {
    mCoreSceneLayerPolygonFilter = coreSceneLayerPolygonFilter;
  }
  
  /**
   * Creates a polygon filter for the given polygon(s) and include only features 
   * matching the provided spatial relationship with the polygon(s).
   *
   * @param polygons a list of polygons that the features will be tested against
   * @param spatialRelationship the spatial relationship to use for matching features
   */
  public SceneLayerPolygonFilter(Iterable<Polygon> polygons, SpatialRelationship spatialRelationship) {
    this(createCore(polygons, spatialRelationship));
  }

  /**
   * This method calls the JNI to create the object on the internal side.
   */
  private static CoreSceneLayerPolygonFilter createCore(Iterable<Polygon> polygons, SpatialRelationship spatialRelationship) {
    // Null arguments throw NullPointerException. An empty polygon collection is not rejected here.
    Objects.requireNonNull(polygons, Check.nullMessage("polygons"));
    Objects.requireNonNull(spatialRelationship, Check.nullMessage("spatialRelationship"));
    
    return new CoreSceneLayerPolygonFilter(CoreCollectionTypeConverterUtil.convertToInternal(polygons, Polygon.class),
            CoreTypeConverterUtil.convertToInternal(spatialRelationship));
  }
  
  /**
   * Gets the polygon(s) the filter will be applied to.
   *
   * @return the list of {@link Polygon}s
   */
  public final List<Polygon> getPolygons() {
    // Built once and reused, so every call returns the same list instance over the core polygon
    // collection.
    if (mPolygons == null) {
      mPolygons = new ListImpl<>(this.mCoreSceneLayerPolygonFilter.getPolygons());
    }
    return mPolygons;
  }
  
  /**
   * Returns the spatial relationship property.
   * @return the property holding the spatial relationship used for matching features and the polygons
   */
  public final ObjectProperty<SpatialRelationship> spatialRelationshipProperty() {
    if (mSpatialRelationshipProperty == null) {
      // Seeded with the current core value. Each value set on the property is pushed to the core
      // object by the callback.
      mSpatialRelationshipProperty = new NonNullableObjectProperty(this.getSpatialRelationship(), "spatialRelationship", 
                spatialRelationship -> mCoreSceneLayerPolygonFilter
                        .setSpatialRelationship(CoreTypeConverterUtil.convertToInternal((SpatialRelationship) spatialRelationship)));
    }
    return mSpatialRelationshipProperty;
  }

  /**
   * Gets the spatial relationship to use for matching features and the polygons.
   * @return the spatial relationship
   */
  public final SpatialRelationship getSpatialRelationship() {
    // Once the property exists it is read instead of the core object. Every set goes through the
    // property, whose callback updates the core.
    if (this.mSpatialRelationshipProperty == null) {
      return CoreTypeConverterUtil
          .convertToPublic(this.mCoreSceneLayerPolygonFilter.getSpatialRelationship());
    }
    return this.mSpatialRelationshipProperty.get();
  }

  /**
   * Sets the spatial relationship to use for matching features and the polygons.
   * @param spatialRelationship the spatial relationship
   */
  public final void setSpatialRelationship(SpatialRelationship spatialRelationship) {
    // Checked first, so neither branch receives null.
    Objects.requireNonNull(spatialRelationship, Check.nullMessage("spatialRelationship"));
    if (mSpatialRelationshipProperty == null) {
      mCoreSceneLayerPolygonFilter.setSpatialRelationship(
              CoreTypeConverterUtil.convertToInternal(spatialRelationship));
    } else {
      // Setting the property rather than the core object notifies the property's listeners. Its
      // callback then updates the core.
      mSpatialRelationshipProperty.set(spatialRelationship);
    }
  }

  /**
   * Returns the internal implementation object.
   *
   * @return the object on the CoreLayer side
   */
  public final CoreSceneLayerPolygonFilter getInternal() {
    return mCoreSceneLayerPolygonFilter;
  }

  /**
   * Creates a new SceneLayerPolygonFilter from the corresponding core object.
   *
   * @param sceneLayerPolygonFilter the internal {@link com.esri.arcgisruntime.internal.jni.CoreSceneLayerPolygonFilter}
   * @return the corresponding SceneLayerPolygonFilter for the given core object
   */
  public static SceneLayerPolygonFilter createFromInternal(CoreSceneLayerPolygonFilter sceneLayerPolygonFilter) {
    if (sceneLayerPolygonFilter == null) {
      return null;
    }

    return new SceneLayerPolygonFilter(sceneLayerPolygonFilter);
  }
}
