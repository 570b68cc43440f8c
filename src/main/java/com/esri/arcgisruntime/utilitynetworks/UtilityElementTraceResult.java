/*
 * Wraps a native element trace result for the public API and exposes its utility elements as an
 * unmodifiable list. Instances come only from createFromInternal, which turns a null native result
 * into null. The constructor passes the native object to the superclass and keeps it for
 * getElements and getInternal.
 */
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityElementTraceResult;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * A trace result consisting of a list of utility elements.
 */
public final class UtilityElementTraceResult extends UtilityTraceResult {

    private final CoreUtilityElementTraceResult mCoreUtilityElementTraceResult;
    /**
     * Null until the first getElements call; after that, the same list object is returned each
     * time.
     */
    private List<UtilityElement> mUtilityElements;

    public static UtilityElementTraceResult createFromInternal(CoreUtilityElementTraceResult coreElementTraceResult) {
        if (coreElementTraceResult != null) {
            return new UtilityElementTraceResult(coreElementTraceResult);
        }

        return null;
    }

    private UtilityElementTraceResult(CoreUtilityElementTraceResult coreElementTraceResult) {
        super(coreElementTraceResult);

        mCoreUtilityElementTraceResult = coreElementTraceResult;
    }

    /**
     * Returns a list of {@link UtilityElement} objects.
     *
     * @return a list of {@link UtilityElement} objects
     */
    public final List<UtilityElement> getElements() {
        if (mUtilityElements == null) {
            mUtilityElements = UnmodifiableListImpl.createFromInternal(mCoreUtilityElementTraceResult.getElements());
        }

        return mUtilityElements;
    }

    /**
     * Overrides the superclass accessor with the narrower native type.
     */
    @Override
    public final CoreUtilityElementTraceResult getInternal() {
        return mCoreUtilityElementTraceResult;
    }
}
