/*
 * Exposes a list view of a CoreVector by forwarding every call, including size and get, to one
 * ListenableListImpl that holds the actual state. The constructor builds that impl around the
 * vector and this wrapper, then walks every index once so each existing element is fetched before
 * callers use the list. Three kinds of listener are forwarded to the same impl:
 * ListChangedListener, the JavaFX ListChangeListener, and InvalidationListener. Any mutation made
 * through this class therefore reaches the same impl those listeners are registered on.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javafx.beans.InvalidationListener;
import javafx.collections.ListChangeListener;

/**
 * A list that supports listeners for its changes. The listeners are notified when this list changes.
 *
 * @param <E> The wrapped type of the elements of the list implementation
 *
 * @see ListChangedListener
 */
@SuppressWarnings("unchecked")
public final class WrappedListenableList<E> implements ListenableList<E> {

	/**
	 * Sole delegate for every list and listener operation; it is built with a reference to this
	 * wrapper and the CoreVector, so this class keeps no element state of its own.
	 */
	private final ListenableListImpl<E> mListenableListImpl;

	public WrappedListenableList(final CoreVector coreVector) {
		// The impl must be assigned before initializeWrappers runs, because that method's size()
		// and get() calls go through this field and would fail on a null delegate.
		mListenableListImpl = new ListenableListImpl<>(this, coreVector);
		initializeWrappers();
	}

	@Override
	public final void add(final int position, final E object) {
		mListenableListImpl.add(position, object);
	}

	@Override
	public final boolean add(final E object) {
		return mListenableListImpl.add(object);
	}

	@Override
	public final boolean addAll(final int location, final Collection<? extends E> collection) {
		return mListenableListImpl.addAll(location, collection);
	}

	@Override
	public final boolean addAll(final Collection<? extends E> collection) {
		return mListenableListImpl.addAll(collection);
	}

	@Override
	public final void clear() {
		mListenableListImpl.clear();
	}

	@Override
	public final boolean contains(final Object object) {
		return mListenableListImpl.contains(object);
	}

	@Override
	public final boolean containsAll(final Collection<?> collection) {
		return mListenableListImpl.containsAll(collection);
	}

	@Override
	public final E get(final int position) {
		return mListenableListImpl.get(position);
	}

	@Override
	public final int indexOf(final Object object) {
		return mListenableListImpl.indexOf(object);
	}

	@Override
	public final boolean isEmpty() {
		return mListenableListImpl.isEmpty();
	}

	@Override
	public final Iterator<E> iterator() {
		return mListenableListImpl.iterator();
	}

	@Override
	public final int lastIndexOf(final Object object) {
		return mListenableListImpl.lastIndexOf(object);
	}

	@Override
	public final ListIterator<E> listIterator() {
		return mListenableListImpl.listIterator();
	}

	@Override
	public final ListIterator<E> listIterator(final int location) {
		return mListenableListImpl.listIterator(location);
	}

	@Override
	public final E remove(final int location) {
		return mListenableListImpl.remove(location);
	}

	@Override
	public final boolean remove(final Object collection) {
		return mListenableListImpl.remove(collection);
	}

	@Override
	public final boolean removeAll(final Collection<?> collection) {
		return mListenableListImpl.removeAll(collection);
	}

	@Override
	public final boolean retainAll(final Collection<?> collection) {
		return mListenableListImpl.retainAll(collection);
	}

	@Override
	public final E set(final int location, final E object) {
		return mListenableListImpl.set(location, object);
	}

	@Override
	public final int size() {
		return mListenableListImpl.size();
	}

	@Override
	public final List<E> subList(final int start, final int end) {
		return mListenableListImpl.subList(start, end);
	}

	@Override
	public final Object[] toArray() {
		return mListenableListImpl.toArray();
	}

	/**
	 * This method declares its own type parameter E, which hides the class's E, so the array's
	 * component type is chosen by the caller and is not tied to the list's element type.
	 */
	@Override
	public final <E> E[] toArray(final E[] array) {
		return mListenableListImpl.toArray(array);
	}

	@Override
	public final void addListChangedListener(final ListChangedListener<E> listChangedListener) {
		mListenableListImpl.addListChangedListener(listChangedListener);
	}

	@Override
	public final boolean removeListChangedListener(final ListChangedListener<E> listChangedListener) {
		return mListenableListImpl.removeListChangedListener(listChangedListener);
	}
	/**
	 * Reads size() again on every pass and throws away each fetched value, so only the side effect
	 * of get matters. An empty vector skips the loop entirely. Because the method is public it can
	 * be called again later, which simply fetches every element a second time.
	 */
	public final void initializeWrappers() {
		for (int i = 0; i < size(); i++) {
			this.get(i); // fetching an element creates its wrapper
		}
	}

	/**
	 * This overload is the JavaFX ListChangeListener path, separate from addListChangedListener;
	 * both kinds are kept by the same impl.
	 */
	@Override
	public final void addListener(final ListChangeListener<? super E> listener) {
		mListenableListImpl.addListener(listener);
	}

	@Override
	public final void removeListener(final ListChangeListener<? super E> listener) {
		mListenableListImpl.removeListener(listener);
	}

	@Override
	@SafeVarargs
	public final boolean addAll(final E... elements) {
		return mListenableListImpl.addAll(elements);
	}

	@Override
	@SafeVarargs
	public final boolean setAll(final E... elements) {
		return mListenableListImpl.setAll(elements);
	}

	@Override
	public final boolean setAll(final Collection<? extends E> collection) {
		return mListenableListImpl.setAll(collection);
	}

	@Override
	@SafeVarargs
	public final boolean removeAll(final E... elements) {
		return mListenableListImpl.removeAll(elements);
	}

	@Override
	@SafeVarargs
	public final boolean retainAll(final E... elements) {
		return mListenableListImpl.retainAll(elements);
	}

	/**
	 * This range overload comes from JavaFX ObservableList, whose contract removes indices from
	 * inclusive to to exclusive.
	 */
	@Override
	public final void remove(final int from, final int to) {
		mListenableListImpl.remove(from, to);
	}

	/**
	 * The InvalidationListener overload is also forwarded to the impl, alongside the two
	 * list-change listener kinds.
	 */
	@Override
	public final void addListener(final InvalidationListener listener) {
		mListenableListImpl.addListener(listener);
	}

	@Override
	public final void removeListener(final InvalidationListener listener) {
		mListenableListImpl.removeListener(listener);
	}

}
