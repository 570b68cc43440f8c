package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Representation of a transportation network dataset in a geodatabase.
 */
public class CoreTransportationNetworkDataset implements CoreGeodatabaseDataset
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
    public static CoreTransportationNetworkDataset createCoreTransportationNetworkDatasetFromHandle(long handle) {
        CoreTransportationNetworkDataset objectToReturn = null;
        if (handle != 0) {
            if (objectToReturn != null) {
                if (objectToReturn.mHandle != 0)
                    nativeDestroy(objectToReturn.mHandle);
            }
            objectToReturn = new CoreTransportationNetworkDataset();
            objectToReturn.setHandle(handle);
        }

        return objectToReturn;
    }

    protected CoreTransportationNetworkDataset() {
    }

    /**
     * compareAndSet makes sure the native object is destroyed at most once; the handle is then
     * zeroed.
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
     * String to be utilized as a short name for the dataset.
     *
     * @return the alias.
     */
    public String getAlias()
    {
        // return
        String retVal = null;
        // the byte array that holds the return
        byte[] retValBytes = nativeGetAlias(getHandle());
        // if the return from the native call was not null then create a Java string from the bytes
        if (retValBytes != null)
        {
            try
            {
                // attempt to create a Java string that was UTF-8 encoded
                retVal = new String(retValBytes, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                // UTF-8 is always supported, so this is a formality; the checked exception is
                // wrapped in ArcGISRuntimeException.
                throw new ArcGISRuntimeException(
                        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), 
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, 
                        null, 
                        null, 
                        e);
            }
        }
        // null when native code returns no bytes; an empty array gives an empty string.
        return retVal;
    }

    @Override
    public CoreGeodatabase getGeodatabase()
    {
        long retVal = 0L;
        retVal=  nativeGetGeodatabase(getHandle());
        // Returns a new wrapper for each call, or null if the dataset has no geodatabase.
        return CoreGeodatabase.createCoreGeodatabaseFromHandle(retVal);
    }

    @Override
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

    @Override
    public CoreGeodatabaseDatasetType getType()
    {
        // the int of the enum
        int retValInt = 0;
        // get the int value from native call and store in temp
        retValInt= nativeGetType(getHandle());
        // fromValue throws UnsupportedOperationException for a code it does not know.
        return CoreGeodatabaseDatasetType.fromValue(retValInt);
    }


    /**
     * Exceptions are printed rather than thrown so super.finalize() always runs.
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
            System.err.println("Error - exception thrown in finalizer of CoreTransportationNetworkDataset.\n" + e.getMessage());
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

    protected static native void nativeDestroy(long handle);
    private static native byte[] nativeGetAlias(long selfHandle);
    private static native long nativeGetGeodatabase(long selfHandle);
    private static native byte[] nativeGetName(long selfHandle);
    private static native int nativeGetType(long selfHandle);

    public void dispose() 
    {
        disposeInner();
    }
}
