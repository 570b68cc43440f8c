package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTerminal;

/**
 * Provides information about a utility terminal and its intrinsic status within the containing utility network.
 */
public final class UtilityTerminal
{
    /**
     * Returns a new UtilityTerminal object if coreUtilityTerminal is not null.
     * Note: by using this method instead of the UtilityTerminal constructor, duplicates
     * of the same object are prevented via use of a wrapper cache.
     */
    public static UtilityTerminal createFromInternal(CoreUtilityTerminal coreUtilityTerminal)
    {
        // Wrappers come from a weak-reference cache keyed by the internal object, so repeated
        // lookups for the same terminal give one instance while it is still reachable.
        return (coreUtilityTerminal != null) ? WRAPPER_CACHE.getWrapper(coreUtilityTerminal) : null;
    }

    private final CoreUtilityTerminal mCoreUtilityTerminal;

    /**
     * Package-private so the cache callback can build instances; other code should use
     * createFromInternal to avoid duplicates.
     */
    UtilityTerminal(CoreUtilityTerminal coreUtilityTerminal)
    {
        mCoreUtilityTerminal = coreUtilityTerminal;
    }

    /* properties */

    /**
     * Gets the ID of the terminal, which corresponds to the database domain value code.
     *
     * @return the ID of the terminal
     */
    public final int getTerminalId()
    {
        return mCoreUtilityTerminal.getTerminalId();
    }

    /**
     * Gets the name of this terminal.
     *
     * @return the name of this terminal
     */
    public final String getName()
    {
        return mCoreUtilityTerminal.getName();
    }

    /**
     * Gets whether this network terminal is the upstream terminal of a series device.
     *
     * @return true if this network terminal is the upstream terminal of a series device, otherwise false
     */
    public final boolean isUpstreamTerminal()
    {
        return mCoreUtilityTerminal.getIsUpstreamTerminal();
    }

    /* jni getter */

    /**
     * Returns the internal, wrapped Core* object.
     *
     * @return the internal Core* wrapped object
     */
    public final CoreUtilityTerminal getInternal()
    {
        return mCoreUtilityTerminal;
    }

    // wrapper callback and cache for instance
    private static final WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityTerminal, UtilityTerminal> WRAPPER_CALLBACK =
            new WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityTerminal, UtilityTerminal>()
            {
                @Override
                public UtilityTerminal wrap(CoreUtilityTerminal key)
                {
                    // Called by the cache only when no live wrapper exists for this key.
                    return new UtilityTerminal(key);
                }
            };
    /**
     * Declared after WRAPPER_CALLBACK because static fields initialise in textual order; reversed,
     * the cache would receive a null callback.
     */
    private static final WeakRefWrapperCache<CoreUtilityTerminal, UtilityTerminal> WRAPPER_CACHE =
            new WeakRefWrapperCache<>(WRAPPER_CALLBACK);
}
