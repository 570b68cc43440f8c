package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.AbstractList;
import java.util.Collection;

import javafx.beans.InvalidationListener;
import javafx.collections.ListChangeListener;

/**
 * Used when we want an empty ListenableList to return all the time. The modifying methods will
 * always throw an UnsupportedOperationException.
 * <p>
 * Note: if it is needed to make a component changeable then please note that all
 * {@link ListChangedListener} listeners must be discarded first.
 * 
 */
public final class UnmodifiableEmptyListenableListImpl<E> extends AbstractList<E> implements ListenableList<E>
{
  private static final String UNMODIFIABLE_MSG = "This list cannot be modified.";

  /**
   * Always ignores the supplied listener.
   * 
   * @param listener ignored
   */
  @Override
  public final void addListChangedListener(ListChangedListener<E> listener)
  {

  }

  @Override
  public final boolean removeListChangedListener(ListChangedListener<E> listener)
  {
    // Returns true although nothing was ever registered, so a removal never reports failure.
    return true;
  }

  @Override
  public final boolean add(E object)
  {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @Override
  public final boolean remove(Object object)
  {
    // Throws even though the list is empty, where AbstractCollection would just return false.
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @Override
  public final boolean removeAll(Collection<?> collection)
  {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @Override
  public final void clear()
  {
    // Throws rather than doing nothing, so every clear attempt fails the same way.
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @Override
  public final E get(int index)
  {
    // Size is always 0, so every index is out of bounds: get(0) throws with "Index: 0, Size: 0".
    throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
  }

  @Override
  public final int size()
  {
    // Constant 0, so the inherited iterator and contains see no elements.
    return 0;
  }

  /**
   * Does nothing. Will not be notified.
   *    
   * @param listChangeListener ignored
   */
  @Override
  public final void addListener(ListChangeListener<? super E> listChangeListener) {

  }

  /**
   * Always ignores the supplied listener.
   *    
   * @param listChangeListener ignored
   */
  @Override
  public final void removeListener(ListChangeListener<? super E> listChangeListener) {

  }

  /**
   * Throws even for an empty argument array.
   */
  @Override
  @SafeVarargs
  public final boolean addAll(E... elements) {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @Override
  @SafeVarargs
  public final boolean setAll(E... elements) {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @Override
  public final boolean setAll(Collection<? extends E> collection) {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @Override
  @SafeVarargs
  public final boolean removeAll(E... elements) {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @Override
  @SafeVarargs
  public final boolean retainAll(E... elements) {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @Override
  public final void remove(int from, int to) {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  /**
   * Does nothing. Will not be notified.
   *
   * @param invalidationListener ignored
   */
  @Override
  public final void addListener(InvalidationListener invalidationListener) {

  }

  /**
   * Always ignores the supplied listener.
   *
   * @param invalidationListener ignored
   */
  @Override
  public final void removeListener(InvalidationListener invalidationListener) {

  }
}
