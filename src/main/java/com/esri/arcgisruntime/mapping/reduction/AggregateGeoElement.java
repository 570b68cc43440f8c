/*
 * Wraps a core aggregate geo element so it can be used as a GeoElement. Selection, geometry,
 * attributes, callout placement and the lookup of the grouped elements are all forwarded to that
 * core object. Instances come only from createFromInternal, because the constructor is private.
 * Attributes and geometry are cached in fields on first read. Selection changes from direct core
 * calls to a JavaFX property once selectedProperty has been called.
 */
package com.esri.arcgisruntime.mapping.reduction;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreAggregateGeoElement;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;

/**
 * A GeoElement that represents aggregates of other GeoElements.
 */
public final class AggregateGeoElement implements GeoElement {

  /**
   * Core object that every getter and setter delegates to; it is never reassigned after
   * construction.
   */
  final CoreAggregateGeoElement mCoreAggregateGeoElement;
  private Map<String, Object> mAttributes;
  private Geometry mGeometry;
  private BooleanProperty mIsSelectedProperty;

  private AggregateGeoElement(CoreAggregateGeoElement coreInstance) {
    mCoreAggregateGeoElement = coreInstance;
  }

  /**
   * The selected property.
   *
   * @return the selected property
   */
  public final BooleanProperty selectedProperty() {
    // The property is built lazily and seeded from the core's current value; until then, reads and
    // writes go straight to the core object.
    if (mIsSelectedProperty == null) {
      mIsSelectedProperty = new SimpleBooleanProperty(isSelected()) {
        @Override
        protected void invalidated() {
          // invalidated runs only when the value actually changes, so setting true and then true
          // again reaches the core once.
          super.invalidated();
          mCoreAggregateGeoElement.setIsSelected(get());
        }
      };
    }
    return mIsSelectedProperty;
  }

  /**
   * Gets whether this AggregateGeoElement is selected.
   *
   * @return {@code true} if this AggregateGeoElement is selected
   */
  public final boolean isSelected() {
    // Once the property exists, its stored value is returned instead of asking the core again.
    if (mIsSelectedProperty == null) {
      return mCoreAggregateGeoElement.getIsSelected();
    }
    return mIsSelectedProperty.get();
  }

  /**
   * Set this GeoElement as selected.
   *
   * @param isSelected true to selected, false to deselect
   */
  public final void setSelected(boolean isSelected) {
    if (mIsSelectedProperty == null) {
      mCoreAggregateGeoElement.setIsSelected(isSelected);
    } else {
      mIsSelectedProperty.set(isSelected);
    }
  }

  /**
   * Gets the internal.
   *
   * @return the internal
   */
  public final CoreAggregateGeoElement getInternal() {
    return mCoreAggregateGeoElement;
  }

  /**
   * Returns the geo elements that this aggregate geo element represents.
   *
   * @return This returns a list of geo elements that this aggregate geo element represents.
   */
  public final ListenableFuture<List<GeoElement>> geoElementsAsync() {
    // Each call starts a new core task; when it completes, convertElement turns the result's array
    // value into the returned list.
    return new CoreTaskListenableFuture<List<GeoElement>>(mCoreAggregateGeoElement.getGeoElementsAsync()) {
      @Override
      protected List<GeoElement> convertElement(CoreElement coreElement) {
        return UnmodifiableListImpl.createFromInternal(coreElement.getValueAsArray());
      }
    };
  }

  public static AggregateGeoElement createFromInternal(CoreAggregateGeoElement coreInstance) {
    return coreInstance == null ? null : new AggregateGeoElement(coreInstance);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final Map<String, Object> getAttributes() {
    // Built on the first call and cached, so later calls return the same read-only view;
    // Collections.unmodifiableMap makes put or remove throw UnsupportedOperationException.
    if (mAttributes == null) {
      mAttributes = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreAggregateGeoElement.getAttributes()));
    }
    return mAttributes;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final Geometry getGeometry() {
    if (mGeometry == null) {
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreAggregateGeoElement.getGeometry());
    }
    return mGeometry;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void setGeometry(Geometry geometry) {
    // The cache is updated along with the core so that a later getGeometry returns this object; a
    // null geometry is passed to the core as null.
    mGeometry = geometry;
    mCoreAggregateGeoElement.setGeometry(geometry == null ? null : geometry.getInternal());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final Point computeCalloutLocation(Point tapLocation, MapView mapView) {
    return Point.createFromInternal(mCoreAggregateGeoElement.computeCalloutLocation(
      tapLocation == null ? null : tapLocation.getInternal(),
      mapView == null ? null : mapView.getInternal()));
  }
}
