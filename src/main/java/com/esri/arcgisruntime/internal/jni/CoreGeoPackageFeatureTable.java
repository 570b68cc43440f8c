/*
 * Extends the feature-table wrapper with two GeoPackage-specific queries, both fetched through the
 * inherited handle: a UTF-8 description and the owning GeoPackage. Instances come only from the
 * static factory, because the constructor is private.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreGeoPackageFeatureTable extends CoreFeatureTable
{
	private static native byte[] nativeGetDescription(long handle);

	private static native long nativeGetGeoPackage(long handle);

	/**
	 * Returns null for a 0 handle; otherwise it adopts the handle, and disposal is left to the
	 * inherited CoreFeatureTable code.
	 */
	public static CoreGeoPackageFeatureTable createCoreGeoPackageFeatureTableFromHandle(final long value)
	{
		CoreGeoPackageFeatureTable coreGeoPackageFeatureTable = null;
		if (value != 0)
		{
			coreGeoPackageFeatureTable = new CoreGeoPackageFeatureTable();
			if (coreGeoPackageFeatureTable.mHandle != 0)
			{
				CoreGeoPackageFeatureTable.nativeDestroy(coreGeoPackageFeatureTable.mHandle);
			}
			coreGeoPackageFeatureTable.setHandle(value);
		}
		return coreGeoPackageFeatureTable;
	}

	private CoreGeoPackageFeatureTable()
	{
	}

	/**
	 * A null byte array gives a null description; otherwise the bytes are decoded as UTF-8.
	 */
	public String getDescription()
	{
		final byte[] nativeGetDescription = CoreGeoPackageFeatureTable.nativeGetDescription(getHandle());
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
	 * Wraps the parent handle through CoreGeoPackage's factory, so a 0 handle gives null.
	 */
	public CoreGeoPackage getGeoPackage()
	{
		return CoreGeoPackage.createCoreGeoPackageFromHandle(CoreGeoPackageFeatureTable.nativeGetGeoPackage(getHandle()));
	}
}
