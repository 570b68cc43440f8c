/*
 * Single-method callback that receives a CoreDynamicEntityInfo for each entity received
 * notification.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreDynamicEntityReceivedCallbackListener {

	void dynamicEntityReceived(CoreDynamicEntityInfo entityInfo);
}
