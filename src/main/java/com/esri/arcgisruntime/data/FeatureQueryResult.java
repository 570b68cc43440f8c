/*
 * Wraps a native query result as a FeatureSet. The constructor only stores the native object, and
 * each accessor converts its native value to a public type on first call and caches it. iterator()
 * hands out a new wrapper over the native iteration and marks the previous one invalid, so only
 * the latest iterator on an instance is kept as valid.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreFeatureQueryResult;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.IteratorWrapper;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Iterator;
import java.util.List;

/**
 * Represents the response to a query, consisting of a collection of Features that met the criteria. This class acts as
 * an Iterable of Features and can be enumerated with a foreach loop.
 */

public final class FeatureQueryResult implements FeatureSet {

	private final CoreFeatureQueryResult mCoreFeatureQueryResult;
	private List<Field> mFields;
    private GeometryType mGeometryType;
    private SpatialReference mSpatialReference;
	@SuppressWarnings("rawtypes")
	private IteratorWrapper mFeatureIterator;

    private FeatureQueryResult(CoreFeatureQueryResult coreFeatureQueryResult) {
        mCoreFeatureQueryResult = coreFeatureQueryResult;
    }

    /**
     * Returns null instead of a wrapper when the native result is null, and builds a new wrapper
     * on each call.
     */
    public static FeatureQueryResult createFromInternal(CoreFeatureQueryResult coreFeatureQueryResult) {
        return coreFeatureQueryResult != null ? new FeatureQueryResult(coreFeatureQueryResult) : null;
    }

    /**
     * Returns whether the transfer limit was exceeded.
     * @return whether the transfer limit was exceeded.
     */
	public final boolean isTransferLimitExceeded() {
        return mCoreFeatureQueryResult.getIsTransferLimitExceeded();
    }

	@Override
	@SuppressWarnings("unchecked")
	public final Iterator<Feature> iterator() {
        // The earlier wrapper is marked invalid before it is replaced; for example, a for-each
        // loop nested over the same result marks the outer loop's iterator invalid.
        if (mFeatureIterator != null) {
            mFeatureIterator.setInvalid();
        }
        mFeatureIterator = new IteratorWrapper<>(
                mCoreFeatureQueryResult.iterator());
        return mFeatureIterator;
	}

	@Override
	public final List<Field> getFields() {
        if (mFields == null)
            mFields = UnmodifiableListImpl.createFromInternal(mCoreFeatureQueryResult.getFields());
		return mFields;
	}

	@Override
	public final GeometryType getGeometryType() {
		// The null check serves as the cache flag, so a conversion that yields null is repeated on
		// every call.
		if (mGeometryType == null)
            mGeometryType = CoreTypeConverterUtil.convertToPublic(mCoreFeatureQueryResult.getGeometryType());
		return mGeometryType;
	}

	@Override
	public final SpatialReference getSpatialReference() {
        if (mSpatialReference == null)
            mSpatialReference = SpatialReference.createFromInternal(mCoreFeatureQueryResult.getSpatialReference());
		return mSpatialReference;
	}

	public final CoreFeatureQueryResult getInternal() {
		return mCoreFeatureQueryResult;
	}
}
