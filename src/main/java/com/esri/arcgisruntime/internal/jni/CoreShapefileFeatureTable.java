/*
 * Feature table backed by a shapefile. The public constructor asks native code to open the given
 * path, and the getters return the shapefile info wrapper, the path decoded from UTF-8, and the
 * spatial index flag. close calls the native close on the same handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreShapefileFeatureTable extends CoreFeatureTable {

	/**
	 * Returns null for handle 0; otherwise adopts the handle through the private empty
	 * constructor.
	 */
	public static CoreShapefileFeatureTable createCoreShapefileFeatureTableFromHandle( long handle ) {
		CoreShapefileFeatureTable ptr = null;
		if ( handle != 0 ) {
			ptr = new CoreShapefileFeatureTable();
			if ( ptr.mHandle != 0 ) {
				nativeDestroy( ptr.mHandle );
			}
			ptr.setHandle( handle );
		}
		return ptr;
	}

	private CoreShapefileFeatureTable() {
	}
	
	public CoreShapefileFeatureTable( String shapefilePathname ) {
		// The path string is passed to native code unchanged, and the returned handle becomes this
		// table's handle.
		setHandle( nativeCreateWithPath( shapefilePathname ) );
	}
	
	private static native long nativeCreateWithPath( String path );

	private static native long nativeGetInfo( long handle );
	
	public CoreShapefileInfo getInfo()
	{
		return CoreShapefileInfo.createCoreShapefileInfoFromHandle( nativeGetInfo( getHandle() ) );
	}

	private static native byte[] nativeGetPath( long handle );
	
	public String getPath()
	{
		// Null bytes give null; other bytes are decoded as UTF-8, and an encoding failure becomes
		// an ArcGISRuntimeException.
		byte[] data = nativeGetPath( getHandle() );
		String result;
		if ( data != null ) {
			try {
				result = new String( data, "UTF-8" );
			} catch ( UnsupportedEncodingException e ) {
				throw new ArcGISRuntimeException( CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e );
			}
		} else {
			result = null;
		}
		return result;
	}
	
	private static native boolean nativeGetSpatialIndexEnabled( long handle );
	
	public boolean getSpatialIndexEnabled()
	{
		return nativeGetSpatialIndexEnabled( getHandle() );
	}
	
	private static native void nativeClose( long handle );
	
	public void close()
	{
		// Only the native close runs here; mHandle is left as it is and is not cleared.
		nativeClose( getHandle() );
	}
}
