/*
 * Presents a native CoreDictionary of string keys and values as a java.util.Map. AbstractMap
 * builds get, containsKey, remove and the other views on entrySet, which always returns the one
 * SetWrapper held by this map. SetWrapper reads size and emptiness straight from the native
 * dictionary and iterates through SetWrapperIterator over a snapshot of the keys. Entry looks its
 * value up by key on every call, so values are never cached in Java. Each method that creates
 * temporary CoreElements disposes them before returning.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreElement;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class StringDictionary extends AbstractMap<String, String> {

  /**
   * Package-private so the nested Entry, SetWrapper and iterator classes can reach the native
   * dictionary directly.
   */
  final CoreDictionary mCoreStringDictionary;

  public StringDictionary(CoreDictionary coreDictionary) {
    mCoreStringDictionary = coreDictionary;
  }

  private SetWrapper mSetWrapper = new SetWrapper(this);

  /**
   * A key counts as present when its looked-up value reads as a non-null string. On an empty map,
   * put("a","1") inserts and returns null, and a later put("a","2") replaces and returns "1".
   */
  @Override
  public final String put(String key, String value) {
    CoreElement coreKey = CoreElement.fromString(key);
    CoreElement coreValue = CoreElement.fromString(value);

    CoreElement currentValue = mCoreStringDictionary.at(coreKey);
    String previous = currentValue.getValueAsString();
    if (previous != null) {
      mCoreStringDictionary.replace(coreKey, coreValue);
    } else {
      mCoreStringDictionary.insert(coreKey, coreValue);
    }

    // The key and value elements are only needed for the native calls, so they are released before
    // returning.
    coreKey.dispose();
    coreValue.dispose();
    currentValue.dispose();
    return previous;
  }

  @Override
  public final Set<Map.Entry<String, String>> entrySet() {
    return mSetWrapper;
  }

  /**
   * Holds only the native key element, so getValue reflects changes made to the dictionary after
   * the entry was created.
   */
  static class Entry implements Map.Entry<String, String> {

    final StringDictionary dictionary;
    private CoreElement mKey;

    Entry(StringDictionary dictionary, CoreElement key) {
      this.dictionary = dictionary;
      mKey = key;
    }

    @Override
    public String getKey() {
      return mKey.getValueAsString();
    }

    @Override
    public String getValue() {
      CoreElement currentValue = dictionary.mCoreStringDictionary.at(mKey);
      String value = currentValue.getValueAsString();
      currentValue.dispose();
      return value;
    }

    /**
     * The value is written only when the key is still present. If the key was removed, nothing is
     * stored and null is returned.
     */
    @Override
    public String setValue(String value) {
      CoreElement currentValue = dictionary.mCoreStringDictionary.at(mKey);
      String currentValueString = currentValue.getValueAsString();

      if (currentValueString != null) {
        CoreElement newValue = CoreElement.fromString(value);
        dictionary.mCoreStringDictionary.replace(mKey, newValue);
        newValue.dispose();
      }
      currentValue.dispose();

      return currentValueString;
    }
  }

  static class SetWrapper extends AbstractSet<Map.Entry<String, String>> {

    final StringDictionary dictionary;

    SetWrapper(StringDictionary dictionary) {
      this.dictionary = dictionary;
    }

    @Override
    public int size() {
      // The native size is a long and is narrowed to int as the Set contract requires.
      return (int) dictionary.mCoreStringDictionary.getSize();
    }

    @Override
    public boolean isEmpty() {
      return dictionary.mCoreStringDictionary.isEmpty();
    }

    @Override
    public boolean contains(Object object) {
      boolean contains = false;
      // Only this class's Entry is recognised, so any other Map.Entry implementation reports
      // false.
      if (object instanceof Entry) {
        Entry entry = (Entry) object;

        // The key is rebuilt from its string and checked against the live value, not the value the
        // entry saw earlier.
        CoreElement coreKey = CoreElement.fromString(entry.getKey());
        CoreElement currentValue = dictionary.mCoreStringDictionary.at(coreKey);
        String coreValue = currentValue.getValueAsString();
        coreKey.dispose();
        currentValue.dispose();

        contains = coreValue != null && coreValue.equals(entry.getValue());
      }
      return contains;
    }

    @Override
    public Iterator<Map.Entry<String, String>> iterator() {
      return new SetWrapperIterator(dictionary);
    }

    /**
     * An existing key is never overwritten: add returns false and leaves the stored value
     * unchanged.
     */
    @Override
    public boolean add(Map.Entry<String, String> entry) {
      boolean added = false;
      CoreElement coreKey = CoreElement.fromString(entry.getKey());
      CoreElement coreValue = CoreElement.fromString(entry.getValue());
      if (!dictionary.mCoreStringDictionary.contains(coreKey)) {
        dictionary.mCoreStringDictionary.insert(coreKey, coreValue);
        added = true;
      }
      coreKey.dispose();
      coreValue.dispose();
      return added;
    }

    @Override
    public void clear() {
      // AbstractMap.clear delegates here, so clearing the map empties the native dictionary.
      dictionary.mCoreStringDictionary.removeAll();
    }
  }

  /**
   * Walks a key array captured at construction, so keys inserted while iterating are not visited.
   */
  static class SetWrapperIterator implements Iterator<Map.Entry<String, String>> {

    final StringDictionary dictionary;
    private int mIndex;

    private CoreElement mPreviousKey;
    private CoreArray mKeys;

    SetWrapperIterator(StringDictionary dictionary) {
      this.dictionary = dictionary;
      mIndex = 0;
      // A null native dictionary leaves no key array, and the iterator is empty.
      mKeys = (dictionary.mCoreStringDictionary != null) ? dictionary.mCoreStringDictionary.getKeys() : null;
    }

    @Override
    public boolean hasNext() {
      boolean hasNext = false;
      if (mKeys != null) {
        hasNext = mIndex < mKeys.getSize();
        // Once the end is reached, the key array is disposed and dropped, so later calls return
        // false without touching it.
        if (!hasNext) {
          mKeys.dispose();
          mKeys = null;
        }
      }
      return hasNext;
    }

    @Override
    public Map.Entry<String, String> next() {
      Entry entry = null;
      // When no keys remain, next returns null.
      if (hasNext()) {
        mPreviousKey = mKeys.at(mIndex);
        entry = new Entry(dictionary, mPreviousKey);
        mIndex++;
      }
      return entry;
    }

    @Override
    public void remove() {
      // Removes the key last returned by next, once. A second call does nothing until next runs
      // again, and the index needs no adjustment because it walks the snapshot array.
      if (mPreviousKey != null) {
        dictionary.mCoreStringDictionary.remove(mPreviousKey);
        mPreviousKey = null;
      }
    }
  }
}
