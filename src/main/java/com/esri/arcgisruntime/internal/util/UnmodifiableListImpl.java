package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.collections.ObservableListBase;

/**
 * Unmodifiable ObservableList implementation that lazily instantiates list elements
 * from a CoreArray. 
 */
public class UnmodifiableListImpl<E> extends ObservableListBase<E>
{
  private static final String UNMODIFIABLE_MSG = "This list cannot be modified.";
  private final CoreArray mCoreArray;
  /**
   * cache of list elements created so far
   */
  protected final List<E> mElementCache = new ArrayList<E>();

  /**
   * Instantiate from a CoreArray.
   * <p>
   * Any CoreElements added to coreArray externally will not be accessible from
   * this array.
   * 
   * @param coreArray CoreArray to instantiate this array from
   */
  protected UnmodifiableListImpl(CoreArray coreArray)
  {
    Check.throwIfNull(coreArray, "coreArray");
    mCoreArray = coreArray;
    // The cache is sized once here from the core size, so get only accepts indexes below that
    // count and size() reports that same count.
    int coreSize = (int) mCoreArray.getSize();
    for (int i = 0; i < coreSize; i++)
    {
      // fill the cache with null values so we can start working with indexes
      mElementCache.add(null);
    }
  }
  
  /**
   * Instantiate from a CoreArray.
   * @param coreArray CoreArray to instantiate this array from
   * 
   * @return created UnmodifiableListImpl, or an empty unmodifiable list if coreArray is null
   */
  public static <E> ObservableList<E> createFromInternal(CoreArray coreArray){
    ObservableList<E> list;
    if (coreArray != null){
      list = (ObservableList<E>) new UnmodifiableListImpl<E>(coreArray);
    } else {
      // A null coreArray yields an empty list whose mutators throw, instead of a
      // NullPointerException.
      list = FXCollections.unmodifiableObservableList(FXCollections.observableList(new ArrayList<E>()));
    }
    return list;
  }

  @Override
  public boolean remove(Object key)
  {
    // set, add(int, E) and remove(int) already throw through AbstractList, so only these mutators
    // are overridden.
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @Override
  public boolean add(E e)
  {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }
  
  @Override
  public boolean removeAll(Collection<?> collection) {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @Override
  public void clear() {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @Override
  public E get(int index)
  {
    // A null slot means the element is not yet converted. An element that converts to null is
    // converted again on every get.
    E element = mElementCache.get(index);
    if (element == null){
      CoreElement coreElement = null;
      try
      {
        // The CoreElement is disposed in finally whether or not conversion succeeds; only the
        // converted object is kept in the cache.
        coreElement = mCoreArray.at(index);
        // convert the element and save it in the cache
        element = CoreCollectionTypeConverterUtil.convertToPublic(coreElement);
        mElementCache.set(index, element);
      }
      finally
      {
        if (coreElement != null){
          coreElement.dispose();
        }
      }
    }
    return element;
  }

  @Override
  public int size()
  {
    // Read from the cache, which was sized from the core array at construction.
    return mElementCache.size();
  }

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
  public boolean setAll(Collection<? extends E> collection) {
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
  public void remove(int from, int to) {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

}
