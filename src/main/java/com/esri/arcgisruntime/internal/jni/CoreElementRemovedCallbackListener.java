/*
 * Callback receiving an index and the CoreElement that was removed.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreElementRemovedCallbackListener
{
    public abstract void elementRemoved(long callbackIndex, CoreElement element);
}
