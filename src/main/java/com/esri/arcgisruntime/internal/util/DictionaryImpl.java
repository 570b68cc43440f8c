/*
 * Presents a core dictionary as a java.util.Map, converting each key and value between public
 * objects and CoreElements through CoreCollectionTypeConverterUtil on every call. A HashMap cache
 * keeps public values already read or written, so repeated get calls skip the core lookup, while
 * put and remove update the cache and core together. Every temporary CoreElement a method creates
 * is disposed in a finally block. Entry views and iteration go through a SetImpl that reads and
 * writes the same core dictionary and cache.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementType;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Implements a Dictionary property as a {@link Map}.
 *
 * @param <K> the type of the map keys
 * @param <V> the type of the map values
 */
public class DictionaryImpl<K, V> extends AbstractMap<K, V> {
    /**
     * Package-private so SetImpl, EntryImpl and SetImplIterator can work on the same core
     * dictionary, element types and cache.
     */
    final CoreDictionary mCoreDictionary;
    final CoreElementType mKeyCoreElementType;
    final CoreElementType mValueCoreElementType;
    /**
     * Keyed by public keys; an entry stays until remove, clearCache or the entry set's clear drops
     * it, so get keeps returning it even if core holds a different value.
     */
    final Map<K, V> mElementsCache;
    private final SetImpl mSetWrapper;

    public DictionaryImpl(CoreDictionary coreDictionary) {
        mSetWrapper = new SetImpl(this);
        mCoreDictionary = Objects.requireNonNull(coreDictionary);
        mElementsCache = new HashMap<>();
        // Key and value element types are read once and used for every conversion into core.
        mKeyCoreElementType = mCoreDictionary.getKeyType();
        mValueCoreElementType = mCoreDictionary.getValueType();
    }

    @Override
    public V get(Object key) {
        Check.throwIfNull(key, "key");
        V result = mElementsCache.get(key);
        // A null here means either no cached entry or a cached null value; both fall through to
        // core.
        if (result == null) {
            CoreElement keyCoreElement = null;
            CoreElement valueCoreElement = null;
            try {
                keyCoreElement = CoreCollectionTypeConverterUtil.convertToInternal(key, mKeyCoreElementType);
                // A key absent from core returns null and caches nothing, so later lookups ask
                // core again.
                if (mCoreDictionary.contains(keyCoreElement)) {
                    valueCoreElement = mCoreDictionary.at(keyCoreElement);
                    @SuppressWarnings("unchecked")
                    final K k = (K) key;
                    @SuppressWarnings("unchecked")
                    final V v = (V) CoreCollectionTypeConverterUtil.convertToPublic(valueCoreElement);
                    result = v;
                    mElementsCache.put(k, result);
                }
            } finally {
                if (keyCoreElement != null) {
                    keyCoreElement.dispose();
                }
                if (valueCoreElement != null) {
                    valueCoreElement.dispose();
                }
            }
        }
        return result;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return mSetWrapper;
    }

    @Override
    public boolean containsKey(Object key) {
        Check.throwIfNull(key, "key");
        CoreElement coreElement = null;
        try {
            coreElement = CoreCollectionTypeConverterUtil.convertToInternal(key, mKeyCoreElementType);
            return mCoreDictionary.contains(coreElement);
        } finally {
            if (coreElement != null) {
                coreElement.dispose();
            }
        }
    }

    @Override
    public V put(K key, V value) {
        Check.throwIfNull(key, "key");
        V result = null;
        CoreElement coreKeyElement = null;
        CoreElement coreValueElement = null;
        CoreElement coreExistingValueElement = null;
        try {
            coreKeyElement = CoreCollectionTypeConverterUtil.convertToInternal(key, mKeyCoreElementType);
            coreValueElement = CoreCollectionTypeConverterUtil.convertToInternal(value, mValueCoreElementType);
            // A null result from at is treated as the key being absent, which picks insert over
            // replace below.
            coreExistingValueElement = mCoreDictionary.at(coreKeyElement);
            // The previous value comes from the cache when cached; only on a cache miss is core's
            // existing value converted, e.g. a cached key "a" returns its cached value without any
            // conversion.
            result = mElementsCache.put(key, value);
            if (result == null && coreExistingValueElement != null) {
                @SuppressWarnings("unchecked")
                final V v = (V) CoreCollectionTypeConverterUtil.convertToPublic(coreExistingValueElement);
                result = v;
            }
            if (coreExistingValueElement != null) {
                mCoreDictionary.replace(coreKeyElement, coreValueElement);
            } else {
                mCoreDictionary.insert(coreKeyElement, coreValueElement);
            }
        } finally {
            if (coreKeyElement != null) {
                coreKeyElement.dispose();
            }
            if (coreValueElement != null) {
                coreValueElement.dispose();
            }
            if (coreExistingValueElement != null) {
                coreExistingValueElement.dispose();
            }
        }
        return result;
    }

    @Override
    public V remove(Object key) {
        Check.throwIfNull(key, "key");
        V result = null;
        CoreElement coreElement = null;
        CoreElement coreValueElement = null;
        try {
            // Returns the cached value when present; otherwise the value is read from core before
            // it is removed.
            result = mElementsCache.remove(key);
            coreElement = CoreCollectionTypeConverterUtil.convertToInternal(key, mKeyCoreElementType);
            // The core value is read before removal, since after the removal it can no longer be
            // fetched.
            if (result == null && mCoreDictionary.contains(coreElement)) {
                coreValueElement = mCoreDictionary.at(coreElement);
                @SuppressWarnings("unchecked")
                final V v = (V) CoreCollectionTypeConverterUtil.convertToPublic(coreValueElement);
                result = v;
            }
            // Issued even when the key is absent from core.
            mCoreDictionary.remove(coreElement);
        } finally {
            if (coreElement != null) {
                coreElement.dispose();
            }
            if (coreValueElement != null) {
                coreValueElement.dispose();
            }
        }
        return result;
    }

    @Override
    public int size() {
        // Size comes from core, not the cache, because the cache holds only entries already
        // touched; the long is narrowed with a cast.
        return (int)mCoreDictionary.getSize();
    }

    /**
     * Returns the backing core dictionary itself, so changes through it bypass the cache.
     */
    public CoreDictionary getInternal() {
        return mCoreDictionary;
    }

    /**
     * Core is untouched; the next get of each key converts its value from core again.
     */
    public void clearCache() {
        mElementsCache.clear();
    }
}
