/*
 * Holds the graphics overlays of a GeoViewImpl. Every List, ListenableList and JavaFX
 * observable-list call is delegated to a ListenableListImpl built over a native CoreVector. Only
 * the single-element add, the indexed add and set run checkOverlay. That check rejects a null
 * overlay and one already in the list. Bulk addAll, setAll and the varargs variants go straight to
 * the delegate without that check.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.ListenableListImpl;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javafx.beans.InvalidationListener;
import javafx.collections.ListChangeListener;

/**
 * Internal implementation class for the list to store graphics overlays.
 */
final class GraphicsOverlayList implements ListenableList<GraphicsOverlay> {

  /**
   * The delegate that holds the elements and the listeners; every public method reads or writes
   * through it.
   */
  private final ListenableListImpl<GraphicsOverlay> mListenableListImpl;

  final GeoViewImpl geoViewImpl;

  GraphicsOverlayList(GeoViewImpl geoViewImpl, CoreVector coreVector) {
    this.geoViewImpl = geoViewImpl;
    // The delegate is given this wrapper along with the native vector.
    mListenableListImpl = new ListenableListImpl<GraphicsOverlay>(this, coreVector);
  }

  /**
   * The check runs before delegation, so a null or duplicate overlay never reaches the list.
   */
  @Override
  public final void add(int index, GraphicsOverlay element) {
    checkOverlay(element);
    mListenableListImpl.add(index, element);
  }

  /**
   * The check runs first, so a rejected overlay throws before the delegate's add and its result
   * are reached.
   */
  @Override
  public final boolean add(GraphicsOverlay graphicsOverlay) {
    checkOverlay(graphicsOverlay);

    return mListenableListImpl.add(graphicsOverlay);
  }

  /**
   * Bulk inserts at an index go to the delegate without checkOverlay.
   */
  @Override
  public final boolean addAll(int index, Collection<? extends GraphicsOverlay> c) {
    return mListenableListImpl.addAll(index, c);
  }

  /**
   * Bulk appends go to the delegate without checkOverlay.
   */
  @Override
  public final boolean addAll(Collection<? extends GraphicsOverlay> c) {
    return mListenableListImpl.addAll(c);
  }

  /**
   * Removal from the delegate.
   */
  @Override
  public final void clear() {
    mListenableListImpl.clear();
  }

  @Override
  public final boolean contains(Object o) {
    return mListenableListImpl.contains(o);
  }

  @Override
  public final boolean containsAll(Collection<?> c) {
    return mListenableListImpl.containsAll(c);
  }

  /**
   * Reads, searches and iterators are delegated unchanged, including index range handling.
   */
  @Override
  public final GraphicsOverlay get(int index) {
    return mListenableListImpl.get(index);
  }

  @Override
  public final int indexOf(Object o) {
    return mListenableListImpl.indexOf(o);
  }

  @Override
  public final boolean isEmpty() {
    return mListenableListImpl.isEmpty();
  }

  @Override
  public final Iterator<GraphicsOverlay> iterator() {
    return mListenableListImpl.iterator();
  }

  @Override
  public final int lastIndexOf(Object o) {
    return mListenableListImpl.lastIndexOf(o);
  }

  @Override
  public final ListIterator<GraphicsOverlay> listIterator() {
    return mListenableListImpl.listIterator();
  }

  @Override
  public final ListIterator<GraphicsOverlay> listIterator(int index) {
    return mListenableListImpl.listIterator(index);
  }

  /**
   * Removal by index or by object is delegated without any overlay check.
   */
  @Override
  public final GraphicsOverlay remove(int index) {
    return mListenableListImpl.remove(index);
  }

  @Override
  public final boolean remove(Object o) {
    return mListenableListImpl.remove(o);
  }

  @Override
  public final boolean removeAll(Collection<?> c) {
    return mListenableListImpl.removeAll(c);
  }

  @Override
  public final boolean retainAll(Collection<?> c) {
    return mListenableListImpl.retainAll(c);
  }

  /**
   * checkOverlay tests contains over the whole list, so re-setting a slot to the overlay it
   * already holds also throws; for example, with [a, b], set(0, a) finds a and throws
   * IllegalArgumentException.
   */
  @Override
  public final GraphicsOverlay set(int index, GraphicsOverlay element) {
    checkOverlay(element);

    return mListenableListImpl.set(index, element);
  }

  @Override
  public final int size() {
    return mListenableListImpl.size();
  }

  @Override
  public final List<GraphicsOverlay> subList(int fromIndex, int toIndex) {
    return mListenableListImpl.subList(fromIndex, toIndex);
  }

  @Override
  public final Object[] toArray() {
    return mListenableListImpl.toArray();
  }

  @Override
  public final <T> T[] toArray(T[] a) {
    return mListenableListImpl.toArray(a);
  }

  /**
   * List-changed listeners are registered on the delegate, which is the object that changes.
   */
  @Override
  public final void addListChangedListener(ListChangedListener<GraphicsOverlay> listener) {
    mListenableListImpl.addListChangedListener(listener);
  }

  @Override
  public final boolean removeListChangedListener(ListChangedListener<GraphicsOverlay> listener) {
    return mListenableListImpl.removeListChangedListener(listener);
  }

  /**
   * The varargs add and set forms skip checkOverlay, so null or duplicate handling is left to the
   * delegate.
   */
  @Override
  public final boolean addAll(GraphicsOverlay... elements) {
    return mListenableListImpl.addAll(elements);
  }

  @Override
  public final boolean setAll(GraphicsOverlay... elements) {
    return mListenableListImpl.setAll(elements);
  }

  @Override
  public final boolean setAll(Collection<? extends GraphicsOverlay> col) {
    return mListenableListImpl.setAll(col);
  }

  @Override
  public final boolean removeAll(GraphicsOverlay... elements) {
    return mListenableListImpl.removeAll(elements);
  }

  @Override
  public final boolean retainAll(GraphicsOverlay... elements) {
    return mListenableListImpl.retainAll(elements);
  }

  /**
   * Range removal between from and to is delegated.
   */
  @Override
  public final void remove(int from, int to) {
    mListenableListImpl.remove(from, to);
  }

  /**
   * JavaFX invalidation and list-change listeners are also held by the delegate.
   */
  @Override
  public final void addListener(InvalidationListener listener) {
    mListenableListImpl.addListener(listener);
  }

  @Override
  public final void removeListener(InvalidationListener listener) {
    mListenableListImpl.removeListener(listener);
  }

  @Override
  public final void addListener(ListChangeListener<? super GraphicsOverlay> listener) {
    mListenableListImpl.addListener(listener);
  }

  @Override
  public final void removeListener(ListChangeListener<? super GraphicsOverlay> listener) {
    mListenableListImpl.removeListener(listener);
  }

  /**
   * A null overlay fails in Check.throwIfNull with the name "graphicsOverlay". An overlay already
   * present fails the contains test with IllegalArgumentException.
   */
  private void checkOverlay(GraphicsOverlay overlay) {
    Check.throwIfNull(overlay, "graphicsOverlay");
    if (this.contains(overlay)) {
      throw new IllegalArgumentException("GraphicsOverlay is already in the list.");
    }
  }
}
