package com.esri.arcgisruntime.internal.jni;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * Typed read access to the value held by a native element. Each getValueAsX passes this element's
 * handle to native code and wraps the result. Object types go through their FromHandle factory and
 * enum types through fromValue. Unsigned integers are widened to a larger Java primitive, and
 * strings are decoded from UTF-8. Nothing on the Java side checks that the element actually holds
 * the requested type, so choosing the matching accessor is up to the caller.
 */
public class CoreElement {

	/**
	 * Each getter goes back to native code on every call, and no field in this class keeps a
	 * returned value. Repeated calls each cross JNI and run the factory again.
	 */
	public CoreLabelingInfo getValueAsLabelingInfo() {
		return CoreLabelingInfo.createCoreLabelingInfoFromHandle(nativeGetValueAsLabelingInfo(getHandle()));
	}

	public CoreLayer getValueAsLayer() {
		return CoreLayer.createFromHandle(nativeGetValueAsLayer(getHandle()));
	}

	public CoreLegendInfo getValueAsLegendInfo() {
		return CoreLegendInfo.createCoreLegendInfoFromHandle(nativeGetValueAsLegendInfo(getHandle()));
	}

	public CoreLevelOfDetail getValueAsLevelOfDetail() {
		return CoreLevelOfDetail.createCoreLevelOfDetailFromHandle(nativeGetValueAsLevelOfDetail(getHandle()));
	}

	public CoreLicenseInfo getValueAsLicenseInfo() {
		return CoreLicenseInfo.createCoreLicenseInfoFromHandle(nativeGetValueAsLicenseInfo(getHandle()));
	}

	/**
	 * Enum-typed values arrive from native code as an int code and are mapped with fromValue, not
	 * wrapped from a handle. The image-format and constraint-violation getters work the same way.
	 */
	public CoreLicenseStatus getValueAsLicenseStatus() {
		return CoreLicenseStatus.fromValue(nativeGetValueAsLicenseStatus(getHandle()));
	}

	public CoreLocalFeatureEdit getValueAsLocalFeatureEdit() {
		return CoreLocalFeatureEdit.createCoreLocalFeatureEditFromHandle(nativeGetValueAsLocalFeatureEdit(getHandle()));
	}

	public CoreLocalFeatureEditsResult getValueAsLocalFeatureEditsResult() {
		return CoreLocalFeatureEditsResult.createCoreLocalFeatureEditsResultFromHandle(nativeGetValueAsLocalFeatureEditsResult(getHandle()));
	}

	public CoreLocation getValueAsLocation() {
		return CoreLocation.createFromHandle(nativeGetValueAsLocation(getHandle()));
	}

	public CoreLocatorAttribute getValueAsLocatorAttribute() {
		return CoreLocatorAttribute.createCoreLocatorAttributeFromHandle(nativeGetValueAsLocatorAttribute(getHandle()));
	}

	public CoreMap getValueAsMap() {
		return CoreMap.createCoreMapFromHandle(nativeGetValueAsMap(getHandle()));
	}

	public CoreMapServiceImageFormat getValueAsMapServiceImageFormat() {
		return CoreMapServiceImageFormat.fromValue(nativeGetValueAsMapServiceImageFormat(getHandle()));
	}

	public CoreNMEASatelliteInfo getValueAsNMEASatelliteInfo() {
		return CoreNMEASatelliteInfo.createCoreNMEASatelliteInfoFromHandle(nativeGetValueAsNMEASatelliteInfo(getHandle()));
	}

	public CoreOGCFeatureCollectionInfo getValueAsOGCFeatureCollectionInfo() {
		return CoreOGCFeatureCollectionInfo.createCoreOGCFeatureCollectionInfoFromHandle(nativeGetValueAsOGCFeatureCollectionInfo(getHandle()));
	}

	public CoreOGCFeatureCollectionTable getValueAsOGCFeatureCollectionTable() {
		return CoreOGCFeatureCollectionTable.createCoreOGCFeatureCollectionTableFromHandle(nativeGetValueAsOGCFeatureCollectionTable(getHandle()));
	}

	public CoreOfflineCapability getValueAsOfflineCapability() {
		return CoreOfflineCapability.createCoreOfflineCapabilityFromHandle(nativeGetValueAsOfflineCapability(getHandle()));
	}

	public CoreOfflineMapCapabilities getValueAsOfflineMapCapabilities() {
		return CoreOfflineMapCapabilities.createCoreOfflineMapCapabilitiesFromHandle(nativeGetValueAsOfflineMapCapabilities(getHandle()));
	}

	public CoreOfflineMapParametersKey getValueAsOfflineMapParametersKey() {
		return CoreOfflineMapParametersKey.createCoreOfflineMapParametersKeyFromHandle(nativeGetValueAsOfflineMapParametersKey(getHandle()));
	}

	public CoreOfflineMapSyncLayerResult getValueAsOfflineMapSyncLayerResult() {
		return CoreOfflineMapSyncLayerResult.createCoreOfflineMapSyncLayerResultFromHandle(nativeGetValueAsOfflineMapSyncLayerResult(getHandle()));
	}

	public CoreOfflineMapSyncParameters getValueAsOfflineMapSyncParameters() {
		return CoreOfflineMapSyncParameters.createCoreOfflineMapSyncParametersFromHandle(nativeGetValueAsOfflineMapSyncParameters(getHandle()));
	}

	public CoreOfflineMapUpdatesInfo getValueAsOfflineMapUpdatesInfo() {
		return CoreOfflineMapUpdatesInfo.createCoreOfflineMapUpdatesInfoFromHandle(nativeGetValueAsOfflineMapUpdatesInfo(getHandle()));
	}

	public CoreOrderBy getValueAsOrderBy() {
		return CoreOrderBy.createCoreOrderByFromHandle(nativeGetValueAsOrderBy(getHandle()));
	}

	public CorePointBarrier getValueAsPointBarrier() {
		return CorePointBarrier.createCorePointBarrierFromHandle(nativeGetValueAsPointBarrier(getHandle()));
	}

	public CorePolygonBarrier getValueAsPolygonBarrier() {
		return CorePolygonBarrier.createCorePolygonBarrierFromHandle(nativeGetValueAsPolygonBarrier(getHandle()));
	}

	public CorePolylineBarrier getValueAsPolylineBarrier() {
		return CorePolylineBarrier.createCorePolylineBarrierFromHandle(nativeGetValueAsPolylineBarrier(getHandle()));
	}

	public CorePopup getValueAsPopup() {
		return CorePopup.createCorePopupFromHandle(nativeGetValueAsPopup(getHandle()));
	}

	public CorePopupAttachment getValueAsPopupAttachment() {
		return CorePopupAttachment.createCorePopupAttachmentFromHandle(nativeGetValueAsPopupAttachment(getHandle()));
	}

	public CorePopupElement getValueAsPopupElement() {
		return CorePopupElement.createFromHandle(nativeGetValueAsPopupElement(getHandle()));
	}

	public CorePopupExpression getValueAsPopupExpression() {
		return CorePopupExpression.createCorePopupExpressionFromHandle(nativeGetValueAsPopupExpression(getHandle()));
	}

	public CorePopupExpressionEvaluation getValueAsPopupExpressionEvaluation() {
		return CorePopupExpressionEvaluation.createCorePopupExpressionEvaluationFromHandle(nativeGetValueAsPopupExpressionEvaluation(getHandle()));
	}

	public CorePopupField getValueAsPopupField() {
		return CorePopupField.createCorePopupFieldFromHandle(nativeGetValueAsPopupField(getHandle()));
	}

	public CorePopupMedia getValueAsPopupMedia() {
		return CorePopupMedia.createCorePopupMediaFromHandle(nativeGetValueAsPopupMedia(getHandle()));
	}

	public CorePopupRelatedFeaturesSortOrder getValueAsPopupRelatedFeaturesSortOrder() {
		return CorePopupRelatedFeaturesSortOrder.createCorePopupRelatedFeaturesSortOrderFromHandle(nativeGetValueAsPopupRelatedFeaturesSortOrder(getHandle()));
	}

	public CorePortal getValueAsPortal() {
		return CorePortal.createCorePortalFromHandle(nativeGetValueAsPortal(getHandle()));
	}

	public CorePortalItem getValueAsPortalItem() {
		return CorePortalItem.createCorePortalItemFromHandle(nativeGetValueAsPortalItem(getHandle()));
	}

	public CorePreplannedMapArea getValueAsPreplannedMapArea() {
		return CorePreplannedMapArea.createCorePreplannedMapAreaFromHandle(nativeGetValueAsPreplannedMapArea(getHandle()));
	}

	public CoreQueryParameters getValueAsQueryParameters() {
		return CoreQueryParameters.createCoreQueryParametersFromHandle(nativeGetValueAsQueryParameters(getHandle()));
	}

	public CoreRasterCell getValueAsRasterCell() {
		return CoreRasterCell.createCoreRasterCellFromHandle(nativeGetValueAsRasterCell(getHandle()));
	}

	public CoreRelatedFeatureQueryResult getValueAsRelatedFeatureQueryResult() {
		return CoreRelatedFeatureQueryResult.createCoreRelatedFeatureQueryResultFromHandle(nativeGetValueAsRelatedFeatureQueryResult(getHandle()));
	}

	public CoreRelationshipConstraintViolationType getValueAsRelationshipConstraintViolation() {
		return CoreRelationshipConstraintViolationType.fromValue(nativeGetValueAsRelationshipConstraintViolation(getHandle()));
	}

	public CoreRelationshipInfo getValueAsRelationshipInfo() {
		return CoreRelationshipInfo.createCoreRelationshipInfoFromHandle(nativeGetValueAsRelationshipInfo(getHandle()));
	}

	public CoreRenderingRuleInfo getValueAsRenderingRuleInfo() {
		return CoreRenderingRuleInfo.createCoreRenderingRuleInfoFromHandle(nativeGetValueAsRenderingRuleInfo(getHandle()));
	}

	public CoreRequestAttachment getValueAsRequestAttachment() {
		return CoreRequestAttachment.createCoreRequestAttachmentFromHandle(nativeGetValueAsRequestAttachment(getHandle()));
	}

	public CoreRestrictionAttribute getValueAsRestrictionAttribute() {
		return CoreRestrictionAttribute.createCoreRestrictionAttributeFromHandle(nativeGetValueAsRestrictionAttribute(getHandle()));
	}

	public CoreRoute getValueAsRoute() {
		return CoreRoute.createCoreRouteFromHandle(nativeGetValueAsRoute(getHandle()));
	}

	public CoreRouteParameters getValueAsRouteParameters() {
		return CoreRouteParameters.createCoreRouteParametersFromHandle(nativeGetValueAsRouteParameters(getHandle()));
	}

	public CoreRouteResult getValueAsRouteResult() {
		return CoreRouteResult.createCoreRouteResultFromHandle(nativeGetValueAsRouteResult(getHandle()));
	}

	public CoreScaleRangeDisplayFilter getValueAsScaleRangeDisplayFilter() {
		return CoreScaleRangeDisplayFilter.createCoreScaleRangeDisplayFilterFromHandle(nativeGetValueAsScaleRangeDisplayFilter(getHandle()));
	}

	public CoreScene getValueAsScene() {
		return CoreScene.createCoreSceneFromHandle(nativeGetValueAsScene(getHandle()));
	}

	public CoreServiceAreaFacility getValueAsServiceAreaFacility() {
		return CoreServiceAreaFacility.createCoreServiceAreaFacilityFromHandle(nativeGetValueAsServiceAreaFacility(getHandle()));
	}

	public CoreServiceAreaParameters getValueAsServiceAreaParameters() {
		return CoreServiceAreaParameters.createCoreServiceAreaParametersFromHandle(nativeGetValueAsServiceAreaParameters(getHandle()));
	}

	public CoreServiceAreaPolygon getValueAsServiceAreaPolygon() {
		return CoreServiceAreaPolygon.createCoreServiceAreaPolygonFromHandle(nativeGetValueAsServiceAreaPolygon(getHandle()));
	}

	public CoreServiceAreaPolyline getValueAsServiceAreaPolyline() {
		return CoreServiceAreaPolyline.createCoreServiceAreaPolylineFromHandle(nativeGetValueAsServiceAreaPolyline(getHandle()));
	}

	public CoreServiceAreaResult getValueAsServiceAreaResult() {
		return CoreServiceAreaResult.createCoreServiceAreaResultFromHandle(nativeGetValueAsServiceAreaResult(getHandle()));
	}

	public CoreServiceFeatureTable getValueAsServiceFeatureTable() {
		return CoreServiceFeatureTable.createCoreServiceFeatureTableFromHandle(nativeGetValueAsServiceFeatureTable(getHandle()));
	}

	public CoreServiceVersionInfo getValueAsServiceVersionInfo() {
		return CoreServiceVersionInfo.createCoreServiceVersionInfoFromHandle(nativeGetValueAsServiceVersionInfo(getHandle()));
	}

	public CoreSnapSourceSettings getValueAsSnapSourceSettings() {
		return CoreSnapSourceSettings.createCoreSnapSourceSettingsFromHandle(nativeGetValueAsSnapSourceSettings(getHandle()));
	}

	public CoreSpatialReference getValueAsSpatialReference() {
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetValueAsSpatialReference(getHandle()));
	}

	public CoreStatisticDefinition getValueAsStatisticDefinition() {
		return CoreStatisticDefinition.createCoreStatisticDefinitionFromHandle(nativeGetValueAsStatisticDefinition(getHandle()));
	}

	public CoreStatisticRecord getValueAsStatisticRecord() {
		return CoreStatisticRecord.createCoreStatisticRecordFromHandle(nativeGetValueAsStatisticRecord(getHandle()));
	}

	public CoreStatisticsQueryParameters getValueAsStatisticsQueryParameters() {
		return CoreStatisticsQueryParameters.createCoreStatisticsQueryParametersFromHandle(nativeGetValueAsStatisticsQueryParameters(getHandle()));
	}

	public CoreStatisticsQueryResult getValueAsStatisticsQueryResult() {
		return CoreStatisticsQueryResult.createCoreStatisticsQueryResultFromHandle(nativeGetValueAsStatisticsQueryResult(getHandle()));
	}

	public CoreStop getValueAsStop() {
		return CoreStop.createCoreStopFromHandle(nativeGetValueAsStop(getHandle()));
	}

	/**
	 * Returns null, not an empty string, when native code hands back no byte array. Callers must
	 * treat null and "" as different outcomes.
	 */
	public String getValueAsString() {
		byte[] bytes = nativeGetValueAsString(getHandle());
		String str = null;
		// This guard keeps the null-to-null mapping; passing a null array to the String
		// constructor would throw NullPointerException instead.
		if (null != bytes) {
			try {
				// Decoding is fixed to UTF-8 so non-ASCII text comes through the same on every
				// platform, whatever the default charset. This constructor replaces malformed byte
				// sequences with the replacement character rather than failing.
				str = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// Naming the charset by string makes the compiler demand handling of
				// UnsupportedEncodingException, although every Java platform is required to
				// support UTF-8. The exception is wrapped in the runtime's unchecked exception
				// with the user-defined failure code, so this method declares no checked
				// exceptions.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return str;
	}

	public CoreSubtypeSublayer getValueAsSubtypeSublayer() {
		return CoreSubtypeSublayer.createCoreSubtypeSublayerFromHandle(nativeGetValueAsSubtypeSublayer(getHandle()));
	}

	public CoreSuggestResult getValueAsSuggestResult() {
		return CoreSuggestResult.createCoreSuggestResultFromHandle(nativeGetValueAsSuggestResult(getHandle()));
	}

	public CoreSymbol getValueAsSymbol() {
		return CoreSymbol.createFromHandle(nativeGetValueAsSymbol(getHandle()));
	}

	public CoreSymbolLayer getValueAsSymbolLayer() {
		return CoreSymbolLayer.createFromHandle(nativeGetValueAsSymbolLayer(getHandle()));
	}

	public CoreSymbolStyle getValueAsSymbolStyle() {
		return CoreSymbolStyle.createFromHandle(nativeGetValueAsSymbolStyle(getHandle()));
	}

	public CoreSymbolStyleSearchParameters getValueAsSymbolStyleSearchParameters() {
		return CoreSymbolStyleSearchParameters.createCoreSymbolStyleSearchParametersFromHandle(nativeGetValueAsSymbolStyleSearchParameters(getHandle()));
	}

	public CoreSymbolStyleSearchResult getValueAsSymbolStyleSearchResult() {
		return CoreSymbolStyleSearchResult.createCoreSymbolStyleSearchResultFromHandle(nativeGetValueAsSymbolStyleSearchResult(getHandle()));
	}

	public CoreSyncGeodatabaseParameters getValueAsSyncGeodatabaseParameters() {
		return CoreSyncGeodatabaseParameters.createCoreSyncGeodatabaseParametersFromHandle(nativeGetValueAsSyncGeodatabaseParameters(getHandle()));
	}

	public CoreSyncLayerOption getValueAsSyncLayerOption() {
		return CoreSyncLayerOption.createCoreSyncLayerOptionFromHandle(nativeGetValueAsSyncLayerOption(getHandle()));
	}

	public CoreSyncLayerResult getValueAsSyncLayerResult() {
		return CoreSyncLayerResult.createCoreSyncLayerResultFromHandle(nativeGetValueAsSyncLayerResult(getHandle()));
	}

	public CoreTileCache getValueAsTileCache() {
		return CoreTileCache.createCoreTileCacheFromHandle(nativeGetValueAsTileCache(getHandle()));
	}

	public CoreTileImageFormat getValueAsTileImageFormat() {
		return CoreTileImageFormat.fromValue(nativeGetValueAsTileImageFormat(getHandle()));
	}

	public CoreTimeOnly getValueAsTimeOnly() {
		return CoreTimeOnly.createCoreTimeOnlyFromHandle(nativeGetValueAsTimeOnly(getHandle()));
	}

	public CoreTimestampOffset getValueAsTimestampOffset() {
		return CoreTimestampOffset.createCoreTimestampOffsetFromHandle(nativeGetValueAsTimestampOffset(getHandle()));
	}

	public CoreTrackingStatus getValueAsTrackingStatus() {
		return CoreTrackingStatus.createCoreTrackingStatusFromHandle(nativeGetValueAsTrackingStatus(getHandle()));
	}

	public CoreTransportationNetworkDataset getValueAsTransportationNetworkDataset() {
		return CoreTransportationNetworkDataset.createCoreTransportationNetworkDatasetFromHandle(nativeGetValueAsTransportationNetworkDataset(getHandle()));
	}

	public CoreTravelMode getValueAsTravelMode() {
		return CoreTravelMode.createCoreTravelModeFromHandle(nativeGetValueAsTravelMode(getHandle()));
	}

	/**
	 * A native 16-bit unsigned value is returned as an int because Java's short stops at 32767 and
	 * cannot hold 32768 to 65535. For example, 65535 comes back as 65535 rather than -1.
	 */
	public int getValueAsUInt16() {
		return nativeGetValueAsUInt16(getHandle());
	}

	/**
	 * A 32-bit unsigned value is returned as a long for the same reason: int stops at 2147483647,
	 * so a value such as 4294967295 only fits in a long.
	 */
	public long getValueAsUInt32() {
		return nativeGetValueAsUInt32(getHandle());
	}

	/**
	 * Java has no primitive wider than long, and a long holds at most 2^63 - 1. Unsigned 64-bit
	 * values from 2^63 upward therefore cannot come back as a positive long.
	 */
	public long getValueAsUInt64() {
		return nativeGetValueAsUInt64(getHandle());
	}

	/**
	 * An 8-bit unsigned value is returned as a short so that 128 to 255 stay positive; a byte
	 * would show 255 as -1.
	 */
	public short getValueAsUInt8() {
		return nativeGetValueAsUInt8(getHandle());
	}

	public CoreUniqueValue getValueAsUniqueValue() {
		return CoreUniqueValue.createCoreUniqueValueFromHandle(nativeGetValueAsUniqueValue(getHandle()));
	}

	public CoreUtilityAssetGroup getValueAsUtilityAssetGroup() {
		return CoreUtilityAssetGroup.createCoreUtilityAssetGroupFromHandle(nativeGetValueAsUtilityAssetGroup(getHandle()));
	}

	public CoreUtilityAssetType getValueAsUtilityAssetType() {
		return CoreUtilityAssetType.createCoreUtilityAssetTypeFromHandle(nativeGetValueAsUtilityAssetType(getHandle()));
	}

	public CoreUtilityAssociation getValueAsUtilityAssociation() {
		return CoreUtilityAssociation.createCoreUtilityAssociationFromHandle(nativeGetValueAsUtilityAssociation(getHandle()));
	}

	public CoreUtilityCategory getValueAsUtilityCategory() {
		return CoreUtilityCategory.createCoreUtilityCategoryFromHandle(nativeGetValueAsUtilityCategory(getHandle()));
	}

	public CoreUtilityDomainNetwork getValueAsUtilityDomainNetwork() {
		return CoreUtilityDomainNetwork.createCoreUtilityDomainNetworkFromHandle(nativeGetValueAsUtilityDomainNetwork(getHandle()));
	}

	public CoreUtilityElement getValueAsUtilityElement() {
		return CoreUtilityElement.createCoreUtilityElementFromHandle(nativeGetValueAsUtilityElement(getHandle()));
	}

	public CoreUtilityFunctionTraceResult getValueAsUtilityFunctionTraceResult() {
		return CoreUtilityFunctionTraceResult.createCoreUtilityFunctionTraceResultFromHandle(nativeGetValueAsUtilityFunctionTraceResult(getHandle()));
	}

	public CoreUtilityGeometryTraceResult getValueAsUtilityGeometryTraceResult() {
		return CoreUtilityGeometryTraceResult.createCoreUtilityGeometryTraceResultFromHandle(nativeGetValueAsUtilityGeometryTraceResult(getHandle()));
	}

	public CoreUtilityNamedTraceConfiguration getValueAsUtilityNamedTraceConfiguration() {
		return CoreUtilityNamedTraceConfiguration.createCoreUtilityNamedTraceConfigurationFromHandle(nativeGetValueAsUtilityNamedTraceConfiguration(getHandle()));
	}

	public CoreUtilityNetwork getValueAsUtilityNetwork() {
		return CoreUtilityNetwork.createCoreUtilityNetworkFromHandle(nativeGetValueAsUtilityNetwork(getHandle()));
	}

	public CoreUtilityNetworkAttribute getValueAsUtilityNetworkAttribute() {
		return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetValueAsUtilityNetworkAttribute(getHandle()));
	}

	public CoreUtilityNetworkSource getValueAsUtilityNetworkSource() {
		return CoreUtilityNetworkSource.createCoreUtilityNetworkSourceFromHandle(nativeGetValueAsUtilityNetworkSource(getHandle()));
	}

	public CoreUtilityNetworkState getValueAsUtilityNetworkState() {
		return CoreUtilityNetworkState.createCoreUtilityNetworkStateFromHandle(nativeGetValueAsUtilityNetworkState(getHandle()));
	}

	public CoreUtilityPropagator getValueAsUtilityPropagator() {
		return CoreUtilityPropagator.createCoreUtilityPropagatorFromHandle(nativeGetValueAsUtilityPropagator(getHandle()));
	}

	public CoreUtilityRule getValueAsUtilityRule() {
		return CoreUtilityRule.createCoreUtilityRuleFromHandle(nativeGetValueAsUtilityRule(getHandle()));
	}

	public CoreUtilityTerminal getValueAsUtilityTerminal() {
		return CoreUtilityTerminal.createCoreUtilityTerminalFromHandle(nativeGetValueAsUtilityTerminal(getHandle()));
	}

	public CoreUtilityTerminalConfiguration getValueAsUtilityTerminalConfiguration() {
		return CoreUtilityTerminalConfiguration.createCoreUtilityTerminalConfigurationFromHandle(nativeGetValueAsUtilityTerminalConfiguration(getHandle()));
	}

	public CoreUtilityTerminalConfigurationPath getValueAsUtilityTerminalConfigurationPath() {
		return CoreUtilityTerminalConfigurationPath.createCoreUtilityTerminalConfigurationPathFromHandle(nativeGetValueAsUtilityTerminalConfigurationPath(getHandle()));
	}

	public CoreUtilityTerminalPath getValueAsUtilityTerminalPath() {
		return CoreUtilityTerminalPath.createCoreUtilityTerminalPathFromHandle(nativeGetValueAsUtilityTerminalPath(getHandle()));
	}

}
