package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreArrayObservable;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementAddedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreElementRemovedCallbackListener;
import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unmodifiable ListenableList implementation that lazily instantiates wrapper objects
 * from a CoreArrayObservable. Elements added to or removed from the CoreArrayObservable
 * are passed on to the listeners of this list.
 * 
 */
public final class UnmodifiableListenableListImpl<E> extends UnmodifiableListImpl<E> implements ListenableList<E>
{
  private final ListenableList<E> mWrapper;
  private final CoreArrayObservable mCoreArrayObservable;
  /**
   * CopyOnWriteArrayList lets listeners be added or removed during a dispatch; the firing loop
   * sees a snapshot.
   */
  private final List<ListChangedListenerRunner<E>> mListenerList = new CopyOnWriteArrayList<ListChangedListenerRunner<E>>();
  private final CoreElementAddedCallbackListener mElementAddedCallbackListener;
  private final CoreElementRemovedCallbackListener mElementRemovedCallbackListener;

  /**
   * Instantiate from a CoreArrayObservable
   * 
   * @param wrapper ListenableList used as the source of the list changed events; if null,
   * this list is used instead
   * @param coreArrayObservable CoreArrayObservable to instantiate this list with
   */
  public UnmodifiableListenableListImpl(ListenableList<E> wrapper, CoreArrayObservable coreArrayObservable)
  {
    // The superclass sizes the cache with nulls; the loop below then fills every slot eagerly.
    super(coreArrayObservable);
    mWrapper = wrapper;
    mCoreArrayObservable = coreArrayObservable;
    mElementAddedCallbackListener = new CoreElementAddedCallbackListener()
    {
      @SuppressWarnings("unchecked")
      @Override
      public void elementAdded(long index, CoreElement element)
      {
        E wrapper = (E) CoreCollectionTypeConverterUtil.convertToPublic(element);
        // cache the wrapper of the added element
        beginChange();
        // The cache insert and nextAdd sit inside one beginChange/endChange pair, so JavaFX
        // listeners get a single add change. finally keeps the pair balanced if the insert throws.
        try {
          mElementCache.add((int) index, wrapper);
          nextAdd((int) index, (int) (index+1));
        } finally {
          endChange();
        }

        // ListChangedListeners are told only after the JavaFX change has ended.
        List<E> wrapperList = new ArrayList<E>();
        wrapperList.add(wrapper);
        fireElementsAddedEvent(index, wrapperList);
      }
    };
    mElementRemovedCallbackListener = new CoreElementRemovedCallbackListener()
    {

      @Override
      public void elementRemoved(long index, CoreElement element)
      {
        E wrapper = null;
        beginChange();
        if ((wrapper = findWrapperAndRemoveFromCache(index)) != null) {
          // wrapper's lifecycle has been managed by someone else and they are done with it
          element.dispose();
        } else {
          // no cached wrapper, so a new one is created
          wrapper = (E) CoreCollectionTypeConverterUtil.convertToPublic(element);
        }
        nextRemove((int) index, wrapper);
        endChange();

        List<E> wrapperList = new ArrayList<E>();
        wrapperList.add(wrapper);
        fireElementsRemovedEvent(index, wrapperList);
      }
    };

    // cache the CoreElements in this list
    int length = (int) mCoreArrayObservable.getSize();
    for (int i = 0; i < length; i++)
    {
      CoreElement coreElement = mCoreArrayObservable.at(i);
      mElementCache.set(i, (E) CoreCollectionTypeConverterUtil.convertToPublic(coreElement));
    }

    // add listeners for when elements are added and removed external to this list
    mCoreArrayObservable.setElementAddedCallback(mElementAddedCallbackListener);
    // Both callbacks are set only after the cache is filled, so no add or remove can reshape the
    // cache during that loop.
    mCoreArrayObservable.setElementRemovedCallback(mElementRemovedCallbackListener);
  }

  @Override
  public final void addListChangedListener(ListChangedListener<E> listener)
  {
    Check.throwIfNull(listener, "listener");
    // The same listener may be added twice; each add makes a separate runner.
    mListenerList.add(new ListChangedListenerRunnerImpl<E>(listener));
  }

  @Override
  public final boolean removeListChangedListener(ListChangedListener<E> listener)
  {
    Check.throwIfNull(listener, "listener");
    for (ListChangedListenerRunner<E> runner : mListenerList)
    {
      // Listeners match by identity, not equals, and only the first matching runner is removed.
      if (runner.getListChangedListener() == listener)
      {
        return mListenerList.remove(runner);
      }
    }
    return false;
  }
  
  // gets the cached wrapper of the removed element and removes it from the cache
  final E findWrapperAndRemoveFromCache(long index){
    return mElementCache.remove((int) index);
  }
  
  /**
   * Fires an "ADDED" event for the given index and list of elements.
   * 
   * @param index index at which the elements were added
   * @param elementList the list of elements being added
   */
  final void fireElementsAddedEvent(long index, List<E> elementList)
  {
    // No event is built when nothing listens.
    if (!mListenerList.isEmpty())
    {
      // The event source is the wrapper list when one was given, so listeners see the public list
      // rather than this one.
      ListChangedEvent<E> listChangedEvent = new ListChangedEvent<E>(mWrapper != null ? mWrapper : this,
          (int) index, Collections.unmodifiableList(elementList), ListChangedEvent.Action.ADDED);
      for (ListChangedListenerRunner<E> runner : mListenerList)
      {
        runner.run(listChangedEvent);
      }
    }
  }
  
  /**
   * Fires a "REMOVED" event for the given index and list of elements.
   * 
   * @param index index at which the elements were removed
   * @param elementList the list of elements being removed
   */
  final void fireElementsRemovedEvent(long index, List<E> elementList)
  {
    if (!mListenerList.isEmpty())
    {
      ListChangedEvent<E> listChangedEvent = new ListChangedEvent<E>(mWrapper != null ? mWrapper : this,
          (int) index, Collections.unmodifiableList(elementList), ListChangedEvent.Action.REMOVED);
      for (ListChangedListenerRunner<E> runner : mListenerList)
      {
        runner.run(listChangedEvent);
      }
    }
  }
}
