package com.esri.arcgisruntime.internal.jni;

/**
 * Wraps a native element value. Every static from* factory converts its Java argument to what the
 * native side takes, calls the matching native method, and wraps the returned handle with
 * createCoreElementFromHandle. Object arguments cross as their long handle, enum-like arguments as
 * getValue(), and strings and unsigned integers as plain Java values.
 */
public class CoreElement {

    /**
     * A null argument is not rejected here. It is sent to the native call as handle 0L, and most
     * object factories below follow the same rule. What the native side builds from a 0L handle is
     * decided there, not in this class.
     */
    public static CoreElement fromKMLSchemaData(CoreKMLSchemaData value) {
        // getHandle() is read only after the null test, so a null value never throws in Java.
        return createCoreElementFromHandle(nativeFromKMLSchemaData(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromKMLSimpleField(CoreKMLSimpleField value) {
        return createCoreElementFromHandle(nativeFromKMLSimpleField(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromLabelDefinition(CoreLabelDefinition value) {
        return createCoreElementFromHandle(nativeFromLabelDefinition(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromLabelStackSeparator(CoreLabelStackSeparator value) {
        return createCoreElementFromHandle(nativeFromLabelStackSeparator(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromLabelingInfo(CoreLabelingInfo value) {
        return createCoreElementFromHandle(nativeFromLabelingInfo(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromLayer(CoreLayer value) {
        return createCoreElementFromHandle(nativeFromLayer(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromLegendInfo(CoreLegendInfo value) {
        return createCoreElementFromHandle(nativeFromLegendInfo(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromLevelOfDetail(CoreLevelOfDetail value) {
        return createCoreElementFromHandle(nativeFromLevelOfDetail(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromLicenseInfo(CoreLicenseInfo value) {
        return createCoreElementFromHandle(nativeFromLicenseInfo(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromLocalFeatureEdit(CoreLocalFeatureEdit value) {
        return createCoreElementFromHandle(nativeFromLocalFeatureEdit(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromLocation(CoreLocation value) {
        return createCoreElementFromHandle(nativeFromLocation(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromLocatorAttribute(CoreLocatorAttribute value) {
        return createCoreElementFromHandle(nativeFromLocatorAttribute(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromMap(CoreMap value) {
        return createCoreElementFromHandle(nativeFromMap(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromMapServiceImageFormat(CoreMapServiceImageFormat value) {
        // Unlike the handle-based factories, this one has no null test. A null value throws
        // NullPointerException at getValue() before any native call is made.
        return createCoreElementFromHandle(nativeFromMapServiceImageFormat(value.getValue()));
    }

    public static CoreElement fromNMEASatelliteInfo(CoreNMEASatelliteInfo value) {
        return createCoreElementFromHandle(nativeFromNMEASatelliteInfo(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromOGCFeatureCollectionInfo(CoreOGCFeatureCollectionInfo value) {
        return createCoreElementFromHandle(nativeFromOGCFeatureCollectionInfo(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromOGCFeatureCollectionTable(CoreOGCFeatureCollectionTable value) {
        return createCoreElementFromHandle(nativeFromOGCFeatureCollectionTable(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromOfflineCapability(CoreOfflineCapability value) {
        return createCoreElementFromHandle(nativeFromOfflineCapability(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromOfflineMapCapabilities(CoreOfflineMapCapabilities value) {
        return createCoreElementFromHandle(nativeFromOfflineMapCapabilities(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromOfflineMapParametersKey(CoreOfflineMapParametersKey value) {
        return createCoreElementFromHandle(nativeFromOfflineMapParametersKey(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromOfflineMapSyncLayerResult(CoreOfflineMapSyncLayerResult value) {
        return createCoreElementFromHandle(nativeFromOfflineMapSyncLayerResult(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromOfflineMapSyncParameters(CoreOfflineMapSyncParameters value) {
        return createCoreElementFromHandle(nativeFromOfflineMapSyncParameters(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromOfflineMapUpdatesInfo(CoreOfflineMapUpdatesInfo value) {
        return createCoreElementFromHandle(nativeFromOfflineMapUpdatesInfo(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromOrderBy(CoreOrderBy value) {
        return createCoreElementFromHandle(nativeFromOrderBy(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromPointBarrier(CorePointBarrier value) {
        return createCoreElementFromHandle(nativeFromPointBarrier(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromPolygonBarrier(CorePolygonBarrier value) {
        return createCoreElementFromHandle(nativeFromPolygonBarrier(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromPolylineBarrier(CorePolylineBarrier value) {
        return createCoreElementFromHandle(nativeFromPolylineBarrier(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromPopup(CorePopup value) {
        return createCoreElementFromHandle(nativeFromPopup(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromPopupAttachment(CorePopupAttachment value) {
        return createCoreElementFromHandle(nativeFromPopupAttachment(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromPopupElement(CorePopupElement value) {
        return createCoreElementFromHandle(nativeFromPopupElement(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromPopupExpression(CorePopupExpression value) {
        return createCoreElementFromHandle(nativeFromPopupExpression(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromPopupExpressionEvaluation(CorePopupExpressionEvaluation value) {
        return createCoreElementFromHandle(nativeFromPopupExpressionEvaluation(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromPopupField(CorePopupField value) {
        return createCoreElementFromHandle(nativeFromPopupField(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromPopupMedia(CorePopupMedia value) {
        return createCoreElementFromHandle(nativeFromPopupMedia(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromPopupRelatedFeaturesSortOrder(CorePopupRelatedFeaturesSortOrder value) {
        return createCoreElementFromHandle(nativeFromPopupRelatedFeaturesSortOrder(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromPortal(CorePortal value) {
        return createCoreElementFromHandle(nativeFromPortal(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromPortalItem(CorePortalItem value) {
        return createCoreElementFromHandle(nativeFromPortalItem(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromPreplannedMapArea(CorePreplannedMapArea value) {
        return createCoreElementFromHandle(nativeFromPreplannedMapArea(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromQueryParameters(CoreQueryParameters value) {
        return createCoreElementFromHandle(nativeFromQueryParameters(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromRasterCell(CoreRasterCell value) {
        return createCoreElementFromHandle(nativeFromRasterCell(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromRelatedFeatureQueryResult(CoreRelatedFeatureQueryResult value) {
        return createCoreElementFromHandle(nativeFromRelatedFeatureQueryResult(value != null ? value.getHandle() : 0L));
    }

    /**
     * The method name says RelationshipConstraintViolation, but the parameter is the Type value.
     * Its getValue() is what crosses to native, and a null value throws NullPointerException here.
     */
    public static CoreElement fromRelationshipConstraintViolation(CoreRelationshipConstraintViolationType value) {
        return createCoreElementFromHandle(nativeFromRelationshipConstraintViolation(value.getValue()));
    }

    public static CoreElement fromRelationshipInfo(CoreRelationshipInfo value) {
        return createCoreElementFromHandle(nativeFromRelationshipInfo(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromRenderingRuleInfo(CoreRenderingRuleInfo value) {
        return createCoreElementFromHandle(nativeFromRenderingRuleInfo(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromRequestAttachment(CoreRequestAttachment value) {
        return createCoreElementFromHandle(nativeFromRequestAttachment(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromRestrictionAttribute(CoreRestrictionAttribute value) {
        return createCoreElementFromHandle(nativeFromRestrictionAttribute(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromRoute(CoreRoute value) {
        return createCoreElementFromHandle(nativeFromRoute(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromRouteParameters(CoreRouteParameters value) {
        return createCoreElementFromHandle(nativeFromRouteParameters(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromRouteResult(CoreRouteResult value) {
        return createCoreElementFromHandle(nativeFromRouteResult(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromScaleRangeDisplayFilter(CoreScaleRangeDisplayFilter value) {
        return createCoreElementFromHandle(nativeFromScaleRangeDisplayFilter(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromScene(CoreScene value) {
        return createCoreElementFromHandle(nativeFromScene(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromServiceAreaFacility(CoreServiceAreaFacility value) {
        return createCoreElementFromHandle(nativeFromServiceAreaFacility(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromServiceAreaParameters(CoreServiceAreaParameters value) {
        return createCoreElementFromHandle(nativeFromServiceAreaParameters(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromServiceAreaPolygon(CoreServiceAreaPolygon value) {
        return createCoreElementFromHandle(nativeFromServiceAreaPolygon(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromServiceAreaPolyline(CoreServiceAreaPolyline value) {
        return createCoreElementFromHandle(nativeFromServiceAreaPolyline(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromServiceAreaResult(CoreServiceAreaResult value) {
        return createCoreElementFromHandle(nativeFromServiceAreaResult(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromServiceFeatureTable(CoreServiceFeatureTable value) {
        return createCoreElementFromHandle(nativeFromServiceFeatureTable(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromServiceGeodatabase(CoreServiceGeodatabase value) {
        return createCoreElementFromHandle(nativeFromServiceGeodatabase(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromSnapSourceSettings(CoreSnapSourceSettings value) {
        return createCoreElementFromHandle(nativeFromSnapSourceSettings(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromSpatialReference(CoreSpatialReference value) {
        return createCoreElementFromHandle(nativeFromSpatialReference(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromStatisticDefinition(CoreStatisticDefinition value) {
        return createCoreElementFromHandle(nativeFromStatisticDefinition(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromStatisticRecord(CoreStatisticRecord value) {
        return createCoreElementFromHandle(nativeFromStatisticRecord(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromStatisticsQueryParameters(CoreStatisticsQueryParameters value) {
        return createCoreElementFromHandle(nativeFromStatisticsQueryParameters(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromStatisticsQueryResult(CoreStatisticsQueryResult value) {
        return createCoreElementFromHandle(nativeFromStatisticsQueryResult(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromStop(CoreStop value) {
        return createCoreElementFromHandle(nativeFromStop(value != null ? value.getHandle() : 0L));
    }

    /**
     * The String is passed to the native call as is, with no handle conversion and no null test in
     * Java. A null value therefore reaches the native method unchanged.
     */
    public static CoreElement fromString(String value) {
        return createCoreElementFromHandle(nativeFromString(value));
    }

    public static CoreElement fromSubtypeSublayer(CoreSubtypeSublayer value) {
        return createCoreElementFromHandle(nativeFromSubtypeSublayer(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromSuggestResult(CoreSuggestResult value) {
        return createCoreElementFromHandle(nativeFromSuggestResult(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromSymbol(CoreSymbol value) {
        return createCoreElementFromHandle(nativeFromSymbol(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromSymbolLayer(CoreSymbolLayer value) {
        return createCoreElementFromHandle(nativeFromSymbolLayer(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromSymbolStyle(CoreSymbolStyle value) {
        return createCoreElementFromHandle(nativeFromSymbolStyle(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromSymbolStyleSearchParameters(CoreSymbolStyleSearchParameters value) {
        return createCoreElementFromHandle(nativeFromSymbolStyleSearchParameters(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromSymbolStyleSearchResult(CoreSymbolStyleSearchResult value) {
        return createCoreElementFromHandle(nativeFromSymbolStyleSearchResult(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromSyncGeodatabaseParameters(CoreSyncGeodatabaseParameters value) {
        return createCoreElementFromHandle(nativeFromSyncGeodatabaseParameters(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromSyncLayerOption(CoreSyncLayerOption value) {
        return createCoreElementFromHandle(nativeFromSyncLayerOption(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromSyncLayerResult(CoreSyncLayerResult value) {
        return createCoreElementFromHandle(nativeFromSyncLayerResult(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromTileCache(CoreTileCache value) {
        return createCoreElementFromHandle(nativeFromTileCache(value != null ? value.getHandle() : 0L));
    }

    /**
     * Tile image formats cross as getValue(), the same as the map service image format. A null
     * value throws NullPointerException before the native call.
     */
    public static CoreElement fromTileImageFormat(CoreTileImageFormat value) {
        return createCoreElementFromHandle(nativeFromTileImageFormat(value.getValue()));
    }

    public static CoreElement fromTimeOnly(CoreTimeOnly value) {
        return createCoreElementFromHandle(nativeFromTimeOnly(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromTimestampOffset(CoreTimestampOffset value) {
        return createCoreElementFromHandle(nativeFromTimestampOffset(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromTrackingStatus(CoreTrackingStatus value) {
        return createCoreElementFromHandle(nativeFromTrackingStatus(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromTransportationNetworkDataset(CoreTransportationNetworkDataset value) {
        return createCoreElementFromHandle(nativeFromTransportationNetworkDataset(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromTravelMode(CoreTravelMode value) {
        return createCoreElementFromHandle(nativeFromTravelMode(value != null ? value.getHandle() : 0L));
    }

    /**
     * An unsigned 16-bit value is carried in a Java int because short tops out at 32767. The valid
     * range is 0 to 65535, but no range check is done here, so a negative or larger int is
     * forwarded unchanged.
     */
    public static CoreElement fromUInt16(int value) {
        return createCoreElementFromHandle(nativeFromUInt16(value));
    }

    /**
     * An unsigned 32-bit value is carried in a long because int tops out at 2147483647. The valid
     * range is 0 to 4294967295, for example 3000000000L, which would not fit in an int. Values
     * outside that range are forwarded without a check.
     */
    public static CoreElement fromUInt32(long value) {
        return createCoreElementFromHandle(nativeFromUInt32(value));
    }

    /**
     * Java has no wider primitive than long, so an unsigned 64-bit value above Long.MAX_VALUE has
     * to be passed as its two's-complement bit pattern. For example, 2^64 - 1 is passed as -1L and
     * 2^63 as Long.MIN_VALUE. A negative argument is therefore not an error in this method.
     */
    public static CoreElement fromUInt64(long value) {
        return createCoreElementFromHandle(nativeFromUInt64(value));
    }

    /**
     * An unsigned 8-bit value is carried in a short because Java byte tops out at 127. The valid
     * range is 0 to 255, for example 200, which a byte could only hold as -56. Values outside 0 to
     * 255 are forwarded without a check.
     */
    public static CoreElement fromUInt8(short value) {
        return createCoreElementFromHandle(nativeFromUInt8(value));
    }

    public static CoreElement fromUniqueValue(CoreUniqueValue value) {
        return createCoreElementFromHandle(nativeFromUniqueValue(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromUtilityAssetType(CoreUtilityAssetType value) {
        return createCoreElementFromHandle(nativeFromUtilityAssetType(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromUtilityAssociation(CoreUtilityAssociation value) {
        return createCoreElementFromHandle(nativeFromUtilityAssociation(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromUtilityCategory(CoreUtilityCategory value) {
        return createCoreElementFromHandle(nativeFromUtilityCategory(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromUtilityElement(CoreUtilityElement value) {
        return createCoreElementFromHandle(nativeFromUtilityElement(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromUtilityNetwork(CoreUtilityNetwork value) {
        return createCoreElementFromHandle(nativeFromUtilityNetwork(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromUtilityPropagator(CoreUtilityPropagator value) {
        return createCoreElementFromHandle(nativeFromUtilityPropagator(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromUtilityTraceFunction(CoreUtilityTraceFunction value) {
        return createCoreElementFromHandle(nativeFromUtilityTraceFunction(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromUtilityTraceFunctionBarrier(CoreUtilityTraceFunctionBarrier value) {
        return createCoreElementFromHandle(nativeFromUtilityTraceFunctionBarrier(value != null ? value.getHandle() : 0L));
    }

    /**
     * The trace result type crosses as getValue(), so unlike the handle-based utility factories
     * around it, a null value throws NullPointerException.
     */
    public static CoreElement fromUtilityTraceResultType(CoreUtilityTraceResultType value) {
        return createCoreElementFromHandle(nativeFromUtilityTraceResultType(value.getValue()));
    }

    /**
     * The vector is passed by handle like the other object arguments, so null becomes 0L. Its
     * elements are not walked or copied in Java.
     */
    public static CoreElement fromVector(CoreVector value) {
        return createCoreElementFromHandle(nativeFromVector(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromVectorMarkerSymbolElement(CoreVectorMarkerSymbolElement value) {
        return createCoreElementFromHandle(nativeFromVectorMarkerSymbolElement(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromVectorTileCache(CoreVectorTileCache value) {
        return createCoreElementFromHandle(nativeFromVectorTileCache(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromWFSFeatureTable(CoreWFSFeatureTable value) {
        return createCoreElementFromHandle(nativeFromWFSFeatureTable(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromWFSLayerInfo(CoreWFSLayerInfo value) {
        return createCoreElementFromHandle(nativeFromWFSLayerInfo(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromWMSFeature(CoreWMSFeature value) {
        return createCoreElementFromHandle(nativeFromWMSFeature(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromWMSLayerInfo(CoreWMSLayerInfo value) {
        return createCoreElementFromHandle(nativeFromWMSLayerInfo(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromWMSSublayer(CoreWMSSublayer value) {
        return createCoreElementFromHandle(nativeFromWMSSublayer(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromWMTSLayerInfo(CoreWMTSLayerInfo value) {
        return createCoreElementFromHandle(nativeFromWMTSLayerInfo(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromWMTSTileMatrix(CoreWMTSTileMatrix value) {
        return createCoreElementFromHandle(nativeFromWMTSTileMatrix(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromWMTSTileMatrixSet(CoreWMTSTileMatrixSet value) {
        return createCoreElementFromHandle(nativeFromWMTSTileMatrixSet(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromWifiReading(CoreWifiReading value) {
        return createCoreElementFromHandle(nativeFromWifiReading(value != null ? value.getHandle() : 0L));
    }

    public static CoreElement fromWorldview(CoreWorldview value) {
        return createCoreElementFromHandle(nativeFromWorldview(value != null ? value.getHandle() : 0L));
    }

    /**
     * This is an instance accessor, so it reads from this element's own handle rather than from an
     * argument. The returned native handle is wrapped by the target class's own factory, so the
     * result's type is fixed by the method called, not checked against what this element holds.
     */
    public CoreAggregateField getValueAsAggregateField() {
        return CoreAggregateField.createCoreAggregateFieldFromHandle(nativeGetValueAsAggregateField(getHandle()));
    }

    /**
     * Same pattern as the aggregate field accessor: the native handle from this element is wrapped
     * as a CoreAggregateGeoElement. Any mismatch between the stored value and the requested type
     * is left to the native call and the wrapping factory.
     */
    public CoreAggregateGeoElement getValueAsAggregateGeoElement() {
        return CoreAggregateGeoElement.createCoreAggregateGeoElementFromHandle(nativeGetValueAsAggregateGeoElement(getHandle()));
    }
}
