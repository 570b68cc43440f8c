package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggersInfo;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import java.util.List;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Information about geotriggers.
 */
public class GeotriggersInfo implements Loadable {

  /**
   * Shared with mLoadableInner, which drives loading against the same core object.
   */
  private final CoreGeotriggersInfo mCoreGeotriggersInfo;
  private final LoadableImpl mLoadableInner;
  /**
   * One handler per instance serves every remote request the core raises while loading.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();
  private List<Geotrigger> mGeotriggers;

  private GeotriggersInfo(CoreGeotriggersInfo coreObject) {
    mCoreGeotriggersInfo = coreObject;
    // The request callback is passed as a method reference bound to this, so requests always go to
    // this instance's handler.
    mLoadableInner = new LoadableImpl(this, coreObject, this::onRequestRequired);
  }

  /**
   * Returns a list of the geotriggers.
   *
   * @return a list of geotriggers.
   */
  public List<Geotrigger> getGeotriggers() {
    // Built once on first call; a call made before loading finishes caches whatever the core holds
    // at that moment.
    if (mGeotriggers == null) {
      mGeotriggers = new ListImpl<>(mCoreGeotriggersInfo.getGeotriggers());
    }

    return mGeotriggers;
  }

  //
  // PRIVATE API
  //

  /**
   * Returns the core instance of the GeotriggersInfo.
   *
   * @return the core instance of the GeotriggersInfo
   */
  public CoreGeotriggersInfo getInternal() {
    return mCoreGeotriggersInfo;
  }

  /**
   * Creates a GeotriggersInfo from a core instance.
   *
   * @param coreGeotriggersInfo the core instance of the GeotriggersInfo
   * @return the GeotriggersInfo
   */
  public static GeotriggersInfo createFromInternal(CoreGeotriggersInfo coreGeotriggersInfo) {
    // A new wrapper is made on each call, so two calls with the same core object give distinct
    // instances.
    if (coreGeotriggersInfo == null) {
      return null;
    }
    return new GeotriggersInfo(coreGeotriggersInfo);
  }

  /**
   * The Loadable methods below all delegate to mLoadableInner, which owns status, error and
   * listener bookkeeping.
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  @Override
  public void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable runnable) {
    return mLoadableInner.removeDoneLoadingListener(runnable);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }

  /**
   * Handles a call from the core GeotriggersInfo that requires a remote resource.
   *
   * @param request the request required to access the remote resource
   */
  private void onRequestRequired(CoreRequest request) {
    // The resource wraps only the request URI, with no further details known about it.
    mRequestHandler.executeRequestAsync(request, new UnknownRemoteResource(request.getURI(), null, null));
  }
}
