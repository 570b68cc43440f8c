/*
 * Wraps a native range that pairs a symbol with a minimum and a maximum distance, all read and
 * written through static native calls on a long handle. Each of the three public constructors
 * creates a native object, while createCoreDistanceSymbolRangeFromHandle adopts an existing one.
 * Symbols cross to native code as handles, with null sent as 0. The native object is released
 * once, by dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DistanceSymbolRange's managed counterpart.
 */

public class CoreDistanceSymbolRange
{
	static {
		ArcGISRuntimeEnvironment.initialize();
	}
    
    public static CoreDistanceSymbolRange createCoreDistanceSymbolRangeFromHandle(long handle)
    {
        CoreDistanceSymbolRange result = null;
        
        if ( handle != 0 )
        {
            // The public no-argument constructor calls nativeCreate, so result already owns a
            // native range. The check destroys that range before the given handle replaces it.
            result = new CoreDistanceSymbolRange();
            
            if ( result.mHandle != 0 )
                nativeDestroy( result.mHandle );
            
            result.setHandle(handle);
        }
        
        return result;
    }
    
    public CoreDistanceSymbolRange()
    {
        setHandle(nativeCreate());
    }
    
    public CoreDistanceSymbolRange(CoreSymbol symbol)
    {
        setHandle(nativeCreateWithSymbol((symbol != null ? symbol.getHandle() : 0)));
    }
    
    /**
     * minValue and maxValue are passed unchanged, and their order is not checked here.
     */
    public CoreDistanceSymbolRange(CoreSymbol symbol, double minValue, double maxValue)
    {
        setHandle(nativeCreateWithSymbolAndRange((symbol != null ? symbol.getHandle() : 0), minValue, maxValue));
    }
    
    public long getHandle()
    {
      return mHandle;
    }
      
    /**
     * Values come straight from native code on each call, and nothing is cached on the Java side.
     */
    public double getMaxDistance()
    {
        return nativeGetMaxDistance(getHandle());
    }
    
    public void setMaxDistance(double maxDistance)
    {
        nativeSetMaxDistance(getHandle(), maxDistance);
    }
    
    public double getMinDistance()
    {
        return nativeGetMinDistance(getHandle());
    }

    public void setMinDistance(double minDistance)
    {
        nativeSetMinDistance(getHandle(), minDistance);
    }
    
    /**
     * Goes through CoreSymbol.createFromHandle rather than a fixed subclass factory, so that
     * method chooses the wrapper.
     */
    public CoreSymbol getSymbol()
    {
        long nResult = nativeGetSymbol(getHandle());
        return CoreSymbol.createFromHandle(nResult);
    }
    
    public void setSymbol(CoreSymbol symbol)
    {
        nativeSetSymbol(getHandle(), (symbol != null ? symbol.getHandle() : 0));
    }
    
    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            disposeInner();
        }
        catch ( Exception e )
        {
            System.err.println("Error - exception thrown in finalizer of CoreDistanceSymbolRange.\n" + e.getMessage() );
            e.printStackTrace();
        }
        finally
        {
            super.finalize();
        }
    }
    
    protected void setHandle(long handle)
    {
      mHandle = handle;
    }
    
    public void dispose()
    {
        disposeInner();
    }
    
    /**
     * Guarded by compareAndSet, so the native range is destroyed at most once, even if dispose and
     * the finalizer both run. The handle is then set to zero.
     */
    private void disposeInner()
    {
        if ( mDisposed.compareAndSet(false, true) )
        {
            if ( getHandle() != 0 )
                nativeDestroy( getHandle() );
            
            setHandle(0);
        }
    }
    
    private final AtomicBoolean mDisposed =  new AtomicBoolean(false);

	private native static long nativeCreate();

	private native static long nativeCreateWithSymbol(long symbol);

	private native static long nativeCreateWithSymbolAndRange(long symbol, double minValue, double maxValue);

	protected native static void nativeDestroy(long handle);

	private native static double nativeGetMaxDistance(long handle);

	private native static double nativeGetMinDistance(long handle);

	private native static long nativeGetSymbol(long handle);

	private native static void nativeSetMaxDistance(long handle, double maxDistance);

	private native static void nativeSetMinDistance(long handle, double minDistance);

	private native static void nativeSetSymbol(long handle, long symbol);

    /**
     * Zero means no native object is held.
     */
    protected long mHandle;
}
