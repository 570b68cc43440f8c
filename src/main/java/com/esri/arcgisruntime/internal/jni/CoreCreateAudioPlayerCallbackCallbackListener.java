/*
 * Callback interface whose single method receives an audio file path as a string.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreCreateAudioPlayerCallbackCallbackListener
{
	public void createAudioPlayerCallback(String audioFilePath);
}
