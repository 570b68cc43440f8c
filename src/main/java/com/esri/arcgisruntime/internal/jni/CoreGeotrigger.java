/*
 * Wraps a native geotrigger object, held as a long handle, and exposes its feed, id, name, message
 * expression and requested actions through static native calls that each take that handle.
 * createFromHandle reads the native object type and builds the matching subclass wrapper, while
 * createCoreGeotriggerFromHandle builds a plain wrapper. The wrapper owns its handle: dispose or
 * finalization destroys the native object once and then zeroes the handle. Strings come back from
 * native code as UTF-8 bytes and are decoded here.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeotrigger implements CoreInstanceId {
    static {
        // Class loading runs this first, so the runtime environment is set up before any native
        // method of this class can be called.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * A zero handle yields null; otherwise the native type selects the wrapper, and only the fence
     * type is handled, so any other type throws UnsupportedOperationException.
     */
    public static CoreGeotrigger createFromHandle(long handle) {
        CoreGeotrigger coreGeotrigger = null;

        if (handle != 0) {
            CoreGeotriggerType objectType = CoreGeotriggerType.fromValue(nativeGetObjectType(handle));
            switch (objectType) {
                case FENCEGEOTRIGGER:
                    coreGeotrigger = CoreFenceGeotrigger.createCoreFenceGeotriggerFromHandle(handle);
                    break;
                default:
                    throw new UnsupportedOperationException(
                            "Unable to create Java wrapper for handle of type: " + objectType.toString());
            }
        }

        return coreGeotrigger;
    }

    /**
     * Wraps the handle without checking its native type; a zero handle returns null instead of a
     * wrapper.
     */
    public static CoreGeotrigger createCoreGeotriggerFromHandle(long handle) {
        CoreGeotrigger coreGeotrigger = null;

        if (handle != 0) {
            coreGeotrigger = new CoreGeotrigger();
            if (coreGeotrigger.mHandle != 0) {
                CoreGeotrigger.nativeDestroy(coreGeotrigger.mHandle);
            }

            coreGeotrigger.setHandle(handle);
        }

        return coreGeotrigger;
    }

    protected CoreGeotrigger() {}

    public long getHandle() {
        return mHandle;
    }

    protected long mHandle;

    /**
     * Set once by disposeInner so the native object is destroyed at most once, whether dispose or
     * the finalizer gets there first.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private volatile Long mInstanceId;

    public CoreGeotriggerFeed getFeed() {
        return CoreGeotriggerFeed.createFromHandle(nativeGetFeed(getHandle()));
    }

    private static native long nativeGetFeed(long handle);

    public String getGeotriggerId() {
        String retVal = null;
        byte[] bytes = nativeGetGeotriggerId(getHandle());
        // A null byte array from native code gives a null id rather than an empty string; UTF-8 is
        // a standard charset in Java, so the catch only wraps the checked exception.
        if (null != bytes) {
            try {
                retVal = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return retVal;
    }

    private static native byte[] nativeGetGeotriggerId(long handle);

    public Long getInstanceId() {
        // Queried from native code on the first call only; later calls return the cached Long.
        if (mInstanceId == null) {
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }

        return mInstanceId;
    }

    private static native long nativeGetInstanceId(long handle);

    public CoreArcadeExpression getMessageExpression() {
        return CoreArcadeExpression.createCoreArcadeExpressionFromHandle(nativeGetMessageExpression(getHandle()));
    }

    private static native long nativeGetMessageExpression(long handle);

    public void setMessageExpression(CoreArcadeExpression value) {
        // A null expression is passed to native code as handle 0.
        nativeSetMessageExpression(getHandle(),value != null? value.getHandle(): 0);
    }

    private static native void nativeSetMessageExpression(long handle, long value);

    public String getName() {
        String retVal = null;
        byte[] bytes = nativeGetName(getHandle());
        if (null != bytes) {
            try {
                retVal = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return retVal;
    }

    private static native byte[] nativeGetName(long handle);

    public void setName(String value) {
        // Unlike getName, the setter hands the Java String straight to native code without
        // encoding it here.
        nativeSetName(getHandle(),value);
    }

    private static native void nativeSetName(long handle, String value);

    public CoreGeotriggerType getObjectType() {
        return CoreGeotriggerType.fromValue(nativeGetObjectType(getHandle()));
    }

    private static native int nativeGetObjectType(long handle);

    public CoreVector getRequestedActions() {
        return CoreVector.createCoreVectorFromHandle(nativeGetRequestedActions(getHandle()));
    }

    private static native long nativeGetRequestedActions(long handle);

    public void setRequestedActions(CoreVector value) {
        nativeSetRequestedActions(getHandle(),value != null? value.getHandle(): 0);
    }

    private static native void nativeSetRequestedActions(long handle, long value);

    @Override
    protected void finalize() throws Throwable {
        try {
            // Exceptions are printed, not rethrown, so super.finalize in the finally block still
            // runs.
            disposeInner();
        }
        catch(Exception e) {
            System.err.println(
                    "Error - exception thrown in finalizer of CoreGeotrigger.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally {
            super.finalize();
        }
    }

    protected static native void nativeDestroy(long handle);

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // The compare-and-set lets only the first caller destroy the native object; the handle is
        // then zeroed so later getters pass 0 to native code.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }

            setHandle(0);
        }
    }
}
