/*
 * Single-method callback that receives a CoreDynamicEntityObservationInfo for each purge
 * notification.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreDynamicEntityObservationPurgedCallbackListener {

	void dynamicEntityObservationPurged(CoreDynamicEntityObservationInfo observationInfo);
}
