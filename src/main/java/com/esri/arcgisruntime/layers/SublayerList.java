/*
 * Keeps a list of ArcGISSublayer objects, backed by a core vector, that callers can also observe
 * for changes. Every List, ListenableList and JavaFX observable-list method forwards to one
 * ListenableListImpl, which holds the elements and all registered listeners, so this class keeps
 * no state of its own. The constructor builds that impl from the vector and walks it once, so
 * public wrappers exist for every element before any caller reads the list.
 */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.util.ListenableListImpl;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javafx.beans.InvalidationListener;
import javafx.collections.ListChangeListener;

/** Represents an observable list of ArcGISSublayers
 */
public final class SublayerList implements ListenableList<ArcGISSublayer> {
    /**
     * Sole state of the list, set once in the constructor and never reassigned, so listeners added
     * through any of the listener methods stay with the same impl for the list's lifetime.
     */
    private final ListenableListImpl<ArcGISSublayer> mListenableListImpl;

    /**
     * Package-private, so only code in this package can build one from a core vector; an empty
     * vector gives an empty list, and the walk below then does nothing.
     */
    SublayerList(CoreVector sublayers)
    {
        // The impl must exist before the loop below, since the loop iterates the impl rather than
        // the raw vector; this list is passed in alongside the vector.
        mListenableListImpl = new ListenableListImpl<>(this, sublayers);

        //traverse the list creating wrappers for anything that doesn't already exist
        for (ArcGISSublayer sublayer : mListenableListImpl) {
            //No-op, accessing the elements causes them to be wrapped in the public class
        }
    }

    @Override
    public final int size() {
        return mListenableListImpl.size();
    }

    @Override
    public final boolean isEmpty() {
        return mListenableListImpl.isEmpty();
    }

    @Override
    public final boolean contains(Object o) {
        return mListenableListImpl.contains(o);
    }

    @Override
    public final Iterator<ArcGISSublayer> iterator() {
        return mListenableListImpl.iterator();
    }

    @Override
    public final Object[] toArray() {
        return mListenableListImpl.toArray();
    }

    @Override
    public final <T> T[] toArray(T[] ts) {
        return mListenableListImpl.toArray(ts);
    }

    @Override
    public final boolean add(ArcGISSublayer arcGISSublayer) {
        return mListenableListImpl.add(arcGISSublayer);
    }

    /**
     * remove(Object) drops the first matching sublayer and reports whether one was found, while
     * remove(int) further down removes by position; a call with an int argument picks the index
     * form.
     */
    @Override
    public final boolean remove(Object o) {
        return mListenableListImpl.remove(o);
    }

    @Override
    public final boolean containsAll(Collection<?> collection) {
        return mListenableListImpl.containsAll(collection);
    }

    @Override
    public final boolean addAll(Collection<? extends ArcGISSublayer> collection) {
        return mListenableListImpl.addAll(collection);
    }

    /**
     * Inserts the collection's elements starting at position i, shifting later elements toward the
     * end.
     */
    @Override
    public final boolean addAll(int i, Collection<? extends ArcGISSublayer> collection) {
        return mListenableListImpl.addAll(i, collection);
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
    public final void clear() {
        mListenableListImpl.clear();
    }

    @Override
    public final ArcGISSublayer get(int i) {
        return mListenableListImpl.get(i);
    }

    @Override
    public final ArcGISSublayer set(int i, ArcGISSublayer arcGISSublayer) {
        return mListenableListImpl.set(i, arcGISSublayer);
    }

    @Override
    public final void add(int i, ArcGISSublayer arcGISSublayer) {
        mListenableListImpl.add(i, arcGISSublayer);
    }

    @Override
    public final ArcGISSublayer remove(int i) {
        return mListenableListImpl.remove(i);
    }

    @Override
    public final int indexOf(Object o) {
        return mListenableListImpl.indexOf(o);
    }

    @Override
    public final int lastIndexOf(Object o) {
        return mListenableListImpl.lastIndexOf(o);
    }

    @Override
    public final ListIterator<ArcGISSublayer> listIterator() {
        return mListenableListImpl.listIterator();
    }

    @Override
    public final ListIterator<ArcGISSublayer> listIterator(int i) {
        return mListenableListImpl.listIterator(i);
    }

    @Override
    public final List<ArcGISSublayer> subList(int fromIndex, int toIndex) {
        return mListenableListImpl.subList(fromIndex, toIndex);
    }

    /**
     * Two listener families are kept side by side: ListChangedListener from this SDK and the
     * JavaFX ListChangeListener, each with its own add and remove methods.
     */
    @Override
    public final void addListChangedListener(ListChangedListener<ArcGISSublayer> listChangedListener) {
        mListenableListImpl.addListChangedListener(listChangedListener);
    }

    @Override
    public final boolean removeListChangedListener(ListChangedListener<ArcGISSublayer> listChangedListener) {
        return mListenableListImpl.removeListChangedListener(listChangedListener);
    }

    @Override
    public final void addListener(ListChangeListener<? super ArcGISSublayer> listChangeListener) {
        mListenableListImpl.addListener(listChangeListener);
    }

    @Override
    public final void removeListener(ListChangeListener<? super ArcGISSublayer> listChangeListener) {
        mListenableListImpl.removeListener(listChangeListener);
    }

    @Override
    public final boolean addAll(ArcGISSublayer... objects) {
        return mListenableListImpl.addAll(objects);
    }

    @Override
    public final boolean setAll(ArcGISSublayer... objects) {
        // Replaces the whole contents with the given sublayers rather than appending, unlike
        // addAll.
        return mListenableListImpl.setAll(objects);
    }

    @Override
    public final boolean setAll(Collection<? extends ArcGISSublayer> collection) {
        return mListenableListImpl.setAll(collection);
    }

    @Override
    public final boolean removeAll(ArcGISSublayer... objects) {
        return mListenableListImpl.removeAll(objects);
    }

    @Override
    public final boolean retainAll(ArcGISSublayer... objects) {
        return mListenableListImpl.retainAll(objects);
    }

    /**
     * Removes the half-open range from inclusive to exclusive, so remove(1, 3) drops the elements
     * at positions 1 and 2.
     */
    @Override
    public final void remove(int from, int to) {
        mListenableListImpl.remove(from, to);
    }

    /**
     * Registers a JavaFX InvalidationListener with the impl, a third listener kind beside the two
     * above.
     */
    @Override
    public final void addListener(InvalidationListener invalidationListener) {
        mListenableListImpl.addListener(invalidationListener);
    }

    @Override
    public final void removeListener(InvalidationListener invalidationListener) {
        mListenableListImpl.removeListener(invalidationListener);
    }
}
