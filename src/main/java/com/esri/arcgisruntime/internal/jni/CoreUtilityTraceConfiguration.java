package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility trace configuration: domain network, filter,
 * functions, inclusion flags, output asset types and condition, propagators,
 * shortest path attribute, source and target tiers, traversability and
 * validation flags.
 */
public class CoreUtilityTraceConfiguration
{	
	/**
	 * Creates a java object wrapping a CoreUtilityTraceConfiguration handle.
	 * @param nativeHandle The handle to be wrapped.
	 * @return A CoreUtilityTraceConfiguration object wrapping the provided handle.
	 */
	public static CoreUtilityTraceConfiguration createCoreUtilityTraceConfigurationFromHandle(long nativeHandle)
    {
        CoreUtilityTraceConfiguration instance = null;
        if (nativeHandle != 0)
        {
            // The no-argument constructor calls nativeCreate, so a native object is created here
            // and destroyed by the check below before the given handle is adopted.
            instance = new CoreUtilityTraceConfiguration();

            // Without this destroy, the object created by the constructor would leak when the
            // wrapper takes the supplied handle.
            if (instance.mHandle != 0) {
              nativeDestroy(instance.mHandle);
            }

            // The wrapper now owns the supplied handle and destroys it on dispose or finalization.
            instance.setHandle(nativeHandle);
        }
        return instance;
    }

	/**
	 * Static block to activate required JNI libraries.
	 */
	static
	{
	    // Loads the native libraries before nativeCreate can run in the constructor.
	    ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Ensures the native handle is destroyed at most once across dispose and finalize.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	protected long mHandle;

	/**
	 * Default constructor for the CoreUtilityTraceConfiguration class.
	 */
	public CoreUtilityTraceConfiguration() 
	{
		// Every configuration built this way owns a new native object that must be released by
		// dispose or the finalizer.
		long nativeHandle = nativeCreate();
	    this.setHandle(nativeHandle);
	}
	
	/**
	 * Gets the handle of the CoreUtilityTraceConfiguration.
	 * @return The handle of the CoreUtilityTraceConfiguration.
	 */
	public long getHandle()
	{
	    return mHandle;
	}

	/**
	 * Indicates whether indeterminate flow is allowed.
	 * 
	 * @return True if indeterminate flow is allowed.
	 */
	public boolean getAllowIndeterminateFlow() 
	{
		return nativeGetAllowIndeterminateFlow(getHandle());
	}
	
	private static native boolean nativeGetAllowIndeterminateFlow(long nativeHandle);

	/**
	 * Sets whether indeterminate flow is allowed.
     *
	 * @param allowIndeterminateFlow True if indeterminate flow is allowed.
	 */
	public void setAllowIndeterminateFlow(boolean allowIndeterminateFlow) 
	{
		nativeSetAllowIndeterminateFlow(getHandle(), allowIndeterminateFlow);
	}
	
	private static native void nativeSetAllowIndeterminateFlow(long nativeHandle, boolean allowIndeterminateFlow);



    /**
     * Gets the {@link CoreUtilityDomainNetwork domain network} of the
     * {@link CoreUtilityTraceConfiguration trace configuration}.
     *
     * @return The domain network.
     */
    public CoreUtilityDomainNetwork getDomainNetwork()
    {
        // Returns null when no domain network is set, because a zero handle maps to null.
        return CoreUtilityDomainNetwork.createCoreUtilityDomainNetworkFromHandle(nativeGetDomainNetwork(getHandle()));
    }

    private static native long nativeGetDomainNetwork(long nativeHandle);

    /**
     * Sets the {@link CoreUtilityDomainNetwork domain network} of the
     * {@link CoreUtilityTraceConfiguration trace configuration}.
     *
     * @param domainNetwork The domain network.
     */
    public void setDomainNetwork(CoreUtilityDomainNetwork domainNetwork)
    {
        // Passing null sends handle zero, which clears the setting on the native side. The same
        // pattern applies to every object setter below.
        nativeSetDomainNetwork(getHandle(), domainNetwork != null ? domainNetwork.getHandle() : 0);
    }

    private static native void nativeSetDomainNetwork(long nativeHandle, long domainNetworkHandle);

    
    /**
     * Gets the utility trace filter of the utility trace configuration.
     *
     * @return The trace filter.
     */
    public CoreUtilityTraceFilter getFilter()
    {
        // Returns null when no filter is set.
        return CoreUtilityTraceFilter.createCoreUtilityTraceFilterFromHandle(nativeGetFilter(getHandle()));
    }

    private static native long nativeGetFilter(long nativeHandle);

    /**
     * Sets the utility trace filter of the utility trace configuration.
     *
     * @param filter The trace filter.
     */
    public void setFilter(CoreUtilityTraceFilter filter)
    {
        nativeSetFilter(getHandle(), filter != null ? filter.getHandle() : 0);
    }

    private static native void nativeSetFilter(long nativeHandle, long filterHandle);

   
    /**
     * Gets the functions of a utility trace configuration.
     *
     * @return Vector of the trace functions of the configuration.
     */
    public CoreVector getFunctions()
    {
        // Each call wraps a new handle from native code, so separate calls return separate wrapper
        // objects.
        return CoreVector.createCoreVectorFromHandle(nativeGetFunctions(getHandle()));
    }

    private static native long nativeGetFunctions(long nativeHandle);

    /**
     * Sets the functions of a utility trace configuration.
     *
     * @param functions Vector of the trace functions of the configuration.
     */
    public void setFunctions(CoreVector functions)
    {
        // A null vector is passed as zero.
        nativeSetFunctions(getHandle(), functions != null ? functions.getHandle() : 0);
    }

    private static native void nativeSetFunctions(long nativeHandle, long functionsHandle);

    
    /**
     * Indicates whether barriers at starting points are ignored.
     *
     * @return True if barriers at starting points are to be ignored; otherwise,
     * false.
     */
    public boolean getIgnoreBarriersAtStartingPoints()
    {
        return nativeGetIgnoreBarriersAtStartingPoints(getHandle());
    }

    private static native boolean nativeGetIgnoreBarriersAtStartingPoints(long nativeHandle);

    /**
     * Sets whether barriers at starting points are ignored.
     *
     * @param ignoreBarriersAtStartingPoints True if barriers at starting points
     * are to be ignored; otherwise, false.
     */
    public void setIgnoreBarriersAtStartingPoints(boolean ignoreBarriersAtStartingPoints)
    {
        nativeSetIgnoreBarriersAtStartingPoints(getHandle(), ignoreBarriersAtStartingPoints);
    }

    private static native void nativeSetIgnoreBarriersAtStartingPoints(long nativeHandle, boolean ignoreBarriersAtStartingPoints);
    
    /**
     * Indicates whether barriers will be included in the trace results.
     *
     * @return Returns true if barriers are included in the trace results;
     * otherwise, returns false.
     */
    public boolean getIncludeBarriers()
    {
        return nativeGetIncludeBarriers(getHandle());
    }

    private static native boolean nativeGetIncludeBarriers(long nativeHandle);

    /**
     * Sets whether barriers will be included in the trace results.
     *
     * @param includeBarriers True if barriers are included in the trace results;
     * otherwise, false.
     */
    public void setIncludeBarriers(boolean includeBarriers)
    {
        nativeSetIncludeBarriers(getHandle(), includeBarriers);
    }

    private static native void nativeSetIncludeBarriers(long nativeHandle, boolean includeBarriers);


    /**
     * Indicates whether containers will be included in the trace results.
     *
     * @return Returns true if containers are included in the trace results;
     * otherwise, returns false.
     */
    public boolean getIncludeContainers()
    {
        return nativeGetIncludeContainers(getHandle());
    }

    private static native boolean nativeGetIncludeContainers(long nativeHandle);

    /**
     * Sets whether containers will be included in the trace results.
     *
     * @param includeContainers True if containers are included in the trace
     * results; otherwise, false.
     */
    public void setIncludeContainers(boolean includeContainers)
    {
        nativeSetIncludeContainers(getHandle(), includeContainers);
    }

    private static native void nativeSetIncludeContainers(long nativeHandle, boolean includeContainers);

    
    /**
     * Indicates whether content will be included in the trace results.
     *
     * @return Returns true if content is included in the trace results;
     * otherwise, returns false.
     */
    public boolean getIncludeContent()
    {
        return nativeGetIncludeContent(getHandle());
    }

    private static native boolean nativeGetIncludeContent(long nativeHandle);

    /**
     * Sets whether content will be included in the trace results.
     *
     * @param includeContent True if content is included in the trace results;
     * otherwise, false.
     */
    public void setIncludeContent(boolean includeContent)
    {
        nativeSetIncludeContent(getHandle(), includeContent);
    }

    private static native void nativeSetIncludeContent(long nativeHandle, boolean includeContent);
    
    /**
     * Indicates whether isolated features are included in the result.
     *
     * @return Returns true if isolated features are included in the result;
     * otherwise, returns false.
     */
    public boolean getIncludeIsolatedFeatures()
    {
        return nativeGetIncludeIsolatedFeatures(getHandle());
    }

    private static native boolean nativeGetIncludeIsolatedFeatures(long nativeHandle);

    /**
     * Sets whether isolated features are included in the result.
     *
     * @param includeIsolatedFeatures True if isolated features are included in
     * the result; otherwise, false.
     */
    public void setIncludeIsolatedFeatures(boolean includeIsolatedFeatures)
    {
        nativeSetIncludeIsolatedFeatures(getHandle(), includeIsolatedFeatures);
    }

    private static native void nativeSetIncludeIsolatedFeatures(long nativeHandle, boolean includeIsolatedFeatures);
    
    /**
     * Indicates whether structures will be included in the trace results.
     *
     * @return Returns true if structures are included in the trace results;
     * otherwise, returns false.
     */
    public boolean getIncludeStructures()
    {
        return nativeGetIncludeStructures(getHandle());
    }

    private static native boolean nativeGetIncludeStructures(long nativeHandle);

    /**
     * Sets whether structures will be included in the trace results.
     *
     * @param includeStructures True if structures are included in the trace
     * results; otherwise, false.
     */
    public void setIncludeStructures(boolean includeStructures)
    {
        nativeSetIncludeStructures(getHandle(), includeStructures);
    }

    private static native void nativeSetIncludeStructures(long nativeHandle, boolean includeStructures);
    
    /**
     * Gets whether the trace includes results up to the first spatial
     * container.
     *
     * @return Returns true if results up to the first spatial container are
     * included; otherwise, returns false.
     */
    public boolean getIncludeUpToFirstSpatialContainer()
    {
        return nativeGetIncludeUpToFirstSpatialContainer(getHandle());
    }

    private static native boolean nativeGetIncludeUpToFirstSpatialContainer(long nativeHandle);

    /**
     * Sets whether the trace includes results up to the first spatial
     * container.
     *
     * @param includeUpToFirstSpatialContainer True to include results up to the
     * first spatial container; otherwise, false.
     */
    public void setIncludeUpToFirstSpatialContainer(boolean includeUpToFirstSpatialContainer)
    {
        nativeSetIncludeUpToFirstSpatialContainer(getHandle(), includeUpToFirstSpatialContainer);
    }

    private static native void nativeSetIncludeUpToFirstSpatialContainer(long nativeHandle, boolean includeUpToFirstSpatialContainer);
    
    
    /**
     * Gets the list of requested asset types to be included in the result.
     *
     * @return Returns the list of requested asset types to be included in the
     * results.
     */
    public CoreVector getOutputAssetTypes()
    {
        // Returns null when the native side has no asset type list.
        return CoreVector.createCoreVectorFromHandle(nativeGetOutputAssetTypes(getHandle()));
    }

    private static native long nativeGetOutputAssetTypes(long nativeHandle);

    /**
     * Sets the list of requested asset types to be included in the result.
     *
     * @param outputAssetTypes The list of requested asset types to be included in
     * the results.
     */
    public void setOutputAssetTypes(CoreVector outputAssetTypes)
    {
        nativeSetOutputAssetTypes(getHandle(), outputAssetTypes != null ? outputAssetTypes.getHandle() : 0);
    }

    private static native void nativeSetOutputAssetTypes(long nativeHandle, long outputAssetTypesHandle);
    
    
    /**
     * Gets the output condition of a utility trace configuration.
     *
     * @return The output condition of the trace configuration.
     */
    public CoreUtilityTraceCondition getOutputCondition()
    {
        // Uses the dispatching factory, so the result has the concrete condition subclass, or is
        // null for a zero handle.
        return CoreUtilityTraceCondition.createFromHandle(nativeGetOutputCondition(getHandle()));
    }

    private static native long nativeGetOutputCondition(long nativeHandle);

    /**
     * Sets the output condition of a utility trace configuration.
     *
     * @param outputCondition The output condition of the trace configuration.
     */
    public void setOutputCondition(CoreUtilityTraceCondition outputCondition)
    {
        // Any condition subclass is accepted, because only its handle is passed.
        nativeSetOutputCondition(getHandle(), outputCondition != null ? outputCondition.getHandle() : 0);
    }

    private static native void nativeSetOutputCondition(long nativeHandle, long outputConditionHandle);

    /**
     * Gets the list of propagators of the trace configuration.
     *
     * @return The propagators of the trace configuration.
     */
    public CoreVector getPropagators()
    {
        return CoreVector.createCoreVectorFromHandle(nativeGetPropagators(getHandle()));
    }

    private static native long nativeGetPropagators(long nativeHandle);

    /**
     * Sets the list of propagators of the trace configuration.
     *
     * @param propagators The propagators of the trace configuration.
     */
    public void setPropagators(CoreVector propagators)
    {
        nativeSetPropagators(getHandle(), propagators != null ? propagators.getHandle() : 0);
    }

    private static native void nativeSetPropagators(long nativeHandle, long propagatorsHandle);
    
    /**
     * Gets the shortest path network attribute of the trace configuration.
     *
     * @return The shortest path network attribute of the trace configuration.
     */
    public CoreUtilityNetworkAttribute getShortestPathNetworkAttribute()
    {
        // Returns null when no shortest path attribute is set.
        return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetShortestPathNetworkAttribute(getHandle()));
    }

    private static native long nativeGetShortestPathNetworkAttribute(long nativeHandle);

    /**
     * Sets the shortest path network attribute of the trace configuration.
     *
     * @param shortestPathNetworkAttribute The shortest path network attribute of
     * the trace configuration.
     */
    public void setShortestPathNetworkAttribute(CoreUtilityNetworkAttribute shortestPathNetworkAttribute)
    {
        nativeSetShortestPathNetworkAttribute(getHandle(), shortestPathNetworkAttribute != null ? shortestPathNetworkAttribute.getHandle() : 0);
    }

    private static native void nativeSetShortestPathNetworkAttribute(long nativeHandle, long shortestPathNetworkAttributeHandle);
    
    
    /**
     * Gets the source tier of the trace configuration.
     *
     * @return The source tier of the trace configuration or null.
     */
    public CoreUtilityTier getSourceTier()
    {
        // Returns null when no source tier is set.
        return CoreUtilityTier.createCoreUtilityTierFromHandle(nativeGetSourceTier(getHandle()));
    }

    private static native long nativeGetSourceTier(long nativeHandle);

    /**
     * Sets the source tier of the trace configuration.
     *
     * @param sourceTier The source tier of the trace configuration or null.
     */
    public void setSourceTier(CoreUtilityTier sourceTier)
    {
        nativeSetSourceTier(getHandle(), sourceTier != null ? sourceTier.getHandle() : 0);
    }

    private static native void nativeSetSourceTier(long nativeHandle, long sourceTierHandle);


    /**
     * Gets the target tier of the trace configuration.
     *
     * @return The target tier of the trace configuration or null.
     */
    public CoreUtilityTier getTargetTier()
    {
        // Returns null when no target tier is set.
        return CoreUtilityTier.createCoreUtilityTierFromHandle(nativeGetTargetTier(getHandle()));
    }

    private static native long nativeGetTargetTier(long nativeHandle);

    /**
     * Sets the target tier of the trace configuration.
     *
     * @param targetTier The target tier of the trace configuration or null.
     */
    public void setTargetTier(CoreUtilityTier targetTier)
    {
        nativeSetTargetTier(getHandle(), targetTier != null ? targetTier.getHandle() : 0);
    }

    private static native void nativeSetTargetTier(long nativeHandle, long targetTierHandle);

    

    /**
     * Gets the traversability of the utility trace configuration.
     *
     * @return The traversability of the network trace configuration.
     */
    public CoreUtilityTraversability getTraversability()
    {
        // Returns null when no traversability is set.
        return CoreUtilityTraversability.createCoreUtilityTraversabilityFromHandle(nativeGetTraversability(getHandle()));
    }

    private static native long nativeGetTraversability(long nativeHandle);

    /**
     * Sets the traversability of the utility trace configuration.
     *
     * @param traversability The traversability of the network trace
     * configuration.
     */
    public void setTraversability(CoreUtilityTraversability traversability)
    {
        // Passing null sends handle zero.
        nativeSetTraversability(getHandle(), traversability != null ? traversability.getHandle() : 0);
    }

    private static native void nativeSetTraversability(long nativeHandle, long traversabilityHandle);   
    

	/**
     * Gets whether consistency is validated.
     *
     * @return Returns true if consistency is validated.
     */
    public boolean getValidateConsistency()
    {
        return nativeGetValidateConsistency(getHandle());
    }

    private static native boolean nativeGetValidateConsistency(long nativeHandle);

    /**
     * Sets whether consistency is validated.
     *
     * @param validateConsistency True to validate consistency.
     */
    public void setValidateConsistency(boolean validateConsistency)
    {
        nativeSetValidateConsistency(getHandle(), validateConsistency);
    }

    private static native void nativeSetValidateConsistency(long nativeHandle, boolean validateConsistency);

    
    /**
     * Indicates whether locatability is validated.
     *
     * @return Returns true if locatability is validated.
     */
    public boolean getValidateLocatability()
    {
        return nativeGetValidateLocatability(getHandle());
    }

    private static native boolean nativeGetValidateLocatability(long nativeHandle);

    /**
     * Sets whether locatability is validated.
     *
     * @param validateLocatability True to validate locatability.
     */
    public void setValidateLocatability(boolean validateLocatability)
    {
        nativeSetValidateLocatability(getHandle(), validateLocatability);
    }

    private static native void nativeSetValidateLocatability(long nativeHandle, boolean validateLocatability);

    
	@Override
    protected void finalize() throws Throwable
    {
        try
        {
            // Exceptions are logged rather than rethrown so super.finalize always runs.
            disposeInner();
        }
        catch (Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceConfiguration.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            super.finalize();
        }
    }

    /**
     * Native method stub that destroys the instance with the provided handle.
     * @param nativeHandle The handle to clean up.
     */
    protected static native void nativeDestroy(long nativeHandle);

    /**
     * Native method stub that creates a new native CoreUtilityTraceConfiguration.
     * @return The handle representing the new CoreUtilityTraceConfiguration instance.
     */
    private static native long nativeCreate();

    protected void setHandle(long handle)
    {
        this.mHandle = handle;
    }

	/**
	 * Disposal method to clean up the object.
	 */
	public void dispose()
    {
        disposeInner();
    }

    private void disposeInner()
    {
        // Only the first caller destroys the native object; later calls leave the handle at zero.
        if (this.mDisposed.compareAndSet(false, true))
        {
            if (getHandle() != 0)
            {
                nativeDestroy(getHandle());
            }

            // After disposal every getter and setter passes handle zero to native code.
            setHandle(0);
        }
    }
}
