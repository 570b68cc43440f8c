package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingDataFile;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.Credential;

import java.util.Objects;

/**
 * Contains the parameter settings and information on results stored as a GeoprocessingDataFile.
 */
public class GeoprocessingDataFile extends GeoprocessingParameter implements RemoteResource {

  /**
   * One handler per instance. The core's request callback below passes it this object as the
   * RemoteResource.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();

  private final CoreGeoprocessingDataFile mCoreGeoprocessingDataFile;

  /**
   * Kept in a field so the listener lives as long as this wrapper. The core calls it whenever it
   * needs a request performed.
   */
  private final CoreRequestRequiredCallbackListener mCoreRequestRequiredCallbackListener = t ->
      mRequestHandler.executeRequestAsync(t, GeoprocessingDataFile.this);

  /**
   * Stored only in this wrapper and exposed through the RemoteResource getters; nothing here
   * copies them into the core object.
   */
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  /**
   * Creates an instance with default property values.
   */
  public GeoprocessingDataFile() {
    this(new CoreGeoprocessingDataFile());
  }

  /**
   * Creates an instance of GeoprocessingDataFile with the specified input file URL.
   *
   * @param inputUrl a url to the input file
   */
  public GeoprocessingDataFile(String inputUrl) {
    this(create(inputUrl));
  }

  /**
   * Protected so a subclass can wrap its own core instance. Every public constructor and
   * createFromInternal end up here.
   */
  protected GeoprocessingDataFile(final CoreGeoprocessingDataFile internal) {
    super(internal);
    mCoreGeoprocessingDataFile = internal;
    // Registered in the one constructor every path goes through, so each instance has the callback
    // before any fetch starts.
    mCoreGeoprocessingDataFile.setRequestRequiredCallback(mCoreRequestRequiredCallbackListener);
  }

  /**
   * Gets the URL of this output file.
   */
  public String getUrl() {
    return mCoreGeoprocessingDataFile.getURL();
  }

  /**
   * Sets the URL of this output file.
   */
  public void setUrl(String url) {
    mCoreGeoprocessingDataFile.setURL(url);
  }

  /**
   * Sets the upload ID of this output file.
   *
   * @param uploadId the new upload ID
   * @throws NullPointerException if the given uploadId is null
   * @throws IllegalArgumentException if the given uploadId is empty string
   */
  public void setUploadId(String uploadId) {
    // Null and empty IDs are both rejected, while setUrl and setInputFilePath pass their values
    // through unchecked.
    Check.throwIfNullOrEmpty(uploadId, "uploadId");

    mCoreGeoprocessingDataFile.setUploadId(uploadId);
  }

  /**
   * Gets the upload ID of this output file.
   *
   * @return the upload ID of this output file
   */
  public String getUploadId() {
    return mCoreGeoprocessingDataFile.getUploadId();
  }

  /**
   * Sets the input file path of this output file.
   *
   * @param filePath the path to the file to be uploaded
   */
  public void setInputFilePath(String filePath) {
    mCoreGeoprocessingDataFile.setInputFilePath(filePath);
  }

  /**
   * Gets the input file path of this output file.
   *
   * @return the path to the file to be uploaded
   */
  public String getInputFilePath() {
    return mCoreGeoprocessingDataFile.getInputFilePath();
  }

  /**
   * Fetch the contents of this output file and store it at the file path location provided.
   *
   * @param filePath the file storage path location on disk
   * @return a ListenableFuture Void. Upon completion, fetch operation status is reported using
   * {@link ListenableFuture#isDone()} and {@link ListenableFuture#isCancelled()}
   * @throws NullPointerException if the given filePath is null
   * @throws IllegalArgumentException if the given filePath is empty string
   */
  public ListenableFuture<Void> fetchFileAsync(String filePath) {
    // Checked before the core fetch starts, so a bad path throws at once instead of failing the
    // future.
    Check.throwIfNullOrEmpty(filePath, "filePath");

    return new CoreTaskListenableFuture<Void>(mCoreGeoprocessingDataFile.fetchFileAsync(filePath)) {
      @Override
      protected Void convertElement(CoreElement element) {
        // The future carries no value; only completion, failure or cancellation matters.
        return null;
      }
    };
  }

  /**
   * Creates an instance of CoreGeoprocessingDataFile.
   *
   * @param inputUrl url to the input file to be set as input value.
   * @return instance of CoreGeoprocessingDataFile
   */
  private static CoreGeoprocessingDataFile create(String inputUrl) {
    // Only null is rejected here; an empty URL is passed on to the core.
    Objects.requireNonNull(inputUrl, "inputUrl cannot be set to null");
    return new CoreGeoprocessingDataFile(inputUrl);
  }

  /**
   * Creates an instance of GeoprocessingDataFile from the Core internal.
   *
   * @param coreGeoprocessingDataFile instance of a CoreGeoprocessingDataFile
   * @return the instance of a GeoprocessingDataFile
   */
  public static GeoprocessingDataFile createFromInternal(CoreGeoprocessingDataFile coreGeoprocessingDataFile) {
    return coreGeoprocessingDataFile != null ? new GeoprocessingDataFile(coreGeoprocessingDataFile) : null;
  }

  @Override
  public Credential getCredential() {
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

  @Override
  public String getUri() {
    // Always null for this type.
    return null;
  }
}
