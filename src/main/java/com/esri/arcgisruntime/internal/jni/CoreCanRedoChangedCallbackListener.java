package com.esri.arcgisruntime.internal.jni;

/**
 * Callback for when whether redoing is possible changes.
 **/
public interface CoreCanRedoChangedCallbackListener {
    /**
     * Called when whether redoing is possible changes.
     * @param canRedo - true if redoing is possible, false otherwise.
     **/
    void canRedoChanged(boolean canRedo);
}
