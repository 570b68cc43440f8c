package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native element handle and holds static factory methods that build an element
 * from each kind of core object or primitive value.
 */
public class CoreElement {
    /**
     * Every instance method passes this handle to native code. createCoreElementFromHandle treats
     * 0 as having no native object. Because the field is protected, subclasses can read or write
     * it directly without going through getHandle or setHandle.
     */
    protected long mHandle;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        // Java runs this once, during class initialization, before any constructor or static
        // method of this class executes. So every native call made from this class comes after
        // ArcGISRuntimeEnvironment.initialize().
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Wraps an existing native handle. A handle of 0 returns null, not a wrapper. Any other value
     * returns a new CoreElement that refers to that handle instead of the element its constructor
     * made.
     */
    public static CoreElement createCoreElementFromHandle(long handle) {
        CoreElement coreElement = null;
        // A zero handle returns null without constructing anything, so on this path no native
        // object is created or destroyed.
        if(handle != 0) {
            coreElement = new CoreElement();
            // Destroy the native object that the constructor created with nativeCreate().
            if (coreElement.mHandle != 0) {
                nativeDestroy(coreElement.mHandle);
            }
            // The given handle is stored only after the constructor's native object is gone. That
            // way the wrapper never holds two native objects at once, and the freed one can't be
            // reached through it.
            coreElement.setHandle(handle);
        }
        return coreElement;
    }

    /**
     * Allocates a new native element with nativeCreate. createCoreElementFromHandle destroys that
     * allocation straight away, so each wrapper built there costs one extra native create and
     * destroy.
     */
    public CoreElement() {
        setHandle(nativeCreate());
    }

    /**
     * Returns the raw handle without checking mDisposed. Every instance method here passes this
     * value straight to native code.
     */
    public long getHandle() {
        return mHandle;
    }

    /**
     * The element type is read from native code on every call; nothing is cached on the Java side.
     * The native integer is turned into a CoreElementType through CoreElementType.fromValue.
     */
    public CoreElementType getObjectType() {
        return CoreElementType.fromValue(nativeGetObjectType(getHandle()));
    }

    /**
     * This acts on the native element in place. mHandle is not changed, so the same wrapper still
     * refers to the same native element after clearing.
     */
    public void clear() {
        nativeClear(getHandle());
    }

    /**
     * This overloads Object.equals(Object) rather than overriding it. HashMap, HashSet,
     * List.contains and any caller holding the argument as an Object call equals(Object), not this
     * method. A null argument is passed as handle 0 instead of throwing here, and native code
     * decides the result for 0.
     */
    public boolean equals(CoreElement elementOther) {
        return nativeEquals(getHandle(), elementOther != null ? elementOther.getHandle() : 0L);
    }

    /**
     * Every factory that takes a core object follows this pattern. A null argument is passed to
     * native code as handle 0. If the native call returns 0, the factory returns null instead of a
     * wrapper, so callers must check the result for null.
     */
    public static CoreElement fromAggregateField(CoreAggregateField coreValue) {
        return createCoreElementFromHandle(nativeFromAggregateField(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromAggregateGeoElement(CoreAggregateGeoElement coreValue) {
        return createCoreElementFromHandle(nativeFromAggregateGeoElement(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromAggregationFeatureReduction(CoreAggregationFeatureReduction coreValue) {
        return createCoreElementFromHandle(nativeFromAggregationFeatureReduction(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromAnalysis(CoreAnalysis coreValue) {
        return createCoreElementFromHandle(nativeFromAnalysis(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromAnalysisOverlay(CoreAnalysisOverlay coreValue) {
        return createCoreElementFromHandle(nativeFromAnalysisOverlay(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromAnnotationSublayer(CoreAnnotationSublayer coreValue) {
        return createCoreElementFromHandle(nativeFromAnnotationSublayer(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromArcGISFeatureTable(CoreArcGISFeatureTable coreValue) {
        return createCoreElementFromHandle(nativeFromArcGISFeatureTable(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromArcGISSublayer(CoreArcGISSublayer coreValue) {
        return createCoreElementFromHandle(nativeFromArcGISSublayer(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromArcadeEvaluationResult(CoreArcadeEvaluationResult coreValue) {
        return createCoreElementFromHandle(nativeFromArcadeEvaluationResult(coreValue != null ? coreValue.getHandle() : 0L));
    }

    /**
     * The array is passed as a handle like any other core object, so a null array becomes 0,
     * unlike fromBuffer, which passes a Java byte array as it is.
     */
    public static CoreElement fromArray(CoreArray coreValue) {
        return createCoreElementFromHandle(nativeFromArray(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromAttachment(CoreAttachment coreValue) {
        return createCoreElementFromHandle(nativeFromAttachment(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromAttributeParameterValue(CoreAttributeParameterValue coreValue) {
        return createCoreElementFromHandle(nativeFromAttributeParameterValue(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromBasemapStyleInfo(CoreBasemapStyleInfo coreValue) {
        return createCoreElementFromHandle(nativeFromBasemapStyleInfo(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromBasemapStyleLanguageInfo(CoreBasemapStyleLanguageInfo coreValue) {
        return createCoreElementFromHandle(nativeFromBasemapStyleLanguageInfo(coreValue != null ? coreValue.getHandle() : 0L));
    }

    /**
     * Unlike the factories that take a core object, this one calls getValue() on the argument with
     * no null check. A null argument therefore throws NullPointerException before any native call
     * is made.
     */
    public static CoreElement fromBasemapStyleLanguageStrategy(CoreBasemapStyleLanguageStrategy coreValue) {
        return createCoreElementFromHandle(nativeFromBasemapStyleLanguageStrategy(coreValue.getValue()));
    }

    public static CoreElement fromBookmark(CoreBookmark coreValue) {
        return createCoreElementFromHandle(nativeFromBookmark(coreValue != null ? coreValue.getHandle() : 0L));
    }

    /**
     * A primitive can't be null, so this returns null only when the native call returns a handle
     * of 0.
     */
    public static CoreElement fromBool(boolean coreValue) {
        return createCoreElementFromHandle(nativeFromBool(coreValue));
    }

    /**
     * The array reference is passed to native code as it is. Unlike the core-object factories, a
     * null array is neither rejected nor turned into 0 here.
     */
    public static CoreElement fromBuffer(byte[] coreValue) {
        return createCoreElementFromHandle(nativeFromBuffer(coreValue));
    }

    public static CoreElement fromClassBreak(CoreClassBreak coreValue) {
        return createCoreElementFromHandle(nativeFromClassBreak(coreValue != null ? coreValue.getHandle() : 0L));
    }

    /**
     * Any Java object, including null, is passed unchanged to native code. No handle is read from
     * it, unlike the core-object factories.
     */
    public static CoreElement fromClientReference(Object coreValue) {
        return createCoreElementFromHandle(nativeFromClientReference(coreValue));
    }

    public static CoreElement fromClosestFacilityParameters(CoreClosestFacilityParameters coreValue) {
        return createCoreElementFromHandle(nativeFromClosestFacilityParameters(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromClosestFacilityResult(CoreClosestFacilityResult coreValue) {
        return createCoreElementFromHandle(nativeFromClosestFacilityResult(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromClosestFacilityRoute(CoreClosestFacilityRoute coreValue) {
        return createCoreElementFromHandle(nativeFromClosestFacilityRoute(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromCodedValue(CoreCodedValue coreValue) {
        return createCoreElementFromHandle(nativeFromCodedValue(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromCodedValueDescription(CoreCodedValueDescription coreValue) {
        return createCoreElementFromHandle(nativeFromCodedValueDescription(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromColor(CoreColor coreValue) {
        return createCoreElementFromHandle(nativeFromColor(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromContingency(CoreContingency coreValue) {
        return createCoreElementFromHandle(nativeFromContingency(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromContingencyConstraintViolation(CoreContingencyConstraintViolation coreValue) {
        return createCoreElementFromHandle(nativeFromContingencyConstraintViolation(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromContingentValue(CoreContingentValue coreValue) {
        return createCoreElementFromHandle(nativeFromContingentValue(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromCostAttribute(CoreCostAttribute coreValue) {
        return createCoreElementFromHandle(nativeFromCostAttribute(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromDateOnly(CoreDateOnly coreValue) {
        return createCoreElementFromHandle(nativeFromDateOnly(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromDateTime(CoreDateTime coreValue) {
        return createCoreElementFromHandle(nativeFromDateTime(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromDatumTransformation(CoreDatumTransformation coreValue) {
        return createCoreElementFromHandle(nativeFromDatumTransformation(coreValue != null ? coreValue.getHandle() : 0L));
    }

    /**
     * A null dictionary becomes handle 0, the same as every other core-object factory. Only the
     * native call decides whether that yields an element.
     */
    public static CoreElement fromDictionary(CoreDictionary coreValue) {
        return createCoreElementFromHandle(nativeFromDictionary(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromDictionarySymbolStyleConfiguration(CoreDictionarySymbolStyleConfiguration coreValue) {
        return createCoreElementFromHandle(nativeFromDictionarySymbolStyleConfiguration(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromDirectionEvent(CoreDirectionEvent coreValue) {
        return createCoreElementFromHandle(nativeFromDirectionEvent(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromDirectionManeuver(CoreDirectionManeuver coreValue) {
        return createCoreElementFromHandle(nativeFromDirectionManeuver(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromDirectionMessage(CoreDirectionMessage coreValue) {
        return createCoreElementFromHandle(nativeFromDirectionMessage(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromDisplayFilter(CoreDisplayFilter coreValue) {
        return createCoreElementFromHandle(nativeFromDisplayFilter(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromDistanceSymbolRange(CoreDistanceSymbolRange coreValue) {
        return createCoreElementFromHandle(nativeFromDistanceSymbolRange(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromDomain(CoreDomain coreValue) {
        return createCoreElementFromHandle(nativeFromDomain(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromDownloadPreplannedOfflineMapParameters(CoreDownloadPreplannedOfflineMapParameters coreValue) {
        return createCoreElementFromHandle(nativeFromDownloadPreplannedOfflineMapParameters(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromDynamicEntity(CoreDynamicEntity coreValue) {
        return createCoreElementFromHandle(nativeFromDynamicEntity(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromDynamicEntityObservation(CoreDynamicEntityObservation coreValue) {
        return createCoreElementFromHandle(nativeFromDynamicEntityObservation(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromENCDataset(CoreENCDataset coreValue) {
        return createCoreElementFromHandle(nativeFromENCDataset(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromENCFeature(CoreENCFeature coreValue) {
        return createCoreElementFromHandle(nativeFromENCFeature(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromEditResult(CoreEditResult coreValue) {
        return createCoreElementFromHandle(nativeFromEditResult(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromElevationSource(CoreElevationSource coreValue) {
        return createCoreElementFromHandle(nativeFromElevationSource(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromError(CoreError coreValue) {
        return createCoreElementFromHandle(nativeFromError(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromEstimateTileCacheSizeResult(CoreEstimateTileCacheSizeResult coreValue) {
        return createCoreElementFromHandle(nativeFromEstimateTileCacheSizeResult(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromExportTileCacheParameters(CoreExportTileCacheParameters coreValue) {
        return createCoreElementFromHandle(nativeFromExportTileCacheParameters(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromExportVectorTilesParameters(CoreExportVectorTilesParameters coreValue) {
        return createCoreElementFromHandle(nativeFromExportVectorTilesParameters(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromExtensionLicense(CoreExtensionLicense coreValue) {
        return createCoreElementFromHandle(nativeFromExtensionLicense(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromFacility(CoreFacility coreValue) {
        return createCoreElementFromHandle(nativeFromFacility(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromFeature(CoreFeature coreValue) {
        return createCoreElementFromHandle(nativeFromFeature(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromFeatureCollectionTable(CoreFeatureCollectionTable coreValue) {
        return createCoreElementFromHandle(nativeFromFeatureCollectionTable(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromFeatureEditResult(CoreFeatureEditResult coreValue) {
        return createCoreElementFromHandle(nativeFromFeatureEditResult(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromFeatureQueryResult(CoreFeatureQueryResult coreValue) {
        return createCoreElementFromHandle(nativeFromFeatureQueryResult(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromFeatureSubtype(CoreFeatureSubtype coreValue) {
        return createCoreElementFromHandle(nativeFromFeatureSubtype(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromFeatureTable(CoreFeatureTable coreValue) {
        return createCoreElementFromHandle(nativeFromFeatureTable(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromFeatureTemplate(CoreFeatureTemplate coreValue) {
        return createCoreElementFromHandle(nativeFromFeatureTemplate(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromFeatureType(CoreFeatureType coreValue) {
        return createCoreElementFromHandle(nativeFromFeatureType(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromField(CoreField coreValue) {
        return createCoreElementFromHandle(nativeFromField(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromFieldDescription(CoreFieldDescription coreValue) {
        return createCoreElementFromHandle(nativeFromFieldDescription(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromFieldGroup(CoreFieldGroup coreValue) {
        return createCoreElementFromHandle(nativeFromFieldGroup(coreValue != null ? coreValue.getHandle() : 0L));
    }

    /**
     * The argument is already rounded to 32 bits before the call. 0.1f equals
     * 0.100000001490116..., which differs from the double 0.1 that fromFloat64(0.1) receives.
     */
    public static CoreElement fromFloat32(float coreValue) {
        return createCoreElementFromHandle(nativeFromFloat32(coreValue));
    }

    /**
     * The full double is passed unchanged. Use this factory rather than fromFloat32 when the value
     * must match a Java double exactly.
     */
    public static CoreElement fromFloat64(double coreValue) {
        return createCoreElementFromHandle(nativeFromFloat64(coreValue));
    }

    public static CoreElement fromFloorFacility(CoreFloorFacility coreValue) {
        return createCoreElementFromHandle(nativeFromFloorFacility(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromFloorLevel(CoreFloorLevel coreValue) {
        return createCoreElementFromHandle(nativeFromFloorLevel(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromFloorSite(CoreFloorSite coreValue) {
        return createCoreElementFromHandle(nativeFromFloorSite(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromGUID(CoreGUID coreValue) {
        return createCoreElementFromHandle(nativeFromGUID(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromGenerateGeodatabaseParameters(CoreGenerateGeodatabaseParameters coreValue) {
        return createCoreElementFromHandle(nativeFromGenerateGeodatabaseParameters(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromGenerateLayerOption(CoreGenerateLayerOption coreValue) {
        return createCoreElementFromHandle(nativeFromGenerateLayerOption(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromGenerateOfflineMapParameterOverrides(CoreGenerateOfflineMapParameterOverrides coreValue) {
        return createCoreElementFromHandle(nativeFromGenerateOfflineMapParameterOverrides(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromGenerateOfflineMapParameters(CoreGenerateOfflineMapParameters coreValue) {
        return createCoreElementFromHandle(nativeFromGenerateOfflineMapParameters(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromGeoPackageFeatureTable(CoreGeoPackageFeatureTable coreValue) {
        return createCoreElementFromHandle(nativeFromGeoPackageFeatureTable(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromGeoPackageRaster(CoreGeoPackageRaster coreValue) {
        return createCoreElementFromHandle(nativeFromGeoPackageRaster(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromGeocodeResult(CoreGeocodeResult coreValue) {
        return createCoreElementFromHandle(nativeFromGeocodeResult(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromGeodatabase(CoreGeodatabase coreValue) {
        return createCoreElementFromHandle(nativeFromGeodatabase(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromGeodatabaseDeltaInfo(CoreGeodatabaseDeltaInfo coreValue) {
        return createCoreElementFromHandle(nativeFromGeodatabaseDeltaInfo(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromGeodatabaseFeatureTable(CoreGeodatabaseFeatureTable coreValue) {
        return createCoreElementFromHandle(nativeFromGeodatabaseFeatureTable(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromGeographicTransformationStep(CoreGeographicTransformationStep coreValue) {
        return createCoreElementFromHandle(nativeFromGeographicTransformationStep(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromGeometricEffect(CoreGeometricEffect coreValue) {
        return createCoreElementFromHandle(nativeFromGeometricEffect(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromGeometry(CoreGeometry coreValue) {
        return createCoreElementFromHandle(nativeFromGeometry(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromGeoprocessingFeatureSet(CoreGeoprocessingFeatureSet coreValue) {
        return createCoreElementFromHandle(nativeFromGeoprocessingFeatureSet(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromGeoprocessingParameter(CoreGeoprocessingParameter coreValue) {
        return createCoreElementFromHandle(nativeFromGeoprocessingParameter(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromGeoprocessingParameterInfo(CoreGeoprocessingParameterInfo coreValue) {
        return createCoreElementFromHandle(nativeFromGeoprocessingParameterInfo(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromGeoprocessingParameters(CoreGeoprocessingParameters coreValue) {
        return createCoreElementFromHandle(nativeFromGeoprocessingParameters(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromGeotrigger(CoreGeotrigger coreValue) {
        return createCoreElementFromHandle(nativeFromGeotrigger(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromGraphic(CoreGraphic coreValue) {
        return createCoreElementFromHandle(nativeFromGraphic(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromGraphicsOverlay(CoreGraphicsOverlay coreValue) {
        return createCoreElementFromHandle(nativeFromGraphicsOverlay(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromHorizontalVerticalTransformationStep(CoreHorizontalVerticalTransformationStep coreValue) {
        return createCoreElementFromHandle(nativeFromHorizontalVerticalTransformationStep(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromIdInfo(CoreIdInfo coreValue) {
        return createCoreElementFromHandle(nativeFromIdInfo(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromIdentifyGraphicsOverlayResult(CoreIdentifyGraphicsOverlayResult coreValue) {
        return createCoreElementFromHandle(nativeFromIdentifyGraphicsOverlayResult(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromIdentifyLayerResult(CoreIdentifyLayerResult coreValue) {
        return createCoreElementFromHandle(nativeFromIdentifyLayerResult(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromImage(CoreImage coreValue) {
        return createCoreElementFromHandle(nativeFromImage(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromImageFrame(CoreImageFrame coreValue) {
        return createCoreElementFromHandle(nativeFromImageFrame(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromImageOverlay(CoreImageOverlay coreValue) {
        return createCoreElementFromHandle(nativeFromImageOverlay(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromIncident(CoreIncident coreValue) {
        return createCoreElementFromHandle(nativeFromIncident(coreValue != null ? coreValue.getHandle() : 0L));
    }

    /**
     * short covers -32768 to 32767, so (short) 40000 arrives as -25536. Use fromInt32 for values
     * outside that range.
     */
    public static CoreElement fromInt16(short coreValue) {
        return createCoreElementFromHandle(nativeFromInt16(coreValue));
    }

    /**
     * int covers -2147483648 to 2147483647. A long narrowed to int before this call loses its high
     * bits, so 2147483648L cast to int arrives as -2147483648.
     */
    public static CoreElement fromInt32(int coreValue) {
        return createCoreElementFromHandle(nativeFromInt32(coreValue));
    }

    /**
     * Every long value, from Long.MIN_VALUE to Long.MAX_VALUE, is passed to native code unchanged.
     */
    public static CoreElement fromInt64(long coreValue) {
        return createCoreElementFromHandle(nativeFromInt64(coreValue));
    }

    /**
     * Java byte is signed, so the value reaching native code is always between -128 and 127. An
     * unsigned value such as 200 cast with (byte) 200 arrives as -56. Pass it through fromInt16 or
     * a wider factory to keep 200.
     */
    public static CoreElement fromInt8(byte coreValue) {
        return createCoreElementFromHandle(nativeFromInt8(coreValue));
    }

    public static CoreElement fromItemResourceCache(CoreItemResourceCache coreValue) {
        return createCoreElementFromHandle(nativeFromItemResourceCache(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromJob(CoreJob coreValue) {
        return createCoreElementFromHandle(nativeFromJob(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromJobMessage(CoreJobMessage coreValue) {
        return createCoreElementFromHandle(nativeFromJobMessage(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromKMLGeometry(CoreKMLGeometry coreValue) {
        return createCoreElementFromHandle(nativeFromKMLGeometry(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromKMLNode(CoreKMLNode coreValue) {
        return createCoreElementFromHandle(nativeFromKMLNode(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromKMLSchema(CoreKMLSchema coreValue) {
        return createCoreElementFromHandle(nativeFromKMLSchema(coreValue != null ? coreValue.getHandle() : 0L));
    }

}
