/*
 * Holds one list-change listener, which may be null because the constructor does not check it, and
 * leaves to subclasses how run delivers each event.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListChangedListener;

/**
 * Runner object that wraps a ListChangedListener.
 */
public abstract class ListChangedListenerRunner<E> {

    protected ListChangedListener<E> mListener;

    public ListChangedListenerRunner(ListChangedListener<E> listener) {
        mListener = listener;
    }

    public ListChangedListener<E> getListChangedListener() {
        return mListener;
    }

    /**
     * Subclasses choose the thread the listener is called on and must handle a null listener
     * themselves.
     */
    public abstract void run(ListChangedEvent<E> listChangedEvent);

}
