package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Time info for a given layer.
 * 
 */
public class CoreLayerTimeInfo {

	static {
		// Initializes the runtime environment before any native method of this class.
		ArcGISRuntimeEnvironment.initialize();
	}

    /**
     * Wraps a handle produced by native code; instances exist only through this factory, and zero
     * gives null.
     */
    static public CoreLayerTimeInfo createCoreLayerTimeInfoFromHandle(long handle) {
	
		CoreLayerTimeInfo newObj = null;
		if (handle != 0) {
		    newObj = new CoreLayerTimeInfo();
		    // The protected constructor makes no native object, so this branch normally does
		    // nothing.
		    if (newObj.mHandle != 0)
			nativeDestroy(newObj.mHandle);
		    newObj.setHandle(handle);
		}
		return newObj;
	
    }
    
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    protected CoreLayerTimeInfo() {
            // note: the members of this class are initialized in  createCoreLayerTimeInfoFromHandle()
    }
    

    public long getHandle() {
        return mHandle;
    } 


    /**
     * Str
     *
     * The field name of the end time of the time data.
     * Returns: The field name of the end time of the time data.
     */
    public String getEndTimeField() {
        
        // A null byte array means no end-time field and yields null.
        byte[] bEndTimeField = nativeGetEndTimeField(getHandle());
        String endTimeFieldValue = null;
        if (bEndTimeField != null) {
            try {
                endTimeFieldValue = new String(bEndTimeField, "UTF-8");
            }
            catch(UnsupportedEncodingException ex) {
                throw new com.esri.arcgisruntime.ArcGISRuntimeException(
                        com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
            }
        }
        return endTimeFieldValue;
    }

    /**
     * Bool
     *
     * Whether live data is present.
     * Returns: Whether live data is present.
     */
    public boolean getHasLiveData() {
        
        return nativeGetHasLiveData(getHandle());
    }

    /**
     * CoreTimeValue
     *
     * A time value that represent the time offsets between pairs of values for time aware layers.
     * Returns: A time value that represent the time offsets between pairs of values for time aware layers.
     */
    public CoreTimeValue getInterval() {
        
        // Wraps a new handle; null if native code returns zero.
        return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetInterval(getHandle()));
    }

    /**
     * Str
     *
     * The field name of the start time of the time data.
     * Returns: The field name of the start time of the time data.
     */
    public String getStartTimeField() {
        
        // Null bytes mean no start-time field.
        byte[] bStartTimeField = nativeGetStartTimeField(getHandle());
        String startTimeFieldValue = null;
        if (bStartTimeField != null) {
            try {
                startTimeFieldValue = new String(bStartTimeField, "UTF-8");
            }
            catch(UnsupportedEncodingException ex) {
                throw new com.esri.arcgisruntime.ArcGISRuntimeException(
                        com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
            }
        }
        return startTimeFieldValue;
    }

    /**
     * CoreTimeExtent
     *
     * The time extent.
     * Returns: The time extent.
     */
    public CoreTimeExtent getTimeExtent() {
        
        return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetTimeExtent(getHandle()));
    }

    /**
     * Int
     *
     * The time interval in time units.
     * Returns: The time interval in time units.
     */
    public long getTimeInterval() {
        
        // Returned as a long count in the layer's time units, which getTimeUnit reports.
        return nativeGetTimeInterval(getHandle());
    }

    /**
     * CoreTimeReference
     *
     * The time reference for the time series data.
     * Returns: The time reference for the time series data.
     */
    public CoreTimeReference getTimeReference() {
        
        return CoreTimeReference.createCoreTimeReferenceFromHandle(nativeGetTimeReference(getHandle()));
    }

    /**
     * CoreTimeUnit
     *
     * The time unit.
     * Returns: The time unit.
     */
    public CoreTimeUnit getTimeUnit() {
        
        // Throws UnsupportedOperationException if native code returns an unknown unit code.
        return CoreTimeUnit.fromValue(nativeGetTimeUnit(getHandle()));
    }

    /**
     * Str
     *
     * The field name of the track ID.
     * Returns: The field name of the track ID.
     */
    public String getTrackIdField() {
        
        // Null bytes mean no track ID field.
        byte[] bTrackIdField = nativeGetTrackIdField(getHandle());
        String trackIdFieldValue = null;
        if (bTrackIdField != null) {
            try {
                trackIdFieldValue = new String(bTrackIdField, "UTF-8");
            }
            catch(UnsupportedEncodingException ex) {
                throw new com.esri.arcgisruntime.ArcGISRuntimeException(
                        com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
            }
        }
        return trackIdFieldValue;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Finalizer fallback that releases the native object once.
            disposeInner();
        } catch (Exception ex) {
            System.err
            .println("Error - exception thrown in finalizer of CoreLayerTimeInfo.\n" + ex.getMessage());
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
        // Only the first disposal destroys the native object.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Handle zeroed so a disposed wrapper never passes a freed pointer.
            setHandle(0);
        }
    } 


    // native
    protected static native void nativeDestroy(long handle);
    private static native byte[] nativeGetEndTimeField(long thisHandle);
    private static native boolean nativeGetHasLiveData(long thisHandle);
    private static native long nativeGetInterval(long thisHandle);
    private static native byte[] nativeGetStartTimeField(long thisHandle);
    private static native long nativeGetTimeExtent(long thisHandle);
    private static native long nativeGetTimeInterval(long thisHandle);
    private static native long nativeGetTimeReference(long thisHandle);
    private static native int nativeGetTimeUnit(long thisHandle);
    private static native byte[] nativeGetTrackIdField(long thisHandle);


}
