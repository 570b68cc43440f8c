/*
 * Wraps a ListenableListImpl built over a CoreVector and forwards every List, ObservableList and
 * listener call to it, adding a uniqueness gate on the insertion paths. Each method that inserts
 * or replaces an element from a caller first runs checkElement, which rejects a null element and
 * any element the list already contains; only after every check passes does the delegate change.
 * Removals, reads, sublists, iterators, setAll and all listener registration go straight to the
 * delegate with no extra checks, so events and core state come entirely from it.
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
 * A listenable list implementation that keeps its elements unique, which means that it will throw an
 * exception if an element is added to the list that is already contained in the list.
 * <p>
 * Should be used with internal classes which wrap a CoreVector of CoreElements.
 * 
 */
public final class UniqueListenableListImpl<E> implements ListenableList<E>
{
  /**
   * All reads, removals and listener calls go to this delegate; only add, addAll(Collection),
   * addAll(E...) and set run checkElement.
   */
  private final ListenableListImpl<E> mListenableListImpl;
  /**
   * Names the elements in exception messages; with a tag of "layer", a null element fails
   * Check.throwIfNull under that name and a duplicate throws IllegalArgumentException "layer is
   * already in the list."
   */
  private final String mTag;

  /**
   * Creates a new UniqueListenableListImpl.
   * 
   * @param array CoreVector that backs up this list
   * @param tag name of the elements used in exception messages
   */
  public UniqueListenableListImpl(CoreVector array, String tag)
  {
    // Hands this outer list, together with the backing CoreVector, to the delegate, so the
    // delegate holds a reference to the wrapper as well as the core vector.
    mListenableListImpl = new ListenableListImpl<>(this, array);
    mTag = tag;
  }

  @Override
  public final void add(int index, E element)
  {
    // Validation runs before the delegate is called, so a rejected element leaves the list
    // unchanged and no change reaches its listeners.
    checkElement(element);
    mListenableListImpl.add(index, element);
  }

  @Override
  public final boolean add(E element)
  {
    checkElement(element);
    return mListenableListImpl.add(element);
  }

  @Override
  public final boolean addAll(int index, Collection<? extends E> collection)
  {
    // Every item is checked before any is inserted, so one null or duplicate item rejects the
    // whole collection and nothing is added.
    checkElements(collection);
    return mListenableListImpl.addAll(index, collection);
  }

  @Override
  public final boolean addAll(Collection<? extends E> collection)
  {
    checkElements(collection);
    return mListenableListImpl.addAll(collection);
  }

  @Override
  public final void clear()
  {
    mListenableListImpl.clear();
  }

  @Override
  public final boolean contains(Object object)
  {
    return mListenableListImpl.contains(object);
  }

  @Override
  public final boolean containsAll(Collection<?> collection)
  {
    return mListenableListImpl.containsAll(collection);
  }

  @Override
  public final E get(int index)
  {
    return mListenableListImpl.get(index);
  }

  @Override
  public final int indexOf(Object object)
  {
    return mListenableListImpl.indexOf(object);
  }

  @Override
  public final boolean isEmpty()
  {
    return mListenableListImpl.isEmpty();
  }

  @Override
  public final Iterator<E> iterator()
  {
    return mListenableListImpl.iterator();
  }

  @Override
  public final int lastIndexOf(Object object)
  {
    return mListenableListImpl.lastIndexOf(object);
  }

  @Override
  public final ListIterator<E> listIterator()
  {
    return mListenableListImpl.listIterator();
  }

  @Override
  public final ListIterator<E> listIterator(int index)
  {
    return mListenableListImpl.listIterator(index);
  }

  @Override
  public final E remove(int index)
  {
    return mListenableListImpl.remove(index);
  }

  @Override
  public final boolean remove(Object object)
  {
    return mListenableListImpl.remove(object);
  }

  @Override
  public final boolean removeAll(Collection<?> collection)
  {
    return mListenableListImpl.removeAll(collection);
  }

  @Override
  public final boolean retainAll(Collection<?> collection)
  {
    return mListenableListImpl.retainAll(collection);
  }

  @Override
  public final E set(int index, E element)
  {
    // The replacing element must be non-null and absent from the list; because contains also finds
    // the element already stored at index, setting an element back into its own slot throws as
    // well.
    checkElement(element);
    return mListenableListImpl.set(index, element);
  }

  @Override
  public final int size()
  {
    return mListenableListImpl.size();
  }

  @Override
  public final List<E> subList(int start, int end)
  {
    return mListenableListImpl.subList(start, end);
  }

  @Override
  public final Object[] toArray()
  {
    return mListenableListImpl.toArray();
  }

  @Override
  public final <E> E[] toArray(E[] array)
  {
    return mListenableListImpl.toArray(array);
  }

  @Override
  public final void addListChangedListener(ListChangedListener<E> listener)
  {
    mListenableListImpl.addListChangedListener(listener);
  }

  @Override
  public final boolean removeListChangedListener(ListChangedListener<E> listener)
  {
    return mListenableListImpl.removeListChangedListener(listener);
  }

  private void checkElements(Collection<? extends E> collection)
  {
    // A null collection fails here, under mTag as the parameter name, before any item is looked
    // at.
    Check.throwIfNull(collection, mTag);
    for (E item : collection)
    {
      checkElement(item);
    }
  }

  private void checkElement(E element)
  {
    Check.throwIfNull(element, mTag);
    // Goes through this class's contains, which is the delegate's, so each item is compared only
    // with what the list holds now, not with earlier items of the same collection that are not yet
    // inserted.
    if (contains(element))
    {
      throw new IllegalArgumentException(mTag + " is already in the list.");
    }
  }

  @Override
  public final void addListener(ListChangeListener<? super E> listChangeListener){
    mListenableListImpl.addListener(listChangeListener);
  }

  @Override
  public final void removeListener(ListChangeListener<? super E> listChangeListener) {
    mListenableListImpl.removeListener(listChangeListener);
  }

  @Override
  @SafeVarargs
  public final boolean addAll(E... elements) {
    // Same all-or-nothing check as the collection overloads: each varargs item is validated before
    // the delegate's addAll runs.
    for (E item : elements)
    {
      checkElement(item);
    }
    return mListenableListImpl.addAll(elements);
  }

  @Override
  @SafeVarargs
  public final boolean setAll(E... elements) {
    return mListenableListImpl.setAll(elements);
  }

  @Override
  public final boolean setAll(Collection<? extends E> collection) {
    return mListenableListImpl.setAll(collection);
  }

  @Override
  @SafeVarargs
  public final boolean removeAll(E... elements) {
    return mListenableListImpl.removeAll(elements);
  }

  @Override
  @SafeVarargs
  public final boolean retainAll(E... elements) {
    return mListenableListImpl.retainAll(elements);
  }

  @Override
  public final void remove(int from, int to) {
    mListenableListImpl.remove(from,to);
  }

  @Override
  public final void addListener(InvalidationListener invalidationListener){
    mListenableListImpl.addListener(invalidationListener);
  }

  @Override
  public final void removeListener(InvalidationListener invalidationListener) {
    mListenableListImpl.removeListener(invalidationListener);
  }

}
