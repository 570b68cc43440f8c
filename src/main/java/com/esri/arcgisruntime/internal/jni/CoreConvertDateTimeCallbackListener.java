/*
 * Callback taking a date-time, its format and a result element reference.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreConvertDateTimeCallbackListener
{
	void convertDateTime( CoreDateTime dateTime, CoreDateTimeFormat dateTimeFormat, CoreElementReference result );
}
