/*
 * Read-only wrapper for a native distance, held as a long handle. Its value comes back as a double
 * and its unit as a CoreLinearUnit wrapper. The constructor is protected, so outside callers get
 * instances from createCoreDistanceFromHandle. The native object is released once, by dispose or
 * the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Distance's managed counterpart.
 */

public class CoreDistance
{
	static {
		ArcGISRuntimeEnvironment.initialize();
	}
    
    /**
     * A zero handle gives null. Otherwise the wrapper adopts the handle and later destroys it.
     */
    public static CoreDistance createCoreDistanceFromHandle(long handle)
    {
        CoreDistance result = null;
        
        if ( handle != 0 )
        {
            result = new CoreDistance();
            
            if ( result.mHandle != 0 )
                nativeDestroy( result.mHandle );
            
            result.setHandle(handle);
        }
        
        return result;
    }
    
    protected CoreDistance()
    {
        
    }
    
    public long getHandle()
    {
      return mHandle;
    }
      
    /**
     * Each call asks native code for the unit handle and wraps it through CoreLinearUnit's handle
     * factory.
     */
    public CoreLinearUnit getUnit()
    {
        long nResult = nativeGetUnit(getHandle());
        return CoreLinearUnit.createCoreLinearUnitFromHandle(nResult);
    }

    public double getValue()
    {
        return nativeGetValue(getHandle());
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
            System.err.println("Error - exception thrown in finalizer of CoreDistance.\n" + e.getMessage() );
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
     * compareAndSet makes every call after the first do nothing, so the native distance is
     * destroyed once and the handle is then zeroed.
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

	protected native static void nativeDestroy(long handle);

	private native static long nativeGetUnit(long handle);

	private native static double nativeGetValue(long handle);

    protected long mHandle;
}
