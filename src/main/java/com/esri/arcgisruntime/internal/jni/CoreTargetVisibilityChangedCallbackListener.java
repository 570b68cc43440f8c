/*
 * Callback receiving a line-of-sight target's visibility when it changes.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreTargetVisibilityChangedCallbackListener
{

	public void targetVisibilityChanged(
			CoreLineOfSightTargetVisibility targetVisibility);

}
