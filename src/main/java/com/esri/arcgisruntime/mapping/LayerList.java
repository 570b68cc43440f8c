/*
 * LayerList exposes a list of Layer objects and forwards every List, ListenableList and
 * JavaFX-style list method to a single ListenableListImpl built over an internal vector. The class
 * holds no other state, so contents, ordering and every registered listener live in that delegate.
 * The constructor and initializeWrappers both walk the elements once. GeoModel's load-completion
 * path calls initializeWrappers so that each element has been read before any caller attaches
 * listeners.
 */
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.util.ListenableListImpl;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javafx.beans.InvalidationListener;
import javafx.collections.ListChangeListener;
import javafx.collections.ModifiableObservableListBase;
import javafx.collections.ObservableListBase;

/**
* An editable list of {@link Layer} objects. The layers can be manipulated using the standard list operations:
* add, size, remove, set, and so on.
*/
public final class LayerList implements ListenableList<Layer> {
    /**
     * Holds the contents and all listener registrations. It is built from this list and the
     * internal vector, and every method below forwards to it.
     */
    private final ListenableListImpl<Layer> mListenableListImpl;

    /**
     * Package-private. In this code only GeoModel's constructor creates a LayerList, passing its
     * internal model's operational layers vector.
     */
    LayerList(CoreVector coreVector) {
        mListenableListImpl = new ListenableListImpl<>(this, coreVector);

        // The loop body is empty. Its only effect is reading each element once through the
        // delegate's iterator when the list is built.
        for (Layer layer : mListenableListImpl) {
        }
    }

    // ---------------------------------------------------------------
    // Implementation of List
    // ---------------------------------------------------------------

    @Override
    public final void add(int location, Layer object) {
        // Inserts at the given index. Index checks and any exception on an out-of-range location
        // come from the delegate, not from this class.
        mListenableListImpl.add(location, object);
    }

    @Override
    public final boolean add(Layer object) {
        return mListenableListImpl.add(object);
    }

    @Override
    public final boolean addAll(int location, Collection<? extends Layer> objects) {
        return mListenableListImpl.addAll(location, objects);
    }

    @Override
    public final boolean addAll(Collection<? extends Layer> objects) {
        return mListenableListImpl.addAll(objects);
    }

    @Override
    public final void clear() {
        mListenableListImpl.clear();
    }

    @Override
    public final boolean contains(Object object) {
        return mListenableListImpl.contains(object);
    }

    @Override
    public final boolean containsAll(Collection<?> collection) {
        return mListenableListImpl.containsAll(collection);
    }

    @Override
    public final Layer get(int location) {
        return mListenableListImpl.get(location);
    }

    @Override
    public final int indexOf(Object object) {
        return mListenableListImpl.indexOf(object);
    }

    @Override
    public final boolean isEmpty() {
        return mListenableListImpl.isEmpty();
    }

    @Override
    public final Iterator<Layer> iterator() {
        return mListenableListImpl.iterator();
    }

    @Override
    public final int lastIndexOf(Object object) {
        return mListenableListImpl.lastIndexOf(object);
    }

    @Override
    public final ListIterator<Layer> listIterator() {
        return mListenableListImpl.listIterator();
    }

    @Override
    public final ListIterator<Layer> listIterator(int location) {
        return mListenableListImpl.listIterator(location);
    }

    @Override
    public final Layer remove(int location) {
        return mListenableListImpl.remove(location);
    }

    @Override
    public final boolean remove(Object object) {
        return mListenableListImpl.remove(object);
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        return mListenableListImpl.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        return mListenableListImpl.retainAll(collection);
    }

    @Override
    public final Layer set(int location, Layer object) {
        return mListenableListImpl.set(location, object);
    }

    @Override
    public final int size() {
        return mListenableListImpl.size();
    }

    @Override
    public final List<Layer> subList(int start, int end) {
        return mListenableListImpl.subList(start, end);
    }

    @Override
    public final Object[] toArray() {
        return mListenableListImpl.toArray();
    }

    @Override
    public final <T> T[] toArray(T[] array) {
        return mListenableListImpl.toArray(array);
    }

    // ---------------------------------------------------------------
    // Implementation of ListenableList
    // ---------------------------------------------------------------

    @Override
    public final void addListChangedListener(ListChangedListener<Layer> listener) {
        // Registers the runtime's ListChangedListener type. The JavaFX ListChangeListener and
        // InvalidationListener overloads further down register separately on the same delegate.
        mListenableListImpl.addListChangedListener(listener);
    }

    @Override
    public final boolean removeListChangedListener(ListChangedListener<Layer> listener) {
        return mListenableListImpl.removeListChangedListener(listener);
    }

    /**
     * Reads indices 0 through size()-1 and discards each result. For an empty list the loop does
     * not run. GeoModel calls this only after its load status becomes LOADED.
     */
    final void initializeWrappers() {
        for (int i = 0; i < mListenableListImpl.size(); i++) {
            mListenableListImpl.get(i);
        }
    }

        @Override
        public final void addListener(ListChangeListener<? super Layer> listener) {
                // JavaFX list-change listener, kept apart from the ListChangedListener registered
                // by addListChangedListener above.
                mListenableListImpl.addListener(listener);
            }

        @Override
        public final void removeListener(ListChangeListener<? super Layer> listener) {
                mListenableListImpl.removeListener(listener);
            }

        @Override
        public final boolean addAll(Layer... layers) {
                return mListenableListImpl.addAll(layers);
            }

        @Override
        public final boolean setAll(Layer... layers) {
                // Replaces the whole contents with the given layers in one delegate call, unlike a
                // clear followed by addAll.
                return mListenableListImpl.setAll(layers);
            }

        @Override
        public final boolean setAll(Collection<? extends Layer> collection) {
                return mListenableListImpl.setAll(collection);
            }

        @Override
        public final boolean removeAll(Layer... layers) {
                return mListenableListImpl.removeAll(layers);
            }

        @Override
        public final boolean retainAll(Layer... layers) {
                return mListenableListImpl.retainAll(layers);
            }

        /**
         * Removes the range from {@code from} (inclusive) to {@code to} (exclusive), following the
         * JavaFX ObservableList remove(from, to) contract.
         */
        @Override
        public final void remove(int from, int to) {
                // For example, on [a, b, c, d], remove(1, 3) drops b and c and leaves [a, d].
                mListenableListImpl.remove(from, to);
            }

        @Override
        public final void addListener(InvalidationListener invalidationListener) {
                // Invalidation listeners are stored on the same delegate as the change listeners.
                mListenableListImpl.addListener(invalidationListener);
            }

        @Override
        public final void removeListener(InvalidationListener invalidationListener) {
                mListenableListImpl.removeListener(invalidationListener);
            }

}
