/*
 * Wraps a JavaFX ObservableList of LocalService so that it can be used both as a plain
 * java.util.List and as a ListenableList. Every read and write is forwarded to the wrapped list,
 * and that list is the only store of elements. A JavaFX ListChangeListener on the wrapped list
 * turns each sub-change into ListChangedEvents. Those events go to runners held in a second list,
 * which is shared by the registration methods and the fire methods.
 */
package com.esri.arcgisruntime.localserver;

import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.ListChangedListenerRunner;
import com.esri.arcgisruntime.internal.util.ListChangedListenerRunnerImpl;
import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListChangedEvent.Action;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.beans.InvalidationListener;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;

final class ListenableServicesList extends AbstractList<LocalService> implements ListenableList<LocalService>  {
  private final ObservableList<LocalService> mWrappedList;
  /**
   * A copy-on-write list lets listeners be added or removed while an event is being delivered;
   * each delivery iterates a snapshot.
   */
  private final List<ListChangedListenerRunner<LocalService>> mListenerList = new CopyOnWriteArrayList<>();

  ListenableServicesList(ObservableList<LocalService> wrappedList) {
    mWrappedList = wrappedList;
    // A single JavaFX change can hold several sub-changes, and a replacement both adds and removes:
    // each event carries its own copy of the elements of its sub-change.
    mWrappedList.addListener((ListChangeListener<LocalService>) c -> {
      while(c.next()) {
        if(c.wasAdded()) {
          // getFrom is the start index of the sub-change. For example, set(2, x) yields one
          // replaced sub-change: an ADDED event at index 2 holding [x] fires first, then a REMOVED
          // event at index 2 holding the old element.
          fireElementsAddedEvent(c.getFrom(), new ArrayList<>(c.getAddedSubList()));
        }
        if(c.wasRemoved()) {
          fireElementsRemovedEvent(c.getFrom(), new ArrayList<>(c.getRemoved()));
        }
      }
    });
  }

  @Override public int size() {
    return mWrappedList.size();
  }

  @Override public LocalService get(int index) {
    return mWrappedList.get(index);
  }

  /**
   * Writes go only to the wrapped list, so its JavaFX listener raises the events; AbstractList's
   * bulk methods such as addAll(Collection) call this once per element, giving one event each.
   */
  @Override public void add(int index, LocalService element) {
    mWrappedList.add(index, element);
  }

  @Override public LocalService set(int index, LocalService element) {
    return mWrappedList.set(index, element);
  }

  @Override public LocalService remove(int index) {
    return mWrappedList.remove(index);
  }

  /**
   * Delegating, instead of AbstractList's element-by-element removal, gives one JavaFX change and
   * so one REMOVED event holding every element.
   */
  @Override public void clear() {
    mWrappedList.clear();
  }

  /**
   * Returns before building an event when nobody is registered.
   */
  private void fireElementsAddedEvent(long index, List<LocalService> addedElements) {
    if( mListenerList.isEmpty() )
      return;
    ListChangedEvent<LocalService> listEvent = new ListChangedEvent<>(this, (int)index, Collections.unmodifiableList(addedElements), ListChangedEvent.Action.ADDED);
    fireElementsEvent(listEvent);
  }

  private void fireElementsRemovedEvent(long index, List<LocalService> removedElements) {
    if( mListenerList.isEmpty() )
      return;
    ListChangedEvent<LocalService> listEvent = new ListChangedEvent<>(this, (int)index, Collections.unmodifiableList(removedElements), ListChangedEvent.Action.REMOVED);
    fireElementsEvent(listEvent);
  }

  private void fireElementsEvent(ListChangedEvent<LocalService> listEvent) {
    // Runners are called in registration order on the thread that changed the wrapped list.
    mListenerList.forEach(r -> r.run(listEvent));
  }

  @Override public void addListChangedListener(ListChangedListener<LocalService> listener) {
    Check.throwIfNull(listener, "listener");
    // Registering the same listener twice adds two runners, so it is notified twice.
    ListChangedListenerRunner<LocalService> runner = new ListChangedListenerRunnerImpl(listener);
    mListenerList.add(runner);
  }

  @Override public boolean removeListChangedListener(ListChangedListener<LocalService> listener) {
    Check.throwIfNull(listener, "listener");
    // Matches by identity and drops every runner wrapping this listener; returns true if at least
    // one was removed.
    return mListenerList.removeIf(r -> r.getListChangedListener() == listener);
  }

  /**
   * JavaFX listeners go straight to the wrapped list, so their Change objects report the wrapped
   * list rather than this wrapper.
   */
  @Override public void addListener(ListChangeListener<? super LocalService> listener) {
    mWrappedList.addListener(listener);
  }

  @Override public void removeListener(ListChangeListener<? super LocalService> listener) {
    mWrappedList.removeListener(listener);
  }

  @Override public boolean addAll(LocalService... elements) {
    return mWrappedList.addAll(elements);
  }

  @Override public boolean setAll(LocalService... elements) {
    return mWrappedList.setAll(elements);
  }

  @Override public boolean setAll(Collection<? extends LocalService> col) {
    return mWrappedList.setAll(col);
  }

  @Override public boolean removeAll(LocalService... elements) {
    return mWrappedList.removeAll(elements);
  }

  @Override public boolean retainAll(LocalService... elements) {
    return mWrappedList.retainAll(elements);
  }

  /**
   * The range is half-open: remove(1, 3) removes the elements at indices 1 and 2.
   */
  @Override public void remove(int from, int to) {
    mWrappedList.remove(from, to);
  }

  @Override public void addListener(InvalidationListener listener) {
    mWrappedList.addListener(listener);
  }

  @Override public void removeListener(InvalidationListener listener) {
    mWrappedList.removeListener(listener);
  }
}
