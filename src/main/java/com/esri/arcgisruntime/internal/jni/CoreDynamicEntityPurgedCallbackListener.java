/*
 * Single-method callback that receives a CoreDynamicEntityInfo for each entity purge notification.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreDynamicEntityPurgedCallbackListener {

	void dynamicEntityPurged(CoreDynamicEntityInfo entityInfo);
}
