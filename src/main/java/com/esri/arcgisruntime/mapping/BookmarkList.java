/*
 * Presents a core vector of bookmarks as an observable list. Every method forwards to one
 * ListenableListImpl built around that vector, and this class adds no logic of its own. Reads,
 * writes, iteration, sub-lists and listener registration all pass through that one helper, so
 * every route shares one backing store and one set of registered listeners. Three listener types
 * are accepted: the runtime's ListChangedListener, and JavaFX's ListChangeListener and
 * InvalidationListener.
 */
package com.esri.arcgisruntime.mapping;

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

/**
 * Represents a list of <code>Bookmark</code>s. A bookmark is a named viewpoint, used to mark significant locations in
 * the map.
 */
public final class BookmarkList implements ListenableList<Bookmark> {

    /**
     * The only field, so size, contents and all registered listeners live in this helper.
     */
    private final ListenableListImpl<Bookmark> mListenableListImpl;

    /**
     * Package-private, so only code in this package that already holds a core vector can create a
     * bookmark list.
     */
    BookmarkList(CoreVector bookmarkVector) {
        // Passes this wrapper along with the vector, giving the helper a reference to the public
        // list object it serves.
        mListenableListImpl = new ListenableListImpl<>(this, bookmarkVector);
    }

    @Override
    public final void add(int location, Bookmark element) {
        // No bounds check is done here; whatever range rules apply are enforced by the helper.
        mListenableListImpl.add(location, element);
    }

    @Override
    public final boolean add(Bookmark bookmark) {
        return mListenableListImpl.add(bookmark);
    }

    @Override
    public final boolean addAll(int location, Collection<? extends Bookmark> collection) {
        return mListenableListImpl.addAll(location, collection);
    }

    @Override
    public final boolean addAll(Collection<? extends Bookmark> bookmarks) {
    	return mListenableListImpl.addAll(bookmarks);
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
    public final Bookmark get(int location) {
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
    public final Iterator<Bookmark> iterator() {
        return mListenableListImpl.iterator();
    }

    @Override
    public final int lastIndexOf(Object object) {
        return mListenableListImpl.lastIndexOf(object);
    }

    @Override
    public final ListIterator<Bookmark> listIterator() {
        return mListenableListImpl.listIterator();
    }

    @Override
    public final ListIterator<Bookmark> listIterator(int location) {
        return mListenableListImpl.listIterator(location);
    }

    /**
     * Java picks this overload for an int argument, so remove(2) removes the third bookmark by
     * position. Passing a Bookmark object resolves to remove(Object) instead.
     */
    @Override
    public final Bookmark remove(int location) {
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
    public final Bookmark set(int index, Bookmark element) {
        return mListenableListImpl.set(index, element);
    }

    @Override
    public final int size() {
        return mListenableListImpl.size();
    }

    /**
     * The view comes straight from the helper and is not wrapped, so it is a plain List rather
     * than a BookmarkList.
     */
    @Override
    public final List<Bookmark> subList(int start, int end) {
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

    /**
     * This runtime-style listener and the JavaFX listeners below are all registered on the same
     * helper.
     */
    @Override
    public final void addListChangedListener(ListChangedListener<Bookmark> listener) {
        mListenableListImpl.addListChangedListener(listener);
    }

    @Override
    public final boolean removeListChangedListener(ListChangedListener<Bookmark> listener) {
        return mListenableListImpl.removeListChangedListener(listener);
    }

    @Override
    public final void addListener(ListChangeListener<? super Bookmark> listener) {
        mListenableListImpl.addListener(listener);
    }

    @Override
    public final void removeListener(ListChangeListener<? super Bookmark> listener) {
        mListenableListImpl.removeListener(listener);
    }

    @Override
    public final boolean addAll(Bookmark... elements) {
        // These varargs overloads differ from the Collection forms only in how the elements are
        // passed in.
        return mListenableListImpl.addAll(elements);
    }

    @Override
    public final boolean setAll(Bookmark... bookmarks) {
        // Replaces the whole contents in one call rather than a clear followed by an addAll.
        return mListenableListImpl.setAll(bookmarks);
    }

    @Override
    public final boolean setAll(Collection<? extends Bookmark> col) {
        return mListenableListImpl.setAll(col);
    }

    @Override
    public final boolean removeAll(Bookmark... elements) {
        return mListenableListImpl.removeAll(elements);
    }

    @Override
    public final boolean retainAll(Bookmark... elements) {
        return mListenableListImpl.retainAll(elements);
    }

    @Override
    public final void remove(int from, int to) {
        // Under the JavaFX ObservableList contract, from is inclusive and to is exclusive. For
        // example, remove(1, 3) drops the second and third bookmarks.
        mListenableListImpl.remove(from, to);
    }

    @Override
    public final void addListener(InvalidationListener listener) {
        // InvalidationListener comes from JavaFX Observable and goes to the same helper as every
        // other listener.
        mListenableListImpl.addListener(listener);
    }

    @Override
    public final void removeListener(InvalidationListener listener) {
        mListenableListImpl.removeListener(listener);
    }
}
