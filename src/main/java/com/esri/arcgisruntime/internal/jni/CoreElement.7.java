package com.esri.arcgisruntime.internal.jni;

/**
 * Static JNI entry points for reading and writing one typed value held by a native element, with
 * getValueAs and setValueFrom methods named by kind. The JVM binds each method to native code by
 * class, method name and parameter types. Renaming a method, changing a parameter type, or moving
 * the class to another package breaks that link.
 */
public class CoreElement {

  /**
   * Every method here is static and takes the element as its first long argument, so no Java-side
   * state is involved. This class passes a zero or stale value straight through without checking
   * it.
   */
  private static native long nativeGetValueAsTimeOnly(long p1);
  /**
   * A 16-bit unsigned value ranges from 0 to 65535, which overflows short (maximum 32767), so it
   * comes back as an int. For example, 65535 reads as 65535 rather than -1.
   */
  private static native int nativeGetValueAsUInt16(long p1);
  /**
   * An 8-bit unsigned value ranges from 0 to 255, beyond byte's maximum of 127, so it comes back
   * widened to short. For example, 200 stays 200 instead of reading as -56.
   */
  private static native short nativeGetValueAsUInt8(long p1);
  /**
   * A 32-bit unsigned value needs a long. For example, 4294967295 reads correctly here, where an
   * int would show -1.
   */
  private static native long nativeGetValueAsUInt32(long p1);
  /**
   * A 64-bit unsigned value only fits Java's signed long as the same bit pattern. Results at or
   * above 2^63 come back negative; for example, 18446744073709551615 reads as -1. Use
   * Long.compareUnsigned and Long.toUnsignedString to compare or print it, not the signed
   * operators.
   */
  private static native long nativeGetValueAsUInt64(long p1);

  private static native long nativeGetValueAsRasterCell(long p0);
  private static native long nativeGetValueAsRelatedFeatureQueryResult(long p0);
  /**
   * This kind, like the tile image format and the utility trace result type, travels as an int
   * rather than the long used by object-valued kinds. Keep the int and long shapes distinct when
   * adding a new getter or setter.
   */
  private static native int nativeGetValueAsRelationshipConstraintViolation(long p0);
  private static native long nativeGetValueAsRelationshipInfo(long p0);
  private static native long nativeGetValueAsRenderingRuleInfo(long p0);
  private static native long nativeGetValueAsRequestAttachment(long p0);
  private static native long nativeGetValueAsRestrictionAttribute(long p0);
  private static native long nativeGetValueAsRoute(long p0);
  private static native long nativeGetValueAsRouteParameters(long p0);
  private static native long nativeGetValueAsRouteResult(long p0);
  private static native long nativeGetValueAsScaleRangeDisplayFilter(long p0);
  private static native long nativeGetValueAsScene(long p0);
  private static native long nativeGetValueAsServiceAreaFacility(long p0);
  private static native long nativeGetValueAsServiceAreaParameters(long p0);
  private static native long nativeGetValueAsServiceAreaPolygon(long p0);
  private static native long nativeGetValueAsServiceAreaPolyline(long p0);
  private static native long nativeGetValueAsServiceAreaResult(long p0);
  private static native long nativeGetValueAsServiceFeatureTable(long p0);
  private static native long nativeGetValueAsServiceVersionInfo(long p0);
  private static native long nativeGetValueAsSnapSourceSettings(long p0);
  private static native long nativeGetValueAsSpatialReference(long p0);
  private static native long nativeGetValueAsStatisticDefinition(long p0);
  private static native long nativeGetValueAsStatisticRecord(long p0);
  private static native long nativeGetValueAsStatisticsQueryParameters(long p0);
  private static native long nativeGetValueAsStatisticsQueryResult(long p0);
  private static native long nativeGetValueAsStop(long p0);
  /**
   * Unlike its setter, which takes a String, this getter returns raw bytes, and decoding them is
   * left to the caller. A value set and read back therefore passes through whatever decoding the
   * caller applies.
   */
  private static native byte[] nativeGetValueAsString(long p0);
  private static native long nativeGetValueAsSubtypeSublayer(long p0);
  private static native long nativeGetValueAsSuggestResult(long p0);
  private static native long nativeGetValueAsSymbol(long p0);
  private static native long nativeGetValueAsSymbolLayer(long p0);

  /**
   * Getters that return a primitive have no room in their return type to flag an empty element. A
   * zero or default result cannot by itself be told apart from an empty element, so ask this first
   * when the difference matters.
   */
  private static native boolean nativeIsEmpty(long p0);

  private static native long nativeGetValueAsSymbolStyle(long p0);
  private static native long nativeGetValueAsSymbolStyleSearchParameters(long p0);
  private static native long nativeGetValueAsSymbolStyleSearchResult(long p0);
  private static native long nativeGetValueAsSyncGeodatabaseParameters(long p0);
  private static native long nativeGetValueAsSyncLayerOption(long p0);
  private static native long nativeGetValueAsSyncLayerResult(long p0);
  private static native long nativeGetValueAsTileCache(long p0);
  private static native int nativeGetValueAsTileImageFormat(long p0);
  private static native long nativeGetValueAsTimestampOffset(long p0);
  private static native long nativeGetValueAsTrackingStatus(long p0);
  private static native long nativeGetValueAsTransportationNetworkDataset(long p0);
  private static native long nativeGetValueAsTravelMode(long p0);
  private static native long nativeGetValueAsUniqueValue(long p0);
  private static native long nativeGetValueAsUtilityAssetGroup(long p0);
  private static native long nativeGetValueAsUtilityAssetType(long p0);
  private static native long nativeGetValueAsUtilityAssociation(long p0);
  private static native long nativeGetValueAsUtilityCategory(long p0);
  private static native long nativeGetValueAsUtilityDomainNetwork(long p0);
  private static native long nativeGetValueAsUtilityElement(long p0);
  private static native long nativeGetValueAsUtilityFunctionTraceResult(long p0);
  private static native long nativeGetValueAsUtilityGeometryTraceResult(long p0);
  private static native long nativeGetValueAsUtilityNamedTraceConfiguration(long p0);
  private static native long nativeGetValueAsUtilityNetwork(long p0);
  private static native long nativeGetValueAsUtilityNetworkAttribute(long p0);
  private static native long nativeGetValueAsUtilityNetworkSource(long p0);
  private static native long nativeGetValueAsUtilityNetworkState(long p0);
  private static native long nativeGetValueAsUtilityPropagator(long p0);
  private static native long nativeGetValueAsUtilityRule(long p0);
  private static native long nativeGetValueAsUtilityTerminal(long p0);
  private static native long nativeGetValueAsUtilityTerminalConfiguration(long p0);
  private static native long nativeGetValueAsUtilityTerminalConfigurationPath(long p0);
  private static native long nativeGetValueAsUtilityTerminalPath(long p0);
  private static native long nativeGetValueAsUtilityTier(long p0);
  private static native long nativeGetValueAsUtilityTierGroup(long p0);
  private static native long nativeGetValueAsUtilityTraceFunction(long p0);
  private static native long nativeGetValueAsUtilityTraceFunctionBarrier(long p0);
  private static native long nativeGetValueAsUtilityTraceFunctionOutput(long p0);
  private static native long nativeGetValueAsUtilityTraceResult(long p0);
  private static native int nativeGetValueAsUtilityTraceResultType(long p0);
  private static native long nativeGetValueAsVector(long p0);
  private static native long nativeGetValueAsVectorMarkerSymbolElement(long p0);
  private static native long nativeGetValueAsVectorTileCache(long p0);
  private static native long nativeGetValueAsWFSFeatureTable(long p0);
  private static native long nativeGetValueAsWFSLayerInfo(long p0);
  private static native long nativeGetValueAsWMSFeature(long p0);
  private static native long nativeGetValueAsWMSLayerInfo(long p0);
  private static native long nativeGetValueAsWMSSublayer(long p0);
  private static native long nativeGetValueAsWMTSLayerInfo(long p0);
  private static native long nativeGetValueAsWMTSTileMatrix(long p0);
  private static native long nativeGetValueAsWMTSTileMatrixSet(long p0);
  private static native long nativeGetValueAsWifiReading(long p0);
  private static native long nativeGetValueAsWorldview(long p0);

  /**
   * This is the one setter whose value is a Java reference rather than a number. A null argument
   * reaches native code as a null jobject.
   */
  private static native void nativeSetValueFromClientReference(long p0, Object p1);
  private static native void nativeSetValueFromBool(long p0, boolean p1);

  /**
   * The signed 8-bit range, -128 to 127, maps directly onto byte, so no widening is needed here,
   * unlike the unsigned 8-bit setter.
   */
  private static native void nativeSetValueFromInt8(long p0, byte p1);
  /**
   * Only 0 to 255 is a valid unsigned 8-bit value. The short parameter can carry more, and nothing
   * in this class rejects 256 or -1, so callers must keep values within range.
   */
  private static native void nativeSetValueFromUInt8(long p0, short p1);
  private static native void nativeSetValueFromInt16(long p0, short p1);
  private static native void nativeSetValueFromInt32(long p0, int p1);
  private static native void nativeSetValueFromInt64(long p0, long p1);
  /**
   * Only 0 to 65535 is valid here. The int is wider than the value so that the top half of the
   * range stays positive.
   */
  private static native void nativeSetValueFromUInt16(long p0, int p1);
  /**
   * Only 0 to 4294967295 is valid. When starting from an int bit pattern, widen it with
   * Integer.toUnsignedLong so that 0xFFFFFFFF arrives as 4294967295 and not as -1.
   */
  private static native void nativeSetValueFromUInt32(long p0, long p1);
  /**
   * Pass the unsigned 64-bit value as its bit pattern. For example,
   * Long.parseUnsignedLong("18446744073709551615") yields -1L, which is the correct argument for
   * the largest value.
   */
  private static native void nativeSetValueFromUInt64(long p0, long p1);

  /**
   * The argument is already a float, so any double source has lost precision before the call. For
   * example, 0.1 arrives as 0.100000001490116119384765625. Use the 64-bit setter to keep the full
   * double.
   */
  private static native void nativeSetValueFromFloat32(long p0, float p1);
  private static native void nativeSetValueFromFloat64(long p0, double p1);

  /**
   * The setter takes a Java String, while the matching getter returns bytes, so the two directions
   * are not symmetric in type.
   */
  private static native void nativeSetValueFromString(long p0, String p1);
  /**
   * A null array reaches native code as a null jbyteArray.
   */
  private static native void nativeSetValueFromBuffer(long p0, byte[] p1);


  /**
   * In the object-valued setters both arguments are longs, the element first and the value second.
   * Swapping them still compiles, so the order must be checked by eye.
   */
  private static native void nativeSetValueFromAggregateField(long p0, long p1);
  private static native void nativeSetValueFromAggregateGeoElement(long p0, long p1);
  private static native void nativeSetValueFromAggregationFeatureReduction(long p0, long p2);
  private static native void nativeSetValueFromAnalysis(long p0, long p1);
  private static native void nativeSetValueFromAnalysisOverlay(long p0, long p1);
  private static native void nativeSetValueFromAnnotationSublayer(long p0, long p1);
  private static native void nativeSetValueFromArcGISFeatureTable(long p0, long p1);
  private static native void nativeSetValueFromArcGISSublayer(long p0, long p1);
  private static native void nativeSetValueFromArcadeEvaluationResult(long p0, long p1);
  private static native void nativeSetValueFromArray(long p0, long p2);
  private static native void nativeSetValueFromAttachment(long p0, long p1);
  private static native void nativeSetValueFromAttributeParameterValue(long p0, long p1);
  private static native void nativeSetValueFromBasemapStyleInfo(long p0, long p1);
  private static native void nativeSetValueFromBasemapStyleLanguageInfo(long p0, long p1);
  /**
   * This setter takes an int code, not a long. An int from a different int-valued kind would
   * compile just as well, so match the kind to the method name.
   */
  private static native void nativeSetValueFromBasemapStyleLanguageStrategy(long p0, int p1);
  private static native void nativeSetValueFromBookmark(long p0, long p1);
  private static native void nativeSetValueFromClassBreak(long p0, long p1);
  private static native void nativeSetValueFromClosestFacilityParameters(long p0, long p1);
  private static native void nativeSetValueFromClosestFacilityResult(long p0, long p1);
  private static native void nativeSetValueFromClosestFacilityRoute(long p0, long p1);
  private static native void nativeSetValueFromCodedValue(long p0, long p1);
  private static native void nativeSetValueFromCodedValueDescription(long p0, long p1);
  private static native void nativeSetValueFromColor(long p0, long p1);
  private static native void nativeSetValueFromContingency(long p0, long p1);
  private static native void nativeSetValueFromContingencyConstraintViolation(long p0, long p1);
  private static native void nativeSetValueFromContingentValue(long p0, long p1);
  private static native void nativeSetValueFromCostAttribute(long p0, long p1);
  private static native void nativeSetValueFromDateOnly(long p0, long p1);
  private static native void nativeSetValueFromDateTime(long p0, long p1);
  private static native void nativeSetValueFromDatumTransformation(long p0, long p1);
  private static native void nativeSetValueFromDictionary(long p0, long p1);
  private static native void nativeSetValueFromDictionarySymbolStyleConfiguration(long p0, long p1);
  private static native void nativeSetValueFromDirectionEvent(long p0, long p1);
  private static native void nativeSetValueFromDirectionManeuver(long p0, long p1);
  private static native void nativeSetValueFromDirectionMessage(long p0, long p1);
  private static native void nativeSetValueFromDisplayFilter(long p0, long p1);
  private static native void nativeSetValueFromDistanceSymbolRange(long p0, long p1);
  private static native void nativeSetValueFromDomain(long p0, long p1);
  private static native void nativeSetValueFromDownloadPreplannedOfflineMapParameters(long p0, long p1);
  private static native void nativeSetValueFromDynamicEntity(long p0, long p1);
  private static native void nativeSetValueFromDynamicEntityObservation(long p0, long p1);
  private static native void nativeSetValueFromENCDataset(long p0, long p1);
  private static native void nativeSetValueFromENCFeature(long p0, long p1);
  private static native void nativeSetValueFromEditResult(long p0, long p1);
  private static native void nativeSetValueFromElevationSource(long p0, long p1);
  private static native void nativeSetValueFromError(long p0, long p1);
  private static native void nativeSetValueFromEstimateTileCacheSizeResult(long p0, long p1);
  private static native void nativeSetValueFromExportTileCacheParameters(long p0, long p1);
  private static native void nativeSetValueFromExportVectorTilesParameters(long p0, long p1);
  private static native void nativeSetValueFromExtensionLicense(long p0, long p1);
  private static native void nativeSetValueFromFacility(long p0, long p1);
  private static native void nativeSetValueFromFeature(long p0, long p1);
  private static native void nativeSetValueFromFeatureCollectionTable(long p0, long p1);
  private static native void nativeSetValueFromFeatureEditResult(long p0, long p1);
  private static native void nativeSetValueFromFeatureQueryResult(long p0, long p1);
  private static native void nativeSetValueFromFeatureSubtype(long p0, long p1);
  private static native void nativeSetValueFromFeatureTable(long p0, long p1);
  private static native void nativeSetValueFromFeatureTemplate(long p0, long p1);
  private static native void nativeSetValueFromFeatureType(long p0, long p1);
  private static native void nativeSetValueFromField(long p0, long p1);
  private static native void nativeSetValueFromFieldDescription(long p0, long p1);
  private static native void nativeSetValueFromFieldGroup(long p0, long p1);
  private static native void nativeSetValueFromFloorFacility(long p0, long p1);
  private static native void nativeSetValueFromFloorLevel(long p0, long p1);
  private static native void nativeSetValueFromFloorSite(long p0, long p1);
  private static native void nativeSetValueFromGUID(long p0, long p1);
  private static native void nativeSetValueFromGenerateGeodatabaseParameters(long p0, long p1);
  private static native void nativeSetValueFromGenerateLayerOption(long p0, long p1);
  private static native void nativeSetValueFromGenerateOfflineMapParameterOverrides(long p0, long p1);
  private static native void nativeSetValueFromGenerateOfflineMapParameters(long p0, long p1);
  private static native void nativeSetValueFromGeoPackageFeatureTable(long p0, long p1);
  private static native void nativeSetValueFromGeoPackageRaster(long p0, long p1);
  private static native void nativeSetValueFromGeocodeResult(long p0, long p1);
  private static native void nativeSetValueFromGeodatabaseDeltaInfo(long p0, long p1);
  private static native void nativeSetValueFromGeodatabase(long p0, long p1);
  private static native void nativeSetValueFromGeodatabaseFeatureTable(long p0, long p1);
  private static native void nativeSetValueFromGeographicTransformationStep(long p0, long p1);
  private static native void nativeSetValueFromGeometricEffect(long p0, long p1);
  private static native void nativeSetValueFromGeometry(long p0, long p1);
  private static native void nativeSetValueFromGeoprocessingFeatureSet(long p0, long p1);
  private static native void nativeSetValueFromGeoprocessingParameter(long p0, long p1);
  private static native void nativeSetValueFromGeoprocessingParameterInfo(long p0, long p1);
  private static native void nativeSetValueFromGeoprocessingParameters(long p0, long p1);
  private static native void nativeSetValueFromGraphic(long p0, long p1);
  private static native void nativeSetValueFromGraphicsOverlay(long p0, long p1);
  private static native void nativeSetValueFromHorizontalVerticalTransformationStep(long p0, long p1);
  private static native void nativeSetValueFromIdInfo(long p0, long p1);
  private static native void nativeSetValueFromIdentifyGraphicsOverlayResult(long p0, long p1);
  private static native void nativeSetValueFromIdentifyLayerResult(long p0, long p1);
  private static native void nativeSetValueFromImageFrame(long p0, long p1);
  private static native void nativeSetValueFromImageOverlay(long p0, long p1);
  private static native void nativeSetValueFromImage(long p0, long p1);
  private static native void nativeSetValueFromIncident(long p0, long p1);
  private static native void nativeSetValueFromItemResourceCache(long p0, long p1);
  private static native void nativeSetValueFromJob(long p0, long p1);
  private static native void nativeSetValueFromJobMessage(long p0, long p1);
  private static native void nativeSetValueFromKMLGeometry(long p0, long p1);
  private static native void nativeSetValueFromKMLNode(long p0, long p1);
  private static native void nativeSetValueFromKMLSchemaData(long p0, long p1);
  private static native void nativeSetValueFromKMLSchema(long p0, long p1);
  private static native void nativeSetValueFromKMLSimpleField(long p0, long p1);
  private static native void nativeSetValueFromLabelDefinition(long p0, long p1);
  private static native void nativeSetValueFromLabelStackSeparator(long p0, long p1);
  private static native void nativeSetValueFromLabelingInfo(long p0, long p1);
  private static native void nativeSetValueFromLayer(long p0, long p1);
  private static native void nativeSetValueFromLegendInfo(long p0, long p1);
  private static native void nativeSetValueFromLevelOfDetail(long p0, long p1);
  private static native void nativeSetValueFromLicenseInfo(long p0, long p1);
  private static native void nativeSetValueFromLocation(long p0, long p1);
  private static native void nativeSetValueFromLocatorAttribute(long p0, long p1);
  private static native void nativeSetValueFromMap(long p0, long p1);
  private static native void nativeSetValueFromMapServiceImageFormat(long p0, int p1);
  private static native void nativeSetValueFromNMEASatelliteInfo(long p0, long p1);
  private static native void nativeSetValueFromOGCFeatureCollectionInfo(long p0, long p1);
  private static native void nativeSetValueFromOGCFeatureCollectionTable(long p0, long p1);
  private static native void nativeSetValueFromOfflineCapability(long p0, long p1);
  private static native void nativeSetValueFromOfflineMapCapabilities(long p0, long p1);
  private static native void nativeSetValueFromOfflineMapParametersKey(long p0, long p1);
  private static native void nativeSetValueFromOfflineMapSyncLayerResult(long p0, long p1);
  private static native void nativeSetValueFromOfflineMapSyncParameters(long p0, long p1);
  private static native void nativeSetValueFromOfflineMapUpdatesInfo(long p0, long p1);
  private static native void nativeSetValueFromOrderBy(long p0, long p1);
  private static native void nativeSetValueFromPointBarrier(long p0, long p1);
  private static native void nativeSetValueFromPolygonBarrier(long p0, long p1);
  private static native void nativeSetValueFromPolylineBarrier(long p0, long p1);
  private static native void nativeSetValueFromPopupAttachment(long p0, long p1);
  private static native void nativeSetValueFromPopupElement(long p0, long p1);
  private static native void nativeSetValueFromPopupExpressionEvaluation(long p0, long p1);
  private static native void nativeSetValueFromPopupExpression(long p0, long p1);
  private static native void nativeSetValueFromPopupField(long p0, long p1);
  private static native void nativeSetValueFromPopupMedia(long p0, long p1);
  private static native void nativeSetValueFromPopupRelatedFeaturesSortOrder(long p0, long p1);
  private static native void nativeSetValueFromPopup(long p0, long p1);
  private static native void nativeSetValueFromPortalItem(long p0, long p1);
  private static native void nativeSetValueFromPortal(long p0, long p1);
  private static native void nativeSetValueFromPreplannedMapArea(long p0, long p1);
  private static native void nativeSetValueFromQueryParameters(long p0, long p1);
  private static native void nativeSetValueFromRasterCell(long p0, long p1);
  private static native void nativeSetValueFromRelatedFeatureQueryResult(long p0, long p1);
  private static native void nativeSetValueFromRelationshipConstraintViolation(long p0, int p1);
  private static native void nativeSetValueFromRelationshipInfo(long p0, long p1);
  private static native void nativeSetValueFromRequestAttachment(long p0, long p1);
  private static native void nativeSetValueFromRestrictionAttribute(long p0, long p1);
  private static native void nativeSetValueFromRoute(long p0, long p1);
  private static native void nativeSetValueFromRouteParameters(long p0, long p1);
  private static native void nativeSetValueFromRouteResult(long p0, long p1);
  private static native void nativeSetValueFromScaleRangeDisplayFilter(long p0, long p1);
  private static native void nativeSetValueFromScene(long p0, long p1);
  private static native void nativeSetValueFromServiceAreaFacility(long p0, long p1);
  private static native void nativeSetValueFromServiceAreaParameters(long p0, long p1);
  private static native void nativeSetValueFromServiceAreaPolygon(long p0, long p1);
  private static native void nativeSetValueFromServiceAreaPolyline(long p0, long p1);
  private static native void nativeSetValueFromServiceAreaResult(long p0, long p1);
  private static native void nativeSetValueFromServiceFeatureTable(long p0, long p1);
  private static native void nativeSetValueFromServiceGeodatabase(long p0, long p1);
  private static native void nativeSetValueFromSnapSourceSettings(long p0, long p1);
  private static native void nativeSetValueFromStatisticDefinition(long p0, long p1);
  private static native void nativeSetValueFromStatisticRecord(long p0, long p1);
  private static native void nativeSetValueFromStatisticsQueryParameters(long p0, long p1);
  private static native void nativeSetValueFromStatisticsQueryResult(long p0, long p1);
  private static native void nativeSetValueFromStop(long p0, long p1);
  private static native void nativeSetValueFromSubtypeSublayer(long p0, long p1);
  private static native void nativeSetValueFromSuggestResult(long p0, long p1);
  private static native void nativeSetValueFromSymbol(long p0, long p1);
  private static native void nativeSetValueFromSymbolLayer(long p0, long p1);
  private static native void nativeSetValueFromSymbolStyle(long p0, long p1);
  private static native void nativeSetValueFromSymbolStyleSearchParameters(long p0, long p1);
  private static native void nativeSetValueFromSymbolStyleSearchResult(long p0, long p1);
  private static native void nativeSetValueFromSyncGeodatabaseParameters(long p0, long p1);
  private static native void nativeSetValueFromSyncLayerOption(long p0, long p1);
  private static native void nativeSetValueFromSyncLayerResult(long p0, long p1);
  private static native void nativeSetValueFromTileCache(long p0, long p1);
  private static native void nativeSetValueFromTileImageFormat(long p0, int p1);
  private static native void nativeSetValueFromTimeOnly(long p0, long p1);
  private static native void nativeSetValueFromTimestampOffset(long p0, long p1);
  private static native void nativeSetValueFromTrackingStatus(long p0, long p1);
  private static native void nativeSetValueFromTransportationNetworkDataset(long p0, long p1);
  private static native void nativeSetValueFromTravelMode(long p0, long p1);
  private static native void nativeSetValueFromUniqueValue(long p0, long p1);
  private static native void nativeSetValueFromUtilityAssetType(long p0, long p1);
  private static native void nativeSetValueFromUtilityCategory(long p0, long p1);
  private static native void nativeSetValueFromUtilityElement(long p0, long p1);
  private static native void nativeSetValueFromUtilityNetwork(long p0, long p1);
  private static native void nativeSetValueFromUtilityPropagator(long p0, long p1);
  private static native void nativeSetValueFromUtilityTraceFunctionBarrier(long p0, long p1);
  private static native void nativeSetValueFromUtilityTraceFunction(long p0, long p1);
  private static native void nativeSetValueFromUtilityTraceResultType(long p0, int p1);
  private static native void nativeSetValueFromVector(long p0, long p1);
  private static native void nativeSetValueFromVectorMarkerSymbolElement(long p0, long p1);
  private static native void nativeSetValueFromVectorTileCache(long p0, long p1);
  private static native void nativeSetValueFromWFSFeatureTable(long p0, long p1);
  private static native void nativeSetValueFromWFSLayerInfo(long p0, long p1);
  private static native void nativeSetValueFromWMSFeature(long p0, long p1);
  private static native void nativeSetValueFromWMSLayerInfo(long p0, long p1);
  private static native void nativeSetValueFromWMSSublayer(long p0, long p1);
  private static native void nativeSetValueFromWMTSLayerInfo(long p0, long p1);
  private static native void nativeSetValueFromWMTSTileMatrixSet(long p0, long p1);
  private static native void nativeSetValueFromWMTSTileMatrix(long p0, long p1);
  private static native void nativeSetValueFromWifiReading(long p0, long p1);
  private static native void nativeSetValueFromWorldview(long p0, long p1);
}
