/*
 * Scene symbol wrapper whose native object holds a vector of distance ranges, read and replaced
 * through getRanges and setRanges. Handle storage and release come from CoreSymbol.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * DistanceCompositeSceneSymbol's managed counterpart.
 */

public class CoreDistanceCompositeSceneSymbol extends CoreSymbol
{
    public static CoreDistanceCompositeSceneSymbol createCoreDistanceCompositeSceneSymbolFromHandle(long handle)
    {
        CoreDistanceCompositeSceneSymbol result = null;
        
        if ( handle != 0 )
        {
            // The public constructor has already created a native symbol, so the check below
            // destroys it before the given handle is adopted.
            result = new CoreDistanceCompositeSceneSymbol();
            
            if ( result.mHandle != 0 )
                nativeDestroy( result.mHandle );
            
            result.setHandle(handle);
        }
        
        return result;
    }
    
    public CoreDistanceCompositeSceneSymbol()
    {
        setHandle(nativeCreate());
    }
    
    public CoreVector getRanges()
    {
        long nResult = nativeGetRanges(getHandle());
        return CoreVector.createCoreVectorFromHandle(nResult);
    }

    public void setRanges(CoreVector ranges)
    {
        // A null vector is passed as handle 0.
        nativeSetRanges(getHandle(), (ranges != null ? ranges.getHandle() : 0));
    }
    
    private native static long nativeCreate();

	private native static long nativeGetRanges(long handle);

	private native static void nativeSetRanges(long handle, long ranges);
}
