package com.esri.arcgisruntime.internal.jni;

/**
 * Generic interface for internal objects that accept a request-required callback.
 */
public interface CoreRequestable
{
    /**
     * Takes the listener whose requestRequired receives the CoreRequest objects this object needs.
     */
    public void setRequestRequiredCallback (CoreRequestRequiredCallbackListener listener);
}
