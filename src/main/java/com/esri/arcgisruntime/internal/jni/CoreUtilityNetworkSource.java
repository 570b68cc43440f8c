/*
 * Wraps one native network source by handle and exposes its asset groups, feature table, name,
 * numeric id, type and usage type. Getters forward the handle to native code and convert what
 * comes back: handles become wrapper objects, integer codes become enums, and UTF-8 bytes become a
 * string. The instance id is fetched once and cached. The handle is released once, by dispose or
 * by the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityNetworkSource implements CoreInstanceId
{
    static
    {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Returns null for a zero handle. A new object's mHandle is zero, so the destroy branch is
     * skipped before the given handle is adopted.
     */
    static public CoreUtilityNetworkSource createCoreUtilityNetworkSourceFromHandle(long handle)
    {
        CoreUtilityNetworkSource object = null;
        if (handle != 0)
        {
            object = new CoreUtilityNetworkSource();
            if (object.mHandle != 0)
                nativeDestroy(object.mHandle);

            object.setHandle(handle);
        }

        return object;
    }

    protected CoreUtilityNetworkSource() { }

    public long getHandle()
    {
        return this.mHandle;
    }

    public CoreArray getAssetGroups()
    {
        return CoreArray.createFromHandle(nativeGetAssetGroups(this.getHandle()));
    }

    /**
     * The object made by the feature table factory is cast to CoreArcGISFeatureTable before it is
     * returned.
     */
    public CoreArcGISFeatureTable getFeatureTable()
    {
        return (CoreArcGISFeatureTable) CoreArcGISFeatureTable.createFromHandle(nativeGetFeatureTable(this.getHandle()));
    }

    /**
     * Queries native code only while the cache is empty, then returns the cached Long on every
     * later call. The cached value is kept after dispose. Two threads racing on the first call may
     * both query, and each stores a result for the same handle.
     */
    @Override
    public Long getInstanceId()
    {
        if(this.mInstanceId == null)
        {
           this.mInstanceId = new Long(nativeGetInstanceId(this.getHandle()));
        }
        return this.mInstanceId;
    }

    /**
     * A null byte array from native code gives a null name. Otherwise the bytes are decoded as
     * UTF-8, and UnsupportedEncodingException is rethrown as ArcGISRuntimeException with the
     * user-defined failure code.
     */
    public String getName()
    {
        byte[] bytes = nativeGetName(this.getHandle());
        String value = null;
        if (bytes != null)
        {
            try
            {
                value = new String(bytes, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return value;
    }

    public int getSourceId()
    {
        return nativeGetSourceId(this.getHandle());
    }

    /**
     * fromValue throws UnsupportedOperationException if native code returns a code other than 0 or
     * 1.
     */
    public CoreUtilityNetworkSourceType getSourceType()
    {
        return CoreUtilityNetworkSourceType.fromValue(nativeGetSourceType(this.getHandle()));
    }

    /**
     * Codes outside 0 to 11 make fromValue throw UnsupportedOperationException.
     */
    public CoreUtilityNetworkSourceUsageType getSourceUsageType()
    {
        return CoreUtilityNetworkSourceUsageType.fromValue(nativeGetSourceUsageType(this.getHandle()));
    }

    public CoreUtilityAssetGroup getAssetGroup(String assetGroupName)
    {
        return CoreUtilityAssetGroup.createCoreUtilityAssetGroupFromHandle(nativeGetAssetGroup(this.getHandle(), assetGroupName));
    }

    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            disposeInner();
        }
        catch (Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreUtilityNetworkSource.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            super.finalize();
        }
    }

    protected void setHandle(long handle)
    {
        this.mHandle = handle;
    }

    public void dispose()
    {
        disposeInner();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Null until getInstanceId first runs. It is volatile so that a value stored by one thread is
     * seen by the others.
     */
    private volatile Long mInstanceId;

    /**
     * Only the first caller of dispose or finalize destroys the handle. It is then set to zero.
     */
    private void disposeInner()
    {
        if (mDisposed.compareAndSet(false, true))
        {
            if (this.getHandle() != 0)
                nativeDestroy(this.getHandle());

            this.setHandle(0);
        }
    }

    protected long mHandle;

    protected static native void nativeDestroy(long handle);
    private static native long nativeGetAssetGroup(long handle, String assetGroupName);
    private static native long nativeGetAssetGroups(long handle);
    private static native long nativeGetFeatureTable(long handle);
    private static native long nativeGetInstanceId(long handle);
    private static native byte[] nativeGetName(long handle);
    private static native int nativeGetSourceId(long handle);
    private static native int nativeGetSourceType(long handle);
    private static native int nativeGetSourceUsageType(long handle);
}
