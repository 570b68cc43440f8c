package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreElementAddedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A list backed by a Core vector that notifies its listeners with a {@link ListChangedEvent} when elements are added
 * or removed.
 * @param <E> the type of elements in this list
 */
public final class ListenableListImpl<E> extends ListImpl<E> implements ListenableList<E> {

  private final ListenableList<E> mWrapper;
  /**
   * CopyOnWriteArrayList lets a listener add or remove listeners while an event is being fired
   * without breaking the iteration.
   */
  private final List<ListChangedListenerRunner<E>> mListenerList = new CopyOnWriteArrayList<>();

  private final ListChangedListener<E> mInternalListChangedListener;
  private final CoreVector mCoreVector;

  /**
   * Core can add elements on its own; this keeps the Java element cache in step and fires an
   * event, unless a Java-side bulk operation is running and will fire its own single event.
   */
  private final CoreElementAddedCallbackListener mCoreElementAddedCallbackListener = (index, coreElement) -> {
    if (mSuppressListChangedEvent == 0) {
      E v = CoreCollectionTypeConverterUtil.convertToPublic(coreElement);
      mElementCache.add((int) index, v);
      fireElementsAddedEvent(index, new ArrayList<>(Collections.singletonList(v)));
    }
  };

  public ListenableListImpl(ListenableList<E> wrapper, CoreVector coreVector) {
    this(wrapper, coreVector, null);
  }

  public ListenableListImpl(ListenableList<E> wrapper, CoreVector coreVector,
      ListChangedListener<E> internalListChangedListener) {
    super(coreVector);
    mWrapper = wrapper;
    mCoreVector = coreVector;
    mCoreVector.setElementAddedCallback(mCoreElementAddedCallbackListener);
    mInternalListChangedListener = internalListChangedListener;
  }

  @Override
  public final boolean addAll(Collection<? extends E> c) {
    // Captured before adding, so the event index is the position of the first appended element,
    // e.g. size 3 plus two elements gives index 3.
    final long index = size();
    boolean b;
    try {
      // The counter, not a flag, lets nested suppressed calls work; the finally block always
      // restores it even if the Core call throws.
      mSuppressListChangedEvent += 1;
      b = super.addAll(c);
    } finally {
      mSuppressListChangedEvent -= 1;
    }
    // Fired even when nothing was added, so an empty collection still produces an ADDED event with
    // an empty list.
    fireElementsAddedEvent(index, new ArrayList<E>(c));
    return b;
  }

  @Override
  public final void add(int index, E element) {
    super.add(index, element);
    if (mSuppressListChangedEvent == 0) {
      fireElementsAddedEvent(index, new ArrayList<>(Collections.singletonList(element)));
    }
  }

  @Override
  public final boolean addAll(int index, Collection<? extends E> c) {
    boolean b;
    try {
      mSuppressListChangedEvent += 1;
      b = super.addAll(index, c);
    } finally {
      mSuppressListChangedEvent -= 1;
    }
    fireElementsAddedEvent(index, new ArrayList<E>(c));
    return b;
  }

  @Override
  public final E remove(int index) {
    E element = super.remove(index);
    if (mSuppressListChangedEvent == 0) {
      fireElementsRemovedEvent(index, new ArrayList<>(Collections.singletonList(element)));
    }
    return element;
  }

  @Override
  public final boolean removeAll(Collection<?> c) {
    boolean modified = false;
    Objects.requireNonNull(c);
    if (!c.isEmpty()) {
      // Removed elements are collected before the Core removal, because afterwards they can no
      // longer be read from the list.
      List<E> removedList = new ArrayList<>();
      try {
        mSuppressListChangedEvent += 1;
        Iterator<E> it = iterator();
        while (it.hasNext()) {
          E e = it.next();
          if (c.contains(e)) {
            removedList.add(e);
          }
        }
        modified = super.removeAll(c);
      } finally {
        mSuppressListChangedEvent -= 1;
      }

      if (modified) {
        // Index -1 because removed elements need not be contiguous; no single index describes
        // them.
        fireElementsRemovedEvent(-1, removedList);
      }
    }

    return modified;
  }

  @Override
  public final void clear() {
    // The copy is taken before clearing; null on an empty list means no event is fired.
    final ArrayList<E> removedElements = (size() > 0) ? new ArrayList<>(this) : null;
    try {
      mSuppressListChangedEvent += 1;
      super.clear();
    } finally {
      mSuppressListChangedEvent -= 1;
    }
    if (removedElements != null) {
      fireElementsRemovedEvent(0, removedElements);
    }
  }

  @Override
  public final void addListChangedListener(ListChangedListener<E> listener) {
    Check.throwIfNull(listener, "listener");
    mListenerList.add(new ListChangedListenerRunnerImpl<>(listener));
  }

  @Override
  public final boolean removeListChangedListener(ListChangedListener<E> listener) {
    Check.throwIfNull(listener, "listener");
    boolean modified = false;
    for (ListChangedListenerRunner<E> runner : mListenerList) {
      // Matches by identity, and only the first runner wrapping the listener is removed, so a
      // listener added twice needs two removals.
      if (runner.getListChangedListener() == listener) {
        modified = mListenerList.remove(runner);
        break;
      }
    }
    return modified;
  }

  /**
   * Notifies the internal {@code ListChangedListener} and all registered ListChangedListeners that elements were
   * added.
   * @param index the index at which the elements were added
   * @param list the list of elements that were added
   */
  final void fireElementsAddedEvent(long index, final List<E> list) {
    // Skips building the event when nobody would receive it.
    if (mInternalListChangedListener != null || !mListenerList.isEmpty()) {
      fireElementsEvent(new ListChangedEvent<>(mWrapper, (int) index, Collections.unmodifiableList(list),
          ListChangedEvent.Action.ADDED));
    }
  }

  /**
   * Notifies the internal {@code ListChangedListener} and all registered ListChangedListeners that elements were
   * removed.
   * @param index the index at which the elements were removed
   * @param list the list of elements that were removed
   */
  private void fireElementsRemovedEvent(long index, final List<E> list) {
    if (mInternalListChangedListener != null || !mListenerList.isEmpty()) {
      fireElementsEvent(new ListChangedEvent<>(mWrapper, (int) index, Collections.unmodifiableList(list),
          ListChangedEvent.Action.REMOVED));
    }
  }

  /**
   * Passes the event to the internal {@code ListChangedListener}, if any, and then to all registered
   * ListChangedListeners.
   * @param e the event to fire
   */
  private void fireElementsEvent(ListChangedEvent<E> e) {
    // The internal listener always runs before public listeners, so internal state is updated
    // before user code sees the change.
    if (mInternalListChangedListener != null) {
      mInternalListChangedListener.listChanged(e);
    }
    if (!mListenerList.isEmpty()) {
      for (ListChangedListenerRunner<E> runner : mListenerList) {
        runner.run(e);
      }
    }
  }
}
