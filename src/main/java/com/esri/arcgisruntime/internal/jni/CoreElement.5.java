package com.esri.arcgisruntime.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({ "EmptyCatchBlock", "JniMissingFunction", "OverlyCoupledClass", "overloads" })
public class CoreElement {

	// Guards disposal so nativeDestroy runs at most once per object, even when dispose() is called
	// twice or races with the finalizer on another thread. Once it flips to true it never goes
	// back to false.
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	// Address of the native object, with 0 meaning none. It is set through setHandle and reset to
	// 0 after disposal.
	protected long mHandle;

	// sets the value from ImageOverlay
	public void setValueFromImageOverlay(CoreImageOverlay value) {
		// Object setters all follow this pattern. A null argument is sent to native code as handle
		// 0, not rejected in Java, so passing null is how a caller sends "no object". Only the
		// handle is passed; the Java wrapper is not retained here.
		nativeSetValueFromImageOverlay(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from Incident
	public void setValueFromIncident(CoreIncident value) {
		nativeSetValueFromIncident(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from an int16_t
	public void setValueFromInt16(short value) {
		// A Java short is signed and 16 bits wide, the same as int16_t, so the full range
		// -32768..32767 passes through without widening.
		nativeSetValueFromInt16(getHandle(), value);
	}

	// sets the value from an int32_t
	public void setValueFromInt32(int value) {
		nativeSetValueFromInt32(getHandle(), value);
	}

	// sets the value from an int64_t
	public void setValueFromInt64(long value) {
		nativeSetValueFromInt64(getHandle(), value);
	}

	// sets the value from an int8_t
	public void setValueFromInt8(byte value) {
		// A Java byte is signed and 8 bits wide, the same as int8_t, so -128..127 map directly.
		nativeSetValueFromInt8(getHandle(), value);
	}

	// sets the value from ItemResourceCache
	public void setValueFromItemResourceCache(CoreItemResourceCache value) {
		nativeSetValueFromItemResourceCache(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from Job
	public void setValueFromJob(CoreJob value) {
		nativeSetValueFromJob(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from JobMessage
	public void setValueFromJobMessage(CoreJobMessage value) {
		nativeSetValueFromJobMessage(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from KMLGeometry
	public void setValueFromKMLGeometry(CoreKMLGeometry value) {
		nativeSetValueFromKMLGeometry(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from KMLNode
	public void setValueFromKMLNode(CoreKMLNode value) {
		nativeSetValueFromKMLNode(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from KMLSchema
	public void setValueFromKMLSchema(CoreKMLSchema value) {
		nativeSetValueFromKMLSchema(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from KMLSchemaData
	public void setValueFromKMLSchemaData(CoreKMLSchemaData value) {
		nativeSetValueFromKMLSchemaData(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from KMLSimpleField
	public void setValueFromKMLSimpleField(CoreKMLSimpleField value) {
		nativeSetValueFromKMLSimpleField(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from LabelDefinition
	public void setValueFromLabelDefinition(CoreLabelDefinition value) {
		nativeSetValueFromLabelDefinition(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from LabelStackSeparator
	public void setValueFromLabelStackSeparator(CoreLabelStackSeparator value) {
		nativeSetValueFromLabelStackSeparator(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from LabelingInfo
	public void setValueFromLabelingInfo(CoreLabelingInfo value) {
		nativeSetValueFromLabelingInfo(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from Layer
	public void setValueFromLayer(CoreLayer value) {
		nativeSetValueFromLayer(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from LegendInfo
	public void setValueFromLegendInfo(CoreLegendInfo value) {
		nativeSetValueFromLegendInfo(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from LevelOfDetail
	public void setValueFromLevelOfDetail(CoreLevelOfDetail value) {
		nativeSetValueFromLevelOfDetail(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from LicenseInfo
	public void setValueFromLicenseInfo(CoreLicenseInfo value) {
		nativeSetValueFromLicenseInfo(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from Location
	public void setValueFromLocation(CoreLocation value) {
		nativeSetValueFromLocation(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from LocatorAttribute
	public void setValueFromLocatorAttribute(CoreLocatorAttribute value) {
		nativeSetValueFromLocatorAttribute(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from Map
	public void setValueFromMap(CoreMap value) {
		nativeSetValueFromMap(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from MapServiceImageFormat
	public void setValueFromMapServiceImageFormat(CoreMapServiceImageFormat value) {
		// Unlike the handle-based setters, this one has no null check. A null value throws
		// NullPointerException from getValue() before any native call is made. The native side
		// receives the enum's int value, not a handle.
		nativeSetValueFromMapServiceImageFormat(getHandle(), value.getValue());
	}

	// sets the value from NMEASatelliteInfo
	public void setValueFromNMEASatelliteInfo(CoreNMEASatelliteInfo value) {
		nativeSetValueFromNMEASatelliteInfo(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from OGCFeatureCollectionInfo
	public void setValueFromOGCFeatureCollectionInfo(CoreOGCFeatureCollectionInfo value) {
		nativeSetValueFromOGCFeatureCollectionInfo(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from OGCFeatureCollectionTable
	public void setValueFromOGCFeatureCollectionTable(CoreOGCFeatureCollectionTable value) {
		nativeSetValueFromOGCFeatureCollectionTable(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from OfflineCapability
	public void setValueFromOfflineCapability(CoreOfflineCapability value) {
		nativeSetValueFromOfflineCapability(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from OfflineMapCapabilities
	public void setValueFromOfflineMapCapabilities(CoreOfflineMapCapabilities value) {
		nativeSetValueFromOfflineMapCapabilities(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from OfflineMapParametersKey
	public void setValueFromOfflineMapParametersKey(CoreOfflineMapParametersKey value) {
		nativeSetValueFromOfflineMapParametersKey(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from OfflineMapSyncLayerResult
	public void setValueFromOfflineMapSyncLayerResult(CoreOfflineMapSyncLayerResult value) {
		nativeSetValueFromOfflineMapSyncLayerResult(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from OfflineMapSyncParameters
	public void setValueFromOfflineMapSyncParameters(CoreOfflineMapSyncParameters value) {
		nativeSetValueFromOfflineMapSyncParameters(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from OfflineMapUpdatesInfo
	public void setValueFromOfflineMapUpdatesInfo(CoreOfflineMapUpdatesInfo value) {
		nativeSetValueFromOfflineMapUpdatesInfo(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from OrderBy
	public void setValueFromOrderBy(CoreOrderBy value) {
		nativeSetValueFromOrderBy(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from PointBarrier
	public void setValueFromPointBarrier(CorePointBarrier value) {
		nativeSetValueFromPointBarrier(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from PolygonBarrier
	public void setValueFromPolygonBarrier(CorePolygonBarrier value) {
		nativeSetValueFromPolygonBarrier(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from PolylineBarrier
	public void setValueFromPolylineBarrier(CorePolylineBarrier value) {
		nativeSetValueFromPolylineBarrier(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from Popup
	public void setValueFromPopup(CorePopup value) {
		nativeSetValueFromPopup(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from PopupAttachment
	public void setValueFromPopupAttachment(CorePopupAttachment value) {
		nativeSetValueFromPopupAttachment(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from PopupElement
	public void setValueFromPopupElement(CorePopupElement value) {
		nativeSetValueFromPopupElement(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from PopupExpression
	public void setValueFromPopupExpression(CorePopupExpression value) {
		nativeSetValueFromPopupExpression(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from PopupExpressionEvaluation
	public void setValueFromPopupExpressionEvaluation(CorePopupExpressionEvaluation value) {
		nativeSetValueFromPopupExpressionEvaluation(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from PopupField
	public void setValueFromPopupField(CorePopupField value) {
		nativeSetValueFromPopupField(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from PopupMedia
	public void setValueFromPopupMedia(CorePopupMedia value) {
		nativeSetValueFromPopupMedia(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from PopupRelatedFeaturesSortOrder
	public void setValueFromPopupRelatedFeaturesSortOrder(CorePopupRelatedFeaturesSortOrder value) {
		nativeSetValueFromPopupRelatedFeaturesSortOrder(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from Portal
	public void setValueFromPortal(CorePortal value) {
		nativeSetValueFromPortal(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from PortalItem
	public void setValueFromPortalItem(CorePortalItem value) {
		nativeSetValueFromPortalItem(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from PreplannedMapArea
	public void setValueFromPreplannedMapArea(CorePreplannedMapArea value) {
		nativeSetValueFromPreplannedMapArea(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from QueryParameters
	public void setValueFromQueryParameters(CoreQueryParameters value) {
		nativeSetValueFromQueryParameters(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from RasterCell
	public void setValueFromRasterCell(CoreRasterCell value) {
		nativeSetValueFromRasterCell(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from RelatedFeatureQueryResult
	public void setValueFromRelatedFeatureQueryResult(CoreRelatedFeatureQueryResult value) {
		nativeSetValueFromRelatedFeatureQueryResult(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from RelationshipConstraintViolation
	public void setValueFromRelationshipConstraintViolation(CoreRelationshipConstraintViolationType value) {
		// The parameter is CoreRelationshipConstraintViolationType, and its int value is passed
		// rather than a handle. A null argument throws NullPointerException before the native
		// call.
		nativeSetValueFromRelationshipConstraintViolation(getHandle(), value.getValue());
	}

	// sets the value from RelationshipInfo
	public void setValueFromRelationshipInfo(CoreRelationshipInfo value) {
		nativeSetValueFromRelationshipInfo(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from RequestAttachment
	public void setValueFromRequestAttachment(CoreRequestAttachment value) {
		nativeSetValueFromRequestAttachment(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from RestrictionAttribute
	public void setValueFromRestrictionAttribute(CoreRestrictionAttribute value) {
		nativeSetValueFromRestrictionAttribute(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from Route
	public void setValueFromRoute(CoreRoute value) {
		nativeSetValueFromRoute(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from RouteParameters
	public void setValueFromRouteParameters(CoreRouteParameters value) {
		nativeSetValueFromRouteParameters(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from RouteResult
	public void setValueFromRouteResult(CoreRouteResult value) {
		nativeSetValueFromRouteResult(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from ScaleRangeDisplayFilter
	public void setValueFromScaleRangeDisplayFilter(CoreScaleRangeDisplayFilter value) {
		nativeSetValueFromScaleRangeDisplayFilter(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from Scene
	public void setValueFromScene(CoreScene value) {
		nativeSetValueFromScene(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from ServiceAreaFacility
	public void setValueFromServiceAreaFacility(CoreServiceAreaFacility value) {
		nativeSetValueFromServiceAreaFacility(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from ServiceAreaParameters
	public void setValueFromServiceAreaParameters(CoreServiceAreaParameters value) {
		nativeSetValueFromServiceAreaParameters(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from ServiceAreaPolygon
	public void setValueFromServiceAreaPolygon(CoreServiceAreaPolygon value) {
		nativeSetValueFromServiceAreaPolygon(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from ServiceAreaPolyline
	public void setValueFromServiceAreaPolyline(CoreServiceAreaPolyline value) {
		nativeSetValueFromServiceAreaPolyline(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from ServiceAreaResult
	public void setValueFromServiceAreaResult(CoreServiceAreaResult value) {
		nativeSetValueFromServiceAreaResult(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from ServiceFeatureTable
	public void setValueFromServiceFeatureTable(CoreServiceFeatureTable value) {
		nativeSetValueFromServiceFeatureTable(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from ServiceGeodatabase
	public void setValueFromServiceGeodatabase(CoreServiceGeodatabase value) {
		nativeSetValueFromServiceGeodatabase(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from SnapSourceSettings
	public void setValueFromSnapSourceSettings(CoreSnapSourceSettings value) {
		nativeSetValueFromSnapSourceSettings(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from StatisticDefinition
	public void setValueFromStatisticDefinition(CoreStatisticDefinition value) {
		nativeSetValueFromStatisticDefinition(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from StatisticRecord
	public void setValueFromStatisticRecord(CoreStatisticRecord value) {
		nativeSetValueFromStatisticRecord(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from StatisticsQueryParameters
	public void setValueFromStatisticsQueryParameters(CoreStatisticsQueryParameters value) {
		nativeSetValueFromStatisticsQueryParameters(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from StatisticsQueryResult
	public void setValueFromStatisticsQueryResult(CoreStatisticsQueryResult value) {
		nativeSetValueFromStatisticsQueryResult(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from Stop
	public void setValueFromStop(CoreStop value) {
		nativeSetValueFromStop(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from a string
	public void setValueFromString(String value) {
		// The string is handed to native code unchanged. There is no null-to-empty conversion in
		// Java, so a null reference reaches the native call as is.
		nativeSetValueFromString(getHandle(), value);
	}

	// sets the value from SubtypeSublayer
	public void setValueFromSubtypeSublayer(CoreSubtypeSublayer value) {
		nativeSetValueFromSubtypeSublayer(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from SuggestResult
	public void setValueFromSuggestResult(CoreSuggestResult value) {
		nativeSetValueFromSuggestResult(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from Symbol
	public void setValueFromSymbol(CoreSymbol value) {
		nativeSetValueFromSymbol(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from SymbolLayer
	public void setValueFromSymbolLayer(CoreSymbolLayer value) {
		nativeSetValueFromSymbolLayer(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from SymbolStyle
	public void setValueFromSymbolStyle(CoreSymbolStyle value) {
		nativeSetValueFromSymbolStyle(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from SymbolStyleSearchParameters
	public void setValueFromSymbolStyleSearchParameters(CoreSymbolStyleSearchParameters value) {
		nativeSetValueFromSymbolStyleSearchParameters(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from SymbolStyleSearchResult
	public void setValueFromSymbolStyleSearchResult(CoreSymbolStyleSearchResult value) {
		nativeSetValueFromSymbolStyleSearchResult(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from SyncGeodatabaseParameters
	public void setValueFromSyncGeodatabaseParameters(CoreSyncGeodatabaseParameters value) {
		nativeSetValueFromSyncGeodatabaseParameters(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from SyncLayerOption
	public void setValueFromSyncLayerOption(CoreSyncLayerOption value) {
		nativeSetValueFromSyncLayerOption(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from SyncLayerResult
	public void setValueFromSyncLayerResult(CoreSyncLayerResult value) {
		nativeSetValueFromSyncLayerResult(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from TileCache
	public void setValueFromTileCache(CoreTileCache value) {
		nativeSetValueFromTileCache(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from TileImageFormat
	public void setValueFromTileImageFormat(CoreTileImageFormat value) {
		// Passes the enum's int value. A null argument throws NullPointerException here rather
		// than reaching native code.
		nativeSetValueFromTileImageFormat(getHandle(), value.getValue());
	}

	// sets the value from TimeOnly
	public void setValueFromTimeOnly(CoreTimeOnly value) {
		nativeSetValueFromTimeOnly(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from TimestampOffset
	public void setValueFromTimestampOffset(CoreTimestampOffset value) {
		nativeSetValueFromTimestampOffset(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from TrackingStatus
	public void setValueFromTrackingStatus(CoreTrackingStatus value) {
		nativeSetValueFromTrackingStatus(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from TransportationNetworkDataset
	public void setValueFromTransportationNetworkDataset(CoreTransportationNetworkDataset value) {
		nativeSetValueFromTransportationNetworkDataset(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from TravelMode
	public void setValueFromTravelMode(CoreTravelMode value) {
		nativeSetValueFromTravelMode(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from a uint16_t
	public void setValueFromUInt16(int value) {
		// Java has no unsigned 16-bit type, so a uint16_t travels in an int. The valid range is
		// 0..65535, for example 65535 rather than the -1 a short would give. Java does not check
		// the range here.
		nativeSetValueFromUInt16(getHandle(), value);
	}

	// sets the value from a uint32_t
	public void setValueFromUInt32(long value) {
		// A uint32_t travels in a long because an int cannot hold values above 2147483647. The
		// valid range is 0..4294967295, and Java does not check the range here.
		nativeSetValueFromUInt32(getHandle(), value);
	}

	// sets the value from a uint64_t
	public void setValueFromUInt64(long value) {
		// A long has the same 64 bits as uint64_t but is signed. Values of 2^63 or more therefore
		// appear here as negative longs; for example, 2^63 is -9223372036854775808.
		nativeSetValueFromUInt64(getHandle(), value);
	}

	// sets the value from a uint8_t
	public void setValueFromUInt8(short value) {
		// Java has no unsigned byte, so a uint8_t travels in a short. The valid range is 0..255,
		// for example 200 rather than the -56 a byte would give. Java does not check the range
		// here.
		nativeSetValueFromUInt8(getHandle(), value);
	}

	// sets the value from UniqueValue
	public void setValueFromUniqueValue(CoreUniqueValue value) {
		nativeSetValueFromUniqueValue(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from UtilityAssetType
	public void setValueFromUtilityAssetType(CoreUtilityAssetType value) {
		nativeSetValueFromUtilityAssetType(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from UtilityCategory
	public void setValueFromUtilityCategory(CoreUtilityCategory value) {
		nativeSetValueFromUtilityCategory(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from UtilityElement
	public void setValueFromUtilityElement(CoreUtilityElement value) {
		nativeSetValueFromUtilityElement(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from UtilityNetwork
	public void setValueFromUtilityNetwork(CoreUtilityNetwork value) {
		nativeSetValueFromUtilityNetwork(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from UtilityPropagator
	public void setValueFromUtilityPropagator(CoreUtilityPropagator value) {
		nativeSetValueFromUtilityPropagator(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from UtilityTraceFunction
	public void setValueFromUtilityTraceFunction(CoreUtilityTraceFunction value) {
		nativeSetValueFromUtilityTraceFunction(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from UtilityTraceFunctionBarrier
	public void setValueFromUtilityTraceFunctionBarrier(CoreUtilityTraceFunctionBarrier value) {
		nativeSetValueFromUtilityTraceFunctionBarrier(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from UtilityTraceResultType
	public void setValueFromUtilityTraceResultType(CoreUtilityTraceResultType value) {
		// Passes the enum's int value. A null argument throws NullPointerException before the
		// native call.
		nativeSetValueFromUtilityTraceResultType(getHandle(), value.getValue());
	}

	// sets the value from Vector
	public void setValueFromVector(CoreVector value) {
		nativeSetValueFromVector(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from VectorMarkerSymbolElement
	public void setValueFromVectorMarkerSymbolElement(CoreVectorMarkerSymbolElement value) {
		nativeSetValueFromVectorMarkerSymbolElement(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from VectorTileCache
	public void setValueFromVectorTileCache(CoreVectorTileCache value) {
		nativeSetValueFromVectorTileCache(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from WFSFeatureTable
	public void setValueFromWFSFeatureTable(CoreWFSFeatureTable value) {
		nativeSetValueFromWFSFeatureTable(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from WFSLayerInfo
	public void setValueFromWFSLayerInfo(CoreWFSLayerInfo value) {
		nativeSetValueFromWFSLayerInfo(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from WMSFeature
	public void setValueFromWMSFeature(CoreWMSFeature value) {
		nativeSetValueFromWMSFeature(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from WMSLayerInfo
	public void setValueFromWMSLayerInfo(CoreWMSLayerInfo value) {
		nativeSetValueFromWMSLayerInfo(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from WMSSublayer
	public void setValueFromWMSSublayer(CoreWMSSublayer value) {
		nativeSetValueFromWMSSublayer(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from WMTSLayerInfo
	public void setValueFromWMTSLayerInfo(CoreWMTSLayerInfo value) {
		nativeSetValueFromWMTSLayerInfo(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from WMTSTileMatrix
	public void setValueFromWMTSTileMatrix(CoreWMTSTileMatrix value) {
		nativeSetValueFromWMTSTileMatrix(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from WMTSTileMatrixSet
	public void setValueFromWMTSTileMatrixSet(CoreWMTSTileMatrixSet value) {
		nativeSetValueFromWMTSTileMatrixSet(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from WifiReading
	public void setValueFromWifiReading(CoreWifiReading value) {
		nativeSetValueFromWifiReading(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from Worldview
	public void setValueFromWorldview(CoreWorldview value) {
		nativeSetValueFromWorldview(getHandle(), value != null ? value.getHandle() : 0);
	}

	// Releases the native object if dispose() was never called. Because disposeInner is
	// idempotent, an explicit dispose() followed by finalization still destroys the native object
	// only once.
	@Override
	protected void finalize() throws Throwable {
		// Exceptions from disposal are logged and swallowed so that finalization continues. The
		// finally block makes sure super.finalize() runs whether or not disposal throws.
		try {
			disposeInner();
		} catch (Exception e) {
			// If the exception has no message, getMessage() returns null and the string
			// concatenation prints "null".
			System.err.println("Error - exception thrown in finalizer of CoreElement.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	private static native void nativeClear(long handle);

	private static native long nativeCreate();

	/**
	 * Static native method to call a native c++ callback to destroy resources associated with the Core object at the
	 * specified handle.
	 *
	 * @param handle address of core object in native memory.
	 */
	protected static native void nativeDestroy(long handle);

	// Stores the native address without checking mDisposed. Setting a nonzero handle after
	// disposal leaves that handle in place, and disposeInner will not destroy it because the flag
	// is already set.
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	// Explicit release of the native object. Calling it more than once is harmless; only the first
	// call reaches nativeDestroy.
	public void dispose() {

		disposeInner();
	}

	// Shared by dispose() and finalize(). compareAndSet lets exactly one caller pass; every later
	// call, from any thread, does nothing. The flag is set before nativeDestroy runs. If
	// nativeDestroy throws, the handle is not cleared and destruction is never retried, because
	// the flag is already true.
	private void disposeInner() {

		// if disposed not already set, atomically sets disposed to true return true (ie. we are disposing here)
		if (mDisposed.compareAndSet(false, true)) {

			// if the handle is not zero
			if (getHandle() != 0) {

				// call the native destroy
				nativeDestroy(getHandle());
			}

			// clear the handle
			setHandle(0);
		}
	}

}
