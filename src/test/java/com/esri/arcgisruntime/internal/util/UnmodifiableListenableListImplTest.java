/*
 * Drives a read-only listenable list by calling, through reflection, the element-added and
 * element-removed listeners it registers on its core array, just as the core would. Each call
 * updates the Java-side contents and fires one list-changed event. The test checks both the
 * remaining element and the formatted event log.
 */
package com.esri.arcgisruntime.internal.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreArrayObservable;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementAddedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreElementRemovedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreElementType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A read-only listenable list follows the elements the core adds to and removes from its array.
 */
class UnmodifiableListenableListImplTest {

  /**
   * A string element held in Java, since the stand-in core keeps no values.
   */
  static final class StringElement extends CoreElement {
    /**
     * Returned by getValueAsString, the only value accessor this element overrides.
     */
    private final String mValue;

    StringElement(String value) {
      mValue = value;
    }

    @Override
    public CoreElementType getObjectType() {
      return CoreElementType.STRING;
    }

    @Override
    public String getValueAsString() {
      return mValue;
    }
  }

  @BeforeAll
  static void initialize() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Reads a private field by name. A wrong name throws NoSuchFieldException, and since the cast to
   * T is unchecked, a wrong type fails only at the caller's assignment.
   */
  @SuppressWarnings("unchecked")
  private static <T> T callback(Object list, String name) throws Exception {
    // the listeners the list registers on its core array, which the native core calls
    Field field = UnmodifiableListenableListImpl.class.getDeclaredField(name);
    field.setAccessible(true);
    return (T) field.get(list);
  }

  @Test
  void elementRemovedByTheCoreLeavesTheList() throws Exception {
    UnmodifiableListenableListImpl<String> list =
        new UnmodifiableListenableListImpl<>(null, CoreArrayObservable.createCoreArrayObservableFromHandle(1L));
    List<String> events = new ArrayList<>();
    list.addListChangedListener(event -> events.add(event.getAction() + " " + event.getIndex() + " "
        + event.getItems()));
    CoreElementAddedCallbackListener added = callback(list, "mElementAddedCallbackListener");
    CoreElementRemovedCallbackListener removed = callback(list, "mElementRemovedCallbackListener");

    added.elementAdded(0, new StringElement("a"));
    added.elementAdded(1, new StringElement("b"));
    // Removing index 0 shifts b down to index 0, which the get(0) check confirms.
    removed.elementRemoved(0, new StringElement("a"));

    assertEquals("b", list.get(0));
    assertEquals(List.of("ADDED 0 [a]", "ADDED 1 [b]", "REMOVED 0 [a]"), events);
  }
}
