package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * * Represents a subset of features in a feature table that share the same attributes and
 * * behavior.
 * *
 * * Use a feature type to determine:
 * *
 * * * The domains of attributes.
 * * * Which feature templates belong to it.
 */
public class CoreFeatureType {

/**
 * Takes ownership of the given native handle; zero maps to null. Do not wrap the same handle
 * twice, or it will be destroyed twice.
 */
public static CoreFeatureType createCoreFeatureTypeFromHandle(long handle) {

    if (handle == 0L) {
        return null;
    }

    // A fresh instance has a zero handle, so the destroy branch normally does nothing.
    CoreFeatureType result = new CoreFeatureType();
    if (result.mHandle != 0L) {
        nativeDestroy(result.mHandle);
    }
    result.setHandle(handle);

    return result;
}

protected CoreFeatureType() {
}

/**
 * * Gets the native handle of the core object.
 * * @return The native handle.
 */
public long getHandle() {
    return this.mHandle;
}

protected long mHandle;

static {
    // The runtime must be initialized before any native call from this class.
    ArcGISRuntimeEnvironment.initialize();
}

/**
 * * The domains of the attributes of the feature type.
 */
public CoreDictionary getDomains() {
    // Each call returns a new wrapper around the handle returned by native code, or null when that
    // handle is zero.
    long hRet = nativeGetDomains(getHandle());
    return CoreDictionary.createCoreDictionaryFromHandle(hRet);
}


/**
 * * The ID of the feature type.
 * *
 * * The ID of the feature type.
 */
public CoreElement getId() {
    long hRet = nativeGetId(getHandle());
    return CoreElement.createCoreElementFromHandle(hRet);
}


/**
 * * The name of the feature type.
 * *
 * * The name of the feature type. The returned string is the UTF-8-encoded textual Name.
 */
public String getName() {
    byte[] bRet = nativeGetName(getHandle());
    try {
        // A null array from native code maps to a null name.
        return bRet == null ? null : new String(bRet, "UTF-8");
    } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
    }
}


/**
 * * List of CoreFeatureTemplate objects that are of the feature type.
 * *
 * * List of CoreFeatureTemplate objects that are of the feature type.
 */
public CoreArray getTemplates() {
    long hRet = nativeGetTemplates(getHandle());
    // The elements of the array are CoreFeatureTemplate objects; the array itself is a new wrapper
    // each call.
    return CoreArray.createFromHandle(hRet);
}


@Override
protected void finalize() throws Throwable {
    try {
        disposeInner();
    } catch (Exception ex) {
        System.err.println("Error - exception thrown in finalizer of CoreFeatureType.\n" + ex.getMessage());
        ex.printStackTrace();
    } finally {
        super.finalize();
    }
}

protected void setHandle(long value) {
    this.mHandle = value;
}

/**
 * * Frees any native resources owned by this object.
 */
public void dispose() {

    disposeInner();

}

private final AtomicBoolean mDisposed = new AtomicBoolean(false);

private void disposeInner() {
    // The atomic flag makes dispose idempotent and safe against a race with the finalizer.
    if (mDisposed.compareAndSet(false, true)) {
        if (getHandle() != 0L) {
            nativeDestroy(getHandle());
        }
        setHandle(0L);
    }
}

protected native static void nativeDestroy(long nativeHandle);

private native static long nativeGetDomains(long nativeHandle);

private native static long nativeGetId(long nativeHandle);

private native static byte[] nativeGetName(long nativeHandle);

private native static long nativeGetTemplates(long nativeHandle);
}
