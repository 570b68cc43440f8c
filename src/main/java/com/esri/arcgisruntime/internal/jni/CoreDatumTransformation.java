/*
 * Wraps a native datum transformation, exposing its input and output spatial references, name,
 * hash, inverse and projection-file status. createFromHandle reads the native object type and
 * hands the handle to the geographic or horizontal-vertical subclass factory.
 * createCoreDatumTransformationFromHandle instead wraps the handle as this base class. The wrapper
 * owns its handle, and dispose or the finalizer frees it at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Defines the transformation to be used when transforming coordinates between two spatial references with different datums.
 */
public class CoreDatumTransformation
{
	
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}
	
	/**
	 * Owned native handle, which is zero before one is adopted and after disposal.
	 */
	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	
	/**
	 * Creates a wrapper of the matching subclass for the native object type of the handle.
	 */
	public static CoreDatumTransformation createFromHandle(long handle)
	{
		CoreDatumTransformation coreDatumTransformation = null;
		if(0 != handle)
		{
			// The type code is read from the raw handle before any wrapper exists. fromValue
			// throws UnsupportedOperationException for any code other than 1 or 2, so no wrapper
			// is created in that case.
			CoreDatumTransformationType coreDatumTransformationType = CoreDatumTransformationType.fromValue(nativeGetObjectType(handle));
			switch(coreDatumTransformationType)
			{
				case GEOGRAPHICTRANSFORMATION:
					coreDatumTransformation = CoreGeographicTransformation.createCoreGeographicTransformationFromHandle(handle);
					break;
				case HORIZONTALVERTICALTRANSFORMATION:
					coreDatumTransformation = CoreHorizontalVerticalTransformation.createCoreHorizontalVerticalTransformationFromHandle(handle);
					break;
				default:
					throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: "+coreDatumTransformationType.toString());
			}
		}
		return coreDatumTransformation;
	}
	
	/**
	 * Wraps the handle as the base class whatever its native type, so subclass methods are
	 * unavailable on the result. Use createFromHandle to get the matching subclass.
	 */
	public static CoreDatumTransformation createCoreDatumTransformationFromHandle(long handle)
	{
		CoreDatumTransformation coreDatumTransformation = null;
		if(0 != handle)
		{
			coreDatumTransformation = new CoreDatumTransformation();
			if(0 != coreDatumTransformation.mHandle)
				nativeDestroy(coreDatumTransformation.mHandle);
			coreDatumTransformation.setHandle(handle);
		}
		return coreDatumTransformation;
	}
	
	protected CoreDatumTransformation()
	{
	}
	
	public long getHandle()
	{
		return mHandle;
	}
	
	/**
	 * The input spatial reference.
	 */
	public CoreSpatialReference getInputSpatialReference()
	{
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetInputSpatialReference(getHandle()));
	}
	
	/**
	 * Whether there are missing ESRI projection engine files in the system.
	 */
	public boolean getIsMissingProjectionEngineFiles()
	{
		return nativeGetIsMissingProjectionEngineFiles(getHandle());
	}
	
	/**
	 * The name of the datum transformation.
	 */
	public String getName()
	{
		String value = null;
		byte[] bytes = nativeGetName(getHandle());
		// A null byte array gives a null name. Otherwise the bytes are decoded as UTF-8.
		if(null != bytes)
		{
			try
			{
				value = new String(bytes, "UTF-8");
			}
			catch(UnsupportedEncodingException unsupportedEncodingException)
			{
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, unsupportedEncodingException);
			}
		}
		return value;
	}
	
	/**
	 * The object type of the instance.
	 */
	public CoreDatumTransformationType getObjectType()
	{
		// Reads the type from native code on each call, so a base-class wrapper still reports its
		// real native type.
		return CoreDatumTransformationType.fromValue(nativeGetObjectType(getHandle()));
	}
	
	/**
	 * The output spatial reference.
	 */
	public CoreSpatialReference getOutputSpatialReference()
	{
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle()));
	}
	
	/**
	 * Check if two CoreDatumTransformation instances are equal.
	 */
	public boolean equals(CoreDatumTransformation coreDatumTransformation)
	{
		// Overloads Object.equals instead of overriding it. A null argument is sent as handle 0.
		return nativeEquals(getHandle(), null != coreDatumTransformation ? coreDatumTransformation.getHandle() : 0);
	}
	
	/**
	 * A hash code value for this object.
	 */
	public long getHash()
	{
		return nativeGetHash(getHandle());
	}
	
	/**
	 * Gets the inverse datum transformation.
	 */
	public CoreDatumTransformation getInverse()
	{
		// Goes through createFromHandle, so the inverse is wrapped as the subclass matching its
		// native type, or is null when native code returns 0.
		return createFromHandle(nativeGetInverse(getHandle()));
	}
	
	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			disposeInner();
		}
		catch(Exception e)
		{
			System.err.println("Error - exception thrown in finalizer of CoreDatumTransformation.\n"+e.getMessage());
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
	
	private void disposeInner()
	{
		// Only the first dispose or finalizer call passes the handle to nativeDestroy. The handle
		// is zero for any later call.
		if(mDisposed.compareAndSet(false, true))
		{
			if(0 != getHandle())
				nativeDestroy(getHandle());
			setHandle(0);
		}
	}
	
	protected static native void nativeDestroy(long geogTransPtr);
	
	private static native boolean nativeEquals(long geogTransPtr, long datumTransformationPtr);
	
	private static native long nativeGetHash(long datumTransformationPtr);
	
	private static native long nativeGetInputSpatialReference(long datumTransformationPtr);
	
	private static native long nativeGetInverse(long datumTransformationPtr);
	
	private static native boolean nativeGetIsMissingProjectionEngineFiles(long geoTransPtr);
	
	private static native byte[] nativeGetName(long datumTransformationPtr);
	
	private static native int nativeGetObjectType(long geoTransPtr);
	
	private static native long nativeGetOutputSpatialReference(long datumTransformationPtr);
	
	
}
