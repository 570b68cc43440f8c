/*
 * Checks the list-change events that a listenable list over a Java-held core vector raises for
 * add, bulk add, remove by index, clear and removeAll. It also covers the duplicate rule of the
 * unique list and a rejected element that leaves later events intact. Lists from createList report
 * through record into mEvents, so assertions compare strings of action, index and items. The
 * runtime environment is initialized once, before any list is built.
 */
package com.esri.arcgisruntime.internal.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * List-change events of a listenable list.
 */
class ListenableListImplTest {

  /**
   * A vector of strings held in Java, since the stand-in core keeps no elements.
   */
  static final class StringVector extends CoreVector {
    /**
     * Holds the elements in insertion order; each override below maps the core's long index onto
     * this list with an int cast.
     */
    final List<CoreElement> mElements = new ArrayList<>();

    @Override
    public CoreElementType getValueType() {
      return CoreElementType.STRING;
    }

    @Override
    public long getSize() {
      return mElements.size();
    }

    @Override
    public void insert(long index, CoreElement element) {
      mElements.add((int) index, element);
    }

    @Override
    public void remove(long index) {
      mElements.remove((int) index);
    }

    @Override
    public CoreElement at(long index) {
      return mElements.get((int) index);
    }
  }

  /**
   * Shared by every list made with createList in one test; JUnit makes a new instance per test, so
   * it starts empty each time.
   */
  private final List<String> mEvents = new ArrayList<>();

  @BeforeAll
  static void initialize() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  private ListenableList<String> createList() {
    ListenableList<String> list = new WrappedListenableList<>(new StringVector());
    list.addListChangedListener(this::record);
    return list;
  }

  private void record(ListChangedEvent<String> event) {
    // Formats an event as action, index and items, for example ADDED 1 [b, c] for a two-element
    // bulk add at index 1.
    mEvents.add(event.getAction() + " " + event.getIndex() + " " + event.getItems());
  }

  @Test
  void eachChangeFiresOneEvent() {
    ListenableList<String> list = createList();
    list.add("a");
    list.addAll(List.of("b", "c"));
    list.remove(1);
    list.clear();

    // Trace: add gives ADDED at 0. addAll of b and c appends at index 1 as one event. remove(1)
    // drops b. clear then reports the remaining a and c as one REMOVED event from index 0.
    assertEquals(List.of("ADDED 0 [a]", "ADDED 1 [b, c]", "REMOVED 1 [b]", "REMOVED 0 [a, c]"), mEvents);
    assertEquals(0, list.size());
  }

  @Test
  void removeAllReportsNoSingleIndex() {
    ListenableList<String> list = createList();
    list.addAll(List.of("a", "b", "c"));
    list.removeAll(List.of("a", "c"));

    // Event 0 is the addAll. removeAll of a and c, at positions 0 and 2, comes as one REMOVED
    // event whose index is -1.
    assertEquals("REMOVED -1 [a, c]", mEvents.get(1));
    assertEquals(List.of("b"), list);
  }

  @Test
  void uniqueListRefusesADuplicateInVarargsAddAll() {
    ListenableList<String> list = new UniqueListenableListImpl<>(new StringVector(), "Item");
    list.add("a");

    // The whole call is refused because a is already present, and the check after it shows that b
    // was not added either.
    assertThrows(IllegalArgumentException.class, () -> list.addAll("b", "a"));
    assertEquals(List.of("a"), list);
  }

  @Test
  void failedConversionKeepsEventsComing() {
    // The Object element type lets add(1) compile, so the failure comes from turning the Integer
    // into a string element.
    ListenableList<Object> list = new WrappedListenableList<>(new StringVector());
    List<ListChangedEvent.Action> actions = new ArrayList<>();
    list.addListChangedListener(event -> actions.add(event.getAction()));

    assertThrows(ClassCastException.class, () -> list.add(1));
    list.add("a");

    // The failed add fires nothing, and the later add fires exactly one ADDED event.
    assertEquals(List.of(ListChangedEvent.Action.ADDED), actions);
  }
}
