/*
 * Wraps a native feature subtype object through a long handle and exposes its code, domains, field
 * overrides, name and prototype attributes. Getters returning objects wrap a fresh native handle
 * in another wrapper via that type's factory, while the name arrives as UTF-8 bytes. The handle is
 * released at most once, by dispose or by the finalizer, and reads 0 afterwards.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreFeatureSubtype {
    /**
     * Holds a handle to a native object. Do not modify or delete under any circumstance.
     */
    protected long mHandle;

    /**
     * Keeps track of whether dispose() has been called. If it has, then disposeInner() won't try
     * to destroy the handle a second time.
     */
    private final java.util.concurrent.atomic.AtomicBoolean mDisposed =
        new java.util.concurrent.atomic.AtomicBoolean(false);

    static {
        // Initializes the runtime environment when the class is first loaded, before any native
        // call below.
        com.esri.arcgisruntime.ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * A zero handle gives null; otherwise the returned object owns the handle and destroys it on
     * dispose.
     */
    public static CoreFeatureSubtype createCoreFeatureSubtypeFromHandle(long handle) {
        CoreFeatureSubtype result = null;

        if (handle != 0) {
            result = new CoreFeatureSubtype();

            // If a handle exists already, it needs to be destroyed.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;
    }

    protected CoreFeatureSubtype() {
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreElement getCode() {
        return CoreElement.createCoreElementFromHandle(nativeGetCode(getHandle()));
    }

    public CoreDictionary getDomains() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetDomains(getHandle()));
    }

    public CoreArray getFieldOverrides() {
        return CoreArray.createFromHandle(nativeGetFieldOverrides(getHandle()));
    }

    /**
     * Decodes native UTF-8 bytes; a null array from native code yields a null name instead of an
     * empty string.
     */
    public String getName() {
        String result = null;
        byte[] bytes = nativeGetName(getHandle());
        if (bytes != null) {
            try {
                result = new String(bytes, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                // Wraps the checked encoding exception as an ArcGISRuntimeException carrying the
                // COMMONUSERDEFINEDFAILURE code, so callers need no throws clause.
                throw new com.esri.arcgisruntime.ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE
                        .getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
			}
		}
        return result;
    }

    public CoreDictionary getPrototypeAttributes() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetPrototypeAttributes(getHandle()));
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreFeatureSubtype.\n" +
                               e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long value) {
        mHandle = value;
    }

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // Only the first caller to flip the flag destroys the native object, so dispose followed
        // by finalization frees it once.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
        
                nativeDestroy(getHandle());
            }

            setHandle(0);
        }
    }

protected static native void nativeDestroy(long handle);
private static native long nativeGetCode(long handle);
private static native long nativeGetDomains(long handle);
private static native long nativeGetFieldOverrides(long handle);
private static native byte[] nativeGetName(long handle);
private static native long nativeGetPrototypeAttributes(long handle);
}
