package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.internal.jni.CoreVector;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javafx.collections.ModifiableObservableListBase;

/**
 * This class is used to create an ObservableList by delegating other List implementations to this implementation of
 * the List. This class will have access to its core object, i.e the CoreVector, used by runtime. This will enable us
 * to override all the base methods to update the CoreVector list with the elements added in the private list.
 *
 * @param <E> the type of the elements in this list
 */
public class ListImpl<E> extends ModifiableObservableListBase<E> {
    /**
     * One slot per core element, where null means not yet converted. Its length must track
     * mCoreVector.
     */
    protected final List<E> mElementCache = new ArrayList<>();
    private final CoreVector mCoreVector;
    private final CoreElementType mCoreElementType;
    /**
     * Nonzero while this list is itself writing to mCoreVector. It is incremented before each
     * write and decremented after it, including on failure.
     */
    protected int mSuppressListChangedEvent;

    public ListImpl(CoreVector coreVector) {
        mCoreVector = Objects.requireNonNull(coreVector);
        mCoreElementType = coreVector.getValueType();
        initCache();
    }

    private void initCache() {
        // Fills only while empty, giving one null slot per core element. An empty vector leaves it
        // empty.
        if (mElementCache.size() == 0) {
            for (int i = 0; i < mCoreVector.getSize(); ++i) {
                mElementCache.add(null);
            }
        }
    }

    @Override
    public E get(int index) {
        initCache();
        E e = mElementCache.get(index);
        // The element is converted lazily and cached, so later gets return the same object.
        if (e == null) {
            CoreElement coreElement = null;
            try {
                coreElement = mCoreVector.at(index);
                e = (E) CoreCollectionTypeConverterUtil.convertToPublic(coreElement);
                mElementCache.set(index, e);
            } finally {
                if (coreElement != null) {
                    coreElement.dispose();
                }
            }

        }
        return e;
    }

    @Override
    public int size() {
        // The size comes from the core vector, not from the cache.
        return (int) mCoreVector.getSize();
    }

    /**
     * Will call this to perform the actual add to the {@link CoreVector} object which is the runtime list in this
     * case. This method in turn calls {@link CoreCollectionTypeConverterUtil#convertToInternal} to convert any of the
     * object to its runtime representation and add the new object in the private core list {@link CoreVector}.
     */
    protected void doAdd(final int index, final E element) {
        // index equal to size() is allowed and appends.
        if (index < 0 || index > size()) {
            throw new IndexOutOfBoundsException();
        }
        initCache();
        CoreElement coreElement = null;
        try {
            // counted first, so the decrement below balances it when the conversion throws
            mSuppressListChangedEvent++;
            coreElement = CoreCollectionTypeConverterUtil.convertToInternal(element, mCoreElementType);
            mElementCache.add(index, element);
            mCoreVector.insert(index, coreElement);
        } catch (Throwable e) {
            // Keeps the counter balanced when conversion or insert throws, then rethrows.
            mSuppressListChangedEvent--;
            if (coreElement != null) {
                coreElement.dispose();
            }
            throw e;
        }
        mSuppressListChangedEvent--;
        if (coreElement != null) {
            coreElement.dispose();
        }
    }

    /**
     * Will call to update the element in the list with the public element which gets converted to internal within the
     * {@link CoreCollectionTypeConverterUtil#convertToInternal} method.
     */
    protected E doSet(final int index, final E element) {
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException();
        }
        initCache();
        // The previous element is fetched, and converted if needed, before it is overwritten so it
        // can be returned.
        final E ret = get(index);
        CoreElement coreElement = null;
        try {
            mSuppressListChangedEvent++;
            coreElement = CoreCollectionTypeConverterUtil.convertToInternal(element, mCoreElementType);
            mElementCache.set(index, element);
            // Replacement is a remove followed by an insert at the same index.
            mCoreVector.remove(index);
            mCoreVector.insert(index, coreElement);
            return ret;
        } finally {
            mSuppressListChangedEvent--;
            if (coreElement != null) {
                coreElement.dispose();
            }
        }
    }

    /**
     * Will call to remove the element in the list which in turn removes the object from the {@link CoreVector} list
     * and converts the removed object into public object.
     */
    protected E doRemove(final int index) {
        CoreElement coreElement = null;
        try {
            initCache();
            E e = mElementCache.remove(index);
            // The core element is read before it is removed from the vector, so it can still be
            // converted below.
            coreElement = mCoreVector.at(index);

            try {
                mSuppressListChangedEvent++;
                mCoreVector.remove(index);
            } finally {
                mSuppressListChangedEvent--;
            }

            // A cache slot that was never converted is null, so the removed value is built from
            // the core element.
            if (e == null) {
                e = (E) CoreCollectionTypeConverterUtil.convertToPublic(coreElement);
            }
            return e;
        } finally {
            if (coreElement != null) {
                coreElement.dispose();
            }
        }
    }

    /**
     * Returns you the runtime core object {@link CoreVector}
     *
     * @return mCoreVector
     */
    public CoreVector getInternal() {
        return mCoreVector;
    }

}
