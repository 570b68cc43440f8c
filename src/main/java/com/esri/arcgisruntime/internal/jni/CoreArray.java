/*
 * Wraps a native array handle: elements are read by index, first or last, searched for, and
 * counted through static native calls keyed by the handle. createFromHandle inspects the native
 * object type so that an observable array gets the CoreArrayObservable subclass, and new arrays
 * come from a CoreArrayBuilder obtained through createBuilder. The wrapper owns its handle, which
 * is destroyed once, by dispose or by the finalizer, after which the handle reads as 0.
 */
package com.esri.arcgisruntime.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreArray {

    static {
        // Runs runtime environment initialization when the class loads, before any native method
        // in this class is invoked.
        com.esri.arcgisruntime.ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Native handle owned by this wrapper; 0 means none or already disposed.
     */
    protected long mHandle;

    protected CoreArray() {
    }

    /**
     * Use this rather than createCoreArrayFromHandle when the concrete native type is unknown: a
     * handle of type 1 gets the observable subclass, which can register element callbacks, and
     * handle 0 returns null.
     */
    public static CoreArray createFromHandle(long handle) {
        CoreArray arr = null;
        if (handle != 0) {
            CoreArrayType type = CoreArrayType.fromValue(nativeGetObjectType(handle));
            switch (type) {
                case ARRAY:
                    arr = CoreArray.createCoreArrayFromHandle(handle);
                    break;
                case ARRAYOBSERVABLE:
                    arr = CoreArrayObservable.createCoreArrayObservableFromHandle(handle);
                    break;
                default:
                    throw new UnsupportedOperationException("Unable to create Java wrapper for " +
                            "handle of type: " + type.toString());
            }
        }
        return arr;
    }

    /**
     * Builds a plain CoreArray without checking the native type; the guard destroys any handle the
     * constructor might have set before adopting the given one.
     */
    public static CoreArray createCoreArrayFromHandle(long handle) {
        CoreArray o = null;

        if (handle != 0) {
            o = new CoreArray();
            if (o.mHandle != 0) {
                nativeDestroy(o.mHandle);
            }

            o.setHandle(handle);
        }

        return o;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreArrayType getObjectType() {
        return CoreArrayType.fromValue(nativeGetObjectType(getHandle()));
    }

    public long getSize() {
        return nativeGetSize(getHandle());
    }

    public CoreElementType getValueType() {
        return CoreElementType.fromValue(nativeGetValueType(getHandle()));
    }

    public CoreElement at(long index) {
        return CoreElement.createCoreElementFromHandle(nativeAt(getHandle(), index));
    }

    /**
     * A null element is passed as handle 0; matching is done by native code.
     */
    public boolean contains(CoreElement element) {
        return nativeContains(getHandle(), element != null ? element.getHandle() : 0);
    }

    /**
     * Static factory: the builder's element type is fixed here by valueType, whose code is passed
     * to native code.
     */
    public static CoreArrayBuilder createBuilder(CoreElementType valueType) {
        return CoreArrayBuilder.createCoreArrayBuilderFromHandle(nativeCreateBuilder(valueType.getValue()));
    }

    /**
     * Overloads rather than overrides Object.equals, so only calls made with a CoreArray static
     * type reach this native comparison, while collections still compare by identity.
     */
    public boolean equals(CoreArray other) {
        return nativeEquals(getHandle(), other != null ? other.getHandle() : 0);
    }

    public CoreElement first() {
        return CoreElement.createCoreElementFromHandle(nativeFirst(getHandle()));
    }

    public long indexOf(CoreElement element) {
        return nativeIndexOf(getHandle(), element != null ? element.getHandle() : 0);
    }

    public boolean isEmpty() {
        return nativeIsEmpty(getHandle());
    }

    public CoreElement last() {
        return CoreElement.createCoreElementFromHandle(nativeLast(getHandle()));
    }

    /**
     * Guards disposal so nativeDestroy runs at most once, even when dispose and the finalizer both
     * run or race.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Exceptions from disposal are printed rather than thrown, so super.finalize still runs.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreArray.\n"+e.getMessage());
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
        // compareAndSet lets only the first caller through; the handle is zeroed afterwards so
        // later getHandle calls return 0 instead of a freed handle.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }

            setHandle(0);
        }
    }

    // region native method(s)

    private static native long nativeAt(long handle, long index);
    private static native boolean nativeContains(long handle, long elementHandle);
    private static native long nativeCreateBuilder(int valueType);
    /**
     * Protected so the fromHandle factories of subclasses can release a handle directly.
     */
    protected static native void nativeDestroy(long handle);
    private static native boolean nativeEquals(long handle, long rightHandle);
    private static native long nativeFirst(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native long nativeGetSize(long handle);
    private static native int nativeGetValueType(long handle);
    private static native long nativeIndexOf(long handle, long elementHandle);
    private static native boolean nativeIsEmpty(long handle);
    private static native long nativeLast(long handle);

    // endregion

}
