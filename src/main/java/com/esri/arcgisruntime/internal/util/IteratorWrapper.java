package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.data.LocalFeatureEdit;
import com.esri.arcgisruntime.data.StatisticRecord;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.internal.jni.CoreIterator;

import java.util.Iterator;

/**
 * This is class is used to wrap all the {@link CoreIterator} being used within the Public Jar. Once any one of the
 * object is created, old instances created are flagged to be invalid {@link #setInvalid}. While using {@link #hasNext}
 * and {@link #next} need to check whether the iterator is valid or not.
 */

public final class IteratorWrapper<T> implements Iterator<T> {

    /**
     * setInvalid disposes this object. After that it must not be touched.
     */
    private final CoreIterator mCoreIterator;
    private boolean mIsInvalid = false;

    /**
     * Internal constructor that creates an iterator from the runtime Core object.
     *
     * @param coreIterator the runtime Core iterator to wrap
     */
    public IteratorWrapper(CoreIterator coreIterator) {
        Check.throwIfNull(coreIterator, "coreIterator");
        mCoreIterator = coreIterator;
    }

    /**
     * Returns {@code true} if the iteration has more elements.
     *
     * @throws IllegalStateException is the iterator has been invalidated.
     */
    @Override
    public final boolean hasNext() {
        // Validity is checked before any call into mCoreIterator, so an invalidated wrapper never
        // reaches the disposed iterator.
        checkIsValid();
        return mCoreIterator.hasNext();
    }

    /**
     * Returns the next element in the iteration, or {@code null} if the runtime returns no element.
     *
     * @throws IllegalStateException  is the iterator has been invalidated.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final T next() {
        checkIsValid();
        Object returnValue = null;

        CoreElement coreElement = mCoreIterator.next();
        // A null element from the runtime gives null instead of an exception.
        if (coreElement != null) {
            CoreElementType elementType = coreElement.getObjectType();
            // Only these three element types are converted, and any other throws. The cast to T is
            // unchecked, so T must match the element type.
            switch (elementType) {
                case FEATURE:
                    returnValue = CoreTypeConverterUtil.convertToPublic(coreElement.getValueAsFeature());
                    break;
                case STATISTICRECORD:
                    returnValue = StatisticRecord.createFromInternal(coreElement.getValueAsStatisticRecord());
                    break;
                case LOCALFEATUREEDIT:
                    returnValue = LocalFeatureEdit.createFromInternal(coreElement.getValueAsLocalFeatureEdit());
                    break;
                default:
                    throw new UnsupportedOperationException(elementType + " is not supported yet.");
            }
        }

        return (T) returnValue;
    }

    /**
     * Not supported by this iterator.
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Not implemented");
    }

    /**
     * Order: reset, then flag, then dispose. From then on, every hasNext and next throws
     * IllegalStateException.
     */
    public final void setInvalid() {
        mCoreIterator.reset();
        mIsInvalid = true;
        mCoreIterator.dispose();
    }

    private void checkIsValid() {
        if (mIsInvalid) {
            throw new IllegalStateException(
                    "This iterator cannot be used anymore because it has been replaced by a new iterator returned "
                            + "from a call to iterator()");
        }
    }
}
