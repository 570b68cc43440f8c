/*
 * Wraps a native sublayer source held as a long handle and builds the right Java subclass for a
 * handle produced by native code. createFromHandle reads the native object type, converts it with
 * CoreSublayerSourceType.fromValue and dispatches to one of five subclass factories.
 * createCoreSublayerSourceFromHandle wraps a handle as the base type. Whichever of dispose or
 * finalization runs first destroys the native object, and the handle is zeroed afterwards.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A sublayer source.
 */

public class CoreSublayerSource {

    /**
     * Native handle, where 0 means there is no native object or it has been released.
     */
    protected long mHandle;
    /**
     * Guards disposeInner so nativeDestroy runs at most once per wrapper.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        // Initializes the runtime environment when the class is first initialized, ahead of any
        // native call from this class.
        ArcGISRuntimeEnvironment.initialize();
    }

    public static CoreSublayerSource createFromHandle(
            long handle) {
        CoreSublayerSource result = null;
        // A zero handle yields null without querying native code.
        if (handle != 0) {
            CoreSublayerSourceType type = CoreSublayerSourceType
                    .fromValue(CoreSublayerSource
                            .nativeGetObjectType(handle));
            switch (type) {
                case MAPSUBLAYERSOURCE:
                    result = CoreMapSublayerSource
                            .createCoreMapSublayerSourceFromHandle(handle);
                    break;
                case RASTERSUBLAYERSOURCE:
                    result = CoreRasterSublayerSource
                            .createCoreRasterSublayerSourceFromHandle(handle);
                    break;
                case TABLEJOINSUBLAYERSOURCE:
                    result = CoreTableJoinSublayerSource
                            .createCoreTableJoinSublayerSourceFromHandle(handle);
                    break;
                case TABLEQUERYSUBLAYERSOURCE:
                    result = CoreTableQuerySublayerSource
                            .createCoreTableQuerySublayerSourceFromHandle(handle);
                    break;
                case TABLESUBLAYERSOURCE:
                    result = CoreTableSublayerSource
                            .createCoreTableSublayerSourceFromHandle(handle);
                    break;
                // Only UNKNOWN (-1) can land here, since every other constant has a case and
                // unmatched integers already threw inside fromValue.
                default:
                    throw new UnsupportedOperationException(
                            "Unable to create Java wrapper for handle of type: "
                                    + type.toString());
            }
        }
        return result;
    }

    public static CoreSublayerSource createCoreSublayerSourceFromHandle(
            long handle) {
        CoreSublayerSource result = null;

        if (handle != 0) {
            result = new CoreSublayerSource();
            if (result.mHandle != 0) {
                CoreSublayerSource.nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }

    protected CoreSublayerSource() {

    }

    public long getHandle() {
        return mHandle;
    }

    public CoreSublayerSourceType getObjectType() {
        return CoreSublayerSourceType
                .fromValue(CoreSublayerSource
                        .nativeGetObjectType(getHandle()));
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            // The exception is printed to standard error instead of propagating, and the finally
            // block still calls super.finalize.
            System.err
                    .println("Error - exception thrown in finalizer of CoreSublayerSource.\n"
                            + e.getMessage());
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
        // Only the first caller to flip the flag goes on, so dispose followed by finalization
        // destroys the native object just once.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                CoreSublayerSource.nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

    protected static native void nativeDestroy(long handle);

    private static native int nativeGetObjectType(long handle);

}
