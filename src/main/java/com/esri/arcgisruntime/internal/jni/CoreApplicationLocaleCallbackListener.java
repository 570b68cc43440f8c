/*
 * Receives the application locale as a CoreElementReference.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreApplicationLocaleCallbackListener {
	
	void applicationLocale(CoreElementReference result) ;

}
