package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreElement;

import java.util.Iterator;
import java.util.Map;

/**
 * An iterator for {@link SetImpl} which provides
 * an {@link EntryImpl} for each iterator state.
 */
class SetImplIterator implements Iterator {

    final DictionaryImpl dictionary;
    private CoreArray mKeys;
    private int mNextIndex;
    private Object mPreviousKey;
    private EntryImpl mCurrentEntry;

    SetImplIterator(DictionaryImpl dictionary) {
        this.dictionary = dictionary;
        mNextIndex = 0;
        // A snapshot of the keys is taken once; keys added later are not visited, and removed keys
        // still appear.
        mKeys = this.dictionary.mCoreDictionary.getKeys();
    }

    @Override
    public boolean hasNext() {
        boolean hasNext = mKeys != null && mNextIndex < mKeys.getSize();
        if (!hasNext && mKeys != null) {
            // the key snapshot is no longer needed once all keys have been visited
            mKeys.dispose();
            mKeys = null;
        }
        // Disposes the last entry once iteration ends, since no further next call will replace it.
        if (!hasNext && mCurrentEntry != null) {
            // we are out of items to iterator over
            // we need to dispose of the mCurrentEntry as the next call to next() will not
            mCurrentEntry.dispose();
            mCurrentEntry = null;
        }
        return hasNext;
    }

    @Override
    public Map.Entry next() {
        if (hasNext()) {
            // Each entry is valid only until the following next call; callers must not keep
            // entries across iterations.
            if (mCurrentEntry != null) {
                // dispose the last iteration of the entry
                mCurrentEntry.dispose();
            }
            CoreElement keyElement = null;
            try {
                keyElement = mKeys.at(mNextIndex);
                mPreviousKey = CoreCollectionTypeConverterUtil.convertToPublic(keyElement);
                mCurrentEntry = new EntryImpl(dictionary, mPreviousKey);
            } finally {
                if (keyElement != null) {
                    keyElement.dispose();
                }
            }
            // When hasNext is false, the index does not advance and the previous, already
            // disposed, entry is returned instead of throwing NoSuchElementException.
            mNextIndex++;
        }
        return mCurrentEntry;
    }

    @Override
    public void remove() {
        // Clearing mPreviousKey afterwards makes a second remove without next a no-op rather than
        // an error.
        if (mPreviousKey != null) {
            CoreElement keyElement = null;
            try {
                dictionary.mElementsCache.remove(mPreviousKey);
                keyElement = CoreCollectionTypeConverterUtil.convertToInternal(mPreviousKey, dictionary.mKeyCoreElementType);
                dictionary.mCoreDictionary.remove(keyElement);
            } finally {
                if (keyElement != null) {
                    keyElement.dispose();
                }
            }
            mPreviousKey = null;
        }
    }
}
