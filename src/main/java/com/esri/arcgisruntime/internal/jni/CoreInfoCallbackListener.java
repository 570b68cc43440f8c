package com.esri.arcgisruntime.internal.jni;

/**
 * Java Callback definition for the 'info' function.
 */
public interface CoreInfoCallbackListener {

    /**
	 * Callback implementation for the 'info' function.
	 */
    void info();

}
