/*
 * Wraps a read-only native relationship description behind a long handle. Each getter passes the
 * handle to a static native method and converts the result, decoding UTF-8 bytes into strings and
 * integer codes into the cardinality and role enums. With no public constructor, instances outside
 * the class hierarchy and package come from the static factory, which adopts an existing handle.
 * The wrapper destroys that handle once, through dispose or the finalizer, and the handle reads as
 * zero afterwards.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRelationshipInfo {


    static {
        // Class initialization triggers runtime initialization before the factory or any native
        // method here is used.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Makes sure nativeDestroy runs at most once, whichever of dispose or the finalizer comes
     * first.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    /**
     * A handle of 0 yields null. Any other handle is adopted by a new instance, which destroys it
     * on disposal.
     */
    public static CoreRelationshipInfo createCoreRelationshipInfoFromHandle(long handle) {

        CoreRelationshipInfo coreRelationshipInfo = null;

        if (handle != 0L) {
            coreRelationshipInfo = new CoreRelationshipInfo();

            // if the new instance already holds a native handle, destroy it
            if (coreRelationshipInfo.mHandle != 0L) {
                nativeDestroy(coreRelationshipInfo.mHandle);
            }
            coreRelationshipInfo.setHandle(handle);
        }

        return coreRelationshipInfo;
    }

    protected CoreRelationshipInfo() {
        super();
    }

    protected static native void nativeDestroy(long jHandle);

    private static native int nativeGetCardinality(long jHandle);

    private static native long nativeGetId(long jHandle);

    private static native boolean nativeGetIsComposite(long jHandle);

    private static native byte[] nativeGetKeyField(long jHandle);

    private static native byte[] nativeGetKeyFieldInRelationshipTable(long jHandle);

    private static native byte[] nativeGetName(long jHandle);

    private static native long nativeGetRelatedTableId(long jHandle);

    private static native long nativeGetRelationshipTableId(long jHandle);

    private static native int nativeGetRole(long jHandle);

    public long getHandle() {
        return mHandle;
    }

    /**
     * fromValue throws UnsupportedOperationException for a native code with no matching constant,
     * rather than returning UNKNOWN.
     */
    public CoreRelationshipCardinality getCardinality() {
        return CoreRelationshipCardinality.fromValue(nativeGetCardinality(getHandle()));
    }

    public long getId() {
        return nativeGetId(getHandle());
    }

    public boolean getIsComposite() {
        return nativeGetIsComposite(getHandle());
    }

    /**
     * A null byte array from native code gives null. Otherwise the bytes are decoded as UTF-8,
     * which Java always supports, so the catch only converts the checked exception.
     */
    public String getKeyField() {
        String jKeyField = null;

        byte[] jBytes = nativeGetKeyField(getHandle());
        if (jBytes != null) {
            try {
                jKeyField = new String(jBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ErrorDomain.ARCGIS_RUNTIME,
                        null,
                        null,
                        e);
            }
        }

        return jKeyField;
    }

    /**
     * Uses the same decoding as getKeyField, applied to the native value for the relationship
     * table's key field.
     */
    public String getKeyFieldInRelationshipTable() {
        String jKeyField = null;

        byte[] jBytes = nativeGetKeyFieldInRelationshipTable(getHandle());
        if (jBytes != null) {
            try {
                jKeyField = new String(jBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ErrorDomain.ARCGIS_RUNTIME,
                        null,
                        null,
                        e);
            }
        }

        return jKeyField;
    }

    public String getName() {
        String jName = null;

        byte[] jBytes = nativeGetName(getHandle());
        if (jBytes != null) {
            try {
                jName = new String(jBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ErrorDomain.ARCGIS_RUNTIME,
                        null,
                        null,
                        e);
            }
        }

        return jName;
    }

    public long getRelatedTableId() {
        return nativeGetRelatedTableId(getHandle());
    }

    public long getRelationshipTableId() {
        return nativeGetRelationshipTableId(getHandle());
    }

    /**
     * As in getCardinality, an unmatched role code throws instead of mapping to UNKNOWN.
     */
    public CoreRelationshipRole getRole() {
        return CoreRelationshipRole.fromValue(nativeGetRole(getHandle()));
    }

    @Override //override from Object
    protected void finalize() throws Throwable {
        // Disposal errors are reported on standard error and swallowed, so super.finalize in the
        // finally block still runs.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println(
                    "Error - exception thrown in finalizer of CoreRelationshipInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            // call finalize on super class
            super.finalize();
        }
    }

    /**
     * Replaces the handle without destroying the previous one.
     */
    protected void setHandle(long handle) {
        mHandle = handle;
    }

    /**
     * Calling this function will indicate that this object is no longer needed by the code.
     * The instance of this object will not be usable after this function is called.
     */
    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // Once the flag flips, the handle is zeroed even if it was already 0, so getHandle reports
        // 0 after disposal.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0L) {
                nativeDestroy(getHandle());
            }
            setHandle(0L);
        }
    }
}
