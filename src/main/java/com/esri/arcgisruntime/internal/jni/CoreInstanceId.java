/*
 * Types expose an instance identifier as a boxed Long, which allows null.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreInstanceId {
	Long getInstanceId();	
	
}
