/*
 * Read-only view of a native route task description, held as a long handle. Each getter passes the
 * handle to a static native function and converts the result: raw handles go to CoreArray,
 * CoreDictionary, CoreSpatialReference or CoreDateTime factories, ints map to enums through
 * fromValue, and byte arrays decode as UTF-8 strings. Disposal destroys the native object once,
 * either explicitly or from the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRouteTaskInfo {
    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Getters returning long produce native handles, which the Java getters pass to the matching
     * wrapper factory.
     */
    private static native long nativeGetAccumulateAttributeNames(long pointer);

    private static native long nativeGetCostAttributes(long pointer);

    /**
     * Strings come back as UTF-8 byte arrays, decoded by the Java getters.
     */
    private static native byte[] nativeGetDefaultTravelModeName(long pointer);

    private static native int nativeGetDirectionsDistanceUnits(long pointer);

    private static native byte[] nativeGetDirectionsLanguage(long pointer);

    private static native int nativeGetDirectionsStyle(long pointer);

    private static native int nativeGetDirectionsSupport(long pointer);

    private static native boolean nativeGetFindBestSequence(long pointer);

    private static native double nativeGetMaxLocatingDistance(long pointer);

    private static native byte[] nativeGetNetworkName(long pointer);

    private static native long nativeGetOutputSpatialReference(long pointer);

    private static native boolean nativeGetPreserveFirstStop(long pointer);

    private static native boolean nativeGetPreserveLastStop(long pointer);

    private static native long nativeGetRestrictionAttributes(long pointer);

    private static native int nativeGetRouteShapeType(long pointer);

    private static native long nativeGetStartTime(long pointer);

    private static native long nativeGetSupportedLanguages(long pointer);

    private static native long nativeGetSupportedRestrictionUsageParameterValues(long pointer);

    private static native boolean nativeGetSupportsRerouting(long pointer);

    private static native long nativeGetTravelModes(long pointer);

    protected long mHandle;
    /**
     * Makes disposal run once even if dispose and the finalizer both reach it.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * The constructor is protected, so callers obtain instances through this factory; handle 0
     * returns null rather than an empty wrapper.
     */
    public static CoreRouteTaskInfo createCoreRouteTaskInfoFromHandle(long handle) {
        CoreRouteTaskInfo coreRouteTaskInfo = null;
        if (handle != 0) {
            coreRouteTaskInfo = new CoreRouteTaskInfo();
            if (coreRouteTaskInfo.mHandle != 0) {
                nativeDestroy(coreRouteTaskInfo.mHandle);
            }
            coreRouteTaskInfo.setHandle(handle);
        }
        return coreRouteTaskInfo;
    }

    protected CoreRouteTaskInfo() {
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreArray getAccumulateAttributeNames() {
        return CoreArray.createFromHandle(nativeGetAccumulateAttributeNames(getHandle()));
    }

    public CoreDictionary getCostAttributes() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetCostAttributes(getHandle()));
    }

    /**
     * Null bytes give a null name. UTF-8 is required on every Java platform, so the wrapped
     * UnsupportedEncodingException path is not expected to run. The other string getters decode
     * the same way.
     */
    public String getDefaultTravelModeName() {
        String defaultTravelModeName = null;
        byte[] defaultTravelModeNameBytes = nativeGetDefaultTravelModeName(getHandle());
        if (defaultTravelModeNameBytes != null) {
            try {
                defaultTravelModeName = new String(defaultTravelModeNameBytes, "UTF-8");
            } catch (UnsupportedEncodingException err) {
                throw (new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null,null,err));
            }
        }
        return defaultTravelModeName;
    }

    /**
     * The native int is mapped to its enum by fromValue; the other enum getters work the same way.
     */
    public CoreUnitSystem getDirectionsDistanceUnits() {
        return CoreUnitSystem.fromValue(nativeGetDirectionsDistanceUnits(getHandle()));
    }

    public String getDirectionsLanguage() {
        String directionsLanguage = null;
        byte[] directionsLanguageBytes = nativeGetDirectionsLanguage(getHandle());
        if (directionsLanguageBytes != null) {
            try {
                directionsLanguage = new String(directionsLanguageBytes, "UTF-8");
            } catch (UnsupportedEncodingException err) {
                throw (new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null,null,err));
            }
        }
        return directionsLanguage;
    }

    public CoreDirectionsStyle getDirectionsStyle() {
        return CoreDirectionsStyle.fromValue(nativeGetDirectionsStyle(getHandle()));
    }

    public CoreNetworkDirectionsSupport getDirectionsSupport() {
        return CoreNetworkDirectionsSupport.fromValue(nativeGetDirectionsSupport(getHandle()));
    }

    /**
     * Booleans and doubles come back from native code as primitives and need no conversion.
     */
    public boolean getFindBestSequence() {
        return (nativeGetFindBestSequence(getHandle()));
    }

    /**
     * Returned as the raw double the native side reports, with no unit conversion here.
     */
    public double getMaxLocatingDistance() {
        return (nativeGetMaxLocatingDistance(getHandle()));
    }

    public String getNetworkName() {
        String networkName = null;
        byte[] networkNameBytes = nativeGetNetworkName(getHandle());
        if (networkNameBytes != null) {
            try {
                networkName = new String(networkNameBytes, "UTF-8");
            } catch (UnsupportedEncodingException err) {
                throw (new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null,null,err));
            }
        }
        return networkName;
    }

    public CoreSpatialReference getOutputSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle()));
    }

    public boolean getPreserveFirstStop() {
        return (nativeGetPreserveFirstStop(getHandle()));
    }

    public boolean getPreserveLastStop() {
        return (nativeGetPreserveLastStop(getHandle()));
    }

    public CoreDictionary getRestrictionAttributes() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetRestrictionAttributes(getHandle()));
    }

    public CoreRouteShapeType getRouteShapeType() {
        return CoreRouteShapeType.fromValue(nativeGetRouteShapeType(getHandle()));
    }

    public CoreDateTime getStartTime() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(getHandle()));
    }

    public CoreArray getSupportedLanguages() {
        return CoreArray.createFromHandle(nativeGetSupportedLanguages(getHandle()));
    }

    public CoreArray getSupportedRestrictionUsageParameterValues() {
        return CoreArray.createFromHandle(nativeGetSupportedRestrictionUsageParameterValues(getHandle()));
    }

    public boolean getSupportsRerouting() {
        return (nativeGetSupportsRerouting(getHandle()));
    }

    public CoreArray getTravelModes() {
        return CoreArray.createFromHandle(nativeGetTravelModes(getHandle()));
    }

    /**
     * Releases the native object if dispose was never called; exceptions are printed, not
     * rethrown, and super.finalize always runs.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreRouteTaskInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // There are no callback registrations to release here, so disposal only destroys the
        // native handle and zeroes it; later getters then pass 0.
        if (mDisposed.compareAndSet(false, true)) {

            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

    /**
     * Releases the native object for a handle.
     */
    protected static native void nativeDestroy(long pointer);

}
