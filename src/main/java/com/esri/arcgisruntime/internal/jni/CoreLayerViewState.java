package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native layer view state, as passed to CoreLayerViewStateChangedCallbackListener; the
 * Java object owns the handle.
 */
public class CoreLayerViewState {
    static {
        ArcGISRuntimeEnvironment.initialize();
    }
    /**
     * Zero handle gives null; otherwise the handle is adopted.
     */
    static public CoreLayerViewState createCoreLayerViewStateFromHandle(long handle) {
	
		CoreLayerViewState newObj = null;
		if (handle != 0) {
		    newObj = new CoreLayerViewState();
		    if (newObj.mHandle != 0)
			nativeDestroy(newObj.mHandle);
		    newObj.setHandle(handle);
		}
		return newObj;
	
    }
    
    protected long mHandle;
    /**
     * Makes disposal one-shot across dispose and the finalizer.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    protected CoreLayerViewState() {
            // note: the members of this class are initialized in  createCoreLayerViewStateFromHandle()
    }
    

    public long getHandle() {
        return mHandle;
    } 


    /**
     * CoreError (read-only)
     *
     * Returns the error associated with the status.
     * Returns: The error.
     */
    public CoreError getError() {
        
        // Null when native code returns a zero handle.
        return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
    }

    /**
     * Int (bit mask)
     *
     * The layer view status - 1: Active - 2: NotVisible - 4: OutOfScale - 8: Loading - 16: Error - 32: Warning
     * Returns: The status.
     */
    public int getStatus() {
        
        // Flags can combine, and they match the CoreLayerViewStatus constants; for example 8 | 16
        // = 24 means loading with an error.
        return nativeGetStatus(getHandle());
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception ex) {
            System.err
            .println("Error - exception thrown in finalizer of CoreLayerViewState.\n" + ex.getMessage());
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
        // Only the first disposal reaches nativeDestroy.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    } 


    // native
    protected static native void nativeDestroy(long handle);
    private static native long nativeGetError(long thisHandle);
    private static native int nativeGetStatus(long thisHandle);


}
