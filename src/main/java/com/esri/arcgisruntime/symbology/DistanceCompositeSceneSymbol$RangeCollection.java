package com.esri.arcgisruntime.symbology;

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
 * Collection class that stores DistanceCompositeSceneSymbol$Range objects.
 * 
 * @see DistanceCompositeSceneSymbol
 */
public final class DistanceCompositeSceneSymbol$RangeCollection implements ListenableList<DistanceCompositeSceneSymbol$Range> {

	// container for the wrapper
	private final ListenableListImpl<DistanceCompositeSceneSymbol$Range> mListenableListImpl;

	DistanceCompositeSceneSymbol$RangeCollection(CoreVector coreVector) {
		// Every list operation is delegated to this implementation, which keeps the core vector
		// and the listeners in step; the collection itself holds no state.
		mListenableListImpl = new ListenableListImpl<DistanceCompositeSceneSymbol$Range>(this, coreVector);
	}

	@Override
	public final void add(int index, DistanceCompositeSceneSymbol$Range element) {
		// Insertions go through the wrapper so the core vector and listeners see the same change.
		mListenableListImpl.add(index, element);
	}

	@Override
	public final boolean add(DistanceCompositeSceneSymbol$Range element) {
		return mListenableListImpl.add(element);
	}

	@Override
	public final boolean addAll(int index, Collection<? extends DistanceCompositeSceneSymbol$Range> collection) {
		return mListenableListImpl.addAll(index, collection);
	}

	@Override
	public final boolean addAll(Collection<? extends DistanceCompositeSceneSymbol$Range> collection) {
		return mListenableListImpl.addAll(collection);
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
	public final DistanceCompositeSceneSymbol$Range get(int index) {
		return mListenableListImpl.get(index);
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
	public final Iterator<DistanceCompositeSceneSymbol$Range> iterator() {
		return mListenableListImpl.iterator();
	}

	@Override
	public final int lastIndexOf(Object object) {
		return mListenableListImpl.lastIndexOf(object);
	}

	@Override
	public final ListIterator<DistanceCompositeSceneSymbol$Range> listIterator() {
		return mListenableListImpl.listIterator();
	}

	@Override
	public final ListIterator<DistanceCompositeSceneSymbol$Range> listIterator(int location) {
		return mListenableListImpl.listIterator(location);
	}

	@Override
	public final DistanceCompositeSceneSymbol$Range remove(int index) {
		// Removal by index updates the core vector and fires change events through the wrapper.
		return mListenableListImpl.remove(index);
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
	public final DistanceCompositeSceneSymbol$Range set(int index, DistanceCompositeSceneSymbol$Range element) {
		return mListenableListImpl.set(index, element);
	}

	@Override
	public final int size() {
		return mListenableListImpl.size();
	}

	@Override
	public final List<DistanceCompositeSceneSymbol$Range> subList(int start, int end) {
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

	@Override
	public final void addListChangedListener(ListChangedListener<DistanceCompositeSceneSymbol$Range> listener) {
		mListenableListImpl.addListChangedListener(listener);
	}

	@Override
	public final boolean removeListChangedListener(ListChangedListener<DistanceCompositeSceneSymbol$Range> listener) {
		return mListenableListImpl.removeListChangedListener(listener);
	}

	@Override
	public final void addListener(ListChangeListener<? super DistanceCompositeSceneSymbol$Range> listener) {
		mListenableListImpl.addListener(listener);
	}

	@Override
	public final void removeListener(ListChangeListener<? super DistanceCompositeSceneSymbol$Range> listener) {
		mListenableListImpl.removeListener(listener);
	}

	@Override
	public final boolean addAll(DistanceCompositeSceneSymbol$Range... elements) {
		return mListenableListImpl.addAll(elements);
	}

	@Override
	public final boolean setAll(DistanceCompositeSceneSymbol$Range... elements) {
		// Replacing all elements is delegated as one operation so listeners get a single change
		// instead of a clear and an add.
		return mListenableListImpl.setAll(elements);
	}

	@Override
	public final boolean setAll(Collection<? extends DistanceCompositeSceneSymbol$Range> elements) {
		return mListenableListImpl.setAll(elements);
	}

	@Override
	public final boolean removeAll(DistanceCompositeSceneSymbol$Range... elements) {
		return mListenableListImpl.removeAll(elements);
	}

	@Override
	public final boolean retainAll(DistanceCompositeSceneSymbol$Range... elements) {
		return mListenableListImpl.retainAll(elements);
	}

	@Override
	public final void remove(int from, int to) {
		// Removes the range from index from up to, but not including, index to.
		mListenableListImpl.remove(from, to);
	}

	@Override
	public final void addListener(InvalidationListener listener) {
		// Invalidation listeners and list change listeners are both registered on the same
		// wrapper, so one change notifies both kinds.
		mListenableListImpl.addListener(listener);
	}

	@Override
	public final void removeListener(InvalidationListener listener) {
		mListenableListImpl.removeListener(listener);
	}


	
}
