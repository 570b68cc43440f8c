/*
 * Wraps a native contingent values definition and makes it Loadable by forwarding every Loadable
 * method to a LoadableImpl built over the same native object. When loading needs a network
 * request, LoadableImpl calls back into onRequestRequired, which passes the request to this
 * object's RequestHandler. Field groups are read from the native definition on first access and
 * cached, independently of the load state.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreContingentValuesDefinition;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import java.util.List;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Represents the constraints applied to field groups.
 *
 * @see ContingentRangeValue
 * @see ContingentCodedValue
 * @see ContingentNullValue
 * @see ContingentAnyValue
 * @see ContingentValuesResult
 */
@SuppressWarnings("WeakerAccess")
public class ContingentValuesDefinition implements Loadable {

  private final CoreContingentValuesDefinition mCoreContingentValuesDefinition;

  /**
   * This field is initialised at its declaration, which runs before the constructor body. It
   * therefore already exists when the LoadableImpl callback that uses it is registered.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();
  private final LoadableImpl mLoadableInner;

// Cache
  private List<FieldGroup> mFieldGroups;

  private ContingentValuesDefinition(CoreContingentValuesDefinition coreContingentValuesDefinition) {
    mCoreContingentValuesDefinition = coreContingentValuesDefinition;
    // The lambda sends each CoreRequest that the LoadableImpl reports to onRequestRequired on this
    // instance.
    mLoadableInner = new LoadableImpl(this, coreContingentValuesDefinition, coreRequest -> onRequestRequired(coreRequest));
  }

  /**
   * List of field groups.
   */
  public List<FieldGroup> getFieldGroups() {
    // The list is built once by UnmodifiableListImpl and reused afterwards. If the conversion
    // gives null, the next call tries again.
    if(mFieldGroups == null) {
      mFieldGroups = UnmodifiableListImpl.createFromInternal(mCoreContingentValuesDefinition.getFieldGroups());
    }
    return mFieldGroups;
  }

  public CoreContingentValuesDefinition getInternal() {
    return mCoreContingentValuesDefinition;
  }

  /**
   * Each call with a non-null native object creates a new wrapper with its own LoadableImpl and
   * field-group cache. The contingent value types differ here, because they go through a wrapper
   * cache.
   */
  public static ContingentValuesDefinition createFromInternal(CoreContingentValuesDefinition coreContingentValuesDefinition) {
    if (coreContingentValuesDefinition == null) {
      return null;
    }
    return new ContingentValuesDefinition(coreContingentValuesDefinition);
  }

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
   * Executes the request asynchronously. Its target is described as an UnknownRemoteResource built
   * from the request URI, with the other two arguments null.
   */
  private void onRequestRequired(CoreRequest coreRequest) {
    mRequestHandler.executeRequestAsync(coreRequest, new UnknownRemoteResource(coreRequest.getURI(), null, null));
  }
}
