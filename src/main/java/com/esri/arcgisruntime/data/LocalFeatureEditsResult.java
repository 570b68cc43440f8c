/*
 * Presents a core edits result as an Iterable of LocalFeatureEdit, keeping track of the one
 * iterator it handed out most recently.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreLocalFeatureEditsResult;
import com.esri.arcgisruntime.internal.util.IteratorWrapper;

import java.util.Iterator;

public final class LocalFeatureEditsResult implements Iterable<LocalFeatureEdit> {

	private IteratorWrapper<LocalFeatureEdit> mLocalEditIterator;

	private final CoreLocalFeatureEditsResult mCoreLocalFeatureEditsResult;

	private LocalFeatureEditsResult(CoreLocalFeatureEditsResult coreLocalFeatureEditsResult) {
		mCoreLocalFeatureEditsResult = coreLocalFeatureEditsResult;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Iterator<LocalFeatureEdit> iterator() {
		// Each call first calls setInvalid on the wrapper handed out before, then replaces it, so
		// mLocalEditIterator only ever holds the newest iterator.
		if (mLocalEditIterator != null) {
			mLocalEditIterator.setInvalid();
		}

		mLocalEditIterator = new IteratorWrapper<>(mCoreLocalFeatureEditsResult.iterator());
		return mLocalEditIterator;
	}

	/**
	 * @hide
	 */
	public static LocalFeatureEditsResult createFromInternal(
			CoreLocalFeatureEditsResult coreLocalFeatureEditsResult) {
		// A null core result yields null rather than an empty result.
		return coreLocalFeatureEditsResult == null ? null
				: new LocalFeatureEditsResult(coreLocalFeatureEditsResult);
	}
}
