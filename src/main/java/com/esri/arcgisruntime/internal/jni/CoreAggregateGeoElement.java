/*
 * Implements CoreGeoElement over a native aggregate geo-element handle, forwarding attribute,
 * geometry, selection and callout requests to static native methods keyed by that handle. New
 * instances adopt an existing handle through the static factory, because the protected constructor
 * allocates nothing. Native handles returned by these calls are wrapped by the factories of
 * CoreDictionary, CoreGeometry, CorePoint and CoreTask. The native object is released at most
 * once, by dispose or by the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreAggregateGeoElement implements CoreGeoElement {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Returns null for handle 0. The constructor leaves mHandle at 0, so the destroy branch does
     * not run, and the wrapper takes ownership of the given handle.
     */
    public static CoreAggregateGeoElement createCoreAggregateGeoElementFromHandle(long handle) {
        CoreAggregateGeoElement aggregateGeoElement = null;
        if (handle != 0) {
            aggregateGeoElement = new CoreAggregateGeoElement();
            if (aggregateGeoElement.mHandle != 0) {
                nativeDestroy(aggregateGeoElement.mHandle);
            }
            aggregateGeoElement.setHandle(handle);
        }
        return aggregateGeoElement;
    }

    protected CoreAggregateGeoElement() {}

    static {
        // Runs once when the class loads, so the runtime environment is initialized before any
        // native method here is called.
        com.esri.arcgisruntime.ArcGISRuntimeEnvironment.initialize();
    }

    /// Gets the handle value for this CoreAggregateGeoElement
    public long getHandle() { 
        return this.mHandle; 
    }
    
    /// Gets the attributes value for this CoreAggregateGeoElement 
    @Override
    public CoreDictionary getAttributes() {
        long dictionaryHandle = nativeGetAttributes(getHandle());
        return CoreDictionary.createCoreDictionaryFromHandle(dictionaryHandle);
    }

    /// Gets the geometry value for this CoreAggregateGeoElement 
    @Override
    public CoreGeometry getGeometry() {
        long geometryHandle = nativeGetGeometry(getHandle());
        return CoreGeometry.createFromHandle(geometryHandle);
    }
    
    // Sets the geometry value for this CoreAggregateGeoElement 
    @Override
    public void setGeometry(CoreGeometry geometry) {
        // A null geometry is sent as handle 0.
        nativeSetGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0);        
    }

    /// Gets the isSelected value for this CoreAggregateGeoElement 
    public boolean getIsSelected() {
        return nativeGetIsSelected(getHandle());
    }

    // Sets the isSelected value for this CoreAggregateGeoElement 
    public void setIsSelected(boolean isSelected) {
        nativeSetIsSelected(getHandle(), isSelected);
    }

    @Override
    public CorePoint computeCalloutLocation(CorePoint calloutAnchor, CoreMapView mapView) {
        // A null anchor or null map view is passed to native code as handle 0.
        long computedCoreCalloutLocationHandle = nativeComputeCalloutLocation(getHandle(),
                                                                              calloutAnchor != null ? calloutAnchor.getHandle() : 0,
                                                                              mapView != null ? mapView.getHandle() : 0);
        return CorePoint.createCorePointFromHandle(computedCoreCalloutLocationHandle);
    }

    /// Gets a task for the aggregated geo elements of this CoreAggregateGeoElement 
    public CoreTask getGeoElementsAsync() {
        long taskHandle =  nativeGetGeoElementsAsync(getHandle());
        return CoreTask.createCoreTaskFromHandle(taskHandle);
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void finalize() throws Throwable {
      try {
       // Frees the native object when dispose was never called. Exceptions are printed to stderr
       // so super.finalize still runs.
       disposeInner();
      }
      catch (final Exception e) {
        System.err.println("Error - exception thrown in finalizer of CoreAggregateGeoElement.\n" + e.getMessage());
        e.printStackTrace();
      }
      finally {
        super.finalize();
      }
    }

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    /**
     * @exclude No Java docs for jni methods.
     */
    public void dispose() {
      disposeInner();
    }

    private void disposeInner() {
      // Only the first caller flips the flag, so dispose and finalize together free the native
      // object at most once; afterwards the handle reads 0.
      if (mDisposed.compareAndSet(false, true)) {
        if (getHandle() != 0) {
          nativeDestroy(getHandle());
        }
        setHandle(0);
      }
    }

    private native static long nativeComputeCalloutLocation(long handle, long calloutAnchorHandle, long mapViewHandle);
    protected native static void nativeDestroy(long handle); 

    private native static long nativeGetAttributes(long handle);
    private native static long nativeGetGeometry(long handle);
    private native static void nativeSetGeometry(long handle, long geometryHandle);
    private native static boolean nativeGetIsSelected(long handle);
    private native static void nativeSetIsSelected(long handle, boolean isSelected);
    private native static long nativeGetGeoElementsAsync(long handle);
}
