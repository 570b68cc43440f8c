/*
 * Callback that receives a resource-string request and its name, tag, arguments and result
 * reference.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreGetResourceStringCallbackListener {
	public void getResourceString(String fName, String fTag, CoreArray fArgs, CoreElementReference result);
}
