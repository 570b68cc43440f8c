/*
 * Single-method callback that receives a CoreDynamicEntityObservationInfo for each received
 * notification.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreDynamicEntityObservationReceivedCallbackListener {

	void dynamicEntityObservationReceived(CoreDynamicEntityObservationInfo observationInfo);
}
