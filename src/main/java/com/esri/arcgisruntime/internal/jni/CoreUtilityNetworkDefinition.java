/*
 * Wraps a native utility network definition by handle and exposes its schema: capabilities,
 * categories, domain networks, extent, network attributes, sources, terminal configurations and
 * schema version. Each getter passes the handle to a native call, then wraps the returned handle
 * through the result type's factory. The lookups by name work the same way but also pass a string.
 * Rule retrieval returns a task instead of a finished value. The handle is released once, through
 * dispose or the finalizer, and then reads as zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityNetworkDefinition
{
    static
    {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Returns null when the handle is zero. Otherwise a new object adopts the handle; its mHandle
     * starts at zero, so the destroy branch is skipped.
     */
    static public CoreUtilityNetworkDefinition createCoreUtilityNetworkDefinitionFromHandle(long handle)
    {
        CoreUtilityNetworkDefinition object = null;
        if (handle != 0)
        {
            object = new CoreUtilityNetworkDefinition();
            if (object.mHandle != 0)
                nativeDestroy(object.mHandle);

            object.setHandle(handle);
        }

        return object;
    }

    protected CoreUtilityNetworkDefinition() { }

    public long getHandle()
    {
        return this.mHandle;
    }

    /**
     * Builds a new capabilities wrapper on every call, and each wrapper destroys the handle it was
     * given when disposed. If native code returns a zero handle, the result is null.
     */
    public CoreUtilityNetworkCapabilities getCapabilities()
    {
        return CoreUtilityNetworkCapabilities.createCoreUtilityNetworkCapabilitiesFromHandle(nativeGetCapabilities(this.getHandle()));
    }

    public CoreArray getCategories()
    {
        return CoreArray.createFromHandle(nativeGetCategories(this.getHandle()));
    }

    public CoreArray getDomainNetworks()
    {
        return CoreArray.createFromHandle(nativeGetDomainNetworks(this.getHandle()));
    }

    public CoreEnvelope getExtent()
    {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(this.getHandle()));
    }

    public CoreArray getNetworkAttributes()
    {
        return CoreArray.createFromHandle(nativeGetNetworkAttributes(this.getHandle()));
    }

    /**
     * Sources come back as a CoreArrayObservable, unlike the other collections here, which are
     * wrapped as CoreArray.
     */
    public CoreArrayObservable getNetworkSources()
    {
        return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetNetworkSources(this.getHandle()));
    }

    /**
     * Returned directly as an int from native code, with no wrapper to dispose.
     */
    public int getSchemaVersion()
    {
        return nativeGetSchemaVersion(this.getHandle());
    }

    public CoreArray getTerminalConfigurations()
    {
        return CoreArray.createFromHandle(nativeGetTerminalConfigurations(this.getHandle()));
    }

    /**
     * The name goes to native code unchanged, and the result is whatever the domain network
     * factory builds from the returned handle.
     */
    public CoreUtilityDomainNetwork getDomainNetwork(String domainNetworkName)
    {
        return CoreUtilityDomainNetwork.createCoreUtilityDomainNetworkFromHandle(nativeGetDomainNetwork(this.getHandle(), domainNetworkName));
    }

    public CoreUtilityNetworkAttribute getNetworkAttribute(String attributeName)
    {
        return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetNetworkAttribute(this.getHandle(), attributeName));
    }

    public CoreUtilityNetworkSource getNetworkSource(String sourceName)
    {
        return CoreUtilityNetworkSource.createCoreUtilityNetworkSourceFromHandle(nativeGetNetworkSource(this.getHandle(), sourceName));
    }

    /**
     * A null vector is sent to native code as handle 0. The returned handle is wrapped as a
     * CoreTask, so the rules arrive through that task rather than from this call.
     */
    public CoreTask getRulesAsync(CoreVector terminalConfigurations)
    {
        long terminalConfigurationsCoreVectorHandle = terminalConfigurations != null ? terminalConfigurations.getHandle() : 0;
        return CoreTask.createCoreTaskFromHandle(nativeGetRulesAsync(this.getHandle(), terminalConfigurationsCoreVectorHandle));
    }

    /**
     * Frees an undisposed handle on collection. Exceptions are printed so that super.finalize
     * still runs.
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
            System.err.println("Error - exception thrown in finalizer of CoreUtilityNetworkDefinition.\n" + e.getMessage());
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
     * compareAndSet makes this run once across dispose and finalize. Zeroing the handle afterwards
     * means later getters pass 0 instead of a destroyed handle.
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
    private static native long nativeGetCapabilities(long handle);
    private static native long nativeGetCategories(long handle);
    private static native long nativeGetDomainNetworks(long handle);
    private static native long nativeGetExtent(long handle);
    private static native long nativeGetNetworkAttributes(long handle);
    private static native long nativeGetNetworkSources(long handle);
    private static native int nativeGetSchemaVersion(long handle);
    private static native long nativeGetTerminalConfigurations(long handle);
    private static native long nativeGetDomainNetwork(long handle, String domainNetworkName);
    private static native long nativeGetNetworkAttribute(long handle, String attributeName);
    private static native long nativeGetNetworkSource(long handle, String sourceName);
    private static native long nativeGetRulesAsync(long handle, long terminalConfigurationsCoreVectorHandle);
}
