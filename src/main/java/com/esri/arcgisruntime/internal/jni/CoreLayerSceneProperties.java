package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A set of properties for rendering the layer or feature in a 3D scene.
 * 
 */
public class CoreLayerSceneProperties {

	static {
		// Ensures the runtime environment is loaded before native calls in this class.
		ArcGISRuntimeEnvironment.initialize();
	}

    /**
     * Adopts an existing native handle; zero gives null.
     */
    static public CoreLayerSceneProperties createCoreLayerScenePropertiesFromHandle(long handle) {
	
		CoreLayerSceneProperties newObj = null;
		if (handle != 0) {
		    newObj = new CoreLayerSceneProperties();
		    // The public no-arg constructor has already created a native object, so it is
		    // destroyed here to avoid a leak before the handle is replaced.
		    if (newObj.mHandle != 0)
			nativeDestroy(newObj.mHandle);
		    newObj.setHandle(handle);
		}
		return newObj;
	
    }
    
    protected long mHandle;
    /**
     * Makes disposal one-shot across threads and the finalizer.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public CoreLayerSceneProperties() {
    	// construct this object with its native side counterpart
    	setHandle(nativeCreate());
    }

    public CoreLayerSceneProperties(CoreSurfacePlacement placement) {
        
        // A null placement throws NullPointerException before the native object is created.
        setHandle(nativeCreateWithSurfacePlacement(placement.getValue()));
    }

    public long getHandle() {
        return mHandle;
    } 


    /**
     * Double - Optional
     *
     * Gets the altitude offset of the layer.
     * Returns: The altitude offset of the layer.
     */
    public double getAltitudeOffset() {
        
        return nativeGetAltitudeOffset(getHandle());
    }

    /**
     * Sets the altitude offset of the layer.
     * Returns nothing: No return.
     * Parameter altitudeOffset: The altitude offset of the layer.
     */
    public void setAltitudeOffset(double altitudeOffset) {
    nativeSetAltitudeOffset(getHandle(), altitudeOffset);
    }

    /**
     * CoreLinearUnit - Optional
     *
     * Gets the altitude unit of the layer.
     * Returns: The altitude unit of the layer.
     */
    public CoreLinearUnit getAltitudeUnit() {
        
        // May return null if native code reports no unit.
        return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetAltitudeUnit(getHandle()));
    }

    /**
     * Sets the altitude unit of the layer.
     * Returns nothing: No return.
     * Parameter altitudeUnit: The altitude unit of the layer.
     */
    public void setAltitudeUnit(CoreLinearUnit altitudeUnit) {
    // Null is passed to native code as a zero handle, so a null unit is allowed here.
    nativeSetAltitudeUnit(getHandle(), altitudeUnit != null ? altitudeUnit.getHandle() : 0);
    }

    /**
     * CoreSurfacePlacement
     *
     * Gets the surface placement mode of the layer.
     * Returns: The surface placement mode of the layer.
     */
    public CoreSurfacePlacement getSurfacePlacement() {
        
        return CoreSurfacePlacement.fromValue(nativeGetSurfacePlacement(getHandle()));
    }

    /**
     * Sets the surface placement mode of the layer.
     * Returns nothing: No return.
     * Parameter surfacePlacement: The surface placement mode of the layer.
     */
    public void setSurfacePlacement(CoreSurfacePlacement surfacePlacement) {
    // Unlike setAltitudeUnit, null is not accepted; getValue on null throws.
    nativeSetSurfacePlacement(getHandle(), surfacePlacement.getValue());
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Frees the native object if dispose was never called.
            disposeInner();
        } catch (Exception ex) {
            System.err
            .println("Error - exception thrown in finalizer of CoreLayerSceneProperties.\n" + ex.getMessage());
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
        // The compare-and-set ensures nativeDestroy runs once even when dispose and finalize
        // overlap.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle keeps later calls from reaching a destroyed native object.
            setHandle(0);
        }
    } 


    // native
    private static native long nativeCreate();
    private static native long nativeCreateWithSurfacePlacement(int surfacePlacement);
    protected static native void nativeDestroy(long handle);
    private static native double nativeGetAltitudeOffset(long thisHandle);
    private static native void nativeSetAltitudeOffset(long thisHandle, double altitudeOffset);
    private static native long nativeGetAltitudeUnit(long thisHandle);
    private static native void nativeSetAltitudeUnit(long thisHandle, long altitudeUnit);
    private static native int nativeGetSurfacePlacement(long thisHandle);
    private static native void nativeSetSurfacePlacement(long thisHandle, int surfacePlacement);


}
