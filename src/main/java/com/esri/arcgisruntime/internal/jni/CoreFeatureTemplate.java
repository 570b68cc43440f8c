package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * * Represents a template for a feature.
 * *
 * * Use a feature template to inform details about a feature, such as the
 * * description of the tool to place it on the map and the default attribute values to use.
 */
public class CoreFeatureTemplate {

/**
 * Wraps a native handle without copying it; the new object takes ownership and destroys it on
 * dispose or finalization. A zero handle yields null rather than an empty wrapper.
 */
public static CoreFeatureTemplate createCoreFeatureTemplateFromHandle(long handle) {

    if (handle == 0L) {
        return null;
    }

    CoreFeatureTemplate result = new CoreFeatureTemplate();
    // The protected constructor sets no handle, so this is normally zero; the check frees any
    // handle a subclass constructor might have created before it is replaced.
    if (result.mHandle != 0L) {
        nativeDestroy(result.mHandle);
    }
    result.setHandle(handle);

    return result;
}

protected CoreFeatureTemplate() {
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
    // Loads the runtime before any native method of this class can be called.
    ArcGISRuntimeEnvironment.initialize();
}

/**
 * * The description of the feature template.
 * *
 * * The description of the feature template. The returned string is the UTF-8-encoded textual Description.
 */
public String getDescription() {
    byte[] bRet = nativeGetDescription(getHandle());
    try {
        // A null byte array from native code becomes null, not an empty string.
        return bRet == null ? null : new String(bRet, "UTF-8");
    } catch (UnsupportedEncodingException ex) {
        // UTF-8 is always supported by the JVM, so this path only satisfies the checked exception.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
    }
}


/**
 * * The drawing tool for placing the feature template to the map.
 * *
 * * The drawing tool for placing the feature template to the map.
 */
public CoreDrawingTool getDrawingTool() {
    // Throws UnsupportedOperationException if the native side returns a value with no matching
    // CoreDrawingTool constant.
    return CoreDrawingTool.fromValue(nativeGetDrawingTool(getHandle()));
}

/**
 * * The name of the feature template.
 * *
 * * The name of the feature template. The returned string is the UTF-8-encoded textual Name.
 */
public String getName() {
    byte[] bRet = nativeGetName(getHandle());
    try {
        return bRet == null ? null : new String(bRet, "UTF-8");
    } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
    }
}


/**
 * * The default attributes for the feature template.
 * *
 * * The default attributes for the feature template. Use these in the same way as you
 * * use an existing feature's attributes when creating a new feature.
 */
public CoreDictionary getPrototypeAttributes() {
    // The returned dictionary wraps its own handle and has a lifetime separate from this template;
    // a zero handle gives null.
    long hRet = nativeGetPrototypeAttributes(getHandle());
    return CoreDictionary.createCoreDictionaryFromHandle(hRet);
}


/**
 * Safety net for callers who never call dispose; any exception is logged so that finalization
 * still reaches super.finalize().
 */
@Override
protected void finalize() throws Throwable {
    try {
        disposeInner();
    } catch (Exception ex) {
        System.err.println("Error - exception thrown in finalizer of CoreFeatureTemplate.\n" + ex.getMessage());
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

/**
 * Guards against double destruction when dispose and the finalizer both run, or when dispose is
 * called twice or from several threads.
 */
private final AtomicBoolean mDisposed = new AtomicBoolean(false);

private void disposeInner() {
    // Only the first caller wins the compare-and-set, so nativeDestroy runs at most once for each
    // wrapper.
    if (mDisposed.compareAndSet(false, true)) {
        if (getHandle() != 0L) {
            nativeDestroy(getHandle());
        }
        // Clears the handle so later getters pass zero to native code instead of a freed pointer.
        setHandle(0L);
    }
}

protected native static void nativeDestroy(long nativeHandle);

private native static byte[] nativeGetDescription(long nativeHandle);

private native static int nativeGetDrawingTool(long nativeHandle);

private native static byte[] nativeGetName(long nativeHandle);

private native static long nativeGetPrototypeAttributes(long nativeHandle);
}
