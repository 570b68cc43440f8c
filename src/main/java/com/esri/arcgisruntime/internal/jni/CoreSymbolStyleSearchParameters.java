/*
 * Wraps a native symbol style search parameters object held through a long handle, which every
 * getter and setter passes to a static native method. The handle comes either from the public
 * constructor, which calls nativeCreate, or from createCoreSymbolStyleSearchParametersFromHandle,
 * which adopts a handle created elsewhere. Five filters (categories, keys, names, symbol classes,
 * tags) each pair a CoreVector value with a strictly-match flag. disposeInner frees the native
 * instance at most once, whether reached from dispose or finalize, and then resets the handle to
 * 0, so later calls pass 0 to native code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSymbolStyleSearchParameters {

    static {
        // Runs when the class is first initialized, so the runtime environment is set up before
        // any of the native methods below can be reached.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * This is the method that must be used to create Java object wrappers of this native type.
     * @param handle reference to native instance
     * @return Java wrapper instance of the SymbolStyleSearchParameters instance, or null if the handle is 0
     */
    public static CoreSymbolStyleSearchParameters createCoreSymbolStyleSearchParametersFromHandle(long handle) {
        CoreSymbolStyleSearchParameters returnValue = null;
        // A zero handle yields null instead of a wrapper, so callers must check the result.
        if (handle != 0) {
            // The public no-argument constructor calls nativeCreate, so this new wrapper already
            // owns a native instance. The check below destroys that instance before the given
            // handle replaces it, so wrapping one handle costs one native create and one destroy.
            returnValue = new CoreSymbolStyleSearchParameters();
            // If this instances' native pointer is non-zero, the new handle provided will overwrite it, potentially leaking
            // memory, so clean up.
            if (returnValue.mHandle != 0)  {
                nativeDestroy(returnValue.mHandle);
            }
            // Save the handle
            returnValue.setHandle(handle);
        }
        return returnValue;
    }

    // handle to the C++ instance
    protected long mHandle;
    // Prevent double-disposing
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Creates a new native instance that this wrapper owns and that dispose or finalization must
     * release.
     */
    public CoreSymbolStyleSearchParameters() {
        setHandle(nativeCreate());
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreVector getCategories() {
        // The native handle is wrapped through CoreVector.createCoreVectorFromHandle, so each call
        // returns a new Java wrapper object.
        long categoriesHandle = nativeGetCategories(getHandle());
        return CoreVector.createCoreVectorFromHandle(categoriesHandle);
    }

    public void setCategories(CoreVector categories) {
        // A null vector is sent to native code as handle 0.
        long catHandle = categories != null ? categories.getHandle() : 0;
        nativeSetCategories(getHandle(), catHandle);
    }

    public boolean getCategoriesStrictlyMatch() {
        // The flag is stored apart from the category vector, so it can be set before or after the
        // categories themselves.
        return nativeGetCategoriesStrictlyMatch(getHandle());
    }

    public void setCategoriesStrictlyMatch(boolean strictly) {
        nativeSetCategoriesStrictlyMatch(getHandle(), strictly);
    }

    public boolean getIsEmpty() {
        // The empty state is computed on the native side from the stored filters; this wrapper
        // keeps no Java copy of them.
        return nativeGetIsEmpty(getHandle());
    }

    public CoreVector getKeys() {
        long keysHandle = nativeGetKeys(getHandle());
        return CoreVector.createCoreVectorFromHandle(keysHandle);
    }

    public void setKeys(CoreVector keys) {
        // As with categories, a null vector becomes handle 0.
        long keysHandle = keys != null ? keys.getHandle() : 0;
        nativeSetKeys(getHandle(), keysHandle);
    }

    public boolean getKeysStrictlyMatch() {
        return nativeGetKeysStrictlyMatch(getHandle());
    }

    public void setKeysStrictlyMatch(boolean strictly) {
        nativeSetKeysStrictlyMatch(getHandle(), strictly);
    }

    public CoreVector getNames() {
        long namesHandle = nativeGetNames(getHandle());
        return CoreVector.createCoreVectorFromHandle(namesHandle);
    }

    public void setNames(CoreVector names) {
        // As with categories, a null vector becomes handle 0.
        long namesHandle = names != null ? names.getHandle() : 0;
        nativeSetNames(getHandle(), namesHandle);
    }

    public boolean getNamesStrictlyMatch() {
        return nativeGetNamesStrictlyMatch(getHandle());
    }

    public void setNamesStrictlyMatch(boolean strictly) {
        nativeSetNamesStrictlyMatch(getHandle(), strictly);
    }

    public CoreVector getSymbolClasses() {
        // Each call wraps the returned handle in a new CoreVector.
        long symbolClassesHandle = nativeGetSymbolClasses(getHandle());
        return CoreVector.createCoreVectorFromHandle(symbolClassesHandle);
    }

    public void setSymbolClasses(CoreVector symbolClasses) {
        long symbolClassesHandle = symbolClasses != null ? symbolClasses.getHandle() : 0;
        nativeSetSymbolClasses(getHandle(), symbolClassesHandle);
    }

    public boolean getSymbolClassesStrictlyMatch() {
        return nativeGetSymbolClassesStrictlyMatch(getHandle());
    }

    public void setSymbolClassesStrictlyMatch(boolean strictly) {
        nativeSetSymbolClassesStrictlyMatch(getHandle(), strictly);
    }

    public CoreVector getTags() {
        long tagsHandle = nativeGetTags(getHandle());
        return CoreVector.createCoreVectorFromHandle(tagsHandle);
    }

    public void setTags(CoreVector tags) {
        // As with categories, a null vector becomes handle 0.
        long tagsHandle = tags != null ? tags.getHandle() : 0;
        nativeSetTags(getHandle(), tagsHandle);
    }

    public boolean getTagsStrictlyMatch() {
        return nativeGetTagsStrictlyMatch(getHandle());
    }

    public void setTagsStrictlyMatch(boolean strictly) {
        nativeSetTagsStrictlyMatch(getHandle(), strictly);
    }

    @Override
    protected void finalize() throws Throwable {
        // If dispose already ran, disposeInner does nothing here because the disposed flag is
        // already set.
        try {
            disposeInner();
        } catch(Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreSymbolStyleSearchParameters.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Overwrites the handle without destroying the old one, so callers must release any previous
     * native instance first, as the factory method does.
     */
    protected void setHandle(long handle) {
        mHandle = handle;
    }

    /**
     * Only the first call frees the native instance; later calls do nothing.
     */
    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // Only dispose once
        if (mDisposed.compareAndSet(false, true)) {
          // Destroy the underlying native instance
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Indicate the C++ pointer has been reset
            setHandle(0L);
        }
    }

    // native methods
    private static native long nativeCreate();
    protected static native void nativeDestroy(long handle);
    private static native long nativeGetCategories(long handle);
    private static native boolean nativeGetCategoriesStrictlyMatch(long handle);
    private static native boolean nativeGetIsEmpty(long handle);
    private static native long nativeGetKeys(long handle);
    private static native boolean nativeGetKeysStrictlyMatch(long handle);
    private static native long nativeGetNames(long handle);
    private static native boolean nativeGetNamesStrictlyMatch(long handle);
    private static native long nativeGetSymbolClasses(long handle);
    private static native boolean nativeGetSymbolClassesStrictlyMatch(long handle);
    private static native long nativeGetTags(long handle);
    private static native boolean nativeGetTagsStrictlyMatch(long handle);
    /**
     * The native setters receive vector handles, not Java objects, so the native layer sees only
     * the handle value passed in.
     */
    private static native void nativeSetCategories(long handle, long categories);
    private static native void nativeSetCategoriesStrictlyMatch(long handle, boolean strictlyMatch);
    private static native void nativeSetKeys(long handle, long keys);
    private static native void nativeSetKeysStrictlyMatch(long handle, boolean strictlyMatch);
    private static native void nativeSetNames(long handle, long names);
    private static native void nativeSetNamesStrictlyMatch(long handle, boolean strictlyMatch);
    private static native void nativeSetSymbolClasses(long handle, long symbolClasses);
    private static native void nativeSetSymbolClassesStrictlyMatch(long handle, boolean strictlyMatch);
    private static native void nativeSetTags(long handle, long tags);
    private static native void nativeSetTagsStrictlyMatch(long handle, boolean strictlyMatch);
}
