package com.esri.arcgisruntime.internal.jni;

/**
 * Java view of an element value held on the native side. Every method here forwards to a native
 * call keyed by this object's getHandle(), and none stores the value in a Java field. A value set
 * through one of these setters is only seen again by reading it back through native code.
 */
public class CoreElement {

  public CoreUtilityTier getValueAsUtilityTier() {
    // Each getValueAs method asks native code for the element's value as one particular type, then
    // wraps the returned handle with that type's factory. Which of these getters suits a given
    // element is decided natively, not checked here.
    return CoreUtilityTier.createCoreUtilityTierFromHandle(nativeGetValueAsUtilityTier(getHandle()));
  }

  public CoreUtilityTierGroup getValueAsUtilityTierGroup() {
    return CoreUtilityTierGroup.createCoreUtilityTierGroupFromHandle(nativeGetValueAsUtilityTierGroup(getHandle()));
  }

  public CoreUtilityTraceFunction getValueAsUtilityTraceFunction() {
    return CoreUtilityTraceFunction.createCoreUtilityTraceFunctionFromHandle(
        nativeGetValueAsUtilityTraceFunction(getHandle()));
  }

  public CoreUtilityTraceFunctionBarrier getValueAsUtilityTraceFunctionBarrier() {
    return CoreUtilityTraceFunctionBarrier.createCoreUtilityTraceFunctionBarrierFromHandle(
        nativeGetValueAsUtilityTraceFunctionBarrier(getHandle()));
  }

  public CoreUtilityTraceFunctionOutput getValueAsUtilityTraceFunctionOutput() {
    return CoreUtilityTraceFunctionOutput.createCoreUtilityTraceFunctionOutputFromHandle(
        nativeGetValueAsUtilityTraceFunctionOutput(getHandle()));
  }

  public CoreUtilityTraceResult getValueAsUtilityTraceResult() {
    // This getter uses the generic createFromHandle factory, while its neighbours use type-named
    // ones. Keep that in mind when renaming or searching for factory methods.
    return CoreUtilityTraceResult.createFromHandle(nativeGetValueAsUtilityTraceResult(getHandle()));
  }

  public CoreUtilityTraceResultType getValueAsUtilityTraceResultType() {
    // The result type comes back from native as a plain value and is mapped with fromValue, not
    // wrapped from a handle. Changing the enum's numbering changes which constant a stored element
    // reads back as.
    return CoreUtilityTraceResultType.fromValue(nativeGetValueAsUtilityTraceResultType(getHandle()));
  }

  public CoreVector getValueAsVector() {
    return CoreVector.createCoreVectorFromHandle(nativeGetValueAsVector(getHandle()));
  }

  public CoreVectorMarkerSymbolElement getValueAsVectorMarkerSymbolElement() {
    return CoreVectorMarkerSymbolElement.createCoreVectorMarkerSymbolElementFromHandle(
        nativeGetValueAsVectorMarkerSymbolElement(getHandle()));
  }

  public CoreVectorTileCache getValueAsVectorTileCache() {
    return CoreVectorTileCache.createCoreVectorTileCacheFromHandle(nativeGetValueAsVectorTileCache(getHandle()));
  }

  public CoreWFSFeatureTable getValueAsWFSFeatureTable() {
    return CoreWFSFeatureTable.createCoreWFSFeatureTableFromHandle(nativeGetValueAsWFSFeatureTable(getHandle()));
  }

  public CoreWFSLayerInfo getValueAsWFSLayerInfo() {
    return CoreWFSLayerInfo.createCoreWFSLayerInfoFromHandle(nativeGetValueAsWFSLayerInfo(getHandle()));
  }

  public CoreWMSFeature getValueAsWMSFeature() {
    return CoreWMSFeature.createCoreWMSFeatureFromHandle(nativeGetValueAsWMSFeature(getHandle()));
  }

  public CoreWMSLayerInfo getValueAsWMSLayerInfo() {
    return CoreWMSLayerInfo.createCoreWMSLayerInfoFromHandle(nativeGetValueAsWMSLayerInfo(getHandle()));
  }

  public CoreWMSSublayer getValueAsWMSSublayer() {
    return CoreWMSSublayer.createCoreWMSSublayerFromHandle(nativeGetValueAsWMSSublayer(getHandle()));
  }

  public CoreWMTSLayerInfo getValueAsWMTSLayerInfo() {
    return CoreWMTSLayerInfo.createCoreWMTSLayerInfoFromHandle(nativeGetValueAsWMTSLayerInfo(getHandle()));
  }

  public CoreWMTSTileMatrix getValueAsWMTSTileMatrix() {
    return CoreWMTSTileMatrix.createCoreWMTSTileMatrixFromHandle(nativeGetValueAsWMTSTileMatrix(getHandle()));
  }

  public CoreWMTSTileMatrixSet getValueAsWMTSTileMatrixSet() {
    return CoreWMTSTileMatrixSet.createCoreWMTSTileMatrixSetFromHandle(nativeGetValueAsWMTSTileMatrixSet(getHandle()));
  }

  public CoreWifiReading getValueAsWifiReading() {
    return CoreWifiReading.createCoreWifiReadingFromHandle(nativeGetValueAsWifiReading(getHandle()));
  }

  public CoreWorldview getValueAsWorldview() {
    return CoreWorldview.createCoreWorldviewFromHandle(nativeGetValueAsWorldview(getHandle()));
  }

  public boolean isEmpty() {
    // Emptiness is decided by the native side on each call. It is not tracked by which setter was
    // last called in Java.
    return nativeIsEmpty(getHandle());
  }

  public void setValueFromAggregateField(CoreAggregateField aggregateField) {
    // A null argument is sent as handle 0, not as a Java null. Every object setter below follows
    // this rule, so callers may pass null to any of them except the basemap style language
    // strategy setter.
    nativeSetValueFromAggregateField(getHandle(), aggregateField != null ? aggregateField.getHandle() : 0);
  }

  public void setValueFromAggregateGeoElement(CoreAggregateGeoElement aggregateGeoElement) {
    nativeSetValueFromAggregateGeoElement(getHandle(), aggregateGeoElement != null ? aggregateGeoElement.getHandle() :
        0);
  }

  public void setValueFromAggregationFeatureReduction(CoreAggregationFeatureReduction aggregationFeatureReduction) {
    nativeSetValueFromAggregationFeatureReduction(getHandle(), aggregationFeatureReduction != null ?
        aggregationFeatureReduction.getHandle() : 0);
  }

  public void setValueFromAnalysis(CoreAnalysis analysis) {
    nativeSetValueFromAnalysis(getHandle(), analysis != null ? analysis.getHandle() : 0);
  }

  public void setValueFromAnalysisOverlay(CoreAnalysisOverlay analysisOverlay) {
    nativeSetValueFromAnalysisOverlay(getHandle(), analysisOverlay != null ? analysisOverlay.getHandle() : 0);
  }

  public void setValueFromAnnotationSublayer(CoreAnnotationSublayer annotationSublayer) {
    nativeSetValueFromAnnotationSublayer(getHandle(), annotationSublayer != null ? annotationSublayer.getHandle() :
        0);
  }

  public void setValueFromArcGISFeatureTable(CoreArcGISFeatureTable arcGISFeatureTable) {
    nativeSetValueFromArcGISFeatureTable(getHandle(), arcGISFeatureTable != null ? arcGISFeatureTable.getHandle() : 0);
  }

  public void setValueFromArcGISSublayer(CoreArcGISSublayer arcGISSublayer) {
    nativeSetValueFromArcGISSublayer(getHandle(), arcGISSublayer != null ? arcGISSublayer.getHandle() : 0);
  }

  public void setValueFromArcadeEvaluationResult(CoreArcadeEvaluationResult arcadeEvaluationResult) {
    nativeSetValueFromArcadeEvaluationResult(getHandle(), arcadeEvaluationResult != null ? arcadeEvaluationResult
        .getHandle() : 0);
  }

  public void setValueFromArray(CoreArray array) {
    nativeSetValueFromArray(getHandle(), array != null ? array.getHandle() : 0);
  }

  public void setValueFromAttachment(CoreAttachment attachment) {
    nativeSetValueFromAttachment(getHandle(), attachment != null ? attachment.getHandle() : 0);
  }

  public void setValueFromAttributeParameterValue(CoreAttributeParameterValue attributeParameterValue) {
    nativeSetValueFromAttributeParameterValue(getHandle(), attributeParameterValue != null ? attributeParameterValue
        .getHandle() : 0);
  }

  public void setValueFromBasemapStyleInfo(CoreBasemapStyleInfo basemapStyleInfo) {
    nativeSetValueFromBasemapStyleInfo(getHandle(), basemapStyleInfo != null ? basemapStyleInfo.getHandle() : 0);
  }

  public void setValueFromBasemapStyleLanguageInfo(CoreBasemapStyleLanguageInfo basemapStyleLanguageInfo) {
    nativeSetValueFromBasemapStyleLanguageInfo(getHandle(), basemapStyleLanguageInfo != null ?
        basemapStyleLanguageInfo.getHandle() : 0);
  }

  public void setValueFromBasemapStyleLanguageStrategy(CoreBasemapStyleLanguageStrategy basemapStyleLanguageStrategy) {
    // Unlike the object setters around it, this one has no null guard. The strategy is sent as its
    // getValue() number, so a null argument throws NullPointerException here, before any native
    // call is made.
    nativeSetValueFromBasemapStyleLanguageStrategy(getHandle(), basemapStyleLanguageStrategy.getValue());
  }

  public void setValueFromBookmark(CoreBookmark bookmark) {
    nativeSetValueFromBookmark(getHandle(), bookmark != null ? bookmark.getHandle() : 0);
  }

  public void setValueFromBool(boolean bool) {
    // The boolean is passed by value. There is no null case, since a primitive cannot be null.
    nativeSetValueFromBool(getHandle(), bool);
  }

  public void setValueFromBuffer(byte[] buffer) {
    // The byte array is passed straight through, with no null check or conversion in Java.
    // Whatever length and contents the caller supplies reach the native call unchanged.
    nativeSetValueFromBuffer(getHandle(), buffer);
  }

  public void setValueFromClassBreak(CoreClassBreak classBreak) {
    nativeSetValueFromClassBreak(getHandle(), classBreak != null ? classBreak.getHandle() : 0);
  }

  public void setValueFromClientReference(Object object) {
    // The Java object itself is handed to the native call, not a handle. Any Object is accepted,
    // and null is passed through as it is rather than mapped to 0 as the object setters do.
    nativeSetValueFromClientReference(getHandle(), object);
  }

  public void setValueFromClosestFacilityParameters(CoreClosestFacilityParameters closestFacilityParameters) {
    nativeSetValueFromClosestFacilityParameters(getHandle(), closestFacilityParameters != null ?
        closestFacilityParameters.getHandle() : 0);
  }

  public void setValueFromClosestFacilityResult(CoreClosestFacilityResult closestFacilityResult) {
    nativeSetValueFromClosestFacilityResult(getHandle(), closestFacilityResult != null ? closestFacilityResult
        .getHandle() : 0);
  }

  public void setValueFromClosestFacilityRoute(CoreClosestFacilityRoute closestFacilityRoute) {
    nativeSetValueFromClosestFacilityRoute(getHandle(), closestFacilityRoute != null ? closestFacilityRoute
        .getHandle() : 0);
  }

  public void setValueFromCodedValue(CoreCodedValue codedValue) {
    nativeSetValueFromCodedValue(getHandle(), codedValue != null ? codedValue.getHandle() : 0);
  }

  public void setValueFromCodedValueDescription(CoreCodedValueDescription codedValueDescription) {
    nativeSetValueFromCodedValueDescription(getHandle(), codedValueDescription != null ? codedValueDescription
        .getHandle() : 0);
  }

  public void setValueFromColor(CoreColor color) {
    nativeSetValueFromColor(getHandle(), color != null ? color.getHandle() : 0);
  }

  public void setValueFromContingency(CoreContingency contingency) {
    nativeSetValueFromContingency(getHandle(), contingency != null ? contingency.getHandle() : 0);
  }

  public void setValueFromContingencyConstraintViolation(
      CoreContingencyConstraintViolation contingencyConstraintViolation) {
    nativeSetValueFromContingencyConstraintViolation(getHandle(), contingencyConstraintViolation != null ?
        contingencyConstraintViolation.getHandle() : 0);
  }

  public void setValueFromContingentValue(CoreContingentValue contingentValue) {
    nativeSetValueFromContingentValue(getHandle(), contingentValue != null ? contingentValue.getHandle() : 0);
  }

  public void setValueFromCostAttribute(CoreCostAttribute costAttribute) {
    nativeSetValueFromCostAttribute(getHandle(), costAttribute != null ? costAttribute.getHandle() : 0);
  }

  public void setValueFromDateOnly(CoreDateOnly dateOnly) {
    nativeSetValueFromDateOnly(getHandle(), dateOnly != null ? dateOnly.getHandle() : 0);
  }

  public void setValueFromDateTime(CoreDateTime dateTime) {
    nativeSetValueFromDateTime(getHandle(), dateTime != null ? dateTime.getHandle() : 0);
  }

  public void setValueFromDatumTransformation(CoreDatumTransformation datumTransformation) {
    nativeSetValueFromDatumTransformation(getHandle(), datumTransformation != null ? datumTransformation.getHandle() :
        0);
  }

  public void setValueFromDictionary(CoreDictionary dictionary) {
    nativeSetValueFromDictionary(getHandle(), dictionary != null ? dictionary.getHandle() : 0);
  }

  public void setValueFromDictionarySymbolStyleConfiguration(CoreDictionarySymbolStyleConfiguration
      dictionarySymbolStyleConfiguration) {
    nativeSetValueFromDictionarySymbolStyleConfiguration(getHandle(), dictionarySymbolStyleConfiguration != null ?
        dictionarySymbolStyleConfiguration.getHandle() : 0);
  }

  public void setValueFromDirectionEvent(CoreDirectionEvent directionEvent) {
    nativeSetValueFromDirectionEvent(getHandle(), directionEvent != null ? directionEvent.getHandle() : 0);
  }

  public void setValueFromDirectionManeuver(CoreDirectionManeuver directionManeuver) {
    nativeSetValueFromDirectionManeuver(getHandle(), directionManeuver != null ? directionManeuver.getHandle() : 0);
  }

  public void setValueFromDirectionMessage(CoreDirectionMessage directionMessage) {
    nativeSetValueFromDirectionMessage(getHandle(), directionMessage != null ? directionMessage.getHandle() : 0);
  }

  public void setValueFromDisplayFilter(CoreDisplayFilter displayFilter) {
    nativeSetValueFromDisplayFilter(getHandle(), displayFilter != null ? displayFilter.getHandle() : 0);
  }

  public void setValueFromDistanceSymbolRange(CoreDistanceSymbolRange distanceSymbolRange) {
    nativeSetValueFromDistanceSymbolRange(getHandle(), distanceSymbolRange != null ? distanceSymbolRange.getHandle() :
        0);
  }

  public void setValueFromDomain(CoreDomain domain) {
    nativeSetValueFromDomain(getHandle(), domain != null ? domain.getHandle() : 0);
  }

  public void setValueFromDownloadPreplannedOfflineMapParameters(CoreDownloadPreplannedOfflineMapParameters
      downloadPreplannedOfflineMapParameters) {
    nativeSetValueFromDownloadPreplannedOfflineMapParameters(getHandle(), downloadPreplannedOfflineMapParameters !=
        null ? downloadPreplannedOfflineMapParameters.getHandle() : 0);
  }

  public void setValueFromDynamicEntity(CoreDynamicEntity dynamicEntity) {
    nativeSetValueFromDynamicEntity(getHandle(), dynamicEntity != null ? dynamicEntity.getHandle() : 0);
  }

  public void setValueFromDynamicEntityObservation(CoreDynamicEntityObservation dynamicEntityObservation) {
    nativeSetValueFromDynamicEntityObservation(getHandle(), dynamicEntityObservation != null ? dynamicEntityObservation
        .getHandle() : 0);
  }

  public void setValueFromENCDataset(CoreENCDataset encDataset) {
    nativeSetValueFromENCDataset(getHandle(), encDataset != null ? encDataset.getHandle() : 0);
  }

  public void setValueFromENCFeature(CoreENCFeature encFeature) {
    nativeSetValueFromENCFeature(getHandle(), encFeature != null ? encFeature.getHandle() : 0);
  }

  public void setValueFromEditResult(CoreEditResult editResult) {
    nativeSetValueFromEditResult(getHandle(), editResult != null ? editResult.getHandle() : 0);
  }

  public void setValueFromElevationSource(CoreElevationSource elevationSource) {
    nativeSetValueFromElevationSource(getHandle(), elevationSource != null ? elevationSource.getHandle() : 0);
  }

  /**
   * Same null-to-0 rule as the other object setters. The parameter name differs only to avoid
   * reusing the type's own name.
   */
  public void setValueFromError(CoreError coreError) {
    nativeSetValueFromError(getHandle(), coreError != null ? coreError.getHandle() : 0);
  }

  public void setValueFromEstimateTileCacheSizeResult(CoreEstimateTileCacheSizeResult estimateTileCacheSizeResult) {
    nativeSetValueFromEstimateTileCacheSizeResult(getHandle(), estimateTileCacheSizeResult != null ?
        estimateTileCacheSizeResult.getHandle() : 0);
  }

  public void setValueFromExportTileCacheParameters(CoreExportTileCacheParameters exportTileCacheParameters) {
    nativeSetValueFromExportTileCacheParameters(getHandle(), exportTileCacheParameters != null ?
        exportTileCacheParameters.getHandle() : 0);
  }

  public void setValueFromExportVectorTilesParameters(CoreExportVectorTilesParameters exportVectorTilesParameters) {
    nativeSetValueFromExportVectorTilesParameters(getHandle(), exportVectorTilesParameters != null ?
        exportVectorTilesParameters.getHandle() : 0);
  }

  public void setValueFromExtensionLicense(CoreExtensionLicense extensionLicense) {
    nativeSetValueFromExtensionLicense(getHandle(), extensionLicense != null ? extensionLicense.getHandle() : 0);
  }

  public void setValueFromFacility(CoreFacility facility) {
    nativeSetValueFromFacility(getHandle(), facility != null ? facility.getHandle() : 0);
  }

  public void setValueFromFeature(CoreFeature feature) {
    nativeSetValueFromFeature(getHandle(), feature != null ? feature.getHandle() : 0);
  }

  public void setValueFromFeatureCollectionTable(CoreFeatureCollectionTable featureCollectionTable) {
    nativeSetValueFromFeatureCollectionTable(getHandle(), featureCollectionTable != null ? featureCollectionTable
        .getHandle() : 0);
  }

  public void setValueFromFeatureEditResult(CoreFeatureEditResult featureEditResult) {
    nativeSetValueFromFeatureEditResult(getHandle(), featureEditResult != null ? featureEditResult.getHandle() : 0);
  }

  public void setValueFromFeatureQueryResult(CoreFeatureQueryResult featureQueryResult) {
    nativeSetValueFromFeatureQueryResult(getHandle(), featureQueryResult != null ? featureQueryResult.getHandle() : 0);
  }

  public void setValueFromFeatureSubtype(CoreFeatureSubtype featureSubtype) {
    nativeSetValueFromFeatureSubtype(getHandle(), featureSubtype != null ? featureSubtype.getHandle() : 0);
  }

  public void setValueFromFeatureTable(CoreFeatureTable featureTable) {
    nativeSetValueFromFeatureTable(getHandle(), featureTable != null ? featureTable.getHandle() : 0);
  }

  public void setValueFromFeatureTemplate(CoreFeatureTemplate featureTemplate) {
    nativeSetValueFromFeatureTemplate(getHandle(), featureTemplate != null ? featureTemplate.getHandle() : 0);
  }

  public void setValueFromFeatureType(CoreFeatureType featureType) {
    nativeSetValueFromFeatureType(getHandle(), featureType != null ? featureType.getHandle() : 0);
  }

  public void setValueFromField(CoreField field) {
    nativeSetValueFromField(getHandle(), field != null ? field.getHandle() : 0);
  }

  public void setValueFromFieldDescription(CoreFieldDescription fieldDescription) {
    nativeSetValueFromFieldDescription(getHandle(), fieldDescription != null ? fieldDescription.getHandle() : 0);
  }

  public void setValueFromFieldGroup(CoreFieldGroup fieldGroup) {
    nativeSetValueFromFieldGroup(getHandle(), fieldGroup != null ? fieldGroup.getHandle() : 0);
  }

  public void setValueFromFloat32(float float32) {
    // Takes a Java float. A double can only be passed here with an explicit cast, which rounds it
    // to float precision. For example, 0.1 becomes about 0.100000001, so use setValueFromFloat64
    // when the full double is needed.
    nativeSetValueFromFloat32(getHandle(), float32);
  }

  public void setValueFromFloat64(double float64) {
    // Takes a Java double, so float arguments widen to it exactly with no loss. Whether this or
    // the Float32 setter is used decides which native setter receives the value.
    nativeSetValueFromFloat64(getHandle(), float64);
  }

  public void setValueFromFloorFacility(CoreFloorFacility floorFacility) {
    nativeSetValueFromFloorFacility(getHandle(), floorFacility != null ? floorFacility.getHandle() : 0);
  }

  public void setValueFromFloorLevel(CoreFloorLevel floorLevel) {
    nativeSetValueFromFloorLevel(getHandle(), floorLevel != null ? floorLevel.getHandle() : 0);
  }

  public void setValueFromFloorSite(CoreFloorSite floorSite) {
    nativeSetValueFromFloorSite(getHandle(), floorSite != null ? floorSite.getHandle() : 0);
  }

  public void setValueFromGUID(CoreGUID guid) {
    nativeSetValueFromGUID(getHandle(), guid != null ? guid.getHandle() : 0);
  }

  public void setValueFromGenerateGeodatabaseParameters(CoreGenerateGeodatabaseParameters
      generateGeodatabaseParameters) {
    nativeSetValueFromGenerateGeodatabaseParameters(getHandle(), generateGeodatabaseParameters != null ?
        generateGeodatabaseParameters.getHandle() : 0);
  }

  public void setValueFromGenerateLayerOption(CoreGenerateLayerOption generateLayerOption) {
    nativeSetValueFromGenerateLayerOption(getHandle(), generateLayerOption != null ? generateLayerOption.getHandle() :
        0);
  }

  public void setValueFromGenerateOfflineMapParameterOverrides(CoreGenerateOfflineMapParameterOverrides
      generateOfflineMapParameterOverrides) {
    nativeSetValueFromGenerateOfflineMapParameterOverrides(getHandle(), generateOfflineMapParameterOverrides != null ?
        generateOfflineMapParameterOverrides.getHandle() : 0);
  }

  public void setValueFromGenerateOfflineMapParameters(CoreGenerateOfflineMapParameters generateOfflineMapParameters) {
    nativeSetValueFromGenerateOfflineMapParameters(getHandle(), generateOfflineMapParameters != null ?
        generateOfflineMapParameters.getHandle() : 0);
  }

  public void setValueFromGeoPackageFeatureTable(CoreGeoPackageFeatureTable geoPackageFeatureTable) {
    nativeSetValueFromGeoPackageFeatureTable(getHandle(), geoPackageFeatureTable != null ? geoPackageFeatureTable
        .getHandle() : 0);
  }

  public void setValueFromGeoPackageRaster(CoreGeoPackageRaster geoPackageRaster) {
    nativeSetValueFromGeoPackageRaster(getHandle(), geoPackageRaster != null ? geoPackageRaster.getHandle() : 0);
  }

  public void setValueFromGeocodeResult(CoreGeocodeResult geocodeResult) {
    nativeSetValueFromGeocodeResult(getHandle(), geocodeResult != null ? geocodeResult.getHandle() : 0);
  }

  public void setValueFromGeodatabase(CoreGeodatabase geodatabase) {
    nativeSetValueFromGeodatabase(getHandle(), geodatabase != null ? geodatabase.getHandle() : 0);
  }

  public void setValueFromGeodatabaseDeltaInfo(CoreGeodatabaseDeltaInfo geodatabaseDeltaInfo) {
    nativeSetValueFromGeodatabaseDeltaInfo(getHandle(), geodatabaseDeltaInfo != null ? geodatabaseDeltaInfo
        .getHandle() : 0);
  }

  public void setValueFromGeodatabaseFeatureTable(CoreGeodatabaseFeatureTable geodatabaseFeatureTable) {
    nativeSetValueFromGeodatabaseFeatureTable(getHandle(), geodatabaseFeatureTable != null ? geodatabaseFeatureTable
        .getHandle() : 0);
  }

  public void setValueFromGeographicTransformationStep(CoreGeographicTransformationStep geographicTransformationStep) {
    nativeSetValueFromGeographicTransformationStep(getHandle(), geographicTransformationStep != null ?
        geographicTransformationStep.getHandle() : 0);
  }

  public void setValueFromGeometricEffect(CoreGeometricEffect geometricEffect) {
    nativeSetValueFromGeometricEffect(getHandle(), geometricEffect != null ? geometricEffect.getHandle() : 0);
  }

  public void setValueFromGeometry(CoreGeometry geometry) {
    nativeSetValueFromGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0);
  }

  public void setValueFromGeoprocessingFeatureSet(CoreGeoprocessingFeatureSet geoprocessingFeatureSet) {
    nativeSetValueFromGeoprocessingFeatureSet(getHandle(), geoprocessingFeatureSet != null ? geoprocessingFeatureSet
        .getHandle() : 0);
  }

  public void setValueFromGeoprocessingParameter(CoreGeoprocessingParameter geoprocessingParameter) {
    nativeSetValueFromGeoprocessingParameter(getHandle(), geoprocessingParameter != null ? geoprocessingParameter
        .getHandle() : 0);
  }

  public void setValueFromGeoprocessingParameterInfo(CoreGeoprocessingParameterInfo geoprocessingParameterInfo) {
    nativeSetValueFromGeoprocessingParameterInfo(getHandle(), geoprocessingParameterInfo != null ?
        geoprocessingParameterInfo.getHandle() : 0);
  }

  public void setValueFromGeoprocessingParameters(CoreGeoprocessingParameters geoprocessingParameters) {
    nativeSetValueFromGeoprocessingParameters(getHandle(), geoprocessingParameters != null ? geoprocessingParameters
        .getHandle() : 0);
  }

  public void setValueFromGraphic(CoreGraphic graphic) {
    nativeSetValueFromGraphic(getHandle(), graphic != null ? graphic.getHandle() : 0);
  }

  public void setValueFromGraphicsOverlay(CoreGraphicsOverlay graphicsOverlay) {
    nativeSetValueFromGraphicsOverlay(getHandle(), graphicsOverlay != null ? graphicsOverlay.getHandle() : 0);
  }

  public void setValueFromHorizontalVerticalTransformationStep(CoreHorizontalVerticalTransformationStep
      horizontalVerticalTransformationStep) {
    nativeSetValueFromHorizontalVerticalTransformationStep(getHandle(), horizontalVerticalTransformationStep != null ?
        horizontalVerticalTransformationStep.getHandle() : 0);
  }

  public void setValueFromIdInfo(CoreIdInfo idInfo) {
    nativeSetValueFromIdInfo(getHandle(), idInfo != null ? idInfo.getHandle() : 0);
  }

  public void setValueFromIdentifyGraphicsOverlayResult(CoreIdentifyGraphicsOverlayResult
      identifyGraphicsOverlayResult) {
    nativeSetValueFromIdentifyGraphicsOverlayResult(getHandle(), identifyGraphicsOverlayResult != null ?
        identifyGraphicsOverlayResult.getHandle() : 0);
  }

  public void setValueFromIdentifyLayerResult(CoreIdentifyLayerResult identifyLayerResult) {
    nativeSetValueFromIdentifyLayerResult(getHandle(), identifyLayerResult != null ? identifyLayerResult.getHandle() :
        0);
  }

  public void setValueFromImage(CoreImage image) {
    nativeSetValueFromImage(getHandle(), image != null ? image.getHandle() : 0);
  }

  public void setValueFromImageFrame(CoreImageFrame imageFrame) {
    nativeSetValueFromImageFrame(getHandle(), imageFrame != null ? imageFrame.getHandle() : 0);
  }
}
