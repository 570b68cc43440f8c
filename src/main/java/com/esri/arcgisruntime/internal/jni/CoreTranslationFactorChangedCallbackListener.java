package com.esri.arcgisruntime.internal.jni;

/**
 * Listener for callback
 */
public interface CoreTranslationFactorChangedCallbackListener
{
    /**
     * Called during a callback when the translation factor has changed.
     */
    public void translationFactorChanged();
}
