package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreElement;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements an {@link Map.Entry} from an key of a {@link com.esri.arcgisruntime.internal.jni.CoreDictionary}
 * by looking up the value of the entry using the key when getValue is called.
 */
class EntryImpl implements Map.Entry {

    final DictionaryImpl dictionary;
    private final CoreElement mKeyElement;
    private final Object mKey;
    /**
     * Guards dispose so that a second call never disposes the key element twice.
     */
    private final AtomicBoolean mDisposed;

    EntryImpl(DictionaryImpl dictionary, Object key) {
        this.dictionary = dictionary;
        mDisposed = new AtomicBoolean(false);
        mKey = key;
        // The core key element is owned by this entry and stays alive until dispose is called.
        mKeyElement = CoreCollectionTypeConverterUtil.convertToInternal(key, dictionary.mKeyCoreElementType);
    }

    @Override
    public Object getKey() {
        return mKey;
    }

    @Override
    public Object getValue() {
        Object result = dictionary.mElementsCache.get(mKey);
        if (result == null) {
            CoreElement keyCoreElement = null;
            try {
                // This holds the value element, not a key, despite the variable name; it is
                // disposed after conversion.
                keyCoreElement = dictionary.mCoreDictionary.at(mKeyElement);
                result = CoreCollectionTypeConverterUtil.convertToPublic(keyCoreElement);
                dictionary.mElementsCache.put(mKey, result);
            } finally {
                if (keyCoreElement != null) {
                    keyCoreElement.dispose();
                }
            }
        }
        return result;
    }

    @Override
    public Object setValue(Object value) {
        Object result = null;
        CoreElement valueCoreElement = null;
        try {
            // The old value is read first, possibly from core, so it can be returned as the
            // previous value.
            result = getValue();
            dictionary.mElementsCache.put(mKey, value);
            valueCoreElement = CoreCollectionTypeConverterUtil.convertToInternal(value, dictionary.mValueCoreElementType);
            // Uses replace, so the key must already exist in core; entries come only from existing
            // keys.
            dictionary.mCoreDictionary.replace(mKeyElement, valueCoreElement);
        } finally {
            if (valueCoreElement != null) {
                valueCoreElement.dispose();
            }
        }
        return result;
    }

    /**
     * Disposes this entry. Disposal of the entry does not dispose the key, although it does dispose the internal key.
     */
    public void dispose() {
        // Only the core key element is released; the public key object stays usable.
        if (mDisposed.compareAndSet(false, true)) {
            mKeyElement.dispose();
        }
    }
}
