/*
 * Exposes static text values, fetched from the native runtime, that relate to a reported location:
 * floor, floor level, position source, satellite count and transmitter count. Each getter calls
 * its own private native method, which returns raw bytes, and decodes those bytes as UTF-8. No
 * instance or shared state is kept, so the getters can be called in any order.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreLocationSourcePropertiesKeys {

	static {
		// Runs once when the class loads, so the runtime is initialized before any native method
		// below can be called.
		ArcGISRuntimeEnvironment.initialize();
	}
	
	/**
	 * Information about the floor the device is currently on.
	 * 
	 */
	public static String getFloor(){
	
		String floor = null;
		byte[] bytes;
        
		// A null byte array from native code is passed through as a null result rather than an
		// empty string.
		if ((bytes = nativeGetFloor()) != null) {
			try {
				floor = new String(bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				// UTF-8 is a charset every Java platform must support, so this wrap into a runtime
				// error is not expected to run in practice.
				throw new ArcGISRuntimeException(
							CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
							ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
							null, null, e);
			}
		}

		return floor;
	
	}
	

	/**
	 * Information about the floor the device is currently on.
	 * 
	 */
	public static String getFloorLevelId(){
	
		String floorLevelId = null;
		byte[] bytes;
        
		if ((bytes = nativeGetFloorLevelId()) != null) {
			try {
				floorLevelId = new String(bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
							CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
							ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
							null, null, e);
			}
		}

		return floorLevelId;
	
	}
	

	/**
	 * Information about the position source used by a specific Location.
	 * 
	 */
	public static String getPositionSource(){
	
		String positionSource = null;
		byte[] bytes;
        
		if ((bytes = nativeGetPositionSource()) != null) {
			try {
				positionSource = new String(bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
							CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
							ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
							null, null, e);
			}
		}

		return positionSource;
	
	}
	

	/**
	 * Number of satellites detected when the current Location was reported.
	 * 
	 */
	public static String getSatelliteCount(){
	
		String satelliteCount = null;
		byte[] bytes;
        
		// The count comes back as text, not a number, because it is decoded from the same kind of
		// byte array as the other values.
		if ((bytes = nativeGetSatelliteCount()) != null) {
			try {
				satelliteCount = new String(bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
							CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
							ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
							null, null, e);
			}
		}

		return satelliteCount;
	
	}
	

	/**
	 * Number of transmitters detected when the current Location was reported.
	 * 
	 */
	public static String getTransmitterCount(){
	
		String transmitterCount = null;
		byte[] bytes;
        
		if ((bytes = nativeGetTransmitterCount()) != null) {
			try {
				transmitterCount = new String(bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
							CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
							ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
							null, null, e);
			}
		}

		return transmitterCount;
	
	}
	


	/**
	 * Each native method takes no handle and returns either null or the bytes that the matching
	 * getter decodes.
	 */
	private static native byte[] nativeGetFloor();
	private static native byte[] nativeGetFloorLevelId();
	private static native byte[] nativeGetPositionSource();
	private static native byte[] nativeGetSatelliteCount();
	private static native byte[] nativeGetTransmitterCount();


}
