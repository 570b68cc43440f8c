/*
 * Abstract base for elevation sources that wraps a core elevation source and adds loading through
 * a LoadableImpl built around it. Enabled state and name are read and written directly on the core
 * object without caching. Load status, errors, cancel, retry and load listeners all forward to the
 * LoadableImpl. The LoadableImpl receives this::onRequestRequired as its request handler, so each
 * concrete subclass decides how core requests are served. Credential and request configuration are
 * only kept in fields here; nothing in this class passes them to the core object.
 */
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreElevationSource;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import javafx.beans.property.ReadOnlyObjectProperty;

public abstract class ElevationSource implements RemoteResource, Loadable {

  /**
   * Shared with the LoadableImpl, so loading state and the name and enabled values all refer to
   * the same core object.
   */
  private final CoreElevationSource mCoreElevationSource;
  private final LoadableImpl mLoadableInner;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  protected ElevationSource(CoreElevationSource coreElevationSource) {
    mCoreElevationSource = coreElevationSource;
    // The bound method reference dispatches to whichever subclass overrides onRequestRequired, so
    // the handler is chosen by the concrete type even though it is created in this base
    // constructor.
    mLoadableInner = new LoadableImpl(this, mCoreElevationSource, this::onRequestRequired);
  }

  /**
   * Set the enabled state of the elevation source.
   *
   * @param enabled whether or not this elevation source is enabled.
   */
  public void setEnabled(boolean enabled) {
    mCoreElevationSource.setIsEnabled(enabled);
  }

  /**
   * Get the enabled state of the elevation source.
   *
   * @return the enabled state of the elevation source.
   */
  public boolean isEnabled() {
    return mCoreElevationSource.getIsEnabled();
  }

  public CoreElevationSource getInternal() {
    return mCoreElevationSource;
  }

  /**
   * Returns the name of this elevation source.
   *
   * @return the name of the elevation source
   */
  public String getName() {
    return mCoreElevationSource.getName();
  }

  /**
   * Sets the name of this elevation source.
   *
   * @param name a String containing an elevation source name
   */
  public void setName(String name) {
    mCoreElevationSource.setName(name);
  }

  /**
   * Package-private and abstract, so only classes in this package can override it. A subclass
   * outside the package cannot be concrete.
   */
  abstract void onRequestRequired(CoreRequest request);

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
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
  public void addDoneLoadingListener(Runnable listener) {
    mLoadableInner.addDoneLoadingListener(listener);
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableInner.removeDoneLoadingListener(listener);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }

  @Override
  public Credential getCredential() {
    // Plain field storage: the value starts as null, is not validated, and is not handed to the
    // core object or the LoadableImpl here.
    return mCredential;
  }

  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }
}
