package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.FeatureSet;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingFeatures;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.Credential;

/**
 * Represents a features input to a geoprocessing task.
 */
public final class GeoprocessingFeatures extends GeoprocessingParameter  implements RemoteResource {

  private final CoreGeoprocessingFeatures mCoreGeoprocessingFeatures;
  private final RequestHandler mRequestHandler = new RequestHandler();

  /**
   * Holds the caller's own FeatureSet when set through the constructor or setFeatures; otherwise
   * filled from the core on the first getFeatures.
   */
  private FeatureSet mFeatures;

  /**
   * A method reference kept in a field so the registered listener lives as long as this wrapper.
   */
  private final CoreRequestRequiredCallbackListener mCoreRequestRequiredCallbackListener = this::onRequestRequired;

  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  /**
   * Creates an instance with default property values.
   */
  public GeoprocessingFeatures() {
    this(new CoreGeoprocessingFeatures());
  }

  /**
   * Creates an instance with the specified input Features FeatureSet, representing the features at the value of this
   * parameter.
   *
   * @param features a FeatureSet that represents the features at the value of this parameter.
   */
  public GeoprocessingFeatures(FeatureSet features) {
    this(createWithFeatureSet(features));

    // Set after this(...) because that call must come first. getFeatures then returns the caller's
    // object, not a new wrapper.
    mFeatures = features;
  }

  /**
   * Creates an instance of GeoprocessingFeatures with the specified input Features URL.
   *
   * @param url URL of the features at the value of this parameter
   */
  public GeoprocessingFeatures(String url) {
    // Leaves the cache empty, so any features come from the core on demand.
    this(createWithUrl(url));
  }

  private GeoprocessingFeatures(CoreGeoprocessingFeatures internal) {
    super(internal);
    mCoreGeoprocessingFeatures = internal;
    // Registered in the one constructor every path goes through, so each instance has the callback
    // before any fetch starts.
    mCoreGeoprocessingFeatures.setRequestRequiredCallback(mCoreRequestRequiredCallbackListener);
  }

  /**
   * The URL pointing to the feature collection input by the client.
   */
  public final String getUrl() {
    return mCoreGeoprocessingFeatures.getURL();
  }

  public final void setUrl(String url) {
    // Neither checked for null or empty (unlike the URL constructor) nor clearing the cached
    // feature set.
    mCoreGeoprocessingFeatures.setURL(url);
  }

  /**
   * Represents the features.
   */
  public final FeatureSet getFeatures() {
    if (mFeatures == null) {
      // A null element leaves the cache empty, so the core is asked again on the next call.
      CoreElement internal = mCoreGeoprocessingFeatures.getFeatures();
      if (internal != null) {
        mFeatures = GeoprocessingFeatureSet.createFromInternal(internal.getValueAsGeoprocessingFeatureSet());
        // Only the element is released; the feature set taken out of it is what gets cached.
        internal.dispose();
      }
    }
    return mFeatures;
  }

  /**
   * Sets the Features at this parameter.
   *
   * @throws NullPointerException if features is null.
   */
  public final void setFeatures(FeatureSet features) {
    Check.throwIfNull(features, "features");

    // The core is updated before the cache, so if the conversion throws, the cached FeatureSet
    // stays as it was.
    mCoreGeoprocessingFeatures.setFeatures(CoreTypeConverterUtil.convertToInternal(features));

    mFeatures = features;
  }

  /**
   * Whether the output features can be fetched.
   *
   * <p>This can be used as an indication of whether or not {@link #fetchOutputFeaturesAsync()}
   * will be able to fetch any data before attempting to do so.
   *
   * @see #fetchOutputFeaturesAsync()
   */
  public final boolean canFetchOutputFeatures() {
    return mCoreGeoprocessingFeatures.getCanFetchOutputFeatures();
  }

  /**
   * Fetch the output features of this parameter.
   *
   * @return a ListenableFuture Void. Upon completion, fetchOutputFeatures operation status is reported using
   * {@link ListenableFuture#isDone()} and {@link ListenableFuture#isCancelled()}
   */
  public final ListenableFuture<Void> fetchOutputFeaturesAsync() {
    return new CoreTaskListenableFuture<Void>(mCoreGeoprocessingFeatures.fetchOutputFeaturesAsync()) {
      @Override
      protected Void convertElement(CoreElement element) {
        // The future carries no value; only completion, failure or cancellation matters.
        return null;
      }
    };
  }

  /**
   * Creates an instance of CoreGeoprocessingFeatures.
   *
   * @param featureSet feature set to be set as input value.
   * @return instance of CoreGeoprocessingFeatures
   * @throws NullPointerException if this parameter is null.
   */
  private static CoreGeoprocessingFeatures createWithFeatureSet(FeatureSet featureSet) {
    // Checked here because it runs inside this(...), before any field can be set.
    Check.throwIfNull(featureSet, "featureSet");
    return new CoreGeoprocessingFeatures(CoreTypeConverterUtil.convertToInternal(featureSet));
  }

  /**
   * Creates an instance of CoreGeoprocessingFeatures.
   *
   * @param url the URL of the input feature collection
   * @return instance of CoreGeoprocessingFeatures
   * @throws NullPointerException     if this parameter is null.
   * @throws IllegalArgumentException if this parameter is empty string.
   */
  private static CoreGeoprocessingFeatures createWithUrl(String url) {
    // Null and empty URLs are both rejected here, while setUrl accepts either.
    Check.throwIfNullOrEmpty(url, "url");
    return new CoreGeoprocessingFeatures(url);
  }

  /**
   * Creates an instance of GeoprocessingFeatures from the Core internal.
   *
   * @param coreGeoprocessingFeatures instance of a CoreGeoprocessingFeatures
   * @return the instance of a GeoprocessingFeatures
   */
  public static GeoprocessingFeatures createFromInternal(CoreGeoprocessingFeatures coreGeoprocessingFeatures) {
    return coreGeoprocessingFeatures != null ? new GeoprocessingFeatures(coreGeoprocessingFeatures) : null;
  }

  private void onRequestRequired(CoreRequest request) {
    mRequestHandler.executeRequestAsync(request, this);
  }

  @Override
  public final Credential getCredential() {
    return mCredential;
  }

  @Override
  public final void setCredential(Credential credential) {
    mCredential = credential;
  }

  @Override
  public final RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public final void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  @Override
  public final String getUri() {
    return null;
  }

}
