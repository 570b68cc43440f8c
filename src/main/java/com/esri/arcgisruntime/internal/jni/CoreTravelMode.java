package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Transportation network dataset travel modes.
 */
public class CoreTravelMode
{

    protected long mHandle;


    /**
     * Makes sure the runtime environment is initialized before the class is used.
     */
    static
    {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Returns null for a zero handle; otherwise wraps and takes ownership of it.
     */
    public static CoreTravelMode createCoreTravelModeFromHandle(long handle) {
        CoreTravelMode objectToReturn = null;
        if (handle != 0) {
            objectToReturn = new CoreTravelMode();
            if (objectToReturn != null) {
                if (objectToReturn.mHandle != 0)
                    nativeDestroy(objectToReturn.mHandle);
            }
            objectToReturn.setHandle(handle);
        }

        return objectToReturn;
    }

    /**
     * Creates a new native travel mode and takes ownership of its handle.
     */
    public CoreTravelMode()
    {
        super();
        setHandle(nativeCreate());
    }

    /**
     * compareAndSet keeps the native destroy to one call even if dispose() and the finalizer race;
     * afterwards getters pass handle 0.
     */
    private void disposeInner()
    {
        if (mDisposed.compareAndSet(false, true))
        {
            if(getHandle() != 0)
            {
                nativeDestroy(getHandle());
            }
            setHandle(0);

        }
    }


    public long getHandle() {
        return mHandle;
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Vector of attribute parameter values objects.
     *
     * @return the attribute parameter values.
     */
    public CoreVector getAttributeParameterValues()
    {
        long retVal = 0L;
        retVal=  nativeGetAttributeParameterValues(getHandle());
        return CoreVector.createCoreVectorFromHandle(retVal);
    }

    /**
     * getAttributeParameterValues return property.
     *
     * @param value
     *            the attribute parameter values.
     */
    public void setAttributeParameterValues(CoreVector value)
    {
        // A null vector is sent to native code as handle 0.
        nativeSetAttributeParameterValues(getHandle(), value != null ? value.getHandle() : 0);
    }

    /**
     * Description describing the intent of the travel mode.
     *
     * @return the description.
     */
    public String getDescription()
    {
        // String getters return null when native code returns no bytes; the bytes are decoded as
        // UTF-8.
        String retVal = null;
        byte[] retValBytes = nativeGetDescription(getHandle());
        if (retValBytes != null)
        {
            try
            {
                retVal = new String(retValBytes, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                // UTF-8 is always available, so this path only wraps a checked exception that
                // cannot occur in practice.
                throw new ArcGISRuntimeException(
                        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), 
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, 
                        null, 
                        null, 
                        e);
            }
        }
        return retVal;
    }

    /**
     * getDescription return property.
     *
     * @param value
     *            the description.
     */
    public void setDescription(String value)
    {
        // The Java string is handed to native code as is, and null is passed through.
        nativeSetDescription(getHandle(), value);
    }

    /**
     * Cost attribute name.
     *
     * @return the distance attribute name.
     */
    public String getDistanceAttributeName()
    {
        String retVal = null;
        byte[] retValBytes = nativeGetDistanceAttributeName(getHandle());
        if (retValBytes != null)
        {
            try
            {
                retVal = new String(retValBytes, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                throw new ArcGISRuntimeException(
                        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), 
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, 
                        null, 
                        null, 
                        e);
            }
        }
        return retVal;
    }

    /**
     * getDistanceAttributeName return property.
     *
     * @param value
     *            the distance attribute name.
     */
    public void setDistanceAttributeName(String value)
    {
        nativeSetDistanceAttributeName(getHandle(), value);
    }

    /**
     * The name of the attribute used as an impedance attribute.
     *
     * @return the impedance attribute name.
     */
    public String getImpedanceAttributeName()
    {
        String retVal = null;
        byte[] retValBytes = nativeGetImpedanceAttributeName(getHandle());
        if (retValBytes != null)
        {
            try
            {
                retVal = new String(retValBytes, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                throw new ArcGISRuntimeException(
                        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), 
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, 
                        null, 
                        null, 
                        e);
            }
        }
        return retVal;
    }

    /**
     * getImpedanceAttributeName return property.
     *
     * @param value
     *            the impedance attribute name.
     */
    public void setImpedanceAttributeName(String value)
    {
        nativeSetImpedanceAttributeName(getHandle(), value);
    }

    /**
     * Travel mode name.
     *
     * @return the name.
     */
    public String getName()
    {
        String retVal = null;
        byte[] retValBytes = nativeGetName(getHandle());
        if (retValBytes != null)
        {
            try
            {
                retVal = new String(retValBytes, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                throw new ArcGISRuntimeException(
                        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), 
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, 
                        null, 
                        null, 
                        e);
            }
        }
        return retVal;
    }

    /**
     * getName return property.
     *
     * @param value
     *            the travel mode name.
     */
    public void setName(String value)
    {
        nativeSetName(getHandle(), value);
    }

    /**
     * Precision of the output geometry after generalization.
     *
     * @return the output geometry precision.
     */
    public double getOutputGeometryPrecision()
    {
        return nativeGetOutputGeometryPrecision(getHandle());
    }

    /**
     * getOutputGeometryPrecision return property.
     *
     * @param value
     *            the output geometry precision.
     */
    public void setOutputGeometryPrecision(double value)
    {
        nativeSetOutputGeometryPrecision(getHandle(), value);
    }

    /**
     * Vector of restriction attribute names.
     *
     * @return the restriction attribute names.
     */
    public CoreVector getRestrictionAttributeNames()
    {
        long retVal = 0L;
        retVal=  nativeGetRestrictionAttributeNames(getHandle());
        // New wrapper each call, or null for handle 0; the caller disposes it.
        return CoreVector.createCoreVectorFromHandle(retVal);
    }

    /**
     * getRestrictionAttributeNames return property.
     *
     * @param value
     *            the restriction attribute names.
     */
    public void setRestrictionAttributeNames(CoreVector value)
    {
        // A null vector is sent to native code as handle 0.
        nativeSetRestrictionAttributeNames(getHandle(), value != null ? value.getHandle() : 0);
    }

    /**
     * The name of the attribute used as a time attribute.
     *
     * @return the time attribute name.
     */
    public String getTimeAttributeName()
    {
        String retVal = null;
        byte[] retValBytes = nativeGetTimeAttributeName(getHandle());
        if (retValBytes != null)
        {
            try
            {
                retVal = new String(retValBytes, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                throw new ArcGISRuntimeException(
                        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), 
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, 
                        null, 
                        null, 
                        e);
            }
        }
        return retVal;
    }

    /**
     * getTimeAttributeName return property.
     *
     * @param value
     *            the time attribute name.
     */
    public void setTimeAttributeName(String value)
    {
        nativeSetTimeAttributeName(getHandle(), value);
    }

    /**
     * Type associated with the travel mode.
     *
     * @return the type.
     */
    public String getType()
    {
        String retVal = null;
        byte[] retValBytes = nativeGetType(getHandle());
        if (retValBytes != null)
        {
            try
            {
                retVal = new String(retValBytes, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                throw new ArcGISRuntimeException(
                        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), 
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, 
                        null, 
                        null, 
                        e);
            }
        }
        return retVal;
    }

    /**
     * getType return property.
     *
     * @param value
     *            the type.
     */
    public void setType(String value)
    {
        nativeSetType(getHandle(), value);
    }

    /**
     * U-Turn Policy type that is associated with the travel mode.
     *
     * @return the u turn policy.
     */
    public CoreUTurnPolicy getUTurnPolicy()
    {
        // the int of the enum
        int retValInt = 0;
        // get the int value from native call and store in temp
        retValInt= nativeGetUTurnPolicy(getHandle());
        // Throws UnsupportedOperationException if native code returns a code CoreUTurnPolicy does
        // not define.
        return CoreUTurnPolicy.fromValue(retValInt);
    }

    /**
     * getUTurnPolicy return property.
     *
     * @param value
     *            the u turn policy.
     */
    public void setUTurnPolicy(CoreUTurnPolicy value)
    {
        // convert enum to JNI equivalent
        int tempT = value.getValue();
        // calls the native with a converted enum
        nativeSetUTurnPolicy(getHandle(), tempT);
    }

    /**
     * Determines if a cost hierarchy is in effect.
     *
     * @return the use hierarchy.
     */
    public boolean getUseHierarchy()
    {
        return nativeGetUseHierarchy(getHandle());
    }

    /**
     * getUseHierarchy return property.
     *
     * @param value
     *            the use hierarchy.
     */
    public void setUseHierarchy(boolean value)
    {
        nativeSetUseHierarchy(getHandle(), value);
    }


    /**
     * Exceptions are printed rather than thrown so super.finalize() still runs.
     */
    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            disposeInner();
        }
        catch (Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreTravelMode.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            super.finalize();
        }
    }

    protected void setHandle(long value) {
        mHandle = value;
    }

    private static native long nativeCreate();
    protected static native void nativeDestroy(long handle);
    private static native long nativeGetAttributeParameterValues(long selfHandle);
    private static native void nativeSetAttributeParameterValues(long selfHandle, long attributeParameterValuesHandle);
    private static native byte[] nativeGetDescription(long selfHandle);
    private static native void nativeSetDescription(long selfHandle, String selfValue);
    private static native byte[] nativeGetDistanceAttributeName(long selfHandle);
    private static native void nativeSetDistanceAttributeName(long selfHandle, String selfValue);
    private static native byte[] nativeGetImpedanceAttributeName(long selfHandle);
    private static native void nativeSetImpedanceAttributeName(long selfHandle, String selfValue);
    private static native byte[] nativeGetName(long selfHandle);
    private static native void nativeSetName(long selfHandle, String selfValue);
    private static native double nativeGetOutputGeometryPrecision(long selfHandle);
    private static native void nativeSetOutputGeometryPrecision(long selfHandle, double selfValue);
    private static native long nativeGetRestrictionAttributeNames(long selfHandle);
    private static native void nativeSetRestrictionAttributeNames(long selfHandle, long restrictionAttributeNamesHandle);
    private static native byte[] nativeGetTimeAttributeName(long selfHandle);
    private static native void nativeSetTimeAttributeName(long selfHandle, String selfValue);
    private static native byte[] nativeGetType(long selfHandle);
    private static native void nativeSetType(long selfHandle, String selfValue);
    private static native int nativeGetUTurnPolicy(long selfHandle);
    private static native void nativeSetUTurnPolicy(long selfHandle, int selfValue);
    private static native boolean nativeGetUseHierarchy(long selfHandle);
    private static native void nativeSetUseHierarchy(long selfHandle, boolean selfValue);

    /**
     * Frees the native travel mode now; further calls do nothing.
     */
    public void dispose() 
    {
        disposeInner();
    }
}
