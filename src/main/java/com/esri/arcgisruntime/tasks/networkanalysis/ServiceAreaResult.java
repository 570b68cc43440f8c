package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreServiceAreaResult;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Contains the results of a service area task solve operation.
 */
public final class ServiceAreaResult {

  //which contains the underlying Java interface between this object and the runtime core object
  private final CoreServiceAreaResult mCoreServiceAreaResult;
  /**
   * Each list is created at most once, on first access, and is unmodifiable; callers cannot change
   * the solved results through it.
   */
  private List<ServiceAreaFacility> mFacilities;
  private List<PointBarrier> mPointBarriers;
  private List<PolylineBarrier> mPolylineBarriers;
  private List<PolygonBarrier> mPolygonBarriers;
  private List<String> mMessages;

  /**
   * A null core result gives null, so a caller must check for null before reading the lists.
   */
  public static ServiceAreaResult createFromInternal(CoreServiceAreaResult coreServiceAreaResult) {
    if (coreServiceAreaResult != null) {
      return new ServiceAreaResult(coreServiceAreaResult);
    } else {
      return null;
    }
  }

  private ServiceAreaResult(CoreServiceAreaResult coreServiceAreaResult) {
    mCoreServiceAreaResult = coreServiceAreaResult;
  }

  /**
   * The facilities provided to the service area task, snapped to the transportation network. If the
   * immutable facility already exists in the mutable list provided to the service area task, the
   * existing object is returned.
   */
  public final List<ServiceAreaFacility> getFacilities() {
    // The first call wraps the core list; later calls return the same unmodifiable view.
    if (mFacilities == null) {
      mFacilities = UnmodifiableListImpl
          .createFromInternal(mCoreServiceAreaResult.getFacilities());
    }
    return mFacilities;
  }

  /**
   * The point barriers provided to the service area task, snapped to the transportation network. If
   * the immutable barrier already exists in the mutable list provided to the service area task, the
   * existing object is returned. The geometry of point barriers may or may not appear in the
   * service area polyline results based on the service area task configuration.
   */
  public final List<PointBarrier> getPointBarriers() {
    if (mPointBarriers == null) {
      mPointBarriers = UnmodifiableListImpl
          .createFromInternal(mCoreServiceAreaResult.getPointBarriers());
    }
    return mPointBarriers;
  }

  /**
   * The polyline barriers provided to the service area task, snapped to the transportation network.
   * If the immutable barrier already exists in the mutable list provided to the service area task,
   * the existing object is returned. The geometry of polyline barriers may or may not appear in the
   * service area polyline results based on the service area task configuration.
   */
  public final List<PolylineBarrier> getPolylineBarriers() {
    if (mPolylineBarriers == null) {
      mPolylineBarriers = UnmodifiableListImpl
          .createFromInternal(mCoreServiceAreaResult.getPolylineBarriers());
    }
    return mPolylineBarriers;
  }

  /**
   * The polygon barriers provided to the service area task, snapped to the transportation network.
   * If the immutable barrier already exists in the mutable list provided to the service area task,
   * the existing object is returned. The geometry of polygon barriers may or may not appear in the
   * service area polyline results based on the service area task configuration.
   */
  public final List<PolygonBarrier> getPolygonBarriers() {
    if (mPolygonBarriers == null) {
      mPolygonBarriers = UnmodifiableListImpl
          .createFromInternal(mCoreServiceAreaResult.getPolygonBarriers());
    }
    return mPolygonBarriers;
  }

  /**
   * The messages from the service area task.
   */
  public final List<String> getMessages() {
    if (mMessages == null) {
      mMessages = UnmodifiableListImpl.createFromInternal(mCoreServiceAreaResult.getMessages());
    }
    return mMessages;
  }

  /**
   * Gets one or more service area polygons for the facility with the provided index.
   *
   * @param index the facility index to query.
   */
  public final List<ServiceAreaPolygon> getResultPolygons(int index) {
    // Unlike the lists above, this is not cached; each call builds a new unmodifiable list for the
    // given facility index. Range checking of the index is left to the core.
    return UnmodifiableListImpl
        .createFromInternal(mCoreServiceAreaResult.getResultPolygons(index));
  }

  /**
   * Gets the service area polylines for the facility with the provided index.
   *
   * @param index the facility index to query.
   * @return list of {@link ServiceAreaPolyline}
   */
  public final List<ServiceAreaPolyline> getResultPolylines(int index) {
    // Returns a new list on each call; the result is empty unless polylines were requested through
    // setReturnPolylines when solving.
    return UnmodifiableListImpl
        .createFromInternal(mCoreServiceAreaResult.getResultPolylines(index));
  }

  /**
   * Returns the internal implementation object for this class.
   * @return Internal implementation.
   */
  public final CoreServiceAreaResult getInternal() {
    return mCoreServiceAreaResult;
  }
}
