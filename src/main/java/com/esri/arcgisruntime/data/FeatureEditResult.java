/*
 * Wraps a native feature edit result so callers get the inherited edit outcome plus the results
 * for the feature's attachments. Instances come only from createFromInternal, which returns null
 * for a null native result. The attachment list is built on first request and then reused.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFeatureEditResult;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Contains edit results for a feature edit operation.
 */

public final class FeatureEditResult extends EditResult {

    public static FeatureEditResult createFromInternal(CoreFeatureEditResult coreFeatureEditResult) {
        return coreFeatureEditResult != null ? new FeatureEditResult(coreFeatureEditResult) : null;
    }

    private final CoreFeatureEditResult mCoreFeatureEditResult;
	private List<EditResult> mAttachmentResults;

    private FeatureEditResult(CoreFeatureEditResult coreFeatureEditResult) {
        super(coreFeatureEditResult);
        mCoreFeatureEditResult = coreFeatureEditResult;
    }

	@Override
	public final CoreFeatureEditResult getInternal() {
		return mCoreFeatureEditResult;
	}

    /**
     * @return the results from editing all attachments belonging to the feature, as an unmodifiable list.
     */
    public final List<EditResult> getAttachmentResults() {
        // The list is converted once and cached, so every later call returns the same unmodifiable
        // list.
        if (mAttachmentResults == null)
            mAttachmentResults = UnmodifiableListImpl
                    .createFromInternal(mCoreFeatureEditResult.getAttachmentResults());
		return mAttachmentResults;
	}
}
