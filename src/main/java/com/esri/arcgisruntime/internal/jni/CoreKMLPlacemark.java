/*
 * Wraps a native KML placemark as both a CoreKMLNode and a CoreGeoElement. Its attributes,
 * geometries, graphic type and callout location are read through native calls on its handle.
 * Object arguments are passed as their handles, with null sent as 0. Returned handles are wrapped
 * by the matching Core type's factory on each call. A placemark is built either from a KML
 * geometry or from a handle that native code already returned.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreKMLPlacemark extends CoreKMLNode implements CoreGeoElement {

    private static native long nativeCreateWithGeometry(long geometry);

    private static native long nativeGetAttributes(long handle);

    private static native long nativeGetGeometries(long handle);

    private static native long nativeGetGeometry(long handle);

    private static native void nativeSetGeometry(long handle, long geometry);

    private static native int nativeGetGraphicType(long handle);

    private static native long nativeComputeCalloutLocation(long handle, long clickedPoint, long mapView);

    /**
     * A zero handle gives null. Otherwise any handle the fresh wrapper holds is destroyed, and
     * then the given handle is stored.
     */
    public static CoreKMLPlacemark createCoreKMLPlacemarkFromHandle(long handle) {
        CoreKMLPlacemark coreKMLPlacemark = null;
        if (handle != 0) {
            coreKMLPlacemark = new CoreKMLPlacemark();
            if (coreKMLPlacemark.mHandle != 0) {
                nativeDestroy(
                        coreKMLPlacemark.mHandle
                );
            }
            coreKMLPlacemark.setHandle(handle);
        }
        return coreKMLPlacemark;
    }

    private CoreKMLPlacemark() {
    }

    // kml placemark with kml geometry
    public CoreKMLPlacemark(CoreKMLGeometry geometry) {
        // A null geometry becomes handle 0, so whether a placemark without geometry is accepted is
        // decided in native code.
        setHandle(nativeCreateWithGeometry(geometry != null ? geometry.getHandle() : 0));
    }

    // attributes property

    @Override
    public CoreDictionary getAttributes() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
    }

    // geometries property

    public CoreVector getGeometries() {
        // Returns the whole geometry collection as a vector. getGeometry and setGeometry work on
        // the single geometry declared by CoreGeoElement.
        return CoreVector.createCoreVectorFromHandle(nativeGetGeometries(getHandle()));
    }

    // geometry property

    @Override
    public CoreGeometry getGeometry() {
        return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
    }

    @Override
    public void setGeometry(CoreGeometry geometry) {
        nativeSetGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0);
    }

    // graphic_type property

    public CoreKMLGraphicType getGraphicType() {
        // The native int is mapped through CoreKMLGraphicType.fromValue.
        return CoreKMLGraphicType.fromValue(nativeGetGraphicType(getHandle()));
    }

    // computeCalloutLocation(clickedPoint:, mapView:)

    @Override
    public CorePoint computeCalloutLocation(CorePoint clickedPoint, CoreMapView mapView) {
        // Either argument may be null and is then sent as handle 0. The returned point handle is
        // wrapped by CorePoint's factory.
        return CorePoint.createCorePointFromHandle(nativeComputeCalloutLocation(getHandle(), clickedPoint != null ? clickedPoint.getHandle() : 0, mapView != null ? mapView.getHandle() : 0));
    }

}
