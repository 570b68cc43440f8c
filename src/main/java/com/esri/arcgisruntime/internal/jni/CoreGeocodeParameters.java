/*
 * Holds geocoding options in a native object and exposes each option as a getter and setter pair
 * that calls a static native method with the handle. Object-valued options cross the boundary as
 * handles: each type's factory wraps them on the way out, getHandle unwraps them on the way in,
 * and null is sent as 0. Strings go in as Java Strings but come back as bytes that are decoded
 * here as UTF-8. The native object is created by the public constructor or adopted from a handle,
 * and dispose or finalize destroys it once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeocodeParameters
{
	/**
	 * Native handle; it is 0 after disposal.
	 */
	protected long mHandle;

	/**
	 * Guards teardown so the native destroy runs at most once.
	 */
	private final AtomicBoolean mDisposed;

	private static native long nativeCreate();

	protected static native void nativeDestroy(long handle);

	private static native long nativeGetCategories(long handle);

	private static native byte[] nativeGetCountryCode(long handle);

	private static native boolean nativeGetForStorage(long handle);

	private static native int nativeGetMaxResults(long handle);

	private static native double nativeGetMinScore(long handle);

	private static native byte[] nativeGetOutputLanguageCode(long handle);

	private static native long nativeGetOutputSpatialReference(long handle);

	private static native long nativeGetPreferredSearchLocation(long handle);

	private static native long nativeGetResultAttributeNames(long handle);

	private static native long nativeGetSearchArea(long handle);

	private static native void nativeSetCategories(long handle, long vectorHandle);

	private static native void nativeSetCountryCode(long handle, String countryCode);

	private static native void nativeSetForStorage(long handle, boolean forStorage);

	private static native void nativeSetMaxResults(long handle, int maxResults);

	private static native void nativeSetMinScore(long handle, double minScore);

	private static native void nativeSetOutputLanguageCode(long handle, String outputLanguageCode);

	private static native void nativeSetOutputSpatialReference(long handle, long spatialReferenceHandle);

	private static native void nativeSetPreferredSearchLocation(long handle, long pointHandle);

	private static native void nativeSetResultAttributeNames(long handle, long vectorHandle);

	private static native void nativeSetSearchArea(long handle, long geometryHandle);

	/**
	 * A handle of 0 gives null. Any other handle is adopted without a native create and is
	 * destroyed by this wrapper's dispose or finalize.
	 */
	public static CoreGeocodeParameters createCoreGeocodeParametersFromHandle(final long value)
	{
		CoreGeocodeParameters coreGeocodeParameters = null;
		if (value != 0)
		{
			coreGeocodeParameters = new CoreGeocodeParameters();
			if (coreGeocodeParameters.mHandle != 0)
			{
				CoreGeocodeParameters.nativeDestroy(coreGeocodeParameters.mHandle);
			}
			coreGeocodeParameters.setHandle(value);
		}
		return coreGeocodeParameters;
	}

	/**
	 * Allocates a new native parameters object immediately, so every instance made here owns one.
	 */
	public CoreGeocodeParameters()
	{
		mDisposed = new AtomicBoolean(false);
		setHandle(CoreGeocodeParameters.nativeCreate());
	}

	public long getHandle()
	{
		return mHandle;
	}

	/**
	 * Wraps whatever handle the native getter returns; CoreVector's factory decides what a 0
	 * handle becomes.
	 */
	public CoreVector getCategories()
	{
		return CoreVector.createCoreVectorFromHandle(CoreGeocodeParameters.nativeGetCategories(getHandle()));
	}

	/**
	 * A null vector is sent as handle 0, and only the handle crosses over; the Java wrapper itself
	 * is not stored here.
	 */
	public void setCategories(final CoreVector coreVector)
	{
		CoreGeocodeParameters.nativeSetCategories(getHandle(), (coreVector != null) ? coreVector.getHandle() : 0);
	}

	/**
	 * Decodes the native bytes as UTF-8; a null array gives null.
	 */
	public String getCountryCode()
	{
		final byte[] nativeGetCountryCode = CoreGeocodeParameters.nativeGetCountryCode(getHandle());
		String s = null;
		if (nativeGetCountryCode != null)
		{
			// UTF-8 is mandatory on every Java platform, so this catch only meets the
			// checked-exception rule and rethrows as ArcGISRuntimeException.
			try
			{
				s = new String(nativeGetCountryCode, "UTF-8");
			}
			catch (UnsupportedEncodingException ex)
			{
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return s;
	}

	/**
	 * The String goes to native as is, unlike the getter, which receives bytes; nothing is checked
	 * here.
	 */
	public void setCountryCode(final String s)
	{
		CoreGeocodeParameters.nativeSetCountryCode(getHandle(), s);
	}

	public boolean getForStorage()
	{
		return CoreGeocodeParameters.nativeGetForStorage(getHandle());
	}

	public void setForStorage(final boolean b)
	{
		CoreGeocodeParameters.nativeSetForStorage(getHandle(), b);
	}

	public int getMaxResults()
	{
		return CoreGeocodeParameters.nativeGetMaxResults(getHandle());
	}

	/**
	 * There is no range check on the Java side; whatever int is given reaches the native setter.
	 */
	public void setMaxResults(final int n)
	{
		CoreGeocodeParameters.nativeSetMaxResults(getHandle(), n);
	}

	public double getMinScore()
	{
		return CoreGeocodeParameters.nativeGetMinScore(getHandle());
	}

	/**
	 * Likewise, the double goes through unchecked.
	 */
	public void setMinScore(final double n)
	{
		CoreGeocodeParameters.nativeSetMinScore(getHandle(), n);
	}

	/**
	 * Decodes the same way as getCountryCode: null bytes give null, and anything else is read as
	 * UTF-8.
	 */
	public String getOutputLanguageCode()
	{
		final byte[] nativeGetOutputLanguageCode = CoreGeocodeParameters.nativeGetOutputLanguageCode(getHandle());
		String s = null;
		if (nativeGetOutputLanguageCode != null)
		{
			try
			{
				s = new String(nativeGetOutputLanguageCode, "UTF-8");
			}
			catch (UnsupportedEncodingException ex)
			{
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return s;
	}

	public void setOutputLanguageCode(final String s)
	{
		CoreGeocodeParameters.nativeSetOutputLanguageCode(getHandle(), s);
	}

	public CoreSpatialReference getOutputSpatialReference()
	{
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(CoreGeocodeParameters.nativeGetOutputSpatialReference(getHandle()));
	}

	/**
	 * Null is sent as 0, as with the other object-valued setters.
	 */
	public void setOutputSpatialReference(final CoreSpatialReference coreSpatialReference)
	{
		CoreGeocodeParameters.nativeSetOutputSpatialReference(getHandle(), (coreSpatialReference != null) ? coreSpatialReference.getHandle() : 0);
	}

	public CorePoint getPreferredSearchLocation()
	{
		return CorePoint.createCorePointFromHandle(CoreGeocodeParameters.nativeGetPreferredSearchLocation(getHandle()));
	}

	public void setPreferredSearchLocation(final CorePoint corePoint)
	{
		CoreGeocodeParameters.nativeSetPreferredSearchLocation(getHandle(), (corePoint != null) ? corePoint.getHandle() : 0);
	}

	public CoreVector getResultAttributeNames()
	{
		return CoreVector.createCoreVectorFromHandle(CoreGeocodeParameters.nativeGetResultAttributeNames(getHandle()));
	}

	public void setResultAttributeNames(final CoreVector coreVector)
	{
		CoreGeocodeParameters.nativeSetResultAttributeNames(getHandle(), (coreVector != null) ? coreVector.getHandle() : 0);
	}

	public CoreGeometry getSearchArea()
	{
		return CoreGeometry.createFromHandle(CoreGeocodeParameters.nativeGetSearchArea(getHandle()));
	}

	public void setSearchArea(final CoreGeometry coreGeometry)
	{
		CoreGeocodeParameters.nativeSetSearchArea(getHandle(), (coreGeometry != null) ? coreGeometry.getHandle() : 0);
	}

	/**
	 * Runs disposeInner for instances that were never disposed. An exception is printed to
	 * standard error instead of escaping, and super.finalize always runs.
	 */
	protected void finalize() throws Throwable
	{
		try
		{
			this.disposeInner();
		}
		catch (Exception ex)
		{
			System.err.println("Error - exception thrown in finalizer of " + "CoreGeocodeParameters" + ".\n" + ex.getMessage());
			ex.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	protected void setHandle(final long mHandle)
	{
		this.mHandle = mHandle;
	}

	public void dispose()
	{
		this.disposeInner();
	}

	private void disposeInner()
	{
		// Only the first of dispose or finalize gets past compareAndSet. With no callbacks to
		// release, teardown is just the destroy and the zeroing of the handle.
		if (mDisposed.compareAndSet(false, true))
		{
			if (this.getHandle() != 0)
			{
				CoreGeocodeParameters.nativeDestroy(this.getHandle());
			}
			this.setHandle(0);
		}
	}

	/**
	 * Ensures the runtime environment is initialized when the class is, before any of its native
	 * methods run.
	 */
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}
}
