/*
 * Wraps a native display filter, held as a long handle, with a name and a where clause that are
 * read and written through static native calls. Instances come from two places: the public
 * constructor, which creates a new native filter, or createFromHandle, which reads the native type
 * code and builds the matching wrapper for an existing handle. The string getters decode the UTF-8
 * byte arrays returned by native code. The native object is released once, by dispose or by the
 * finalizer, and the handle is then zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DisplayFilter's managed counterpart.
 */

public class CoreDisplayFilter implements CoreInstanceId
{
	static {
		ArcGISRuntimeEnvironment.initialize();
	}
    
    /**
     * A zero handle returns null without any native call. Otherwise the type code picks the
     * wrapper. For example, code 1 maps to SCALERANGEDISPLAYFILTER and gives a
     * CoreScaleRangeDisplayFilter, while code 0 gives a plain CoreDisplayFilter.
     */
    public static CoreDisplayFilter createFromHandle(long handle)
    {
        CoreDisplayFilter objectFromHandle = null;
        
        if (handle != 0)
        {
	        int objectTypeValue = nativeGetObjectType(handle);
	        CoreDisplayFilterType eValue = CoreDisplayFilterType.fromValue(objectTypeValue);

	        switch (eValue)
	        {
				case DISPLAYFILTER:
					objectFromHandle = createCoreDisplayFilterFromHandle(handle);
					break;
				case SCALERANGEDISPLAYFILTER:
					objectFromHandle = CoreScaleRangeDisplayFilter.createCoreScaleRangeDisplayFilterFromHandle(handle);
					break;
				// UNKNOWN (-1) reaches this branch and throws. A code with no matching constant
				// has already thrown inside fromValue.
				default:
					throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + eValue.toString() );
	        }
        }
        
        return objectFromHandle;
    }
    
    /**
     * Wraps the handle as the base type without checking its native type. The new wrapper takes
     * over destroying the native object.
     */
    public static CoreDisplayFilter createCoreDisplayFilterFromHandle(long handle)
    {
        CoreDisplayFilter result = null;
        
        if ( handle != 0 )
        {
            result = new CoreDisplayFilter();
            
            // The protected constructor leaves mHandle at zero, so this branch does nothing here.
            if ( result.mHandle != 0 )
                nativeDestroy( result.mHandle );
            
            result.setHandle(handle);
        }
        
        return result;
    }
    
    /**
     * Leaves the handle at zero so a factory can set it afterwards.
     */
    protected CoreDisplayFilter()
    {
        
    }
    
    /**
     * Creates a new native filter from the name and where clause. This wrapper owns it.
     */
    public CoreDisplayFilter(String name, String whereClause)
    {
        setHandle(nativeCreateWithWhereClause(name, whereClause));
    }
    
    public long getHandle()
    {
      return mHandle;
    }
      
    /**
     * Returns null when native code returns no bytes; otherwise the bytes are decoded as UTF-8.
     */
    public String getFilterId()
    {
        byte[] buffer = nativeGetFilterId(getHandle());
        String result = null;
        
        if (buffer != null)
        {
            try
            {
                result = new String(buffer, "UTF-8");
            } catch (UnsupportedEncodingException e)
            {
                // Every Java platform must support UTF-8, so this wrap into ArcGISRuntimeException
                // is not expected to run.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return result; 
    }
    
    @Override
    public java.lang.Long getInstanceId() {

        // Fetched from native code on first use and kept in the volatile field, so later calls
        // skip the native lookup.
        if (mInstanceId == null) {
            mInstanceId = new java.lang.Long(nativeGetInstanceId(getHandle()));
        }

        return mInstanceId;
    }
    
    public String getName()
    {
        byte[] buffer = nativeGetName(getHandle());
        String result = null;
        
        if (buffer != null)
        {
            try
            {
                result = new String(buffer, "UTF-8");
            } catch (UnsupportedEncodingException e)
            {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return result; 
    }
    
    public void setName(String name)
    {
        nativeSetName(getHandle(), name);
    }
    
    public CoreDisplayFilterType getObjectType()
    {
        int eValue = nativeGetObjectType(getHandle());
        return CoreDisplayFilterType.fromValue(eValue);
    }

    public String getWhereClause()
    {
        byte[] buffer = nativeGetWhereClause(getHandle());
        String result = null;
        
        if (buffer != null)
        {
            try
            {
                result = new String(buffer, "UTF-8");
            } catch (UnsupportedEncodingException e)
            {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return result; 
    }

    public void setWhereClause(String whereClause)
    {
        nativeSetWhereClause(getHandle(), whereClause);
    }
    
    /**
     * Covers the case where dispose was never called. Exceptions are printed rather than rethrown,
     * so super.finalize still runs.
     */
    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            disposeInner();
        }
        catch ( Exception e )
        {
            System.err.println("Error - exception thrown in finalizer of CoreDisplayFilter.\n" + e.getMessage() );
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
     * Only the first caller to win compareAndSet destroys the native object. Calling dispose and
     * then letting the finalizer run therefore releases it once, even across threads.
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
	private volatile java.lang.Long mInstanceId;

	private native static long nativeCreateWithWhereClause(String name, String whereClause);

	protected native static void nativeDestroy(long handle);

	private native static byte[] nativeGetFilterId(long handle);

	private native static long nativeGetInstanceId(long handle);

	private native static byte[] nativeGetName(long handle);

	private native static int nativeGetObjectType(long handle);

	private native static byte[] nativeGetWhereClause(long handle);

	private native static void nativeSetName(long handle, String name);

	private native static void nativeSetWhereClause(long handle, String whereClause);

    /**
     * Zero means no native object is held, either before a handle is set or after disposal.
     */
    protected long mHandle;
}
