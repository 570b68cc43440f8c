package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.data.SyncModel;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreGenerateGeodatabaseParameters;
import com.esri.arcgisruntime.internal.jni.CoreSpatialReference;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * Provides a set of parameters for generating a geodatabase from a feature service with full control over the
 * content of the local geodatabase.
 * <p>
 * When a user calls
 * {@link GeodatabaseSyncTask#generateGeodatabaseAsync(GenerateGeodatabaseParameters, String)}, they pass in a
 * GenerateGeodatabaseParameters object, which should contain either a
 * {@link com.esri.arcgisruntime.tasks.geodatabase.GenerateLayerOption} item for each layer in the geodatabase, or an
 * extent that defines the data to be included in the geodatabase.
 */
public final class GenerateGeodatabaseParameters {

  private final CoreGenerateGeodatabaseParameters mCoreGenerateGeodatabaseParameters;
  /**
   * The layer options, extent and spatial reference are built lazily from the core object and then
   * cached, so the getters return the same instances on later calls.
   */
  private ListImpl<GenerateLayerOption> mLayerOptions;
  private Geometry mExtent;
  private SpatialReference mOutSpatialReference;

  /**
   * Defines whether a client only uploads attachments, only downloads attachments, or uploads and downloads
   * attachments.
   */
  public enum AttachmentSyncDirection {

    /**
     * Attachment data are uploaded and downloaded.
     */
    BIDIRECTIONAL,

    /**
     * Only upload attachments are synced, which entails uploading new attachments to the server and downloading
     * attachment deletes.
     */
    UPLOAD,

    /**
     * The client does not sync attachments.
     */
    NONE
  }

  /**
   * Creates an empty GenerateGeodatabaseParameters object.
   */
  public GenerateGeodatabaseParameters() {
    mCoreGenerateGeodatabaseParameters = new CoreGenerateGeodatabaseParameters();
  }

  /**
   * Initialize with internal GenerateGeodatabaseParameters.
   *
   * @param coreGenerateGeodatabaseParameters internal GenerateGeodatabaseParameters
   */
  private GenerateGeodatabaseParameters(CoreGenerateGeodatabaseParameters coreGenerateGeodatabaseParameters) {
    // Wraps an existing core object instead of making a new one, so changes made here are seen by
    // whoever holds that core object.
    mCoreGenerateGeodatabaseParameters = coreGenerateGeodatabaseParameters;
  }

  /**
   * A collection of individual options for generating a geodatabase by layer.
   *
   * @return collection of layer options
   */
  public final List<GenerateLayerOption> getLayerOptions() {
    // Built on first call, and the same list is returned afterwards. Whether edits to it reach the
    // core parameters depends on ListImpl, so callers should add options through this list rather
    // than keep their own copy.
    if (mLayerOptions == null) {
      mLayerOptions = new ListImpl<>(mCoreGenerateGeodatabaseParameters.getLayerOptions());
    }
    return mLayerOptions;
  }

  /**
   * Gets the sync direction of the attachments.
   * {@link AttachmentSyncDirection#BIDIRECTIONAL}: Attachment data are
   * uploaded and downloaded.
   * {@link AttachmentSyncDirection#UPLOAD}: Only upload attachments are
   * synced which entails uploading new attachments to the server and downloading attachment deletes.
   * {@link AttachmentSyncDirection#NONE}: The client does not sync
   * attachments.
   *
   * @return the attachment sync direction
   */
  public final AttachmentSyncDirection getAttachmentSyncDirection() {
    return CoreTypeConverterUtil
        .convertToPublic(mCoreGenerateGeodatabaseParameters.getAttachmentSyncDirection());
  }

  /**
   * Sets the attachment sync direction option.
   *
   * @param attachmentSyncDirection attachment sync direction
   * @throws NullPointerException if the attachment sync direction is null
   */
  public final void setAttachmentSyncDirection(AttachmentSyncDirection attachmentSyncDirection) {
    // Rejects null before conversion, so the core parameters never receive an unconverted or
    // missing direction.
    Check.throwIfNull(attachmentSyncDirection, "attachmentSyncDirection");
    mCoreGenerateGeodatabaseParameters.setAttachmentSyncDirection(CoreTypeConverterUtil.convertToInternal(attachmentSyncDirection));
  }

  /**
   * An extent is used to define the features that will be included in the geodatabase when
   * {@link GenerateLayerOption}s do not define options individually. The extent can
   * be set to limit the amount of data to be downloaded.
   *
   * @return the extent
   */
  public final Geometry getExtent() {
    // If the core extent converts to null, nothing is cached and each call converts again until
    // setExtent stores a value.
    if (mExtent == null) {
      mExtent = CoreTypeConverterUtil
          .convertToPublic(mCoreGenerateGeodatabaseParameters.getExtent());
    }
    return mExtent;
  }

  /**
   * Sets the extent.
   *
   * @param extent extent
   * @throws NullPointerException if extent is null
   */
  public final void setExtent(Geometry extent) {
    Check.throwIfNull(extent, "extent");
    // The cache is updated together with the core object so that getExtent returns the exact
    // geometry passed in, not a new conversion of it.
    mExtent = extent;
    mCoreGenerateGeodatabaseParameters.setExtent(extent.getInternal());
  }

  /**
   * The spatial reference of the {@link #getExtent()}.
   *
   * @return the spatial reference of the extent
   */
  public final SpatialReference getOutSpatialReference() {
    // A null from the core object is not cached, so a later call reads the core value again.
    if (mOutSpatialReference == null) {
      mOutSpatialReference = SpatialReference.createFromInternal(mCoreGenerateGeodatabaseParameters
          .getOutSpatialReference());
    }
    return mOutSpatialReference;
  }

  /**
   * Sets the spatialReference on the GenerateGeodatabaseParameters object. May be null.
   *
   * @param outSpatialReference the new spatial reference to use
   */
  public final void setOutSpatialReference(
      SpatialReference outSpatialReference) {
    // Unlike the extent, null is accepted here and is passed to the core object as null, which
    // clears any spatial reference set before.
    mOutSpatialReference = outSpatialReference;
    // Only the core spatial reference is handed down, while the public instance is kept for
    // getOutSpatialReference.
    CoreSpatialReference internalSR = (outSpatialReference == null) ? null : outSpatialReference.getInternal();
    mCoreGenerateGeodatabaseParameters.setOutSpatialReference(internalSR);
  }

  /**
   * If true, include the attachments in the downloaded geodatabase.
   *
   * @return {@code true} to return attachments; {@code false} otherwise
   */
  public final boolean isReturnAttachments() {
    return mCoreGenerateGeodatabaseParameters.getReturnAttachments();
  }

  /**
   * Sets whether attachments will be included in the generated geodatabase.
   *
   * @param returnAttachments {@code true} to set return attachments in the GenerateGeodatabaseParameters; {@code false}
   * otherwise.
   */
  public final void setReturnAttachments(boolean returnAttachments) {
    mCoreGenerateGeodatabaseParameters.setReturnAttachments(returnAttachments);
  }

  /**
   * Indicates whether a client will synchronize annotation features.
   *
   * @return {@code true} to return annotation features; {@code false} otherwise.
   */
  public final boolean getSyncAnnotations() {
    return mCoreGenerateGeodatabaseParameters.getSyncAnnotations();
  }

  /**
   * Sets whether a client will synchronize annotation features.
   *
   * @param syncAnnotations a boolean representing whether to sync
   */
  public final void setSyncAnnotations(boolean syncAnnotations) {
    mCoreGenerateGeodatabaseParameters.setSyncAnnotations(syncAnnotations);
  }

  /**
   * Indicates whether a client will synchronize contingent values.
   *
   * @return {@code true} to set the sync of contingent values; {@code false} otherwise.
   */
  public final boolean getSyncContingentValues() {
    return mCoreGenerateGeodatabaseParameters.getSyncContingentValues();
  }

  /**
   * Sets whether to sync the contingent values.
   *
   * @param syncContingentValues a boolean representing whether to sync
   */
  public final void setSyncContingentValues(boolean syncContingentValues) {
    mCoreGenerateGeodatabaseParameters.setSyncContingentValues(syncContingentValues);
  }

  /**
   * Indicates whether a client will synchronize dimension features.
   *
   * @return true if synchronizing dimension features
   */
  public final boolean getSyncDimensions() {
    return mCoreGenerateGeodatabaseParameters.getSyncDimensions();
  }

  /**
   * Whether a client will synchronize dimension features.
   *
   * @param syncDimensions a boolean representing whether to sync
   */
  public final void setSyncDimensions(boolean syncDimensions) {
    mCoreGenerateGeodatabaseParameters.setSyncDimensions(syncDimensions);
  }

  /**
   * The sync model used when generating the geodatabase.
   *
   * @return the sync model specified in the GenerateGeodatabaseParameters
   */
  public final SyncModel getSyncModel() {
    return CoreTypeConverterUtil.convertToPublic(
        mCoreGenerateGeodatabaseParameters.getSyncModel());
  }

  /**
   * Sets the sync model on the GenerateGeodatabaseParameters to be used when the GeodatabaseSyncTask creates the
   * replica.
   *
   * @param syncModel : a sync model specifying the allowed level of edits.
   * @throws NullPointerException if sync model is null
   */
  public final void setSyncModel(SyncModel syncModel) {
    // Sync model, utility network mode and attachment direction all reject null, because each must
    // convert to a core enum value.
    Check.throwIfNull(syncModel, "syncModel");
    mCoreGenerateGeodatabaseParameters.setSyncModel(CoreTypeConverterUtil.convertToInternal(syncModel));
  }

  /**
   * An enum that specifies the sync mode for syncing Utility Network data.
   *
   * @return the utility network sync mode
   */
  public final UtilityNetworkSyncMode getUtilityNetworkSyncMode() {
    return CoreTypeConverterUtil
        .convertToPublic(mCoreGenerateGeodatabaseParameters.getUtilityNetworkSyncMode());
  }

  /**
   * Sets the UtilityNetworkSyncMode.
   *
   * @param utilityNetworkSyncMode specifies how to sync the utility network data.
   * @throws NullPointerException if sync mode is null
   */
  public final void setUtilityNetworkSyncMode(UtilityNetworkSyncMode utilityNetworkSyncMode) {
    Check.throwIfNull(utilityNetworkSyncMode, "utilityNetworkSyncMode");
    mCoreGenerateGeodatabaseParameters.setUtilityNetworkSyncMode(CoreTypeConverterUtil.convertToInternal(utilityNetworkSyncMode));
  }

  /**
   * Returns internal representation of the object.
   *
   * @return internal representation
   */
  public final CoreGenerateGeodatabaseParameters getInternal() {
    return mCoreGenerateGeodatabaseParameters;
  }

  /**
   * Creates a new instance from an internal generate geodatabase parameters.
   *
   * @param coreGenerateGeodatabaseParameters internal result
   * @return new instance
   */
  public static GenerateGeodatabaseParameters createFromInternal(
      CoreGenerateGeodatabaseParameters coreGenerateGeodatabaseParameters) {
    // A null core object yields null rather than a wrapper with no backing parameters.
    return (coreGenerateGeodatabaseParameters != null) ? new GenerateGeodatabaseParameters(
        coreGenerateGeodatabaseParameters) : null;
  }
}
