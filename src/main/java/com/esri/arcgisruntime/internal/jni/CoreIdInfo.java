/*
 * Wrapper for native ID info records with an ID and a name, plus a polymorphic factory.
 * createFromHandle asks native code for the object's type and hands the handle to the wrapper
 * class for that type, so callers get the most specific Java type. createCoreIdInfoFromHandle
 * builds the base type directly. Like the other wrappers, it owns its handle and frees it once,
 * via dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreIdInfo {
    protected long mHandle;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static CoreIdInfo createFromHandle(long handle) {
        CoreIdInfo result = null;
        if (handle != 0) {
            // The type is read before any wrapper exists, and an int outside CoreIdInfoType makes
            // fromValue throw here. For example, a type of 1 maps to MAPSERVICELAYERIDINFO, and
            // the handle goes to CoreMapServiceLayerIdInfo.
            CoreIdInfoType actualType = CoreIdInfoType.fromValue(nativeGetObjectType(handle));
            switch (actualType) {
                case FEATURESERVICELAYERIDINFO:
                    result = CoreFeatureServiceLayerIdInfo.createCoreFeatureServiceLayerIdInfoFromHandle(handle);
                    break;
                case IDINFO:
                    result = createCoreIdInfoFromHandle(handle);
                    break;
                case MAPSERVICELAYERIDINFO:
                    result = CoreMapServiceLayerIdInfo.createCoreMapServiceLayerIdInfoFromHandle(handle);
                    break;
                // Reached only for UNKNOWN (-1), the one constant with no case above.
                default:
                    throw new UnsupportedOperationException(
                        "Unable to create Java wrapper for handle of type: " + actualType.toString());
            }
        }
        return result;
    }

    public static CoreIdInfo createCoreIdInfoFromHandle(long handle) {
        CoreIdInfo result = null;
        if (handle != 0) {
            result = new CoreIdInfo();
            // mHandle is 0 after the protected constructor, so the handle is adopted with nothing
            // to destroy.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    protected CoreIdInfo() {
    }

    protected static native void nativeDestroy(long handle);

    private static native long nativeGetId(long handle);

    private static native byte[] nativeGetName(long handle);

    private static native int nativeGetObjectType(long handle);

    public long getHandle() {
        return mHandle;
    }

    public long getId() {
        return nativeGetId(getHandle());
    }

    public String getName() {
        String result = null;
        byte[] resultBytes = null;
        resultBytes = nativeGetName(getHandle());
        // A null byte array yields a null name.
        if (resultBytes != null) {
            try {
                result = new String(resultBytes, "UTF-8");
            } catch (java.io.UnsupportedEncodingException ex) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                    ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
            }
        }
        return result;
    }

    public CoreIdInfoType getObjectType() {
        return CoreIdInfoType.fromValue(nativeGetObjectType(getHandle()));
    }

    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreIdInfo.\n" + e.getMessage());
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
        // Only the first of dispose or finalize passes this check, so nativeDestroy runs at most
        // once per wrapper.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }
}
