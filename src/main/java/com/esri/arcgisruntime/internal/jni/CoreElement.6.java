package com.esri.arcgisruntime.internal.jni;

/**
 * This part of the class declares the native JNI bridge methods. They convert Java values
 * into native handles and read values and object types back from native handles.
 */
public class CoreElement
{
  /**
   * Every method here is private, static and native. The method name and parameter types form the
   * JNI signature that the native library must match, so renaming one or changing a parameter type
   * breaks the link at the first call with UnsatisfiedLinkError.
   */
  private static native long nativeFromString(String value);

  /**
   * Java byte is signed, so this takes the signed 8-bit range of -128 to 127. The unsigned variant
   * is nativeFromUInt8, which takes a short.
   */
  private static native long nativeFromInt8(byte value);

  private static native long nativeFromFloat32(float value);

  private static native long nativeFromBool(boolean value);

  /**
   * The whole Java array is handed across. Its length comes from the array itself, with no
   * separate count.
   */
  private static native long nativeFromBuffer(byte[] value);

  /**
   * Takes any Java object rather than a handle or primitive. nativeGetValueAsClientReference hands
   * an Object back.
   */
  private static native long nativeFromClientReference(Object value);

  /**
   * The date is carried as a single long. Its unit and epoch are fixed by the native side, so Java
   * code building or reading it must use the same convention as nativeGetValueAsDateOnly.
   */
  private static native long nativeFromDateOnly(long value);

  /**
   * The date-time is carried as a single long. Its unit and epoch must match what
   * nativeGetValueAsDateTime returns.
   */
  private static native long nativeFromDateTime(long value);

  /**
   * The double keeps full 64-bit precision, unlike nativeFromFloat32, which takes a float.
   */
  private static native long nativeFromFloat64(double value);

  private static native long nativeFromInt16(short value);

  private static native long nativeFromInt32(int value);

  private static native long nativeFromInt64(long value);

  /**
   * The time of day is carried as a single long. Its unit is fixed by the native side.
   */
  private static native long nativeFromTimeOnly(long value);

  /**
   * An unsigned 8-bit value does not fit in a Java byte, so it is widened to short. The valid
   * range is 0 to 255. For example, 200 is passed as (short) 200, where (byte) 200 would be -56.
   */
  private static native long nativeFromUInt8(short value);

  /**
   * An unsigned 16-bit value does not fit in a Java short, so it is widened to int. The valid
   * range is 0 to 65535.
   */
  private static native long nativeFromUInt16(int value);

  /**
   * An unsigned 32-bit value does not fit in a Java int, so it is widened to long. The valid range
   * is 0 to 4294967295. For example, 4294967295 is passed as 4294967295L, not as -1.
   */
  private static native long nativeFromUInt32(long value);

  /**
   * Java has no unsigned 64-bit type, so this long carries the full unsigned range only as a bit
   * pattern. Values above Long.MAX_VALUE arrive as negative longs. For example, 2^64 - 1 is passed
   * as -1L. Use Long.toUnsignedString or Long.compareUnsigned on the Java side instead of signed
   * arithmetic or comparison.
   */
  private static native long nativeFromUInt64(long value);

  private static native long nativeFromColor(long value);

  /**
   * From here on, most conversions take a long that is the native handle of an existing object and
   * return a new long handle for the element wrapping it. Passing a handle of the wrong kind is
   * not checked by the Java type system, because every handle is just a long.
   */
  private static native long nativeFromAttachment(long value);

  private static native long nativeFromBookmark(long value);

  private static native long nativeFromClosestFacilityParameters(long value);

  private static native long nativeFromClosestFacilityResult(long value);

  private static native long nativeFromClosestFacilityRoute(long value);

  private static native long nativeFromDirectionEvent(long value);

  private static native long nativeFromDirectionManeuver(long value);

  private static native long nativeFromDirectionMessage(long value);

  private static native long nativeFromDisplayFilter(long value);

  private static native long nativeFromDistanceSymbolRange(long value);

  private static native long nativeFromError(long value);

  private static native long nativeFromFeatureQueryResult(long value);

  private static native long nativeFromGeocodeResult(long value);

  private static native long nativeFromGeographicTransformationStep(long value);

  private static native long nativeFromGeometricEffect(long value);

  private static native long nativeFromGraphic(long value);

  private static native long nativeFromHorizontalVerticalTransformationStep(long value);

  private static native long nativeFromIncident(long value);

  private static native long nativeFromLocatorAttribute(long value);

  private static native long nativeFromNMEASatelliteInfo(long value);

  private static native long nativeFromPointBarrier(long value);

  private static native long nativeFromPolygonBarrier(long value);

  private static native long nativeFromPolylineBarrier(long value);

  private static native long nativeFromPopup(long value);

  private static native long nativeFromPopupAttachment(long value);

  private static native long nativeFromPopupElement(long value);

  private static native long nativeFromPopupExpression(long value);

  private static native long nativeFromPopupExpressionEvaluation(long value);

  private static native long nativeFromPopupField(long value);

  private static native long nativeFromPopupMedia(long value);

  private static native long nativeFromPopupRelatedFeaturesSortOrder(long value);

  private static native long nativeFromQueryParameters(long value);

  private static native long nativeFromRouteParameters(long value);

  private static native long nativeFromRouteResult(long value);

  private static native long nativeFromScaleRangeDisplayFilter(long value);

  private static native long nativeFromServiceAreaFacility(long value);

  private static native long nativeFromServiceAreaParameters(long value);

  private static native long nativeFromServiceAreaPolygon(long value);

  private static native long nativeFromServiceAreaPolyline(long value);

  private static native long nativeFromServiceAreaResult(long value);

  private static native long nativeFromSnapSourceSettings(long value);

  private static native long nativeFromStatisticsQueryParameters(long value);

  private static native long nativeFromTimestampOffset(long value);

  private static native long nativeFromAggregateField(long value);

  private static native long nativeFromAggregateGeoElement(long value);

  private static native long nativeFromAggregationFeatureReduction(long value);

  private static native long nativeFromAnalysis(long value);

  private static native long nativeFromAnalysisOverlay(long value);

  private static native long nativeFromAnnotationSublayer(long value);

  private static native long nativeFromArcGISFeatureTable(long value);

  private static native long nativeFromArcGISSublayer(long value);

  private static native long nativeFromArcadeEvaluationResult(long value);

  private static native long nativeFromArray(long value);

  private static native long nativeFromAttributeParameterValue(long value);

  private static native long nativeFromBasemapStyleInfo(long value);

  private static native long nativeFromBasemapStyleLanguageInfo(long value);

  /**
   * Unlike the neighbouring object conversions, this takes an int, not a long handle. The argument
   * is a plain numeric value, not a native object.
   */
  private static native long nativeFromBasemapStyleLanguageStrategy(int value);

  private static native long nativeFromClassBreak(long value);

  private static native long nativeFromCodedValue(long value);

  private static native long nativeFromCodedValueDescription(long value);

  private static native long nativeFromContingency(long value);

  private static native long nativeFromContingencyConstraintViolation(long value);

  private static native long nativeFromContingentValue(long value);

  private static native long nativeFromCostAttribute(long value);

  private static native long nativeFromDatumTransformation(long value);

  private static native long nativeFromDictionary(long value);

  private static native long nativeFromDictionarySymbolStyleConfiguration(long value);

  private static native long nativeFromDomain(long value);

  private static native long nativeFromDownloadPreplannedOfflineMapParameters(long value);

  private static native long nativeFromDynamicEntity(long value);

  private static native long nativeFromDynamicEntityObservation(long value);

  private static native long nativeFromENCDataset(long value);

  private static native long nativeFromENCFeature(long value);

  private static native long nativeFromEditResult(long value);

  private static native long nativeFromElevationSource(long value);

  private static native long nativeFromEstimateTileCacheSizeResult(long value);

  private static native long nativeFromExportTileCacheParameters(long value);

  private static native long nativeFromExportVectorTilesParameters(long value);

  private static native long nativeFromExtensionLicense(long value);

  private static native long nativeFromFacility(long value);

  private static native long nativeFromFeature(long value);

  private static native long nativeFromFeatureCollectionTable(long value);

  private static native long nativeFromFeatureEditResult(long value);

  private static native long nativeFromFeatureSubtype(long value);

  private static native long nativeFromFeatureTable(long value);

  private static native long nativeFromFeatureTemplate(long value);

  private static native long nativeFromFeatureType(long value);

  private static native long nativeFromField(long value);

  private static native long nativeFromFieldDescription(long value);

  private static native long nativeFromFieldGroup(long value);

  private static native long nativeFromFloorFacility(long value);

  private static native long nativeFromFloorLevel(long value);

  private static native long nativeFromFloorSite(long value);

  private static native long nativeFromGUID(long value);

  private static native long nativeFromGenerateGeodatabaseParameters(long value);

  private static native long nativeFromGenerateLayerOption(long value);

  private static native long nativeFromGenerateOfflineMapParameterOverrides(long value);

  private static native long nativeFromGenerateOfflineMapParameters(long value);

  private static native long nativeFromGeoPackageFeatureTable(long value);

  private static native long nativeFromGeoPackageRaster(long value);

  private static native long nativeFromGeodatabase(long value);

  private static native long nativeFromGeodatabaseDeltaInfo(long value);

  private static native long nativeFromGeodatabaseFeatureTable(long value);

  private static native long nativeFromGeometry(long value);

  private static native long nativeFromGeoprocessingFeatureSet(long value);

  private static native long nativeFromGeoprocessingParameter(long value);

  private static native long nativeFromGeoprocessingParameterInfo(long value);

  private static native long nativeFromGeoprocessingParameters(long value);

  private static native long nativeFromGeotrigger(long value);

  private static native long nativeFromGraphicsOverlay(long value);

  private static native long nativeFromIdInfo(long value);

  private static native long nativeFromIdentifyGraphicsOverlayResult(long value);

  private static native long nativeFromIdentifyLayerResult(long value);

  private static native long nativeFromImage(long value);

  private static native long nativeFromImageFrame(long value);

  private static native long nativeFromImageOverlay(long value);

  private static native long nativeFromItemResourceCache(long value);

  private static native long nativeFromJob(long value);

  private static native long nativeFromJobMessage(long value);

  private static native long nativeFromKMLGeometry(long value);

  private static native long nativeFromKMLNode(long value);

  private static native long nativeFromKMLSchema(long value);

  private static native long nativeFromKMLSchemaData(long value);

  private static native long nativeFromKMLSimpleField(long value);

  private static native long nativeFromLabelDefinition(long value);

  private static native long nativeFromLabelStackSeparator(long value);

  private static native long nativeFromLabelingInfo(long value);

  private static native long nativeFromLayer(long value);

  private static native long nativeFromLegendInfo(long value);

  private static native long nativeFromLevelOfDetail(long value);

  private static native long nativeFromLicenseInfo(long value);

  private static native long nativeFromLocalFeatureEdit(long value);

  private static native long nativeFromLocation(long value);

  private static native long nativeFromMap(long value);

  private static native long nativeFromOGCFeatureCollectionInfo(long value);

  private static native long nativeFromOGCFeatureCollectionTable(long value);

  private static native long nativeFromOfflineCapability(long value);

  private static native long nativeFromOfflineMapCapabilities(long value);

  private static native long nativeFromOfflineMapParametersKey(long value);

  private static native long nativeFromOfflineMapSyncLayerResult(long value);

  private static native long nativeFromOfflineMapSyncParameters(long value);

  private static native long nativeFromOfflineMapUpdatesInfo(long value);

  private static native long nativeFromOrderBy(long value);

  private static native long nativeFromPortal(long value);

  private static native long nativeFromPortalItem(long value);

  private static native long nativeFromPreplannedMapArea(long value);

  private static native long nativeFromRasterCell(long value);

  private static native long nativeFromRelatedFeatureQueryResult(long value);

  /**
   * Takes an int rather than a long handle, so no native object is passed in here.
   */
  private static native long nativeFromRelationshipConstraintViolation(int value);

  private static native long nativeFromRelationshipInfo(long value);

  private static native long nativeFromRenderingRuleInfo(long value);

  private static native long nativeFromRequestAttachment(long value);

  private static native long nativeFromRestrictionAttribute(long value);

  private static native long nativeFromRoute(long value);

  private static native long nativeFromScene(long value);

  private static native long nativeFromSymbolLayer(long value);

  private static native long nativeFromSpatialReference(long value);

  private static native long nativeFromStatisticDefinition(long value);

  private static native long nativeFromStatisticRecord(long value);

  private static native long nativeFromStatisticsQueryResult(long value);

  private static native long nativeFromStop(long value);

  private static native long nativeFromSubtypeSublayer(long value);

  private static native long nativeFromSuggestResult(long value);

  private static native long nativeFromSymbol(long value);

  private static native long nativeFromSymbolStyle(long value);

  private static native long nativeFromSymbolStyleSearchParameters(long value);

  private static native long nativeFromSymbolStyleSearchResult(long value);

  private static native long nativeFromSyncGeodatabaseParameters(long value);

  private static native long nativeFromSyncLayerOption(long value);

  private static native long nativeFromSyncLayerResult(long value);

  private static native long nativeFromTileCache(long value);

  private static native long nativeFromTrackingStatus(long value);

  private static native long nativeFromTransportationNetworkDataset(long value);

  private static native long nativeFromTravelMode(long value);

  private static native long nativeFromUniqueValue(long value);

  private static native long nativeFromWFSFeatureTable(long value);

  private static native long nativeFromWFSLayerInfo(long value);

  private static native long nativeFromWMSFeature(long value);

  private static native long nativeFromWMSLayerInfo(long value);

  private static native long nativeFromWMSSublayer(long value);

  private static native long nativeFromWMTSLayerInfo(long value);

  private static native long nativeFromWMTSTileMatrix(long value);

  private static native long nativeFromWMTSTileMatrixSet(long value);

  private static native long nativeFromWifiReading(long value);

  private static native long nativeFromWorldview(long value);

  private static native long nativeFromServiceFeatureTable(long value);

  private static native long nativeFromServiceGeodatabase(long value);

  private static native long nativeFromVector(long value);

  private static native long nativeFromVectorMarkerSymbolElement(long value);

  private static native long nativeFromVectorTileCache(long value);

  /**
   * This and the next two conversions take an int value, not a long handle.
   */
  private static native long nativeFromMapServiceImageFormat(int value);

  private static native long nativeFromTileImageFormat(int value);

  private static native long nativeFromUtilityTraceResultType(int value);

  private static native long nativeFromUtilityAssetType(long value);

  private static native long nativeFromUtilityAssociation(long value);

  private static native long nativeFromUtilityCategory(long value);

  private static native long nativeFromUtilityElement(long value);

  private static native long nativeFromUtilityNetwork(long value);

  private static native long nativeFromUtilityPropagator(long value);

  private static native long nativeFromUtilityTraceFunction(long value);

  private static native long nativeFromUtilityTraceFunctionBarrier(long value);

  /**
   * Reports which kind of value the handle holds, as an int code. Each nativeGetValueAs* reader
   * below reads one kind, so this is how a caller can choose among them.
   */
  private static native int nativeGetObjectType(long value);

  /**
   * The primitive readers return the value directly. Each reads one kind of value, given by
   * nativeGetObjectType.
   */
  private static native byte nativeGetValueAsInt8(long value);

  private static native short nativeGetValueAsInt16(long value);

  private static native float nativeGetValueAsFloat32(long value);

  private static native boolean nativeGetValueAsBool(long value);

  /**
   * Returns a Java byte array, so the bytes are handed across as a Java array rather than as a
   * handle.
   */
  private static native byte[] nativeGetValueAsBuffer(long value);

  /**
   * The result is typed only as Object, so callers have to cast it to whatever they stored through
   * nativeFromClientReference.
   */
  private static native Object nativeGetValueAsClientReference(long value);

  private static native long nativeGetValueAsDateOnly(long value);

  private static native long nativeGetValueAsDateTime(long value);

  private static native double nativeGetValueAsFloat64(long value);

  private static native int nativeGetValueAsInt32(long value);

  private static native long nativeGetValueAsInt64(long value);

  /**
   * A color is read back as a long, the same type nativeFromColor takes.
   */
  private static native long nativeGetValueAsColor(long value);

  /**
   * Object-typed readers return a long handle rather than a Java object. Callers must wrap it in
   * the matching Java type themselves.
   */
  private static native long nativeGetValueAsAttachment(long value);

  private static native long nativeGetValueAsBookmark(long value);

  private static native long nativeGetValueAsClosestFacilityParameters(long value);

  private static native long nativeGetValueAsClosestFacilityResult(long value);

  private static native long nativeGetValueAsClosestFacilityRoute(long value);

  private static native long nativeGetValueAsDirectionEvent(long value);

  private static native long nativeGetValueAsDirectionManeuver(long value);

  private static native long nativeGetValueAsDirectionMessage(long value);

  private static native long nativeGetValueAsDisplayFilter(long value);

  private static native long nativeGetValueAsDistanceSymbolRange(long value);

  private static native long nativeGetValueAsError(long value);

  private static native long nativeGetValueAsFeatureQueryResult(long value);

  private static native long nativeGetValueAsGeocodeResult(long value);

  private static native long nativeGetValueAsGeographicTransformationStep(long value);

  private static native long nativeGetValueAsGeometricEffect(long value);

  private static native long nativeGetValueAsGraphic(long value);

  private static native long nativeGetValueAsHorizontalVerticalTransformationStep(long value);

  private static native long nativeGetValueAsIncident(long value);

  private static native long nativeGetValueAsLocatorAttribute(long value);

  private static native long nativeGetValueAsNMEASatelliteInfo(long value);

  private static native long nativeGetValueAsPointBarrier(long value);

  private static native long nativeGetValueAsPolygonBarrier(long value);

  private static native long nativeGetValueAsPolylineBarrier(long value);

  private static native long nativeGetValueAsPopup(long value);

  private static native long nativeGetValueAsPopupAttachment(long value);

  private static native long nativeGetValueAsPopupElement(long value);

  private static native long nativeGetValueAsPopupExpression(long value);

  private static native long nativeGetValueAsPopupExpressionEvaluation(long value);

  private static native long nativeGetValueAsPopupField(long value);

  private static native long nativeGetValueAsPopupMedia(long value);

  private static native long nativeGetValueAsPopupRelatedFeaturesSortOrder(long value);

  private static native long nativeGetValueAsQueryParameters(long value);

  private static native long nativeGetValueAsAggregateField(long value);

  private static native long nativeGetValueAsAggregateGeoElement(long value);

  private static native long nativeGetValueAsAggregationFeatureReduction(long value);

  private static native long nativeGetValueAsAnalysis(long value);

  private static native long nativeGetValueAsAnalysisOverlay(long value);

  private static native long nativeGetValueAsAnnotationSublayer(long value);

  private static native long nativeGetValueAsArcGISFeature(long value);

  private static native long nativeGetValueAsArcGISFeatureTable(long value);

  private static native long nativeGetValueAsArcGISSublayer(long value);

  private static native long nativeGetValueAsArcadeEvaluationResult(long value);

  private static native long nativeGetValueAsArray(long value);

  private static native long nativeGetValueAsAttributeParameterValue(long value);

  private static native long nativeGetValueAsBasemapStyleInfo(long value);

  private static native long nativeGetValueAsBasemapStyleLanguageInfo(long value);

  /**
   * Returns an int value, not a long handle, matching the int taken by
   * nativeFromBasemapStyleLanguageStrategy.
   */
  private static native int nativeGetValueAsBasemapStyleLanguageStrategy(long value);

  private static native long nativeGetValueAsClassBreak(long value);

  private static native long nativeGetValueAsCodedValue(long value);

  private static native long nativeGetValueAsCodedValueDescription(long value);

  private static native long nativeGetValueAsContingency(long value);

  private static native long nativeGetValueAsContingencyConstraintViolation(long value);

  private static native long nativeGetValueAsContingentValue(long value);

  private static native long nativeGetValueAsCostAttribute(long value);

  private static native long nativeGetValueAsDatumTransformation(long value);

  private static native long nativeGetValueAsDictionary(long value);

  private static native long nativeGetValueAsDictionarySymbolStyleConfiguration(long value);

  private static native long nativeGetValueAsDomain(long value);

  private static native long nativeGetValueAsDownloadPreplannedOfflineMapParameters(long value);

  private static native long nativeGetValueAsDynamicEntity(long value);

  private static native long nativeGetValueAsDynamicEntityObservation(long value);

  private static native long nativeGetValueAsENCDataset(long value);

  private static native long nativeGetValueAsENCFeature(long value);

  private static native long nativeGetValueAsEditResult(long value);

  private static native long nativeGetValueAsElevationSource(long value);

  private static native long nativeGetValueAsEstimateTileCacheSizeResult(long value);

  private static native long nativeGetValueAsExportTileCacheParameters(long value);

  private static native long nativeGetValueAsExportVectorTilesParameters(long value);

  private static native long nativeGetValueAsExtensionLicense(long value);

  private static native long nativeGetValueAsFacility(long value);

  private static native long nativeGetValueAsFeature(long value);

  private static native long nativeGetValueAsFeatureCollectionTable(long value);

  private static native long nativeGetValueAsFeatureEditResult(long value);

  private static native long nativeGetValueAsFeatureSubtype(long value);

  private static native long nativeGetValueAsFeatureTable(long value);

  private static native long nativeGetValueAsFeatureTableEditResult(long value);

  private static native long nativeGetValueAsFeatureTemplate(long value);

  private static native long nativeGetValueAsFeatureType(long value);

  private static native long nativeGetValueAsField(long value);

  private static native long nativeGetValueAsFieldDescription(long value);

  private static native long nativeGetValueAsFieldGroup(long value);

  private static native long nativeGetValueAsFloorFacility(long value);

  private static native long nativeGetValueAsFloorLevel(long value);

  private static native long nativeGetValueAsFloorSite(long value);

  private static native long nativeGetValueAsGUID(long value);

  private static native long nativeGetValueAsGenerateGeodatabaseParameters(long value);

  private static native long nativeGetValueAsGenerateLayerOption(long value);

  private static native long nativeGetValueAsGenerateOfflineMapParameterOverrides(long value);

  private static native long nativeGetValueAsGenerateOfflineMapParameters(long value);

  private static native long nativeGetValueAsGeoPackageFeatureTable(long value);

  private static native long nativeGetValueAsGeoPackageRaster(long value);

  private static native long nativeGetValueAsGeodatabase(long value);

  private static native long nativeGetValueAsGeodatabaseDeltaInfo(long value);

  private static native long nativeGetValueAsGeodatabaseFeatureTable(long value);

  private static native long nativeGetValueAsGeometry(long value);

  private static native long nativeGetValueAsGeoprocessingFeatureSet(long value);

  private static native long nativeGetValueAsGeoprocessingParameter(long value);

  private static native long nativeGetValueAsGeoprocessingParameterInfo(long value);

  private static native long nativeGetValueAsGeoprocessingParameters(long value);

  private static native long nativeGetValueAsGeotrigger(long value);

  private static native long nativeGetValueAsGraphicsOverlay(long value);

  private static native long nativeGetValueAsIdInfo(long value);

  private static native long nativeGetValueAsIdentifyGraphicsOverlayResult(long value);

  private static native long nativeGetValueAsIdentifyLayerResult(long value);

  private static native long nativeGetValueAsImage(long value);

  private static native long nativeGetValueAsImageFrame(long value);

  private static native long nativeGetValueAsImageOverlay(long value);

  private static native long nativeGetValueAsItemResourceCache(long value);

  private static native long nativeGetValueAsJob(long value);

  private static native long nativeGetValueAsJobMessage(long value);

  private static native long nativeGetValueAsKMLGeometry(long value);

  private static native long nativeGetValueAsKMLNode(long value);

  private static native long nativeGetValueAsKMLSchema(long value);

  private static native long nativeGetValueAsKMLSchemaData(long value);

  private static native long nativeGetValueAsKMLSimpleField(long value);

  private static native long nativeGetValueAsLabelDefinition(long value);

  private static native long nativeGetValueAsLabelStackSeparator(long value);

  private static native long nativeGetValueAsLabelingInfo(long value);

  private static native long nativeGetValueAsLayer(long value);

  private static native long nativeGetValueAsLegendInfo(long value);

  private static native long nativeGetValueAsLevelOfDetail(long value);

  private static native long nativeGetValueAsLicenseInfo(long value);

  private static native long nativeGetValueAsLocalFeatureEdit(long value);

  private static native long nativeGetValueAsLocalFeatureEditsResult(long value);

  private static native long nativeGetValueAsLocation(long value);

  private static native long nativeGetValueAsMap(long value);

  private static native long nativeGetValueAsOGCFeatureCollectionInfo(long value);

  private static native long nativeGetValueAsOGCFeatureCollectionTable(long value);

  private static native long nativeGetValueAsOfflineCapability(long value);

  private static native long nativeGetValueAsOfflineMapCapabilities(long value);

  private static native long nativeGetValueAsOfflineMapParametersKey(long value);

  private static native long nativeGetValueAsOfflineMapSyncLayerResult(long value);

  private static native long nativeGetValueAsOfflineMapSyncParameters(long value);

  private static native long nativeGetValueAsOfflineMapUpdatesInfo(long value);

  private static native long nativeGetValueAsOrderBy(long value);

  private static native long nativeGetValueAsPortal(long value);

  private static native long nativeGetValueAsPortalItem(long value);

  private static native long nativeGetValueAsPreplannedMapArea(long value);

  /**
   * Returns an int value, not a handle, matching the int taken by nativeFromMapServiceImageFormat.
   */
  private static native int nativeGetValueAsMapServiceImageFormat(long value);

  /**
   * Returns an int value, not a handle.
   */
  private static native int nativeGetValueAsLicenseStatus(long value);

  /**
   * Equality is decided on the native side from the two handles. Comparing the two long values
   * with == in Java only tells whether they are the same handle number.
   */
  private static native boolean nativeEquals(long value, long additionalValue);
}
