/*
 * Converts between coordinate notation strings and CorePoint objects through stateless static
 * calls into native code. Each from-method turns a string plus an optional spatial reference into
 * a point, passing 0 for a null reference, and wraps whatever point handle native code returns.
 * Each to-method passes the point's handle, or 0 for null, receives bytes and decodes them as
 * UTF-8, returning null when native code returns no bytes. Mode and format enums cross the
 * boundary as their integer values.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;

public class CoreCoordinateFormatter
{
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	// native functions
	private static native long nativeFromGARS( String garsString, long spatialReferenceHandle, int mode );

	private static native long nativeFromGeoRef( String geoRefString, long spatialReferenceHandle );

	private static native long nativeFromLatitudeLongitude( String latitudeLongitudeString, long spatialReferenceHandle );

	private static native long nativeFromMGRS( String mgrsString, long spatialReferenceHandle, int conversionMode );

	private static native long nativeFromUSNG( String usngString, long spatialReferenceHandle );

	private static native long nativeFromUTM( String utmString, long spatialReferenceHandle, int conversionMode );

	/**
	 * The to-direction natives return raw bytes rather than a String, and the Java side does the
	 * UTF-8 decoding.
	 */
	private static native byte[] nativeToGARS( long pointHandle );

	private static native byte[] nativeToGeoRef( long pointHandle, int numberOfDigits );

	private static native byte[] nativeToLatitudeLongitude( long pointHandle, int format, int decimalDegreesPrecision );

	private static native byte[] nativeToMGRS( long pointHandle, int conversionMode, int precision, boolean addSpaces );

	private static native byte[] nativeToUSNG( long pointHandle, int precision, boolean addSpaces );

	private static native byte[] nativeToUTM( long pointHandle, int conversionMode, boolean addSpaces );

	// method functions
	public static CorePoint fromGARS( final String garsString, final CoreSpatialReference spatialReference, final CoreGARSConversionMode mode )
	{
		// A null spatial reference is sent as handle 0, leaving native code to interpret the
		// string without one.
		final long spatialReferenceHandle = spatialReference != null ? spatialReference.getHandle() : 0;
		// mode must be non-null because getValue is called on it in Java before the native call.
		final long nativePoint = nativeFromGARS( garsString, spatialReferenceHandle, mode.getValue() );
		return CorePoint.createCorePointFromHandle( nativePoint );
	}

	/**
	 * Takes no conversion mode, so only the string and the reference handle reach native code.
	 */
	public static CorePoint fromGeoRef( final String geoRefString, final CoreSpatialReference spatialReference )
	{
		final long spatialReferenceHandle = spatialReference != null ? spatialReference.getHandle() : 0;
		final long nativePoint = nativeFromGeoRef( geoRefString, spatialReferenceHandle );
		return CorePoint.createCorePointFromHandle( nativePoint );
	}

	public static CorePoint fromLatitudeLongitude( final String latitudeLongitudeString, final CoreSpatialReference spatialReference )
	{
		final long spatialReferenceHandle = spatialReference != null ? spatialReference.getHandle() : 0;
		final long nativePoint = nativeFromLatitudeLongitude( latitudeLongitudeString, spatialReferenceHandle );
		return CorePoint.createCorePointFromHandle( nativePoint );
	}

	/**
	 * As in fromGARS, conversionMode must be non-null; toMGRS accepts the same
	 * CoreMGRSConversionMode type.
	 */
	public static CorePoint fromMGRS( final String mgrsString, final CoreSpatialReference spatialReference, final CoreMGRSConversionMode conversionMode )
	{
		final long spatialReferenceHandle = spatialReference != null ? spatialReference.getHandle() : 0;
		final long nativePoint = nativeFromMGRS( mgrsString, spatialReferenceHandle, conversionMode.getValue() );
		return CorePoint.createCorePointFromHandle( nativePoint );
	}

	public static CorePoint fromUSNG( final String usngString, final CoreSpatialReference spatialReference )
	{
		final long spatialReferenceHandle = spatialReference != null ? spatialReference.getHandle() : 0;
		final long nativePoint = nativeFromUSNG( usngString, spatialReferenceHandle );
		return CorePoint.createCorePointFromHandle( nativePoint );
	}

	/**
	 * conversionMode must be non-null here too; toUTM takes the same CoreUTMConversionMode type.
	 */
	public static CorePoint fromUTM( final String utmString, final CoreSpatialReference spatialReference, final CoreUTMConversionMode conversionMode )
	{
		final long spatialReferenceHandle = spatialReference != null ? spatialReference.getHandle() : 0;
		final long nativePoint = nativeFromUTM( utmString, spatialReferenceHandle, conversionMode.getValue() );
		return CorePoint.createCorePointFromHandle( nativePoint );
	}

	public static String toGARS( final CorePoint point )
	{
		// Starts as null, so a null byte array from native code yields a null string rather than
		// an empty one.
		String stringResult = null;
		// A null point is sent as handle 0 instead of failing in Java, so what native code returns
		// for it decides the result.
		final byte[] arrayResult = nativeToGARS( point != null ? point.getHandle() : 0 );
		if (arrayResult != null)
		{
			try
			{
				// The charset-name String constructor declares UnsupportedEncodingException, so
				// decoding is wrapped and any failure is rethrown as an ArcGISRuntimeException
				// carrying the user-defined-failure code and the original cause.
				stringResult = new String( arrayResult, "UTF-8" );
			}
			catch (final UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException( CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e );
			}
		}
		return stringResult;
	}

	public static String toGeoRef( final CorePoint point, final int numberOfDigits )
	{
		String stringResult = null;
		// numberOfDigits reaches native code unchanged; no range check is made here.
		final byte[] arrayResult = nativeToGeoRef( point != null ? point.getHandle() : 0, numberOfDigits );
		if (arrayResult != null)
		{
			try
			{
				stringResult = new String( arrayResult, "UTF-8" );
			}
			catch (final UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException( CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e );
			}
		}
		return stringResult;
	}

	public static String toLatitudeLongitude( final CorePoint point, final CoreLatitudeLongitudeFormat format, final int decimalDegreesPrecision )
	{
		String stringResult = null;
		// format must be non-null; unlike point, it is dereferenced in Java before the native
		// call.
		final byte[] arrayResult = nativeToLatitudeLongitude( point != null ? point.getHandle() : 0, format.getValue(), decimalDegreesPrecision );
		if (arrayResult != null)
		{
			try
			{
				stringResult = new String( arrayResult, "UTF-8" );
			}
			catch (final UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException( CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e );
			}
		}
		return stringResult;
	}

	public static String toMGRS( final CorePoint point, final CoreMGRSConversionMode conversionType, final int precision, final boolean addSpaces )
	{
		String stringResult = null;
		// The parameter named conversionType is the CoreMGRSConversionMode that fromMGRS also
		// takes; precision and addSpaces pass through unchanged.
		final byte[] arrayResult = nativeToMGRS( point != null ? point.getHandle() : 0, conversionType.getValue(), precision, addSpaces );
		if (arrayResult != null)
		{
			try
			{
				stringResult = new String( arrayResult, "UTF-8" );
			}
			catch (final UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException( CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e );
			}
		}
		return stringResult;
	}

	public static String toUSNG( final CorePoint point, final int precision, final boolean addSpaces )
	{
		String stringResult = null;
		// Only precision and the spacing flag are sent; this notation takes no mode.
		final byte[] arrayResult = nativeToUSNG( point != null ? point.getHandle() : 0, precision, addSpaces );
		if (arrayResult != null)
		{
			try
			{
				stringResult = new String( arrayResult, "UTF-8" );
			}
			catch (final UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException( CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e );
			}
		}
		return stringResult;
	}

	public static String toUTM( final CorePoint point, final CoreUTMConversionMode conversionMode, final boolean addSpaces )
	{
		String stringResult = null;
		// conversionMode must be non-null; decoding and null handling match toGARS.
		final byte[] arrayResult = nativeToUTM( point != null ? point.getHandle() : 0, conversionMode.getValue(), addSpaces );
		if (arrayResult != null)
		{
			try
			{
				stringResult = new String( arrayResult, "UTF-8" );
			}
			catch (final UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException( CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e );
			}
		}
		return stringResult;
	}
}
