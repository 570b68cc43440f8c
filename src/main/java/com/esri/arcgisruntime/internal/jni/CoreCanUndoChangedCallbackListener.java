package com.esri.arcgisruntime.internal.jni;

/**
 * Callback for when whether undoing is possible changes.
 **/
public interface CoreCanUndoChangedCallbackListener {
    /**
     * Called when whether undoing is possible changes.
     * @param canUndo - true if undoing is possible, false otherwise.
     **/
    void canUndoChanged(boolean canUndo);
}
