package com.esri.arcgisruntime.internal.jni;

/**
 * Represents a facility layer definition with an ID, and the field names of the facility ID, name, and site ID fields.
 */
public class CoreFacilityLayerDefinition implements CoreJSONSerializable {
    static {
        // Runs before any native method of this class can be called, so the runtime environment is
        // initialized first.
        com.esri.arcgisruntime.ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Creates a {@code CoreFacilityLayerDefinition} without a native handle.
     */
    protected CoreFacilityLayerDefinition() {
    }

    /**
     * Natively creates a new {@code CoreFacilityLayerDefinition}.
     */
    public CoreFacilityLayerDefinition(String mLayerId, String mFacilityIdField, String mNameField, String mSiteIdField) {
        // Native code copies the four field names into the new object. Later changes to the Java
        // strings have no effect on it.
        setHandle(nativeCreateWithProperties(mLayerId, mFacilityIdField, mNameField, mSiteIdField));
    }

    //region JNI wrapper

    //region static native declarations

    protected static native void nativeDestroy(long nativeHandle);

    //endregion

    private static native long nativeCreateWithProperties(String layerId, String facilityIdField, String nameField, String siteIdField);

    /**
     * These getters return UTF-8 bytes, which the public getters decode into Strings.
     */
    private static native byte[] nativeGetFacilityIdField(long nativeHandle);

    private static native byte[] nativeGetLayerId(long nativeHandle);

    private static native byte[] nativeGetNameField(long nativeHandle);

    private static native byte[] nativeGetSiteIdField(long nativeHandle);

    /**
     * Serialization support for CoreUnknownJSON.
     */
    private static native long nativeGetUnknownJSON(
            long handle
    );

    /**
     * Serialization support for unsupported key-value pairs.
     */
    private static native long nativeGetUnsupportedJSON(
            long handle
    );

    /**
     * Natively initialize {@link CoreFacilityLayerDefinition} from a JSON object description.
     *
     * @param fromJSON the JSON representation of the object.
     * @return handle of the new {@link CoreFacilityLayerDefinition} object.
     */
    private static native long nativeFromJSON(
            String fromJSON
    );

    /**
     * Natively determine the JSON representation of {@link CoreFacilityLayerDefinition}.
     *
     * @param nativeHandle the native, C++ object handle.
     * @return JSON representation of the object.
     */
    private static native byte[] nativeToJSON(
            long nativeHandle
    );

    //endregion

    //region JNI bridge methods

    /**
     * Get the internal, native handle for this object. For internal use only.
     */
    public long getHandle() {
        return mHandle;
    }

    //endregion

    /**
     * The handle to the native, underlying object for this object.
     */
    protected long mHandle;

    //region garbage collection methods

    /**
     * Object disposed.
     */
    private final java.util.concurrent.atomic.AtomicBoolean mDisposed = new java.util.concurrent.atomic.AtomicBoolean(
            false);

    /**
     * Finalizer needed to ensure objects are disposed from native memory through factory's destroy method.
     */
    @Override
    protected void finalize() throws Throwable {
        try {

            disposeInner();
        } catch (Exception e) {
            System.err.println(
                    "Error - exception thrown in finalizer of CoreFacilityLayerDefinition.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Sets the {@link CoreFacilityLayerDefinition}'s native handle.
     *
     * @param nativeHandle new native handle.
     */
    protected void setHandle(long nativeHandle) {
        mHandle = nativeHandle;
    }

    /**
     * Disposes resources for this object.
     */
    public void dispose() {

        disposeInner();
    }

    /**
     * Disposes the native handle, at most once.
     */
    private void disposeInner() {

        // compareAndSet makes destruction happen at most once, even if dispose() and the finalizer
        // race.
        if (mDisposed.compareAndSet(false, true)) {

            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // After disposal the handle is 0, so later native calls get a null handle and never a
            // freed pointer.
            setHandle(0);
        }
    }

    //endregion

    /**
     * Creates a {@link CoreFacilityLayerDefinition} from a native pointer.
     * <p>
     * For internal use only. Public due to Java constraints.
     *
     * @param nativeHandle internal, native pointer to the native object.
     * @return an instance of this object wrapping the provided native handle.
     */
    public static CoreFacilityLayerDefinition createCoreFacilityLayerDefinitionFromHandle(long nativeHandle) {
        // A zero handle gives null. Otherwise the new wrapper takes ownership of nativeHandle.
        CoreFacilityLayerDefinition ret = null;
        if (nativeHandle != 0) {
            ret = new  CoreFacilityLayerDefinition();
            // The protected constructor sets no handle. Any handle a subclass assigned is freed
            // before it is replaced, so it does not leak.
            if (ret.mHandle != 0) {
                nativeDestroy(ret.mHandle);
            }
            ret.setHandle(nativeHandle);
        }
        return ret;
    }

    /**
     * Gets the FacilityIdField property.
     *
     * @return The facility ID field.
     */
    public String getFacilityIdField() {
        String ret = null;
        // A null result from native code is passed back as a null String, not an empty one.
        byte[] nativeArray = nativeGetFacilityIdField(getHandle());
        if (nativeArray != null) {
            try {
                ret = new String(nativeArray, "UTF-8");
            } catch (java.io.UnsupportedEncodingException ex) {
                // UTF-8 is always available in Java, so this only wraps the checked exception as a
                // runtime error.
                throw new com.esri.arcgisruntime.ArcGISRuntimeException(
                        com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null,
                        null,
                        ex);
            }
        }
        return ret;
    }

    /**
     * Gets the LayerId property.
     *
     * @return The Layer ID.
     */
    public String getLayerId() {
        String ret = null;
        byte[] nativeArray = nativeGetLayerId(getHandle());
        if (nativeArray != null) {
            try {
                ret = new String(nativeArray, "UTF-8");
            } catch (java.io.UnsupportedEncodingException ex) {
                throw new com.esri.arcgisruntime.ArcGISRuntimeException(
                        com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null,
                        null,
                        ex);
            }
        }
        return ret;

    }

    /**
     * Gets the NameField property.
     *
     * @return The name field.
     */
    public String getNameField() {
        String ret = null;
        byte[] nativeArray = nativeGetNameField(getHandle());
        if (nativeArray != null) {
            try {
                ret = new String(nativeArray, "UTF-8");
            } catch (java.io.UnsupportedEncodingException ex) {
                throw new com.esri.arcgisruntime.ArcGISRuntimeException(
                        com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null,
                        null,
                        ex);
            }
        }
        return ret;
    }

    /**
     * Gets the SiteIdField property.
     *
     * @return The site ID field.
     */
    public String getSiteIdField() {
        String ret = null;
        byte[] nativeArray = nativeGetSiteIdField(getHandle());
        if (nativeArray != null) {
            try {
                ret = new String(nativeArray, "UTF-8");
            } catch (java.io.UnsupportedEncodingException ex) {
                throw new com.esri.arcgisruntime.ArcGISRuntimeException(
                        com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null,
                        null,
                        ex);
            }
        }
        return ret;
    }

    /**
     * Serialization support for CoreUnknownJSON.
     */
    @Override
    public com.esri.arcgisruntime.internal.jni.CoreDictionary getUnknownJSON() {
        // Each call wraps a new native handle. The caller owns the CoreDictionary and must dispose
        // it.
        return com.esri.arcgisruntime.internal.jni.CoreDictionary
                .createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    /**
     * Serialization support for unsupported key-value pairs.
     */
    @Override
    public com.esri.arcgisruntime.internal.jni.CoreDictionary getUnsupportedJSON() {
        return com.esri.arcgisruntime.internal.jni.CoreDictionary
                .createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    /**
     * Natively initialize {@link CoreFacilityLayerDefinition} from a JSON object description.
     *
     * @param fromJSON the JSON representation of the object.
     * @return new {@link CoreFacilityLayerDefinition} object.
     */
    public static com.esri.arcgisruntime.internal.jni.CoreFacilityLayerDefinition fromJSON(String fromJSON) {
        // If native parsing gives handle 0, this returns null instead of throwing.
        return createCoreFacilityLayerDefinitionFromHandle(nativeFromJSON(fromJSON));
    }

    /**
     * Natively determine the JSON representation of {@link CoreFacilityLayerDefinition}.
     *
     * @return JSON representation of the object.
     */
    @Override
    public String toJSON() {
        String ret = null;
        // The JSON text comes back as UTF-8 bytes and is decoded here. Null bytes give a null
        // String.
        byte[] nativeArray = nativeToJSON(getHandle());
        if (nativeArray != null) {
            try {
                ret = new String(nativeArray, "UTF-8");
            } catch (java.io.UnsupportedEncodingException ex) {
                throw new com.esri.arcgisruntime.ArcGISRuntimeException(
                        com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null,
                        null,
                        ex);
            }
        }
        return ret;
    }
}
