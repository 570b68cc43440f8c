package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native floor definition through its handle; the Java object owns that handle until
 * dispose or finalization.
 */
public class CoreLayerFloorDefinition implements CoreJSONSerializable {
    static {
        // Runs once per class load so the runtime environment is initialized before any native
        // method here is called.
        ArcGISRuntimeEnvironment.initialize();
    }
    /**
     * Returns null for a zero handle, so callers of fromJSON and others must check for null.
     */
    static public CoreLayerFloorDefinition createCoreLayerFloorDefinitionFromHandle(long handle) {
	
		CoreLayerFloorDefinition newObj = null;
		if (handle != 0) {
		    newObj = new CoreLayerFloorDefinition();
		    // The protected constructor creates no native object, so this is normally zero; the
		    // check only matters if that changes.
		    if (newObj.mHandle != 0)
			nativeDestroy(newObj.mHandle);
		    newObj.setHandle(handle);
		}
		return newObj;
	
    }
    
    /**
     * Zero means no native object, either not yet set or already disposed.
     */
    protected long mHandle;
    /**
     * Guards disposal so the native destroy runs at most once, even if dispose and the finalizer
     * race.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);


    protected CoreLayerFloorDefinition() {
            // note: the members of this class are initialized in  createCoreLayerFloorDefinitionFromHandle()
    }
    public CoreLayerFloorDefinition(String properties) {
            // construct this object with its native side counterpart
            
            setHandle(nativeCreateWithProperties(properties));
    }


    public long getHandle() {
        return mHandle;
    } 


    /**
     * Str - Optional
     *
     * Gets the floor info field.
     * Returns: The floor definition attribute field.
     */
    public String getFloorField() {
        
        // Native code returns UTF-8 bytes; null means the optional field is unset and is passed on
        // as null.
        byte[] bFloorField = nativeGetFloorField(getHandle());
        String floorFieldValue = null;
        if (bFloorField != null) {
            try {
                floorFieldValue = new String(bFloorField, "UTF-8");
            }
            catch(UnsupportedEncodingException ex) {
                // UTF-8 is always supported by Java, so this branch is not expected to run; it is
                // wrapped as a runtime error.
                throw new com.esri.arcgisruntime.ArcGISRuntimeException(
                        com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
            }
        }
        return floorFieldValue;
    }

    /**
     * Gets the portion of JSON unknown to the current library implementation.
     * Returns: The portion of JSON unknown to the current library implementation.
     */
    @Override
    public CoreDictionary getUnknownJSON() {
        
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    /**
     * Gets the portion of JSON that cannot be read by or applied to the current library implementation.
     * Returns: The portion of JSON that cannot be read by or applied to the current library implementation.
     */
    @Override
    public CoreDictionary getUnsupportedJSON() {
        
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }


    /**
     * Constructs the ObjectType using a JSON-serialized string to restore properties.
     * Parameter json: A JSON string.
     * Returns: A new instance of the ObjectType.
     */
    public static CoreLayerFloorDefinition fromJSON(String json) {
    	// If native parsing yields a zero handle the result is null rather than an exception.
    	return createCoreLayerFloorDefinitionFromHandle(nativeFromJSON(json));
    }

    /**
     * Returns the serialized ObjectType as a string in JSON format. Returns: A JSON-formatted string which can later be used to recreate the ObjectType using the fromJSON() method.
     */
    @Override
    public String toJSON() {
        
        // Null bytes from native code give a null JSON string.
        byte[] bJSON = nativeToJSON(getHandle());
        String jsonValue = null;
        if (bJSON != null) {
            try {
                jsonValue = new String(bJSON, "UTF-8");
            }
            catch(UnsupportedEncodingException ex) {
                throw new com.esri.arcgisruntime.ArcGISRuntimeException(
                        com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
            }
        }
        return jsonValue;
    }


    @Override
    protected void finalize() throws Throwable {
        try {
            // Releases the native object when the wrapper is collected without an explicit
            // dispose.
            disposeInner();
        } catch (Exception ex) {
            System.err
            .println("Error - exception thrown in finalizer of CoreLayerFloorDefinition.\n" + ex.getMessage());
            ex.printStackTrace();
        } finally {
            super.finalize();
        }
    }
    
    protected void setHandle(long handle) {
        mHandle = handle;
    }

    /**
     * Calls the native destroy method for this object. Allows manual handle lifecycle management. Only to be used when
     * the parent class does not maintain a pointer to this object.
     */
    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // Only the first caller gets past here; later dispose or finalize calls do nothing.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Cleared so later getters pass zero to native code rather than a freed handle.
            setHandle(0);
        }
    } 


    // native
    private static native long nativeCreateWithProperties(String properties);
    protected static native void nativeDestroy(long handle);
    private static native byte[] nativeGetFloorField(long thisHandle);
    private static native long nativeGetUnknownJSON(long thisHandle);
    private static native long nativeGetUnsupportedJSON(long thisHandle);
    private static native long nativeFromJSON(String json);
    private static native byte[] nativeToJSON(long thisHandle);


}
