/*
 * Wraps a local item built from a raw core handle and takes its type keywords as a listenable
 * list. It then fires, by reflection, the element-added callback held by the list's inner
 * ListenableListImpl, as the core would. The listener records each event's source and items, so
 * one string shows both that the list is the source and that the core's string element arrived as
 * Offline.
 */
package com.esri.arcgisruntime.mapping;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementAddedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.internal.jni.CoreLocalItem;
import com.esri.arcgisruntime.internal.util.ListenableListImpl;
import com.esri.arcgisruntime.internal.util.WrappedListenableList;
import com.esri.arcgisruntime.util.ListenableList;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * A keyword the core adds to an item's type keywords reaches the list's listeners, with the list as source.
 */
class ItemTypeKeywordsTest {

  /**
   * Reads the private field declared on type, which may be a superclass of the owner's class; the
   * cast to T is unchecked.
   */
  @SuppressWarnings("unchecked")
  private static <T> T field(Object owner, Class<?> type, String name) throws Exception {
    Field field = type.getDeclaredField(name);
    field.setAccessible(true);
    return (T) field.get(owner);
  }

  @Test
  void keywordAddedByTheCoreReachesTheListeners() throws Exception {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
    // The item wraps handle 1, so its keyword list rests on that core item.
    Item item = LocalItem.createFromInternal(CoreLocalItem.createCoreLocalItemFromHandle(1L));
    // The cast exposes addListChangedListener, and it fails with ClassCastException if another
    // kind of list comes back.
    ListenableList<String> keywords = (ListenableList<String>) item.getTypeKeywords();
    List<Object> heard = new ArrayList<>();
    keywords.addListChangedListener(event -> heard.add(event.getSource() + " " + event.getItems()));

    // the callback that the list registers on its core vector, which the native core calls
    ListenableListImpl<String> impl = field(keywords, WrappedListenableList.class, "mListenableListImpl");
    // Two reads: first the wrapper's inner impl, then that impl's added callback, each by exact
    // private field name.
    CoreElementAddedCallbackListener added = field(impl, ListenableListImpl.class, "mCoreElementAddedCallbackListener");
    // An element reporting STRING type with the value Offline, which the list stores as the String
    // shown in the event.
    added.elementAdded(0, new CoreElement() {
      @Override
      public CoreElementType getObjectType() {
        return CoreElementType.STRING;
      }

      @Override
      public String getValueAsString() {
        return "Offline";
      }
    });

    // Uses the list's own toString, so the match shows the event source prints exactly as the
    // listened-to list does.
    assertEquals(List.of(keywords + " [Offline]"), heard);
  }
}
