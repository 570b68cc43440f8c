/*
 * Exposes a DictionaryImpl's entries as a set that stores nothing itself and works directly on the
 * dictionary's core dictionary and value cache. Size and emptiness come from core, contains checks
 * only whether an entry's key exists there, add writes through to both cache and core, and
 * iteration yields EntryImpl objects from a SetImplIterator over core's keys.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreElement;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Backs a Set for entries within a dictionary
 */
class SetImpl extends AbstractSet {

    final DictionaryImpl dictionary;

    SetImpl(DictionaryImpl dictionary) {
        this.dictionary = dictionary;
    }

    @Override
    public int size() {
        return (int)dictionary.mCoreDictionary.getSize();
    }

    @Override
    public boolean isEmpty() {
        return dictionary.mCoreDictionary.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        boolean result = false;
        // Anything that is not an EntryImpl gives false, and the entry's value is never compared.
        if (o instanceof EntryImpl) {
            EntryImpl entry = (EntryImpl)o;
            CoreElement keyElement = null;
            try {
                keyElement = CoreCollectionTypeConverterUtil.convertToInternal(entry.getKey(), dictionary.mKeyCoreElementType);
                result = dictionary.mCoreDictionary.contains(keyElement);
            } finally {
                if (keyElement != null) {
                    keyElement.dispose();
                }
            }
        }
        return result;
    }

    @Override
    public Iterator iterator() {
        return new SetImplIterator(dictionary);
    }

    @Override
    public boolean add(Object o) {
        boolean result = false;
        CoreElement keyElement = null;
        CoreElement valueElement = null;
        // A null argument is ignored and returns false; a non-null object that is not a Map.Entry
        // fails at the cast.
        if (o != null) {
            Map.Entry entry = (Map.Entry)o;
            try {
                keyElement = CoreCollectionTypeConverterUtil.convertToInternal(entry.getKey(), dictionary.mKeyCoreElementType);
                valueElement = CoreCollectionTypeConverterUtil.convertToInternal(entry.getValue(), dictionary.mValueCoreElementType);
                // The cache is updated before core, so later get calls return this value without
                // conversion.
                dictionary.mElementsCache.put(entry.getKey(), entry.getValue());
                // True only when the key was new; replacing an existing key's value returns false
                // even though the map changed.
                if (!dictionary.mCoreDictionary.contains(keyElement)) {
                    dictionary.mCoreDictionary.insert(keyElement, valueElement);
                    result = true;
                } else {
                    dictionary.mCoreDictionary.replace(keyElement, valueElement);
                }
            } finally {
                if (keyElement != null) {
                    // dispose of element, not the internal
                    keyElement.dispose();
                }
                if (valueElement != null) {
                    valueElement.dispose();
                }
            }
        }
        return result;
    }

    @Override
    public void clear() {
        // Clearing the cache too keeps get from returning values core no longer holds.
        dictionary.mElementsCache.clear();
        dictionary.mCoreDictionary.removeAll();
    }
}
