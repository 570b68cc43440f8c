package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Common legend info data.
 * 
 */
public class CoreLegendInfo {

	static {
		// Loads the runtime environment before native calls.
		ArcGISRuntimeEnvironment.initialize();
	}

    /**
     * Adopts a native legend info handle; zero yields null.
     */
    static public CoreLegendInfo createCoreLegendInfoFromHandle(long handle) {
	
		CoreLegendInfo newObj = null;
		if (handle != 0) {
		    newObj = new CoreLegendInfo();
		    if (newObj.mHandle != 0)
			nativeDestroy(newObj.mHandle);
		    newObj.setHandle(handle);
		}
		return newObj;
	
    }
    
    protected long mHandle;
    /**
     * Ensures the native object is destroyed at most once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    protected CoreLegendInfo() {
            // note: the members of this class are initialized in  createCoreLegendInfoFromHandle()
    }
    

    public long getHandle() {
        return mHandle;
    } 


    /**
     * Str
     *
     * Gets legend info name.
     * Returns: The value of legend info name.
     */
    public String getName() {
        
        byte[] bName = nativeGetName(getHandle());
        String nameValue = null;
        if (bName != null) {
            try {
                nameValue = new String(bName, "UTF-8");
            }
            catch(UnsupportedEncodingException ex) {
                throw new com.esri.arcgisruntime.ArcGISRuntimeException(
                        com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
            }
        }
        return nameValue;
    }

    /**
     * CoreSymbol
     *
     * Gets legend info symbol.
     * Returns: The value of legend info symbol.
     */
    public CoreSymbol getSymbol() {
        
        // The symbol type is resolved by CoreSymbol.createFromHandle from the returned handle.
        return CoreSymbol.createFromHandle(nativeGetSymbol(getHandle()));
    }

    /**
     * Returns whether two CoreLegendInfo objects have the same properties.
     * Returns: Whether two CoreLegendInfo objects have the same properties.
     */
    public boolean equals(CoreLegendInfo other) {
        
        // This overloads equals rather than overriding Object.equals; a null other is sent to
        // native code as handle zero.
        return nativeEquals(getHandle(), other != null ? other.getHandle() : 0);
    }

    /**
     * Returns the legendinfo hash code.
     * Returns: The hash code.
     */
    public long getHash() {
        
        // Native hash value as a long; this is not hashCode, so Java hash collections do not use
        // it.
        return nativeGetHash(getHandle());
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Frees the native object if it was never disposed.
            disposeInner();
        } catch (Exception ex) {
            System.err
            .println("Error - exception thrown in finalizer of CoreLegendInfo.\n" + ex.getMessage());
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
        // The atomic flag prevents a second destroy.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zero handle marks the wrapper as released.
            setHandle(0);
        }
    } 


    // native
    protected static native void nativeDestroy(long handle);
    private static native byte[] nativeGetName(long thisHandle);
    private static native long nativeGetSymbol(long thisHandle);
    private static native boolean nativeEquals(long thisHandle, long otherHandle);
    private static native long nativeGetHash(long thisHandle);


}
