/*
 * Callback taking a number, decimal places, export and sorting flags, and a result reference.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreConvertNumberCallbackListener
{
	void convertNumber( double number, int decimalPlaces, boolean forExport, boolean forSorting, CoreElementReference result );
}
