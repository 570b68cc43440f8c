/*
 * Wraps a native attribute domain, reached by a long handle, and exposes its name, field type,
 * domain type, equality, a hash and JSON conversion. fromJSON and createFromHandle read the native
 * type code and hand off to the coded-value, inherited or range domain wrappers, so callers
 * receive the subtype matching the native object. JSON content the native side reports as unknown
 * or unsupported comes back as CoreDictionary wrappers. The native object is destroyed once, by
 * dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Domain's managed counterpart.
 */

public class CoreDomain implements CoreJSONSerializable
{
	static {
		ArcGISRuntimeEnvironment.initialize();
	}
    
    /**
     * A zero handle returns null. For example, a RANGEDOMAIN code yields a CoreRangeDomain, while
     * UNKNOWN falls to the default branch and throws.
     */
    public static CoreDomain createFromHandle(long handle)
    {
        CoreDomain objectFromHandle = null;
        
        if (handle != 0)
        {
	        int objectTypeValue = nativeGetObjectType(handle);
	        CoreDomainType eValue = CoreDomainType.fromValue(objectTypeValue);

	        switch (eValue)
	        {
				case CODEDVALUEDOMAIN:
					objectFromHandle = CoreCodedValueDomain.createCoreCodedValueDomainFromHandle(handle);
					break;
				case INHERITEDDOMAIN:
					objectFromHandle = CoreInheritedDomain.createCoreInheritedDomainFromHandle(handle);
					break;
				case RANGEDOMAIN:
					objectFromHandle = CoreRangeDomain.createCoreRangeDomainFromHandle(handle);
					break;
				default:
					throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + eValue.toString() );
	        }
        }
        
        return objectFromHandle;
    }
    
    /**
     * Wraps the handle as the base type without checking its type code. The wrapper takes
     * ownership of the native object.
     */
    public static CoreDomain createCoreDomainFromHandle(long handle)
    {
        CoreDomain result = null;
        
        if ( handle != 0 )
        {
            result = new CoreDomain();
            
            if ( result.mHandle != 0 )
                nativeDestroy( result.mHandle );
            
            result.setHandle(handle);
        }
        
        return result;
    }
    
    protected CoreDomain()
    {
        
    }
    
    public long getHandle()
    {
      return mHandle;
    }
      
    /**
     * The native code is mapped through CoreFieldType.fromValue on every call.
     */
    public CoreFieldType getFieldType()
    {
        int eValue = nativeGetFieldType(getHandle());
        return CoreFieldType.fromValue(eValue);
    }
    
    /**
     * A null byte array gives a null name; otherwise the bytes are decoded as UTF-8.
     */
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
    
    public CoreDomainType getObjectType()
    {
        int eValue = nativeGetObjectType(getHandle());
        return CoreDomainType.fromValue(eValue);
    }

    @Override
    public CoreDictionary getUnknownJSON()
    {
        long nResult = nativeGetUnknownJSON(getHandle());
        return CoreDictionary.createCoreDictionaryFromHandle(nResult);
    }

    @Override
    public CoreDictionary getUnsupportedJSON()
    {
        long nResult = nativeGetUnsupportedJSON(getHandle());
        return CoreDictionary.createCoreDictionaryFromHandle(nResult);
    }

    /**
     * A null other is sent as handle 0, and the comparison runs in native code. Because it takes a
     * CoreDomain, this overloads Object.equals rather than overriding it.
     */
    public boolean equals(CoreDomain other)
    {
        return nativeEquals(getHandle(), (other != null ? other.getHandle() : 0));
    }
    
    /**
     * Parses in native code, then dispatches on the parsed object's type, so the result can be any
     * of the subtype wrappers. A zero handle from the parse gives null.
     */
    public static CoreDomain fromJSON(String json)
    {
        long nHandle = nativeFromJSON(json);
        return createFromHandle(nHandle);
    }
    
    /**
     * The native hash is returned as a long and is separate from Object.hashCode.
     */
    public long hash()
    {
        return nativeHash(getHandle());
    }
    
    /**
     * Returns null if no bytes come back. Every Java platform supports UTF-8, so the catch is not
     * expected to run.
     */
    @Override
    public String toJSON()
    {
        byte[] buffer = nativeToJSON(getHandle());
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
    
    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            disposeInner();
        }
        catch ( Exception e )
        {
            System.err.println("Error - exception thrown in finalizer of CoreDomain.\n" + e.getMessage() );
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
     * The first of dispose and finalize to win compareAndSet destroys the native domain, and later
     * calls do nothing.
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

	private native static boolean nativeEquals(long handle, long other);

	private native static long nativeFromJSON(String json);

	private native static int nativeGetFieldType(long handle);

	private native static byte[] nativeGetName(long handle);

	private native static int nativeGetObjectType(long handle);

	private native static long nativeGetUnknownJSON(long handle);

	private native static long nativeGetUnsupportedJSON(long handle);

	private native static long nativeHash(long handle);

	private native static byte[] nativeToJSON(long handle);

    /**
     * Zero means no native object is held.
     */
    protected long mHandle;
}
