/*
 * Extends the raster wrapper with a UTF-8 description and the owning GeoPackage, each read through
 * the inherited handle. The private constructor leaves the static factory as the only way to get
 * an instance.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreGeoPackageRaster extends CoreRaster
{
	private static native byte[] nativeGetDescription(long handle);

	private static native long nativeGetGeoPackage(long handle);

	/**
	 * Returns null for a 0 handle; otherwise it adopts the handle, and destruction follows the
	 * inherited CoreRaster code.
	 */
	public static CoreGeoPackageRaster createCoreGeoPackageRasterFromHandle(final long value)
	{
		CoreGeoPackageRaster coreGeoPackageRaster = null;
		if (value != 0)
		{
			coreGeoPackageRaster = new CoreGeoPackageRaster();
			if (coreGeoPackageRaster.mHandle != 0)
			{
				CoreGeoPackageRaster.nativeDestroy(coreGeoPackageRaster.mHandle);
			}
			coreGeoPackageRaster.setHandle(value);
		}
		return coreGeoPackageRaster;
	}

	private CoreGeoPackageRaster()
	{
	}

	/**
	 * A null byte array gives a null description; otherwise the bytes are decoded as UTF-8.
	 */
	public String getDescription()
	{
		final byte[] nativeGetDescription = CoreGeoPackageRaster.nativeGetDescription(getHandle());
		String s = null;
		if (nativeGetDescription != null)
		{
			try
			{
				s = new String(nativeGetDescription, "UTF-8");
			}
			catch (UnsupportedEncodingException ex)
			{
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return s;
	}

	/**
	 * A 0 handle from native becomes null through CoreGeoPackage's factory.
	 */
	public CoreGeoPackage getGeoPackage()
	{
		return CoreGeoPackage.createCoreGeoPackageFromHandle(CoreGeoPackageRaster.nativeGetGeoPackage(getHandle()));
	}
}
