/*
 * Wraps a native display filter definition by its long handle and exposes only its type code.
 * There is no public constructor, so instances are built from handles. createFromHandle reads the
 * type code and passes the handle to the manual or scale definition factory. The native object is
 * destroyed once, by dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DisplayFilterDefinition's managed counterpart.
 */

public class CoreDisplayFilterDefinition
{
	static {
		ArcGISRuntimeEnvironment.initialize();
	}
    
    /**
     * A zero handle gives null. Type code 0 goes to CoreManualDisplayFilterDefinition and 1 to
     * CoreScaleDisplayFilterDefinition, while UNKNOWN throws in the default branch. No case builds
     * a plain CoreDisplayFilterDefinition.
     */
    public static CoreDisplayFilterDefinition createFromHandle(long handle)
    {
        CoreDisplayFilterDefinition objectFromHandle = null;
        
        if (handle != 0)
        {
	        int objectTypeValue = nativeGetObjectType(handle);
	        CoreDisplayFilterDefinitionType eValue = CoreDisplayFilterDefinitionType.fromValue(objectTypeValue);

	        switch (eValue)
	        {
				case MANUALDISPLAYFILTERDEFINITION:
					objectFromHandle = CoreManualDisplayFilterDefinition.createCoreManualDisplayFilterDefinitionFromHandle(handle);
					break;
				case SCALEDISPLAYFILTERDEFINITION:
					objectFromHandle = CoreScaleDisplayFilterDefinition.createCoreScaleDisplayFilterDefinitionFromHandle(handle);
					break;
				default:
					throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + eValue.toString() );
	        }
        }
        
        return objectFromHandle;
    }
    
    /**
     * Wraps the handle as the base type without reading its type code. The new wrapper becomes
     * responsible for destroying it.
     */
    public static CoreDisplayFilterDefinition createCoreDisplayFilterDefinitionFromHandle(long handle)
    {
        CoreDisplayFilterDefinition result = null;
        
        if ( handle != 0 )
        {
            result = new CoreDisplayFilterDefinition();
            
            if ( result.mHandle != 0 )
                nativeDestroy( result.mHandle );
            
            result.setHandle(handle);
        }
        
        return result;
    }
    
    protected CoreDisplayFilterDefinition()
    {
    }

    
    public long getHandle()
    {
      return mHandle;
    }
      
    public CoreDisplayFilterDefinitionType getObjectType()
    {
        int eValue = nativeGetObjectType(getHandle());
        return CoreDisplayFilterDefinitionType.fromValue(eValue);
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
            System.err.println("Error - exception thrown in finalizer of CoreDisplayFilterDefinition.\n" + e.getMessage() );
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
     * Only the call that wins compareAndSet destroys the native object, so dispose followed by
     * finalization releases it once.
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

	private native static int nativeGetObjectType(long handle);

    /**
     * Zero means no native object is held.
     */
    protected long mHandle;
}
