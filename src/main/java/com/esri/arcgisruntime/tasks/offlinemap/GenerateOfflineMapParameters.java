package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.vectortilecache.EsriVectorTilesDownloadOption;

/**
 * A container that defines the input parameters to a generate offline map job.
 */
public final class GenerateOfflineMapParameters {


  /**
   * Every property reads and writes through this delegate, so the wrapper and the delegate are the
   * single source of truth except for the cached area of interest and item info.
   */
  private final CoreGenerateOfflineMapParameters mCoreGenerateOfflineMapParameters;


  /**
   * Parameters created using this constructor will need further initialization of various properties before they
   * are valid to be used.
   */
  public GenerateOfflineMapParameters() {
    // The delegate starts with no area of interest, so the area and scales must be set before the
    // parameters are used.
    this(new CoreGenerateOfflineMapParameters());
  }

  /**
   * Creates parameters for a generate offline map job.
   *
   * @param areaOfInterest the geometry representing the area of interest
   * @param minScale       the display scale of the largest dataset to generate
   * @param maxScale       the display scale of the smallest dataset to generate
   */
  public GenerateOfflineMapParameters(Geometry areaOfInterest, double minScale, double maxScale) {
    this(createCoreGenerateOfflineMapParameters(areaOfInterest, minScale, maxScale));
  }

  /**
   * A static helper lets the null check run before the delegating this(...) call, which Java
   * requires to be the first statement of a constructor.
   */
  private static CoreGenerateOfflineMapParameters createCoreGenerateOfflineMapParameters(
          Geometry areaOfInterest, double minScale, double maxScale) {
    Check.throwIfNull(areaOfInterest, "areaOfInterest");
    // The scales are passed through unchecked; neither a zero value nor a min smaller than max is
    // rejected here.
    return new CoreGenerateOfflineMapParameters(areaOfInterest.getInternal(), minScale, maxScale);
  }

  /**
   * Private so that outside code reaches an existing delegate only through createFromInternal,
   * which maps a null delegate to null.
   */
  private GenerateOfflineMapParameters(CoreGenerateOfflineMapParameters coreGenerateOfflineMapParameters) {
    mCoreGenerateOfflineMapParameters = coreGenerateOfflineMapParameters;
  }


  /**
   * Cache of the public geometry; it is filled lazily from the delegate or replaced by the setter
   * so that both sides stay in step.
   */
  private Geometry mAreaOfInterest;


  /**
   * The geometry of the area of interest.
   *
   * @return the geometry of the area of interest
   */
  public final Geometry getAreaOfInterest() {

    // Converted only once; later reads return the same instance even if the delegate's area is
    // changed through getInternal().
    if (mAreaOfInterest == null) {
      mAreaOfInterest = CoreTypeConverterUtil.convertToPublic(mCoreGenerateOfflineMapParameters.getAreaOfInterest());
    }

    return mAreaOfInterest;
  }


  /**
   * The geometry of the area of interest.
   *
   * @param areaOfInterest the geometry of the area of interest
   */
  public final void setAreaOfInterest(Geometry areaOfInterest) {
    // Null is rejected so the cached geometry can never disagree with a delegate that would
    // otherwise hold nothing.
    Check.throwIfNull(areaOfInterest, "areaOfInterest");
    // The cache is updated before the delegate, so the getter returns this exact object and not a
    // fresh conversion.
    mAreaOfInterest = areaOfInterest;
    mCoreGenerateOfflineMapParameters.setAreaOfInterest(areaOfInterest.getInternal());
  }


  /**
   * The attachment sync direction used for the offline map.
   *
   * @return the attachment sync direction
   */
  public final GenerateGeodatabaseParameters.AttachmentSyncDirection getAttachmentSyncDirection() {
    return CoreTypeConverterUtil.convertToPublic(mCoreGenerateOfflineMapParameters.getAttachmentSyncDirection());
  }


  /**
   * The attachment sync direction used for the offline map.
   *
   * @param attachmentSyncDirection the attachment sync direction
   */
  public final void setAttachmentSyncDirection(
          GenerateGeodatabaseParameters.AttachmentSyncDirection attachmentSyncDirection) {
    Check.throwIfNull(attachmentSyncDirection, "attachmentSyncDirection");
    // Enums are mapped to their internal counterparts; a null value is rejected above because it
    // has no mapping.
    mCoreGenerateOfflineMapParameters.setAttachmentSyncDirection(
            CoreTypeConverterUtil.convertToInternal(attachmentSyncDirection));
  }


  /**
   * Whether to continue processing other data if an error occurs.
   *
   * @return true to continue processing other data if an error occurs
   */
  public final boolean isContinueOnErrors() {
    return mCoreGenerateOfflineMapParameters.getContinueOnErrors();
  }


  /**
   * Set to true to continue processing other data if an error occurs.
   *
   * @param continueOnErrors true to continue processing other data if an error occurs
   */
  public final void setContinueOnErrors(boolean continueOnErrors) {
    mCoreGenerateOfflineMapParameters.setContinueOnErrors(continueOnErrors);
  }


  /**
   * True to apply the definition expressions from the source feature layers to the
   * corresponding local geodatabase feature tables.
   *
   * @return true to apply definition expressions
   */
  public final boolean isDefinitionExpressionFilterEnabled() {
    return mCoreGenerateOfflineMapParameters.getIsDefinitionExpressionFilterEnabled();
  }


  /**
   * True to apply the definition expressions from the source feature layers to the
   * corresponding local geodatabase feature tables.
   *
   * @param definitionExpressionFilterEnabled true to apply definition expressions
   */
  public final void setDefinitionExpressionFilterEnabled(boolean definitionExpressionFilterEnabled) {
    mCoreGenerateOfflineMapParameters.setIsDefinitionExpressionFilterEnabled(definitionExpressionFilterEnabled);
  }


  /**
   * The destination table row filter option.
   *
   * @return the destination table row filter
   */
  public final GenerateOfflineMapParameters.DestinationTableRowFilter getDestinationTableRowFilter() {
    return CoreTypeConverterUtil.convertToPublic(mCoreGenerateOfflineMapParameters.getDestinationTableRowFilter());
  }


  /**
   * Sets the destination table row filter option.
   *
   * @param destinationTableRowFilter the destination table row filter
   */
  public final void setDestinationTableRowFilter(
          GenerateOfflineMapParameters.DestinationTableRowFilter destinationTableRowFilter) {
    Check.throwIfNull(destinationTableRowFilter, "destinationTableRowFilter");
    mCoreGenerateOfflineMapParameters.setDestinationTableRowFilter(
            CoreTypeConverterUtil.convertToInternal(destinationTableRowFilter));
  }


  /**
   * The option used for downloading vector tiles.
   *
   * @return the option used for downloading vector tiles
   */
  public final EsriVectorTilesDownloadOption getEsriVectorTilesDownloadOption() {
    return CoreTypeConverterUtil.convertToPublic(mCoreGenerateOfflineMapParameters.getEsriVectorTilesDownloadOption());
  }


  /**
   * The option used for downloading vector tiles.
   *
   * @param esriVectorTilesDownloadOption the option used for downloading vector tiles
   */
  public final void setEsriVectorTilesDownloadOption(
          EsriVectorTilesDownloadOption esriVectorTilesDownloadOption) {
    Check.throwIfNull(esriVectorTilesDownloadOption, "esriVectorTilesDownloadOption");
    mCoreGenerateOfflineMapParameters.setEsriVectorTilesDownloadOption(
            CoreTypeConverterUtil.convertToInternal(esriVectorTilesDownloadOption));
  }


  /**
   * Indicates whether the basemap layer will be packaged with the mobile map for offline use.
   *
   * @return true if the basemap is to be packaged for offline use
   */
  public final boolean isIncludeBasemap() {
    return mCoreGenerateOfflineMapParameters.getIncludeBasemap();
  }


  /**
   * Indicates whether to include the basemap layer with the mobile map for offline use.
   *
   * @param includeBasemap true if the basemap is to be included for offline use
   */
  public final void setIncludeBasemap(boolean includeBasemap) {
    mCoreGenerateOfflineMapParameters.setIncludeBasemap(includeBasemap);
  }


  /**
   * Cache of the public item info, handled the same way as the area of interest.
   */
  private OfflineMapItemInfo mOfflineMapItemInfo;


  /**
   * Item meta information (metadata) of the offline map.
   *
   * @return the item meta information (metadata) of the offline map
   */
  public final OfflineMapItemInfo getItemInfo() {

    // If the delegate holds no item info, createFromInternal returns null, so the cache stays null
    // and the delegate is asked again on every call.
    if (mOfflineMapItemInfo == null) {
      mOfflineMapItemInfo = OfflineMapItemInfo.createFromInternal(mCoreGenerateOfflineMapParameters.getItemInfo());
    }
    return mOfflineMapItemInfo;
  }


  /**
   * Item meta info (metadata) of the offline map.
   *
   * @param offlineMapItemInfo the item meta info (metadata) of the offline map
   */
  public final void setItemInfo(OfflineMapItemInfo offlineMapItemInfo) {
    Check.throwIfNull(offlineMapItemInfo, "itemInfo");
    // Keeping the caller's object means later changes to it, such as tags, go to the same delegate
    // that the parameters hold.
    mOfflineMapItemInfo = offlineMapItemInfo;
    mCoreGenerateOfflineMapParameters.setItemInfo(offlineMapItemInfo.getInternal());
  }


  /**
   * The display scale of the smallest dataset to generate.
   *
   * @return the display scale of the smallest dataset to generate
   */
  public final double getMaxScale() {
    return mCoreGenerateOfflineMapParameters.getMaxScale();
  }


  /**
   * The display scale of the smallest dataset to generate.
   *
   * @param maxScale the display scale of the smallest dataset to generate
   */
  public final void setMaxScale(double maxScale) {
    mCoreGenerateOfflineMapParameters.setMaxScale(maxScale);
  }


  /**
   * The display scale of the largest dataset to generate.
   *
   * @return the display scale of the largest dataset to generate
   */
  public final double getMinScale() {
    return mCoreGenerateOfflineMapParameters.getMinScale();
  }


  /**
   * The display scale of the largest dataset to generate.
   *
   * @param minScale the display scale of the largest dataset to generate
   */
  public final void setMinScale(double minScale) {
    mCoreGenerateOfflineMapParameters.setMinScale(minScale);
  }


  /**
   * Get return layer attachment option property. Indicates whether the layers in the offline map will have attachments.
   *
   * @return the return layer attachment option
   */
  public final GenerateOfflineMapParameters.ReturnLayerAttachmentOption getReturnLayerAttachmentOption() {
    return CoreTypeConverterUtil.convertToPublic(
            mCoreGenerateOfflineMapParameters.getReturnLayerAttachmentOption());
  }


  /**
   * Set return layer attachment option property. Indicates whether the layers in the offline map should have
   * attachments.
   *
   * @param attachmentOption the layer attachment option
   */
  public final void setReturnLayerAttachmentOption(
          GenerateOfflineMapParameters.ReturnLayerAttachmentOption attachmentOption) {
    Check.throwIfNull(attachmentOption, "attachmentOption");
    mCoreGenerateOfflineMapParameters.setReturnLayerAttachmentOption(
            CoreTypeConverterUtil.convertToInternal(attachmentOption));
  }


  /**
   * Indicates whether to return the schema only for layers that are not editable.
   *
   * @return true if returning schema only for non-editable layers
   */
  public final boolean isReturnSchemaOnlyForEditableLayers() {
    return mCoreGenerateOfflineMapParameters.getReturnSchemaOnlyForEditableLayers();
  }


  /**
   * Sets whether to return the schema only for layers that are not editable.
   *
   * @param returnSchemaOnly true when returning schema only for non-editable layers
   */
  public final void setReturnSchemaOnlyForEditableLayers(boolean returnSchemaOnly) {
    mCoreGenerateOfflineMapParameters.setReturnSchemaOnlyForEditableLayers(returnSchemaOnly);
  }


  /**
   * Sets the directory that will be scanned for reference basemap files when using the
   * {@link EsriVectorTilesDownloadOption#USE_REFERENCE_BASEMAP} option.
   * It should be used together with {@link #setReferenceBasemapFilename(String) setReferenceBasemapFilename()}.
   *
   * @param referenceBasemapDirectory the path to the local reference basemap data file(s).
   */
  public final void setReferenceBasemapDirectory(String referenceBasemapDirectory) {
    // No null check here, unlike the filename setter, so a null directory is passed straight to
    // the delegate.
    mCoreGenerateOfflineMapParameters.setReferenceBasemapDirectory(referenceBasemapDirectory);
  }


  /**
   * Gets the directory that will be scanned for reference basemap data file(s)
   * when using the {@link EsriVectorTilesDownloadOption#USE_REFERENCE_BASEMAP} option.
   *
   * @return the reference basemap directory
   */
  public final String getReferenceBasemapDirectory() {
    return mCoreGenerateOfflineMapParameters.getReferenceBasemapDirectory();
  }


  /**
   * Sets the name of the reference basemap data file in the
   * {@link #setReferenceBasemapDirectory(String) reference basemap directory}.
   *
   * @param referenceBasemapFilename the reference basemap filename
   */
  public final void setReferenceBasemapFilename(String referenceBasemapFilename) {
    // The filename must not be null, but an empty string is not rejected here.
    Check.throwIfNull(referenceBasemapFilename, "referenceBasemapFilename");
    mCoreGenerateOfflineMapParameters.setReferenceBasemapFilename(referenceBasemapFilename);
  }


  /**
   * Gets the name of the reference basemap data file.
   *
   * @return the reference basemap filename
   */
  public final String getReferenceBasemapFilename() {
    return mCoreGenerateOfflineMapParameters.getReferenceBasemapFilename();
  }


  /**
   * Indicates the approach used for updates with the offline mobile map.
   *
   * @return the update mode
   */
  public final GenerateOfflineMapUpdateMode getUpdateMode() {
    return CoreTypeConverterUtil.convertToPublic(mCoreGenerateOfflineMapParameters.getUpdateMode());
  }


  /**
   * Update mode governs the approach used for updates with the offline mobile map.
   *
   * @param updateMode one of the supported update modes
   */
  public final void setUpdateMode(GenerateOfflineMapUpdateMode updateMode) {
    Check.throwIfNull(updateMode, "updateMode");
    mCoreGenerateOfflineMapParameters.setUpdateMode(CoreTypeConverterUtil.convertToInternal(updateMode));
  }


  /**
   * Sets how to handle online only services.
   *
   * @param onlineOnlyServicesOption defines how to handle online only services
   */
  public final void setOnlineOnlyServicesOption(
          GenerateOfflineMapParameters.OnlineOnlyServicesOption onlineOnlyServicesOption) {
    Check.throwIfNull(onlineOnlyServicesOption, "onlineOnlyServicesOption");
    mCoreGenerateOfflineMapParameters.setOnlineOnlyServicesOption(
            CoreTypeConverterUtil.convertToInternal(onlineOnlyServicesOption));

  }


  /**
   * Provides the behavior when online only services are encountered in the online map.
   *
   * @return the specified behavior when online only services are encountered
   */
  public final GenerateOfflineMapParameters.OnlineOnlyServicesOption getOnlineOnlyServicesOption() {
    return CoreTypeConverterUtil.convertToPublic(mCoreGenerateOfflineMapParameters.getOnlineOnlyServicesOption());
  }


  /**
   * Gets the internal delegate associated with this object. For internal use only.
   *
   * @return Internal
   */
  public final CoreGenerateOfflineMapParameters getInternal() {

    // Changes made directly to this delegate skip the cached area of interest and item info, so
    // those getters may return stale values.
    return mCoreGenerateOfflineMapParameters;
  }


  /**
   * Creates a new instance using Internal.
   *
   * @param internal the internal delegate
   * @return a new instance using Internal or null if Internal is null
   */
  public static GenerateOfflineMapParameters createFromInternal(
          CoreGenerateOfflineMapParameters internal) {

    // A null delegate gives null instead of a wrapper that would fail on its first call.
    return internal != null ? new GenerateOfflineMapParameters(internal) : null;
  }


  /**
   * Defines how to handle online only services.
   */
  public enum OnlineOnlyServicesOption {
    /**
     * Exclude online only services from the offline map services.
     */
    EXCLUDE,

    /**
     * Include online only services with the offline map services.
     */
    INCLUDE,

    /**
     * Use online only services as authored in the map.
     */
    USE_AUTHORED_SETTINGS
  }


  /**
   * Set the layer attachment option.
   */
  public enum ReturnLayerAttachmentOption {

    /**
     * Requests all layer attachments to be returned.
     */
    ALL_LAYERS,

    /**
     * Requests attachments from only those layers that should be used in a
     * read-only context on the device.
     */
    READ_ONLY_LAYERS,

    /**
     * Requests attachments only to be returned from layers or tables which can be
     * edited in the offline map.
     */
    EDITABLE_LAYERS,

    /**
     * No attachments.
     */
    NONE
  }


  /**
   * Defines the rows that are included in the local geodatabase from the source
   * tables and layers in the map.
   */
  public enum DestinationTableRowFilter {

    /**
     * Includes all rows from the source table.
     */
    ALL,

    /**
     * Includes only related rows from the source table.
     */
    RELATED_ONLY
  }
}
