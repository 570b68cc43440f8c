package com.esri.arcgisruntime.util;

import java.util.Collections;
import java.util.EventObject;
import java.util.List;

/**
 * An event that provides information about a change to a list. This includes modifications that have occurred and a
 * reference to the object that is firing the event.
 *
 * @param <E> an object of the list
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public final class ListChangedEvent<E> extends EventObject {

  /**
   * An action that occurred to change the list.
   */
  public enum Action {
    /**
     * An addition to the list.
     */
    ADDED,
    /**
     * A removal from the list.
     */
    REMOVED
  }

  /**
   * The fixed serial version keeps serialized events readable as long as the fields stay
   * compatible.
   */
  private static final long serialVersionUID = 1L;

  /**
   * This is kept typed so that getSource can return a ListenableList without casting the Object
   * held by EventObject.
   */
  private final ListenableList<E> mSource;

  private final int mIndex;

  /**
   * This is stored as passed in, so later changes to the caller's list show through getItems.
   */
  private final List<E> mItems;

  private final Action mAction;

  /**
   * Constructs a {@code ListChangedEvent} object with attributes that indicate how and where the list was changed.
   *
   * @param source the object implementing the this interface that is firing the event
   * @param index  the starting position where the change took place
   * @param items  the objects that are either added or removed
   * @param action an enum indicating if the objects were added to the list or removed from the list
   */
  public ListChangedEvent(ListenableList<E> source, int index, List<E> items, Action action) {

    // EventObject rejects a null source, so a null list fails here, before any field is set.
    super(source);
    mSource = source;
    mIndex = index;
    mItems = items;
    mAction = action;
  }

  /**
   * Returns the object that fired the event.
   *
   * @return the object implementing the {@link ListenableList} interface that fired the event
   */
  @Override
  public final ListenableList<E> getSource() {

    return mSource;
  }

  /**
   * Returns the location of the first change. This means that this is the starting position of the beginning of the
   * items that were changed or, if items were removed, it represents their previous position.
   *
   * @return the starting location of the change in objects
   */
  public final int getIndex() { return mIndex; }

  /**
   * Provides references to the objects involved in the list change. If objects were removed from the list, this
   * operation returns the objects that were removed from the list. If objects were added to the list, this operation
   * returns the objects added.
   *
   * @return an unmodifiable list of objects that were either added to or removed from the list
   */
  public final List<E> getItems() {

    // A new read-only view is made on each call. It tracks mItems and does not copy it.
    return Collections.unmodifiableList(mItems);
  }

  /**
   * Returns the enum indicating the type of change that occurred.
   *
   * @return an object specifying what kind of change to the list occurred
   */
  public final Action getAction() { return mAction; }
}
