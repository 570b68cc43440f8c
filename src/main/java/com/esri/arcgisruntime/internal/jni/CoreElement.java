/*
 * Lets Java code hold one native element, a slot that can carry a primitive, a string, a byte
 * buffer, an enum code or a reference to another native object, and move values in and out of it.
 * An instance owns the native handle in mHandle from the moment it is built until dispose() or
 * finalization runs disposeInner, which destroys that handle once and then stores 0. Elements come
 * either from the public constructor, which allocates a new native element, or from
 * createCoreElementFromHandle, which adopts a handle that native code has already returned. Every
 * public method forwards getHandle() to a native call, so an element that has been disposed passes
 * 0 to native code. The static initializer runs ArcGISRuntimeEnvironment.initialize() before any
 * of these paths can reach a native method.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native element handle and holds static factory methods that build an element
 * from each kind of core object or primitive value.
 * <p>
 * Wraps a native element value. Every static from* factory converts its Java argument to what the
 * native side takes, calls the matching native method, and wraps the returned handle with
 * createCoreElementFromHandle. Object arguments cross as their long handle, enum-like arguments as
 * getValue(), and strings and unsigned integers as plain Java values.
 * <p>
 * Typed read access to the value held by a native element. Each getValueAsX passes this element's
 * handle to native code and wraps the result. Object types go through their FromHandle factory and
 * enum types through fromValue. Unsigned integers are widened to a larger Java primitive, and
 * strings are decoded from UTF-8. Nothing on the Java side checks that the element actually holds
 * the requested type, so choosing the matching accessor is up to the caller.
 * <p>
 * Java view of an element value held on the native side. Every method here forwards to a native
 * call keyed by this object's getHandle(), and none stores the value in a Java field. A value set
 * through one of these setters is only seen again by reading it back through native code.
 * <p>
 * The native JNI bridge methods convert Java values into native handles and read values and
 * object types back from native handles.
 * <p>
 * Static JNI entry points for reading and writing one typed value held by a native element, with
 * getValueAs and setValueFrom methods named by kind. The JVM binds each method to native code by
 * class, method name and parameter types. Renaming a method, changing a parameter type, or moving
 * the class to another package breaks that link.
 */
@SuppressWarnings({ "EmptyCatchBlock", "JniMissingFunction", "OverlyCoupledClass", "overloads" })
public class CoreElement {
    // Address of the native element this object owns, or 0 when it owns none.
    // createCoreElementFromHandle never stores 0 here, and disposeInner writes 0 once the element
    // has been destroyed. Most methods read the field through getHandle(), but
    // createCoreElementFromHandle reads it directly on the instance it has just built.
    protected long mHandle;

    // Guards disposeInner so that the native destroy runs at most once for each instance. This
    // holds even when dispose() is called from several threads, or when dispose() is called and
    // finalize() runs later. compareAndSet(false, true) lets only the first caller through, and
    // every later caller sees true and does nothing.
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        // Runs once, when the class is first initialized. It therefore comes before the
        // constructor, before any static factory and before any native method of this class can be
        // invoked.
        ArcGISRuntimeEnvironment.initialize();
    }

    // Adopts a handle returned by native code and wraps it in a new CoreElement. A handle of 0
    // yields null rather than an element, which is why every from* factory returns null when its
    // native call returns 0. For a nonzero handle, the new instance's constructor has already
    // allocated a fresh native element. That element must be destroyed before the field is
    // overwritten, or nothing would ever release it. The returned object then owns the adopted
    // handle and destroys it on dispose() or finalization, so no other owner may destroy the same
    // handle.
    public static CoreElement createCoreElementFromHandle(long handle) {
        CoreElement coreElement = null;
        if(handle != 0) {
            // The class has only a no-argument constructor, so adopting a handle costs one
            // nativeCreate and one nativeDestroy on a throwaway element before setHandle runs.
            coreElement = new CoreElement();
            // Destroy the native object that the constructor created with nativeCreate().
            if (coreElement.mHandle != 0) {
                nativeDestroy(coreElement.mHandle);
            }
            // From here on the new object owns the passed handle. If anything else also destroyed
            // this handle, disposeInner would later hand it to nativeDestroy a second time.
            coreElement.setHandle(handle);
        }
        // Returns null when handle was 0, and otherwise an element whose mDisposed flag is still
        // false, so it can be disposed exactly once.
        return coreElement;
    }

    // Allocates a new native element and takes ownership of it. Call dispose() when finished.
    // Otherwise the handle is released only if and when the garbage collector finalizes this
    // object, and the JVM guarantees neither the timing nor that it happens at all.
    public CoreElement() {
        setHandle(nativeCreate());
    }

    // Returns 0 after dispose() or finalization. Any method called on a disposed element still
    // forwards that 0 to native code, so an element must not be used once disposed.
    public long getHandle() {
        return mHandle;
    }

    // Asks native code which kind of value the element holds and maps the int code it returns
    // through CoreElementType.fromValue. Use the result to choose the matching getValueAsX,
    // because each getter simply forwards to its own native call.
    public CoreElementType getObjectType() {
        return CoreElementType.fromValue(nativeGetObjectType(getHandle()));
    }

    // Resets the element's content through nativeClear. mHandle and the disposed flag are left
    // unchanged, unlike dispose(), which destroys the native element and zeroes the handle.
    public void clear() {
        nativeClear(getHandle());
    }

    // Compares the two native elements through nativeEquals, passing 0 for a null argument so that
    // the native side decides how a missing element compares. The method overloads
    // Object.equals(Object) rather than overriding it. Collections, and any caller holding the
    // argument as an Object, therefore still use identity comparison.
    public boolean equals(CoreElement elementOther) {
        return nativeEquals(getHandle(), elementOther != null ? elementOther.getHandle() : 0L);
    }

    // Wraps an aggregate field in a new element in three steps. A null argument crosses as handle
    // 0, the native call returns the handle of a new element, and createCoreElementFromHandle
    // turns a 0 result into null. Every object-taking from* factory below repeats these steps. The
    // argument's Java object is neither stored nor disposed by this class.
    public static CoreElement fromAggregateField(CoreAggregateField coreValue) {
        return createCoreElementFromHandle(nativeFromAggregateField(coreValue != null ? coreValue.getHandle() : 0L));
    }

    // Round trip: fromAggregateGeoElement(x).getValueAsAggregateGeoElement() makes a second native
    // call and builds its result with CoreAggregateGeoElement's factory from the handle that call
    // returns. It does not hand back the Java object x.
    public static CoreElement fromAggregateGeoElement(CoreAggregateGeoElement coreValue) {
        return createCoreElementFromHandle(nativeFromAggregateGeoElement(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromAggregationFeatureReduction(CoreAggregationFeatureReduction coreValue) {
        return createCoreElementFromHandle(nativeFromAggregationFeatureReduction(coreValue != null ? coreValue.getHandle() : 0L));
    }

    // The returned element and the argument are separate Java objects, each with its own handle.
    // On the Java side, disposing one does not dispose the other.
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

    // A null argument becomes handle 0, so whether fromArray(null) yields null or an element is
    // decided by nativeFromArray. createCoreElementFromHandle only turns a 0 result into null.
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

    // Unlike the object factories, this one has no null check. coreValue.getValue() is called
    // directly, so a null argument throws NullPointerException before any native call. The int
    // code crosses to nativeFromBasemapStyleLanguageStrategy, which takes an int, not a handle.
    public static CoreElement fromBasemapStyleLanguageStrategy(CoreBasemapStyleLanguageStrategy coreValue) {
        return createCoreElementFromHandle(nativeFromBasemapStyleLanguageStrategy(coreValue.getValue()));
    }

    public static CoreElement fromBookmark(CoreBookmark coreValue) {
        return createCoreElementFromHandle(nativeFromBookmark(coreValue != null ? coreValue.getHandle() : 0L));
    }

    // Primitive factories pass the value itself, so there is no null argument to handle. The only
    // way to get null back is a 0 handle from native code.
    public static CoreElement fromBool(boolean coreValue) {
        return createCoreElementFromHandle(nativeFromBool(coreValue));
    }

    // Hands the Java byte array to native code as it is, with no copy made on the Java side. There
    // is no check, so a null array is passed on as null.
    public static CoreElement fromBuffer(byte[] coreValue) {
        return createCoreElementFromHandle(nativeFromBuffer(coreValue));
    }

    public static CoreElement fromClassBreak(CoreClassBreak coreValue) {
        return createCoreElementFromHandle(nativeFromClassBreak(coreValue != null ? coreValue.getHandle() : 0L));
    }

    // Passes an arbitrary Java object rather than a handle. This is the only factory that takes a
    // plain Object, so any reference compiles here. What native code keeps of that object is
    // decided on the native side.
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

    // The color crosses by handle like every other object argument, so no channel values are read
    // or copied in Java.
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

    // Takes a CoreDateOnly object and passes its handle. nativeFromDateOnly therefore receives a
    // handle, not an encoded date, even though its long parameter could look like a raw value.
    public static CoreElement fromDateOnly(CoreDateOnly coreValue) {
        return createCoreElementFromHandle(nativeFromDateOnly(coreValue != null ? coreValue.getHandle() : 0L));
    }

    // Same pattern as fromDateOnly: the long that crosses is the CoreDateTime's handle, or 0 for
    // null. fromTimeOnly works the same way.
    public static CoreElement fromDateTime(CoreDateTime coreValue) {
        return createCoreElementFromHandle(nativeFromDateTime(coreValue != null ? coreValue.getHandle() : 0L));
    }

    public static CoreElement fromDatumTransformation(CoreDatumTransformation coreValue) {
        return createCoreElementFromHandle(nativeFromDatumTransformation(coreValue != null ? coreValue.getHandle() : 0L));
    }

    // Container values such as dictionaries, arrays and vectors are wrapped by handle like any
    // other object. No element-by-element copy happens in Java.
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

    // An error object is stored as a value like any other object. A null error becomes handle 0,
    // and the native call decides what that produces.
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

    // The float crosses unchanged. A Java float uses the IEEE 754 single format, so no rounding
    // happens on the Java side.
    public static CoreElement fromFloat32(float coreValue) {
        return createCoreElementFromHandle(nativeFromFloat32(coreValue));
    }

    // Use this rather than fromFloat32 when double precision must be kept. Narrowing a double such
    // as 0.1 to a float before the call would lose digits.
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

    // The stored geometry is reached later through getValueAsGeometry. That getter builds its
    // result with CoreGeometry.createFromHandle from the handle native code returns, not from the
    // object passed in here.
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

    // A Java short is exactly 16-bit signed, so every int16 value from -32768 to 32767 can be
    // passed. fromInt32, fromInt64 and fromInt8 likewise take the Java type of their exact width.
    public static CoreElement fromInt16(short coreValue) {
        return createCoreElementFromHandle(nativeFromInt16(coreValue));
    }

    // A Java int matches int32 exactly, from -2147483648 to 2147483647, so no range conversion is
    // needed.
    public static CoreElement fromInt32(int coreValue) {
        return createCoreElementFromHandle(nativeFromInt32(coreValue));
    }

    // A Java long matches int64 exactly, so any long value, including Long.MIN_VALUE, is a legal
    // argument.
    public static CoreElement fromInt64(long coreValue) {
        return createCoreElementFromHandle(nativeFromInt64(coreValue));
    }

    // A Java byte is signed, so this is the signed 8-bit factory for -128..127. For values 0..255
    // use fromUInt8, which takes a short.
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

    public static CoreElement fromKMLSchemaData(CoreKMLSchemaData value) {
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

    // A layer is wrapped by handle. Disposing the returned element leaves the CoreLayer object and
    // its handle untouched on the Java side.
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

    // Enum-like argument: getValue() supplies the int code that is passed to native code. With no
    // null check, a null argument throws NullPointerException here.
    // getValueAsMapServiceImageFormat maps the code back with fromValue.
    public static CoreElement fromMapServiceImageFormat(CoreMapServiceImageFormat value) {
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

    // The method name says "violation", but the argument is the
    // CoreRelationshipConstraintViolationType enum. Its int code from getValue() is what crosses,
    // and getValueAsRelationshipConstraintViolation returns the same enum type. A null argument
    // throws, because getValue() is called unchecked.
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

    // The spatial reference is wrapped by handle, so reading it back goes through a native call
    // and CoreSpatialReference's factory.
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

    // Passes the Java String directly, with no UTF-8 encoding done here. getValueAsString, by
    // contrast, decodes the bytes it receives. A null String is passed on as null.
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

    // Enum-like argument, like fromMapServiceImageFormat: a null argument throws at getValue(),
    // and only the int code reaches nativeFromTileImageFormat.
    public static CoreElement fromTileImageFormat(CoreTileImageFormat value) {
        return createCoreElementFromHandle(nativeFromTileImageFormat(value.getValue()));
    }

    // The long that crosses is the handle of a CoreTimeOnly, not a numeric time of day. A null
    // argument becomes 0.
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

    // The uint16 range is 0..65535, which goes beyond a short's 32767, so the value travels in an
    // int. Nothing here rejects negative values or values above 65535, so keep arguments in range;
    // what native code does with, say, 70000 is decided on its side.
    public static CoreElement fromUInt16(int value) {
        return createCoreElementFromHandle(nativeFromUInt16(value));
    }

    // The uint32 range reaches 4294967295, past an int's 2147483647, so a long carries it. For
    // example, 3000000000 fits here but would overflow an int.
    public static CoreElement fromUInt32(long value) {
        return createCoreElementFromHandle(nativeFromUInt32(value));
    }

    // A Java long holds at most 9223372036854775807. The upper half of the uint64 range therefore
    // cannot be written as a positive long argument.
    public static CoreElement fromUInt64(long value) {
        return createCoreElementFromHandle(nativeFromUInt64(value));
    }

    // The uint8 range is 0..255, but a Java byte is signed (-128..127), so a short carries the
    // value. Pass 200 as (short) 200, not (byte) 200, which is -56.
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

    // Enum-like argument: getValue() is called with no null check, and the int code, not a handle,
    // crosses to nativeFromUtilityTraceResultType.
    public static CoreElement fromUtilityTraceResultType(CoreUtilityTraceResultType value) {
        return createCoreElementFromHandle(nativeFromUtilityTraceResultType(value.getValue()));
    }

    // A vector is wrapped by handle like the other containers. Its contents stay on the native
    // side and are not walked in Java.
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

    // Last of the object factories. Like all of them it returns null only when nativeFromWorldview
    // returns 0, and otherwise returns an element the caller must dispose.
    public static CoreElement fromWorldview(CoreWorldview value) {
        return createCoreElementFromHandle(nativeFromWorldview(value != null ? value.getHandle() : 0L));
    }

    // Each call goes back to native code with getHandle(), and nothing is cached on this object,
    // so every call goes through CoreAggregateField's factory again. After dispose() the handle is
    // 0, and the call still goes out with it.
    public CoreAggregateField getValueAsAggregateField() {
        return CoreAggregateField.createCoreAggregateFieldFromHandle(nativeGetValueAsAggregateField(getHandle()));
    }

    public CoreAggregateGeoElement getValueAsAggregateGeoElement() {
        return CoreAggregateGeoElement.createCoreAggregateGeoElementFromHandle(nativeGetValueAsAggregateGeoElement(getHandle()));
    }

	public CoreAggregationFeatureReduction getValueAsAggregationFeatureReduction() {
		return CoreAggregationFeatureReduction.createCoreAggregationFeatureReductionFromHandle(nativeGetValueAsAggregationFeatureReduction(getHandle()));
	}

	// The handle returned by native code is passed straight to CoreAnalysisOverlay's factory.
	// Whatever that factory does with 0 is what the caller sees for an element that holds no
	// overlay.
	public CoreAnalysisOverlay getValueAsAnalysisOverlay() {
		return CoreAnalysisOverlay.createCoreAnalysisOverlayFromHandle(nativeGetValueAsAnalysisOverlay(getHandle()));
	}

	public CoreAnnotationSublayer getValueAsAnnotationSublayer() {
		return CoreAnnotationSublayer.createCoreAnnotationSublayerFromHandle(nativeGetValueAsAnnotationSublayer(getHandle()));
	}

	public CoreArcGISFeature getValueAsArcGISFeature() {
		return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(nativeGetValueAsArcGISFeature(getHandle()));
	}

	public CoreArcGISFeatureTable getValueAsArcGISFeatureTable() {
		return CoreArcGISFeatureTable.createCoreArcGISFeatureTableFromHandle(nativeGetValueAsArcGISFeatureTable(getHandle()));
	}

	// Uses the factory named createFromHandle rather than createCoreArcGISSublayerFromHandle.
	// getValueAsArray, getValueAsFeature, getValueAsGeometry, getValueAsLayer and several others
	// do the same, and both forms take the raw long handle.
	public CoreArcGISSublayer getValueAsArcGISSublayer() {
		return CoreArcGISSublayer.createFromHandle(nativeGetValueAsArcGISSublayer(getHandle()));
	}

	public CoreArcadeEvaluationResult getValueAsArcadeEvaluationResult() {
		return CoreArcadeEvaluationResult.createCoreArcadeEvaluationResultFromHandle(nativeGetValueAsArcadeEvaluationResult(getHandle()));
	}

	// The array comes back as a CoreArray wrapper built from a handle, so no items are copied into
	// Java here.
	public CoreArray getValueAsArray() {
		return CoreArray.createFromHandle(nativeGetValueAsArray(getHandle()));
	}

	public CoreAttachment getValueAsAttachment() {
		return CoreAttachment.createCoreAttachmentFromHandle(nativeGetValueAsAttachment(getHandle()));
	}

	public CoreAttributeParameterValue getValueAsAttributeParameterValue() {
		return CoreAttributeParameterValue.createCoreAttributeParameterValueFromHandle(nativeGetValueAsAttributeParameterValue(getHandle()));
	}

	public CoreBookmark getValueAsBookmark() {
		return CoreBookmark.createCoreBookmarkFromHandle(nativeGetValueAsBookmark(getHandle()));
	}

	// Primitive getters return the native value directly. No wrapper is built and nothing needs
	// disposing.
	public boolean getValueAsBool() {
		return nativeGetValueAsBool(getHandle());
	}

	// Returns the array native code produced, with no copy or decoding in Java. Unlike
	// getValueAsString, this getter gives a null result no special treatment.
	public byte[] getValueAsBuffer() {
		return nativeGetValueAsBuffer(getHandle());
	}

	public CoreClassBreak getValueAsClassBreak() {
		return CoreClassBreak.createCoreClassBreakFromHandle(nativeGetValueAsClassBreak(getHandle()));
	}

	public CoreClosestFacilityParameters getValueAsClosestFacilityParameters() {
		return CoreClosestFacilityParameters.createCoreClosestFacilityParametersFromHandle(nativeGetValueAsClosestFacilityParameters(getHandle()));
	}

	public CoreClosestFacilityResult getValueAsClosestFacilityResult() {
		return CoreClosestFacilityResult.createCoreClosestFacilityResultFromHandle(nativeGetValueAsClosestFacilityResult(getHandle()));
	}

	public CoreClosestFacilityRoute getValueAsClosestFacilityRoute() {
		return CoreClosestFacilityRoute.createCoreClosestFacilityRouteFromHandle(nativeGetValueAsClosestFacilityRoute(getHandle()));
	}

	public CoreCodedValue getValueAsCodedValue() {
		return CoreCodedValue.createCoreCodedValueFromHandle(nativeGetValueAsCodedValue(getHandle()));
	}

	public CoreCodedValueDescription getValueAsCodedValueDescription() {
		return CoreCodedValueDescription.createCoreCodedValueDescriptionFromHandle(nativeGetValueAsCodedValueDescription(getHandle()));
	}

	public CoreContingency getValueAsContingency() {
		return CoreContingency.createCoreContingencyFromHandle(nativeGetValueAsContingency(getHandle()));
	}

	public CoreContingencyConstraintViolation getValueAsContingencyConstraintViolation() {
		return CoreContingencyConstraintViolation.createCoreContingencyConstraintViolationFromHandle(nativeGetValueAsContingencyConstraintViolation(getHandle()));
	}

	public CoreContingentValue getValueAsContingentValue() {
		return CoreContingentValue.createCoreContingentValueFromHandle(nativeGetValueAsContingentValue(getHandle()));
	}

	public CoreCostAttribute getValueAsCostAttribute() {
		return CoreCostAttribute.createCoreCostAttributeFromHandle(nativeGetValueAsCostAttribute(getHandle()));
	}

	// Yields a CoreDateOnly wrapper built from a handle, not a date primitive. The DateTime and
	// TimeOnly getters follow the same pattern.
	public CoreDateOnly getValueAsDateOnly() {
		return CoreDateOnly.createCoreDateOnlyFromHandle(nativeGetValueAsDateOnly(getHandle()));
	}

	public CoreDateTime getValueAsDateTime() {
		return CoreDateTime.createCoreDateTimeFromHandle(nativeGetValueAsDateTime(getHandle()));
	}

	public CoreDatumTransformation getValueAsDatumTransformation() {
		return CoreDatumTransformation.createFromHandle(nativeGetValueAsDatumTransformation(getHandle()));
	}

	public CoreDictionary getValueAsDictionary() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetValueAsDictionary(getHandle()));
	}

	public CoreDictionarySymbolStyleConfiguration getValueAsDictionarySymbolStyleConfiguration() {
		return CoreDictionarySymbolStyleConfiguration.createCoreDictionarySymbolStyleConfigurationFromHandle(nativeGetValueAsDictionarySymbolStyleConfiguration(getHandle()));
	}

	public CoreDirectionEvent getValueAsDirectionEvent() {
		return CoreDirectionEvent.createCoreDirectionEventFromHandle(nativeGetValueAsDirectionEvent(getHandle()));
	}

	public CoreDirectionManeuver getValueAsDirectionManeuver() {
		return CoreDirectionManeuver.createCoreDirectionManeuverFromHandle(nativeGetValueAsDirectionManeuver(getHandle()));
	}

	public CoreDirectionMessage getValueAsDirectionMessage() {
		return CoreDirectionMessage.createCoreDirectionMessageFromHandle(nativeGetValueAsDirectionMessage(getHandle()));
	}

	// Built with CoreDisplayFilter.createFromHandle, the short factory form used by this and a few
	// other types that getValueAsX reaches.
	public CoreDisplayFilter getValueAsDisplayFilter() {
		return CoreDisplayFilter.createFromHandle(nativeGetValueAsDisplayFilter(getHandle()));
	}

	public CoreDistanceSymbolRange getValueAsDistanceSymbolRange() {
		return CoreDistanceSymbolRange.createCoreDistanceSymbolRangeFromHandle(nativeGetValueAsDistanceSymbolRange(getHandle()));
	}

	public CoreDomain getValueAsDomain() {
		return CoreDomain.createFromHandle(nativeGetValueAsDomain(getHandle()));
	}

	public CoreDownloadPreplannedOfflineMapParameters getValueAsDownloadPreplannedOfflineMapParameters() {
		return CoreDownloadPreplannedOfflineMapParameters.createCoreDownloadPreplannedOfflineMapParametersFromHandle(nativeGetValueAsDownloadPreplannedOfflineMapParameters(getHandle()));
	}

	public CoreDynamicEntity getValueAsDynamicEntity() {
		return CoreDynamicEntity.createCoreDynamicEntityFromHandle(nativeGetValueAsDynamicEntity(getHandle()));
	}

	public CoreDynamicEntityObservation getValueAsDynamicEntityObservation() {
		return CoreDynamicEntityObservation.createCoreDynamicEntityObservationFromHandle(nativeGetValueAsDynamicEntityObservation(getHandle()));
	}

	public CoreENCDataset getValueAsENCDataset() {
		return CoreENCDataset.createCoreENCDatasetFromHandle(nativeGetValueAsENCDataset(getHandle()));
	}

	public CoreENCFeature getValueAsENCFeature() {
		return CoreENCFeature.createCoreENCFeatureFromHandle(nativeGetValueAsENCFeature(getHandle()));
	}

	public CoreEditResult getValueAsEditResult() {
		return CoreEditResult.createFromHandle(nativeGetValueAsEditResult(getHandle()));
	}

	public CoreElevationSource getValueAsElevationSource() {
		return CoreElevationSource.createFromHandle(nativeGetValueAsElevationSource(getHandle()));
	}

	public CoreError getValueAsError() {
		return CoreError.createCoreErrorFromHandle(nativeGetValueAsError(getHandle()));
	}

	public CoreEstimateTileCacheSizeResult getValueAsEstimateTileCacheSizeResult() {
		return CoreEstimateTileCacheSizeResult.createCoreEstimateTileCacheSizeResultFromHandle(nativeGetValueAsEstimateTileCacheSizeResult(getHandle()));
	}

	public CoreExportTileCacheParameters getValueAsExportTileCacheParameters() {
		return CoreExportTileCacheParameters.createCoreExportTileCacheParametersFromHandle(nativeGetValueAsExportTileCacheParameters(getHandle()));
	}

	public CoreExportVectorTilesParameters getValueAsExportVectorTilesParameters() {
		return CoreExportVectorTilesParameters.createCoreExportVectorTilesParametersFromHandle(nativeGetValueAsExportVectorTilesParameters(getHandle()));
	}

	public CoreExtensionLicense getValueAsExtensionLicense() {
		return CoreExtensionLicense.createCoreExtensionLicenseFromHandle(nativeGetValueAsExtensionLicense(getHandle()));
	}

	public CoreFacility getValueAsFacility() {
		return CoreFacility.createCoreFacilityFromHandle(nativeGetValueAsFacility(getHandle()));
	}

	// Like getValueAsGeometry and getValueAsLayer, this uses the createFromHandle form, and the
	// wrapper type is chosen by that factory from the returned handle.
	public CoreFeature getValueAsFeature() {
		return CoreFeature.createFromHandle(nativeGetValueAsFeature(getHandle()));
	}

	public CoreFeatureCollectionTable getValueAsFeatureCollectionTable() {
		return CoreFeatureCollectionTable.createCoreFeatureCollectionTableFromHandle(nativeGetValueAsFeatureCollectionTable(getHandle()));
	}

	public CoreFeatureEditResult getValueAsFeatureEditResult() {
		return CoreFeatureEditResult.createCoreFeatureEditResultFromHandle(nativeGetValueAsFeatureEditResult(getHandle()));
	}

	public CoreFeatureQueryResult getValueAsFeatureQueryResult() {
		return CoreFeatureQueryResult.createCoreFeatureQueryResultFromHandle(nativeGetValueAsFeatureQueryResult(getHandle()));
	}

	public CoreFeatureSubtype getValueAsFeatureSubtype() {
		return CoreFeatureSubtype.createCoreFeatureSubtypeFromHandle(nativeGetValueAsFeatureSubtype(getHandle()));
	}

	public CoreFeatureTable getValueAsFeatureTable() {
		return CoreFeatureTable.createFromHandle(nativeGetValueAsFeatureTable(getHandle()));
	}

	public CoreFeatureTableEditResult getValueAsFeatureTableEditResult() {
		return CoreFeatureTableEditResult.createCoreFeatureTableEditResultFromHandle(nativeGetValueAsFeatureTableEditResult(getHandle()));
	}

	public CoreFeatureTemplate getValueAsFeatureTemplate() {
		return CoreFeatureTemplate.createCoreFeatureTemplateFromHandle(nativeGetValueAsFeatureTemplate(getHandle()));
	}

	public CoreFeatureType getValueAsFeatureType() {
		return CoreFeatureType.createCoreFeatureTypeFromHandle(nativeGetValueAsFeatureType(getHandle()));
	}

	public CoreField getValueAsField() {
		return CoreField.createCoreFieldFromHandle(nativeGetValueAsField(getHandle()));
	}

	public CoreFieldDescription getValueAsFieldDescription() {
		return CoreFieldDescription.createCoreFieldDescriptionFromHandle(nativeGetValueAsFieldDescription(getHandle()));
	}

	public CoreFieldGroup getValueAsFieldGroup() {
		return CoreFieldGroup.createCoreFieldGroupFromHandle(nativeGetValueAsFieldGroup(getHandle()));
	}

	// The float comes back unchanged from native code. Compare it with getValueAsFloat64 to see
	// whether the element was stored with fromFloat32 or fromFloat64.
	public float getValueAsFloat32() {
		return nativeGetValueAsFloat32(getHandle());
	}

	public double getValueAsFloat64() {
		return nativeGetValueAsFloat64(getHandle());
	}

	public CoreFloorFacility getValueAsFloorFacility() {
		return CoreFloorFacility.createCoreFloorFacilityFromHandle(nativeGetValueAsFloorFacility(getHandle()));
	}

	public CoreFloorLevel getValueAsFloorLevel() {
		return CoreFloorLevel.createCoreFloorLevelFromHandle(nativeGetValueAsFloorLevel(getHandle()));
	}

	public CoreFloorSite getValueAsFloorSite() {
		return CoreFloorSite.createCoreFloorSiteFromHandle(nativeGetValueAsFloorSite(getHandle()));
	}

	public CoreGUID getValueAsGUID() {
		return CoreGUID.createCoreGUIDFromHandle(nativeGetValueAsGUID(getHandle()));
	}

	public CoreGenerateGeodatabaseParameters getValueAsGenerateGeodatabaseParameters() {
		return CoreGenerateGeodatabaseParameters.createCoreGenerateGeodatabaseParametersFromHandle(nativeGetValueAsGenerateGeodatabaseParameters(getHandle()));
	}

	public CoreGenerateLayerOption getValueAsGenerateLayerOption() {
		return CoreGenerateLayerOption.createCoreGenerateLayerOptionFromHandle(nativeGetValueAsGenerateLayerOption(getHandle()));
	}

	public CoreGenerateOfflineMapParameterOverrides getValueAsGenerateOfflineMapParameterOverrides() {
		return CoreGenerateOfflineMapParameterOverrides.createCoreGenerateOfflineMapParameterOverridesFromHandle(nativeGetValueAsGenerateOfflineMapParameterOverrides(getHandle()));
	}

	public CoreGenerateOfflineMapParameters getValueAsGenerateOfflineMapParameters() {
		return CoreGenerateOfflineMapParameters.createCoreGenerateOfflineMapParametersFromHandle(nativeGetValueAsGenerateOfflineMapParameters(getHandle()));
	}

	public CoreGeoPackageFeatureTable getValueAsGeoPackageFeatureTable() {
		return CoreGeoPackageFeatureTable.createCoreGeoPackageFeatureTableFromHandle(nativeGetValueAsGeoPackageFeatureTable(getHandle()));
	}

	public CoreGeoPackageRaster getValueAsGeoPackageRaster() {
		return CoreGeoPackageRaster.createCoreGeoPackageRasterFromHandle(nativeGetValueAsGeoPackageRaster(getHandle()));
	}

	public CoreGeocodeResult getValueAsGeocodeResult() {
		return CoreGeocodeResult.createCoreGeocodeResultFromHandle(nativeGetValueAsGeocodeResult(getHandle()));
	}

	public CoreGeodatabase getValueAsGeodatabase() {
		return CoreGeodatabase.createCoreGeodatabaseFromHandle(nativeGetValueAsGeodatabase(getHandle()));
	}

	public CoreGeodatabaseDeltaInfo getValueAsGeodatabaseDeltaInfo() {
		return CoreGeodatabaseDeltaInfo.createCoreGeodatabaseDeltaInfoFromHandle(nativeGetValueAsGeodatabaseDeltaInfo(getHandle()));
	}

	public CoreGeodatabaseFeatureTable getValueAsGeodatabaseFeatureTable() {
		return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(nativeGetValueAsGeodatabaseFeatureTable(getHandle()));
	}

	public CoreGeographicTransformationStep getValueAsGeographicTransformationStep() {
		return CoreGeographicTransformationStep.createCoreGeographicTransformationStepFromHandle(nativeGetValueAsGeographicTransformationStep(getHandle()));
	}

	public CoreGeometricEffect getValueAsGeometricEffect() {
		return CoreGeometricEffect.createFromHandle(nativeGetValueAsGeometricEffect(getHandle()));
	}

	// A geometry stored through fromGeometry or setValueFromGeometry comes back here as a wrapper
	// built by CoreGeometry.createFromHandle from the handle native code returns. It is not the
	// Java object that was originally passed in.
	public CoreGeometry getValueAsGeometry() {
		return CoreGeometry.createFromHandle(nativeGetValueAsGeometry(getHandle()));
	}

	public CoreGeoprocessingFeatureSet getValueAsGeoprocessingFeatureSet() {
		return CoreGeoprocessingFeatureSet.createCoreGeoprocessingFeatureSetFromHandle(nativeGetValueAsGeoprocessingFeatureSet(getHandle()));
	}

	public CoreGeoprocessingParameter getValueAsGeoprocessingParameter() {
		return CoreGeoprocessingParameter.createFromHandle(nativeGetValueAsGeoprocessingParameter(getHandle()));
	}

	public CoreGeoprocessingParameterInfo getValueAsGeoprocessingParameterInfo() {
		return CoreGeoprocessingParameterInfo.createCoreGeoprocessingParameterInfoFromHandle(nativeGetValueAsGeoprocessingParameterInfo(getHandle()));
	}

	public CoreGeoprocessingParameters getValueAsGeoprocessingParameters() {
		return CoreGeoprocessingParameters.createCoreGeoprocessingParametersFromHandle(nativeGetValueAsGeoprocessingParameters(getHandle()));
	}

	public CoreGeotrigger getValueAsGeotrigger() {
		return CoreGeotrigger.createFromHandle(nativeGetValueAsGeotrigger(getHandle()));
	}

	public CoreGraphic getValueAsGraphic() {
		return CoreGraphic.createCoreGraphicFromHandle(nativeGetValueAsGraphic(getHandle()));
	}

	public CoreGraphicsOverlay getValueAsGraphicsOverlay() {
		return CoreGraphicsOverlay.createCoreGraphicsOverlayFromHandle(nativeGetValueAsGraphicsOverlay(getHandle()));
	}

	public CoreHorizontalVerticalTransformationStep getValueAsHorizontalVerticalTransformationStep() {
		return CoreHorizontalVerticalTransformationStep.createCoreHorizontalVerticalTransformationStepFromHandle(nativeGetValueAsHorizontalVerticalTransformationStep(getHandle()));
	}

	public CoreIdInfo getValueAsIdInfo() {
		return CoreIdInfo.createFromHandle(nativeGetValueAsIdInfo(getHandle()));
	}

	public CoreIdentifyGraphicsOverlayResult getValueAsIdentifyGraphicsOverlayResult() {
		return CoreIdentifyGraphicsOverlayResult.createCoreIdentifyGraphicsOverlayResultFromHandle(nativeGetValueAsIdentifyGraphicsOverlayResult(getHandle()));
	}

	public CoreIdentifyLayerResult getValueAsIdentifyLayerResult() {
		return CoreIdentifyLayerResult.createCoreIdentifyLayerResultFromHandle(nativeGetValueAsIdentifyLayerResult(getHandle()));
	}

	public CoreImage getValueAsImage() {
		return CoreImage.createCoreImageFromHandle(nativeGetValueAsImage(getHandle()));
	}

	public CoreImageFrame getValueAsImageFrame() {
		return CoreImageFrame.createCoreImageFrameFromHandle(nativeGetValueAsImageFrame(getHandle()));
	}

	public CoreImageOverlay getValueAsImageOverlay() {
		return CoreImageOverlay.createCoreImageOverlayFromHandle(nativeGetValueAsImageOverlay(getHandle()));
	}

	public CoreIncident getValueAsIncident() {
		return CoreIncident.createCoreIncidentFromHandle(nativeGetValueAsIncident(getHandle()));
	}

	// Returns a short directly. The Java type has the same width as int16, so no widening or
	// masking is needed. The Int32, Int64 and Int8 getters below likewise return their exact-width
	// types.
	public short getValueAsInt16() {
		return nativeGetValueAsInt16(getHandle());
	}

	public int getValueAsInt32() {
		return nativeGetValueAsInt32(getHandle());
	}

	public long getValueAsInt64() {
		return nativeGetValueAsInt64(getHandle());
	}

	// Returns a signed byte. A value stored with fromUInt8 should be read with getValueAsUInt8
	// instead, which keeps 0..255 positive.
	public byte getValueAsInt8() {
		return nativeGetValueAsInt8(getHandle());
	}

	public CoreItemResourceCache getValueAsItemResourceCache() {
		return CoreItemResourceCache.createCoreItemResourceCacheFromHandle(nativeGetValueAsItemResourceCache(getHandle()));
	}

	public CoreJob getValueAsJob() {
		return CoreJob.createFromHandle(nativeGetValueAsJob(getHandle()));
	}

	public CoreJobMessage getValueAsJobMessage() {
		return CoreJobMessage.createCoreJobMessageFromHandle(nativeGetValueAsJobMessage(getHandle()));
	}

	public CoreKMLGeometry getValueAsKMLGeometry() {
		return CoreKMLGeometry.createCoreKMLGeometryFromHandle(nativeGetValueAsKMLGeometry(getHandle()));
	}

	public CoreKMLNode getValueAsKMLNode() {
		return CoreKMLNode.createFromHandle(nativeGetValueAsKMLNode(getHandle()));
	}

	public CoreLabelDefinition getValueAsLabelDefinition() {
		return CoreLabelDefinition.createCoreLabelDefinitionFromHandle(nativeGetValueAsLabelDefinition(getHandle()));
	}

	public CoreLabelStackSeparator getValueAsLabelStackSeparator() {
		return CoreLabelStackSeparator.createCoreLabelStackSeparatorFromHandle(nativeGetValueAsLabelStackSeparator(getHandle()));
	}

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

	// Enum getters receive an int code and convert it with that enum's fromValue. How an unknown
	// code is handled depends on that fromValue.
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

	// The int code from native code is mapped by CoreMapServiceImageFormat.fromValue. It is the
	// reverse of fromMapServiceImageFormat, which sends getValue().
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

	// Returns the CoreRelationshipConstraintViolationType enum, the same type that
	// fromRelationshipConstraintViolation and the matching setter take, mapped from an int code.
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

	// Reads the text as UTF-8 bytes and decodes them in Java, rather than receiving a ready Java
	// string. A null array from native code yields null, not an empty string, so callers must
	// handle null.
	public String getValueAsString() {
		byte[] bytes = nativeGetValueAsString(getHandle());
		String str = null;
		// The null test comes first so that the String constructor is never given a null array.
		if (null != bytes) {
			try {
				// The byte count and the character count can differ. For example, the two bytes
				// 0xC3 0xA9 decode to the single character é.
				str = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// Every Java platform is required to support UTF-8, so this branch is not expected
				// to run. If it did, the checked exception would be wrapped in
				// ArcGISRuntimeException with the COMMONUSERDEFINEDFAILURE code, passing the
				// original exception along as its last argument.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		// Returns null when native code returned no array, and otherwise the decoded text. An
		// empty array gives an empty string.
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

	// The int code is mapped back by CoreTileImageFormat.fromValue, mirroring fromTileImageFormat
	// and setValueFromTileImageFormat, which send getValue().
	public CoreTileImageFormat getValueAsTileImageFormat() {
		return CoreTileImageFormat.fromValue(nativeGetValueAsTileImageFormat(getHandle()));
	}

	// Returns a CoreTimeOnly wrapper around a handle, not a numeric time of day.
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

	// Returns an int so that the whole 0..65535 range stays positive. In a short, 40000 would show
	// as -25536.
	public int getValueAsUInt16() {
		return nativeGetValueAsUInt16(getHandle());
	}

	// Returns a long so that 0..4294967295 stays positive. For example, 4000000000 would wrap to
	// -294967296 in an int.
	public long getValueAsUInt32() {
		return nativeGetValueAsUInt32(getHandle());
	}

	// Java has no wider primitive than long, so the result is a plain long. Values above
	// 9223372036854775807 therefore cannot appear as positive numbers.
	public long getValueAsUInt64() {
		return nativeGetValueAsUInt64(getHandle());
	}

	// Returns a short so that 0..255 stays positive. In a byte, 255 would read as -1.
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

  public CoreUtilityTier getValueAsUtilityTier() {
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

  // Uses the createFromHandle form, so the wrapper built for the trace result is chosen by
  // CoreUtilityTraceResult's factory.
  public CoreUtilityTraceResult getValueAsUtilityTraceResult() {
    return CoreUtilityTraceResult.createFromHandle(nativeGetValueAsUtilityTraceResult(getHandle()));
  }

  // The int code from native code is mapped through CoreUtilityTraceResultType.fromValue. It
  // mirrors fromUtilityTraceResultType, which sends getValue().
  public CoreUtilityTraceResultType getValueAsUtilityTraceResultType() {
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

  // Last of the object getters. Like the others, it calls native code on every invocation and
  // caches nothing.
  public CoreWorldview getValueAsWorldview() {
    return CoreWorldview.createCoreWorldviewFromHandle(nativeGetValueAsWorldview(getHandle()));
  }

  // Asks native code whether the element holds a value. On a disposed element the call still goes
  // out, with handle 0.
  public boolean isEmpty() {
    return nativeIsEmpty(getHandle());
  }

  // Setters keep this element's handle and change what it holds on the native side. A null object
  // argument crosses as 0, so what a null does to the stored value is decided there. The
  // argument's Java wrapper is neither stored nor disposed by this object.
  public void setValueFromAggregateField(CoreAggregateField aggregateField) {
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

  // There is no null check: getValue() is called directly, so a null strategy throws
  // NullPointerException before the native call. Only the int code reaches
  // nativeSetValueFromBasemapStyleLanguageStrategy.
  public void setValueFromBasemapStyleLanguageStrategy(CoreBasemapStyleLanguageStrategy basemapStyleLanguageStrategy) {
    nativeSetValueFromBasemapStyleLanguageStrategy(getHandle(), basemapStyleLanguageStrategy.getValue());
  }

  public void setValueFromBookmark(CoreBookmark bookmark) {
    nativeSetValueFromBookmark(getHandle(), bookmark != null ? bookmark.getHandle() : 0);
  }

  // Passes the boolean unchanged, so a primitive setter has no null case.
  public void setValueFromBool(boolean bool) {
    nativeSetValueFromBool(getHandle(), bool);
  }

  // The array is passed as it is, with no copy in Java. A null array is passed on as null.
  public void setValueFromBuffer(byte[] buffer) {
    nativeSetValueFromBuffer(getHandle(), buffer);
  }

  public void setValueFromClassBreak(CoreClassBreak classBreak) {
    nativeSetValueFromClassBreak(getHandle(), classBreak != null ? classBreak.getHandle() : 0);
  }

  // Passes the Java object itself, not a handle. What native code does to keep it is decided
  // there, and nothing on this object stores a reference to it.
  public void setValueFromClientReference(Object object) {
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

  // The long that crosses is the CoreDateOnly's handle, or 0 for null, not a date value.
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

  // The float crosses unchanged. Use setValueFromFloat64 when double precision must be kept.
  public void setValueFromFloat32(float float32) {
    nativeSetValueFromFloat32(getHandle(), float32);
  }

  public void setValueFromFloat64(double float64) {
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

  // Sets the value by handle. The CoreGeometry object stays owned by its caller and this element's
  // own handle is unchanged, so dispose() here releases only the element.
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

	// sets the value from ImageOverlay
	public void setValueFromImageOverlay(CoreImageOverlay value) {
		// As in the setters above, a null overlay crosses as 0 rather than being rejected in Java.
		nativeSetValueFromImageOverlay(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from Incident
	public void setValueFromIncident(CoreIncident value) {
		nativeSetValueFromIncident(getHandle(), value != null ? value.getHandle() : 0);
	}

	// sets the value from an int16_t
	public void setValueFromInt16(short value) {
		// A Java short spans -32768..32767, exactly the int16_t range, so every value passes
		// unchanged.
		nativeSetValueFromInt16(getHandle(), value);
	}

	// sets the value from an int32_t
	public void setValueFromInt32(int value) {
		// A Java int matches int32_t exactly, so no range handling is needed.
		nativeSetValueFromInt32(getHandle(), value);
	}

	// sets the value from an int64_t
	public void setValueFromInt64(long value) {
		// A Java long matches int64_t, including its most negative value.
		nativeSetValueFromInt64(getHandle(), value);
	}

	// sets the value from an int8_t
	public void setValueFromInt8(byte value) {
		// A Java byte is signed like int8_t. For 0..255, use setValueFromUInt8, which takes a
		// short.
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
		// getValue() runs before the native call with no null check, so value must be non-null.
		// Its int code is what the element stores.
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
		// The CoreRelationshipConstraintViolationType enum is sent as its int code. A null
		// argument throws, because getValue() is called unchecked.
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
		// Passes the Java String itself, unlike getValueAsString, which receives UTF-8 bytes and
		// decodes them in Java. Any conversion to native text happens on the native side, and a
		// null String is passed on as null.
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
		// Enum code from getValue(). A null format throws before native code is reached.
		nativeSetValueFromTileImageFormat(getHandle(), value.getValue());
	}

	// sets the value from TimeOnly
	public void setValueFromTimeOnly(CoreTimeOnly value) {
		// The CoreTimeOnly's handle crosses, or 0 for null.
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
		// An int holds 0..65535 with room to spare. Nothing here checks the range, so a negative
		// value or one such as 70000 reaches native code as given.
		nativeSetValueFromUInt16(getHandle(), value);
	}

	// sets the value from a uint32_t
	public void setValueFromUInt32(long value) {
		// A long carries the uint32 range 0..4294967295. For example, 3000000000 is valid here,
		// although it would not fit in an int.
		nativeSetValueFromUInt32(getHandle(), value);
	}

	// sets the value from a uint64_t
	public void setValueFromUInt64(long value) {
		// A Java long cannot express the upper half of the uint64 range as a positive number, so
		// the caller supplies whatever long value native code should receive.
		nativeSetValueFromUInt64(getHandle(), value);
	}

	// sets the value from a uint8_t
	public void setValueFromUInt8(short value) {
		// A short carries 0..255. Pass 200 as (short) 200, because a byte cast would turn it into
		// -56.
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
		// The int code from getValue() is passed, not a handle. A null argument throws
		// NullPointerException here.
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
		// Last setter. Like every object setter, it sends 0 for a null argument and leaves this
		// element's handle unchanged.
		nativeSetValueFromWorldview(getHandle(), value != null ? value.getHandle() : 0);
	}

	// Fallback release for elements whose owner never called dispose(): when the collector
	// finalizes this object, disposeInner destroys the native handle unless dispose() already did.
	// Finalization timing is not guaranteed, so relying on it can keep native memory alive long
	// after the Java object became unreachable.
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			// The JVM ignores exceptions thrown out of finalize, so the error is printed here to
			// leave a trace on standard error.
			System.err.println("Error - exception thrown in finalizer of CoreElement.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			// Runs even when disposeInner throws, so the superclass finalization is never skipped.
			super.finalize();
		}
	}

	// Backs clear(). It receives this element's handle and returns nothing to Java.
	private static native void nativeClear(long handle);

	// Allocates a new native element and returns its handle. The constructor is its only caller,
	// and createCoreElementFromHandle destroys that allocation again when it adopts another
	// handle.
	private static native long nativeCreate();

	/**
	 * Static native method to call a native c++ callback to destroy resources associated with the Core object at the
	 * specified handle.
	 *
	 * @param handle address of core object in native memory.
	 */
	protected static native void nativeDestroy(long handle);

	// Stores the handle without destroying a previous one. A caller replacing a live handle must
	// destroy it first, as createCoreElementFromHandle does.
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	// Releases the native element now rather than waiting for finalization. A second call, or
	// finalize running later, does nothing thanks to mDisposed. Afterwards getHandle() returns 0.
	public void dispose() {

		disposeInner();
	}

	// The flag is set before nativeDestroy, so a concurrent second caller fails compareAndSet and
	// cannot destroy the same handle. The handle is zeroed afterwards even when it was already 0,
	// so the flag and the field end in a consistent disposed state.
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
  // Receives the Java String itself, as passed by fromString, including null.
  private static native long nativeFromString(String value);

  // The signed factories take Java types of the exact native width. The unsigned ones further down
  // take the next wider type.
  private static native long nativeFromInt8(byte value);

  private static native long nativeFromFloat32(float value);

  private static native long nativeFromBool(boolean value);

  // Receives the byte array reference as fromBuffer got it, with no copy made in Java.
  private static native long nativeFromBuffer(byte[] value);

  // Receives an arbitrary Java object rather than a handle. It is the only factory entry point
  // that does.
  private static native long nativeFromClientReference(Object value);

  // The long is the CoreDateOnly's handle, or 0 for null, not a date value. nativeFromDateTime and
  // nativeFromTimeOnly take handles the same way.
  private static native long nativeFromDateOnly(long value);

  private static native long nativeFromDateTime(long value);

  private static native long nativeFromFloat64(double value);

  private static native long nativeFromInt16(short value);

  private static native long nativeFromInt32(int value);

  private static native long nativeFromInt64(long value);

  private static native long nativeFromTimeOnly(long value);

  // uint8 arrives as a short so that 0..255 stays positive. nativeFromUInt16 takes an int and
  // nativeFromUInt32 takes a long for the same reason.
  private static native long nativeFromUInt8(short value);

  private static native long nativeFromUInt16(int value);

  private static native long nativeFromUInt32(long value);

  // No wider Java primitive exists, so uint64 shares the long type with nativeFromInt64.
  private static native long nativeFromUInt64(long value);

  // Every nativeFromX(long) from here on takes the handle of the wrapped object, or 0 when the
  // Java argument was null. Each returns the new element's handle, or 0, which the factory turns
  // into null.
  private static native long nativeFromColor(long value);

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

  // Takes an int enum code rather than a handle, the one from getValue() in
  // fromBasemapStyleLanguageStrategy.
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

  // Takes the int code of a CoreRelationshipConstraintViolationType, not a handle.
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

  // Like the next two declarations, it takes an int code that the matching factory obtains from
  // getValue().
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

  // Returns the raw int code that getObjectType maps through CoreElementType.fromValue. The
  // parameter is this element's handle despite its name.
  private static native int nativeGetObjectType(long value);

  // Primitive getters return the value itself rather than a handle, so nothing needs wrapping or
  // disposing on the Java side.
  private static native byte nativeGetValueAsInt8(long value);

  private static native short nativeGetValueAsInt16(long value);

  private static native float nativeGetValueAsFloat32(long value);

  private static native boolean nativeGetValueAsBool(long value);

  // Returns the buffer as a Java array, which getValueAsBuffer passes back to its caller
  // untouched.
  private static native byte[] nativeGetValueAsBuffer(long value);

  private static native Object nativeGetValueAsClientReference(long value);

  // Returns a handle, not a date value. getValueAsDateOnly wraps it through CoreDateOnly's
  // factory, and the DateTime and TimeOnly getters work the same way.
  private static native long nativeGetValueAsDateOnly(long value);

  private static native long nativeGetValueAsDateTime(long value);

  private static native double nativeGetValueAsFloat64(long value);

  private static native int nativeGetValueAsInt32(long value);

  private static native long nativeGetValueAsInt64(long value);

  private static native long nativeGetValueAsColor(long value);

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

  // The getters from here on return the long handle of the held object. The matching getValueAsX
  // passes that handle to the type's FromHandle factory.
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

  // Returns the int code that getValueAsMapServiceImageFormat hands to
  // CoreMapServiceImageFormat.fromValue. nativeGetValueAsLicenseStatus beside it feeds
  // CoreLicenseStatus.fromValue the same way.
  private static native int nativeGetValueAsMapServiceImageFormat(long value);

  private static native int nativeGetValueAsLicenseStatus(long value);

  // The first argument is this element's handle. The second is the other element's handle, or 0
  // when equals got null.
  private static native boolean nativeEquals(long value, long additionalValue);

  // Parameter names differ between these declarations (value, handle), but JNI ignores them and
  // matches only class, method name and parameter types. Here the long is always this element's
  // own handle.
  private static native long nativeGetValueAsTimeOnly(long handle);
  // Returns an int so that the uint16 range 0..65535 is not folded into negatives.
  private static native int nativeGetValueAsUInt16(long handle);
  // Returns a short so that uint8 values 128..255 stay positive.
  private static native short nativeGetValueAsUInt8(long handle);
  // Returns a long so that uint32 values above 2147483647 stay positive.
  private static native long nativeGetValueAsUInt32(long handle);
  // Returns a long like nativeGetValueAsInt64, because Java has no wider primitive.
  private static native long nativeGetValueAsUInt64(long handle);

  private static native long nativeGetValueAsRasterCell(long handle);
  private static native long nativeGetValueAsRelatedFeatureQueryResult(long handle);
  // Returns the int code of a CoreRelationshipConstraintViolationType, which the Java getter maps
  // with fromValue.
  private static native int nativeGetValueAsRelationshipConstraintViolation(long handle);
  private static native long nativeGetValueAsRelationshipInfo(long handle);
  private static native long nativeGetValueAsRenderingRuleInfo(long handle);
  private static native long nativeGetValueAsRequestAttachment(long handle);
  private static native long nativeGetValueAsRestrictionAttribute(long handle);
  private static native long nativeGetValueAsRoute(long handle);
  private static native long nativeGetValueAsRouteParameters(long handle);
  private static native long nativeGetValueAsRouteResult(long handle);
  private static native long nativeGetValueAsScaleRangeDisplayFilter(long handle);
  private static native long nativeGetValueAsScene(long handle);
  private static native long nativeGetValueAsServiceAreaFacility(long handle);
  private static native long nativeGetValueAsServiceAreaParameters(long handle);
  private static native long nativeGetValueAsServiceAreaPolygon(long handle);
  private static native long nativeGetValueAsServiceAreaPolyline(long handle);
  private static native long nativeGetValueAsServiceAreaResult(long handle);
  private static native long nativeGetValueAsServiceFeatureTable(long handle);
  private static native long nativeGetValueAsServiceVersionInfo(long handle);
  private static native long nativeGetValueAsSnapSourceSettings(long handle);
  private static native long nativeGetValueAsSpatialReference(long handle);
  private static native long nativeGetValueAsStatisticDefinition(long handle);
  private static native long nativeGetValueAsStatisticRecord(long handle);
  private static native long nativeGetValueAsStatisticsQueryParameters(long handle);
  private static native long nativeGetValueAsStatisticsQueryResult(long handle);
  private static native long nativeGetValueAsStop(long handle);
  // Returns the string as a byte array rather than a Java string. getValueAsString decodes it as
  // UTF-8 and maps a null array to a null String.
  private static native byte[] nativeGetValueAsString(long handle);
  private static native long nativeGetValueAsSubtypeSublayer(long handle);
  private static native long nativeGetValueAsSuggestResult(long handle);
  private static native long nativeGetValueAsSymbol(long handle);
  private static native long nativeGetValueAsSymbolLayer(long handle);

  // Backs isEmpty(). It sits among the getters but answers a yes-or-no question about the element
  // rather than returning a stored value.
  private static native boolean nativeIsEmpty(long handle);

  private static native long nativeGetValueAsSymbolStyle(long handle);
  private static native long nativeGetValueAsSymbolStyleSearchParameters(long handle);
  private static native long nativeGetValueAsSymbolStyleSearchResult(long handle);
  private static native long nativeGetValueAsSyncGeodatabaseParameters(long handle);
  private static native long nativeGetValueAsSyncLayerOption(long handle);
  private static native long nativeGetValueAsSyncLayerResult(long handle);
  private static native long nativeGetValueAsTileCache(long handle);
  // Returns an int code for CoreTileImageFormat.fromValue, not a handle.
  private static native int nativeGetValueAsTileImageFormat(long handle);
  private static native long nativeGetValueAsTimestampOffset(long handle);
  private static native long nativeGetValueAsTrackingStatus(long handle);
  private static native long nativeGetValueAsTransportationNetworkDataset(long handle);
  private static native long nativeGetValueAsTravelMode(long handle);
  private static native long nativeGetValueAsUniqueValue(long handle);
  private static native long nativeGetValueAsUtilityAssetGroup(long handle);
  private static native long nativeGetValueAsUtilityAssetType(long handle);
  private static native long nativeGetValueAsUtilityAssociation(long handle);
  private static native long nativeGetValueAsUtilityCategory(long handle);
  private static native long nativeGetValueAsUtilityDomainNetwork(long handle);
  private static native long nativeGetValueAsUtilityElement(long handle);
  private static native long nativeGetValueAsUtilityFunctionTraceResult(long handle);
  private static native long nativeGetValueAsUtilityGeometryTraceResult(long handle);
  private static native long nativeGetValueAsUtilityNamedTraceConfiguration(long handle);
  private static native long nativeGetValueAsUtilityNetwork(long handle);
  private static native long nativeGetValueAsUtilityNetworkAttribute(long handle);
  private static native long nativeGetValueAsUtilityNetworkSource(long handle);
  private static native long nativeGetValueAsUtilityNetworkState(long handle);
  private static native long nativeGetValueAsUtilityPropagator(long handle);
  private static native long nativeGetValueAsUtilityRule(long handle);
  private static native long nativeGetValueAsUtilityTerminal(long handle);
  private static native long nativeGetValueAsUtilityTerminalConfiguration(long handle);
  private static native long nativeGetValueAsUtilityTerminalConfigurationPath(long handle);
  private static native long nativeGetValueAsUtilityTerminalPath(long handle);
  private static native long nativeGetValueAsUtilityTier(long handle);
  private static native long nativeGetValueAsUtilityTierGroup(long handle);
  private static native long nativeGetValueAsUtilityTraceFunction(long handle);
  private static native long nativeGetValueAsUtilityTraceFunctionBarrier(long handle);
  private static native long nativeGetValueAsUtilityTraceFunctionOutput(long handle);
  private static native long nativeGetValueAsUtilityTraceResult(long handle);
  // Returns an int code for CoreUtilityTraceResultType.fromValue, not a handle.
  private static native int nativeGetValueAsUtilityTraceResultType(long handle);
  private static native long nativeGetValueAsVector(long handle);
  private static native long nativeGetValueAsVectorMarkerSymbolElement(long handle);
  private static native long nativeGetValueAsVectorTileCache(long handle);
  private static native long nativeGetValueAsWFSFeatureTable(long handle);
  private static native long nativeGetValueAsWFSLayerInfo(long handle);
  private static native long nativeGetValueAsWMSFeature(long handle);
  private static native long nativeGetValueAsWMSLayerInfo(long handle);
  private static native long nativeGetValueAsWMSSublayer(long handle);
  private static native long nativeGetValueAsWMTSLayerInfo(long handle);
  private static native long nativeGetValueAsWMTSTileMatrix(long handle);
  private static native long nativeGetValueAsWMTSTileMatrixSet(long handle);
  private static native long nativeGetValueAsWifiReading(long handle);
  private static native long nativeGetValueAsWorldview(long handle);

  // Receives the Java object itself, not a handle, because setValueFromClientReference passes it
  // through unchanged.
  private static native void nativeSetValueFromClientReference(long handle, Object object);
  private static native void nativeSetValueFromBool(long handle, boolean bool);

  // Signed setters use Java types of the exact native width, while the unsigned ones take the next
  // wider type: uint8 as short, uint16 as int and uint32 as long. uint64 stays a long because Java
  // has no wider primitive.
  private static native void nativeSetValueFromInt8(long handle, byte value);
  // A short, so that 0..255 arrives positive.
  private static native void nativeSetValueFromUInt8(long handle, short value);
  private static native void nativeSetValueFromInt16(long handle, short value);
  private static native void nativeSetValueFromInt32(long handle, int value);
  private static native void nativeSetValueFromInt64(long handle, long value);
  // An int, so that 0..65535 arrives positive.
  private static native void nativeSetValueFromUInt16(long handle, int value);
  // A long, so that 0..4294967295 arrives positive.
  private static native void nativeSetValueFromUInt32(long handle, long value);
  // A long, sharing the type of nativeSetValueFromInt64.
  private static native void nativeSetValueFromUInt64(long handle, long value);

  // The float and double cross unchanged, so precision is fixed by which of these two the caller
  // chooses.
  private static native void nativeSetValueFromFloat32(long handle, float float32);
  private static native void nativeSetValueFromFloat64(long handle, double float64);

  // Receives a Java String, whereas the matching getter returns bytes, so the two directions
  // convert text in different places.
  private static native void nativeSetValueFromString(long handle, String value);
  // Takes the Java array itself. setValueFromBuffer passes null through when it is given null.
  private static native void nativeSetValueFromBuffer(long handle, byte[] buffer);


  // Object setters: the first long is this element's handle, and the second is the wrapped
  // object's handle, or 0 for null.
  private static native void nativeSetValueFromAggregateField(long handle, long aggregateFieldHandle);
  private static native void nativeSetValueFromAggregateGeoElement(long handle, long aggregateGeoElementHandle);
  private static native void nativeSetValueFromAggregationFeatureReduction(long handle, long aggregationFeatureReductionHandle);
  private static native void nativeSetValueFromAnalysis(long handle, long analysisHandle);
  private static native void nativeSetValueFromAnalysisOverlay(long handle, long analysisOverlayHandle);
  private static native void nativeSetValueFromAnnotationSublayer(long handle, long annotationSublayerHandle);
  private static native void nativeSetValueFromArcGISFeatureTable(long handle, long arcGISFeatureTableHandle);
  private static native void nativeSetValueFromArcGISSublayer(long handle, long arcGISSublayerHandle);
  private static native void nativeSetValueFromArcadeEvaluationResult(long handle, long valueHandle);
  private static native void nativeSetValueFromArray(long handle, long arrayHandle);
  private static native void nativeSetValueFromAttachment(long handle, long attachmentHandle);
  private static native void nativeSetValueFromAttributeParameterValue(long handle, long valueHandle);
  private static native void nativeSetValueFromBasemapStyleInfo(long handle, long basemapStyleInfoHandle);
  private static native void nativeSetValueFromBasemapStyleLanguageInfo(long handle, long basemapStyleLanguageInfoHandle);
  // Takes an enum code from getValue() rather than a handle, like the other int-typed setters
  // here.
  private static native void nativeSetValueFromBasemapStyleLanguageStrategy(long handle, int basemapStyleLanguageStrategy);
  private static native void nativeSetValueFromBookmark(long handle, long bookmarkHandle);
  private static native void nativeSetValueFromClassBreak(long handle, long classBreakHandle);
  private static native void nativeSetValueFromClosestFacilityParameters(long handle, long closestFacilityParametersHandle);
  private static native void nativeSetValueFromClosestFacilityResult(long handle, long valueHandle);
  private static native void nativeSetValueFromClosestFacilityRoute(long handle, long valueHandle);
  private static native void nativeSetValueFromCodedValue(long handle, long codedValueHandle);
  private static native void nativeSetValueFromCodedValueDescription(long handle, long valueHandle);
  private static native void nativeSetValueFromColor(long handle, long colorHandle);
  private static native void nativeSetValueFromContingency(long handle, long contingencyHandle);
  private static native void nativeSetValueFromContingencyConstraintViolation(long handle, long contingencyConstraintViolationHandle);
  private static native void nativeSetValueFromContingentValue(long handle, long contingentValueHandle);
  private static native void nativeSetValueFromCostAttribute(long handle, long costAttributeHandle);
  private static native void nativeSetValueFromDateOnly(long handle, long dateOnlyHandle);
  private static native void nativeSetValueFromDateTime(long handle, long dateTimeHandle);
  private static native void nativeSetValueFromDatumTransformation(long handle, long datumTransformationHandle);
  private static native void nativeSetValueFromDictionary(long handle, long dictionaryHandle);
  private static native void nativeSetValueFromDictionarySymbolStyleConfiguration(long handle, long dictionarySymbolStyleConfigurationHandle);
  private static native void nativeSetValueFromDirectionEvent(long handle, long directionEventHandle);
  private static native void nativeSetValueFromDirectionManeuver(long handle, long directionManeuverHandle);
  private static native void nativeSetValueFromDirectionMessage(long handle, long directionMessageHandle);
  private static native void nativeSetValueFromDisplayFilter(long handle, long displayFilterHandle);
  private static native void nativeSetValueFromDistanceSymbolRange(long handle, long distanceSymbolRangeHandle);
  private static native void nativeSetValueFromDomain(long handle, long domainHandle);
  private static native void nativeSetValueFromDownloadPreplannedOfflineMapParameters(long handle, long downloadPreplannedOfflineMapParametersHandle);
  private static native void nativeSetValueFromDynamicEntity(long handle, long dynamicEntityHandle);
  private static native void nativeSetValueFromDynamicEntityObservation(long handle, long valueHandle);
  private static native void nativeSetValueFromENCDataset(long handle, long encDatasetHandle);
  private static native void nativeSetValueFromENCFeature(long handle, long encFeatureHandle);
  private static native void nativeSetValueFromEditResult(long handle, long editResultHandle);
  private static native void nativeSetValueFromElevationSource(long handle, long elevationSourceHandle);
  private static native void nativeSetValueFromError(long handle, long errorHandle);
  private static native void nativeSetValueFromEstimateTileCacheSizeResult(long handle, long estimateTileCacheSizeResultHandle);
  private static native void nativeSetValueFromExportTileCacheParameters(long handle, long exportTileCacheParametersHandle);
  private static native void nativeSetValueFromExportVectorTilesParameters(long handle, long exportVectorTilesParametersHandle);
  private static native void nativeSetValueFromExtensionLicense(long handle, long extensionLicenseHandle);
  private static native void nativeSetValueFromFacility(long handle, long facilityHandle);
  private static native void nativeSetValueFromFeature(long handle, long featureHandle);
  private static native void nativeSetValueFromFeatureCollectionTable(long handle, long valueHandle);
  private static native void nativeSetValueFromFeatureEditResult(long handle, long featureEditResultHandle);
  private static native void nativeSetValueFromFeatureQueryResult(long handle, long featureQueryResultHandle);
  private static native void nativeSetValueFromFeatureSubtype(long handle, long featureSubtypeHandle);
  private static native void nativeSetValueFromFeatureTable(long handle, long featureTableHandle);
  private static native void nativeSetValueFromFeatureTemplate(long handle, long featureTemplateHandle);
  private static native void nativeSetValueFromFeatureType(long handle, long featureTypeHandle);
  private static native void nativeSetValueFromField(long handle, long fieldHandle);
  private static native void nativeSetValueFromFieldDescription(long handle, long fieldDescriptionHandle);
  private static native void nativeSetValueFromFieldGroup(long handle, long fieldGroupHandle);
  private static native void nativeSetValueFromFloorFacility(long handle, long floorFacilityHandle);
  private static native void nativeSetValueFromFloorLevel(long handle, long floorLevelHandle);
  private static native void nativeSetValueFromFloorSite(long handle, long floorSiteHandle);
  private static native void nativeSetValueFromGUID(long handle, long guidHandle);
  private static native void nativeSetValueFromGenerateGeodatabaseParameters(long handle, long generateGeodatabaseParametersHandle);
  private static native void nativeSetValueFromGenerateLayerOption(long handle, long generateLayerOptionHandle);
  private static native void nativeSetValueFromGenerateOfflineMapParameterOverrides(long handle, long generateOfflineMapParameterOverridesHandle);
  private static native void nativeSetValueFromGenerateOfflineMapParameters(long handle, long generateOfflineMapParametersHandle);
  private static native void nativeSetValueFromGeoPackageFeatureTable(long handle, long valueHandle);
  private static native void nativeSetValueFromGeoPackageRaster(long handle, long geoPackageRasterHandle);
  private static native void nativeSetValueFromGeocodeResult(long handle, long geocodeResultHandle);
  private static native void nativeSetValueFromGeodatabaseDeltaInfo(long handle, long valueHandle);
  private static native void nativeSetValueFromGeodatabase(long handle, long geodatabaseHandle);
  private static native void nativeSetValueFromGeodatabaseFeatureTable(long handle, long valueHandle);
  private static native void nativeSetValueFromGeographicTransformationStep(long handle, long geographicTransformationStepHandle);
  private static native void nativeSetValueFromGeometricEffect(long handle, long geometricEffectHandle);
  private static native void nativeSetValueFromGeometry(long handle, long geometryHandle);
  private static native void nativeSetValueFromGeoprocessingFeatureSet(long handle, long valueHandle);
  private static native void nativeSetValueFromGeoprocessingParameter(long handle, long valueHandle);
  private static native void nativeSetValueFromGeoprocessingParameterInfo(long handle, long geoprocessingParameterInfoHandle);
  private static native void nativeSetValueFromGeoprocessingParameters(long handle, long valueHandle);
  private static native void nativeSetValueFromGraphic(long handle, long graphicHandle);
  private static native void nativeSetValueFromGraphicsOverlay(long handle, long graphicsOverlayHandle);
  private static native void nativeSetValueFromHorizontalVerticalTransformationStep(long handle, long horizontalVerticalTransformationStepHandle);
  private static native void nativeSetValueFromIdInfo(long handle, long idInfoHandle);
  private static native void nativeSetValueFromIdentifyGraphicsOverlayResult(long handle, long identifyGraphicsOverlayResultHandle);
  private static native void nativeSetValueFromIdentifyLayerResult(long handle, long identifyLayerResultHandle);
  private static native void nativeSetValueFromImageFrame(long handle, long imageFrameHandle);
  private static native void nativeSetValueFromImageOverlay(long handle, long valueHandle);
  private static native void nativeSetValueFromImage(long handle, long imageHandle);
  private static native void nativeSetValueFromIncident(long handle, long valueHandle);
  private static native void nativeSetValueFromItemResourceCache(long handle, long valueHandle);
  private static native void nativeSetValueFromJob(long handle, long valueHandle);
  private static native void nativeSetValueFromJobMessage(long handle, long valueHandle);
  private static native void nativeSetValueFromKMLGeometry(long handle, long valueHandle);
  private static native void nativeSetValueFromKMLNode(long handle, long valueHandle);
  private static native void nativeSetValueFromKMLSchemaData(long handle, long valueHandle);
  private static native void nativeSetValueFromKMLSchema(long handle, long valueHandle);
  private static native void nativeSetValueFromKMLSimpleField(long handle, long valueHandle);
  private static native void nativeSetValueFromLabelDefinition(long handle, long valueHandle);
  private static native void nativeSetValueFromLabelStackSeparator(long handle, long valueHandle);
  private static native void nativeSetValueFromLabelingInfo(long handle, long valueHandle);
  private static native void nativeSetValueFromLayer(long handle, long valueHandle);
  private static native void nativeSetValueFromLegendInfo(long handle, long valueHandle);
  private static native void nativeSetValueFromLevelOfDetail(long handle, long valueHandle);
  private static native void nativeSetValueFromLicenseInfo(long handle, long valueHandle);
  private static native void nativeSetValueFromLocation(long handle, long valueHandle);
  private static native void nativeSetValueFromLocatorAttribute(long handle, long valueHandle);
  private static native void nativeSetValueFromMap(long handle, long valueHandle);
  // Takes the int code of a CoreMapServiceImageFormat from getValue().
  private static native void nativeSetValueFromMapServiceImageFormat(long handle, int value);
  private static native void nativeSetValueFromNMEASatelliteInfo(long handle, long valueHandle);
  private static native void nativeSetValueFromOGCFeatureCollectionInfo(long handle, long valueHandle);
  private static native void nativeSetValueFromOGCFeatureCollectionTable(long handle, long valueHandle);
  private static native void nativeSetValueFromOfflineCapability(long handle, long valueHandle);
  private static native void nativeSetValueFromOfflineMapCapabilities(long handle, long valueHandle);
  private static native void nativeSetValueFromOfflineMapParametersKey(long handle, long valueHandle);
  private static native void nativeSetValueFromOfflineMapSyncLayerResult(long handle, long valueHandle);
  private static native void nativeSetValueFromOfflineMapSyncParameters(long handle, long valueHandle);
  private static native void nativeSetValueFromOfflineMapUpdatesInfo(long handle, long valueHandle);
  private static native void nativeSetValueFromOrderBy(long handle, long valueHandle);
  private static native void nativeSetValueFromPointBarrier(long handle, long valueHandle);
  private static native void nativeSetValueFromPolygonBarrier(long handle, long valueHandle);
  private static native void nativeSetValueFromPolylineBarrier(long handle, long valueHandle);
  private static native void nativeSetValueFromPopupAttachment(long handle, long valueHandle);
  private static native void nativeSetValueFromPopupElement(long handle, long valueHandle);
  private static native void nativeSetValueFromPopupExpressionEvaluation(long handle, long valueHandle);
  private static native void nativeSetValueFromPopupExpression(long handle, long valueHandle);
  private static native void nativeSetValueFromPopupField(long handle, long valueHandle);
  private static native void nativeSetValueFromPopupMedia(long handle, long valueHandle);
  private static native void nativeSetValueFromPopupRelatedFeaturesSortOrder(long handle, long valueHandle);
  private static native void nativeSetValueFromPopup(long handle, long valueHandle);
  private static native void nativeSetValueFromPortalItem(long handle, long valueHandle);
  private static native void nativeSetValueFromPortal(long handle, long valueHandle);
  private static native void nativeSetValueFromPreplannedMapArea(long handle, long valueHandle);
  private static native void nativeSetValueFromQueryParameters(long handle, long valueHandle);
  private static native void nativeSetValueFromRasterCell(long handle, long valueHandle);
  private static native void nativeSetValueFromRelatedFeatureQueryResult(long handle, long valueHandle);
  // Takes the int code of a CoreRelationshipConstraintViolationType from getValue().
  private static native void nativeSetValueFromRelationshipConstraintViolation(long handle, int value);
  private static native void nativeSetValueFromRelationshipInfo(long handle, long valueHandle);
  private static native void nativeSetValueFromRequestAttachment(long handle, long valueHandle);
  private static native void nativeSetValueFromRestrictionAttribute(long handle, long valueHandle);
  private static native void nativeSetValueFromRoute(long handle, long valueHandle);
  private static native void nativeSetValueFromRouteParameters(long handle, long valueHandle);
  private static native void nativeSetValueFromRouteResult(long handle, long valueHandle);
  private static native void nativeSetValueFromScaleRangeDisplayFilter(long handle, long valueHandle);
  private static native void nativeSetValueFromScene(long handle, long valueHandle);
  private static native void nativeSetValueFromServiceAreaFacility(long handle, long valueHandle);
  private static native void nativeSetValueFromServiceAreaParameters(long handle, long valueHandle);
  private static native void nativeSetValueFromServiceAreaPolygon(long handle, long valueHandle);
  private static native void nativeSetValueFromServiceAreaPolyline(long handle, long valueHandle);
  private static native void nativeSetValueFromServiceAreaResult(long handle, long valueHandle);
  private static native void nativeSetValueFromServiceFeatureTable(long handle, long valueHandle);
  private static native void nativeSetValueFromServiceGeodatabase(long handle, long valueHandle);
  private static native void nativeSetValueFromSnapSourceSettings(long handle, long valueHandle);
  private static native void nativeSetValueFromStatisticDefinition(long handle, long valueHandle);
  private static native void nativeSetValueFromStatisticRecord(long handle, long valueHandle);
  private static native void nativeSetValueFromStatisticsQueryParameters(long handle, long valueHandle);
  private static native void nativeSetValueFromStatisticsQueryResult(long handle, long valueHandle);
  private static native void nativeSetValueFromStop(long handle, long valueHandle);
  private static native void nativeSetValueFromSubtypeSublayer(long handle, long valueHandle);
  private static native void nativeSetValueFromSuggestResult(long handle, long valueHandle);
  private static native void nativeSetValueFromSymbol(long handle, long valueHandle);
  private static native void nativeSetValueFromSymbolLayer(long handle, long valueHandle);
  private static native void nativeSetValueFromSymbolStyle(long handle, long valueHandle);
  private static native void nativeSetValueFromSymbolStyleSearchParameters(long handle, long valueHandle);
  private static native void nativeSetValueFromSymbolStyleSearchResult(long handle, long valueHandle);
  private static native void nativeSetValueFromSyncGeodatabaseParameters(long handle, long valueHandle);
  private static native void nativeSetValueFromSyncLayerOption(long handle, long valueHandle);
  private static native void nativeSetValueFromSyncLayerResult(long handle, long valueHandle);
  private static native void nativeSetValueFromTileCache(long handle, long valueHandle);
  // Takes the int code of a CoreTileImageFormat from getValue().
  private static native void nativeSetValueFromTileImageFormat(long handle, int value);
  private static native void nativeSetValueFromTimeOnly(long handle, long valueHandle);
  private static native void nativeSetValueFromTimestampOffset(long handle, long valueHandle);
  private static native void nativeSetValueFromTrackingStatus(long handle, long valueHandle);
  private static native void nativeSetValueFromTransportationNetworkDataset(long handle, long valueHandle);
  private static native void nativeSetValueFromTravelMode(long handle, long valueHandle);
  private static native void nativeSetValueFromUniqueValue(long handle, long valueHandle);
  private static native void nativeSetValueFromUtilityAssetType(long handle, long valueHandle);
  private static native void nativeSetValueFromUtilityCategory(long handle, long valueHandle);
  private static native void nativeSetValueFromUtilityElement(long handle, long valueHandle);
  private static native void nativeSetValueFromUtilityNetwork(long handle, long valueHandle);
  private static native void nativeSetValueFromUtilityPropagator(long handle, long valueHandle);
  private static native void nativeSetValueFromUtilityTraceFunctionBarrier(long handle, long valueHandle);
  private static native void nativeSetValueFromUtilityTraceFunction(long handle, long valueHandle);
  // Takes the int code of a CoreUtilityTraceResultType from getValue().
  private static native void nativeSetValueFromUtilityTraceResultType(long handle, int value);
  private static native void nativeSetValueFromVector(long handle, long valueHandle);
  private static native void nativeSetValueFromVectorMarkerSymbolElement(long handle, long valueHandle);
  private static native void nativeSetValueFromVectorTileCache(long handle, long valueHandle);
  private static native void nativeSetValueFromWFSFeatureTable(long handle, long valueHandle);
  private static native void nativeSetValueFromWFSLayerInfo(long handle, long valueHandle);
  private static native void nativeSetValueFromWMSFeature(long handle, long valueHandle);
  private static native void nativeSetValueFromWMSLayerInfo(long handle, long valueHandle);
  private static native void nativeSetValueFromWMSSublayer(long handle, long valueHandle);
  private static native void nativeSetValueFromWMTSLayerInfo(long handle, long valueHandle);
  // Declaration order does not matter to JNI binding, so listing TileMatrixSet before TileMatrix,
  // like other out-of-order pairs here, has no effect.
  private static native void nativeSetValueFromWMTSTileMatrixSet(long handle, long valueHandle);
  private static native void nativeSetValueFromWMTSTileMatrix(long handle, long valueHandle);
  private static native void nativeSetValueFromWifiReading(long handle, long valueHandle);
  // Backs setValueFromWorldview, the last setter. Like every object setter, it gets 0 for a null
  // argument.
  private static native void nativeSetValueFromWorldview(long handle, long valueHandle);
}
